/*
 * Drives ShareSong with Robolectric's ShadowMediaPlayer, which plays nothing and needs each data
 * source registered first. addMediaInfo makes a playable 60-second song, and addException makes
 * one that fails to open. The song reaches the screen through the static Utils.savedpath, so that
 * field is set before the activity is built.
 */
package com.renlenex.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ShareSongTest {

    @Test
    public void playsPausesResumesSeeksAndGoesBack() {
        Uri song = Uri.parse("content://media/external/audio/media/7");
        // MediaInfo(60000, 0) means a duration of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Utils.savedpath = song.toString();
        ShareSong screen = Robolectric.buildActivity(ShareSong.class).setup().get();
        SeekBar bar = screen.findViewById(R.id.seeksong);
        // The seek bar's range is the duration in milliseconds.
        assertEquals(60000, bar.getMax());

        screen.btnplay.performClick();
        assertEquals(View.VISIBLE, screen.btnpause.getVisibility());
        assertEquals(View.GONE, screen.btnplay.getVisibility());
        assertTrue(screen.mplayer.isPlaying());
        // Advancing the looper clock by 3 s moves the shadow player to about 3000 ms; the bar only
        // has to follow within 1000 ms.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(3000, screen.mplayer.getCurrentPosition(), 20);
        assertEquals(screen.mplayer.getCurrentPosition(), bar.getProgress(), 1000);

        screen.btnpause.performClick();
        assertFalse(screen.mplayer.isPlaying());
        int paused = screen.mplayer.getCurrentPosition();
        // Kept so that the paused player's released state can be checked after resuming.
        MediaPlayer pausedPlayer = screen.mplayer;
        assertEquals(View.VISIBLE, screen.btnplay.getVisibility());
        // Five seconds pass while paused, and resuming must still start from paused.
        ShadowLooper.idleMainLooper(5, SECONDS);
        screen.btnplay.performClick();
        ShadowLooper.idleMainLooper();
        // Resuming must give a fresh player set to the paused position, while the old one is
        // released into END.
        assertEquals(paused, screen.mplayer.getCurrentPosition());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(pausedPlayer).getState());
        assertTrue(screen.mplayer.isPlaying());

        bar.setProgress(40000);
        // The seek is expected when tracking stops, so onStopTrackingTouch is called by hand
        // because no real touch occurs.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
        assertEquals(40000, screen.mplayer.getCurrentPosition());

        MediaPlayer player = screen.mplayer;
        screen.findViewById(R.id.backbtn).performClick();
        // Back must release the player, clear the field and start BdaySong.
        assertNull(screen.mplayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(BdaySong.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playOfASongThatCannotBeOpenedLeavesThePlayButton() {
        // Uses its own URI, so the registered IOException does not affect the playable song in the
        // other test.
        Uri song = Uri.parse("content://media/external/audio/media/8");
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song),
                new IOException());
        Utils.savedpath = song.toString();
        ShareSong screen = Robolectric.buildActivity(ShareSong.class).setup().get();
        // The IOException from opening must be handled inside the click, because a throw would
        // fail the test here.
        screen.btnplay.performClick();
        assertNull(screen.mplayer);
        assertEquals(View.VISIBLE, screen.btnplay.getVisibility());
        assertEquals(View.GONE, screen.btnpause.getVisibility());
    }
}

/*
 * Runs BdaySong through a cancelled pick and then a successful one. The test checks the picker
 * request, that a cancel changes nothing, and that success stores the URI, starts ShareSong and
 * finishes the screen.
 */
package com.renlenex.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BdaySongTest {

    @Test
    public void chosenSongBecomesSavedPathAndOpensPlayer() {
        BdaySong screen = Robolectric.buildActivity(BdaySong.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.btnchoose).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after the cancel
        // sees only activities started since then.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());

        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Any content URI will do here, because only its string form is compared.
        Uri song = Uri.parse("content://media/external/audio/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(song));
        // savedpath is static, so its value outlives this activity.
        assertEquals(song.toString(), Utils.savedpath);
        assertEquals(ShareSong.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

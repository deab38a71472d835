/*
 * Checks SavedSong against the "Birthday Song" folder in external storage. A missing folder must
 * be created and reported by a toast, and a plain file in its place must be reported the same way.
 * Two song files must give two rows whose play, share and delete buttons act on that row's own
 * file.
 */
package com.renlenex.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedSongTest {
    /**
     * JUnit makes a new instance for each test, so this path is resolved for each test under
     * Robolectric's external storage.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Song");

    @Test
    public void emptyFolderIsMadeAndToldAndBackOpensStart() {
        SavedSong screen = Robolectric.buildActivity(SavedSong.class).setup().get();
        assertTrue(folder.isDirectory());
        // The toast text must match exactly, trailing space included.
        assertEquals("files are not detected! ", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.backbtn).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderThatCannotBeListedIsToldAsEmpty() throws Exception {
        // A plain file where the folder belongs makes File.listFiles return null, which the screen
        // must treat like an empty folder.
        folder.createNewFile();
        Robolectric.buildActivity(SavedSong.class).setup();
        assertEquals("files are not detected! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsListPlayShareAndDeleteTheirFile() throws Exception {
        folder.mkdirs();
        new File(folder, "anna.mp3").createNewFile();
        new File(folder, "ben.mp3").createNewFile();
        SavedSong screen = Robolectric.buildActivity(SavedSong.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        ListView list = screen.findViewById(R.id.savelist);
        ListAdapter rows = list.getAdapter();
        // File.listFiles guarantees no order, so comparing row i with files[i] assumes the adapter
        // lists files in the order listFiles returns them.
        File[] files = folder.listFiles();
        assertEquals(2, rows.getCount());
        View row = null;
        // Walking from index 1 down to 0 and passing the last row back as convertView checks that
        // a reused row is rebound. The loop leaves row showing files[0], which the clicks below
        // use.
        for (int i = 1; i >= 0; i--) {
            row = rows.getView(i, row, list);
            assertEquals(files[i].getName(), ((TextView) row.findViewById(R.id.txtsong)).getText());
        }
        Uri song = Uri.fromFile(files[0]);

        row.findViewById(R.id.songplay).performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(song, play.getData());
        assertEquals("audio/*", play.getType());

        row.findViewById(R.id.share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(song, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A No answer must keep the file and start nothing; a Yes must delete only this row's file
        // and start SavedSong again.
        answerDelete(row, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists());
        assertEquals(null, shadow.getNextStartedActivity());
        answerDelete(row, DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(SavedSong.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A dialog button click reaches its listener through a posted message, so the main looper is
     * idled before the caller checks the outcome.
     */
    private static void answerDelete(View row, int answer) {
        row.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure,You want to Delete??", shadowOf(ask).getMessage().toString());
        ask.getButton(answer).performClick();
        ShadowLooper.idleMainLooper();
    }
}

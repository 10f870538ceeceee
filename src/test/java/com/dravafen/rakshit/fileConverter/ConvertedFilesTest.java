/*
 * Checks the Converted Files page reached through the launcher. It lists the files in Converted
 * Files under external storage, and tapping a file opens a dialog whose first two items open the
 * file through a chooser or open its folder. It also checks that a missing folder leaves the list
 * with no adapter, and that ConversionPrefs returns "3" until a value is set and then keeps that
 * value.
 */
package com.dravafen.rakshit.fileConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dravafen.rakshit.fileConverter.preferences.ConversionPrefs;
import com.dravafen.rakshit.fileconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConvertedFilesTest {
    @Test
    public void listsConvertedFilesAndOpensFileOrFolder() throws Exception {
        // On Android public directories lie in external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The folder and file are created before launch because the list is checked straight after
        // launch, with no refresh.
        File folder = new File(Environment.getExternalStorageDirectory(), "Converted Files");
        folder.mkdirs();
        new File(folder, "report.pdf").createNewFile();
        Activity activity = MainActivityTest.launch();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("report.pdf", list.getAdapter().getItem(0));

        // Round 0 picks the dialog's first item, Open File, and round 1 picks Open Location. Each
        // round taps the list row again to get a fresh dialog.
        for (int item = 0; item < 2; item++) {
            list.performItemClick(null, 0, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Open Location", dialog.getListView().getAdapter().getItem(1).toString());
            dialog.getListView().performItemClick(null, item, item);
            shadowOf(Looper.getMainLooper()).idle();
            // Open File goes through a chooser; Open Location starts the folder's intent alone.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Exactly one activity must start for each choice.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(item == 0 ? Intent.ACTION_CHOOSER : Intent.ACTION_VIEW, started.getAction());
            // A chooser carries the actual view intent in EXTRA_INTENT.
            Intent view = item == 0 ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            if (item == 0) {
                assertEquals(Uri.fromFile(new File(folder, "report.pdf")), view.getData());
                // The MIME type follows the .pdf extension.
                assertEquals("application/pdf", view.getType());
            } else {
                assertEquals("resource/folder", view.getType());
                // The folder Uri must end in a slash.
                assertEquals(folder.getPath() + "/", view.getData().toString());
            }
        }
    }

    @Test
    public void missingFolderLeavesAnEmptyList() throws Exception {
        Activity activity = MainActivityTest.launch();
        // Without a Converted Files folder no adapter is set at all, not even an empty one.
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
    }

    @Test
    public void prefsDefaultToThreeAndKeepWhatIsSet() {
        // Each line builds a new ConversionPrefs, so the value set must outlive the instance that
        // set it.
        assertEquals("3", new ConversionPrefs(RuntimeEnvironment.getApplication()).getFirstTime());
        new ConversionPrefs(RuntimeEnvironment.getApplication()).setFirstTime("1");
        assertEquals("1", new ConversionPrefs(RuntimeEnvironment.getApplication()).getFirstTime());
    }
}

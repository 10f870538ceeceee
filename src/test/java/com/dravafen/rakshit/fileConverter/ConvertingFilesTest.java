/*
 * Starts ConvertingFiles with card position 4 and expects its card name view to read "Document",
 * the fifth name in MainActivityTest.NAMES.
 */
package com.dravafen.rakshit.fileConverter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;
import com.dravafen.rakshit.fileconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConvertingFilesTest {
    @Test
    public void tappedCardReachesTheFragmentThroughTheBus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertingFiles.class).putExtra("onClick", 4);
        // The looper is not idled after setup, so the name must already be shown when setup
        // returns.
        Activity activity = Robolectric.buildActivity(ConvertingFiles.class, intent).setup().get();
        assertEquals("Document", ((TextView) activity.findViewById(R.id.card_name)).getText().toString());
    }
}

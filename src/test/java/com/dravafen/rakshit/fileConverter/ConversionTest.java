/*
 * Drives a full conversion in a Robolectric ConvertingFiles activity against the local
 * ConversionStub HTTP server on the app's base URL port. Setup writes a small file, returns it as
 * the picker's result and waits for the spinner to offer zip and gz. One test converts and
 * downloads the file into Converted Files. The other checks that a refused connection shows its
 * error and that a second press then succeeds. Replies are awaited by repeatedly idling the main
 * looper, where the service callbacks are delivered.
 */
package com.dravafen.rakshit.fileConverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;
import com.dravafen.rakshit.fileConverter.Utils.DownloadService;
import com.dravafen.rakshit.fileconverter.R;
import com.sun.net.httpserver.HttpServer;

import conversion.ConversionStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
    private static final byte[] BYTES = "some notes to convert".getBytes();
    /**
     * Uses the port from the app's own base_url, so the app's requests reach the local server.
     */
    private final int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    private HttpServer stub;
    private Activity activity;

    @Before
    public void chooseFile() throws Exception {
        stub = ConversionStub.start(port);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(file.toPath(), BYTES);
        // Opens the screen for card position 4.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConvertingFiles.class).putExtra("onClick", 4);
        activity = Robolectric.buildActivity(ConvertingFiles.class, start).setup().get();
        activity.findViewById(R.id.choose_file).performClick();
        // Robolectric only records the picker intent, so the test supplies the result itself.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("notes.txt", text(R.id.file_name));
        final Spinner formats = (Spinner) activity.findViewById(R.id.output_formats);
        // The formats arrive over HTTP, so the adapter appears only after the main looper runs the
        // callback.
        waitFor(() -> formats.getAdapter() != null);
        assertEquals(Arrays.asList("zip", "gz"), Arrays.asList(formats.getAdapter().getItem(0), formats.getAdapter().getItem(1)));
    }

    @After
    public void stopStub() {
        stub.stop(0);
    }

    @Test
    public void convertsTheChosenFileIntoConvertedFiles() throws Exception {
        activity.findViewById(R.id.convert).performClick();
        // Robolectric only records the started service; it does not run until handleIntent below.
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);
        // The whole upload has been written, so the bar must read 100.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        Intent download = shadowOf(activity).getNextStartedService();
        // File name plus chosen format: notes.txt plus zip, the spinner's first and default item.
        File output = new File(Environment.getExternalStorageDirectory(), "Converted Files/notes.txt.zip");
        assertEquals(output.getPath(), download.getStringExtra("output"));
        assertTrue(download.getStringExtra("input").startsWith("http://localhost:" + port + "/"));

        // Runs DownloadService on the recorded intent. Its results reach the receiver through the
        // main looper, which the next line drains.
        Robolectric.buildIntentService(DownloadService.class, download).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved " + output.getPath(), text(R.id.status));
        // The saved zip must hold one entry with the original name and the original bytes.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(output))) {
            assertEquals("notes.txt", zip.getNextEntry().getName());
            assertArrayEquals(BYTES, zip.readAllBytes());
        }
    }

    @Test
    public void failedCallShowsItsMessageAndTheScreenStaysUsable() throws Exception {
        // Stops the server so the first call fails to connect.
        stub.stop(0);
        activity.findViewById(R.id.convert).performClick();
        waitFor(() -> text(R.id.status).contains("Failed to connect"));
        // A new server starts with no processes, which is enough because convert begins again by
        // creating one.
        stub = ConversionStub.start(port);
        activity.findViewById(R.id.convert).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Waits up to 500 rounds of 20 ms, about 10 seconds, running queued main-thread work each
        // round. The final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}

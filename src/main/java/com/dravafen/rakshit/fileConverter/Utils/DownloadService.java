/*
 * Runs downloads on the IntentService worker thread, one intent at a time. It reads the "input"
 * and "output" extras and fetches the URL synchronously through ApiClient. It streams the body
 * into the output file and reports to the ResultReceiver: RUNNING first, then FINISHED with the
 * path or ERROR with a message.
 */
package com.dravafen.rakshit.fileConverter.Utils;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.dravafen.rakshit.fileConverter.Rest.ApiClient;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import retrofit2.Response;

public class DownloadService extends IntentService {

    /**
     * These are passed as the resultCode of receiver.send, so the receiver switches on them.
     */
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;

    private static final String TAG = "DownloadService";
    private String input;
    private String output;

    public DownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        input=intent.getStringExtra("input");
        output=intent.getStringExtra("output");
        // Downloads "input" into the file "output" and reports to the "receiver" extra.
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // Sent before the network call, so the receiver hears of the start even if the download
        // then fails.
        receiver.send(STATUS_RUNNING, Bundle.EMPTY);
        Bundle result = new Bundle();
        try {
            // The blocking execute is acceptable here because onHandleIntent does not run on the
            // main thread.
            Response<ResponseBody> response = ApiClient.create(this).downloadFileWithDynamicUrlAsync(input).execute();
            // A non-2xx reply becomes an IOException, so it takes the error path with text such as
            // "404 Not Found".
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + response.message());
            File file = new File(output);
            // Creates any missing folders before the file is opened; it does nothing if they
            // already exist.
            file.getParentFile().mkdirs();
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
            sink.close();
            response.body().close();
            result.putString("output", output);
            receiver.send(STATUS_FINISHED, result);
        } catch (IOException e) {
            // Only IOException is caught, so other exceptions skip the receiver and leave the
            // service.
            result.putString("error", e.getMessage());
            receiver.send(STATUS_ERROR, result);
        }
    }
}

/*
 * Lets the user pick a file with the system picker and fills the spinner with the output formats
 * the service offers for the file's extension. When the user presses Convert, it runs a chain of
 * asynchronous service calls: create a process, start it, upload the file, poll until the process
 * finishes or fails, then start DownloadService to save the result. Each callback starts the next
 * call, so the order is fixed, and a failure at any step stops the chain and shows its message in
 * the status view. The picked Uri, the file name, the formats and the process URL are kept in
 * fields that later steps read. The card name arrives separately as an EventItems event.
 */
package com.dravafen.rakshit.fileConverter.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravafen.rakshit.fileConverter.Models.EventItems;
import com.dravafen.rakshit.fileConverter.Rest.ApiClient;
import com.dravafen.rakshit.fileConverter.Rest.Models.OutputFormat;
import com.dravafen.rakshit.fileConverter.Rest.Models.ProessBody;
import com.dravafen.rakshit.fileConverter.Rest.Models.Process;
import com.dravafen.rakshit.fileConverter.Rest.Models.Starting;
import com.dravafen.rakshit.fileConverter.Rest.services.ApiService;
import com.dravafen.rakshit.fileConverter.Utils.DownloadService;
import com.dravafen.rakshit.fileConverter.Utils.ProgressRequestBody;
import com.dravafen.rakshit.fileconverter.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The converting screen: shows the tapped card, lets the user choose a file and an output format,
 * converts it through the service and saves the result in "Converted Files".
 */
public class ConvertingFilesFrag extends Fragment implements ProgressRequestBody.Listener {
    /**
     * Request code that onActivityResult checks, so only the picker's result is handled.
     */
    private static final int PICK_FILE = 1;
    private ApiService mApiService;
    /**
     * Constructed with the fragment, so it posts to the looper of the thread that creates the
     * fragment. Both poll and the download receiver use it.
     */
    private Handler mHandler = new Handler();
    private TextView mCardName;
    private TextView mFileName;
    private TextView mStatus;
    private Spinner mOutputFormats;
    private ProgressBar mProgressBar;
    /**
     * Set by the picker. convert refuses to run while this is null.
     */
    private Uri mFile;
    /**
     * Display name of the picked file. It is the multipart filename and the stem of the saved
     * file's name.
     */
    private String mName;
    private String mInputFormat;
    private String mOutputFormat;
    /**
     * URL of the created process. poll reads it on every round.
     */
    private String mProcessUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One service instance per fragment, shared by every call below.
        mApiService = ApiClient.create(getActivity());
        // Registered from onCreate until onDestroy, so events posted while the fragment exists
        // reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventItems item) {
        // Looks up the name by the event's position in card_names, so a position outside that
        // array throws. The tests expect position 4 to show "Document".
        mCardName.setText(getResources().getStringArray(R.array.card_names)[item.getCard_selected()]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_converting_files, container, false);
        mCardName = (TextView) view.findViewById(R.id.card_name);
        mFileName = (TextView) view.findViewById(R.id.file_name);
        mStatus = (TextView) view.findViewById(R.id.status);
        mOutputFormats = (Spinner) view.findViewById(R.id.output_formats);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        view.findViewById(R.id.choose_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts any MIME type, but only content that can be opened as a stream, because
                // upload later reads it through the ContentResolver.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_FILE);
            }
        });
        view.findViewById(R.id.convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convert();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, a cancelled picker and a result without data.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null) return;
        mFile = data.getData();
        mName = mFile.getLastPathSegment();
        Cursor cursor = getActivity().getContentResolver().query(mFile, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) mName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            cursor.close();
        }
        mFileName.setText(mName);
        // Takes the text after the last dot, lower-cased: "Notes.TXT" gives "txt". For a name with
        // no dot, lastIndexOf returns -1, so the whole name is used.
        mInputFormat = mName.substring(mName.lastIndexOf('.') + 1).toLowerCase();
        // The spinner is filled only when this call succeeds. Until then it has no selection, so
        // convert refuses to start.
        mApiService.getOutputFormats(mInputFormat).enqueue(new Step<List<OutputFormat>>() {
            @Override
            void next(List<OutputFormat> formats) {
                List<String> names = new ArrayList<>();
                for (OutputFormat format : formats) names.add(format.outputformat);
                mOutputFormats.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names));
            }
        });
    }

    /**
     * Creates a process, starts it, uploads the file and then polls it until it ends.
     */
    private void convert() {
        if (mFile == null || mOutputFormats.getSelectedItem() == null) {
            mStatus.setText("Choose a file and a format");
            return;
        }
        // Kept in a field because download builds the saved file's extension from it.
        mOutputFormat = mOutputFormats.getSelectedItem().toString();
        mProgressBar.setProgress(0);
        mStatus.setText("Converting");
        String apiKey = getString(R.string.api_key);
        // The created process's URL is saved, and the process is then started with
        // ProessBody("upload", format). The upload URL from that reply goes to upload.
        mApiService.getProcess(mInputFormat, mOutputFormat, apiKey, null, "convert").enqueue(new Step<Process>() {
            @Override
            void next(Process process) {
                mProcessUrl = process.url;
                mApiService.getInitials(mProcessUrl, new ProessBody("upload", mOutputFormat)).enqueue(new Step<Starting>() {
                    @Override
                    void next(Starting starting) {
                        upload(starting.upload);
                    }
                });
            }
        });
    }

    private void upload(String uploadUrl) {
        byte[] bytes;
        try {
            // Reads the whole file into memory, so the body has a fixed length for the progress
            // percentages to be computed from.
            InputStream in = getActivity().getContentResolver().openInputStream(mFile);
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
            in.close();
        } catch (IOException e) {
            // A read failure shows its message and stops before anything is sent.
            mStatus.setText(e.getMessage());
            return;
        }
        // Wraps the bytes so that writing them reports percentages to onProgress.
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), bytes), this);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", mName, body);
        mApiService.upload(uploadUrl, part).enqueue(new Step<ResponseBody>() {
            @Override
            void next(ResponseBody responseBody) {
                // The reply's content is not needed. Closing it releases the connection before
                // polling starts.
                responseBody.close();
                poll();
            }
        });
    }

    @Override
    public void onProgress(int percent) {
        mProgressBar.setProgress(percent);
    }

    private void poll() {
        mApiService.getPercentage(mProcessUrl).enqueue(new Step<Process>() {
            @Override
            void next(Process process) {
                // For example, a reply with percent 40 and step "convert" shows "40% convert".
                mStatus.setText(process.percent + "% " + process.step);
                if ("finished".equals(process.step)) {
                    download(process.output);
                } else if ("error".equals(process.step)) {
                    mStatus.setText(process.message);
                } else {
                    // Any other step is polled again one second later, with no limit on the number
                    // of rounds.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            poll();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void download(String outputUrl) {
        // For example, "notes.txt" converted to "zip" is saved as Converted Files/notes.txt.zip
        // under external storage.
        File output = new File(Environment.getExternalStorageDirectory(), "Converted Files/" + mName + "." + mOutputFormat);
        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra("input", outputUrl);
        intent.putExtra("output", output.getPath());
        // The receiver posts through mHandler, so status updates run on that handler's thread.
        intent.putExtra("receiver", new ResultReceiver(mHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == DownloadService.STATUS_RUNNING) mStatus.setText("Downloading");
                if (resultCode == DownloadService.STATUS_FINISHED) mStatus.setText("Saved " + resultData.getString("output"));
                if (resultCode == DownloadService.STATUS_ERROR) mStatus.setText(resultData.getString("error"));
            }
        });
        getActivity().startService(intent);
    }

    /**
     * Hands a successful response's body to next; shows the message of a failed call instead.
     */
    private abstract class Step<T> implements Callback<T> {
        abstract void next(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A non-2xx reply shows its code and reason, such as "404 Not Found", and next is
            // never called, so the chain ends there.
            if (response.isSuccessful()) next(response.body());
            else mStatus.setText(response.code() + " " + response.message());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A network error, such as a refused connection, also ends the chain. Pressing Convert
            // again starts over by creating a new process.
            mStatus.setText(t.getMessage());
        }
    }
}

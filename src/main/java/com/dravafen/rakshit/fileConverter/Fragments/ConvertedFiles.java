/*
 * Fragment that lists the names of the files in the "Converted Files" folder on external storage
 * and lets the user act on one. Tapping a row opens a two-choice dialog through FileClickListener;
 * OptionClickListener then either opens the chosen file in a user-picked app, with a MIME type
 * from getMimeType, or asks the system to show the folder. The fragment reference travels from
 * FileClickListener to OptionClickListener so the dialog handler can reach its activity.
 */
package com.dravafen.rakshit.fileConverter.Fragments;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravafen.rakshit.fileconverter.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.io.File;
import java.util.List;

public class ConvertedFiles extends Fragment {
    private View view;
    private ListView mListView;
    private ArrayAdapter mAdapter;
    private List<String> fileNameList;
    private File file;

    /**
     * listFiles gives no guaranteed order and returns null when the folder is missing or not a
     * directory; the resulting NullPointerException is caught in onCreateView, which then leaves
     * the list without an adapter.
     */
    private String[] getFileListfromSDCard() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Converted Files");
        File[] listOfFiles = folder.listFiles();
        String[] fileNames = new String[listOfFiles.length];
        for (int i = 0; i < fileNames.length; i++) {
            fileNames[i] = listOfFiles[i].getName();
        }
        return fileNames;
    }

    /**
     * Content URIs ask the ContentResolver; anything else is looked up by extension, lower-cased
     * first, so a file URI ending in notes.TXT gives "txt" and then text/plain. An unknown
     * extension yields null.
     */
    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = getActivity().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_converted_files, container, false);
        ButterKnife.bind(this, view);
        try {
            // The ListView is found by id directly rather than through a ButterKnife field.
            mListView = (ListView) view.findViewById(R.id.listview);
            String[] convertedFiles = getFileListfromSDCard();
            // The array is passed to ArrayAdapter, so the rows follow the order listFiles
            // returned.
            mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, convertedFiles);
            mListView.setAdapter(mAdapter);
            // The listener keeps the fragment so it can later build a dialog on its activity.
            mListView.setOnItemClickListener(new FileClickListener(this));
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
    }

    static class FileClickListener implements AdapterView.OnItemClickListener {
        final ConvertedFiles convertedFiles;

        FileClickListener(ConvertedFiles convertedFiles) {
            this.convertedFiles = convertedFiles;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long id) {
            // The order matters: OptionClickListener treats index 0 as opening the file and index 1 as
            // opening its folder.
            final CharSequence[] items = {"Open File", "Open Location"};
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(convertedFiles.getActivity());
            // The clicked position and adapter view are handed on so the dialog choice can look up
            // the same row's file name.
            dialogBuilder.setItems(items, new OptionClickListener(this, adapterView, position));
            dialogBuilder.show();
        }
    }

    /**
     * Handles the choice from the dialog built in FileClickListener. {@code which} is the index into
     * that dialog's item array.
     */
    static class OptionClickListener implements DialogInterface.OnClickListener {
        final FileClickListener itemClickListener;
        final AdapterView adapterView;
        final int position;

        OptionClickListener(FileClickListener listener, AdapterView view, int position) {
            itemClickListener = listener;
            adapterView = view;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any index other than 0 or 1 leaves the dialog without action.
            if (which == 0) {
                // The row's text is the file name, so joining it to the folder rebuilds the file's
                // path.
                File file = new File(Environment.getExternalStoragePublicDirectory("Converted Files"), adapterView.getItemAtPosition(position).toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(file);
                Log.i("mime type", itemClickListener.convertedFiles.getMimeType(uri) + " jjjj ");
                intent.setDataAndType(Uri.fromFile(file), itemClickListener.convertedFiles.getMimeType(uri));
                // createChooser lets the user pick a viewer for this one open.
                itemClickListener.convertedFiles.startActivity(Intent.createChooser(intent, "Select"));
            } else if (which == 1) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + "/Converted Files/");
                    Log.i("sssssssssss", "" + uri);
                    // If no installed app handles the folder type, startActivity throws
                    // ActivityNotFoundException and the catch shows a toast instead.
                    intent.setDataAndType(uri, "resource/folder");
                    itemClickListener.convertedFiles.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(itemClickListener.convertedFiles.getActivity(), "Their is no file manager", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

package com.dravafen.rakshit.fileConverter.Fragments;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
     * Returns the names of the entries in "Converted Files" under external storage, in listFiles
     * order. If the folder is missing, listFiles returns null and the length read throws.
     */
    private String[] getFileListfromSDCard() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Converted Files");
        File[] listOfFiles = folder.listFiles();
        String[] fileNames = new String[listOfFiles.length];
        for (int i = 0; i < fileNames.length; i++) {
            fileNames[i] = listOfFiles[i].getName();
        }
        return fileNames == null ? null : fileNames;
    }

    /**
     * Content URIs ask the resolver for the type. Other URIs map their extension, lowercased: for
     * example, "Report.PDF" gives "pdf", which gives "application/pdf". Returns null when the type
     * is unknown.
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
        // Any exception in this block leaves the list without an adapter or click handler. The
        // view is still returned.
        try {
            mListView = (ListView) view.findViewById(R.id.listview);
            String[] convertedFiles = getFileListfromSDCard();
            mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, convertedFiles);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new ConvertedFiles$1(this));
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
}

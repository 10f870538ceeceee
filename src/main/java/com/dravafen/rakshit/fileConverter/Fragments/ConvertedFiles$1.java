package com.dravafen.rakshit.fileConverter.Fragments;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ConvertedFiles$1 implements AdapterView.OnItemClickListener {
    final ConvertedFiles convertedFiles;

    ConvertedFiles$1(ConvertedFiles convertedFiles) {
        this.convertedFiles = convertedFiles;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
        // The order matters: ConvertedFiles$1$1 treats index 0 as opening the file and index 1 as
        // opening its folder.
        final CharSequence[] items = {"Open File", "Open Location"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(convertedFiles.getActivity());
        // The tapped position is passed on so the chosen action can read the file name from the
        // list.
        dialogBuilder.setItems(items, new ConvertedFiles$1$1(this, adapterView, i));
        dialogBuilder.show();
    }
}

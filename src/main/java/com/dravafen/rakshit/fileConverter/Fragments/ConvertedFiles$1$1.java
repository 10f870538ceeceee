package com.dravafen.rakshit.fileConverter.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;

/**
 * Handles the choice from the dialog built in ConvertedFiles$1. i2 is the index into that dialog's
 * item array.
 */
class ConvertedFiles$1$1 implements DialogInterface.OnClickListener {
    final ConvertedFiles$1 itemClickListener;
    final AdapterView adapterView;
    final int position;

    ConvertedFiles$1$1(ConvertedFiles$1 listener, AdapterView view, int position) {
        itemClickListener = listener;
        adapterView = view;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        // Index 0 is "Open File". The tapped name is resolved inside the same "Converted Files"
        // folder the list was read from.
        if (i2 == 0) {
            File file = new File(Environment.getExternalStoragePublicDirectory("Converted Files"), adapterView.getItemAtPosition(position).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            Log.i("mime type", itemClickListener.convertedFiles.getMimeType(uri) + " jjjj ");
            // getMimeType may return null, and the intent then carries the URI with no type.
            intent.setDataAndType(Uri.fromFile(file), itemClickListener.convertedFiles.getMimeType(uri));
            itemClickListener.convertedFiles.startActivity(Intent.createChooser(intent, "Select"));
        } else if (i2 == 1) {
            // Index 1 is "Open Location". startActivity throws when no app handles the intent, and
            // the catch turns that into a toast.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + "/Converted Files/");
                Log.i("sssssssssss", "" + uri);
                intent.setDataAndType(uri, "resource/folder");
                itemClickListener.convertedFiles.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(itemClickListener.convertedFiles.getActivity(), "Their is no file manager", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }
}

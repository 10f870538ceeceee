package com.dravafen.rakshit.fileConverter.Adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;

/**
 * Opens ConvertingFiles for the card that was tapped.
 */
class CustomAdapter$1 implements View.OnClickListener {
    final CustomAdapter adapter;
    final CustomAdapter$ViewHolder viewHolder;

    CustomAdapter$1(CustomAdapter adapter, CustomAdapter$ViewHolder holder) {
        this.adapter = adapter;
        viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ConvertingFiles.class);
        Log.i("CustomAdapter", "" + viewHolder.getAdapterPosition());
        // The position is read at click time, not bind time, so it matches where the holder sits
        // when tapped.
        intent.putExtra("onClick", viewHolder.getAdapterPosition());
        view.getContext().startActivity(intent);
    }
}

package com.dravafen.rakshit.fileConverter.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravafen.rakshit.fileconverter.R;

/**
 * Keeps the name, description and picture views of one card, plus the adapter that created it.
 */
public class CustomAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_name)
    TextView card_name;
    @BindView(R.id.card_desc)
    TextView card_desc;
    @BindView(R.id.card_image)
    ImageView card_picture;

    final CustomAdapter adapter;

    public CustomAdapter$ViewHolder(CustomAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}

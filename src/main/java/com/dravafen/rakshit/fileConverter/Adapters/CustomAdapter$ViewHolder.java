package com.dravafen.rakshit.fileConverter.Adapters;

import android.support.v7.widget.fk;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Keeps the name, description and picture views of one card, plus the adapter that created it.
 */
public class CustomAdapter$ViewHolder extends fk {
    @BindView
    TextView card_name;
    @BindView
    TextView card_desc;
    @BindView
    ImageView card_picture;

    final CustomAdapter adapter;

    public CustomAdapter$ViewHolder(CustomAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.a(this, view);
    }
}

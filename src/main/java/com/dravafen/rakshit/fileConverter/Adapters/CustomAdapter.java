/*
 * Adapter that shows each CardViewItems entry as a card in a RecyclerView and opens
 * ConvertingFiles when a card is tapped. onCreateViewHolder inflates a card layout and builds a
 * ViewHolder, whose fields ButterKnife fills; onBindViewHolder copies the entry's name, image and
 * description into it and attaches a CardClickListener. The click passes the card's current
 * adapter position to the new activity as the "onClick" extra.
 */
package com.dravafen.rakshit.fileConverter.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravafen.rakshit.fileConverter.Activites.ConvertingFiles;
import com.dravafen.rakshit.fileConverter.Models.CardViewItems;
import com.dravafen.rakshit.fileconverter.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private ArrayList<CardViewItems> cardViewItems;
    private Context mcontext;
    /**
     * Holds the view most recently inflated by onCreateViewHolder. onBindViewHolder attaches the
     * click listener to the bound holder's own view, since holders are recycled.
     */
    private View view;

    public CustomAdapter(ArrayList<CardViewItems> cardViewItems, Context mcontext) {
        this.cardViewItems = cardViewItems;
        this.mcontext = mcontext;
    }

    @Override
    public int getItemCount() {
        // The constructor's list is read as is, so it must not be null.
        return cardViewItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.card_name.setText(cardViewItems.get(position).getCardViewName());
        holder.card_picture.setImageDrawable(cardViewItems.get(position).getCardViewImage());
        holder.card_desc.setText(cardViewItems.get(position).getCardViewDesc());
        // A fresh listener on every bind replaces the one a recycled holder carried from its
        // previous item.
        holder.itemView.setOnClickListener(new CardClickListener(this, holder));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout's parameters are resolved.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);
        return new ViewHolder(this, view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_name)
        TextView card_name;
        @BindView(R.id.card_desc)
        TextView card_desc;
        @BindView(R.id.card_image)
        ImageView card_picture;

        final CustomAdapter adapter;

        public ViewHolder(CustomAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }

    static class CardClickListener implements View.OnClickListener {
        final CustomAdapter adapter;
        final ViewHolder viewHolder;

        CardClickListener(CustomAdapter adapter, ViewHolder holder) {
            this.adapter = adapter;
            viewHolder = holder;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), ConvertingFiles.class);
            Log.i("CustomAdapter", "" + viewHolder.getAdapterPosition());
            // getAdapterPosition is read at click time rather than bind time, so moved items
            // report where they are now; the key must match the one ConvertingFiles reads.
            intent.putExtra("onClick", viewHolder.getAdapterPosition());
            view.getContext().startActivity(intent);
        }
    }
}

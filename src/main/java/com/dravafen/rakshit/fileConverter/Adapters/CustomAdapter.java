package com.dravafen.rakshit.fileConverter.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravafen.rakshit.fileConverter.Models.CardViewItems;
import com.dravafen.rakshit.fileconverter.R;

import java.util.ArrayList;

/**
 * Shows one card per CardViewItems entry, in list order. The list is kept by reference, and
 * getItemCount and onBindViewHolder both read that same list.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter$ViewHolder> {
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
        return cardViewItems.size();
    }

    @Override
    public void onBindViewHolder(CustomAdapter$ViewHolder holder, int position) {
        // Name, picture and description all come from the entry at the same position.
        holder.card_name.setText(cardViewItems.get(position).getCardViewName());
        holder.card_picture.setImageDrawable(cardViewItems.get(position).getCardViewImage());
        holder.card_desc.setText(cardViewItems.get(position).getCardViewDesc());
        holder.itemView.setOnClickListener(new CustomAdapter$1(this, holder));
    }

    @Override
    public CustomAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);
        return new CustomAdapter$ViewHolder(this, view);
    }
}

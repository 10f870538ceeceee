/*
 * Fragment that lists twelve file-conversion categories as cards in a vertical RecyclerView.
 * onCreateView inflates the layout, binds mRecycleView and gives it a linear layout manager;
 * onStart then builds the card list with createCardItems and installs a new CustomAdapter over it.
 * The card list and adapter are rebuilt on every onStart, so returning to the fragment replaces
 * rather than extends what is shown.
 */
package com.dravafen.rakshit.fileConverter.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravafen.rakshit.fileConverter.Adapters.CustomAdapter;
import com.dravafen.rakshit.fileConverter.Models.CardViewItems;
import com.dravafen.rakshit.fileconverter.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConvertFiles extends Fragment {

    /**
     * The list currently handed to the adapter; holds an empty placeholder between onCreateView
     * and the first onStart.
     */
    private ArrayList<CardViewItems> mCardViewItems;
    private ArrayList<CardViewItems> mNewCardViewItems = null;
    /**
     * Reordering or shortening this array changes which card shows which hint, and fewer than
     * twelve entries makes createCardItems throw ArrayIndexOutOfBoundsException.
     */
    private String[] extensionHints = {"zip, ez, jar, rar, tar....", "aac, mp3, mp4, m4a, wav....", "dwg, dxf....", "doc, docx, pdf, html, txt....",
            "pdf, oeb, odt, pml, rb....", "eot, otf, ttf, woff....", "bmp, gif, jpg, jpeg, raw....", "ps, sda, ppt, pps, ppsx....",
            "csv, xls, xlsm, sdc....", "ai, ps, sk1, svg, vsd....", "3gp, avi, mp4, mpeg, ogg....", "zip, mp3, doc, pdf, 3dp...."};

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecycleView;
    CustomAdapter mCustomAdaptor;

    /**
     * Builds the twelve cards in display order. Card 0 takes extensionHints[11], and card n takes
     * extensionHints[n-1] for n from 1 to 11; for example, card 4 (document) gets extensionHints[3].
     * It calls getResources, so it must only run while the fragment is attached.
     */
    public ArrayList<CardViewItems> createCardItems() {
        // A new list on each call keeps repeated onStart calls from piling up duplicate cards.
        mNewCardViewItems = new ArrayList<>();
        // The explicit indices match the list size at each add, so they behave like appends;
        // skipping an index would throw IndexOutOfBoundsException.
        mNewCardViewItems.add(0, new CardViewItems(getResources().getString(R.string.any_file), getResources().getDrawable(R.drawable.any_file), extensionHints[11]));
        mNewCardViewItems.add(1, new CardViewItems(getResources().getString(R.string.archive), getResources().getDrawable(R.drawable.archive), extensionHints[0]));
        mNewCardViewItems.add(2, new CardViewItems(getResources().getString(R.string.audio), getResources().getDrawable(R.drawable.audio), extensionHints[1]));
        mNewCardViewItems.add(3, new CardViewItems(getResources().getString(R.string.cad), getResources().getDrawable(R.drawable.cad), extensionHints[2]));
        mNewCardViewItems.add(4, new CardViewItems(getResources().getString(R.string.document), getResources().getDrawable(R.drawable.document), extensionHints[3]));
        mNewCardViewItems.add(5, new CardViewItems(getResources().getString(R.string.ebook), getResources().getDrawable(R.drawable.ebook), extensionHints[4]));
        mNewCardViewItems.add(6, new CardViewItems(getResources().getString(R.string.font), getResources().getDrawable(R.drawable.font), extensionHints[5]));
        mNewCardViewItems.add(7, new CardViewItems(getResources().getString(R.string.image), getResources().getDrawable(R.drawable.camera), extensionHints[6]));
        mNewCardViewItems.add(8, new CardViewItems(getResources().getString(R.string.presentation), getResources().getDrawable(R.drawable.ppt), extensionHints[7]));
        mNewCardViewItems.add(9, new CardViewItems(getResources().getString(R.string.sreadsheet), getResources().getDrawable(R.drawable.excel), extensionHints[8]));
        mNewCardViewItems.add(10, new CardViewItems(getResources().getString(R.string.vector), getResources().getDrawable(R.drawable.vector), extensionHints[9]));
        mNewCardViewItems.add(11, new CardViewItems(getResources().getString(R.string.video), getResources().getDrawable(R.drawable.video), extensionHints[10]));
        return mNewCardViewItems;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so any setup must
     * happen in lifecycle methods instead.
     */
    public ConvertFiles() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_convert_files, container, false);
        // Binding must come before the next lines, which use mRecycleView.
        ButterKnife.bind(this, view);
        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        // Declares that the recycler view's own size does not depend on its content, letting it
        // skip re-measuring when items change.
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);
        // Placeholder only; onStart replaces it before the adapter is created.
        mCardViewItems = new ArrayList<>();
        return view;
    }


    /**
     * onDestroy, onPause, onResume and onStop only delegate to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        mCardViewItems = createCardItems();
        // get(0) cannot fail here because createCardItems always returns twelve entries.
        Log.i("TAG", "" + mCardViewItems.get(0));
        // A new adapter is built each time; setAdapter swaps out the one from the previous
        // onStart.
        mCustomAdaptor = new CustomAdapter(mCardViewItems, getActivity().getApplicationContext());
        mRecycleView.setAdapter(mCustomAdaptor);
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Holds one card's name, picture and description text, set once in the constructor and read
 * through getters.
 */
package com.dravafen.rakshit.fileConverter.Models;

import android.graphics.drawable.Drawable;

/**
 * One card of the category screen: its name, picture and extension hint.
 */
public class CardViewItems {
    private String cardViewName;
    private Drawable cardViewImage;
    /**
     * The card's hint line, for example "zip, mp3, doc, pdf, 3dp...." on the first card in the
     * tests.
     */
    private String cardViewDesc;

    public CardViewItems(String cardViewName, Drawable cardViewImage, String cardViewDesc) {
        this.cardViewName = cardViewName;
        this.cardViewImage = cardViewImage;
        this.cardViewDesc = cardViewDesc;
    }

    public String getCardViewName() {
        return cardViewName;
    }

    public Drawable getCardViewImage() {
        return cardViewImage;
    }

    public String getCardViewDesc() {
        return cardViewDesc;
    }
}

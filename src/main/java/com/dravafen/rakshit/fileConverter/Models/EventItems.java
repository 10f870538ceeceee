package com.dravafen.rakshit.fileConverter.Models;

/**
 * Posted on the EventBus with the adapter position of the tapped card.
 */
public class EventItems {
    private int card_selected;

    public EventItems(int card_selected) {
        this.card_selected = card_selected;
    }

    public int getCard_selected() {
        return card_selected;
    }
}

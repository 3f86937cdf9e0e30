package com.garvolor.mersal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of layout message_item (the favourites row), written by hand. */
public final class MessageItemBinding {
    public final CardView rootView;
    public final TextView messageItem;
    public final View messageLine;

    /**
     * Only holds the three views. There is no getRoot(), so callers use rootView, the row's
     * CardView.
     */
    public MessageItemBinding(CardView rootView, TextView messageItem, View messageLine) {
        this.rootView = rootView;
        this.messageItem = messageItem;
        this.messageLine = messageLine;
    }
}

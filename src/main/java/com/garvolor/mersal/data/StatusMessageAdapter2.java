/*
 * Paged RecyclerView adapter that shows StatusMessageDetail texts in message_item rows. Items
 * arrive through PagingDataAdapter and are diffed by StatusTextDiffCallback. onCreateViewHolder
 * inflates a row, checks that its expected child views exist, and wraps two of them in a
 * MessageItemBinding for a StatusViewHolder, whose bind sets the text.
 */
package com.garvolor.mersal.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingDataAdapter;

import android.view.LayoutInflater;

import com.garvolor.mersal.databinding.MessageItemBinding;

import androidx.viewbinding.ViewBindings;

public final class StatusMessageAdapter2 extends PagingDataAdapter {
    public StatusMessageAdapter2() {
        // Items are diffed by their text, so two messages with equal text count as one item.
        super(new StatusTextDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this untyped form, and the cast assumes every holder came from
        // onCreateViewHolder in this class.
        onBindViewHolder((StatusViewHolder) holder, position);
    }

    public void onBindViewHolder(StatusViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a placeholder that paging has not loaded yet. It also tells
        // paging which position is being read, so it may start loading more pages. A null row is
        // left unbound and keeps whatever the recycled view showed before.
        StatusMessageDetail statusMessageDetail = (StatusMessageDetail) getItem(position);
        if (statusMessageDetail != null) {
            holder.bind(statusMessageDetail);
        }
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);

        // Tracks the id of the view being looked up, for the error message below.
        int missingId = R.id.bg_button;
        // Each lookup must succeed before the next one runs, so the first id found missing is the
        // one reported below. This order decides which id a broken layout names.
        ImageView bgButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (bgButton != null) {
            missingId = R.id.bookmark_button;
            ImageView bookmarkButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (bookmarkButton != null) {
                missingId = R.id.copy_button;
                ImageView copyButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (copyButton != null) {
                    missingId = R.id.edit_button;
                    ImageView editButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (editButton != null) {
                        missingId = R.id.favorite_button;
                        ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                        if (favoriteButton != null) {
                            missingId = R.id.guideline_50;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingId);
                            if (guideline != null) {
                                missingId = R.id.message_category;
                                TextView messageCategory = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (messageCategory != null) {
                                    missingId = R.id.message_item;
                                    TextView messageItem = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (messageItem != null) {
                                        missingId = R.id.message_line;
                                        View messageLine = ViewBindings.findChildViewById(view, missingId);
                                        if (messageLine != null) {
                                            missingId = R.id.new_message_tag;
                                            TextView newMessageTag = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (newMessageTag != null) {
                                                missingId = R.id.share_button;
                                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                if (shareButton != null) {
                                                    missingId = R.id.share_wa_button;
                                                    ImageView shareWaButton = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                    if (shareWaButton != null) {
                                                        // The layout's root must be a CardView, or this cast
                                                        // throws ClassCastException.
                                                        CardView cardView = (CardView) view;
                                                        // Of the views checked above, only messageItem and
                                                        // messageLine are stored in the binding; the others
                                                        // only have to exist.
                                                        MessageItemBinding messageItemBinding = new MessageItemBinding(cardView, messageItem, messageLine);

                                                        return new StatusViewHolder(this, messageItemBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns missingId into its full
        // resource name for the message, and the exception stops holder creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        NullPointerException nullPointerException = new NullPointerException(message);
        throw nullPointerException;
    }


}

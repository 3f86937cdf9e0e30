/*
 * Row holder for the paged message list that keeps the adapter that created it and the row's
 * binding. bind copies the message text into the binding's messageItem view and leaves the rest of
 * the row untouched.
 */
package com.garvolor.mersal.data;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.garvolor.mersal.databinding.MessageItemBinding;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    final StatusMessageAdapter2 adapter;
    private final MessageItemBinding binding;

    public StatusViewHolder(StatusMessageAdapter2 adapter, MessageItemBinding binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.adapter = adapter;
        this.binding = binding;

    }

    public final void bind(StatusMessageDetail userPostEntity) {
        Intrinsics.checkNotNullParameter(userPostEntity, "userPostEntity");
        this.binding.messageItem.setText(userPostEntity.getText());
    }
}

/*
 * Stores the views of layout formats_dialog passed to its constructor and exposes the LinearLayout
 * root through getRoot, as ViewBinding requires. It performs no inflation or lookup itself.
 */
package com.garvolor.mersal.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/formats_dialog.xml (written by hand; DecorateMessageDialog looks the views up itself). */
public final class FormatsDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout cancelButton;
    public final Button cancelFormat;
    public final ListView listView;
    public final TextView tvTitle;
    public final TextView tvt1;

    /**
     * Fields are assigned in a different order from the parameters, which changes nothing because
     * each assignment stands alone. Callers must still pass arguments in parameter order, for
     * example cancelButton (a LinearLayout) before cancelFormat (a Button).
     */
    public FormatsDialogBinding(LinearLayout root, LinearLayout cancelButton, Button cancelFormat, ListView listView, TextView tvTitle, TextView tvt1) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvt1 = tvt1;
        this.listView = listView;
        this.cancelButton = cancelButton;
        this.cancelFormat = cancelFormat;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

}

/*
 * Non-cancelable dialog that explains why a permission is needed and offers two buttons whose
 * clicks report a boolean through the fragment result API. onCreateView inflates the layout and
 * binds its views. onViewCreated then styles the window, adjusts the text for one caller tag and
 * attaches the click handlers, so it depends on the binding created earlier. The settings button
 * reports true and the no button reports false under "camera_result_key", and each then dismisses
 * the dialog.
 */
package app.async;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class PermissionRationaleDialog extends androidx.fragment.app.DialogFragment {
    public static final int REQUEST_CODE;

    /**
     * Set only in onCreateView; every later access goes through a not-null check.
     */
    public com.garvolor.mersal.databinding.FragmentDontAskAgainBinding binding;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, because a fragment's returned content view is
        // added by the framework.
        View inflate = layoutInflater.inflate(com.garvolor.mersal.R.layout.fragment_dont_ask_again, viewGroup, false);
        // i holds the id of the view about to be looked up, so when a lookup returns null the
        // exception names that exact view.
        int i = com.garvolor.mersal.R.id.guideline4;
        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garvolor.mersal.R.id.guideline4);
        if (guideline != null) {
            i = com.garvolor.mersal.R.id.noButton;
            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garvolor.mersal.R.id.noButton);
            if (materialButton != null) {
                i = com.garvolor.mersal.R.id.rationaleText;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garvolor.mersal.R.id.rationaleText);
                if (textView != null) {
                    i = com.garvolor.mersal.R.id.rationaleTitle;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garvolor.mersal.R.id.rationaleTitle);
                    if (textView2 != null) {
                        i = com.garvolor.mersal.R.id.settingsButton;
                        MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.garvolor.mersal.R.id.settingsButton);
                        if (materialButton2 != null) {
                            // All five child views were found; the root is cast to
                            // ConstraintLayout and becomes both the binding's root and the
                            // returned content view.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new com.garvolor.mersal.databinding.FragmentDontAskAgainBinding(constraintLayout, guideline, materialButton, textView, textView2, materialButton2);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        // Reached on the first missing view, and the message includes that view's resource name.
        // For example, if the no button is absent, it names the noButton resource.
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // Color 0 is fully transparent, so the status bar shows what lies behind the dialog
            // window.
            window.setStatusBarColor(0);
        }
        // Both the fragment and its dialog are made non-cancelable, so back presses and outside
        // touches do not close it; the two button handlers dismiss it instead.
        setCancelable(false);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        // When shown with the tag "notification_tag", the default title and description are
        // replaced with the pre-permission strings; any other tag keeps the layout's text.
        if (kotlin.jvm.internal.Intrinsics.areEqual(getTag(), "notification_tag")) {
            com.garvolor.mersal.databinding.FragmentDontAskAgainBinding viewBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
            ((TextView) viewBinding.rationaleTitle).setText(com.garvolor.mersal.R.string.alert_pre_permission_title);
            com.garvolor.mersal.databinding.FragmentDontAskAgainBinding viewBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding2);
            ((TextView) viewBinding2.rationaleText).setText(com.garvolor.mersal.R.string.alert_pre_permission_desc2);
        }
        com.garvolor.mersal.databinding.FragmentDontAskAgainBinding viewBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding3);
        ((MaterialButton) viewBinding3.settingsButton).setOnClickListener(new app.async.CameraResultClickListener(this, 0));
        com.garvolor.mersal.databinding.FragmentDontAskAgainBinding viewBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding4);
        ((MaterialButton) viewBinding4.noButton).setOnClickListener(new app.async.CameraResultClickListener(this, 1));
    }
}

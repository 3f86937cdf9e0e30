/*
 * Click handler for the two buttons of the permission rationale dialog. Mode 0 reports true and
 * any other mode reports false under the "camera_result_key" request key, then closes the dialog.
 * A listener registered on the fragment manager for that key receives a bundle whose single entry,
 * also named "camera_result_key", holds the boolean.
 */
package app.async;

import android.view.View;

public final class CameraResultClickListener implements View.OnClickListener {
    public final int mode;

    public final PermissionRationaleDialog dialog;

    public CameraResultClickListener(PermissionRationaleDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionRationaleDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    int i = PermissionRationaleDialog.REQUEST_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    Boolean result = Boolean.TRUE;
                    // The bundle key equals the request key, so the receiver reads the value with
                    // the same string it registered with.
                    pairs[0] = new kotlin.Pair("camera_result_key", result);
                    androidx.fragment.app.FragmentKt.setFragmentResult(dialog, "camera_result_key", androidx.core.os.BundleKt.bundleOf(pairs));
                    // The result is posted before the dialog is dismissed, so the answer is
                    // recorded even though the dialog closes right after.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    int i = PermissionRationaleDialog.REQUEST_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    Boolean result = Boolean.FALSE;
                    pairs[0] = new kotlin.Pair("camera_result_key", result);
                    androidx.fragment.app.FragmentKt.setFragmentResult(dialog, "camera_result_key", androidx.core.os.BundleKt.bundleOf(pairs));
                    dialog.dismiss();
                    return;
                }
        }
    }
}

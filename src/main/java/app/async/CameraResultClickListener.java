package app.async;

import android.view.View;

/**
 * Button listener for PermissionRationaleDialog. Mode 0 reports true under "camera_result_key".
 * Any other mode reports false. In both cases the dialog is then dismissed.
 */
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
                    checks.Checks.checkParameter(dialog, "this$0");
                    core.Pair[] pairs = new core.Pair[1];
                    Boolean result = Boolean.TRUE;
                    pairs[0] = new core.Pair("camera_result_key", result);
                    // The result is sent before dismiss(). The two branches differ only in the
                    // Boolean they send.
                    support.FragmentResults.send(viewutils.ViewUtils.bundleOf(pairs), dialog);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    int i = PermissionRationaleDialog.REQUEST_CODE;
                    checks.Checks.checkParameter(dialog, "this$0");
                    core.Pair[] pairs = new core.Pair[1];
                    Boolean result = Boolean.FALSE;
                    pairs[0] = new core.Pair("camera_result_key", result);
                    support.FragmentResults.send(viewutils.ViewUtils.bundleOf(pairs), dialog);
                    dialog.dismiss();
                    return;
                }
        }
    }
}

/*
 * Click handler for a drawing fragment's buttons, chosen by action. Actions 0 and 1 render the
 * fragment's text view into a bitmap and hand it to one of two view models, and any other value
 * triggers the fragment's back handling. Before rendering, both capture actions request the legacy
 * write-storage permission when it is missing on devices below API 29; on API 29 and above they
 * render without that check. The rendered bitmap is the only data passed on, through the view
 * model's bitmapData.
 */
package app.async;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.garvolor.mersal.frg.DrawFragment;

public final class DrawFragmentClickListener implements View.OnClickListener {
    public final int action;

    public final DrawFragment fragment;

    public DrawFragmentClickListener(DrawFragment drawFragment, int i) {
        this.action = i;
        this.fragment = drawFragment;
    }

    @Override
    public final void onClick(View view) {
        DrawFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int i = DrawFragment.CLASS_INIT;
                    checks.Checks.checkParameter(fragment, "this$0");
                    // Without permission on an older device, the tap only launches the request and
                    // nothing is rendered, so the user has to tap again after granting.
                    if (!fragment.hasStoragePermission() && Build.VERSION.SDK_INT < 29) {
                        fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        // Action 0 stores the bitmap in the bitmap view model, which the fragment
                        // obtains lazily through getValue.
                        viewmodels.BitmapViewModel value = (viewmodels.BitmapViewModel) fragment.bitmapViewModel.getValue();
                        fragmentbindings.DrawBinding binding = fragment.binding;
                        checks.Checks.checkNotNull(binding);
                        TextView textView = binding.textView;
                        checks.Checks.checkExpression(textView, "textView");
                        Context context = fragment.requireContext();
                        try {
                            Bitmap bitmap = com.garvolor.mersal.data.BitmapUtils.createBitmapFromView(textView, 0, 0, context);
                            checks.Checks.checkExpression(bitmap, "createBitmapFromView(...)");
                            value.bitmapData.setValue(bitmap);
                        } catch (Exception | OutOfMemoryError e) {
                            System.gc();
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 1:
                {
                    int i = DrawFragment.CLASS_INIT;
                    checks.Checks.checkParameter(fragment, "this$0");
                    if (!fragment.hasStoragePermission() && Build.VERSION.SDK_INT < 29) {
                        fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        // Action 1 follows the same steps as action 0 but posts the bitmap to the
                        // export view model instead.
                        viewmodels.ExportViewModel value = (viewmodels.ExportViewModel) fragment.exportViewModel.getValue();
                        fragmentbindings.DrawBinding binding = fragment.binding;
                        checks.Checks.checkNotNull(binding);
                        TextView textView = binding.textView;
                        checks.Checks.checkExpression(textView, "textView");
                        Context context = fragment.requireContext();
                        try {
                            Bitmap bitmap = com.garvolor.mersal.data.BitmapUtils.createBitmapFromView(textView, 0, 0, context);
                            checks.Checks.checkExpression(bitmap, "createBitmapFromView(...)");
                            value.bitmapData.setValue(bitmap);
                        } catch (Exception | OutOfMemoryError e) {
                            System.gc();
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            default:
                {
                    int i = DrawFragment.CLASS_INIT;
                    checks.Checks.checkParameter(fragment, "this$0");
                    // Any action other than 0 or 1, including negative values, goes to the
                    // fragment's back handling.
                    fragment.handleBackPress();
                    return;
                }
        }
    }
}

/*
 * Function object whose behaviour is picked by variant: 0 saves a drawn bitmap and then shows an
 * ad, and 1 shares the bitmap through a send chooser. Variant 2 applies a DrawStyle to the preview
 * text and refreshes the undo and redo menu items, and any other value runs the fragment's back
 * handling. invoke is the single entry point; variants 0 and 1 pass through handleBitmap, which
 * splits again on variant, and every path returns Unit.
 */
package app.async;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.activity.OnBackPressedCallback;
import app.ads.AdHelper;
import app.binding.DrawBinding;
import app.fragment.FragmentActivity;
import app.functions.Function1;
import app.internal.Lambda;
import app.lang.Unit;
import app.runtime.Checks;

import com.garvolor.mersal.R;
import com.garvolor.mersal.data.DrawStyle;
import com.garvolor.mersal.frg.BaseFragment;
import com.garvolor.mersal.frg.DrawFragment;

import java.io.File;
import java.util.UUID;

public final class DrawBitmapHandler extends Lambda implements Function1 {
    public final DrawFragment fragment;
    public final int variant;

    public DrawBitmapHandler(DrawFragment drawFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = drawFragment;
    }

    /**
     * Variant 0 takes the save branch; any other variant reaching here, in practice 1, takes the
     * share branch.
     */
    public final void handleBitmap(Bitmap bitmap) {
        int variant = this.variant;
        DrawFragment drawFragment = this.fragment;
        switch (variant) {
            case 0:
                Checks.checkNotNull(bitmap);
                // A null file from saveBitmapToFile ends the call quietly, with no toast and no
                // ad.
                File savedFile = DrawFragment.saveBitmapToFile(drawFragment, bitmap);
                if (savedFile != null) {
                    Uri.fromFile(savedFile);
                    try {
                        Context context = drawFragment.requireContext();
                        // Each save gets a fresh random UUID string as the third argument to
                        // saveImage.
                        String uuid = UUID.randomUUID().toString();
                        Checks.checkNotNullExpressionValue(uuid, "toString(...)");
                        DrawFragment.saveImage(context, savedFile, uuid);
                        FragmentActivity activity = drawFragment.getActivity();
                        // Without an attached activity the image is still saved, but no ad is
                        // shown.
                        if (activity != null) {
                            AdHelper.showAd(activity, new ObserverFactory(drawFragment, 3));
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        BaseFragment.showToast(drawFragment, R.string.toast_failed);
                        return;
                    }
                }
                return;
            default:
                Checks.checkNotNull(bitmap);
                File shareFile = DrawFragment.saveBitmapToFile(drawFragment, bitmap);
                Uri uri = null;
                if (shareFile != null) {
                    try {
                        uri = FileProvider.c(drawFragment.requireContext(), shareFile);
                    } catch (IllegalArgumentException e) {
                        shareFile.toString();
                        e.printStackTrace();
                    }
                }
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                    // read the content URI.
                    intent.addFlags(1);
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    drawFragment.startActivity(Intent.createChooser(intent, drawFragment.getString(R.string.btn_share)));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 share this call; handleBitmap tells them apart.
        switch (this.variant) {
            case 0:
                handleBitmap((Bitmap) obj);
                break;
            case 1:
                handleBitmap((Bitmap) obj);
                break;
            case 2:
                DrawStyle drawStyle = (DrawStyle) obj;
                DrawFragment drawFragment = this.fragment;
                DrawBinding binding = drawFragment.binding;
                Checks.checkNotNull(binding);
                int alignment = drawStyle.getAlignment();
                TextView textView = binding.textPreview;
                textView.setTextAlignment(alignment);
                textView.setText(drawStyle.getText());
                textView.setTypeface(drawStyle.getTextFont());
                textView.setTextColor(drawStyle.getTextColor());
                textView.setBackgroundColor(drawStyle.getBackgroundColor());
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the style's size is read as scaled
                // pixels.
                textView.setTextSize(2, drawStyle.getTextSize());
                // The applied style is kept on the fragment as its current style.
                drawFragment.currentStyle = drawStyle;
                DrawBinding binding2 = drawFragment.binding;
                Checks.checkNotNull(binding2);
                // Each menu item is enabled only while its list in the drawing view has entries;
                // for example, an empty undo list leaves Undo disabled after the style change.
                binding2.toolbar.getMenu().findItem(R.id.action_redo).setEnabled(!drawFragment.getDrawingView().redoList.isEmpty());
                DrawBinding binding3 = drawFragment.binding;
                Checks.checkNotNull(binding3);
                binding3.toolbar.getMenu().findItem(R.id.action_undo).setEnabled(!drawFragment.getDrawingView().undoList.isEmpty());
                break;
            default:
                // Variants 3 and up expect an OnBackPressedCallback as the argument and use it for
                // nothing beyond this null check.
                Checks.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                int classInit = DrawFragment.CLASS_INIT;
                this.fragment.handleBack();
                break;
        }
        return Unit.INSTANCE;
    }
}

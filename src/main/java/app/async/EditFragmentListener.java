/*
 * Serves the edit screen both as the receiver of the image picker's result and as the click
 * handler for the format toolbar's menu. A picked image replaces whatever the image view showed,
 * is remembered as the fragment's imageUri, and is loaded with Glide into a container that is then
 * made visible. Menu clicks first hide the soft keyboard, then either launch the picker or forward
 * to the text format button.
 */
package app.async;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.EditFragment;

import com.garvolor.mersal.databinding.EditBinding;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;

public final class EditFragmentListener implements ActivityResultCallback<Uri>, OnMenuItemClickListener {
    public final EditFragment fragment;

    public EditFragmentListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        int i = EditFragment.CLASS_INIT;
        EditFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null uri, as when the picker is closed without a choice, leaves the current image and
        // imageUri untouched.
        if (uri != null) {
            RequestManager requestManager = Glide.with(fragment);
            EditBinding editBinding = fragment.binding;
            Intrinsics.checkNotNull(editBinding);
            // The earlier load is cleared first, so a pending or finished request for the old
            // image does not overwrite the new one.
            requestManager.clear(editBinding.imageView);
            // Set before loading, so share actions that read imageUri see the new image even while
            // Glide is still loading it.
            fragment.imageUri = uri;
            RequestManager manager = Glide.with(fragment);
            manager.getClass();
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = manager.load(uri);
            EditBinding editBinding2 = fragment.binding;
            Intrinsics.checkNotNull(editBinding2);
            requestBuilder.into(editBinding2.imageView);
            EditBinding editBinding3 = fragment.binding;
            Intrinsics.checkNotNull(editBinding3);
            editBinding3.imageContainer.setVisibility(0);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = EditFragment.CLASS_INIT;
        EditFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(item);
        EditBinding editBinding = fragment.binding;
        Intrinsics.checkNotNull(editBinding);
        editBinding.formatToolbar.getMenu();
        int itemId = item.getItemId();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            EditBinding editBinding1 = fragment.binding;
            Intrinsics.checkNotNull(editBinding1);
            inputMethodManager.hideSoftInputFromWindow(editBinding1.msgEditor.getWindowToken(), 0);
        }
        if (itemId == R.id.action_add_image) {
            // Asks the picker for any image MIME type.
            fragment.pickImageLauncher.launch("image/*");
        } else if (itemId == R.id.action_format) {
            EditBinding editBinding2 = fragment.binding;
            Intrinsics.checkNotNull(editBinding2);
            editBinding2.textFormatButton.performClick();
        }
        // Every item is reported as handled, including ids that match neither branch.
        return true;
    }
}

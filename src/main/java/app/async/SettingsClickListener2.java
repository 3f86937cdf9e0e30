/*
 * Click handler for the posts settings screen, with kind choosing the action. Kind 0 navigates
 * from the settings fragment to the new post screen through the fragment's NavController. Any
 * other kind saves the name editor's text as the display name through RemoteConfig, shows a
 * confirmation toast and hides the end icon of the display name input layout. It does nothing when
 * the fragment has no Context.
 */
package app.async;

import android.content.Context;
import android.view.View;

import com.garvolor.mersal.databinding.PostsSettingsBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.PostsSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import config.RemoteConfig;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int kind;
    public final PostsSettingsFragment fragment;

    public SettingsClickListener2(PostsSettingsFragment postsSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = postsSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PostsSettingsFragment postsSettingsFragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultIndex = PostsSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(postsSettingsFragment, "this$0");
                // ActionOnlyNavDirections carries only the action id, so the new post screen gets
                // no arguments from this click.
                NavHostFragment.findNavController(postsSettingsFragment).navigate(new ActionOnlyNavDirections(R.id.action_postsSettingsFragment2_to_newPostFragment));
                return;
            default:
                int defaultIndex2 = PostsSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(postsSettingsFragment, "this$0");
                Context context = postsSettingsFragment.getContext();
                // getContext() is null while the fragment is not attached, and then the click is
                // ignored and nothing is saved.
                if (context != null) {
                    PostsSettingsBinding binding = postsSettingsFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // String.valueOf turns a null editor text into the text "null", and that text
                    // is what gets saved in that case.
                    RemoteConfig.saveDisplayName(context, String.valueOf(((TextInputEditText) binding.nameEditor).getText()));
                    RemoteConfig.showToast(context, R.string.display_name_saved, 0);
                    PostsSettingsBinding binding2 = postsSettingsFragment.binding;
                    // The binding is read and checked again after saving, so a binding that became
                    // null in between throws instead of being used.
                    Intrinsics.checkNotNull(binding2);
                    ((TextInputLayout) binding2.displayNameInputLayout).setEndIconVisible(false);
                    return;
                }
                return;
        }
    }
}

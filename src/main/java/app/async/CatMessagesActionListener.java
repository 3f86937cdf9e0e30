/*
 * Runs one of three actions on a CatMessagesFragment, chosen by the integer given at construction:
 * 0 zooms out, 1 zooms in, and any other value shows a guide overlay pointing at the font-size
 * control. One class serves several controls, so each control gets its own instance with its own
 * code.
 */
package app.async;

import android.content.Context;
import android.view.View;

import com.garvolor.mersal.R;
import com.garvolor.mersal.frg.CatMessagesFragment;
import app.actions.ActionListener;
import app.callbacks.CallbackTask;
import app.guide.GuideView;
import app.runtime.Checks;
import app.ui.CatMessagesBinding;

public final class CatMessagesActionListener implements ActionListener {
    /**
     * Fixed at construction; any value other than 0 or 1, negative ones included, takes the help
     * branch.
     */
    public final int which;
    public final CatMessagesFragment fragment;

    public CatMessagesActionListener(CatMessagesFragment catMessagesFragment, int i) {
        this.which = i;
        this.fragment = catMessagesFragment;
    }

    @Override // app.actions.ActionListener
    public final void onAction() {
        int i = this.which;
        CatMessagesFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                int i2 = CatMessagesFragment.ZOOM_OUT;
                Checks.checkParameter(this$0, "this$0");
                this$0.ZoomOut();
                return;
            case 1:
                int i3 = CatMessagesFragment.ZOOM_OUT;
                Checks.checkParameter(this$0, "this$0");
                this$0.ZoomIn();
                return;
            default:
                int i4 = CatMessagesFragment.ZOOM_OUT;
                Checks.checkParameter(this$0, "this$0");
                // Any exception while building or showing the guide is swallowed, so an unattached
                // fragment (requireContext throws) or a null binding just leaves no guide on
                // screen.
                try {
                    Context context = this$0.requireContext();
                    String title = this$0.getString(R.string.help_title_font_size);
                    String text = this$0.getString(R.string.help_text_font_size);
                    CatMessagesBinding catMessagesBinding = this$0.binding;
                    Checks.checkNotNull(catMessagesBinding);
                    // The target is looked up under the bound root view; if that id is not found,
                    // findViewById returns null and the guide is built with a null target.
                    View target = catMessagesBinding.root.findViewById(R.id.messages_font_size);
                    CallbackTask callback = new CallbackTask(12);
                    GuideView guideView = new GuideView(context, target);
                    guideView.gravityType = 1;
                    guideView.dismissType = 2;
                    guideView.pointerType = 1;
                    float density = context.getResources().getDisplayMetrics().density;
                    guideView.setTitle(title);
                    if (text != null) {
                        guideView.setContentText(text);
                    }
                    guideView.guideListener = callback;
                    // Keeps a reference to the shown overlay on the fragment, replacing any
                    // earlier one.
                    this$0.guideView = guideView;
                    guideView.show();
                } catch (Exception unused) {
                }
                return;
        }
    }
}

/*
 * Mirrors a compound button's checked state onto the accept_btn button found under the stored
 * view, so that button is enabled only while the box is checked.
 */
package app.tasks;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;
import com.garvolor.mersal.R;

import kotlin.jvm.internal.Intrinsics;
import com.garvolor.mersal.frg.PostsFragment;
import com.garvolor.mersal.activities.CatsFragment;

public final class AcceptButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View view;

    public AcceptButtonToggleListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    /**
     * Both kinds run the same steps; kind only picks which branch runs. If the view holds no
     * accept_btn, findViewById returns null and setEnabled throws a NullPointerException.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                int i = CatsFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((MaterialButton) this.view.findViewById(R.id.accept_btn)).setEnabled(isChecked);
                break;
            default:
                int i2 = PostsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((MaterialButton) this.view.findViewById(R.id.accept_btn)).setEnabled(isChecked);
                break;
        }
    }
}

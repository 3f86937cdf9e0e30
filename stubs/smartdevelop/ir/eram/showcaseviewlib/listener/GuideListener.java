// Stand-in for the showcase-view library (com.github.mreram:showcaseview, not on Maven Central):
// told when a guide is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}

// Stand-in for the showcase-view library (com.github.mreram:showcaseview, not on Maven Central):
// where the message box goes (only the placement the app uses: below the target, or above it when
// there is no room below).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto
}

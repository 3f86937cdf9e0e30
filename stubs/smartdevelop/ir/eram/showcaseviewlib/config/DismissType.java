// Stand-in for the showcase-view library (com.github.mreram:showcaseview, not on Maven Central): how
// a guide is dismissed (only the way the app uses: a touch anywhere).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}

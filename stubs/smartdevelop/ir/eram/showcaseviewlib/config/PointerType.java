// Stand-in for the showcase-view library (com.github.mreram:showcaseview, not on Maven Central): the
// pointer from the target to the message box (only the one the app uses: a line ending in a circle).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    circle
}

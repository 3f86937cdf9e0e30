package util;

/** String step shared by the navigation-argument classes' toString. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends [s] and then [end] to [sb] and returns the whole text. */
    public static String appendAndClose(StringBuilder sb, String s, char end) {
        sb.append(s);
        sb.append(end);
        // Returns the builder's whole text, not just the appended part: "A(x" plus "1" and ')'
        // gives "A(x1)".
        return sb.toString();
    }
}

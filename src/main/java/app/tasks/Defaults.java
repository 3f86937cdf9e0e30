/*
 * Holds one shared ShareUtils instance built from the values 16 and 0.
 */
package app.tasks;

import app.share.ShareUtils;

// ─── الثوابت الافتراضية ───────────────────────────────────────────────────────
public abstract class Defaults {
    public static final ShareUtils DEFAULT_SPACING = new ShareUtils(16, 0);
}

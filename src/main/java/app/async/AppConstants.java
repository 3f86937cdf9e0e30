/*
 * Holds one shared ShareUtils instance, built once when the class loads.
 */
package app.async;

import app.share.ShareUtils;

public abstract class AppConstants {

    public static final ShareUtils defaults = new ShareUtils(20, 0);
}

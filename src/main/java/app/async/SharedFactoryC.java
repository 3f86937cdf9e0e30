/*
 * Holds one ShareUtils(26, 0), created once when the class loads.
 */
package app.async;

import app.share.ShareUtils;

public abstract class SharedFactoryC {
    public static final ShareUtils factory = new ShareUtils(26, 0);
}

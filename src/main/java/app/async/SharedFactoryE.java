/*
 * Holds one ShareUtils(25, 0), created once when the class loads.
 */
package app.async;

import app.share.ShareUtils;

public abstract class SharedFactoryE {
    public static final ShareUtils factory = new ShareUtils(25, 0);
}

/*
 * Holds one StatusAdapter(19, 0), created once when the class loads.
 */
package app.async;

import app.fetch.StatusAdapter;

public abstract class SharedFactoryG {
    public static final StatusAdapter factory = new StatusAdapter(19, 0);
}

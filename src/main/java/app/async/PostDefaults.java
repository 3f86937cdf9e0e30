/*
 * Holds one shared StatusAdapter built with the arguments 26 and 0.
 */
package app.async;

import app.fetch.StatusAdapter;

public abstract class PostDefaults {

    public static final StatusAdapter config = new StatusAdapter(26, 0);
}

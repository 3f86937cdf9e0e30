/*
 * Holds one shared AppFactory built with the arguments 24 and 0.
 */
package app.async;

import app.data.repo.AppFactory;

public abstract class MessageDefaults {

    public static final AppFactory config = new AppFactory(24, 0);

}

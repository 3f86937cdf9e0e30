package app.async;

import app.data.repo.AppFactory;

public abstract class LayoutConstants {

    /**
     * One shared instance, built once when the class first loads.
     */
    public static final AppFactory defaults = new AppFactory(26, 0);
}

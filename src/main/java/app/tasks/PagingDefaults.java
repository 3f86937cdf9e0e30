/*
 * Holds one shared AppFactory, built with 17 and 0 when the class loads.
 */
package app.tasks;

public abstract class PagingDefaults {
    public static final app.data.repo.AppFactory defaultConfig = new app.data.repo.AppFactory(17, 0);
}

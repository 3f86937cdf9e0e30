package app.tasks;

public abstract class PagingDefaults {
    /**
     * Built once at class load. Every reader shares this same instance.
     */
    public static final app.data.repo.SharedFactory defaultConfig = new app.data.repo.SharedFactory(17, 0);
}

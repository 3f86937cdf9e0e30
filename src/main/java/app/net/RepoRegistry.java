package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of all created repositories, which we try to restrict to one per scope (using a nested
 * HashMap, storing RepoScope -> serverUrl -> LocalRepo)
 */
public final class RepoRegistry {
    public static final RepoRegistry shared = new RepoRegistry();

    public final HashMap repos = new HashMap();

    /**
     * @throws IllegalStateException When there is an existing local repo for the same scope and
     *                               server.
     */
    public static LocalRepo createLocalRepo(RepoScope scope, ServerUrl serverUrl) {
        RepoRegistry registry = shared;
        // Runs outside the lock and before the duplicate check, so it happens even when the call
        // then throws.
        scope.prepare();
        String url = "https://" + serverUrl.host + "/" + serverUrl.path;

        // Check and insert share this lock, so two callers for the same key cannot both get a
        // repo.
        synchronized (registry.repos) {
            if (!registry.repos.containsKey(scope)) {
                HashMap repoMap = new HashMap();
                registry.repos.put(scope, repoMap);
            }

            Map repoMap = (Map) registry.repos.get(scope);
            if (repoMap.containsKey(url)) {
                throw new IllegalStateException("createLocalRepo() called for existing repo.");
            }
            LocalRepo repo = new LocalRepo(scope, serverUrl);
            repoMap.put(url, repo);
            return repo;
        }
    }
}

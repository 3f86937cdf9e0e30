package app.async;

import android.content.Context;

import com.garvolor.mersal.db.PostsAppDatabase;
import com.garvolor.mersal.db.StatusAppDatabase;
import com.garvolor.mersal.frg.PostsFragment;

/**
 * Supplies a database for PostsFragment on demand. Mode 0 delegates to StatusAppDatabase's
 * companion. Any other mode returns the shared "posts-db" PostsAppDatabase.
 */
public final class AppDatabaseProvider extends lambdas.Lambda implements functions.Function0 {
    public final int mode;

    public final PostsFragment fragment;

    public AppDatabaseProvider(PostsFragment postsFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = postsFragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return StatusAppDatabase.Companion.getInstance(fragment.requireContext());
            default:
                {
                    database.DatabaseCompanion companion = PostsAppDatabase.Companion;
                    Context context = fragment.requireContext();
                    PostsAppDatabase instance = PostsAppDatabase.instance;
                    if (instance == null) {
                        // The database is built while holding the companion's lock. The result is
                        // cached in PostsAppDatabase.instance, so later calls return it directly.
                        synchronized (companion) {
                            persistence.DatabaseBuilder builder = com.bumptech.glide.c_2.s(context, PostsAppDatabase.class, "posts-db");
                            // Migrations are not required, and a downgrade may rebuild the
                            // database destructively. Stored posts can therefore be lost on a
                            // version change.
                            builder.requireMigration = false;
                            builder.allowDestructiveMigrationOnDowngrade = true;
                            instance = (PostsAppDatabase) builder.build();
                            PostsAppDatabase.instance = instance;
                        }
                    }
                    return instance;
                }
        }
    }
}

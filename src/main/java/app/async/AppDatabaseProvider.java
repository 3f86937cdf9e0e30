/*
 * Lazily supplies a database for a posts fragment. Mode 0 returns the status database from its
 * companion factory, and any other mode returns a single shared posts database built on first use.
 * The fragment's context is read at call time, so invoke must run while the fragment is attached,
 * because requireContext throws otherwise.
 */
package app.async;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garvolor.mersal.db.PostsAppDatabase;
import com.garvolor.mersal.db.StatusAppDatabase;
import com.garvolor.mersal.frg.PostsFragment;

public final class AppDatabaseProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
                return StatusAppDatabase.Companion.getDatabase(fragment.requireContext());
            default:
                {
                    // The companion object serves as the lock, and the built instance is cached in
                    // a static field so later calls skip the build.
                    Object companion = PostsAppDatabase.Companion;
                    Context context = fragment.requireContext();
                    PostsAppDatabase instance = PostsAppDatabase.instance;
                    if (instance == null) {
                        synchronized (companion) {
                            RoomDatabase.Builder builder = Room.databaseBuilder(context, PostsAppDatabase.class, "posts-db");
                            // With destructive fallback, a schema version change in either
                            // direction that has no migration makes Room drop and recreate the
                            // tables, and stored posts are lost.
                            builder.fallbackToDestructiveMigration();
                            builder.fallbackToDestructiveMigrationOnDowngrade();
                            instance = (PostsAppDatabase) builder.build();
                            PostsAppDatabase.instance = instance;
                        }
                    }
                    return instance;
                }
        }
    }
}

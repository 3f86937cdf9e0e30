package app.async;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.garvolor.mersal.data.MessageListAdapter;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsSettingsFragment;
import app.auth.AuthUser;
import app.authdata.UserRecord;
import app.binding.SettingsBinding;
import app.database.DbError;
import app.database.DbReference;
import app.database.Snapshot;
import app.database.ValueListener;
import app.mapping.ClassMapper;
import app.runtime.Checks;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listener for one post of the settings list. Each instance adds at most one post, and the list is
 * shown when the count reaches expectedCount.
 */
public final class PostsSettingsListener implements ValueListener {
    public final PostsSettingsFragment fragment;
    public final int expectedCount;
    public final DbReference reference;

    /**
     * The string argument is not stored.
     */
    public PostsSettingsListener(PostsSettingsFragment postsSettingsFragment, int i, DbReference dbReference, String str) {
        this.fragment = postsSettingsFragment;
        this.expectedCount = i;
        this.reference = dbReference;
    }

    @Override // app.database.ValueListener
    public final void onCancelled(DbError databaseError) {
        Checks.checkParameter(databaseError, "databaseError");
    }

    @Override // app.database.ValueListener
    public final void onDataChange(Snapshot dataSnapshot) {
        Checks.checkParameter(dataSnapshot, "dataSnapshot");
        PostsSettingsFragment postsSettingsFragment = this.fragment;
        // After detach the result is ignored, and the listener stays attached.
        if (!postsSettingsFragment.detached) {
            Object value = ClassMapper.convert(dataSnapshot.nodes.node.getValue(), UserPost.class);
            // A null value adds nothing, so the count can never reach expectedCount; the list then
            // stays hidden and this listener stays attached.
            if (value != null) {
                UserPost userPost = (UserPost) value;
                AuthUser user = FirebaseAuth.getInstance().f;
                // The post counts as the user's own when the signed-in email matches the post's;
                // with no user the left side is null.
                userPost.setMine(Checks.areEqual(user == null ? null : ((UserRecord) user).profile.email, userPost.getEmail()));
                postsSettingsFragment.items.add(userPost);
                // Show the list once every expected post has arrived
                if (postsSettingsFragment.items.size() == this.expectedCount) {
                    ArrayList comments = new ArrayList();
                    ArrayList<UserPost> uposts = postsSettingsFragment.items;
                    Checks.checkParameter(uposts, "<this>");
                    // Reverses the fragment's own list in place before the copy is made.
                    Collections.reverse(uposts);
                    comments.addAll(postsSettingsFragment.items);
                    MessageListAdapter messageListAdapter = postsSettingsFragment.adapter;
                    // Any failure while showing the list is swallowed; the listener is still
                    // removed below.
                    try {
                        messageListAdapter.getItems().addAll(comments);
                        SettingsBinding settingsBinding = postsSettingsFragment.binding;
                        Checks.checkNotNull(settingsBinding);
                        ((ProgressBar) settingsBinding.mediaView).setVisibility(4);
                        SettingsBinding settingsBinding2 = postsSettingsFragment.binding;
                        Checks.checkNotNull(settingsBinding2);
                        ((RecyclerView) settingsBinding2.listView).setAdapter(messageListAdapter);
                        SettingsBinding settingsBinding3 = postsSettingsFragment.binding;
                        Checks.checkNotNull(settingsBinding3);
                        ((LinearLayout) settingsBinding3.contentView).setVisibility(0);
                    } catch (Exception unused) {
                    }
                }
                // Removed after every accepted value, so a later change to this post cannot add it
                // twice.
                this.reference.removeListener(this);
            }
            return;
        }
    }
}

/*
 * Receives one post from the realtime database and appends it to the fragment's shared items list,
 * marking whether it belongs to the signed-in user. Every instance on the same fragment adds to
 * that list, so when its size reaches the expected total, the listener that delivered the last
 * post reverses the list, appends it to the adapter and swaps the progress bar for the posts
 * layout. A listener detaches from its reference after its first non-null value.
 */
package app.async;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.garvolor.mersal.data.MessageListAdapter;
import com.garvolor.mersal.data.UserPost;
import com.garvolor.mersal.frg.PostsSettingsFragment;
import com.google.firebase.auth.FirebaseUser;
import com.garvolor.mersal.databinding.PostsSettingsBinding;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class PostsSettingsListener implements ValueEventListener {
    public final PostsSettingsFragment fragment;
    /**
     * Total number of posts to wait for; the list is shown only when items.size() equals this
     * exactly, so if fewer ever arrive the screen keeps its progress bar.
     */
    public final int expectedCount;
    public final DatabaseReference reference;

    public PostsSettingsListener(PostsSettingsFragment postsSettingsFragment, int i, DatabaseReference dbReference, String str) {
        this.fragment = postsSettingsFragment;
        this.expectedCount = i;
        this.reference = dbReference;
    }

    @Override // app.database.ValueListener
    public final void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    @Override // app.database.ValueListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        PostsSettingsFragment postsSettingsFragment = this.fragment;
        // A detached fragment ignores the data without removing the listener, so later changes are
        // still delivered.
        if (!postsSettingsFragment.isDetached()) {
            Object value = dataSnapshot.getValue(UserPost.class);
            // A null value, meaning no data at the path, also leaves the listener attached.
            if (value != null) {
                UserPost userPost = (UserPost) value;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // The post counts as the user's own when the signed-in uid matches the post's
                // email field (posts keep the uid there); with no user the left side is null.
                userPost.setMine(Intrinsics.areEqual(user == null ? null : user.getUid(), userPost.getEmail()));
                postsSettingsFragment.items.add(userPost);
                // Show the list once every expected post has arrived
                if (postsSettingsFragment.items.size() == this.expectedCount) {
                    ArrayList comments = new ArrayList();
                    ArrayList<UserPost> uposts = postsSettingsFragment.items;
                    Intrinsics.checkNotNullParameter(uposts, "<this>");
                    // Reversed in place, so the fragment's own items list ends up reversed too;
                    // for example arrival order A, B, C is shown as C, B, A.
                    Collections.reverse(uposts);
                    comments.addAll(postsSettingsFragment.items);
                    MessageListAdapter messageListAdapter = postsSettingsFragment.adapter;
                    // Binding or adapter failures are swallowed, and the listener still detaches
                    // below.
                    try {
                        messageListAdapter.getItems().addAll(comments);
                        PostsSettingsBinding settingsBinding = postsSettingsFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding);
                        ((ProgressBar) settingsBinding.progressBar).setVisibility(4);
                        PostsSettingsBinding settingsBinding2 = postsSettingsFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding2);
                        ((RecyclerView) settingsBinding2.recyclerview).setAdapter(messageListAdapter);
                        PostsSettingsBinding settingsBinding3 = postsSettingsFragment.binding;
                        Intrinsics.checkNotNull(settingsBinding3);
                        ((LinearLayout) settingsBinding3.postsLayout).setVisibility(0);
                    } catch (Exception unused) {
                    }
                }
                this.reference.removeEventListener(this);
            }
            return;
        }
    }
}

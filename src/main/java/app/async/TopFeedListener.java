/*
 * Turns one snapshot of the top-feed query into list rows. Each child is read as a PostModel and
 * converted to a StatusMessageDetail, the collected list is reversed and appended to the
 * fragment's adapter, and the progress bar is hidden. TopFeedLoadCoroutine registers this
 * listener, and it removes itself from the query once the list is filled or when the view is
 * already gone.
 */
package app.async;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.data.MessageListAdapter;
import com.garvolor.mersal.data.PostModel;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.frg.TopFragment;
import com.garvolor.mersal.databinding.FragmentTopBinding;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class TopFeedListener implements ValueEventListener {
    public final TopFragment fragment;
    /**
     * Accumulator shared across snapshots: rows from every snapshot handled are appended to it,
     * and it is reversed in place each time.
     */
    public final ArrayList details;
    public final Query query;

    public TopFeedListener(TopFragment topFragment, ArrayList arrayList, Query dbQuery) {
        this.fragment = topFragment;
        this.details = arrayList;
        this.query = dbQuery;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "databaseError");
    }

    @Override
    public final void onDataChange(DataSnapshot allDataSnapshot) {
        Intrinsics.checkNotNullParameter(allDataSnapshot, "allDataSnapshot");
        TopFragment topFragment = this.fragment;
        FragmentActivity activity = topFragment.getActivity();
        MessageListAdapter messageListAdapter = topFragment.getMessageAdapter();
        // With no activity, the listener stays registered and handles the next snapshot.
        if (activity == null) {
            return;
        }
        // A view destroyed before the result arrives drops it and detaches, so the next view loads
        // the feed again.
        if (topFragment.getBinding() == null) {
            this.query.removeEventListener(this);
            return;
        }
        Iterator it2 = allDataSnapshot.getChildren().iterator();
        while (it2.hasNext()) {
            PostModel postModel = ((DataSnapshot) it2.next()).getValue(PostModel.class);
            // Every child must map to a PostModel whose id, msg and cat_name are non-null; a
            // missing one throws here, ending this pass with the listener still attached.
            Intrinsics.checkNotNull(postModel);
            String str = postModel.id;
            Intrinsics.checkNotNullExpressionValue(str, "id");
            // The id must be a decimal integer: "42" becomes 42, while "abc" throws
            // NumberFormatException.
            int parseInt = Integer.parseInt(str);
            String str2 = postModel.msg;
            Intrinsics.checkNotNullExpressionValue(str2, "msg");
            String str3 = postModel.cat_name;
            Intrinsics.checkNotNullExpressionValue(str3, "cat_name");
            String str4 = postModel.cat_name;
            Intrinsics.checkNotNullExpressionValue(str4, "cat_name");
            String str5 = postModel.cat_name;
            Intrinsics.checkNotNullExpressionValue(str5, "cat_name");
            // cat_name fills three text slots, the three flags are false and the last two strings
            // are empty.
            this.details.add(new StatusMessageDetail(parseInt, str2, str3, str4, str5, false, false, false, "", ""));
        }
        ArrayList details = this.details;
        Intrinsics.checkNotNullParameter(details, "<this>");
        // The query returns children in ascending likesCount order, so reversing puts the most
        // liked first; for example counts 3, 9, 15 are shown as 15, 9, 3.
        Collections.reverse(details);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.details);
        // If anything here throws, the listener stays attached, and the next snapshot appends to
        // the same details list, which still holds this pass's rows.
        try {
            messageListAdapter.getItems().addAll(arrayList);
            FragmentTopBinding topBinding = topFragment.getBinding();
            Intrinsics.checkNotNull(topBinding);
            ((ProgressBar) topBinding.progressBar).setVisibility(4);
            FragmentTopBinding topBinding2 = topFragment.getBinding();
            Intrinsics.checkNotNull(topBinding2);
            ((RecyclerView) topBinding2.recyclerview).setAdapter(messageListAdapter);
            this.query.removeEventListener(this);
        } catch (Exception unused) {
        }
    }
}

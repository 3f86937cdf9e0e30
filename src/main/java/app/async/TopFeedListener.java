package app.async;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.mersal.data.MessageListAdapter;
import com.garvolor.mersal.data.PostModel;
import com.garvolor.mersal.data.StatusMessageDetail;
import com.garvolor.mersal.frg.TopFragment;
import app.common.TopBinding;
import app.database.DbError;
import app.database.DbQuery;
import app.database.Snapshot;
import app.database.ValueListener;
import app.fragments.FragmentHost;
import app.iteration.SnapshotChildren;
import app.mapping.ClassMapper;
import app.nodes.NodeList;
import app.runtime.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * One-shot listener that fills the top-feed list from a single query result and then detaches
 * itself.
 */
public final class TopFeedListener implements ValueListener {
    public final TopFragment fragment;
    public final ArrayList details;
    public final DbQuery query;

    public TopFeedListener(TopFragment topFragment, ArrayList arrayList, DbQuery dbQuery) {
        this.fragment = topFragment;
        this.details = arrayList;
        this.query = dbQuery;
    }

    /**
     * A cancelled query is ignored, so the progress bar stays visible and the list stays empty.
     */
    @Override // app.database.ValueListener
    public final void onCancelled(DbError error) {
        Checks.checkParameter(error, "databaseError");
    }

    /**
     * Each child is turned into a message row; the category name fills all three text slots.
     */
    @Override // app.database.ValueListener
    public final void onDataChange(Snapshot allDataSnapshot) {
        Checks.checkParameter(allDataSnapshot, "allDataSnapshot");
        NodeList children = allDataSnapshot.nodes;
        children.node.prepare();
        TopFragment topFragment = this.fragment;
        FragmentHost activity = topFragment.getActivity();
        MessageListAdapter messageListAdapter = topFragment.messageAdapter;
        // Without an activity the snapshot is dropped, and the listener stays attached.
        if (activity == null) {
            return;
        }
        Iterator it = children.iterator();
        Iterator it2 = new SnapshotChildren(allDataSnapshot, it).iterator();
        while (it2.hasNext()) {
            PostModel postModel = (PostModel) ClassMapper.convert(((Snapshot) it2.next()).nodes.node.getValue(), PostModel.class);
            Checks.checkNotNull(postModel);
            String str = postModel.id;
            Checks.checkValue(str, "id");
            // A non-numeric id throws here, outside the try, so the rest of this result is not
            // shown.
            int parseInt = Integer.parseInt(str);
            String str2 = postModel.msg;
            Checks.checkValue(str2, "msg");
            String str3 = postModel.cat_name;
            Checks.checkValue(str3, "cat_name");
            String str4 = postModel.cat_name;
            Checks.checkValue(str4, "cat_name");
            String str5 = postModel.cat_name;
            Checks.checkValue(str5, "cat_name");
            this.details.add(new StatusMessageDetail(parseInt, str2, str3, str4, str5, false, false, false, "", ""));
        }
        ArrayList details = this.details;
        Checks.checkParameter(details, "<this>");
        // Reverses the shared list in place; the copy below takes the reversed order.
        Collections.reverse(details);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.details);
        // Any failure from here on is swallowed, and removeListener is skipped when it happens.
        try {
            messageListAdapter.getItems().addAll(arrayList);
            TopBinding topBinding = topFragment.binding;
            Checks.checkNotNull(topBinding);
            ((ProgressBar) topBinding.progressBar).setVisibility(4);
            TopBinding topBinding2 = topFragment.binding;
            Checks.checkNotNull(topBinding2);
            ((RecyclerView) topBinding2.recyclerView).setAdapter(messageListAdapter);
            // Detaching after the first result keeps later changes from appending duplicate rows.
            this.query.removeListener(this);
        } catch (Exception unused) {
        }
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a query on the
// in-memory tree of FirebaseDatabase, with the orderings, range and limit the app uses.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each call returns a new query with one parameter changed, and FirebaseDatabase evaluates that
 * query against its tree on every listen and write.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    /** Child path the children are ordered by; null orders by priority (none here), then key. */
    final String orderByChild;
    final boolean orderByKey;
    final boolean hasEnd;
    final Object end;
    final int limitLast;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean orderByKey,
          boolean hasEnd, Object end, int limitLast) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.orderByKey = orderByKey;
        this.hasEnd = hasEnd;
        this.end = end;
        this.limitLast = limitLast;
    }

    /**
     * Unlike the SDK, which throws when an ordering is already set, this replaces any earlier
     * orderByChild or orderByKey.
     */
    public Query orderByChild(String path) {
        return new Query(database, this.path, path, false, hasEnd, end, limitLast);
    }

    public Query orderByKey() {
        return new Query(database, path, null, true, hasEnd, end, limitLast);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderByChild, orderByKey, true, value, limitLast);
    }

    /**
     * Unlike the SDK, which throws when the query already has a limit, a second call here replaces
     * the first limit.
     */
    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        return new Query(database, path, orderByChild, orderByKey, hasEnd, end, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    boolean isDefault() {
        return orderByChild == null && !orderByKey && !hasEnd && limitLast == 0;
    }

    boolean sameParams(Query other) {
        return Objects.equals(orderByChild, other.orderByChild) && orderByKey == other.orderByKey
                && hasEnd == other.hasEnd && Objects.equals(end, other.end) && limitLast == other.limitLast;
    }

    /** The value a child is ordered by (for the key ordering, the key itself). */
    private Object indexValue(Map.Entry<String, Object> child) {
        if (orderByKey) {
            return child.getKey();
        }
        return orderByChild == null ? null : Nodes.get(child.getValue(), Nodes.split(orderByChild));
    }

    List<Map.Entry<String, Object>> sortedChildren(Map<String, Object> node) {
        List<Map.Entry<String, Object>> children = new ArrayList<>(node.entrySet());
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                if (orderByKey) {
                    return Nodes.compareKeys(a.getKey(), b.getKey());
                }
                int order = Nodes.compareValues(indexValue(a), indexValue(b));
                return order != 0 ? order : Nodes.compareKeys(a.getKey(), b.getKey());
            }
        });
        return children;
    }

    boolean beforeEnd(Map.Entry<String, Object> child) {
        if (orderByKey) {
            return Nodes.compareKeys(child.getKey(), (String) end) <= 0;
        }
        return Nodes.compareValues(indexValue(child), end) <= 0;
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): an immutable copy
// of the data at a location (or of a query's result), read as the SDK reads it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    /** The query whose order the children follow. */
    private final Query order;

    DataSnapshot(DatabaseReference ref, Object node, Query order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    /** String, Long, Double, Boolean, Map or List (children keyed 0..n), or null. */
    public Object getValue() {
        return Nodes.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.deserialize(Nodes.toPlain(node), valueType);
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> child : order.sortedChildren((Map<String, Object>) node)) {
                DatabaseReference childRef = ref.child(child.getKey());
                children.add(new DataSnapshot(childRef, child.getValue(), childRef));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the tree's nodes
// (null, String, Long, Double, Boolean, or a Map of child key to node) and their ordering.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and rebuilds the plain-object tree that FirebaseDatabase holds: prune and
 * resolveServerValues prepare each written value before set places it, toMap builds the ordered
 * result of a ranged query, and compareKeys and compareValues give the order Query sorts and cuts
 * by.
 */
final class Nodes {
    private Nodes() {
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The tree with value at path; the maps on the way are copied, the old tree stays as it was. */
    static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<String, Object>();
        String key = path.get(index);
        Object child = set(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Empty maps hold no data: they become null, as in the database. */
    static Object prune(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            Object value = prune(child.getValue());
            if (value != null) {
                map.put(child.getKey(), value);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** Replaces each ServerValue.TIMESTAMP placeholder with now. */
    static Object resolveServerValues(Object node, long now) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        if (map.size() == 1 && map.containsKey(".sv")) {
            if ("timestamp".equals(map.get(".sv"))) {
                return now;
            }
            // Any other placeholder throws, including the SDK's increment placeholder, which the
            // SDK resolves by adding to the stored number.
            throw new DatabaseException("Unknown server value: " + map.get(".sv"));
        }
        Map<String, Object> resolved = new HashMap<>();
        for (Map.Entry<String, Object> child : map.entrySet()) {
            resolved.put(child.getKey(), resolveServerValues(child.getValue(), now));
        }
        return resolved;
    }

    static Map<String, Object> toMap(List<Map.Entry<String, Object>> children) {
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            map.put(child.getKey(), child.getValue());
        }
        return map;
    }

    /** A fresh copy for the app; children keyed 0..n (at least half of them present) become a List. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> map = (Map<String, Object>) node;
        int maxIndex = -1;
        for (String key : map.keySet()) {
            Integer index = asIndex(key);
            if (index == null) {
                maxIndex = Integer.MAX_VALUE;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (maxIndex < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= maxIndex; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> child : map.entrySet()) {
            copy.put(child.getKey(), toPlain(child.getValue()));
        }
        return copy;
    }

    private static Integer asIndex(String key) {
        Integer value = asInt(key);
        return value != null && value >= 0 ? value : null;
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keys that are 32-bit integers come first, by value; then the others, as strings. */
    static int compareKeys(String a, String b) {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) {
            return Integer.compare(intA, intB);
        }
        if (intA != null) {
            return -1;
        }
        if (intB != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** null, then false and true, then numbers, then strings, then objects (all equal). */
    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}

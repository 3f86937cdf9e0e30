// Library pieces R8 had merged into app.query.EmojiMetadataRepo (Firebase database range filter,
// emoji2 metadata index, Remote Config rollout builder), moved here unchanged: they cannot compile
// against the public library API, so this file stays out of the build (build/left-out.txt).
package app.query;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import basic.BasicFilter;
import callbacks.MessageCallback;
import checks.Assertions;
import common.RolloutRecord;
import common.ViewModelLazy;
import config.TextUtil;
import emoji.EmojiEntry;
import emoji.MetadataNode;
import filter.ChildSource;
import filter.TreeFilter;
import flatbuf.BufferTable;
import flatbuf.MetadataIndex;
import java.util.ArrayList;
import java.util.Iterator;
import app.net.CacheKey;
import layout.LayoutUtils;
import node.ChildName;
import node.EmptyTree;
import node.IndexedTree;
import node.NamedEntry;
import node.ObserverFactory;
import node.Ordering;
import query.QuerySpec;
import solver.InstancePool;
import solver.Variable;
import storage.ChangeCollector;

/**
 * The constructor that built an object decides what its four Object fields hold, and each method
 * casts them for its own role. A range filter keeps its inner filter in variant, its ordering in
 * key, and its start and end entries in value and version. The metadata constructor keeps the
 * index, node, typeface and code-point chars there, and build reads them as rollout properties.
 */
public final class EmojiMetadataRepo implements TreeFilter {

    /**
     * The int picks a field layout. 3 clears variant and value, gives key an empty list and
     * version an empty string. 4 gives variant a plain object and key a main-looper handler. 6
     * sets nothing. Any other value gets three InstancePool objects built with (256, 0) and an
     * array of 32 Variable slots.
     */
    public EmojiMetadataRepo(int i) {
        if (i != 3) {
            if (i != 4) {
                if (i != 6) {
                    this.variant = new InstancePool(256, 0);
                    this.key = new InstancePool(256, 0);
                    this.value = new InstancePool(256, 0);
                    this.version = new Variable[32];
                    return;
                }
                return;
            }
            this.variant = new Object();
            this.key = new Handler(Looper.getMainLooper(), new MessageCallback(this, 3));
            return;
        }
        this.variant = null;
        this.key = new ArrayList();
        this.value = null;
        this.version = "";
    }

    @Override
    public final IndexedTree applyPriority(IndexedTree tree, ObserverFactory newPriority) {
        // Priority changes pass through: the tree is returned as given.
        return tree;
    }

    // Lists every unset field and fails if any is missing.
    public final RolloutRecord build() {
        // Each null property appends its name, so one exception lists all of them. Example: with
        // variant and key null, the message reads "Missing required properties: rolloutVariant
        // parameterKey". A key, value or version of the wrong type throws ClassCastException
        // before any check is made.
        String str = "";
        if (this.variant == null) {
            str = " rolloutVariant";
        }
        if (((String) this.key) == null) {
            str = str.concat(" parameterKey");
        }
        if (((String) this.value) == null) {
            str = TextUtil.join(str, " parameterValue");
        }
        if (((Long) this.version) == null) {
            str = TextUtil.join(str, " templateVersion");
        }
        if (str.isEmpty()) {
            return new RolloutRecord((ViewModelLazy) this.variant, (String) this.key, (String) this.value, (Long) this.version);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final BasicFilter indexedFilter() {
        return (BasicFilter) this.variant;
    }

    // True when the entry lies between the start and end bounds, both inclusive.
    public final boolean inRange(NamedEntry entry) {
        // value holds the start entry and version the end entry, both set by the QuerySpec
        // constructor. An object built another way fails these casts.
        return ((Ordering) this.key).compare((NamedEntry) this.value, entry) <= 0 && ((Ordering) this.key).compare(entry, (NamedEntry) this.version) <= 0;
    }

    public final void release() {
        Object obj = this.variant;
        // Consumes value while holding variant's monitor, so concurrent release calls run one at a
        // time.
        synchronized (obj) {
            LayoutUtils.consume(this.value);
        }
    }

    /**
     * Reads the entry vector of the flatbuffer index twice: once to size key at two chars per
     * entry, which is room for a surrogate pair each, and once to walk the entries.
     */
    public EmojiMetadataRepo(Typeface typeface, MetadataIndex metadataIndex) {
        this.version = typeface;
        this.variant = metadataIndex;
        this.value = new MetadataNode(1024);
        MetadataIndex index = (MetadataIndex) this.variant;
        BufferTable table = (BufferTable) index;
        // Length of the vector referenced by field 6, or 0 when absent.
        int count = table.offset(6);
        if (count != 0) {
            // The table field holds an offset relative to its own position; the vector it points
            // to begins with its element count.
            int i = count + table.position;
            count = table.buffer.getInt(table.buffer.getInt(i) + i);
        } else {
            count = 0;
        }
        this.key = new char[(count * 2)];
        MetadataIndex index2 = (MetadataIndex) this.variant;
        BufferTable table2 = (BufferTable) index2;
        int vectorOffset = table2.offset(6);
        int size = 0;
        if (vectorOffset != 0) {
            int i3 = vectorOffset + table2.position;
            size = table2.buffer.getInt(table2.buffer.getInt(i3) + i3);
        }
        for (int i4 = 0; i4 < size; i4++) {
            EmojiEntry entry = new EmojiEntry(this, i4);
            BufferTable entryTable = entry.table();
            int codepointOffset = entryTable.offset(4);
            // Character.toChars writes one char for a BMP code point and two for a supplementary
            // one, so the slots never overlap. Example: entry 3 starts at char 6. An absent
            // code-point field writes 0.
            Character.toChars(codepointOffset != 0 ? entryTable.buffer.getInt(codepointOffset + entryTable.position) : 0, (char[]) this.key, i4 * 2);
            // An entry with no code points fails here before it reaches the node. put gets the
            // first and last code-point index, for example 0 and 2 for three code points.
            Assertions.require("invalid metadata codepoint length", entry.codepointsLength() > 0);
            ((MetadataNode) this.value).put(entry, 0, entry.codepointsLength() - 1);
        }
    }

    @Override
    public final IndexedTree updateFullTree(IndexedTree oldTree, IndexedTree newTree, ChangeCollector collector) {
        IndexedTree filtered;
        // An empty new tree becomes an empty tree under this filter's ordering. Otherwise priority
        // is reset and each child outside the range is replaced by the empty node.
        if (newTree.node.isEmpty()) {
            Ordering ordering = (Ordering) this.key;
            EmptyTree empty = EmptyTree.INSTANCE;
            filtered = new IndexedTree(empty, ordering);
        } else {
            EmptyTree empty2 = EmptyTree.INSTANCE;
            IndexedTree result = new IndexedTree(newTree.node.updatePriority(empty2), newTree.entries, newTree.index);
            Iterator it = newTree.iterator();
            while (it.hasNext()) {
                NamedEntry entry = (NamedEntry) it.next();
                if (!inRange(entry)) {
                    result = result.updateChild(entry.name, empty2);
                }
            }
            filtered = result;
        }
        ((BasicFilter) this.variant).updateFullTree(oldTree, filtered, collector);
        return filtered;
    }

    @Override
    public final boolean filtersNodes() {
        return true;
    }

    @Override
    public final Ordering ordering() {
        return (Ordering) this.key;
    }

    @Override
    public final IndexedTree updateChild(IndexedTree tree, ChildName childName, ObserverFactory newChild, CacheKey cacheKey, ChildSource source, ChangeCollector collector) {
        // A child outside the range becomes a removal: its value is replaced by the empty node
        // before the inner filter handles it.
        if (!inRange(new NamedEntry(childName, newChild))) {
            newChild = EmptyTree.INSTANCE;
        }
        return ((BasicFilter) this.variant).updateChild(tree, childName, newChild, cacheKey, source, collector);
    }

    public EmojiMetadataRepo(QuerySpec querySpec) {
        Ordering ordering = querySpec.ordering;
        // The inner filter uses the same ordering, and key keeps that ordering for inRange and
        // ordering().
        this.variant = new BasicFilter(ordering, 23);
        this.key = ordering;
        // Without a start, the lower bound is NamedEntry.FIRST. With a start but no start name,
        // the name defaults to ChildName.FIRST and the entry is made from the start value.
        NamedEntry start = NamedEntry.FIRST;
        if (querySpec.hasStart()) {
            if (querySpec.hasStart()) {
                ChildName startName = querySpec.startName;
                if (startName == null) {
                    startName = ChildName.FIRST;
                }
                Ordering ordering2 = querySpec.ordering;
                if (querySpec.hasStart()) {
                    start = ordering2.makeEntry(startName, querySpec.startValue);
                } else {
                    throw new IllegalArgumentException("Cannot get index start value if start has not been set");
                }
            } else {
                throw new IllegalArgumentException("Cannot get index start name if start has not been set");
            }
        } else {
            // getClass throws NullPointerException here when the spec has no ordering.
            querySpec.ordering.getClass();
        }
        this.value = start;
        NamedEntry end;
        if (querySpec.hasEnd()) {
            if (querySpec.hasEnd()) {
                ChildName endName = querySpec.endName;
                if (endName == null) {
                    endName = ChildName.LAST;
                }
                Ordering ordering3 = querySpec.ordering;
                if (querySpec.hasEnd()) {
                    end = ordering3.makeEntry(endName, querySpec.endValue);
                } else {
                    throw new IllegalArgumentException("Cannot get index end value if start has not been set");
                }
            } else {
                throw new IllegalArgumentException("Cannot get index end name if start has not been set");
            }
        } else {
            // Without an end, the upper bound is the ordering's maximum entry, so the range is
            // open on that side. A missing end name defaults to ChildName.LAST.
            end = querySpec.ordering.maxEntry();
        }
        this.version = end;
    }
}

/*
 * Rebuilds a node one child at a time: each visited child is passed with the glide lookup of its
 * key and the options to c_2.V, and any differing result replaces that child in the node kept in
 * the shared holder.
 */
package app.net;

import java.util.Map;

import snapshot.ChildKey;
import snapshot.ChildVisitor;
import snapshot.Node;
import util.ObjectHolder;

/**
 * Visits children and stores each child whose resolved node differs in the holder.
 */
public final class GlideTransformer extends ChildVisitor {
    public final com.bumptech.glide.d_2 glide;
    public final Map options;
    public final ObjectHolder stateHolder;

    public GlideTransformer(
            com.bumptech.glide.d_2 glide,
            Map options,
            ObjectHolder stateHolder) {
        this.glide = glide;
        this.options = options;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void visitChild(ChildKey key, Node node) {
        Node newNode = com.bumptech.glide.c_2.V(
                node, glide.v(key), options);
        // This is a reference comparison, so an equal but distinct node still triggers an update.
        if (newNode != node) {
            Path childPath = new Path(key.name);
            // The holder must already contain a Node, and each replacement builds on its latest
            // value, so earlier children's updates accumulate.
            stateHolder.value = ((Node) stateHolder.value).updateChild(childPath, newNode);
        }
    }
}

/*
 * Stand-in for a node of the realtime-database client's cache, which no registry here serves. Its
 * minified name sits under the image library's package, but it is no part of that library.
 */
package com.bumptech.glide.manager;

import snapshot.IndexedNode;
import snapshot.NodeKind;

/**
 * A cached node with two flags: t, whether it is fully loaded, and u, whether a query filters it.
 */
public final class a_2 {
    public final IndexedNode indexed;
    public final boolean t;
    public final boolean u;

    public a_2(IndexedNode indexed, boolean t, boolean u) {
        this.indexed = indexed;
        this.t = t;
        this.u = u;
    }

    /** The cached node. */
    public NodeKind a() {
        return indexed.node;
    }
}

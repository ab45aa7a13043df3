/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package snapshot;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A node of the tree: a leaf holding a value, or children by key. EMPTY has neither.
 */
public final class NodeKind {
    public static final NodeKind EMPTY = new NodeKind(null, new TreeMap<>());

    public final Object value;
    public final TreeMap<ChildKey, NodeKind> children;

    public NodeKind(Object value, TreeMap<ChildKey, NodeKind> children) {
        this.value = value;
        this.children = children;
    }

    /** The node for a parsed JSON value: an object gives children, JSON null the empty node, others a leaf. */
    public static NodeKind of(Object json) {
        if (json == JSONObject.NULL) {
            return EMPTY;
        }
        TreeMap<ChildKey, NodeKind> children = new TreeMap<>();
        if (!(json instanceof JSONObject)) {
            return new NodeKind(json, children);
        }
        JSONObject object = (JSONObject) json;
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            children.put(new ChildKey(key), of(object.opt(key)));
        }
        return new NodeKind(null, children);
    }

    /** The child under key, or the empty node. */
    public NodeKind getChild(ChildKey key) {
        NodeKind child = children.get(key);
        return child == null ? EMPTY : child;
    }

    /** A leaf's value, the children's values by name, or null for the empty node. */
    public Object getValue() {
        if (children.isEmpty()) {
            return value;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, NodeKind> child : children.entrySet()) {
            values.put(child.getKey().name, child.getValue().getValue());
        }
        return values;
    }
}

/*
 * Stand-in for the realtime-database client behind the remote config, which no registry here
 * serves: a small in-memory tree of nodes, read through snapshots.
 */
package ordering;

import app.consent.InstallationHolder;
import snapshot.IndexKey;
import snapshot.IndexType;
import view.Candidate;

import java.util.Comparator;

/**
 * Orders candidates by the index a kind 2 holder keeps in secondary, over their keys and nodes.
 */
public final class CandidateComparator implements Comparator<Candidate> {
    public final InstallationHolder holder;

    /** kind is the caller's tag and does not change the order. */
    public CandidateComparator(int kind, InstallationHolder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(Candidate a, Candidate b) {
        return ((IndexType) holder.secondary).compare(new IndexKey(a.childKey, a.node.node), new IndexKey(b.childKey, b.node.node));
    }
}

/*
 * Describes a node element keyed by a ContentBuilder. create builds a KeyedNodeState carrying the
 * key, and update writes the key into an existing state.
 */
package unnamed;

final class NodeKeyHolder extends NodeElement
{
    public final ContentBuilder key;
    
    public NodeKeyHolder(final ContentBuilder key) {
        this.key = key;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NodeKeyHolder)) {
            return false;
        }
        final ContentBuilder key = ((NodeKeyHolder)o).key;
        // Keys are compared by reference, and hashCode uses key.hashCode(). Identical references
        // always hash alike, so the two stay consistent.
        return this.key == key;
    }
    
    @Override
    public final NodeState create() {
        final KeyedNodeState state = new KeyedNodeState();
        state.key = this.key;
        return state;
    }
    
    /**
     * The existing state is kept and only its key is replaced, instead of creating a new state.
     */
    @Override
    public final void update(final NodeState nodeState) {
        ((KeyedNodeState)nodeState).key = this.key;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}

/*
 * Mutable record of an owner entry, its index, a saved flag, target and current lifecycle states,
 * and counters.
 */
package unnamed;

public final class ViewStateHolder {
    public OwnerEntry owner;

    public int index;

    public boolean isSaved;

    public LifecycleState targetState, currentState;
    public int generation;
    public int count;
    public int mask;
    public int flags;

    /**
     * _flags is not read; this constructor differs from the two-argument one only by setting
     * isSaved.
     */
    public ViewStateHolder(int index, OwnerEntry owner, int _flags) {
        this.index = index;
        this.owner = owner;
        this.isSaved = true;
        this.currentState = this.targetState = LifecycleState.RESUMED;
    }

    public ViewStateHolder(int index, OwnerEntry owner) {
        this.index = index;
        this.owner = owner;
        this.isSaved = false;
        this.currentState = this.targetState = LifecycleState.RESUMED;
    }

    /**
     * Leaves every field at its default value: null, 0 or false.
     */
    public ViewStateHolder() {
    }
}

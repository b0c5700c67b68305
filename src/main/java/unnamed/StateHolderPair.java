package unnamed;

/**
 * Builds one DualState from two slots and their default values when constructed and exposes it
 * through stateHolder.
 */
public final class StateHolderPair {
    public final DualState stateHolder;

    public StateHolderPair(StateSlot firstSlot, Object defaultState, StateSlot secondSlot, Object secondDefaultState) {
        this.stateHolder = new DualState(firstSlot, defaultState, secondSlot, secondDefaultState);
    }
}

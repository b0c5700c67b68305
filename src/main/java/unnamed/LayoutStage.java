/*
 * Takes the scope from the first input slot and the dependency scopes collected in the state. It
 * records that set for the scope and pushes an entry for it onto the state's node stack. When no
 * scopes were collected, it does nothing.
 */
package unnamed;

import java.util.Set;

public final class LayoutStage extends StageBase {
    public static final LayoutStage INSTANCE = new LayoutStage(0, 1, 1);

    @Override // unnamed.StageBase
    public final void applyStage(StageScope inputs, StageContext outputs, StageInput keys, StageState deps, StageOutput mapping) {
        RecomposeScope scope = (RecomposeScope) inputs.get(0);
        Set dependencies = (Set) deps.scopes;
        if (dependencies != null) {
            ScopeSet scopeSet = new ScopeSet(dependencies);
            ScopeMap scopeMap = (ScopeMap) deps.scopeMap;
            // The map is created lazily on first use and stored back into the state, so later
            // calls reuse it.
            if (scopeMap == null) {
                long[] emptyGroup = ArrayConstants.EMPTY_GROUP;
                scopeMap = new ScopeMap();
                deps.scopeMap = scopeMap;
            }
            scopeMap.put(scope, scopeSet);
            ((NodeStack) deps.nodes).push(new ScopeEntry(scopeSet, -1));
        }
    }

    public LayoutStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}

/*
 * Shared provider whose scope context is always the single empty task context.
 */
package unnamed;

public final class EmptyContextProvider implements ScopeProvider {
  public static final EmptyContextProvider instance = new EmptyContextProvider();

  @Override
  public final TaskContext scopeContext() {
    return EmptyTaskContext.INSTANCE;
  }
}

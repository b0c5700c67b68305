package unnamed;

/**
 * Finds view models and provides lock-based state swaps for a future. createViewModel uses the
 * given factory, else the owner's default factory when the owner is a FactoryOwner, else
 * FallbackFactory.INSTANCE. getClass() throws NullPointerException on a null factory, extras or
 * store. Without a key it uses the DefaultKey prefix plus the qualified class name. A class with
 * no qualified name goes to Failures.raise and the method returns null. The cas methods replace
 * listeners, value or waiters under the state's monitor only if the current reference is identical
 * to expected. The getAndClear methods return the old node and leave TOMBSTONE.
 */
public abstract class ViewModelHelper {
    public static final Model createViewModel(KClassRef modelClass, StoreOwner owner, String key, DefaultModelFactory factory, Extras extras, UiComposer composer) {
        ModelFactory resolvedFactory = factory;
        if (factory == null) {
            if (owner instanceof FactoryOwner) {
                resolvedFactory = ((FactoryOwner) owner).getDefaultFactory();
            } else {
                resolvedFactory = FallbackFactory.INSTANCE;
            }
        }
        resolvedFactory.getClass();
        extras.getClass();
        ModelStore store = owner.getStore();
        store.getClass();
        ModelProvider provider = new ModelProvider(store, resolvedFactory, extras);
        if (key != null) {
            return provider.get(modelClass, key);
        }
        String qualifiedName = modelClass.qualifiedName();
        if (qualifiedName != null) {
            return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        Failures.raise("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public boolean casHandlerSlot(FutureState state, ListenerNode expected, ListenerNode update) {
        synchronized (state) {
            if (state.listeners != expected) {
                return false;
            }
            state.listeners = update;
            return true;
        }
    }

    public boolean casValueSlot(FutureState state, Object expected, Object update) {
        synchronized (state) {
            if (state.value != expected) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    public boolean casStatusSlot(FutureState state, WaiterNode expected, WaiterNode update) {
        synchronized (state) {
            if (state.waiters != expected) {
                return false;
            }
            state.waiters = update;
            return true;
        }
    }

    public ListenerNode getAndClearHandler(FutureState state) {
        ListenerNode listenerNode;
        synchronized (state) {
            listenerNode = state.listeners;
            if (listenerNode != ListenerNode.TOMBSTONE) {
                state.listeners = ListenerNode.TOMBSTONE;
            }
        }
        return listenerNode;
    }

    public WaiterNode getAndClearStatus(FutureState state) {
        WaiterNode waiterNode;
        synchronized (state) {
            waiterNode = state.waiters;
            if (waiterNode != WaiterNode.TOMBSTONE) {
                state.waiters = WaiterNode.TOMBSTONE;
            }
        }
        return waiterNode;
    }

    public void setNextStatus(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    public void setOwnerThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}

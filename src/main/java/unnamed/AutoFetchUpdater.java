/*
 * Finishes an automatic config fetch once both the fetch task and the activated-config task have
 * completed. It checks that the fetched template is new enough and asks the handler to retry if it
 * is not; otherwise it diffs the fetched config against the active one to find changed keys. If
 * any key changed, every registered listener gets one ConfigUpdate while the handler's lock is
 * held. The tasks and the target version are fixed at construction, and the task passed to
 * onFetchComplete is not read.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class AutoFetchUpdater implements ConfigFetchCallback {
    public final ConfigFetchHandler listeners;
    public final FetchTask fetchedConfig;
    public final ActivatedConfigTask activeConfig;
    /**
     * Compared against templateVersion in onFetchComplete and passed on to retryFetch.
     */
    public final long fetchIntervalMs;
    public final int fetchRetryCount;

    public AutoFetchUpdater(
            ConfigFetchHandler configFetchHandler,
            FetchTask fetchTask,
            ActivatedConfigTask activatedConfigTask,
            long j,
            int i) {
        this.listeners = configFetchHandler;
        this.fetchedConfig = fetchTask;
        this.activeConfig = activatedConfigTask;
        this.fetchIntervalMs = j;
        this.fetchRetryCount = i;
    }

    @Override
    public final Object onFetchComplete(ActivatedConfigTask activatedConfigTask) {
        try {
            ConfigFetchHandler handler = this.listeners;
            FetchTask fetchTask = this.fetchedConfig;
            ActivatedConfigTask activatedTask = this.activeConfig;
            long targetVersion = this.fetchIntervalMs;
            int retries = this.fetchRetryCount;
            // A failed task becomes a failed result that wraps its exception in a
            // ConfigUpdateException, and no listener is called.
            if (!fetchTask.isSuccessful()) {
                return TaskResults.failed(new ConfigUpdateException("Failed to auto-fetch config update.", fetchTask.getException()));
            }
            if (!activatedTask.isSuccessful()) {
                return TaskResults.failed(new ConfigUpdateException("Failed to get activated config for auto-fetch", activatedTask.getException()));
            }
            FetchResponse response = (FetchResponse) fetchTask.getResult();
            ConfigContainer activeContainer = (ConfigContainer) activatedTask.getResult();
            ConfigContainer responseConfig = response.config;
            // With a config, the fetch is current when its templateVersion is at least the target;
            // without one, only status 1 counts as current. For example, templateVersion 7 against
            // target 8 is stale, so retryFetch(retries, 8) runs and a plain success is returned.
            boolean isUpToDate = responseConfig != null ? responseConfig.templateVersion >= targetVersion : response.status == 1;
            if (!isUpToDate) {
                handler.retryFetch(retries, targetVersion);
                return TaskResults.succeeded(null);
            }
            // A current response with no config has nothing to compare, so it succeeds without
            // notifying anyone.
            if (response.config == null) {
                return TaskResults.succeeded(null);
            }
            // With no activated config, a freshly built empty container is used in its place.
            if (activeContainer == null) {
                activeContainer = ConfigContainer.newBuilder().build();
            }
            ConfigContainer fetched = response.config;
            JSONObject activeMetadata = activeContainer.personalizationMetadata;
            JSONObject fetchedJson = fetched.containerJson;
            JSONObject fetchedConfigs = fetched.configs;
            JSONObject fetchedMetadata = fetched.personalizationMetadata;
            // Copy of the fetched configs; keys still present at the end were not in the active config.
            JSONObject remainingKeys = ConfigContainer.fromJson(new JSONObject(fetchedJson.toString())).configs;
            HashMap activeMaps = activeContainer.mapsByKey();
            HashMap fetchedMaps = fetched.mapsByKey();
            HashMap activeObjects = activeContainer.objectsByKey();
            HashMap fetchedObjects = fetched.objectsByKey();
            HashSet changedKeys = new HashSet<>();
            JSONObject activeConfigs = activeContainer.configs;
            // Each active key is checked for absence from the fetch, a different value, metadata
            // present on one side only or differing in string form, and the same tests for maps
            // and JSON objects. The first difference marks the key as changed.
            Iterator<String> iterator = activeConfigs.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!fetchedConfigs.has(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (!activeConfigs.get(key).equals(fetchedConfigs.get(key))) {
                    changedKeys.add(key);
                    continue;
                }
                if (activeMetadata.has(key) && !fetchedMetadata.has(key) || !activeMetadata.has(key) && fetchedMetadata.has(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (activeMetadata.has(key) && fetchedMetadata.has(key)
                        && !activeMetadata.getJSONObject(key).toString().equals(fetchedMetadata.getJSONObject(key).toString())) {
                    changedKeys.add(key);
                    continue;
                }
                if (activeMaps.containsKey(key) != fetchedMaps.containsKey(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (activeMaps.containsKey(key) && fetchedMaps.containsKey(key) && !((Map) activeMaps.get(key)).equals(fetchedMaps.get(key))) {
                    changedKeys.add(key);
                    continue;
                }
                if (activeObjects.containsKey(key) != fetchedObjects.containsKey(key)) {
                    changedKeys.add(key);
                    continue;
                }
                if (fetchedObjects.containsKey(key) && activeObjects.containsKey(key)
                        && !((JSONObject) fetchedObjects.get(key)).toString().equals(((JSONObject) activeObjects.get(key)).toString())) {
                    changedKeys.add(key);
                    continue;
                }
                // Only keys that match on every check are removed from the copy.
                remainingKeys.remove(key);
            }
            // The leftover keys include every key found only in the fetch. For example, active
            // {a:1, b:2} and fetched {a:1, c:3}: b is missing, a is removed from the copy and c
            // remains, so the changed set is {b, c}.
            Iterator<String> newKeys = remainingKeys.keys();
            while (newKeys.hasNext()) {
                changedKeys.add((String) newKeys.next());
            }
            if (changedKeys.isEmpty()) {
                return TaskResults.succeeded(null);
            }
            ConfigUpdate update = new ConfigUpdate(changedKeys);
            // Listeners run on this thread while the handler's monitor is held.
            synchronized (handler) {
                for (ConfigUpdateListener listener : (CopyOnWriteArraySet<ConfigUpdateListener>) handler.listeners) {
                    listener.onUpdate(update);
                }
            }
            return TaskResults.succeeded(null);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

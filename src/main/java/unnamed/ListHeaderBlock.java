/*
 * Wraps header entries, returning them unchanged as a list. On first request it folds them into a
 * cached case-insensitive map from each name to its ordered values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.chromium.net.UrlResponseInfo;

public final class ListHeaderBlock extends UrlResponseInfo.HeaderBlock {
    public Map cachedMap;
    public final List entries;

    public ListHeaderBlock(List headers) {
        this.entries = headers;
    }

    @Override
    public final List getAsList() {
        return this.entries;
    }

    @Override
    public final Map getAsMap() {
        // The map is built once, so later changes to the entries list never reach it.
        if (this.cachedMap != null) {
            return this.cachedMap;
        }
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ArrayList<Object> values = new ArrayList<Object>();
            // Repeated names merge under the first spelling seen, because TreeMap.put keeps the
            // existing key. For example, (Accept, a) and (accept, b) give Accept → [a, b].
            if (treeMap.containsKey(entry.getKey())) {
                values.addAll((Collection) treeMap.get(entry.getKey()));
            }
            // Names and values must be Strings, or the casts throw.
            values.add((String) entry.getValue());
            treeMap.put((Object) ((String) entry.getKey()), Collections.unmodifiableList(values));
        }
        this.cachedMap = Collections.unmodifiableMap(treeMap);
        return this.cachedMap;
    }
}

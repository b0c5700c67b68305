/*
 * Forwards three callbacks to every entry of the op5 map in field b: for each key and value it
 * calls f34.a on the hw0 in field a with a b3 carrying that pair and a code, 12 from e, 4 from f
 * and 9 from j. Calls follow the map's iteration order, and an empty map makes none.
 */
package unnamed;

import java.util.Map;

import dramerex.b3;
import dramerex.f34;
import dramerex.yj3;

public final class wq5 extends uq2 implements yr5 {

    @Override
    public final Object e(ov0 continuation) {
        Map<String, op5> map = (Map<String, op5>) this.b;
        for (Map.Entry<String, op5> entry : map.entrySet()) {
            String key = entry.getKey();
            op5 value = entry.getValue();
            f34.a((hw0) this.a, null, new b3(key, value, null, (byte) 12), 3);
        }
        return x45.a;
    }

    @Override
    public final void f(pr4 owner) {
        Map<String, op5> map = (Map<String, op5>) this.b;
        for (Map.Entry<String, op5> entry : map.entrySet()) {
            String key = entry.getKey();
            op5 value = entry.getValue();
            f34.a((hw0) this.a, null, new b3(key, value, null, (byte) 4), 3);
        }
    }

    @Override
    public final void j(pr4 owner) {
        Map<String, op5> map = (Map<String, op5>) this.b;
        for (Map.Entry<String, op5> entry : map.entrySet()) {
            String key = entry.getKey();
            op5 value = entry.getValue();
            f34.a((hw0) this.a, null, new b3(key, value, null, (byte) 9), 3);
        }
    }

    public wq5(hw0 scope, Map map, yj3 config) {
        super(scope, map, config);
    }
}

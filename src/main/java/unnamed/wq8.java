/*
 * b wraps listenerKey in oa3 unless listenerKey.d().c() holds; a forwards to Languages.combine.
 */
package unnamed;

public abstract class wq8 {
    public static String a(int length, String name) {
        return Languages.combine(length, name);
    }

    public static final yd2 b(yd2 listenerKey) {
        listenerKey.getClass();
        return listenerKey.d().c() ? listenerKey : new oa3(listenerKey);
    }
}

/*
 * Checks fragment violations by walking the chain of u links, calling k on every fragment whose s
 * is set and whose k flag is true, then returning the shared vr1.
 */
package unnamed;

public abstract class wr1 {
    public static final vr1 a = vr1.a;

    public static vr1 a(br1 fragment) {
        while (fragment != null) {
            if (fragment.s != null && fragment.k) {
                fragment.k();
            }
            fragment = fragment.u;
        }
        return a;
    }

    public static final void b(br1 fragment, String previousId) {
        // A null previousId throws NullPointerException here.
        previousId.getClass();
        rr1 violation = new rr1(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        if (nr1.D(3)) {
            violation.a.getClass();
        }
        a(fragment).getClass();
    }
}

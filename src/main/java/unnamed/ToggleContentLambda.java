/*
 * Function object that, when invoked with a composer, calls ki7.a with the stored selected flag
 * and content, passing cn7.k(flags | 1), and returns x45.a.
 */
package unnamed;

public final class ToggleContentLambda implements it1 {
    public final it1 content;
    public final int flags;
    public final boolean selected;

    public ToggleContentLambda(boolean z, it1 content, int i) {
        this.selected = z;
        this.content = content;
        this.flags = i;
    }

    @Override // unnamed.it1
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int i = this.flags | 1;
        ki7.a(this.selected, this.content, (nu1) composer, cn7.k(i));
        return x45.a;
    }
}

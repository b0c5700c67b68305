/*
 * Abstract list base that is marked RandomAccess and passes false to the BaseList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends BaseList implements RandomAccess {
    protected ImmutableArrayList() {
        super(false);
    }
}

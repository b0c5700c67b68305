/*
 * Holds one shared value, made once by ok1.a from an empty Optional.
 */
package unnamed;

import dramerex.ok1;

import java.util.Optional;

public abstract class EmptyOptionHolder {
    public static final ok1 EMPTY = ok1.a(Optional.empty());
}

/*
 * Script undefined value: it converts to false, NaN and the text "undefined", has no key iterator,
 * and calling any method on it throws IllegalStateException naming that method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final Boolean toBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator keyIterator() {
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        // All instances are equal to one another, which fits the constant hash 0.
        if (object == this) {
            return true;
        }
        return object instanceof UndefinedValue;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Double toNumberValue() {
        return Double.NaN;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScriptContext context, ArrayList arguments) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public final ScriptValue copyValue() {
        // A copy returns the shared ScriptValue.UNDEFINED rather than this.
        return ScriptValue.UNDEFINED;
    }
}

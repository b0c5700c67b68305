/*
 * Wraps a Java Class as a ReflectedClass, with equality and hash codes following the wrapped
 * class.
 */
package unnamed;

public final class JavaClassWrapper implements ReflectedClass
{
    public final Class jClass;
    
    public JavaClassWrapper(final Class jClass) {
        this.jClass = jClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof JavaClassWrapper && this.jClass.equals(((JavaClassWrapper)o).jClass);
    }
    
    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }
    
    @Override
    public final String toString() {
        // The wrapped class's own text is followed by a fixed note.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.jClass.toString());
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }
}

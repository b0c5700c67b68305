/*
 * Declares a memberless annotation; with no @Retention it defaults to CLASS retention.
 */
package unnamed;

public @interface MarkerAnnotation {}

/*
 * Exposes vr0.a to implementers of this interface as the constant wp.
 */
package unnamed;

public interface wr0 {
    vr0 wp = vr0.a;
}

/*
 * Shared singleton matcher whose string form is CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends BaseCharMatcher {

  public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

  @Override
  public final String toString() {
    return "CharMatcher.none()";
  }
}

/*
 * Immutable value holding a scale, a transform origin packed into a long, and an animation spec.
 * equals, hashCode and toString are all built from these three fields, with the origin compared
 * and printed through TransformOrigins.
 */
package unnamed;

public final class ScaleConfig {
   public final AnimationSpec animationSpec;
   public final float scale;
   public final long transformOrigin;

   public ScaleConfig(float scale, long transformOrigin, AnimationSpec animationSpec) {
      this.scale = scale;
      this.transformOrigin = transformOrigin;
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ScaleConfig) {
         ScaleConfig config = (ScaleConfig) other;
         // Scale uses primitive ==, the packed origins go through TransformOrigins.areEqual, and
         // the spec is compared null-safely.
         if (this.scale == config.scale && TransformOrigins.areEqual(this.transformOrigin, config.transformOrigin) && ObjectsCompat.equals(this.animationSpec, config.animationSpec)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int scaleHash = Float.hashCode(this.scale);
      long origin = this.transformOrigin;
      // The hash starts from the scale hash times 31, folds in the origin through combineHash, and
      // then adds the spec's hash. Because the spec's hash is called directly, animationSpec must
      // be non-null here.
      return this.animationSpec.hashCode() + Support.combineHash(scaleHash * 31, origin, 31);
   }

   @Override
   public final String toString() {
      // The origin is printed in its described form rather than as the raw long.
      String origin = TransformOrigins.describe(this.transformOrigin);
      StringBuilder builder = new StringBuilder("ScaleConfig(scale=");
      builder.append(this.scale);
      builder.append(", transformOrigin=");
      builder.append(origin);
      builder.append(", animationSpec=");
      builder.append(this.animationSpec);
      builder.append(")");
      return builder.toString();
   }
}

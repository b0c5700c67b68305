/*
 * Passes its twelve constructor arguments, unchanged and in the same order, to the dramerex.at
 * superclass constructor, and adds no fields or methods of its own.
 */
package unnamed;

import java.util.Optional;

public final class AdRequestParams extends dramerex.at {
    public AdRequestParams(
            String str,
            dramerex.l2 l2Var,
            dramerex.p00 p00Var,
            dramerex.s24 s24Var,
            Optional optional,
            dramerex.y3 y3Var,
            dramerex.io0 io0Var,
            AdComponentDependency dependency,
            dramerex.fr2 fr2Var,
            dramerex.ze3 ze3Var,
            dramerex.is2 is2Var,
            AdComponentConfig config) {
        // The superclass takes these values by position, so any change to the parameter list must
        // keep this exact order.
        super(
                str,
                l2Var,
                p00Var,
                s24Var,
                optional,
                y3Var,
                io0Var,
                dependency,
                fr2Var,
                ze3Var,
                is2Var,
                config);
    }
}

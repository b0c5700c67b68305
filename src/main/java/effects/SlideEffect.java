package effects;

import androidx.transition.Slide;

/** The enter transition of a screen: it slides in from the given edge (a Gravity value). */
public class SlideEffect extends Slide {

    public SlideEffect(final int slideEdge) {
        super(slideEdge);
    }
}

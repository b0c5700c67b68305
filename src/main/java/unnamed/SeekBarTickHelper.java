/*
 * Draws tick marks on a TintedSeekBar and tints them. loadAttributes installs the thumb, stores a
 * tick drawable in the thumb field and records optional tint settings. applyTint applies those
 * settings to a mutated copy of the drawable, and drawTickMarks stamps it once per step across the
 * bar. The has flags make applyTint change nothing until a tint list or mode has been given.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.mivomex.colibri.R;

public final class SeekBarTickHelper extends ProgressBarTintHelper {
    public final TintedSeekBar seekBar;

    public Drawable thumb;
    public ColorStateList thumbTintList = null;
    public PorterDuff.Mode thumbTintMode = null;
    public boolean hasThumbTint = false;
    public boolean hasThumbTintMode = false;

    public SeekBarTickHelper(TintedSeekBar seekBar) {
        super(seekBar, (byte) 1);
        this.seekBar = seekBar;
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable == null || !(this.hasThumbTint || this.hasThumbTintMode)) {
            return;
        }

        // Mutating first keeps the tint from spreading to other drawables that share the same
        // constant state.
        drawable = drawable.mutate();
        this.thumb = drawable;

        if (this.hasThumbTint) {
            drawable.setTintList(this.thumbTintList);
        }

        if (this.hasThumbTintMode) {
            this.thumb.setTintMode(this.thumbTintMode);
        }

        if (this.thumb.isStateful()) {
            this.thumb.setState(this.seekBar.getDrawableState());
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb == null) {
            return;
        }

        TintedSeekBar seekBar = this.seekBar;
        int max = seekBar.getMax();
        // A max of 1 or less returns before any drawing, so marks need at least two steps.
        if (max <= 1) {
            return;
        }

        int intrinsicWidth = this.thumb.getIntrinsicWidth();
        int intrinsicHeight = this.thumb.getIntrinsicHeight();

        // Halving the intrinsic size lets the bounds center the drawable on the origin; an unknown
        // size of -1 becomes a 2-by-2 box.
        intrinsicWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
        intrinsicHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;

        this.thumb.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);

        // The step is the padded content width divided by max. For a 220-pixel bar with 10 pixels
        // of padding per side and max 4, the step is 50, so max plus one marks land at x 10, 60,
        // 110, 160 and 210.
        float width = ((float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())) / max;

        // Saving and then restoring to this count undoes the translations below for any later
        // drawing.
        int save = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);

        for (int i = 0; i <= max; i++) {
            this.thumb.draw(canvas);
            canvas.translate(width, 0);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // The passed defStyleAttr is ignored; both the parent and this class read attributes with
        // seekBarStyle as the default style.
        super.loadAttributes(attrs, R.attr.seekBarStyle);

        TintedSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] seekBarStyleable = StyleableArrays.seekBar;
        TintedAttributes a = TintedAttributes.obtain(context, attrs, seekBarStyleable, R.attr.seekBarStyle);
        TypedArray typedArray = (TypedArray) a.array;

        ViewAttributes.saveAttributeData(seekBar, seekBar.getContext(), seekBarStyleable, attrs, (TypedArray) a.array, R.attr.seekBarStyle);

        Drawable drawable = a.getDrawableIfKnown(0);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        drawable = a.getDrawable(1);
        Drawable drawable2 = this.thumb;
        if (drawable2 != null) {
            // Detaches the previous tick drawable so it can no longer invalidate the bar.
            drawable2.setCallback(null);
        }

        this.thumb = drawable;
        if (drawable != null) {
            drawable.setCallback(seekBar);
            drawable.setLayoutDirection(seekBar.getLayoutDirection());

            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }

            // The tint attributes are read only after this call, so the final applyTint below is
            // the one that applies them.
            this.applyTint();
        }

        seekBar.invalidate();

        if (typedArray.hasValue(3)) {
            // The current thumbTintMode is passed to parse as the fallback.
            this.thumbTintMode = TintModes.parse(typedArray.getInt(3, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }

        if (typedArray.hasValue(2)) {
            this.thumbTintList = a.getColorStateList(2);
            this.hasThumbTint = true;
        }

        a.recycle();

        this.applyTint();
    }
}

/*
 * Immutable value holding one arc path segment: the two ellipse radii, theta, the isMoreThanHalf
 * and isPositiveArc flags, and the arc's start point, all fixed at construction. equals, hashCode
 * and toString each cover all seven fields, so two segments built from the same arguments are
 * equal and hash alike.
 */
package unnamed;

public final class ArcToSegment extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ArcToSegment)) {
                return false;
            }
            ArcToSegment arcToSegment = (ArcToSegment) obj;
            // Float.compare is used instead of == so that a NaN field equals a NaN field and 0.0f
            // differs from -0.0f, which keeps equals consistent with Float.hashCode in hashCode.
            return Float.compare(this.horizontalEllipseRadius, arcToSegment.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, arcToSegment.verticalEllipseRadius) == 0 && Float.compare(this.theta, arcToSegment.theta) == 0 && this.isMoreThanHalf == arcToSegment.isMoreThanHalf && this.isPositiveArc == arcToSegment.isPositiveArc && Float.compare(this.arcStartX, arcToSegment.arcStartX) == 0 && Float.compare(this.arcStartY, arcToSegment.arcStartY) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the innermost call outward: it starts at
        // Float.hashCode(horizontalEllipseRadius) * 31, then mixes in verticalEllipseRadius,
        // theta, isMoreThanHalf, isPositiveArc and arcStartX with multiplier 31, and adds
        // arcStartY last. Any field added to equals must also be mixed in here.
        return Float.hashCode(this.arcStartY) + HashSupport.mixFloat(this.arcStartX, DataClassSupport.mixBoolean(DataClassSupport.mixBoolean(HashSupport.mixFloat(this.theta, HashSupport.mixFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public final String toString() {
        boolean z = this.isMoreThanHalf;
        boolean z2 = this.isPositiveArc;
        float f = this.arcStartX;
        float f2 = this.arcStartY;
        // startBuilder seeds the text with the class label, both labelled radii and the theta
        // label, so only theta's value and the later fields are appended below.
        StringBuilder p = DataClassSupport.startBuilder("ArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
        p.append(this.theta);
        p.append(", isMoreThanHalf=");
        p.append(z);
        p.append(", isPositiveArc=");
        p.append(z2);
        p.append("");
        p.append(f);
        p.append("");
        p.append(f2);
        p.append(")");
        return p.toString();
    }
}

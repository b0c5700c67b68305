/*
 * Holds one path command as a type character plus its float parameters, and turns elliptical arcs
 * into cubic Bezier curves on an Android Path. appendArc maps both endpoints into the ellipse's
 * unit-circle frame, finds the centre and the signed sweep, and splits the sweep into equal pieces
 * of at most a quarter of π. It emits one cubic per piece, each starting where the previous one
 * ended. Radii too small to span the endpoints are enlarged and the arc is recomputed.
 */
package unnamed;

import android.graphics.Path;

public final class PathNode {
    public char type;

    public final float[] params;

    /**
     * Copy constructor: takes the other node's type and a params array produced by
     * FloatArrays.copyOf at full length.
     */
    public PathNode(PathNode n) {
        this.type = n.type;
        float[] source = n.params;
        this.params = FloatArrays.copyOf(source, source.length);
    }

    // Appends an elliptical arc to the path as a series of cubic Bezier segments.
    public static void appendArc(Path p, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // Both endpoints are rotated by minus theta and divided by the radii, so the arc becomes
        // part of the unit circle.
        double thetaD = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        double startX = x0;
        double startY = y0;
        double radiusX = a;
        double x0p = (startY * sinTheta + startX * cosTheta) / radiusX;
        double radiusY = b;
        double y0p = (startY * cosTheta + -x0 * sinTheta) / radiusY;
        double endY = y1;
        double x1p = (endY * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (endY * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0d;
        double ym = (y0p + y1p) / 2.0d;
        double dsq = (dy * dy) + (dx * dx);
        // Coincident endpoints give zero distance, and nothing is appended.
        if (dsq != 0.0d) {
            double disc = (1.0d / dsq) - 0.25d;
            // disc turns negative when the chord is longer than the unit circle's diameter of 2,
            // meaning the radii cannot reach both points. The radii are then scaled by just over
            // half the chord and the arc is retried; for example, dsq 9 (chord 3) gives adjust of
            // about 1.5. Dividing by 1.99999 rather than 2 keeps disc slightly positive on the
            // retry despite rounding.
            if (disc < 0.0d) {
                float adjust = (float) (Math.sqrt(dsq) / 1.99999d);
                appendArc(p, x0, y0, x1, y1, a * adjust, adjust * b, theta, isMoreThanHalf, isPositiveArc);
                return;
            }

            double s = Math.sqrt(disc);
            double sdx = dx * s;
            double sdy = s * dy;
            double cx;
            double cy;
            // The centre lies on the chord's perpendicular, s times the chord length from its
            // midpoint, and the two flags pick the side.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - sdy;
                cy = ym + sdx;
            } else {
                cx = xm + sdy;
                cy = ym - sdx;
            }
            double eta0 = Math.atan2(y0p - cy, x0p - cx);
            double sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
            // Adds or subtracts a full turn so the sweep's sign matches isPositiveArc.
            if (isPositiveArc != (sweep >= 0.0d)) {
                if (sweep > 0.0d) {
                    sweep -= 6.283185307179586d;
                } else {
                    sweep += 6.283185307179586d;
                }
            }
            // The centre is scaled by the radii and rotated by theta back into path coordinates.
            double cx2 = cx * radiusX;
            double cy2 = cy * radiusY;
            double tx = (cx2 * cosTheta) - (cy2 * sinTheta);
            double ty = (cy2 * cosTheta) + (cx2 * sinTheta);
            // One cubic per quarter of π of sweep, rounded up: a half turn (π) gives 4 segments.
            int segments = (int) Math.ceil(Math.abs(sweep * 4.0d / 3.141592653589793d));
            double cosTheta2 = Math.cos(thetaD);
            double sinTheta2 = Math.sin(thetaD);
            double cosEta0 = Math.cos(eta0);
            double sinEta0 = Math.sin(eta0);
            double negRadiusX = -radiusX;
            double aCos = negRadiusX * cosTheta2;
            double bSin = radiusY * sinTheta2;
            // ep1 is the ellipse's derivative at eta0, the start tangent of the first cubic.
            double ep1x = aCos * sinEta0 - bSin * cosEta0;
            double aSin = negRadiusX * sinTheta2;
            double bCos = radiusY * cosTheta2;
            double step = sweep / segments;
            double ep1y = cosEta0 * bCos + sinEta0 * aSin;
            int segment = 0;
            while (segment < segments) {
                double eta1 = eta0 + step;
                double sinEta1 = Math.sin(eta1);
                double cosEta1 = Math.cos(eta1);
                double e2x = radiusX * cosTheta2 * cosEta1 + tx - bSin * sinEta1;
                double e2y = bCos * sinEta1 + (radiusX * sinTheta2 * cosEta1 + ty);
                double ep2x = aCos * sinEta1 - bSin * cosEta1;
                double ep2y = cosEta1 * bCos + sinEta1 * aSin;
                double th = eta1 - eta0;
                double tan = Math.tan(th / 2.0d);
                double sinTh = Math.sin(th);
                // Control-point factor for an arc span th: sin(th)·(√(4+3·tan²(th/2))−1)/3.
                double alpha = (Math.sqrt(tan * 3.0d * tan + 4.0d) - 1.0d) * sinTh / 3.0d;
                p.rLineTo(0.0f, 0.0f);
                // Runs from the current start point (first x0, y0) to e2, with both control points
                // along the tangents at the two ends.
                p.cubicTo((float) (ep1x * alpha + startX), (float) (ep1y * alpha + startY), (float) (e2x - alpha * ep2x),
                        (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
                segment++;
                // Each end point and its tangent become the next segment's start.
                startY = e2y;
                eta0 = eta1;
                ep1y = ep2y;
                ep1x = ep2x;
                startX = e2x;
            }
        }
    }

    /**
     * Keeps the caller's array itself, so later changes through either reference are shared.
     */
    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}

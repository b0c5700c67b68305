/*
 * Computes one shared set of colour-appearance viewing parameters when the class loads, from the
 * adapting luminance, white point and matrix in ColorMath. The results are stored in an immutable
 * holder whose constructor only copies its arguments into fields. DEFAULT is the single instance
 * the static block builds.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessFactor;
    public final float chromaticFactor;
    public final float surroundFactor;
    public final float discountFactor;
    public final float[] rgbScale;
    public final float luminanceFactor;
    public final float luminanceRoot;
    public final float baseExponent;

    static {
        // The adapting luminance is read twice: it is scaled here into the first achromatic
        // response, and it is divided by the white point's second component for backgroundRatio
        // below.
        float f = ColorMath.getAdaptingLuminance();
        float achromaticResponse = (float)(63.66197723675813 * f / 100);
        float[] whitePoint = ColorMath.WHITE_POINT;
        // Each cone value is one row of ColorMath.MATRIX applied to the white point.
        float coneR = whitePoint[0] * ColorMath.MATRIX[0][0] + whitePoint[1] * ColorMath.MATRIX[0][1] + whitePoint[2] * ColorMath.MATRIX[0][2];
        float coneG = whitePoint[0] * ColorMath.MATRIX[1][0] + whitePoint[1] * ColorMath.MATRIX[1][1] + whitePoint[2] * ColorMath.MATRIX[1][2];
        float coneB = whitePoint[0] * ColorMath.MATRIX[2][0] + whitePoint[1] * ColorMath.MATRIX[2][1] + whitePoint[2] * ColorMath.MATRIX[2][2];
        float f1 =
                (1.0f - 0.2777778f
                        * (float)Math.exp((-achromaticResponse - 42) / 92)) * 1.0f;
        float d = f1;
        // The degree factor is clamped to 0 to 1 before it weights each channel's scaling toward
        // 100 over that channel's cone value.
        float f2 = d > 1.0
                ? 1.0f
                : (d < 0.0 ? 0.0f : f1);

        float[] chromaticFactor = new float[]{100.0f / coneR * f2 + 1.0f - f2, 100.0f / coneG * f2 + 1.0f - f2, 100.0f / coneB * f2 + 1.0f - f2};
        float k = 1.0f / (5.0f * achromaticResponse + 1.0f);
        // The fourth power of k blends the linear response term with the cube-root term to form
        // the luminance factor.
        float k4 = k * k * k * k;
        float brightnessFactor = k4 * achromaticResponse + 0.1f * (1.0f - k4) * (1.0f - k4)
                * (float)Math.cbrt(5.0 * achromaticResponse);
        float backgroundRatio = ColorMath.getAdaptingLuminance() / whitePoint[1];
        float surroundFactor = 0.725f / (float)Math.pow(backgroundRatio, 0.2);
        float l = (float)Math.sqrt((double)backgroundRatio) + 1.48f;
        float[] dRgbInv = {((float)Math.pow(brightnessFactor * chromaticFactor[0] * coneR / 100.0, 0.42)), ((float)Math.pow(brightnessFactor * chromaticFactor[1] * coneG / 100.0, 0.42)), ((float)Math.pow(brightnessFactor * chromaticFactor[2] * coneB / 100.0, 0.42))};
        float[] adaptedRgb = {400.0f * dRgbInv[0] / (dRgbInv[0] + 27.13f), 400.0f * dRgbInv[1] / (dRgbInv[1] + 27.13f), 400.0f * dRgbInv[2] / (dRgbInv[2] + 27.13f)};
        float achromaticResponse2 = (2.0f * adaptedRgb[0] + adaptedRgb[1] + 0.05f * adaptedRgb[2]) * surroundFactor;
        // Arguments land in fields by position, not by name. The local surroundFactor fills both
        // brightnessFactor and chromaticFactor, and 0.69 fills surroundFactor. The channel factors
        // fill rgbScale, the local brightnessFactor fills luminanceFactor, its fourth root fills
        // luminanceRoot, and l fills baseExponent.
        DEFAULT =
                new ViewingConditions(backgroundRatio, achromaticResponse2, surroundFactor, surroundFactor, 0.69f, 1.0f,
                        chromaticFactor, brightnessFactor, (float)Math.pow(brightnessFactor, 0.25), l);
    }

    public ViewingConditions(float backgroundRatio, float achromaticResponse, float cpA, float cpB,
                             float exponent, float discountFactor, float[] rgbScale,
                             float luminanceFactor, float luminanceRoot, float baseExponent
    ) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessFactor = cpA;
        this.chromaticFactor = cpB;
        this.surroundFactor = exponent;
        this.discountFactor = discountFactor;
        this.rgbScale = rgbScale;
        this.luminanceFactor = luminanceFactor;
        this.luminanceRoot = luminanceRoot;
        this.baseExponent = baseExponent;
    }
}

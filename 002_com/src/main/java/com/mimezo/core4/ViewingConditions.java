/*
 * Holds the constants a color appearance model uses for one viewing environment. A default set is
 * built once at class load from ColorMath's white point, reference luminance and matrix. Every
 * field is final, though the rgbD array is kept by reference as passed.
 */
package com.mimezo.core4;

/**
 * A set of viewing conditions used to translate a color into a visual perception.
 */
public final class ViewingConditions {
    /**
     * Default viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    public final float adaptingLuminance;
    public final float backgroundLuminance;
    public final float chromaticAdaptation;
    public final float surroundFactor;
    public final float discountingFactor;
    public final float nonLinearFactor;
    public final float[] rgbDFactors;
    public final float luminanceFactor;
    public final float rootLuminanceFactor;
    public final float baseExponential;

    static {
        final float[] whitePoint = ColorMath.WHITE_POINT;
        final float adaptingLuminance = (float) (ColorMath.referenceLuminance() * 63.66197723675813 / 100.0);
        final float[][] matrix = ColorMath.XYZ_TO_CAM_RGB;
        // Each channel value is the white point multiplied by one row of the matrix, giving the
        // white's response in that channel.
        final float rW = whitePoint[0] * matrix[0][0]
                + whitePoint[1] * matrix[0][1]
                + whitePoint[2] * matrix[0][2];
        final float gW = whitePoint[0] * matrix[1][0]
                + whitePoint[1] * matrix[1][1]
                + whitePoint[2] * matrix[1][2];
        final float bW = whitePoint[0] * matrix[2][0]
                + whitePoint[1] * matrix[2][1]
                + whitePoint[2] * matrix[2][2];
        // Because 1.0f >= 0.9 always holds, c is always 0.69.
        final float c = 1.0f >= 0.9 ? 0.69f : 0.655f;
        float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        // Clamps the adaptation degree d into the range 0 to 1.
        d = d > 1.0 ? 1.0f : d < 0.0 ? 0.0f : d;
        // Each factor blends 100 divided by the channel's white value with 1, weighted by d. With
        // d = 1 the factor is 100/rW, and with d = 0 it is 1.
        final float[] rgbD =
                new float[]{
                        100.0f / rW * d + 1.0f - d,
                        100.0f / gW * d + 1.0f - d,
                        100.0f / bW * d + 1.0f - d
                };

        final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final float k4 = k * k * k * k;
        final float k4F = 1.0f - k4;
        // Mixes a cube-root term and a linear term, weighted through k. For example, an adapting
        // luminance of 0 gives k = 1, k4 = 1 and k4F = 0, so fl = 0.
        final float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        // n is the reference luminance relative to the white point's second component. z and nbb
        // are both derived from n.
        final float n = ColorMath.referenceLuminance() / whitePoint[1];
        final float z = (float) Math.sqrt(n) + 1.48f;
        final float nbb = 0.725f / (float) Math.pow(n, 0.2);

        final float[] rgbAFactors =
                new float[]{
                        (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                        (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                        (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)
                };
        // Each channel is compressed as x*400/(x+27.13). Here x is the 0.42 power of the adapted,
        // fl-scaled white channel divided by 100.
        final float[] rgbA =
                new float[]{
                        rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f),
                        rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f),
                        400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)
                };
        // Weights the compressed channels 2 : 1 : 0.05 and scales the sum by nbb.
        final float aw = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * nbb;

        // nbb is passed for both the nbb and ncb slots, nc is fixed at 1.0, and the root argument
        // is the fourth root of fl.
        DEFAULT = new ViewingConditions(
                n, aw, nbb, nbb, c, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float fLRoot,
            float z) {
        // Each argument goes into the field at the same position: n to adaptingLuminance, aw to
        // backgroundLuminance, nbb to chromaticAdaptation, ncb to surroundFactor, and so on
        // through z to baseExponential.
        this.adaptingLuminance = n;
        this.backgroundLuminance = aw;
        this.chromaticAdaptation = nbb;
        this.surroundFactor = ncb;
        this.discountingFactor = c;
        this.nonLinearFactor = nc;
        this.rgbDFactors = rgbD;
        this.luminanceFactor = fl;
        this.rootLuminanceFactor = fLRoot;
        this.baseExponential = z;
    }
}

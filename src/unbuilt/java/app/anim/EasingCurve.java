/*
 * At class load, samples a cubic Bezier curve from (0,0) to (1,1), with control points (0.175,
 * 0.5) and (0.35, 1), at 101 evenly spaced x positions into curveSamples. fling then interpolates
 * those samples to turn a fraction into distance and velocity coefficients.
 */
package app.anim;

import androidx.camera.camera2.pipe.compat.a_2;
import marker.RangeUtil;

// Samples of a cubic curve, used to derive fling distance and velocity coefficients
public abstract class EasingCurve {
    public static final float[] curveSamples = new float[101];

    static {
        float[] inverseSamples = new float[101];
        float start = 0.0F;
        float inverseStart = 0.0F;
        // start keeps its value from the previous step: x grows with t and alpha grows with i, so
        // the next root lies above start, which shortens each search.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;

            // Bisect for the curve parameter whose x is alpha
            float end = 1.0F;
            float t;
            float oneMinusT;
            float coefficient;
            float cube;
            while (true) {
                t = (end - start) / 2.0F + start;
                oneMinusT = 1.0F - t;
                coefficient = t * 3.0F * oneMinusT;
                cube = t * t * t;
                float x = (t * 0.35000002F + oneMinusT * 0.175F) * coefficient + cube;
                if (Math.abs(x - alpha) < 1e-05) {
                    break;
                }
                if (x > alpha) {
                    end = t;
                } else {
                    start = t;
                }
            }
            curveSamples[i] = (oneMinusT * 0.5F + t) * coefficient + cube;

            // Same with the axes swapped
            float inverseEnd = 1.0F;
            float u;
            float oneMinusU;
            float inverseCoefficient;
            float inverseCube;
            while (true) {
                u = (inverseEnd - inverseStart) / 2.0F + inverseStart;
                oneMinusU = 1.0F - u;
                inverseCoefficient = u * 3.0F * oneMinusU;
                inverseCube = u * u * u;
                float y = (oneMinusU * 0.5F + u) * inverseCoefficient + inverseCube;
                if (Math.abs(y - alpha) < 1e-05) {
                    break;
                }
                if (y > alpha) {
                    inverseEnd = u;
                } else {
                    inverseStart = u;
                }
            }
            inverseSamples[i] = (u * 0.35000002F + oneMinusU * 0.175F) * inverseCoefficient + inverseCube;
        }
        // Index 100 is set directly, since both coordinates reach 1 at t=1.
        inverseSamples[100] = 1.0F;
        curveSamples[100] = 1.0F;
    }

    /**
     * fraction comes from RangeUtil.b with bounds 0 and 1. Below index 100, the velocity
     * coefficient is the slope between neighbouring samples and the distance coefficient comes
     * from a_2.c with that slope; otherwise distance 1 and velocity 0 are returned. Example:
     * fraction 0.255 gives index 25, indexFraction 0.25 and slope (samples[26] - samples[25]) /
     * 0.01.
     */
    public static FlingResult fling(float initialVelocity) {
        float velocityCoefficient = 0.0F;
        float distanceCoefficient = 1.0F;
        float fraction = RangeUtil.b(initialVelocity, 0.0F, 1.0F);
        float sampleCount = 100;
        int index = (int) (sampleCount * fraction);
        if (index < 100) {
            float indexFraction = index / sampleCount;
            int nextIndex = index + 1;
            float[] samples = curveSamples;
            float sample = samples[index];
            velocityCoefficient = (samples[nextIndex] - sample) / (nextIndex / sampleCount - indexFraction);
            distanceCoefficient = a_2.c(fraction, indexFraction, velocityCoefficient, sample);
        }

        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}

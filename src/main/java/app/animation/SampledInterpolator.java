/*
 * Maps progress t to an output by linear interpolation over a sample table spread evenly across 0
 * to 1, with step = 1/(n-1) between neighbours. Both mode branches clamp t at or beyond the ends
 * to 0 or 1 and apply the same formula, differing only in the order of the bound checks and in how
 * the arithmetic is written.
 */
package app.animation;

import android.view.animation.Interpolator;

/** Interpolates linearly between evenly spaced samples. */
public abstract class SampledInterpolator implements Interpolator
{
    public final int mode;
    public final float step;
    public final float[] samples;

    public SampledInterpolator(int mode, float[] samples)
    {
        this.mode = mode;

        this.samples = samples;
        // At least two samples are required, since the index math below reads samples[index + 1]
        // with index capped at length - 2.
        this.step = 1f / (samples.length - 1);
    }

    @Override
    public final float getInterpolation(final float t)
    {
        final float value;

        final float[] samples = this.samples;
        float step = this.step;

        switch (mode)
        {
            case 0:
            {
                if (t >= 1f) {
                    value = 1f;
                } else if (t <= 0f) {
                    value = 0f;
                } else {
                    // The cap keeps index + 1 in range if rounding makes the product reach n - 1.
                    // Example: samples {0, 0.5, 1}, step 0.5, t = 0.6 gives index 1 and value 0.5
                    // + (0.1 / 0.5) * 0.5 = 0.6.
                    int index = Math.min((int)((samples.length - 1) * t), samples.length - 2);

                    float valueAtIndex = samples[index];
                    float valueAtNextIndex = samples[index + 1];

                    value = valueAtIndex + ((t - (step * index)) / step) * (valueAtNextIndex - valueAtIndex);
                }
                break;
            }

            default:
            {
                if (t <= 0f) {
                    value = 0f;
                } else if (t >= 1f) {
                    value = 1f;
                } else {
                    int index = (int)((samples.length - 1) * t);
                    int lastIndex = samples.length - 2;
                    if (index > lastIndex) {
                        index = lastIndex;
                    }

                    // fraction is t's position inside its segment, from 0 at samples[index] toward
                    // 1 at samples[index + 1].
                    float fraction = (t - index * step) / step;
                    float valueAtIndex = samples[index];

                    value = (samples[index + 1] - valueAtIndex) * fraction + valueAtIndex;
                }
                break;
            }
        }

        return value;
    }
}

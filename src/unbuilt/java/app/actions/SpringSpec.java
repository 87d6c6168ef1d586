/*
 * Spring-driven float spec. Value and velocity come from one SpringSolver, whose packed long
 * result carries the value in its low 32 bits and the velocity in its high 32 bits. durationNanos
 * estimates the settling time in closed form from the solver's frequency and damping ratio without
 * calling solve. Each valueAtNanos or velocityAtNanos call first overwrites solver.target, so
 * calls on the same instance with different targets replace each other's target.
 */
package app.actions;

public final class SpringSpec implements VectorizedFloatSpec {

    /**
     * Shared by every call; its target field is rewritten on each value or velocity query.
     */
    public final SpringSolver solver;

    /**
     * Divides displacement and velocity in durationNanos, so the settle threshold of 1 scaled unit
     * equals scale units of the real value. With scale 0.01, settling means coming within 0.01 of
     * the target.
     */
    public final float scale;

    public SpringSpec(float dampingRatio, float stiffness, float scale) {
        this.scale = scale;
        final SpringSolver solver = new SpringSolver();
        // Starting solver values. The damping ratio and frequency set below replace them.
        solver.target = 1.0f;
        solver.angularFrequency = Math.sqrt(50.0);
        solver.dampingRatio = 1.0f;
        // Only a negative ratio is passed to Preconditions.require; 0 is accepted and gives the
        // undamped case in durationNanos.
        if (dampingRatio < 0.0f) {
            Preconditions.require("Damping ratio must be non-negative");
        }
        solver.dampingRatio = dampingRatio;
        final double p = solver.angularFrequency;
        if ((float)(p * p) <= 0.0f) {
            Preconditions.require("Spring stiffness constant must be positive.");
        }
        // Frequency is the square root of stiffness, so stiffness 400 gives 20. durationNanos
        // squares it back to recover stiffness.
        solver.angularFrequency = Math.sqrt(stiffness);
        this.solver = solver;
    }

    @Override
    public final float valueAtNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        // Integer division truncates, so 1,999,999 ns becomes 1 ms before solving.
        final long playTimeMillis = playTimeNanos / 1000000L;
        final SpringSolver solver = this.solver;
        solver.target = targetValue;
        // Keeps the low 32 bits of the packed result and reads them as the float value.
        return Float.intBitsToFloat((int)(solver.solve(initialValue, initialVelocity, playTimeMillis) & 0xffffffffL));
    }

    @Override
    public final long durationNanos(final float initialValue, final float targetValue, final float initialVelocity) {
        final SpringSolver solver = this.solver;
        final double frequency = solver.angularFrequency;
        final float stiffness = (float)(frequency * frequency);
        final float dampingRatio = solver.dampingRatio;
        final float scale = this.scale;
        // Works in scaled units. With initial 100, target 0 and scale 1, the displacement is 100
        // and the loop targets distance 1.
        final float scaledDisplacement = (initialValue - targetValue) / scale;
        final float scaledVelocity = initialVelocity / scale;
        long durationMillis;
        // With no damping the spring never settles. 9223372036854 ms times 1,000,000 is
        // 9,223,372,036,854,000,000 ns, just under Long.MAX_VALUE, so the final multiply does not
        // overflow.
        if (dampingRatio == 0.0f) {
            durationMillis = 9223372036854L;
        }
        else {
            final double stiffnessValue = stiffness;
            final double damping = dampingRatio;
            double velocity = scaledVelocity;
            final double displacement = scaledDisplacement;
            double delta = 1.0f;
            // Roots of r² + c·r + k = 0, where c = 2·ζ·√k. For k = 400 and ζ = 0.5, c = 20 and the
            // discriminant is 400 − 1600 = −1200.
            final double dampingCoefficient = damping * 2.0 * Math.sqrt(stiffnessValue);
            final double discriminant = dampingCoefficient * dampingCoefficient - stiffnessValue * 4.0;
            double realPart;
            if (discriminant < 0.0) {
                realPart = 0.0;
            }
            else {
                realPart = Math.sqrt(discriminant);
            }
            // A negative discriminant gives complex roots: both have real part −c/2 and imaginary
            // part √|disc|/2. In the example, r1 is −10 and r1Imaginary is about 17.32.
            final double imaginaryPart = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            final double negatedCoefficient = -dampingCoefficient;
            final double r1 = (negatedCoefficient + realPart) * 0.5;
            final double r1Imaginary = imaginaryPart * 0.5;
            final double r2 = (negatedCoefficient - realPart) * 0.5;
            // Starting at rest on the target means the duration is 0.
            if (displacement == 0.0 && velocity == 0.0) {
                durationMillis = 0L;
            }
            else {
                // A negative displacement is mirrored by flipping the velocity and using
                // |displacement|, so the three branches below only handle a positive start.
                if (displacement < 0.0) {
                    velocity = -velocity;
                }
                final double position = Math.abs(displacement);
                // Starts at the largest double, so each Newton loop below runs at least once.
                double step = Double.MAX_VALUE;
                double time;
                if (damping > 1.0) {
                    // Overdamped
                    final double rootDifference = r1 - r2;
                    // Solves c1 + c2 = position and c1·r1 + c2·r2 = velocity for the two
                    // exponential terms of x(t) = c1·e^(r1 t) + c2·e^(r2 t).
                    final double c2 = (r1 * position - velocity) / rootDifference;
                    final double c1 = position - c2;
                    // First guesses: the times at which each term alone decays to delta.
                    time = Math.log(Math.abs(delta / c1)) / r1;
                    final double time2 = Math.log(Math.abs(delta / c2)) / r2;
                    // Bit test: the value is finite
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    }
                    else {
                        time = time2;
                    }
                    final double c1r1 = c1 * r1;
                    // Time at which x'(t) is 0, that is, the curve's extremum.
                    final double inflectionTime = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                        if (inflectionTime > 0.0) {
                            final double firstTerm = Math.exp(r1 * inflectionTime) * c1;
                            // If the extremum never passes −delta, the search flips to the +delta
                            // crossing. In that case it restarts from 0 when c2 > 0 and c1 < 0.
                            if (-(Math.exp(inflectionTime * r2) * c2 + firstTerm) < delta) {
                                delta = -delta;
                                time = c2 > 0.0 && c1 < 0.0 ? 0.0 : time;
                            }
                            else {
                                // Otherwise the guess moves to where x''(t) is 0 (the inflection),
                                // giving Newton a starting point on the overshoot side.
                                time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDifference;
                            }
                        }
                        else {
                            time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDifference;
                        }
                    }
                    else {
                        // With no extremum at a positive time, only the +delta crossing is sought.
                        delta = -delta;
                    }
                    final double firstDerivativeTerm = Math.exp(r1 * time) * c1r1;
                    final double c2r2 = c2 * r2;
                    // Newton divides by x'(t), so refinement is skipped when the slope at the
                    // guess is below 0.0001.
                    if (!(Math.abs(Math.exp(r2 * time) * c2r2 + firstDerivativeTerm) < 0.0001)) {
                        // Newton's method refinement
                        int iteration = 0;
                        // Solves x(t) + delta = 0, stopping once a step changes time by under
                        // 0.001 s, or after 100 iterations.
                        while (step > 0.001 && iteration < 100) {
                            iteration++;
                            final double exponent1 = r1 * time;
                            final double term1 = Math.exp(exponent1) * c1;
                            final double exponent2 = r2 * time;
                            final double value = Math.exp(exponent2) * c2 + term1 + delta;
                            final double derivative1 = Math.exp(exponent1) * c1r1;
                            final double nextTime = time - value / (Math.exp(exponent2) * c2r2 + derivative1);
                            step = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                }
                else if (damping < 1.0) {
                    // Underdamped
                    final double c2 = (velocity - r1 * position) / r1Imaginary;
                    // Decay time of the envelope √(c2² + position²)·e^(r1 t) down to delta. For
                    // position 100, velocity 0, r1 −10 and r1Imaginary 17.32: c2 ≈ 57.7, the
                    // amplitude is about 115.5, and time is ln(1/115.5)/−10 ≈ 0.475 s, about 475
                    // ms.
                    time = Math.log(delta / Math.sqrt(c2 * c2 + position * position)) / r1;
                }
                else {
                    // Critically damped
                    final double r1Position = r1 * position;
                    // Repeated root: x(t) = (position + c2·t)·e^(r1 t), with c2 fixed by the
                    // starting velocity.
                    final double c2 = velocity - r1Position;
                    time = Math.log(Math.abs(delta / position)) / r1;
                    double estimate;
                    // Six fixed-point passes approximate r1·t where c2·t·e^(r1 t) equals delta;
                    // dividing the result by r1 gives a second time guess.
                    final double logC2 = estimate = Math.log(Math.abs(delta / c2));
                    for (int i = 0; i < 6; i++) {
                        estimate = logC2 - Math.log(Math.abs(estimate / r1));
                    }
                    final double time2 = estimate / r1;
                    // Bit test: the value is finite
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(time2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            time = Math.max(time, time2);
                        }
                    }
                    else {
                        time = time2;
                    }
                    // Time at which x'(t) is 0, with the curve's value there computed for the
                    // overshoot test.
                    final double inflectionTime = -(r1Position + c2) / (r1 * c2);
                    final double exponent = r1 * inflectionTime;
                    final double positionTerm = Math.exp(exponent) * position;
                    final double inflectionValue = Math.exp(exponent) * (c2 * inflectionTime) + positionTerm;
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                        if (!(inflectionTime > 0.0) || !(-inflectionValue < delta)) {
                            // When the extremum passes −delta, Newton starts from the inflection
                            // time −2/r1 − position/c2.
                            time = -(2.0 / r1) - position / c2;
                        }
                        else {
                            // Otherwise it targets the +delta crossing, restarting from 0 when the
                            // velocity term points back toward the target.
                            if (c2 < 0.0 && position > 0.0) {
                                time = 0.0;
                            }
                            delta = -delta;
                        }
                    }
                    else {
                        delta = -delta;
                    }
                    // Newton's method refinement
                    int iteration = 0;
                    while (step > 0.001 && iteration < 100) {
                        iteration++;
                        final double exponent1 = r1 * time;
                        // Newton step using x'(t) = e^(r1 t)·((1 + r1 t)·c2 + r1·position).
                        final double nextTime = time
                                - (Math.exp(exponent1) * (c2 * time + position) + delta) / (Math.exp(exponent1) * ((1 + exponent1) * c2 + r1Position));
                        step = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // Seconds become whole milliseconds by truncation, so 0.4755 s becomes 475 ms.
                durationMillis = (long)(time * 1000.0);
            }
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float valueAfterDuration(float initialValue , float targetValue, float initialVelocity) {
        return 0.0f;
    }

    @Override
    public final float velocityAtNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        final long playTimeMillis = playTimeNanos / 1000000L;
        final SpringSolver solver = this.solver;
        solver.target = targetValue;
        // Shifts out the high 32 bits of the packed result and reads them as the velocity, from
        // the same solve call pattern as valueAtNanos.
        return Float.intBitsToFloat((int)(solver.solve(initialValue, initialVelocity, playTimeMillis) >> 32));
    }
}

/*
 * Shares one eight-slot Function1 between two kinds of work, chosen by a case index. Cases 0 and 1
 * treat the slots as eight Strings and the invoke argument as a ktor ParametersBuilder, and pass
 * them to AuthApi to append authorize or refresh parameters. Any other index treats the slots as
 * animated values, stroke objects and reusable paths, and the argument as a draw scope. That
 * branch computes packed offsets, sizes and corners for one or two e_2.T calls, then rebuilds a
 * three-point path, measures out part of it for e_2.g, and returns Unit.
 */
package com.jalrivio.shared.features.connect.data.auth;

import io.ktor.http.ParametersBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.compose.r0_2;
import app.ui.compose.v0_2;

import n2.k_2;
import n2.m_2;
import n2.y;

import p2.e_2;
import p2.h_2;
import p2.i_2;

import q1.s2_2;

import rd.r9;

public final class AuthDrawLambda implements Function1 {
    /**
     * Slot types depend on the case. For 0 and 1 all eight are Strings. Otherwise first, second,
     * fourth, fifth and sixth are s2_2 values read through getValue, third and seventh are i_2,
     * and eighth is r0_2.
     */
    public final Object first;
    public final int caseIndex;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public AuthDrawLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 and 1 pick the AuthApi parameter builders; every other value takes the drawing branch.
        switch (this.caseIndex) {
            case 0:
                return AuthApi.appendAuthorizeParameters((String) first, (String) second, (String) third, (String) fourth, (String) fifth, (String) sixth, (String) seventh, (String) eighth, (ParametersBuilder) obj);
            case 1:
                return AuthApi.appendRefreshParameters((String) first, (String) second, (String) third, (String) fourth, (String) fifth, (String) sixth, (String) seventh, (String) eighth, (ParametersBuilder) obj);
            default: {
                s2_2 animatedState = (s2_2) first;
                s2_2 animatedState2 = (s2_2) second;
                i_2 drawStroke = (i_2) third;
                s2_2 animatedState3 = (s2_2) fourth;
                s2_2 animatedState4 = (s2_2) fifth;
                s2_2 animatedState5 = (s2_2) sixth;
                i_2 drawStroke2 = (i_2) seventh;
                r0_2 shapePaths = (r0_2) eighth;
                e_2 drawScope = (e_2) obj;
                // The first two slots give y values whose field a is read as long colors; the y.c
                // result, kept as sameColor, decides between one e_2.T call and two.
                long color = ((y) animatedState.getValue()).a;
                long otherColor = ((y) animatedState2.getValue()).a;
                float cornerSize = drawScope.W(v0_2.c);
                float strokeWidth = drawStroke.a;
                float halfStroke = strokeWidth / 2.0f;
                // The width is the float held in the high 32 bits of drawScope.c(). It fills both
                // halves of every packed size, so each size has equal halves.
                float width = Float.intBitsToFloat((int) (drawScope.c() >> 32));
                boolean sameColor = y.c(color, otherColor);
                h_2 style = h_2.a;
                // Offsets and sizes are packed as two float bit patterns in one long.
                if (sameColor) {
                    // One call spans the full width at offset 0L, with the corner size in both
                    // halves and style h_2.a.
                    e_2.T(drawScope, color, 0L,
                            ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(width) & 4294967295L),
                            ((long) Float.floatToRawIntBits(cornerSize) << 32) | (Float.floatToRawIntBits(cornerSize) & 4294967295L),
                            style, 226);
                } else {
                    // The first call is inset by a full stroke on each side. For width 100 and
                    // stroke 4 the offset is (4, 4), the size is 92 by 92 and the corner is max(0,
                    // cornerSize - 4); the max stops a stroke wider than the corner from giving a
                    // negative value.
                    long strokeOffset = ((long) Float.floatToRawIntBits(strokeWidth) << 32) | (Float.floatToRawIntBits(strokeWidth) & 4294967295L);
                    float innerWidth = width - 2 * strokeWidth;
                    long innerSize = ((long) Float.floatToRawIntBits(innerWidth) << 32) | (Float.floatToRawIntBits(innerWidth) & 4294967295L);
                    float max = Math.max(0.0f, cornerSize - strokeWidth);
                    e_2.T(drawScope, color, strokeOffset, innerSize,
                            ((long) Float.floatToRawIntBits(max) << 32) | (Float.floatToRawIntBits(max) & 4294967295L),
                            style, 224);
                    // The second call sits half a stroke in: for the same numbers the offset is
                    // (2, 2), the size is 96 by 96 and the corner is cornerSize - 2, passed with
                    // otherColor and drawStroke as the style.
                    long halfStrokeOffset = ((long) Float.floatToRawIntBits(halfStroke) << 32) | (Float.floatToRawIntBits(halfStroke) & 4294967295L);
                    float borderWidth = width - strokeWidth;
                    long borderSize = ((long) Float.floatToRawIntBits(borderWidth) << 32) | (Float.floatToRawIntBits(borderWidth) & 4294967295L);
                    float borderCorner = cornerSize - halfStroke;
                    e_2.T(drawScope, otherColor, halfStrokeOffset, borderSize,
                            ((long) Float.floatToRawIntBits(borderCorner) << 32) | (Float.floatToRawIntBits(borderCorner) & 4294967295L),
                            drawStroke, 224);
                }
                // Slots four to six give the path color and two fractions: floatValue2 feeds r9.b
                // to place the path's points, and floatValue scales the measured length.
                long pathColor = ((y) animatedState3.getValue()).a;
                float floatValue = ((Number) animatedState4.getValue()).floatValue();
                float floatValue2 = ((Number) animatedState5.getValue()).floatValue();
                float width2 = Float.intBitsToFloat((int) (drawScope.c() >> 32));
                float x1 = r9.b(0.4f, 0.5f, floatValue2);
                float y1 = r9.b(0.7f, 0.5f, floatValue2);
                float y0 = r9.b(0.5f, 0.5f, floatValue2);
                float y2 = r9.b(0.3f, 0.5f, floatValue2);
                // The path in shapePaths.a is rewound and rebuilt on every call from three points
                // scaled by width2; for width2 100 it starts at (20, y0 * 100) and ends at (80, y2
                // * 100).
                shapePaths.a.a.rewind();
                k_2 pathWrapper = shapePaths.a;
                pathWrapper.a.moveTo(0.2f * width2, y0 * width2);
                pathWrapper.e(x1 * width2, y1 * width2);
                pathWrapper.e(0.8f * width2, width2 * y2);
                // The measure in shapePaths.b is set to the rebuilt path, and the rewound
                // shapePaths.c is passed as the target for distances 0 to length * floatValue, for
                // example 0 to 60 on a path 120 long when floatValue is 0.5. That path then goes
                // to e_2.g with pathColor and drawStroke2.
                m_2 pathMeasureWrapper = shapePaths.b;
                pathMeasureWrapper.a.setPath(pathWrapper != null ? pathWrapper.a : null, false);
                k_2 segment = shapePaths.c;
                segment.a.rewind();
                pathMeasureWrapper.a(0.0f, pathMeasureWrapper.a.getLength() * floatValue, segment);
                e_2.g(drawScope, shapePaths.c, pathColor, 0.0f, drawStroke2, 52);
                return Unit.INSTANCE;
            }
        }
    }
}

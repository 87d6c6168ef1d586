/*
 * Captures a title, two flags and two indexes, and when called with two arguments passes all five,
 * followed by the arguments cast to m_2 and Integer, to StatisticsContentKt.invokeInfoItemContent.
 */
package com.jalrivio.android.profile.profile.content;

import kotlin.jvm.functions.Function2;

import q1.m_2;

public final class StatisticsLambda implements Function2 {
    public final String title;
    public final boolean expanded;
    public final boolean selected;
    public final int startIndex;
    public final int endIndex;

    /**
     * The constructor takes the ints before the booleans, while the helper receives the booleans
     * before the ints; startLine and endLine are stored as startIndex and endIndex.
     */
    public StatisticsLambda(String str, int startLine, int endLine, boolean expanded, boolean selected) {
        this.title = str;
        this.expanded = expanded;
        this.selected = selected;
        this.startIndex = startLine;
        this.endIndex = endLine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument throws a ClassCastException at the cast, while null passes
        // through to the helper.
        return StatisticsContentKt.invokeInfoItemContent(this.title, this.expanded, this.selected, this.startIndex, this.endIndex, (m_2) obj, (Integer) obj2);
    }
}

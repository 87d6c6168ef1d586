/*
 * Holds one fixed set of arguments for content.k and replays them each time it is invoked as a
 * two-argument function. invoke casts the first argument to q1.m_2 and builds two flag values from
 * the stored changedFlags and defaultFlags. It then forwards every stored field to content.k, adds
 * those flags at the end, and returns Unit. All state is final and set once by the constructor, so
 * repeated invocations pass identical values.
 */
package app.screens;

import app.screens.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenCall implements Function2 {
    public final l_2 content;
    public final String title;
    public final String hint;
    public final String label;
    public final String placeholder;
    public final String caption;
    public final Object value;
    public final Object extra;
    public final Float weight;
    public final Object icon;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    /**
     * Stored raw; invoke runs it through q1.g_2.A and then sets bit 0 before passing it as the
     * first flag argument of content.k.
     */
    public final int changedFlags;
    /**
     * Runs through q1.g_2.A with no extra bit and becomes the last argument of content.k.
     */
    public final int defaultFlags;

    public ScreenCall(l_2 content, String title, String hint, String label, String placeholder, String caption, Object value, Object extra, Float weight, Object icon, String text1, String text2, String text3, String text4, String text5, String text6, int changedFlags, int defaultFlags) {
        this.content = content;
        this.title = title;
        this.hint = hint;
        this.label = label;
        this.placeholder = placeholder;
        this.caption = caption;
        this.value = value;
        this.extra = extra;
        this.weight = weight;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        q1.m_2 composer = (q1.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The OR comes after A, so bit 0 of the forwarded value is set whatever A returns.
        int changed = q1.g_2.A(this.changedFlags) | 1;
        int changed1 = q1.g_2.A(this.defaultFlags);
        this.content.k(this.title, this.hint, this.label, this.placeholder, this.caption, this.value, this.extra, this.weight, this.icon, this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, composer, changed, changed1);
        return Unit.INSTANCE;
    }

}

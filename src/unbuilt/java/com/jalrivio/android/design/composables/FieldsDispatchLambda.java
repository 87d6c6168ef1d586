/*
 * Wraps one of three composable bodies as a two-argument callback. Kinds 0 and 1 pass target as a
 * b1_2 to TextFieldsKt, and any other kind passes it as a Function0 to the date picker dismiss
 * content.
 */
package com.jalrivio.android.design.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.b1_2;
import q1.m_2;

public final class FieldsDispatchLambda implements Function2 {
public final int kind;
public final Object target;

/**
 * The caller supplies kind, so target's runtime type must match the kind given, or the cast in
 * invoke throws ClassCastException.
 */
public FieldsDispatchLambda(Object target, int kind) {
this.kind = kind;
this.target = target;
}

@Override
public final Object invoke(Object composer, Object changed) {
int kind = this.kind;
Object target = this.target;
switch (kind) {
case 0:
return TextFieldsKt.stateContent((b1_2) target, (m_2) composer, (Integer) changed);
case 1:
return TextFieldsKt.stateDecorationContent((b1_2) target, (m_2) composer, (Integer) changed);
default:
return DatePickerKt.datePickerDismissContent((Function0) target, (m_2) composer, (Integer) changed);
}
}
}

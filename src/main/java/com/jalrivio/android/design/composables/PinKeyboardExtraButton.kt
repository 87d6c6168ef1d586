package com.jalrivio.android.design.composables

/**
 * The kinds of extra button on the PIN keyboard.
 */
enum class PinKeyboardExtraButton {
    /** No extra button */
    NONE,
    /** A backspace button */
    BACKSPACE,
    /** A biometrics button */
    BIOMETRICS
}

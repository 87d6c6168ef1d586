/*
 * Turns plain strings into AccTag identifiers for UI elements. The companion's fixed tags and the
 * per-digit key tags are all built by withId, which wraps the given string in a new anonymous
 * AccTag.
 */
package com.jalrivio.shared.domain.test.ui

interface AccTag {

    companion object {
        val pinDots = withId("pin_dots")
        val fieldPassword = withId("field_password")
        val pinKeyboardButtonBiometrics = withId("pin_keyboard_button_biometrics")
        val pinKeyboardButtonBackspace = withId("pin_keyboard_button_backspace")
        /**
         * For example, pinKeyboardButton(3) gives the id "pin_keyboard_button_3". Each call builds
         * a new object.
         */
        fun pinKeyboardButton(digit: Int) = withId("pin_keyboard_button_${digit}")

        fun withId(id: String): AccTag {
            return object : AccTag {
                override val id: String
                    get() = id
            }
        }
    }

    val id : String
}

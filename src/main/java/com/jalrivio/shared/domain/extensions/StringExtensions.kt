package com.jalrivio.shared.domain.extensions

import java.util.Locale

/**
 * Strips out a trailing decimal point from a string in the form of x.
 */
fun String.sanitize(): String {
    // Splits at the first dot only: "12." becomes "12", while "1.5" and "1.2." are returned
    // unchanged.
    val splitString = this.split(".", limit = 2)
    return if (splitString.size >= 2 && splitString[1].isEmpty()) splitString[0] else this
}

fun String.uppercaseLocalized(): String {
    // The root locale avoids locale-specific case rules. Accented Greek capitals are then mapped
    // to their plain forms.
    return this.uppercase(Locale.ROOT).asSequence().map { char ->
        greekVowels.getOrElse(char) { char }
    }.joinToString("")
}

// Store greek vowels that contains accents
private val greekVowels = mapOf(
    'Ά' to 'Α',
    'Έ' to 'Ε',
    'Ί' to 'Ι',
    'Ό' to 'Ο',
    'Ύ' to 'Υ',
    'Ή' to 'Η',
    'Ώ' to 'Ω'
)

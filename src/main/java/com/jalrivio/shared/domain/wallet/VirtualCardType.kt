package com.jalrivio.shared.domain.wallet

/**
 * type holds the lowercase name that fromString compares input against.
 */
enum class VirtualCardType(val type: String) {
    LITE("lite"),
    PREMIUM("premium");

    companion object {
        /**
         * Return an instance of VirtualCardType that matches
         * the provided string (e.g., "lite" -> VirtualCardType.LITE) or
         * VirtualCardType.LITE as default if there is not a match
         * @param cardType the string name of the VirtualCardType
         * @return an instance of VirtualCardType
         */
        fun fromString(cardType: String): VirtualCardType {
            // Case is ignored, so "Premium" also maps to PREMIUM.
            return entries.firstOrNull { it.type.equals( cardType, ignoreCase = true) } ?: LITE
        }
    }
}

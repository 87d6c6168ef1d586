/*
 * Provides typefaces for font requests: defaults use the system default face, requests use the
 * sans-serif family, and both apply the requested weight and italic flag.
 */
package app.core

import android.graphics.Typeface

class SystemTypefaceFactory : FontProvider {
    override fun fromDefault(style: FontStyle, italic: Int): Typeface {
        return createTypeface(null as String?, style, italic)
    }

    override fun fromRequest(request: FontRequest, style: FontStyle, italic: Int): Typeface {
        return createTypeface("sans-serif", style, italic)
    }

    companion object {
        @JvmStatic
        fun createTypeface(name: String?, style: FontStyle, italic: Int): Typeface {
            // A plain normal style with no name returns Typeface.DEFAULT as is; only italic 1
            // means italic, so any other nonzero value gives upright.
            if (italic == 0 && style == FontStyle.NORMAL && (name == null || name.length == 0)) {
                return Typeface.DEFAULT
            } else {
                var base = if (name == null) Typeface.DEFAULT else Typeface.create(name, 0)
                return Typeface.create(base, style.weight, italic == 1)
            }
        }
    }
}

/*
 * Holds two alignments that both start as g2.b_2.F, and bases equality, hashing and the text form
 * on them together with a flag fixed at false.
 */
package app.ui.compose

class AttachedAlignmentConfig {
    @JvmField
    val minimizedAlignment: g2.g_2 = g2.b_2.F

    @JvmField
    val expandedAlignment: g2.g_2 = minimizedAlignment

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AttachedAlignmentConfig) {
                if (minimizedAlignment == other.minimizedAlignment && expandedAlignment == other.expandedAlignment) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Starts from the fixed flag's hash times 31, folds in minimizedAlignment.a through
     * unnamed.a_2.a with 31, then adds the hash of expandedAlignment.a.
     */
    override fun hashCode(): Int {
        // alwaysMinimize is always false
        val result = false.hashCode() * 31
        val withMinimized = unnamed.a_2.a(minimizedAlignment.a, result, 31)
        return expandedAlignment.a.hashCode() + withMinimized
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + minimizedAlignment +
            ", expandedAlignment=" + expandedAlignment + ")"
    }
}

package app.auth.options

/**
 * Work ID and its generation
 *
 * @suppress
 */
data class WorkGenerationalId(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int
)

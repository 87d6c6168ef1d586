package app.work.constraints

import app.work.controllers.ConstraintController

/** Maps a constraint controller to the simple name of its class. */
object SimpleNameMapper : (ConstraintController) -> String {
    /**
     * The simple name has no package, so same-named classes in different packages map to one
     * string.
     */
    override fun invoke(it: ConstraintController): String = it.javaClass.simpleName
}

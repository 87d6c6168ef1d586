package app.ui.compose

/**
 * Page change on [pagerState]: mode 0 scrolls to the next page and mode 1 to the previous one
 * (an invalid page is ignored); any other mode requests [page] directly.
 */
class ScrollToPageAction2(
    private val pagerState: s0.y,
    private val page: Int,
    private val mode: Int = 2,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            // An IllegalArgumentException from f, such as one for a page past either end, is
            // swallowed, so the action does nothing.
            0 -> try {
                pagerState.f(pagerState.e.b.f() + 1)
            } catch (e: IllegalArgumentException) {
            }
            1 -> try {
                pagerState.f(pagerState.e.b.f() - 1)
            } catch (e: IllegalArgumentException) {
            }
            else -> pagerState.k(page)
        }
    }
}

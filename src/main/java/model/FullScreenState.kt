package model

/**
 * What the full-screen page shows: the item's name and its media path; isFinish marks the page's end.
 */
class FullScreenState(
    val digitalName: String? = null,
    val digitalPath: String? = null,
    val isFinish: Boolean = false,
)

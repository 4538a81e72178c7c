package app.loading.model

/**
 * loaded is set once the page that showed the loading is done.
 */
class LoadingState(val loaded: Boolean = false)

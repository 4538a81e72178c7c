package app

import app.util.AppContextHolder
import com.dallelix.ceres.CeresApp

/** Closes every open Activity; the process stays. */
fun appFinish() {
    (AppContextHolder.appContext as? CeresApp)?.finishAll()
}

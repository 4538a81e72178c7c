package v4

import android.view.View

/** An MVP view that hands out the Android view it stands for. */
interface ViewProvider {
    fun getView(): View
}

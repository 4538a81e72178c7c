/*
 * Helpers that find and finish the Activity behind a view, read the screen width and hide the
 * keyboard; close, finish and getActivity all reduce to findActivity.
 */
package v5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager

object ActivityUtils {
    /** The Activity behind the view's context, unwrapping ContextWrappers. */
    fun findActivity(view: View): Activity? {
        var context: Context? = view.context
        // Unwraps wrappers such as a theme wrapper down to the Activity; a chain that ends in a
        // context that is not a wrapper gives null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    fun getActivity(view: View): Activity? = findActivity(view)

    fun finishActivity(view: View) {
        findActivity(view)?.finish()
    }

    fun close(view: View) = finishActivity(view)

    fun finish(view: View) = finishActivity(view)

    /**
     * In pixels, for the current orientation.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

package w1

import android.content.Context
import android.graphics.Rect

/**
 * The size of the screen the camera preview fills, from the display metrics.
 */
class ScreenSizeProvider(private val context: Context) {

    fun current(): Size = context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }

    class Size(private val width: Int, private val height: Int) {
        fun bounds(): Rect = Rect(0, 0, width, height)
    }
}

/*
 * Bundles an optional success flag, message and bitmap as a Displayable.
 */
package present.card.model

import android.graphics.Bitmap
import v4.Displayable

class OperationResult(
    val success: Boolean? = null,
    val message: String? = null,
    val image: Bitmap? = null
) : Displayable

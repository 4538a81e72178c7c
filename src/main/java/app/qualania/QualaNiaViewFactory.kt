/*
 * Inflates the detail row view under the given parent for DigitalDetailsRegistry.
 */
package app.qualania

import android.view.ViewGroup
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaView

object QualaNiaViewFactory : (ViewGroup) -> QualaNiaView {
    override fun invoke(parent: ViewGroup): QualaNiaView {
        return QualaNiaView.inflateDetail(parent)
    }
}

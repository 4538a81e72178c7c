/*
 * Inflates the header row view under the given parent for DigitalDetailsRegistry.
 */
package app.qualania

import android.view.ViewGroup
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaHeaderView

object QualaNiaHeaderViewFactory : (ViewGroup) -> QualaNiaHeaderView {
    override fun invoke(parent: ViewGroup): QualaNiaHeaderView {
        return QualaNiaHeaderView.inflateHeader(parent)
    }
}

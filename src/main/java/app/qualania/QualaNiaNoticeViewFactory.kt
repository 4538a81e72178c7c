/*
 * Inflates the notice row view under the given parent, for DigitalDetailsRegistry.
 */
package app.qualania

import android.view.ViewGroup
import com.dallelix.ceres.digitaldetails.mvp.item.view.QualaNiaNoticeView

object QualaNiaNoticeViewFactory : (ViewGroup) -> QualaNiaNoticeView {
    override fun invoke(parent: ViewGroup): QualaNiaNoticeView {
        return QualaNiaNoticeView.inflateNotice(parent)
    }
}

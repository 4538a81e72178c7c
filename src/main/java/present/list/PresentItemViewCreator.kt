/*
 * Function object that creates a PresentItemView for a parent ViewGroup with
 * PresentItemView.inflate.
 */
package present.list

import android.view.ViewGroup
import com.dallelix.ceres.presentlist.mvp.view.PresentItemView

internal object PresentItemViewCreator : (ViewGroup) -> PresentItemView {
    override fun invoke(viewGroup: ViewGroup): PresentItemView = PresentItemView.inflate(viewGroup)
}

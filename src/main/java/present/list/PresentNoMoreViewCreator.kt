/*
 * Function object that builds a NoMoreView for a parent ViewGroup through NoMoreView.newInstance.
 */
package present.list

import android.view.ViewGroup
import com.dallelix.ceres.common.mvp.view.NoMoreView

internal object PresentNoMoreViewCreator : (ViewGroup) -> NoMoreView {
    override fun invoke(viewGroup: ViewGroup): NoMoreView = NoMoreView.newInstance(viewGroup)
}

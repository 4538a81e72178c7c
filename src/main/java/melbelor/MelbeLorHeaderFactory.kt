/*
 * Creates a header view under the given parent ViewGroup by delegating to
 * MelbeLorDetailsHeaderView.newInstance.
 */
package melbelor

import android.view.ViewGroup
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsHeaderView

object MelbeLorHeaderFactory : ((ViewGroup) -> MelbeLorDetailsHeaderView) {
    override fun invoke(parent: ViewGroup): MelbeLorDetailsHeaderView {
        return MelbeLorDetailsHeaderView.newInstance(parent)
    }
}

/*
 * Creates a footer view under the given parent ViewGroup by delegating to
 * MelbeLorDetailsFooterView.newInstance.
 */
package melbelor

import android.view.ViewGroup
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsFooterView

object MelbeLorFooterFactory : ((ViewGroup) -> MelbeLorDetailsFooterView) {
    override fun invoke(parent: ViewGroup): MelbeLorDetailsFooterView {
        return MelbeLorDetailsFooterView.newInstance(parent)
    }
}

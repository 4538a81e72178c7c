/*
 * Supplies the presenter for a footer view: given an existing footer view, it builds a
 * DigitalDetailsFooterPresenter that works with AddressInfo data.
 */
package melbelor

import app.melbelor.details.DigitalDetailsFooterPresenter
import app.model4.AddressInfo
import v4.BasePresenter
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsFooterView

object MelbeLorFooterBinder :
    ((MelbeLorDetailsFooterView) -> BasePresenter<MelbeLorDetailsFooterView, AddressInfo>) {
    override fun invoke(view: MelbeLorDetailsFooterView): BasePresenter<MelbeLorDetailsFooterView, AddressInfo> {
        return DigitalDetailsFooterPresenter(view)
    }
}

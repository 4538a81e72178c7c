/*
 * Supplies the presenter for a header view: given an existing header view, it builds a
 * DigitalDetailsHeaderPresenter that works with VerifyInfo data.
 */
package melbelor

import app.melbelor.details.DigitalDetailsHeaderPresenter
import app.model4.VerifyInfo
import v4.BasePresenter
import com.dallelix.ceres.melbelor.mvp.view.MelbeLorDetailsHeaderView

object MelbeLorHeaderBinder :
    ((MelbeLorDetailsHeaderView) -> BasePresenter<MelbeLorDetailsHeaderView, VerifyInfo>) {
    override fun invoke(view: MelbeLorDetailsHeaderView): BasePresenter<MelbeLorDetailsHeaderView, VerifyInfo> {
        return DigitalDetailsHeaderPresenter(view)
    }

}

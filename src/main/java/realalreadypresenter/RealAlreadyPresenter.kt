/*
 * Fills the verified-identity screen: the constructor sets its header title and back button, and
 * bind writes a VerifyInfo's two values into the name and ID fields.
 */
package realalreadypresenter

import android.widget.ImageView
import android.widget.TextView
import app.common.ResUtils
import app.model4.VerifyInfo
import com.dallelix.ceres.realalready.mvp.view.RealAlreadyContentView
import com.zallenex.nft.R
import v4.BasePresenter
import v5.ActivityUtils

/**
 * Shows the verified name (first) and ID number (second).
 */
class RealAlreadyPresenter(view: RealAlreadyContentView) : BasePresenter<RealAlreadyContentView, VerifyInfo>(view) {

    init {
        view.findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString2(R.string.real_name_verify)
        // The back arrow finishes the Activity behind the view; if none is found, the tap does
        // nothing.
        view.findViewById<ImageView>(R.id.imgBack).setOnClickListener { ActivityUtils.finish(view) }
    }

    override fun bind(model: VerifyInfo) {
        view.findViewById<TextView>(R.id.textName).text = model.first
        view.findViewById<TextView>(R.id.textID).text = model.second
    }
}

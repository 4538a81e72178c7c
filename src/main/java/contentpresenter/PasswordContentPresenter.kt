/*
 * Shows whether a trade password is set. init sets the header title and wires the back button
 * once. Each bind fills the label and the action text from a LabelValueModel and points the action
 * tap at PasswordSettingsActivity.
 */
package contentpresenter

import android.widget.ImageView
import android.widget.TextView
import app.common.ResUtils
import app.model3.LabelValueModel
import com.dallelix.ceres.password.activity.PasswordSettingsActivity
import com.dallelix.ceres.password.mvp.init.view.PasswordContentView
import com.zallenex.nft.R
import v4.BasePresenter
import v5.ActivityUtils

/**
 * Trade password status: whether one is set, and the action that sets or changes it.
 */
class PasswordContentPresenter(view: PasswordContentView) : BasePresenter<PasswordContentView, LabelValueModel>(view) {

    init {
        view.findViewById<TextView>(R.id.textHeaderTitle).text = ResUtils.getString2(R.string.password_operation)
        view.findViewById<ImageView>(R.id.imgBack).setOnClickListener { ActivityUtils.finish(view) }
    }

    override fun bind(model: LabelValueModel) {
        view.findViewById<TextView>(R.id.textPasswordTitle).text = model.label
        view.findViewById<TextView>(R.id.textSettings).text = model.value
        // The listener is replaced on each bind, so a tap always uses the latest model.
        view.findViewById<TextView>(R.id.textSettings).setOnClickListener {
            // A null enabled is passed as false.
            PasswordSettingsActivity.start(view.context, model.enabled == true)
        }
    }
}

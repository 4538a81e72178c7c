/*
 * Turns a nullable password-status entity into a label/value row. When has is true, the row shows
 * the already-set and change strings and is enabled; otherwise it shows the not-set and set
 * strings and is disabled.
 */
package app.settings.password

import app.common.ResUtils
import app.model3.LabelValueModel
import com.dallelix.ceres.http.response.PresentHasPasswordEntity
import com.zallenex.nft.R
import v5.isTrue

internal fun PresentHasPasswordEntity?.toPasswordItem() = run {
  val labelValue = if (this?.has.isTrue()) {
    ResUtils.getString2(R.string.password_settings_already) to ResUtils.getString2(R.string.password_settings_change)
  } else {
    ResUtils.getString2(R.string.password_un_settings) to ResUtils.getString2(R.string.password_settings)
  }
  LabelValueModel(
    label = labelValue.first,
    value = labelValue.second,
    enabled = (this?.has.isTrue())
  )
}

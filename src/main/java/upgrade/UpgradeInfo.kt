/*
 * Wraps an optional UpgradeEntity so that it can serve as a Displayable item.
 */
package upgrade

import com.dallelix.ceres.http.response.UpgradeEntity
import v4.Displayable

class UpgradeInfo(val upgradeEntity: UpgradeEntity? = null): Displayable {

}

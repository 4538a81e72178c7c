/*
 * Displayable wrapping one int that defaults to the resolved transparent color.
 */
package values

import app.common.ResUtils
import v4.Displayable

class IntValue(val value: Int = ResUtils.getColor(android.R.color.transparent)) : Displayable

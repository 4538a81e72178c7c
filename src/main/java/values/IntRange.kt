/*
 * Displayable holding optional min and max bounds, each null by default.
 */
package values

import v4.Displayable

class IntRange(val min: Int? = null, val max: Int? = null) : Displayable

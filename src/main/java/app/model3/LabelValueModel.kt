/*
 * Holds an optional label, value and enabled flag for display.
 */
package app.model3

import v4.Displayable

class LabelValueModel(
  val label: String? = null,
  val value: String? = null,
  val enabled: Boolean? = null
) : Displayable

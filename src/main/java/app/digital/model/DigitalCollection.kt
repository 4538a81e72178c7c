/*
 * Holds an optional list of displayable items plus optional detail metadata.
 */
package app.digital.model

import ui.qualania.model.DetailItem
import v4.Displayable

class DigitalCollection(
    val items: List<Displayable>? = null,
    val meta: DetailItem? = null,
) : Displayable

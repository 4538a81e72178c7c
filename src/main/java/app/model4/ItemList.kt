/*
 * Wraps an optional list of displayable items as one displayable.
 */
package app.model4

import v4.Displayable

class ItemList(
    val items: List<Displayable>? = null,
) : Displayable

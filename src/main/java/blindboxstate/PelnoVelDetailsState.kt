package blindboxstate

import v4.Displayable

/**
 * A blind box's detail rows (header, producer, tip), shown through MelreNiaViewRegistry.
 */
class PelnoVelDetailsState(val items: List<Displayable>? = null) : Displayable

/**
 * The blind box footer: the button text, the prize title and the box's lottery number; openEnabled shows the prize dialog.
 */
class PelnoVelDetailsFooterState(
    val openText: String? = null,
    val title: String? = null,
    val openEnabled: Boolean? = null,
    val boxId: String? = null
) : Displayable

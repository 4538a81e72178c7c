package app.marker

import app.mvp.Displayable

/**
 * Carries no members; it only marks a type as Displayable.
 */
class ItemMarker : Displayable

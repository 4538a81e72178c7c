/*
 * Marker class that implements Displayable and adds no members.
 */
package app.marker

import v4.Displayable

class ItemMarker : Displayable

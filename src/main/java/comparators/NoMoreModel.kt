/*
 * Displayable marker item that PresentMapper appends after a partial page.
 */
package comparators

import v4.Displayable

class NoMoreModel : Displayable

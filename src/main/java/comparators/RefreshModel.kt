/*
 * Stateless Displayable marker type that carries no fields or behavior.
 */
package comparators

import v4.Displayable

class RefreshModel : Displayable

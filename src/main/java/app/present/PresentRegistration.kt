/*
 * Declares a Displayable type with no members of its own.
 */
package app.present

import v4.Displayable

class PresentRegistration : Displayable

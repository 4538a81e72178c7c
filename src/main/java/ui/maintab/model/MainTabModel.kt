/*
 * Empty state type for the main tab presenter. It holds no data.
 */
package ui.maintab.model

import v4.Displayable

class MainTabModel : Displayable

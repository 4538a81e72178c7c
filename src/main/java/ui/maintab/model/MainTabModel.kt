package ui.maintab.model

import mvp.base.Displayable

/**
 * It carries no fields and is a bare Displayable.
 */
class MainTabModel : Displayable

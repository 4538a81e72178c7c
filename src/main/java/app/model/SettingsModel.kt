/*
 * Immutable settings-item data holder marked Displayable; every field is nullable and defaults to
 * null, so callers pass only the values they need by name.
 */
package app.model

import v4.Displayable

class SettingsModel(
    val code: Int? = null,
    val  title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val summary: String? = null,
    val label: String? = null,
    val tag: String? = null,
    val size: Int? = null,
    val timestamp: Long? = null,
    val enabled: Boolean? = null,
    val token: String? = null,
    val visible: Boolean? = null,
    val checked: Boolean? = null) : Displayable {
}

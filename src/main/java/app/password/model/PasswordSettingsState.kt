package app.password.model

/**
 * Trade password form: the hints for setting or changing it, or success once it is saved.
 */
class PasswordSettingsState(
    val titleText: String? = null,
    val subtitleText: String? = null,
    val isPasswordMode: Boolean? = null,
    val success: Boolean? = null
)

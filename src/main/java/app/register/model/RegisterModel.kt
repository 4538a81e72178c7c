package app.register.model

/**
 * State of the register / reset form: the button text, register or reset, and whether a code was
 * sent. Null fields leave the form as it is.
 */
class RegisterModel(
    val registerText: String? = null,
    val isRegister: Boolean? = null,
    val codeSent: Boolean? = null
)

package app.common

/** A mainland mobile number: 11 digits starting with 1. */
object PhoneNumberValidator {
    private val PHONE = Regex("^1\\d{10}$")

    fun isValid(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}

fun String.isValid(): Boolean = PhoneNumberValidator.isValid(this)

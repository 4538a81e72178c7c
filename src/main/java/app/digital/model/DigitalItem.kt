package app.digital.model

import v4.Displayable

/**
 * Every field is nullable with a null default, so partially filled instances still construct.
 */
class DigitalItem(
    val id: String? = null,
    val name: String? = null,
    val company: String? = null,
    val timestamp: Long? = null,
    val imageUrl: String? = null,
    val companyCount: Int? = null,
    val chainCount: Int? = null,
    val blockchainId: Int? = null,
    val description: String? = null,
    val featured: Boolean? = null,
    val visible: Boolean? = null,
) : Displayable

/*
 * Describes a product in snake_case fields: supplier, price text, sales, media lists and notes.
 */
package com.dallelix.ceres.http.response

/**
 * Only price_unit and product_is_3d are non-null; every other field, including id, is nullable.
 */
class QualaNiaInfo(
    val id: Long?,
    val product_name: String?,
    val placeholder: String?,
    val supplier_id: Long?,
    val supplier_photo: String?,
    val supplier_name: String?,
    val price_string: String?,
    val price_unit: String,
    val sell_count: Int?,
    val sell_time: Long?,
    val product_desc_image: List<String>?,
    val product_image: List<String>?,
    val product_video: List<String>?,
    val buy_notes: String?,
    val one_category_id: Int?,
    val product_is_3d: Boolean,

)

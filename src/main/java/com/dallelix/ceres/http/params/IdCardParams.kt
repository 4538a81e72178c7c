/*
 * Body combining verification id, name and face image with captcha ticket fields.
 */
package com.dallelix.ceres.http.params

class IdCardParams constructor(
    val verificationId: String,
    val verificationName: String,
    val faceImage: String,
    val ticket: String,
    val randStr: String
)

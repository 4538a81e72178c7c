/*
 * Arguments for the share poster: the QR code's size and the background image URL.
 */
package com.dallelix.ceres.http.response

class ShareArgsEntity(
    val userShareUrl: String?, /* 二维码内容 */
    val qrCodeWidth: Int?,
    val qrCodeHeight: Int?,
    val carnivalBackImgUrl: String?
)

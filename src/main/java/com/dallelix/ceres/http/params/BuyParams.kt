/*
 * Purchase request body; only nftProdId and describeCaptcha have no defaults.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class BuyParams constructor(
    val nftProdId: Int,
    val verificationCode: String = "",
    val payMethod: Int = 2,
    val describeCaptcha: CaptchaParams?
)

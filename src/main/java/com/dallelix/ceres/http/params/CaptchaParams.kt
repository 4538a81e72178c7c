/*
 * Holds a captcha ticket and randStr; BuyParams nests it as describeCaptcha.
 */
package com.dallelix.ceres.http.params

class CaptchaParams constructor(
    val ticket: String,
    val randStr: String
)

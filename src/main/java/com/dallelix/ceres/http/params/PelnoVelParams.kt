/*
 * Body with one integer pelnoVelId; @Keep stops code shrinking from removing it.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class PelnoVelParams constructor(
    val pelnoVelId: Int
)

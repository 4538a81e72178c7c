/*
 * Reports true when the stored auth token is null or empty.
 */
package auth

import com.dallelix.ceres.data.mmkv.DataProvider

object AuthTokenUtil {

    fun isTokenMissing(): Boolean {
        return DataProvider.userInfo.authToken.isNullOrEmpty()
    }

}

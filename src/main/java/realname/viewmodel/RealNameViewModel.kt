/*
 * Sends a real-name check with face data to the server and reports the outcome through LiveData.
 * submitRealName runs the request in viewModelScope; when the result code is "0", it posts a
 * successful OperationResult and updates DataProvider.userInfo. postBitmap uses the same
 * verifyResult stream to carry an image.
 */
package realname.viewmodel

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dallelix.ceres.data.mmkv.DataProvider
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.IdCardParams
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import kotlinx.coroutines.launch
import present.card.model.OperationResult

internal class RealNameViewModel : ViewModel() {
    companion object {
        /**
         * The ViewModelProvider is scoped to the activity, so callers in the same activity share
         * one instance.
         */
        fun get(activity: FragmentActivity) = ViewModelProvider(activity).get(RealNameViewModel::class.java)
    }
    /**
     * 认证状态.
     */
    val verifyResult = MutableLiveData<OperationResult>()

    /**
     * 是否已通过实名认证
     */
    val verifiedState = MutableLiveData<Boolean>()

    fun submitRealName(
        name: String,
        id: String,
        image: String,
        ticket: String,
        rand: String
    ) {
        // viewModelScope runs on the main dispatcher, so setting LiveData.value and showing the
        // Toast below happen on the main thread.
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.ceresRetrofit.utopiaService.realNameWithFace(
                    IdCardParams(id, name, image, ticket, rand)
                )
            }
            // Any result that is not Success ends here with no LiveData update and no message.
            if (result is CeresResult.Success) {
                // 保存个人信息到 DataProvider
                val entry = result.data
                // A null entry or any result code other than "0" takes the failure branch.
                if (entry?.result == "0") { // 0：认证成功
                    verifyResult.value = OperationResult(success = true)
                    val userInfo = DataProvider.userInfo
                    userInfo.isRealName = true
                    userInfo.realName = entry.maskName
                    userInfo.idCard = entry.maskIdCard
                } else {
                    // Uses the lateinit Activity from AppContextHolder, so it must have been set
                    // before this point.
                    Toast.makeText(AppContextHolder.context, "实名认证失败，请输入真实姓名和身份证号", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun postBitmap(bitmap: Bitmap?){
        // Carries only the image, so observers of verifyResult receive both image posts and
        // verification outcomes.
        verifyResult.value = OperationResult(image = bitmap)
    }
}

/*
 * Publishes the locally stored real name and ID number as one VerifyInfo, read synchronously from
 * DataProvider with no network call.
 */
package realalreadyviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model4.VerifyInfo
import com.dallelix.ceres.data.mmkv.DataProvider

/**
 * The verified real name and ID number, masked as the server returned them.
 */
class RealAlreadyViewModel : ViewModel() {

    companion object {
        fun get(activity: FragmentActivity) = ViewModelProvider(activity).get(RealAlreadyViewModel::class.java)
    }

    val realAlreadyState = MutableLiveData<VerifyInfo>()

    fun load() {
        // Uses LiveData's setValue, so load must run on the main thread; each call emits a new
        // VerifyInfo.
        realAlreadyState.value = VerifyInfo(first = DataProvider.userInfo.realName, second = DataProvider.userInfo.idCard)
    }
}

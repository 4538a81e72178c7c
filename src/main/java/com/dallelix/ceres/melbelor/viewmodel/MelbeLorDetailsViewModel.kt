/*
 * Loads one collected item by its record id, checks whether a receipt address exists, and sends a
 * convert request, all in coroutines tied to the ViewModel. readArguments must run first, since
 * every request uses recordId. Results reach the screen through two LiveData fields.
 * hasAddressState carries two different payloads, so observers must tell them apart.
 */
package com.dallelix.ceres.melbelor.viewmodel

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dallelix.ceres.address.activity.ReceiptAddressActivity
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import com.dallelix.ceres.http.params.ConvertDigitalParams
import com.dallelix.ceres.http.response.MelreNiaDetailEntity
import com.dallelix.ceres.http.response.ReceiptAddressHasEntity
import com.zallenex.nft.R
import kotlinx.coroutines.launch
import app.common.TimeUtils
import app.model4.AddressInfo
import app.model4.ItemList
import app.model4.UserProfile
import app.model4.VerifyInfo
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import v5.orFalse
import v5.orValue

class MelbeLorDetailsViewModel : ViewModel(), DefaultLifecycleObserver {

    /** 数字藏品记录id */
    private var recordId: Int = 0

    /** 详情数据 */
    val detail = MutableLiveData<ItemList>()

    /** 收货地址是否存在状态 */
    val hasAddressState = MutableLiveData<UserProfile>()

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    /**
     * 读取跳转携带的参数
     */
    fun readArguments(bundle: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, so only a null bundle reaches orValue.
        recordId = bundle?.getInt("recordId").orValue()
    }

    /**
     * 获取收货地址的状态
     */
    fun fetchHasAddress() {
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.client().service.hasAddress()
            }
            // Errors are dropped here, so a failed check leaves hasAddressState unchanged and
            // shows nothing.
            if (result is CeresResult.Success) {
                handleHasAddress(result.data)
            }
        }
    }

    /**
     * 获取数字藏品详情
     */
    fun fetchData() {
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.client().utopiaService.melreNiaDetail(recordId)
            }
            if (result is CeresResult.Success) {
                Log.e("dev", "mine digital details success.")
                showDetail(result.data)
            }
            // The failure is only logged; detail keeps its previous value.
            if (result is CeresResult.Error) {
                Log.e("dev", "mine digital details error.")
            }
        }
    }

    /**
     * 兑换数字藏品
     */
    fun fetchConvertDigital() {
        viewModelScope.launch {
            // The result is discarded, so nothing is updated after converting; callers must
            // refetch to see a new state.
            connect {
                CeresRetrofitHolder.client().service.convertDigital(ConvertDigitalParams(recordId.toLong()))
            }
        }
    }

    // The rows (header, footer) and the bottom bar's convert state of the fetched item.
    private fun showDetail(entity: MelreNiaDetailEntity?) {
        // The image falls back to thumbnail when url is null or empty. gmtCreated is scaled by a
        // Long 1000L, so 1700000000 becomes 1700000000000 without Int overflow.
        detail.value = ItemList(listOf(
            VerifyInfo(first = entity?.title, second = entity?.prodCode, third = entity?.url?.firstOrNull() ?: entity?.thumbnail, flag = false),
            AddressInfo(entity?.producer, entity?.tradeHashcode,
                entity?.gmtCreated?.let { TimeUtils.formatFullDate(it * 1000L) }, entity?.collector)
        ))
        // Here only enabled, count and timestamp are set, while handleHasAddress posts only flag,
        // so each payload leaves the other's fields at their defaults.
        hasAddressState.value = UserProfile(enabled = entity?.realAssets, count = entity?.convertStatus, timestamp = recordId.toLong())
    }

    private fun handleHasAddress(entity: ReceiptAddressHasEntity?) {
        if (entity?.has.orFalse()) {
            hasAddressState.value = UserProfile(flag = true)
        } else {
            // 跳转到收货地址编辑界面
            Toast.makeText(AppContextHolder.activity, R.string.address_need_input, Toast.LENGTH_SHORT).show()
            // Both the toast and the navigation use the activity held by AppContextHolder, not an
            // activity passed in.
            ReceiptAddressActivity.start(AppContextHolder.activity)
        }
    }

    companion object {
        /**
         * 获取ViewModel
         */
        fun obtain(activity: FragmentActivity): MelbeLorDetailsViewModel {
            // The instance is scoped to the activity, so every fragment of that activity gets the
            // same ViewModel and state.
            return ViewModelProvider(activity).get(MelbeLorDetailsViewModel::class.java)
        }
    }
}

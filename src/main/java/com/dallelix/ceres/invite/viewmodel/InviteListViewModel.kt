/*
 * Loads one page of invites and a share image for an action tag, then publishes both through a
 * single LiveData. fetchData starts the list request and also calls fetchShare without waiting for
 * the list. Both requests run in viewModelScope, and any non-success result leaves uiState
 * unchanged. For the share image, the QR code for the share URL is drawn over a downloaded
 * background image. onDestroy posts a model asking for the bitmap to be recycled.
 */
package com.dallelix.ceres.invite.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dallelix.ceres.http.coroutines.CeresResult
import com.dallelix.ceres.http.coroutines.connect
import v5.toInt
import invite.InviteMapper
import kotlinx.coroutines.launch
import invitemodel.InviteListModel
import app.http.CeresRetrofitHolder
import app.util.AppContextHolder
import app.util.QrCodeUtils

class InviteListViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Empty until parseArguments finds an "actionTag" string.
     */
    private var actionTag = ""
    /**
     * Post-incremented per request. The first fetch of a page that reads its arguments asks for page 1,
     * the next for page 2.
     */
    private var pageIndex = 1

    /**
     * List data, the share bitmap and the recycle signal all arrive here. Each new value replaces
     * the last one and carries only what that step set.
     */
    val uiState: MutableLiveData<InviteListModel> = MutableLiveData()

    fun parseArguments(bundle: Bundle?) {
        actionTag = bundle?.getString("actionTag") ?: ""
        // Resetting here means a new set of arguments starts again from page 1, not from the page
        // the shared instance last reached.
        pageIndex = 1
    }

    fun fetchData() {
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.service.mineInvite(
                    actionTag,
                    pageIndex++
                )
            }
            when (result) {
                is CeresResult.Success -> {
                    uiState.value = InviteMapper.toInviteModel(result.data)
                }
                else -> {}
            }
        }

        // Each fetchData call also requests the share image again.
        fetchShare()
    }

    fun fetchShare() {
        viewModelScope.launch {
            val result = connect {
                CeresRetrofitHolder.instance.service.actionShare(
                    actionTag,
                )
            }
            when (result) {
                is CeresResult.Success -> {
                    val share = result.data
                    // A null share or URL becomes an empty string, and the width and height come
                    // from toInt on the possibly null fields.
                    val qrBitmap = QrCodeUtils.createQrBitmap(
                        share?.userShareUrl.orEmpty(),
                        share?.qrCodeWidth.toInt(),
                        share?.qrCodeHeight.toInt()
                    )

                    InviteMapper.loadBitmap(
                        AppContextHolder.currentContext,
                        share?.carnivalBackImgUrl
                    ) {
                        // If no background bitmap is delivered, nothing is posted.
                        it ?: return@loadBitmap
                        val bitmap = QrCodeUtils.overlayBitmap(it, qrBitmap)

                        uiState.value = InviteListModel(shareBitmap = bitmap)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Posts a model whose only set flag is recycleBitmap. This runs on the lifecycle's thread,
        // which setValue requires to be the main thread.
        uiState.value = InviteListModel(recycleBitmap = true)
    }

    companion object {
        fun get(activity: FragmentActivity): InviteListViewModel {
            // Scoped to the activity, so every fragment in that activity gets the same instance
            // and shares its tag and page counter.
            return ViewModelProvider(activity).get(InviteListViewModel::class.java)
        }
    }
}

/*
 * Keeps one LiveData per list index, made on first ask, and fills it from SFCHomeBiz.getOrderList.
 * requestOrderList shows the loading indicator and starts the request. onOrderListSuccess and
 * onOrderListError hide the indicator and post the response or null. The coroutine scope lives
 * until onCleared cancels it.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The carpool match-order lists, one per index (null while a list failed to load), and the
 * places their filter offers.
 */
class SFCMatchOrderListViewModel : ViewModel() {

    val businessAreaLiveData = MutableLiveData<List<Address>?>()
    val destCountyInfoLiveData = MutableLiveData<List<Address>?>()

    /**
     * getOrPut on a ConcurrentMap stores with putIfAbsent, so two threads asking for the same
     * index end up with the same LiveData.
     */
    private val orderLists = ConcurrentHashMap<Int, MutableLiveData<SFCOrderResponse?>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Observers and results share one LiveData per index, so observing an index before any request
     * still receives its later result.
     */
    fun orderListLiveData(index: Int): LiveData<SFCOrderResponse?> = orderList(index)

    private fun orderList(index: Int) = orderLists.getOrPut(index) { MutableLiveData() }

    /** Loads the list of the index again, filtered by the address when one is given. */
    fun requestOrderList(index: Int, address: Address?) {
        LoadingService.getInstance().showLoading()
        // The coroutine starts on Main, and getOrderList switches to IO for building the request.
        scope.launch { SFCHomeBiz.getOrderList(index, address?.name, SfcOrderListCallback(this@SFCMatchOrderListViewModel, index)) }
    }

    fun onOrderListSuccess(index: Int, response: SFCOrderResponse) {
        LoadingService.getInstance().hideLoading()
        // postValue lets these be called from any thread; observers get the value on the main
        // thread.
        orderList(index).postValue(response)
    }

    fun onOrderListError(index: Int, response: BaseNetResponse?) {
        LoadingService.getInstance().hideLoading()
        // The toast text is null when the response itself is null.
        ToastService.getInstance().showToast(response?.errmsg)
        orderList(index).postValue(null)
    }

    override fun onCleared() {
        // Cancelling stops requests still being built once the view model is cleared.
        scope.cancel()
    }
}

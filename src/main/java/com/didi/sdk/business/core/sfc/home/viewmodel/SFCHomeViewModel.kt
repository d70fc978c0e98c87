package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.google.gson.JsonElement

/** The carpool home page: its content, activities and trips, and whether it is loading. */
class SFCHomeViewModel : ViewModel() {

    /** What the page last received. */
    class State {
        var sfcIndex: JsonElement? = null
        var acts: JsonElement? = null
        var travelList: JsonElement? = null
    }

    val state = State()

    /** The errno of the last publish-travel answer. */
    var errno: Int? = null

    val loadingLiveData = MutableLiveData<Boolean>()
    val indexLiveData = MutableLiveData<JsonElement?>()

    /** Keeps a new page content and tells the page. */
    fun handleSfcIndex(response: SFCIndexResponse) {
        state.sfcIndex = response.data
        indexLiveData.postValue(response.data)
        finishLoading()
    }

    fun finishLoading() {
        loadingLiveData.postValue(false)
    }
}

/*
 * Keeps a paged message list for one tab and exposes it, plus loading, refresh, empty, load-more
 * and tab state, as LiveData. bindParams stores the tab, refresh type and page, then asks
 * MsgRequest to load. The result arrives in onResponse, which hands it to a Schedulers task.
 * Successful non-load-more results are cached there, and handleResponse then routes them to
 * load-more, refresh or tab-only handling. Failures go to scheduleLoad, which replays the cache
 * when mRefreshType is 2.
 */
package msg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCache
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import msgcount.MsgCount
import paging.Params
import paging.ParamsManager

class MsgViewModel : ViewModel(), MsgRequest.RequestListener {
    val homeMsgList: LiveData<ArrayList<HomeMsg>>
        get() = mutableHomeMsgList
    val emptyShowing: LiveData<Boolean>
        get() = mutableEmptyShowing
    val msgCount: LiveData<MsgCount>
        get() = mutableMsgCount
    val moreType: LiveData<String>
        get() = mutableMoreType
    val showLoading: LiveData<Boolean>
        get() = mutableShowLoading
    val showRefresh: LiveData<Boolean>
        get() = mutableShowRefresh
    var mTabType = 0
    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    private val mutableEmptyShowing = MutableLiveData<Boolean>()
    private val mutableMsgCount = MutableLiveData<MsgCount>()
    private val mutableMoreType = MutableLiveData<String>()
    private val mutableShowLoading = MutableLiveData<Boolean>()
    private val mutableShowRefresh = MutableLiveData<Boolean>()
    var mRefreshType = 0
    var mPageNumber = 0
    private val mutableTabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>>
        get() = mutableTabs
    private val mutableCurrentType = MutableLiveData<Int>()
    val currentType: LiveData<Int>
        get() = mutableCurrentType

    var request: MsgRequest? = null
    private var paramsManager: ParamsManager? = null//分页参数

    /**
     * Holds all rows across pages: refresh replaces it and load-more appends to it. Observers get
     * a new ArrayList copy, so later changes here don't alter a value already posted.
     */
    private val infos = ArrayList<HomeMsg>()

    /**
     * 启动时初始化
     */
    init {
        // The view model itself is the RequestListener, so it is passed to the request's onStart
        // here.
        request = MsgRequest()
        request?.onStart(this@MsgViewModel)
    }

    /**
     * 网络请求完成
     */
    override fun onResponse(info: PagerInfo?) {
        mutableCurrentType.postValue(mTabType)
        // Counts as success only with a non-null info, non-null data and errno 0.
        val succeeded = info != null && info.data != null && info.errno == 0
        // Tab type -9999 takes this branch even when info is null or errno is nonzero;
        // handleResponse then returns early if data is null.
        if (succeeded || mTabType == -9999) {
            Schedulers.Companion.execute(Runnable {
                // 非加载更多时缓存结果
                if (mRefreshType != 1 && succeeded) {
                    // Only successful results are saved, so a later scheduleLoad with mRefreshType
                    // 2 replays the last good page for this tab.
                    MsgCache.getInstance().savePagerInfo(mTabType, info)
                }
                mutableShowLoading.postValue(false)
                handleResponse(info)
            })
        } else {
            // A failed response for any tab other than -9999 falls back to the cache or hides the
            // load-more footer.
            scheduleLoad()
        }
    }

    override fun onStart() {
        mutableCurrentType.postValue(mTabType)
        scheduleLoad()
    }

    /**
     * postValue is used throughout because these steps run inside Schedulers tasks rather than
     * directly on the caller's thread.
     */
    private fun scheduleLoad() {
        Schedulers.Companion.execute(Runnable {
            mutableShowLoading.postValue(false)
            // 读取缓存
            if (mRefreshType == 2) {
                handleResponse(MsgCache.getInstance().getPagerInfo(mTabType))
            } else {
                hideMore()
            }
        })
    }

    private fun handleResponse(info: PagerInfo?) {
        if (info?.data == null) {
            return
        }
        val data = info.data
        val newData = data.mList
        // Each row is stamped with the current tab, so rows carry their tab into the shared list.
        newData?.forEach { it.msgTabType = mTabType }
        // Tabs are posted only when the list is non-empty, so an empty or missing tab list leaves
        // the previous tabs visible.
        if ((data.mTabDatas?.size ?: 0) > 0) {
            mutableTabs.postValue(data.mTabDatas)
        }
        if (mTabType == -9999) {
            hideMore()
        } else if (mRefreshType == 1) {// 加载更多
            handleLoadMore(info, mPageNumber)
        } else {
            handleRefresh(info)
        }
    }

    /**
     * The footer depends on this page's size, not the total. For example, 12 new rows give
     * SHOW_LOAD_MORE and 7 give SHOW_NO_MORE. An empty page posts SHOW_NO_MORE and leaves the
     * paging state alone.
     */
    private fun handleLoadMore(info: PagerInfo?, localNum: Int) {
        mutableEmptyShowing.postValue(false)
        if (hasData(info)) {
            info?.data?.mList?.let { infos.addAll(it) }
            paramsManager?.updatePage(localNum)
            updateMoreType(((info?.data?.mList?.size ?: 0) >= 10))
            mutableHomeMsgList.postValue(ArrayList(infos))
        } else {
            mutableMoreType.postValue(SHOW_NO_MORE)
        }
    }

    private fun handleRefresh(info: PagerInfo) {
        mutableShowRefresh.postValue(false)
        // Resets paging to page 1 before the data check, so even an empty refresh restarts paging.
        paramsManager?.updatePage(1)
        if (hasData(info)) {
            mutableEmptyShowing.postValue(false)
            infos.clear()
            infos.addAll(info.data.mList)
            val msgSize = infos.size
            updateMoreType((msgSize >= 10))
            mutableHomeMsgList.postValue(ArrayList(infos))
        } else if (infos.isNotEmpty()) {//隐藏加载更多
            hideMore()
        } else {
            // The empty view appears only when nothing has ever been loaded.
            mutableEmptyShowing.postValue(true)
        }
    }

    private fun hideMore() {
        mutableMoreType.postValue(HIDE_MORE)
        mutableShowRefresh.postValue(false)
    }

    private fun updateMoreType(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            mutableMoreType.postValue(SHOW_LOAD_MORE)
        } else {
            mutableMoreType.postValue(SHOW_NO_MORE)
        }
    }

    /**
     * Returns true only when mList exists and has at least one item. A null info, null data or
     * empty list all give false.
     */
    private fun hasData(info: PagerInfo?): Boolean {
        info?.data?.let { data ->
            return data.mList?.let { it.size > 0 } ?: false
        } ?: return false
    }

    fun postMsgCount(msgCount: MsgCount) {
        mutableMsgCount.postValue(msgCount)
    }

    /**
     * Must run before any load: the fields read in onResponse and handleResponse are set here,
     * before loadMessages starts the request.
     */
    fun bindParams(paramsManager: ParamsManager, params: Params) {
        this.paramsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        request?.loadMessages(mTabType, mPageNumber)
    }

    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }
}

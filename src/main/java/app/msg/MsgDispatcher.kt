package app.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** Hands the home messages that pushes bring to the home page, which observes [homeMsg]. */
object MsgDispatcher {

    private val mutableHomeMsg = MutableLiveData<HomeMsg>()

    @JvmStatic
    val homeMsg: LiveData<HomeMsg>
        get() = mutableHomeMsg

    @JvmStatic
    fun dispatch(msg: HomeMsg?) {
        msg?.let { mutableHomeMsg.postValue(it) }
    }
}

package app.homemsg;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import app.push.dispatch.MessageHandler;

import app.msg.MsgDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import message.DmcMessage;

/***
 *  将 90000 类型的首页消息转交给分发器
 */
public class HomeMsgHandler implements MessageHandler<HomeMsg> {
    @Override
    @Nullable
    public int[] getTargetMsgTypes() {
        // Only message type 90000 reaches this handler, and the returned array is never null
        // despite the annotation.
        return new int[]{
          90000
        };
    }

    @Override
    public void onReceived(@NotNull DmcMessage<HomeMsg> dmcMsg) {
        // The payload is forwarded unchanged, with no type check.
        MsgDispatcher.dispatch(dmcMsg.payload);
    }

    /** Hands a home message from another push (marketing) to the dispatcher as well. */
    public static void handle(HomeMsg msg) {
        MsgDispatcher.dispatch(msg);
    }


}

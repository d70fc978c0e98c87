/*
 * Process-wide dispatcher that forwards a request and its options to whichever RequestHandler was
 * last installed. Callers share the single INSTANCE. setHandler replaces the handler. dispatch
 * returns the handler's result, or null when no handler is set.
 */
package app.dispatch;

import didihttp.twentysixchwvmq_2;
import didihttp.twentysixuitgu_2;
import didihttp.twentysixwfzvjizk_2;

public class RequestDispatcher {

    public RequestHandler handler;

    public static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * @return 如果有处理器则返回处理结果，否则返回null
     */
    public twentysixuitgu_2 dispatch(twentysixchwvmq_2 request, twentysixwfzvjizk_2 options) {
        // Reading the field once into a local means the null check and the call use the same
        // handler, even if setHandler swaps it in between.
        RequestHandler currentHandler = handler;
        if (currentHandler == null) {
            return null;
        }
        return currentHandler.handle(request, options);
    }

    /**
     * 设置处理器
     */
    public void setHandler(RequestHandler handler) {
        this.handler = handler;
    }

    /**
     * Single-method callback that produces the dispatch result. It may itself return null, which
     * callers cannot tell apart from the no-handler case.
     */
    public interface RequestHandler {
        twentysixuitgu_2 handle(twentysixchwvmq_2 request, twentysixwfzvjizk_2 options);
    }
}

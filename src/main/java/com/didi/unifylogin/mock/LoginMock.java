package com.didi.unifylogin.mock;

import com.didi.unifylogin.base.api.ILoginNetBiz;

/**
 * Holds a mock network implementation that can stand in for the real one.
 */
public class LoginMock {
    /**
     * Null until setNetBiz is called.
     */
    public static ILoginNetBiz netBiz;

    /**
     * This flag is set independently of netBiz, and setNetBiz leaves it unchanged.
     */
    public static boolean mockEnabled;


    public static void setNetBiz(ILoginNetBiz netBiz) {
        LoginMock.netBiz = netBiz;
    }

    public static ILoginNetBiz getNetBiz() {
        return netBiz;
    }
}

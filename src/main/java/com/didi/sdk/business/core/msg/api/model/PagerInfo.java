package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;
import java.util.List;

/** One page of the message centre as the server sends it: the messages and the tabs. */
public class PagerInfo extends BaseNetResponse {

    public Data data;

    public static class Data {
        public ArrayList<HomeMsg> mList;
        public List<TabData> mTabDatas;
    }

    /** One tab of the message centre. */
    public static class TabData {
    }

    /** One entry of the pager screen's list. */
    public static class PageItem {
    }
}

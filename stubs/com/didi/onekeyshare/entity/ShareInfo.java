package com.didi.onekeyshare.entity;

import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for the share SDK's share content: texts, link, picture, platforms, extras and kind. */
public class ShareInfo {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public ArrayList<SharePlatform> platforms;
    public HashMap<String, String> extra;
    public String type;
}

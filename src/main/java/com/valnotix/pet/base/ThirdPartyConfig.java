/*
 * Holds, as compile-time constants, the app ids and keys used to register with WeChat, QQ, Weibo
 * and the push, statistics and sharing SDKs.
 */
package com.valnotix.pet.base;

public class ThirdPartyConfig {

    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String wechatSecret = "YOUR_WECHAT_APP_SECRET";

    public static final String pushAppKey = "YOUR_UMENG_APP_KEY";

    public static final String statsAppKey = "YOUR_UMENG_APP_KEY";

    public static final String shareKey = "YOUR_SHARE_KEY";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String qqAppKey = "YOUR_QQ_APP_KEY";

    public static final String weiboAppId = "YOUR_WEIBO_APP_ID";
    public static final String weiboAppKey = "YOUR_WEIBO_APP_SECRET";
}

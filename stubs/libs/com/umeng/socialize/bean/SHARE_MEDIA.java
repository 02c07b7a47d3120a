// Stand-in for Umeng share's SHARE_MEDIA (not served here): the platforms the project signs in
// with or shares to, with the package of each platform's app and the name shown on the share board.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信朋友圈"),
    WEIXIN_FAVORITE("com.tencent.mm", "微信收藏"),
    SINA("com.sina.weibo", "新浪微博"),
    QQ("com.tencent.mobileqq", "QQ");

    private final String appPackage;
    private final String showWord;

    SHARE_MEDIA(String appPackage, String showWord) {
        this.appPackage = appPackage;
        this.showWord = showWord;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getShowWord() {
        return showWord;
    }
}

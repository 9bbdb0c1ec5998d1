package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK (sign-in and share), which no registry serves: the platforms the app names.
 */
public enum SHARE_MEDIA {
    /**
     * The real enum names many more platforms, such as QZONE; only these five exist here.
     */
    QQ, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA
}

// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry serves: a plain
// stand-in. It keeps the options and the member it is given and opens ServiceActivity, a plain chat
// screen that shows the title, the member and the card the app sends; no staff answer.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

public class Unicorn {
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    public static void init(Context context, String appKey, YSFOptions ysfOptions) {
        options = ysfOptions;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    /** null clears the member. Answers through the callback at once. */
    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra(ServiceActivity.TITLE, title);
        if (userInfo != null) {
            intent.putExtra(ServiceActivity.USER, userInfo.userId);
        }
        ProductDetail card = source == null ? null : source.productDetail;
        if (card != null) {
            intent.putExtra(ServiceActivity.CARD, new String[]{card.getTitle(), card.getDesc(), card.getNote(),
                    card.getPicture(), card.getUrl()});
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

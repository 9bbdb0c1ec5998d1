/*
 * Fetches a captcha key with OkHttpUtil.getAsyn, then passes the answer's captchaKey field to the
 * listener and loads its captchaUrl field into the ImageView through LoadImage. Both fields come
 * from the same answer, so the key delivered belongs to the picture shown. Each call fetches a
 * fresh pair.
 */
package net.selrozo.b2b2c.android.common.http;

import android.app.Activity;
import android.widget.ImageView;

import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Image captcha: asks the server for a new captcha key, hands the key to the listener and shows the
 * captcha's picture in the ImageView. The code typed from the picture is sent later with that key.
 */
public class ImageCodeHelper {

    public interface OnImageCodeKeyListener {
        void onImageCodeKey(String captchaKey);
    }

    public static void loadImageCode(final ImageView imageView, final OnImageCodeKeyListener listener) {
        OkHttpUtil.getAsyn(imageView.getContext(), "https://www.shop.example/api/captcha/makecaptchakey", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The key reaches the listener before the destroyed check, so it is delivered even
                // when the picture is skipped. A missing field gives "".
                listener.onImageCodeKey(JsonUtil.toString(data, "captchaKey"));
                // a late answer: Glide cannot load into a screen that is gone
                if (imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
                    return;
                }
                LoadImage.loadRemoteImg(imageView.getContext(), imageView, JsonUtil.toString(data, "captchaUrl"));
            }
        });
    }
}

/*
 * Builds a bottom, full-width sheet whose buttons all go to the one onClick. Each platform button
 * starts a share of a UMWeb page through ShareAction, and every button, cancel included, then
 * dismisses the sheet. The outcome of the share arrives later at the listener given to the
 * constructor, not here.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.selrozo.b2b2c.R;

/**
 * Share sheet: one row of platforms. A tap shares the web page (url, title, description, thumbnail) to that
 * platform through the share SDK, which reports back to the listener; the sheet then closes.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String title;
    private final String text;
    private final String description;
    private final String url;
    private final UMImage image;
    private final UMShareListener listener;

    public ShareDialog(Context context, String title, String text, String description, String url, UMImage image,
                       UMShareListener listener) {
        // Uses the default dialog theme, unlike the app's other dialogs, which pass CommonDialog.
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.description = description;
        this.url = url;
        this.image = image;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Anchors the sheet to the bottom edge, at full width and content height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tvShareWeixin).setOnClickListener(this);
        findViewById(R.id.tvShareCircle).setOnClickListener(this);
        findViewById(R.id.tvShareQQ).setOnClickListener(this);
        findViewById(R.id.tvShareSina).setOnClickListener(this);
        findViewById(R.id.tvShareCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cancel button matches no case and falls through to the dismiss below.
        switch (view.getId()) {
            case R.id.tvShareWeixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvShareCircle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvShareQQ:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tvShareSina:
                share(SHARE_MEDIA.SINA);
                break;
        }
        // Dismissed right after the share is started; the result is reported only to listener.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // The page is rebuilt from the constructor values on each tap; title and description go on
        // the page card.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // Without an image the page card is sent with no thumbnail.
        if (image != null) {
            web.setThumb(image);
        }
        // ShareAction needs an Activity, so the context given to the constructor must be one. The
        // text goes along with the web page, and setCallback routes the result to listener.
        new ShareAction((Activity) context).setPlatform(platform).withText(text).withMedia(web)
                .setCallback(listener).share();
    }
}

/*
 * Loads a bargain goods page for the bargainId from the intent, and answers BrowseImagePageEvent
 * by opening a large-image dialog over that page.
 */
package net.selrozo.b2b2c.android.ui.bargain;

import android.os.Bundle;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.event.BrowseImagePageEvent;

public class BargainDetailActivity extends BaseBargainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int bargainId = getIntent().getIntExtra("bargainId", 0);
        String url = "https://www.shop.example/wap/tmpl/bargain/bargain_goods.html" + "?bargainId=" + bargainId;
        loadUrl(url);
    }

    //查看大图
    public void onEventMainThread(BrowseImagePageEvent event) {
        Bundle bundle = event.getBundle();
        int page = bundle.getInt("page");
        String picList = bundle.getString("picList");
        ArrayList<String> urlList = new ArrayList<>();
        // picList is split on commas and each piece becomes one list entry, so "a.jpg,b.jpg" gives
        // two entries.
        String strs[] = picList.split(",");
        for (int i = 0; i < strs.length; i++) {
            urlList.add(strs[i]);
        }
        // The event's page is reduced by one before it is handed to the dialog as its start
        // position, so page 2 becomes 1.
        ClickBigImageDialog dialog = new ClickBigImageDialog(context, urlList, page - 1);
        dialog.show();
    }

}

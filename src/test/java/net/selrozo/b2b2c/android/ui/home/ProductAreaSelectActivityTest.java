/*
 * Walks the wine region screens. The search screen's box starts an article search scoped to level
 * 1, and its first row opens France at depth 1. France lists its sub-regions and loads its page in
 * the WebView, and its first row opens Bordeaux at depth 2, whose title joins the levels with a
 * hyphen. The Bordeaux screen is then driven through its script bridge and its share dialog. The
 * second test reads the WebView's clients directly: off-shop links go to the browser, and only
 * shop origins are granted location.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.GeolocationPermissions;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.ui.good.SearchClassifyArticleShowActivity;
import net.selrozo.b2b2c.android.ui.tweet.TweetDetailReplyActivity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wine regions: the search box searches the level's articles; from the level-1 grid two levels down, each level
 * showing its page and its sub-regions; the page is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAreaSelectActivityTest extends KnowledgeTestSupport {
    @Test
    public void drillsDownTwoLevelsAndSharesTheRegionsPage() throws Exception {
        ProductAreaSearchActivity search = Robolectric.buildActivity(ProductAreaSearchActivity.class).setup().get();
        MyRecyclerView areas = search.findViewById(R.id.rv);
        await(() -> count(areas) == 3);
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("cabernet");
        // IME_ACTION_SEARCH stands for the keyboard's search key, which is what launches the
        // search rather than a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searched = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchClassifyArticleShowActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("cabernet", searched.getStringExtra("keyword"));
        // classifyId "1" scopes the search to the level the search screen shows.
        assertEquals("1", searched.getStringExtra("classifyId"));

        // The first area row leads to classifyId 11 at depth 1.
        Intent toFrance = tap(search, row(areas, 0));
        assertEquals("11", toFrance.getStringExtra("classifyId"));
        assertEquals("1", toFrance.getStringExtra("deep"));
        ProductAreaSelectActivity france = open(toFrance, ProductAreaSelectActivity.class);
        MyRecyclerView regions = france.findViewById(R.id.rv);
        // Two regions load; names longer than six letters wrap, so the eight-letter "Bordeaux"
        // becomes "Bordea" and "ux" on separate lines.
        await(() -> count(regions) == 2);
        // Names over six letters wrap after the sixth.
        assertEquals(Arrays.asList("Bordea\nux", "Burgun\ndy"), texts(regions, R.id.tvTitle, 2));
        assertEquals("France", ((TextView) france.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://www.shop.example/wap/tmpl/advertorial/classify_detail.html?classifyId=11&client=android",
                ((WebView) france.findViewById(R.id.web)).getUrl());

        // One level further down, the id grows to 111 and the depth to 2.
        Intent toBordeaux = tap(france, row(regions, 0));
        assertEquals("111", toBordeaux.getStringExtra("classifyId"));
        assertEquals("2", toBordeaux.getStringExtra("deep"));
        ProductAreaSelectActivity bordeaux = open(toBordeaux, ProductAreaSelectActivity.class);
        MyRecyclerView villages = bordeaux.findViewById(R.id.rv);
        await(() -> count(villages) == 2);
        assertEquals(Arrays.asList("Pauill\nac", "Margau\nx"), texts(villages, R.id.tvTitle, 2));
        // The header joins the parent and the current level with a hyphen; the second title adds
        // the level's own name after a space.
        assertEquals("France-Bordeaux", ((TextView) bordeaux.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("France-Bordeaux Bordeaux", ((TextView) bordeaux.findViewById(R.id.tv_title)).getText().toString());

        // The page's script asks for a comment's replies through the "NcApp" bridge.
        bordeaux.navigateToArticleCommentDetailReply("5", "1", "Replies");
        // The bridge call starts the reply screen, whose page address carries the comment id and
        // reply flag.
        TweetDetailReplyActivity replies = open(shadowOf(bordeaux).getNextStartedActivity(), TweetDetailReplyActivity.class);
        assertEquals("https://shop.example/wap/tmpl/advertorial/comment_reply.html?commentId=5&reply=1",
                ((WebView) replies.findViewById(R.id.wvContent)).getUrl());

        // Marking WEIXIN installed makes it available in the share dialog; resetShare in the
        // support class clears it again.
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        tap(bordeaux, bordeaux.findViewById(R.id.iv_right));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tvShareWeixin).performClick();
        // One share is recorded, as the media name and the current level's page address for id
        // 111.
        assertEquals(Arrays.asList("WEIXIN https://www.shop.example/wap/tmpl/advertorial/classify_detail.html?classifyId=111"),
                UMShareAPI.shared());
    }

    @Test
    public void linksOffTheShopOpenInTheBrowserAndOnlyShopPagesGetTheLocation() {
        // The intent is built directly so the screen can start without first passing through the
        // search screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductAreaSelectActivity.class)
                .putExtra("classifyId", "11").putExtra("deep", "0");
        ProductAreaSelectActivity france = Robolectric.buildActivity(ProductAreaSelectActivity.class, intent).setup().get();
        // getView unwraps the native WebView, whose shadow exposes the clients the screen
        // installed.
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) france.findViewById(R.id.web)).getView();
        // A shop address returns false, so the page loads in place.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://shop.example/wap/tmpl/advertorial/comment_reply.html?commentId=5"));
        // An off-shop address returns true and is handed to the browser as an ACTION_VIEW intent.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://wine-blog.example/bordeaux.html"));
        Intent browser = shadowOf(france).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://wine-blog.example/bordeaux.html", browser.getDataString());

        List<String> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://wine-blog.example/", callback);
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.shop.example/", callback);
        // Only the shop origin is allowed, and neither answer asks for it to be remembered.
        assertEquals(Arrays.asList("https://wine-blog.example/ false false", "https://www.shop.example/ true false"), answers);
    }
}

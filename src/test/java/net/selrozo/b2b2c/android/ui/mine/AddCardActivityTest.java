/*
 * Tests the card-customisation screen. It lists the member's chosen cards and the ones still
 * offered, lets taps move cards between the two lists, saves the choice to the server, and asks
 * before cancelling. The titles helper joins the title text of each child row in view order, so a
 * list's state can be compared as one string.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.custom.dialog.CustomIOSChooseDialog;
import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private static String titles(ViewGroup cards, int titleId) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cards.getChildCount(); i++) {
            sb.append(sb.length() > 0 ? "," : "").append(((TextView) cards.getChildAt(i).findViewById(titleId)).getText());
        }
        return sb.toString();
    }

    @Test
    public void showsTheChosenCardsAndSavesANewChoice() throws Exception {
        JsonObject member = Account.logIn(shop.server(), "13800000001");
        final AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        final ViewGroup added = add.findViewById(R.id.llAddCard);
        final ViewGroup offered = add.findViewById(R.id.llNoAddCard);
        // The two chosen cards arrive with the server's answer, so neither list is read before
        // this wait.
        until(() -> added.getChildCount() == 2);
        assertEquals("Bargain,Points", titles(added, R.id.tvAddedCard));
        assertEquals("Stores,Promotion,Tweets", titles(offered, R.id.tvCardTitle));

        // Index 2 of the offered list is Tweets, so adding it gives Bargain,Points,Tweets;
        // removing chosen index 0 (Bargain) then leaves Points,Tweets.
        tap(offered.getChildAt(2).findViewById(R.id.llAddThisCard));
        tap(added.getChildAt(0).findViewById(R.id.ivAddCardCancel));
        assertEquals("Points,Tweets", titles(added, R.id.tvAddedCard));
        tap(add.findViewById(R.id.btnSave));
        until(add::isFinishing);
        // The member entry now holds two ids, one for each card left in the chosen list.
        assertEquals("[1,5]", member.get("custom").toString());
    }

    @Test
    public void cancelAsksFirst() {
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        tap(add.findViewById(R.id.btnCancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvBtnLeft));
        assertTrue(!add.isFinishing());
        // The dialog is shown again so setNegativeMsg can be checked on a live dialog; it relabels
        // the right button, the one that does finish the screen.
        dialog.show();
        ((CustomIOSChooseDialog) dialog).setNegativeMsg("Leave");
        assertEquals("Leave", ((TextView) dialog.findViewById(R.id.tvBtnRight)).getText().toString());
        dialog.dismiss();
        tap(add.findViewById(R.id.btnCancel));
        // A second tap on cancel makes a new latest dialog, and its right button finishes the
        // screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight));
        assertTrue(add.isFinishing());
    }
}

/*
 * Opens order 104's details for the logged-in member and waits for its state to load. It then taps
 * the service button and checks the chat screen that starts: its card array, its user extra and
 * the tip bar colour kept in QiyuCache.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.qiyukf.unicorn.api.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.util.QiyuCache;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends OrderTestSupport {

    @Test
    public void opensCustomerServiceWithTheOrderCard() {
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, 104));
        // The state text is filled only after the server answers on another thread, so the click
        // waits until that text is non-empty.
        waitFor(() -> ((TextView) details.findViewById(R.id.tvOrderState)).getText().length() > 0);
        details.findViewById(R.id.btnService).performClick();

        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), chat.getComponent().getClassName());
        String[] card = chat.getStringArrayExtra(ServiceActivity.CARD);
        // Card slot 1 holds the same value that appears in the path of card slot 4's link.
        assertEquals("2026112810004", card[1]);
        assertTrue(card[4].startsWith("https://shop.example/seller/order_info/2026112810004?timestamp="));
        assertEquals("1", chat.getStringExtra(ServiceActivity.USER));
        // the tip bar text takes a colour value, not a resource id
        assertEquals(0xFFFFFFFF, QiyuCache.ysfOptions.uiCustomization.topTipBarTextColor);
    }
}

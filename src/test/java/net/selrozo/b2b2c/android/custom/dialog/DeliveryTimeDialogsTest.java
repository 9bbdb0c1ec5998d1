/*
 * Drives two delivery-time pickers through Robolectric and checks the values they write. The
 * delivery-time type picker comes both as a dialog fragment that receives its BuyStepPrice and
 * list through arguments and as a plain dialog. The pick-up time picker is opened from a store
 * block that BuyChainDataHelper builds into a LinearLayout. Tests that register this object
 * collect every posted BuyStep1Event through onEvent, and tearDown unregisters it and clears the
 * shared static Global.buyChainStepPrices. RecyclerViews are laid out by hand, because no child
 * rows exist before a layout pass.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.BuyChainDataHelper;
import net.selrozo.b2b2c.android.bean.BuyChainCalcVo;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTime;
import net.selrozo.b2b2c.android.bean.BuyChainVo;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.event.BuyStep1Event;
import net.selrozo.b2b2c.android.util.Global;

/**
 * The delivery-time picker as a dialog fragment (its own list layout) and the store pick-up time picker
 * opened from a pick-up store block: each sets the choice and posts BuyStep1Event.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTimeDialogsTest {

    /**
     * onEvent fills this list only in tests that register this object with EventBus.
     */
    private final List<BuyStep1Event> events = new ArrayList<>();

    public void onEvent(BuyStep1Event event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // buyChainStepPrices is static and shared across tests, so it is emptied for the next one.
        Global.buyChainStepPrices.clear();
    }

    @Test
    public void theDeliveryTimeFragmentListsTheTypesAndSetsTheChosenOne() {
        EventBus.getDefault().register(this);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<ShipTimeTypeSelectedBean> types = new Gson().fromJson(
                "[{\"shipTimeTypeBean\":{\"id\":1,\"name\":\"Any day\"}},{\"shipTimeTypeBean\":{\"id\":3,\"name\":\"Weekends\"}}]",
                new TypeToken<ArrayList<ShipTimeTypeSelectedBean>>() {
                }.getType());
        BuyStepPrice buyStepPrice = new BuyStepPrice();
        Bundle args = new Bundle();
        // The assertion below reads this same object, so the test relies on the fragment changing
        // the instance it was given.
        args.putSerializable("buyStepPrice", buyStepPrice);
        args.putSerializable("list", types);
        OrderDeliveryTimeDialogFragment fragment = new OrderDeliveryTimeDialogFragment();
        fragment.setArguments(args);
        fragment.show(host.getSupportFragmentManager(), "deliveryTime");
        // The looper is idled so that the dialog is created and its views exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) fragment.getDialog().findViewById(R.id.rv_list);
        // Without a layout pass the list has no child rows, and getChildAt(1) would be null.
        layout(list);
        assertEquals("Weekends", ((TextView) list.getChildAt(1).findViewById(R.id.tvDeliveryTime)).getText().toString());
        // Tapping row 1 (id 3, "Weekends") only marks it. tvSure then applies the mark, sets type
        // 3 and posts exactly one event.
        list.getChildAt(1).performClick();
        fragment.getDialog().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, buyStepPrice.getShipTimeType());
        assertEquals(1, events.size());
    }

    @Test
    public void aConfirmWithoutAClickKeepsTheMarkedType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuyStepPrice buyStepPrice = new BuyStepPrice();
        // The type is preset to 3 and the data marks id 3 as selected, so a confirm with no tap
        // must keep 3. This test does not register, so events are not counted.
        buyStepPrice.setShipTimeType(3);
        OrderDeliveryTimeDialog dialog = new OrderDeliveryTimeDialog(host, buyStepPrice);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.setDatas(new Gson().fromJson("[{\"shipTimeTypeBean\":{\"id\":1,\"name\":\"Any day\"}},"
                + "{\"shipTimeTypeBean\":{\"id\":3,\"name\":\"Weekends\"},\"isSelected\":true}]",
                new TypeToken<ArrayList<ShipTimeTypeSelectedBean>>() {
                }.getType()));
        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals(3, buyStepPrice.getShipTimeType());

        // the fragment: a pick that was cancelled is not what a later confirm applies
        buyStepPrice.setShipTimeType(1);
        Bundle args = new Bundle();
        args.putSerializable("buyStepPrice", buyStepPrice);
        args.putSerializable("list", new Gson().<ArrayList<ShipTimeTypeSelectedBean>>fromJson(
                "[{\"shipTimeTypeBean\":{\"id\":1,\"name\":\"Any day\"}},{\"shipTimeTypeBean\":{\"id\":3,\"name\":\"Weekends\"}}]",
                new TypeToken<ArrayList<ShipTimeTypeSelectedBean>>() {
                }.getType()));
        OrderDeliveryTimeDialogFragment fragment = new OrderDeliveryTimeDialogFragment();
        fragment.setArguments(args);
        fragment.show(host.getSupportFragmentManager(), "deliveryTime");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) fragment.getDialog().findViewById(R.id.rv_list);
        layout(list);
        list.getChildAt(1).performClick();
        fragment.getDialog().findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.show(host.getSupportFragmentManager(), "deliveryTime");
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm after re-showing must apply 1, not the cancelled 3.
        fragment.getDialog().findViewById(R.id.tvSure).performClick();
        assertEquals(1, buyStepPrice.getShipTimeType());
    }

    @Test
    public void thePickUpStoreBlockOpensTheTakeTimePickerAndATapSetsTheTimeAndKeepsTheMessageAsTyped() {
        EventBus.getDefault().register(this);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout llStoreData = new LinearLayout(host);
        // The helper builds one store block per chain into llStoreData; here there is a single
        // block for chain 5.
        BuyChainDataHelper helper = new BuyChainDataHelper(host, llStoreData);
        helper.setDatas(new Gson().<List<BuyChainVo>>fromJson("[{\"chainId\":5,\"chainName\":\"Sanlitun shop\",\"buyItemAmount\":268.00,"
                + "\"buyChainGoodsSpuVoList\":[{\"commonId\":101,\"goodsName\":\"Chateau Lafleur\",\"buyChainGoodsVoList\":"
                + "[{\"buyNum\":1,\"goodsFullSpecs\":\"750ml\",\"goodsPrice\":268.00}]}]}]", new TypeToken<List<BuyChainVo>>() {
        }.getType()));
        helper.setBuyChainCalcVos(new Gson().<List<BuyChainCalcVo>>fromJson("[{\"receiverMessage\":\"\"}]", new TypeToken<List<BuyChainCalcVo>>() {
        }.getType()));
        helper.setTakeTimeList(new Gson().<ArrayList<BuyChainTakeTime>>fromJson("[{\"takeId\":7,\"title\":\"Today 18:00\"},{\"takeId\":8,\"title\":\"Tomorrow 10:00\"}]",
                new TypeToken<ArrayList<BuyChainTakeTime>>() {
                }.getType()));
        helper.process(true);
        View store = llStoreData.getChildAt(0);
        assertEquals("Sanlitun shop", ((TextView) store.findViewById(R.id.tvStoreName)).getText().toString());

        // The block's delivery-time row opens a plain Dialog, which is fetched as the latest one
        // shown.
        store.findViewById(R.id.rlDeliveryTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog takeTimes = ShadowDialog.getLatestDialog();
        RecyclerView list = takeTimes.findViewById(R.id.xrv);
        layout(list);
        assertEquals("Tomorrow 10:00", ((TextView) list.getChildAt(1).findViewById(R.id.tvTakeTime)).getText().toString());
        // Tapping row 1 (takeId 8) stores 8 in step price 0, posts one event and closes the
        // picker.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, Global.buyChainStepPrices.get(0).getTakeId());
        assertEquals(1, events.size());
        assertTrue(!takeTimes.isShowing());

        // a message typed and then deleted is not kept
        EditText message = store.findViewById(R.id.etStoreMsg);
        // Each edit is written to the step price, so clearing the field must leave "" rather than
        // "Ring twice".
        message.setText("Ring twice");
        message.setText("");
        assertEquals("", Global.buyChainStepPrices.get(0).getReceiverMessage());
    }

    /**
     * The size is fixed at exactly 1080 by 2000 pixels, which leaves room for both rows of each
     * list.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 2000);
    }
}

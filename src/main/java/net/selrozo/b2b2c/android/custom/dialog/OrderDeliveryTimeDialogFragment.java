/*
 * A DialogFragment form of the same ship time picker. It reads buyStepPrice and the choice list
 * from its arguments under the keys "buyStepPrice" and "list". It builds the list and buttons in
 * onCreateView, then in onStart pins its window to the bottom at full width. Item clicks re-mark
 * the list and record the index. Confirm writes that entry's type id into buyStepPrice, posts
 * BuyStep1Event and dismisses. On every dismissal the marks are reset to the type stored in
 * buyStepPrice, so an entry clicked but not confirmed does not stay marked.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ypy.eventbus.EventBus;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.DeliverTimeFragmentAdapter;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.ShipTimeTypeSelectedBean;
import net.selrozo.b2b2c.android.event.BuyStep1Event;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class OrderDeliveryTimeDialogFragment extends DialogFragment {
    DeliverTimeFragmentAdapter adapter;
    /**
     * Taken from the arguments; confirm sets its ship time type and onDismiss reads that type back
     * to restore the marks.
     */
    private BuyStepPrice buyStepPrice;
    private List<ShipTimeTypeSelectedBean> shipTimeTypeSelectedBeanList;
    /**
     * Each show starts at the marked entry (0 when none is marked) until an item is clicked, so
     * confirming without a click keeps the applied type.
     */
    private int selectedPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must put both values in the arguments under these exact keys; without
        // arguments this call throws.
        buyStepPrice = (BuyStepPrice) getArguments().getSerializable("buyStepPrice");
        shipTimeTypeSelectedBeanList = (List<ShipTimeTypeSelectedBean>) getArguments().getSerializable("list");
        // Reset to 0 so that with no marked entry the first one is confirmed; with several marked,
        // the last one wins because the loop keeps overwriting.
        selectedPosition = 0;
        for (int i = 0; i < shipTimeTypeSelectedBeanList.size(); i++) {
            if (shipTimeTypeSelectedBeanList.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog gets its content view, which DialogFragment sets only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the width and height in the layout root are ignored;
        // onStart sets the window size instead.
        View view = inflater.inflate(R.layout.dialog_order_delivery_time_list, null);
        // A transparent window background means no default dialog frame is drawn, only the
        // inflated layout's own background.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        MyRecyclerView xrv = (MyRecyclerView) view.findViewById(R.id.xrv);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same index rule as in onCreate; the update happens before the post so
                // subscribers see the new type.
                buyStepPrice.setShipTimeType(shipTimeTypeSelectedBeanList.get(selectedPosition).getShipTimeTypeBean().getId());
                EventBus.getDefault().post(new BuyStep1Event());
                dismiss();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv.setLayoutManager(linearLayoutManager);
        adapter = new DeliverTimeFragmentAdapter();
        adapter.bindToRecyclerView(xrv);
        adapter.addAll(shipTimeTypeSelectedBeanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every mark before setting one keeps a single entry selected, e.g.
                // clicking 2 after 0 leaves only 2 marked.
                for (ShipTimeTypeSelectedBean data : shipTimeTypeSelectedBeanList) {
                    data.setSelected(false);
                }
                shipTimeTypeSelectedBeanList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Window attributes are read, changed and written back, so gravity applies together
            // with the slide animation style.
            window.setWindowAnimations(R.style.AnimBottom);
            // Full screen width, height fits the content, anchored to the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after cancel, confirm or an outside dismissal; after a confirm the stored type
        // equals the clicked entry, so that mark stays.
        super.onDismiss(dialog);
        // Restore the selection to the ship time type currently applied to the order
        for (ShipTimeTypeSelectedBean data : shipTimeTypeSelectedBeanList) {
            if (buyStepPrice.getShipTimeType() == data.getShipTimeTypeBean().getId()) {
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
        }
    }
}

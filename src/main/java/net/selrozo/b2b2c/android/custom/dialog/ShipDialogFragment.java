/*
 * Shows a bottom sheet for picking one shipping method and reports the chosen name and id to an
 * OnBackListener. onCreate reads the Ship list from the "shipList" argument. onCreateView turns
 * that list into DatePickerView rows and selects the first ship by default. Scroll selections
 * overwrite name and sId, and the confirm button passes the latest pair on. onStart pins the
 * window to the bottom at full width with the AnimBottom animation.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.DatePickerRes;
import net.selrozo.b2b2c.android.bean.Ship;
import net.selrozo.b2b2c.android.custom.DatePickerView;

/**
 * 选择配送方式的底部弹窗
 */
public class ShipDialogFragment extends DialogFragment {
    /**
     * Set in onCreate and read in onCreateView, so the fragment must be created with arguments
     * holding "shipList".
     */
    private List<Ship> shipList;
    private ArrayList<DatePickerRes> list;
    private OnBackListener listener;
    private String name;
    private int sId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if the fragment was given no arguments, because getArguments() would return
        // null.
        shipList = (List<Ship>) getArguments().getSerializable("shipList");
        // Recreated after a rotation or a restore, the fragment has lost its caller's listener:
        // the host activity, when it is one, takes the pick.
        if (listener == null && getActivity() instanceof OnBackListener) {
            listener = (OnBackListener) getActivity();
        }
    }

    //初始化界面
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 除去Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialogfragment_scale_list, null);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_select);
        DatePickerView dp = (DatePickerView) view.findViewById(R.id.dp);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnBackListener, or a host activity that is an OnBackListener, since
                // listener is never null-checked.
                listener.back(name, sId);
                dismiss();
            }
        });
        dp.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text, String id, int position) {
                // Each scroll selection replaces the pending choice; nothing is delivered until
                // the confirm button is tapped.
                name = text;
                // The row id was built from an int, so it parses back cleanly; for example, ship
                // id 5 becomes "5" and then 5 again.
                sId = Integer.parseInt(id);
            }
        });

        // A new list is built on every onCreateView, so a recreated view does not keep duplicates
        // from an earlier build.
        list = new ArrayList<>();
        for (int i = 0; i < shipList.size(); i++) {
            // DatePickerRes holds text only, so the numeric ship id is appended to an empty string
            // to make a string id.
            list.add(new DatePickerRes(shipList.get(i).getShipName(), shipList.get(i).getShipId() + ""));
        }

        dp.setData(list);
        // Confirming without scrolling returns the first ship. The list must therefore hold at
        // least one entry, or get(0) throws.
        name = shipList.get(0).getShipName();
        sId = shipList.get(0).getShipId();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Gravity only takes effect once the attributes are written back with setAttributes.
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.AnimBottom);
            // The width spans the whole screen and the height fits the picker, which makes it look
            // like a bottom sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A listener set here lives only on this instance; after recreation, onCreate falls back to
     * the host activity.
     */
    public void setOnBackListener(OnBackListener dialogListener) {
        listener = dialogListener;
    }

    public interface OnBackListener {
        void back(String name, int id);
    }
}

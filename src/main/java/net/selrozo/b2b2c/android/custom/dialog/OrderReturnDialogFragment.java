/*
 * Bottom sheet that lets the user pick a refund reason from a wheel and hands the chosen text and
 * id to an OnBackListener. onCreate takes the reason list from the arguments under reasonList.
 * onCreateView turns each reason into a DatePickerRes entry for the wheel and preselects the
 * first. onStart docks the window at the bottom at full width.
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
import net.selrozo.b2b2c.android.bean.RefundReasonListItem;
import net.selrozo.b2b2c.android.custom.DatePickerView;

public class OrderReturnDialogFragment extends DialogFragment {

	/**
	 * Current choice, updated by the wheel and read when the select button is tapped.
	 */
	private  String name;
	private  int sId;


	private OnBackListener listener;
	private ArrayList<DatePickerRes> list;
	
	private List<RefundReasonListItem> reasonList;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must put a serializable list under reasonList in the arguments, since
		// getArguments() is dereferenced directly.
		reasonList = (List<RefundReasonListItem>) getArguments().getSerializable("reasonList");	
		// Recreated after a rotation or a restore, the fragment has lost its caller's listener:
		// the host activity, when it is one, takes the pick.
		if (listener == null && getActivity() instanceof OnBackListener) {
			listener = (OnBackListener) getActivity();
		}
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialogfragment_scale_list, null);
		getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
		final TextView tvSure = (TextView) view.findViewById(R.id.tv_select);
		final DatePickerView dp = (DatePickerView) view.findViewById(R.id.dp);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Needs setOnBackListener, or a host activity that is an OnBackListener, since
				// listener is used here without a check.
				listener.back(name, sId);
				dismiss();
			}
		});
		dp.setOnSelectListener(new DatePickerView.onSelectListener() {

			@Override
			public void onSelect(String text,String id,int position) {
				 name = text;
				 // The id string comes from getReasonId() + "" below, so it parses back to the
				 // same int.
				 sId = Integer.parseInt(id);

			}
		});
		list=new ArrayList<>();
		for(int i=0;i<reasonList.size();i++)
		{
			list.add(new DatePickerRes(reasonList.get(i).getReasonInfo(), reasonList.get(i).getReasonId() + ""));
		}
		dp.setData(list);
		// Starts on the first reason, so confirming without moving the wheel returns that reason.
		// An empty list throws here.
		name=reasonList.get(0).getReasonInfo();
		sId=reasonList.get(0).getReasonId();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if(dialog != null) {
			 DisplayMetrics dm = new DisplayMetrics();
		        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);	        
		        Window window = getDialog().getWindow();
		        WindowManager.LayoutParams lp = window.getAttributes();
		        lp.gravity = Gravity.BOTTOM;
		        window.setAttributes(lp); 
		        // Width fills the screen and height wraps the wheel; doing this in onStart applies
		        // it once the dialog window exists.
		        window.setWindowAnimations(R.style.AnimBottom);
		        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	public void setOnBackListener(OnBackListener dialogListener) {
		this.listener = dialogListener;
	}

	/**
	 * Receives the reason text and its numeric id when the user confirms.
	 */
	public interface OnBackListener {
		public void back(String name, int sId);
	}
}

/*
 * Shows a dialog at the bottom of the screen that lists the complaint subjects passed in the
 * fragment arguments, and reports the chosen title and id to an OnBackListener. onCreate reads the
 * list. onCreateView turns each subject into a DatePickerRes of title and string id for the
 * DatePickerView and presets the first subject. Picker events overwrite name and sId, and the
 * select button hands both to the listener before dismissing. onStart then stretches the window to
 * full width at the bottom and sets the AnimBottom window animation.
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
import net.selrozo.b2b2c.android.bean.ComplainSubject;
import net.selrozo.b2b2c.android.bean.DatePickerRes;
import net.selrozo.b2b2c.android.custom.DatePickerView;

/**
 * 投诉主题选择对话框
 */
public class ComplaintDialogFragment extends DialogFragment {

    /**
     * Replaced in onCreate by the list from the arguments. It must hold at least one entry, since
     * onCreateView reads index 0.
     */
    private List<ComplainSubject> complainSubject=new ArrayList<>();
    private OnBackListener listener;
    private ArrayList<DatePickerRes>list;
    private String  name ;//投诉主题
    private int sId;//投诉主题Id

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle holding a Serializable list under the key complainsubjectlist.
        // The cast to List<ComplainSubject> is unchecked.
        complainSubject= (List<ComplainSubject>) getArguments().getSerializable("complainsubjectlist");
        // Recreated after a rotation or a restore, the fragment has lost its caller's listener:
        // the host activity, when it is one, takes the pick.
        if (listener == null && getActivity() instanceof OnBackListener) {
            listener = (OnBackListener) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        //去除dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window size is set in onStart rather than by the
        // layout root's params.
        View view = inflater.inflate(R.layout.dialogfragment_scale_list, null);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSelect = (TextView) view.findViewById(R.id.tv_select);
        DatePickerView dp = (DatePickerView) view.findViewById(R.id.dp);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnBackListener, or a host activity that is an OnBackListener, since this
                // call is made without a null check.
                listener.back(name,sId);
                dismiss();
            }
        });

        dp.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text,String id, int position) {
                name=text;
                // The id string was built from getSubjectId() below, so parsing gives back the
                // number: subject 12 becomes "12" and then 12 again.
                sId=Integer.parseInt(id);


            }
        });

        list=new ArrayList<>();
        for (int i = 0; i <complainSubject.size() ; i++) {
            list.add(new DatePickerRes(complainSubject.get(i).getTitle(),complainSubject.get(i).getSubjectId()+""));

        }
        dp.setData(list);

        // Presets the first subject, so pressing select before any onSelect event still reports a
        // valid pick.
        name=complainSubject.get(0).getTitle();
        sId=complainSubject.get(0).getSubjectId();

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

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;//可以根据需要改变显示的位置
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimBottom);

            // Full width and content height, so with BOTTOM gravity the dialog lies across the
            // foot of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen subject's title and numeric id.
     */
    public interface OnBackListener {
        void back(String name,int sId);
    }
}

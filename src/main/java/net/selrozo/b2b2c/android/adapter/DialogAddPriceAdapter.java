/*
 * Binds each MarkupGoods to a row that shows its name, specs, markup price, struck-through base
 * price and image, plus a quantity editor made of a text field with minus and add buttons. Typing
 * and both buttons write the new count back into the item's buyNum. Along the way they cap it by
 * goods storage and by a nonzero limit amount, then call onNumChangeListener. The text watcher is
 * attached only while the field has focus, and the buttons clear focus first, so their own setText
 * calls skip the watcher. setOnNumChangeListener must be called before any count can change,
 * because every handler invokes the listener directly.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.MarkupGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class DialogAddPriceAdapter extends BaseQuickAdapter<MarkupGoods, BaseViewHolder> {
    /**
     * Receives one call after each count change. The callback carries no data, so the receiver
     * reads buyNum from the items itself.
     */
    private OnNumChangeListener onNumChangeListener;
    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
    /**
     * The adapter starts with no data list; rows use the viewholder_dish_list-style layout
     * viewholder_dish_add_price.
     */
    public DialogAddPriceAdapter() {
        super(R.layout.viewholder_dialog_add_price, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarkupGoods item) {
        // Image and title clicks are registered with the base adapter, so its child-click callback
        // handles them rather than this class.
        helper.setText(R.id.tvTitle, item.getGoodsName())
                .setText(R.id.tvContent, item.getGoodsFullSpecs())
                .setText(R.id.tvPrice, ShopHelper.getPriceStringUnit(item.getMarkupPrice()))
                .addOnClickListener(R.id.ivGoods)
                .addOnClickListener(R.id.tvTitle);
        // The image is loaded at a fixed 500x500 size and rounded by GlideRoundTransform.
        Glide.with(mContext).load(item.getGoodsImage()).override(500, 500).bitmapTransform(new GlideRoundTransform(mContext)).into((ImageView)helper.getView(R.id.ivGoods));
        final TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        // setFlags replaces the paint flags outright, giving strike-through plus anti-aliasing on
        // every bind, so recycled rows keep the same look.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginalPrice.setText(ShopHelper.getPriceString(item.getBasePrice()));

        final EditText etNum = helper.getView(R.id.tvAppCommonCount);
        TextView minus = helper.getView(R.id.btnAppCommonMinus);
        TextView add = helper.getView(R.id.btnAppCommonAdd);
        etNum.setText("" + item.getBuyNum());
        // Moves the cursor to the end of the shown count.
        etNum.setSelection(etNum.getText().length());

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String strNum = String.valueOf(charSequence);
                // An empty field, for example after the user deletes every digit, is treated as a
                // count of zero in the else branch.
                if (!TextUtils.isEmpty(strNum)) {
                    int num;
                    try {
                        num = Integer.parseInt(strNum);
                    } catch (NumberFormatException e) {// too long for an int: above any storage
                        num = Integer.MAX_VALUE;
                    }
                    // A typed count above storage resets to 0 rather than capping. The
                    // watcher is detached around setText so it does not run again on its own
                    // output.
                    if (num > item.getGoodsStorage()) {
                        etNum.removeTextChangedListener(this);
                        etNum.setText("0");
                        item.setBuyNum(0);
                        etNum.setSelection(etNum.getText().length());
                        etNum.addTextChangedListener(this);
                        ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.goods_storage_null));
                        return;
                    }
                    // A limit amount of 0 means no limit. With limit 5, storage 20 and "8" typed,
                    // buyNum becomes 5. The setText here runs with the watcher attached, so it
                    // re-enters with "5", which passes both checks and is stored again.
                    if (num > item.getLimitAmount() && item.getLimitAmount() != 0) {
                        item.setBuyNum(item.getLimitAmount());
                        etNum.setText(String.valueOf(item.getLimitAmount()));
                        etNum.setSelection(etNum.getText().length());
                        ToastGravity.showShort(mContext, mContext.getString(R.string.dialog_add_price3));
                    } else {
                        // The text is rewritten from the parsed number, so "007" becomes "7".
                        // Detaching the watcher first stops that rewrite from triggering this
                        // method again.
                        item.setBuyNum(num);
                        etNum.removeTextChangedListener(this);
                        etNum.setText(item.getBuyNum() + "");
                        etNum.addTextChangedListener(this);
                        etNum.setSelection(etNum.getText().length());
                    }
                } else {
                    // This setText runs with the watcher still attached, so it re-enters
                    // onTextChanged with "0" before the following lines run.
                    etNum.setText("0");
                    item.setBuyNum(0);
                    etNum.setSelection(etNum.getText().length());
                }
                onNumChangeListener.onNumChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus makes the focus listener detach the watcher, so the setText below
                // is not re-validated as typing.
                etNum.clearFocus();
                // At zero nothing changes and the listener is not called.
                if (item.getBuyNum() > 0) {
                    etNum.setText(String.valueOf(item.getBuyNum() - 1));
                    item.setBuyNum(item.getBuyNum() - 1);
                    onNumChangeListener.onNumChange();
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etNum.clearFocus();
                // A count already at or above storage only shows a toast; neither the count nor
                // the listener changes.
                if (item.getBuyNum() >= item.getGoodsStorage()) {
                    ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.goods_storage_null));
                }else {
                    // With storage 10, limit 3 and buyNum 3, the storage check passes and this
                    // branch keeps the count at 3 and shows the limit toast. The listener is still
                    // called below.
                    if (item.getBuyNum() >= item.getLimitAmount() && item.getLimitAmount() != 0){
                        item.setBuyNum(item.getLimitAmount());
                        etNum.setText(String.valueOf(item.getLimitAmount()));
                        etNum.setSelection(etNum.getText().length());
                        ToastGravity.showShort(mContext, mContext.getString(R.string.dialog_add_price3));
                    } else {
                        etNum.setText(String.valueOf(item.getBuyNum() + 1));
                        item.setBuyNum(item.getBuyNum() + 1);
                    }
                    onNumChangeListener.onNumChange();
                }
            }
        });
        // The watcher exists only while the user edits the field. Binding at the top of convert
        // and the button handlers set text without it.
        etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etNum.addTextChangedListener(textWatcher);
                } else {
                    etNum.removeTextChangedListener(textWatcher);
                }
            }
        });
    }
    public interface OnNumChangeListener{
        void onNumChange();
    }
}

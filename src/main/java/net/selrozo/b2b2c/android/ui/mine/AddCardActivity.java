/*
 * Lets the member choose which of five card types, numbered 1 to 5, are shown, by moving cards
 * between a selected layer and an unselected layer. On start it fetches the saved choice with the
 * session token and fills both layers from it. Tapping a card's add area or cancel icon removes
 * that view and rebuilds the card in the other layer. setAddedCardView and setNoAddCardView keep
 * addCardList, the selected types in the order they were selected, in step with the layers. Saving
 * joins that list with commas, posts it, broadcasts an AddCardEvent and closes the screen;
 * cancelling asks for confirmation before closing without saving.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Custom;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.CustomIOSChooseDialog;
import net.selrozo.b2b2c.android.event.AddCardEvent;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.utils.LogUtils;

/**
 * 自选卡片
 */
public class AddCardActivity extends BaseActivity {


    @Bind(R.id.llNoAddCard)
    LinearLayout llNoAddCard;
    @Bind(R.id.llAddCard)
    LinearLayout llAddCard;
    @Bind(R.id.rlMineOrder)
    RelativeLayout rlMineOrder;
    @Bind(R.id.rlMineProperty)
    RelativeLayout rlMineProperty;
    @Bind(R.id.tvMineOrder)
    TextView tvMineOrder;
    @Bind(R.id.tvMineProperty)
    TextView tvMineProperty;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.btnSave)
    Button btnSave;
    @Bind(R.id.rlNoAddedCard)
    RelativeLayout rlNoAddedCard;
    @Bind(R.id.rlAddedCard)
    RelativeLayout rlAddedCard;
    /**
     * Save reads this list rather than the views, so every move between layers must update it;
     * types are kept as strings so they can be joined directly.
     */
    ArrayList<String> addCardList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCustomGet();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_addcard);
    }

    /**
     * Fetches the saved selection and rebuilds both layers from scratch; the containers are
     * emptied first so a repeated response does not stack duplicate cards.
     */
    private void requestCustomGet() {
        String url = "https://www.shop.example/api/member/custom/get?token=" + application.getToken();
        OkHttpUtil.getAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                LogUtils.e("data");
                llAddCard.removeAllViews();
                llNoAddCard.removeAllViews();
                // Parses the "custom" object of the response; a null result, like an empty content
                // list, falls back to showing all five types as unselected.
                Custom custom = JsonUtil.toBean(data, "custom", Custom.class);
                if (custom != null) {
                    ArrayList<Integer> list = custom.getContentList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Each saved type becomes a selected card in server order and is
                            // appended to addCardList, so saving without changes sends the same
                            // order back.
                            setAddedCardView(list.get(i));
                        }
                        //未选卡片
                        ArrayList<Integer> noAddlist = new ArrayList<Integer>();
                        // Builds the full set 1 to 5 and subtracts the saved types: for saved
                        // [2,5] this leaves [1,3,4], which become unselected cards. removeAll
                        // compares Integer values, so every occurrence of a saved type is
                        // excluded.
                        for (int j = 0; j < 5; j++) {
                            noAddlist.add(j + 1);
                        }
                        noAddlist.removeAll(list);
                        for (int k = 0; k < noAddlist.size(); k++) {
                            setNoAddCardView(noAddlist.get(k));
                        }

                    } else {
                        for (int i = 0; i < 5; i++) {
                            setNoAddCardView(i + 1);
                        }
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        setNoAddCardView(i + 1);
                    }
                }
            }
        });
    }

    /**
     * Set only when save is pressed; it holds the empty string when no card is selected.
     */
    String content; // 逗号分隔的已选卡片类型

    /**
     * Posts the token and the joined types; the response callback broadcasts an AddCardEvent to
     * EventBus subscribers and then closes this screen.
     */
    private void requestCustomUpdate(String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("content", content);
        OkHttpUtil.postAsyn(this, "https://www.shop.example/api/member/custom/update", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                LogUtils.e("data");
                EventBus.getDefault().post(new AddCardEvent());
                finish();
            }
        }, params);
    }

    /**
     * 添加到已选卡片层
     *
     * @param type 当前添加的type
     */
    private void setAddedCardView(final int type) {
        // Each call inflates a fresh view; a type outside 1 to 5 matches no case and keeps the
        // layout's own text, but it is still added to the layer and recorded.
        final AddViewHolder holder = new AddViewHolder(context, R.layout.layout_added_card);
        switch (type) {
            case 1:
                holder.setText(R.id.tvAddedCard, context.getResources().getString(R.string.card_point));
                break;
            case 2:
                holder.setText(R.id.tvAddedCard, context.getResources().getString(R.string.card_chain));
                break;
            case 3:
                holder.setText(R.id.tvAddedCard, context.getResources().getString(R.string.card_bargain));
                break;
            case 4:
                holder.setText(R.id.tvAddedCard, context.getResources().getString(R.string.card_popularize));
                break;
            case 5:
                holder.setText(R.id.tvAddedCard, context.getResources().getString(R.string.card_tweet));
                break;
        }
        // The listener captures this holder and type, so cancelling removes exactly this view and
        // recreates the same type in the unselected layer, which also drops it from addCardList.
        holder.setOnClickListener(R.id.ivAddCardCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在添加过卡片层中移除
                llAddCard.removeView(holder.getCustomView());
                // 在未添加过卡片层中添加
                setNoAddCardView(type);
            }
        });
        llAddCard.addView(holder.getCustomView());
        // Records the type in selection order, e.g. adding 3 and then 1 yields ["3","1"].
        addCardList.add(type + "");
    }


    /**
     * 添加到未选卡片层
     *
     * @param type 当前移除的type
     */
    private void setNoAddCardView(final int type) {
        // Unselected cards show a title, a demo image and an explanation; as in the selected
        // layer, an unknown type leaves the layout defaults.
        final AddViewHolder holder = new AddViewHolder(context, R.layout.layout_no_add_card_demo);
        switch (type) {
            case 1:
                holder.setText(R.id.tvCardTitle, context.getResources().getString(R.string.card_point))
                        .setImageDrawable(R.id.ivCard, R.drawable.demo_point)
                        .setText(R.id.tvExplain, context.getResources().getString(R.string.card_point_explain));
                break;
            case 2:
                holder.setText(R.id.tvCardTitle, context.getResources().getString(R.string.card_chain))
                        .setImageDrawable(R.id.ivCard, R.drawable.demo_chain)
                        .setText(R.id.tvExplain, context.getResources().getString(R.string.card_chain_explain));
                break;
            case 3:
                holder.setText(R.id.tvCardTitle, context.getResources().getString(R.string.card_bargain))
                        .setImageDrawable(R.id.ivCard, R.drawable.demo_bargain)
                        .setText(R.id.tvExplain, context.getResources().getString(R.string.card_bargain_explain));
                break;
            case 4:
                holder.setText(R.id.tvCardTitle, context.getResources().getString(R.string.card_popularize))
                        .setImageDrawable(R.id.ivCard, R.drawable.demo_distribution)
                        .setText(R.id.tvExplain, context.getResources().getString(R.string.card_popularize_explain));
                break;
            case 5:
                holder.setText(R.id.tvCardTitle, context.getResources().getString(R.string.card_tweet))
                        .setImageDrawable(R.id.ivCard, R.drawable.demo_article)
                        .setText(R.id.tvExplain, context.getResources().getString(R.string.card_tweet_explain));
                break;
        }
        llNoAddCard.addView(holder.getCustomView());
        // ArrayList.remove(Object) drops only the first equal string and does nothing when the
        // type was never selected, as during the initial load.
        addCardList.remove(type + "");
        holder.setOnClickListener(R.id.llAddThisCard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在未添加过卡片层中移除
                llNoAddCard.removeView(holder.getCustomView());
                // 在添加卡片层中添加
                setAddedCardView(type);
            }
        });
    }

    @OnClick({R.id.btnCancel, R.id.btnSave})
    public void onViewClicked(View view) {
        // Any id other than the two bound buttons does nothing.
        switch (view.getId()) {
            case R.id.btnCancel:
                // The left button only dismisses the dialog; the right button dismisses it and
                // closes the screen, so the saved selection stays unchanged.
                final CustomIOSChooseDialog dialog = new CustomIOSChooseDialog(context);
                dialog.show();
                dialog.setUserMessage(context.getResources().getString(R.string.addcard_dialog_title),
                        context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_repogoodslistadapter2));
                dialog.setNegativeMsg(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_repogoodslistadapter4));
                dialog.setOnLeftListener(new CustomIOSChooseDialog.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setOnRightListener(new CustomIOSChooseDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
                break;
            case R.id.btnSave:
                // Appends a comma after every type and then cuts the last character: ["2","4"]
                // gives "2,4," and then "2,4". The empty case is handled separately because
                // substring(0, -1) would throw.
                StringBuffer sb = new StringBuffer();
                if (addCardList.size() == 0) {
                    content = "";
                } else {
                    for (int i = 0; i < addCardList.size(); i++) {
                        sb.append(addCardList.get(i) + ",");
                    }
                    content = sb.substring(0, sb.length() - 1);
                }
                requestCustomUpdate(content);
                break;
        }
    }

}

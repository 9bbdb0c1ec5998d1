/*
 * Builds a drop-down menu of five shortcuts (home, mall, cart, mine, messages) under a given view
 * and sends a tap to the matching screen. The constructor builds and shows a separate PopupWindow
 * held in popupWindow, which getPopupWindow exposes. The cart and message rows take their badge
 * flags from Global at construction time. Each row's click handler dispatches on the row's icon
 * resource. The four tab rows broadcast a tab action and start MainFragmentManager, the message
 * row opens ChatListActivity only for a logged-in user, and every branch dismisses the popup.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.Global;

public class GoodDetailMoreDialog extends PopupWindow {


    private Context context;
    private ListView llChoosens;
    private MyShopApplication application;
    private List<ShowItem> datas;
    /**
     * The window that is actually shown. It is set back to null once a touch on its content
     * dismisses it.
     */
    private PopupWindow popupWindow;

    public GoodDetailMoreDialog(Context context, MyShopApplication application, View click) {

        this.context = context;
        this.application = application;
        datas = new ArrayList<>();
        datas.add(new ShowItem(R.drawable.more_1, "首页", false));
        datas.add(new ShowItem(R.drawable.more_2, "商城", false));
        // Badge flags are read once here, so later changes to Global do not reach a menu that is
        // already open.
        datas.add(new ShowItem(R.drawable.more_3, "购物车", Global.isCart));
        datas.add(new ShowItem(R.drawable.more_4, "我的", false));
        datas.add(new ShowItem(R.drawable.more_5, "消息", Global.isUnreadMessage));
        //显示PopupWindow
        if (popupWindow == null) {
            initPopupWindowView();
            // Anchored below click and shifted up by 20dp converted to pixels, so the menu
            // overlaps the anchor's lower edge.
            popupWindow.showAsDropDown(click, 0, -DensityUtil.dip2px(context, 20));
        } else {
            popupWindow.dismiss();
        }
    }

    public void initPopupWindowView() {
        // # 获取自定义布局文件的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.choose_dialog, null);
        // # 创建PopupWindow实例,宽度137dp,高度包裹内容
        popupWindow = new PopupWindow(customView, DensityUtil.dip2px(context, 137), ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty bitmap background lets the outside-touch and focus settings below dismiss the
        // popup on platform versions that need a background to do so.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        // Focusable, so the popup takes key input and the back key closes it.
        popupWindow.setFocusable(true);

        // 自定义view添加触摸事件
        customView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch on the content view that reaches this listener closes the menu and drops
                // the reference. Returning false leaves the event unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });

        llChoosens = (ListView) customView.findViewById(R.id.llChoosens);

        llChoosens.setAdapter(new CommonAdapter<ShowItem>(context, datas, R.layout.follow_item_dialog) {
            @Override
            public void convert(ViewHolder holder, final ShowItem item) {
                // Each row shows the item's icon and text, and sets the hint view's visibility
                // from the item's badge flag.
                holder.setImage(R.id.ivFlag, item.getIconRes())
                        .setText(R.id.tvText, item.getItemText())
                        .setVisibleIn(R.id.vhint, item.isHintShow());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon resource doubles as the row's identifier in setOnClick.
                        setOnClick(item.getIconRes());
                    }
                });
            }
        });


    }

    /**
     * Each tab row sends its tab action as a broadcast from the application, starts
     * MainFragmentManager and then closes the menu.
     */
    private void setOnClick(int iconRes) {
        switch (iconRes) {
            case R.drawable.more_1:
                Intent intentHome = new Intent(context, MainFragmentManager.class);
                // The broadcast action selects the main tab. Home and mall have the same value.
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_HOME_URL));
                context.startActivity(intentHome);
                popupWindow.dismiss();

                break;
            case R.drawable.more_2:

                Intent intentShop = new Intent(context, MainFragmentManager.class);
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_SHOP_URL));
                context.startActivity(intentShop);
                popupWindow.dismiss();

                break;
            case R.drawable.more_3:

                Intent intentCar = new Intent(context, MainFragmentManager.class);
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_CART_URL));
                context.startActivity(intentCar);
                popupWindow.dismiss();

                break;
            case R.drawable.more_4:

                Intent intentUser = new Intent(context, MainFragmentManager.class);
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_MINE_URL));
                context.startActivity(intentUser);
                popupWindow.dismiss();

                break;
            case R.drawable.more_5:

                // Without a login, the message row only closes the menu.
                if (ShopHelper.isLogin(context)) {
                    Intent intent = new Intent(context, ChatListActivity.class);
                    context.startActivity(intent);
                }
                popupWindow.dismiss();

                break;
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Immutable row model holding an icon, a label and whether to show the badge.
     */
    private class ShowItem {
        private int iconRes;
        private String itemText;
        private boolean isHintShow;


        public ShowItem(int iconRes, String itemText, boolean isHintShow) {
            this.iconRes = iconRes;
            this.itemText = itemText;
            this.isHintShow = isHintShow;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getItemText() {
            return itemText;
        }

        public boolean isHintShow() {
            return isHintShow;
        }
    }
}

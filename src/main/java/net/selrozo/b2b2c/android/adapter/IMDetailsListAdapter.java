/*
 * Binds chat messages on two sides. The row's layout decides which avatar is shown, and the
 * message fields choose between a text bubble, a goods card and a picture. A time header is shown
 * for messages from earlier days; for today's messages it shows only for the first row, in a
 * two-entry list, or after a gap from the previous message. Both avatar URLs are read on each bind
 * from the values given to the setters.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.IMMessage;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.MultiItemRecycleAdapter;
import net.selrozo.b2b2c.android.common.adapter.MultiRecyclerItemSupport;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class IMDetailsListAdapter extends MultiItemRecycleAdapter<IMMessage> {
    private String userImg;//用户图像
    private String sellerImg;//店铺图像
    public void setUserImg(String userImg){
        this.userImg = userImg;
    }
    public void setSellerImg(String sellerImg){this.sellerImg=sellerImg;}

    public IMDetailsListAdapter(Context context, MultiRecyclerItemSupport<IMMessage> multiItemTypeSupport) {
        super(context, multiItemTypeSupport);
    }
    @Override
    public void convert(RecyclerHolder holder, final IMMessage message, int position) {
        // The view tag is unboxed as the layout id, so it must be an Integer. A left row shows
        // sellerImg, a right row shows userImg, and any other tag leaves the avatar as it is.
        int itemTag = (int) holder.getConvertView().getTag();
        switch (itemTag) {
            case R.layout.left:
                holder.setCircleImage(R.id.ivSellerImg,sellerImg);
                break;
            case R.layout.right:
                holder.setCircleImage(R.id.ivSellerImg,userImg);
                break;

        }
        // A goods message hides the text bubble and shows the goods card; the else branch reverses
        // both, so recycled rows are reset.
        if (message.isHas_goods()) {
            holder.setVisible(R.id.tvSellerMessage, false);
            holder.setVisible(R.id.rlGood, true);
            holder.setImage(R.id.ivGoodImg, message.getGoods_info().getImageName())
                    .setText(R.id.tvGoodName, message.getGoods_info().getGoodsName())
                    .setText(R.id.tvGoodPrice, ShopHelper.getPriceStringUnit(message.getGoods_info().getAppPriceMin()));
            holder.setOnClickListener(R.id.rlGood, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the goods page also finishes the current screen, so context must be
                    // an Activity or the cast throws.
                    ShopHelper.gotoGoodDetailsActivity(context,message.getGoods_info().getCommonId());
                    ((Activity)context).finish();
                }
            });
        }
        else {
            holder.setVisible(R.id.tvSellerMessage, true);
            holder.setVisible(R.id.rlGood, false);
            holder.setText(R.id.tvSellerMessage, ShopHelper.getFormatSmileString(context,message.getMessage_content()),
                    TextView.BufferType.SPANNABLE);
        }
        // A picture replaces the text bubble. A width over 600 is clamped to 600 with the height
        // left at WRAP_CONTENT; otherwise the reported size is used. For example, 800x400 becomes
        // 600 wide, and 300x200 stays 300x200.
        if(message.isHas_pic()){
            holder.setVisible(R.id.tvSellerMessage, false);
            holder.setVisible(R.id.rlImg, true);
            ImageView imageView=holder.getView(R.id.ivEmptyImg);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (message.getPic_width()>600){
                layoutParams.width=600;
            }
            else {
                layoutParams.height=message.getPic_height();
                layoutParams.width=message.getPic_width();
            }
            imageView.setLayoutParams(layoutParams);
            LogHelper.e("QIN",message.getPic_height()+"-"+message.getPic_width());
            LoadImage.loadRemoteImg(context,imageView,message.getPic_url());
        }
        else{
            // Text visibility is worked out again from has_goods, so goods rows keep the bubble
            // hidden and plain text rows show it again after recycling.
            holder.setVisible(R.id.tvSellerMessage, !message.isHas_goods());
            holder.setVisible(R.id.rlImg, false);
        }

       // Messages from earlier days always show the full date and time.
       if(!ShopHelper.isToday(message.getAdd_time())){
           holder.setVisible(R.id.tvTime,true);
           holder.setText(R.id.tvTime,ShopHelper.dateTimeFormat(message.getAdd_time()));
       }
        else {

            // The first row and a list of exactly two entries always show the hour and minute.
            if ((position==0)||(datas.size()==2)) {
                holder.setVisible(R.id.tvTime, true);
                holder.setText(R.id.tvTime,ShopHelper.dateFormatHm(message.getAdd_time()));
            }
            else{
                //消息间隔超过2分钟
                long duration = message.getAdd_time() - (datas.get(position - 1) == null ? datas.get(position - 2).getAdd_time() : datas.get(position - 1).getAdd_time());
                // Integer division drops partial minutes, so the time appears only from 3 whole
                // minutes on: 179,999 ms gives 2 and hides it, and 180,000 ms gives 3 and shows
                // it. A null previous entry makes the comparison use the entry before it.
                if (duration / 60000 > 2) {
                    holder.setVisible(R.id.tvTime, true);
                    holder.setText(R.id.tvTime, ShopHelper.dateFormatHm(message.getAdd_time()));

                } else {
                    holder.setVisible(R.id.tvTime, false);
                }

            }
        }
    }
}

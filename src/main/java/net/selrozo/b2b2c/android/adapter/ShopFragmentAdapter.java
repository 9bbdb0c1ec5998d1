/*
 * Binds a mixed shop home list. Each element's integer view type is registered against a layout in
 * addItemLayout during construction. In convert, that type picks one binder, which casts the
 * element to its model class, fills the views and installs click handlers. Most handlers pass an
 * entry's type and data to HomeLoadDataHelper.doClick, while goods cards open GoodDetailsActivity
 * with a commonId extra. The context field is shared by every binder for image loading, inflation
 * and starting activities. When the list uses a GridLayoutManager, onAttachedToRecyclerView maps
 * the same view types to span sizes so several cells can share a row.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.ypy.eventbus.EventBus;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ItemNav;
import net.selrozo.b2b2c.android.bean.ItemSeckill;
import net.selrozo.b2b2c.android.bean.ItemText;
import net.selrozo.b2b2c.android.bean.SeckillGoodsCommonVo;
import net.selrozo.b2b2c.android.bean.ShopModelBanner;
import net.selrozo.b2b2c.android.bean.ShopModelGoods;
import net.selrozo.b2b2c.android.bean.ShopModelHome2;
import net.selrozo.b2b2c.android.bean.ShopModelHome4;
import net.selrozo.b2b2c.android.bean.ShopModelHome9;
import net.selrozo.b2b2c.android.bean.ShopModelItem;
import net.selrozo.b2b2c.android.bean.ShopModelNav;
import net.selrozo.b2b2c.android.bean.ShopModelText;
import net.selrozo.b2b2c.android.common.CountDownHelper;
import net.selrozo.b2b2c.android.common.DensityUtil;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.marqueeview.MarqueeView;
import net.selrozo.b2b2c.android.custom.viewpager.SelfAdaptionViewPager;
import net.selrozo.b2b2c.android.event.HomeSeckillEvent;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.good.SeckillGoodsActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseMultiItemQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * The data list holds mixed model objects under a raw List and Object items, so the view type
 * given to an element must match the class convert casts it to.
 */
public class ShopFragmentAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Set once from the constructor argument and used by every binder for LoadImage, Glide, layout
     * inflation and startActivity.
     */
    private Context context;

    public ShopFragmentAdapter(List data, Context context) {
        super(data);
        this.context = context;
        // Registers the view-type layouts right after super(data), so they exist before the
        // RecyclerView asks for any view holder.
        addItemLayout();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The view type comes from the holder, not from the item's class, so a mismatched pairing
        // throws ClassCastException at the cast; types 2 and 16 both take ShopModelGoods, and
        // types 4, 6, 8, 9, 10, 11 and 13 all take ShopModelItem.
        switch (helper.getItemViewType()) {
            case 1:
                setBanner(helper, (ShopModelBanner) item);
                break;
            case 2:
                setGoods(helper, (ShopModelGoods) item);
                break;
            case 3:
                setText(helper, (ShopModelText) item);
                break;
            case 4:
                setHome1(helper, (ShopModelItem) item);
                break;
            case 5:
                setHome2(helper, (ShopModelHome2) item);
                break;
            case 6:
                setHome3(helper, (ShopModelItem) item);
                break;
            case 7:
                setHome4(helper, (ShopModelHome4) item);
                break;
            case 8:
                setHome5(helper, (ShopModelItem) item);
                break;
            case 9:
                setHome6(helper, (ShopModelItem) item);
                break;
            case 10:
                setHome7(helper, (ShopModelItem) item);
                break;
            case 11:
                setHome8(helper, (ShopModelItem) item);
                break;
            case 12:
                setHome9(helper, (ShopModelHome9) item);
                break;
            case 13:
                setHome10(helper, (ShopModelItem) item);
                break;
            case 14:
                setSeckill(helper, (ItemSeckill) item);
                break;
            case 15:
                setNav(helper, (ShopModelNav) item);
                break;
            case 16:
                setGuess(helper, (ShopModelGoods) item);
                break;
            // Any other view type is left unbound.
            default:
                break;
        }
    }

    /**
     * Fills a goods card: image with corner value 5, name, jingle text and the lowest app price
     * through ShopHelper, then the isShow badge, the recommendation label, the coupon icon and a
     * click that opens the details screen.
     */
    private void setGoods(BaseViewHolder helper, ShopModelGoods item) {
        ImageView imageView = helper.getView(R.id.ivBanner);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvSalePrice = helper.getView(R.id.tvSalePrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ConstraintLayout clGoods = helper.getView(R.id.clGoods);
        LoadImage.loadRemoteRoundImg(context, imageView, item.getImageUrl(), 5);
        tvTitle.setText(item.getGoodsName());
        tvContent.setText(item.getJingle());
        tvSalePrice.setText(ShopHelper.getPriceStringUnit(item.getAppPriceMin()));
        // isShow is compared as a string. "1" and "2" pass true for tvPrice and ivType and fill
        // tvPrice with the struck-through app price. "3" and "4" pass true only for ivType.
        // Anything else, null included, passes false for both. Each branch sets every flag because
        // the holder is recycled and would otherwise keep the previous card's state.
        if ("1".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_7);
            // setFlags replaces the paint's whole flag set, so only strike-through and
            // anti-aliasing remain on.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The pattern keeps at most two decimals and drops trailing zeros: 20.0 prints as ¥20,
            // 12.5 as ¥12.5, and 9.999 rounds to ¥10.
            tvPrice.setText(new DecimalFormat("¥#.##").format(item.getAppPrice()));
        } else if ("2".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_5);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(new DecimalFormat("¥#.##").format(item.getAppPrice()));
        } else if ("3".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_4);
        } else if ("4".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_8);
        } else {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, false);
        }
        // Recommendation values 1 to 3 each pick their own label drawable; any other value passes
        // false for ivLabel.
        if (item.getRecommendation() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getRecommendation() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getRecommendation() == 3) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            helper.setGone(R.id.ivLabel, false);
        }
        // Only an isCoupon of exactly 1 passes true for the coupon icon.
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
        // The listener is replaced on each bind and reads item when clicked, so a recycled card
        // opens the goods it currently shows.
        clGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                // Integer.parseInt throws NumberFormatException if commonId is null or not a
                // decimal integer, and it does so at click time, not at bind time.
                intent.putExtra("commonId", Integer.parseInt(item.getCommonId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds the type-16 card with the same steps as setGoods on the same layout, so a rule changed
     * in one card has to be changed here too to keep them alike.
     */
    private void setGuess(BaseViewHolder helper, ShopModelGoods item) {
        ImageView imageView = helper.getView(R.id.ivBanner);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvSalePrice = helper.getView(R.id.tvSalePrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ConstraintLayout clGoods = helper.getView(R.id.clGoods);
        LoadImage.loadRemoteRoundImg(context, imageView, item.getImageUrl(), 5);
        tvTitle.setText(item.getGoodsName());
        tvContent.setText(item.getJingle());
        tvSalePrice.setText(ShopHelper.getPriceStringUnit(item.getAppPriceMin()));
        if ("1".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_7);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(new DecimalFormat("¥#.##").format(item.getAppPrice()));
        } else if ("2".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, true)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_5);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(new DecimalFormat("¥#.##").format(item.getAppPrice()));
        } else if ("3".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_4);
        } else if ("4".equals(item.getIsShow())) {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, true)
                    .setImageResource(R.id.ivType, R.drawable.label_8);
        } else {
            helper.setGone(R.id.tvPrice, false)
                    .setGone(R.id.ivType, false);
        }
        if (item.getRecommendation() == 1) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_1);
        } else if (item.getRecommendation() == 2) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_2);
        } else if (item.getRecommendation() == 3) {
            helper.setGone(R.id.ivLabel, true).setImageResource(R.id.ivLabel, R.drawable.label_3);
        } else {
            helper.setGone(R.id.ivLabel, false);
        }
        if (item.getIsCoupon() == 1) {
            helper.setGone(R.id.ivCoupon, true);
        } else {
            helper.setGone(R.id.ivCoupon, false);
        }
        clGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                intent.putExtra("commonId", Integer.parseInt(item.getCommonId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Single-image block for type 4: loads the one entry's image, and a tap forwards that entry's
     * type and data to HomeLoadDataHelper.doClick; in a grid it fills the whole row.
     */
    private void setHome1(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome1);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Three-image block: entries 0, 1 and 2 feed the square and the two rectangles in that order.
     * The list needs at least three entries, or get throws IndexOutOfBoundsException. Entries past
     * index 2 are ignored.
     */
    private void setHome2(BaseViewHolder helper, ShopModelHome2 item) {
        ImageView ImageViewSquare = helper.getView(R.id.ImageViewSquare);
        ImageView ImageViewRectangle1 = helper.getView(R.id.ImageViewRectangle1);
        ImageView ImageViewRectangle2 = helper.getView(R.id.ImageViewRectangle2);
        LoadImage.loadRemoteImg(context, ImageViewSquare, item.getItems().get(0).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewRectangle1, item.getItems().get(1).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewRectangle2, item.getItems().get(2).getImageUrl());
        // Each listener looks up its index again at click time, so it follows whichever item was
        // bound last to this holder.
        ImageViewSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(0).getType(), item.getItems().get(0).getData());
            }
        });
        ImageViewRectangle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(1).getType(), item.getItems().get(1).getData());
            }
        });
        ImageViewRectangle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(2).getType(), item.getItems().get(2).getData());
            }
        });
    }

    /**
     * Type 6 takes 30 spans in a grid, and its click is attached to the home3 layout rather than
     * to the image view.
     */
    private void setHome3(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ImageViewImagePic01);
        AutoLinearLayout home3 = helper.getView(R.id.home3);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        home3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Same three-entry rule as setHome2, but entries 0 and 1 go to the rectangles and entry 2 to
     * the square.
     */
    private void setHome4(BaseViewHolder helper, ShopModelHome4 item) {
        ImageView ImageViewRectangle1 = helper.getView(R.id.ImageViewRectangle1);
        ImageView ImageViewRectangle2 = helper.getView(R.id.ImageViewRectangle2);
        ImageView ImageViewSquare = helper.getView(R.id.ImageViewSquare);
        LoadImage.loadRemoteImg(context, ImageViewRectangle1, item.getItems().get(0).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewRectangle2, item.getItems().get(1).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewSquare, item.getItems().get(2).getImageUrl());
        ImageViewRectangle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(0).getType(), item.getItems().get(0).getData());
            }
        });
        ImageViewRectangle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(1).getType(), item.getItems().get(1).getData());
            }
        });
        ImageViewSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(2).getType(), item.getItems().get(2).getData());
            }
        });
    }

    /**
     * Binds type 8 like setHome1 but on ivHome5; in a grid this type takes 20 spans instead of a
     * full row.
     */
    private void setHome5(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome5);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Binds type 9 like setHome1 but on ivHome6; in a grid this type takes 15 spans.
     */
    private void setHome6(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome6);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Binds type 10 like setHome1 but on ivHome7; in a grid this type fills a whole row.
     */
    private void setHome7(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome7);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Binds type 11 like setHome1 but on ivHome8; in a grid this type takes 12 spans, the
     * narrowest cell.
     */
    private void setHome8(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome8);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Same index-to-view order as setHome2 (0 to the square, 1 and 2 to the rectangles) on the
     * home9 layout, with the same need for at least three entries.
     */
    private void setHome9(BaseViewHolder helper, ShopModelHome9 item) {
        ImageView ImageViewSquare = helper.getView(R.id.ImageViewSquare);
        ImageView ImageViewRectangle1 = helper.getView(R.id.ImageViewRectangle1);
        ImageView ImageViewRectangle2 = helper.getView(R.id.ImageViewRectangle2);
        LoadImage.loadRemoteImg(context, ImageViewSquare, item.getItems().get(0).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewRectangle1, item.getItems().get(1).getImageUrl());
        LoadImage.loadRemoteImg(context, ImageViewRectangle2, item.getItems().get(2).getImageUrl());
        ImageViewSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(0).getType(), item.getItems().get(0).getData());
            }
        });
        ImageViewRectangle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(1).getType(), item.getItems().get(1).getData());
            }
        });
        ImageViewRectangle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItems().get(2).getType(), item.getItems().get(2).getData());
            }
        });
    }

    /**
     * Binds type 13 like setHome1 but on ivHome10; in a grid this type takes 15 spans.
     */
    private void setHome10(BaseViewHolder helper, ShopModelItem item) {
        ImageView imageView = helper.getView(R.id.ivHome10);
        LoadImage.loadRemoteImg(context, imageView, item.getItem().getImageUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, item.getItem().getType(), item.getItem().getData());
            }
        });
    }

    /**
     * Binds the seckill block: name, a link to the full list, a countdown strip and a horizontal
     * goods list with a footer cell, all rebuilt on every bind.
     */
    private void setSeckill(BaseViewHolder helper, ItemSeckill item) {
        TextView tvSeckillName = helper.getView(R.id.tvSeckillName);//秒杀名称
        TextView tvLowPrice = helper.getView(R.id.tvLowPrice);//更多
        TextView tvHour = helper.getView(R.id.tvHour);//小时
        TextView tvMinute = helper.getView(R.id.tvMinute);//分钟
        TextView tvSec = helper.getView(R.id.tvSec);//秒

        MyRecyclerView recyclerView = helper.getView(R.id.recyclerView);//滑动视图
        LinearLayout llSeckillTime = helper.getView(R.id.llSeckillTime);//秒杀倒计时
        // The list must not be null, since its size is read before the footer is added.
        ArrayList<SeckillGoodsCommonVo> seckillGoodsCommonVoList = item.getSeckillGoodsCommonVoList();
        tvSeckillName.setText(item.getSeckillName());
        // Opens SeckillGoodsActivity with no extras, the same target as the footer below.
        tvLowPrice.setOnClickListener(new View.OnClickListener() {//更多点击
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeckillGoodsActivity.class);
                context.startActivity(intent);
            }
        });
        //秒杀倒计时
        new CountDownHelper();
        // CountDownHelper is used only through static calls here, and exit runs before every
        // initCountDown, so each bind calls exit before it starts a countdown on these three
        // views.
        CountDownHelper.exit();
        // getSeckillTime returns a boxed Long that is unboxed for the comparison, so a null time
        // throws NullPointerException; zero or a negative value hides the strip and starts no
        // countdown.
        if (item.getSeckillTime() > 0L) {
            llSeckillTime.setVisibility(View.VISIBLE);
            CountDownHelper.initCountDown(tvHour, tvMinute, tvSec, item.getSeckillTime().longValue());
        } else {
            llSeckillTime.setVisibility(View.GONE);
        }
        // A new layout manager and a new HomeSeckillAdapter are made on every bind, so the footer
        // and item listener never stack up on a previous adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        HomeSeckillAdapter homeSeckillAdapter = new HomeSeckillAdapter();
        homeSeckillAdapter.bindToRecyclerView(recyclerView);

        //添加底部“查看全部”布局
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_see_more, recyclerView, false);
        // The footer is fixed at 120 by 170 dip, converted to pixels for the screen density; these
        // params replace the ones inflate built from the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 170));
        footer.setLayoutParams(layoutParams);
        // With an empty goods list no footer is added, so the row holds no lone footer cell; the
        // footer's click listener is still set either way.
        if (seckillGoodsCommonVoList.size() > 0) {
            homeSeckillAdapter.addFooterView(footer);
            homeSeckillAdapter.setFooterViewAsFlow(false);
        }
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeckillGoodsActivity.class);
                context.startActivity(intent);
            }
        });

        homeSeckillAdapter.addAll(seckillGoodsCommonVoList);
        homeSeckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, GoodDetailsActivity.class);
                // The clicked entry is cast to SeckillGoodsCommonVo, and its commonId is passed on
                // as returned, without the parseInt step the goods cards use.
                intent.putExtra("commonId", ((SeckillGoodsCommonVo) adapter.getItem(position)).getCommonId());
                context.startActivity(intent);
            }
        });

        //秒杀结束 重新刷新秒杀列表数据
        if (tvHour.getText().equals("00") && tvMinute.getText().equals("00") && tvSec.getText().equals("00")) {
            // Reached only when the hour, minute and second fields all read "00" after
            // initCountDown has run; the posted event carries no data.
            EventBus.getDefault().post(new HomeSeckillEvent());
        }

    }

    /**
     * 导航视图
     */
    private void setNav(BaseViewHolder helper, ShopModelNav item) {
        final ArrayList<ItemNav> itemNavList = item.getItem();
        LinearLayout llIndicators = helper.getView(R.id.llIndicators);
        final SelfAdaptionViewPager vp = helper.getView(R.id.vp);
        // The pager adapter receives llIndicators at construction and later exposes its indicator
        // views through getIndicators, which onPageSelected reads.
        NavPagerAdapter pagerAdapter = new NavPagerAdapter(context, llIndicators);
        vp.setNoScroll(false);
        // Keeps up to three pages on each side of the current page alive, rather than rebuilding
        // them while swiping.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(pagerAdapter);

        // Data is handed over after setAdapter, and the notifyDataSetChanged call below makes the
        // pager query its page count again.
        pagerAdapter.setDatas(itemNavList);
        Point size = ScreenUtil.getScreenSize(context);

        int viewpagerHeight = size.x - ScreenUtil.dip2px(context, 10) * 2;
        viewpagerHeight = (viewpagerHeight / 5);//每项宽度

        // Each bind returns the pager to the first page, even if the user had swiped before the
        // holder was recycled.
        vp.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();

        // A rebind replaces the listener of the last bind rather than add one more.
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the indicator at the new position is marked selected: with three indicators
                // and position 1, indexes 0 and 2 become unselected and 1 selected; a position
                // past the last indicator leaves all of them unselected.
                List<View> indicators = ((NavPagerAdapter) vp.getAdapter()).getIndicators();
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 跑马灯
     */
    private void setText(BaseViewHolder helper, ShopModelText modelText) {
        MarqueeView marqueeView = helper.getView(R.id.marqueeView);
        List<String> textList = new ArrayList<>();
        final List<ItemText> itemTextList = modelText.getTexts();
        // add(i, ...) appends, because the list holds exactly i strings at step i. That keeps
        // textList index-aligned with itemTextList, which the click handler relies on to map a
        // marquee position back to its ItemText.
        for (int i = 0; i < itemTextList.size(); i++) {
            textList.add(i, itemTextList.get(i).getText());
        }
        marqueeView.startWithList(textList);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                HomeLoadDataHelper.doClick(context, itemTextList.get(position).getType(), itemTextList.get(position).getData());
            }
        });
    }

    /**
     * 轮播图
     */
    private void setBanner(BaseViewHolder helper, ShopModelBanner item) {
        XBanner banner = helper.getView(R.id.banner);
        // Banner models are cast to ItemData both when loading and when clicked, so
        // item.getBanner() must hold only ItemData objects, or ClassCastException is thrown.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Glide shows banner_default until the remote image arrives, then fills the view
                // XBanner supplies for that position.
                Glide.with(context).load(((ItemData) model).getXBannerUrl())
                        .placeholder(R.drawable.banner_default).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeLoadDataHelper.doClick(context, ((ItemData) model).getType(), ((ItemData) model).getData());
            }
        });
        // The image loader and click listener are installed before the banner data is passed in.
        banner.setBannerData(item.getBanner());
    }

    /**
     * BaseQuickAdapter 要处理多布局item栅格布局
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // super runs first; the span lookup is installed only if the layout manager is already a
        // GridLayoutManager when the adapter attaches, and any other manager is left as it is.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Span sizes are shares of the grid's span count. If the count were 60, sizes 30, 20,
            // 15 and 12 would fit two, three, four and five cells per row. GridLayoutManager
            // throws when a size exceeds getSpanCount, so the grid needs a span count of at least
            // 30.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (getItemViewType(position)) {
                        case 16:
                        case 6:
                        case 2:
                            spanSize = 30;
                            break;
                        case 11:
                            spanSize = 12;
                            break;
                        case 9:
                        case 13:
                            spanSize = 15;
                            break;
                        case 8:
                            spanSize = 20;
                            break;
                        case 1:
                        case 15:
                        case 4:
                        case 5:
                        case 7:
                        case 10:
                        case 12:
                        case 14:
                        case 3:
                            // Banner, text, nav, multi-image, seckill and the type 4 and 10 single
                            // images fill a whole row, as does any unlisted type.
                            spanSize = gridManager.getSpanCount();
                            break;
                        default:
                            spanSize = gridManager.getSpanCount();
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    /**
     * 设置item布局
     */
    private void addItemLayout() {
        // Types 2 and 16 share viewholder_guess_like; the ids here must stay equal to the cases in
        // convert and getSpanSize, or an element gets the wrong layout, binder or width.
        addItemType(1, R.layout.shop_item_banner);//轮播
        addItemType(3, R.layout.tab_home_item_text);//跑马灯
        addItemType(2, R.layout.viewholder_guess_like);//单个商品视图
        addItemType(4, R.layout.shop_item_home1);//单个广告图
        addItemType(5, R.layout.tab_home_item_home2_left);//左边1 右边2
        addItemType(6, R.layout.tab_home_item_home3_gridview_item);//一张图
        addItemType(7, R.layout.tab_home_item_home2_right);//左边2右边1
        addItemType(8, R.layout.shop_item_home5);//一张图
        addItemType(9, R.layout.shop_item_home6);//一张图
        addItemType(10, R.layout.shop_item_home7);//一张图
        addItemType(11, R.layout.shop_item_home8);//一张图
        addItemType(12, R.layout.tab_home_item_home9);//上面1 下面2
        addItemType(13, R.layout.shop_item_home10);//一张图
        addItemType(14, R.layout.tab_home_seckill);//限时秒杀
        addItemType(15, R.layout.tab_home_nav);//图标分组
        addItemType(16, R.layout.viewholder_guess_like);//猜你喜欢
    }

}

/*
 * Hosts GoodDetailsFragment for one goods id taken from the intent and routes the bottom bar taps:
 * back, the more menu, customer service, cart, add to cart and buy now. Add to cart and buy now
 * both open the fragment's spec dialog and differ only in the isBuy flag. The service chat reads
 * the detail the fragment has loaded. A distribution id in the intent is either stored on the
 * application or merged at once, depending on whether a token is present.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.UnicornManager;

/**
 * 商品详情页：详情Fragment与底部的客服、购物车、加入购物车、立即购买
 */
public class GoodDetailsActivity extends BaseActivity {
    public static final String COMMONID = "commonId";
    /**
     * 分销商品：扫分销码进入时带上
     */
    public static final String DISTRIBUTION_ID = "distributionGoodsId";

    private GoodDetailsFragment goodDetailsFragment;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_good_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing commonId becomes 0, which the fragment still uses in its detail request.
        int commonId = getIntent().getIntExtra(COMMONID, 0);
        int distributionGoodsId = getIntent().getIntExtra(DISTRIBUTION_ID, 0);
        // 分销数据：已登录直接合并，未登录先保存，登录/注册后合并
        if (distributionGoodsId != 0) {
            if ("".equals(application.getToken())) {
                application.setDistribution("" + distributionGoodsId);
            } else {
                GoodHelper.distributorMerge(this, application.getToken(), "" + distributionGoodsId);
            }
        }
        goodDetailsFragment = GoodDetailsFragment.newInstance(commonId);
        // commitNow attaches the fragment synchronously, so goodDetailsFragment is in place before
        // any bottom bar tap calls showSpecDialog or getGoodDetail on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.flGoodDetail, goodDetailsFragment).commitNow();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.llService, R.id.llCart, R.id.tvAddCart, R.id.tvBuyNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                new GoodDetailMoreDialog(context, application, view);
                break;
            case R.id.llService:
                openService();
                break;
            case R.id.llCart:
                application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_CART_URL));
                startActivity(new Intent(context, MainFragmentManager.class));
                break;
            case R.id.tvAddCart:
                goodDetailsFragment.showSpecDialog(false);
                break;
            case R.id.tvBuyNow:
                goodDetailsFragment.showSpecDialog(true);
                break;
        }
    }

    /** As the order detail does: the member is handed to the chat first, then the goods card. */
    private void openService() {
        // getGoodDetail returns null until the fragment has parsed the detail response, and
        // whatever it returns at that moment is what the chat receives.
        UnicornManager.inToUnicornAsMember(context, new Runnable() {
            @Override
            public void run() {
                UnicornManager.inToUnicorn(context, goodDetailsFragment.getGoodDetail());
            }
        });
    }
}

/*
 * Knowledge tab: it inflates its layout, binds views, sizes a spacer view to the system status-bar
 * height and tints the status bar. It then loads five bundled drawables with rounded corners into
 * the tile backgrounds. Each of the five tiles starts a different activity: scene picker,
 * production-area search, grape search, dish search and taste-and-drink. The status-bar tint is
 * applied again whenever the fragment becomes visible after being hidden.
 */
package net.selrozo.b2b2c.android.ui.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.ui.home.DishSearchActivity;
import net.selrozo.b2b2c.android.ui.home.GrapeSearchActivity;
import net.selrozo.b2b2c.android.ui.home.ProductAreaSearchActivity;
import net.selrozo.b2b2c.android.ui.home.TasteDrinkActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

public class WineKnowledgeFragment extends BaseFragment {


    @Bind(R.id.vStatusHight)
    View vStatusHight;
    @Bind(R.id.ivBg0)
    ImageView ivBg0;
    @Bind(R.id.ivBg1)
    ImageView ivBg1;
    @Bind(R.id.ivBg2)
    ImageView ivBg2;
    @Bind(R.id.ivBg3)
    ImageView ivBg3;
    @Bind(R.id.ivBg4)
    ImageView ivBg4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_knowledge_view, container, false);
        // Binding must come before setSatusHight and initView, because both use the bound fields
        // and would hit null views otherwise.
        ButterKnife.bind(this, view);
        setSatusHight();
        // A statusBarAlpha of 0 means StatusBarUtil adds no dark overlay, so the bar shows
        // color_start unchanged.
        StatusBarUtil.setColor(getActivity(), context.getResources().getColor(R.color.color_start), 0);
        initView();
        return view;
    }

    /**
     * Looks up the platform's own status_bar_height dimen by name and gives the spacer new
     * ConstraintLayout params: full width, with height equal to that size in pixels.
     */
    private void setSatusHight() {
        /**获得状态栏高度**/
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据dimen.xml配置文件中
        //的dimen属性名称获取状态栏高度
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(resourceId));
        //对获取到的状态栏属性的lp参数进行重新赋值
        vStatusHight.setLayoutParams(lp);
    }

    /**
     * All five tiles use the same rounding value of 5. Each ImageView is paired with the drawable
     * of matching number, for example ivBg0 with wk_1.
     */
    private void initView() {
        LoadImage.loadLocalRemoteRoundImg(getActivity(), ivBg0, R.drawable.wk_1, 5);
        LoadImage.loadLocalRemoteRoundImg(getActivity(), ivBg1, R.drawable.wk_2, 5);
        LoadImage.loadLocalRemoteRoundImg(getActivity(), ivBg2, R.drawable.wk_3, 5);
        LoadImage.loadLocalRemoteRoundImg(getActivity(), ivBg3, R.drawable.wk_4, 5);
        LoadImage.loadLocalRemoteRoundImg(getActivity(), ivBg4, R.drawable.wk_5, 5);

    }

    @OnClick({R.id.clSence, R.id.clProduct, R.id.clGrape, R.id.clDish, R.id.clTaste})
    void onClick(View view) {
        // Maps each tile id to the activity it opens; ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.clSence:
                startActivity(new Intent(getActivity(), SceneSelectActivity.class));
                break;
            case R.id.clProduct:
                startActivity(new Intent(getActivity(), ProductAreaSearchActivity.class));
                break;
            case R.id.clGrape:
                startActivity(new Intent(getActivity(), GrapeSearchActivity.class));
                break;
            case R.id.clDish:
                startActivity(new Intent(getActivity(), DishSearchActivity.class));
                break;
            case R.id.clTaste:
                startActivity(new Intent(getActivity(), TasteDrinkActivity.class));
                break;
        }
    }

    /**
     * This fires only on show/hide changes, not on first creation, which onCreateView already
     * covers. So the tint is applied again each time this tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reads the same value as the hidden argument, since super has already run.
        if (!isHidden()) { //相当于isShowen()
            StatusBarUtil.setColor(getActivity(), context.getResources().getColor(R.color.color_start), 0);
        }
    }
}

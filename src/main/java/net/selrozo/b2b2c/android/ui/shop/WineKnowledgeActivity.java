/*
 * Shows a wine-knowledge menu with four rounded background images and five tappable controls. The
 * back arrow closes the screen, and each of the four tiles opens its own search or tasting screen.
 * The image fields are used right after super.onCreate returns, so the layout must already be set
 * and bound by then.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.ui.home.DishSearchActivity;
import net.selrozo.b2b2c.android.ui.home.GrapeSearchActivity;
import net.selrozo.b2b2c.android.ui.home.ProductAreaSearchActivity;
import net.selrozo.b2b2c.android.ui.home.TasteDrinkActivity;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;

public class WineKnowledgeActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_wine_knowledge);
    }

    @Bind(R.id.ivBg1)
    ImageView ivBg1;
    @Bind(R.id.ivBg2)
    ImageView ivBg2;
    @Bind(R.id.ivBg3)
    ImageView ivBg3;
    @Bind(R.id.ivBg4)
    ImageView ivBg4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // skipMemoryCache keeps the decoded images out of Glide's memory cache. The transforms
        // apply in order: first a center crop to fill the view, then corner rounding with a radius
        // argument of 5.
        Glide.with(this).load(R.drawable.wineknowledge_bg1).skipMemoryCache(true)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 5))
                .into(ivBg1);
        Glide.with(this).load(R.drawable.wineknowledge_bg2).skipMemoryCache(true)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 5))
                .into(ivBg2);

        Glide.with(this).load(R.drawable.wineknowledge_bg3).skipMemoryCache(true)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 5))
                .into(ivBg3);
        Glide.with(this).load(R.drawable.wineknowledge_bg4).skipMemoryCache(true)
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 5))
                .into(ivBg4);
    }

    @OnClick({R.id.iv_left, R.id.clProduct, R.id.clGrape, R.id.clDish,
            R.id.clTaste
    })
    void onClick(View view) {
        // Only the five ids listed in the annotation reach this switch; any other id falls through
        // without doing anything.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.clProduct:
                // Each tile starts a new screen on top of this one, so pressing back from it
                // returns here.
                startActivity(new Intent(this, ProductAreaSearchActivity.class));
                break;
            case R.id.clGrape:
                startActivity(new Intent(this, GrapeSearchActivity.class));
                break;
            case R.id.clDish:
                startActivity(new Intent(this, DishSearchActivity.class));
                break;
            case R.id.clTaste:
                startActivity(new Intent(this, TasteDrinkActivity.class));
                break;
        }

    }

}

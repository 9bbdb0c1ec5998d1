/*
 * A ViewPager whose adapter makes one ImageView per url on demand and removes it when it is paged
 * away, while a page listener keeps the "n/total" counter in step. Everything is built in onCreate
 * from the constructor's list and start index. The adapter reads the list on every call, so the
 * list must not change size while the dialog is shown.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * Shows pictures full screen, one page each, starting at the given 0-based index; a tap on a picture closes it.
 */
public class ClickBigImageDialog extends Dialog {
    private final Context context;
    private final List<String> urls;
    private final int index;
    /**
     * Package-visible and set in onCreate, so both are null before the first show.
     */
    ViewPager vpBigImage;
    TextView tvBigImageIndex;

    public ClickBigImageDialog(Context context, List<String> urls, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.urls = urls;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_click_big_image);
        // Stretches the window to the whole screen so the pager fills it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        vpBigImage = (ViewPager) findViewById(R.id.vpBigImage);
        tvBigImageIndex = (TextView) findViewById(R.id.tvBigImageIndex);
        vpBigImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, the same object instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loads the url at this position into the view through the app's LoadImage helper.
                LoadImage.loadRemoteImg(context, iv, urls.get(position));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any picture closes the whole dialog, not just that page.
                        dismiss();
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem, so the container holds only the pages
                // the pager keeps near the current one.
                container.removeView((View) object);
            }
        });
        vpBigImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpBigImage.setCurrentItem(index);
        // Reads the pager's current item rather than index, so the counter matches the page
        // actually shown; ViewPager clamps an out-of-range index to the last page.
        showIndex(vpBigImage.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows a 1-based counter: with 5 urls and position 2 selected it reads 3/5.
        tvBigImageIndex.setText((position + 1) + "/" + urls.size());
    }
}

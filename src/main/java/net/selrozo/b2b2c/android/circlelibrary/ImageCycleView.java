/*
 * Shows a list of image URLs in a ViewPager, one page per URL, and can turn pages on a timer.
 * setImageResources copies the URLs and installs a fresh adapter that builds pages on demand;
 * loading each picture and handling taps are left to the ImageCycleViewListener. pushImageCycle
 * starts or restarts a task on the main looper that reposts itself every three seconds, and
 * detaching from the window stops it. Call setImageResources before pushImageCycle, since the
 * timer reads the auto-cycle flag that call sets.
 */
package net.selrozo.b2b2c.android.circlelibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：一页一张图，可自动翻页
 */
public class ImageCycleView extends FrameLayout {

    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long CYCLE_DELAY = 3000;
    private final ViewPager mPager;
    /**
     * A private copy, so later changes to the caller's list never change what the adapter counts.
     */
    private final List<String> mUrls = new ArrayList<>();
    private ImageCycleViewListener mListener;
    private boolean mAutoCycle;
    /**
     * Bound to the main looper, so the cycle task touches the ViewPager on the UI thread whichever
     * thread calls pushImageCycle.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one URL there is nothing to turn to, so the task ends without
            // reposting.
            if (mUrls.size() > 1) {
                // Wraps from the last page to the first: with 3 URLs, page 2 goes to (2 + 1) % 3 =
                // 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param isAutoCycle 是否自动翻页
     * @param isCenterCrop 图片是否裁剪填满
     */
    public void setImageResources(List<String> urls, ImageCycleViewListener listener, boolean isAutoCycle, final boolean isCenterCrop) {
        // Cleared first so a second call replaces rather than appends; null urls leave an empty
        // pager.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mListener = listener;
        mAutoCycle = isAutoCycle;
        // A new adapter on every call makes the pager drop old pages and rebuild from the new
        // list.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                // isCenterCrop is captured per call, so changing the scale type needs another
                // setImageResources call.
                imageView.setScaleType(isCenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onImageClick(position, v);
                        }
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Without a listener the page stays blank, because only the listener loads the
                // image.
                if (mListener != null) {
                    mListener.displayImage(mUrls.get(position), imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * 开始轮播（仅在设置为自动翻页时）
     */
    public void pushImageCycle() {
        // Removing any pending task first keeps repeated calls from running several timers at
        // once, which would turn pages faster.
        mHandler.removeCallbacks(mCycleTask);
        if (mAutoCycle) {
            mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    public void setCurrentShow(int position) {
        // false jumps to the page without the slide animation.
        mPager.setCurrentItem(position, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the handler no longer holds this view once it leaves the window.
        mHandler.removeCallbacks(mCycleTask);
        super.onDetachedFromWindow();
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }
}

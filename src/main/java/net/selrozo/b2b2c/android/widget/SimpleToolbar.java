/*
 * A RelativeLayout title bar that inflates a fixed layout into itself. It fills a middle title,
 * left and right text, and up to four images from XML attributes. The three-argument constructor
 * reads every attribute into fields and recycles the TypedArray before it calls init, which needs
 * those fields already set. After construction, the public setters act directly on the inflated
 * child views, changing text, colors, images, visibility and click listeners, so they only work
 * once init has run.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.selrozo.b2b2c.R;

/**
 * 这个类主要用来统一显示app方法的Toolbar.
 */
public class SimpleToolbar extends RelativeLayout {

    private TextView mTxtMiddleTitle;

    private TextView mTxtLeftTitle;

    private TextView mTxtRightTitle;

    private ImageView mImageLeft;

    private ImageView mImageLeft2;

    private ImageView mImageRight;

    private ImageView mImageRight2;

    private String left_text;

    private String right_text;

    private String title;

    private Drawable leftDrawable;

    private Drawable leftDrawable2;

    private Drawable rightDrawable;

    private Drawable rightDrawable2;

    private int bgColor;

    private ConstraintLayout cl;

    private int mTitleTextColor;

    private int mRightTextColor;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        // Both shorter constructors end up here; with null attrs every read below falls back to
        // its default or returns null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar);
        left_text = typedArray.getString(R.styleable.SimpleToolbar_stLeftText);

        title = typedArray.getString(R.styleable.SimpleToolbar_stTitle);

        right_text = typedArray.getString(R.styleable.SimpleToolbar_stRightText);

        rightDrawable = typedArray.getDrawable(R.styleable.SimpleToolbar_stRightDrawable);

        rightDrawable2 = typedArray.getDrawable(R.styleable.SimpleToolbar_stRightDrawable2);

        leftDrawable = typedArray.getDrawable(R.styleable.SimpleToolbar_stLeftDrawable);

        leftDrawable2 = typedArray.getDrawable(R.styleable.SimpleToolbar_stLeftDrawable2);

        // Right text defaults to a gray when the attribute is missing.
        mRightTextColor = typedArray.getColor(R.styleable.SimpleToolbar_stRightTextColor, Color.parseColor("#838383"));

        // Holds a resource id rather than a color value, which is why init applies it with
        // setBackgroundResource; white is the default.
        bgColor = typedArray.getResourceId(R.styleable.SimpleToolbar_stBackground, android.R.color.white);

        // The title defaults to white text.
        mTitleTextColor = typedArray.getColor(R.styleable.SimpleToolbar_stTitleColor, Color.parseColor("#ffffff"));

        // The TypedArray must be recycled only after the last read above.
        typedArray.recycle();

        init(context);
    }

    private void init(Context context) {

        // Passing this as the root attaches the layout's views directly under the toolbar, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_toolbar, this);

        mTxtMiddleTitle = (TextView) findViewById(R.id.tv_title);

        mTxtLeftTitle = (TextView) findViewById(R.id.tv_left);

        mTxtRightTitle = (TextView) findViewById(R.id.tv_right);

        mImageLeft = (ImageView) findViewById(R.id.ivL1);

        mImageLeft2 = (ImageView) findViewById(R.id.iv_left2);

        // The right image comes from the id ivL2, not a right-named id.
        mImageRight = (ImageView) findViewById(R.id.ivL2);

        mImageRight2 = (ImageView) findViewById(R.id.iv_right2);

        cl = (ConstraintLayout) findViewById(R.id.bg);

        cl.setBackgroundResource(bgColor);

        mTxtMiddleTitle.setTextColor(mTitleTextColor);

        // Empty or missing text attributes leave whatever text the inflated layout already shows.
        if (!TextUtils.isEmpty(left_text)) mTxtLeftTitle.setText(left_text);

        if (!TextUtils.isEmpty(title)) mTxtMiddleTitle.setText(title);

        if (!TextUtils.isEmpty(right_text)) mTxtRightTitle.setText(right_text);

        if (rightDrawable != null) mImageRight.setImageDrawable(rightDrawable);

        if (leftDrawable != null) mImageLeft.setImageDrawable(leftDrawable);

        // The second left and right images are made visible only when a drawable was given;
        // otherwise they keep the visibility set in the layout.
        if (leftDrawable2 != null) {
            mImageLeft2.setVisibility(View.VISIBLE);
            mImageLeft2.setImageDrawable(leftDrawable2);
        }

        if (rightDrawable2 != null) {
            mImageRight2.setVisibility(View.VISIBLE);
            mImageRight2.setImageDrawable(rightDrawable2);
        }
        // The right text color is applied unconditionally, so the gray default replaces any color
        // set in the layout.
        mTxtRightTitle.setTextColor(mRightTextColor);
    }

    /**
     * 设置主标题文字
     */
    public void setMainTitle(String mainTitle) {
        // Forces the title visible, so a title hidden earlier reappears when new text is set.
        mTxtMiddleTitle.setVisibility(View.VISIBLE);

        mTxtMiddleTitle.setText(mainTitle);
    }

    /**
     * 设置主标题颜色
     */
    public void setMainTitleColor(int color) {
        mTxtMiddleTitle.setTextColor(color);
    }

    /**
     * 设置左标题文字
     */
    public void setLeftTitleText(String leftTitle) {
        mTxtLeftTitle.setVisibility(View.VISIBLE);
        mTxtLeftTitle.setText(leftTitle);
    }


    /**
     * 设置左标题颜色
     */
    public void setLeftTitleColor(int color) {
        mTxtLeftTitle.setTextColor(color);
    }

    /**
     * 设置左Text图片
     */
    public void setLeftTitleDrawable(int icon) {
        Drawable dwLeft = ContextCompat.getDrawable(getContext(), icon);
        // setCompoundDrawables draws with the drawable's bounds as given, so the bounds are set to
        // its minimum size first. Without this the icon would have empty bounds.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        // Only the left slot is filled; any top, right or bottom compound drawable is cleared.
        mTxtLeftTitle.setCompoundDrawables(dwLeft, null, null, null);
    }

    public void setLeftDrawable(int res) {
        Drawable dwLeft = ContextCompat.getDrawable(getContext(), res);
        mImageLeft.setImageDrawable(dwLeft);
    }

    /**
     * 左边按钮点击事件
     */
    public void setLeftTitleClickListener(OnClickListener clickListener) {
        mTxtLeftTitle.setOnClickListener(clickListener);
    }

    /**
     * 设置左标题是否可见
     */
    public void setLeftTitleVisible(int leftTitleVisible) {
        // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        mTxtLeftTitle.setVisibility(leftTitleVisible);
    }


    /**
     * 设置左边的图片的是否可见
     */
    public void setLeftImageVisible(boolean leftImageVisible) {
        // Hiding uses GONE, so the image also gives up its space in the layout.
        mImageLeft.setVisibility(leftImageVisible ? VISIBLE : GONE);
    }

    /**
     * Shows or hides mImageRight, which is bound to R.id.ivL2.
     */
    public void setRightImage1Visible(boolean rightImageVisible) {
        mImageRight.setVisibility(rightImageVisible ? VISIBLE : GONE);
    }

    /**
     * 设置左边的图片的监听
     */
    public void setLeftImageClickListener(OnClickListener listener) {
        mImageLeft.setOnClickListener(listener);
    }


    /**
     * 设置右标题文字
     */
    public void setRightTitleText(String rightTitle) {
        mTxtRightTitle.setVisibility(View.VISIBLE);
        mTxtRightTitle.setText(rightTitle);
    }

    /**
     * 设置右标题颜色
     */
    public void setRightTitleColor(int color) {
        mTxtRightTitle.setTextColor(color);
    }

    /**
     * 设置右Text图片
     */
    public void setRightTitleDrawable(int icon) {
        Drawable dwRight = ContextCompat.getDrawable(getContext(), icon);
        dwRight.setBounds(0, 0, dwRight.getMinimumWidth(), dwRight.getMinimumHeight());
        // Same bounds rule as the left text icon; here only the right slot is filled.
        mTxtRightTitle.setCompoundDrawables(null, null, dwRight, null);
    }


    /**
     * 右边按钮点击事件
     */
    public void setRightTitleClickListener(OnClickListener rightTitleClickListener) {
        mTxtRightTitle.setOnClickListener(rightTitleClickListener);
    }

    public void setRightTextVisible(boolean visible) {
        mTxtRightTitle.setVisibility(visible ? VISIBLE : GONE);
    }
}

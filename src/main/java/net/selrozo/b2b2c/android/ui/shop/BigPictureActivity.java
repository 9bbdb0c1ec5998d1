/*
 * Full-screen image viewer. A caller passes a list of image URLs and a starting index through
 * start, and onCreate reads them back. loadImages then hands them to the ImageCycleView with a
 * listener that loads each URL remotely and closes the screen on any image tap. The close button
 * also finishes the activity.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.util.LoadImage;

public class BigPictureActivity extends BaseActivity {
    @Bind(R.id.icvImg)
    ImageCycleView icvImg;
    private ArrayList<String> urlList;
    private int position;

    /**
     * The extra keys "list" and "position" must match the keys read back in onCreate.
     */
    public static void start(Context context, ArrayList<String> list, int position) {
        context.startActivity(new Intent(context, BigPictureActivity.class)
                .putExtra("list", list)
                .putExtra("position", position)
        );
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_big_picture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with nc_black at alpha 0.
        StatusBarUtil.setColor(this, context.getResources().getColor(R.color.nc_black), 0);
        urlList = getIntent().getStringArrayListExtra("list");
        // A missing position falls back to index 0. urlList is null when no list extra was sent.
        position = getIntent().getIntExtra("position", 0);
        // Focus is requested both normally and in touch mode, so the cycle view holds focus
        // however the screen is entered.
        icvImg.setFocusable(true);
        icvImg.setFocusableInTouchMode(true);
        icvImg.requestFocus();
        icvImg.requestFocusFromTouch();
        loadImages();

    }

    private void loadImages() {
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                finish();
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage.loadRemoteImg(context, imageView, imageURL);
            }
        };
        icvImg.setImageResources(urlList, mAdCycleViewListener, false, false);
        // The URLs are set and pushed before setCurrentShow, so the stored position indexes into
        // urlList. For example, position 2 shows the third URL.
        icvImg.pushImageCycle();
        icvImg.setCurrentShow(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.ivClose)
    public void onClick() {
        finish();
    }
}

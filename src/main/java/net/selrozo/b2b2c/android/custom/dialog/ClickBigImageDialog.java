package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 点击查看大图：全屏左右滑动浏览，点击图片关闭
 */
public class ClickBigImageDialog extends Dialog {

    private final Context context;
    private final List<String> urls;
    private final int position;

    public ClickBigImageDialog(Context context, List<String> urls, int position) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.urls = urls;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageCycleView cycleView = new ImageCycleView(context);
        cycleView.setBackgroundColor(context.getResources().getColor(R.color.nc_black));
        setContentView(cycleView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        cycleView.setImageResources(urls, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage.loadRemoteImg(context, imageView, imageURL);
            }

            @Override
            public void onImageClick(int position, View imageView) {
                dismiss();
            }
        }, false, false);
        cycleView.setCurrentShow(position);
    }
}

/*
 * Backs a photo grid for a goods review. It shows the chosen images, each with a delete icon, plus
 * one trailing add-photo tile until maxLength images are chosen. setImageFileList only swaps the
 * list reference, so the grid redraws only after the caller notifies the adapter of the change.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 商品晒单适配器
 */

public class EvaluatePhotoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ImageFile> imageFileList;
    private Context context;
    /**
     * The number of photos at which the add tile disappears.
     */
    private int maxLength;      //最大晒单数量

    public EvaluatePhotoAdapter(Context context, int maxLength) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.maxLength = maxLength;

    }

    public void setImageFileList(List<ImageFile> imageFileList) {
        this.imageFileList = imageFileList;
    }

    @Override
    public int getCount() {
        // With maxLength 5: a null list gives 1 (only the add tile), 3 photos give 4, and 5 photos
        // give 5. A list longer than maxLength matches no branch, so the count is 0.
        int count=0;
        if (imageFileList == null) {
            count = 1;
        } else if (imageFileList.size() < maxLength) {
            count = imageFileList.size() + 1;
        } else if (imageFileList.size() == maxLength) {
            count = imageFileList.size();
        }
        return count;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // Items are not exposed here; callers work from the position instead.
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused.
        View itemView = inflater.inflate(R.layout.activity_order_evaluate_photoitem, null);
        ImageView iv = itemView.findViewById(R.id.iv_photo);
        ImageView ivDelete = itemView.findViewById(R.id.ivDelete);
        // When the list is full, every position is a photo, so no add tile is drawn.
        if (imageFileList != null && imageFileList.size() == maxLength) {
            ivDelete.setVisibility(View.VISIBLE);
            LoadImage.loadRemoteImg(context, iv, imageFileList.get(position).getUrl());
        } else if (imageFileList != null && position < imageFileList.size()) {
            ivDelete.setVisibility(View.VISIBLE);
            LoadImage.loadRemoteImg(context, iv, imageFileList.get(position).getUrl());
        } else {
            ivDelete.setVisibility(View.GONE);
            iv.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.addphotpnew));
        }
        return itemView;
    }
}

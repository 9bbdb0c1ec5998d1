/*
 * Renders each GoodsEvaluate as a review row: masked member name, date, content, specs, score
 * stars, avatar, and an optional seller explanation. Image thumbnails open a ClickBigImageDialog
 * positioned on the tapped picture. An optional follow-up review block has its own explanation and
 * images. Thumbnail containers are emptied before they are refilled, because recycled rows still
 * hold the views of their previous item.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EvaluateAdapter extends RRecyclerAdapter<GoodsEvaluate> {

    public EvaluateAdapter(Context context) {
        super(context, R.layout.evaluate_item);
    }

    @Override
    public void convert(RecyclerHolder holder, final GoodsEvaluate goodsEvaluate, int position) {
        // The date is the first 10 characters of evaluateTime, so that string must be at least 10
        // characters long. The explanation text is always formatted, and is hidden when its
        // content is empty.
        holder.setText(R.id.customer_name, goodsEvaluate.getMemberNameHidden())
                .setText(R.id.evaluate_date, goodsEvaluate.getEvaluateTime().substring(0,10))
                .setText(R.id.evaluate_text, goodsEvaluate.getContent())
                .setText(R.id.evaluate_info, goodsEvaluate.getGoodsFullSpecs())
                .setText(R.id.tvExplain, String.format(context.getResources().getString(R.string.explainagain), goodsEvaluate.getExplainContent()))
                .setVisible(R.id.tvExplain, !TextUtils.isEmpty(goodsEvaluate.getExplainContent()));

        CircleImageView customer_image = holder.getView(R.id.customer_image);
        LoadImage.loadRemoteImg(context,customer_image,goodsEvaluate.getMemberAvatarUrl());

        RatingBar rbScore = holder.getView(R.id.rbScore);
        rbScore.setStar(Integer.valueOf(goodsEvaluate.getScores()));

        FlexboxLayout evaluate_images = holder.getView(R.id.evaluate_images);
        if (goodsEvaluate.getImagesUrlList().isEmpty()){
            evaluate_images.setVisibility(View.GONE);
        }else {
            evaluate_images.setVisibility(View.VISIBLE);
            // Removes the thumbnails left from the previous item bound to this row before adding
            // the new ones.
            evaluate_images.removeAllViews();

            ArrayList<String> imageList = new ArrayList<>();
            imageList.addAll(goodsEvaluate.getImagesUrlList());

            for (final String imageUrl : imageList) {
                AddViewHolder addViewHolder = new AddViewHolder(context, R.layout.view_image);
                addViewHolder.setImage(R.id.ivEmptyImg, imageUrl);
                addViewHolder.getCustomView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog receives the full list and the index of the tapped URL.
                        // indexOf returns the first match, so when the same URL appears twice,
                        // both thumbnails open at the first one.
                        ClickBigImageDialog dialog = new ClickBigImageDialog(context, goodsEvaluate.getImagesUrlList(), goodsEvaluate.getImagesUrlList().indexOf(imageUrl));
                        dialog.show();
                    }
                });
                evaluate_images.addView(addViewHolder.getCustomView());
            }
        }
        //判断是否有追加评论
        if (Common.isEmpty(goodsEvaluate.getContentAgain())){
           holder.setVisible(R.id.llMoreEvaluate,false);
        }else {
            holder.setVisible(R.id.llMoreEvaluate,true);
            // The follow-up text is prefixed with a bracketed label, and tvDays is formatted from
            // getDays through the days string.
            holder.setText(R.id.more_evaluate_text, "["+context.getResources().getString(R.string.layout_more_evaluate_item0)+ "]" + goodsEvaluate.getContentAgain())
                    .setText(R.id.tvDays, String.format(context.getResources().getString(R.string.days), goodsEvaluate.getDays()))
                    .setText(R.id.tvExplainAgain, String.format(context.getResources().getString(R.string.explainagain), goodsEvaluate.getExplainContentAgain()))
                    .setVisible(R.id.tvExplainAgain, !TextUtils.isEmpty(goodsEvaluate.getExplainContentAgain()));

            FlexboxLayout more_evaluate_image = holder.getView(R.id.more_evaluate_image);
            // Cleared before the emptiness check, so a follow-up without images leaves the
            // container empty instead of showing stale thumbnails.
            more_evaluate_image.removeAllViews();
            if (!goodsEvaluate.getImagesAgainUrlList().isEmpty()) {

                ArrayList<String> moreImageList = new ArrayList<>();
                moreImageList.addAll(goodsEvaluate.getImagesAgainUrlList());
                for (final String imageUrl : moreImageList) {
                    AddViewHolder addViewHolder = new AddViewHolder(context, R.layout.view_image);
                    addViewHolder.setImage(R.id.ivEmptyImg, imageUrl);
                    addViewHolder.getCustomView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same index lookup as the first image list, but over the follow-up
                            // image list.
                            ClickBigImageDialog dialog = new ClickBigImageDialog(context, goodsEvaluate.getImagesAgainUrlList(), goodsEvaluate.getImagesAgainUrlList().indexOf(imageUrl));
                            dialog.show();
                        }
                    });
                    more_evaluate_image.addView(addViewHolder.getCustomView());
                }
            }
        }
    }
}

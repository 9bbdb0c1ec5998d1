/*
 * Renders a menu column in which one row, chosen through setPosition, is drawn as selected. The
 * selected row shows its indicator view, a base-colour title and a white background. Every other
 * row gets gray text and a gray background.
 */
package net.selrozo.b2b2c.android.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 主题精选
 */

public class SceneSelectMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

    /**
     * Layout position of the selected row. Its start value of -1 matches no row, because positions
     * begin at 0, so nothing is highlighted until setPosition is called.
     */
    private int currentPosition = -1;

    public SceneSelectMenuAdapter() {
        super(R.layout.viewholder_scene_select_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Menu item) {
        helper.setText(R.id.tvTitle, item.getMenuName());
        ConstraintLayout view = helper.getView(R.id.clItem);

        if(currentPosition ==helper.getLayoutPosition()){
            helper.setVisible(R.id.view,true);
            helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(mContext,R.color.colorBase));
            view.setBackgroundResource(R.color.white);
        }else{
            helper.setVisible(R.id.view,false);
            helper.setTextColor(R.id.tvTitle,ContextCompat.getColor(mContext,R.color.text_color_gray));
            view.setBackgroundResource(R.color.bg_gray);
        }

    }


    /**
     * Rebinds every row rather than only the old and new ones, so the earlier selection loses its
     * highlight in the same pass.
     */
    public void setPosition(int position){
        currentPosition = position;
        notifyDataSetChanged();
    }
}

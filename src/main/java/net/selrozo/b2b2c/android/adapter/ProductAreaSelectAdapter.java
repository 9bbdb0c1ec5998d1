/*
 * Shows a classification's score and its name in viewholder_product_select_area, breaking long
 * names onto two lines. The constructor passes null as the initial data.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.TextUtils;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.HomeClassify;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

public class ProductAreaSelectAdapter extends BaseQuickAdapter<HomeClassify, BaseViewHolder> {
    public ProductAreaSelectAdapter() {
        super(R.layout.viewholder_product_select_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassify item) {
            helper.setText(R.id.tvPoint,item.score);
            // Names longer than six characters are split after the sixth: a nine-character name
            // becomes its first six characters, a newline, then the last three. Null, empty or
            // shorter names are set unchanged.
            if (!TextUtils.isEmpty(item.classifyName) && item.classifyName.length() > 6) {
                String title = item.classifyName.substring(0, 6) + "\n" + item.classifyName.substring(6, item.classifyName.length());
                helper.setText(R.id.tvTitle, title);
            } else {
                helper.setText(R.id.tvTitle, item.classifyName);
            }
    }
}

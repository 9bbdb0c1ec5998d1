/*
 * Lets the user narrow a product search by attribute values, hierarchy levels and a price range,
 * then opens SearchGoodsShowActivity with the choices as query fragments. onCreate sets up two
 * grids and fetches the filter data; the response builds an expandable adapter for each non-empty
 * list, and getHistory then restores earlier picks from Global into them and into the price boxes.
 * Clicks on grid children edit the two multi-value maps, and clicks on price boxes go through
 * resetCbState. The select button copies this state to Global before turning the maps into strings
 * with getAttributeValue and getHierarchy.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.AttributeExpandableItemAdapter;
import net.selrozo.b2b2c.android.adapter.HierarchyExpandableItemAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AtributeHierarchy;
import net.selrozo.b2b2c.android.bean.Attribute;
import net.selrozo.b2b2c.android.bean.AttributeLevel0Item;
import net.selrozo.b2b2c.android.bean.AttributeLevel1Item;
import net.selrozo.b2b2c.android.bean.HierarchiesNext;
import net.selrozo.b2b2c.android.bean.HierarchyLevel0Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel1Item;
import net.selrozo.b2b2c.android.bean.HierarchyLevel2Item;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.LinkedMultiValueMap;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * Selection state lives in three places that must agree: the two maps, cbPriceId with price, and
 * the Global fields that outlive this activity.
 */
public class SpecializedSelectActivity extends BaseActivity {
    @Bind(R.id.rvDeep2)
    MyRecyclerView rvDeep2;
    @Bind(R.id.rvDeep3)
    MyRecyclerView rvDeep3;
    @Bind(R.id.cbPrice1)
    CheckBox cbPrice1;
    @Bind(R.id.cbPrice2)
    CheckBox cbPrice2;
    @Bind(R.id.cbPrice3)
    CheckBox cbPrice3;
    @Bind(R.id.cbPrice4)
    CheckBox cbPrice4;
    @Bind(R.id.cbPrice5)
    CheckBox cbPrice5;
    @Bind(R.id.cbPrice6)
    CheckBox cbPrice6;
    /**
     * Holds the six price boxes in on-screen order; getHistory relies on the last one being
     * cbPrice6, whose range is fixed rather than read from its label.
     */
    private List<CheckBox> cbList = new ArrayList<>();
    /**
     * Rows for the attribute grid: one AttributeLevel0Item per attribute, with a 不限 row and the
     * value rows as children only when the attribute has values.
     */
    private ArrayList<MultiItemEntity> attributeList;
    private AttributeExpandableItemAdapter attributeAdapter;
    /**
     * Level-0 items for the hierarchy grid; getHierarchy walks them to expand a 全部 pick into the
     * real ids under it.
     */
    private ArrayList<MultiItemEntity> hierarchyList;
    private HierarchyExpandableItemAdapter hierarchyAdapter;
    /**
     * Key is a group id and values are the picked ids. Any id above 1000000 is a synthetic
     * "any/all" entry (1000001 plus a row index, or plus the level-1 id for "全部") and is never
     * sent as is.
     */
    private LinkedMultiValueMap<Integer, Integer> selectAttributeList;
    /**
     * Keyed by the parentId of the clicked level-2 row; the click listener keeps a group from
     * holding a 全部 id together with real ids.
     */
    private LinkedMultiValueMap<Integer, Integer> selectHierarchyList;
    /**
     * Resource id of the checked price box, or 0 when none is; saveHistory copies it to Global so
     * getHistory can re-check the box.
     */
    private int cbPriceId;
    /**
     * Price query fragment appended after the attribute fragment, such as "&price=100-200" for a
     * box labelled 100-200; empty means no price filter.
     */
    private String price = "";

    @Override
    protected void setView() {
        setContentView(R.layout.fragment_special_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecyclerView runs first, so both grids have a plain three-column layout even when a
        // list comes back empty and no adapter replaces it.
        initRecyclerView();
        initData();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        rvDeep2.requestFocus();
        rvDeep3.requestFocus();
        rvDeep2.closeAnimator();
        rvDeep3.closeAnimator();
        // These managers have no span lookup; the two init methods for the lists swap in ones that
        // give header rows the full width.
        rvDeep2.setLayoutManager(new GridLayoutManager(this, 3));
        rvDeep3.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * 初始化价格选项和数据
     */
    private void initData() {
        // Fresh empty maps on each call, so a second call from resetStates starts with no
        // selection unless Global still has entries.
        selectAttributeList = new LinkedMultiValueMap<>();
        selectHierarchyList = new LinkedMultiValueMap<>();
        // The dialog is closed on all three callback paths: response, fail and error.
        showLoadingDialog(this);
        OkHttpUtil.getAsyn(this, "https://www.shop.example/api/filte", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                // Both lists come from the same JSON object under the keys atributeHierarchy and
                // attributeAndValueVos; either may be null or empty, and then its adapter is not
                // built on this pass.
                List<AtributeHierarchy> atributeHierarchyList = JsonUtil.toBean(data, "atributeHierarchy", new TypeToken<List<AtributeHierarchy>>() {}.getType());
                List<Attribute> attributeList = JsonUtil.toBean(data, "attributeAndValueVos", new TypeToken<List<Attribute>>() {}.getType());
                if (attributeList != null && attributeList.size() > 0) {
                    initAttributeList(attributeList);
                }
                if (atributeHierarchyList != null && atributeHierarchyList.size() > 0) {
                    initAtributeHierarchyList(atributeHierarchyList);
                }
                // getHistory feeds each adapter that the calls above built.
                getHistory();
            }

            @Override
            public void fail(String data) {
                super.fail(data);
                dissMissLoadingDialog();
            }

            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                dissMissLoadingDialog();
            }
        });
        // Clearing first matters because resetStates calls initData again; without it the boxes
        // would be added a second time and resetCbState would visit each twice.
        cbList.clear();
        cbList.add(cbPrice1);
        cbList.add(cbPrice2);
        cbList.add(cbPrice3);
        cbList.add(cbPrice4);
        cbList.add(cbPrice5);
        cbList.add(cbPrice6);
    }

    /**
     * 获取选中历史记录
     */
    private void getHistory() {
        // Global's map is adopted by reference, not copied, so later clicks edit Global's map
        // directly; null or empty history keeps the fresh maps from initData.
        if (Global.selectAttributeList != null && Global.selectAttributeList.size() > 0) {
            selectAttributeList = Global.selectAttributeList;
        }
        if (Global.selectHierarchyList != null && Global.selectHierarchyList.size() > 0) {
            selectHierarchyList = Global.selectHierarchyList;
        }
        // An adapter is null when its list came back empty on the first load, so only grids that
        // have an adapter get the history and are fully expanded.
        if (attributeAdapter != null) {
            attributeAdapter.setHistory(selectAttributeList);
            attributeAdapter.expandAll();
        }
        if (hierarchyAdapter != null) {
            hierarchyAdapter.setHistory(selectHierarchyList);
            hierarchyAdapter.expandAll();
        }
        // Restores the price box from its saved resource id; 0 means no box was chosen, and price
        // keeps its current value.
        cbPriceId = Global.SelectCbPriceId;
        if (cbPriceId != 0) {
            for (int i = 0; i < cbList.size(); i++) {
                if (cbPriceId == cbList.get(i).getId()) {
                    cbList.get(i).setChecked(true);
                    // The last box gets a fixed range, matching the cbPrice6 branch in
                    // resetCbState.
                    if (i == cbList.size() - 1) {
                        price = "&price=1000-100000";
                    } else {
                        String priceString = cbList.get(i).getText().toString();
                        String[] split = priceString.split("-");
                        // Example: a box labelled 100-200 splits into 100 and 200 and gives
                        // "&price=100-200".
                        price = "&price=" + split[0] + "-" + split[1];
                    }
                }
            }
        }
    }

    /**
     * 初始化属性选项
     */
    private void initAttributeList(List<Attribute> attributeAndValueVos) {
        attributeList = new ArrayList<>();
        for (int i = 0; i < attributeAndValueVos.size(); i++) {
            // Attributes without values still get a header row, but no children.
            AttributeLevel0Item attributeLevel0Item = new AttributeLevel0Item(attributeAndValueVos.get(i).getAttributeId(), attributeAndValueVos.get(i).getAttributeName());
            if (attributeAndValueVos.get(i).getAttributeValueList() != null && attributeAndValueVos.get(i).getAttributeValueList().size() != 0) {
                attributeLevel0Item.setShowCount(6);
                // The 不限 row's id is 1000001 plus the attribute's index, e.g. 1000003 for the
                // third attribute. This keeps it above 1000000 and distinct from other attributes'
                // 不限 rows; the first argument is the value count plus this row.
                attributeLevel0Item.addSubItem(new AttributeLevel1Item(attributeAndValueVos.get(i).getAttributeValueList().size() + 1, i + 1000001, attributeAndValueVos.get(i).getAttributeId(), i + 1000001, "不限"));
                for (int j = 0; j < attributeAndValueVos.get(i).getAttributeValueList().size(); j++) {
                    attributeLevel0Item.addSubItem(new AttributeLevel1Item(attributeAndValueVos.get(i).getAttributeValueList().size() + 1, i + 1000001, attributeAndValueVos.get(i).getAttributeId(), attributeAndValueVos.get(i).getAttributeValueList().get(j).getAttributeValueId(), attributeAndValueVos.get(i).getAttributeValueList().get(j).getAttributeValueName()));
                }
            }
            attributeList.add(attributeLevel0Item);
        }
        attributeAdapter = new AttributeExpandableItemAdapter(attributeList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Value rows take one of three columns; any other row type, such as the attribute
                // header, spans the whole width.
                return attributeAdapter.getItemViewType(position) == AttributeExpandableItemAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
            }
        });
        // bindToRecyclerView attaches the adapter, and the manager with the span lookup then
        // replaces the plain one from initRecyclerView.
        attributeAdapter.bindToRecyclerView(rvDeep2);
        rvDeep2.setLayoutManager(manager);

        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A clicked 不限 replaces the group's picks with its own id and is not toggled off
                // by a second click; a real value toggles in or out. A real value does not evict a
                // stored 不限 id, but getAttributeValue skips ids of 1000000 and up, so the query is
                // unaffected.
                AttributeLevel1Item entity = (AttributeLevel1Item) adapter.getItem(position);
                if (entity != null) {
                    if (entity.attributeValueId > 1000000 && entity.attributeValueName.equals("不限")) {
                        selectAttributeList.remove(entity.parentId);
                        selectAttributeList.put(entity.parentId, entity.attributeValueId);
                    } else if (selectAttributeList.containsValue(entity.parentId, entity.attributeValueId)) {
                        selectAttributeList.remove(entity.parentId, entity.attributeValueId);
                    } else {
                        selectAttributeList.put(entity.parentId, entity.attributeValueId);
                    }
                }
            }
        });
    }

    /**
     * 初始化层级选项
     */
    private void initAtributeHierarchyList(List<AtributeHierarchy> atributeHierarchyList) {
        hierarchyList = new ArrayList<>();
        for (int i = 0; i < atributeHierarchyList.size(); i++) {
            HierarchyLevel0Item level0 = new HierarchyLevel0Item(atributeHierarchyList.get(i).getAttributeId(), atributeHierarchyList.get(i).getAttributeName());
            hierarchyList.add(level0);
            // The top-level entry is added even when it has no hierarchies, so its header shows
            // with nothing under it.
            if (atributeHierarchyList.get(i).getHierarchies() == null || atributeHierarchyList.get(i).getHierarchies().size() == 0) {
                continue;
            } else {
                for (int j = 0; j < atributeHierarchyList.get(i).getHierarchies().size(); j++) {
                    HierarchyLevel1Item level1 = new HierarchyLevel1Item(atributeHierarchyList.get(i).getHierarchies().get(j).getHierarchyId(), atributeHierarchyList.get(i).getHierarchies().get(j).getHierarchyName());
                    List<HierarchiesNext> next = atributeHierarchyList.get(i).getHierarchies().get(j).getNext();
                    // A level-1 entry with an empty or null next list is skipped before it is
                    // attached to level0, so it does not appear at all.
                    if (next == null || next.size() <= 0) {
                        continue;
                    } else {
                        level1.setShowCount(6);
                        // Synthetic "全部" entry with id 1000001 + the level-1 id, so it is unique
                        // over all top-level entries. Its fourth argument is the level-1 id, where
                        // the real children pass their own parentId.
                        level1.addSubItem(new HierarchyLevel2Item(next.size(), level1.hierarchyId + 1000001, level1.hierarchyId + 1000001, atributeHierarchyList.get(i).getHierarchies().get(j).getHierarchyId(), "全部"));
                        if (next != null && next.size() > 0) {
                            for (int z = 0; z < next.size(); z++) {
                                // Each child gets the same second argument as the 全部 row, the
                                // level-1 id plus 1000001.
                                level1.addSubItem(new HierarchyLevel2Item(next.size(), level1.hierarchyId + 1000001, next.get(z).getHierarchyId(), next.get(z).getParentId(), next.get(z).getHierarchyName()));
                            }
                            level0.addSubItem(level1);
                        }
                    }
                }
            }
        }
        hierarchyAdapter = new HierarchyExpandableItemAdapter(hierarchyList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only level-2 rows sit three to a line; other rows span the full width.
                return hierarchyAdapter.getItemViewType(position) == HierarchyExpandableItemAdapter.TYPE_LEVEL_2 ? 1 : manager.getSpanCount();
            }
        });
        hierarchyAdapter.bindToRecyclerView(rvDeep3);
        rvDeep3.setLayoutManager(manager);
        hierarchyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HierarchyLevel2Item entity = (HierarchyLevel2Item) adapter.getItem(position);
                if (entity != null) {
                    // Clicking 全部 toggles it: if already picked, the group is emptied; otherwise
                    // the group is cleared and holds only 全部.
                    if (entity.hierarchyId > 1000000 && entity.hierarchyName.equals("全部")) {
                        if (selectHierarchyList.containsValue(entity.parentId, entity.hierarchyId)) {
                            selectHierarchyList.remove(entity.parentId);
                        } else {
                            selectHierarchyList.remove(entity.parentId);
                            selectHierarchyList.put(entity.parentId, entity.hierarchyId);
                        }
                    } else {
                        // A real pick first drops the whole group if it holds any synthetic id, so
                        // picking a single child replaces a 全部 pick; then the child toggles. E.g.
                        // group [1000005] plus a click on 41 gives [41], and a second click on 41
                        // removes it again.
                        List<Integer> values = selectHierarchyList.getValues(entity.parentId);
                        if (values != null) {
                            for (int i = 0; i < values.size(); i++) {
                                if (values.get(i) > 1000000) {
                                    selectHierarchyList.remove(entity.parentId);
                                    break;
                                }
                            }
                        }
                        if (selectHierarchyList.containsValue(entity.parentId, entity.hierarchyId)) {
                            selectHierarchyList.remove(entity.parentId, entity.hierarchyId);
                        } else {
                            selectHierarchyList.put(entity.parentId, entity.hierarchyId);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.cbPrice1, R.id.cbPrice2, R.id.cbPrice3, R.id.cbPrice4, R.id.cbPrice5, R.id.cbPrice6, R.id.iv_left, R.id.tvReset, R.id.tvSelect})
    public void search(View view) {
        // Every bound view ends up here; the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.cbPrice1:
                resetCbState(cbPrice1);
                break;
            case R.id.cbPrice2:
                resetCbState(cbPrice2);
                break;
            case R.id.cbPrice3:
                resetCbState(cbPrice3);
                break;
            case R.id.cbPrice4:
                resetCbState(cbPrice4);
                break;
            case R.id.cbPrice5:
                resetCbState(cbPrice5);
                break;
            case R.id.cbPrice6:
                resetCbState(cbPrice6);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvReset:
                resetStates();
                break;
            // saveHistory runs first, so coming back to this screen restores these picks.
            case R.id.tvSelect:
                saveHistory();
                HashMap<String, String> params = new HashMap<>();
                // selectValue joins the attribute and price fragments; e.g. "&attr=5-12:13" and
                // "&price=100-200" give "&attr=5-12:13&price=100-200". Either part may be empty.
                params.put("selectValue", getAttributeValue() + price);
                params.put("attrHiy", getHierarchy());
                params.put("keyword", Global.searchKeyWord);
                Common.gotoActivity(this, SearchGoodsShowActivity.class, false, params);
                break;
        }
    }

    /**
     * 重置状态
     */
    private void resetStates() {
        // Clears Global's maps; when getHistory adopted them they are the same objects as the
        // local ones. initData then builds fresh maps and fetches the filter data again.
        Global.selectAttributeList.clear();
        Global.selectHierarchyList.clear();
        Global.SelectCbPriceId = 0;
        // A null argument unchecks every price box and clears price.
        resetCbState(null);
        initData();
    }

    /**
     * 将选中状态保存到内存
     */
    private void saveHistory() {
        // Null or empty maps are not written, so Global keeps whatever it held before.
        if (selectAttributeList != null && selectAttributeList.size() > 0) {
            Global.selectAttributeList = selectAttributeList;
        }
        if (selectHierarchyList != null && selectHierarchyList.size() > 0) {
            Global.selectHierarchyList = selectHierarchyList;
        }
        // The box id is always written, so a 0 saves a cleared price choice.
        Global.SelectCbPriceId = cbPriceId;
    }

    /**
     * 价格点击
     */
    private void resetCbState(CheckBox checkBox) {
        // Unchecks every box except the one passed in; the clicked box has already toggled its own
        // checked state by the time its click listener runs.
        for (int i = 0; i < cbList.size(); i++) {
            if (checkBox != null && checkBox.getId() == cbList.get(i).getId()) {
                continue;
            }
            cbList.get(i).setChecked(false);
        }
        if (checkBox != null) {
            cbPriceId = checkBox.getId();
            // The top box uses a fixed range, not one parsed from its label.
            if (cbPriceId == R.id.cbPrice6) {//判断是否是大于最后一个值
                price = "&price=1000-100000";
            } else if (checkBox.getText().toString().contains("-")) {
                String priceString = checkBox.getText().toString();
                String[] split = priceString.split("-");
                price = "&price=" + split[0] + "-" + split[1];
            } else {
                price = "";
            }
            // Clicking the checked box again unchecks it and drops the price filter and its box.
            if (!checkBox.isChecked()) {
                price = "";
                cbPriceId = 0;
            }
        } else {
            price = "";
        }
    }

    /**
     * 获取选中的属性选项
     */
    private String getAttributeValue() {
        // Builds key-valueA:valueB groups joined by commas, skipping synthetic ids. Example: {5:
        // [12, 13], 7: [1000002]} gives "&attr=5-12:13,7", so a group holding only 不限 sends its
        // bare key. An empty map gives an empty string without the prefix.
        String attributeString = "&attr=";
        String value = "";
        if (selectAttributeList == null) {
            value = "";
        } else {
            for (Integer key : selectAttributeList.keySet()) {
                value += key + "-";
                List<Integer> values = selectAttributeList.getValues(key);
                for (Integer value_son : values) {
                    if (value_son < 1000000) {
                        value += value_son + ":";
                    }
                }
                // Strips the trailing colon, or the dash when every value in the group was
                // synthetic.
                if (selectAttributeList.getValues(key).size() > 0) {
                    value = value.substring(0, value.length() - 1);
                }
                value += ",";
            }
            // Drops the final comma, and adds the prefix only when some group was written.
            if (value.length() > 0) {
                value = value.substring(0, value.length() - 1);
                value = attributeString + value;
            }
        }
        return value;
    }

    /**
     * 获取选中的层级选项
     */
    private String getHierarchy() {
        // Collects real hierarchy ids into one comma list, replacing a 全部 id with the real ids
        // under its level-1 entry. Example: picks [31, 32] give "&attrHiy=31,32". A 全部 for level-1
        // id 4, stored as 1000005, with children 41 and 42 adds "41,42".
        String value = "";
        if (selectHierarchyList == null) {
            value = "";
        } else {
            String attrHiyString = "&attrHiy=";
            for (Integer key : selectHierarchyList.keySet()) {
                List<Integer> values = selectHierarchyList.getValues(key);
                for (Integer value_son : values) {
                    if (value_son < 1000000) {
                        value += value_son + ",";
                    } else {
                        // Every top-level entry is searched for the level-1 entry holding "全部";
                        // the list also holds the rows expanded under them.
                        for (MultiItemEntity level0 : hierarchyList) {
                            if (!(level0 instanceof HierarchyLevel0Item)) {
                                continue;
                            }
                            HierarchyLevel0Item level0Item = (HierarchyLevel0Item) level0;
                            // getPosition finds which level-1 entry under this top-level item owns
                            // the 全部 id; -1 means it belongs to another top-level item, and this
                            // one adds nothing.
                            int position = getPosition(level0Item, value_son);
                            HierarchyLevel1Item level1Item = position < 0 ? null : level0Item.getSubItems().get(position);
                            if (level1Item != null && level1Item.getSubItems() != null) {
                                for (int k = 0; k < level1Item.getSubItems().size(); k++) {
                                    // Skips the 全部 row itself, so only real child ids are added.
                                    if (level1Item.getSubItems().get(k).hierarchyId < 1000000) {
                                        value += level1Item.getSubItems().get(k).hierarchyId + ",";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With no ids the result stays empty and carries no "&attrHiy=" prefix.
            if (value.length() > 0) {
                value = value.substring(0, value.length() - 1);
                value = attrHiyString + value;
            }
        }
        return value;
    }

    /**
     * 获取第一级框中的位置（position）
     * @param hierarchyId 要查找的第二级选项id
     */
    private int getPosition(HierarchyLevel0Item level0Item, Integer hierarchyId) {
        // Returns the index of the level-1 entry under this top-level item whose children hold
        // the id, or -1 when none does. The == unboxes the Integer, so it compares values.
        for (int j = 0; j < level0Item.getSubItems().size(); j++) {
            HierarchyLevel1Item level1Item = level0Item.getSubItems().get(j);
            for (int i = 0; i < level1Item.getSubItems().size(); i++) {
                if (hierarchyId == level1Item.getSubItems().get(i).hierarchyId) {
                    return j;
                }
            }
        }
        return -1;
    }
}

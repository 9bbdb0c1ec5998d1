/*
 * Builds a search filter page from one server response and turns the user's picks into query
 * strings for the goods search screen. initData fetches the data and builds two expandable grids,
 * attribute values in rvDeep2 and hierarchy levels in rvDeep3, through initAttributeList and
 * initAtributeHierarchyList; then getHistory restores picks saved in Global. Clicks on grid cells
 * edit the two LinkedMultiValueMap selections, and the six price boxes set one price range at a
 * time. On tvSelect, saveHistory writes the picks back to Global, and getAttributeValue, price and
 * getHierarchy become the parameters of SearchGoodsShowActivity; tvReset clears Global and
 * reloads.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.AttributeExpandableItemAdapter;
import net.selrozo.b2b2c.android.adapter.HierarchyExpandableItemAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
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
 * Filter page: attribute values go in rvDeep2, hierarchy levels go in rvDeep3, and there are six
 * price boxes. Ids above 1000000 mark the "不限"/"全部" items. They are built as index + 1000001
 * (index 0 gives 1000001), or for "全部" as its second-level id + 1000001, and every reader below
 * tests > 1000000 or < 1000000 to tell them apart from real ids.
 */
public class SpecializedSelectFragment extends BaseFragment {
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
    private AttributeExpandableItemAdapter attributeAdapter;
    private HierarchyExpandableItemAdapter hierarchyAdapter;
    private ArrayList<MultiItemEntity> attributeList;//属性、属性值
    private ArrayList<MultiItemEntity> hierarchyList;//属性层级
    private List<CheckBox> cbList=new ArrayList<>();
    /**
     * Selected attribute values, keyed by the clicked item's parentId. Clicking "不限" leaves just
     * its marker in that group; getAttributeValue skips markers when building the query.
     */
    private LinkedMultiValueMap<Integer, Integer> selectAttributeList;
    /**
     * Selected hierarchy ids, keyed by the clicked cell's parentId; a group holds either one "全部"
     * marker or real ids.
     */
    private LinkedMultiValueMap<Integer, Integer> selectHierarchyList;
    /**
     * Id of the checked price box, or 0 when none is checked; saved to and restored from
     * Global.SelectCbPriceId.
     */
    private int cbPriceId;
    /**
     * Either empty or "&price=low-high"; appended straight after the attribute string in the
     * selectValue parameter.
     */
    private String price="";

    public static Fragment newInstance() {
        return new SpecializedSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_select, container, false);
        // Fills the @Bind fields; they stay null until this runs, so onViewCreated, which uses
        // them, must come after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 设置布局管理器
     */
    private void initRecyclerView() {
        rvDeep2.requestFocus();
        rvDeep3.requestFocus();
        rvDeep2.closeAnimator();
        rvDeep3.closeAnimator();
        // These plain three-column managers hold until data arrives; initAttributeList and
        // initAtributeHierarchyList replace them with managers that let header rows span the full
        // width.
        rvDeep2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvDeep3.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * 请求属性数据及层级列表
     */
    private void initData() {
        // New empty maps on each call, so a reload from tvReset starts with no picks unless
        // getHistory finds saved ones in Global.
        selectAttributeList = new LinkedMultiValueMap<>();
        selectHierarchyList = new LinkedMultiValueMap<>();

        // The dialog is dismissed in all three callbacks: response, fail and error.
        showLoadingDialog(getActivity());
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/filte", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                dissMissLoadingDialog();
                // The page may have closed (its views unbound) before the answer came.
                if (rvDeep2 == null) {
                    return;
                }
                // Both lists come from the same response under different keys. A missing or empty
                // list skips building its grid and leaves its adapter field as it was.
                List<AtributeHierarchy> atributeHierarchyList = JsonUtil.toBean(data, "atributeHierarchy", new TypeToken<List<AtributeHierarchy>>() {
                }.getType());
                List<Attribute> attributeList = JsonUtil.toBean(data, "attributeAndValueVos", new TypeToken<List<Attribute>>() {
                }.getType());

                if (attributeList!=null&&attributeList.size()>0){
                    initAttributeList(attributeList);
                }
                if (atributeHierarchyList!=null&&atributeHierarchyList.size()>0){
                    initAtributeHierarchyList(atributeHierarchyList);
                }
                // Runs after the adapters are built, and feeds each one that was.
                getHistory();

            }
            @Override
            public void fail(String error) {
                super.fail(error);
                dissMissLoadingDialog();
            }
            @Override
            public void error(Call call, Exception e, int id) {
                super.error(call, e, id);
                dissMissLoadingDialog();
            }
        });
        // Cleared first so repeated calls from resetStates do not add the boxes twice. getHistory,
        // run from the response, looks up the saved box in this list, so the list must hold the
        // six boxes by then.
        cbList.clear();
        cbList.add(cbPrice1);
        cbList.add(cbPrice2);
        cbList.add(cbPrice3);
        cbList.add(cbPrice4);
        cbList.add(cbPrice5);
        cbList.add(cbPrice6);
    }

    /**
     * Restores picks saved by saveHistory. Saved maps are used only when non-empty; otherwise the
     * fresh maps from initData stay.
     */
    private void getHistory() {
        if (Global.selectAttributeList != null && Global.selectAttributeList.size() > 0) {
            // Assigns the same map object rather than a copy, so later clicks change
            // Global.selectAttributeList directly, even before saveHistory runs.
            selectAttributeList = Global.selectAttributeList;
        }
        if (Global.selectHierarchyList != null && Global.selectHierarchyList.size() > 0) {
            selectHierarchyList = Global.selectHierarchyList;
        }
        // An adapter stays null when its list never arrived, so that grid gets no history.
        if (attributeAdapter != null) {
            attributeAdapter.setHistory(selectAttributeList);
            attributeAdapter.expandAll();
        }
        if (hierarchyAdapter != null) {
            hierarchyAdapter.setHistory(selectHierarchyList);
            hierarchyAdapter.expandAll();
        }

        cbPriceId=Global.SelectCbPriceId;
        // 0 means no box was saved; otherwise the box whose view id matches is checked and its
        // range rebuilt into price.
        if (cbPriceId!=0){
                for (int i = 0; i <cbList.size() ; i++) {
                    if (cbPriceId==cbList.get(i).getId()){
                        cbList.get(i).setChecked(true);
                        // The last box's text is never parsed; it always gives
                        // "&price=1000-100000", as a click on it does. Any other box with text
                        // "100-500" gives "&price=100-500".
                        if (i==(cbList.size()-1)){
                            price = "&price=" + 1000 + "-" + 100000;
                        }else{
                            String[] split = cbList.get(i).getText().toString().split("-");

                            price = "&price=" + split[0] + "-" + split[1];

                        }

                    }
                }
        }
    }

    /**
     * 初始化属性列表
     */
    private void initAttributeList(List<Attribute> list) {
        // Each attribute becomes a row spanning the grid, with its values, led by a "不限" entry, as
        // one-column cells below it. An attribute with no values is kept as a row with no cells.
        attributeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AttributeLevel0Item level0Item = new AttributeLevel0Item(list.get(i).getAttributeId(),list.get(i).getAttributeName());

            if (list.get(i).getAttributeValueList()!=null&&list.get(i).getAttributeValueList().size()!=0){
                level0Item.setShowCount(6);
                level0Item.addSubItem(new AttributeLevel1Item(list.get(i).getAttributeValueList().size()+1,i+1000001,list.get(i).getAttributeId(), i+1000001,"不限"));
                for (int j = 0; j < list.get(i).getAttributeValueList().size(); j++) {
                    level0Item.addSubItem(new AttributeLevel1Item(list.get(i).getAttributeValueList().size()+1,i+1000001,list.get(i).getAttributeId(),list.get(i).getAttributeValueList().get(j).getAttributeValueId(), list.get(i).getAttributeValueList().get(j).getAttributeValueName()));

                }
            }

            attributeList.add(level0Item);
        }

        attributeAdapter = new AttributeExpandableItemAdapter(attributeList);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Value cells (TYPE_LEVEL_1) take one of the three columns; every other row takes
                // all three, so values sit three to a line under their attribute.
                return attributeAdapter.getItemViewType(position) == AttributeExpandableItemAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
            }
        });
        attributeAdapter.bindToRecyclerView(rvDeep2);
        rvDeep2.setLayoutManager(manager);
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AttributeLevel1Item item = (AttributeLevel1Item) adapter.getItem(position);
                if (item != null ) {
                    // Clicking "不限" drops every value picked in that group and stores only its
                    // marker. The marker is skipped later, so the group is sent as its key with no
                    // values.
                    if (item.attributeValueId>1000000&&item.attributeValueName.equals("不限")){
                        selectAttributeList.remove(item.parentId);
                        selectAttributeList.put(item.parentId,item.attributeValueId);
                    }else{
                        // Any other value toggles, so a second click on the same value removes it.
                        // A "不限" marker already in the group stays, but only the real values reach
                        // the query.
                        if (selectAttributeList.containsValue(item.parentId, item.attributeValueId)) {
                            selectAttributeList.remove(item.parentId, item.attributeValueId);
                        } else {
                            selectAttributeList.put(item.parentId,item.attributeValueId);
                        }
                    }


                }
            }
        });
    }

    /**
     * 初始化层级列表
     */
    private void initAtributeHierarchyList(List<AtributeHierarchy> list) {
        // Each attribute becomes a header row; each of its hierarchies with sub-levels becomes a
        // second row, led by a "全部" cell and followed by one cell per sub-level.
        hierarchyList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            HierarchyLevel0Item item0 = new HierarchyLevel0Item(list.get(i).getAttributeId(), list.get(i).getAttributeName());
            hierarchyList.add(item0);
            if (list.get(i).getHierarchies()!=null&&list.get(i).getHierarchies().size()!=0){
                for (int j = 0; j < list.get(i).getHierarchies().size(); j++) {
                    HierarchyLevel1Item item = new HierarchyLevel1Item(list.get(i).getHierarchies().get(j).getHierarchyId(), list.get(i).getHierarchies().get(j).getHierarchyName());

                    List<HierarchiesNext> next = list.get(i).getHierarchies().get(j).getNext();
                    if (next!=null&&next.size()>0){
                        item.setShowCount(6);
                        // The "全部" child comes first, with id item.hierarchyId + 1000001, unique
                        // over all groups. getPosition maps that id back to j inside its group.
                        item.addSubItem(new HierarchyLevel2Item(next.size(),item.hierarchyId+1000001,item.hierarchyId+1000001,list.get(i).getHierarchies().get(j).getHierarchyId(),"全部"));
                        if (next!=null&& next.size()>0){
                            for (int z = 0; z < next.size(); z++) {
                                item.addSubItem(new HierarchyLevel2Item(next.size(),item.hierarchyId+1000001,next.get(z).getHierarchyId(),next.get(z).getParentId(),next.get(z).getHierarchyName()));

                            }
                            // A second-level row is added only when it has sub-levels, so every
                            // such row under a header has at least its "全部" cell. The header
                            // itself is added even if it ends up with no rows.
                            item0.addSubItem(item);
                        }

                    }
                }
            }

        }


        hierarchyAdapter = new HierarchyExpandableItemAdapter(hierarchyList);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only third-level cells take a single column; header and second-level rows span
                // all three.
                return hierarchyAdapter.getItemViewType(position) == HierarchyExpandableItemAdapter.TYPE_LEVEL_2 ? 1 : manager.getSpanCount();
            }
        });
        hierarchyAdapter.bindToRecyclerView(rvDeep3);
        rvDeep3.setLayoutManager(manager);
        hierarchyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HierarchyLevel2Item item = (HierarchyLevel2Item) adapter.getItem(position);
                if (item != null ) {
                    // Clicking "全部" toggles it: if it is already the group's pick, the group is
                    // removed; otherwise the group's picks are replaced by the marker alone.
                    if (item.hierarchyId>1000000&&item.hierarchyName.equals("全部")){
                        if (selectHierarchyList.containsValue(item.parentId, item.hierarchyId)) {
                            selectHierarchyList.remove(item.parentId);
                        } else{
                            selectHierarchyList.remove(item.parentId);
                            selectHierarchyList.put(item.parentId,item.hierarchyId);
                        }
                    }else{
                        // Picking a real sub-level first drops the whole group if it holds a "全部"
                        // marker, then toggles the clicked id. So "全部" and single picks never mix
                        // in one group.
                        List<Integer> values = selectHierarchyList.getValues(item.parentId);
                        if (values!=null) {
                            for (int i = 0; i <values.size(); i++) {
                                if (values.get(i)>1000000){
                                    selectHierarchyList.remove(item.parentId);
                                    break;
                                }
                            }
                        }
                        if (selectHierarchyList.containsValue(item.parentId, item.hierarchyId)) {
                            selectHierarchyList.remove(item.parentId, item.hierarchyId);
                        } else {
                            selectHierarchyList.put(item.parentId,item.hierarchyId);
                        }
                    }
                }
            }
        });
    }

    /**
     * All eight clickable views share this handler; the switch tells them apart by view id.
     */
    @OnClick({R.id.cbPrice1,R.id.cbPrice2,R.id.cbPrice3,R.id.cbPrice4,R.id.cbPrice5,R.id.cbPrice6,R.id.tvReset,R.id.tvSelect})
    public void search(View v) {
        switch (v.getId()) {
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
            case R.id.tvReset:
                resetStates();
                break;
            case R.id.tvSelect:
                saveHistory();
                // selectValue joins the attribute and price strings; for example "&attr=12-5:7,13"
                // and "&price=100-500" give "&attr=12-5:7,13&price=100-500". Either part may be
                // empty.
                HashMap<String,String> params=new HashMap<>();
                params.put("selectValue",getAttributeValue()+price);
                params.put("attrHiy",getHierarchy());
                params.put("keyword",Global.searchKeyWord);
                Common.gotoActivity(getActivity(), SearchGoodsShowActivity.class,false,params);
                break;
        }
    }

    /**
     * 重置全部选择的状态
     */
    private void resetStates() {
        // Clears the saved picks in Global, unchecks every price box and reloads, so that old
        // history does not replace initData's fresh maps.
        Global.selectAttributeList.clear();
        Global.selectHierarchyList.clear();
        Global.SelectCbPriceId=0;
        resetCbState(null);
        initData();
    }

    /**
     * 保存选择情况
     */
    private void saveHistory() {
        // Maps are stored only when non-empty; the price box id is stored every time, 0 included.
        if (selectAttributeList!= null&&selectAttributeList.size()>0) {
            Global.selectAttributeList = selectAttributeList;
        }
        if (selectHierarchyList!= null&&selectHierarchyList.size()>0) {
            Global.selectHierarchyList = selectHierarchyList;
        }
        Global.SelectCbPriceId=cbPriceId;
    }

    /**
     * 重置价格选择框的选择情况
     */
    private void resetCbState(CheckBox checkBox) {
        // With null every box is unchecked. With a box, all others are unchecked, and its own
        // state, already flipped by the click, is left alone.
        for (int i = 0; i < cbList.size(); i++) {
            if (checkBox == null) {
                cbList.get(i).setChecked(false);
            } else if (checkBox.getId() != cbList.get(i).getId()) {
                cbList.get(i).setChecked(false);
            }
        }
        if (checkBox!=null){
            cbPriceId = checkBox.getId();
            // The sixth box has a fixed range of 1000-100000 whatever its text. Other boxes give
            // the two parts of a text like "100-500", and a text with no dash gives no price.
            if (cbPriceId == R.id.cbPrice6) {
                price = "&price=" + 1000 + "-" + 100000;
            } else {
                if (checkBox.getText().toString().contains("-")) {
                    String[] split = checkBox.getText().toString().split("-");

                    price = "&price=" + split[0] + "-" + split[1];
                } else {
                    price = "";
                }
            }
            // Clicking an already checked box unchecks it, which clears the range and the box.
            if (!checkBox.isChecked()) {
                price = "";
                cbPriceId = 0;
            }
        }else {
            price = "";
        }

    }

    /**
     * 获取选中的属性值
     */
    private String getAttributeValue() {
        // Builds "&attr=" followed by groups split by commas, each written as key-value:value.
        // Trace: {12:[5,7], 13:[1000001]} gives "12-5:7,". Then "13-" loses its dash, because the
        // list is not empty even though its only value is a skipped marker, giving
        // "&attr=12-5:7,13". No picks give an empty string.
        String attr = "";
        if (selectAttributeList == null) {
            return attr;

        } else {
            for (Integer i : selectAttributeList.keySet()) {
                attr+=i+"-";
                for (Integer v : selectAttributeList.getValues(i)) {
                    if (v<1000000){
                        attr += v +":";
                    }
                }
                // Cuts the last character: the trailing colon after real values, or the dash when
                // every value was a marker.
                if (selectAttributeList.getValues(i).size()>0){
                    attr=attr.substring(0,attr.length()-1);
                }
                attr+=",";
            }
            if (attr.length()>0){
                attr=attr.substring(0,attr.length()-1);
                attr="&attr="+attr;
        }
        return attr;
        }
    }

    /**
     * 获取选中的层级
     */
    private String getHierarchy() {
        String attr = "";
        if (selectHierarchyList == null) {
            return attr;
        } else {

            // Real ids are listed as they are. A "全部" marker is replaced by every real id of the
            // second-level row it leads, so the query holds plain ids only.
            for (Integer i : selectHierarchyList.keySet()) {
                for (Integer v : selectHierarchyList.getValues(i)) {
                    if (v<1000000){
                        attr += v +",";
                    }else{
                        // Every top-level group of hierarchyList (which also holds the rows expanded
                        // under them) is searched for the item holding v.
                        for (MultiItemEntity level0 : hierarchyList) {
                            if (!(level0 instanceof HierarchyLevel0Item)) continue;
                            HierarchyLevel0Item level0Item= (HierarchyLevel0Item) level0;
                            int position = getPosition(level0Item, v);
                            // A negative position means v is not in this header's rows, and the
                            // header is passed over.
                            HierarchyLevel1Item level1Item= position<0 ? null : level0Item.getSubItems().get(position);
                            if (level1Item!=null){
                                if (level1Item.getSubItems()!=null){
                                   // Example: a row with cells 1000021 ("全部"), 31 and 32 gives
                                   // "31,32,"; the < 1000000 test skips the marker itself.
                                   for (int j = 0; j<level1Item.getSubItems().size(); j++) {
                                       if ((level1Item.getSubItems().get(j).hierarchyId)<1000000){
                                           attr += level1Item.getSubItems().get(j).hierarchyId +",";

                                    }

                                   }

                                }

                            }
                        }
                    }
                }

            }
            // Drops the final comma and adds the key, so "31,32," becomes "&attrHiy=31,32". With
            // no picks the result stays empty.
            if (attr.length()>0){
                attr="&attrHiy="+attr.substring(0,attr.length()-1);
            }
        }
        return attr;
    }

    /**
     * 给出三级条目的id 返回二级在集合的位置 (-1: not in this group)
     */
    private int getPosition(HierarchyLevel0Item level0Item, Integer v) {
        // Scans every second-level row of the header and each of its cells, and returns the row
        // index j at the first cell whose hierarchyId equals v. Integer.equals compares values,
        // not object identity.
        for (int j = 0; j < level0Item.getSubItems().size(); j++) {
            HierarchyLevel1Item level1Item = level0Item.getSubItems().get(j);
            for (int i = 0; i < level1Item.getSubItems().size(); i++) {
                if (v.equals( level1Item.getSubItems().get(i).hierarchyId)){
                   return j ;
                }
            }
        }
        return -1;
    }
}

/*
 * Converts a shop page's sections into typed MultipleItem rows and opens the target of a tapped
 * entry. toItems looks up each itemType name in TYPE_NAMES and uses the position found as the
 * row's item type. It then reads itemData with Gson. Most sections are first wrapped in a one-key
 * JSON object under the field their bean expects. Goods and guess become one row per element, and
 * seckill is read directly. indgeJump passes the rows to HomeShowViewHelper, setList puts them
 * straight into a ShopFragmentAdapter, and doClick turns a (type, data) pair into an Intent.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.ShopFragmentAdapter;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemSeckill;
import net.selrozo.b2b2c.android.bean.ShopModelBanner;
import net.selrozo.b2b2c.android.bean.ShopModelGoods;
import net.selrozo.b2b2c.android.bean.ShopModelHome2;
import net.selrozo.b2b2c.android.bean.ShopModelHome4;
import net.selrozo.b2b2c.android.bean.ShopModelHome9;
import net.selrozo.b2b2c.android.bean.ShopModelItem;
import net.selrozo.b2b2c.android.bean.ShopModelNav;
import net.selrozo.b2b2c.android.bean.ShopModelText;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.ui.shop.MultipleItem;

/**
 * Turns a shop page's "itemList" into its sections and routes a tapped picture, icon or text.
 * Each item names its section by itemType ("banner", "goods", "text", "home1".."home10",
 * "seckill", "nav", "guess"); its itemData is one section object or an array of them. Sections
 * become ShopFragmentAdapter rows of the matching view type (the MultipleItem constants).
 * doClick opens what a (type, data) pair names: "goods" + commonId, "keyword" + search word,
 * "url" + web address.
 */
public class HomeLoadDataHelper {
    private static final Gson GSON = new Gson();
    /**
     * Position i is the item type given to name i, so this order has to match the MultipleItem
     * constants the switch in toItems compares with. Position 0 is blank so that 0 can mean
     * unknown.
     */
    private static final String[] TYPE_NAMES = {"", "banner", "goods", "text", "home1", "home2", "home3", "home4",
            "home5", "home6", "home7", "home8", "home9", "home10", "seckill", "nav", "guess"};

    public HomeLoadDataHelper(Activity activity) {
    }

    /**
     * Home tab: the banner section goes to the page's own banner, the others into its section list.
     * The search header stays as the page lays it out.
     */
    public static void indgeJump(Activity activity, HomeShowViewHelper homeHelper, List<ApiSpecialItem> list,
                                 boolean isPopup, RelativeLayout head) {
        // All rows, the banner included, are passed on; showSections takes the first banner row
        // out for the page's banner.
        homeHelper.showSections(toItems(list));
    }

    /** A shop page shown as one grid: every section, the banner included, is a row of rv. */
    public static void setList(Context context, RecyclerView rv, List<ApiSpecialItem> list) {
        // A new adapter is created on every call and replaces whatever rv showed before.
        rv.setAdapter(new ShopFragmentAdapter(toItems(list), context));
    }

    /** The rows of the sections, in order; items of an unknown type are left out. */
    public static List<MultipleItem> toItems(List<ApiSpecialItem> list) {
        List<MultipleItem> items = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (list == null) {
            return items;
        }
        for (ApiSpecialItem special : list) {
            int type = typeOf(special.getItemType());
            JsonElement data = special.getItemData();
            // An unknown name gives 0, and a missing or JSON-null itemData drops the item instead
            // of producing an empty section.
            if (type <= 0 || data == null || data.isJsonNull()) {
                continue;
            }
            switch (type) {
                // wrap puts the raw data under the named field: a banner array becomes {"banner":
                // [...]} and is read as ShopModelBanner, so itemData can be the bare value the
                // bean holds in that field.
                case MultipleItem.AD:
                    items.add(wrap(type, data, "banner", ShopModelBanner.class));
                    break;
                case MultipleItem.HOME2:
                    items.add(wrap(type, data, "items", ShopModelHome2.class));
                    break;
                case MultipleItem.HOME4:
                    items.add(wrap(type, data, "items", ShopModelHome4.class));
                    break;
                case MultipleItem.HOME9:
                    items.add(wrap(type, data, "items", ShopModelHome9.class));
                    break;
                case MultipleItem.NAV:
                    items.add(wrap(type, data, "item", ShopModelNav.class));
                    break;
                case MultipleItem.TEXT:
                    items.add(wrap(type, data, "texts", ShopModelText.class));
                    break;
                // One row per product: an array of three products gives three ShopModelGoods rows,
                // and a single object gives one.
                case MultipleItem.GOODS:
                case MultipleItem.GUESS:
                    for (JsonElement goods : each(data)) {
                        items.add(typed(type, GSON.fromJson(goods, ShopModelGoods.class)));
                    }
                    break;
                case MultipleItem.SECKILL:
                    // Seckill data is read as the ItemSeckill bean itself, without wrapping.
                    items.add(typed(type, GSON.fromJson(data, ItemSeckill.class)));
                    break;
                // Every other known type becomes one ShopModelItem row per element, each element
                // placed under the field "item".
                default:
                    for (JsonElement one : each(data)) {
                        items.add(wrap(type, one, "item", ShopModelItem.class));
                    }
                    break;
            }
        }
        return items;
    }

    /**
     * Opens the target of a tapped entry. Types other than goods, keyword and url are ignored.
     */
    public static void doClick(Context context, String type, String data) {
        // A missing type or missing data does nothing.
        if (type == null || data == null) {
            return;
        }
        Intent intent;
        switch (type) {
            case "goods":
                intent = new Intent(context, GoodDetailsActivity.class);
                // data must be a whole number after trimming: " 42 " opens commonId 42. Any other
                // text makes Integer.parseInt throw NumberFormatException, which is not caught
                // here.
                intent.putExtra("commonId", Integer.parseInt(data.trim()));
                break;
            case "keyword":
                intent = new Intent(context, SearchGoodsShowActivity.class);
                intent.putExtra("keyword", data);
                break;
            case "url":
                // The address opens in whatever activity handles ACTION_VIEW for it; if none does,
                // the catch below applies.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                break;
            default:
                return;
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The search starts at position 1, so the blank entry never matches and a null or unknown name
     * returns 0. For example, "banner" returns 1 and "guess" returns 16.
     */
    private static int typeOf(String itemType) {
        for (int i = 1; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equals(itemType)) {
                return i;
            }
        }
        return 0;
    }

    /** The section bean whose field holds the item's data. */
    private static <T extends MultipleItem> T wrap(int type, JsonElement data, String field, Class<T> beanClass) {
        // Gson fills only the bean field named by field from this one-key object; the bean's other
        // fields keep their defaults.
        JsonObject holder = new JsonObject();
        holder.add(field, data);
        return typed(type, GSON.fromJson(holder, beanClass));
    }

    /**
     * A single element becomes a one-item list, so callers treat objects and arrays the same way.
     */
    private static List<JsonElement> each(JsonElement data) {
        List<JsonElement> list = new ArrayList<>();
        if (data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) {
                list.add(e);
            }
        } else {
            list.add(data);
        }
        return list;
    }

    private static <T extends MultipleItem> T typed(int type, T item) {
        // The item type is set after Gson, so the row's view type always follows the itemType name
        // and not anything in the data.
        item.setItemType(type);
        return item;
    }
}

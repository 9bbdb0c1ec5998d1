/*
 * Keeps two key histories, one for articles and one for goods, each stored as a JSON array of
 * strings under a single key in its own private SharedPreferences file. Each setter serializes the
 * whole list with Gson and replaces what was stored, each getter parses it back, and each clear
 * call empties its own file without touching the other history.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSaveUtil {

    /**
     * 存储文章key的集合到sp中
     * @param context
     * @param datalist
     */
    public static void  setArticleKeyList(Context context, List<String> datalist) {

        // A null or empty list writes nothing, so the previously saved list stays;
        // clearArticleList is the only way to empty it.
        if (null == datalist || datalist.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSharedPreferences = context.getSharedPreferences("articleHistorySp", Context.MODE_PRIVATE);

        // The whole list is written as one string, e.g. ["a","b"], replacing any earlier value
        // rather than appending to it.
        String Json = gson.toJson(datalist);
        // apply() commits to memory at once and writes to disk in the background, so a get right
        // after a set already sees the new list.
        mSharedPreferences.edit().putString("articleList", Json).apply();

    }
    /**
     * 从sp中取出文章key的集合
     * @param context
     * @return
     */
    public static List<String> getArticleKeyList(Context context) {

        // Returned as is when nothing has been stored yet, so callers get an empty list instead of
        // null.
        List<String> datalist=new ArrayList<String>();
        SharedPreferences mSharedPreferences = context.getSharedPreferences("articleHistorySp", Context.MODE_PRIVATE);

        String strJson = mSharedPreferences.getString("articleList", null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // The TypeToken carries the List<String> element type, which a plain List.class could not
        // give Gson.
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>(){}.getType());
        return datalist;

    }

    /**
     * 清空文章sp数据
     * @param context
     */
    public static void clearArticleList(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("articleHistorySp", Context.MODE_PRIVATE);
        // clear() removes every key in the "articleHistorySp" file, not just "articleList".
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * 存储goods商品key集合到sp中
     * @param context
     * @param datalist
     */
    public static void setGoodsKeyList(Context context, List<String> datalist){
        // Same rule as for articles: null or empty input leaves the stored goods list unchanged.
        if (null==datalist||datalist.size()<=0){
            return;
        }

        Gson gson=new Gson();
        SharedPreferences mSharedPreferences=context.getSharedPreferences("goodsHistorySp", Context.MODE_PRIVATE);
        String Json=gson.toJson(datalist);
        // Replaces the whole goods history with this list under "goodsList" in "goodsHistorySp".
        mSharedPreferences.edit().putString("goodsList",Json).apply();
    }

    /**
     * 取出goods商品key集合
     * @param context
     * @return
     */
    public static List<String> getGoodsKeyList(Context context){
        List<String> datalist=new ArrayList<String>();
        SharedPreferences mSharedPreferences=context.getSharedPreferences("goodsHistorySp",Context.MODE_PRIVATE);
        // Null default means nothing has been saved, which yields the empty list below.
        String strJson=mSharedPreferences.getString("goodsList",null);
        if (null==strJson){
            return datalist;
        }
        Gson gson=new Gson();
        // Parses the JSON array back into a list of strings, in the order it was saved.
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>(){}.getType());
        return datalist;
    }

    /**
     * 清空goods商品History List
     * @param context
     */
    public static void clearGoodList(Context context){
        SharedPreferences mSharedPreferences=context.getSharedPreferences("goodsHistorySp",Context.MODE_PRIVATE);
        // Empties every key in the goods file; the article history is kept in a separate file and
        // is not affected.
        mSharedPreferences.edit().clear().apply();
    }

}

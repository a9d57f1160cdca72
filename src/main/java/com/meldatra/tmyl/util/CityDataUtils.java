/*
 * Builds three-level picker data from a JSON array stored as an asset. Each array element is
 * parsed with Gson into a JsonBean, and three parallel lists are built from it: the beans
 * themselves, the city names of each bean, and the area list of each city of each bean. They are
 * returned as one list in that order, so index k in each level refers to the same top-level entry,
 * and index i in the two lower levels to the same city.
 */
package com.meldatra.tmyl.util;

import android.content.Context;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.other.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class CityDataUtils {
    public static List loadCityData(Context context, String fileName) {
        List options1Items = new ArrayList();
        List options2Items = new ArrayList();
        ArrayList options3Items = new ArrayList();
        new AssetReader();
        List jsonBean = parseJsonBeans(AssetReader.readAssetFile(context, fileName));

        for (int k = 0; k < jsonBean.size(); ++k) {
            ArrayList cityItems = new ArrayList();
            ArrayList areaItems = new ArrayList();

            for (int i = 0; i < ((JsonBean) jsonBean.get(k)).getCityList().size(); ++i) {
                cityItems.add(((JsonBean.CityBean) ((JsonBean) jsonBean.get(k)).getCityList().get(i)).getName());
                List cityAreaItems = new ArrayList();

                // A city with a null or empty area list gets a single empty string, so each
                // third-level list is non-empty and stays aligned with its city.
                if (((JsonBean.CityBean) ((JsonBean) jsonBean.get(k)).getCityList().get(i)).getArea() == null
                        || ((JsonBean.CityBean) ((JsonBean) jsonBean.get(k)).getCityList().get(i)).getArea().size() == 0) {
                    cityAreaItems.add("");
                } else {
                    cityAreaItems.addAll(((JsonBean.CityBean) ((JsonBean) jsonBean.get(k)).getCityList().get(i)).getArea());
                }
                areaItems.add(cityAreaItems);
            }

            options2Items.add(cityItems);
            options3Items.add(areaItems);
        }
        // The first level is the parsed beans themselves, not a list of names.
        options1Items = (List) jsonBean;
        jsonBean = null;
        List data = new ArrayList();
        data.add(options1Items);
        data.add(options2Items);
        data.add(options3Items);
        return data;
    }

    /**
     * Parsing stops at the first exception and keeps the entries parsed so far; an unreadable or
     * empty file gives an empty list, and loadCityData then returns three empty lists.
     */
    private static ArrayList<JsonBean> parseJsonBeans(String jsonData) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the resulting
                // exception ends parsing at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}

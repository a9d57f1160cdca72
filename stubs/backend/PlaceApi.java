// Part of the backend stand-in (see BackendServer): the Tencent place-search web service (GET apis.map.qq.com
// ws/place/v1/search, which the app reaches through httpdns.hosts), answered from a few seeded places: those in the
// boundary's city whose title or address holds the keyword, at most page_size of them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class PlaceApi {
    /** City, title, address, latitude, longitude. */
    static final String[][] PLACES = {
            {"深圳市", "世界之窗", "广东省深圳市南山区深南大道9037号", "22.5362", "113.9735"},
            {"深圳市", "锦绣中华民俗村", "广东省深圳市南山区深南大道9003号", "22.5338", "113.9833"},
            {"深圳市", "地王大厦", "广东省深圳市罗湖区深南东路5002号", "22.5415", "114.1067"},
            {"深圳市", "深圳湾公园", "广东省深圳市南山区滨海大道", "22.5160", "113.9490"},
            {"深圳市", "华强北步行街", "广东省深圳市福田区华强北路", "22.5450", "114.0850"},
            {"广州市", "广州塔", "广东省广州市海珠区阅江西路222号", "23.1066", "113.3245"},
            {"广州市", "北京路步行街", "广东省广州市越秀区北京路", "23.1253", "113.2693"},
            {"北京市", "故宫博物院", "北京市东城区景山前街4号", "39.9163", "116.3972"},
            {"北京市", "王府井步行街", "北京市东城区王府井大街", "39.9146", "116.4109"}};

    private PlaceApi() {
    }

    static MockResponse search(HttpUrl url) {
        String keyword = Store.or(url.queryParameter("keyword"), "");
        String boundary = Store.or(url.queryParameter("boundary"), "");
        int size = Integer.parseInt(Store.or(url.queryParameter("page_size"), "10"));
        JsonArray data = new JsonArray();
        for (int i = 0; i < PLACES.length && data.size() < size; i++) {
            String[] p = PLACES[i];
            if (boundary.contains(p[0]) && (p[1].contains(keyword) || p[2].contains(keyword))) {
                JsonObject place = new JsonObject(), location = new JsonObject();
                place.addProperty("id", "place-" + i);
                place.addProperty("title", p[1]);
                place.addProperty("address", p[2]);
                location.addProperty("lat", Double.parseDouble(p[3]));
                location.addProperty("lng", Double.parseDouble(p[4]));
                place.add("location", location);
                data.add(place);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("message", "query ok");
        r.addProperty("count", data.size());
        r.add("data", data);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8").setBody(r.toString());
    }
}

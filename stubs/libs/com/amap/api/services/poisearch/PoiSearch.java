// Stand-in for AMap search's PoiSearch alone (PoiResult, PoiItem, LatLonPoint and the rest of the
// served search jar are used as they are): the served PoiSearch sends each search, under the app's
// AMap key, to AMap's online place service, which cannot be reached under Robolectric. This one
// sends the query's place search around the bound's centre (keywords, types, city, location
// "lng,lat", radius, page, offset: the parameters of AMap's web-service search v3/place/around)
// as a JSON POST to the place service named by the system property "pet.amap.search", reads the
// answer in that web service's form (status, count, pois with id, name, address, location
// "lng,lat", tel, distance, type, typecode, pname, cityname, adname, photos, biz_ext.opentime) and
// hands the PoiResult to the listener on the main thread. Without that property, or when the
// service cannot be reached, the listener gets AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    public static final String ENDPOINT_PROPERTY = "pet.amap.search";

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query asked = query;
        SearchBound around = bound;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            int code;
            try {
                result = search(asked, around);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            }
            PoiResult found = result;
            int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(found, rCode);
                }
            });
        }).start();
    }

    private static PoiResult search(Query query, SearchBound bound) throws Exception {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            throw new IllegalStateException("place service not available");
        }
        JSONObject ask = new JSONObject()
                .put("keywords", query.queryString)
                .put("types", query.category)
                .put("city", query.city)
                .put("page", query.pageNum)
                .put("offset", query.pageSize);
        if (bound != null) {
            ask.put("location", bound.center.getLongitude() + "," + bound.center.getLatitude()).put("radius", bound.range);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(ask.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, read);
            }
        }
        JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        if (!"1".equals(answer.optString("status"))) {
            throw new IllegalStateException(answer.optString("info"));
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray pois = answer.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            String[] location = poi.getString("location").split(",");
            PoiItem item = new PoiItem(poi.optString("id"), new LatLonPoint(Double.parseDouble(location[1]),
                    Double.parseDouble(location[0])), poi.optString("name"), poi.optString("address"));
            item.setTel(poi.optString("tel"));
            item.setDistance(poi.optInt("distance", -1));
            item.setTypeDes(poi.optString("type"));
            item.setTypeCode(poi.optString("typecode"));
            item.setProvinceName(poi.optString("pname"));
            item.setCityName(poi.optString("cityname"));
            item.setAdName(poi.optString("adname"));
            List<Photo> photos = new ArrayList<>();
            JSONArray pictures = poi.optJSONArray("photos");
            for (int j = 0; pictures != null && j < pictures.length(); j++) {
                photos.add(new Photo(pictures.getJSONObject(j).optString("title"), pictures.getJSONObject(j).optString("url")));
            }
            item.setPhotos(photos);
            JSONObject biz = poi.optJSONObject("biz_ext");
            item.setPoiExtension(new PoiItemExtension(biz == null ? "" : biz.optString("opentime"), biz == null ? "" : biz.optString("rating")));
            items.add(item);
        }
        int count = answer.optInt("count");
        return PoiResult.createPagedResult(query, bound, Collections.<String>emptyList(), Collections.emptyList(),
                query.pageSize, (count + query.pageSize - 1) / query.pageSize, items);
    }
}

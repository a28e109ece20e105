// Stand-in for the AMap search SDK's PoiSearch (AMap's search server, replaced by a local search):
// looks the keyword up in the titles and addresses of the places in pois.json (shipped beside this
// class) within the query's city (city code or name; empty = all), off the main thread, and hands
// the asked page to the listener on the main thread. Type codes are not used.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static List<PoiItem> places;
    private final Query query;
    private OnPoiSearchListener listener;

    /** Declared as the SDK's does; the stand-in never throws. */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = search();
            main.post(() -> listener.onPoiSearched(result, 0));
        }).start();
    }

    private PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String city = query.city == null ? "" : query.city;
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : places()) {
            boolean inCity = city.isEmpty() || city.equals(place.getCityCode()) || place.getCityName().startsWith(city);
            if (inCity && (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword))) {
                found.add(place);
            }
        }
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(new ArrayList<>(found.subList(from, to)));
    }

    private static synchronized List<PoiItem> places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(PoiSearch.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8)) {
                places = new Gson().fromJson(reader, new TypeToken<List<PoiItem>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** typeCodes are not used by the stand-in. */
        public Query(String keyword, String typeCodes, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 1-based. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

// Stand-in for the closed TTVideoEngine SDK's sprite-sheet thumbnail description.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoThumbInfo {
    public String mImgUri;
    public List<String> mImgUrls = new ArrayList<>();
    public String mFext;
    public int mImgXSize;
    public int mImgYSize;
    public int mImgXLen;
    public int mImgYLen;
    public int mImgNum;
    public double mInterval;
    /** The first sheet's url, the url of every sheet (one per slice), and the grid per sheet. */
    public String mImgUrl;
    public List<String> mImgUrlList = new ArrayList<>();
    public int mImgXlen;
    public int mImgYlen;

    public void extractFields(JSONObject o) {
        if (o == null) return;
        mImgUri = o.optString("img_uri", null);
        mFext = o.optString("fext", null);
        mImgXSize = o.optInt("img_x_size");
        mImgYSize = o.optInt("img_y_size");
        mImgXLen = o.optInt("img_x_len");
        mImgYLen = o.optInt("img_y_len");
        mImgNum = o.optInt("img_num");
        mInterval = o.optDouble("interval", 0);
        mImgUrls.clear();
        org.json.JSONArray urls = o.optJSONArray("img_urls");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) mImgUrls.add(urls.optString(i));
        }
        String url = o.optString("img_url", null);
        if (url != null && mImgUrls.isEmpty()) mImgUrls.add(url);
        mImgUrl = url != null ? url : (mImgUrls.isEmpty() ? null : mImgUrls.get(0));
        mImgUrlList = new ArrayList<>(mImgUrls);
        mImgXlen = mImgXLen;
        mImgYlen = mImgYLen;
    }

    /** 0 uri, 1 url, 3 cell width, 4 cell height, 5 cells per row, 6 rows, 7 count, 8 interval. */
    public int getValueInt(int key) {
        switch (key) {
            case 3: return mImgXSize;
            case 4: return mImgYSize;
            case 5: return mImgXLen;
            case 6: return mImgYLen;
            case 7: return mImgNum;
            case 8: return (int) mInterval;
            default: return 0;
        }
    }

    public String getValueStr(int key) {
        if (key == 0) return mImgUri;
        if (key == 1) return mImgUrls.isEmpty() ? null : mImgUrls.get(0);
        if (key == 2) return mFext;
        return null;
    }

    public List<String> getImgUrls() {
        return mImgUrls;
    }
}

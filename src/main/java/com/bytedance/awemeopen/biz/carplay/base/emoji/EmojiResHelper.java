/*
 * Resolves emoji names to drawable resource ids and list positions from a string array resource.
 * The first getInstance call reads the array, and later calls reuse that instance. Each lookup
 * first calls check, which builds the name-to-id map and the ordered name list once and then keeps
 * them. Ids come from reflection on R.drawable using the name aoc_emoji_N, where N is the number
 * before the bar in each entry.
 */
package com.bytedance.awemeopen.biz.carplay.base.emoji;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter;
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EmojiResHelper {
    private static final String FORMAT_EMOJI_NAME = "aoc_emoji_%d";
    /**
     * A regex for a literal bar, because a bare | would split between every character.
     */
    private static final String FORMAT_EMOJI_ID_NAME = "\\|";

    private static EmojiResHelper sInstance = null;
    private String[] sEmojiIndexNameArray = null;

    private Map<String, Integer> sEmojiNameIdMap = null;
    private List<String> sEmojiNameList = null;

    private EmojiResHelper(Context context) {
        if (sEmojiIndexNameArray == null || sEmojiIndexNameArray.length <= 0) {
            sEmojiIndexNameArray = context.getResources().getStringArray(R.array.aoc_emoji_index_name);
        }
    }

    private void check() {
        if (sEmojiIndexNameArray == null || sEmojiIndexNameArray.length <= 0) {
            return;
        }
        // A null map means the collections are not built yet; once built, neither is rebuilt. Each
        // entry must hold a number, a bar and a name, or parseInt or split[1] throws.
        if (sEmojiNameIdMap == null) {
            sEmojiNameList = new ArrayList<>();
            sEmojiNameIdMap = new HashMap<>(sEmojiIndexNameArray.length);
            String[] split = null;
            for (String emojiIndexName : sEmojiIndexNameArray) {
                split = emojiIndexName.split(FORMAT_EMOJI_ID_NAME, 2);
                int index = Integer.parseInt(split[0]);
                String resName = String.format(Locale.ENGLISH, FORMAT_EMOJI_NAME, index);
                sEmojiNameIdMap.put(split[1], getIdByResName(resName));
                // A list size equal to the index means slot index-1 is already filled, so a
                // repeated index replaces that name; otherwise the name is appended. For entries
                // 1|a, 1|b, 2|c the list ends as b, c, while the map keeps all three names.
                if (sEmojiNameList.size() == index) {
                    sEmojiNameList.set(index - 1, split[1]);
                } else {
                    sEmojiNameList.add(split[1]);
                }
            }
        }
    }

    private int getIdByResName(String resName) {
        int id = 0;
        try {
            // A missing field is reported and leaves id at 0, so 0 means not found.
            id = R.drawable.class.getField(resName).getInt(R.drawable.class);
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
            CarplayExceptionReporter.INSTANCE
                    .reportCustomException(
                            "emoji_load_helper",
                            true,
                            ErrorPriority.p2,
                            "resources",
                            "emoji_not_found",
                            e.getMessage(),
                            e);
        }
        return id;
    }

    public static EmojiResHelper getInstance(Context context) {
        // Double-checked locking builds a single instance, and only the first Context is ever
        // used.
        if (sInstance == null) {
            synchronized (EmojiResHelper.class) {
                if (sInstance == null) {
                    sInstance = new EmojiResHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取表情数量。
     *
     * @return 表情名列表的大小。
     */
    public int getEmojiCount() {
        check();
        return sEmojiNameList.size();
    }

    public int getIdByIndex(int index) {
        check();
        // Positions are zero-based while resource names start at 1, so index 0 looks up
        // aoc_emoji_1; this goes by resource name, not by the map.
        String resName = String.format(Locale.ENGLISH, FORMAT_EMOJI_NAME, (index + 1));
        return getIdByResName(resName);
    }

    public int getIdByText(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        check();
        // Exact match only; unknown text, like empty text, gives 0.
        Integer value = sEmojiNameIdMap.get(text);
        return value != null ? value : 0;
    }

    public int getIndexByText(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        check();
        for (int i = 0, N = sEmojiNameList.size(); i < N; ++i) {
            // Substring match: the first name that contains text wins, so a short text can hit an
            // earlier, longer name.
            if (sEmojiNameList.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    public String getText(int index) {
        check();
        // An index past the end yields an empty string instead of throwing.
        if (sEmojiNameList.size() <= index) {
            return "";
        }
        return sEmojiNameList.get(index);
    }
}

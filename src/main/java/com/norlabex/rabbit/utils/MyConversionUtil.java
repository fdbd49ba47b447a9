/*
 * A lazily created singleton holds an ordered table of bracketed codes and their emoji.
 * getExpressionString fills the table on first use, then replaces every known code in the text.
 * Text without codes, or with unknown codes, comes back unchanged.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns expression codes in comment text, such as [微笑], into emoji characters.
 */
public class MyConversionUtil {

    private static MyConversionUtil sInstance;

    /**
     * LinkedHashMap keeps the table's order, so replacements run in that order.
     */
    private final Map<String, String> expressions = new LinkedHashMap<>();

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized MyConversionUtil getInstace() {
        if (sInstance == null) {
            sInstance = new MyConversionUtil();
        }
        return sInstance;
    }

    /**
     * Fills the code table once.
     */
    public void getFileText(Context context) {
        // Later calls return at once, so the table is not filled twice.
        if (!expressions.isEmpty()) {
            return;
        }
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[呲牙]", "\uD83D\uDE01"},
                {"[偷笑]", "\uD83D\uDE0F"}, {"[害羞]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"},
                {"[哭]", "\uD83D\uDE2D"}, {"[流泪]", "\uD83D\uDE22"}, {"[发怒]", "\uD83D\uDE21"},
                {"[惊讶]", "\uD83D\uDE32"}, {"[难过]", "\uD83D\uDE1E"}, {"[可爱]", "\uD83E\uDD70"},
                {"[调皮]", "\uD83D\uDE1C"}, {"[酷]", "\uD83D\uDE0E"}, {"[睡]", "\uD83D\uDE34"},
                {"[疑问]", "\u2753"}, {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"},
                {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"}, {"[爱心]", "\u2764\uFE0F"},
                {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[鼓掌]", "\uD83D\uDC4F"}
        };
        for (String[] row : table) {
            expressions.put(row[0], row[1]);
        }
    }

    public String getExpressionString(Context context, String text) {
        if (text == null) {
            return "";
        }
        if (expressions.isEmpty()) {
            getFileText(context);
        }
        String result = text;
        // replace swaps every occurrence, so "[强][强]" becomes two thumbs-up. Null text gives an
        // empty string.
        for (Map.Entry<String, String> entry : expressions.entrySet()) {
            if (result.contains(entry.getKey())) {
                result = result.replace(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}

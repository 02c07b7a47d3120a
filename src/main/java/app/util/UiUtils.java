/*
 * Groups static UI helpers that share no state. They convert dp to pixels, replace bracketed emoji
 * keys in text with image spans, and format the current time and durations as strings.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static SpannableString addEmojiSpans(Context context, TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        Resources res = context.getResources();

        // Matches a bracketed run of CJK ideographs or word characters. Each whole match, brackets
        // included, is the lookup key.
        String regex = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();
            Integer imgRes = EmojiIconMap.highlightedIcons.get(key);
            // Keys without an icon in the map keep their plain text.
            if (imgRes != null) {
                // The icon is 13/8 of the text size, truncated first: 16 px text gives 16 * 13 / 8
                // = 26 px square.
                int size = (int) textView.getTextSize() * 13 / 8;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // Exclusive on both ends, so text typed next to the image does not join the span.
                spannableString.setSpan(imageSpan, start, start + key.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }


    public static String currentTimeString() {
        // Fourteen digits with no separators, running from year down to second, in the default
        // time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
    }

    public static String formatMinutesSeconds(long millis) {

        // Works on the int value of millis, so inputs are expected to stay below about 24.8 days.
        int iMillis = (int) millis;
        int mm = iMillis / 1000 / 60;
        int ss = iMillis / 1000 % 60;

        // Minutes and seconds below 10 get a leading zero: 65000 ms gives 01:05.
        if (mm < 10) {
            if (ss < 10) {
                return new StringBuilder().append("0").append(mm).append(
                        ":0").append(ss).toString();
            } else {
                return new StringBuilder().append("0").append(mm).append(
                        ":").append(ss).toString();
            }
        }

        // Minutes are not capped: 754000 ms gives 12:34, and 3600000 ms gives 60:00.
        if (ss < 10) {
            return new StringBuilder().append(mm).append(":0")
                    .append(iMillis / 1000 % 60).toString();
        } else {
            return new StringBuilder().append(mm).append(":").append(iMillis / 1000 % 60).toString();
        }
    }

    /**
     * Prints only the nonzero parts, using d, h, prime and double-prime marks. 90061000 ms gives
     * 1d1h1′1″, 3600000 ms gives 1h, and anything under a second gives an empty string. A null
     * millis fails on unboxing.
     */
    public static String formatElapsed(Long millis) {

        StringBuffer sb = new StringBuffer();
        Integer ONE_DAY = 1000 * 60 * 60 * 24;
        Integer ONE_HOUR = 1000 * 60 * 60;
        Integer ONE_MINUTE = 1000 * 60;
        Integer ONE_SECOND = 1000;

        // Each unit is what remains after subtracting the larger units, and leftover milliseconds
        // are dropped.
        Long day = millis / (ONE_DAY);
        Long hour = (millis - (day * ONE_DAY)) / (ONE_HOUR);
        Long minute = (millis - (day * ONE_DAY) - (hour * ONE_HOUR)) / (ONE_MINUTE);
        Long second = (millis - (day * ONE_DAY) - hour * ONE_HOUR - (minute * ONE_MINUTE))
                / ONE_SECOND;

        if (day > 0) {
            sb.append(day + "d");
        }
        if (hour > 0) {
            sb.append(hour + "h");
        }
        if (minute > 0) {
            sb.append(minute + "′");
        }
        if (second > 0) {
            sb.append(second + "″");
        }
        return sb.toString();
    }

}

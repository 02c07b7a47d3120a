/*
 * Extends the range list with a way to rebuild a string in which each format range's text is
 * replaced by its converted form.
 */
package app.mention.model;

import com.valnotix.pet.widget.mentions.model.FormatRange;
import com.valnotix.pet.widget.mentions.model.Range;

import java.util.ArrayList;
import java.util.Collections;

public class MentionFormatter extends RangeManager {

    /**
     * 格式化文本，将排序后的Range中的FormatRange替换为其转换后的文本
     *
     * @param origin 原始数据
     */
    public CharSequence formatText(String origin) {
        if (!isEmpty()) {
            ArrayList<? extends Range> lists = getRanges();
            // Sorts the manager's own list in place, so it stays ordered afterwards. The loop
            // below needs ascending order because it copies left to right.
            Collections.sort(lists);

            int right = 0;
            StringBuilder sb = new StringBuilder("");
            // Text between format ranges is copied unchanged, and non-FormatRange ranges are
            // skipped so their text stays. Example: "hi @a ok" with one range 3..5 gives "hi "
            // plus the converted text plus " ok".
            for (Range range : lists) {
                if (range instanceof FormatRange) {
                    CharSequence subCs = ((FormatRange) range).getConvert()
                            .formatCharSequence();
                    sb.append(origin.substring(right, range.getFrom()));
                    sb.append(subCs);
                    right = range.getTo();
                }
            }
            sb.append(origin.substring(right));
            return sb.toString();
        }
        // With no ranges, the input is returned unchanged.
        return origin;
    }

}

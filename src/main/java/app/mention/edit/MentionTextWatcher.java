/*
 * Keeps the editor's mention ranges in step with text edits, acting before each change is applied.
 * Color spans inside the edited span are removed. Any range wrapped by the edited span is dropped,
 * and ranges starting at or after the span's end are shifted by the length difference so they keep
 * pointing at the same text.
 */
package app.mention.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import app.mention.model.RangeManager;

import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.valnotix.pet.widget.mentions.model.Range;

import java.util.Iterator;

public class MentionTextWatcher implements TextWatcher {

    private final MentionEditText editText;
    private final RangeManager rangeManager;

    public MentionTextWatcher(MentionEditText mentionEditText) {
        this.editText = mentionEditText;
        this.rangeManager = editText.getRangeManager();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        Editable editable = editText.getText();

        // 在文本末尾追加内容时不处理
        if (start >= editable.length()) {
            return;
        }

        // Example: replacing 3 characters at 5 with 1 character gives end 8 and offset -2, so a
        // range starting at 10 is passed -2.
        int end = start + count;
        int offset = after - count;

        // 1，修改范围内的Span需要清除
        // 2，被修改范围包裹的Range需要移除
        // 3，修改位置之后的Range需要偏移
        if (start != end && !rangeManager.isEmpty()) {
            /** 此次修改范围内可能存在一些Span，将其删除 **/
            ForegroundColorSpan[] spans = editable.getSpans(start, end, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                editable.removeSpan(span);
            }
        }
        // Pure insertions (start equals end) skip the span removal above but still shift later
        // ranges. The iterator comes straight from the manager's list, so ite.remove deletes the
        // range from the manager.
        Iterator<? extends Range> ite = rangeManager.iterator();
        while (ite.hasNext()) {
            Range range = ite.next();
            // 被修改范围包裹的Range移除
            if (range.isWrapped(start, end)) {
                ite.remove();
                continue;
            }
            // 修改位置之后的Range偏移
            if (range.getFrom() >= end) {
                range.setOffset(offset);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}

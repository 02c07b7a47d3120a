/*
 * Wraps an editor's input connection so that deleting into a mention first selects the whole
 * mention, and only a second delete removes it. Backspace key events and single-character backward
 * deletions from the soft keyboard both end up in sendKeyEvent. That method asks the editor's
 * RangeManager for a range covering the current selection. The editor's selected flag carries
 * state between the two presses: the first press sets it and selects the range, and the next press
 * clears it and lets the deletion through.
 */
package app.mention.edit;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import app.mention.model.RangeManager;

import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.valnotix.pet.widget.mentions.model.Range;

public class MentionInputConnection extends InputConnectionWrapper {

    private final MentionEditText editText;
    private final RangeManager rangeManager;

    /**
     * @param target          被包装的 {@link InputConnection}
     * @param mutable         传给 {@link InputConnectionWrapper} 的 mutable 参数
     * @param mentionEditText 创建此 {@link InputConnection} 的 {@link MentionEditText}
     */
    public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText mentionEditText) {
        super(target, mutable);
        this.editText = mentionEditText;
        // The manager is read once at construction. When it is null, every delete passes straight
        // to the wrapped connection.
        this.rangeManager = editText.getRangeManager();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL:
                    if (rangeManager == null) {
                        return super.sendKeyEvent(event);
                    }
                    /** 先检查光标的起始位置是否包裹中一个Range **/
                    int selectionStart = editText.getSelectionStart();
                    int selectionEnd = editText.getSelectionEnd();
                    Range range = rangeManager.findRange(selectionStart, selectionEnd);
                    if (range == null) {
                        /* 光标处没有Range，直接删除 */
                        editText.setSelected(false);
                        return super.sendKeyEvent(event);
                    } else if (!editText.isSelected() && selectionStart != range.getFrom()) {
                        /* 有Range且不是selecting状态：选中整个Range，不删除 */
                        editText.setSelected(true);
                        // Reached only when the editor is not already selecting and the cursor is
                        // not at the range's start. At the start, backspace removes the character
                        // before the mention, so it passes through instead. Recording the range
                        // lets RangeManager.isSelected match it later.
                        rangeManager.setSelectedRange(range);
                        // The selection runs from the range's end back to its start, so the whole
                        // mention is highlighted. Returning true consumes the key, so nothing is
                        // deleted on this press.
                        setSelection(range.getTo(), range.getFrom());
                        return true;
                    } else {
                        /* selecting状态：直接删除 */
                        editText.setSelected(false);
                        // Second press, or a cursor at the range's start: the flag is cleared and
                        // the normal deletion removes the highlighted text.
                        return super.sendKeyEvent(event);
                    }
                default:
                    return super.sendKeyEvent(event);
            }
        }

        // Key-up and other actions are never intercepted.
        return super.sendKeyEvent(event);
    }

    /**
     * 向前删除一个字符时，转为 DEL 按键的按下与抬起事件交给 {@link #sendKeyEvent(KeyEvent)} 处理。
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            // Because && short-circuits, the key-up is sent only if the key-down returned true. On
            // a first press into a mention, the down selects the range and the up passes to the
            // wrapped connection.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        // Any other lengths, such as forward deletes or multi-character deletes, skip the mention
        // check.
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

}

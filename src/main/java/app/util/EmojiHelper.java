package app.util;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.valnotix.pet.widget.im.adapter.EmotionGridAdapter;

/**
 * Connects the emoji grids to the chat input. attachTo (or bind) names the EditText; the grids use
 * getOnItemClickListener(), which types the tapped emoji token, such as "[微笑]", at the cursor and
 * shows it as its icon, or deletes one character for the delete cell (the last cell of a grid).
 */
public class EmojiHelper {

    private static EmojiHelper instance;

    private final Context context;
    private EditText editText;

    private EmojiHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EmojiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EmojiHelper.class) {
                if (instance == null) {
                    instance = new EmojiHelper(context);
                }
            }
        }
        return instance;
    }

    public static EmojiHelper with(Context context) {
        return getInstance(context);
    }

    public void attachTo(EditText editText) {
        this.editText = editText;
    }

    public void bind(EditText editText) {
        attachTo(editText);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editText == null || !(parent.getAdapter() instanceof EmotionGridAdapter)) {
                    return;
                }
                EmotionGridAdapter adapter = (EmotionGridAdapter) parent.getAdapter();
                if (position == adapter.getCount() - 1) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                    return;
                }
                String token = adapter.getEmotionName(position);
                int cursor = Math.max(editText.getSelectionStart(), 0);
                Editable text = editText.getText();
                StringBuilder sb = new StringBuilder(text.toString());
                sb.insert(cursor, token);
                editText.setText(UiUtils.addEmojiSpans(context, editText, sb.toString()));
                editText.setSelection(cursor + token.length());
            }
        };
    }
}

/*
 * Fills an emoji grid with one square ImageView per emotion name, plus a final delete cell. Names
 * are mapped to drawables through EmojiIconMap.highlightedIcons.
 */
package com.valnotix.pet.widget.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnotix.pet.R;

import app.util.EmojiIconMap;

import java.util.List;

public class EmotionGridAdapter extends BaseAdapter {

    private int itemSize;
    private Context context;
    private List<String> emotionNames;

    public EmotionGridAdapter(Context context, List<String> data, int itemSize) {
        this.context = context;
        this.emotionNames = data;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One extra position for the delete button at the end.
        return emotionNames.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getEmotionName(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ImageView imageView = new ImageView(context);
        // Padding is an eighth of the cell on each side: a 96-pixel cell gets 12 pixels.
        imageView.setPadding(itemSize/8, itemSize/8, itemSize/8, itemSize/8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // The last position always shows the delete drawable instead of an emotion.
        if (i == getCount() - 1) {
            imageView.setImageResource(R.drawable.compose_emotion_delete);
            return imageView;
        }
        String emotionName = emotionNames.get(i);
        // Each name must have an entry in the map, since the value looked up is unboxed to int.
        int emotionResId = EmojiIconMap.highlightedIcons.get(emotionName);
        imageView.setImageResource(emotionResId);
        return imageView;
    }

    public String getEmotionName(int position) {
        return emotionNames.get(position);
    }
}

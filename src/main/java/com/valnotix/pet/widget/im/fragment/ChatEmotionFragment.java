/*
 * Builds every page once, in bindView. The emoji names are cut into chunks of EMOTIONS_PER_PAGE.
 * Each chunk becomes a GridView with its own adapter and the shared EmojiHelper click listener,
 * and a PagerAdapter serves these prebuilt views. The IndicatorView is sized to the page count and
 * then follows onPageSelected.
 */
package com.valnotix.pet.widget.im.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;

import app.di.ActivityModule;
import app.util.EmojiHelper;
import app.util.EmojiIconMap;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.widget.im.adapter.EmotionGridAdapter;
import com.valnotix.pet.widget.im.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天底部表情: pages of emoji grids, 7 columns by 3 rows, the last cell of each page deletes. A tap
 * types into the EditText bound to EmojiHelper; the dots below follow the page shown.
 */
public class ChatEmotionFragment extends BaseFragment {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /**
     * One cell of each page is taken by the delete key.
     */
    private static final int EMOTIONS_PER_PAGE = COLUMNS * ROWS - 1;

    @BindView(R.id.fragment_chat_vp)
    ViewPager fragmentChatVp;
    @BindView(R.id.fragment_chat_group)
    IndicatorView fragmentChatGroup;

    private List<GridView> pages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_emotion;
    }

    @Override
    public void setPresenter(ActivityModule component) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Each cell is a seventh of the screen width, so seven columns span it. For example, 1080
        // px gives 154 px after integer division.
        int itemSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // Page order follows the iteration order of the map's key set.
        List<String> names = new ArrayList<>(EmojiIconMap.highlightedIcons.keySet());
        // Cleared so that a repeated bindView does not append a second set of pages.
        pages.clear();
        // With 20 per page and 45 names, pages start at 0, 20 and 40, and the last holds 5. An
        // empty map gives no pages and no dots.
        for (int start = 0; start < names.size(); start += EMOTIONS_PER_PAGE) {
            List<String> pageNames = names.subList(start, Math.min(start + EMOTIONS_PER_PAGE, names.size()));
            GridView gridView = new GridView(getActivity());
            gridView.setNumColumns(COLUMNS);
            gridView.setGravity(Gravity.CENTER);
            // The subList is copied because it is only a view into names.
            gridView.setAdapter(new EmotionGridAdapter(getActivity(), new ArrayList<>(pageNames), itemSize));
            gridView.setOnItemClickListener(EmojiHelper.getInstance(getActivity()).getOnItemClickListener());
            pages.add(gridView);
        }
        fragmentChatVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same GridView instance is added and returned as the page key. The identity
                // check in isViewFromObject then matches it, and pages keeps it for reuse after
                // destroyItem.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // initIndicator also resets the marked dot to 0, which matches the pager's first page.
        fragmentChatGroup.initIndicator(pages.size());
        fragmentChatVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentChatGroup.setCurrent(position);
            }
        });
    }

    @Override
    public void initLazyView() {
    }

    @Override
    public void showLoading() {
    }
}

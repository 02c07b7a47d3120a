/*
 * Tracks the TabView children of a linear layout as tabs and keeps a selection of at most
 * maxSelect of them. Every addView overload passes the child to registerTab, which records each
 * TabView once and makes this group its owner. toggleTab is the single path that changes the
 * selection. It keeps selectedTabs in order from oldest to newest, drops the oldest when the limit
 * is passed, and reports each change to the listener. removeView, removeAllViews and
 * setSelecteCount keep selectedTabs and lastSelectedIndex consistent with tabs.
 */
package android.simple.toolbox.simple_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.simple.toolbox.R;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearTabGroup extends LinearLayout implements TabGroup
{

    private List<TabView> tabs;

    private TabGroup.OnTabSelectedListener tabSelectedListener;

    /**
     * The upper bound on selected tabs. Only the attribute-reading constructor clamps it to at
     * least 1.
     */
    private int maxSelect = 1;
    /**
     * Ordered from oldest to newest selection, so index 0 is the first tab evicted.
     */
    private List<TabView> selectedTabs;

    /**
     * Index in tabs of the newest selected tab, or -1 when nothing is selected.
     */
    private int lastSelectedIndex = -1;


    public LinearTabGroup(Context context)
    {
        super(context);
        initLists();
    }


    public LinearTabGroup(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearTabGroup);
        maxSelect = typedArray.getInt(R.styleable.LinearTabGroup_maxSelect, 1);

        if (maxSelect < 1)
        {
            maxSelect = 1;
        }
        typedArray.recycle();

        initLists();
    }

    public LinearTabGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLists();
    }

    @Override
    public void removeAllViews()
    {
        super.removeAllViews();

        tabs.clear();
        selectedTabs.clear();
        lastSelectedIndex = -1;
    }

    @Override
    public void removeView(View view)
    {
        super.removeView(view);

        if (view instanceof TabView)
        {
            tabs.remove(view);
            selectedTabs.remove(view);
            // The removed tab may have been the newest selection, so the index is recomputed from
            // whichever selected tab is now last.
            lastSelectedIndex = selectedTabs.isEmpty() ? -1 : indexOfTab(selectedTabs.get(selectedTabs.size() - 1));
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        if (getChildCount() == 0)
        {
            lastSelectedIndex = -1;
        }

    }

    private void initLists()
    {
        tabs = new ArrayList<>();
        // One slot above maxSelect, because toggleTab appends a tab before it evicts the oldest.
        selectedTabs = new ArrayList<>(maxSelect + 1);
    }


    @Override
    public void addView(View child)
    {
        super.addView(child);
        registerTab(child);
    }

    @Override
    public void addView(View child, int index)
    {
        super.addView(child, index);
        registerTab(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        super.addView(child, index, params);
        registerTab(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params)
    {
        super.addView(child, params);
        registerTab(child);
    }

    @Override
    public void addView(View child, int width, int height)
    {
        super.addView(child, width, height);
        registerTab(child);
    }

    private void registerTab(View view)
    {
        // Views that are not TabView stay plain children. A tab that is already listed is not
        // added a second time.
        if (view instanceof TabView)
        {
            TabView tab = (TabView) view;
            if (!tabs.contains(tab))
            {
                tab.setTabGroup(this);
                tabs.add(tab);
            }
        }
    }


    @Override
    public int getTabCount()
    {
        return tabs.size();
    }

    @Override
    public TabView[] getTabs()
    {
        return tabs.toArray(new TabView[tabs.size()]);
    }

    @Override
    public int getId()
    {
        return super.getId();
    }

    @Override
    public void addTabsFrom(TabGroup tabGroup)
    {
        // Tabs from the other group are deselected and added to tabs here, but they are not added
        // as child views of this layout.
        TabView[] tbs = tabGroup.getTabs();
        for (TabView tab : tbs)
        {
            tab.deselect();
            tab.setTabGroup(this);
            registerTab((View) tab);
        }
    }

    @Override
    public int getLastSelectedIndex()
    {
        return lastSelectedIndex;
    }

    @Override
    public TabView[] getSelected()
    {
        return getSelectedTabArray();
    }

    @Override
    public void selectTab(int at)
    {
        TabView tab = tabs.get(at);
        tab.select();
    }

    @Override
    public void setOnTabSelectedListener(TabGroup.OnTabSelectedListener listener)
    {
        tabSelectedListener = listener;
    }

    @Override
    public void unbindTabs(TabGroup tabGroup)
    {

    }

    @Override
    public void refreshTabs()
    {
        for (TabView tab : tabs)
        {
            if (selectedTabs.contains(tab))
            {
                tab.select();
            }
            tab.setTabGroup(this);
        }
    }

    @Override
    public void setSelecteCount(int count)
    {
        // deselect the oldest selected tabs beyond the new count
        this.maxSelect = count;
        if (selectedTabs.size() > count)
        {
            int dec = selectedTabs.size();
            List<TabView> needRemoved = new ArrayList<>();
            // The loop keeps the newest count tabs. With three selected and count 1, dec is 3, so
            // i runs over 0 and 1, and only the last tab stays selected.
            for (int i = 0; i + count < dec; i++)
            {
                selectedTabs.get(i).deselect();
                needRemoved.add(selectedTabs.get(i));
            }

            if (needRemoved.size() > 0)
            {
                selectedTabs.removeAll(needRemoved);
            }
        }
    }

    @Override
    public int indexOfTab(TabView tab)
    {
        return tabs.indexOf(tab);
    }

    @Override
    public void toggleTab(TabView tab)
    {
        // deselect tab
        if (selectedTabs.contains(tab))
        {
            // With maxSelect at 1, toggling the selected tab leaves it selected, so a
            // single-select group never ends up empty this way.
            if (maxSelect > 1)
            {
                tab.deselect();
                // The array passed to the listener, if one is set, still holds this tab, because
                // it is removed afterwards.
                if (tabSelectedListener != null)
                {
                    tabSelectedListener.onTabUnselected(tab, indexOfTab(tab), getSelectedTabArray(), this);
                }

                selectedTabs.remove(tab);
                lastSelectedIndex = selectedTabs.isEmpty() ? -1 : indexOfTab(selectedTabs.get(selectedTabs.size() - 1));
            }
        }
        else
        {
            // For example, with maxSelect 2, A and B selected, and C toggled, the list becomes A,
            // B, C. A is then deselected and removed, leaving B, C, and lastSelectedIndex points
            // at C.
            lastSelectedIndex = indexOfTab(tab);
            selectedTabs.add(tab);
            if (selectedTabs.size() > maxSelect)
            {
                selectedTabs.get(0).deselect();
                selectedTabs.remove(0);
            }
            // The listener, if one is set, sees the selection after eviction.
            if (tabSelectedListener != null)
            {
                tabSelectedListener.onTabSelected(tab, lastSelectedIndex, getSelectedTabArray(), this);
            }
        }
    }

    private TabView[] getSelectedTabArray()
    {
        return selectedTabs.toArray(new TabView[selectedTabs.size()]);
    }
}

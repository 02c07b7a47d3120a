package android.simple.toolbox.simple_tab;

/**
 * <pre>
 *  completes the in-tree copy of the simple toolbox tabs: a group of {@link TabView}s of which
 *  at most a set count are selected at once.
 * </pre>
 */

public interface TabGroup
{

    int getTabCount();

    TabView[] getTabs();

    int getId();

    /**
     * take over the tabs of another group.
     */
    void addTabsFrom(TabGroup tabGroup);

    int getLastSelectedIndex();

    TabView[] getSelected();

    void selectTab(int at);

    void setOnTabSelectedListener(OnTabSelectedListener listener);

    void unbindTabs(TabGroup tabGroup);

    void refreshTabs();

    /**
     * the most tabs that can be selected at once.
     */
    void setSelecteCount(int count);

    int indexOfTab(TabView tab);

    /**
     * select the tab when not selected, else deselect it.
     */
    void toggleTab(TabView tab);

    interface OnTabSelectedListener
    {

        void onTabSelected(TabView tab, int index, TabView[] selected, TabGroup tabGroup);

        void onTabUnselected(TabView tab, int index, TabView[] selected, TabGroup tabGroup);
    }
}

package android.simple.toolbox.simple_tab;

/**
 * <pre>
 *  completes the in-tree copy of the simple toolbox tabs: a view that can be a tab of a
 *  {@link TabGroup}. only views implementing it become tabs of a
 *  {@link android.simple.toolbox.simple_tab.LinearTabGroup}.
 * </pre>
 */

public interface TabView
{

    /**
     * show this tab as selected.
     */
    void select();

    /**
     * show this tab as not selected.
     */
    void deselect();

    /**
     * the group this tab reports its clicks to, normally through {@link TabGroup#toggleTab(TabView)}.
     */
    void setTabGroup(TabGroup tabGroup);
}

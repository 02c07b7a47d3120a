package android.simple.toolbox.simple_pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  completes the in-tree copy of the simple toolbox pager: the common base of
 *  {@link android.simple.toolbox.simple_pager.SimplePagerAdapter} and
 *  {@link android.simple.toolbox.simple_pager.RecyclePagerAdapter}.
 *  it keeps one page class per position, creates the page items through createItem
 *  and follows the pager's selected position.
 * </pre>
 */

public abstract class PagerBaseAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener
{

    protected ViewPager viewPager;

    protected Context context;

    /**
     * the page class of each position.
     */
    protected List<Class> pageClasses = new ArrayList<Class>();

    /**
     * the page items alive in the pager, by position.
     */
    protected SparseArray<PagerItem> pageViews = new SparseArray<PagerItem>();

    /**
     * the selected position, -1 before the first selection.
     */
    protected int currentPosition = -1;

    public PagerBaseAdapter(ViewPager viewPager)
    {
        this.viewPager = viewPager;
        this.context = viewPager.getContext();
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * create the page item of a position.
     *
     * @param position the pager position
     *
     * @return the page item, or null when it can not be created.
     */
    abstract PagerItem createItem(int position);

    @Override
    public int getCount()
    {
        return pageClasses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return object != null && view == ((PagerItem) object).getRootView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        PagerItem item = createItem(position);
        if (item == null)
        {
            return null;
        }
        container.addView(item.getRootView());
        pageViews.put(position, item);
        item.onStart();
        if (position == viewPager.getCurrentItem())
        {
            currentPosition = position;
            activate(item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        PagerItem item = (PagerItem) object;
        if (item == null)
        {
            return;
        }
        if (item.active)
        {
            item.active = false;
            item.onPause();
        }
        item.onStop();
        container.removeView(item.getRootView());
        if (pageViews.get(position) == item)
        {
            pageViews.remove(position);
        }
        item.onDetach();
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    private void activate(PagerItem item)
    {
        if (!item.active)
        {
            item.active = true;
            item.onResume();
            item.onAttach();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        PagerItem last = pageViews.get(currentPosition);
        if (last != null && last.active)
        {
            last.active = false;
            last.onPause();
        }
        currentPosition = position;
        PagerItem item = pageViews.get(position);
        if (item != null)
        {
            activate(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}

package android.simple.toolbox.simple_pager;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class SimplePagerAdapter extends PagerBaseAdapter implements ViewPager.OnPageChangeListener
{


    public SimplePagerAdapter(ViewPager viewPager)
    {
        super(viewPager);
    }

    /**
     * add page item for this pager. this adapter could not remove any pages.
     *
     * @param pageClass page class for adding.
     * @param <T>       must be a subClass of {@link PagerItem}
     *
     * @return the adapter it self.
     */
    public <T extends PagerItem> SimplePagerAdapter addPage(Class<T> pageClass)
    {
        // Each call adds one page and notifies at once. Pages cannot be removed.
        this.pageClasses.add(pageClass);
        notifyDataSetChanged();

        return this;
    }

    /**
     * add pages for this adapter to slide each other when fling touch.
     *
     * @param pageClasses page classes for adding, ignored when null or empty.
     *
     * @return the adapter it self
     */
    public SimplePagerAdapter addPages(Class... pageClasses)
    {
        // A null or empty argument is ignored. A batch gets one notify.
        if (pageClasses != null && pageClasses.length > 0)
        {
            for (Class pageClass : pageClasses)
            {
                this.pageClasses.add(pageClass);
            }
            notifyDataSetChanged();
        }

        return this;
    }

    @Override
    PagerItem createItem(int position)
    {
        PagerItem result = null;
        try
        {
            // Page classes need a public constructor taking only a Context. If creation fails, the
            // result is null.
            result = (PagerItem) pageClasses.get(position).getConstructor(Context.class).newInstance(context);
            // Data index equals position. Pages get initView here, not bindData.
            result.setDataIndex(position);
            result.initView(result.rootView);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            result = null;
        }

        return result;
    }


}

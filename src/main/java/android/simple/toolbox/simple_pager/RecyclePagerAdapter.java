package android.simple.toolbox.simple_pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 *  datasource:
 *  0   -->  2
 *  1   -->  0
 *  2   -->  1
 *  3   -->  2
 *  position of pageclass:
 *  0                          -->  currentPosition = 0 , dataIndex = 2
 *  1                          -->  currentPosition = 1 , dataIndex = 0
 *  2                          -->  currentPosition = 2 , dataIndex = 1
 *  3                          -->  currentPosition = 3 , dataIndex = 2
 *  4 the recyle page          -->  currentPosition = 4 , dataIndex = 0
 *
 *  page scroll flow:
 *  from position 0, data index 2 slide to left, show position 1, data index 0(recyclable)
 *  from position 1, data index 0 slide to right, show position 0, data index 2(can do nothing)
 *
 *  from position 2, data index 1 slide to left, show position 3, data index 2(recyclable)
 *  from position 3, data index 2 slide to right, show position 2, data index 1(can do nothing)
 *
 *  from position 3, data index 2 slide to left, show last position 4, data index 0(recyclable)
 *  from position 4, data index 0 slide to right, show position 3, data index 2(can do nothing)
 *
 *  data recycle's strategy:
 *  1. the first position must have a pageclass and the pageclass's dataindex should be set to the last data index.
 *  2. when append recycle page, this page's pageclass must be equals to the first pageclass.
 *
 *  and the recycle page's bind could auto do correctly.
 * </pre>
 */

public class RecyclePagerAdapter extends PagerBaseAdapter
{

    /**
     * Source data for the pages. With looping on, it is shorter than pageClasses by two.
     */
    private List<Object> items;

    protected RecyclePagerAdapter.OnItemClickListener itemClickListener;
    private boolean loopEnabled = false;
    private volatile boolean autoPlaying = false;

    private volatile Thread autoPlayThread;

    private boolean pendingRefresh = false;

    private long intervalMillis;

    private Timer timer;

    /**
     * The item list starts empty. Pages exist only after setItems supplies data.
     */
    public RecyclePagerAdapter(ViewPager viewPager)
    {
        super(viewPager);

        items = new ArrayList<Object>();
    }

    /**
     * Add a possible recyclable page for this pager.
     *
     * @param items     the page data list can be not empty.
     * @param pageClass when page item was bound data, this class will instance a new page item got data binded.
     *
     * @return the adapter it self.
     */
    public <T, E extends PagerItem> RecyclePagerAdapter setItems(List<T> items, Class<E> pageClass)
    {
        // A null or empty list is ignored, and the adapter keeps whatever it showed before.
        if (items != null && items.size() > 0)
        {
            this.items.clear();
            pageClasses.clear();
            pageViews.clear();

            this.items.addAll(items);
            // One page class per data item. appendLoopPages then adds the two loop pages, if
            // looping is on.
            for (int i = 0; i < items.size(); i++)
            {
                this.pageClasses.add(pageClass);
            }
            appendLoopPages();
            notifyDataSetChanged();
        }

        return this;
    }

    /**
     * enable the loop strategy to reuse the pageclass.
     *
     * @return the adapter it self.
     */
    public RecyclePagerAdapter enableLoop()
    {
        // The guard keeps repeated calls from appending more loop pages. enableLoop may come
        // before or after setItems, since either one appends.
        if (!loopEnabled)
        {
            loopEnabled = true;
            appendLoopPages();
        }

        return this;
    }

    /**
     * start page auto move to the next item lines
     *
     * @param intervalMillis the interval millis between two page moves
     *
     * @return the adapter it self
     */
    public RecyclePagerAdapter startAutoPlay(long intervalMillis)
    {
        // Does nothing with an interval under 100 ms, with fewer than two items, or while already
        // playing.
        if (!autoPlaying && intervalMillis >= 100 && items.size() >= 2)
        {
            autoPlaying = true;

            this.intervalMillis = intervalMillis;
            Thread worker = new Thread(new Runnable()
            {

                @Override
                public void run()
                {
                    // The flag and the current worker are checked before each sleep and again
                    // after it, so a stop during the sleep posts no further move.
                    while (autoPlaying && autoPlayThread == Thread.currentThread())
                    {
                        try
                        {
                            Thread.sleep(intervalMillis);
                        }
                        catch (InterruptedException e)
                        {
                            // An interrupt does not end the loop by itself. The move is still
                            // posted while playing continues.
                            e.printStackTrace();
                        }
                        if (!autoPlaying || autoPlayThread != Thread.currentThread())
                        {
                            break;
                        }
                        // Moves are posted to the pager, so setCurrentItem runs on the UI thread.
                        viewPager.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // A negative currentPosition moves the pager to position 1.
                                int nextPosition = currentPosition >= 0 ? currentPosition + 1 : 1;
                                viewPager.setCurrentItem(nextPosition, true);
                            }
                        });
                    }
                }
            });
            autoPlayThread = worker;
            worker.start();
        }

        return this;
    }

    /**
     * stop page auto move to the next item lines.
     */
    public void stopAutoPlay()
    {
        autoPlaying = false;
        autoPlayThread = null;
        intervalMillis = 0;
    }

    private void startTimer()
    {
        // At most one timer exists. It is scheduled only when the interval is at least 100 ms.
        if (timer == null)
        {
            timer = new Timer();
            if (intervalMillis >= 100)
            {
                timer.schedule(new AutoScrollTask(), intervalMillis, intervalMillis);
            }
        }
    }

    private void stopTimer()
    {
        if (timer != null)
        {
            // The reference is cleared so that startTimer can build a new timer later.
            timer.cancel();
            timer = null;
        }
    }

    private void appendLoopPages()
    {
        // Looping needs more than one item. Two copies of the first page class are added, so the
        // page count becomes items + 2. For example, 3 items give 5 pages.
        if (loopEnabled && items.size() > 1)
        {
            // add recycle page
            pageClasses.add(pageClasses.get(0));
            pageClasses.add(pageClasses.get(0));
            notifyDataSetChanged();
        }
    }

    /**
     * event that can parse all the clicked datas.
     *
     * @param itemClickListener the listener for this adapter.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }


    @Override
    PagerItem createItem(int position)
    {
        PagerItem result = null;
        try
        {
            // The page class must have a public constructor taking only a Context. If the lookup
            // or the binding throws, this method returns null.
            result = (PagerItem) pageClasses.get(position).getConstructor(Context.class).newInstance(context);
            if (itemClickListener != null)
            {
                result.setOnItemClickListener(itemClickListener);
            }
            result.position = position;
            // Without looping, page position and data index are the same.
            result.dataIndex = position;

            // slide to left, and pageclass add dataindex 0
            // slide to right, and pageclass last add dataindex dataCount - 1
            if (loopEnabled)
            {
                // the last position
                if (position == pageClasses.size() - 1)
                {
                    result.dataIndex = 0;
                }
                else
                {
                    if (position == 0)
                    {
                        // Position 0 is a copy of the last item. With 3 items, positions 0 to 4
                        // show data 2, 0, 1, 2, 0.
                        result.dataIndex = items.size() - 1;
                    }
                    else
                    {
                        result.dataIndex = position - 1;
                    }
                }
            }

            // The page's views are set up first, then its data is bound, as PagerItem's lifecycle says.
            result.initView(result.rootView);
            result.bindData(result.rootView, items.get(result.dataIndex));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            result = null;
        }

        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (state == ViewPager.SCROLL_STATE_IDLE)
        {
            // Only when scrolling stops on a loop copy does the pager jump, without animation, to
            // the real page that shows the same data.
            if (loopEnabled)
            {
                if (currentPosition == 0)
                {
                    // Position 0 shows the last item, so it jumps to size - 2. With 5 pages that
                    // is 3.
                    viewPager.setCurrentItem(pageClasses.size() - 2, false);
                }
                else if (currentPosition == pageClasses.size() - 1)
                {
                    // The last position shows item 0, so it jumps to position 1.
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    class AutoScrollTask extends TimerTask
    {

        @Override
        public void run()
        {
            int nextPosition = currentPosition >= 0 ? currentPosition + 1 : 1;
            viewPager.setCurrentItem(nextPosition, true);
        }
    }


    public interface OnItemClickListener
    {

        /**
         * The position is the pager position. dataIndex is the index into the item list.
         */
        void onItemClick(View itemView, int position, int dataIndex);
    }
}

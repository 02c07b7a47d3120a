package android.simple.toolbox.simple_pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * <pre>
 *  an item of a pager. this could be initialized and bind data automatically
 *  via {@link android.simple.toolbox.simple_pager.RecyclePagerAdapter} or
 *  {@link android.simple.toolbox.simple_pager.SimplePagerAdapter}.
 *
 *  lifecyle:
 *  init view --> bind data --> onresume --> change focus ---> onpause --> ondestroy
 * </pre>
 */

public abstract class PagerItem
{

    /**
     * Inflated in the constructor, so it exists before initView or bindData runs.
     */
    protected View rootView;

    protected Context context;
    public int layoutId;

    protected RecyclePagerAdapter.OnItemClickListener itemClickListener;

    /**
     * when data wrapfied , this value will be the current position of the pager.
     */
    public int position;

    /**
     * this value is the data wrapfied index this page occupy.
     */
    public int dataIndex;

    /**
     * this page was active and showed in the UI alredy. normaly when do the binding data action of this class,
     * the field will set false.
     * after the onResume and before onPause method getting executed, this value will be true.
     */
    public boolean active = false;

    /**
     * create a pager item via the context and layout res.
     *
     * @param context  the context
     * @param layoutId the page item's layout id
     */
    public PagerItem(Context context, int layoutId)
    {
        if (context == null)
        {
            // Fails fast, because inflation below needs a context.
            throw new RuntimeException("the param \"context\" can not be null!");
        }
        this.context = context;
        this.layoutId = layoutId;
        // Inflated without a parent, so the layout root's layout params are not applied.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * set an event handle for this page if needed.
     *
     * @param itemClickListener handler for this page
     */
    public void setOnItemClickListener(RecyclePagerAdapter.OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    protected View findView(int id)
    {
        // Searches only inside this page's root view.
        return rootView.findViewById(id);
    }

    public abstract void initView(View rootView);
    public abstract void bindData(View rootView, Object data);
    public abstract void onStop();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onDetach();

    public View getRootView()
    {
        return rootView;
    }

    /**
     * The simple adapter uses this to set the data index to the page position.
     */
    public void setDataIndex(int dataIndex)
    {
        this.dataIndex = dataIndex;
    }

    public void onStart()
    {

    }

    /**
     * this action will be called when this pager "active" action end.
     * this will not be called before the pager init.
     */
    public void onAttach()
    {

    }

    /**
     * this method will be called when the pager recycle itself.
     */
    public void onHide()
    {

    }

    /**
     * this method will be called when the pager lock itself again.
     */
    public void onShow()
    {

    }
}

package com.valnotix.pet.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.merchant.MerchantTest;

/** The 我的 tab's helpers (shared with the merchant screens), and a few more for its own screens. */
public abstract class MineTest extends MerchantTest {

    /** Taps a view and opens the screen it starts. */
    protected Activity screen(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        Intent next = nextStarted(from);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The bottom sheet or popup (a TDialog) shown last. */
    protected static View dialog(FragmentActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
    }

    /** The rows of a list, without its header and footer. */
    protected static int count(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }
}

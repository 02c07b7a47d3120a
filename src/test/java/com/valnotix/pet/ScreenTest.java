package com.valnotix.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.community.attention.AttentionFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Tests that open screens one after another: after the test they are closed in the order they were opened. */
public abstract class ScreenTest extends AppTest {
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens a screen with the intent and lets its first requests answer. */
    protected <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle(1000);
        return controller.get();
    }

    /** MainActivity on the community tab; returns the feed of the tab with the flag (attention, square, nearby). */
    protected AttentionFragment feed(String flag) throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(java.util.Arrays.asList("attention", "square", "nearby").indexOf(flag));
        idle(1000);
        for (Fragment tab : main.getSupportFragmentManager().findFragmentByTag("com").getChildFragmentManager().getFragments()) {
            if (flag.equals(tab.getArguments().getString("flag"))) {
                return (AttentionFragment) tab;
            }
        }
        throw new AssertionError(flag);
    }

    /** The list's row at a position, brought in sight and laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The picture that the row's follow control shows. */
    protected static int followIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_attention)).getDrawable()).getCreatedFromResId();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

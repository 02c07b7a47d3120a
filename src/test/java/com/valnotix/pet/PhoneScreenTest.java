/*
 * Walks a 360 x 740 dp phone by real touch events, from the launcher through the guide and login
 * to each main tab, and checks every screen it reaches. check walks the view tree from the decor
 * view. Each visible clickable control with an id must have a size and fit the window unless a
 * scrolling container holds it. It must also be what a touch at its centre reaches, found by
 * touched, which searches children topmost first. touch sends a down and up pair to the root and
 * drains the main looper; next opens each started screen and checks it.
 */
package com.valnotix.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.util.Md5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On a phone of 360 x 740 dp, the walk from the launcher through the guide and login to the tabs, by touch. */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenTest extends ScreenTest {

    /** Every control that the screen shows has room, lies on the screen (or in a list or pager) and takes a touch at its centre. */
    private static void controlsUsable(Activity activity) {
        View root = activity.getWindow().getDecorView();
        check(root, root, false, activity.getClass().getSimpleName());
    }

    private static void check(View root, View view, boolean scrolled, String screen) {
        // A view that is not VISIBLE is skipped along with its whole subtree, because the return
        // comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable views with an id are checked, since the id names the control in failure
        // messages through getResourceEntryName.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            String name = screen + " " + view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The bounds check is waived under a scrolling container, where a control may sit
            // outside the window. For example, a view at y 1400 with height 100 in a 1480 px
            // window passes only when scrolled.
            assertTrue(name + " is off the screen", scrolled || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
            Rect shown = new Rect();
            // When part of the view shows, the view hit at the centre of that part must be this
            // view, a descendant of it or an ancestor of it; anything else means another view
            // covers it.
            if (view.getGlobalVisibleRect(shown)) {
                View touched = touched(root, shown.centerX(), shown.centerY());
                assertTrue(name + " is covered by " + touched, touched == view || within(touched, view) || within(view, touched));
            }
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor scrolls, every descendant counts as scrolled.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView
                    || view instanceof ViewPager || view instanceof android.support.v7.widget.RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), scrolls, screen);
            }
        }
    }

    /** The topmost clickable view under the point, as a touch finds it. */
    private static View touched(View view, int x, int y) {
        Rect shown = new Rect();
        // Returning null lets the caller try the next sibling when this view is hidden, off screen
        // or does not contain the point.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // With no clickable child under the point, the view takes the touch only if it is
        // clickable itself; otherwise the search falls back to its parent in the caller.
        return view.isClickable() ? view : null;
    }

    /**
     * Returns true only when group is a strict ancestor of view. The walk stops at the first
     * parent that is not a View.
     */
    private static boolean within(View view, View group) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up at the view's centre, sent to its window. */
    private static void touch(View view) {
        // The centre of the visible rectangle is used, so a partly hidden view is touched where it
        // shows.
        Rect shown = new Rect();
        assertTrue(view + " is not on the screen", view.getGlobalVisibleRect(shown));
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0);
        // Both events hit the same point with the up 50 ms after the down. Dispatching them to the
        // root lets the normal hit testing choose the target, as a finger would.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Idling runs the click that the up event posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each step of the walk asserts the type of the screen started next, opens it and checks its
     * controls at phone size.
     */
    private <A extends Activity> A next(Class<A> type, Activity from) throws InterruptedException {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A screen = open(type, intent);
        controlsUsable(screen);
        return screen;
    }

    @Test
    public void fromTheLauncherToEachTabByTouch() throws Exception {
        // The user is added under the store's lock, and the password is stored as its MD5 hex.
        synchronized (server.store) {
            server.store.addUser("13800000009", null, Md5Utils.md5Hex("secret1"), "小白");
        }
        launcherReady();
        StartPageActivity start = open(StartPageActivity.class, null);
        SplashActivity guide = next(SplashActivity.class, start);
        ViewPager pages = guide.findViewById(R.id.viewpager);
        // The pager jumps to the last page without animation, and after idling its last child is
        // touched to leave the guide.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        idle(500);
        controlsUsable(guide);
        touch(pages.getChildAt(pages.getChildCount() - 1));

        LoginActivity login = next(LoginActivity.class, guide);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000009");
        ((TextView) login.findViewById(R.id.et_password)).setText("secret1");
        touch(login.findViewById(R.id.btn_login));

        MainActivity main = next(MainActivity.class, login);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(0);
        // Tab 2, the centre tab, is left out because it starts another screen.
        for (int tab : new int[] {1, 3, 4, 0}) {
            touch(tabs.getChildAt(tab));
            idle(1000);
            controlsUsable(main);
        }
        // Any started intent still queued means a tab touch started a screen, which fails the
        // test.
        if (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            fail("a tab's touch started another screen");
        }
    }
}

/*
 * Opens MainActivity logged in and checks its layout, its drawer side, its unread badge and its
 * centre tab. The helpers reach into tab layout tl_2, whose first child holds the tab views in
 * order. The test raises the badge through three different paths: a tab switch, an EventBus push,
 * and a pause and resume.
 */
package com.valnotix.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.post.GoPostActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.message.MessageTest;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import de.greenrobot.event.EventBus;
import petserver.Community;
import petserver.Store;

/** 主界面: the five tabs over the whole screen, the drawer, the unread badge and the centre tab. */
public class MainTest extends MessageTest {

    /**
     * Tab views are the children of tl_2's first child, indexed by position; position 2 is the
     * centre tab and position 3 carries the badge.
     */
    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(position);
    }

    /**
     * The badge is the second child of tab 3 and is read as a TextView holding the unread count.
     */
    private static View badge(MainActivity main) {
        return ((ViewGroup) tab(main, 3)).getChildAt(1);
    }

    @Test
    public void tabsFillTheScreenAndTheBadgeCountsWhatIsUnread() throws Exception {
        Store.User me = login("小白");
        Store.User black = user("小黑");
        Community.Post post = post(me, "我的猫", "杭州市");
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        View content = main.findViewById(R.id.fl_container);
        // The container must exceed three quarters of the root height; for example, with a 1480 px
        // root it must be taller than 1110 px.
        assertTrue(content.getHeight() > content.getRootView().getHeight() * 3 / 4);
        assertEquals(Gravity.START, ((DrawerLayout.LayoutParams) main.findViewById(R.id.left_drawer).getLayoutParams()).gravity);
        // Nothing is unread yet, so the badge stays hidden.
        assertEquals(View.GONE, badge(main).getVisibility());

        as(black, "favorPost", "postId", post.postId);
        // After the favour, switching to tab 1 (whose fragment is tagged dev) leaves the badge at
        // 1.
        click(tab(main, 1));
        assertEquals("1", ((TextView) badge(main)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dev").isVisible());

        as(black, "followUser", "followedUserId", me.identifier);
        // A PostInfo with state new_noi posted on the default EventBus acts as a push; after a
        // second of looper time the follow is counted too, giving 2.
        PostInfo<Object> push = new PostInfo<>();
        push.setState("new_noi");
        EventBus.getDefault().post(push);
        idle(1000);
        assertEquals("2", ((TextView) badge(main)).getText().toString());

        as(black, "replyPost", "postId", post.postId, "content", "好可爱");
        // Pausing and resuming the activity is the third path: once the activity is back, the
        // reply brings the count to 3.
        controller.pause().resume();
        idle(1000);
        assertEquals("3", ((TextView) badge(main)).getText().toString());
        click(tab(main, 3));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mes").isVisible());
    }

    @Test
    public void theCentreTabStartsAPost() throws Exception {
        // The centre tab starts GoPostActivity for a result. Its text choice is tapped and its
        // result is handed back to MainActivity with receiveResult, after which MainActivity
        // starts AddPostActivity with flag TEXT.
        login("小白");
        MainActivity main = openMain().get();
        click(tab(main, 2));
        ShadowActivity.IntentForResult go = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GoPostActivity.class.getName(), go.intent.getComponent().getClassName());
        GoPostActivity choice = open(GoPostActivity.class, go.intent);
        click(choice.findViewById(R.id.ll_text));
        shadowOf(main).receiveResult(go.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        Intent add = nextStarted(main);
        assertEquals(AddPostActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("TEXT", add.getStringExtra("flag"));
    }
}

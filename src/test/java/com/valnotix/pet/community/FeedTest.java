/*
 * Drives the community feeds through their screens and checks both what the rows show and what the
 * server stored. Each test seeds users and posts with the inherited helpers, opens a feed with
 * feed(...), then reads rows with row(...), taps with click(...) and reads toasts with toast().
 * Every read or write of the server's collections happens inside synchronized (server.store), as
 * in the base class. list and posts read a feed fragment's RecyclerView and its adapter data, and
 * place seeds stored locations for the same-city test.
 */
package com.valnotix.pet.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.attention.AttentionListActivity;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.community.samecity.SameCityListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import petserver.Community;
import petserver.Store;

/** 关注 / 广场 / 同城: the feeds, and what a feed item offers (like, collect, follow, delete). */
public class FeedTest extends CommunityTest {

    /**
     * Looks the list up in the fragment's own view, so it only works once that view has been
     * created; feed(...) is what provides such a fragment here.
     */
    private static RecyclerView list(AttentionFragment feed) {
        return feed.getView().findViewById(R.id.rl_attention_list);
    }

    /**
     * Counts the posts in the adapter's data, not its items: BaseQuickAdapter keeps header views
     * out of getData, so row 0 (the header) is not counted here.
     */
    private static int posts(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Twelve posts are seeded, 11 by 小黑 and then mine, and the first page holds 10, newest first.
     * Mine is therefore row 1, behind the header at row 0, and the oldest post only arrives with
     * the second page.
     */
    @Test
    public void squareFeedPagesRefreshesAndActsOnItems() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        for (int i = 1; i <= 11; i++) {
            post(black, "小黑的帖子" + i, "杭州市");
        }
        Community.Post mine = post(me, "阿花的帖子", "杭州市");
        AttentionFragment square = feed("square");
        RecyclerView list = list(square);
        // Only the first page of 10 is loaded out of the 12 posts.
        assertEquals(10, posts(list));
        assertEquals("阿花的帖子", text(row(list, 1), R.id.tv_info));
        // Asking for row 11 reaches past the loaded page, which makes the feed load the next page;
        // after the idle all 12 posts are there and 小黑的帖子1, the oldest, sits last at row 12.
        row(list, 11);
        idle(1500);
        assertEquals(12, posts(list));
        assertEquals("小黑的帖子1", text(row(list, 12), R.id.tv_info));

        post(black, "新帖子", "杭州市");
        // A refresh reloads from the first page, so the post added after the feed opened becomes
        // row 1.
        square.onRefresh();
        idle(1500);
        assertEquals("新帖子", text(row(list, 1), R.id.tv_info));

        // 小黑's post: like, collect, follow him
        View item = row(list, 1);
        // Each click idles 800 ms, so the server's reply has updated the counters before they are
        // read.
        click(item.findViewById(R.id.layout_zan));
        click(item.findViewById(R.id.layout_star));
        click(item.findViewById(R.id.img_attention));
        assertEquals("1", text(item, R.id.tv_zannum));
        assertEquals("1", text(item, R.id.tv_starnum));
        assertEquals(square.getString(R.string.focus), toast());
        synchronized (server.store) {
            // 新帖子 was added last, so it is the last element of community.posts and is the post
            // shown at row 1.
            Community.Post liked = community.posts.get(community.posts.size() - 1);
            assertTrue(liked.favors.contains(me.identifier));
            assertTrue(liked.collects.contains(me.identifier));
            assertTrue(community.follows(me.identifier, black.identifier));
        }
        // A second tap on like withdraws it and the count drops back from 1 to 0.
        click(item.findViewById(R.id.layout_zan));
        assertEquals("0", text(item, R.id.tv_zannum));

        // my own post: only I see its delete button, and deleting reloads the feed
        View own = row(list, 2);
        // Mine is at row 2 now, behind 新帖子, and only its delete control is visible.
        assertEquals(View.VISIBLE, own.findViewById(R.id.txt_delete_post).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.txt_delete_post).getVisibility());
        click(own.findViewById(R.id.txt_delete_post));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1500);
        synchronized (server.store) {
            assertFalse(community.posts.contains(mine));
        }
        // After the reload the post below mine moves up to row 2; 小黑的帖子11 is the newest of the
        // eleven.
        assertEquals("小黑的帖子11", text(row(list, 2), R.id.tv_info));
    }

    /**
     * Nobody is followed by me, so the following feed starts empty and only its header shows, with
     * the most-followed users recommended. Following 小黑 from the full user list and then
     * refreshing brings his post into the feed.
     */
    @Test
    public void followingFeedShowsWhomIFollowAndRecommendsTheMostFollowed() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        Store.User white = user("小白");
        post(black, "小黑的帖子", "杭州市");
        post(white, "小白的帖子", "杭州市");
        synchronized (server.store) {
            // 小黑 follows 小白, so 小白 has one follower and is the user the header recommends, shown
            // as 1人关注.
            community.follows.put(black.identifier, new java.util.HashSet<>(java.util.Collections.singleton(white.identifier)));
        }
        AttentionFragment attention = feed("attention");
        RecyclerView list = list(attention);
        assertEquals(0, posts(list));
        View header = row(list, 0);
        RecyclerView recommended = header.findViewById(R.id.rl_attention_recommend);
        assertEquals("小白", text(row(recommended, 0), R.id.tv_title));
        assertEquals("1人关注", text(row(recommended, 0), R.id.tv_subtitle));

        click(header.findViewById(R.id.rl_attention_more));
        RecyclerView users = next(AttentionListActivity.class).findViewById(R.id.recyclerview);
        assertEquals("小黑", text(row(users, 1), R.id.tv_name));
        // 小黑 is followed while its row is reused, then the rows are bound again
        assertEquals(R.drawable.attention_post, followIcon(followWhileReused(users, 1)));
        assertEquals(attention.getString(R.string.focus), toast());
        users.getAdapter().notifyDataSetChanged();
        // Binding again reads the follow state, so row 1 now shows has_attention.
        assertEquals(R.drawable.has_attention, followIcon(row(users, 1)));

        attention.onRefresh();
        idle(1500);
        // Now that 小黑 is followed, the refresh loads his one post into the feed.
        assertEquals(1, posts(list));
        assertEquals("小黑的帖子", text(row(list, 1), R.id.tv_info));
    }

    /**
     * Three users get stored locations, two of them in 杭州市. My fix in 杭州市 is stored on the server,
     * and then the feed shows only the 杭州市 post while the header recommends the two users of that
     * city.
     */
    @Test
    public void sameCityFeedFollowsTheLocationAndListsNearbyUsersNearestFirst() throws Exception {
        Store.User me = login("阿花");
        Store.User near = user("近邻");
        Store.User far = user("远邻");
        Store.User shanghai = user("上海人");
        place(near, "30.28", "120.16", "杭州市");
        place(far, "30.20", "120.30", "杭州市");
        place(shanghai, "31.23", "121.47", "上海市");
        post(near, "西湖边遛狗", "杭州市");
        post(shanghai, "外滩遛猫", "上海市");
        AttentionFragment nearby = feed("nearby");
        RecyclerView list = list(nearby);
        // There is no fix yet, so the nearby feed holds no posts.
        assertEquals(0, posts(list));

        fix(30.27, 120.15, "杭州市");
        synchronized (server.store) {
            assertEquals("杭州市", community.locations.get(me.identifier).city);
        }
        assertEquals(1, posts(list));
        assertEquals("西湖边遛狗", text(row(list, 1), R.id.tv_info));
        View header = row(list, 0);
        // Both 杭州市 users are recommended, and the 上海市 user is not.
        assertEquals(2, ((RecyclerView) header.findViewById(R.id.rl_attention_recommend)).getAdapter().getItemCount());

        click(header.findViewById(R.id.rl_attention_more));
        RecyclerView users = next(SameCityListActivity.class).findViewById(R.id.recyclerview);
        assertEquals("近邻", text(row(users, 0), R.id.tv_name));
        // From the fix at 30.27, 120.15 to 近邻 at 30.28, 120.16 is about 1.11 km north and 0.96 km
        // east, roughly 1.47 km in all, which shows as 1.5km. 远邻 is about 16 km away, so it comes
        // second.
        assertEquals("1.5km", text(row(users, 0), R.id.tv_distance));
        assertEquals("远邻", text(row(users, 1), R.id.tv_name));
        // 远邻 is followed while its row is reused, then the rows are bound again
        assertEquals(R.drawable.attention_post, followIcon(followWhileReused(users, 1)));
        synchronized (server.store) {
            // The server does record the follow, even though the reused row does not show it.
            assertTrue(community.follows(me.identifier, far.identifier));
        }
        users.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.has_attention, followIcon(row(users, 1)));
    }

    /**
     * The scanner's confirm opens a user's page with the identifier taken from the scanned text,
     * and a tap on a post's second picture opens the full-screen browser on that picture.
     */
    @Test
    public void theScannerOpensAUsersPageAndPicturesOpenFullScreen() throws Exception {
        login("阿花");
        Store.User black = user("小黑");
        Community.Post post = post(black, "两张图", "杭州市");
        synchronized (server.store) {
            // Two images are attached to the post, so its row shows two pictures.
            post.images.add(server.putFile("upload/a.png", new byte[10]));
            post.images.add(server.putFile("upload/b.png", new byte[10]));
        }
        AttentionFragment square = feed("square");
        click(square.getParentFragment().getView().findViewById(R.id.img_scanner));
        CaptureActivity scanner = next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.et_code)).setText("https://app.example/pet?ADTAG=mobile|" + black.identifier);
        click(scanner.findViewById(R.id.btn_confirm));
        // The part of the scanned text after '|' is handed on as the accessId extra.
        assertEquals(black.identifier, nextStarted(scanner).getStringExtra("accessId"));

        row(list(square), 1);
        ViewGroup pictures = row(list(square), 1).findViewById(R.id.img);
        // Child 1 of the picture grid's first child is the second picture, so the browser opens on
        // page 2 of 2.
        click(((ViewGroup) pictures.getChildAt(0)).getChildAt(1));
        ImageBrowseActivity browse = next(ImageBrowseActivity.class);
        assertEquals("2/2", text(browse.getWindow().getDecorView(), R.id.page_text));
    }

    /**
     * Stores a user's location straight on the server; latitude and longitude are kept as strings,
     * as Community.Location holds them.
     */
    private void place(Store.User user, String latitude, String longitude, String city) {
        Community.Location location = new Community.Location();
        location.latitude = latitude;
        location.longitude = longitude;
        location.city = city;
        synchronized (server.store) {
            community.locations.put(user.identifier, location);
        }
    }
}

/*
 * Seeds users, posts and follow links on the test server, then walks the personal-page screens.
 * One test goes from my page to my fans and following lists and on to other users' pages,
 * following back and unfollowing. The other opens the my-posts and liked lists plus the collected
 * list, and deletes a post. Each test writes to the store under its lock before the first screen
 * opens. The assertions read both the screens and the server's Community data.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import petserver.Community;

/** 个人主页, fans and following, and 我的发布 / 赞 / 收藏. */
public class HomepageTest extends MineTest {

    /**
     * My homepage lists my posts, my fans and whom I follow; I follow a fan back, and on the fan's
     * page unfollow again; a user I follow who has no posts shows as followed.
     */
    @Test
    public void homepageFansFollowingAndFollowBack() throws Exception {
        String me = login("小明").identifier;
        String fan;
        synchronized (server.store) {
            fan = server.store.addUser(null, null, null, "阿黄").identifier;
            String quiet = server.store.addUser(null, null, null, "小黄").identifier;
            Community community = server.area(Community.class);
            community.addPost(me, "晒猫", null);
            community.addPost(me, "晒狗", null);
            // Only the fan's post gets a title, and the fans row later shows that title as its
            // info line.
            community.addPost(fan, "阿黄的帖子", null).title = "阿黄的标题";
            // follows maps a follower's identifier to the set of identifiers it follows, so this
            // line makes the fan follow me. The next line makes me follow the quiet user.
            // computeIfAbsent creates the set on a user's first follow.
            community.follows.computeIfAbsent(fan, k -> new java.util.HashSet<>()).add(me);
            community.follows.computeIfAbsent(me, k -> new java.util.HashSet<>()).add(quiet);
        }
        MainActivity main = mine();
        click(main.findViewById(R.id.img_main_page));
        PersonalPageActivity page = open(PersonalPageActivity.class, nextStarted(main));
        RecyclerView posts = page.findViewById(R.id.recyclerview);
        // My page lists just my two posts. Row 1 holds the second one added, so this list is in
        // the order the posts were created.
        assertEquals(2, count(posts));
        assertEquals("晒狗", text(row(posts, 1), R.id.tv_info));
        // On my own page the follow button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.txt_personal_follow).getVisibility());
        click(page.findViewById(R.id.txt_personal_fans));
        FansActivity fans = open(FansActivity.class, nextStarted(page));
        View row = row(fans.findViewById(R.id.recyclerview), 0);
        assertEquals("阿黄", text(row, R.id.tv_name));
        assertEquals("阿黄的标题", text(row, R.id.tv_info));
        click(row.findViewById(R.id.img_attention));
        idle(500);
        assertEquals("关注成功", toast());
        RecyclerView fansList = fans.findViewById(R.id.recyclerview);
        // Rebinding makes the row re-read the follow state before its icon is checked.
        fansList.getAdapter().notifyDataSetChanged();
        row = row(fansList, 0);
        assertEquals(R.drawable.has_attention, followIcon(row));
        click(row.findViewById(R.id.layout));
        PersonalPageActivity his = open(PersonalPageActivity.class, nextStarted(fans));
        assertEquals("阿黄", text(his.getWindow().getDecorView(), R.id.txt_personal_nick));
        // The fan's page reads as followed because of the follow-back just made. Tapping the label
        // unfollows, and the label reverts.
        assertEquals("已关注", text(his.getWindow().getDecorView(), R.id.txt_personal_follow));
        click(his.findViewById(R.id.txt_personal_follow));
        idle(500);
        assertEquals("关注", text(his.getWindow().getDecorView(), R.id.txt_personal_follow));

        // Back on my page, still the activity opened earlier. The following list holds only the
        // quiet user, since the fan was unfollowed a moment ago.
        click(page.findViewById(R.id.txt_personal_following));
        FansActivity following = open(FansActivity.class, nextStarted(page));
        assertEquals(1, count(following.findViewById(R.id.recyclerview)));
        row = row(following.findViewById(R.id.recyclerview), 0);
        assertEquals("小黄", text(row, R.id.tv_name));
        click(row.findViewById(R.id.layout));
        PersonalPageActivity quietPage = open(PersonalPageActivity.class, nextStarted(following));
        // A followed user with no posts gives an empty list, yet the follow label still reads as
        // followed.
        assertEquals(0, count(quietPage.findViewById(R.id.recyclerview)));
        assertEquals("已关注", text(quietPage.getWindow().getDecorView(), R.id.txt_personal_follow));
    }

    /** 我的发布 shows my posts and deletes one; 赞 and 收藏 show the posts I liked and collected, others' too. */
    @Test
    public void myPostsLikesAndCollections() throws Exception {
        String me = login("小红").identifier;
        synchronized (server.store) {
            String other = server.store.addUser(null, null, null, "小绿").identifier;
            Community community = server.area(Community.class);
            // favors holds the users who liked a post and collects those who collected it. My
            // first post is collected by me, my second has neither mark, and the other user's post
            // is liked by me.
            community.addPost(me, "我的第一帖", null).collects.add(me);
            community.addPost(me, "我的第二帖", null);
            community.addPost(other, "小绿的帖子", null).favors.add(me);
        }
        MainActivity main = mine();
        // The row helper yields the screen the tapped count opens, and the same activity class
        // serves both my posts and my likes.
        MyPublishActivity publish = (MyPublishActivity) row(main, R.id.tv_publish_num);
        RecyclerView list = publish.findViewById(R.id.recyclerview);
        assertEquals(2, count(list));
        click(row(list, 0).findViewById(R.id.txt_delete_post));
        // Confirming with the negative button deletes row 0. Afterwards row 0 is the first post,
        // so before the delete row 0 was the later post and this list runs newest first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertEquals("我的第一帖", text(row(list, 0), R.id.tv_info));
        assertEquals(1, count(list));
        assertEquals("小绿的帖子", text(row(((MyPublishActivity) row(main, R.id.tv_zan_num)).findViewById(R.id.recyclerview), 0), R.id.tv_info));
        RecyclerView collected = row(main, R.id.tv_collection_num).findViewById(R.id.recyclerview);
        assertEquals("我的第一帖", text(row(collected, 0), R.id.tv_info));
    }
}

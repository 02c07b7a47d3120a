/*
 * Robolectric tests of the 消息 tab. 小白's post gets replies, likes, collections, follows and
 * mentions from other users through server requests. The tests then check the tab's red dots, its
 * unread texts, each list the rows open, and the unread counts the server's Messages area keeps.
 * centre() sets up each test and keeps the user, the post and the main screen in fields for the
 * asserts. Pausing and resuming the main screen makes the centre refresh after a list has been
 * viewed.
 */
package com.valnotix.pet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.message.community.CommuniteDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import petserver.Community;
import petserver.Store;

/** 消息: the rows of the message centre with their red dots, and the notices each row opens. */
public class MessageCentreTest extends MessageTest {
    /**
     * This and the next three fields are set by centre() for the test that called it.
     */
    private Store.User me;
    private Store.User black;
    private Community.Post post;
    private ActivityController<MainActivity> main;

    /** 小白's post, what 小黑 did to it, and 小白 on the message centre. */
    private Fragment centre(String... acts) throws Exception {
        me = login("小白");
        black = user("小黑");
        post = post(me, "我的猫", "杭州市");
        for (String act : acts) {
            // The same fields go with every act, so one loop serves reply, like, collect and
            // follow. Each act mentions 小白 in its content and names 小白 as the followed user.
            as(black, act, "postId", post.postId, "content", "好可爱 @小白", "followedUserId", me.identifier);
        }
        main = openMain();
        // Child 3 of tl_2's first child is the 消息 tab.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) main.get().findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(3));
        // The centre is the first child fragment of the fragment tagged "mes".
        return main.get().getSupportFragmentManager().findFragmentByTag("mes").getChildFragmentManager().getFragments().get(0);
    }

    private static int shown(Fragment centre, int id) {
        return centre.getView().findViewById(id).getVisibility();
    }

    @Test
    public void rowsShowWhatIsUnreadAndAListMarksOnlyItsKindRead() throws Exception {
        Fragment centre = centre("replyPost", "favorPost", "followUser");
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRed));
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRedComment));
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRedA));
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRedFollow));
        // No private message was sent, so its dot stays hidden.
        assertEquals(View.GONE, shown(centre, R.id.imgRedPrivateMsg));
        // The single reply gives the text "1条未读".
        assertEquals("1条未读", text(centre.getView(), R.id.txt_content_comment));
        assertEquals("暂无新私信", text(centre.getView(), R.id.txt_content_private_msg));

        click(centre.getView().findViewById(R.id.rl_layout_comment));
        RecyclerView comments = next(MessageCommentActivity.class).findViewById(R.id.rl_attention_list);
        assertEquals("小黑", text(row(comments, 0), R.id.tv_name));
        assertEquals("好可爱 @小白", text(row(comments, 0), R.id.tv_describe));
        assertEquals("我的猫", text(row(comments, 0), R.id.tv_state));
        // Pausing and resuming the main screen refreshes the centre after the comment list was
        // opened. Only the replies are marked read: reply drops to 0 while favor stays at 1.
        main.pause().resume();
        idle(1000);
        assertEquals(View.GONE, shown(centre, R.id.imgRedComment));
        assertEquals("暂无新评论", text(centre.getView(), R.id.txt_content_comment));
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRedA));
        synchronized (server.store) {
            assertEquals(0, messages.unread(me.identifier, "reply"));
            assertEquals(1, messages.unread(me.identifier, "favor"));
        }

        click(row(comments, 0).findViewById(R.id.tv_describe));
        // Tapping the comment's text opens CommentActivity for the post it was made on.
        Intent detail = nextStarted(null);
        assertEquals(CommentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post.postId, detail.getStringExtra("postId"));
    }

    @Test
    public void likesAndCollectionsOfMyPostsAreNotices() throws Exception {
        // The post gets a like and a collect from 小黑, then a like from 小花, then a like from 小白 on
        // his own post. The list holds 3 notices, newest first, so the owner's own like does not
        // become a notice.
        Fragment centre = centre("favorPost", "collectPost");
        as(user("小花"), "favorPost", "postId", post.postId);
        as(me, "favorPost", "postId", post.postId);
        click(centre.getView().findViewById(R.id.rl_layout));
        RecyclerView notices = next(CommuniteDetailActivity.class).findViewById(R.id.recyclerview);
        assertEquals(3, ((BaseQuickAdapter) notices.getAdapter()).getData().size());
        assertEquals("小花", text(row(notices, 0), R.id.txtUserName));
        assertEquals("收藏了你的帖子", text(row(notices, 1), R.id.txtUserState));
        assertEquals("点赞了你的帖子", text(row(notices, 2), R.id.txtUserState));
        click(row(notices, 2).findViewById(R.id.layout));
        Intent detail = nextStarted(null);
        assertEquals(post.postId, detail.getStringExtra("postId"));
        // A notice row opens the post with favor_router set to true.
        assertTrue(detail.getBooleanExtra("favor_router", false));
    }

    @Test
    public void mentionsReachTheUserNamed() throws Exception {
        Fragment centre = centre("replyPost");
        // 小黑 adds two posts, and only the first mentions 小白. The list holds that post and the
        // earlier reply, which also mentions 小白.
        as(black, "addPost", "content", "@小白 看我家狗");
        as(black, "addPost", "content", "没有提到谁");
        click(centre.getView().findViewById(R.id.rl_layout_a));
        RecyclerView mentions = next(UserAttentionActivity.class).findViewById(R.id.rl_attention_list);
        assertEquals(2, ((BaseQuickAdapter) mentions.getAdapter()).getData().size());
        assertEquals("@小白 看我家狗", text(row(mentions, 0), R.id.tv_describe));
        // A mention made in a post hides layout_state. A mention made in a reply shows the title
        // of the post it was made on.
        assertEquals(View.GONE, row(mentions, 0).findViewById(R.id.layout_state).getVisibility());
        assertEquals("我的猫", text(row(mentions, 1), R.id.tv_state));
        synchronized (server.store) {
            // Opening the mention list leaves no unread attention notices.
            assertEquals(0, messages.unread(me.identifier, "attention"));
        }
    }

    @Test
    public void whoFollowedMeIsListedToFollowBackAndUnfollow() throws Exception {
        Fragment centre = centre("followUser");
        as(user("小花"), "followUser", "followedUserId", me.identifier);
        assertEquals(View.VISIBLE, shown(centre, R.id.imgRedFollow));
        click(centre.getView().findViewById(R.id.rl_layout_follow));
        RecyclerView fans = next(FollowedListActivity.class).findViewById(R.id.rl_attention_list);
        // 小花 followed later than 小黑 and is listed in row 1, after 小黑.
        assertEquals("小花", text(row(fans, 1), R.id.tv_name));
        View row = row(fans, 0);
        assertEquals("小黑", text(row, R.id.tv_name));
        // The notice list was cleared before the test, so notice 0 is 小黑's follow, and its time is
        // what the row shows.
        assertEquals(messages.notices.get(0).time, text(row, R.id.tv_time));
        click(row.findViewById(R.id.img_attention));
        assertEquals("关注成功", toast());
        // Rebinding the rows lets the follow-back show its has_attention icon.
        fans.getAdapter().notifyDataSetChanged();
        row = row(fans, 0);
        assertEquals(R.drawable.has_attention, followIcon(row));
        click(row.findViewById(R.id.img_attention));
        assertEquals("已取消关注", toast());
        // 小花 is followed while its row is reused for 小黑
        assertEquals(R.drawable.attention_post, followIcon(followWhileReused(fans, 1)));
        main.pause().resume();
        idle(1000);
        assertEquals(View.GONE, shown(centre, R.id.imgRedFollow));
        synchronized (server.store) {
            assertEquals(0, messages.unread(me.identifier, "follow"));
            // The unfollow reached the server, so 小白 no longer follows 小黑.
            assertTrue(!community.follows(me.identifier, black.identifier));
        }
    }

    @Test
    public void systemMessagesAreListedNewestFirst() throws Exception {
        synchronized (server.store) {
            // Two system messages are added, and the list must show the later one first.
            messages.addSystemMessage("欢迎使用");
            messages.addSystemMessage("春节期间客服休息");
        }
        Fragment centre = centre();
        ((ViewPager) centre.getParentFragment().getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idle(1000);
        Fragment system = centre.getParentFragment().getChildFragmentManager().getFragments().get(1);
        RecyclerView list = system.getView().findViewById(R.id.rl_attention_list);
        assertEquals("春节期间客服休息", text(row(list, 0), R.id.tv_content));
        assertEquals("欢迎使用", text(row(list, 1), R.id.tv_content));
    }

    @Test
    public void aNoticeOfADeletedPostSaysSo() throws Exception {
        Fragment centre = centre("replyPost");
        // The owner deletes the post after 小黑's reply, so tapping the reply finds no post.
        as(me, "delPost", "postId", post.postId);
        click(centre.getView().findViewById(R.id.rl_layout_comment));
        RecyclerView comments = next(MessageCommentActivity.class).findViewById(R.id.rl_attention_list);
        click(row(comments, 0).findViewById(R.id.tv_describe));
        assertEquals("帖子不存在", toast());
    }
}

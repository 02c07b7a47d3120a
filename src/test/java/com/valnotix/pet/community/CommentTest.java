/*
 * Exercises a community post's detail screen, opened from the square feed, as a reader and as the
 * author. Users, posts and replies are seeded into the community store under the server's lock.
 * The screen is then driven through its header row at index 0 and its floor rows, the comment
 * input dialog, AlertDialog confirmations and the likers list. Results are read back from the
 * store and from the rows.
 */
package com.valnotix.pet.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.timmy.tdialog.TDialog;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.comment.PostReplyActivity;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.attention.LikeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import petserver.Community;
import petserver.Store;

/** 帖子详情: comment and reply (with a picture), like, collect, follow, report, delete, likers. */
public class CommentTest extends CommunityTest {

    /** The square feed's first post, opened. */
    private CommentActivity open() throws Exception {
        AttentionFragment square = feed("square");
        // The post is taken from row index 1 of the feed list, and next returns the
        // CommentActivity it starts.
        click(row((RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 1).findViewById(R.id.layout));
        return next(CommentActivity.class);
    }

    private static RecyclerView list(CommentActivity detail) {
        return detail.findViewById(R.id.recycler_view);
    }

    /** Types into the comment dialog that is open and presses Enter. */
    private static void say(CommentActivity detail, String text) throws InterruptedException {
        // The dialog is found by its fragment tag on the platform fragment manager, so it must
        // already be open; the Enter key-down event is what sends the text.
        View dialog = detail.getFragmentManager().findFragmentByTag("InputDialogFragment").getView();
        EditText input = dialog.findViewById(R.id.et_comment_dialog_input);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(1500);
    }

    /**
     * The confirm action of these dialogs is on the negative button: pressing it deletes or
     * reports in the tests below.
     */
    private static void yes() throws InterruptedException {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1500);
    }

    @Test
    public void readersCommentAndReplyOnFloorsButNotToThemselves() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        Community.Post post = post(black, "小黑的帖子", "杭州市");
        Community.Reply sofa = new Community.Reply();
        sofa.content = "沙发";
        synchronized (server.store) {
            // 沙发 is added by 小黑 as a top-level floor (null parent), so it shows as row 1 under the
            // post header at row 0.
            community.addReply(post, null, black.identifier, sofa);
        }
        CommentActivity detail = open();
        RecyclerView list = list(detail);
        assertEquals("沙发", text(row(list, 1), R.id.content));

        // Commenting on the post goes through the header's comment count: an empty text is refused
        // with a toast, and 好可爱 becomes row 2, floor 第2楼.
        click(row(list, 0).findViewById(R.id.tv_commentnum));
        say(detail, "");
        assertEquals(detail.getString(R.string.empty_content), toast());
        say(detail, "好可爱");
        assertEquals("好可爱", text(row(list, 2), R.id.content));
        assertEquals("第2楼", text(row(list, 2), R.id.tv_grade));

        // Tapping my own floor is refused with a toast, while tapping 小黑's floor opens the dialog
        // to reply there; that reply is stored with type "1" and addressed to 小黑.
        click(row(list, 2).findViewById(R.id.content));
        assertEquals("不能回复自己哦！", toast());
        click(row(list, 1).findViewById(R.id.content));
        say(detail, "谢谢");
        synchronized (server.store) {
            assertEquals("谢谢", sofa.replies.get(0).content);
            assertEquals("1", sofa.replies.get(0).type);
            assertEquals(black.identifier, sofa.replies.get(0).toUserId);
        }
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.commentView).getVisibility());

        // my floor's delete button; 小黑's floor has none
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_del).getVisibility());
        // Deleting my floor after confirming leaves only 沙发 among the post's replies.
        click(row(list, 2).findViewById(R.id.iv_del));
        yes();
        synchronized (server.store) {
            assertEquals(1, post.replies.size());
        }
    }

    @Test
    public void aReplyWithAPictureUploadsItFirst() throws Exception {
        login("阿花");
        Community.Post post = post(user("小黑"), "小黑的帖子", "杭州市");
        CommentActivity detail = open();
        click(row(list(detail), 0).findViewById(R.id.tv_commentnum));
        // The dialog's send button starts PostReplyActivity for result; the test opens that
        // activity itself with the same request intent.
        click(detail.getFragmentManager().findFragmentByTag("InputDialogFragment").getView().findViewById(R.id.ll_comment_dialog_send));
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        PostReplyActivity reply = open(PostReplyActivity.class, request);
        click(reply.findViewById(R.id.toolbar_txt));
        assertEquals(reply.getString(R.string.empty_comment_rep), toast());

        click(reply.findViewById(R.id.iv_add));
        // Choosing from documents starts a picker for result; the test writes a 700-byte file and
        // answers the picker with RESULT_OK and the file's Uri.
        click(((TDialog) reply.getSupportFragmentManager().findFragmentByTag("Dialog")).getView().findViewById(R.id.btn_chose_from_doc));
        File photo = new File(Environment.getExternalStorageDirectory(), "reply.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[700]);
        }
        shadowOf(reply).receiveResult(shadowOf(reply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((EditText) reply.findViewById(R.id.etTitle)).setText("看这张");
        // Sending with a title and a picture finishes the reply screen; its result code and intent
        // are handed back to the detail against the original request, and the reply is stored with
        // one image.
        click(reply.findViewById(R.id.toolbar_txt));
        idle(1000);
        assertTrue(reply.isFinishing());
        shadowOf(detail).receiveResult(request, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        idle(1500);
        synchronized (server.store) {
            assertEquals("看这张", post.replies.get(0).content);
            assertEquals(1, post.replies.get(0).images.size());
        }
        // The new floor at row 1 shows its picture.
        assertEquals(View.VISIBLE, row(list(detail), 1).findViewById(R.id.comment_img).getVisibility());
    }

    @Test
    public void readersLikeCollectFollowAndReportWhileTheAuthorDeletes() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        Community.Post post = post(black, "小黑的帖子", "杭州市");
        CommentActivity detail = open();
        View header = row(list(detail), 0);
        // Like, collect and follow are all done from the header, and the like and collect counts
        // each rise to 1.
        click(header.findViewById(R.id.tv_zannum));
        click(header.findViewById(R.id.tv_starnum));
        click(header.findViewById(R.id.img_attention));
        assertEquals("1", text(header, R.id.tv_zannum));
        assertEquals("1", text(header, R.id.tv_starnum));
        // On someone else's post, toolbar_txt plus the confirmation gives 成功 and adds a report for
        // this post; on the author's own post the same pair deletes it, as checked at the end.
        click(detail.findViewById(R.id.toolbar_txt));
        yes();
        assertEquals("成功", toast());
        click(detail.findViewById(R.id.toolbar_txt_more));
        // The permission callback is called directly with request code 123 and empty arrays, after
        // which a dialog with four items is showing.
        detail.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        synchronized (server.store) {
            assertTrue(post.favors.contains(me.identifier));
            assertTrue(post.collects.contains(me.identifier));
            assertTrue(community.follows(me.identifier, black.identifier));
            assertEquals(post.postId, community.reports.get(community.reports.size() - 1).postId);
        }

        detail.finish();
        CommentActivity again = open();
        // Reopened, the header's txt_people opens the likers list, where 阿花 comes first.
        click(row(list(again), 0).findViewById(R.id.txt_people));
        RecyclerView likers = next(LikeActivity.class).findViewById(R.id.recycler_list);
        assertEquals("阿花", text(row(likers, 0), R.id.tv_name));

        Community.Post mine = post(me, "我的帖子", "杭州市");
        // open reads the feed's first post, so this relies on the new post being listed first.
        CommentActivity own = open();
        click(own.findViewById(R.id.toolbar_txt));
        yes();
        assertTrue(own.isFinishing());
        synchronized (server.store) {
            assertFalse(community.posts.contains(mine));
        }
    }

    @Test
    public void likingFromTheFeedKeepsEveryLikerForTheDetail() throws Exception {
        login("阿花");
        Community.Post post = post(user("小黑"), "小黑的帖子", "杭州市");
        synchronized (server.store) {
            // Five other users already like the post; liking it from the feed row adds me, and the
            // detail's header must show all six.
            for (int i = 1; i <= 5; i++) {
                post.favors.add(user("粉丝" + i).identifier);
            }
        }
        View item = row((RecyclerView) feed("square").getView().findViewById(R.id.rl_attention_list), 1);
        click(item.findViewById(R.id.layout_zan));
        click(item.findViewById(R.id.layout));
        CommentActivity detail = next(CommentActivity.class);
        RecyclerView likers = row(list(detail), 0).findViewById(R.id.recycler_zan);
        assertEquals(6, likers.getAdapter().getItemCount());

        // 粉丝2 is followed from the likers' list while its row is reused, then the rows are bound again
        click(row(list(detail), 0).findViewById(R.id.txt_people));
        RecyclerView users = next(LikeActivity.class).findViewById(R.id.recycler_list);
        // Right after 粉丝2 is followed its row still shows attention_post; only once the adapter
        // binds the rows again does row 1 show has_attention.
        assertEquals(R.drawable.attention_post, followIcon(followWhileReused(users, 1)));
        users.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.has_attention, followIcon(row(users, 1)));
    }
}

/*
 * Publishes community posts through their screens. The square's "+" opens GoPostActivity, whose
 * choice leads either to a picker or straight to AddPostActivity; the test answers each picker
 * with files it writes itself. After publishing it checks the stored Community.Post and then the
 * square's row. file writes zero-filled files of a chosen size, so an upload can be checked by its
 * length, and pick turns any number of files into one gallery result.
 */
package com.valnotix.pet.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.post.GoPostActivity;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.service.MapService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;

import petserver.Community;
import petserver.Store;

/** 发帖: text with @mentions and the place, photos from the gallery or a video. */
public class PostTest extends CommunityTest {

    /**
     * Writes size zero bytes under external storage, which the base class has granted permission
     * for, and returns the file's URI.
     */
    private static Uri file(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return Uri.fromFile(file);
    }

    /** The community tab's "+" and the choice on the screen it opens; returns that screen. */
    private GoPostActivity choose(AttentionFragment square, int choice) throws Exception {
        click(square.getParentFragment().getView().findViewById(R.id.iv_topbar_add));
        GoPostActivity go = next(GoPostActivity.class);
        click(go.findViewById(choice));
        return go;
    }

    /** Answers the picker that the activity opened with the files. */
    private static void pick(Activity activity, Uri... files) {
        // The request must be the one the activity started for a result, so that the answer below
        // is matched to it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // The first URI creates the ClipData and each further one is added to it, so two files
        // give two items; at least one file is needed, or files[0] throws.
        picked.setClipData(ClipData.newRawUri("", files[0]));
        for (int i = 1; i < files.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(files[i]));
        }
        // Delivering RESULT_OK with this intent against the same request is how the activity
        // receives the picked files.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
    }

    @Test
    public void photosWithAMentionAndThePlaceArePublishedToTheSquare() throws Exception {
        Store.User me = login("阿花");
        // MapService runs while the fix arrives below and is destroyed only once the post has been
        // published.
        ServiceController<MapService> located = Robolectric.buildService(MapService.class).create().startCommand(0, 1);
        AttentionFragment square = feed("square");
        GoPostActivity go = choose(square, R.id.ll_image);
        pick(go, file("a.png", 300), file("b.png", 500));
        AddPostActivity add = next(AddPostActivity.class);
        fix(30.27, 120.15, "杭州市");

        EditText content = add.findViewById(R.id.etContent);
        content.append("看我家狗 ");
        // Typing '@' makes the screen start the contact picker for a result; answering with 小黑
        // inserts '@小黑 ' after it, which gives '看我家狗 @小黑 '.
        content.append("@");
        Intent contacts = shadowOf(add).getNextStartedActivityForResult().intent;
        ContactBean.ContactData black = new ContactBean.ContactData(false, "");
        black.setNickname("小黑");
        black.setName("小黑");
        shadowOf(add).receiveResult(contacts, Activity.RESULT_OK, new Intent().putExtra("RESULT_USER", black));
        assertEquals("看我家狗 @小黑 ", content.getText().toString());
        // toolbar_txt publishes; the screen finishes once the post has been accepted.
        click(add.findViewById(R.id.toolbar_txt));
        idle(1500);
        assertTrue(add.isFinishing());
        located.destroy();

        Community.Post post;
        synchronized (server.store) {
            // This is the only post, so it sits at index 0, with my identifier, the fixed city and
            // both images.
            post = community.posts.get(0);
            assertEquals(me.identifier, post.userId);
            assertEquals("杭州市", post.location);
            assertEquals(2, post.images.size());
        }
        // The feed was loaded before publishing, so it only shows the new post after a refresh.
        square.onRefresh();
        idle(1500);
        android.view.View item = row((android.support.v7.widget.RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 1);
        assertEquals("看我家狗 @小黑 ", text(item, R.id.tv_info));
        assertEquals("杭州市", text(item, R.id.tv_address));
    }

    /**
     * The video upload is pointed at the test server through the pet.vod.upload system property.
     * The first video is removed and replaced by run.mp4; the played file must hold 6000 bytes, so
     * it is the replacement that was uploaded, not walk.mp4 with its 4000.
     */
    @Test
    public void aVideoGoesToTheVideoServiceAndThePostPlaysIt() throws Exception {
        login("阿花");
        System.setProperty("pet.vod.upload", server.url() + "/pet/vod/upload");
        AttentionFragment square = feed("square");
        GoPostActivity go = choose(square, R.id.ll_video);
        pick(go, file("walk.mp4", 4000));
        AddPostActivity add = next(AddPostActivity.class);
        android.support.v7.widget.RecyclerView grid = add.findViewById(R.id.recycler_view);
        click(row(grid, 0).findViewById(R.id.close));
        click(row(grid, 0).findViewById(R.id.iv_add));
        pick(add, file("run.mp4", 6000));
        ((EditText) add.findViewById(R.id.etContent)).setText("遛狗");
        click(add.findViewById(R.id.toolbar_txt));
        idle(2000);
        Community.Post post;
        synchronized (server.store) {
            post = community.posts.get(0);
            assertNotNull(post.video);
        }
        // The playUrl's host is swapped for the test server's URL so the file can be fetched here.
        try (java.io.InputStream served = new java.net.URL(post.video.playUrl.replace("https://app.example", server.url())).openStream()) {
            assertEquals(6000, served.readAllBytes().length);
        }
        square.onRefresh();
        idle(1500);
        cn.jzvd.Jzvd player = row((android.support.v7.widget.RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 1).findViewById(R.id.video_view);
        // The feed row's player is given exactly the stored playUrl.
        assertEquals(post.video.playUrl, player.jzDataSource.getCurrentUrl());
        System.clearProperty("pet.vod.upload");
    }

    /**
     * The result GoPostActivity set is handed to the community fragment's onActivityResult by
     * hand, which starts AddPostActivity; publishing with no text only shows enter_content and
     * stores nothing.
     */
    @Test
    public void anEmptyPostIsRefused() throws Exception {
        login("阿花");
        AttentionFragment square = feed("square");
        click(square.getParentFragment().getView().findViewById(R.id.iv_topbar_add));
        GoPostActivity go = next(GoPostActivity.class);
        click(go.findViewById(R.id.ll_text));
        square.getParentFragment().onActivityResult(119, 119, shadowOf(go).getResultIntent());
        AddPostActivity add = next(AddPostActivity.class);
        click(add.findViewById(R.id.toolbar_txt));
        assertEquals(add.getString(R.string.enter_content), toast());
        synchronized (server.store) {
            assertEquals(0, community.posts.size());
        }
    }
}

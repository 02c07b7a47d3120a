/*
 * Robolectric tests of 私信. One user sends text, an emoji and a picture from another user's
 * homepage, and the other user reads them in the conversation list with its unread counts. Other
 * tests cover the settings switches for mute, pin, block and clear. Every chat screen is built by
 * chat(), which first destroys any open chat, and leave() also runs after each test. Users are
 * switched with saveLogin or login between steps, and unread counts are read from the server's
 * Chat area under the store lock.
 */
package com.valnotix.pet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.mine.MineTest;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.widget.im.ui.FullImageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import petserver.Chat;
import petserver.Store;

/** 私信: chatting from a user's homepage, the conversations with their unread counts, and the chat settings. */
public class ChatTest extends MineTest {

    /**
     * Holds the controllers of the chat screens built by chat(), so that leave() can destroy them.
     */
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>();

    /** Opens the other user's homepage and its 私信 button: the chat with them. */
    private ChatActivity chatWith(Store.User other) throws Exception {
        PersonalPageActivity page = open(PersonalPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class).putExtra("accessId", other.identifier));
        click(page.findViewById(R.id.txt_personal_chat));
        // The started intent goes through chat() rather than open(), so the new screen is tracked
        // and later destroyed.
        return chat(nextStarted(page));
    }

    /** A chat screen, the only one that takes the input bar's messages (from the EventBus). */
    private ChatActivity chat(Intent intent) throws InterruptedException {
        // Destroying the earlier chats first leaves a single chat screen that receives the input
        // bar's messages.
        leave();
        chats.add(Robolectric.buildActivity(ChatActivity.class, intent).setup());
        idle(1000);
        // Because leave() has just emptied the list, the new controller is always at index 0.
        return chats.get(0).get();
    }

    /**
     * Also runs after every test, so no chat screen outlives the test that built it.
     */
    @After
    public void leave() {
        for (ActivityController<ChatActivity> chat : chats) {
            chat.destroy();
        }
        chats.clear();
    }

    /** Types the text in a chat's input bar and sends it. */
    public static void send(Activity chat, String text) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.edit_text)).setText(text);
        // The idle wait lets the send reach the server and the list refresh.
        click(chat.findViewById(R.id.emotion_send));
        idle(1000);
    }

    /** Picks a picture through the 相册 button of the input bar's function panel. */
    public static void sendPicture(Activity chat) throws Exception {
        click(chat.findViewById(R.id.emotion_add));
        click(chat.findViewById(R.id.chat_function_photo));
        // A three-byte file in the cache directory serves as the picked picture.
        File picture = new File(chat.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The application's started-activity queue is popped as well, so a later nextStarted reads
        // the next screen rather than this pick.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery's answer is replayed as RESULT_OK, carrying the file's Uri.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(1500);
    }

    private static int messages(Activity chat) {
        // The message count is the number of rows in chat_list.
        return count(chat.findViewById(R.id.chat_list));
    }

    @Test
    public void chatFromTheHomepageAndReadItInTheConversations() throws Exception {
        Store.User huang;
        synchronized (server.store) {
            // 阿黄 is added straight into the store and is only logged in later, through saveLogin.
            huang = server.store.addUser(null, null, null, "阿黄");
        }
        Store.User ming = login("小明");
        ChatActivity chat = chatWith(huang);
        // With empty input the send button is gone. Once text is in, the add button is gone
        // instead.
        assertEquals(View.GONE, chat.findViewById(R.id.emotion_send).getVisibility());
        ((EditText) chat.findViewById(R.id.edit_text)).append("你好");
        assertEquals(View.GONE, chat.findViewById(R.id.emotion_add).getVisibility());
        click(chat.findViewById(R.id.emotion_button));
        // The first page of the emoji pager is a GridView, and its item 0 appends [微笑] to the
        // text, as the first message shows.
        GridView emoji = (GridView) ((ViewPager) chat.findViewById(R.id.fragment_chat_vp)).getChildAt(0);
        emoji.performItemClick(null, 0, 0);
        click(chat.findViewById(R.id.emotion_send));
        idle(1000);
        sendPicture(chat);
        // The text with its emoji counts as one message and the picture as another, giving 2.
        assertEquals(2, messages(chat));
        View first = row(chat.findViewById(R.id.chat_list), 0);
        assertEquals("你好[微笑]", text(first, R.id.chat_item_content_text));
        Spanned shown = (Spanned) ((TextView) first.findViewById(R.id.chat_item_content_text)).getText();
        // The [微笑] text is drawn as a single ImageSpan.
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
        click(row(chat.findViewById(R.id.chat_list), 1).findViewById(R.id.chat_item_content_image));
        FullImageActivity full = open(FullImageActivity.class, nextStarted(chat));
        // Tapping the full-size image closes its screen.
        click(full.findViewById(R.id.full_image));
        assertTrue(full.isFinishing());

        saveLogin(huang);
        MessageListActivity list = open(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rl_attention_list);
        View row = row(rows, 0);
        assertEquals("小明", text(row, R.id.tv_name));
        // The conversation row shows the last message, with the picture shown as [图片].
        assertEquals("[图片]", text(row, R.id.tv_content));
        synchronized (server.store) {
            // Both of 小明's messages are unread for 阿黄.
            assertEquals(2, server.area(Chat.class).unread(huang.identifier));
        }
        // The click listener sits on the parent of the name view, not on the name itself.
        click((View) row.findViewById(R.id.tv_name).getParent());
        ChatActivity reply = chat(nextStarted(list));
        assertEquals(2, messages(reply));
        send(reply, "收到");
        assertEquals(3, messages(reply));
        synchronized (server.store) {
            // Opening the chat clears 阿黄's unread count, and the reply leaves 1 unread for 小明.
            assertEquals(0, server.area(Chat.class).unread(huang.identifier));
            assertEquals(1, server.area(Chat.class).unread(ming.identifier));
        }
    }

    /** Opens the chat's settings (聊天设置) from its toolbar. */
    private ChatSettingActivity settings(ChatActivity chat) throws Exception {
        click(chat.findViewById(R.id.toolbar_txt));
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The application queue is popped here too, so later nextStarted calls are not handed this
        // settings request.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(ChatSettingActivity.class, request);
    }

    private static boolean on(Activity settings, int id) {
        return ((Switch) settings.findViewById(id)).isChecked();
    }

    /** 消息提醒 off keeps a chat out of the unread total, 置顶 puts it first, 拉黑 refuses the other's messages, 清空 empties it. */
    @Test
    public void muteDoesNotCountPinGoesFirstBlockRefusesAndClearEmpties() throws Exception {
        Store.User huang;
        synchronized (server.store) {
            huang = server.store.addUser(null, null, null, "阿黄");
        }
        Store.User ming = login("小明");
        ChatSettingActivity settings = settings(chatWith(huang));
        // 消息提醒 starts switched on for a new chat.
        assertTrue(on(settings, R.id.switchOpenMsg));
        click(settings.findViewById(R.id.switchOpenMsg));
        click(settings.findViewById(R.id.switchTop));
        assertEquals("成功", toast());

        saveLogin(huang);
        // 阿黄 and then 阿花 each send 小明 a message. Only 阿花's message is counted, because 小明 muted
        // the chat with 阿黄.
        send(chatWith(ming), "在吗");
        login("阿花");
        send(chatWith(ming), "你好");
        synchronized (server.store) {
            assertEquals(1, server.area(Chat.class).unread(ming.identifier));
        }
        saveLogin(ming);
        MessageListActivity list = open(MessageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        View row = row(list.findViewById(R.id.rl_attention_list), 0);
        // The pinned chat with 阿黄 comes first, even though 阿花's message was sent later.
        assertEquals("阿黄", text(row, R.id.tv_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_tab).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.mark_view).getVisibility());
        assertEquals("阿花", text(row(list.findViewById(R.id.rl_attention_list), 1), R.id.tv_name));
        ChatActivity chat = chatWith(huang);
        settings = settings(chat);
        // Reopened settings read both switches back as they were left.
        assertFalse(on(settings, R.id.switchOpenMsg));
        assertTrue(on(settings, R.id.switchTop));
        // 小明 blocks 阿黄.
        click(settings.findViewById(R.id.switchBlackList));

        saveLogin(huang);
        ChatActivity refused = chatWith(ming);
        send(refused, "还在吗");
        // The blocked message still appears in the sender's list as row 1, after 在吗, with its fail
        // mark shown.
        assertEquals("消息已发出，但被对方拒收了", toast());
        assertEquals(View.VISIBLE, row(refused.findViewById(R.id.chat_list), 1).findViewById(R.id.chat_item_fail).getVisibility());

        saveLogin(ming);
        chat = chatWith(huang);
        // 小明 sees only 在吗, because the refused message is not in his chat.
        assertEquals(1, messages(chat));
        settings = settings(chat);
        click(settings.findViewById(R.id.tClearChat));
        idle(500);
        assertTrue(settings.isFinishing());
        // Settings finish with a result, and replaying it to the chat empties the chat's list.
        shadowOf(chat).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idle(1000);
        assertEquals(0, messages(chat));
    }
}

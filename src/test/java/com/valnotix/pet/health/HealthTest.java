/*
 * Tests the health consultation screens against the server's Merchants and Chat areas: listing
 * vets by area and title, following one, chatting with one and rating them. Each test starts with
 * an empty vet list and adds its own vets through vet(). Each vet is also given a server user, so
 * the vet can receive messages, be followed and be rated, or sign in and try to follow and rate
 * themselves. Screens are opened from the intents that earlier screens started. Popups and dialogs
 * are read from Robolectric's latest popup window or from dialog().
 */
package com.valnotix.pet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.message.ChatTest;
import com.valnotix.pet.mine.MineTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import petserver.Chat;
import petserver.Merchants;

/** 健康咨询: vets by area and title, following one, chatting with one and rating them. */
public class HealthTest extends MineTest {

    @Before
    public void noVets() {
        synchronized (server.store) {
            // The vet list is cleared under the store lock, so vets from earlier tests do not show
            // up in the counts.
            merchants.vets.clear();
        }
    }

    /** A vet whose sign-up an admin passed (or not). */
    private Merchants.Vet vet(String name, String title, String area, boolean passed) {
        synchronized (server.store) {
            Merchants.Vet vet = new Merchants.Vet();
            // A new server user gives the vet an identifier. Chat messages, unread counts and
            // self-checks all go by that identifier.
            vet.userId = server.store.addUser(null, null, null, name).identifier;
            vet.name = name;
            vet.categoryName = title;
            vet.address1 = area;
            vet.address = "人民路1号";
            vet.hospitalName = "仁心医院";
            vet.personalData = "从业五年";
            merchants.vets.add(vet);
            if (passed) {
                // Only passed vets are listed: of the three vets in the first test, the list shows
                // 2.
                merchants.pass(vet);
            }
            return vet;
        }
    }

    /** 健康提问, from the shortcut of the community's 广场. */
    private PetHealthAskActivity entry() throws Exception {
        AttentionFragment square = feed("square");
        row(square.getView().findViewById(R.id.rl_attention_list), 0);
        click(square.getView().findViewById(R.id.txt_health_ask));
        return open(PetHealthAskActivity.class, nextStarted(square.getActivity()));
    }

    private static View popup() {
        // The area and filter choices open as popup windows, and this reads the latest one's
        // content.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String name(Activity list, int row) {
        return text(row(list.findViewById(R.id.recycler_view), row), R.id.txt_name);
    }

    @Test
    public void findAVetByAreaAndTitleAndFollowThem() throws Exception {
        login("小明");
        vet("孙医生", "执业兽医师", "浙江省 杭州市", true);
        vet("周医生", "主治医师", "广东省 广州市", true);
        vet("吴医生", "执业兽医师", "浙江省 杭州市", false);
        PetHealthAskActivity ask = entry();
        RecyclerView list = ask.findViewById(R.id.recycler_view);
        assertEquals(2, count(list));
        click(ask.findViewById(R.id.layout_location));
        // The first city in the popup narrows the list to the Guangzhou vet alone, and "all
        // cities" brings both back.
        click(row(popup().findViewById(R.id.listviewCity), 0).findViewById(R.id.layout));
        assertEquals(1, count(list));
        assertEquals("周医生", name(ask, 0));
        click(ask.findViewById(R.id.layout_location));
        click(popup().findViewById(R.id.all_city));
        assertEquals(2, count(list));
        click(ask.findViewById(R.id.layout_sx));
        // The licensed-vet choice of the filter popup leaves only the vet with that title.
        click(popup().findViewById(R.id.radio_select_zysys));
        assertEquals(1, count(list));
        assertEquals("孙医生", name(ask, 0));

        click(row(list, 0).findViewById(R.id.layout_root));
        DoctorDetailActivity detail = open(DoctorDetailActivity.class, nextStarted(ask));
        assertEquals("执业兽医师", text(detail.getWindow().getDecorView(), R.id.txt_sc));
        // Following happens on the detail screen, and the ask screen's "followed" filter then
        // shows that vet.
        click(detail.findViewById(R.id.img_attention));
        click(ask.findViewById(R.id.layout_sx));
        click(popup().findViewById(R.id.radio_select_gzys));
        assertEquals(1, count(list));
        assertEquals("孙医生", name(ask, 0));
    }

    /** The chat with a vet, from the list's 问 button: last month's message dated, text, a picture, then 结束 and four stars. */
    @Test
    public void chatWithAVetAndRateThem() throws Exception {
        Merchants.Vet sun = vet("孙医生", "执业兽医师", "浙江省 杭州市", true);
        String me = login("小明").identifier;
        LocalDateTime monthAgo = LocalDateTime.now().minusMonths(1);
        synchronized (server.store) {
            Chat.Message earlier = new Chat.Message();
            earlier.from = sun.userId;
            earlier.to = me;
            earlier.content = "按时喂药";
            // The time is stored in the server's full date-time format. The chat shows it as
            // month, day, hour and minute, so a message a month old still carries its date.
            earlier.time = monthAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            server.area(Chat.class).messages.add(earlier);
        }
        // The ask screen is opened with no intent here, not from the community shortcut.
        PetHealthAskActivity ask = open(PetHealthAskActivity.class, null);
        click(row(ask.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_ask));
        Intent toChat = nextStarted(ask);
        ActivityController<DoctorChatActivity> controller = Robolectric.buildActivity(DoctorChatActivity.class, toChat).setup();
        idle(1000);
        DoctorChatActivity chat = controller.get();
        assertEquals(monthAgo.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")), text(row(chat.findViewById(R.id.chat_list), 0), R.id.chat_item_date));
        ChatTest.send(chat, "猫不吃饭");
        ChatTest.sendPicture(chat);
        // 3 rows are the earlier message, the sent text and the sent picture.
        assertEquals(3, count(chat.findViewById(R.id.chat_list)));
        synchronized (server.store) {
            // The two messages just sent count as unread for the vet.
            assertEquals(2, server.area(Chat.class).unread(sun.userId));
        }
        click(chat.findViewById(R.id.img_end));
        View rate = dialog(chat);
        for (int star : new int[]{R.id.imgstar1, R.id.imgstar2, R.id.imgstar3, R.id.imgstar4}) {
            // Four taps, one on each of the first four stars, make the rating 4.
            click(rate.findViewById(star));
        }
        ((EditText) rate.findViewById(R.id.et_comment)).setText("很耐心");
        click(rate.findViewById(R.id.btn_commit));
        idle(500);
        assertEquals("成功", toast());
        // A successful rating ends the chat screen.
        assertTrue(chat.isFinishing());
        controller.destroy();

        // The detail screen gets the same extras the chat was started with, only retargeted.
        DoctorDetailActivity detail = open(DoctorDetailActivity.class, new Intent(toChat).setClass(chat, DoctorDetailActivity.class));
        // The single four-star rating makes the vet's score 4.0, and the comment is listed under
        // the user's name.
        assertEquals("4.0", text(detail.getWindow().getDecorView(), R.id.txt_score));
        View review = row(detail.findViewById(R.id.recyclerview_comment), 0);
        assertEquals("小明", text(review, R.id.txt_user));
        assertEquals("很耐心", text(review, R.id.txt_coment));
    }

    /** A vet can neither follow nor rate themselves: the screens show the server's refusal and stay. */
    @Test
    public void aVetCannotFollowOrRateThemselves() throws Exception {
        Merchants.Vet sun = vet("孙医生", "执业兽医师", "浙江省 杭州市", true);
        // The login is saved as the vet's own user, so the server sees the vet acting on
        // themselves.
        saveLogin(server.store.user(sun.userId));
        PetHealthAskActivity ask = open(PetHealthAskActivity.class, null);
        click(row(ask.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_root));
        Intent toDetail = nextStarted(ask);
        DoctorDetailActivity detail = open(DoctorDetailActivity.class, toDetail);
        click(detail.findViewById(R.id.img_attention));
        assertEquals("不能关注自己", toast());
        // setClass changes toDetail itself, so the chat opens with the detail screen's extras.
        ActivityController<DoctorChatActivity> controller = Robolectric.buildActivity(DoctorChatActivity.class, toDetail.setClass(ask, DoctorChatActivity.class)).setup();
        DoctorChatActivity chat = controller.get();
        click(chat.findViewById(R.id.img_end));
        // Committing without choosing stars still reaches the server, which refuses a rating of
        // oneself.
        click(dialog(chat).findViewById(R.id.btn_commit));
        idle(500);
        assertEquals("不能评价自己", toast());
        // After the refusal the chat stays open.
        assertFalse(chat.isFinishing());
        controller.destroy();
    }
}

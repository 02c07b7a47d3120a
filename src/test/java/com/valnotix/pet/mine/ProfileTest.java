/*
 * Drives the profile header of the mine tab and the profile editor. Two tests seed sign-in history
 * or experience and read the popup a sign-in shows. The third seeds posts, edits every profile
 * field, and checks both the saved server user and the refreshed header. Server data is written
 * under the store lock before the tab opens.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.view.View;

import com.valnotix.pet.ChoseNumberActivity;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.InputInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import petserver.Community;
import petserver.Mine;
import petserver.Store;

/** 我的: the profile summary with the daily sign-in, editing the profile, a user's homepage. */
public class ProfileTest extends MineTest {

    /** Signing in on the second day in a row: the popup shows the points and the days; a second tap that day is refused. */
    @Test
    public void signInDaily() throws Exception {
        String user = login("小白").identifier;
        synchronized (server.store) {
            // Recording yesterday as a sign-in day makes today's sign-in the second in a row,
            // which the popup reports. LocalDate.toString gives the ISO yyyy-MM-dd form.
            server.area(Mine.class).points(user).signDays.add(LocalDate.now().minusDays(1).toString());
        }
        MainActivity main = mine();
        click(main.findViewById(R.id.btn_sign));
        idle(500);
        View popup = dialog(main);
        // The popup reports five points for this sign-in.
        assertEquals("+ 5", text(popup, R.id.txtExperience));
        assertEquals("已连续签到2天", text(popup, R.id.txtSignState));
        idle(6000);
        // A second tap the same day is refused with a toast instead of a popup.
        click(main.findViewById(R.id.btn_sign));
        idle(500);
        assertEquals("今天已经签到过了", toast());
    }

    /** Three sign-ins make a grade: the popup of the one that reaches it says so. */
    @Test
    public void signInLevelsUp() throws Exception {
        String user = login("小灰").identifier;
        synchronized (server.store) {
            // Starting from experience 20, this one sign-in is the one that reaches grade 2, as
            // the popup text checked below shows.
            server.area(Mine.class).points(user).experience = 20;
        }
        MainActivity main = mine();
        click(main.findViewById(R.id.btn_sign));
        idle(500);
        View popup = dialog(main);
        assertEquals("恭喜升级到第2级啦", text(popup, R.id.txtSignState));
        idle(6000);
    }

    /** The summary counts my posts, likes and collections; the editor saves avatar, nickname, sex, age and signature, and the summary shows them. */
    @Test
    public void editProfile() throws Exception {
        String user = login("小黑").identifier;
        synchronized (server.store) {
            Community community = server.area(Community.class);
            community.addPost(user, "第一帖", null).favors.add(user);
            community.addPost(user, "第二帖", null).collects.add(user);
        }
        MainActivity main = mine();
        // The publish count covers both my posts. The likes count is 1, covering only the liked
        // one, not the collected one.
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_publish_num));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tv_zan_num));
        click(main.findViewById(R.id.layout_edit_src));
        PersonalSrcEditActivity edit = open(PersonalSrcEditActivity.class, nextStarted(main));
        click(edit.findViewById(R.id.btn_add));
        assertEquals("请上传照片", toast());
        photo(edit, R.id.peopleImg);
        click(edit.findViewById(R.id.txtNick));
        // The nickname field opens a text-input screen for a result. Submitting it empty is
        // refused with a toast before the nickname is filled in.
        Activity input = open(InputInfoActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        type(input.getWindow().getDecorView(), R.id.etInfo, "");
        click(input.findViewById(R.id.btn_complete));
        assertEquals("请输入信息", toast());
        edit(edit, R.id.txtNick, "大黑");
        click(edit.findViewById(R.id.txtSex));
        click(dialog(edit).findViewById(R.id.btn_woman));
        click(edit.findViewById(R.id.txtAge));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Activity age = open(ChoseNumberActivity.class, request.intent);
        // Row 2 of the number picker is saved as age 3, so the picker's rows start at 1.
        click(row(age.findViewById(R.id.recycler_view), 2));
        back(edit, request, age);
        edit(edit, R.id.txtSign, "爱吃鱼");
        click(edit.findViewById(R.id.btn_add));
        // Saving closes the editor. The server user then holds nickname, sex as text, age and
        // signature, plus an https avatar address from the upload.
        assertTrue(edit.isFinishing());
        Store.User saved = server.store.user(user);
        assertEquals("大黑 女 3 爱吃鱼", saved.nickname + " " + saved.sex + " " + saved.age + " " + saved.signon);
        assertTrue(saved.headImageUrl.startsWith("https://"));
        // Setting up and destroying an editor instance runs its teardown, after which the idle
        // lets the header on the main screen show the new nickname.
        Robolectric.buildActivity(PersonalSrcEditActivity.class, edit.getIntent()).setup().destroy();
        idle(1000);
        assertEquals("大黑", text(main.getWindow().getDecorView(), R.id.tv_name));
    }
}

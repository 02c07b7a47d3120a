/*
 * Covers the settings screen reached from the mine tab. It binds a phone and an email with codes
 * read straight from the server's Account area, changes the password and unbinds WeChat. It also
 * lists and unblocks blacklisted users, keeps the video-autoplay choice, clears the cache folder,
 * opens both agreements and logs out. Every test logs in first. Data the screens need is seeded
 * into the store under its lock or saved into SpUtils preferences before settings opens. The
 * assertions then read the screens, toasts, preferences and server objects.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.AgreementActivity;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.SplashActivity;
import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.util.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import petserver.Account;
import petserver.Mine;
import petserver.Store;

/** 设置: bind a phone, change the password, blocked accounts, WeChat, video autoplay, cache, agreements, log out. */
public class SettingsTest extends MineTest {

    /**
     * Reaches settings through the mine tab's settings row, and the row helper returns the opened
     * screen.
     */
    private SettingsActivity settings() throws Exception {
        return (SettingsActivity) row(mine(), R.id.txt_setting);
    }

    @Test
    public void bindPhoneOrEmailAndChangePassword() throws Exception {
        Store.User user = login("设置");
        synchronized (server.store) {
            // Another user already holds this number, so the first bind attempt is refused as
            // taken.
            server.store.addUser("13800000009", null, null, "别人");
        }
        SettingsActivity settings = settings();
        assertEquals("未绑定", text(settings.getWindow().getDecorView(), R.id.txtBoundPhone));
        click(settings.findViewById(R.id.txtBoundPhone));
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        BindAdminActivity bind = open(BindAdminActivity.class, request.intent);
        // With the number field still empty, binding fails the phone format check.
        click(bind.findViewById(R.id.btn_bind));
        assertEquals("手机号格式不正确", toast());
        // Each attempt is a number, a suffix appended to the real code, and the expected toast:
        // first a taken number, then a wrong code made by appending x, then the correct code.
        String[][] tries = {{"13800000009", "", "该手机号已被绑定"}, {"13800000008", "x", "验证码错误"}, {"13800000008", "", "成功"}};
        for (String[] attempt : tries) {
            type(bind.getWindow().getDecorView(), R.id.etUser, attempt[0]);
            click(bind.findViewById(R.id.btn_code));
            idle(500);
            type(bind.getWindow().getDecorView(), R.id.etPassword, "pw1");
            // The code is read from the server's map of issued codes, keyed by number or address.
            // An empty suffix leaves it intact.
            type(bind.getWindow().getDecorView(), R.id.etCheck, server.area(Account.class).codes.get(attempt[0]) + attempt[1]);
            click(bind.findViewById(R.id.btn_bind));
            idle(500);
            assertEquals(attempt[2], toast());
        }
        // The object login returned shows the new phone, so it reflects the server's record of
        // this user.
        assertEquals("13800000008", user.phone);
        back(settings, request, bind);
        assertEquals("13800000008", text(settings.getWindow().getDecorView(), R.id.txtBoundPhone));
        click(settings.findViewById(R.id.txtBoundEmail));
        request = shadowOf(settings).getNextStartedActivityForResult();
        bind = open(BindAdminActivity.class, request.intent);
        View email = bind.getWindow().getDecorView();
        // An address with nothing after the @ fails the email format check as soon as a code is
        // requested.
        type(email, R.id.etUser, "cat@");
        click(bind.findViewById(R.id.btn_code));
        assertEquals("邮箱格式不正确", toast());
        type(email, R.id.etUser, "cat@example.com");
        click(bind.findViewById(R.id.btn_code));
        idle(500);
        type(email, R.id.etPassword, "pw1");
        type(email, R.id.etCheck, server.area(Account.class).codes.get("cat@example.com"));
        click(bind.findViewById(R.id.btn_bind));
        idle(500);
        back(settings, request, bind);
        assertEquals("cat@example.com", text(settings.getWindow().getDecorView(), R.id.txtBoundEmail));
        assertEquals("cat@example.com", user.email);

        Activity modify = screen(settings, R.id.txtModifyPassword);
        View form = modify.getWindow().getDecorView();
        // The attempts are mismatched new passwords, an empty original password, then a valid
        // change. The last one asks the user to log in again, and the screen then starts login.
        tries = new String[][]{{"pw1", "pw2", "pw3", "两次输入的密码不一致"}, {"", "pw2", "pw2", "请输入原密码"}, {"pw1", "pw2", "pw2", "当前密码已修改，请重新登录"}};
        for (String[] attempt : tries) {
            type(form, R.id.et_original_password, attempt[0]);
            // the button can be tapped only while there is an original password, also after clearing it
            assertEquals(!attempt[0].isEmpty(), modify.findViewById(R.id.btn_bound).isClickable());
            type(form, R.id.et_new_password, attempt[1]);
            type(form, R.id.et_new_password_again, attempt[2]);
            click(modify.findViewById(R.id.btn_bound));
            idle(500);
            assertEquals(attempt[3], toast());
        }
        assertEquals(LoginActivity.class.getName(), nextStarted(modify).getComponent().getClassName());
    }

    /** WeChat, bound at sign-up, is unbound after a confirmation ("否" keeps it); binding anew goes to the sign-in stand-in, which has no WeChat. */
    @Test
    public void wechatUnbindsAndCannotBindAgainHere() throws Exception {
        Store.User user = login("微信");
        // The binding is set on the user and saved into the login record. The weixin preference
        // supplies the nickname shown next to the switch.
        user.weixin = "wx-1";
        saveLogin(user);
        new SpUtils().saveString("weixin", "{\"openid\":\"wx-1\",\"name\":\"阿黄\",\"iconurl\":\"\"}");
        SettingsActivity settings = settings();
        assertEquals("(已绑定:阿黄)", text(settings.getWindow().getDecorView(), R.id.txtWeixinState));
        // The positive button keeps the binding, so the first pass changes nothing, and the
        // negative button on the second pass unbinds.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            click(settings.findViewById(R.id.switchWeixin));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle(500);
        }
        assertEquals("成功", toast());
        assertNull(user.weixin);
        assertEquals("(未绑定)", text(settings.getWindow().getDecorView(), R.id.txtWeixinState));
        // Unbinding also blanks the weixin field in the stored login JSON.
        assertTrue(new SpUtils().getString2("login").contains("\"weixin\":\"\""));
        click(settings.findViewById(R.id.switchWeixin));
        // Answering the permission step by hand lets the bind path run. Nothing is bound, so both
        // the user and the label stay unbound.
        settings.onRequestPermissionsResult(123, new String[0], new int[0]);
        idle(500);
        assertNull(user.weixin);
        assertEquals("(未绑定)", text(settings.getWindow().getDecorView(), R.id.txtWeixinState));
    }

    /** The users blocked in chats are listed; Unblock on a row takes that one off, here and on the server. */
    @Test
    public void blockedAccountsAreListedAndUnblocked() throws Exception {
        Store.User user = login("拉黑");
        synchronized (server.store) {
            // The blacklist maps a user to an insertion-ordered set of blocked identifiers, so
            // rows appear in the order added, first user at row 0.
            Set<String> blocked = server.area(Mine.class).blacklists.computeIfAbsent(user.identifier, k -> new LinkedHashSet<>());
            blocked.add(server.store.addUser(null, null, null, "甲").identifier);
            blocked.add(server.store.addUser(null, null, null, "乙").identifier);
        }
        Activity list = screen(settings(), R.id.layout_accounts);
        RecyclerView rows = list.findViewById(R.id.rl_attention_list);
        assertEquals(2, blocked(rows));
        assertEquals("甲", text(row(rows, 0), R.id.tv_name));
        // Rows are swipe layouts. Opening the right menu with zero duration and running
        // computeScroll once settles it open. The menu is the layout's last child, and its first
        // child is the unblock button.
        SwipeMenuLayout row = (SwipeMenuLayout) row(rows, 0);
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        click(((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0));
        idle(1000);
        assertEquals("成功", toast());
        assertEquals(1, blocked(rows));
        assertEquals("乙", text(row(rows, 0), R.id.tv_name));
        assertEquals(1, server.area(Mine.class).blacklists.get(user.identifier).size());
    }

    /**
     * Counts the data of the adapter wrapped inside the swipe wrapper, which gives the number of
     * blocked users.
     */
    private static int blocked(RecyclerView rows) {
        return ((BaseQuickAdapter) ((SwipeAdapterWrapper) rows.getAdapter()).getOriginAdapter()).getData().size();
    }

    /** The sound settings open for me (VoiceSettingTest tries them); video autoplay: the choice is kept and shown when the screen opens again. */
    @Test
    public void videoAutoplayChoiceIsKept() throws Exception {
        Store.User user = login("视频");
        SettingsActivity settings = settings();
        // The sound settings screen receives my identifier as its userid extra.
        assertEquals(user.identifier, screen(settings, R.id.txtVoice).getIntent().getStringExtra("userid"));
        Activity video = screen(settings, R.id.txtVideoPlay);
        // Each choice is stored in SpUtils under play and marked with the select icon when the
        // screen opens again. 4g and wifi are the stored values for two of the rows.
        click(video.findViewById(R.id.layout_wifi_or_4g));
        assertEquals("4g", new SpUtils().getString2("play"));
        video = screen(settings, R.id.txtVideoPlay);
        assertEquals(R.drawable.select, shadowOf(((ImageView) video.findViewById(R.id.imgWifiOr4g)).getDrawable()).getCreatedFromResId());
        click(video.findViewById(R.id.layout_close));
        video = screen(settings, R.id.txtVideoPlay);
        assertEquals(R.drawable.select, shadowOf(((ImageView) video.findViewById(R.id.imgClosePlay)).getDrawable()).getCreatedFromResId());
        click(video.findViewById(R.id.layout_wifi));
        assertEquals("wifi", new SpUtils().getString2("play"));
    }

    /** Clearing the cache empties the app's temp folder, then there is none left; the agreements open; 退出登录 goes to the login screen, and so does the next start. */
    @Test
    public void clearCacheAgreementsAndLogOut() throws Exception {
        login("缓存");
        // A 2048-byte file in the app's temp folder, which the screen shows as 2.00KB, that is
        // 2048 / 1024.
        File temp = new File(Environment.getExternalStorageDirectory(), "temp/pet/a.jpg");
        temp.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(new byte[2048]);
        }
        SettingsActivity settings = settings();
        assertEquals("2.00KB", text(settings.getWindow().getDecorView(), R.id.txtMemory));
        click(settings.findViewById(R.id.txtMemory));
        // The real-time sleep gives the clearing time to finish before the looper is drained and
        // the folder checked.
        Thread.sleep(3000);
        idle(500);
        assertFalse(temp.exists());
        // An emptied folder shows as 0MB, and a further tap only reports that there is no cache.
        assertEquals("0MB", text(settings.getWindow().getDecorView(), R.id.txtMemory));
        click(settings.findViewById(R.id.txtMemory));
        assertEquals("没有缓存", toast());

        String[] titles = {"用户服务协议", "有爱宠隐私保护协议"};
        int[] links = {R.id.tv_user_agreement, R.id.tv_secret_agreement};
        // Each agreement link is a clickable span inside a text view. Its first span is invoked
        // directly, and the title of the agreement screen it opens is checked.
        for (int i = 0; i < 2; i++) {
            TextView link = settings.findViewById(links[i]);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            assertEquals(titles[i], text(open(AgreementActivity.class, nextStarted(settings)).getWindow().getDecorView(), R.id.toolbar_title));
        }
        // Logging out starts login and finishes settings.
        click(settings.findViewById(R.id.btn_save));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // With the splash marked done, starting the splash screen again also leads to login, so
        // the logout persisted.
        new SpUtils().saveString("splash", "done");
        assertEquals(LoginActivity.class.getName(), nextStarted(open(SplashActivity.class, null)).getComponent().getClassName());
    }
}

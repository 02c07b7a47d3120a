/*
 * Drives the account screens (registration, phone and email login, password recovery, WeChat login
 * and binding, and the agreement pages) through Robolectric against the server held by AppTest,
 * following each screen to the next through the intent it started. Each step types into fields,
 * taps a view, waits, and checks the latest toast, an inline message or the server's stored state.
 * Verification codes are never guessed: after the code button is tapped and the wait has passed,
 * codeSentTo reads the code the server stored for that address. Reads of the store lock
 * server.store first.
 */
package com.valnotix.pet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnotix.pet.AgreementActivity;
import com.valnotix.pet.AppTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import petserver.Account;

public class AccountTest extends AppTest {

    /**
     * Fails before building anything if the started intent targets another screen. setup() takes
     * the activity through create, start and resume, and the live activity is returned so its
     * views can be used.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen (it registers on EventBus, so it is not built here). */
    private static void mainStartedFrom(Activity activity) throws InterruptedException {
        // Checks only the class name of the next started intent, so the main screen's code never
        // runs in these tests.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Every tap goes through here, so the main looper is drained after each one.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
    }

    private static String codeSentTo(String to) {
        // Takes the same lock as every other direct read or write of the store in these tests.
        synchronized (server.store) {
            // Gives null when no code is stored for the address, which is what the recovery test
            // expects once a reset has used the code.
            return server.area(Account.class).codes.get(to);
        }
    }

    private static String toast() throws InterruptedException {
        // Waits first so the toast raised by an answer that arrives later is the latest one. Only
        // the most recent toast is returned; earlier ones are lost.
        idle(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers a phone number from the login screen's link, back to the login screen. */
    private static LoginActivity registerPhone(LoginActivity login, String phone) throws InterruptedException {
        click(login, R.id.tv_reg);
        RegisteredActivity reg = open(RegisteredActivity.class, nextStarted(login));
        // An empty form is submitted first, so the missing-phone prompt is checked before anything
        // is typed.
        click(reg, R.id.btn_register);
        assertEquals("请输入手机号", toast());
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.btn_code);
        // The wait must come before codeSentTo, or the code may not yet be in the store.
        idle(1500);
        type(reg, R.id.et_password, "secret1");
        type(reg, R.id.et_code, codeSentTo(phone));
        ((CheckBox) reg.findViewById(R.id.chbox)).setChecked(true);
        click(reg, R.id.btn_register);
        return open(LoginActivity.class, nextStarted(reg));
    }

    @Test
    public void phoneRegistersAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login = registerPhone(login, "13800000001");
        login = registerPhone(login, "13800000002");
        // With empty fields the login screen reports a bad phone format, not a missing phone.
        click(login, R.id.btn_login);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        mainStartedFrom(login);
        // Pulls the phone digits out of the saved login JSON. For example, …"phone":"13800000002"…
        // becomes 13800000002. If the pattern does not match, replaceAll returns the whole string
        // unchanged and the assertion fails.
        assertEquals("13800000002", new SpUtils().getString2("login").replaceAll(".*\"phone\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void emailRegistersAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_reg);
        // The email link sits on the phone registration screen, so the email registration screen
        // is reached in two steps.
        click(open(RegisteredActivity.class, nextStarted(login)), R.id.tv_email_reg);
        RegisteredEmailActivity reg = open(RegisteredEmailActivity.class, nextStarted(login));
        click(reg, R.id.btn_register);
        assertEquals("请输入邮箱", toast());
        type(reg, R.id.et_email, "mimi@pet.example");
        click(reg, R.id.btn_code);
        idle(1500);
        type(reg, R.id.et_password, "secret1");
        type(reg, R.id.et_code, codeSentTo("mimi@pet.example"));
        ((CheckBox) reg.findViewById(R.id.chbox)).setChecked(true);
        click(reg, R.id.btn_register);
        login = open(LoginActivity.class, nextStarted(reg));
        click(login, R.id.tv_email_reg);
        EmailActivity email = open(EmailActivity.class, nextStarted(login));
        type(email, R.id.et_email, "nobody@pet.example");
        type(email, R.id.et_password, "secret1");
        click(email, R.id.btn_login);
        // The unknown address is refused with the user-missing toast. Only the email is then
        // corrected, and the typed password carries over.
        assertEquals("用户不存在", toast());
        type(email, R.id.et_email, "mimi@pet.example");
        click(email, R.id.btn_login);
        mainStartedFrom(email);
        // No wait is needed here, because mainStartedFrom has already seen the main screen
        // started.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** The code the server sent is checked before the new password is taken; phone leads back to login, email to email login. */
    @Test
    public void passwordIsRecoveredByPhoneAndByEmail() throws Exception {
        // An account must exist for the number before its password can be recovered.
        LoginActivity login = registerPhone(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000003");
        click(login, R.id.tv_forget_pwd);
        RecoverPwdActivity phone = open(RecoverPwdActivity.class, nextStarted(login));
        click(phone, R.id.btn_next);
        assertEquals("手机号格式不正确", toast());
        type(phone, R.id.et_phone, "13900000003");
        // A code that was never sent is rejected by the server. The toast shows the status and the
        // message separated by a tab: 402, then the wrong-code text.
        type(phone, R.id.et_code, "123456");
        click(phone, R.id.btn_next);
        assertEquals("402\t验证码错误", toast());
        click(phone, R.id.btn_code);
        idle(1500);
        type(phone, R.id.et_code, codeSentTo("13900000003"));
        click(phone, R.id.btn_next);
        ResetPwdActivity reset = open(ResetPwdActivity.class, nextStarted(phone));
        type(reset, R.id.et_new_pwd, "new1");
        type(reset, R.id.et_again_pwd, "new2");
        click(reset, R.id.btn_finish);
        // A mismatch is shown inline in tv_msg, not as a toast, and nothing is sent.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tv_msg).getVisibility());
        assertEquals("两次输入的密码不一致", ((TextView) reset.findViewById(R.id.tv_msg)).getText().toString());
        type(reset, R.id.et_again_pwd, "new1");
        click(reset, R.id.btn_finish);
        open(LoginActivity.class, nextStarted(reset));
        // A successful reset removes the stored code, so the same code cannot be used twice.
        assertNull(codeSentTo("13900000003"));

        // The phone recovery screen from the first half is still alive. Its link switches to
        // recovery by email.
        click(phone, R.id.tv_back_way);
        RecoverEmailPwdActivity email = open(RecoverEmailPwdActivity.class, nextStarted(phone));
        type(email, R.id.et_email, "nobody@pet.example");
        click(email, R.id.btn_code);
        idle(1500);
        // A code is sent and stored even for an address with no account.
        type(email, R.id.et_code, codeSentTo("nobody@pet.example"));
        click(email, R.id.btn_next);
        reset = open(ResetPwdActivity.class, nextStarted(email));
        type(reset, R.id.et_new_pwd, "new1");
        type(reset, R.id.et_again_pwd, "new1");
        click(reset, R.id.btn_finish);
        // The account check happens only at the final reset step, which fails with status 404.
        assertEquals("404\t用户不存在", toast());
    }

    /** The sign-in stand-in has no WeChat: the login screen says so and stays. */
    @Test
    public void wechatLoginEndsWithoutWechat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_wechat);
        // Tapping WeChat first starts the permission request. That intent is consumed here so the
        // check at the end sees only what comes after it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the permission request
        // The permission callback is invoked by hand with request code 123 and empty arrays.
        login.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals("请先安装微信", toast());
        // No further screen is started after the install prompt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Registering a phone that has an account is refused, unless WeChat sent the user here: then WeChat is bound to it and logs in. */
    @Test
    public void existingPhoneIsBoundToWechatWhenComingFromWechat() throws Exception {
        LoginActivity login = registerPhone(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13700000004");
        // A WeChat profile is saved under "weixin", as a WeChat login would have left it before
        // sending the user to register.
        new SpUtils().saveString("weixin", "{\"openid\":\"wx-77\",\"name\":\"阿黄\",\"iconurl\":\"\"}");
        // The same registration is run twice: once without the reg_weixin extra, and once with it
        // set to "reg_weixin".
        for (String from : new String[] {null, "reg_weixin"}) {
            RegisteredActivity reg = open(RegisteredActivity.class, new Intent(login, RegisteredActivity.class).putExtra("reg_weixin", from));
            type(reg, R.id.et_phone, "13700000004");
            click(reg, R.id.btn_code);
            idle(1500);
            type(reg, R.id.et_password, "secret1");
            type(reg, R.id.et_code, codeSentTo("13700000004"));
            ((CheckBox) reg.findViewById(R.id.chbox)).setChecked(true);
            click(reg, R.id.btn_register);
            if (from == null) {
                assertEquals("用户已存在", toast());
            } else {
                mainStartedFrom(reg);
            }
        }
        // The saved login now carries the openid wx-77, showing that the existing phone account
        // was bound.
        assertEquals(true, new SpUtils().getString2("login").contains("\"weixin\":\"wx-77\""));
    }

    /** 绑定手机 / 邮箱 for WeChat: the bind carries the address and its code, and a wrong code binds nothing. */
    @Test
    public void wechatIsBoundWithTheCodeSentToThePhoneOrEmail() throws Exception {
        new SpUtils().saveString("weixin", "{\"openid\":\"wx-78\",\"name\":\"阿黄\",\"iconurl\":\"\"}");
        String[] addresses = {"13700000005", "bind@pet.example"};
        Class<?>[] screens = {BindingThirdActivity.class, BindingThirdEmailActivity.class};
        for (int i = 0; i < 2; i++) {
            // A fresh logged-in user is made for each pass, so a bind left over from the phone
            // pass cannot satisfy the email pass.
            petserver.Store.User user = login("绑定" + i);
            // screens holds Class<?>, so asSubclass is needed before Robolectric will build it. No
            // intent is given.
            Activity bind = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            // Both bind screens take the address in et_phone, including the email one.
            type(bind, R.id.et_phone, addresses[i]);
            click(bind, R.id.btn_code);
            idle(1500);
            // Putting "x" in front of the real code makes it wrong while keeping its digits.
            type(bind, R.id.et_code, "x" + codeSentTo(addresses[i]));
            click(bind, R.id.btn_register);
            assertEquals("验证码错误", toast());
            assertNull(user.weixin);
            type(bind, R.id.et_code, codeSentTo(addresses[i]));
            click(bind, R.id.btn_register);
            // The extra wait lets the bind reach the server before user.weixin is read.
            idle(1500);
            assertEquals("wx-78", user.weixin);
            assertEquals(true, bind.isFinishing());
        }
    }

    @Test
    public void agreementsOpenFromTheLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] titles = {"用户服务协议", "有爱宠隐私保护协议"};
        int[] links = {R.id.tv_user_agreement, R.id.tv_secret_agreement};
        for (int i = 0; i < 2; i++) {
            TextView link = login.findViewById(links[i]);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            AgreementActivity page = open(AgreementActivity.class, nextStarted(login));
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
            // Only the scheme of the page URL is checked.
            assertEquals(true, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));
        }
    }
}

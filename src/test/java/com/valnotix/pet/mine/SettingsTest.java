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
import android.widget.TextView;

import com.valnotix.pet.AgreementActivity;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;

import petserver.Account;
import petserver.Mine;
import petserver.Store;

/** 设置: bind a phone, change the password, blocked accounts, WeChat, video autoplay, cache, agreements, log out. */
public class SettingsTest extends MineTest {

    private SettingsActivity settings() throws Exception {
        return (SettingsActivity) row(mine(), R.id.txt_setting);
    }

    @Test
    public void bindPhoneAndChangePassword() throws Exception {
        Store.User user = login("设置");
        synchronized (server.store) {
            server.store.addUser("13800000009", null, null, "别人");
        }
        SettingsActivity settings = settings();
        assertEquals("未绑定", text(settings.getWindow().getDecorView(), R.id.txtBoundPhone));
        click(settings.findViewById(R.id.txtBoundPhone));
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        BindAdminActivity bind = open(BindAdminActivity.class, request.intent);
        click(bind.findViewById(R.id.btn_bind));
        assertEquals("手机号格式不正确", toast());
        String[][] tries = {{"13800000009", "", "该手机号已被绑定"}, {"13800000008", "x", "验证码错误"}, {"13800000008", "", "成功"}};
        for (String[] attempt : tries) {
            type(bind.getWindow().getDecorView(), R.id.etUser, attempt[0]);
            click(bind.findViewById(R.id.btn_code));
            idle(500);
            type(bind.getWindow().getDecorView(), R.id.etPassword, "pw1");
            type(bind.getWindow().getDecorView(), R.id.etCheck, server.area(Account.class).codes.get(attempt[0]) + attempt[1]);
            click(bind.findViewById(R.id.btn_bind));
            idle(500);
            assertEquals(attempt[2], toast());
        }
        assertEquals("13800000008", user.phone);
        back(settings, request, bind);
        assertEquals("13800000008", text(settings.getWindow().getDecorView(), R.id.txtBoundPhone));

        Activity modify = screen(settings, R.id.txtModifyPassword);
        View form = modify.getWindow().getDecorView();
        tries = new String[][]{{"", "pw2", "pw2", "请输入原密码"}, {"pw1", "pw2", "pw3", "两次输入的密码不一致"}, {"pw1", "pw2", "pw2", "当前密码已修改，请重新登录"}};
        for (String[] attempt : tries) {
            type(form, R.id.et_original_password, attempt[0]);
            type(form, R.id.et_new_password, attempt[1]);
            type(form, R.id.et_new_password_again, attempt[2]);
            click(modify.findViewById(R.id.btn_bound));
            idle(500);
            assertEquals(attempt[3], toast());
        }
        assertEquals(LoginActivity.class.getName(), nextStarted(modify).getComponent().getClassName());
    }
}

/*
 * Drives the add-friends screen against the in-process test server. The first test seeds users and
 * searches them by nickname fragment, by identifier and by phone number. It then follows the match
 * and checks both the server's follow set and the rebound row's icon. The second test grants
 * contacts permission, sets the SIM ready and installs a fake phone-contacts cursor, then opens
 * the contacts list and sends an SMS invitation. Server data is written under the store's lock
 * before the first screen opens.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import petserver.Community;
import petserver.Store;

/** 添加好友: search by ID, phone or name and follow; invite phone contacts by SMS. */
public class FriendsTest extends MineTest {

    /**
     * Sets the keyword, then sends an Enter key-down to the input field, which is how the search
     * is fired here. The one-second idle lets the request and the list update finish before
     * callers count rows.
     */
    private static void search(AddFriendsActivity add, String keyword) throws InterruptedException {
        EditText input = add.findViewById(R.id.et_input);
        input.setText(keyword);
        input.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(1000);
    }

    @Test
    public void searchAndFollow() throws Exception {
        String me = login("找朋友").identifier;
        Store.User kitty;
        // Two seeded nicknames share the searched fragment and one does not, so the fragment
        // search must return exactly two rows. Only the first user gets a phone number, which the
        // phone search needs.
        synchronized (server.store) {
            kitty = server.store.addUser("13800000001", null, null, "小猫咪");
            server.store.addUser(null, null, null, "小猫猫");
            server.store.addUser(null, null, null, "大狗");
        }
        MainActivity main = mine();
        AddFriendsActivity add = (AddFriendsActivity) row(main, R.id.img_right);
        RecyclerView list = add.findViewById(R.id.recyclerview);
        // Before any search the list shows the seeded users plus whatever other users the server
        // already holds, hence at least three.
        assertTrue(count(list) >= 3);
        search(add, "小猫");
        assertEquals(2, count(list));
        search(add, kitty.identifier);
        assertEquals("小猫咪", text(row(list, 0), R.id.tv_name));
        search(add, "13800000001");
        assertEquals("小猫咪", text(row(list, 0), R.id.tv_name));
        click(row(list, 0).findViewById(R.id.img_attention));
        idle(500);
        assertEquals("关注成功", toast());
        assertTrue(server.area(Community.class).follows(me, kitty.identifier));
        // Rebinding makes the row re-read the follow state, so the icon check sees the state after
        // the follow rather than the row bound before it.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.has_attention, followIcon(row(list, 0)));
    }

    @Test
    public void inviteContacts() throws Exception {
        login("通讯录");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        // Each row is id, name and number. The list shows two rows, with the third contact at
        // index 1, so the five-digit service number is dropped. The spaces in the third number are
        // kept.
        String[][] rows = {{"1", "张三", "13900000002"}, {"2", "客服", "10086"}, {"3", "李四", "139 0000 0003"}};
        // The cursor starts before the first row, and each moveToNext steps one array row until it
        // runs past the end. getString maps column index 0, 1 and 2 to id, name and number.
        shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, new BaseCursor() {
            int row = -1;

            @Override
            public boolean moveToNext() {
                return ++row < rows.length;
            }

            @Override
            public String getString(int column) {
                return rows[row][column];
            }

            // Overridden as a no-op so that closing this fake cursor after the query works.
            @Override
            public void close() {
            }
        });
        MainActivity main = mine();
        AddFriendsActivity add = (AddFriendsActivity) row(main, R.id.img_right);
        Activity contacts = screen(add, R.id.txt_txl);
        RecyclerView list = contacts.findViewById(R.id.recyclerview);
        assertEquals(2, count(list));
        assertEquals("李四", text(row(list, 1), R.id.txt_name));
        click(row(list, 1).findViewById(R.id.txt_yq));
        // In the invite dialog the negative button is the one that proceeds. The started intent
        // must address the raw number, spaces included.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent sms = nextStarted(contacts);
        assertEquals("smsto:139 0000 0003", sms.getDataString());
    }
}

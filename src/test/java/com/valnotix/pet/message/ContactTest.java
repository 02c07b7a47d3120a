package com.valnotix.pet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.R;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.message.bean.ContactBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import petserver.Store;

/** @好友: the users I follow, friends (who follow me back) first, searched by nickname, picked for a mention. */
public class ContactTest extends MessageTest {

    /**
     * Flattens the adapter data into "header:" for each section header and "name," for each
     * contact, so a whole list compares as one string. For example, one friend and one followed
     * user give "好友:小黑,我关注的:小花,".
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            ContactBean.ContactData contact = (ContactBean.ContactData) row;
            names.append(contact.isHeader ? contact.header + ":" : contact.getName() + ",");
        }
        return names.toString();
    }

    @Test
    public void aMentionPicksOneOfWhomIFollow() throws Exception {
        Store.User me = login("小白");
        Store.User black = user("小黑");
        Store.User flower = user("小花");
        // 小红 exists but nobody follows 小红, so 小红 must not be listed.
        user("小红");
        as(me, "followUser", "followedUserId", black.identifier);
        as(me, "followUser", "followedUserId", flower.identifier);
        as(black, "followUser", "followedUserId", me.identifier);
        AddPostActivity add = open(AddPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPostActivity.class).putExtra("flag", "TEXT"));
        EditText content = add.findViewById(R.id.etContent);
        content.append("@");
        // Typing @ starts the picker for a result, and the request is kept so the result can be
        // replayed into the post.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        ContactActivity contacts = open(ContactActivity.class, request);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        assertEquals("好友:小黑,我关注的:小花,", names(list));
        // Row 0 is the 好友 header, and clicking it leaves the picker open.
        click(row(list, 0));
        assertFalse(contacts.isFinishing());

        click(contacts.findViewById(R.id.iv_search));
        // Searching with an empty box is refused with the search_empty_content string.
        assertEquals(contacts.getString(R.string.search_empty_content), toast());
        ((EditText) contacts.findViewById(R.id.tv_search_content)).setText("花");
        click(contacts.findViewById(R.id.iv_search));
        idle(1000);
        assertEquals("我关注的:小花,", names(list));

        // After the search, row 1 is 小花, because row 0 is the header. The result is replayed into
        // the post, and its text becomes "@小花 " without a second @.
        click(row(list, 1));
        shadowOf(add).receiveResult(request, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("@小花 ", content.getText().toString());
    }
}

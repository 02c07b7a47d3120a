/*
 * Searches the community from the square. search taps the search bar and opens SearchActivity, and
 * type fills the box, fires the keyboard's search action and waits for the reply. The test expects
 * an empty word to be refused, matching posts to page in tens behind a header of matching users,
 * and the words searched to reappear as history and hot words when the screen is opened again.
 */
package com.valnotix.pet.community;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.attention.AttentionListActivity;
import com.valnotix.pet.community.search.SearchActivity;

import org.junit.Test;

import petserver.Store;

/** 搜索: posts and users by a word, paged; the words searched before, here and on the server. */
public class SearchTest extends CommunityTest {

    private SearchActivity search(AttentionFragment feed) throws Exception {
        click(feed.getParentFragment().getView().findViewById(R.id.layout_search));
        return next(SearchActivity.class);
    }

    private static void type(SearchActivity search, String word) throws InterruptedException {
        EditText box = search.findViewById(R.id.tv_search_content);
        box.setText(word);
        // Fires the same action as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
    }

    @Test
    public void postsAndUsersAreFoundPagedAndTheWordIsRemembered() throws Exception {
        login("阿花");
        Store.User dad = user("金毛爸爸");
        Store.User cat = user("猫奴");
        for (int i = 1; i <= 11; i++) {
            post(dad, "金毛散步" + i, "杭州市");
        }
        post(cat, "猫咪睡觉", "杭州市");
        AttentionFragment square = feed("square");
        SearchActivity search = search(square);
        // An empty word only shows key_word_empty.
        type(search, "");
        assertEquals(search.getString(R.string.key_word_empty), toast());

        type(search, "金毛");
        RecyclerView found = search.findViewById(R.id.rl_attention_list);
        // All 11 金毛 posts match; the first page holds 10, newest first, so 金毛散步11 is row 1, behind
        // the user header at row 0.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
        assertEquals("金毛散步11", text(row(found, 1), R.id.tv_info));
        View users = row(found, 0);
        assertEquals("金毛爸爸", text(row((RecyclerView) users.findViewById(R.id.rl_attention_recommend), 0), R.id.tv_title));
        // Asking for row 11 loads the second page, which brings the total to 11.
        row(found, 11);
        idle(1500);
        assertEquals(11, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());

        // The header's more control opens the full list of matching users.
        click(row(found, 0).findViewById(R.id.rl_attention_more));
        RecyclerView more = next(AttentionListActivity.class).findViewById(R.id.recyclerview);
        assertEquals("金毛爸爸", text(row(more, 0), R.id.tv_name));

        // After searching "", 金毛, 猫 and 金毛 again, the reopened screen's history holds two words
        // with 猫 first, and the hot list puts 金毛, searched twice, first.
        type(search, "猫");
        type(search, "金毛");
        SearchActivity again = search(square);
        RecyclerView history = again.findViewById(R.id.recyclerview_history);
        assertEquals("猫", text(row(history, 0), R.id.tv_name));
        assertEquals(2, history.getAdapter().getItemCount());
        RecyclerView hot = again.findViewById(R.id.recyclerview_hot);
        assertEquals("金毛", text(row(hot, 0), R.id.tv_name));
        click(row(hot, 1).findViewById(R.id.tv_name));
        idle(1000);
        // Tapping a hot word runs that search, so 猫咪睡觉, the only post that matches 猫, is row 1.
        assertEquals("猫咪睡觉", text(row((RecyclerView) again.findViewById(R.id.rl_attention_list), 1), R.id.tv_info));
    }
}

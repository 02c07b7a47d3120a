/*
 * Drives the three PetLove boards through their screens. kindsAndAreas seeds a two-level kind tree
 * (狗 with 哈士奇, 猫 with 布偶) and one province with two cities, and the board filters and the publish
 * pickers read them. post adds PetLove.Post entries straight to the server, board opens a board
 * from the square's 宠物服务 screen, popup and pick work the filter popups, and remarks gathers the
 * describe text of the rows. The tests cover filtering, sorting, paging and favouring on a board,
 * publishing with kind, sex, age and photo, commenting, replying and reporting on a detail, and
 * deleting by the author.
 */
package com.valnotix.pet.community.petlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.KeyEvent;
import android.view.View;

import com.timmy.tdialog.TDialog;
import com.valnotix.pet.ChoseNumberActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.community.CommunityTest;
import com.valnotix.pet.community.PetServiceActivity;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.mine.PetCategoryActivity;
import com.valnotix.pet.mine.SubCategoryActivity;
import com.valnotix.pet.service.MapService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import petserver.Community;
import petserver.Merchants;
import petserver.Mine;
import petserver.PetLove;
import petserver.Store;

/** 宠物情缘 / 萌宠领养 / 寻宠启示: the boards, publishing, and a post's detail. */
public class PetLoveTest extends CommunityTest {
    /**
     * The server's PetLove area, fetched again before each test.
     */
    private PetLove love;

    @Before
    public void kindsAndAreas() {
        love = server.area(PetLove.class);
        synchronized (server.store) {
            // Posts of every board are cleared, so the tests can rely on insertion order; for
            // example index 11 is the twelfth post added.
            love.posts.clear();
            Mine mine = server.area(Mine.class);
            mine.kinds.clear();
            // 狗 holds the breed k11 哈士奇 and 猫 holds k21 布偶; the publish test picks kind row 1, 猫,
            // and then its only breed.
            mine.kinds.add(kind("k1", "狗", kind("k11", "哈士奇", null)));
            mine.kinds.add(kind("k2", "猫", kind("k21", "布偶", null)));
            Merchants merchants = server.area(Merchants.class);
            merchants.areas.clear();
            Merchants.Area zhejiang = new Merchants.Area();
            zhejiang.province = "浙江省";
            for (String name : new String[]{"杭州市", "宁波市"}) {
                Merchants.City city = new Merchants.City();
                city.city = name;
                zhejiang.citys.add(city);
            }
            merchants.areas.add(zhejiang);
        }
    }

    /**
     * Builds a kind with at most one breed; null leaves its list empty, which makes it a leaf.
     */
    private static Mine.Kind kind(String id, String name, Mine.Kind breed) {
        Mine.Kind kind = new Mine.Kind();
        kind.petKindId = id;
        kind.petKindName = name;
        if (breed != null) {
            kind.list.add(breed);
        }
        return kind;
    }

    /**
     * Every seeded post has age 2岁. Type "1" posts show on board 0, as the first test shows, and a
     * post published from board 1 is stored with type "2"; petSex "2" is what the MM choice stores
     * and shows.
     */
    private PetLove.Post post(Store.User author, String type, String remark, String kind, String sex, String city) {
        PetLove.Post post = new PetLove.Post();
        post.userId = author.identifier;
        post.type = type;
        post.remark = remark;
        post.petKindId = kind;
        post.petSex = sex;
        post.petAge = "2岁";
        post.location = city;
        synchronized (server.store) {
            // Returns whatever love.add returns, and the tests keep it to check favours and
            // replies on it.
            return love.add(post);
        }
    }

    /** The board of the flag (0 宠物情缘, 1 萌宠领养, 2 寻宠启示), opened from the square's 宠物服务. */
    private PetLoveActivity board(int flag) throws InterruptedException {
        AttentionFragment square = feed("square");
        click(row((RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 0).findViewById(R.id.txt_pet_service));
        PetServiceActivity service = next(PetServiceActivity.class);
        // flag indexes this array, so only 0, 1 and 2 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        click(service.findViewById(new int[]{R.id.pet_love, R.id.pet_ly, R.id.pet_find}[flag]));
        return next(PetLoveActivity.class);
    }

    private static RecyclerView list(PetLoveActivity board) {
        return board.findViewById(R.id.recycler_view);
    }

    private static View popup() {
        // Returns the content of the latest popup window, so it only finds a filter's list after
        // the tap that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the row of a popup's list that shows the text. */
    private static void pick(int listId, String text) throws InterruptedException {
        RecyclerView list = popup().findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Province rows show their name in txtProvince, and rows of every other list,
            // including typeListView for kinds, in txtCity.
            if (text.equals(text(row, listId == R.id.listviewProvince ? R.id.txtProvince : R.id.txtCity))) {
                click(row.findViewById(R.id.layout));
                return;
            }
        }
        // When no row shows the text, the test fails with that text as its message.
        throw new AssertionError(text);
    }

    private static String remarks(PetLoveActivity board) {
        StringBuilder remarks = new StringBuilder();
        RecyclerView list = list(board);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Null rows and rows without tv_describe add nothing, so only post rows contribute
            // text.
            if (row != null && row.findViewById(R.id.tv_describe) != null) {
                remarks.append(text(row, R.id.tv_describe)).append(' ');
            }
        }
        return remarks.toString().trim();
    }

    /**
     * Twelve type-1 posts and one type-2 post are seeded. Board 0 shows the 12 type-1 posts newest
     * first and 10 per page; the area, kind, sort and sex filters each narrow or reorder that
     * list, and favouring a post twice changes the value the server stores for me.
     */
    @Test
    public void theBoardsFilterPageAndTakeFavours() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        for (int i = 1; i <= 11; i++) {
            post(black, "1", "哈士奇" + i, "k11", "1", "杭州市");
        }
        post(black, "1", "布偶", "k21", "2", "宁波市");
        post(black, "2", "待领养", "k21", "2", "宁波市");
        PetLoveActivity board = board(0);
        assertEquals("宠物情缘", ((android.widget.TextView) board.findViewById(R.id.toolbar_title)).getText().toString());
        // 布偶 was added after the eleven 哈士奇 posts, so it leads, and the first page stops at 哈士奇3.
        assertEquals("布偶 哈士奇11 哈士奇10 哈士奇9 哈士奇8 哈士奇7 哈士奇6 哈士奇5 哈士奇4 哈士奇3", remarks(board));
        row(list(board), 10);
        idle(1000);
        // Row 10 triggers the next page; the adapter counts one item beyond the 12 posts, which
        // the -1 takes off.
        assertEquals(12, list(board).getAdapter().getItemCount() - 1);

        click(board.findViewById(R.id.layout_area));
        pick(R.id.listviewProvince, "浙江省");
        // Only 布偶 is left for 宁波市, since the other 宁波市 post has type "2" and belongs to a
        // different board.
        pick(R.id.listviewCity, "宁波市");
        assertEquals("布偶", remarks(board));
        click(board.findViewById(R.id.layout_area));
        // all_city drops the city filter again before the kind filter is tried.
        click(popup().findViewById(R.id.all_city));

        click(board.findViewById(R.id.layout_category));
        pick(R.id.typeListView, "狗");
        click(board.findViewById(R.id.layoutSort));
        click(popup().findViewById(R.id.layout_last));
        // With 狗 chosen only the eleven 哈士奇 posts remain, and layout_last puts 哈士奇1, the first
        // added, at the front; paging then brings the count from 10 to 11.
        assertEquals("哈士奇1", remarks(board).split(" ")[0]);
        row(list(board), 10);
        idle(1000);
        assertEquals(11, list(board).getAdapter().getItemCount() - 1);
        click(board.findViewById(R.id.layout_category));
        pick(R.id.typeListView, "全部");
        click(board.findViewById(R.id.layout_sex));
        click(popup().findViewById(R.id.layout_mm));
        // Back on all kinds, the MM filter leaves only 布偶, the one type-1 post with petSex "2".
        assertEquals("布偶", remarks(board));

        click(row(list(board), 0).findViewById(R.id.imgHeart2));
        synchronized (server.store) {
            // 布偶 is the twelfth post added, index 11; the first tap stores "2" for me and the
            // second tap stores "1".
            assertEquals("2", love.posts.get(11).favors.get(me.identifier));
        }
        click(row(list(board), 0).findViewById(R.id.imgHeart2));
        synchronized (server.store) {
            assertEquals("1", love.posts.get(11).favors.get(me.identifier));
        }
    }
    /** Taps 发布: a tap within 800 ms of the last one (real time) is ignored. */
    private static void publish(AddPetLoveActivity add) throws InterruptedException {
        // A plain sleep is used because idling the looper does not pass real time; 850 ms leaves a
        // margin over the guard.
        Thread.sleep(850);
        click(add.findViewById(R.id.btn_publish));
    }

    /**
     * Publishes on board 1 and walks the checks in their order: description, then kind, then sex,
     * each missing one with its own toast. The stored post must carry type "2", kind k21, sex "2",
     * age 1周岁 and one image, and the refreshed board shows them in its first row.
     */
    @Test
    public void aPostIsPublishedWithKindSexAgeAndPhoto() throws Exception {
        Store.User me = login("阿花");
        PetLoveActivity board = board(1);
        click(board.findViewById(R.id.toolbar_txt));
        AddPetLoveActivity add = next(AddPetLoveActivity.class);
        // MapService runs while the fix arrives, which gives the post screen the city 杭州市 that the
        // board's row later shows.
        ServiceController<MapService> located = Robolectric.buildService(MapService.class).create().startCommand(0, 1);
        fix(30.27, 120.1, "杭州市");
        located.destroy();
        publish(add);
        assertEquals("描述不能为空", toast());
        ((EditText) add.findViewById(R.id.txtDescribe)).setText("小橘找主人");
        publish(add);
        assertEquals("请选择品种", toast());

        click(add.findViewById(R.id.txtCategory));
        Intent forKind = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker screens are opened by hand from the intents that were started, and their
        // results are passed back by hand innermost first: breeds to kinds, then kinds to add.
        PetCategoryActivity kinds = open(PetCategoryActivity.class, forKind);
        // Row 1 is 猫 and its only breed, row 0, is 布偶, so the post gets k21.
        click(row(kinds.findViewById(R.id.recycler_view), 1).findViewById(R.id.layout));
        Intent forBreed = shadowOf(kinds).getNextStartedActivityForResult().intent;
        SubCategoryActivity breeds = open(SubCategoryActivity.class, forBreed);
        click(row(breeds.findViewById(R.id.recycler_view), 0));
        shadowOf(kinds).receiveResult(forBreed, shadowOf(breeds).getResultCode(), shadowOf(breeds).getResultIntent());
        shadowOf(add).receiveResult(forKind, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        assertEquals("布偶", text(add.getWindow().getDecorView(), R.id.txtCategory));
        publish(add);
        assertEquals("请选择性别", toast());
        click(add.findViewById(R.id.txtSex));
        // The sex dialog is a TDialog found by the tag "Dialog"; btn_mm stores sex "2", which the
        // row later shows as MM.
        click(((TDialog) add.getSupportFragmentManager().findFragmentByTag("Dialog")).getView().findViewById(R.id.btn_mm));
        click(add.findViewById(R.id.txtAge));
        Intent forAge = shadowOf(add).getNextStartedActivityForResult().intent;
        ChoseNumberActivity ages = open(ChoseNumberActivity.class, forAge);
        // The row at the index equal to the pet_age array's length is tapped, and the stored age
        // is expected to come out as 1周岁.
        click(row(ages.findViewById(R.id.recycler_view), ages.getResources().getStringArray(R.array.pet_age).length));
        shadowOf(add).receiveResult(forAge, shadowOf(ages).getResultCode(), shadowOf(ages).getResultIntent());

        click(add.findViewById(R.id.iv_add));
        // btn_chose_from_doc starts a picker for a result, and it is answered with the 500-byte
        // cat.png below.
        click(((TDialog) add.getSupportFragmentManager().findFragmentByTag("Dialog")).getView().findViewById(R.id.btn_chose_from_doc));
        File photo = new File(Environment.getExternalStorageDirectory(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[500]);
        }
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        publish(add);
        idle(1500);
        assertTrue(add.isFinishing());
        synchronized (server.store) {
            PetLove.Post post = love.posts.get(0);
            assertEquals(Arrays.asList("2", me.identifier, "小橘找主人", "k21", "2", "1周岁"),
                    Arrays.asList(post.type, post.userId, post.remark, post.petKindId, post.petSex, post.petAge));
            assertEquals(1, post.images.size());
        }
        board.onRefresh();
        idle(1000);
        View row = row(list(board), 0);
        assertEquals("小橘找主人", text(row, R.id.tv_describe));
        assertEquals("布偶", text(row, R.id.tv_title));
        assertEquals("MM", text(row, R.id.tv_pet_sex));
        assertEquals("1周岁", text(row, R.id.tv_age));
        assertEquals("杭州市", text(row, R.id.tv_address));
        assertEquals("0米", text(row, R.id.tv_distance));
    }
    /** The detail of the board's first post. */
    private PetLoveCommentActivity detail() throws InterruptedException {
        // Opens board 0 and taps the first row's description; that row holds the newest type-1
        // post.
        click(row(list(board(0)), 0).findViewById(R.id.tv_describe));
        return next(PetLoveCommentActivity.class);
    }

    /** Opens the comment dialog with a tap on the view, lets it lay out, types and presses Enter. */
    private static void say(PetLoveCommentActivity detail, View tap, String text) throws InterruptedException {
        // The tap opens InputDialogFragment, which is looked up by tag only after the idle.
        tap.performClick();
        idle(500);
        EditText input = detail.getFragmentManager().findFragmentByTag("InputDialogFragment").getView().findViewById(R.id.et_comment_dialog_input);
        input.setText(text);
        // Enter sends the text; an empty text is refused with empty_content.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(1500);
    }

    private static void yes() throws InterruptedException {
        // As on the feed, the negative button is the one that confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1500);
    }

    @Test
    public void readersCommentReplyFavourAndReport() throws Exception {
        Store.User me = login("阿花");
        Store.User black = user("小黑");
        PetLove.Post post = post(black, "1", "小黑找对象", "k11", "1", "杭州市");
        Community.Reply sofa = new Community.Reply();
        sofa.content = "沙发";
        synchronized (server.store) {
            // A null parent makes 沙发 a top-level reply, so it becomes floor 1.
            love.addReply(post, null, black.identifier, sofa);
        }
        PetLoveCommentActivity detail = detail();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertEquals("小黑找对象", text(row(list, 0), R.id.tv_describe));
        assertEquals("沙发", text(row(list, 1), R.id.content));

        say(detail, row(list, 0).findViewById(R.id.tv_commentnum), "");
        assertEquals(detail.getString(R.string.empty_content), toast());
        say(detail, row(list, 0).findViewById(R.id.tv_commentnum), "好可爱");
        assertEquals("好可爱", text(row(list, 2), R.id.content));
        assertEquals("第2楼", text(row(list, 2), R.id.tv_grade));
        click(row(list, 2).findViewById(R.id.content));
        assertEquals("不能回复自己哦！", toast());
        say(detail, row(list, 1).findViewById(R.id.content), "谢谢");
        // Row 2 is my comment; once it is deleted the list keeps 2 items, the post and 沙发, since
        // the nested 谢谢 takes no row of its own.
        click(row(list, 2).findViewById(R.id.iv_del));
        yes();
        synchronized (server.store) {
            assertEquals(Arrays.asList("谢谢", "1", black.identifier),
                    Arrays.asList(sofa.replies.get(0).content, sofa.replies.get(0).type, sofa.replies.get(0).toUserId));
            assertEquals(1, post.replies.size());
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // imgHeart3 stores "3" as my favour; on someone else's post toolbar_txt reports it after
        // confirmation, as a report of type "2".
        click(row(list, 0).findViewById(R.id.imgHeart3));
        click(detail.findViewById(R.id.toolbar_txt));
        yes();
        assertEquals("成功", toast());
        synchronized (server.store) {
            assertEquals("3", post.favors.get(me.identifier));
            Community.Report report = server.area(Community.class).reports.get(0);
            assertEquals(Arrays.asList(me.identifier, post.communionId, "2"), Arrays.asList(report.userId, report.postId, report.type));
        }
        // 分享 offers the board of WeChat targets; the share itself ends at the stand-in, which has no WeChat
        click(detail.findViewById(R.id.toolbar_txt_more));
        // The permission answer is delivered by hand with code 123 and empty arrays, after which
        // the share list holds 3 entries.
        detail.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    /**
     * For the author, the same toolbar_txt that reports another user's post deletes this one after
     * confirmation, and then the detail closes.
     */
    @Test
    public void theAuthorDeletesHisPost() throws Exception {
        Store.User me = login("阿花");
        post(me, "1", "我的帖子", "k11", "1", "杭州市");
        PetLoveCommentActivity detail = detail();
        click(detail.findViewById(R.id.toolbar_txt));
        yes();
        assertTrue(detail.isFinishing());
        synchronized (server.store) {
            assertTrue(love.posts.isEmpty());
        }
    }
}

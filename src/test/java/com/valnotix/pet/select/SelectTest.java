/*
 * Robolectric tests of the 精选 screens against an in-process test server. Before each test the
 * server's Selected area is emptied, storage permission is granted and a user logs in. The tests
 * then add articles and videos, open the screens and check lists, opened Activities, player state,
 * view counts, toasts and dialogs. An Activity started by a click is caught with nextStarted and
 * opened from that Intent. Writes to the store and reads of view counts run under server.store's
 * lock.
 */
package com.valnotix.pet.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.valnotix.pet.ScreenTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.community.ConsultationActivity;
import com.valnotix.pet.community.maintenance.MaintenDetailActivity;
import com.valnotix.pet.community.maintenance.MaintenanceActivity;
import com.valnotix.pet.community.training.TrainingActivity;
import com.valnotix.pet.community.training.TrainingDetailActivity;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import petserver.Selected;

/** 精选: care articles with their banner, and training videos (play, view counts, share, save). */
public class SelectTest extends ScreenTest {
    /**
     * The server's Selected area, looked up before each test; the tests add their articles and
     * videos to it.
     */
    private Selected selected;

    @Before
    public void emptyShelves() {
        selected = server.area(Selected.class);
        synchronized (server.store) {
            selected.articles.clear();
            selected.videos.clear();
        }
        // This is a static Jzvd flag, so without the reset one test's value would carry into the
        // next; the no-Wi-Fi test relies on the warning dialog showing.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        // Granted before any screen opens, so a check for writing to storage passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("阿花");
    }

    @After
    public void close() {
        // The Jzvd player keeps static state (current player, current URL); releasing after each
        // test keeps that state out of the next test.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        A screen = super.open(type, intent);
        // Every screen opened in this class gets an extra 500 ms idle after the base open, so its
        // first load has time to arrive.
        idle(500);
        return screen;
    }

    /** MainActivity on its 精选 tab; returns the tab's view. */
    private View selectTab() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        // Index 1 is the second tab; the click goes to the view two levels above that tab's icon.
        CommonTabLayout tabs = main.findViewById(R.id.tl_2);
        ((View) tabs.getIconView(1).getParent().getParent()).performClick();
        idle(1500);
        return main.getSupportFragmentManager().findFragmentByTag("dev").getView();
    }

    private static Intent started() throws InterruptedException {
        return nextStarted(null);
    }

    private static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either way a connected network is active; only its type changes between Wi-Fi and
        // mobile.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * With fileOnServer the play URL points at a 5000-byte file the server holds. Otherwise it is
     * a URL outside the server's files, so a later save must fail.
     */
    private Selected.Video video(String type, String title, String description, boolean fileOnServer) {
        synchronized (server.store) {
            String url = "https://app.example/pet/video/" + title + ".mp4";
            if (fileOnServer) {
                url = server.putFile("video/" + title + ".mp4", new byte[5000]);
            }
            return selected.addVideo(type, title, description, "65.6", 3, server.putFile("img/" + title + ".png", new byte[10]), url);
        }
    }

    @Test
    public void careArticlesListAndOpenFromRowAndBanner() throws Exception {
        synchronized (server.store) {
            selected.addArticle("夏天给狗狗防暑", "王医生", server.putFile("img/a.png", new byte[10]), true);
            selected.addArticle("猫咪换毛期护理", "", server.putFile("img/b.png", new byte[10]), false);
        }
        View tab = selectTab();
        RecyclerView list = tab.findViewById(R.id.rl_attention_list);
        // Row 0 holds the banner, so the first article is row 1 and the second is row 2.
        assertEquals("夏天给狗狗防暑", text(row(list, 1), R.id.txtContent));
        row(list, 2).findViewById(R.id.root).performClick();
        assertEquals("猫咪换毛期护理", text(open(MaintenDetailActivity.class, started()).getWindow().getDecorView(), R.id.txt_title));

        Banner banner = row(list, 0).findViewById(R.id.banner);
        assertEquals("夏天给狗狗防暑", banner.getCurrentTitleName());
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Only the article added with true reaches the banner: two articles, one banner page.
        assertEquals(1, pages.getAdapter().getCount());
        // Clicking the banner page opens that same article's detail, which is checked here by its
        // author.
        pages.getChildAt(0).performClick();
        assertEquals("王医生", text(open(MaintenDetailActivity.class, started()).getWindow().getDecorView(), R.id.txtAuthor));
    }

    @Test
    public void dogVideosPlayAndCountViewsThenShareAndSaveFromTheDetail() throws Exception {
        Selected.Video sit = video("1", "坐下", "教狗狗坐下", true);
        Selected.Video shake = video("1", "握手", "教狗狗握手", true);
        video("2", "猫砂", "教猫咪用猫砂", true);
        wifi(true);
        View tab = selectTab();
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle(1500);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        // On page 1 of the tab's pager only the two type "1" videos are listed; the type "2" video
        // is left out.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // view_other starts playback inside the list row; with Wi-Fi on, the player goes to
        // preparing on that row's URL.
        row(list, 0).findViewById(R.id.view_other).performClick();
        idle(500);
        assertEquals(sit.playUrl, JZMediaManager.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, JzvdMgr.getCurrentJzvd().currentState);

        // rl_other opens the detail Activity for the row's video instead of playing in the list.
        row(list, 1).findViewById(R.id.rl_other).performClick();
        TrainingDetailActivity detail = open(TrainingDetailActivity.class, started());
        assertEquals("教狗狗握手", text(detail.getWindow().getDecorView(), R.id.txtContent));
        ((Jzvd) detail.findViewById(R.id.videoplayer)).startButton.performClick();
        idle(500);
        assertEquals(shake.playUrl, JZMediaManager.getCurrentUrl());
        // sit was started from the list and shake from the detail, so each shows one view.
        synchronized (server.store) {
            assertEquals(1, sit.viewCount);
            assertEquals(1, shake.viewCount);
        }

        // 保存: the fullscreen player's button downloads the file from the server into the gallery
        JzvdMgr.getSecondFloor().findViewById(R.id.share).performClick();
        idle(1500);
        // The toast reads the video_save string, a space, then the saved path. Removing the prefix
        // leaves the path, and that file must hold all 5000 bytes from the server.
        String saved = ShadowToast.getTextOfLatestToast().replace(detail.getString(R.string.video_save) + " ", "");
        assertEquals(5000, new File(saved).length());
        // The first broadcast asks the media scanner to pick up the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        // 分享: offers the three WeChat targets once the permissions are answered
        detail.findViewById(R.id.fl_share).performClick();
        // Delivers the permission result directly, with request code 123 and empty arrays; after
        // that the three share choices appear.
        detail.onRequestPermissionsResult(123, new String[0], new int[0]);
        idle(200);
        assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }

    @Test
    public void catVideosAndArticlesFromTheSquareComeTenAPage() throws Exception {
        // One dog video sits among the cats, so the cat page must leave it out; the final count of
        // 12 confirms this.
        video("1", "握手", "教狗狗握手", true);
        synchronized (server.store) {
            for (int i = 1; i <= 12; i++) {
                // Twelve cat videos and twelve articles with empty image and play URLs, which is
                // more than one page of ten.
                selected.addVideo("2", "猫咪" + i, "", "20", 1, "", "");
                selected.addArticle("养护" + i, "", "", false);
            }
        }
        ConsultationActivity square = open(ConsultationActivity.class, null);
        square.findViewById(R.id.layout_training).performClick();
        TrainingActivity training = open(TrainingActivity.class, started());
        ((ViewPager) training.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle(1500);
        View cats = training.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = cats.findViewById(R.id.mRecyclerView);
        assertEquals("猫咪1", text(row(list, 0), R.id.txtTitle));
        // Asking for row 10, just past the first ten rows, reaches the end of the list so the next
        // page is fetched. After the wait, row 11 holds 猫咪12.
        row(list, 10);
        idle(1500);
        assertEquals("猫咪12", text(row(list, 11), R.id.txtTitle));
        // Reaching the end again asks for another page, which is empty, so the data stays at 12
        // with nothing repeated.
        row(list, 12);
        idle(1500);
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        square.findViewById(R.id.layout_health).performClick();
        MaintenanceActivity articles = open(MaintenanceActivity.class, started());
        RecyclerView rows = articles.findViewById(R.id.rl_attention_list);
        row(rows, 10);
        idle(1500);
        row(rows, 12);
        idle(1500);
        assertEquals("养护12", text(row(rows, 11), R.id.txtContent));
        // Row 12, one past the twelve articles, is the footer saying there is no more.
        assertEquals("没有更多了", ((TextView) row(rows, 12)).getText().toString());
    }

    @Test
    public void withoutWifiNothingPlaysAndAMissingFileIsNotSaved() throws Exception {
        // The play URL of this video is not among the server's files, so saving it must fail.
        Selected.Video lost = video("1", "趴下", "教狗狗趴下", false);
        View tab = selectTab();
        // With no articles stored, the no-data view is visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_nodata).getVisibility());
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle(1500);
        RecyclerView list = tab.findViewById(R.id.mRecyclerView);
        // Before Wi-Fi is set, clicking play opens a dialog. Pressing its positive button still
        // ends with the no_wifi_alert toast, and no view is counted.
        row(list, 0).findViewById(R.id.view_other).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_wifi_alert), ShadowToast.getTextOfLatestToast());
        synchronized (server.store) {
            assertEquals(0, lost.viewCount);
        }

        wifi(true);
        // Once Wi-Fi is set, the row's own player is started. Its fullscreen save button then
        // tries to download the missing file and shows video_download_failed.
        JZVideoPlayerCustomize player = row(list, 0).findViewById(R.id.videoplayer);
        player.startButton.performClick();
        idle(500);
        JzvdMgr.getSecondFloor().findViewById(R.id.share).performClick();
        idle(1500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_download_failed), ShadowToast.getTextOfLatestToast());
    }
}

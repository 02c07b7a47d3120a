package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.ShopWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import java.time.LocalDate;

import petserver.Community;
import petserver.Mine;

/** The rows of 我的: points and tasks, my QR code, my wallet, the web shop. */
public class MineRowsTest extends MineTest {

    /** After today's sign-in the points page shows its points, the sign-in done and each task's progress. */
    @Test
    public void pointsAndTasks() throws Exception {
        String user = login("积分王").identifier;
        synchronized (server.store) {
            server.area(Mine.class).points(user).points = 10;
            Community community = server.area(Community.class);
            community.addPost(user, "一", null);
            community.addPost(user, "二", null).favors.add(user);
        }
        MainActivity main = mine();
        click(main.findViewById(R.id.btn_sign));
        idle(6000);
        MyScoreActivity score = (MyScoreActivity) row(main, R.id.txt_myscore);
        assertEquals("15", text(score.getWindow().getDecorView(), R.id.txt_score));
        assertEquals(R.drawable.yqd, shadowOf(((ImageView) score.findViewById(R.id.img_do_sign)).getDrawable()).getCreatedFromResId());
        assertEquals("发照片/视频(2/3)", text(score.getWindow().getDecorView(), R.id.txt_post));
        assertEquals("点赞(1/10)", text(score.getWindow().getDecorView(), R.id.txt_dz));
        assertEquals("首次添加宠物(0/1)", text(score.getWindow().getDecorView(), R.id.txt_add_pet));
    }

    /** My QR code carries my ID after the '|' the scanner reads it by, is saved and offered to the share board; the wallet shows my name and ID. */
    @Test
    public void qrCodeAndWallet() throws Exception {
        String user = login("二维码").identifier;
        MainActivity main = mine();
        MyCodeActivity code = open(MyCodeActivity.class, nextStartedOf(main, R.id.top_left_img));
        idle(2000);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(user, text.substring(text.lastIndexOf('|') + 1));
        click(code.findViewById(R.id.toolbar_txt));
        // The file is written; Robolectric's MediaStore cannot decode it into the gallery, so 保存成功 stays unshown here.
        click(dialog(code).findViewById(R.id.txt_save));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp/pet/user_code.jpg").length() > 0);
        click(code.findViewById(R.id.toolbar_txt));
        click(dialog(code).findViewById(R.id.txt_share));
        code.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        assertEquals("ID: " + user, text(row(main, R.id.txt_mymoney).getWindow().getDecorView(), R.id.txt_id));
    }

    /** The shop rows open the Taobao app when it is installed, else the shop's web page. */
    @Test
    public void webShop() throws Exception {
        login("买买买");
        MainActivity main = mine();
        ShopWebViewActivity shop = (ShopWebViewActivity) row(main, R.id.txt_dingdan);
        assertEquals("https://m.tb.cn/h.Example?sm=000000 ", shadowOf((WebView) shop.findViewById(R.id.shop_webView)).getLastLoadedUrl());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        Intent app = nextStartedOf(main, R.id.txt_gwc);
        assertEquals("taobao", app.getData().getScheme());
    }

    private static Intent nextStartedOf(MainActivity main, int id) throws Exception {
        click(main.findViewById(id));
        return nextStarted(main);
    }
}

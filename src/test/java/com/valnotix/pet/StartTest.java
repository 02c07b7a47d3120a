/*
 * Exercises the launch path: StartPageActivity's permission request and version check,
 * SplashActivity's three-page guide, and the hand-off to LoginActivity or MainActivity. Before
 * each test, launcherReady publishes version 1 with an empty file and grants the launcher's
 * permissions, so tests that want an update publish version 2 themselves. Launchers are built
 * through launch and destroyed after each test. updateDialog polls the latest AlertDialog until
 * the offer with the given message is showing.
 */
package com.valnotix.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.view.ViewPager;

import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

public class StartTest extends AppTest {
    /** The launchers started in a test; they stay registered on the app-wide EventBus until destroyed. */
    private final java.util.List<ActivityController<StartPageActivity>> launchers = new java.util.ArrayList<>();

    private StartPageActivity launch() {
        // setup takes the launcher through create, start and resume, so its permission and version
        // checks begin at once.
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
        launchers.add(controller);
        return controller.get();
    }

    @After
    public void closeLaunchers() {
        // Without these destroy calls, a launcher from an earlier test could still react to
        // EventBus events in a later one.
        for (ActivityController<StartPageActivity> launcher : launchers) {
            launcher.destroy();
        }
    }

    @Before
    public void currentVersion() {
        launcherReady();
    }

    /** Waits for the launcher to offer the server's newer version, told by its remark. */
    static AlertDialog updateDialog(String remark) throws InterruptedException {
        // Up to 100 rounds of 200 ms looper time and a 50 ms real sleep, about 20 s of looper time
        // in all, give the background version request time to answer.
        for (int i = 0; i < 100; i++) {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog whose message equals the remark counts, so some other alert
            // cannot be taken for the offer.
            if (dialog != null && dialog.isShowing() && remark.equals(shadowOf(dialog).getMessage().toString())) {
                return dialog;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        throw new AssertionError("no update offered");
    }

    @Test
    public void launcherLeadsThroughTheGuideToLogin() throws Exception {
        StartPageActivity start = launch();
        Intent splashIntent = nextStarted(start);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        // The guide has exactly three pages; the last one, index 2, is clicked to go on.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(2).performClick();
        Intent login = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, login).setup().get());
    }

    /** Every permission denied at the first launch: the launcher still goes on. */
    @Test
    public void deniedPermissionsStillLeadOn() throws Exception {
        // With every permission denied the launcher has to ask. The ask shows up as a started
        // activity and is dropped, so that nextStarted sees only the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LAUNCHER_PERMISSIONS);
        StartPageActivity start = launch();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission dialog
        int[] denied = new int[LAUNCHER_PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The denial goes straight to the headless RxPermissions fragment, with PERMISSION_DENIED
        // for each of the five permissions.
        start.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, LAUNCHER_PERMISSIONS, denied);
        assertEquals(SplashActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void savedLoginLeadsToMain() throws Exception {
        // Marking the guide done and saving a login makes SplashActivity go straight to
        // MainActivity.
        new SpUtils().saveString("splash", "done");
        login("小白");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Two seconds of looper time lets the main screen's first requests answer before the
        // container is checked.
        idle(2000);
        assertNotNull(activity.findViewById(R.id.fl_container));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Version 2 is newer than the version 1 from launcherReady; its 204800-byte file lets the
        // size check below confirm the whole download reached the installer.
        server.publishApp(2, 0, "修复了若干问题", new byte[200 * 1024]);
        StartPageActivity start = launch();
        updateDialog("修复了若干问题").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = nextStarted(start);
        // The install intent must carry the APK MIME type and a content URI with read permission
        // granted to the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The SIZE column reached through the URI must equal the 204800 bytes that were published.
        try (Cursor apk = start.getContentResolver().query(install.getData(), null, null, null, null)) {
            apk.moveToFirst();
            assertEquals(200 * 1024, apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void optionalUpdateCanBeLeftForLater() throws Exception {
        // With 0 as the second argument, declining the offer leads on to the guide; the next test
        // uses 1, where declining does not.
        server.publishApp(2, 0, "新版本", new byte[1024]);
        StartPageActivity start = launch();
        updateDialog("新版本").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateKeepsTheUserOut() throws Exception {
        server.publishApp(2, 1, "必须更新", new byte[1024]);
        StartPageActivity start = launch();
        updateDialog("必须更新").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining a version published with 1 finishes the launcher and starts nothing, so the
        // user cannot get past it.
        assertEquals(true, start.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

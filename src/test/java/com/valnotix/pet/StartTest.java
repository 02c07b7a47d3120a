package com.valnotix.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.util.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import petserver.PetServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static PetServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PetServer.start(0);
        System.setProperty("pet.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = app.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started from " + from);
    }

    @Test
    public void launcherLeadsThroughTheGuideToLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Intent splashIntent = nextStarted(start);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(2).performClick();
        Intent login = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, login).setup().get());
    }

    @Test
    public void savedLoginLeadsToMain() throws Exception {
        new SpUtils().saveString("splash", "done");
        new SpUtils().saveString("login", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"identifier\":\"u1\",\"nickname\":\"小白\",\"shop\":0}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.findViewById(R.id.fl_container));
    }
}

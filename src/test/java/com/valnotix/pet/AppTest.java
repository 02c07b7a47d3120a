package com.valnotix.pet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.valnotix.pet.util.SpUtils;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import petserver.PetServer;
import petserver.Store;

/** The app in Robolectric against the stand-in server, started once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static PetServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PetServer.start(0);
        System.setProperty("pet.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs what a test leaves on the main looper: ButterKnife turns its clicks back on there. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, letting the network threads answer meanwhile. */
    protected static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The device's GPS reports a fix at the place now. */
    protected static void locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** What the launcher asks the device for. */
    protected static final String[] LAUNCHER_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /** The server offers no newer app version, and the device grants what the launcher asks for. */
    protected static void launcherReady() {
        server.publishApp(1, 0, "", new byte[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LAUNCHER_PERMISSIONS);
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    protected static Intent nextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(200);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("nothing started from " + from);
    }

    /** A user of the stand-in server, logged in on the device as the login screen saves it. */
    protected static Store.User login(String nickname) {
        Store.User user;
        synchronized (server.store) {
            user = server.store.addUser(null, null, null, nickname);
        }
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("code", "200");
        login.put("message", "成功");
        login.put("data", user);
        new SpUtils().saveString("login", new Gson().toJson(login));
        return user;
    }
}

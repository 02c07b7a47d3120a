package com.valnotix.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valnotix.pet.util.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import petserver.PetServer;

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

    /** Runs the main looper for a while, letting the network threads answer meanwhile. */
    protected static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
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

    /** A login saved as the login screen saves it. */
    protected static void saveLogin(String identifier, String nickname) {
        new SpUtils().saveString("login", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"identifier\":\""
                + identifier + "\",\"nickname\":\"" + nickname + "\",\"shop\":0}}");
    }
}

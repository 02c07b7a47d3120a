/*
 * Sets up the message tests. Before each test, the notices and system messages in the server's
 * Messages area are cleared under the store lock. openMain builds main screens and records them,
 * so that closeMain tears each one down after the test. as() posts a JSON body to /pet/api/<path>
 * carrying another user's identifier, which lets a test make other users act without going through
 * the app.
 */
package com.valnotix.pet.message;

import com.google.gson.JsonObject;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.community.CommunityTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import petserver.Messages;
import petserver.Store;

/** The main screen and the message centre against the stand-in server: helpers shared by their tests. */
public abstract class MessageTest extends CommunityTest {
    /**
     * Every main screen built by openMain, kept so that closeMain can destroy each one.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();
    protected Messages messages;

    @Before
    public void noMessages() {
        messages = server.area(Messages.class);
        synchronized (server.store) {
            messages.notices.clear();
            messages.systemMessages.clear();
        }
    }

    @After
    public void closeMain() {
        for (ActivityController<MainActivity> main : mains) {
            // Each screen is taken down in lifecycle order: pause, then stop, then destroy.
            main.pause().stop().destroy();
        }
    }

    protected ActivityController<MainActivity> openMain() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(main);
        idle(1000);
        return main;
    }

    /** What another user does on their own phone: a request in their name, with the fields given as name, value. */
    protected static void as(Store.User user, String path, String... fields) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("identifier", user.identifier);
        // The fields arrive as name and value pairs. For example, ("postId", "7", "content", "hi")
        // adds two properties. An odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        HttpURLConnection request = (HttpURLConnection) new URL(server.url() + "/pet/api/" + path).openConnection();
        request.setRequestMethod("POST");
        request.setDoOutput(true);
        try (OutputStream out = request.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes the call wait until the server has handled the request.
        // HttpURLConnection throws an IOException here when the answer is an error status.
        request.getInputStream().close();
    }
}

package com.valnotix.pet.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnotix.pet.ScreenTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import petserver.Devices;

/** The smart-device screens against the stand-in server, which plays the devices' part. */
public abstract class DevicesTest extends ScreenTest {

    static Devices devices() {
        return server.area(Devices.class);
    }

    /** Binds a device to the user on the server (type 0 feeder, 1 cat house). */
    static void bind(String user, String mac, int type, String name, boolean online) {
        synchronized (server.store) {
            devices().bind(user, mac, type, name);
            if (online) {
                devices().connect(mac);
            }
        }
    }

    /** Opens a screen with the intent and lets its first requests answer. */
    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T screen = super.open(type, intent);
        idle(1000);
        return screen;
    }

    /** Comes back to a screen that another one covered, as after finishing that one. */
    void back(Activity to) throws InterruptedException {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == to) {
                controller.pause().stop().restart().start().resume();
            }
        }
        idle(1500);
    }

    /** Opens the screen that the activity started last. */
    Activity follow(Activity from) throws Exception {
        Intent next = nextStarted(from);
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** A tap after the screens' guard against fast repeated taps has run out, then the answer. */
    static void tap(View view) throws InterruptedException {
        idle(1000);
        Thread.sleep(800);
        view.performClick();
        idle(1500);
    }

    /** The first view under root (a view or a dialog's window) that shows the text. */
    static View text(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the picker that is open (its wheels at their current choice). */
    static void pick() throws InterruptedException {
        tap(text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The view of the bottom dialog (TDialog) that the screen opened last. */
    static View sheet(android.support.v4.app.FragmentActivity screen) {
        List<android.support.v4.app.Fragment> shown = screen.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}

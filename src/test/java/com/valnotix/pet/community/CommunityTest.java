package com.valnotix.pet.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnotix.pet.R;
import com.valnotix.pet.ScreenTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.internal.DebouncingOnClickListener;
import petserver.Community;
import petserver.Store;

/** The community's screens against the stand-in server: helpers shared by its tests. */
@Config(qualifiers = "h1600dp", shadows = CommunityTest.CityGeocoder.class)
public abstract class CommunityTest extends ScreenTest {
    protected Community community;

    @Before
    public void emptyCommunity() throws Exception {
        community = server.area(Community.class);
        synchronized (server.store) {
            community.posts.clear();
            community.follows.clear();
            community.locations.clear();
            server.store.users.clear();
        }
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Opens the screen that the last click started. */
    protected <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return open(type, nextStarted(null));
    }

    /** Runs what the test left on the main looper before its screens close. */
    @After
    public void idleBeforeClosing() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Store.User user(String nickname) {
        synchronized (server.store) {
            return server.store.addUser(null, null, null, nickname);
        }
    }

    protected Community.Post post(Store.User author, String content, String city) {
        synchronized (server.store) {
            return community.addPost(author.identifier, content, city);
        }
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        idle(800);
    }

    /** Taps the follow control of the list's row; before the reply comes, the row's view is reused for the first row. */
    protected static View followWhileReused(RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position);
        row.findViewById(R.id.img_attention).performClick();
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 0);
        idle(800);
        return row;
    }

    protected static String toast() throws InterruptedException {
        idle(300);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The device's geocoder: names the city of the last fix. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static String city;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    /** A location fix at the place, with the city the geocoder names for it. */
    protected static void fix(double latitude, double longitude, String city) throws InterruptedException {
        CityGeocoder.city = city;
        locate(latitude, longitude);
        shadowOf(Looper.getMainLooper()).idle();
        idle(1000);
    }
}

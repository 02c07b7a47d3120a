/*
 * Exercises the tracker screens reached from the main screen's drawer: adding a tracker by IMEI,
 * choosing among trackers, the pet's ID card, geo-fences and the command panels. Each test opens
 * MainActivity after logging in and destroys it afterwards. Each further screen is built straight
 * from the intent its opener started, and results are handed back with receiveResult. click() runs
 * the main looper after each tap. That keeps ButterKnife's debounce from swallowing the next click
 * and lets posted work and replies land. TraceTest reuses the static helpers enableClicks, click,
 * toast and text.
 */
package com.valnotix.pet.devicemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valnotix.pet.AppTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.timmy.tdialog.TDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The tracker screens of the main screen's drawer: trackers, ID card, geo-fences, commands. The
 * screen is tall enough for the drawer's device grid, below its other rows, to get a height.
 */
@Config(qualifiers = "h1600dp")
public class TrackerTest extends AppTest {
    /**
     * The main screen's controller, kept so closeMain can destroy the activity that openMain
     * built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * ButterKnife's debounced listeners ignore clicks until a posted runnable runs; a test that
     * ended before its looper ran it leaves every later click ignored.
     */
    public static void enableClicks() throws Exception {
        // enabled is a static field, so it is set with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void openMain() throws Exception {
        // This runs before anything is clicked, so a click left disabled by an earlier test cannot
        // swallow this test's first tap.
        enableClicks();
        login("阿黄");
        // setup() takes the activity through create, start and resume. The short idle lets its
        // first requests answer.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle(300);
    }

    @After
    public void closeMain() {
        controller.destroy();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Unlike the ScreenTest helper, this builds and resumes the screen but does not wait for
        // its requests.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view; ButterKnife's debounced listeners take the next click only after the looper ran. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        // Idling the main looper runs the posted runnable that re-enables debounced clicks, along
        // with any other work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() throws InterruptedException {
        // The short wait lets a toast that follows a server reply be shown before it is read.
        idle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a field, types into the input screen it opens and hands its result back. */
    static void edit(Activity from, int field, String text) {
        click(from, field);
        // The field's tap starts the input screen for a result, and its request intent is reused
        // to deliver that result.
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity input = open(InputInfoActivity.class, request);
        ((EditText) input.findViewById(R.id.etInfo)).setText(text);
        click(input, R.id.btn_complete);
        // The input screen's result code and data go back to the screen that asked, which fills
        // the field from them.
        shadowOf(from).receiveResult(request, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /** The drawer's add button, through the IMEI and device-info screens; returns the info screen unsaved. */
    private Activity addTracker(String imei, String name) throws Exception {
        // The add button starts the IMEI screen, and its next button starts the info screen with
        // the IMEI already filled in.
        click(main, R.id.iv_add);
        Activity imeiAdd = open(ImeiAddActivity.class, nextStarted(main));
        ((EditText) imeiAdd.findViewById(R.id.et_imei)).setText(imei);
        click(imeiAdd, R.id.btn_next);
        Activity info = open(DeviceInfoAddActivity.class, nextStarted(imeiAdd));
        assertEquals(imei, text(info, R.id.etImei));
        // A null name stops at the info screen without filling or saving anything, so a test can
        // check the empty-name check. Otherwise the SIM becomes, for example,
        // "KGYG-860000000000001".
        if (name != null) {
            edit(info, R.id.etDeviceName, name);
            edit(info, R.id.etSim, "KGYG-" + imei);
            click(info, R.id.btn_add);
        }
        return info;
    }

    private Intent drawer(int tab) throws Exception {
        click(main, tab);
        // Each drawer tab starts one screen, and its intent is returned for the caller to open.
        return nextStarted(main);
    }

    @Test
    public void trackersAddedByImeiAreListedAndOneIsChosen() throws Exception {
        addTracker("860000000000001", "小白的项圈");
        addTracker("860000000000002", "小黑的项圈");
        idle(200);
        // The tracker added last becomes the chosen one that the main screen shows.
        assertEquals("小黑的项圈", text(main, R.id.txtDeviceName));

        click(main, R.id.layout_has_device);
        Activity list = open(DeviceListActivity.class, nextStarted(main));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // With two trackers added the list holds 6 items, and position 4 shows the first tracker.
        assertEquals(6, rows.getAdapter().getItemCount());
        View white = rows.getLayoutManager().findViewByPosition(4);
        assertEquals("小白的项圈", ((TextView) white.findViewById(R.id.txtName)).getText().toString());
        // The choose icon makes the tracker the current one; after the short idle, the main screen
        // shows its name.
        click(white.findViewById(R.id.imgChose));
        idle(200);
        assertEquals("小白的项圈", text(main, R.id.txtDeviceName));
    }

    @Test
    public void aTrackerNeedsAnImeiAndAName() throws Exception {
        click(main, R.id.iv_add);
        Activity imeiAdd = open(ImeiAddActivity.class, nextStarted(main));
        click(imeiAdd, R.id.btn_next);
        // An empty IMEI keeps the next screen from starting and shows the no-IMEI toast.
        assertEquals(main.getString(R.string.no_imei), toast());

        Activity info = addTracker("860000000000003", null);
        click(info, R.id.btn_add);
        // With the IMEI filled but no name, adding shows the empty-name toast.
        assertEquals(main.getString(R.string.not_empty_dev_name), toast());
    }

    @Test
    public void theIdCardIsFilledInAndKeptWithTheTracker() throws Exception {
        addTracker("860000000000004", "花花的项圈");
        Activity card = open(ElecCardActivity.class, drawer(R.id.rl_tab1));
        // The save checks report the user name first and the address later. The address is still
        // empty after the name, nickname and pet ID are filled.
        click(card, R.id.btn_save);
        assertEquals(main.getString(R.string.empty_username), toast());
        edit(card, R.id.etUserName, "王小明");
        edit(card, R.id.etPetNickName, "花花");
        edit(card, R.id.etPetId, "HZ-0042");
        click(card, R.id.btn_save);
        assertEquals(main.getString(R.string.empty_address), toast());
        edit(card, R.id.etAddress, "文一路8号");
        edit(card, R.id.etQq, "12345");
        click(card, R.id.btn_save);
        // The idle lets the save request answer before the card is opened again.
        idle(200);

        // A fresh card screen shows every saved field, so the card is stored with the tracker and
        // read back when the card opens.
        Activity again = open(ElecCardActivity.class, drawer(R.id.rl_tab1));
        assertEquals("王小明", text(again, R.id.etUserName));
        assertEquals("花花", text(again, R.id.etPetNickName));
        assertEquals("HZ-0042", text(again, R.id.etPetId));
        assertEquals("文一路8号", text(again, R.id.etAddress));
        assertEquals("12345", text(again, R.id.etQq));
    }

    @Test
    public void geoFencesAreAddedToTheList() throws Exception {
        Activity borders = open(ElecBorderActivity.class, drawer(R.id.rl_tab2));
        RecyclerView rows = borders.findViewById(R.id.recycler_view);
        // A new user starts with no fences.
        assertEquals(0, rows.getAdapter().getItemCount());
        for (String[] fence : new String[][]{{"西湖公园", "300"}, {"小区南门", "50"}}) {
            ViewGroup bar = borders.findViewById(R.id.topbar);
            for (int i = 0; i < bar.getChildCount(); i++) {
                // The add button has no id, so it is found as the top bar's child laid out with
                // right gravity.
                if ((((FrameLayout.LayoutParams) bar.getChildAt(i).getLayoutParams()).gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                    click(bar.getChildAt(i));
                }
            }
            Intent request = shadowOf(borders).getNextStartedActivity();
            Activity adding = open(ElecBorderAddActivity.class, request);
            ((EditText) adding.findViewById(R.id.et_address)).setText(fence[0]);
            click(adding, R.id.btn_save);
            // An address without a distance is refused with the empty-distance toast, and nothing
            // is returned.
            assertEquals(main.getString(R.string.empty_border_distance), toast());
            ((EditText) adding.findViewById(R.id.et_distance)).setText(fence[1]);
            click(adding, R.id.btn_save);
            // The list screen only adds the fence once the add screen's result is handed back to
            // it.
            shadowOf(borders).receiveResult(request, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        }
        idle(200);
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("小区南门", ((TextView) second.findViewById(R.id.txtAddress)).getText().toString());
        // The second fence's distance of 50 is shown with an "m" unit.
        assertEquals("50m", ((TextView) second.findViewById(R.id.txtDistance)).getText().toString());
    }

    /** Each command of the list shows its own panel alone; the frequency is picked on a wheel. */
    @Test
    public void commandPanelsFollowTheListAndTheFrequencyIsPicked() throws Exception {
        Activity order = open(OrderActivity.class, drawer(R.id.rl_tab4));
        RecyclerView commands = order.findViewById(R.id.recycler_view);
        int[] panels = {R.id.layout_guard_phone, R.id.layout_back_phone, R.id.layout_instant_location,
                R.id.layout_freq, R.id.layout_remote_close, R.id.layout_alert};
        // Commands are tapped from the last to the first, so each tap must hide the panel shown
        // before it.
        for (int chosen = panels.length - 1; chosen >= 0; chosen--) {
            click(commands.getLayoutManager().findViewByPosition(chosen).findViewById(R.id.txtOrder));
            for (int panel = 0; panel < panels.length; panel++) {
                // Panels that are not chosen are INVISIBLE rather than GONE.
                assertEquals(panel == chosen ? View.VISIBLE : View.INVISIBLE, order.findViewById(panels[panel]).getVisibility());
            }
        }
        click(order, R.id.txtFeqLocation);
        // The frequency picker is a TDialog added under the tag "Dialog".
        TDialog wheelDialog = (TDialog) ((FragmentActivity) order).getSupportFragmentManager().findFragmentByTag("Dialog");
        ListView wheel = wheelDialog.getView().findViewById(R.id.wheelview);
        // A row built for wheel position 3 with no recycled view carries that position's click, so
        // clicking it picks 30 minutes.
        click(wheel.getAdapter().getView(3, null, wheel).findViewById(R.id.item_name));
        assertEquals("30分钟", text(order, R.id.txtFeqLocation));
        // Picking a value also dismisses the dialog, so its fragment is no longer added.
        assertFalse(wheelDialog.isAdded());
    }
}

/*
 * Checks the list of bookings a merchant received, for a shop and for a hospital. Bookings are
 * written straight into the server's store under its lock, the owner's login is saved again, and
 * the list is opened from the 我的 tab. The tests count rows, pick names in the filter popup and
 * delete a row, then check both the row count and the deletion flags on the stored booking.
 */
package com.valnotix.pet.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.MyMarketPointListActivity;
import com.valnotix.pet.appointment.MyServiceMarketPointListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import petserver.Merchants;
import petserver.Store;

/** 我的预约 of a shop and of a hospital: the bookings they received, filtered, deleted. */
public class BookingsTest extends MerchantTest {

    /**
     * Each call adds a new customer user to the store. A booking counts as a hospital one exactly
     * when a doctor is given. Money is always "50", with a fixed phone and time. The booking
     * returned by addBooking is the one whose flags are checked later.
     */
    private Merchants.Booking book(String shopId, String service, String doctor) {
        synchronized (server.store) {
            Merchants.Booking booking = new Merchants.Booking();
            booking.userId = server.store.addUser(null, null, null, "顾客").identifier;
            booking.shopId = shopId;
            booking.hospital = doctor != null;
            booking.service1Name = service;
            booking.service2Name = "小型犬";
            booking.doctorName = doctor;
            booking.money = "50";
            booking.mobile = "13900000000";
            booking.time = "2030-01-01 09:30:00";
            return merchants.addBooking(booking);
        }
    }

    private static int rows(Activity list) {
        // Counts the adapter's data, so every row is counted whether it is visible or not.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    /** Picks the n-th name of the screen's filter. */
    private static void filter(Activity list, int n) throws InterruptedException {
        // The filter names appear in a popup window, read as the application's latest popup.
        click(list.findViewById(R.id.layout_select));
        View names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(names.findViewById(R.id.recyclerview_chose), n).findViewById(R.id.layout));
        idle(1000);
    }

    private Activity myBookings(Store.User owner) throws Exception {
        saveLogin(owner);
        MainActivity main = mine();
        // Which list screen opens depends on the saved merchant type, and the tests assert which
        // class it was.
        return row(main, R.id.txt_myappoint);
    }

    @Test
    public void bookingsMyShopReceived() throws Exception {
        Store.User owner = login("店长");
        String shopId = passedShop(owner.identifier).shopId;
        Merchants.Booking bath = book(shopId, "洗澡", null);
        book(shopId, "美容", null);
        book(shopId, "洗澡", null);
        // Of the five bookings, the list shows 3: the one made for "elsewhere" is left out, and so
        // is the booking that has a doctor, although it has this shop's id.
        book("elsewhere", "洗澡", null);
        book(shopId, "内科", "李医生");
        Activity list = myBookings(owner);
        assertTrue(list instanceof MyServiceMarketPointListActivity);
        assertEquals(3, rows(list));
        filter(list, 0);
        assertEquals("洗澡", text(list.getWindow().getDecorView(), R.id.txtSelect));
        // Picking 洗澡 leaves its 2 bookings.
        assertEquals(2, rows(list));
        View row = row(list.findViewById(R.id.recycler_view), 0);
        assertEquals("¥50", text(row, R.id.txt_money));
        // Deleting from the merchant's list sets only deletedByMerchant on the stored booking.
        click(row.findViewById(R.id.txt_delete));
        idle(1000);
        assertEquals(1, rows(list));
        assertTrue(bath.deletedByMerchant);
        assertFalse(bath.deletedByUser);
        // Picking the same name again gives 2 rows, which is the whole list after one deletion: 美容
        // and the other 洗澡, not the single remaining 洗澡.
        filter(list, 0);
        assertEquals(2, rows(list));
    }

    @Test
    public void bookingsMyHospitalReceived() throws Exception {
        Store.User owner = login("院长");
        String hospitalId = passedHospital(owner.identifier).shopId;
        book(hospitalId, "内科", "李医生");
        book(hospitalId, "外科", "王医生");
        book(hospitalId, "外科", "王医生");
        Activity list = myBookings(owner);
        assertTrue(list instanceof MyMarketPointListActivity);
        assertEquals(3, rows(list));
        filter(list, 0);
        // The first filter name is 李医生, who has 1 of the 3 bookings.
        assertEquals(1, rows(list));
        assertEquals("李医生", text(row(list.findViewById(R.id.recycler_view), 0), R.id.txt_doctor));
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.txt_delete));
        idle(1000);
        assertEquals(0, rows(list));
        // opened again, the filter starts with nothing picked
        list = myBookings(owner);
        filter(list, 0);
        assertEquals("李医生", text(list.getWindow().getDecorView(), R.id.txtSelect));
    }
}

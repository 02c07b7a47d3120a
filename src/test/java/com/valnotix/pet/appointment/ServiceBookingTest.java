/*
 * Covers booking a service at a shop: the shop list with search and filters, the shop's detail and
 * notices, the appoint form, and payment for shops that ask to be paid online. choose fills the
 * appoint form the same way on both booking paths, last reads the newest stored booking under the
 * store's lock, and filter copes with the 筛选 popup's double query. The payment test checks that a
 * booking stays unpaid, with WeChat's answer delivered as an EventBus event.
 */
package com.valnotix.pet.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valnotix.pet.R;
import com.valnotix.pet.eventbus.PostInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import petserver.Merchants;

/** 服务预约: pick a shop, a service and pet type, a time; pay where the shop asks for payment online. */
public class ServiceBookingTest extends AppointmentTest {

    /** From a shop's 预约 screen: 洗澡 小型犬 (40 after the discount) at a slot, with a phone number. */
    private void choose(Activity appoint) throws Exception {
        // Asking for a time before a service and a pet type are picked is refused with a toast;
        // the first row of each list is then chosen.
        click(appoint.findViewById(R.id.txt_time));
        assertEquals("请选择服务项目和对应的宠物类型！", toast());
        click(row(appoint.findViewById(R.id.recyclerview_service), 0).findViewById(R.id.layout));
        click(row(appoint.findViewById(R.id.recyclerview_type), 0).findViewById(R.id.layout));
        click(appoint.findViewById(R.id.txt_time));
        forResult(appoint, AppointmentTest::slot);
        type(appoint, R.id.txt_sfz, "13800000000");
    }

    /**
     * Relies on addBooking appending, so the newest booking sits at the end of the list.
     */
    private Merchants.Booking last() {
        synchronized (server.store) {
            return merchants.bookings.get(merchants.bookings.size() - 1);
        }
    }

    /**
     * Picks a 筛选 option. A first pick also asks with the former filterType (the group's check listener runs
     * before the option's click listener), so the two answers race; picking it again asks once more alone.
     */
    private void filter(Activity list, int option) throws Exception {
        for (int i = 0; i < 2; i++) {
            click(list.findViewById(R.id.layout_sx));
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
        }
    }

    @Test
    public void bookServiceAtShop() throws Exception {
        login("小红");
        shop("爪爪店", false);
        // The boolean given to shop decides online payment; the false shop is listed first and
        // shows 线下支付.
        shop("喵喵店", true);
        Activity list = entry();
        click(list.findViewById(R.id.img_service_appointment));
        list = next(list);
        search(list, "喵喵");
        assertEquals(1, rows(list, R.id.recycler_view));
        // An empty search brings back the full list of two.
        search(list, "");
        assertEquals(2, rows(list, R.id.recycler_view));
        assertEquals("线下支付", text(row(list.findViewById(R.id.recycler_view), 0), R.id.txt_pay));
        // radio_select_xs leaves only the online-paying 喵喵店; radio_select_xx is picked before the
        // first row is opened and booked.
        filter(list, R.id.radio_select_xs);
        assertEquals(1, rows(list, R.id.recycler_view));
        assertEquals("喵喵店", text(row(list.findViewById(R.id.recycler_view), 0), R.id.txt_name));
        filter(list, R.id.radio_select_xx);
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_root));
        Activity detail = nextTappedEarly(list, R.id.img_attention);
        assertEquals(2, rows(detail, R.id.recyclerview));
        click(detail.findViewById(R.id.txt_appoint));
        Activity appoint = next(detail);
        // The notices are replaced after the appoint screen opened but before the notices screen
        // opens, so that screen lists exactly the one notice added here.
        synchronized (server.store) {
            appointments.notices.clear();
            appointments.addNotice("预约须知", "请提前十分钟到店");
        }
        click(appoint.findViewById(R.id.toolbar_txt_right));
        assertEquals(1, rows(next(appoint), R.id.recyclerview));
        choose(appoint);
        click(appoint.findViewById(R.id.txt_appoint));
        assertTrue(next(appoint) instanceof AppointSuccessActivity);
        Merchants.Booking booking = last();
        // A booking that needs no online payment is stored with status "1" straight away.
        assertEquals("1", booking.status);
        assertEquals("40", booking.money);
        assertEquals("洗澡", booking.service1Name);
    }

    @Test
    public void moreShopsThanAPageAreAllListed() throws Exception {
        login("小紫");
        for (int i = 0; i < 12; i++) {
            shop("店" + i, false);
        }
        Activity list = entry();
        click(list.findViewById(R.id.img_service_appointment));
        list = next(list);
        // Twelve shops exceed one page of 10; reaching for index 10 loads the other 2, as with the
        // bookings list.
        assertEquals(10, rows(list, R.id.recycler_view));
        row(list.findViewById(R.id.recycler_view), 10);
        idle(1000);
        assertEquals(12, rows(list, R.id.recycler_view));
    }

    @Test
    public void paymentOnlineStaysUnpaid() throws Exception {
        login("小蓝");
        shop("喵喵店", true);
        Activity list = entry();
        click(list.findViewById(R.id.img_service_appointment));
        list = next(list);
        assertEquals("线上支付", text(row(list.findViewById(R.id.recycler_view), 0), R.id.txt_pay));
        // img_yy on a list row goes straight to the appoint screen without the shop's detail.
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_yy));
        Activity appoint = next(list);
        choose(appoint);
        click(appoint.findViewById(R.id.txt_appoint));
        // For an online-paying shop the submit leads to the pay screen, which shows the 40 as
        // ¥40.0.
        Activity pay = next(appoint);
        assertEquals("¥40.0", text(pay.getWindow().getDecorView(), R.id.txt_money));
        click(pay.findViewById(R.id.txt_pay));
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.radio_weixin));
        click(pay.findViewById(R.id.txt_pay));
        // Choosing WeChat and paying leaves the newest booking at status "0", unpaid.
        Merchants.Booking booking = last();
        assertEquals("0", booking.status);
        // Paying again with Alipay creates no new booking and leaves the status and the pay screen
        // as they were.
        click(pay.findViewById(R.id.radio_zhifubao));
        click(pay.findViewById(R.id.txt_pay));
        idle(3000);
        assertEquals(booking, last());
        assertEquals("0", booking.status);
        assertFalse(pay.isFinishing());

        // WeChat's answer through WXPayEntryActivity, had it been installed: the user backed out
        PostInfo cancelled = new PostInfo();
        cancelled.setState("pay");
        cancelled.setErrCode(-2);
        // The pay screen reacts to this event from the default bus: error code -2 shows 支付失败 and
        // closes it, and the booking still stays at "0".
        EventBus.getDefault().post(cancelled);
        idle(300);
        assertEquals("支付失败", toast());
        assertTrue(pay.isFinishing());
        assertEquals("0", booking.status);
    }
}

/*
 * Drives the user's booking list and booking detail screens and checks what they change in the
 * server's store. book seeds bookings straight into merchants under the store's lock, myBookings
 * walks from MainActivity to the bookings pager and hands back one tab's RecyclerView, and detail
 * opens a row's detail screen from that list. Each test then mixes screen actions with reads of
 * merchants' bookings and of appointments' cancellations and reviews.
 */
package com.valnotix.pet.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import petserver.Merchants;
import petserver.Store;

/** 我的预约: my bookings by kind and service; detail, cancel with a reason, review (then shown on the shop's page), delete, book again. */
public class MyAppointmentsTest extends AppointmentTest {

    /**
     * Seeds one booking for user at shopId without going through the screens. A null doctor makes
     * a shop service booking named 爪爪店; any other value makes a hospital booking named 仁心医院 with
     * that doctor. Status is stored as given: the tests use "1" for a booked slot, "2" for a
     * served one and "4" for a cancelled one. The object returned by addBooking is what the tests
     * later read for orderId, createTime, status and deletedByUser.
     */
    private Merchants.Booking book(Store.User user, String shopId, String service, String doctor, String status) {
        synchronized (server.store) {
            Merchants.Booking booking = new Merchants.Booking();
            booking.userId = user.identifier;
            booking.shopId = shopId;
            booking.shopName = doctor == null ? "爪爪店" : "仁心医院";
            booking.hospital = doctor != null;
            // The doctor id is built from the shop id, so shop "7" gives doctor "7-0"; it is set
            // only for hospital bookings.
            booking.doctorId = doctor == null ? null : shopId + "-0";
            booking.doctorName = doctor;
            booking.service1Name = service;
            booking.service2Name = "小型犬";
            booking.money = "40";
            booking.time = "2030-01-01 09:30:00";
            booking.status = status;
            return merchants.addBooking(booking);
        }
    }

    /** 我的 → 我的预约, on the tab's list (0 服务预约, 1 挂号预约). */
    private RecyclerView myBookings(int tab) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The click goes to the grandparent of the icon at index 4, which the test treats as that
        // tab's clickable cell.
        CommonTabLayout tabs = main.findViewById(R.id.tl_2);
        ((View) tabs.getIconView(4).getParent().getParent()).performClick();
        idle(1000);
        click(main.findViewById(R.id.txt_myappoint));
        Activity mine = next(main);
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(tab);
        idle(1000);
        Fragment list = ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(tab);
        return list.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Counts the adapter's data rather than the laid-out child views, so loaded rows that are not
     * on screen still count; this is what lets the paging test see 10 and then 12.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The detail screen is started from the list's own activity, which is the list's context, so
     * next is asked about that activity rather than MainActivity.
     */
    private Activity detail(RecyclerView list, int row) throws Exception {
        click(row(list, row).findViewById(R.id.layout_root));
        return next((Activity) list.getContext());
    }

    @Test
    public void cancelReviewAndDeleteServiceBookings() throws Exception {
        Store.User me = login("小白");
        String shopId = shop("爪爪店", false).shopId;
        Merchants.Booking booked = book(me, shopId, "洗澡", null, "1");
        Merchants.Booking served = book(me, shopId, "美容", null, "2");
        // Three bookings are seeded, but the hospital one belongs on the 挂号 tab, so tab 0 shows
        // only the two at 爪爪店.
        book(me, hospital("仁心医院", "杭州市").shopId, "内科", "李医生", "1");
        RecyclerView list = myBookings(0);
        assertEquals(2, rows(list));
        // The service name picker is a popup window; its first entry narrows the list to the 洗澡
        // booking, confirmed by matching booked's createTime.
        click(((Activity) list.getContext()).findViewById(R.id.layout_select));
        View names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row(names.findViewById(R.id.recyclerview_chose), 0).findViewById(R.id.layout));
        assertEquals(1, rows(list));
        assertEquals("预约下单时间：" + booked.createTime, text(row(list, 0), R.id.txt_pay_time));

        Activity detail = detail(list, 0);
        assertEquals("预约成功", text(detail.getWindow().getDecorView(), R.id.txt_state));
        click(detail.findViewById(R.id.txt_cancel));
        // Cancelling opens a reasons screen for result: committing with nothing chosen is refused
        // with a toast, then txt_ys picks a reason and the second commit goes through.
        forResult(detail, reasons -> {
            click(reasons.findViewById(R.id.txt_commit));
            assertEquals("请选择或者输入取消原因", toast());
            click(reasons.findViewById(R.id.txt_ys));
            click(reasons.findViewById(R.id.txt_commit));
        });
        idle(500);
        assertEquals("4", booked.status);
        assertTrue(appointments.cancelled.get(booked.orderId).contains("临时有事"));

        // the other one was served: review it, then delete it
        click(((Activity) list.getContext()).findViewById(R.id.layout_select));
        names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second service name leads to the served 美容 booking, whose detail offers 写评价 instead
        // of a cancel.
        click(row(names.findViewById(R.id.recyclerview_chose), 1).findViewById(R.id.layout));
        detail = detail(list, 0);
        assertEquals("写评价", text(detail.getWindow().getDecorView(), R.id.txt_order));
        click(detail.findViewById(R.id.txt_order));
        Activity review = next(detail);
        // Six star views across the review form are tapped; with them the stored review point
        // comes out at 2.0, the same value later shown as the booking's score.
        for (int star : new int[]{R.id.imgstar1, R.id.imgstar2, R.id.imgstar6, R.id.imgstar11, R.id.imgstar12, R.id.imgstar13}) {
            click(review.findViewById(star));
        }
        type(review, R.id.et_content, "洗得很干净");
        click(review.findViewById(R.id.btn_commit));
        assertEquals(1, appointments.reviews.size());
        assertEquals("洗得很干净", appointments.reviews.get(0).content);
        assertEquals(2.0, appointments.reviews.get(0).point, 0.01);
        // Only shopId is set on the bean, which is enough for the shop page to list its comments
        // with the new review as the first row.
        ServicePetShopList.DataBean reviewed = new ServicePetShopList.DataBean();
        reviewed.setShopId(Integer.parseInt(shopId));
        Activity shopPage = open(ServiceAppointDetailActivity.class, new Intent().putExtra("data", reviewed));
        assertEquals("洗得很干净", text(row(shopPage.findViewById(R.id.recyclerview_comment), 0), R.id.txt_coment));
        // The detail is opened again with the same intent so it reloads the booking, now reviewed.
        detail = open(MyAppointDetailActivity.class, detail.getIntent());
        assertEquals("已评价", text(detail.getWindow().getDecorView(), R.id.txt_order));
        assertEquals("2.0", text(detail.getWindow().getDecorView(), R.id.txt_score));
        // On a reviewed booking the same txt_cancel button deletes the booking instead of
        // cancelling it.
        click(detail.findViewById(R.id.txt_cancel));
        assertTrue(served.deletedByUser);
    }

    @Test
    public void moreBookingsThanAPageAreAllListed() throws Exception {
        Store.User me = login("小蓝");
        String shopId = shop("爪爪店", false).shopId;
        // Twelve bookings exceed the first page: the list starts with 10 rows, and reaching for
        // index 10, the eleventh row, brings in the remaining 2.
        for (int i = 0; i < 12; i++) {
            book(me, shopId, "洗澡", null, "1");
        }
        RecyclerView list = myBookings(0);
        assertEquals(10, rows(list));
        row(list, 10);
        idle(1000);
        assertEquals(12, rows(list));
    }

    @Test
    public void hospitalBookingAgain() throws Exception {
        Store.User me = login("小黄");
        Merchants.Hospital hospital = hospital("仁心医院", "杭州市");
        // A status of "4" is shown as 已取消预约, and a hospital booking shows its doctor in
        // txt_project.
        book(me, hospital.shopId, "内科", "李医生", "4");
        RecyclerView list = myBookings(1);
        assertEquals(1, rows(list));
        Activity detail = detail(list, 0);
        assertEquals("已取消预约", text(detail.getWindow().getDecorView(), R.id.txt_state));
        assertEquals("李医生", text(detail.getWindow().getDecorView(), R.id.txt_project));
        // txt_order books again here: it starts AppointActivity with the hospital's id as an int
        // extra, and the -1 default makes a missing extra fail the check.
        click(detail.findViewById(R.id.txt_order));
        Intent again = nextStarted(detail);
        assertEquals(AppointActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(Integer.parseInt(hospital.shopId), again.getIntExtra("shopId", -1));
    }
}

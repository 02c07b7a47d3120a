/*
 * Covers registration at pet hospitals, from the hospital list to a stored booking. Hospitals are
 * seeded through the shared helpers, while follows, recommendations and competing bookings are
 * written straight into the server's store under its lock. The screens are then driven and the
 * outcome is checked against the store. other plants a booking by a separate user, which is how
 * the slot test makes a time taken and takes it again between choosing and submitting.
 */
package com.valnotix.pet.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import petserver.Community;
import petserver.Merchants;
import petserver.Store;

/** 挂号预约: find a hospital, follow it, book one of its doctors at a slot. */
public class RegistrationTest extends AppointmentTest {

    @Test
    public void bookHospitalRegistration() throws Exception {
        Store.User me = login("小明");
        Merchants.Hospital renxin = hospital("仁心医院", "杭州市");
        // Two hospitals in different cities are both listed until the search narrows the list to
        // 仁心医院.
        hospital("爱宠医院", "广州市");
        Activity list = entry();
        click(list.findViewById(R.id.img_gh_appointment));
        list = next(list);
        assertEquals(2, rows(list, R.id.recycler_view));
        search(list, "仁心");
        assertEquals(1, rows(list, R.id.recycler_view));
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_root));

        Activity detail = nextTappedEarly(list, R.id.img_attention);
        assertEquals("仁心医院", text(detail.getWindow().getDecorView(), R.id.txt_name));
        // The detail lists two doctors; the one at row 1 is stored as 王医生 below, and the follow is
        // recorded against the hospital's userId.
        assertEquals(2, rows(detail, R.id.recyclerview));
        click(detail.findViewById(R.id.img_attention));
        synchronized (server.store) {
            assertTrue(server.area(Community.class).follows(me.identifier, renxin.userId));
        }
        click(row(detail.findViewById(R.id.recyclerview), 1).findViewById(R.id.img_appoint));

        Activity appoint = next(detail);
        // The appoint screen checks fields in order: with no time it asks for one, and with a time
        // but no phone it asks for the phone. The phone goes in txt_sfz, and the note ends up as
        // the booking's reason.
        click(appoint.findViewById(R.id.txt_appoint));
        assertEquals("请选择预约时间", toast());
        click(appoint.findViewById(R.id.txt_time));
        forResult(appoint, AppointmentTest::slot);
        click(appoint.findViewById(R.id.txt_appoint));
        assertEquals("请填写手机号", toast());
        type(appoint, R.id.txt_sfz, "13800000000");
        type(appoint, R.id.txt_note, "不爱吃饭");
        click(appoint.findViewById(R.id.txt_appoint));
        assertTrue(next(appoint) instanceof AppointSuccessActivity);
        synchronized (server.store) {
            // The newest booking is the last element of merchants.bookings; the slot picked
            // earlier is the 08:30 one, which the stored time ends with.
            Merchants.Booking booking = merchants.bookings.get(merchants.bookings.size() - 1);
            assertEquals("王医生", booking.doctorName);
            assertEquals(renxin.shopId, booking.shopId);
            assertEquals("不爱吃饭", booking.reason);
            assertTrue(booking.time.endsWith(" 08:30:00"));
        }
    }

    @Test
    public void hospitalsByCityRecommendedAndFollowed() throws Exception {
        Store.User me = login("小刚");
        Merchants.Hospital renxin = hospital("仁心医院", "杭州市");
        hospital("爱宠医院", "广州市");
        Merchants.Hospital kangning = hospital("康宁医院", "杭州市");
        synchronized (server.store) {
            // 仁心医院 is marked recommended and 康宁医院 is followed by me; follows maps a user id to the
            // set of followed user ids, created on first use.
            appointments.recommended.add(renxin.shopId);
            server.area(Community.class).follows.computeIfAbsent(me.identifier, k -> new java.util.HashSet<>()).add(kangning.userId);
        }
        Activity list = open(RegisteredAppointActivity.class, null);
        // Unfiltered, all three hospitals show; the first city in the popup is 杭州市, which keeps
        // two, and all_city brings back three.
        assertEquals(3, rows(list, R.id.recycler_view));
        click(list.findViewById(R.id.layout_location));
        click(row(popup().findViewById(R.id.listviewCity), 0).findViewById(R.id.layout));
        assertEquals("杭州市", text(list.getWindow().getDecorView(), R.id.txtLocation));
        assertEquals(2, rows(list, R.id.recycler_view));
        click(list.findViewById(R.id.layout_location));
        click(popup().findViewById(R.id.all_city));
        assertEquals(3, rows(list, R.id.recycler_view));
        click(list.findViewById(R.id.layout_sx));
        // The recommend option leaves only 仁心医院 with its img_tj badge visible, and the hospital
        // option keeps only the followed 康宁医院.
        click(popup().findViewById(R.id.radio_select_recommend));
        assertEquals(1, rows(list, R.id.recycler_view));
        assertEquals(View.VISIBLE, row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_tj).getVisibility());
        click(list.findViewById(R.id.layout_sx));
        click(popup().findViewById(R.id.radio_select_hos));
        assertEquals(1, rows(list, R.id.recycler_view));
        assertEquals("康宁医院", text(row(list.findViewById(R.id.recycler_view), 0), R.id.txt_name));
    }

    /**
     * Returns the content view of the most recently shown popup window, where the city list and
     * the filter options live.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A slot someone booked shows 已约满 until it is cancelled; booking a slot taken meanwhile is refused. */
    @Test
    public void takenSlotsAreFullUntilCancelled() throws Exception {
        login("小强");
        Merchants.Hospital hospital = hospital("仁心医院", "杭州市");
        // other books the first doctor at 08:30 tomorrow, so once layout2 is picked the doctor's
        // times screen shows that slot's row as 已约满.
        Merchants.Booking taken = other(hospital);
        HospitalDetailBean.DataBean.DoctorListBean doctor = new HospitalDetailBean.DataBean.DoctorListBean();
        doctor.setDoctorId(taken.doctorId);
        Intent intent = new Intent().putExtra("data", doctor).putExtra("shopId", Integer.parseInt(hospital.shopId));
        Activity times = open(DoctorTimeActivity.class, intent);
        click(times.findViewById(R.id.layout2));
        assertEquals("已约满", text(row(times.findViewById(R.id.recyclerView), 0), R.id.txt_state));
        synchronized (server.store) {
            // Setting status "4" cancels the competing booking, which frees the slot so the
            // appoint screen can choose it.
            taken.status = "4";
        }
        Activity appoint = open(AppointActivity.class, intent);
        click(appoint.findViewById(R.id.txt_time));
        forResult(appoint, AppointmentTest::slot);
        // A second booking of the same slot lands after it was chosen but before submitting, so
        // the submit is refused and the appoint screen stays open.
        other(hospital);
        type(appoint, R.id.txt_sfz, "13800000000");
        click(appoint.findViewById(R.id.txt_appoint));
        assertEquals("该时间不可预约", toast());
        assertFalse(appoint.isFinishing());
    }

    /** Another user's booking of 李医生 at 08:30 tomorrow. */
    private Merchants.Booking other(Merchants.Hospital hospital) {
        synchronized (server.store) {
            Merchants.Booking booking = new Merchants.Booking();
            // A new user with null fields is created so that the booking is not the logged-in
            // user's own.
            booking.userId = server.store.addUser(null, null, null, "别人").identifier;
            booking.shopId = hospital.shopId;
            booking.hospital = true;
            booking.doctorId = hospital.doctors.get(0).doctorId;
            // LocalDate prints as ISO year-month-day, so the time has the same "date 08:30:00"
            // shape as the other stored times.
            booking.time = LocalDate.now().plusDays(1) + " 08:30:00";
            return merchants.addBooking(booking);
        }
    }
}

package com.valnotix.pet.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnotix.pet.ScreenTest;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.AttentionFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import petserver.Appointments;
import petserver.Merchants;

/** The appointment screens against the stand-in server: shops and hospitals, and helpers shared by the tests. */
public abstract class AppointmentTest extends ScreenTest {
    protected Merchants merchants;
    protected Appointments appointments;

    @Before
    public void content() {
        merchants = server.area(Merchants.class);
        appointments = server.area(Appointments.class);
        synchronized (server.store) {
            merchants.shops.clear();
            merchants.hospitals.clear();
            merchants.bookings.clear();
            appointments.reviews.clear();
            appointments.online.clear();
            appointments.recommended.clear();
            if (merchants.catalogue.isEmpty()) {
                merchants.addArea("浙江省", "杭州市");
                merchants.addArea("广东省", "广州市");
                merchants.addCategory("洗澡", "1", 60, "小型犬", "大型犬");
                merchants.addCategory("美容", "2", 90, "修剪");
                merchants.addDepartment("内科");
                merchants.addDepartment("外科");
            }
        }
    }

    /** A passed hospital in the city with 李医生 (内科) and 王医生 (外科). */
    protected Merchants.Hospital hospital(String name, String city) {
        synchronized (server.store) {
            Merchants.Hospital hospital = new Merchants.Hospital();
            hospital.userId = server.store.addUser(null, null, null, name + "院长").identifier;
            hospital.shopId = String.valueOf(500 + merchants.hospitals.size() + merchants.shops.size());
            hospital.shopName = name;
            hospital.address1 = "省 " + city;
            hospital.address = city + "中山路1号";
            for (int i = 0; i < 2; i++) {
                Merchants.Doctor doctor = new Merchants.Doctor();
                doctor.doctorId = hospital.shopId + "-" + i;
                doctor.name = i == 0 ? "李医生" : "王医生";
                doctor.age = "10";
                doctor.departments.add(merchants.departments.get(i).serviceId);
                hospital.doctors.add(doctor);
            }
            merchants.hospitals.add(hospital);
            merchants.pass(hospital);
            return hospital;
        }
    }

    /** A passed shop in 杭州市 offering 洗澡 小型犬 at 50 (discounted to 40) and 美容 修剪 at 80. */
    protected Merchants.Shop shop(String name, boolean online) {
        synchronized (server.store) {
            Merchants.Shop shop = new Merchants.Shop();
            shop.userId = server.store.addUser(null, null, null, name + "店长").identifier;
            shop.shopId = String.valueOf(500 + merchants.hospitals.size() + merchants.shops.size());
            shop.shopName = name;
            shop.address1 = "浙江省 杭州市";
            shop.address = "杭州市湖滨路2号";
            offer(shop, merchants.catalogue.get(0).list.get(0).serviceId, "50", "40");
            offer(shop, merchants.catalogue.get(1).list.get(0).serviceId, "80", "");
            merchants.shops.add(shop);
            merchants.pass(shop);
            if (online) {
                appointments.online.add(shop.shopId);
            }
            return shop;
        }
    }

    private static void offer(Merchants.Shop shop, String serviceId, String price, String discount) {
        Merchants.Offer offer = new Merchants.Offer();
        offer.price = price;
        offer.discountPrice = discount;
        shop.services.put(serviceId, offer);
    }

    /** 爱宠预约, from the shortcut of the community's 广场. */
    protected Activity entry() throws Exception {
        AttentionFragment square = feed("square");
        row(square.getView().findViewById(R.id.rl_attention_list), 0);
        click(square.getView().findViewById(R.id.txt_yuyue_service));
        return next(square.getActivity());
    }

    /** Opens the screen that the activity started last. */
    protected Activity next(Activity from) throws Exception {
        Intent next = nextStarted(from);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Opens the screen that the activity started last and taps the view on it before the server has answered it. */
    protected Activity nextTappedEarly(Activity from, int view) throws Exception {
        Activity next;
        synchronized (server.store) { // the server answers nothing meanwhile
            next = next(from);
            click(next.findViewById(view));
        }
        idle(1000);
        return next;
    }

    /** Opens the screen the activity started for a result, lets it act, and hands its result back. */
    protected Activity forResult(Activity from, Step step) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity done = open(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent);
        step.on(done);
        shadowOf(from).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(500);
        return done;
    }

    protected interface Step {
        void on(Activity screen) throws Exception;
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        idle(500);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the keyword into a list's search box and presses the soft keyboard's search key. */
    protected static void search(Activity list, String keyword) throws InterruptedException {
        type(list, R.id.et_input, keyword);
        ((EditText) list.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static int rows(Activity screen, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(id)).getAdapter()).getData().size();
    }

    /** Picks the second day's first slot (all open: today's may be past) in a time screen and confirms it. */
    protected static void slot(Activity times) throws InterruptedException {
        click(times.findViewById(R.id.layout2));
        click(row(times.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout));
        click(times.findViewById(R.id.txt_ok));
    }
}

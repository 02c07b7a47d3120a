package com.valnotix.pet.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.flyco.tablayout.CommonTabLayout;
import com.valnotix.pet.ScreenTest;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.devicemenu.InputInfoActivity;
import com.valnotix.pet.util.SpUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import petserver.Merchants;
import petserver.Store;

/** Helpers for the merchant screens: the 我的 tab, input screens, gallery photos, lists and pickers. */
public abstract class MerchantTest extends ScreenTest {
    protected Merchants merchants;

    @Before
    public void content() {
        merchants = server.area(Merchants.class);
        synchronized (server.store) {
            if (merchants.areas.isEmpty()) {
                merchants.addArea("广东省", "广州市", "深圳市");
                merchants.addArea("浙江省", "杭州市");
                merchants.addCategory("洗澡", "1", 60, "小型犬", "大型犬");
                merchants.addCategory("美容", "2", 90, "修剪");
                merchants.addDepartment("内科");
                merchants.addDepartment("外科");
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A shop the user applied for earlier, passed by an admin, offering 小型犬洗澡 for 50. */
    protected Merchants.Shop passedShop(String user) {
        synchronized (server.store) {
            Merchants.Shop shop = new Merchants.Shop();
            shop.userId = user;
            shop.shopId = "shop" + user;
            shop.shopName = "爪爪店";
            Merchants.Offer offer = new Merchants.Offer();
            offer.price = "50";
            shop.services.put(merchants.catalogue.get(0).list.get(0).serviceId, offer);
            merchants.shops.add(shop);
            merchants.pass(shop);
            return shop;
        }
    }

    /** A hospital the user applied for earlier, passed by an admin, with doctors 李医生 (内科) and 王医生 (外科). */
    protected Merchants.Hospital passedHospital(String user) {
        synchronized (server.store) {
            Merchants.Hospital hospital = new Merchants.Hospital();
            hospital.userId = user;
            hospital.shopId = "hospital" + user;
            hospital.shopName = "仁心医院";
            for (int i = 0; i < 2; i++) {
                Merchants.Doctor doctor = new Merchants.Doctor();
                doctor.doctorId = hospital.shopId + "-" + i;
                doctor.name = i == 0 ? "李医生" : "王医生";
                doctor.age = "40";
                doctor.serviceTime = "30";
                doctor.headImg = "https://app.example/pet/head.png";
                doctor.departments.add(merchants.departments.get(i).serviceId);
                hospital.doctors.add(doctor);
            }
            merchants.hospitals.add(hospital);
            merchants.pass(hospital);
            return hospital;
        }
    }

    /** Saves the user's login again, as logging in anew would, so that it carries the merchant type. */
    protected static void saveLogin(Store.User user) {
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("code", "200");
        login.put("message", "成功");
        login.put("data", user);
        new SpUtils().saveString("login", new Gson().toJson(login));
    }

    /** MainActivity on its 我的 tab. */
    protected MainActivity mine() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        CommonTabLayout tabs = main.findViewById(R.id.tl_2);
        ((View) tabs.getIconView(4).getParent().getParent()).performClick();
        idle(1000);
        return main;
    }

    /** Taps a row of 我的 and opens the screen it starts. */
    protected Activity row(MainActivity main, int id) throws Exception {
        click(main.findViewById(id));
        Intent next = nextStarted(main);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        idle(300);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    /** Taps a field, types into the input screen it opens and hands its result back. */
    protected void edit(Activity from, int field, String text) throws InterruptedException {
        click(from.findViewById(field));
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity input = open(InputInfoActivity.class, request.intent);
        type(input.getWindow().getDecorView(), R.id.etInfo, text);
        click(input.findViewById(R.id.btn_complete));
        back(from, request, input);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void back(Activity from, ShadowActivity.IntentForResult request, Activity done) throws InterruptedException {
        shadowOf(from).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(500);
    }

    /** Taps a photo, picks 从相册选择 in the sheet, and returns a picture from the gallery; it is uploaded. */
    protected void photo(FragmentActivity from, int id) throws Exception {
        click(from.findViewById(id));
        List<Fragment> shown = from.getSupportFragmentManager().getFragments();
        click(shown.get(shown.size() - 1).getView().findViewById(R.id.btn_chose_from_doc));
        File picture = new File(from.getCacheDir(), "picture" + id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(1000);
    }

    /** Turns the n-th picker wheel shown in the view to its last item. */
    protected static void lastOfWheel(View root, int n) {
        View wheel = wheels(root, new ArrayList<>()).get(n);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The texts that the n-th picker wheel shown in the view draws. */
    protected static List<String> wheelTexts(View root, int n) {
        Canvas canvas = new Canvas();
        wheels(root, new ArrayList<>()).get(n).draw(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static List<View> wheels(View view, List<View> found) {
        if (view instanceof WheelView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}

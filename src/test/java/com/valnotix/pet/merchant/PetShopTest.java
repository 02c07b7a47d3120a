/*
 * Robolectric tests that drive the 商家入驻 form and the 我的宠店 screens through their views, then read
 * the results back from the server's Merchants area. applyAsPetShop fills the application form,
 * prices a service in a picker started for a result, picks a region on a wheel and submits. It
 * then checks the stored shop, and checks that reopening the form shows the saved values.
 * manageMyPetShop starts from the shop passedShop gives it, plus one booking for tomorrow. It
 * edits prices and a service time, marks one slot as resting, and checks the states the slot list
 * shows.
 */
package com.valnotix.pet.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.MarketInActivity;
import com.valnotix.pet.mine.MarketInNotifyActivity;
import com.valnotix.pet.mine.petshop.MyPetShopActivity;
import com.valnotix.pet.mine.petshop.PetShopTaskActivity;
import com.valnotix.pet.mine.petshop.PetShopWorkTimeActivity;
import com.valnotix.pet.mine.task.MainTaskActivity;

import org.junit.Test;

import java.time.LocalDate;
import org.robolectric.shadows.ShadowActivity;

import petserver.Merchants;

/** 商家入驻 and 我的宠店: the application, its review, the services with prices, the business hours. */
public class PetShopTest extends MerchantTest {

    @Test
    public void applyAsPetShop() throws Exception {
        // The logged-in user's identifier is the key that merchants.shop uses later to find what
        // the form stored.
        String user = login("店主").identifier;
        MainActivity main = mine();
        MarketInActivity in = (MarketInActivity) row(main, R.id.txt_sjrz);
        click(in.findViewById(R.id.toolbar_txt_right));
        // The right toolbar text opens the application notes, and the title of the started screen
        // shows which screen it was.
        assertEquals("入驻说明", text(open(MarketInNotifyActivity.class, nextStarted(in)).getWindow().getDecorView(), R.id.toolbar_title));
        click(in.findViewById(R.id.btn_commit));
        // An empty form is refused with the photo prompt.
        assertEquals("请上传门店照片", toast());
        // Each of the four image slots gets a photo, so the next submit gets past the photo check.
        for (int id : new int[]{R.id.img_logo, R.id.img_sfz_zm, R.id.img_sfz_fm, R.id.img_yyzz_zm}) {
            photo(in, id);
        }
        edit(in, R.id.txt_sh_nick, "宠物乐园");
        edit(in, R.id.txt_name, "张三");
        edit(in, R.id.txt_phone, "13800138000");
        edit(in, R.id.txt_location, "天河路1号");
        click(in.findViewById(R.id.txt_main_task));
        // The picker is started for a result, and the request is kept so that back() can hand the
        // picker's answer to this same request.
        ShadowActivity.IntentForResult request = shadowOf(in).getNextStartedActivityForResult();
        Activity task = open(MainTaskActivity.class, request.intent);
        // This is row 1 of the first category's inner list. The form then shows it as 洗澡, and the
        // stored shop keeps its discount under catalogue category 0, item 1.
        View bath = row(row(task.findViewById(R.id.recyclerview), 0).findViewById(R.id.recyclerView), 1);
        type(bath, R.id.txt_money, "80");
        type(bath, R.id.txt_discount_money, "70");
        click(task.findViewById(R.id.btn_commit));
        back(in, request, task);
        // The leading space is part of the text the form shows for the picked service.
        assertEquals(" 洗澡", text(in.getWindow().getDecorView(), R.id.txt_main_task));
        click(in.findViewById(R.id.txt_address));
        // Wheel 0 lists provinces and wheel 1 lists cities, with 广东省 and 深圳市 among them.
        assertTrue(wheelTexts(in.getWindow().getDecorView(), 0).contains("广东省"));
        assertTrue(wheelTexts(in.getWindow().getDecorView(), 1).contains("深圳市"));
        // Picking the last province sets the address to 浙江省 杭州市, which is asserted next.
        lastOfWheel(in.getWindow().getDecorView(), 0);
        assertEquals("浙江省 杭州市", text(in.getWindow().getDecorView(), R.id.txt_address));
        click(in.findViewById(R.id.btn_commit));
        // The idle wait lets the submit request reach the server before the toast and the dialog
        // are read.
        idle(1000);
        assertEquals("成功", toast());
        // The success dialog is found by its "Dialog" fragment tag, and its txt_know button closes
        // the form.
        click(in.getSupportFragmentManager().findFragmentByTag("Dialog").getView().findViewById(R.id.txt_know));
        assertTrue(in.isFinishing());
        Merchants.Shop shop = merchants.shop(user);
        assertEquals(Merchants.IN_REVIEW, shop.status);
        // The discount is looked up by the serviceId of catalogue category 0, item 1, which is the
        // row priced 70 in the picker.
        assertEquals("70", shop.services.get(merchants.catalogue.get(0).list.get(1).serviceId).discountPrice);

        // Opening the row again after a submit gives a form that is filled from the server.
        MarketInActivity again = (MarketInActivity) row(main, R.id.txt_sjrz);
        assertEquals("宠物乐园", text(again.getWindow().getDecorView(), R.id.txt_sh_nick));
        assertEquals("浙江省 杭州市", text(again.getWindow().getDecorView(), R.id.txt_address));
    }

    @Test
    public void manageMyPetShop() throws Exception {
        String user = login("老板").identifier;
        // Tomorrow's date plus " 11:30:00" forms the booking time, and the booking is added
        // straight into the store under its lock.
        Merchants.Booking booked = new Merchants.Booking();
        booked.shopId = passedShop(user).shopId;
        booked.time = LocalDate.now().plusDays(1) + " 11:30:00";
        synchronized (server.store) {
            merchants.addBooking(booked);
        }
        MainActivity main = mine();
        // the fields the shop left unset show empty in its form, not "null"
        MarketInActivity in = (MarketInActivity) row(main, R.id.txt_sjrz);
        assertEquals("爪爪店", text(in.getWindow().getDecorView(), R.id.txt_sh_nick));
        assertEquals("", text(in.getWindow().getDecorView(), R.id.txt_name));
        MyPetShopActivity my = (MyPetShopActivity) row(main, R.id.txt_wssj);
        click(my.findViewById(R.id.layout_task));
        Activity task = open(PetShopTaskActivity.class, nextStarted(my));
        RecyclerView categories = task.findViewById(R.id.recyclerview);
        View small = row(row(categories, 0).findViewById(R.id.recyclerView), 0);
        // Clearing the first price makes the commit fail with the 主营业务不能为空 toast, and nothing is
        // checked in the store at that point.
        type(small, R.id.txt_money, "");
        click(task.findViewById(R.id.btn_commit));
        assertEquals("主营业务不能为空！", toast());
        type(small, R.id.txt_money, "55");
        // This prices category 1's first service at 120 and sets category 1's service time to 100.
        // The service time is then stored under 美容 in shop.minutes.
        type(row(row(categories, 1).findViewById(R.id.recyclerView), 0), R.id.txt_money, "120");
        type(row(categories, 1), R.id.txt_service_time, "100");
        click(task.findViewById(R.id.btn_commit));
        idle(1000);
        Merchants.Shop shop = merchants.shop(user);
        // Prices are stored as strings, keyed by the serviceId taken from the catalogue at the
        // same category and item position.
        assertEquals("55", shop.services.get(merchants.catalogue.get(0).list.get(0).serviceId).price);
        assertEquals("120", shop.services.get(merchants.catalogue.get(1).list.get(0).serviceId).price);
        assertEquals(Integer.valueOf(100), shop.minutes.get("美容"));

        click(my.findViewById(R.id.layout_time));
        Intent times = nextStarted(my);
        Activity week = open(PetShopWorkTimeActivity.class, times);
        // Confirming before any slot is chosen is refused.
        click(week.findViewById(R.id.txt_ok));
        assertEquals("请选择要修改的时间", toast());
        // layout2 switches to another day's slot list, and row 2 of that list is selected.
        click(week.findViewById(R.id.layout2));
        RecyclerView slots = week.findViewById(R.id.recyclerView);
        click(row(slots, 2).findViewById(R.id.layout));
        click(week.findViewById(R.id.txt_ok));
        idle(1000);
        // A single slot is now recorded as resting.
        assertEquals(1, shop.resting.size());
        // Opening a new screen with the same intent reloads the states from the server. Row 2 is
        // resting, row 3 is full and row 4 is open.
        Activity again = open(PetShopWorkTimeActivity.class, times);
        click(again.findViewById(R.id.layout2));
        assertEquals("休息中", text(row(again.findViewById(R.id.recyclerView), 2), R.id.txt_state));
        assertEquals("已约满", text(row(again.findViewById(R.id.recyclerView), 3), R.id.txt_state));
        assertEquals("可预约", text(row(again.findViewById(R.id.recyclerView), 4), R.id.txt_state));
    }
}

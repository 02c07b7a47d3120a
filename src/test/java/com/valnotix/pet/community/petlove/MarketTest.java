/*
 * Checks the nearby pet shop and pet hospital screens. Before each test the place search is
 * pointed at the test server through the pet.amap.search system property, and after each test the
 * property is cleared. place seeds PetLove.Place entries whose location is "longitude,latitude";
 * nearby opens 宠物服务 from the square's header row, taps shop or hospital and delivers a fix so that
 * the search runs, and names reads the listed names. A shop is then followed to its map, the
 * navigation intent, its detail and a phone call.
 */
package com.valnotix.pet.community.petlove;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.valnotix.pet.R;
import com.valnotix.pet.community.CommunityTest;
import com.valnotix.pet.community.PetServiceActivity;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.petmarket.MarketDetailActivity;
import com.valnotix.pet.community.petmarket.MarketMapActivity;
import com.valnotix.pet.community.petmarket.PetMarketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import petserver.PetLove;

/** 附近宠物店 / 附近宠物医院: AMap's place search around the device, the map, a shop's detail. */
public class MarketTest extends CommunityTest {

    @Before
    public void placeSearch() {
        System.setProperty("pet.amap.search", server.url() + "/pet/v3/place/around");
        synchronized (server.store) {
            server.area(PetLove.class).places.clear();
        }
        // Logging in after the clearing leaves each test with only the places it seeds itself.
        login("阿花");
    }

    @After
    public void noPlaceSearch() {
        System.clearProperty("pet.amap.search");
    }

    private void place(String name, String typecode, String location) {
        PetLove.Place place = new PetLove.Place();
        place.id = name;
        place.name = name;
        place.typecode = typecode;
        // Location is "longitude,latitude", the reverse of the order fix takes its arguments in.
        place.location = location;
        place.address = "文三路1号";
        place.cityname = "杭州市";
        place.adname = "西湖区";
        place.tel = "0571-88880000";
        place.biz_ext.put("opentime", "09:00-21:00");
        synchronized (server.store) {
            server.area(PetLove.class).places.add(place);
        }
    }

    /** The screen that the square's 宠物服务 opens with the tapped view, after a fix at 30.27, 120.1. */
    private PetMarketActivity nearby(int id) throws InterruptedException {
        AttentionFragment square = feed("square");
        click(row((RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 0).findViewById(R.id.txt_pet_service));
        click(next(PetServiceActivity.class).findViewById(id));
        PetMarketActivity market = next(PetMarketActivity.class);
        // The list is filled after this fix; the extra idle gives the search reply time to reach
        // the screen.
        fix(30.27, 120.1, "杭州市");
        idle(1000);
        return market;
    }

    private static String names(PetMarketActivity market) {
        RecyclerView list = market.findViewById(R.id.recyclerview);
        StringBuilder names = new StringBuilder();
        // Only positions 1 to count-2 are read, so the first and last items are left out.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            names.append(text(row(list, i), R.id.txtName)).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void nearbyShopsAreMappedDetailedAndNavigatedTo() throws Exception {
        // Only the three entries sharing the shops' typecode can show on the shop screen. From the
        // fix, 近的店 is about 0.15 km away and 远的店 about 2.2 km, while 城外的店 is about 9.6 km east and
        // is not listed.
        place("远的店", "060502", "120.12,30.28");
        place("近的店", "060502", "120.101,30.271");
        place("城外的店", "060502", "120.2,30.27");
        place("医院", "090701", "120.1,30.27");
        PetMarketActivity market = nearby(R.id.pet_store);
        assertEquals("附近宠物店", text(market.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("近的店 远的店", names(market));

        click(row(market.findViewById(R.id.recyclerview), 1).findViewById(R.id.layout_info));
        MarketMapActivity map = next(MarketMapActivity.class);
        assertEquals("杭州市西湖区文三路1号", text(map.getWindow().getDecorView(), R.id.txtLocation));
        click(map.findViewById(R.id.toolbar_txt));
        // Without the map app installed, navigating only toasts; once a package with that name is
        // installed, the same tap starts an intent with the androidamap scheme.
        assertEquals("请先安装地图软件", toast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(map.findViewById(R.id.toolbar_txt));
        assertEquals("androidamap", nextStarted(map).getScheme());

        click(map.findViewById(R.id.layout_bottom));
        MarketDetailActivity detail = next(MarketDetailActivity.class);
        assertEquals("近的店", text(detail.getWindow().getDecorView(), R.id.txtName));
        assertEquals("09:00-21:00", text(detail.getWindow().getDecorView(), R.id.txtSaleTime));
        // With CALL_PHONE granted, the tap starts ACTION_CALL straight away with the shop's tel as
        // a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.layout_phone));
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880000", call.getDataString());
    }

    /**
     * The hospital search lists only the hospital entry, even though 近的店 lies close by. With the
     * property cleared, the next search fails and the test expects the toast 异常代码---1806.
     */
    @Test
    public void hospitalsAreSearchedApartAndAnUnreachableSearchIsShown() throws Exception {
        place("近的店", "060502", "120.101,30.271");
        place("医院", "090701", "120.1,30.27");
        assertEquals("医院", names(nearby(R.id.pet_hospital)));
        System.clearProperty("pet.amap.search");
        nearby(R.id.pet_hospital);
        assertEquals("异常代码---1806", toast());
    }
}

/*
 * Checks the hospital application form and the screens of an approved hospital: doctors, their
 * departments and their rest hours. Doctor screens are started for a result. Their result is
 * handed back by hand with back(), using the request captured when the screen was started.
 * doctorScreen stores that request in a field that doctor() and manageMyHospital read later, so
 * each doctor screen has to be finished before the next one is opened. After a commit and a wait,
 * the test reads the server's hospital record.
 */
package com.valnotix.pet.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.DepartmentActivity;
import com.valnotix.pet.mine.DoctorAddActivity;
import com.valnotix.pet.mine.HospitalInActivity;
import com.valnotix.pet.mine.pethospital.PetDoctorModifyActivity;
import com.valnotix.pet.mine.pethospital.PetDoctorTimeModifyActivity;
import com.valnotix.pet.mine.pethospital.PetHospitalWorkTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import petserver.Merchants;

/** 医院入驻 and 我的医院: the application with doctors and departments, the doctors, their hours. */
public class HospitalTest extends MerchantTest {
    /**
     * Set by doctorScreen and used when a doctor screen's result is handed back. It always belongs
     * to the screen opened last.
     */
    private ShadowActivity.IntentForResult request;

    /** Opens the doctor screen from a doctor list (its add button, or a doctor's row) for a result. */
    private DoctorAddActivity doctorScreen(Activity from, int row) throws InterruptedException {
        RecyclerView doctors = from.findViewById(R.id.recycler_view);
        // A negative row means the add button. That button is found through the root view of row
        // 0's view tree, so the list needs a row 0 either way.
        click(row < 0 ? row(doctors, 0).getRootView().findViewById(R.id.iv_add) : row(doctors, row));
        request = shadowOf(from).getNextStartedActivityForResult();
        return open(DoctorAddActivity.class, request.intent);
    }

    /** Fills in the doctor screen, departments through their picker, and hands the doctor back. */
    private void doctor(Activity from, DoctorAddActivity add, String name, String age, int department) throws Exception {
        // Without a "state" extra the screen is treated as a new doctor and gets a photo. An edit
        // keeps the doctor's existing photo.
        if (add.getIntent().getStringExtra("state") == null) {
            photo(add, R.id.img_doctor);
        }
        type(add.getWindow().getDecorView(), R.id.txt_name, name);
        type(add.getWindow().getDecorView(), R.id.txt_age, age);
        type(add.getWindow().getDecorView(), R.id.txt_servicetime, "30");
        // A negative department skips the picker, leaving the departments unchanged.
        if (department >= 0) {
            click(add.findViewById(R.id.txt_scks));
            ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
            Activity departments = open(DepartmentActivity.class, pick.intent);
            // Ticks one department row, which is then confirmed with commit.
            click(row(departments.findViewById(R.id.recyclerView), department).findViewById(R.id.layout_state));
            click(departments.findViewById(R.id.btn_commit));
            // The department result must reach the doctor screen before that screen is committed.
            // Otherwise the doctor would be sent back without it.
            back(add, pick, departments);
        }
        click(add.findViewById(R.id.btn_commit));
        back(from, request, add);
    }

    @Test
    public void applyAsHospital() throws Exception {
        String user = login("院长").identifier;
        MainActivity main = mine();
        HospitalInActivity in = (HospitalInActivity) row(main, R.id.txt_yyrz);
        // Committing the empty form stops at the first check, the missing shop photo.
        click(in.findViewById(R.id.btn_commit));
        assertEquals("请上传门店照片", toast());
        photo(in, R.id.img_logo);
        type(in.getWindow().getDecorView(), R.id.txt_sh_nick, "仁心医院");
        type(in.getWindow().getDecorView(), R.id.txt_name, "赵院长");
        type(in.getWindow().getDecorView(), R.id.txt_phone, "13800138001");
        type(in.getWindow().getDecorView(), R.id.txt_location, "西湖路2号");
        type(in.getWindow().getDecorView(), R.id.et_personal_src, "二十四小时急诊");
        click(in.findViewById(R.id.txt_address));
        // The areas were added as 广东省, then 浙江省. Turning the first wheel to its last item picks
        // 浙江省, whose only city is 杭州市, giving "浙江省 杭州市".
        lastOfWheel(in.getWindow().getDecorView(), 0);
        DoctorAddActivity add = doctorScreen(in, -1);
        // With no photo, the doctor screen refuses first over the photo.
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请上传医生照片", toast());
        click(add.findViewById(R.id.txt_scks));
        Activity departments = open(DepartmentActivity.class, shadowOf(add).getNextStartedActivityForResult().intent);
        // Confirming with nothing ticked gives the choose-a-department toast. This picker is not
        // handed back; doctor() opens a new one on the same doctor screen.
        click(departments.findViewById(R.id.btn_commit));
        assertEquals("请选择科室", toast());
        doctor(in, add, "李医生", "40", 0);
        doctor(in, doctorScreen(in, -1), "王医生", "35", 1);
        click(in.findViewById(R.id.btn_commit));
        idle(1000);
        assertEquals("成功", toast());
        Merchants.Hospital hospital = merchants.hospital(user);
        assertEquals(Merchants.IN_REVIEW, hospital.status);
        assertEquals("浙江省 杭州市", hospital.address1);
        assertEquals(2, hospital.doctors.size());
        // 王医生 was given department row 1, which is 外科, the second department added.
        assertEquals(merchants.departments.get(1).serviceId, hospital.doctors.get(1).departments.get(0));

        // Opening the application again shows what was sent, including the second doctor.
        HospitalInActivity again = (HospitalInActivity) row(main, R.id.txt_yyrz);
        assertEquals("仁心医院", text(again.getWindow().getDecorView(), R.id.txt_sh_nick));
        assertEquals("王医生", text(row(again.findViewById(R.id.recycler_view), 1), R.id.tv_pet_name));
    }

    @Test
    public void manageMyHospital() throws Exception {
        String user = login("院长").identifier;
        Merchants.Hospital hospital = passedHospital(user);
        String first = hospital.doctors.get(0).doctorId;
        MainActivity main = mine();
        // the fields the hospital left unset show empty in its form, not "null"
        HospitalInActivity in = (HospitalInActivity) row(main, R.id.txt_yyrz);
        assertEquals("仁心医院", text(in.getWindow().getDecorView(), R.id.txt_sh_nick));
        assertEquals("", text(in.getWindow().getDecorView(), R.id.txt_name));
        Activity my = row(main, R.id.txt_wdyy);
        click(my.findViewById(R.id.layout_task));
        FragmentActivity modify = open(PetDoctorModifyActivity.class, nextStarted(my));
        DoctorAddActivity second = doctorScreen(modify, 1);
        // The toolbar's right button on the second doctor's screen removes that doctor once its
        // result is handed back, which leaves one doctor after the commit.
        click(second.findViewById(R.id.toolbar_txt_right));
        back(modify, request, second);
        DoctorAddActivity edit = doctorScreen(modify, 0);
        click(edit.findViewById(R.id.txt_scks));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity departments = open(DepartmentActivity.class, pick.intent);
        // Here the doctor already has 内科, so confirming without a new tick closes the picker. In
        // applyAsHospital the same tap was refused.
        click(departments.findViewById(R.id.btn_commit));
        assertTrue(departments.isFinishing());
        back(edit, pick, departments);
        // The edit keeps the doctor's id and 内科, and ticks row 1 (外科) as well, giving 2
        // departments and age 41.
        doctor(modify, edit, "李医生", "41", 1);
        click(modify.findViewById(R.id.btn_commit));
        idle(1000);
        hospital = merchants.hospital(user);
        assertEquals(1, hospital.doctors.size());
        assertEquals(first, hospital.doctors.get(0).doctorId);
        assertEquals("41", hospital.doctors.get(0).age);
        assertEquals(2, hospital.doctors.get(0).departments.size());

        my = row(main, R.id.txt_wdyy);
        click(my.findViewById(R.id.layout_time));
        Activity doctors = open(PetDoctorTimeModifyActivity.class, nextStarted(my));
        click(row(doctors.findViewById(R.id.recycler_view), 0));
        Activity week = open(PetHospitalWorkTimeActivity.class, nextStarted(doctors));
        click(week.findViewById(R.id.txt_ok));
        // Confirming with no time picked gives the pick-a-time toast.
        assertEquals("请选择要修改的时间", toast());
        click(week.findViewById(R.id.layout3));
        click(row(week.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout));
        click(row(week.findViewById(R.id.recyclerView), 1).findViewById(R.id.layout));
        click(week.findViewById(R.id.txt_ok));
        idle(1000);
        // Both picked slots end up in the doctor's resting list. It is read from the record
        // fetched after the doctor edit.
        assertEquals(2, hospital.doctors.get(0).resting.size());
    }

    /** A doctor without departments is sent as one entry too: the server keeps both doctors. */
    @Test
    public void doctorWithoutDepartmentsIsKept() throws Exception {
        String user = login("院长").identifier;
        // Clearing the departments before sending means the first doctor goes to the server with
        // an empty department list.
        passedHospital(user).doctors.get(0).departments.clear();
        Activity my = row(mine(), R.id.txt_wdyy);
        click(my.findViewById(R.id.layout_task));
        click(open(PetDoctorModifyActivity.class, nextStarted(my)).findViewById(R.id.btn_commit));
        idle(1000);
        Merchants.Hospital hospital = merchants.hospital(user);
        // Both doctors arrive, in their original order.
        assertEquals(2, hospital.doctors.size());
        assertEquals("李医生", hospital.doctors.get(0).name);
        assertEquals("王医生", hospital.doctors.get(1).name);
    }

    /** 所在地区 tapped before the area list has arrived does nothing yet. */
    @Test
    public void addressBeforeTheAreasArrive() throws Exception {
        login("院长");
        // While this thread holds the store's lock the server gives no answer, so the tap lands
        // before the areas arrive. The test passes as long as the tap throws nothing.
        synchronized (server.store) { // the server answers nothing meanwhile
            click(open(HospitalInActivity.class, null).findViewById(R.id.txt_address));
        }
    }
}

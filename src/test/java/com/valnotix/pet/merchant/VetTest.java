/*
 * Robolectric tests of the 医生入驻 form and of a 我的 row whose status check the server answers with a
 * status the app does not handle. applyAsVet fills the form, picks a title in a screen started for
 * a result and a region on a wheel, then checks the stored vet record.
 * refusedStatusShowsTheMessage logs in an identifier the server has no user for.
 */
package com.valnotix.pet.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.DoctorInActivity;
import com.valnotix.pet.mine.DoctorTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import petserver.Merchants;
import petserver.Store;

/** 医生入驻, and the status check of the 我的 rows. */
public class VetTest extends MerchantTest {

    @Test
    public void applyAsVet() throws Exception {
        String user = login("兽医").identifier;
        MainActivity main = mine();
        DoctorInActivity in = (DoctorInActivity) row(main, R.id.txt_ysrz);
        click(in.findViewById(R.id.btn_commit));
        // An empty form is refused with the image prompt.
        assertEquals("请上传图像", toast());
        // Each of the five image slots gets a photo before the text fields are filled.
        for (int id : new int[]{R.id.img_logo, R.id.img_sfz_zm, R.id.img_sfz_fm, R.id.img_mdzp, R.id.img_yszz_zm}) {
            photo(in, id);
        }
        edit(in, R.id.txt_name, "孙医生");
        edit(in, R.id.txt_sfz, "110101199001011234");
        edit(in, R.id.txt_zl, "5");
        edit(in, R.id.txt_address, "长江路3号");
        edit(in, R.id.txt_szyy, "仁心医院");
        click(in.findViewById(R.id.txt_zc));
        // The request is kept so that back() delivers the chosen title to this form, which the
        // stored categoryName later shows.
        ShadowActivity.IntentForResult request = shadowOf(in).getNextStartedActivityForResult();
        Activity title = open(DoctorTypeActivity.class, request.intent);
        click(title.findViewById(R.id.txt_zysys));
        back(in, request, title);
        click(in.findViewById(R.id.txt_location));
        // Picking the last province on the wheel gives 浙江省 杭州市, which ends up in address1.
        lastOfWheel(in.getWindow().getDecorView(), 0);
        type(in.getWindow().getDecorView(), R.id.et_grsc, "猫科");
        click(in.findViewById(R.id.btn_commit));
        // With et_grsc filled but et_personal_src still empty, the submit is refused.
        assertEquals("请填写个人资料", toast());
        type(in.getWindow().getDecorView(), R.id.et_personal_src, "从业五年");
        click(in.findViewById(R.id.btn_commit));
        idle(1000);
        assertEquals("成功", toast());
        Merchants.Vet vet = merchants.vet(user);
        assertEquals(Merchants.IN_REVIEW, vet.status);
        assertEquals("执业兽医师", vet.categoryName);
        assertEquals("浙江省 杭州市", vet.address1);
        // After applying, the 医生入驻 row still opens the form.
        assertTrue(row(main, R.id.txt_ysrz) instanceof DoctorInActivity);
    }

    /** A status other than 200 or 499 opens nothing and shows the server's message. */
    @Test
    public void refusedStatusShowsTheMessage() throws Exception {
        Store.User stranger = new Store.User();
        // This identifier is saved only locally and never added to the store, which is why the
        // server answers 用户不存在.
        stranger.identifier = "99999";
        saveLogin(stranger);
        MainActivity main = mine();
        click(main.findViewById(R.id.txt_yyrz));
        idle(1000);
        assertEquals("用户不存在", toast());
        // Nothing was started anywhere in the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Logs in, loads the square feed and takes the first row of its attention list as the header that
 * holds the shortcuts. Each shortcut is tapped in turn, and the test checks that the expected
 * screen starts next. The header is looked up once and reused for every later tap.
 */
package com.valnotix.pet.community.petlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.ShopWebViewActivity;
import com.valnotix.pet.adopt.AdoptActivity;
import com.valnotix.pet.community.CommunityTest;
import com.valnotix.pet.community.ConsultationActivity;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.dog.DogCertificateActivity;
import com.valnotix.pet.community.training.TrainingActivity;
import com.valnotix.pet.insurance.InsuranceActivity;

import org.junit.Test;

/** The square's shortcuts: web shop, insurance, adoption, dog licence, smart devices, consultation and training. */
public class ShortcutsTest extends CommunityTest {

    /**
     * First row of the square feed's attention list. It is null until the first open call fills
     * it, and every later shortcut tap reuses it.
     */
    private View header;

    /**
     * Taps the shortcut view inside the cached header and returns the activity of the given type
     * that next(type) yields. The first call loads the square feed, so the test logs in before it.
     */
    private <A extends Activity> A open(int shortcut, Class<A> type) throws InterruptedException {
        if (header == null) {
            AttentionFragment square = feed("square");
            header = row((RecyclerView) square.getView().findViewById(R.id.rl_attention_list), 0);
        }
        click(header.findViewById(shortcut));
        return next(type);
    }

    @Test
    public void eachShortcutOpensItsScreen() throws Exception {
        login("阿花");
        ShopWebViewActivity shop = open(R.id.txt_pet_market, ShopWebViewActivity.class);
        assertTrue(shop.getIntent().getStringExtra("web_url").startsWith("https://shop.example/"));
        // The array initializer opens all three pages before the loop starts, and each back tap
        // then has to finish only its own page.
        for (Activity page : new Activity[]{open(R.id.txt_pet_secure, InsuranceActivity.class),
                open(R.id.txt_pet_lingyang, AdoptActivity.class), open(R.id.txt_dog_cert, DogCertificateActivity.class)}) {
            click(page.findViewById(R.id.fl_back));
            assertTrue(page.isFinishing());
        }
        open(R.id.txt_kx_feed, DeviceActivity.class);
        // The consultation screen leads on to training through its training layout.
        ConsultationActivity consultation = open(R.id.tv_conserve, ConsultationActivity.class);
        click(consultation.findViewById(R.id.layout_training));
        next(TrainingActivity.class);
    }
}

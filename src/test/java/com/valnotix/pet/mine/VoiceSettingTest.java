package com.valnotix.pet.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.valnotix.pet.AppTest;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VoiceSettingTest extends AppTest {

    private VoiceSettingActivity open(String user) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceSettingActivity.class).putExtra("userid", user);
        VoiceSettingActivity activity = Robolectric.buildActivity(VoiceSettingActivity.class, intent).setup().get();
        idle(1500);
        return activity;
    }

    /** The settings load through the presenter (Rx) and save through the callback path; what is saved is what loads next time. */
    @Test
    public void aSwitchTurnedOffStaysOff() throws Exception {
        String user = login("小七").identifier;
        Switch collect = open(user).findViewById(R.id.switchCollect);
        assertTrue(collect.isChecked());
        collect.setChecked(false);
        idle(1500);
        assertFalse(((Switch) open(user).findViewById(R.id.switchCollect)).isChecked());
    }
}

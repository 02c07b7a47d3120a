/*
 * Robolectric tests of the voice settings screen for a logged-in user. Each test opens
 * VoiceSettingActivity with the user's identifier in the "userid" extra, flips switches and waits.
 * It then opens a fresh screen to read back what was kept.
 */
package com.valnotix.pet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Switch;

import com.valnotix.pet.AppTest;
import com.valnotix.pet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VoiceSettingTest extends AppTest {

    /**
     * Runs the Activity through its whole lifecycle with setup(), then calls idle(1500) before
     * returning, so callers read the switches only after that wait.
     */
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
        // The wait lets the save started by the switch change finish before a second screen loads
        // the settings again.
        idle(1500);
        assertFalse(((Switch) open(user).findViewById(R.id.switchCollect)).isChecked());
    }

    /** Loading the settings leaves the phone's ringer alone; the master switch off and on again keeps the other switches. */
    @Test
    public void loadingAndTheMasterSwitchKeepTheOthers() throws Exception {
        String user = login("小八").identifier;
        VoiceSettingActivity screen = open(user);
        ((Switch) screen.findViewById(R.id.switchVoice)).setChecked(false);
        idle(1500);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Setting the ringer to normal just before reopening lets the assertion below catch a load
        // that changes the ringer mode.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Switch master = open(user).findViewById(R.id.switchOpen);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        master.setChecked(false);
        idle(1500);
        master.setChecked(true);
        idle(1500);
        // A fresh screen: collect must still be on, as it was for a new user in the first test,
        // and voice must still be off from this test's first step.
        screen = open(user);
        assertTrue(((Switch) screen.findViewById(R.id.switchCollect)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.switchVoice)).isChecked());
    }
}

package com.valnotix.pet;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getAppComponent().postListApi());
    }
}

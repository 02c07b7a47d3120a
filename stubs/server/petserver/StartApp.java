// Stand-in for the device: runs the app inside Robolectric against the stand-in server (PetServer)
// and walks from the launcher through the screens that it reaches, keeping a PNG of each in
// target/screens. Run by the README's start command:
//   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
// Optional settings: -Dpet.app.version=N (with -Dpet.app.force=1 and -Dpet.app.remark=...) has the
// server offer a newer app version at start.
package petserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnotix.pet.R;
import com.valnotix.pet.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        PetServer server = PetServer.start(0);
        System.setProperty("pet.server", server.url());
        String version = System.getProperty("pet.app.version");
        if (version != null) {
            server.publishApp(Integer.parseInt(version), Integer.getInteger("pet.app.force", 0),
                    System.getProperty("pet.app.remark", "新版本"), new byte[256 * 1024]);
        }
        screens.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        try {
            Activity current = Robolectric.buildActivity(StartPageActivity.class).setup().get();
            Intent next;
            while ((next = show(current)) != null) {
                Activity following = Robolectric.buildActivity(activityClass(next), next).setup().get();
                current = following;
            }
        } finally {
            server.stop();
        }
    }

    /** Saves the screen, then does what a user does on it; returns the next screen's intent, or null. */
    private Intent show(Activity activity) throws Exception {
        idle(1000);
        save(activity);
        ViewPager guide = activity.findViewById(R.id.viewpager);
        if (activity.getClass().getSimpleName().equals("SplashActivity") && guide != null) {
            for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page, false);
                idle(500);
                save(activity);
            }
            guide.getChildAt(guide.getChildCount() - 1).performClick();
        }
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            idle(500);
        }
        save(activity);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}

package in.elrarel.plankchallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (its name keeps it out of `mvn test`): starts the app as Android does, with the
 * Application and the launcher activity that the manifest names, and prints its start screen.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcher.getName());
        System.out.println("Marquee: " + ((TextView) screen.findViewById(R.id.tvMarquee)).getText());
        for (int id : new int[]{R.id.llStartWorkout, R.id.llHistory, R.id.llSettings, R.id.llHowTo}) {
            System.out.println("Tile: " + ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).getText());
        }
    }
}

// Stands in for tapping the app's icon on a phone: Robolectric launches TotalHome on a phone-sized
// screen, with the device stand-in serving the videos of -Dvideos=<folder> (default: a short sample
// made with ffmpeg) and the video permission allowed as a user would; the screen goes to the PNG
// -Dshot=<png> (default target/home.png) and its texts to standard output.
// mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dvideos=<folder>] [-Dshot=<png>]
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import video.totalvideoconverter.home.TotalHome;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = ShadowMediaScanner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String videos = System.getProperty("videos");
        File folder;
        if (videos == null || videos.isEmpty()) {
            folder = Files.createTempDirectory("videos").toFile();
            Device.makeSample(new File(folder, "sample.mp4"), 640, 360, 30, 3);
        } else {
            folder = new File(videos);
        }
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app, folder);

        Activity home = Robolectric.buildActivity(TotalHome.class).setup().get();
        // TotalHome asks for the permission at start; the user allows it.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // The request code is fixed at 1 here, whereas Android hands back the code the activity
        // requested with.
        home.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // The media scan runs on a real thread and posts back to the main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File shot = new File(System.getProperty("shot", "target/home.png"));
        shot.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " written to " + shot.getAbsolutePath());
        printTexts(screen);
    }

    /** Prints the text of every shown TextView (buttons included), in layout order. */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

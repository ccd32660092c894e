/*
 * Resolves the launch intent, optionally adds the news extras from system properties, and runs the
 * splash. It then builds MainActivity from the intent the splash started and lists what that
 * screen started in turn. Each screen is drawn into a bitmap before it is written out.
 */
package at.obredor.kundenapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the launcher's part in Robolectric, which stands in for the device.
 * Starts the activity that the manifest names for launching, lets the splash hand over, starts the
 * activity it started, and saves a PNG of each screen under target/. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {
  @Test public void launch() throws Exception {
    // Resolved from the manifest's launcher entry, so it names whichever activity the manifest
    // marks for launching.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("at.obredor.kundenapp");
    // As a notification tap delivers them.
    if (System.getProperty("open_news") != null) launch.putExtra("open_news", Boolean.parseBoolean(System.getProperty("open_news")));
    if (System.getProperty("news_url") != null) launch.putExtra("news_url", System.getProperty("news_url"));

    // Only builds the controller; no lifecycle method runs until setup below.
    ActivityController<Activity> splash = start(launch);
    // Saves the splash at 2000 ms, once its views have faded in and before it hands over.
    new Handler(Looper.getMainLooper()).postDelayed(() -> save(splash.get(), "target/splash.png"), 2000);
    splash.setup();

    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    // Built from the splash's own intent, so MainActivity receives the extras the splash
    // forwarded.
    ActivityController<Activity> main = start(next).setup();
    save(main.get(), "target/main.png");
    // Drains every activity MainActivity started, such as the browser for the news, and prints
    // each; the loop ends at the first null.
    for (Intent i; (i = shadowOf(main.get()).getNextStartedActivity()) != null; ) System.out.println("Main screen started: " + i);
  }

  @SuppressWarnings("unchecked")
  private static ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
    // Loads the class that the intent's component names, so the intent must be explicit; the cast
    // assumes that class is an Activity.
    return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
  }

  private static void save(Activity activity, String path) {
    View screen = activity.getWindow().getDecorView();
    // Sized from the decor view, so this must run after setup has attached and laid out the
    // window.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so target/ must exist; a write failure ends
    // the run as a RuntimeException.
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    System.out.println("Saved " + path);
  }
}

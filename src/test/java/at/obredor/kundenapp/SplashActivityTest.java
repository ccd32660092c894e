/*
 * Drives SplashActivity from the main looper's clock. Each test starts it with the news extras and
 * then advances 2450 + 380 ms, the time these tests allow for the handover. The tests check the
 * intent forwarded to MainActivity and that the splash finishes. They also check the loading
 * text's alpha over that time, that a splash destroyed first starts nothing, and that a false flag
 * is not forwarded.
 */
package at.obredor.kundenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private ActivityController<SplashActivity> start(boolean openNews) {
    Intent intent = new Intent().putExtra("open_news", openNews).putExtra("news_url", "https://example.org/news");
    // Goes through create, start and resume only; moving the clock is left to each test.
    return Robolectric.buildActivity(SplashActivity.class, intent).create().start().resume();
  }

  @Test public void handsOverToMainWithTheNewsExtrasAfterTheFade() {
    SplashActivity splash = start(true).get();
    // Runs every task that falls due within 2830 ms of simulated time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2450 + 380));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("open_news", false));
    assertEquals("https://example.org/news", next.getStringExtra("news_url"));
    // The splash finishes itself once it has started MainActivity.
    assertTrue(splash.isFinishing());
  }

  @Test public void loadingTextShowsBeforeItsPulseAndIsFullAgainWhenTheSplashCloses() {
    // Frames then come only as the clock moves, so it moves in 10 ms steps as on a device.
    ShadowChoreographer.setPaused(true);
    SplashActivity splash = start(false).get();
    ArrayList<View> found = new ArrayList<>();
    splash.getWindow().getDecorView().findViewsWithText(found, "App wird vorbereitet", View.FIND_VIEWS_WITH_TEXT);
    // get(0) throws if no view contains that text.
    View loading = found.get(0);
    runFor(1100);
    // By 1100 ms the text has begun to show.
    assertTrue(loading.getAlpha() > 0f);
    // Advances the remaining 1730 ms, reaching the same 2830 ms that the other tests use.
    runFor(2450 + 380 - 1100);
    assertEquals(1f, loading.getAlpha(), 0f);
  }

  private static void runFor(int millis) {
    // Time moves in whole 10 ms steps: 1100 ms runs 110 steps and 1730 ms runs 173.
    for (int t = 0; t < millis; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
  }

  @Test public void startsNothingWhenDestroyedEarly() {
    ActivityController<SplashActivity> controller = start(true);
    // Destroyed before any time passes, so nothing the splash scheduled may start an activity
    // afterwards.
    controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2450 + 380));
    assertNull(shadowOf(controller.get()).getNextStartedActivity());
  }

  @Test public void forwardsNoOpenNewsWhenFalse() {
    SplashActivity splash = start(false).get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2450 + 380));
    Intent next = shadowOf(splash).getNextStartedActivity();
    // With the flag false, the extra is absent rather than forwarded as false, while the URL is
    // forwarded all the same.
    assertFalse(next.hasExtra("open_news"));
    assertEquals("https://example.org/news", next.getStringExtra("news_url"));
  }
}

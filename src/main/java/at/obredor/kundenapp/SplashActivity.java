/*
 * Builds a splash screen entirely in code. A gradient frame holds two oval glow views behind a
 * centered column: a badge, a rounded panel with logo, title, slogan, divider and loading text,
 * and a footer. Every content view starts hidden or offset and fades in on a staggered schedule
 * once setContentView has run. A main-looper handler pulses the loading text at 1200 ms and runs
 * fadeAndNext at 2450 ms, which fades the root and then opens MainActivity, forwarding the news
 * extras.
 */
package at.obredor.kundenapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplashActivity extends Activity {
  /**
   * Handler bound to the main looper, so both delayed tasks run on the UI thread where views may
   * be animated; onDestroy clears its pending exit task.
   */
  private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
  /**
   * Assigned in onCreate; fadeAndNext animates it for the exit and opens the next screen directly
   * if it is still null.
   */
  private FrameLayout root;

  /**
   * Rounds to the nearest pixel by adding 0.5 before the int cast truncates: 22 dp at density 2.75
   * gives 60.5 + 0.5 = 61.0, so 61 px.
   */
  private int dpToPx(float dp) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  /**
   * The border is added only when strokeDp is positive, so passing 0 gives a borderless shape and
   * strokeColor is then ignored.
   */
  private android.graphics.drawable.GradientDrawable rounded(int fill, int radiusDp, int strokeColor, int strokeDp) {
    android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
    d.setColor(fill);
    d.setCornerRadius(dpToPx(radiusDp));
    if (strokeDp > 0) d.setStroke(dpToPx(strokeDp), strokeColor);
    return d;
  }

  /**
   * Scales the root up 2 % while fading it out over 380 ms, and opens MainActivity only from the
   * end action, so the next screen starts once the fade has finished.
   */
  private final Runnable fadeAndNext = () -> {
    if (root == null) {
      openMain();
      return;
    }
    root.animate()
      .alpha(0f)
      .scaleX(1.02f)
      .scaleY(1.02f)
      .setDuration(380)
      .setInterpolator(new AccelerateDecelerateInterpolator())
      .withEndAction(this::openMain)
      .start();
  };

  /**
   * open_news is copied only when true, while news_url is copied whenever the key exists, even if
   * its value is null. finish keeps the splash off the back stack so Back does not return to it,
   * and overridePendingTransition after startActivity replaces the default switch with a
   * cross-fade.
   */
  private void openMain() {
    Intent i = new Intent(this, MainActivity.class);
    if (getIntent() != null) {
      if (getIntent().getBooleanExtra("open_news", false)) i.putExtra("open_news", true);
      if (getIntent().hasExtra("news_url")) i.putExtra("news_url", getIntent().getStringExtra("news_url"));
    }
    startActivity(i);
    finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    root = new FrameLayout(this);
    // Explicit starting opacity for the exit fade, which takes it from 1 to 0.
    root.setAlpha(1f);

    android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable(
      android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
      new int[]{Color.rgb(7, 11, 17), Color.rgb(12, 18, 29), Color.rgb(17, 29, 44)}
    );
    root.setBackground(bg);

    View glowTop = new View(this);
    android.graphics.drawable.GradientDrawable glowTopBg = new android.graphics.drawable.GradientDrawable(
      android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
      new int[]{Color.argb(120, 58, 171, 255), Color.argb(20, 58, 171, 255), Color.argb(0, 58, 171, 255)}
    );
    glowTopBg.setShape(android.graphics.drawable.GradientDrawable.OVAL);
    glowTop.setBackground(glowTopBg);
    // A 300 dp square anchored top-left; the negative margins of 60 dp and 40 dp push part of the
    // oval off-screen so only its edge shows.
    FrameLayout.LayoutParams glowTopLp = new FrameLayout.LayoutParams(dpToPx(300), dpToPx(300), Gravity.START | Gravity.TOP);
    glowTopLp.leftMargin = dpToPx(-60);
    glowTopLp.topMargin = dpToPx(-40);
    root.addView(glowTop, glowTopLp);

    View glowBottom = new View(this);
    android.graphics.drawable.GradientDrawable glowBottomBg = new android.graphics.drawable.GradientDrawable(
      android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
      new int[]{Color.argb(80, 123, 213, 255), Color.argb(16, 123, 213, 255), Color.argb(0, 123, 213, 255)}
    );
    glowBottomBg.setShape(android.graphics.drawable.GradientDrawable.OVAL);
    glowBottom.setBackground(glowBottomBg);
    // Mirror of the top glow: 320 dp anchored bottom-right and pushed 85 dp and 75 dp past those
    // edges.
    FrameLayout.LayoutParams glowBottomLp = new FrameLayout.LayoutParams(dpToPx(320), dpToPx(320), Gravity.END | Gravity.BOTTOM);
    glowBottomLp.rightMargin = dpToPx(-85);
    glowBottomLp.bottomMargin = dpToPx(-75);
    root.addView(glowBottom, glowBottomLp);

    LinearLayout wrap = new LinearLayout(this);
    wrap.setOrientation(LinearLayout.VERTICAL);
    wrap.setGravity(Gravity.CENTER_HORIZONTAL);

    // Full width minus 22 dp on each side and only as tall as its children, so Gravity.CENTER
    // centers the column vertically.
    FrameLayout.LayoutParams wrapLp = new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      Gravity.CENTER
    );
    wrapLp.leftMargin = dpToPx(22);
    wrapLp.rightMargin = dpToPx(22);
    root.addView(wrap, wrapLp);

    TextView badge = new TextView(this);
    badge.setText("PREMIUM KUNDEN-APP");
    badge.setTextColor(Color.argb(245, 189, 223, 255));
    badge.setTextSize(11);
    badge.setTypeface(null, android.graphics.Typeface.BOLD);
    badge.setLetterSpacing(0.14f);
    badge.setPadding(dpToPx(16), dpToPx(9), dpToPx(16), dpToPx(9));
    badge.setGravity(Gravity.CENTER);
    badge.setBackground(rounded(Color.argb(42, 50, 135, 215), 18, Color.argb(95, 100, 180, 255), 1));
    wrap.addView(badge);
    // Each content view is made transparent right after it is added, before setContentView, so the
    // first frame shows only the background and glows.
    badge.setAlpha(0f);

    LinearLayout panel = new LinearLayout(this);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setGravity(Gravity.CENTER_HORIZONTAL);
    panel.setPadding(dpToPx(24), dpToPx(26), dpToPx(24), dpToPx(22));
    panel.setBackground(rounded(Color.argb(165, 14, 20, 28), 28, Color.argb(115, 90, 153, 224), 1));

    LinearLayout.LayoutParams panelLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    panelLp.topMargin = dpToPx(14);
    wrap.addView(panel, panelLp);
    panel.setAlpha(0f);
    // Starts 16 dp low so its animation slides it up to its laid-out position while fading in.
    panel.setTranslationY(dpToPx(16));

    ImageView logo = new ImageView(this);
    logo.setImageResource(R.drawable.rf_logo_white);
    logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
    LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      dpToPx(250)
    );
    // Fixed 250 dp tall across the panel width; FIT_CENTER keeps the image's aspect ratio within
    // that box.
    panel.addView(logo, logoLp);
    logo.setAlpha(0f);
    logo.setScaleX(0.92f);
    // Starts at 92 % size so its entrance grows it to full scale.
    logo.setScaleY(0.92f);

    TextView title = new TextView(this);
    title.setText("Studio Lichtblick");
    title.setTextColor(Color.WHITE);
    title.setTextSize(18);
    title.setTypeface(null, android.graphics.Typeface.BOLD);
    title.setLetterSpacing(0.10f);
    title.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    titleLp.topMargin = dpToPx(8);
    panel.addView(title, titleLp);
    title.setAlpha(0f);

    TextView slogan = new TextView(this);
    slogan.setText("Jeder Moment zählt");
    slogan.setTextColor(Color.argb(245, 191, 218, 255));
    slogan.setTextSize(15);
    slogan.setGravity(Gravity.CENTER);
    slogan.setLetterSpacing(0.04f);
    LinearLayout.LayoutParams sloganLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    sloganLp.topMargin = dpToPx(8);
    panel.addView(slogan, sloganLp);
    slogan.setAlpha(0f);

    View line = new View(this);
    line.setBackgroundColor(Color.argb(110, 88, 157, 235));
    LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(dpToPx(120), dpToPx(2));
    lineLp.topMargin = dpToPx(16);
    panel.addView(line, lineLp);
    line.setAlpha(0f);

    TextView loading = new TextView(this);
    loading.setText("App wird vorbereitet …");
    loading.setTextColor(Color.argb(210, 187, 206, 227));
    loading.setTextSize(12);
    loading.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams loadLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    loadLp.topMargin = dpToPx(14);
    panel.addView(loading, loadLp);
    loading.setAlpha(0f);

    TextView footer = new TextView(this);
    footer.setText("Familie · Portrait · Hochzeit · Event · Passfoto");
    footer.setTextColor(Color.argb(160, 167, 183, 204));
    footer.setTextSize(11);
    footer.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams footerLp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    footerLp.topMargin = dpToPx(18);
    wrap.addView(footer, footerLp);
    footer.setAlpha(0f);

    // Must precede the animations below, so they run on views that are attached to the window.
    setContentView(root);

    // Start delays step from 0 to 820 ms, so the badge, panel, logo, title, slogan, divider,
    // loading text and footer appear in that order; the logo's 900 ms scale-up is the longest
    // entrance.
    badge.animate().alpha(1f).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();

    panel.animate()
      .alpha(1f)
      .translationY(0f)
      .setDuration(620)
      .setStartDelay(90)
      .setInterpolator(new AccelerateDecelerateInterpolator())
      .start();

    logo.animate()
      .alpha(1f)
      .scaleX(1f)
      .scaleY(1f)
      .setDuration(900)
      .setStartDelay(180)
      .setInterpolator(new AccelerateDecelerateInterpolator())
      .start();

    title.animate().alpha(1f).setDuration(550).setStartDelay(320).start();
    slogan.animate().alpha(1f).setDuration(650).setStartDelay(450).start();
    line.animate().alpha(1f).setDuration(500).setStartDelay(560).start();
    loading.animate().alpha(1f).setDuration(700).setStartDelay(720).start();
    footer.animate().alpha(1f).setDuration(700).setStartDelay(820).start();

    // The glows were never hidden, so this starts at full opacity, dims to 0.92 over 1150 ms, then
    // chains a 900 ms fade to 0.60, leaving them dimmer than at launch.
    glowTop.animate().alpha(0.92f).setDuration(1150).withEndAction(() -> {
      glowTop.animate().alpha(0.60f).setDuration(900).start();
    }).start();

    // Same two-step dimming as the top glow, a little longer and ending fainter at 0.52.
    glowBottom.animate().alpha(0.86f).setDuration(1250).withEndAction(() -> {
      glowBottom.animate().alpha(0.52f).setDuration(900).start();
    }).start();

    // At 1200 ms, dims the loading text to 0.55 and then raises it back to full, giving one pulse.
    // Queued only then, as queued earlier on the shared animator it would cancel the fade-in, and
    // with the delay reset to 0, as the animator keeps the fade-in's 720 ms.
    handler.postDelayed(() -> loading.animate().alpha(0.55f).setDuration(780).setStartDelay(0).withEndAction(() -> {
      loading.animate().alpha(1f).setDuration(780).start();
    }).start(), 1200);

    // Exit begins 2450 ms after onCreate; with the 380 ms fade, MainActivity is started at about
    // 2830 ms.
    handler.postDelayed(fadeAndNext, 2450);
  }

  @Override protected void onDestroy() {
    // Drops fadeAndNext while it is still queued, so a splash destroyed before 2450 ms never
    // begins the exit fade or opens MainActivity.
    handler.removeCallbacks(fadeAndNext);
    super.onDestroy();
  }
}

/*
 * Checks MainActivity through its views alone. find walks the window's view tree, and view picks
 * the n-th view of a type in screen order. With the forms in their onCreate order, EditTexts 0 to
 * 9 belong to the appointment form, 10 to 17 to the voucher and 18 to 25 to contact, and Buttons
 * and Spinners count the forms the same way. A submission types into fields, clicks, and compares
 * the recorded intent with the expected mail.
 */
package at.obredor.kundenapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit makes a new instance per test, so each test gets a freshly set up activity with empty
   * fields and no recorded intents.
   */
  private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

  /** The views of one type in screen order. */
  private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
    // Pre-order, parent before children, which matches the order in which onCreate added views to
    // the vertical list.
    if (type.isInstance(view)) found.add(type.cast(view));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
    }
    return found;
  }

  private <T extends View> T view(Class<T> type, int index) {
    // Walks the whole tree again on every call; an index past the count throws.
    return find(main.getWindow().getDecorView(), type, new ArrayList<>()).get(index);
  }

  /** Types "0", "1", … into the given fields, clicks the form's button and returns the started intent. */
  private Intent submit(int button, int firstField, int fieldCount) {
    // Field i of the form gets the text i, so each mail line shows its position within the form;
    // e.g. submit(1, 10, 8) puts "2" in EditText 12, the voucher's Telefon.
    for (int i = 0; i < fieldCount; i++) view(EditText.class, firstField + i).setText(String.valueOf(i));
    view(Button.class, button).performClick();
    // Null when the click started nothing, as after a failed name or e-mail check.
    return shadowOf(main).getNextStartedActivity();
  }

  private static void assertMail(Intent mail, String subject, String... lines) {
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertArrayEquals(new String[]{"info@studio-lichtblick.at"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(String.join("\n", lines), mail.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test public void appointmentFormMailsEveryFieldAndTheShooting() {
    view(Spinner.class, 0).setSelection(1);
    assertMail(submit(0, 0, 10), "Fototermin anfragen", "Vorname: 0", "Nachname: 1", "E-Mail: 2", "Telefon: 3",
      "Wunschtermin: 4", "Uhrzeit: 5", "Personen: 6", "Shooting: Portrait", "Ort: 7", "Anlass: 8", "Nachricht: 9");
  }

  @Test public void voucherFormMailsEveryFieldAndTheAmount() {
    view(Spinner.class, 1).setSelection(2);
    assertMail(submit(1, 10, 8), "Gutschein bestellen", "Name: 0", "E-Mail: 1", "Gutschein: 150 €", "Telefon: 2",
      "Empfänger: 3", "Straße: 4", "PLZ: 5", "Ort: 6", "Widmung: 7");
  }

  @Test public void contactFormMailsEveryField() {
    assertMail(submit(2, 18, 8), "Kontakt", "Vorname: 0", "Nachname: 1", "E-Mail: 2", "Telefon: 3",
      "Straße: 4", "PLZ: 5", "Ort: 6", "Nachricht: 7");
  }

  @Test public void formWithoutNameOrEmailOnlyAsksForThem() {
    // Whitespace only: after trim the first name counts as empty, so a filled e-mail alone does
    // not pass.
    view(EditText.class, 0).setText("  ");
    view(EditText.class, 2).setText("anna@example.org");
    view(Button.class, 0).performClick();
    assertEquals("Bitte Name und E-Mail angeben.", ShadowToast.getTextOfLatestToast());
    // The voucher form now has a name, but its e-mail, EditText 11, is empty, so this click also
    // only shows a toast.
    view(EditText.class, 10).setText("Anna");
    view(Button.class, 1).performClick();
    assertEquals(2, ShadowToast.shownToastCount());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test public void opensTheNewsOnlyWhenAskedWithAUrl() {
    Intent news = new Intent().putExtra("open_news", true).putExtra("news_url", "https://example.org/news");
    MainActivity opened = Robolectric.buildActivity(MainActivity.class, news).setup().get();
    Intent view = shadowOf(opened).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://example.org/news", view.getDataString());
    news.putExtra("open_news", false);
    // Same URL with the flag false: nothing starts.
    assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class, news).setup().get()).getNextStartedActivity());
    // Flag true but an empty URL: nothing starts either.
    news.putExtra("open_news", true).putExtra("news_url", "");
    assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class, news).setup().get()).getNextStartedActivity());
  }
}

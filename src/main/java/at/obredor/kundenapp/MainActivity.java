/*
 * Lays out one scrolling column in code and wires three forms to e-mail. The helpers title,
 * fields, spinner and button each append to the shared list, so the call order in onCreate is the
 * order on screen, and the tests find views by that order. On click, a form's listener calls a
 * static onXClick method, which turns each field into a "hint: text" line and passes the lines to
 * send. send checks name and e-mail before it starts a mail intent.
 */
package at.obredor.kundenapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Main screen built in code: the logo and three forms, each sent to the studio as an e-mail. Opens
 * the news in the browser when the splash forwarded open_news with a news_url.
 */
public class MainActivity extends Activity {
  /**
   * Only recipient of all three forms; MainActivityTest asserts this exact value, so both change
   * together.
   */
  private static final String STUDIO_EMAIL = "info@studio-lichtblick.at";
  /**
   * Vertical column that every helper appends to; onCreate assigns it before the first helper
   * call, and the helpers would throw if called earlier.
   */
  private LinearLayout list;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ScrollView scroll = new ScrollView(this);
    list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    // 16 dp in pixels, e.g. 32 px at density 2.0; it also sets the logo height (six paddings, 96
    // dp) and the gap above each title.
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    list.setPadding(pad, pad, pad, pad);
    scroll.addView(list);

    ImageView logo = new ImageView(this);
    logo.setImageResource(R.drawable.rf_logo);
    list.addView(logo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6 * pad));

    title("Fototermin anfragen");
    // Fields are built in two runs around the spinner so that it appears after Personen; indexes 0
    // to 6 follow the labels in order.
    EditText[] beforeShooting = fields("Vorname", "Nachname", "E-Mail", "Telefon", "Wunschtermin", "Uhrzeit", "Personen");
    Spinner shooting = spinner("Shooting", new String[]{"Familie", "Portrait", "Hochzeit", "Event", "Passfoto"});
    EditText[] afterShooting = fields("Ort", "Anlass", "Nachricht");
    // Arguments follow the label order; the first and third fields reach send as name and e-mail,
    // so a swap would check the wrong fields.
    button(new MainActivityAppointmentClickListener(this, beforeShooting[0], beforeShooting[1], beforeShooting[2], beforeShooting[3], beforeShooting[4], beforeShooting[5], beforeShooting[6],
      shooting, afterShooting[0], afterShooting[1], afterShooting[2]));

    title("Gutschein bestellen");
    EditText[] beforeVoucher = fields("Name", "E-Mail");
    // Kept in a variable because onVoucherClick maps the spinner position back into this same
    // array.
    String[] options = {"50 €", "100 €", "150 €", "250 €"};
    Spinner voucher = spinner("Gutschein", options);
    EditText[] afterVoucher = fields("Telefon", "Empfänger", "Straße", "PLZ", "Ort", "Widmung");
    button(new MainActivityVoucherClickListener(this, beforeVoucher[0], beforeVoucher[1], voucher,
      afterVoucher[0], afterVoucher[1], afterVoucher[2], afterVoucher[3], afterVoucher[4], options, afterVoucher[5]));

    title("Kontakt");
    EditText[] contact = fields("Vorname", "Nachname", "E-Mail", "Telefon", "Straße", "PLZ", "Ort", "Nachricht");
    button(new MainActivityContactClickListener(this, contact[0], contact[1], contact[2], contact[3], contact[4], contact[5], contact[6], contact[7]));

    setContentView(scroll);

    // A missing extra gives null for the URL and false for the flag, and TextUtils.isEmpty treats
    // null and "" alike, so the browser opens only with the flag true and a non-empty URL. It runs
    // after setContentView, so the forms are already in place beneath the browser.
    String newsUrl = getIntent().getStringExtra("news_url");
    if (getIntent().getBooleanExtra("open_news", false) && !TextUtils.isEmpty(newsUrl)) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsUrl)));
    }
  }

  private void title(String text) {
    TextView title = new TextView(this);
    title.setText(text);
    title.setTextSize(18);
    title.setTypeface(null, Typeface.BOLD);
    title.setPadding(0, list.getPaddingTop(), 0, 0);
    list.addView(title);
  }

  /** One EditText for each label, which it shows as its hint. */
  private EditText[] fields(String... labels) {
    // Views are added and returned in label order, so fields[i] carries labels[i] as its hint.
    EditText[] fields = new EditText[labels.length];
    for (int i = 0; i < labels.length; i++) {
      fields[i] = new EditText(this);
      fields[i].setHint(labels[i]);
      list.addView(fields[i]);
    }
    return fields;
  }

  private Spinner spinner(String label, String[] items) {
    TextView caption = new TextView(this);
    caption.setText(label);
    list.addView(caption);
    Spinner spinner = new Spinner(this);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    list.addView(spinner);
    return spinner;
  }

  private void button(View.OnClickListener listener) {
    Button send = new Button(this);
    send.setText("Absenden");
    send.setOnClickListener(listener);
    list.addView(send);
  }

  /**
   * Mail lines keep the screen order, with the shooting line between Personen and Ort;
   * getSelectedItem gives the chosen string, e.g. "Shooting: Portrait" for position 1.
   */
  public static void onAppointmentClick(MainActivity activity, EditText firstName, EditText lastName, EditText email, EditText phone, EditText date, EditText time, EditText people, Spinner shooting, EditText location, EditText occasion, EditText message, View v) {
    activity.send("Fototermin anfragen", firstName, email, line(firstName), line(lastName), line(email), line(phone), line(date), line(time), line(people),
      "Shooting: " + shooting.getSelectedItem(), line(location), line(occasion), line(message));
  }

  public static void onVoucherClick(MainActivity activity, EditText name, EditText email, Spinner voucher, EditText phone, EditText recipient, EditText street, EditText postcode, EditText city, String[] options, EditText dedication, View v) {
    // The position indexes the array the spinner was built from, e.g. position 2 gives "Gutschein:
    // 150 €".
    activity.send("Gutschein bestellen", name, email, line(name), line(email), "Gutschein: " + options[voucher.getSelectedItemPosition()],
      line(phone), line(recipient), line(street), line(postcode), line(city), line(dedication));
  }

  public static void onContactClick(MainActivity activity, EditText firstName, EditText lastName, EditText email, EditText phone, EditText street, EditText postcode, EditText city, EditText message, View v) {
    activity.send("Kontakt", firstName, email, line(firstName), line(lastName), line(email), line(phone), line(street), line(postcode), line(city), line(message));
  }

  private static String line(EditText field) {
    // The label comes from the field's hint, not from the caller: hint "PLZ" with text "1010"
    // gives "PLZ: 1010", and an empty field still gives "PLZ: ".
    return field.getHint() + ": " + field.getText();
  }

  /** Sends the lines to the studio as an e-mail with the form's title as subject, once name and e-mail are given. */
  private void send(String subject, EditText name, EditText email, String... lines) {
    // Whitespace-only text counts as empty after trim. Only name and e-mail are checked, and on
    // failure a toast is the only effect.
    if (name.getText().toString().trim().isEmpty() || email.getText().toString().trim().isEmpty()) {
      Toast.makeText(this, "Bitte Name und E-Mail angeben.", Toast.LENGTH_SHORT).show();
      return;
    }
    // ACTION_SENDTO with a bare mailto: URI leaves recipient, subject and body to the extras
    // below, which are joined with single newlines and no trailing newline.
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    mail.putExtra(Intent.EXTRA_EMAIL, new String[]{STUDIO_EMAIL});
    mail.putExtra(Intent.EXTRA_SUBJECT, subject);
    mail.putExtra(Intent.EXTRA_TEXT, String.join("\n", lines));
    startActivity(mail);
  }
}

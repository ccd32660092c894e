/*
 * Forwards a click on the voucher button to MainActivity.onVoucherClick, where the spinner's
 * current position picks the amount string out of options and the fields are read at click time.
 */
package at.obredor.kundenapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Holds the activity, eight text fields, a spinner and an options array. The array reference is
 * stored, not copied, so later changes to its elements are seen on click.
 */
public final class MainActivityVoucherClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText name;
    public final EditText email;
    public final Spinner voucher;
    public final EditText phone;
    public final EditText recipient;
    public final EditText street;
    public final EditText postcode;
    public final EditText city;
    public final String[] options;
    public final EditText dedication;

    /**
     * onCreate passes the same array the spinner was built from, so position i and options[i] name
     * the same amount. An array shorter than the spinner's list would throw on click for a higher
     * position.
     */
    public MainActivityVoucherClickListener(MainActivity mainActivity, EditText name, EditText email, Spinner voucher, EditText phone, EditText recipient, EditText street, EditText postcode, EditText city, String[] options, EditText dedication) {
        this.mainActivity = mainActivity;
        this.name = name;
        this.email = email;
        this.voucher = voucher;
        this.phone = phone;
        this.recipient = recipient;
        this.street = street;
        this.postcode = postcode;
        this.city = city;
        this.options = options;
        this.dedication = dedication;
    }

    @Override
    public void onClick(View v) {
        // The spinner follows email and options follows city. Keep this order in step with
        // onVoucherClick.
        MainActivity.onVoucherClick(mainActivity, name, email, voucher, phone, recipient, street, postcode, city, options, dedication, v);
    }
}

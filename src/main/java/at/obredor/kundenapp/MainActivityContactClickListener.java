/*
 * Forwards a click on the contact button to MainActivity.onContactClick, which reads the stored
 * fields' current text at that moment, not at construction.
 */
package at.obredor.kundenapp;

import android.view.View;
import android.widget.EditText;

/**
 * Captures the activity and eight text fields once. Every click forwards those same instances, so
 * swapping a field view later needs a new listener.
 */
public final class MainActivityContactClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText firstName;
    public final EditText lastName;
    public final EditText email;
    public final EditText phone;
    public final EditText street;
    public final EditText postcode;
    public final EditText city;
    public final EditText message;

    /**
     * Parameters follow the screen order of contact[0..7] in onCreate. firstName and email become
     * the name and e-mail that send requires, so passing them in other slots would check the wrong
     * fields.
     */
    public MainActivityContactClickListener(MainActivity mainActivity, EditText firstName, EditText lastName, EditText email, EditText phone, EditText street, EditText postcode, EditText city, EditText message) {
        this.mainActivity = mainActivity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.street = street;
        this.postcode = postcode;
        this.city = city;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Order must match onContactClick: the eight fields, then the clicked view.
        MainActivity.onContactClick(mainActivity, firstName, lastName, email, phone, street, postcode, city, message, v);
    }
}

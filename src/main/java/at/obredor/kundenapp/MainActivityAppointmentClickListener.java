/*
 * Turns a click on the appointment button into a call to MainActivity.onAppointmentClick. It reads
 * no field itself; the static method reads the text and spinner selection at click time, so each
 * click mails what is on screen at that moment.
 */
package at.obredor.kundenapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Holds the activity, ten text fields and a spinner from construction onwards. Every click passes
 * these same instances on.
 */
public final class MainActivityAppointmentClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText firstName;
    public final EditText lastName;
    public final EditText email;
    public final EditText phone;
    public final EditText date;
    public final EditText time;
    public final EditText people;
    public final Spinner shooting;
    public final EditText location;
    public final EditText occasion;
    public final EditText message;

    /**
     * Parameters follow the screen order, with the spinner after people, as onCreate passes
     * beforeShooting[0..6], the spinner, then afterShooting[0..2]. Nothing is checked here, so a
     * null view fails only when a click reads it.
     */
    public MainActivityAppointmentClickListener(MainActivity mainActivity, EditText firstName, EditText lastName, EditText email, EditText phone, EditText date, EditText time, EditText people, Spinner shooting, EditText location, EditText occasion, EditText message) {
        this.mainActivity = mainActivity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.date = date;
        this.time = time;
        this.people = people;
        this.shooting = shooting;
        this.location = location;
        this.occasion = occasion;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Argument order must match onAppointmentClick. The spinner sits between people and
        // location, and the clicked view goes last.
        MainActivity.onAppointmentClick(mainActivity, firstName, lastName, email, phone, date, time, people, shooting, location, occasion, message, v);
    }
}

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
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final EditText input7;
    public final Spinner spinner;
    public final EditText input8;
    public final EditText input9;
    public final EditText input10;

    public MainActivityAppointmentClickListener(MainActivity mainActivity, EditText input1, EditText input2, EditText input3, EditText input4, EditText input5, EditText input6, EditText input7, Spinner spinner, EditText input8, EditText input9, EditText input10) {
        this.mainActivity = mainActivity;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.spinner = spinner;
        this.input8 = input8;
        this.input9 = input9;
        this.input10 = input10;
    }

    @Override
    public void onClick(View v) {
        // Argument order must match onAppointmentClick. The spinner sits between input7 and
        // input8, and the clicked view goes last.
        MainActivity.onAppointmentClick(mainActivity, input1, input2, input3, input4, input5, input6, input7, spinner, input8, input9, input10, v);
    }
}

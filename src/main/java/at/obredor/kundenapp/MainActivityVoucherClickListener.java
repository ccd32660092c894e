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
    public final EditText input1;
    public final EditText input2;
    public final Spinner spinner;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final EditText input7;
    public final String[] options;
    public final EditText input8;

    public MainActivityVoucherClickListener(MainActivity mainActivity, EditText input1, EditText input2, Spinner spinner, EditText input3, EditText input4, EditText input5, EditText input6, EditText input7, String[] options, EditText input8) {
        this.mainActivity = mainActivity;
        this.input1 = input1;
        this.input2 = input2;
        this.spinner = spinner;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.options = options;
        this.input8 = input8;
    }

    @Override
    public void onClick(View v) {
        // The spinner follows input2 and options follows input7. Keep this order in step with
        // onVoucherClick.
        MainActivity.onVoucherClick(mainActivity, input1, input2, spinner, input3, input4, input5, input6, input7, options, input8, v);
    }
}

package at.obredor.kundenapp;

import android.view.View;
import android.widget.EditText;

/**
 * Captures the activity and eight text fields once. Every click forwards those same instances, so
 * swapping a field view later needs a new listener.
 */
public final class MainActivityContactClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final EditText input7;
    public final EditText input8;

    public MainActivityContactClickListener(MainActivity mainActivity, EditText input1, EditText input2, EditText input3, EditText input4, EditText input5, EditText input6, EditText input7, EditText input8) {
        this.mainActivity = mainActivity;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
    }

    @Override
    public void onClick(View v) {
        // Order must match onContactClick: inputs 1 to 8, then the clicked view.
        MainActivity.onContactClick(mainActivity, input1, input2, input3, input4, input5, input6, input7, input8, v);
    }
}

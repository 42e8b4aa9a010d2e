/*
 * Screen with a close button and a redirect button, each given its own click listener when the
 * activity is created; it also keeps a SleepTimerPrefs built from this activity in a public field.
 */
package com.renratro.radiosoumirock.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.renratro.radiosoumirocknettiradio.R;

import app.ui.RedirectClickListener;
import app.ui.VolumePopupClickListener;

import prefs.SleepTimerPrefs;

public class ActivityRedirect  extends AppCompatActivity {

    public SleepTimerPrefs redirectHelper;

    public ImageButton closeButton;
    public Button redirectButton;

    public static final int INITIAL_STATE = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect);

        redirectHelper = new SleepTimerPrefs(this);

        closeButton = findViewById(R.id.btn_close);
        redirectButton = findViewById(R.id.btn_redirect);

        // Both listeners receive this activity; the close listener is also given the value 2,
        // which is passed unchanged to VolumePopupClickListener.
        VolumePopupClickListener volumePopupClickListener = new VolumePopupClickListener(this,2);
        closeButton.setOnClickListener(volumePopupClickListener);

        RedirectClickListener redirectClickListener = new RedirectClickListener(this);
        redirectButton.setOnClickListener(redirectClickListener);

    }


}

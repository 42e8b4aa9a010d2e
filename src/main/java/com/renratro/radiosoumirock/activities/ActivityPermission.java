/*
 * Shows a permission prompt screen with an HTML-formatted message, an allow button and a later
 * button, and wires each button to a click listener built with this activity and state 0. When a
 * permission result arrives with request code 102 and its first entry granted, it starts
 * MainActivity and closes the activities of this task's affinity, so Back can't return to the
 * prompt. Results with another code, an empty result array or a denial leave the screen as it is.
 */
package com.renratro.radiosoumirock.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renratro.radiosoumirocknettiradio.R;
import com.safedk.android.utils.Logger;

import app.ui.FinishActionClickListener;
import app.ui.MultiActionClickListener;

import utils.FragmentUtils;

public class ActivityPermission extends AppCompatActivity {
    public TextView messageView;
    public Button allowButton;
    /**
     * State value passed to both click listeners when they are built in onCreate.
     */
    public static final int INITIAL_STATE = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentUtils.applyWindowStyle(this,false);
        setContentView(R.layout.activity_permission);

        SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        allowButton = findViewById(R.id.btn_allow_permission);
        messageView = findViewById(R.id.txt_permission_message);
        ScrollView scrollView = findViewById(R.id.scroll_view);

        MultiActionClickListener initialClickListener = new MultiActionClickListener(this, INITIAL_STATE);
        allowButton.setOnClickListener(initialClickListener);
        // Html.fromHtml parses the markup in the string resource, so its formatting tags render as
        // styled text instead of appearing literally.
        messageView.setText(Html.fromHtml(this.getString(R.string.permission_message)));

        // later Button
        Button cancelButton = findViewById(R.id.btn_later);
        FinishActionClickListener finishActionClickListener = new FinishActionClickListener(this, INITIAL_STATE);
        cancelButton.setOnClickListener(finishActionClickListener);
    }

    // Start MainActivity on permission result
    @Override
    public final void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so the length check guards
        // the index; only the first result is examined, so any other permissions in the same
        // request don't change the outcome.
        if (requestCode == 102 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            // finishAffinity closes this activity and those below it with the same affinity, so
            // Back from MainActivity doesn't land on the prompt again.
            finishAffinity();
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent from the given context; a null intent is
     * ignored instead of being passed to startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null){
            return;
        }

        context.startActivity(intent);
    }

}

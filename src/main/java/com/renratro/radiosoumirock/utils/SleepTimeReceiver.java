package com.renratro.radiosoumirock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renratro.radiosoumirock.services.RadioPlayerService;

import prefs.SleepTimerPrefs;

/**
 * Fired by the sleep timer's alarm: clears the stored timer and stops the playing station.
 */
public class SleepTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The stored timer is cleared first, so it reads as off even when no player service is
        // running.
        new SleepTimerPrefs(context).setSleepTimer(false, 0L, 0);
        if (RadioPlayerService.instance != null) {
            RadioPlayerService.instance.stop();
        }
    }
}

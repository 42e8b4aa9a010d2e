// Stand-in for Play Core's dialog wrapper activity (declared, disabled, in the manifest; never started here).
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static int d;
}

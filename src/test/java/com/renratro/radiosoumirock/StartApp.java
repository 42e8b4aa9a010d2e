/*
 * Finds the manifest's launcher activity and starts it, then starts each activity that the running
 * screen launches in turn, and stops after five starts or when nothing more is launched. The last
 * screen reached is laid out at the configured display size and drawn into a bitmap, which is
 * written as a PNG.
 */
package com.renratro.radiosoumirock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: the README's start command. Launches the app from the manifest's launcher activity
 * as Android would, follows the activities it starts, and writes a PNG of the screen it reaches
 * (-Dscreen.png=PATH, default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher is resolved through the package manager, and its class name is then set on
        // the intent so the loop can load the class by name.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity screen = null;
        // The limit of five starts ends the run even if screens keep starting one another; a null
        // next intent ends it sooner.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            System.out.println("start: " + intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Two seconds of looper time lets delayed work, such as a splash screen starting the
            // next one, run before the queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out by hand at exactly the display pixel size, so it
        // has a size to draw at before being drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screen.png", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached " + screen.getClass().getName() + "; wrote " + png.getAbsolutePath());
        // A non-empty file is the only check, so any screen that draws and compresses makes this
        // pass.
        assertTrue(png.length() > 0);
    }
}

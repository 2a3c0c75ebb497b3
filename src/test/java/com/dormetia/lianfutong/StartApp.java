/*
 * Boots the app inside Robolectric the way a launcher would and records what the first screen
 * shows. start brings up Gateway first so the app's requests are answered, then resolves the
 * launcher activity through the package manager and drives it through setup. It lets pending work
 * run, then walks the decor view for texts and renders it to a PNG. NATIVE graphics mode is what
 * makes the drawing produce real pixels in the bitmap.
 */
package com.dormetia.lianfutong;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.testing.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The app's start: runs DormetiaApplication and the manifest's launcher activity in Robolectric
 * against the gateway stand-in, prints the texts the first screen shows and writes a PNG of it
 * (target/start.png). Run with: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Gateway.start();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out before it is walked and drawn.
        Activity activity = Robolectric.buildActivity(launcher(), new Intent(Intent.ACTION_MAIN)).setup().get();
        AppSteps.idle();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // Falls back to the working directory when basedir is unset; mkdirs below creates target
        // if it is missing.
        File png = new File(System.getProperty("basedir", "."), "target/start.png");
        png.getParentFile().mkdirs();
        writePng(decor, png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /** The activity that the manifest declares for MAIN/LAUNCHER. */
    static Class<? extends Activity> launcher() {
        // Limiting the query to the app's own package keeps other launchers out. The first match
        // wins, and an empty result fails at get(0).
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        try {
            return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : "text";
            // Prints the text if there is any, otherwise the hint; an empty view without a hint
            // prints nothing.
            if (text.getText().length() > 0) {
                System.out.println("  " + kind + ": " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  " + kind + ": (hint) " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View view, File file) throws IOException {
        // Sized from the current layout, so a zero width or height makes createBitmap throw. PNG
        // is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

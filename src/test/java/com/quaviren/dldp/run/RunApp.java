/*
 * Runs the app end to end without a device. main starts the ShopServer backend, then runs one of
 * two JUnit classes under ShopTestRunner, chosen by the JVM's architecture. Both classes call
 * launch, which builds the manifest's launcher activity, follows up to five screens started one
 * after another, and prints the visible texts of the last one. WithScreenshot also draws that
 * screen to target/run/screen.png. The process exits with 0 only when the chosen class passed.
 */
package com.quaviren.dldp.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviren.dldp.support.ShopTestRunner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.ShopServer;

/**
 * The run command: starts the stand-in backend, launches the manifest's launcher activity under
 * Robolectric (the app's host here), follows the screens it opens, then prints the visible texts
 * of the screen it reaches and saves a screenshot to target/run/screen.png.
 */
public class RunApp {

    public static void main(String[] args) throws IOException {
        System.out.println("[run] backend at " + System.getProperty("shop.service.base.url"));
        // The server is started before JUnit runs, so the tests find it up; ShopTestRunner keeps
        // package stubserver out of the sandbox, so the tests talk to this same server.
        ShopServer.running();
        // Robolectric's native graphics ship for x86_64 only; elsewhere the screen is printed alone.
        boolean nativeGraphics = System.getProperty("os.arch").contains("64") && !System.getProperty("os.arch").contains("aarch");
        Result result = new JUnitCore().run(nativeGraphics ? WithScreenshot.class : TextOnly.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[run] failed: " + failure.getTrace());
        }
        // Any recorded failure gives exit code 1, so a calling script sees the run fail.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static Activity launch() {
        // These are the same four permissions that App.startTheApp grants before building the
        // splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        // Each pass lets two seconds of main-looper time run, then takes the intent the current
        // screen started, if any. The loop stops after five hops, so a chain of screens that loops
        // still ends with at most six screens built.
        for (int hops = 0; hops < 5; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // getNextStartedActivity removes the intent it returns, so the same start is never
            // followed twice.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("[run] " + screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        }
        // Lets the last screen's posted work and backend replies land before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("[run] screen reached: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        return screen;
    }

    /**
     * The intent's component names the class to build; a name that is not on the classpath ends
     * the run with IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[run]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @RunWith(ShopTestRunner.class)
    public static class TextOnly {
        @Test
        public void run() {
            launch();
        }
    }

    @RunWith(ShopTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithScreenshot {
        @Test
        public void run() throws IOException {
            View root = launch().getWindow().getDecorView();
            // Bitmap.createBitmap rejects a width or height of zero, so a root that was never laid
            // out still gives a 1 by 1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/run/screen.png");
            // Creates target/run on the first run; the path is relative to the working directory.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[run] screenshot: " + file.getAbsolutePath());
        }
    }
}

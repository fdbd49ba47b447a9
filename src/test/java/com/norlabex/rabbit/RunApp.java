/*
 * Boots the app under Robolectric as a user would: it builds the splash screen, accepts its
 * privacy dialog if one shows, and follows the activity the splash starts into the main screen.
 * Once the home tabs have pages, it prints the visible non-empty texts of the main window and
 * saves a PNG of that window under target.
 */
package com.norlabex.rabbit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: launches the app as a user does and prints what the main screen shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends BackendTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog is optional: when the splash shows none, getLatestDialog gives null
        // and the tap is skipped.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null) {
            tap(findText(privacy.getWindow().getDecorView(), "同意"));
        }
        // Advancing the paused main looper one second lets posted work run, so the splash has
        // started its next activity before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_content);
        waitUntil("the home tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();
        System.out.println("The main screen shows:");
        print(root, "  ");

        // The bitmap takes the laid-out size of the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: target/main-screen.png");
    }


    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // Invisible or gone views return early with their whole subtree. The instanceof check in
        // the loop condition stops plain views at once, and the unchanged indent keeps the output
        // flat.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}

/*
 * Drives SplashActivity against the backend that BackendTest supplies, through the first-launch
 * privacy dialog. Agreeing clears the session's first-load flag. After a one-second idle of the
 * main looper, the splash hands its intent to MainActivity, whose home tabs and business grid are
 * awaited. A second launch in the same test then shows no dialog, because the session keeps the
 * agreement between launches. Declining finishes the splash without starting anything and leaves
 * the first-load flag set.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.views.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends BackendTest {

    @Test
    public void firstLaunchAgreesThenOpensMainWithTheHomeTabsAndSecondLaunchSkipsTheDialog() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        // The agree tap waits until the session holds the city list, so it runs only after that
        // request has answered.
        waitUntil("the city list", () -> Session.getSession().getCityList() != null);
        tap(dialog.getWindow().getDecorView(), "同意");
        assertFalse(Session.getSession().isFirstLoad());
        // Advances the main looper's clock by a second so that work posted with a delay runs
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The intent recorded for MainActivity is reused below to build MainActivity exactly as
        // the splash asked for it.
        Intent next = next(splash.get(), MainActivity.class);
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_content);
        waitUntil("the home tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        View screen = main.getWindow().getDecorView();
        waitUntil("the home tab's business grid", () -> findText(screen, "企业服务") != null);
        // Lets pending work finish so that the 推荐 label, which appears after the grid, has been
        // laid out.
        settle();
        assertTrue(findText(screen, "推荐") != null);

        // Forgets the first launch's dialog, so the null check below can only see a dialog from
        // the second launch.
        ShadowDialog.reset();
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(second.get(), MainActivity.class);
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Taps the decline button on the dialog the splash showed at setup.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.get().isFinishing());
        // With no class given, next is expected to find nothing: declining starts no activity.
        assertNull(next(splash.get()));
        assertTrue(Session.getSession().isFirstLoad());
    }
}

package com.norlabex.rabbit;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlabex.rabbit.backend.BackendServer;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.ui.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, on the port (rabbit.port) that network.Constants.HOST names. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(Integer.getInteger("rabbit.port", 18089));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Each test gets a fresh Session bound to its own application, as a new process would, and taps work again
     * (ButterKnife re-enables clicks from a main-looper task that a finished test may have left unrun).
     */
    @Before
    public void freshProcess() throws Exception {
        Field instance = Session.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets the main looper deliver the answers that arrive on the io threads, and run what the screens post
     * (layout passes, delays), until the condition holds; the looper's clock moves 20 ms a round.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Signs in as a user does on LoginActivity: asks for the SMS code, types what the gateway got, logs in; returns
     * once the login and the user's info that LoginActivity fetches after it are stored.
     */
    protected static void signIn(String phone) {
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the SMS code", () -> backend.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastCode(phone));
        login.findViewById(R.id.loginIv).performClick();
        waitUntil("the login and the user's info", () -> Session.getSession().getUserLogin() != null
                && Session.getSession().getUserInfo() != null);
    }

    /** The visible text view that shows exactly this text, searched depth-first from the view. */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

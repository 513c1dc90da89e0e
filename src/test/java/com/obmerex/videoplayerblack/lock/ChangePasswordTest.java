/*
 * Drives the ChangePassword lock screen through its own keypad in Robolectric and checks the
 * messages it shows, what LockPrefs holds afterwards and which activity it starts. The launch
 * helper builds a fresh, fully set-up activity into the shared screen field, which type, text and
 * the shadow checks all read, so launch must come first in each test. A second launch points every
 * helper at the new instance. One test covers setting a first password, one the keypad's
 * calculator arithmetic, and one replacing a stored password with and without a stored security
 * answer.
 */
package com.obmerex.videoplayerblack.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Indexed by digit value in type, so the order must run zero to nine: '7' gives index 7 and
     * tv_Seven.
     */
    private static final int[] DIGITS = {R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.tv_Foure,
            R.id.tv_Five, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight, R.id.tv_Nine};

    private ChangePassword screen;

    private ChangePassword launch() {
        // setup() takes the activity through create, start and resume, so its views exist and the
        // dialog it shows on opening can be read at once.
        screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        return screen;
    }

    /** Clicks the keypad: digits, and '+', '-', '*', '/', '=', 'C', '<' (backspace). */
    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // Any character not named here falls through to iv_clear, so '<' and any unlisted
            // character act as backspace.
            int id = Character.isDigit(c) ? DIGITS[c - '0'] : c == '+' ? R.id.iv_Add : c == '-' ? R.id.iv_Minuse
                    : c == '*' ? R.id.iv_Multiplication : c == '/' ? R.id.iv_Division : c == '=' ? R.id.iv_Equal
                    : c == 'C' ? R.id.tv_Clear : R.id.iv_clear;
            screen.findViewById(id).performClick();
        }
    }

    private String alert() {
        // Reads tvMsg from the newest dialog Robolectric has recorded, so only the latest message
        // can be checked.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String stored(String key) {
        return LockPrefs.getStoredValue(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void firstPasswordIsSetAfterTwoMatchingEntries() {
        launch();
        assertEquals("Please set password", alert());
        type("1234");
        assertEquals("Confirm Password", text(R.id.title));
        assertEquals("", text(R.id.editText));
        type("5678");
        assertEquals("Password does not match try again!", alert());
        // Nothing is kept after a mismatch; an unset key reads back as the empty string.
        assertEquals("", stored("password"));
        type("9");
        assertEquals("Password length must be 4", alert());
        assertEquals("", text(R.id.editText));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOkay).performClick();
        type("12=");
        assertEquals("Password length must be 4", alert());
        // The final 1234 matches the first entry, so neither the mismatch nor the length errors
        // discarded it; CC empties the field first so leftover digits do not join it.
        type("CC1234");
        assertEquals("1234", stored("password"));
        assertEquals("Change Password Sucessfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keypadComputesLikeACalculator() {
        launch();
        // Each operator applies the pending one left to right: 12+3 shows 15*, 15*2 shows 30-,
        // 30-6 shows 24/, and 24/4= leaves 6.
        String[][] steps = {{"12+", "12+"}, {"3*", "15*"}, {"2-", "30-"}, {"6/", "24/"}, {"4=", "6"}};
        for (String[] step : steps) {
            type(step[0]);
            assertEquals(step[1], text(R.id.infoTextView));
        }
        type("98<");
        assertEquals("9", text(R.id.editText));
        // After 7 the field reads 97; one C brings it back to 9, while the CC below empties both
        // the field and the info line.
        type("7C");
        assertEquals("9", text(R.id.editText));
        type("CC");
        assertEquals("", text(R.id.editText));
        assertEquals("", text(R.id.infoTextView));
    }

    @Test
    public void matchingStoredPasswordOpensTheVideosUnlessASecurityAnswerIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        LockPrefs.storeValue(app, "password", "1111");
        launch();
        assertEquals("Setup New password", alert());
        // The new password is typed twice in a row, 4321 then 4321; the stored 1111 is never
        // typed.
        type("43214321");
        assertEquals("4321", stored("password"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        LockPrefs.storeValue(app, "SecurityAnswer", "blue");
        launch();
        type("24682468");
        // With a security answer stored, the screen finishes without starting another activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        // Each launch replaces screen, so type and shadowOf act on the newest instance.
        launch();
        type("01230123");
        assertEquals("0123", stored("password"));
        assertTrue(screen.isFinishing());
    }
}

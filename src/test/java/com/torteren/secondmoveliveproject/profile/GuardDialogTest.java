/*
 * Shows GuardDialog on a bare activity and checks its texts and both buttons, counting
 * confirmations through the callback passed to createDialog. The dialog is idled after creation
 * and after each click, so showing, dismissal and the callback have all run before anything is
 * checked.
 */
package com.torteren.secondmoveliveproject.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.GuardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "become her guard" dialog that GuardActivity opens: it names the user and the gift price;
 * confirming closes it and hands over to the gift sheet, cancelling only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardDialogTest {
    /**
     * A one-element array so the lambda can increment it; JUnit builds a new test instance per
     * test, so it starts at 0 each time.
     */
    private final int[] confirmed = {0};

    private Dialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first argument is an empty string; the name goes to tvName and "520" into tvNumber's
        // sentence.
        Dialog dialog = GuardDialog.createDialog(activity, "", "小美", "520", () -> confirmed[0]++);
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmingHandsOverToTheGiftSheet() {
        Dialog dialog = open();
        assertTrue(dialog.isShowing());
        assertEquals("小美", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        // The price sits inside a fixed two-line sentence, so the whole text is compared, line
        // break included.
        assertEquals("赠送520钻石以上的礼物\n就能立即成为她的守护天使",
                ((TextView) dialog.findViewById(R.id.tvNumber)).getText().toString());

        dialog.findViewById(R.id.tvGuard).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Exactly one confirmation: the callback ran once when tvGuard was clicked.
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void cancellingOnlyCloses() {
        Dialog dialog = open();
        dialog.findViewById(R.id.tvCancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog without calling the callback.
        assertEquals(0, confirmed[0]);
    }
}

/*
 * Checks the two quick-match dialogs against one settings bean parsed with Gson: a price of 10 per
 * person and two count options with ids 3 and 4. Each test opens a dialog on a plain host activity
 * and picks a count through pick(). It then fills the message box and clicks the match button. The
 * callback copies the chosen id and message into sent, so a value still null there means nothing
 * was sent. The latest toast and isShowing tell a refused attempt from an accepted one. Clicks is
 * reset before and after each test.
 */
package com.torteren.secondmoveliveproject.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.RankRuleDetailActivity;
import com.torteren.secondmoveliveproject.bean.CityMatchBean;
import com.torteren.secondmoveliveproject.dialog.FemaleMatchDialog;
import com.torteren.secondmoveliveproject.dialog.MaleMatchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Same-city quick match: pick how many people and write a message; both are required. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchDialogTest {
    /**
     * The price "10" fills the count label, as the first test asserts; the option at list position
     * 1 has id 4, which is why the tests expect "4".
     */
    private static final CityMatchBean SETTINGS = new Gson().fromJson("{\"code\":0,\"data\":{\"sameCityForDiamonds\":\"10\","
            + "\"settingList\":[{\"id\":3,\"num\":\"5人\"},{\"id\":4,\"num\":\"10人\"}]}}", CityMatchBean.class);
    /**
     * Index 0 takes the id given to the callback and index 1 the message; JUnit builds a new
     * instance for each test, so the array starts empty every time.
     */
    private final String[] sent = new String[2];

    @Before
    public void setUp() throws Exception {
        Clicks.reset();
    }

    @After
    public void tearDown() throws Exception {
        Clicks.reset();
    }

    /**
     * The tag list has no view holders until it is measured and laid out, so a 1080x1000 pass
     * comes before the click; the idle then runs any work the click posted.
     */
    private static void pick(View root, int position) {
        RecyclerView tags = root.findViewById(R.id.recyclerview);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1000);
        tags.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theMaleDialogSendsTheChosenCountAndMessage() {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        Dialog dialog = MaleMatchDialog.show(host, SETTINGS, (id, content) -> {
            sent[0] = id;
            sent[1] = content;
        });
        View root = dialog.findViewById(R.id.tvMatch).getRootView();
        assertEquals("速配人数 (10钻石/人)", ((TextView) dialog.findViewById(R.id.tvNum)).getText().toString());
        pick(root, 1);
        // A count is picked but the message is empty, so the click must be refused with a toast
        // while the dialog stays open.
        dialog.findViewById(R.id.tvMatch).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入你想说的话", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etContent)).setText("周末一起爬山");
        // No looper idle is needed: the dialog is already dismissed and the callback already run
        // when performClick returns.
        dialog.findViewById(R.id.tvMatch).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("4", sent[0]);
        assertEquals("周末一起爬山", sent[1]);
    }

    @Test
    public void aReopenedMaleDialogAsksForTheCountAgain() {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        Dialog first = MaleMatchDialog.show(host, SETTINGS, (id, content) -> sent[0] = id);
        pick(first.findViewById(R.id.tvMatch).getRootView(), 1);
        ((EditText) first.findViewById(R.id.etContent)).setText("周末一起爬山");
        first.findViewById(R.id.tvMatch).performClick();
        assertEquals("4", sent[0]);

        // Cleared so that any value seen later can only have come from the second dialog.
        sent[0] = null;
        // The new dialog gets the same settings, but it must not keep the count chosen in the
        // first one; with only the message filled, the click is refused with the count prompt.
        Dialog again = MaleMatchDialog.show(host, SETTINGS, (id, content) -> sent[0] = id);
        ((EditText) again.findViewById(R.id.etContent)).setText("周末一起爬山");
        again.findViewById(R.id.tvMatch).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请选择匹配人数", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());
        assertNull(sent[0]);
    }

    @Test
    public void theFemaleDialogRefusesWithoutACount() {
        RankRuleDetailActivity host = Robolectric.buildActivity(RankRuleDetailActivity.class).setup().get();
        // No count is picked at all, only a message, so the click must be refused.
        Dialog dialog = FemaleMatchDialog.show(host, SETTINGS, (id, content) -> sent[0] = id);
        ((EditText) dialog.findViewById(R.id.etContent)).setText("hi");
        dialog.findViewById(R.id.tvMatch).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNull(sent[0]);
    }
}

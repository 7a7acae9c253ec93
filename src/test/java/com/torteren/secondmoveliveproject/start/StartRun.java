/*
 * Walks the same consent and password-login path as StartPathTest, but prints rather than asserts.
 * After each screen it writes that screen's visible texts to standard output, then lists every
 * request the server recorded. It reuses StartPathTest's open and USER and MainTabsTest's waiting
 * and next-Intent helpers. print gathers texts depth-first through collect, which skips hidden
 * subtrees and masks password input.
 */
package com.torteren.secondmoveliveproject.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.apistub.ApiStubServer;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.activity.login.LoginActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.home.MainTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (mvn -B -o test -Dtest=StartRun): starts the launcher against the API
 * stand-in, takes the consent, logs in with a phone number and password that the stand-in accepts,
 * and prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        ApiStubServer server = ApiStubServer.start();
        // try/finally stops the server even when a step throws.
        try {
            BaseNetWorkAllApi.baseUrlIP = server.baseUrl();
            server.answer(BaseNetWorkAllApi.first_url, "{\"code\":0,\"msg\":\"ok\",\"data\":\"" + server.baseUrl() + "\"}");
            server.answer(BaseNetWorkAllApi.APP_login, StartPathTest.USER);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The condition never holds, so this call only lets pending work run for as long as
            // waitUntil allows before the splash is printed.
            MainTabsTest.waitUntil(() -> false);
            print(splash);
            Dialog policy = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("policy")).getDialog();
            // The consent dialog has its own window, so it is printed from that window's decor
            // view rather than the activity's.
            print("consent dialog", policy.getWindow().getDecorView());
            policy.findViewById(R.id.user_agree).performClick();

            QuickLoginActivity quick = StartPathTest.open(QuickLoginActivity.class, MainTabsTest.nextActivity(splash));
            print(quick);
            quick.findViewById(R.id.tv_password_login).performClick();

            LoginActivity login = StartPathTest.open(LoginActivity.class, shadowOf(quick).getNextStartedActivity());
            ((EditText) login.findViewById(R.id.et_phone)).setText("13800000007");
            ((EditText) login.findViewById(R.id.et_password)).setText("secret7");
            ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
            print(login);
            login.findViewById(R.id.tv_login).performClick();

            Intent next = MainTabsTest.nextActivity(login);
            MainActivity main = StartPathTest.open(MainActivity.class, next);
            MainTabsTest.waitUntil(() -> false);
            print(main);
            // The request list shows each path with its parameters, including the hashed password
            // sent to APP_login.
            for (ApiStubServer.Request request : server.requests()) {
                System.out.println("request: " + request.path + " " + request.params);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty text falls back to the hint, so an empty input still shows its prompt; the
            // hint may be null.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            // Masks only non-empty text whose input type is exactly text plus password variation,
            // one bullet per character: "secret7" prints as seven bullets. A hint is never masked,
            // because the check needs the text itself to be non-empty.
            if (textView.getText().length() > 0 && textView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                text = text.toString().replaceAll(".", "•");
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

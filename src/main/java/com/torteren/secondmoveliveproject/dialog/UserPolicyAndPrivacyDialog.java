/*
 * Shows a dialog that neither the back key nor an outside tap can close. Its paragraph holds two
 * bracketed phrases that are clickable, and each opens WebViewActivity on a URL from
 * BaseNetWorkAllApi. The agree and disagree buttons drive a two-step flow keyed on their current
 * label text. A first disagree swaps both labels, hides the link text and shows a second message;
 * after that, disagree closes with false and agree restores the first step. agreementListener
 * receives the choice after the dialog is cancelled; while it is null, the closing taps do
 * nothing.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

public class UserPolicyAndPrivacyDialog extends BaseDialogFragment
{

    @BindView(R.id.user_policy_info)
    TextView userPolicyInfo;
    @BindView(R.id.user_read)
    TextView userRead;
    @BindView(R.id.user_disagree)
    TextView userDisagree;
    @BindView(R.id.user_agree)
    TextView userAgree;
    /**
     * Callback for the final choice; true comes only from tapping agree while it shows the
     * first-step label.
     */
    public interface PolicyListener
    {
        void onAgreementChosen( boolean agree);
    }

    public PolicyListener agreementListener;


    @Override
    protected final boolean shouldDismissOnBackPress()
    {
        return false;
    }

    @Override
    protected final boolean shouldCancelOnTouchOutside()
    {
        return false;
    }

    @Override
    protected final void initContentViews()
    {
        // Each span starts WebViewActivity with the page address and a heading in extras named url
        // and title.
        ClickableSpan userAgreementSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                final Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Overriding without calling super leaves out ClickableSpan's default underline
                // and link colour; only the app colour is applied.
                ds.setColor(getActivity().getResources().getColor(R.color.main_color));
            }
        };

        ClickableSpan privacySpan = new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setColor(getActivity().getResources().getColor(R.color.main_color));
            }
        };
        SpannableString userAgreement = new SpannableString("《用户使用协议》");
        SpannableString privacy = new SpannableString("《隐私政策》");

        // Each span covers its whole bracketed phrase.
        userAgreement.setSpan(userAgreementSpan, 0, userAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacy.setSpan(privacySpan, 0, privacy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("您可以通过阅读完整的").append(userAgreement).append("和").append(privacy).append("来了解详细信息。");

        // LinkMovementMethod is what routes taps on the TextView to the spans.
        userRead.setMovementMethod(LinkMovementMethod.getInstance());
        userRead.setText(spannableString);

    }



    @OnClick({R.id.user_agree, R.id.user_disagree})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.user_disagree:
                // The label text is the only record of the step: the original label means the
                // first step.
                if(userDisagree.getText().equals("不同意"))
                {   userDisagree.setText("不同意并退出");
                    userAgree.setText("我在想想");
                    userRead.setVisibility(View.GONE);
                    userPolicyInfo.setText("您需要同意用户协议与隐私政策后才能使用。如您不同意，很遗憾我们无法为您提供服务。");
                }
                else
                {
                    if (agreementListener != null)
                    {
                        // The dialog is cancelled before the listener runs.
                        cancel();
                        agreementListener.onAgreementChosen(false);
                    }
                }
                break;
            case R.id.user_agree:
                if(userAgree.getText().equals("同意"))
                {
                    if (agreementListener != null)
                    {
                        cancel();
                        agreementListener.onAgreementChosen(true);
                    }
                }
                else
                {
                    // At the second step, agree brings back the first step's labels, link text and
                    // message instead of closing.
                    userDisagree.setText("不同意");
                    userAgree.setText("同意");
                    userRead.setVisibility(View.VISIBLE);
                    userPolicyInfo.setText("在您使用过程中，我们可能会获取您设备相机权限、相册权限、位置权限、存储权限等信息。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。");
                }
                break;
        }
    }
}

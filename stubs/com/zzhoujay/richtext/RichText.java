// Stand-in for RichText (not served by the registry): shows an HTML string in a TextView, with
// clickable links (HtmlCompat; images in the markup are not loaded).
package com.zzhoujay.richtext;

import androidx.core.text.HtmlCompat;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    RichText(RichTextConfig.RichTextConfigBuild config, TextView textView) {
        String source = config.source == null ? "" : config.source;
        // Images in the markup are not loaded in this stub, unlike RichText, which fetches and
        // shows them.
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}

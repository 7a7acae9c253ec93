// Stand-in for RichText (not served by the registry): the builder returned by RichText.fromHtml.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {
    public static class RichTextConfigBuild {
        final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichText into(TextView textView) {
            return new RichText(this, textView);
        }
    }
}

/*
 * Wraps a gift-request adventure message. onProcessMessage parses the custom data into
 * ImCrazyAdventureMessage and stores the raw JSON as extra, or the unsupported-message text when
 * parsing gives nothing. The preview is built from the parsed gift name, so it depends on
 * onProcessMessage having run. No read-receipt flag is set here.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class IMCrazyAdventureMessageBean extends TUIMessageBean {

    private ImCrazyAdventureMessage imWantGiftMessage;

    @Override
    public String onGetDisplayString() {
        // The preview reads the parsed field; if the data was empty or invalid and the field
        // stayed null, the unsupported-message text is shown instead.
        if (imWantGiftMessage == null) {
            return TUIChatService.getAppContext().getString(R.string.no_support_msg);
        }
        // For a gift name "Rose" the preview is "[求赏 Rose]"; a null name appears as "null".
        return "[求赏 " + imWantGiftMessage.getGiftsName() + "]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset before parsing.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                imWantGiftMessage = new Gson().fromJson(data, ImCrazyAdventureMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // Keeping the raw JSON as extra lets display code parse it again without the field.
        if (imWantGiftMessage != null) {
            setExtra(data);
            return;
        }

        setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

}

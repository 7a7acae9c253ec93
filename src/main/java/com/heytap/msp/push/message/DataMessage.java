/*
 * Push message whose public mutable fields carry a target package, title, content, description,
 * notification id and message id; getType reports 4103, the code DataMessageCallback checks before
 * casting.
 */
package com.heytap.msp.push.message;

public final class DataMessage extends PushMessage {
    public String appPackage;
    public String appPackageSuffix = "";
    public String mContent;
    public String mDescription;
    public int notifyId;
    public String mTitle;
    public String messageId;

    @Override
    public final int getType() {
        return 4103;
    }

    @Override
    public final String toString() {
        // Package and suffix print back to back within one quoted value, and null fields print as
        // "null".
        StringBuilder append = new StringBuilder("DataMessage{mMessageID='").append(this.messageId).append("'mAppPackage='").append(this.appPackage).append("").append(this.appPackageSuffix).append("'mTitle='").append(this.mTitle).append("'mNotifyID='").append(this.notifyId).append("', mContent='").append(this.mContent).append("', mDescription='");
        String str = this.mDescription;
        append.append(str).append("'}");
        return append.toString();
    }
}

/*
 * Renders a live room's message feed in a RecyclerView, using one item layout for every row.
 * onBindViewHolder switches on the message type and shows or hides the layout's containers for
 * that type. It then builds an HTML string of font tags, escaping user names and chat text first,
 * and Html.fromHtml turns it into colored text. Role, fan and nobility badges sit in a separate
 * badge layout over the text, and runs of &nbsp; at the start of the text leave room for them.
 * Animated emoji are swapped for a static image by a delayed task on the constructor's Handler,
 * and row taps go to the public listener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;

import java.util.List;

/**
 * A single view type is used for every message type, so one holder can be rebound to any kind of
 * message and each bind must set every view it relies on.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before a row can be tapped, because the click handler set in
     * onBindViewHolder calls it with no null check.
     */
    public ItemClickListener listener;
    private static final String TAG = MessageAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference, so the caller's later changes to this list are what the adapter reads;
     * the caller must notify the adapter of them.
     */
    private List<RoomMessageDataBean.MessageDataBean> mList;
    /**
     * Shared by all rows for the delayed emoji swap; its task touches views, so it has to post to
     * the main thread.
     */
    Handler handler;

    public MessageAdapter(Context context, List<RoomMessageDataBean.MessageDataBean> list,Handler handler) {
        this.context = context;
        this.mList = list;
        this.handler= handler;
    }

    @Override
    public int getItemCount() {
        // mList must be non-null from construction, since it is dereferenced here and on every
        // bind.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context, not the field, is handed to the holder; the emoji task later casts
        // it to Activity, so this adapter must sit in a RecyclerView whose context is an Activity.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params resolve.
        View view = inflater.inflate(R.layout.room_list_itemmsg_layout, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view, context);
        return holder;
    }

    //转义用户输入的文字，避免被当作HTML解析
    private static String escapeHtml(String text) {
        // Replaces <, >, & and quotes with entities, so "a<b" becomes "a&lt;b" and stays literal
        // text after Html.fromHtml; null passes through and is then printed as "null" by string
        // concatenation.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        final MessageViewHolder messageHolder = ((MessageViewHolder) holder);
        final RoomMessageDataBean.MessageDataBean bean = mList.get(position);
        // For gift messages this body is JSON rather than display text.
        final String messageStr = bean.getMessage();

        // Checked against "1" (fan club member, fan icon shown) and "2" (no fan icon); any other
        // value, null included, leaves the padding and the fan icon as they were.
        String msgIsFensi = bean.getIsfensi();
        // A non-empty value means a nobility icon is loaded from it and nine spaces of padding are
        // added for it.
        String headPic = bean.getNobilityPic();

        // Stays empty if the role matches none of the branches of the current case, which then
        // sets empty text.
        String nameMsgStr = "";
        String nameStr;
        String msgStr;

        // Starts empty so a user with no badges gets no padding.
        String blankStr = "";
        // Runs of &nbsp; reserve room in the text for the badges drawn in badgeLayout on top of
        // it; each run's length must track its badge's width or the text slides under the badge or
        // leaves a gap. Worked sums: owner with a noble icon is 5 + 9 = 14 spaces, admin in the
        // fan club with a noble icon is 5 + 14 + 9 = 28.
        String blankStrOne = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";  //身份标识（房/管）占的位置
        String blankStrSix = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>"; //一个粉丝团图标占的位置
        String blankStrNobility = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>"; //一个贵族图标占的位置

        // The listener is set again on every bind, and getLayoutPosition is read at tap time, so a
        // row that moved after binding still reports where it is now.
        messageHolder.agreeClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(messageHolder.getLayoutPosition());
            }
        });

        // The holder's own params object is changed in place and set back with setLayoutParams,
        // which requests a new layout; each visible case sets topMargin because a recycled holder
        // would otherwise keep the previous message's margin.
        RelativeLayout.LayoutParams layoutBadge = (RelativeLayout.LayoutParams)
                messageHolder.badgeLayout.getLayoutParams();   //标识icon水平定位

        // Known types are 1 text, 13 gift, 9 fan club join, 8 emoji, 3 room entry and 5 notice;
        // anything else falls to default.
        switch (bean.getMessageType()) {
            case 1:  //普通文本
                messageHolder.msgContentLayout.setVisibility(View.VISIBLE);
                messageHolder.textContentLayout.setVisibility(View.VISIBLE);
                messageHolder.nameMsgText.setVisibility(View.VISIBLE);
                messageHolder.roomNoticeText.setVisibility(View.GONE);
                messageHolder.emojiView.setVisibility(View.GONE);
                messageHolder.goInRoomText.setVisibility(View.GONE);

                layoutBadge.topMargin = 3;
                messageHolder.badgeLayout.setLayoutParams(layoutBadge); //把布局参数传给标识icon

                // The name ends in a full-width colon, so the line reads "name：message".
                nameStr = escapeHtml(bean.getName()) + "：";
                msgStr = escapeHtml(bean.getMessage());
                // Name in gray, message in white; the badge padding is put in front of this string
                // in every role branch below.
                String fontMsgStr = "<font size='12' color='#999999'>" + nameStr + "</font>" + "<font size='12' color='#ffffff'>" + msgStr + "</font>";

                // Owner rows never show the fan icon, whatever isfensi says, so their padding is
                // only the owner badge's five spaces, or fourteen with a nobility icon.
                if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {  //房主
                    messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("房");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.red_circle_bg_10));

                    // Reads the nobility picture straight from the bean; it is the same value as
                    // headPic used in the other branches.
                    if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {   //贵族
                        GlideLoader.loadUncached(messageHolder.context, bean.getNobilityPic(), messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);

                        blankStr = blankStrOne + blankStrNobility; //房主标识和一个贵族图标的位置
                        nameMsgStr = blankStr + fontMsgStr;
                    } else {
                        blankStr = blankStrOne; //房主标识的位置
                        nameMsgStr = blankStr + fontMsgStr;

                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) { //管理员
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("管");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.bluse_clicre_bg));

                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrOne + blankStrSix; //管理员标识和一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = blankStrOne; //管理员标识的位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + fontMsgStr;
                    } else {   //普通用户
                        nameMsgStr = blankStr + fontMsgStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) { //普通用户
                    messageHolder.roomIdentityText.setVisibility(View.GONE);
                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrSix; //一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = ""; //没有占位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + fontMsgStr;
                    } else {   //普通用户
                        nameMsgStr = blankStr + fontMsgStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);

                    }
                }

                // Html.fromHtml turns the font tags into colored spans and the &nbsp; runs into
                // the badge gap.
                messageHolder.nameMsgText.setText(Html.fromHtml(nameMsgStr));
                break;
            // Gift rows hide the whole chat container and use only the single notice line.
            case 13:
                //礼物消息
                Gson gson = new Gson();
                // Gson throws JsonSyntaxException on malformed JSON, and that exception leaves
                // onBindViewHolder uncaught.
                final RoomRecePtionServerGifsBean.DataBean giftMsgBean = gson.fromJson(messageStr, RoomRecePtionServerGifsBean.DataBean.class);
                messageHolder.msgContentLayout.setVisibility(View.GONE);
                messageHolder.roomNoticeText.setVisibility(View.VISIBLE);

                String sendUserName = "<font size='12' color='#999999'>" + escapeHtml(giftMsgBean.getSongliUserNiCheng()) + "</font>";
                String receiveUserName = "<font size='12' color='#999999'>" + escapeHtml(giftMsgBean.getShouliUserNiCheng()) + "</font>";
                // The gift count is joined to the name with a bare x, so a gift named Rose with
                // count 3 reads "Rosex3"; the leading &nbsp; keeps it apart from the receiver's
                // name.
                String giftNameStr = "<font size='12' color='#FFF55B'>&nbsp;" + escapeHtml(giftMsgBean.getGiftName()) + "x" + escapeHtml(String.valueOf(giftMsgBean.getGiftNum())) + "</font>";
                // Sender in gray, the verb in white with a non-breaking space on each side,
                // receiver in gray, then the yellow gift text.
                String giftMsgStr = sendUserName + "<font size='12' color='#ffffff'>&nbsp;送给&nbsp;</font>" + receiveUserName + giftNameStr;
                messageHolder.roomNoticeText.setText(Html.fromHtml(giftMsgStr));
                break;
            // Fan club joins are written to goInRoomText, not nameMsgText, and the name and the
            // joined-fan-club text are both yellow.
            case 9:
                //加入粉丝团
                messageHolder.msgContentLayout.setVisibility(View.VISIBLE);
                messageHolder.textContentLayout.setVisibility(View.GONE);
                messageHolder.emojiView.setVisibility(View.GONE);
                messageHolder.nameMsgText.setVisibility(View.GONE);
                messageHolder.roomNoticeText.setVisibility(View.GONE);
                messageHolder.goInRoomText.setVisibility(View.VISIBLE);

                layoutBadge.topMargin = 3;
                messageHolder.badgeLayout.setLayoutParams(layoutBadge); //把布局参数传给标识icon

                String goRoomStr;
                // This case has branches only for roles "2" and "3".
                goRoomStr = "<font size='12' color='#FFF55B'>" + escapeHtml(bean.getName()) + "</font>" + "<font size='12' color='#FFF55B'>加入粉丝团</font>";
                if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) { //管理员
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("管");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.bluse_clicre_bg));

                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrOne + blankStrSix; //管理员标识和一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = blankStrOne; //管理员标识的位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + goRoomStr;
                    } else {   //普通用户
                        nameMsgStr = blankStr + goRoomStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) { //普通用户
                    messageHolder.roomIdentityText.setVisibility(View.GONE);
                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrSix; //一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = ""; //没有占位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + goRoomStr;
                    } else {   //普通用户
                        nameMsgStr = blankStr + goRoomStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);

                    }
                }

                messageHolder.goInRoomText.setText(Html.fromHtml(nameMsgStr));

                break;
            // Emoji rows show the name line and the emoji image view together.
            case 8:
                //表情消息
                messageHolder.msgContentLayout.setVisibility(View.VISIBLE);
                messageHolder.textContentLayout.setVisibility(View.VISIBLE);
                messageHolder.roomNoticeText.setVisibility(View.GONE);
                messageHolder.nameMsgText.setVisibility(View.VISIBLE);
                messageHolder.emojiView.setVisibility(View.VISIBLE);
                messageHolder.goInRoomText.setVisibility(View.GONE);

                nameStr = escapeHtml(bean.getName()) + "：";
                // This string carries only the name and colon; the emoji itself goes into
                // emojiView below.
                String fontNameStr = "<font size='12' color='#999999'>" + nameStr;

                if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {  //房主
                    messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("房");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.red_circle_bg_10));

                    if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {   //贵族
                        GlideLoader.loadUncached(messageHolder.context, bean.getNobilityPic(), messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        blankStr = blankStrOne + blankStrNobility; //房主标识和一个贵族图标的位置
                        nameMsgStr = blankStr + fontNameStr;

                        // In emoji rows the badge row sits 10 below the top when a nobility icon
                        // is shown and 16 without one, unlike the 3 used by the other cases.
                        layoutBadge.topMargin = 10;
                    } else {
                        layoutBadge.topMargin = 16;
                        blankStr = blankStrOne; //房主标识的位置
                        nameMsgStr = blankStr + fontNameStr;

                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }

                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) { //管理员
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("管");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.bluse_clicre_bg));

                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrOne + blankStrSix; //管理员标识和一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = blankStrOne; //管理员标识的位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + fontNameStr;

                        layoutBadge.topMargin = 10;
                    } else {   //普通用户
                        nameMsgStr = blankStr + fontNameStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);

                        layoutBadge.topMargin = 16;
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) { //普通用户
                    messageHolder.roomIdentityText.setVisibility(View.GONE);

                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrSix; //一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = ""; //没有占位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + fontNameStr;

                        layoutBadge.topMargin = 10;
                    } else {   //普通用户
                        nameMsgStr = blankStr + fontNameStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);

                        layoutBadge.topMargin = 16;
                    }
                }

                // Applied once after the branches, so whichever margin the branch picked takes
                // effect here.
                messageHolder.badgeLayout.setLayoutParams(layoutBadge); //把布局参数传给标识icon
                messageHolder.nameMsgText.setText(Html.fromHtml(nameMsgStr));

                final String emjoiStr = "file:///android_asset/emoji/default/" + bean.getMessage() + ".png";

                String gifjudgeStr = "No";
                String emjoiGifStr = "";

                //判断表情是否是GIF
                if (bean.getMessage().contains("touzi")) {
                    emjoiGifStr = "file:///android_asset/emoji/default/emoji_300.gif";
                    gifjudgeStr = "Yes";

                } else if (bean.getMessage().contains("damaoxian") || bean.getMessage().contains("zhengxinhua")) {
                    emjoiGifStr = "file:///android_asset/emoji/default/emoji_301.gif";
                    gifjudgeStr = "Yes";

                } else if (bean.getMessage().contains("bu") || bean.getMessage().contains("jiaodao") || bean.getMessage().contains("shitou")) {
                    emjoiGifStr = "file:///android_asset/emoji/default/emoji_303.gif";
                    gifjudgeStr = "Yes";

                } else if (bean.getMessage().contains("shuzi")) {
                    emjoiGifStr = "file:///android_asset/emoji/default/emoji_304.gif";
                    gifjudgeStr = "Yes";
                }

                //是GIF表情，2秒后换成对应的静态图
                if (gifjudgeStr.equals("Yes")) {
                    // The animated asset for the matched group is shown first; the static PNG
                    // comes from emjoiStr once the delay ends.
                    Glide.with(messageHolder.context).load(emjoiGifStr).into(messageHolder.emojiView);

                    // The GIF plays for 2000 ms, then the static PNG named by the message replaces
                    // it. The runnable holds the holder itself, not a position, so it first checks
                    // that the holder is still bound to this message before writing into emojiView.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The cast needs the holder's context to be an Activity, which the
                            // parent's context from onCreateViewHolder has to be.
                            Activity activity = (Activity) messageHolder.context;
                            int boundPos = messageHolder.getAdapterPosition();
                            // Compares by identity, so the swap runs only if the holder still
                            // shows this exact bean object; if it was rebound to another row, or
                            // the list changed so that its position now holds a different object,
                            // nothing is written.
                            boolean stillBound = boundPos != RecyclerView.NO_POSITION && boundPos < mList.size() && mList.get(boundPos) == bean;
                            // Glide rejects loads started for a destroyed Activity, so the swap is
                            // skipped once the screen is finishing or destroyed.
                            if (stillBound && !activity.isFinishing() && !activity.isDestroyed()) {
                                //加载图片的操作
                                Glide.with(messageHolder.context).load(emjoiStr).into(messageHolder.emojiView);
                                handler.removeCallbacks(null);
                            }
                        }
                    }, 2000);

                } else {    //普通表情

                    // Here the message is used as the whole asset file name, with no .png added as
                    // emjoiStr does.
                    Glide.with(messageHolder.context).load("file:///android_asset/emoji/default/" + bean.getMessage()).into(messageHolder.emojiView);
                }

                break;
            // Room-entry rows use the same single-line layout as fan club joins; the text says the
            // user joined the live room, whatever the variable is called.
            case 3:
                //进入直播间
                messageHolder.msgContentLayout.setVisibility(View.VISIBLE);
                messageHolder.textContentLayout.setVisibility(View.GONE);
                messageHolder.emojiView.setVisibility(View.GONE);
                messageHolder.nameMsgText.setVisibility(View.GONE);
                messageHolder.roomNoticeText.setVisibility(View.GONE);
                messageHolder.goInRoomText.setVisibility(View.VISIBLE);

                layoutBadge.topMargin = 3;
                messageHolder.badgeLayout.setLayoutParams(layoutBadge); //把布局参数传给标识icon

                String leaveRoomStr;
                // Name and the joined-room text are both yellow, after the same badge padding as
                // the other cases.
                leaveRoomStr = "<font size='12' color='#FFF55B'>" + escapeHtml(bean.getName()) + "</font>" + "<font size='12' color='#FFF55B'>加入直播间</font>";
                // As in text rows, an owner has no fan icon, so padding is 5 spaces, or 14 with a
                // nobility icon.
                if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {  //房主
                    messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("房");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.red_circle_bg_10));

                    if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {   //贵族
                        GlideLoader.loadUncached(messageHolder.context, bean.getNobilityPic(), messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        blankStr = blankStrOne + blankStrNobility; //房主标识和一个贵族图标的位置
                        nameMsgStr = blankStr + leaveRoomStr;
                    } else {
                        blankStr = blankStrOne; //房主标识的位置
                        nameMsgStr = blankStr + leaveRoomStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) { //管理员
                    messageHolder.roomIdentityText.setVisibility(View.VISIBLE);
                    messageHolder.roomIdentityText.setText("管");
                    messageHolder.roomIdentityText.setBackground(messageHolder.context.getResources().getDrawable(R.drawable.bluse_clicre_bg));

                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrOne + blankStrSix; //管理员标识和一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = blankStrOne; //管理员标识的位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + leaveRoomStr;

                    } else {   //普通用户
                        nameMsgStr = blankStr + leaveRoomStr;
                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                    }
                } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) { //普通用户
                    messageHolder.roomIdentityText.setVisibility(View.GONE);
                    //判断是否是粉丝团成员
                    if (msgIsFensi != null && msgIsFensi.equals("1")) {  //粉丝团成员
                        blankStr = blankStrSix; //一个粉丝团图标的位置
                        messageHolder.fansTuanIcon.setVisibility(View.VISIBLE);
                    } else if (msgIsFensi != null && msgIsFensi.equals("2")) { //普通成员
                        blankStr = ""; //没有占位置
                        messageHolder.fansTuanIcon.setVisibility(View.GONE);
                    }
                    //判断是贵族还是普通用户
                    if (headPic != null && !headPic.equals("")) {  //贵族
                        blankStr = blankStr + blankStrNobility; //再加一个贵族图标的位置
                        GlideLoader.loadUncached(messageHolder.context, headPic, messageHolder.nobilityIcon);
                        messageHolder.nobilityIcon.setVisibility(View.VISIBLE);
                        nameMsgStr = blankStr + leaveRoomStr;
                    } else {   //普通用户
                        messageHolder.nobilityIcon.setVisibility(View.GONE);
                        nameMsgStr = blankStr + leaveRoomStr;
                    }
                }

                messageHolder.goInRoomText.setText(Html.fromHtml(nameMsgStr));
                break;
            // Notices fill only the single notice line: a white prefix in brackets followed by the
            // message in green.
            case 5:
                //房间公告
                messageHolder.msgContentLayout.setVisibility(View.GONE);
                messageHolder.roomNoticeText.setVisibility(View.VISIBLE);
                String tipStr = "<font size='12' color='#ffffff'>【温馨提示】</font>" + "<font size='12' color='#69D157'>" + bean.getMessage() + "</font>";
                messageHolder.roomNoticeText.setText(Html.fromHtml(tipStr));
                break;
            // Unknown types hide both containers, leaving an empty row that still has its tap
            // listener.
            default:
                messageHolder.msgContentLayout.setVisibility(View.GONE);
                messageHolder.roomNoticeText.setVisibility(View.GONE);
                break;
        }


    }

    //列表项点击回调
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks each child view up once when created, so binds reuse the references instead of calling
     * findViewById again; the stored context serves resources, Glide loads and the Activity cast
     * in the emoji task.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        Context context;
        LinearLayout agreeClickLayout; //列表项点击区域
        LinearLayout badgeLayout; //标识布局
        TextView roomIdentityText; //身份标识（房/管）
        LinearLayout textContentLayout;
        SimpleDraweeView emojiView; //表情view
        TextView goInRoomText;
        ImageView fansTuanIcon, nobilityIcon;  //粉丝团，贵族
        RelativeLayout msgContentLayout;
        TextView nameMsgText;//用户名和文字内容
        TextView roomNoticeText;


        /**
         * Every id here must exist in room_list_itemmsg_layout; a missing one leaves its field
         * null and the first bind that touches it throws.
         */
        public MessageViewHolder(View itemView, Context context) {
            super(itemView);

            this.context = context;
            agreeClickLayout = itemView.findViewById(R.id.ll_AgreeClick);
            badgeLayout = itemView.findViewById(R.id.ll_biaoshiIcon);
            roomIdentityText = itemView.findViewById(R.id.tv_room_identity);
            textContentLayout = itemView.findViewById(R.id.ll_textContent);
            emojiView = itemView.findViewById(R.id.simple_Emoji);
            goInRoomText = itemView.findViewById(R.id.tv_GoInRoom);
            fansTuanIcon = itemView.findViewById(R.id.iv_FansTuan);
            nobilityIcon = itemView.findViewById(R.id.iv_GuiZu);
            msgContentLayout = itemView.findViewById(R.id.rl_MsgContent);
            nameMsgText = itemView.findViewById(R.id.tv_NameMsgContent);
            roomNoticeText = itemView.findViewById(R.id.tv_roomGG);

        }
    }
}

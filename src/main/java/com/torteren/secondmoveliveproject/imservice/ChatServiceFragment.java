/*
 * Customises the stock one-to-one chat fragment. It hides the title bar's right group and the user
 * list, then uses the chatInfo argument to decide which input controls remain. Only the
 * conversation with one fixed ID keeps its input layout, with audio, video, file, face, capture,
 * photo and more actions disabled. Every other conversation hides the input area, resets
 * MainActivity's online-notify flag and posts an OnlineNotifyEvent, and does the same again on
 * destroy. The picture button opens an image gallery, compresses the chosen file with Luban, and
 * sends the result as an image message through chatView.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.utils.GlideImageEngine;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatServiceFragment extends TUIC2CChatFragment {

    @Override
    public void initView() {
        // Called first; the lines below then adjust views that belong to chatView.
        super.initView();

        chatView.getTitleBar().getRightGroup().setVisibility(View.GONE);
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);
        // Any exception from the argument lookup or the view changes is caught and printed, so the
        // picture-button setup below still runs.
        try {
            ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
            // 只有该会话保留输入，其余会话隐藏输入区域
            if (!TextUtils.equals(chatInfo.getId(), "669768815")) {
                MainActivity.onlineNotifyFlag = 0;
                EventBus.getDefault().post(new OnlineNotifyEvent());
                chatView.getInputLayout().setVisibility(View.GONE);
                chatView.ll_bottom_more.setVisibility(View.GONE);
            } else {

                chatView.getInputLayout().disableAudioInput(true);
                chatView.getInputLayout().disableVideoRecordAction(true);
                chatView.getInputLayout().disableSendFileAction(true);
                chatView.getInputLayout().disableShowCustomFace(true);
                chatView.getInputLayout().disableCaptureAction(true);
                chatView.getInputLayout().disableSendPhotoAction(true);
                chatView.getInputLayout().disableMoreInput(true);

                // Gift, call and common-words controls are hidden even in the conversation that
                // keeps its input.
                chatView.btn_gift.setVisibility(View.GONE);
                chatView.btn_call.setVisibility(View.GONE);

                chatView.ivCommonWords.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        chatView.btn_picture.setOnClickListener(v -> {
            // Only the first selected item is used in onResult, and an empty result sends nothing.
            PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine.INSTANCE).setSelectionMode(1).forResult(new OnResultCallbackListener<LocalMedia>() {

                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if (result.isEmpty()) return;
                    String filePath;
                    LocalMedia localMedia = result.get(0);
                    // Path choice: the compressed path first, then the real path. If both are
                    // empty, nothing is sent.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        filePath = localMedia.getCompressPath();
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        filePath = localMedia.getRealPath();
                    } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        filePath = localMedia.getRealPath();
                    } else {
                        filePath = "";
                    }
                    if (TextUtils.isEmpty(filePath))
                        return;
                    // Both compression outcomes go through this one callback, so the image message
                    // is built and sent in a single place.
                    ImagePathCallback callback = new ImagePathCallback() {
                        @Override
                        public void onImagePath(String imagePath) {
                            TUIMessageBean messageBean = ChatMessageBuilder.buildImageMessage(imagePath);
                            chatView.sendMessage(messageBean, false);
                        }
                    };
                    String finalFilePath = filePath;
                    // 压缩失败时发送原图
                    Luban.Builder ignoreBy = Luban.with(requireContext()).load(new File(filePath)).ignoreBy(200).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            callback.onImagePath(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onImagePath(finalFilePath);
                        }
                    });
                    // Compression runs in the background after launch, so the message is sent
                    // later from inside the listener, not on this line.
                    ignoreBy.launch();
                }
            });
        });
    }

    /**
     * A single-method hook that lets the success and error paths share the send code.
     */
    public interface ImagePathCallback {
        void onImagePath(String imagePath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the same "chatInfo" argument that ChatServiceActivity put into the fragment's
        // arguments.
        ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        // Mirrors initView: for every conversation except the fixed one, the flag is reset and the
        // event is posted again when the fragment is destroyed.
        if (!TextUtils.equals(chatInfo.getId(), "669768815")) {
            MainActivity.onlineNotifyFlag = 0;
            EventBus.getDefault().post(new OnlineNotifyEvent());
        }
    }

}

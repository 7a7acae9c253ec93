/*
 * Provides a comment input dialog that sends either typed text or an uploaded image URL through
 * sendListener, with type 0 for text and 1 for an image. Picking an image starts a chain: the
 * gallery path is stored in commentText, then the uploader is initialized, the image is
 * compressed, and the file is uploaded. Only upload success calls the listener. The activity's
 * loading indicator is shown when an image is picked and hidden on upload success, upload failure
 * or init failure. A text watcher keeps a character counter against 100 next to the input.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.SearchBarBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 功能：评论框
 **/
class CircleCommentDialog(act: BaseActivityNew){
    private lateinit var activity: BaseActivityNew
    private lateinit var binding : SearchBarBinding
    lateinit var dialog: Dialog
    /**
     * Holds the picked image's real path between the picker result and the compression step, not
     * the typed text.
     */
    private var commentText :String= ""

    @JvmField
    var sendListener: CommentSendListener? = null

    init{
        this.activity = act
        binding = SearchBarBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.createDialog(binding.rootView)
        commentText=""

        binding.tvLeft.setOnClickListener(this::onSendClick)
        binding.ivClear.setOnClickListener(this::onPickImageClick)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Blank input, including spaces only, shows 0/100. Otherwise the full length counts,
            // so "ab " shows 3/100.
            if (s.isNullOrBlank() ) {
                binding.tvRight.text = "0/100"
            }else{
            binding.tvRight.text ="${s.length}/100"
           }
        }
        override fun afterTextChanged(s: Editable?) {}
        })
    }

    companion object

    interface CommentSendListener {
        fun onCommentSend(content:String,type:Int)
    }

    /**
     * The text is sent as typed with type 0, and the dialog is not closed here.
     */
    private fun onSendClick(view: View) {
        //回复
        sendListener?.onCommentSend(binding.etSearch.text.toString(),0)
    }

    private fun onPickImageClick(view: View) {
        //选图片
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)  //图片加载引擎
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    activity.showLoading()
                    // Only the first result is used.
                    commentText = result[0].realPath
                    initUploader()
                }
            })
    }
    private fun compressImage(path: String) {
        val compressFactory = Luban.with(activity).load(File(path))
        compressFactory.mLeastCompressSize= (200)
        compressFactory.mCompressListener =(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                Log.e(
                    "zq", "压缩成功，压缩后图片位置:" + file.path
                            + "压缩后图片大小:" + file.length() / 1024 + "KB"
                )
                val absolutePath = file.getAbsolutePath()
                uploadImage(absolutePath)
            }

            // If compression fails, the original file at path is uploaded, so a pick still ends in
            // an upload attempt.
            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                uploadImage(path)
            }
        })
        compressFactory.launch()
    }

    private fun uploadImage(path: String) {
        // Uploads under the "image/" prefix. Progress is only printed.
        UploadHelper.getInstance().upload("image/", path, object : UploadHelper.UploadCallback {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                activity.hideLoading()
                // The uploaded file's URL is sent with type 1, so the listener can tell it apart
                // from text.
                sendListener?.onCommentSend(url,1)
            }

            override fun failure() {
                println("-----> failure")
                activity.hideLoading()
                ToastUtils.showToastAsync("上传失败")
            }

        })
    }

    /**
     * Initialization must succeed before compressImage runs. On failure the chain stops, the
     * loading indicator is hidden and no message is shown.
     */
    private fun initUploader() {
        UploadHelper.getInstance()
            .init(object : InitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    //初始化成功，压缩后上传单个图片
                    compressImage(commentText)
                }

                override fun initFail() {
                    super.initFail()
                    activity.hideLoading()
                }
            })
    }
}

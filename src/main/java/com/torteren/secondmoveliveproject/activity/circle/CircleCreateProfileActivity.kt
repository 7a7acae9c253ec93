/*
 * Lets the user write intro text and choose a cover image for the circle passed in through the
 * intent, then sends the circle's settings to the view model. Choosing a cover starts a chain of
 * steps: the upload helper is set up, the image is compressed, and then it is uploaded. Each
 * step's listener calls the activity's next method. The listeners write coverPath and uploadState
 * on the activity, and submit reads both to decide whether to send the uploaded URL. The screen
 * closes once the view model reports code 0.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.ProfileDetailBinding
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class CircleCreateProfileActivity : BaseActivityNew() {

    private lateinit var binding: ProfileDetailBinding
    private lateinit var viewModel: CircleViewModel2
    private var circleBean: CircleBean? = null
    /**
     * Holds the local file path after a pick and is replaced by the returned URL once the upload
     * succeeds.
     */
    private var coverPath = ""
    /**
     * The value is -1 before any pick, 2 while a picked image is being uploaded and 1 after a
     * successful upload. A failed upload leaves it at 2.
     */
    private var uploadState = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llBar)

        viewModel = CircleViewModel2()
        viewModel.updateCircleResult.observe(this, ::onCreateResult)

        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.tvNext.setOnClickListener(::onSubmitClicked)
        binding.ivBgBig.setOnClickListener(::onCoverClicked)

        // The extra is cast straight to CircleBean, so a serializable of any other type throws
        // ClassCastException here.
        intent.getSerializableExtra("data")?.let {
            this.circleBean = it as CircleBean
        }
        circleBean?.let { circle ->
            GlideImageUtils.loadThumbnail(circle.groupHeads, binding.ivCover)
            binding.tvTitle.text = circle.minGroupName
        }

        val response = UserInfoHelper.getUserInfo(this)
        // With no stored user data this returns early, leaving the avatar and name empty. The
        // click listeners above are already attached.
        val user = response.data ?: return
        GlideImageUtils.loadThumbnail(user.pic, binding.ivAvatar)
        binding.tvName.text = user.nick

    }

    private fun onCreateResult(response: WrapperBean<*>) {
        if (response.code == 0) {
            finish()
        } else ToastUtils.showToastAsync(response.msg)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onSubmitClicked(v: View) {

        val params = HashMap<String, Any>()
        // Without a circle bean, only the user, content, cover and isLookWechat fields are sent.
        this.circleBean?.let {
            params["groupId"] = it.id //圈子id
            params["minGroupName"] = it.minGroupName //圈子名称
            params["groupHeads"] = it.groupHeads//圈子logo
            params["groupClass"] = it.groupClass//商圈id
            params["isMoney"] = it.isMoney//是否收费
            params["moneyNum"] = it.moneyNum//收费积分
            params["trendsLabel"] = it.trendsLabel//发布动态标签
            params["trendsLimits"] = it.trendsLimits//发布动态权限
            params["isOneDay"] = it.isOneDay//是否免费体验1天
        }

        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["content"] = binding.etContent.text.toString().trim()
        params["groupCoverImage"] = ""
        params["isLookWechat"] = 2
        // This overwrites the blank set just above only once the upload has succeeded, when
        // coverPath holds the returned URL. Before that the blank is sent.
        if (uploadState == 1) params["groupCoverImage"] = coverPath
        viewModel.updateCircleLimits(params)
    }

    private fun onCoverClicked(v: View) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The state is set before the upload starts, so a submit made during the
                    // upload still sends a blank cover.
                    uploadState = 2
                    // Only the first selected item is used, which fits the single-selection mode
                    // set above.
                    coverPath = result[0].realPath
                    GlideImageUtils.loadScaled(coverPath, binding.ivBgBig)

                    showLoading("上传中。。。")
                    initUploader()
                }
            })
    }

    private fun initUploader() {
        // Uploading starts only after InitListener reports that setup succeeded.
        UploadHelper.getInstance().init(InitListener(this))
    }


    private fun compressAndUpload(path: String) {
        // Luban leaves files below 200 KB uncompressed. Either way, CompressListener passes a file
        // on to uploadImage.
        Luban.with(this)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(CompressListener(this, path))
            .launch()
    }

    private fun uploadImage(path: String?) {
        UploadHelper.getInstance()
            .upload("image/", path, UploadListener(this))
    }

    /**
     * The listeners hold a reference to the activity and only forward to its methods and fields,
     * one step after another.
     */
    private class InitListener(private val activity: CircleCreateProfileActivity) :
        InitCallback() {
        override fun initSucess() {
            super.initSucess()
            // Reads coverPath at this moment, which still holds the local path chosen in onResult.
            activity.compressAndUpload(activity.coverPath)

        }

        override fun initFail() {
            super.initFail()
            // Setup failure only hides the dialog, with no message. uploadState stays at 2, so a
            // submit sends a blank cover.
            activity.hideLoading()
        }
    }

    private class UploadListener(private val activity: CircleCreateProfileActivity) :
        UploadHelper.UploadCallback {
        override fun progress(progress: Int) {
            println("-----> $progress")
        }

        override fun success(url: String) {
            println("-----> $url")
            activity.hideLoading()
            // The local path is swapped for the remote URL, which onSubmitClicked then sends as
            // groupCoverImage.
            activity.coverPath = url
            activity.uploadState = 1
        }

        override fun failure() {
            println("-----> failure")
            activity.hideLoading()
            // coverPath keeps the local path and uploadState stays at 2, so the cover is not sent.
            ToastUtils.showToastAsync("上传失败")
        }
    }


    private class CompressListener(
        private val activity: CircleCreateProfileActivity,
        private val imagePath: String
    ) : OnCompressListener {
        override fun onStart() {
            Log.e("zq", "开始压缩")
        }

        override fun onSuccess(compressFile: File) {
            compressFile.apply {
                Log.e(
                    "zq",
                    "压缩成功，压缩后图片位置:" + this.path + "压缩后图片大小:" + this.length() / 1024 + "KB"
                )
                // The compressed file, not the original, is what gets uploaded.
                activity.uploadImage(this.absolutePath)
            }
        }

        override fun onError(e: Throwable) {
            Log.e("zq", "压缩失败,原图上传")
            // When compression fails, the original uncompressed image is uploaded instead.
            activity.uploadImage((imagePath))
        }

    }

}

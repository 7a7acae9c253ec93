/*
 * Collects a cover image and a circle name, uploads the cover, and then hands the uploaded URL and
 * the name to CircleCreateModelActivity. Picking a cover stores its local path in coverPath and
 * shows a preview. Next checks both inputs, shows the loading indicator, and only starts
 * compression and upload after UploadHelper initialises successfully. Compression falls back to
 * the original file if it fails. A successful upload hides loading, opens the next screen and
 * finishes this one, while an init or upload failure only hides loading, with a toast on upload
 * failure.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.ActivityCreateCircleBinding
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CircleCreateActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCreateCircleBinding
    /**
     * This stays empty until an image is picked, and onNextClick treats a blank value as no cover
     * chosen.
     */
    private var coverPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivCover.setOnClickListener { onCoverClick(it) }
        binding.tvNext.setOnClickListener { onNextClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCoverClick(view: View) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first returned item is used, and its real path is what later gets
                    // compressed and uploaded.
                    coverPath = result[0].realPath
                    GlideImageUtils.loadScaled(coverPath, binding.ivCover)
                }
            })
    }

    private fun onNextClick(view: View) {
        if (coverPath.isBlank()) {
            ToastUtils.showToast("请设置头像")
            return
        }
        // The text is trimmed only for this check, while the untrimmed text is what gets passed to
        // the next screen after upload.
        if (binding.etTitle.text.toString().trim().isBlank()) {
            ToastUtils.showToast("请设置圈子名称")
            return
        }
        // Every outcome that follows hides this indicator again: init failure, upload success and
        // upload failure.
        showLoading()
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                compressAndUpload(this@CircleCreateActivity, coverPath)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    /**
     * These helpers receive the activity as a parameter and reach its private binding and loading
     * methods through it.
     */
    companion object {
        // Compresses the cover image; if compression fails the original file is uploaded instead.
        private fun compressAndUpload(activity: CircleCreateActivity, path: String) {
            Luban.with(activity)
                .load(File(path))
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        // The size is logged in whole kilobytes by integer division, for example
                        // 307,500 bytes logs as 300KB.
                        Log.e(
                            "zq",
                            "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB"
                        )
                        uploadImage(activity, file.absolutePath)
                    }

                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        uploadImage(activity, path)
                    }

                })
                .launch()
        }

        /**
         * The file is uploaded with the "image/" prefix, and progress values are only printed, not
         * shown in the UI.
         */
        private fun uploadImage(activity: CircleCreateActivity, path: String) {
            UploadHelper.getInstance()
                .upload("image/", path, object : UploadHelper.UploadCallback {
                    override fun progress(progress: Int) {
                        println("-----> $progress")
                    }

                    override fun success(url: String) {
                        println("-----> $url")
                        activity.hideLoading()
                        // The title is read from the field when the upload succeeds, so any edits
                        // made while uploading are included.
                        activity.startActivity(
                            Intent(activity, CircleCreateModelActivity::class.java)
                                .putExtra("cover_url", url)
                                .putExtra(
                                    "circle_title",
                                    activity.binding.etTitle.text.toString()
                                )
                        )
                        // Finishing here means that going back from the next screen skips this
                        // form.
                        activity.finish()
                    }

                    // coverPath is left unchanged, so pressing Next again retries the whole init,
                    // compress and upload sequence.
                    override fun failure() {
                        println("-----> failure")
                        activity.hideLoading()
                        ToastUtils.showToast("上传失败")
                    }
                })
        }
    }
}

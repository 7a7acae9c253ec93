/*
 * Collects a nickname, main platform, contact and up to nine screenshots, then submits them as a
 * circle-master authentication request. Submitting validates the fields, then runs three
 * asynchronous stages in order: Luban compresses each image into compressedPaths, UploadHelper
 * uploads each compressed file into uploadedUrls, and EasyHttp posts the joined URLs. The counts
 * of these shared lists, not a single completion event, decide when each stage moves on. The
 * server reply reaches handleSubmitResult through the tagResult LiveData observed in onCreate.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.AuthenticationAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleReleaseImgAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleMasterAuthenticationBinding
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CircleMasterAuthenticationActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleMasterAuthenticationBinding
    private lateinit var adapter: AuthenticationAdapter

    /**
     * Local image paths shown by the grid; a blank entry serves as the add-button slot and is kept
     * as the last element while fewer than nine images are chosen.
     */
    private val selectedImages = ArrayList<String>()
    /**
     * Filled in whatever order compression callbacks arrive; its size compared with the real image
     * count marks compression as done.
     */
    private val compressedPaths = ArrayList<String>()
    /**
     * URLs are added in upload completion order, so the joined string may not follow the on-screen
     * order.
     */
    private val uploadedUrls = ArrayList<String>()

    private lateinit var viewModel: CircleViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCircleMasterAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addStatusBarPadding(binding.llRoot)
        viewModel = CircleViewModel2()
        // Every posted submit result arrives here, both success and error codes.
        viewModel.tagResult.observe(this) { result ->
            handleSubmitResult(result)
        }

        selectedImages.add("") // 初始添加图标按钮

        adapter = AuthenticationAdapter(this, selectedImages)
        binding.rvImage.layoutManager=(GridLayoutManager(this, 2))
        binding.rvImage.adapter=(adapter)

        binding.ivBack.setOnClickListener { onBackClicked(it) }
        adapter.listener=(object :CircleReleaseImgAdapter.ReleaseImgListener{
            override fun onDeleteClick(index: Int) {
                selectedImages.removeAt(index)
                // Deleting from a full grid (nine images, no blank) leaves eight and no add slot,
                // so a blank is appended to bring the add button back.
                if (selectedImages.count { it.isBlank() } == 0) selectedImages.add("")
                adapter.notifyDataSetChanged()
            }

            override fun onAddClick() {
                pickImages()
            }

        })
        binding.tvConfirm.setOnClickListener { onSubmitClicked(it) }

        // 设置提示文字
        binding.tvTip.text = "添加客服demo_service01可快速通过审核"
    }

    /**
     * Code 0 closes the screen. Any other code shows the server message and hides the loading
     * state so the user can submit again.
     */
    private fun handleSubmitResult(result: WrapperBean<*>) {
        if (result.code == 0) {
            ToastUtils.showToastAsync("提交成功，等待审核")
            finish()
        } else {
            ToastUtils.showToastAsync(result.msg.toString())
            hideLoading()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Fields are checked in order and the first empty one stops the submit with a toast, before
     * any loading state is shown.
     */
    private fun onSubmitClicked(view: View) {
        val name = binding.etName.text.toString().trim()
        val platform = binding.etPlatform.text.toString().trim()
        val contact = binding.etMobile.text.toString().trim()
        val imageList = selectedImages.filter { it.isNotBlank() }

        if (name.isBlank()) {
            ToastUtils.showToastAsync("请填写昵称")
            return
        }
        if (platform.isBlank()) {
            ToastUtils.showToastAsync("请填写主营平台")
            return
        }
        if (contact.isBlank()) {
            ToastUtils.showToastAsync("请填写联系方式")
            return
        }
        if (imageList.isEmpty()) {
            ToastUtils.showToastAsync("请提交截图")
            return
        }

        showLoading()

        // Runs only after every real image has a compressed or fallback path.
        compressImgAndUpload {
            uploadedUrls.clear()
            for (path in compressedPaths) {
                initUpload(path, object : CircleReleaseDynamicActivity.UrlCallback {
                    override fun onUploaded(url: String) {
                        uploadedUrls.add(url)
                        println("-------->" + "1111")

                        // Only the upload that brings the URL count up to the path count sends the
                        // request. With three images, the third callback to arrive triggers it.
                        if (uploadedUrls.size == compressedPaths.size) {
                            // 每个地址前加逗号拼接，再去掉开头的逗号
                            val joined = uploadedUrls.joinToString("") { ",$it" }
                            // For URLs a and b, joined is ",a,b" and dropping the first character
                            // gives "a,b"; imageList is known to be non-empty, so joined is never
                            // empty here.
                            val imagePaths = joined.substring(1)

                            // The text fields are read again at send time, so edits made while
                            // images were uploading are the ones sent.
                            val userId = UserInfoHelper.getUserInfo(this@CircleMasterAuthenticationActivity).data.id.toString()
                            val nick = binding.etName.text.toString().trim()
                            val platform = binding.etPlatform.text.toString().trim()
                            val phone = binding.etMobile.text.toString().trim()

                            val params = HashMap<String, String>()
                            params["userId"] = userId
                            params["nick"] = nick
                            params["platform"] = platform
                            params["phone"] = phone
                            params["image"] = imagePaths

                            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_AUTHENTICATION)
                                .params(params)
                                .execute(CircleViewModel2.TagCallback(viewModel))

                        }
                    }
                })
            }
        }
    }


    private fun compressImgAndUpload(completeCallback: CompleteCallback) {
        compressedPaths.clear()
        // Only non-blank paths are compressed; ignoreBy(200) makes Luban skip compression for
        // files under about 200 KB.
        Luban.with(this).load(selectedImages.filter { it.isNotBlank() })
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    compressedPaths.add(file.path)
                    // Compression is finished once the number of outputs equals the number of real
                    // images.
                    if (compressedPaths.size == selectedImages.filter { it.isNotBlank() }.size)
                       completeCallback.complete()
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // On failure the source path taken is the one whose index equals the number of
                    // results so far, and it still counts toward completion so the upload stage
                    // can start.
                    compressedPaths.add(selectedImages[compressedPaths.size])
                    if (compressedPaths.size == selectedImages.filter { it.isNotBlank() }.size) {
                        completeCallback.complete()
                    }
                }
            }).launch()
    }

    /**
     * Declared as a fun interface so onSubmitClicked can pass a plain lambda.
     */
    fun interface CompleteCallback {
        fun complete()
    }
    private fun pickImages() {
        com.luck.picture.lib.basic.PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(2)
            .setMaxSelectNum(9 - selectedImages.count { it.isNotBlank() })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // Inserting before the last index keeps the blank add slot at the end.
                        selectedImages.add(selectedImages.size - 1, media.realPath)
                    }
                    // With eight images plus the slot, picking one more gives ten entries, so the
                    // trailing slot is removed and nine images remain.
                    if (selectedImages.size > 9) selectedImages.removeLast()
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Uploads under the "image/" prefix. Success hands the URL to the callback on the UI thread,
     * because the callback changes shared lists and reads views. Failure shows a toast and hides
     * the loading state.
     */
    private fun uploadImage(path: String, callback: CircleReleaseDynamicActivity.UrlCallback) {
        UploadHelper.getInstance()
            .upload("image/", path, object : UploadHelper.UploadCallback {
                override fun progress(progress: Int) {
                    println("-----> " + progress)
                }

                override fun success(url: String) {
                    println("-----> $url    " + Thread.currentThread().name)
                    runOnUiThread {
                        callback.onUploaded(url)
                    }
                }

                override fun failure() {
                    ToastUtils.showToastAsync("获取图片失败,请重试")
                    hideLoading()
                }
            })
    }

    /**
     * The helper is initialised before each file's upload, and the upload starts only once init
     * succeeds; a failed init only hides the loading state.
     */
    private fun initUpload(path: String, callback: CircleReleaseDynamicActivity.UrlCallback) {
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path, callback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }
}

/*
 * Edits a circle's profile (name, description, tag, avatar and cover image) starting from a
 * CircleBean passed in the "data" extra. Picking an image sets uploadType and selectedImagePath,
 * then runs a chain: uploader init, then compression, then upload, then submitProfile. The Save
 * button calls submitProfile directly. Results come back through CircleViewModel2 LiveData:
 * updateCircleResult goes to onSaveResult and circleTags goes to onTagsLoaded. The image-pick
 * callbacks, the upload callbacks and submitProfile all read and write selectedImagePath and
 * uploadType.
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
import com.torteren.secondmoveliveproject.binding.CircleModifyProfileBinding
import com.torteren.secondmoveliveproject.dialog.InputDialog
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.CircleTabCallback
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CircleModifyProfileActivity : BaseActivityNew() {


    companion object {
    }


    private lateinit var binding: CircleModifyProfileBinding
    private lateinit var viewModel: CircleViewModel2

    /**
     * Holds the local file path after a pick, then the string returned by a successful upload. A
     * blank value makes submitProfile resend the bean's stored images.
     */
    private var selectedImagePath = ""
    /**
     * Starts at -1, becomes 1 from onCoverPickClick and 2 from onBackgroundPickClick, and is never
     * reset. submitProfile treats every value other than 2 as the avatar (groupHeads).
     */
    private var uploadType = -1
    private var circleBean: CircleBean? = null
    /**
     * Tag cache: while it is empty, each tag tap issues a request; once it is filled, taps open
     * the picker directly.
     */
    private var tagList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化视图绑定
        binding = CircleModifyProfileBinding.inflate(layoutInflater)
        // 设置活动的布局为根视图
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        // 初始化CircleViewModel2
        viewModel = CircleViewModel2()
        // 监听保存结果
        viewModel.updateCircleResult.observe(this) {
            onSaveResult(it)
        }
        // 监听加载类别结果
        viewModel.circleTags.observe(this) {
            onTagsLoaded(it)
        }


        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.tvSave.setOnClickListener {
            onSaveClick(it)
        }
        binding.ivPhotoSelect.setOnClickListener {
            onBackgroundPickClick(it)
        }
        binding.ivCover.setOnClickListener {
            onCoverPickClick(it)
        }
        binding.llCircleNick.setOnClickListener {
            onNameEditClick(it)
        }
        binding.llTab.setOnClickListener {
            onTagClick(it)
        }

        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            circleBean = serializableExtra as CircleBean
        }
        // Without a bean the views stay unfilled but the click handlers still work, and
        // submitProfile then sends only minGroupName, userId and content.
        if (circleBean == null) return

        GlideImageUtils.loadThumbnail(
            circleBean?.groupHeads,
            binding.ivCover,
        )

        // The cover image is loaded only when groupCoverImage is not blank.
        if (!circleBean?.groupCoverImage.isNullOrBlank()) {
            GlideImageUtils.loadScaled(circleBean?.groupCoverImage, binding.ivBgBig)
            GlideImageUtils.loadScaled(circleBean?.groupCoverImage, binding.ivBg)
        }


        binding.tvCircleName.setText(circleBean?.minGroupName)
        binding.etContent.setText(circleBean?.content ?: "")
        binding.tvCircleTab.setText(
            circleBean?.groupClass.toString()
        )

    }

    /**
     * 处理保存结果
     */
    private fun onSaveResult(it: WrapperBean<*>) {
        // Runs on success and on failure alike, so after a failed save a retry sends the bean's
        // stored image fields, not the uploaded one.
        hideLoading()
        selectedImagePath = ""
        if (it.code == 0) {
            finish()
        } else {
            ToastUtils.showToast(it.msg)
        }
    }

    /**
     * 处理加载类别结果
     */
    private fun onTagsLoaded(it: WrapperBean<*>) {
        if (it.code == 0) {
            // Assumes the tag response data is a collection of strings.
            @Suppress("UNCHECKED_CAST") val tags = it.data as Collection<String>
            tagList.addAll(tags)
            // Opens the picker immediately, so the first tag tap shows the dialog as soon as the
            // fetch returns.
            showTagPicker()
        } else {
            ToastUtils.showToast(it.msg)
        }
    }

    private fun onBackClick(it: View) {
        finish()

    }

    private fun onTagClick(it: View) {
        if (tagList.isEmpty()) {
            // The response is handled by CircleTabCallback built with this viewModel, and the
            // picker opens later from onTagsLoaded.
            EasyHttp.post(BaseNetWorkAllApi.APP_GET_CIRCLE_TAB).execute(CircleTabCallback(viewModel))
            return
        }
        showTagPicker()
    }

    private fun showTagPicker() {
        ListPickerDialog(this).apply {
            binding.tvTitle.setText("圈子标签")

            setData(tagList)

            itemListener = object : ListPickerDialog.MoreActionItemListener {
                override fun onItemSelected(bean: String) {
                    // The label selects the activity's binding instead of the binding of the apply
                    // receiver. Only this text view changes, because submitProfile reads
                    // groupClass from circleBean.
                    this@CircleModifyProfileActivity.binding.tvCircleTab.setText(bean)
                }
            }
        }.dialog.show()
    }

    private fun onNameEditClick(it: View) {
        var inputDialog = InputDialog((this))
        inputDialog.binding.tvContent.setText("圈子名称")
        inputDialog.binding.etContent.setHint("请输入圈子名称")
        // A blank or whitespace-only entry shows a toast and keeps the dialog open. Otherwise the
        // trimmed name is shown on screen and is sent only on the next submit.
        inputDialog.binding.tvConfirm.setOnClickListener {

            val trim = inputDialog.binding.etContent.text.toString().trim()
            if (trim.isBlank()) {
                ToastUtils.showToast("请输入圈子名称")
                return@setOnClickListener
            }
            binding.tvCircleName.setText(trim)
            inputDialog.dialog.dismiss()
        }
    }

    private fun onCoverPickClick(it: View) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(it: ArrayList<LocalMedia>) {
                    // 1 routes the uploaded path to groupHeads in submitProfile, even though the
                    // image shown is ivCover.
                    uploadType = 1
                    // Single selection mode, so only the first item is read.
                    selectedImagePath = it[0].realPath
                    GlideImageUtils.loadScaled(selectedImagePath, binding.ivCover)


                    showLoading("上传中。。。")
                    // A successful upload submits the whole profile at once, so the name, content
                    // and other fields on screen are saved together with the image.
                    initUploader()
                }

            })
    }

    private fun onBackgroundPickClick(it: View) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(it: ArrayList<LocalMedia>) {
                    // 2 routes the uploaded path to groupCoverImage.
                    uploadType = 2
                    selectedImagePath = it[0].realPath

                    GlideImageUtils.loadScaled(selectedImagePath, binding.ivBg)
                    GlideImageUtils.loadScaled(selectedImagePath, binding.ivBgBig)

                    showLoading("上传中。。。")
                    initUploader()
                }

            })
    }


    private fun onSaveClick(it: View) {
        showLoading("上传中。。。")
        // Sends whatever selectedImagePath holds: blank after a finished or failed upload, or a
        // local path if an upload is still under way.
        submitProfile()
    }

    private fun initUploader() {
        // 初始化上传组件
        UploadHelper.getInstance()
        // The uploader is initialized again before every upload, and compression starts only from
        // initSucess.
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                compressAndUpload(selectedImagePath)
            }

            override fun initFail() {
                super.initFail()
                // When setup fails, the loading is hidden with no message, uploadType stays set
                // and the local path is cleared.
                hideLoading()
                selectedImagePath = ""
            }
        })
    }

    private fun compressAndUpload(path: String) {
        // Luban skips compressing files under 200 KB; if compression fails, the original file is
        // uploaded so the chain still reaches uploadImage.
        Luban.with(this).load(File(path)).ignoreBy(200).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                uploadImage(file.absolutePath)
            }

            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                uploadImage(path)
            }

        }).launch()
    }

    private fun uploadImage(path: String) {
        // Uploads under the "image/" prefix; the string returned in success is what the server
        // later receives as the image value.
        UploadHelper.getInstance().upload("image" + "/", path, object : UploadHelper.UploadCallback {
            override fun progress(i: Int) {
                println("-----> " + i)
            }

            override fun success(s: String) {
                println("-----> " + s)
                hideLoading()
                // Replaces the local path with the uploaded value so submitProfile sends it
                // instead of a device path.
                selectedImagePath = s
                submitProfile()
            }

            // On failure nothing is submitted and selectedImagePath is cleared, so a later save
            // resends the stored images.
            override fun failure() {
                println("-----> failure")
                hideLoading()
                selectedImagePath = ""
                ToastUtils.showToast("上传失败")
            }

        })
    }

    /**
     * 提交资料
     */
    private fun submitProfile() {

        // Built from three sources: the loaded bean, the current view text and the stored user
        // info.
        val paramsMap = java.util.HashMap<String, Any>()
        circleBean?.apply {
            paramsMap["groupId"] = id
            // Taken from the bean, so a tag chosen in the picker is not included here.
            paramsMap["groupClass"] = groupClass
            paramsMap["isMoney"] = isMoney
            paramsMap["moneyNum"] = moneyNum
            paramsMap["trendsLabel"] = trendsLabel
            paramsMap["trendsLimits"] = trendsLimits
            paramsMap["isOneDay"] = isOneDay

            // Example: with uploadType 2 and an uploaded value "x", groupCoverImage is "x" and
            // groupHeads is left out of the map. With a blank path, both stored values are sent,
            // and any null becomes "".
            if (selectedImagePath.isBlank()) {
                paramsMap["groupCoverImage"] = groupCoverImage ?: ""
                paramsMap["groupHeads"] = groupHeads ?: ""
            } else {
                if (uploadType == 2){
                    paramsMap["groupCoverImage"] = selectedImagePath
                }else{
                    paramsMap["groupHeads"] = selectedImagePath
                }
            }

            paramsMap["isLookWechat"] = isLookWechat
        }


        // Read from the views, so these are sent even when circleBean is null.
        paramsMap["minGroupName"] = binding.tvCircleName.text.toString().trim()
        paramsMap["userId"] = UserInfoHelper.getUserInfo(this).data.id


        paramsMap["content"] = binding.etContent.text.toString().trim()

        // The outcome arrives through updateCircleResult and is handled by onSaveResult, which
        // finishes on code 0.
        viewModel.updateCircle(paramsMap)
    }


}

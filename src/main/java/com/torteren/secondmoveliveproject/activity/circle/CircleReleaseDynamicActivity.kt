/*
 * Composes and publishes a post into a circle. The post can hold text, a title, a topic label, a
 * city, up to nine images or one video, an optional voice clip and pay conditions, all sent as a
 * CircleDynamicRequest through CircleViewModel2. onCreate wires the views, the view-model
 * observers and the click handlers, and reads the target CircleBean from the "data" extra, which
 * also decides whether the pay settings row shows. On publish, images are compressed with Luban
 * and each is uploaded through UploadHelper; video is uploaded directly instead. Once the media
 * URLs are in, the voice file is uploaded if it is still local, and then submitDynamic fills the
 * request. The path and URL fields and the durations are shared state between these asynchronous
 * callbacks, and a code 0 release result closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.czt.mp3recorder.f
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleReleaseImgAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicTabBean
import com.torteren.secondmoveliveproject.binding.CircleVoiceBinding
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleDynamicPayDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleSelectDialog
import com.torteren.secondmoveliveproject.dialog.circle.TopicTypeDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioCircleFragment
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import java.io.File
import kotlin.math.ceil
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 发布朋友圈
 */
class CircleReleaseDynamicActivity : BaseActivityNew() {


    /**
     * Filled the first time the topic picker gets a successful tab response, then reused, so
     * onTabClick skips the request when this list is non-empty.
     */
    private var topicContents: ArrayList<String> = arrayListOf() // 可选的话题文本数据

    /**
     * Holds the local recording path after onRecordFinished; a successful upload overwrites it
     * with the returned URL, which the "http" check in uploadVoiceAndSubmit uses to avoid
     * uploading it again.
     */
    var voicePath = "" // 当前选中的语音
    private var voiceTime = 0 // 录制语音的时长
    /**
     * Edited by the pay dialog, which replaces the whole object on save; submitDynamic then writes
     * the remaining fields onto the same instance, so the pay settings travel in the same request.
     */
    var requestParams: CircleDynamicRequest = CircleDynamicRequest() // 当前配置的支付条件

    private var viewModel: CircleViewModel2? = null

    /**
     * playState is compared against PLAY in onVoiceClick and is set back to STOP by the player's
     * finish listener.
     */
    private var STOP = 0 // 当前播放的状态  停止
    private val PLAY = 4 // 当前播放的状态  播放中

    private var playState = STOP // 当前播放状态
    private var voicePlayer: VoicePlayer? = null

    /**
     * Set from the intent's "data" extra; while it is null, onTabClick and onPublishClick return
     * without doing anything.
     */
    private var circleBean: CircleBean? = null // 当前朋友圈数据
    /**
     * Its id is sent in the request's lon field when a circle has been chosen.
     */
    private var selectedCircle: CircleBean? = null // 当前选择的限制朋友圈
    /**
     * Appended from the getAllCircles response and passed to CircleSelectDialog.
     */
    private val circleList: ArrayList<CircleBean> = arrayListOf() // 朋友圈数据

    /**
     * Whole seconds, rounded up from the picker's millisecond duration.
     */
    private var videoTime = 0 // 当前发布视频的时长
    private var pickedVideoPath = "" // 当前选择的视频数据
    /**
     * Stays blank until the video upload returns, and decides whether multimediaType is 2.
     */
    private var uploadedVideoPath = "" // 上传视频成功拿到的视频数据

    /**
     * Picked local paths plus one blank entry that the adapter treats as the add-image slot; picks
     * are inserted before the last index so the blank stays at the end, and only non-blank entries
     * count as images.
     */
    private val imagePaths: ArrayList<String> = arrayListOf() // 当前选择的图片数据
    /**
     * Filled by the Luban callbacks in completion order; its size is compared with the non-blank
     * image count to detect that every compression has reported back.
     */
    private val compressedPaths: ArrayList<String> = arrayListOf() // 当前选择的图片数据 压缩数据
    /**
     * Appended as each upload returns, so the order follows upload completion rather than
     * selection order.
     */
    private val uploadedImageUrls: ArrayList<String> = arrayListOf() // 上传图片成功拿到的图片数据
    private lateinit var photoAdapter: CircleReleaseImgAdapter // 图片的适配器

    private lateinit var binding: CircleVoiceBinding

    //所有的布局id
    private fun initViewBinding() {
        // Views are bound by hand. findRequired throws if an id is missing from the layout, and
        // the arguments below are positional, so their order must match the CircleVoiceBinding
        // constructor.
        val view = layoutInflater.inflate(R.layout.binding_circle_voice, null, false)
        // 缺少必需的子View时抛出异常
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The cast requires the layout root to be a LinearLayout, otherwise this throws a
        // ClassCastException.
        binding = CircleVoiceBinding(
            view as LinearLayout,
            findRequired(R.id.et_content),
            findRequired(R.id.et_title),
            findRequired(R.id.iv_back),
            findRequired(R.id.iv_circle_cover),
            findRequired(R.id.iv_del),
            findRequired(R.id.iv_loc),
            findRequired(R.id.iv_play),
            findRequired(R.id.iv_video),
            findRequired(R.id.iv_video_temp),
            findRequired(R.id.ll_add_voice),
            findRequired(R.id.ll_circle),
            findRequired(R.id.ll_circle_layout),
            findRequired(R.id.ll_pay_layout),
            findRequired(R.id.ll_pay_set),
            findRequired(R.id.ll_root),
            findRequired(R.id.ll_tab),
            findRequired(R.id.ll_upload_img),
            findRequired(R.id.ll_upload_video),
            findRequired(R.id.ll_voice),
            findRequired(R.id.rl_upload_video),
            findRequired(R.id.rl_voice),
            findRequired(R.id.rv_img),
            findRequired(R.id.tv_circle_name),
            findRequired(R.id.tv_circle_title),
            findRequired(R.id.tv_city),
            findRequired(R.id.tv_release),
            findRequired(R.id.tv_tab),
            findRequired(R.id.tv_topic),
            findRequired(R.id.tv_voice_time)
        )
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()

        viewModel = CircleViewModel2()
        // Each observer forwards a response to its handler: topic tabs, release result and circle
        // list.
        viewModel!!.dynamicTabs.observe(this) {
            onDynamicTabs(it)
        }
        viewModel!!.circleSettingResult.observe(this) {
            onCircleSetting(it)
        }
        viewModel!!.allCircles.observe(this){
            onAllCircles(it)
        }
        // The add slot must exist before the adapter is built so the row starts with just the add
        // button.
        imagePaths.add("") // 空字符串作为添加图片按钮

        photoAdapter = CircleReleaseImgAdapter(imagePaths)
        binding.rvImg.setAdapter(photoAdapter)
        binding.rvImg.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))

        photoAdapter.listener = (object : CircleReleaseImgAdapter.ReleaseImgListener {

            override fun onDeleteClick(position: Int) {
                // If deleting leaves no blank entry (the list was full with nine images and no
                // slot), the add slot is re-added. For example, nine images minus one leaves
                // eight, and the blank makes nine entries.
                imagePaths.removeAt(position)
                val isEmpty = imagePaths.filter {
                    it.isBlank()
                }.isEmpty()
                if (isEmpty) {
                    imagePaths.add("")
                }
                // Size 1 means only the add slot is left, so the video controls reappear; images
                // and video are mutually exclusive.
                if (imagePaths.size == 1) {
                    binding.rlUploadVideo.visibility = View.VISIBLE
                    binding.llUploadVideo.visibility = View.VISIBLE
                }
            }

            override fun onAddClick() {
                pickImages()
            }

        })

        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 添加视频
        binding.ivVideo.setOnClickListener {
            pickVideo()
        }

        // 移除视频
        binding.ivDel.setOnClickListener { view ->
            clearVideo(view)
        }

        // 选择标签
        binding.llTab.setOnClickListener {
            onTabClick()
        }

        // 显示支付条件界面
        binding.llPaySet.setOnClickListener {
            showPayDialog()
        }

        // 录制语音
        binding.llAddVoice.setOnClickListener {
            recordVoice()
        }

        // 移除语音
        binding.rlVoice.setOnClickListener {
            showDeleteVoiceDialog()
        }

        // 发布
        binding.tvRelease.setOnClickListener {
            onPublishClick()
        }

        // 移除话题
        binding.tvTopic.setOnClickListener {
            onTopicClick()
        }

        // 语音播放
        binding.llVoice.setOnClickListener {
            onVoiceClick()
        }

        //获取当前位置
        binding.ivLoc.setOnClickListener {
            onCityClick()
        }

        // 选择朋友圈
        binding.llCircle.setOnClickListener {
            showCircleDialog()
        }

        f.av(BaseAppLication.getInstance())

        // Without a CircleBean extra, onCreate stops here, so the pay row keeps its layout
        // visibility and getAllCircles is never requested.
        val serializableExtra = intent.getSerializableExtra("data") ?: return
        circleBean = serializableExtra as CircleBean
        // The pay row shows for the circle's owner. Otherwise it shows for trendsPayLimits 1, for
        // role 3 with limit 4, or for role 4 with any limit except 2. For example, role 4 with
        // limit 3 shows it, while role 3 with limit 3 does not.
        if (circleBean!!.userId == UserInfoHelper.getUserInfo(this).getData().getId()){ // 判断是否是自己的朋友圈
            binding.llPayLayout.visibility = View.VISIBLE
        }else{
            if (circleBean!!.trendsPayLimits == 1) {
                binding.llPayLayout.visibility = View.VISIBLE
            } else {
                if (circleBean!!.role == 3 && circleBean!!.trendsPayLimits == 4) {
                    binding.llPayLayout.visibility = View.VISIBLE
                } else if (circleBean!!.role == 4 && circleBean!!.trendsPayLimits != 2) {
                    binding.llPayLayout.visibility = View.VISIBLE
                }
            }
        }
        viewModel!!.getAllCircles()
    }




    // 选择话题的请求结果
    private fun onDynamicTabs(item: WrapperBean<*>) {
        // On code 0, each tab's content is appended and the picker opens right away, completing
        // the request started in onTabClick.
        if (item.code == 0) {
            (item.data as MutableList<CircleDynamicTabBean>).forEach {
                topicContents.add(it.content)
            }
            showTopicDialog()
        } else {
            ToastUtils.showToastAsync(item.msg)
        }
    }

    // 发布动态的结果
    private fun onCircleSetting(it: WrapperBean<out Any>?) {
        // Loading is hidden whatever the outcome; on success the screen closes, otherwise the
        // server message is shown.
        hideLoading()
        if (it!!.code == 0) {
            finish()
        } else {
            ToastUtils.showToastAsync(it.msg)
        }
    }

    // 获取所有的朋友圈
    private fun onAllCircles(it: WrapperBean<out Any>?){
        if (it!!.code == 0){
            // The circle selector row is revealed only when at least one circle comes back.
            if (it.data != null && (it.data as Collection<CircleBean>).isNotEmpty()) {
                circleList.addAll(it.data as Collection<CircleBean>)
                binding.llCircleLayout.visibility = View.VISIBLE
            }
        }else{
            ToastUtils.showToastAsync(it.msg ?: "")
        }
    }

    // 点击移除视频按钮
    private fun clearVideo(view: View) {
        // Resets every video field and hides the delete button passed in, then shows the image
        // controls again.
        pickedVideoPath = ""
        uploadedVideoPath = ""
        videoTime = 0
        binding.ivVideo.setImageDrawable(null)
        view.visibility = View.GONE
        binding.llUploadImg.visibility = View.VISIBLE
        binding.rvImg.visibility = View.VISIBLE
    }

    // 点击选择图片按钮
    private fun pickImages() {
        // 多图选择
        PictureSelector.create(this) // 获取Activity或Fragment对象
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(2)
            .setMaxSelectNum(9 - imagePaths.filter {
                // At most nine images in total: with four already picked, up to five more can be
                // selected.
                it.isNotBlank()
            }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // 获取选择结果
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // Each pick goes just before the last entry, keeping the add slot at the
                        // end: ["a",""] plus b and c becomes ["a","b","c",""].
                        imagePaths.add(imagePaths.size - 1, media.realPath)

                    }
                    // With nine images the list holds ten entries, so the trailing add slot is
                    // dropped; the selection limit keeps the total from going beyond ten.
                    if (imagePaths.size > 9) {
                        imagePaths.removeLast()
                    }
                    photoAdapter.notifyDataSetChanged()

                    // Once images are chosen, the video controls are hidden so a post carries only
                    // one kind of media.
                    binding.rlUploadVideo.visibility = View.GONE
                    binding.llUploadVideo.visibility = View.GONE
                }

            })
    }

    // 选取视频文件
    private fun pickVideo() {
        PictureSelector.create(this) // 获取Activity或Fragment对象
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> { // 获取选择结果
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is used. The duration is turned from milliseconds into
                    // seconds, rounded up: 12300 ms gives 12.3, which becomes 13.
                    pickedVideoPath = result[0].realPath
                    videoTime = ceil(result[0].duration / 1000.0f).toInt()
                    System.out.println("-----> " + result[0].duration + "   -> " + videoTime)
                    GlideImageUtils.loadScaled(pickedVideoPath, binding.ivVideo)
                    binding.ivDel.visibility = View.VISIBLE
                    // The image controls are hidden while a video is chosen.
                    binding.llUploadImg.visibility = View.GONE
                    binding.rvImg.visibility = View.GONE
                }
            })
    }

    private fun onTabClick() {
        // Tabs are requested for the target circle's id; the response arrives in onDynamicTabs,
        // which opens the dialog.
        if (topicContents.isEmpty()) {
            if (circleBean == null) {
                return
            }
            viewModel!!.getDynamicTabs(circleBean!!.id.toString())
        } else {
            showTopicDialog()
        }
    }

    private fun showTopicDialog() {
        TopicTypeDialog(this).apply {
            setData(topicContents)
            listener = object : TopicTypeDialog.TopicSelectListener {

                override fun onTopicSelected(bean: String) {
                    // The topic is wrapped in '#' on both views. submitDynamic strips the '#'
                    // characters from tvTab, so "travel" shows as "#travel#" and is sent as
                    // "travel".
                    binding.tvTab.text = "#$bean#"
                    binding.tvTopic.text = "#$bean#"
                    binding.tvTopic.visibility = View.VISIBLE
                }

            }
            dialog.show()
        }
    }


    private fun showPayDialog() {
        // The dialog receives the current params so earlier settings are shown again.
        CircleDynamicPayDialog(this, requestParams).apply {
            listener = (object : CircleDynamicPayDialog.OnPayInfoSavedListener{
                override fun onSave(bean: CircleDynamicRequest) {
                    requestParams = bean
                }

            })
            dialog.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun recordVoice() {
        // The RECORD_AUDIO result is passed to onRecordPermission; the returned subscription is
        // not kept.
        com.tbruyelle.rxpermissions3.RxPermissions(this).request("android.permission.RECORD_AUDIO")
            .subscribe { granted ->
                onRecordPermission(granted)
            }
    }

    // 删除语音
    private fun showDeleteVoiceDialog() {
        val normalDialog = NormalDialog(this)
        normalDialog.binding.tvContent.setText("请确认是否移除当前语音？")
        normalDialog.dialog.show()
        normalDialog.binding.tvConfirm.setOnClickListener {
            onDeleteVoiceConfirm(normalDialog)
        }
    }


    // 移除语音
    private fun onDeleteVoiceConfirm(normalDialog: NormalDialog) {
        // Only the path is cleared; voiceTime keeps the last recording's length.
        binding.rlVoice.visibility = View.GONE
        binding.llAddVoice.visibility = View.VISIBLE
        voicePath = ""
        normalDialog.dialog.dismiss()
    }

    // 清除选中的话题
    private fun onTopicClick() {
        // Clearing tvTab makes trendsLabel empty in the next request.
        binding.tvTab.text = ""
        binding.tvTopic.text = ""
        binding.tvTopic.visibility = View.GONE
    }

    // 语音播放
    private fun onVoiceClick() {
        // Any running playback is stopped and a fresh player is made on every tap, so a tap
        // restarts the clip from the beginning. voicePath may already be an uploaded URL at this
        // point.
        if (playState == PLAY) voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer?.play(voicePath)
        playState = PLAY
        voicePlayer?.setFinishListener {
            playState = STOP
        }
    }

    // 发布
    private fun onPublishClick() {
        // Text is required only when there are no images, no video and no voice.
        if (circleBean == null) {
            return
        }

        val imagesEmpty = imagePaths.filter { it.isNotBlank() }.isEmpty()
        val videoEmpty = pickedVideoPath.isBlank()
        val voiceEmpty = voicePath.isBlank()

        if (imagesEmpty && videoEmpty && voiceEmpty) {
            if (binding.etContent.getText().toString().trim().isBlank()) {
                ToastUtils.showToastAsync("请输入提交内容")
                return
            }
        }

        // Images are checked before video; the UI keeps the two exclusive.
        val allEmpty = imagePaths.filter { it.isNotBlank() }.isEmpty()

        if (!allEmpty) { // 图片并没有清空
            // 上传图片
            showLoading()
            // Runs once every compression has reported back. It clears earlier URLs and uploads
            // each compressed file; when the URL count equals the compressed count, it moves on to
            // the voice step.
            val completeCallback = object : CompleteCallback {
                override fun complete() {
                    // 清空之前上传成功的数据
                    uploadedImageUrls.clear()
                    compressedPaths.forEach {
                        uploadVideo(it, object : UrlCallback {
                            override fun onUploaded(url: String) {
                                uploadedImageUrls.add(url)
                                println("-------->1111")
                                if (uploadedImageUrls.size == compressedPaths.size) {
                                    uploadVoiceAndSubmit(voicePath)
                                }

                            }
                        })
                    }
                    println("-------->222222")
                }

            }
            // Cleared before compressing so a repeated publish starts from an empty list.
            compressedPaths.clear()
            // 压缩图片
            Luban.with(this)
                .load(imagePaths.filter { it.isNotBlank() })
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024L + "KB")
                        compressedPaths.add(file.path)
                        // For three images, completion fires on the third callback, whether that
                        // callback is a success or an error.
                        if (compressedPaths.size == imagePaths.filter { it.isNotBlank() }.size) {
                            completeCallback.complete()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        // The fallback takes the imagePaths entry at the index equal to the
                        // current compressed count, which matches the failed file only if
                        // callbacks arrive in list order.
                        compressedPaths.add(imagePaths[compressedPaths.size])
                        if (compressedPaths.size == imagePaths.filter { it.isNotBlank() }.size) {
                            completeCallback.complete()
                        }
                    }
                })
                .launch()

        } else if (!videoEmpty) { // 视频没有清空
            showLoading()

            // The video uses the same upload path as the images; its URL is stored and then the
            // voice step runs.
            uploadVideo(pickedVideoPath, object : UrlCallback {
                override fun onUploaded(url: String) {
                    uploadedVideoPath = url
                    uploadVoiceAndSubmit(voicePath)
                }
            })

        } else { // 文字或语音不为空

            // With no images or video, only the voice step and submission remain.
            showLoading()
            uploadVoiceAndSubmit(voicePath)

        }
    }


    // 切换显示所在城市
    private fun onCityClick() {
        // Toggles the city. A blank city is filled from the user's stored address and the switch
        // icon turns on; otherwise the city is cleared and the icon turns off. A null or blank
        // address shows a toast and changes nothing.
        var cityText = binding.tvCity.text.toString()
        if (cityText.isBlank()) {
            val address = UserInfoHelper.getUserInfo(this).getData().getAddress()
            if (address.isNullOrBlank()){
                ToastUtils.showToastAsync("获取城市信息失败")
                return
            }
            binding.tvCity.setText(UserInfoHelper.getUserInfo(this).getData().getAddress().toString())
            binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
            binding.tvCity.setText("")
        }
    }

    private fun showCircleDialog() {
        // A pick stores the circle, shows its cover and name, and closes the dialog.
        CircleSelectDialog(this, circleList).apply {
            dialog.show()
            setItemClickListener(object :CircleListAdapter.CircleSelectListener{
                override fun onCircleSelected(circle: CircleBean) {
                    selectedCircle = circle
                    binding.ivCircleCover.setVisibility(View.VISIBLE)
                    binding.tvCircleName.setText(circle.minGroupName)
                    GlideImageUtils.loadScaled(circle.groupHeads, binding.ivCircleCover)
                    dialog.dismiss()
                }

            })
        }
    }

    // 提交动态
    private fun submitDynamic() {
        // Writes everything onto requestParams in place, keeping the pay fields set by the dialog,
        // then passes the object to releaseDynamic.
        requestParams.apply {
            userId = UserInfoHelper.getUserInfo(this@CircleReleaseDynamicActivity).getData().getId().toString()
            groupId = circleBean!!.id.toString()
            title = binding.etTitle.getText().toString().trim()
            content = binding.etContent.getText().toString().trim()
            var images = ""
            uploadedImageUrls.forEach {
                // URLs are joined with a trailing comma: ["u1","u2"] becomes "u1,u2,".
                images += "$it,"
            }
            image = images
            video = uploadedVideoPath
            voice = this@CircleReleaseDynamicActivity.voicePath
            trendsLabel =
                binding.tvTab.getText().toString().trim().replace("#", "")
            // The type is 2 for a video, 1 for images and 0 for text or voice only.
            multimediaType = if (uploadedVideoPath.isBlank()) {
                if (uploadedImageUrls.isNotEmpty()) 1 else 0
            } else {
                2
            }
            this.videoTime = this@CircleReleaseDynamicActivity.videoTime
            this.voiceTime = this@CircleReleaseDynamicActivity.voiceTime
            this.position = binding.tvCity.getText().toString().trim()
            // The selected circle's id goes into lon; without a selection, lon keeps whatever the
            // request already held.
            selectedCircle?.let {
                lon = it.id.toString()
            }
        }.also {
            viewModel!!.releaseDynamic(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped so it does not continue after the screen closes.
        voicePlayer?.stop()
    }

    // 录制语音的回调
    private fun onRecordPermission(granted: Boolean) {
        if (granted) {
            // The recorder allows clips of 3 to 30 seconds; cancel closes it and finish hands back
            // the length in seconds and the file path.
            RecordAudioCircleFragment.newInstance().apply {
                minSeconds = 3
                maxSeconds = 30
                show(supportFragmentManager, RecordAudioCircleFragment::class.java.simpleName)
                cancelListener = RecordAudioCircleFragment.RecordCircleCancelListener {
                    dismiss()
                }
                finishListener = RecordAudioCircleFragment.RecordCircleFinishListener { seconds, file ->
                    onRecordFinished(seconds, file)
                }
            }
        }
    }

    // 录音的回调
    private fun onRecordFinished(audioLength: Int, file: String) {
        // Swaps the add-voice button for the voice row and stores the path and length used by
        // publish.
        println("-----> $file  $audioLength")
        binding.rlVoice.visibility = View.VISIBLE
        binding.llAddVoice.visibility = View.GONE
        binding.tvVoiceTime.setText("${audioLength}s")
        voicePath = file
        voiceTime = audioLength
    }

    // 图片和视频上传的回调
    interface UrlCallback {
        /**
         * Delivered on the UI thread by uploadVideoFile.
         */
        fun onUploaded(url: String)
    }

    // 图片压缩的回调
    interface CompleteCallback {
        /**
         * Invoked once the compressed count matches the number of selected images.
         */
        fun complete()
    }

    // 上传语音文件后提交
    private fun uploadVoiceAndSubmit(voicePath: String) {
        // Checks the field, not the parameter. A non-blank local path is uploaded after the helper
        // initialises; a blank path or an "http" URL goes straight to submission. A failed init
        // hides the loading indicator without showing a message.
        if (this.voicePath.isNotBlank() && !this.voicePath.startsWith("http")) {
            UploadHelper.getInstance().init(object : InitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadVoiceFile(voicePath)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
        } else {
            submitDynamic()
        }
    }


    // 上传图片或视频
    private fun uploadVideo(filePath: String, urlCallback: UrlCallback) {
        // The helper is initialised before each file, so every image triggers its own init call.
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadVideoFile(filePath, urlCallback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })

    }

    // 上传语音文件
    private fun uploadVoiceFile(voicePath: String) {
        // The voice file goes under the same "image/" prefix as the media. On success it switches
        // to the UI thread, replaces voicePath with the URL and submits; on failure it shows a
        // toast and hides the loading indicator.
        UploadHelper.getInstance().upload("image/", voicePath, object : UploadHelper.UploadCallback {
            override fun progress(percent: Int) {
                System.out.println("-----> $percent")
            }

            override fun success(url: String) {
                runOnUiThread {
                    this@CircleReleaseDynamicActivity.voicePath = url
                    submitDynamic()
                }
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取音频失败,请重试")
                hideLoading()
            }
        })
    }

    // 上传图片或视频文件
    private fun uploadVideoFile(filePath: String, urlCallback: UrlCallback) {
        // The URL is handed back on the UI thread because the callbacks change shared lists and
        // views; progress is only printed.
        UploadHelper.getInstance().upload("image/", filePath, object : UploadHelper.UploadCallback {
            override fun progress(percent: Int) {
                System.out.println("-----> $percent")
            }

            override fun success(url: String) {
                System.out.println("-----> $url    ${Thread.currentThread().name}")
                runOnUiThread {
                    urlCallback.onUploaded(url)
                }

            }

            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                hideLoading()
            }
        })
    }


}

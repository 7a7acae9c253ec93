/*
 * Builds the screen where a user posts a check-in for a circle task, with text, at most one image,
 * a video or a recorded voice clip, plus an optional topic, city and circle. The task type from
 * the incoming sign-in data decides which media section is shown and which media submitSignIn
 * demands. One view model supplies the circles for the picker, and the other reports the submit
 * result, which opens a success dialog that closes the screen. A submit tap runs a chain of
 * callbacks: images are compressed with Luban and then uploaded, or the video is uploaded, then
 * initVoiceAndSubmit uploads a local voice file when needed, and submitSignIn builds the request
 * from the shared fields. Each upload first initialises UploadHelper, and the failure callbacks
 * hide the loading indicator that the submit tap showed.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.torteren.secondmoveliveproject.binding.CircleVideoBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleDynamicPayDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleSelectDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleSignInSuccessDialog
import com.torteren.secondmoveliveproject.dialog.circle.TopicTypeDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioCircleFragment
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.math.ceil

class CircleSignInActivity : BaseActivityNew() {
    private lateinit var binding: CircleVideoBinding
    private lateinit var photoAdapter: CircleReleaseImgAdapter
    private lateinit var circleVM: CircleViewModel2
    /**
     * Filled by the allCircles observer and handed to CircleSelectDialog when the circle row is
     * tapped.
     */
    private val circleList: ArrayList<CircleBean> = arrayListOf()
    /**
     * Set from the "signInData" extra and replaced by successful signInInfo emissions. While it is
     * null, the submit tap and submitSignIn do nothing.
     */
    private var signInInfo: CircleSignInInfoBean? = null
    /**
     * Video length in whole seconds, rounded up. It is sent as sourceTime for task type 2.
     */
    private var mediaDuration = 0
    private var selectedCircle: CircleBean? = null
    /**
     * videoPath holds the remote URL once the upload finishes, while localVideoPath holds the
     * device path chosen in the gallery.
     */
    private var videoPath = ""
    private var localVideoPath = ""
    /**
     * Backs the thumbnail adapter directly, so any change here shows up after
     * notifyDataSetChanged.
     */
    private val photoPaths: ArrayList<String> = arrayListOf()
    private val compressedPaths: ArrayList<String> = arrayListOf() // 压缩之后的图片
    private val uploadedUrls: ArrayList<String> = arrayListOf() // 上传后返回资源URL
    private var circleBean: CircleBean? = null
    private val topicTags: ArrayList<String> = arrayListOf()
    /**
     * Holds the local recording path until uploadVoice replaces it with the returned URL.
     * initVoiceAndSubmit tells the two apart by the "http" prefix.
     */
    private var voicePath = ""
    private var voiceDuration = 0
    /**
     * Replaced whenever the pay dialog saves. The dialog is always opened with the current value.
     */
    private var dynamicRequest: CircleDynamicRequest = CircleDynamicRequest()

    //播放状态
    private val PLAY = 4
    private var STOP = 0
    private var playState = STOP
    private var voicePlayer: VoicePlayer? = null
    private lateinit var vm: CircleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleVideoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlContainer)

        circleVM = CircleViewModel2()
        // Only a successful, non-empty list is used. It is appended without clearing, and it
        // reveals the circle row llItemB.
        circleVM.allCircles.observe(this) {
            if (it.code == 0) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    circleList.addAll(it.data!!)
                    binding.llItemB.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToastAsync(it.msg ?: "")
            }
        }

        vm = CircleViewModel()
        // Only successful responses overwrite signInInfo. Failures are ignored without a message.
        vm.signInInfo.observe(
            this
        ) {
            if (it.code == 0) {
                signInInfo = it.data
            }
        }
        // The loading indicator is hidden for every result. On success, the returned data is shown
        // as text in the dialog, and confirming closes both the dialog and this screen.
        vm.actionResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                val successDialog = CircleSignInSuccessDialog(this, it.data.toString())
                successDialog.dialog.show()
                successDialog.binding.tvConfirm.setOnClickListener {
                    successDialog.dialog.dismiss()
                    finish()
                }
            } else {
                ToastUtils.showToastAsync(it.msg)
            }
        }

        // 空字符串作为添加图片的占位项
        photoPaths.add("")
        // The adapter receives the same list instance, so later edits to photoPaths change what it
        // displays.
        photoAdapter = CircleReleaseImgAdapter(photoPaths)
        binding.rvRecords.adapter = photoAdapter
        binding.rvRecords.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        photoAdapter.listener = (object : CircleReleaseImgAdapter.ReleaseImgListener {
            override fun onAddClick() {
                val config = PictureSelector.create(this@CircleSignInActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine)
                    .setSelectionMode(2)
                // Limits the picker to the free slots, which is one minus the real photos. With
                // only the placeholder present the limit is 1; with one photo it is 0.
                val request = config.setMaxSelectNum(1 - photoPaths.filter { it.isNotBlank() }.size)
                request.forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // 处理选择结果
                        for (item in result) {
                            // New paths are inserted before the last entry, which keeps the add
                            // placeholder at the end.
                            photoPaths.add(photoPaths.size - 1, item.realPath)
                        }
                        // Then the last entry is dropped. For example, [""] becomes ["a", ""] and
                        // then ["a"], so the add tile disappears once the single photo is chosen.
                        if (photoPaths.size > 1) {
                            photoPaths.removeAt(photoPaths.size - 1)
                        }
                        photoAdapter.notifyDataSetChanged()
                        // Picking images hides the video area and llItemF, so images and video are
                        // not offered together.
                        binding.rlVideoArea.visibility = View.GONE
                        binding.llItemF.visibility = View.GONE
                    }
                })
            }

            // If no placeholder is left after the removal, one is added back. When only the
            // placeholder remains, the video choice is shown again.
            override fun onDeleteClick(pos: Int) {
                photoPaths.removeAt(pos)
                if (photoPaths.filter { it.isBlank() }.size == 0) {
                    photoPaths.add("")
                }
                if (photoPaths.size == 1) {
                    binding.rlVideoArea.visibility = View.VISIBLE
                    binding.llItemF.visibility = View.VISIBLE
                }
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivCoverA.setOnClickListener {
            //视频选择
            val config = PictureSelector.create(this@CircleSignInActivity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
            config.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 处理选择结果
                    localVideoPath = result[0].realPath
                    // Duration comes in milliseconds and is rounded up to seconds. For example,
                    // 12,300 ms gives 12.3, which becomes 13.
                    mediaDuration = ceil((result[0].duration / 1000f).toDouble()).toInt()
                    println("-----> " + result[0].duration + "   -> " + mediaDuration)
                    GlideImageUtils.loadScaled(localVideoPath, binding.ivCoverA)
                    binding.ivIconOne.visibility = View.VISIBLE
                    // With a video chosen, the photo row and llItemE are hidden. The ivIconOne tap
                    // below restores them.
                    binding.llItemE.visibility = View.GONE
                    binding.rvRecords.visibility = View.GONE
                }
            })
        }

        // Clears both video paths and the duration, so submit falls back to the other branches.
        binding.ivIconOne.setOnClickListener {
            localVideoPath = ""
            videoPath = ""
            mediaDuration = 0
            binding.ivCoverA.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llItemE.visibility = View.VISIBLE
            binding.rvRecords.visibility = View.VISIBLE
        }

        binding.llTab.setOnClickListener {
            if (topicTags.isEmpty()) {
                if (circleBean == null) {
                }
                return@setOnClickListener
            }
            // The chosen topic is written as "#topic#" into both tvStatus and the removable
            // tvPrice label.
            val dialog = TopicTypeDialog(this)
            dialog.setData(topicTags)
            dialog.listener = object : TopicTypeDialog.TopicSelectListener {
                override fun onTopicSelected(topic: String) {
                    binding.tvStatus.text = "#$topic#"
                    binding.tvPrice.text = "#$topic#"
                    binding.tvPrice.visibility = View.VISIBLE
                }
            }
            dialog.dialog.show()
        }

        binding.llItemD.setOnClickListener {
            // The dialog edits a copy seeded from the current request, and onSave replaces the
            // field with the saved data.
            val dialog = CircleDynamicPayDialog(this, dynamicRequest)
            dialog.listener = (object : CircleDynamicPayDialog.OnPayInfoSavedListener {
                override fun onSave(data: CircleDynamicRequest) {
                    dynamicRequest = data
                }
            })
            dialog.dialog.show()
        }

        binding.llItemA.setOnClickListener {
            //语音选择
            val rxPermissions = com.tbruyelle.rxpermissions3.RxPermissions(this)
            // Recording opens only after RECORD_AUDIO is granted. A denial does nothing.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    if (granted) {
                        //录制语音界面
                        val shareFragment = RecordAudioCircleFragment.newInstance()
                        // The recorder is limited to clips of 3 to 30 seconds.
                        shareFragment.maxSeconds = 30
                        shareFragment.minSeconds = 3
                        shareFragment.show(supportFragmentManager, RecordAudioCircleFragment::class.java.simpleName)
                        shareFragment.cancelListener = RecordAudioCircleFragment.RecordCircleCancelListener {
                            shareFragment.dismiss()
                        }
                        // Keeps the local file and its length, then swaps the record entry for the
                        // voice chip.
                        shareFragment.finishListener = RecordAudioCircleFragment.RecordCircleFinishListener { duration, localPath ->
                            println("-----> $localPath  $duration")
                            binding.ivIconThree.visibility = View.VISIBLE
                            binding.llItemA.visibility = View.GONE
                            binding.tvVoiceTime.text = "${duration}s"
                            voicePath = localPath
                            voiceDuration = duration
                        }
                    }
                }
        }

        binding.ivIconThree.setOnClickListener {
            val dialog = NormalDialog(this)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            // Only voicePath is cleared. voiceDuration stays set, but submitSignIn reads it only
            // when voicePath is non-blank.
            dialog.binding.tvConfirm.setOnClickListener {
                binding.ivIconThree.visibility = View.GONE
                binding.llItemA.visibility = View.VISIBLE
                voicePath = ""
                dialog.dialog.dismiss()
            }
        }

        // Each tap stops a clip that is still playing, then creates a new player.
        binding.rlVoiceArea.setOnClickListener {
            if (playState == PLAY) {
                voicePlayer?.stop()
            }
            voicePlayer = null
            voicePlayer = VoicePlayer()
            voicePlayer?.play(voicePath)
            playState = PLAY
            voicePlayer?.setFinishListener {
                playState = STOP
            }
        }

        // Clearing the topic label leaves any recorded voice in place.
        binding.tvPrice.setOnClickListener {
            binding.tvStatus.text = ""
            binding.tvPrice.text = ""
            binding.tvPrice.visibility = View.GONE
        }

        // Posts need signInInfo. When there are no photos, video or voice, the etNickname text
        // must not be blank.
        binding.tvDesc.setOnClickListener {
            if (signInInfo == null) return@setOnClickListener
            if (photoPaths.filter { it.isNotBlank() }.isEmpty() && localVideoPath.isBlank() && voicePath.isBlank()) {
                if (binding.etNickname.text.toString().trim().isBlank()) {
                    ToastUtils.showToastAsync("请输入提交内容")
                    return@setOnClickListener
                }
            }
            // Images take precedence over a video. A post with neither goes straight to the voice
            // step.
            if (photoPaths.filter { it.isNotBlank() }.isNotEmpty()) {
                showLoading()
                // Runs once every photo has a compressed or fallback path. Each path is uploaded
                // separately, and the upload that brings uploadedUrls up to compressedPaths.size
                // starts the voice step exactly once.
                val completeCallback = object : CompleteCallback {
                    override fun complete() {
                        uploadedUrls.clear()
                        for (url in compressedPaths) {
                            uploadImageInternal(url, object : UrlCallback {
                                override fun onUploaded(url: String) {
                                    uploadedUrls.add(url)
                                    println("-------->1111")
                                    if (uploadedUrls.size == compressedPaths.size) {
                                        initVoiceAndSubmit(voicePath)
                                    }
                                }
                            })
                        }
                        println("-------->222222")
                    }
                }

                // Cleared before each run, because the completion check counts entries in this
                // list.
                compressedPaths.clear()
                val luban = Luban.with(this)
                    .load(photoPaths)
                    .ignoreBy(200)
                luban.setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.e("xy", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        Log.e("xy", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                        compressedPaths.add(file.path)
                        // Completion fires when the number of processed files equals the number of
                        // real photos.
                        if (compressedPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            completeCallback.complete()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("xy", "压缩失败,原图上传")
                        // On failure, the original file is used. Its index is the count processed
                        // so far, so with one photo and an empty list this is photoPaths[0].
                        compressedPaths.add(photoPaths[compressedPaths.size])
                        if (compressedPaths.size == photoPaths.filter { it.isNotBlank() }.size) {
                            completeCallback.complete()
                        }
                    }
                }).launch()
            } else if (localVideoPath.isNotBlank()) {
                //上传视频
                showLoading()
                // The returned URL is stored in videoPath, which submitSignIn requires for task
                // type 2.
                uploadImageInternal(localVideoPath, object : UrlCallback {
                    override fun onUploaded(url: String) {
                        videoPath = url
                        initVoiceAndSubmit(voicePath)
                    }

                })
            } else {
                // Covers text-only and voice-only posts.
                showLoading()
                initVoiceAndSubmit(voicePath)
            }
        }

        // Toggles the city. An empty label is filled from the stored user address and the switch
        // shows on; a filled label is cleared. submitSignIn sends the label text as "position".
        binding.ivIconTwo.setOnClickListener {
            if (binding.tvCount.text.toString().isBlank()) {
                // Without a stored address, the toggle stays off and a toast explains why.
                if (UserInfoHelper.getUserInfo(this).data.address.isNullOrBlank()) {
                    ToastUtils.showToastAsync("获取城市信息失败")
                    return@setOnClickListener
                }
                binding.tvCount.text = UserInfoHelper.getUserInfo(this).data.address.toString()
                binding.ivIconTwo.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivIconTwo.setImageResource(R.drawable.mine_switch_close)
                binding.tvCount.text = ""
            }
        }

        // The chosen circle's id is later sent as "lon". Picking a circle also closes the dialog.
        binding.llCircle.setOnClickListener {
            val dialog = CircleSelectDialog(this, circleList)
            dialog.dialog.show()
            dialog.setItemClickListener(object : CircleListAdapter.CircleSelectListener {
                override fun onCircleSelected(data: CircleBean) {
                    selectedCircle = data
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvLabel.text = data.minGroupName
                    GlideImageUtils.loadScaled(data.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }
        f.av(BaseAppLication.getInstance())
        // llItemC is shown when the current user owns the circle, when trendsPayLimits is 1, when
        // role 3 has limits 4, or when role 4 has any limits other than 2. For example, role 4
        // with limits 2 leaves it as the layout set it.
        val dataBean = intent.getSerializableExtra("data")
        if (dataBean != null) {
            val bean = dataBean as CircleBean
            circleBean = bean
            if (bean.userId == UserInfoHelper.getUserInfo(this).data.id) {
                binding.llItemC.visibility = View.VISIBLE
            } else if (bean.trendsPayLimits == 1) {
                binding.llItemC.visibility = View.VISIBLE
            } else if (bean.role == 3 && bean.trendsPayLimits == 4) {
                binding.llItemC.visibility = View.VISIBLE
            } else if (bean.role == 4 && bean.trendsPayLimits != 2) {
                binding.llItemC.visibility = View.VISIBLE
            }
        }
        val signBean = intent.getSerializableExtra("signInData")
        if (signBean != null) {
            val bean = signBean as CircleSignInInfoBean
            signInInfo = bean
            // Task type 1 shows llItemG, type 3 shows llItemH, and any other type shows llVideo.
            if (bean.taskType == 1) {
                binding.llItemG.visibility = View.VISIBLE
            } else if (bean.taskType == 3) {
                binding.llItemH.visibility = View.VISIBLE
            } else {
                binding.llVideo.visibility = View.VISIBLE
            }
            // The reward shown is woManDia when the stored sex is 2, and manDia otherwise.
            if (UserInfoHelper.getUserInfo(this).data.sex == 2) {
                binding.tvUnit.text = bean.woManDia.toString()
            } else {
                binding.tvUnit.text = bean.manDia.toString()
            }
        }

        // Requested after the observers are attached, so the result reaches circleList.
        circleVM.getAllCircles()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any clip still playing when the screen closes.
        voicePlayer?.stop()
    }

    /**
     * Builds the request from whatever the upload chain left in the fields. Each validation
     * failure also hides the loading indicator that the submit tap showed.
     */
    private fun submitSignIn() {
        if (signInInfo == null) return
        val params = HashMap<String, Any?>()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["groupId"] = signInInfo!!.groupId.toString()
        params["taskType"] = signInInfo!!.taskType
        params["title"] = binding.etSignature.text.toString().trim()
        params["content"] = binding.etNickname.text.toString().trim()
        params["position"] = binding.tvCount.text.toString().trim()
        // The circle id goes into "lon" only when a circle was picked.
        if (selectedCircle != null) params["lon"] = selectedCircle!!.id.toString()
        // Task type 3 needs the voice URL, and type 2 needs the uploaded video URL. Every other
        // type sends the uploaded image URLs.
        if (signInInfo!!.taskType == 3) {
            if (voicePath.isBlank()) {
                ToastUtils.showToastAsync("请录制语音")
                hideLoading()
                return
            }
            params["sourceTime"] = voiceDuration
            params["sourceAddr"] = voicePath
        } else if (signInInfo!!.taskType == 2) {
            if (videoPath.isBlank()) {
                ToastUtils.showToastAsync("请选择视频")
                hideLoading()
                return
            }
            params["sourceTime"] = mediaDuration
            params["sourceAddr"] = videoPath
        } else {
            if (uploadedUrls.isEmpty()) {
                ToastUtils.showToastAsync("请选择图片")
                hideLoading()
                return
            }
            var images = ""
            // Joins the URLs with a leading comma and then drops it. For example, ["u1","u2"]
            // becomes ",u1,u2" and then "u1,u2". The emptiness check above keeps substring(1)
            // valid.
            uploadedUrls.forEach {
                images += ",$it"
            }
            images = images.substring(1)
            params["sourceAddr"] = images
        }
        vm.circleSignIn(params)
    }

    /**
     * Skips the upload when there is no voice or voicePath is already a URL, so a clip uploaded
     * before is not uploaded again.
     */
    private fun initVoiceAndSubmit(localPath: String) {
        if (voicePath.isBlank() || voicePath.startsWith("http")) {
            submitSignIn()
        } else {
            UploadHelper.getInstance().init(object : InitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadVoice(localPath)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
        }
    }

    /**
     * The URL is applied on the UI thread before submitting. A failure shows a toast and hides
     * loading, so nothing is submitted.
     */
    private fun uploadVoice(localPath: String) {
        UploadHelper.getInstance().upload("image/", localPath, object : UploadHelper.UploadCallback {
            override fun success(url: String) {
                runOnUiThread {
                    voicePath = url
                    submitSignIn()
                }
            }

            override fun progress(accountValue: Int) {
                println("-----> $accountValue")
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取音频失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Delivers the server URL on the UI thread, so uploadedUrls and the views are only touched
     * there. On failure, onUploaded is never called, so the waiting count never completes and no
     * submit happens.
     */
    private fun uploadImage(localPath: String, url: UrlCallback) {
        UploadHelper.getInstance().upload("image/", localPath, object : UploadHelper.UploadCallback {
            override fun success(serverUrl: String) {
                println("-----> $serverUrl    ${Thread.currentThread().name}")
                runOnUiThread {
                    url.onUploaded(serverUrl)
                }
            }

            override fun progress(pro: Int) {
                println("-----> $pro")
            }

            override fun failure() {
                ToastUtils.showToastAsync("获取图片失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Initialises UploadHelper before each single upload. If initialisation fails, loading is
     * hidden and the callback is never called.
     */
    private fun uploadImageInternal(localPath: String, callback: UrlCallback) {
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(localPath, callback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    companion object

    /**
     * Signals that every photo has been compressed or given its original path.
     */
    interface CompleteCallback {
        fun complete()
    }

    /**
     * Receives the remote URL of one uploaded file on the UI thread.
     */
    interface UrlCallback {
        fun onUploaded(url: String)
    }
}

package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.widget.ImageView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.ActivityVideoBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.helper.DeviceHelper
import xyz.doikki.videocontroller.a.c
import xyz.doikki.videocontroller.a.d
import xyz.doikki.videoplayer.player.e

class VideoActivity :BaseActivityNew(){

    companion object

    private lateinit var binding: ActivityVideoBinding
    private lateinit var deviceHelper: DeviceHelper
    private var videoLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        deviceHelper = DeviceHelper.getInstance(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Without a "video_url" extra the screen stays open with only the back button working and
        // no player is set up.
        val videoUrl = intent.getStringExtra("video_url") ?: return

        // Set before any player object exists; onStop and onDestroy check this flag so pause and
        // release are never called on a video view that was never given a URL.
        videoLoaded = true
        val mController = xyz.doikki.videocontroller.a_2(this)
        val completeView = d(this)
        completeView.aCO()
        val thumb = completeView.findViewById<ImageView>(R.id.thumb)
        val imageUrl = ""
        if (imageUrl.isBlank()) {
            // imageUrl is always blank here, so the cover is always a frame grabbed from the video
            // itself via the OSS snapshot parameters (t_1, jpg, fast mode).
            val url = "$videoUrl?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            GlideImageUtils.loadScaled(url, thumb)
        } else {
            GlideImageUtils.loadScaled(imageUrl, thumb)
        }
        // Each view is added to the controller in this order, starting with the completion view
        // that holds the cover.
        mController.a(completeView) // 封面在 mController 上
        val errorView = xyz.doikki.videocontroller.a.a_2(this)
        mController.a(errorView)
        val bottomView = xyz.doikki.videocontroller.a.b_2(this)
        mController.a(bottomView)
        val topView = xyz.doikki.videocontroller.a.e(this)
        mController.a(topView)
        val settingView = c(this)
        mController.a(settingView)
        // The player factory must be set before setUrl and start so playback uses it.
        binding.videoView.setPlayerFactory(xyz.doikki.videoplayer.ijk.IjkPlayerFactory())
        binding.videoView.setVideoController(mController)
        binding.videoView.a(playStateListener)
        binding.videoView.setUrl(videoUrl)
        binding.videoView.start()


    }

    private val playStateListener: e.a_2 = object : e.b_2() {
        override fun lB(playState: Int) {

        }

        override fun lC(playerState: Int) {
            when (playerState) {
                3 -> {
                    val videoSize = binding.videoView.getVideoSize()
                }

            }
        }
    }


    override fun onStop() {
        super.onStop()
        // Pausing on stop keeps audio from playing while the screen is hidden.
        if (videoLoaded) {
            binding.videoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (videoLoaded) {
            binding.videoView.release()
        }
    }
}

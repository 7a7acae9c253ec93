/*
 * Plays one video whose URL comes from the launching intent's "video_url" extra, in a video view
 * driven by a standard controller with prepare, complete, error, title and on-demand control
 * overlays. onCreate builds the controller, picks the IJK player factory, attaches a state
 * listener and starts playback. onStop pauses the player and onDestroy releases it. The
 * videoLoaded flag is set only after a URL is found, so those lifecycle methods touch the player
 * only once it has been configured.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.widget.ImageView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.ActivityVideoBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.helper.DeviceHelper
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView

class VideoActivity :BaseActivityNew(){

    companion object

    private lateinit var binding: ActivityVideoBinding
    private lateinit var deviceHelper: DeviceHelper
    /**
     * Stays false when the intent carries no URL, which keeps onStop and onDestroy from calling
     * pause or release on a player that was never set up.
     */
    private var videoLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        deviceHelper = DeviceHelper.getInstance(this)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Without the extra, onCreate returns here, leaving only the back button active.
        val videoUrl = intent.getStringExtra("video_url") ?: return

        videoLoaded = true
        val mController = StandardVideoController(this)
        val completeView = PrepareView(this)
        completeView.setClickStart()
        val thumb = completeView.findViewById<ImageView>(R.id.thumb)
        val imageUrl = ""
        if (imageUrl.isBlank()) {
            // Builds the cover image by appending an object-storage video snapshot query to the
            // video URL, asking for a JPEG frame in fast mode.
            val url = "$videoUrl?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            GlideImageUtils.loadScaled(url, thumb)
        } else {
            GlideImageUtils.loadScaled(imageUrl, thumb)
        }
        mController.addControlComponent(completeView) // 封面在 mController 上
        val errorView = CompleteView(this)
        mController.addControlComponent(errorView)
        val bottomView = ErrorView(this)
        mController.addControlComponent(bottomView)
        val topView = TitleView(this)
        mController.addControlComponent(topView)
        val settingView = VodControlView(this)
        mController.addControlComponent(settingView)
        // The factory, controller and listener are all set before setUrl and start, so playback
        // begins with the IJK player and the overlays already attached.
        binding.videoView.setPlayerFactory(xyz.doikki.videoplayer.ijk.IjkPlayerFactory())
        binding.videoView.setVideoController(mController)
        binding.videoView.addOnStateChangeListener(playStateListener)
        binding.videoView.setUrl(videoUrl)
        binding.videoView.start()


    }

    private val playStateListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayerStateChanged(playState: Int) {

        }

        override fun onPlayStateChanged(playerState: Int) {
            when (playerState) {
                3 -> {
                    val videoSize = binding.videoView.getVideoSize()
                }

            }
        }
    }


    override fun onStop() {
        super.onStop()
        if (videoLoaded) {
            // Pausing when the screen is no longer visible stops playback in the background.
            binding.videoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (videoLoaded) {
            // Frees the underlying player once the activity is finished.
            binding.videoView.release()
        }
    }
}

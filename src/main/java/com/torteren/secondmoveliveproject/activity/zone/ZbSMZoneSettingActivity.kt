/*
 * Lets the user pick a photo-text or video template for a post, then opens
 * ReleaseDynamicSMActivity. onCreate inflates the view binding, copies the im_target_id extra,
 * wires the four click handlers and calls selectModel(1) so the photo option starts highlighted.
 * selectModel stores the choice in modelType and swaps the select and normal backgrounds and text
 * colours between the two option rows. Release passes only the target id to the next screen and
 * finishes this one.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivitySmZoneSettingBinding

class ZbSMZoneSettingActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: ActivitySmZoneSettingBinding
    private var modelType = 1 // 1 图文 2 视频
    /**
     * Keeps its initial value when the launching intent has no im_target_id, and that value is
     * still forwarded on release.
     */
    private var targetId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so setContentView decides the root's layout params.
        binding = ActivitySmZoneSettingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // let skips the assignment when the extra is absent, so the non-null field never receives
        // null.
        intent.getStringExtra("im_target_id")?.let {
            targetId = it
        }

        binding.inLayout.ivBack.visibility = View.VISIBLE
        binding.inLayout.ivBack.setOnClickListener(this::onBackClicked)
        binding.llModelPhoto.setOnClickListener(this::onPhotoModelClicked)
        binding.llModelVideo.setOnClickListener(this::onVideoModelClicked)
        binding.tvRelease.setOnClickListener(this::onReleaseClicked)

        selectModel(1)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPhotoModelClicked(view: View) {
        selectModel(1)
    }

    private fun onVideoModelClicked(view: View) {
        selectModel(2)
    }

    private fun onReleaseClicked(view: View) {
        val intent = Intent(this, ReleaseDynamicSMActivity::class.java)
        intent.putExtra("im_target_id", targetId)
        startActivity(intent)
        // Finishing after startActivity drops this screen from the back stack, so going back from
        // the release screen does not return here.
        finish()
    }

    /**
     * Any type other than 1 takes the video branch. For example, selectModel(3) highlights video
     * while modelType holds 3.
     */
    private fun selectModel(type: Int) {
        modelType = type
        if (modelType == 1) {
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
        } else {
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_select))
        }
    }
}

/*
 * Shows an invite card for the small circle passed in the intent and can save that card as an
 * image. onCreate fills the card from the CircleBean extra and the stored user info, and draws a
 * QR code of the circle's invite link. The save button draws the laid-out constraintRoot view into
 * a bitmap, so a save captures whatever onCreate put on screen. Saving needs
 * WRITE_EXTERNAL_STORAGE; without it, a tap only explains and requests the permission.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.ActivityUserProfileBinding
import com.torteren.secondmoveliveproject.dialog.StoragePermissionDialog
import com.torteren.secondmoveliveproject.utils.BitmapSaver
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.qrcode.QrCodeHelper
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class CircleCreateImageActivity : BaseActivityNew() {
    private lateinit var binding: ActivityUserProfileBinding
    private var circleBean: CircleBean? = null



    //界面初始化调用
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llContent)

        // Listeners are attached before the extra is read, so back and save still work after the
        // early return below.
        binding.ivBack.setOnClickListener{onBackClick(it)}
        binding.tvFollow.setOnClickListener{onSaveClick(it)}

        // 接收数据
        val data = intent.getSerializableExtra("data") as CircleBean?
        if (data == null) {
            // Without a CircleBean extra, the card keeps its layout defaults and circleBean stays
            // null.
            return
        }
        circleBean = data
        //3.1 初始化界面控件
        binding.tvTip.text= 
            data.shortId.toString()  +
                ""  //会员号
        binding.tvCity.text = data.shortId.toString()   //会员号
        binding.tvAge.text =  data.content ?: ""  //简介

        //3.2 加载头像
        GlideImageUtils.loadThumbnail(UserInfoHelper.getUserInfo(this).data.pic,binding.ivAvatar)

        //3.3 加载小圈子徽标
        GlideImageUtils.loadScaled(circleBean!!.groupHeads,binding.ivCover)

        //3.4 设置小圈子titles
        binding.tvLikes.text = UserInfoHelper.getUserInfo(this).data.nick + ""
        binding.tvFans.text = data.minGroupName   //小圈子title

        //3.6 展示二维码
        val qrContent = UserInfoHelper.getMinGroupUrl() +"?groupId=" + circleBean!!.id.toString() +"&inviteCode=" + UserInfoHelper.getUserInfo(this).data.code
        // The QR content is the mini-group URL with the circle id and the user's invite code as
        // query parameters, e.g. id 7 and code abc give URL?groupId=7&inviteCode=abc.
        val qrBitmap = QrCodeHelper.createQrBitmap(  qrContent,
            resources.getColor(R.color.black),  // 前景色
            resources.getColor(R.color.white)   // 背景色
        )
        binding.ivCode.setImageBitmap(qrBitmap)
    }

    private fun onBackClick(view:View){
        finish()
    }

    private fun onSaveClick(view:View){
        // When the permission is granted, this branch is empty and control falls through to the
        // capture below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            // 权限已授予，继续保存截图
        }else{
            val dialog = StoragePermissionDialog(this)
            dialog.setTitle("存储使用说明")
                .setContent("保存邀请图片需要以下权限，便于后续使用存储相关功能")
            dialog.dialog.show()

            // 处理确定按钮点击
            dialog.binding.tvConfirm.setOnClickListener {
                // The permission is requested only from this dialog's confirm button.
                dialog.dialog.dismiss()
                //请求权限
                ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),10)
            }
            // Nothing is saved on this tap even if the permission is granted later, so the user
            // must tap save again.
            return
        }

        // 将页面内容绘制成图片
        val bitmap = Bitmap.createBitmap(binding.constraintRoot.width, binding.constraintRoot.height, Bitmap.Config.ARGB_8888)
        // The bitmap takes the view's current size, so constraintRoot must already be laid out,
        // because Bitmap.createBitmap throws for a zero width or height.
        val canvas = Canvas(bitmap)
        binding.constraintRoot.draw(canvas)
        bitmap?.let {
            // API 29 and above save a PNG through the gallery saver, and older releases save a
            // JPEG through the storage saver.
            if (Build.VERSION.SDK_INT < 29) {
                BitmapSaver.saveJpegToStorage(this, it)
            } else {
                BitmapSaver.savePngToGallery(this, it)
            }
        }

        ToastUtils.showToastAsync("")
        finish()
    }
}

/*
 * Shows the current user's custom images in a four-column grid, adds one picked image through
 * compression and upload, and deletes a selection in edit mode. onCreate connects three LiveData
 * streams from LiveGiftViewModel and three click listeners to the companion helpers, then requests
 * the list. Each result helper acts only on code 0 and otherwise toasts the server message. An
 * added image passes through openPicker, compressAndUpload, initAndUpload and uploadFile, then
 * ends in viewModel.addCustomImage. The width and height fields carry the picked image's size
 * across that asynchronous chain.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.adapter.CustomImageAdapter
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.TitleListBinding
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CustomImageManagerActivity : BaseActivityNew() {
    /**
     * Created directly in onCreate, so its LiveData only lives as long as this activity's
     * observers.
     */
    private lateinit var viewModel: LiveGiftViewModel
    private lateinit var binding: TitleListBinding
    /**
     * Toggled by tvCount and copied into adapter.isSelectionMode so the grid knows whether taps
     * select items.
     */
    private var editMode = false
    lateinit var adapter: CustomImageAdapter
    /**
     * Written in openPicker from the picked media and read only when an upload succeeds, so they
     * hold the size of the most recently picked image.
     */
    var width: Int = 0
    var height: Int = 0

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlRoot)

        viewModel = LiveGiftViewModel()
        // A code 0 result here triggers a fresh list load.
        viewModel.wrapperResult.observe(this) { bean ->
            onRefreshResult(
                this,
                bean
            )
        }
        // Each delivered list replaces the adapter contents.
        viewModel.customImageList.observe(this) { bean ->
            onLoadResult(
                this,
                bean
            )
        }
        // Delivers the batch delete result, which clears the selection before reloading.
        viewModel.wrapperStatus.observe(this) { bean ->
            onClearResult(
                this,
                bean
            )
        }


        binding.ivBack.setOnClickListener { onBackClicked(this, it) }
        binding.tvCount.setOnClickListener { onToggleEditMode(this, it) }
        binding.tvAction.setOnClickListener { onDeleteClicked(this, it) }

        adapter = CustomImageAdapter(this)
        // A blank CustomImageBean sits at the head of the list before any data arrives;
        // onLoadResult reinserts it on every reload.
        adapter.list.add(CustomImageBean())
        binding.rvItems.adapter = adapter
        binding.rvItems.layoutManager = GridLayoutManager(this, 4)

        //设置监听器
        adapter.listener = object : CustomImageAdapter.ImageActionListener {
            override fun onAddClick() {
                openPicker(this@CustomImageManagerActivity)
            }

            // Example: with two items selected, the title reads "已选择2个表情", the button reads
            // "删除（2）" and is red and enabled. With none selected, it is gray and disabled.
            override fun onSelectionChanged() {
                if (adapter.selectedItems.isEmpty()) {
                    binding.tvAction.setTextColor(resources.getColor(R.color.gray_400))
                    binding.tvAction.isEnabled = false
                } else {
                    binding.tvAction.setTextColor(resources.getColor(R.color.red))
                    binding.tvAction.isEnabled = true
                }
                binding.tvTitle.text = "已选择" + adapter.selectedItems.size + "个表情"
                binding.tvAction.text = "删除（" + adapter.selectedItems.size + "）"
            }
        }
        

        // Loads the list for the logged-in user's id, the same id every later request sends.
        viewModel.loadCustomImages(UserInfoHelper.getUserInfo(this).data.id)
    }

    companion object {

        private fun onRefreshResult(
            activity: CustomImageManagerActivity,
            bean: WrapperBean<*>?
        ) {
            // A null bean makes bean?.code null, which is not 0, so it falls to the toast branch.
            if (bean?.code == 0) {
                activity.viewModel.loadCustomImages(UserInfoHelper.getUserInfo(activity).data.id)
            } else {
                ToastUtils.showToastAsync(bean?.msg)
            }
        }

        private fun onLoadResult(activity: CustomImageManagerActivity, bean: WrapperBean<*>?) {
            if (bean?.code == 0) {
                activity.adapter.list.clear()
                activity.adapter.list.add(CustomImageBean())
                // The data is cast unchecked to a collection of CustomImageBean and appended after
                // the blank head item.
                activity.adapter.list.addAll(bean!!.data as Collection<CustomImageBean>)
                activity.adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToastAsync(bean?.msg)
            }
        }

        /**
         * On success this resets the delete button but leaves edit mode and the header as they
         * are.
         */
        private fun onClearResult(activity: CustomImageManagerActivity, bean: WrapperBean<*>?) {
            if (bean?.code == 0) {
                activity.adapter.selectedItems.clear()
                activity.binding.tvAction.setTextColor(activity.resources.getColor(R.color.gray_400))
                activity.binding.tvAction.isEnabled = false
                activity.viewModel.loadCustomImages(UserInfoHelper.getUserInfo(activity).data.id)
            } else {
                ToastUtils.showToastAsync(bean?.msg)
            }
        }


        private fun onBackClicked(activity: CustomImageManagerActivity, view: View) {
            activity.finish()
        }


        private fun onToggleEditMode(activity: CustomImageManagerActivity, view: View) {
            activity.editMode = !activity.editMode
            if (activity.editMode) {
                activity.binding.llHeader.visibility = View.VISIBLE
                activity.binding.tvCount.text = "取消"
            } else {
                activity.binding.llHeader.visibility = View.GONE
                activity.binding.tvCount.text = "整理"
                activity.binding.tvTitle.text = "添加的单个表情"
                // Leaving edit mode drops the current selection and restores the default title and
                // the "整理" label.
                activity.adapter.selectedItems.clear()
            }
            activity.adapter.isSelectionMode = activity.editMode
            // A full rebind is needed because every cell's selection appearance depends on
            // isSelectionMode.
            activity.adapter.notifyDataSetChanged()
        }

        private fun onDeleteClicked(activity: CustomImageManagerActivity, view: View) {
            // Only the confirm button gets a listener here, and deletion starts only from that
            // button.
            val dialog = NormalDialog(activity)
            dialog.dialog.show()
            dialog.binding.tvContent.text = "确定删除当前选中图片？"
            dialog.binding.tvConfirm.setOnClickListener { v -> confirmDelete(activity, dialog, v) }
        }

        private fun confirmDelete(
            activity: CustomImageManagerActivity,
            dialog: NormalDialog,
            view: View
        ) {
            // Builds a comma-joined id list by prefixing each id with a comma and dropping the
            // first character. For example, ids 5 and 9 become ",5,9" and then "5,9".
            // selectedItems is iterated as map entries, and only their values are used.
            var ids = ""
            for ((_, value) in activity.adapter.selectedItems) {
                val bean = value
                ids += "," + bean.id
            }
            activity.viewModel.batchDeleteCustomImages(
                UserInfoHelper.getUserInfo(activity).data.id,
                ids.substring(1)
            )
            dialog.dialog.dismiss()
        }

        fun openPicker(activity: CustomImageManagerActivity) {
            // Opens the gallery for images only, with Glide loading thumbnails and the selection
            // mode set to 1.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine).setSelectionMode(1).agw()
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty result means nothing was chosen, so no state changes.
                        if (result.isEmpty()) {
                            return
                        }

                        // Only the first picked item is used.
                        val media = result.get(0)

                        // 优先使用压缩图，其次原图路径
                        var path = ""
                        if (!TextUtils.isEmpty(media.compressPath)) {
                            path = media.compressPath  // 压缩图
                        } else if (!TextUtils.isEmpty(media.realPath)) {
                            path = media.realPath       // 原图
                        } else if (!TextUtils.isEmpty(media.realPath)) {
                            path = media.realPath// 原图
                        }

                        // If both paths are empty, the dimensions are not stored and no upload
                        // starts.
                        if (!TextUtils.isEmpty(path)) {
                            activity.width = media.width
                            activity.height = media.height
                            compressAndUpload(activity, path)
                        }
                    }
                })
        }

        fun compressAndUpload(activity: CustomImageManagerActivity, originalPath: String) {

            // Compresses with Luban before uploading. The value 200 is passed as Luban's
            // least-compress threshold.
            val builder = Luban.with(activity)
                .load(File(originalPath))
            builder.mLeastCompressSize = 200
            builder.mCompressListener = object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    val compressedPath = file.absolutePath
                    initAndUpload(activity, compressedPath)
                }

                // A compression failure still uploads the uncompressed file, so the add flow
                // continues.
                override fun onError(e: Throwable) {
                    initAndUpload(activity, originalPath)
                }
            }
            builder.launch()
        }

        fun initAndUpload(activity: CustomImageManagerActivity, mainFilePath: String) {
            // The upload helper is initialized before every upload, and the file is sent only
            // after initialization succeeds.
            val manager = UploadHelper.getInstance()
            manager.init(object : InitCallback() {
                override fun initSucess() {
                    super.initSucess()
                    uploadFile(activity, mainFilePath)
                }

                // An initialization failure ends the flow silently, with no toast and no upload.
                override fun initFail() {
                    super.initFail()
                }
            })
        }

        fun uploadFile(activity: CustomImageManagerActivity, mainFilePath: String) {
            // Uploads under the "image/" prefix. Progress and the result URL are only printed to
            // stdout.
            UploadHelper.getInstance().upload(
                "image/",
                mainFilePath,
                object : UploadHelper.UploadCallback {
                    override fun progress(progress: Int) {
                        println("-----> $progress")
                    }

                    override fun success(url: String) {
                        println("-----> $url")
                        // The text from the first dot onward must equal ".gif" exactly to send
                        // type 2. Every other suffix sends type 1. The stored width and height are
                        // sent with the URL.
                        val houzhui = url.substring(url.indexOf("."))
                        activity.viewModel.addCustomImage(
                            UserInfoHelper.getUserInfo(activity).data.id,
                            url,
                            if (houzhui == ".gif") 2 else 1,
                            activity.width,
                            activity.height
                        )
                    }

                    override fun failure() {
                        println("-----> failure")
                        // Shows "上传失败" ("upload failed"). No retry is attempted.
                        ToastUtils.showToastAsync("上传失败")
                    }
                }
            )
        }

    }
}

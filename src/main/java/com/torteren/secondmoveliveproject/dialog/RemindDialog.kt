/*
 * Shows a dialog where the user types a message and attaches up to three images, then publishes
 * them as a post. The image grid is backed by selectList, whose last entry is always an empty
 * LocalMedia drawn as the add tile. Picking images inserts them just before that tile, and tapping
 * an image opens a preview. Submitting first initialises UploadHelper, then compresses each image
 * with Luban, and only after every compression reports back does it upload them. Once every upload
 * has finished without failure, submitDynamic posts the text together with the comma-joined URLs.
 * compressedPaths, uploadedUrls and the counters are shared across these callbacks and are reset
 * during each submit.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean
import com.torteren.secondmoveliveproject.binding.ImageSubmitBinding
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.DateUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.torteren.secondmoveliveproject.utils.SpStore
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Builds its view, dialog and adapter eagerly from the given activity, so the dialog is ready as
 * soon as the object is constructed; the activity also supplies permission checks and the loading
 * indicator.
 */
class RemindDialog(act: BaseActivity) {
    private val activity = act
    private val binding: ImageSubmitBinding = ImageSubmitBinding.inflate(activity.layoutInflater)
    /**
     * Created from the inflated root view; callers show it through this property, and the class
     * dismisses it on a background tap or after a successful post.
     */
    var dialog: Dialog = DialogUtils.createDialog(binding.rootView)
    /**
     * Holds the picked images followed by one empty LocalMedia standing for the add tile, so the
     * real image count is size - 1 throughout.
     */
    private var selectList: ArrayList<LocalMedia>
    lateinit var baseRVAdapter: BaseRecyclerAdapter<LocalMedia>

    init {
        selectList = ArrayList()
        binding.ivBackground.setOnClickListener { dismissDialog(it) }

        // The placeholder is seeded before the adapter is built, because every index check below
        // treats the last position as the add tile.
        selectList.add(LocalMedia())
        binding.rvItems.layoutManager = GridLayoutManager(activity, 3)
        baseRVAdapter = object : BaseRecyclerAdapter<LocalMedia>(activity, selectList) {
            override fun onBind(holder: BaseViewHolder,position: Int) {
                val view = holder.getImageView(R.id.iv_image)
                val ivRemove = holder.getImageView(R.id.iv_remove)
                holder.getRelativeLayout(R.id.rl_all)
                // The last position is the add tile, so it shows the add icon and no remove
                // button.
                if(position==selectList.size-1){
                    ivRemove.visibility=View.GONE
                    view.setImageResource(R.drawable.haoyou_dongtai_addimage)
                }else{
                    ivRemove.visibility=View.VISIBLE
                    println("-----> " + selectList[position].path + "  ----> " + selectList.size )
                    // Paths starting with content are treated as content URIs and resolved through
                    // getPath, which may return null; any other path goes to Glide unchanged.
                    val path = if(selectList[position].path.isNullOrEmpty().not() && selectList[position].path.startsWith("content")){
                        getPath(activity, Uri.parse(selectList[position].path))
                    }else{
                        selectList[position].path
                    }
                    GlideLoader.loadRoundedWithError(activity, path, view)
                }
                // With three images the list has four entries and the add tile sits at position 3,
                // so hiding that view caps the grid at three; e.g. [a, b, c, tile] hides only the
                // tile.
                if(position==3){
                    view.visibility=View.GONE
                }else{
                    view.visibility=View.VISIBLE
                }
                // Listeners capture the position at bind time; every change calls
                // notifyDataSetChanged, which rebinds all rows so the captured positions match the
                // list again.
                ivRemove.setOnClickListener { removeImage(position, it) }
                view.setOnClickListener { openPicker(position, it) }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.recy_pic_layoutimage
            }


            // Only reachable from non-last rows, since the remove button is hidden on the add
            // tile, so the placeholder is never removed.
            private fun removeImage(position: Int, v: View) {
                selectList.removeAt(position);
                notifyDataSetChanged();
            }

            // Acts only when both permission requests return true; the last position opens the
            // gallery and any other position opens the preview.
            private fun openPicker(position: Int, v: View) {
                if (activity.requestStoragePermission() && activity.requestCameraPermission() && selectList.isNotEmpty()) {
                    // The maximum selection is 4 minus the list size, placeholder included; e.g.
                    // with one image the size is 2, so the picker allows 2 more, reaching three
                    // images.
                    if (position == selectList.size - 1) {
                        // 打开选择 - 用户选择结果回调
                        val selectionModel = com.luck.picture.lib.basic.PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine)
                            .setMaxSelectNum(4 - selectList.size) //最大可选择图片数量
                        // 选择器参数
                        selectionModel.setMinSelectNum(1)
                        selectionModel.setImageSpanCount(3)
                        selectionModel.isPreviewImage(true)
                        selectionModel.forResult(object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                    System.out.println(result!!.size);
                                    // Prefers compressPath, then realPath, and writes the chosen
                                    // value back into path, which both the grid and the later
                                    // upload read.
                                    var imagePath: String = ""
                                    for (i in result.indices) {
                                        if (!TextUtils.isEmpty(result[i].compressPath)) {
                                            imagePath = result[i].compressPath
                                        } else if (!TextUtils.isEmpty(result[i].realPath)) {
                                            imagePath = result[i].realPath
                                        } else if (!TextUtils.isEmpty(result[i].realPath)) {
                                            imagePath = result[i].realPath
                                        }
                                        System.out.println("----->imagePath $imagePath");
                                        result[i].path = imagePath
                                        // Inserting at size - 1 places each pick before the
                                        // placeholder, so the add tile stays last; e.g. [a, tile]
                                        // plus x becomes [a, x, tile].
                                        selectList.add(selectList.size - 1, result[i])
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                    } else {
                        //图片预览。
                        val photoList = ArrayList<ImageViewInfo>()
                        photoList.clear()
                        // The loop stops before the placeholder, so the preview lists only real
                        // images and the tapped position maps to the same index.
                        for (i in 0 until selectList.size - 1) {
                            val photo = ImageViewInfo()
                            photo.url = selectList[i].path.toString()
                            photoList.add(photo)
                        }
                        ImageBrowser.with(activity).setImageList(photoList).enableFling().setCurrentIndex(
                            position
                        ).setIndicatorStyle(
                            ImageBrowser.IndicatorStyle.Number
                        ).start()
                    }
                }
            }
        }
        binding.rvItems.adapter = baseRVAdapter
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Bound to the background view, so tapping outside the content closes the dialog without
     * submitting.
     */
    private fun dismissDialog(v: View) {
        dialog.dismiss()
    }

    /**
     * Requires non-empty text. With images it runs init, compression and upload before posting;
     * without images it posts directly.
     */
    private fun onSubmitClick(v: View){
        if(binding.etInput.text.toString().isEmpty()){
            ToastUtils.showToast("请填写发布内容")
            return
        }
        activity.showLoading("正在发布...")
        // Cleared here so URLs from an earlier submit are not posted again; submitDynamic reads
        // this list on both paths.
        uploadedUrls.clear()
        if(selectList.size-1>0){
            UploadHelper.getInstance().init(object : InitCallback(){
                override fun initSucess() {
                    super.initSucess()
                    compressedPaths.clear()
                    // imageCount excludes the placeholder and is the target that both the
                    // compression and the upload callbacks compare against.
                    imageCount=selectList.size-1
                    finishedUploadCount=0
                    uploadFailed=false
                    for (i in 0 until selectList.size - 1) {
                        val path=selectList[i].path
                        // ignoreBy(100) makes Luban skip compressing files under about 100 KB;
                        // each image reports back through exactly one of the two callbacks below.
                        Luban.with(activity).load(File(path)).ignoreBy(100).setCompressListener(object:OnCompressListener {
                            override fun onStart() {
                                Log.e("zq", "开始压缩")
                            }

                            override fun onSuccess(file: File) {
                                Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                                compressedPaths.add(file.absolutePath)
                                // Compressions complete asynchronously, so uploading starts only
                                // when the number of collected paths reaches imageCount; the
                                // collected order follows completion, not the grid.
                                if (compressedPaths.size == imageCount) {
                                    uploadImages(this@RemindDialog)
                                }
                            }

                            override fun onError(e: Throwable) {
                                Log.e("zq", "压缩失败,原图上传")
                                // On failure the original path is collected instead, so the count
                                // still reaches imageCount and the upload still starts.
                                compressedPaths.add(path)
                                if (compressedPaths.size == imageCount) {
                                    uploadImages(this@RemindDialog)
                                }
                                activity.hideLoading()
                            }
                        }).launch()
                    }
                }

                // If the uploader cannot initialise, only the loading indicator is hidden and
                // nothing is posted.
                override fun initFail() {
                    super.initFail()
                    activity.hideLoading()
                }
            })
        }else{
            submitDynamic()
        }
    }

    /**
     * Shared submit state: the compressed or original local paths, the URLs returned by uploads,
     * the expected image count, the number of finished uploads, and whether any upload failed.
     */
    private val compressedPaths: ArrayList<String> = ArrayList()
    private val uploadedUrls: ArrayList<String> = ArrayList()
    private var imageCount = 0
    private var finishedUploadCount = 0
    private var uploadFailed = false

    companion object{
        /**
         * Turns a content URI into a file path by reading the MediaStore DATA column of the first
         * row, or returns the path of a file URI; other schemes, an empty cursor, or an exception
         * during the query yield null.
         */
        @JvmStatic
        fun getPath(context: Context, uri: Uri): String? {
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                try {
                    // A null cursor throws at the !! and is caught below, so the method then
                    // returns null.
                    context.contentResolver.query(uri, projection, null, null, null).apply {
                        val columnIndex = this!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        if (this.moveToFirst()) {
                            return this.getString(columnIndex)
                        }
                    }
                } catch (e: Exception) {

                }
            } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
            return null
        }
    }

    /**
     * Takes this instance explicitly and starts one upload per collected path under the image/
     * prefix; successes and failures both advance finishedUploadCount, so the last callback to
     * arrive decides the outcome.
     */
    private fun uploadImages(remindDialog: RemindDialog) {
        for (path in remindDialog.compressedPaths) {
            UploadHelper.getInstance().upload("image/", path, object : UploadHelper.UploadCallback{
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }
                override fun success(url: String) {
                    println("-----> $url")
                    remindDialog.uploadedUrls.add(url)
                    remindDialog.finishedUploadCount++
                    if (remindDialog.finishedUploadCount == remindDialog.imageCount) {
                        if (remindDialog.uploadFailed) {
                            ToastUtils.showToast("上传失败")
                            remindDialog.activity.hideLoading()
                        } else {
                            remindDialog.submitDynamic()
                        }
                    }
                }

                // A failure marks the whole batch as failed. If this is the last callback it hides
                // the loading here; otherwise the last success sees uploadFailed and does it. E.g.
                // with three images and one failure, whichever callback arrives third shows the
                // toast.
                override fun failure() {
                    println("-----> failure")
                    remindDialog.finishedUploadCount++
                    remindDialog.uploadFailed = true
                    if (remindDialog.finishedUploadCount == remindDialog.imageCount) {
                        ToastUtils.showToast("上传失败")
                        remindDialog.activity.hideLoading()
                    }
                }
            });
        }

    }

    /**
     * Posts the text with an empty city and, only when URLs were uploaded, an image field; the
     * request carries the access token and a timestamp.
     */
    fun submitDynamic() {
        val params = HttpParams()
        params.put("city", "")
        params.put("message", binding.etInput.text.toString())
        var imagestr = ""
        // URLs are joined with a trailing comma, which is then trimmed: [u1, u2] gives u1,u2, and
        // then u1,u2. With no URLs the image parameter is left out.
        for (i in uploadedUrls.indices) {
            imagestr += uploadedUrls[i] + ","
        }
        if (imagestr.isNotEmpty()) {
            imagestr = imagestr.substring(0, imagestr.length - 1)
            params.put("image", imagestr)
        }
        val httpCall: PostRequest =
            EasyHttp.post(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW).params(params)
                .accessToken(true).timeStamp(true)
        httpCall.execute(object : SimpleCallBack<String>() {
            override fun onSuccess(t: String?) {
                val jsonObject: JSONObject
                val data = t as String?
                activity.hideLoading()
                "==" + data
                try {

                    jsonObject = JSONObject(data)
                    // A code of 0 means the post succeeded; the server's msg is toasted for both
                    // outcomes.
                    if (jsonObject.getInt("code") == 0) {
                        //发布成功
                        //存储
                        val spStore = SpStore(activity)
                        // The stored value is a RemindDynamicBean serialised as JSON; an empty
                        // string yields a fresh bean instead.
                        val tipStr = spStore.getValue("sp_remind_dynamic", "").toString()

                        val bean = if (!TextUtils.isEmpty(tipStr)){
                            Gson().fromJson(tipStr, RemindDynamicBean::class.java)
                        }else{
                            RemindDynamicBean()
                        }
                        val today: String = DateUtils.getToday()
                        if (!TextUtils.equals(bean!!.date,today)) {
                            bean.date=today
                        }
                        // The bean is written back only when its count was below 3, raising it to
                        // 3 along with today's date. A bean already at 3 or more is not rewritten,
                        // so a date changed above stays unsaved.
                        if (bean.count < 3) {
                            bean.count=3
                            spStore.put("sp_remind_dynamic", Gson().toJson(bean))
                        }
                        dialog.dismiss()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A network or API error only hides the loading indicator; the dialog stays open with
            // its text and images intact.
            override fun onError(e: ApiException) {
                activity.hideLoading()
                "==" + e.message
            }
        })
    }
}

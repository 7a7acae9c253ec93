/*
 * Screen for writing and publishing an article with a category, title, description, body and up to
 * four pictures. Picked images go into a grid adapter, and categories are fetched once, on the
 * first tap, then offered in a dialog. Publishing checks the form, then runs a chain of
 * asynchronous steps: initialise the upload helper, compress the first picture, upload it, and
 * send the built model through the view model. The view model's two LiveData results are observed
 * here and decide whether the screen shows a message or closes.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.google.android.material.textfield.TextInputEditText
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ArticleImageAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.GridEditFormBinding
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.ArticleTypeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.ArticleViewModel
import com.torteren.secondmoveliveproject.viewmodel.ArticleViewModel.ArticleTypeCallBack
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PublishArticleActivity : BaseActivityNew(), View.OnClickListener {
    /**
     * Stays null until a category is picked in the dialog, and publishing is refused while it is
     * null.
     */
    private var selectedArticleType: ArticleTypeBean? = null
    /**
     * The picker result replaces this whole list, and deletes edit it in place, so it always holds
     * the list the adapter was last given.
     */
    private var mediaList: ArrayList<LocalMedia>? = null
    private var articleAdapter: ArticleImageAdapter? = null
    private lateinit var articleVM: ArticleViewModel
    /**
     * Cached after the first successful fetch, so later taps on the category row open the dialog
     * without a new request.
     */
    private var articleTypes: ArrayList<ArticleTypeBean>? = null
    private var userData: MinePersonalBean.DataBean? = null
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * If findViewById gives null, the non-local return leaves getOrPut without storing anything,
     * so a missing view is looked up again next time. Found views stay cached for the life of the
     * activity.
     */
    private fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

    lateinit var binding: GridEditFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GridEditFormBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        (getCachedView(R.id.tv_top_title) as TextView).setText("文章投稿")
        (getCachedView(R.id.iv_top_back) as ImageView).visibility = View.VISIBLE
        (getCachedView(R.id.iv_top_back) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.tv_top_right) as TextView).visibility = View.VISIBLE
        (getCachedView(R.id.tv_top_right) as TextView).text = "发布"
        (getCachedView(R.id.tv_top_right) as TextView).setTextColor(resources.getColor(R.color.white))
        (getCachedView(R.id.tv_top_right) as TextView).setBackgroundResource(R.drawable.shape_rj_random)
        // Resizes the publish button to 53 by 26 dp, converted to pixels.
        val lp = (getCachedView(R.id.tv_top_right) as TextView).layoutParams;
        lp.height = ScreenUtil.dip2px((26).toFloat());
        lp.width = ScreenUtil.dip2px((53).toFloat());
        (getCachedView(R.id.tv_top_right) as TextView).layoutParams = lp;
        (getCachedView(R.id.tv_top_right) as TextView).setOnClickListener(this)
        (getCachedView(R.id.ll_article_type) as LinearLayout).setOnClickListener(this)
        userData = UserInfoHelper.getUserInfo(this).getData();
        mediaList = ArrayList<LocalMedia>()
        articleAdapter = ArticleImageAdapter(this, mediaList)
        articleAdapter?.maxCount = 4
        articleAdapter?.setData(mediaList)
        // Each pick replaces the previous selection instead of adding to it, and the grid is shown
        // only once something has been picked.
        articleAdapter?.addClickListener = ArticleImageAdapter.OnAddClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        mediaList = result
                        articleAdapter!!.setData(mediaList)
                        (getCachedView(R.id.gv_pic_layout) as GridView).visibility = View.VISIBLE
                    }
                })
        }
        articleAdapter?.imgClickListener = ArticleImageAdapter.OnImgClickListener {
        }
        // The adapter passes the position of the removed item. The list is refreshed after removal
        // so the grid and mediaList stay in step.
        articleAdapter?.deleteListener = ArticleImageAdapter.OnDeleteListener {
            mediaList?.removeAt(it)
            articleAdapter?.setData(mediaList)
        }
        (getCachedView(R.id.gv_pic_layout) as GridView).adapter = articleAdapter
        articleVM = ViewModelProvider(this)[ArticleViewModel::class.java]
        // Outcome of the publish request: a null value is ignored, code 0 shows success and closes
        // the screen, and any other code shows the server's msg.
        articleVM.articleResult.observe(this, Observer {
            var bean: WrapperBean<Any>? = it
            if (bean != null) {
                if (bean.code == 0) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "发布成功")
                    finish()
                } else {
                    PictureToastUtils.showToast(this@PublishArticleActivity, bean.msg)
                }
            }
        })
        // Outcome of the category request. On code 0 the list is stored before the dialog opens,
        // because showArticleTypeDialog reads articleTypes.
        articleVM.articleTypeResult.observe(this, Observer {
            if (it.code == 0) {
                articleTypes = it.data
                showArticleTypeDialog()
            } else {
                PictureToastUtils.showToast(this@PublishArticleActivity, it.desc)
            }
        })
    }
    override fun onClick(v: View?) {
        // 防抖点击
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        when (v!!.id) {
            R.id.ll_article_type -> {
                // First tap: request the categories. The callback gets the view model, and the
                // articleTypeResult observer above then opens the dialog.
                if (articleTypes == null) {
                    EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_LABEL_LIST)
                        .execute(ArticleTypeCallBack(articleVM))
                } else {
                    showArticleTypeDialog()
                }
            }

            R.id.iv_top_back -> {
                finish()
            }

            R.id.tv_top_right -> {
                // articlePublish
                if (selectedArticleType == null) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "请选择文章分类")
                    return;
                }
                if (TextUtils.isEmpty((getCachedView(R.id.et_article_title) as TextInputEditText).text)) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "请输入文章标题")
                    return
                } else if (TextUtils.isEmpty((getCachedView(R.id.et_article_desc) as TextInputEditText).text)) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "请输入文章描述")
                    return
                } else if (TextUtils.isEmpty((getCachedView(R.id.et_article_content) as TextInputEditText).text)) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "请输入文章内容")
                    return
                }
                if (mediaList.isNullOrEmpty()) {
                    PictureToastUtils.showToast(this@PublishArticleActivity, "请上传配图")
                    return
                }
                // Upload must be initialised before anything is sent, so compression starts only
                // from initSucess.
                var uploadHelper = UploadHelper.getInstance()
                uploadHelper.init(object : InitCallback() {
                    override fun initSucess() {
                        super.initSucess()
                        // Only the first picked image is compressed and uploaded, and it becomes
                        // the article's image1.
                        var realPath: String? = mediaList!!.get(0).realPath
                        compressImage(this@PublishArticleActivity, realPath!!)
                    }

                    override fun initFail() {
                        super.initFail()
                        hideLoading()
                    }
                })
            }
        }
    }

//配图压缩
    private fun compressImage(context: Activity, filePath: String) {
        // Luban's ignoreBy(200) leaves files of 200 KB or less uncompressed. Success and error
        // both end in uploadImage, so the publish goes ahead either way.
        Luban.with(context).load(File(filePath))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File?) {
                    // Size is logged in whole KB, so a 307200-byte file prints 300KB.
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file!!.path + "压缩后图片大小:" + file!!.length() / 1024 + "KB"
                    )
                    var compressPath: String? = file!!.absolutePath
                    uploadImage(context, compressPath!!)
                }

                override fun onError(e: Throwable?) {
                    Log.e("zq", "压缩失败,原图上传")
                    // On a compression error the original file path is uploaded instead.
                    uploadImage(context, filePath)
                }

            }).launch()

    }

//配图上传
    private fun uploadImage(context: Activity, uploadPath: String) {
        // The "image/" prefix is passed to the helper with the local path, and the URL it reports
        // back is what gets published.
        UploadHelper.getInstance()
            .upload("image/", uploadPath, object : UploadHelper.UploadCallback {
                override fun progress(currentSize: Int) {
                    System.out.println("-----> " + currentSize)
                }

                // The uploaded URL is packed with the form fields, and articlePublish's answer
                // arrives at the articleResult observer in onCreate.
                override fun success(url: String) {
                    System.out.println("-----> " + url)
                    articleVM.articlePublish(
                        buildArticleModel(
                            context,
                            url
                        )
                    )
                }

                override fun failure() {
                    System.out.println("-----> failure")
                    // A failed upload stops the chain here, and nothing is published.
                    hideLoading()
                    ToastUtils.showToastAsync("上传失败")
                }
            })
    }

//构建发布模型
    private fun buildArticleModel(context: Activity, image1: String): ArticleModel {
        // The text fields are read now, after the upload, so any edit made during compression or
        // upload is what gets sent.
        var articlePublishModel = ArticleModel()
        var article = ArticleModel().Article()
        article.content =
            (getCachedView(R.id.et_article_content) as TextInputEditText).text.toString()
        article.headline =
            (getCachedView(R.id.et_article_title) as TextInputEditText).text.toString()
        article.describe =
            (getCachedView(R.id.et_article_desc) as TextInputEditText).text.toString()
        article.image1 =
            image1
        // The user id is read again from UserInfoHelper rather than from userData.
        article.userId =
            UserInfoHelper.getUserInfo(context).getData().getId().toString()
        // The forced unwrap relies on the publish click having already refused a null category.
        article.articleType=
            selectedArticleType!!.articleType
        articlePublishModel.article = article
        return articlePublishModel
    }

    companion object

    private fun showArticleTypeDialog() {
        // A new dialog is built on every call. Picking a category stores it and shows its name in
        // the category row.
        var dialog = ArticleTypeDialog(this@PublishArticleActivity);
        dialog.listener = object : ArticleTypeDialog.OnArticleTypeSelectedListener {
            override fun onArticleTypeSelected(type: ArticleTypeBean) {
                selectedArticleType = type
                (getCachedView(R.id.tv_article_type) as TextView).text=type.articleType
            }
        }
        // Both callers make sure articleTypes has been assigned before this runs.
        dialog.setData(articleTypes!!)
        dialog.dialog.show();
    }
}

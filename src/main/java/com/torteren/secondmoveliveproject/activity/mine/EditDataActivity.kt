/*
 * Drives the profile-editing screen: it loads the user's profile and the option lists for height,
 * weight, occupation, income and region from the server, shows them, and sends most changes back
 * as separate POST requests. Most edits follow one path: a picker stores an index field and sets
 * pendingUpdateType, then submitUpdate maps that type code to an endpoint and parameters. Photos
 * go through Luban compression, then UploadHelper initialisation and upload, before the resulting
 * URLs reach the server; the avatar, the photo wall and the video each have their own chain of
 * helpers. The picker lists start empty and are filled by asynchronous callbacks, so a picker
 * opened before its response arrives is given an empty list. A single MediaPlayer, guarded by the
 * isPlay and isComplete flags, plays the voice signature.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.app.Dialog
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.EditlAbelActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.CityJsonBean
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.bean.EditNianShouRuBean
import com.torteren.secondmoveliveproject.bean.EditShenGaoBean
import com.torteren.secondmoveliveproject.bean.EditTizhongBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.DatePickerDialog
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.picker.OptionPickerDialog
import com.torteren.secondmoveliveproject.utils.DateUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.CallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.util.Calendar

class EditDataActivity : BaseActivity() {
    @BindView(R.id.image_heard)
    lateinit var image_heard: SimpleDraweeView

    @BindView(R.id.recy_biaoqingView)
    lateinit var recy_biaoqingView: RecyclerView

    @BindView(R.id.tv_imageNum)
    lateinit var tv_imageNum: TextView

    /**
     * Takes its id from an R class outside this package instead of the app's own R.
     */
    @BindView(com.miduo.dmap.R.id.tv_name)
    lateinit var tv_name: TextView

    @BindView(R.id.iv_voice_tip)
    lateinit var tvVoiceTip: TextView

    @BindView(R.id.iv_image_tip)
    lateinit var tvImageTip: TextView

    @BindView(R.id.tv_sex)
    lateinit var tv_sex: TextView

    @BindView(R.id.tv_birthday)
    lateinit var tv_birthday: TextView

    @BindView(R.id.tv_address)
    lateinit var tv_address: TextView

    @BindView(R.id.tv_weight)
    lateinit var tv_weight: TextView

    @BindView(R.id.tv_nianshouru)
    lateinit var tv_nianshouru: TextView

    @BindView(R.id.tv_height)
    lateinit var tv_height: TextView

    @BindView(R.id.tv_qianming)
    lateinit var tv_qianming: TextView

    @BindView(R.id.tv_work)
    lateinit var tv_work: TextView

    @BindView(R.id.tv_sm)
    lateinit var tvSM: TextView

    @BindView(R.id.iv_signature_tip)
    lateinit var tvSignatureTip: TextView

    @BindView(R.id.recy_image)
    lateinit var recy_image: RecyclerView

    /**
     * Photo-wall adapter over selectList, built in initView and attached to recy_image.
     */
    lateinit var baseRVAdapter: BaseRecyclerAdapter<LocalMedia>

    /**
     * Local path of the avatar picked in ll_head, kept so the compression error branch can still
     * upload the original file.
     */
    private var selectedImagePath = ""

    /**
     * Replaced by every ll_birthday call, so it only ever refers to the most recently created
     * dialog.
     */
    private var birthdayDialog: Dialog? = null
    /**
     * Assigned only inside ll_address, so reading it before the hometown popup has been opened
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var areaRecyclerView: RecyclerView

    /**
     * Created in initView; ll_sm and both video handlers use it, so they rely on initView having
     * run first.
     */
    lateinit var viewModel: MineViewModel

    var personalBean: MinePersonalBean? = null
    /**
     * Copied into currentVoicePath on the first tap of rlVoiceSign while no path is held yet.
     */
    var voiceUrl: String? = null

    @BindView(R.id.iv_video_add)
    lateinit var ivVideoAdd: ImageFilterView

    @BindView(R.id.iv_remove_video)
    lateinit var ivRemoveVideo: ImageView

    @BindView(R.id.rl_video)
    lateinit var rlVideo: RelativeLayout

    @BindView(R.id.tv_video_wall)
    lateinit var tvVideoWall: TextView

    @BindView(R.id.tvSignTip)
    lateinit var tvSignTip: TextView

    @BindView(R.id.tvVoiceSignTip)
    lateinit var tvVoiceSignTip: TextView

    @BindView(R.id.ivVoiceSign)
    lateinit var ivVoiceSign: ImageView

    @BindView(R.id.tvTimeLength)
    lateinit var tvTimeLength: TextView

    @BindView(R.id.rlVoiceSign)
    lateinit var rlVoiceSign: RelativeLayout

    @BindView(R.id.tvRecordVoice)
    lateinit var tvRecordVoice: TextView

    @BindView(R.id.iv_image_add)
    lateinit var iv_image_add: ImageView

    private val adultAge = 18

    /**
     * Backing list of the photo wall: every stored photo path followed by one blank LocalMedia
     * that the adapter draws as the add tile, so the photo count is size - 1. Example: two stored
     * photos give size 3.
     */
    var selectList: MutableList<LocalMedia>? = ArrayList()
    /**
     * Real paths of the photos just picked for the wall; uploadImages compresses each entry.
     * onActivityResult and submitUpdate type 5 both clear it.
     */
    var selectedPaths: MutableList<String?> = ArrayList()
    /**
     * Popup adapters are rebuilt every time their popup opens and stay assigned afterwards.
     */
    var areaAdapter: BaseRecyclerAdapter<*>? = null
    var workCityAdapter: BaseRecyclerAdapter<*>? = null
    private var workAdapter: BaseRecyclerAdapter<*>? = null
    /**
     * Option lists for the pickers, replaced wholesale by the parsed responses in initView; the
     * matching index fields below are positions into these lists.
     */
    var incomeList: MutableList<EditNianShouRuBean.DataBean> = ArrayList()
    var weightList: MutableList<EditTizhongBean.DataBean> = ArrayList()
    var heightList: MutableList<EditShenGaoBean.DataBean> = ArrayList()
    /**
     * Tag names shown by tagAdapter; filled from userDataBean in initData and replaced by the
     * comma-separated result of request 10003.
     */
    private val biaoqianList: MutableList<String> = ArrayList()
    private var tagAdapter: BaseRecyclerAdapter<*>? = null
    /**
     * Filled by the city-list request in initView; cityList and areaList are copies of one
     * province's cities and one city's areas, refilled each time the hometown popup opens.
     */
    var provinceList: MutableList<CityJsonBean.DataBean.ListBean> = ArrayList()
    var cityList: MutableList<CityJsonBean.DataBean.ListBean.CitiesListBean> = ArrayList()
    var areaList: MutableList<CityJsonBean.DataBean.ListBean.CitiesListBean.AreaListBean> =
        ArrayList()
    var workList: MutableList<EditDataWorkBean.DataBean> = ArrayList()
    var zhiyeList: MutableList<EditDataWorkBean.DataBean.ZhiyeListBean> = ArrayList()
    /**
     * Assigned only in ll_address, together with cityAdapter.
     */
    private lateinit var provinceAdapter: BaseRecyclerAdapter<*>
    lateinit var cityAdapter: BaseRecyclerAdapter<*>
    /**
     * Height, weight and income indices start at 0, while province, city, area, work and zhiye
     * indices start at -1, which ll_address and ll_work treat as nothing picked and answer by
     * showing the first entry's children.
     */
    var incomeIndex = 0
    var heightIndex = 0
    var provinceIndex = -1
    var cityIndex = -1
    var areaIndex = -1
    var workIndex = -1
    var weightIndex = 0
    var zhiyeIndex = -1
    /**
     * Field code read by submitUpdate: 2 sex, 3 birthday, 4 hometown, 5 photo wall, 6 height, 7
     * weight, 8 zhiye, 9 income. Any other value adds no params and reuses whatever updateUrl
     * already holds.
     */
    var pendingUpdateType = 0
    /**
     * Endpoint chosen by submitUpdate; as a field it keeps the last endpoint used between calls.
     */
    var updateUrl: String? = null

    /**
     * Compressed photo paths waiting for upload; uploadImages clears it and uploadPendingImages
     * uploads each entry.
     */
    var pendingImagePaths = ArrayList<String>()
    /**
     * Remote URLs of wall photos uploaded in the current batch; uploadPendingImages clears it and
     * submitUpdate type 5 appends each one after the existing tile paths.
     */
    var uploadedImageUrls = ArrayList<String>()
    /**
     * Batch counters: uploadImages sets uploadCount to the number of picked paths and resets
     * uploadedCount to 0 and uploadFailed to false.
     */
    var uploadCount = 0
    var uploadedCount = 0
    var uploadFailed = false

    /**
     * Fires six independent POST requests whose callbacks can finish in any order, then draws the
     * cached profile and builds the view model and the photo-wall adapter without waiting for any
     * of them. Only the profile request hides the loading indicator, in its onCompleted.
     */
    override fun initView() {
        showLoading()
        val getMessage = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
            .accessToken(true)
            .timeStamp(true)
        getMessage.execute(object : CallBack<String?>() {
            override fun onStart() {
            }

            override fun onCompleted() {
                hideLoading()
            }

            // Parses on the UI thread because the result is written into views. The profile is
            // saved through UserInfoHelper first and read back, so the avatar and showUserInfo
            // both draw the stored copy.
            override fun onSuccess(s: String?) {
                runOnUiThread {
                    try {
                        val gson = Gson()
                        val personalInfoBean =
                            gson.fromJson(s, MinePersonalBean::class.java)
                        UserInfoHelper.saveUserInfo(
                            this@EditDataActivity,
                            personalInfoBean
                        )
                        val pics =
                            UserInfoHelper.getUserInfo(this@EditDataActivity).data.pic
                        Log.e("gerenxinxi==", "" + pics.length)
                        GlideLoader.loadWithPlaceholder(
                            this@EditDataActivity,
                            "" + pics,
                            image_heard
                        )
                        // 赋值到当前的界面中
                        showUserInfo()
                    } catch (e: Exception) {
                        Log.e("personalInfo", "====parsing error", e)
                        ToastUtils.showToast(e.message)
                    }
                }
            }

            override fun onError(e: ApiException) {
                // Two specific server messages are swallowed without a toast, and every other
                // error is shown; the !! operator makes a null message throw here rather than
                // being tested.
                if (e.message!!.contains("无效的Token") || e.message!!
                        .contains("用户不存在")
                ) {
                } else {
                    ToastUtils.showToast(e.message)
                }
            }
        })
        // Height, weight, occupation and income are fetched the same way: onSuccess swaps the list
        // field for the parsed data and errors are ignored, so a failed request leaves that picker
        // with an empty list.
        val heightRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getShengao)
            .accessToken(true)
            .timeStamp(true)
        heightRequest.execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onError(e: ApiException) {
            }

            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                try {
                    val gson = Gson()
                    val heightTypes = gson.fromJson(s, EditShenGaoBean::class.java)
                    // Replaces the list reference instead of filling it in place; ll_height reads
                    // the field anew each time it opens, so it always sees the latest list.
                    heightList = heightTypes.data
                } catch (e: Exception) {
                    Log.e("personalInfo", "====parsing error", e)
                    ToastUtils.showToast(e.message)
                }
            }
        })
        val weightReq = EasyHttp.post(BaseNetWorkAllApi.APP_getTizhong)
            .accessToken(true)
            .timeStamp(true)
        weightReq.execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onError(e: ApiException) {}
            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                try {
                    val gson = Gson()
                    val weightBean = gson.fromJson(s, EditTizhongBean::class.java)
                    weightList = weightBean.data
                } catch (e: Exception) {
                    Log.e("personalInfo", "====parsing error", e)
                    ToastUtils.showToast(e.message)
                }
            }
        })
        val zhiyeRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getZhiYe)
            .accessToken(true)
            .timeStamp(true)
        zhiyeRequest.execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onError(e: ApiException) {}
            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                try {
                    val gson = Gson()
                    val zhiye = gson.fromJson(s, EditDataWorkBean::class.java)
                    // workList holds the outer groups; each group's zhiyeList is the inner list
                    // shown in the right column of ll_work.
                    workList = zhiye.data
                } catch (e: Exception) {
                    Log.e("personalInfo", "====parsing error", e)
                    ToastUtils.showToast(e.message)
                }
            }
        })
        val nianShouRu = EasyHttp.post(BaseNetWorkAllApi.APP_getNianShouRu)
            .accessToken(true)
            .timeStamp(true)
        nianShouRu.execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onError(e: ApiException) {}
            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                try {
                    val gson = Gson()
                    val income = gson.fromJson(s, EditNianShouRuBean::class.java)
                    incomeList = income.data
                } catch (e: Exception) {
                    Log.e("personalInfo", "====parsing error", e)
                    ToastUtils.showToast(e.message)
                }
            }
        })
        // Fills provinceList for the hometown picker (ll_address); errors are ignored.
        EasyHttp.post(BaseNetWorkAllApi.APP_SEARCH_CITH_LIST).accessToken(true)
            .timeStamp(true).execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onError(e: ApiException) {}
            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                val cities = Gson().fromJson(s, CityJsonBean::class.java)
                // Only a response with code 0 changes provinceList, and it is cleared and refilled
                // in place so any adapter already built on it keeps the same list object.
                if (cities.code == 0) {
                    provinceList.clear()
                    provinceList.addAll(cities.data.list)
                }
            }
        })
        // Draws the profile already held in userDataBean straight away; the profile request calls
        // showUserInfo again once fresh data has been saved.
        showUserInfo()
        viewModel = MineViewModel()
        // Results of updateVideoWall, which both video handlers trigger, go to
        // DeleteResultObserver; wrapperResult messages are shown as a toast.
        viewModel.videoWallResult.observe(this, DeleteResultObserver(this))
        viewModel.wrapperResult.observe(this) { wrapperBean -> showMessage(wrapperBean) }
        // Five columns for tags and three for photos.
        recy_biaoqingView.layoutManager = GridLayoutManager(this, 5)
        recy_image.layoutManager = GridLayoutManager(this, 3)
        // selectList is handed over by reference, so initData's rebuilds and the in-place removals
        // below appear after notifyDataSetChanged.
        baseRVAdapter =
            object : BaseRecyclerAdapter<LocalMedia>(this, selectList) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.recy_pic_layoutimage
                }

                override fun onBind(holder: BaseViewHolder, position: Int) {
                    val ivImage = holder.getImageView(R.id.iv_image)
                    val ivRemove = holder.getImageView(R.id.iv_remove)
                    val rlAll = holder.getView<View>(R.id.rl_all)
                    // The last position is always the add tile: it shows the add icon and hides
                    // the remove button.
                    if (position == selectList!!.size - 1) {
                        ivRemove.visibility = View.GONE
                        ivImage.setImageResource(R.drawable.add_image_icon)
                    } else {
                        ivRemove.visibility = View.VISIBLE
                        GlideLoader.loadRoundedWithError(
                            this@EditDataActivity,
                            selectList!![position].path,
                            ivImage
                        )
                    }
                    // Position 6 is the seventh tile; with six photos it is the add tile, so
                    // hiding its image leaves nothing to tap for a seventh photo.
                    if (position == 6) {
                        ivImage.visibility = View.GONE
                    } else {
                        ivImage.visibility = View.VISIBLE
                    }

                    // 最后一项是“添加图片”，不计入照片数
                    val xingxiangSize = selectList!!.size - 1
                    // Example: three photos plus the add tile give size 4, and the label reads
                    // 3/6.
                    tv_imageNum.text = "个人形象照片($xingxiangSize/6)"
                    //删除图片
                    ivRemove.setOnClickListener {
                        // position is the one captured at bind time; notifyDataSetChanged rebinds
                        // every row, so after a removal all listeners receive fresh positions.
                        val imgPath =
                            selectList!![position].path
                        deleteImage(imgPath) // 删除图片
                        // The tile is removed locally at once, without waiting for deleteImage's
                        // response.
                        selectList!!.removeAt(position)
                        notifyDataSetChanged()
                    }
                    //添加图片
                    ivImage.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (selectList!!.isEmpty()) {
                                return
                            }
                            // 最后一个为创建“添加图片”Item
                            if (position == selectList!!.size - 1) {
                                // No gallery opens once the list holds eight or more entries.
                                if (selectList!!.size > 7) return
                                if (requestCameraPermission() && requestStoragePermission()) {
                                    // 添加图片的方法
                                    PictureSelector.create(this@EditDataActivity)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setImageEngine(GlideImageEngine)
                                        .setMaxSelectNum(7 - selectList!!.size)
                                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                            override fun onResult(localMedias: ArrayList<LocalMedia?>?) {
                                                if (localMedias!!.isEmpty()) {
                                                    return
                                                }
                                                // Collects each pick's realPath into selectedPaths,
                                                // sets type 5, and starts compression and upload
                                                // only after UploadHelper reports successful
                                                // initialisation; uploadImages reads selectedPaths.
                                                showLoading()
                                                selectedPaths.clear()
                                                for (item in localMedias) {
                                                    selectedPaths.add(item!!.realPath)
                                                }
                                                pendingUpdateType = 5
                                                UploadHelper.getInstance()
                                                UploadHelper.getInstance().init(object :
                                                    InitCallback() {
                                                    override fun initSucess() {
                                                        super.initSucess()
                                                        uploadImages()
                                                    }

                                                    override fun initFail() {
                                                        super.initFail()
                                                    }
                                                })
                                            }
                                        })
                                }
                            } else {
                                // Any other tile opens the full-screen viewer over every photo
                                // except the add tile, starting at the tapped position; indices
                                // line up because photos and viewer entries share positions.
                                val info: MutableList<ImageViewInfo> =
                                    ArrayList()
                                info.clear()
                                for (i in 0 until selectList!!.size - 1) {
                                    val imageInfo =
                                        ImageViewInfo()
                                    imageInfo.url =
                                        "" + selectList!![i].path
                                    info.add(imageInfo)
                                }
                                ImageBrowser.with(this@EditDataActivity)
                                    .setImageList(info)
                                    .enableFling()
                                    .setCurrentIndex(position)
                                    .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                                    .start()
                            }
                        }
                    })
                }
            }
        recy_image.adapter = baseRVAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_data
    }

    /**
     * Rebuilds selectList and biaoqianList from comma-joined strings in userDataBean. Trailing
     * empty pieces are dropped, so "a,b," yields two photos, and the blank add tile is appended in
     * both branches. Tag pieces equal to the text "null" are skipped, so "x,null,y" gives x and y;
     * an empty tag string leaves biaoqianList as it was.
     */
    override fun initData() {
        initTitle("编辑资料", "", true)
        //形象照
        if (userDataBean.xingxiang == null || userDataBean.xingxiang == "") {
            selectList!!.clear()
            selectList!!.add(LocalMedia())
        } else {
            selectList!!.clear()
            val strlist =
                userDataBean.xingxiang.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            Log.e("=imageNew==", strlist.size.toString() + "==")
            for (i in strlist.indices) {
                val item =
                    LocalMedia()
                item.path = strlist[i]
                selectList!!.add(item)
            }
            selectList!!.add(LocalMedia())
        }
        //标签
        if (userDataBean.biaoqianname == null || userDataBean.biaoqianname == "") {
        } else {
            biaoqianList.clear()
            val strlist =
                userDataBean.biaoqianname.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in strlist.indices) {
                if (strlist[i] != "null") {
                    biaoqianList.add(strlist[i])
                }
            }
        }
    }

    /**
     * Copies userDataBean into the labels, skipping fields that are null or the literal text
     * "null" so the layout defaults remain. The video and its review state come from the
     * UserInfoHelper copy instead. A new tagAdapter is built over biaoqianList on every call.
     */
    fun showUserInfo() {
        GlideLoader.loadWithPlaceholder(
            this,
            "" + userDataBean.pic,
            image_heard
        )
        tv_name.text = userDataBean.nick + ""
        // Code 1 and code 2 pick the two sex labels; any other non-empty code leaves the label
        // untouched. Code 2 also shows the three tip labels, and nothing here hides them again.
        if (userDataBean.sex != null && userDataBean.sex != "") {
            if (userDataBean.sex == "1") {
                tv_sex.text = "男"
            } else if (userDataBean.sex == "2") {
                tv_sex.text = "女"
            }
            if (userDataBean.sex == "2") {
                tvVoiceTip.visibility = View.VISIBLE
                tvImageTip.visibility = View.VISIBLE
                tvSignatureTip.visibility = View.VISIBLE
            }
        }
        val minePersonalBean =
            UserInfoHelper.getUserInfo(this)
        showVideo(minePersonalBean.data.video)

        val videstate = minePersonalBean.data.videostate
        // Review state 0 and 2 each show a status note; any other value clears it.
        if (videstate == 0) {
            tvVideoWall.setText("*视频审核中")
        } else if (videstate == 2) {
            tvVideoWall.setText("*视频驳回")
        } else {
            tvVideoWall.setText("")
        }

        // Only null and the text "null" are skipped, so an empty signature still overwrites the
        // label with empty text.
        if (userDataBean.mysign == null || userDataBean.mysign == "null") {
        } else {
            tv_qianming.text = userDataBean.mysign
        }
        if (userDataBean.birthday == null || userDataBean.birthday == "null") {
        } else {
            tv_birthday.text = userDataBean.birthday
        }

        if (userDataBean.address == null || userDataBean.address == "null") {
        } else {
            tv_address.text = userDataBean.address
        }

        if (userDataBean.shengao == null || userDataBean.shengao == "null") {
        } else {
            tv_height.text = userDataBean.shengao + ""
        }

        if (userDataBean.tizhong == null || userDataBean.tizhong == "null") {
        } else {
            tv_weight.text = userDataBean.tizhong + ""
        }

        if (userDataBean.zhiyename == null || userDataBean.zhiyename == "null") {
        } else {
            tv_work.text = userDataBean.zhiyename + ""
        }

        if (userDataBean.nianshouru == null || userDataBean.nianshouru == "null") {
        } else {
            tv_nianshouru.text = userDataBean.nianshouru + ""
        }


        tagAdapter =
            object : BaseRecyclerAdapter<String?>(this, biaoqianList) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.layout_gexing_item_abel
                }

                override fun onBind(holder: BaseViewHolder, position: Int) {
                    val tvName = holder.getTextView(R.id.tv_biaoqian)
                    tvName.text = biaoqianList[position]
                }
            }
        recy_biaoqingView.adapter = tagAdapter
        tvSM.text = (UserInfoHelper.getUserInfo(this).data.definition)
    }

    private fun showMessage(wrapperBean: WrapperBean<*>) {
        ToastUtils.showToast(wrapperBean.msg)
    }

    /**
     * Picks one image for the avatar, prefers its compressed path and falls back to its real path,
     * compresses that file with Luban and hands the result to startUpload.
     */
    @OnClick(R.id.ll_head)
    fun ll_head() {
        if (requestCameraPermission() && requestStoragePermission()) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine).setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(localMedias: ArrayList<LocalMedia?>?) {
                        if (localMedias!!.isEmpty()) {
                            return
                        }
                        val localMedia: LocalMedia? =
                            localMedias!![0]
                        var path = ""

                        if (!TextUtils.isEmpty(localMedia!!.compressPath)) {
                            path = localMedia.compressPath!!
                        } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                            path = localMedia.realPath!!
                        } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                            path = localMedia.realPath!!
                        }
                        // Nothing is compressed or uploaded when no usable path was found.
                        if (TextUtils.isEmpty(path)) {
                            return
                        }
                        selectedImagePath = path
                        showLoading()
                        val builder = Luban.with(this@EditDataActivity)
                            .load(File(selectedImagePath))
                        // Luban's least-compress size is set to 100, the threshold below which it
                        // leaves a file as it is.
                        builder.mLeastCompressSize = 100
                        builder.mCompressListener = object : OnCompressListener {
                            override fun onStart() {
                                Log.e("zq", "开始压缩")
                            }

                            override fun onSuccess(file: File) {
                                Log.e(
                                    "zq",
                                    "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                                )
                                startUpload(file.absolutePath)
                            }

                            // On compression failure the original file is uploaded instead; the
                            // loading indicator is hidden before that upload starts.
                            override fun onError(e: Throwable) {
                                hideLoading()
                                Log.e("zq", "压缩失败,原图上传")
                                startUpload(selectedImagePath)
                            }
                        }
                        builder.launch()
                    }
                })
        }
    }

    @OnClick(R.id.ll_nicheng)
    fun ll_nicheng() {
        // Request code 10001 routes the returned Result extra into tv_name in onActivityResult.
        startActivityForResult(
            Intent(this, AmentNameActivity::class.java),
            10001
        )
    }

    @OnClick(R.id.ll_sex)
    fun ll_sex() {
    }

    /**
     * Offers BaseAppLication.definitionList; a pick updates tvSM immediately and posts the value
     * as definition, with the response handled by MineViewModel.WrapperCallBack bound to
     * viewModel. The label changes before the server answers.
     */
    @OnClick(R.id.ll_sm)
    fun ll_sm() {
        val dialog = ListPickerDialog(this)
        dialog.binding.tvTitle.text = "选择类型"
        dialog.setData(BaseAppLication.definitionList)
        dialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
            override fun onItemSelected(position: String) {
                tvSM.text = position
                dialog.dialog!!.dismiss()
                val model = viewModel
                EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SM).params(
                    "definition",
                    position
                )
                    .execute(
                        MineViewModel.WrapperCallBack(model)
                    )
            }
        }
    }

    @OnClick(R.id.ll_signature)
    fun ll_signature() {
        // Request code 10002 routes the returned Result extra into tv_qianming.
        val intent = Intent(this, EditQianMingActivity::class.java)
        intent.putExtra("type", "singer")
        startActivityForResult(intent, 10002)
    }

    @OnClick(R.id.ll_birthday)
    fun ll_birthday() {
        // The picker is preselected from a fixed default date rather than the stored birthday;
        // each part of the split date is passed minus one.
        val split = DateUtils.splitDate("1994-01-01")
        val builder = DatePickerDialog.Builder(this)
        builder.setListener(BirthdayDateSelectListener(this))
            .setSelectedYear(split[0] - 1).setSelectedMonth(split[1] - 1).setSelectedDay(split[2] - 1)
        // The end of the selectable range is today's year, month and day.
        val calendar = Calendar.getInstance()
        builder.setEndYear(calendar[Calendar.YEAR])
        builder.setEndMonth(DateUtils.splitDate(DateUtils.getToday())[1])
        builder.setEndDay(DateUtils.splitDate(DateUtils.getToday())[2])
        birthdayDialog = builder.create()
        birthdayDialog!!.show()
    }

    /**
     * Builds the picker from heightList's value texts; a pick shows the text, stores the index and
     * sends type 6, which submitUpdate turns into that entry's id. Example: index 2 sends
     * heightList[2].id.
     */
    @OnClick(R.id.ll_height)
    fun ll_height() {
        val dialog = OptionPickerDialog<String?>(this)
        val list = ArrayList<String?>()
        for (i in heightList.indices) {
            list.add(heightList[i].value)
        }
        dialog.setPicker(list)
        dialog.onItemSelectListener = object : OptionPickerDialog.OnItemSelectListener {
            override fun onOptionsSelect(index: Int) {
                val s = list[index]
                tv_height.text = s
                heightIndex = index
                pendingUpdateType = 6
                submitUpdate() //修改身高
            }
        }
        dialog.show()
    }

    /**
     * Same flow as height, over weightList with type 7.
     */
    @OnClick(R.id.ll_weight)
    fun ll_weight() {
        val dialog = OptionPickerDialog<String?>(this)
        val list = ArrayList<String?>()
        for (i in weightList.indices) {
            list.add(weightList[i].value)
        }
        dialog.setPicker(list)
        dialog.onItemSelectListener = object : OptionPickerDialog.OnItemSelectListener {
            override fun onOptionsSelect(index: Int) {
                val s = list[index]
                tv_weight.text = s
                weightIndex = index
                pendingUpdateType = 7
                submitUpdate() //修改体重
            }
        }
        dialog.show()
    }

    /**
     * Same flow as height, over incomeList with type 9.
     */
    @OnClick(R.id.ll_nianshouru)
    fun ll_nianshouru() {
        val dialog = OptionPickerDialog<String?>(this)
        val list = ArrayList<String?>()
        for (i in incomeList.indices) {
            list.add(incomeList[i].value)
        }
        dialog.setPicker(list)
        dialog.onItemSelectListener = object : OptionPickerDialog.OnItemSelectListener {
            override fun onOptionsSelect(index: Int) {
                val s = list[index]
                incomeIndex = index
                tv_nianshouru.text = s
                pendingUpdateType = 9
                submitUpdate() //修改年收入
            }
        }
        dialog.show()
    }

    @OnClick(R.id.ll_biaoqian)
    fun ll_biaoqian() {
        val intent = Intent(this, EditlAbelActivity::class.java)
        // Request code 10003 makes onActivityResult replace the tag list.
        startActivityForResult(intent, 10003)
    }

    @OnClick(R.id.iv_remove_video)
    fun ivVideoRemoveClick() {
        // Clears the video by sending an empty value through updateVideoWall; the outcome reaches
        // DeleteResultObserver.
        viewModel.updateVideoWall("")
    }

    /**
     * Picks one video, posts the uploading indicator 100 ms later, and once UploadHelper
     * initialises uploads the first pick's realPath through uploadVideo; the result list is used
     * as if it holds at least one pick.
     */
    @OnClick(R.id.iv_video_add)
    fun ivVideoAddClick() {
        if (requestPermission()) {
            PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    private fun showUploading() {
                        showLoading("上传中。。。")
                    }

                    override fun onResult(videos: ArrayList<LocalMedia?>?) {
                        ivVideoAdd.postDelayed({ showUploading() }, 100)
                        UploadHelper.getInstance()
                        UploadHelper.getInstance().init(object : InitCallback() {
                            override fun initSucess() {
                                super.initSucess()
                                uploadVideo(videos!![0]!!.realPath)
                            }

                            override fun initFail() {
                                super.initFail()
                                // Failed initialisation hides the indicator, and no upload takes
                                // place.
                                hideLoading()
                            }
                        })
                    }
                })
        }
    }

    /**
     * A null or empty video shows the add icon and hides the remove button; otherwise the video
     * string is loaded into ivVideoAdd through GlideImageUtils.loadScaled.
     */
    fun showVideo(video: String?) {
        if (TextUtils.isEmpty(video)) {
            ivVideoAdd.setImageResource(R.drawable.add_image_icon)
            ivRemoveVideo.visibility = View.GONE
        } else {
            GlideImageUtils.loadScaled(video, ivVideoAdd)
            ivRemoveVideo.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the Result string extra and routes it by request code; results with no Intent are
     * dropped and resultCode is not checked. selectedPaths is cleared for every returned result.
     * For 10001 and 10002 a missing extra shows as the text "null".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val bundle = data.getStringExtra("Result")
        selectedPaths.clear()
        when (requestCode) {
            10001 -> tv_name.text = bundle + ""
            10002 -> {
                tv_qianming.text = bundle + ""
            }

            10003 -> {
                // Example: a result of "a,b," becomes the two tags a and b.
                biaoqianList.clear()
                val strlist = bundle!!.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in strlist.indices) {
                    biaoqianList.add(strlist[i])
                }
                tagAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every @BindView field and @OnClick handler depends on this binding, which happens after
        // the base onCreate.
        ButterKnife.bind(this)
    }

    /**
     * True from onPrepared until stopPlay or an error; rlVoiceSign taps use it to choose between
     * starting and stopping.
     */
    private var isPlay = false

    //是否播放完成
    private var isComplete = true
    /**
     * Empty until the first tap copies voiceUrl into it; later taps toggle playback of the same
     * path. isComplete above gates startPlay so a new player is only built after the previous one
     * finished or was released.
     */
    private var currentVoicePath: String? = ""

    //获取当前设备版本是否为Android 10及以上
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * First tap with no held path copies voiceUrl and starts; later taps stop when isPlay is true
     * and start otherwise. tvRecordVoice opens the recorder without waiting for a result.
     */
    @OnClick(R.id.rlVoiceSign, R.id.tvRecordVoice)
    fun onClick(v: View) {
        when (v.id) {
            R.id.rlVoiceSign -> {
                if (TextUtils.isEmpty(currentVoicePath)) {
                    Log.e("语音播放", "mp3UrL===>1")
                    currentVoicePath = voiceUrl
                    startPlay()
                } else {
                    Log.e("语音播放", "mp3UrL===>2")
                    if (!isPlay) {
                        startPlay()
                        Log.e("语音播放", "mp3UrL===>4")
                    } else {
                        stopPlay()
                        Log.e("语音播放", "mp3UrL===>3")
                    }
                }
            }

            R.id.tvRecordVoice -> {
                startActivity(Intent(this, VoiceRecordActivity::class.java))
            }
        }
    }

    private fun startPlay() {
        // The playing GIF is shown first, even when there turns out to be nothing to play.
        Glide.with(this).asGif().load(R.drawable.voice_play).into(ivVoiceSign)
        if (currentVoicePath.isNullOrEmpty()) {
            return
        }

        // Any path containing the letters caf is not played at all.
        if (currentVoicePath != "" && !currentVoicePath!!.contains("caf")) {
            try {
                // While a player is still preparing or playing, isComplete is false and no second
                // player is created.
                if (isComplete) { //播放完成才可以再点播放
                    Log.e("语音播放", "mp3UrL===>" + currentVoicePath)
                    mediaPlayer = MediaPlayer()
                    mediaPlayer!!.setDataSource(
                        currentVoicePath
                    )
                    mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mediaPlayer!!.prepareAsync()
                    isComplete = false
                }
            } catch (e: IOException) {
                // A setDataSource IOException resets the flags and releases the player so a later
                // tap can try again.
                e.printStackTrace()
                if (mediaPlayer != null) {
                    isPlay = false
                    isComplete = true
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            }
            if (mediaPlayer != null) {
                mediaPlayer!!.setOnCompletionListener(object :
                    MediaPlayer.OnCompletionListener {
                    // Completion goes through stopPlay, which restores the idle icon and both
                    // flags.
                    override fun onCompletion(player: MediaPlayer) {
                        // 记得清除所有标记
                        if (mediaPlayer != null) {
                            stopPlay()
                        }
                    }
                })
                mediaPlayer!!.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                    override fun onError(
                        player: MediaPlayer,
                        what: Int,
                        extra: Int
                    ): Boolean {
                        if (mediaPlayer != null) {
                            mediaPlayer!!.stop()
                            mediaPlayer!!.release()
                            mediaPlayer = null
                        }
                        isPlay = false
                        isComplete = true
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true
                    }
                })
                mediaPlayer!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    override fun onPrepared(player: MediaPlayer) {
                        // isPlay only becomes true here, once preparation has finished and
                        // playback starts.
                        isPlay = true
                        player.start()
                        player.seekTo(0)
                    }
                })
            }
        }
    }

    //停止播放
    private fun stopPlay() {
        // Expects a live mediaPlayer, since the !! calls throw otherwise; it is reached from a tap
        // while isPlay is true and from the completion listener.
        Glide.with(this).load(R.drawable.home_voice_start).into(ivVoiceSign)
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
        mediaPlayer = null
        isPlay = false
        isComplete = true
    }

    // 界面销毁时停止并释放播放器
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
    }

    /**
     * The single player shared by startPlay, stopPlay, the listeners and onDestroy; null means no
     * player is held.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Shows a bottom popup with linked province, city and area columns and dims the window to 0.8
     * alpha. cityList and areaList are seeded from the saved indices, or from the first entries
     * when nothing is picked; cancel, confirm and dismiss go to helper listeners given this
     * activity and the popup.
     */
    @OnClick(R.id.ll_address)
    fun ll_address() {
        val inflate = View.inflate(this, R.layout.activity_city_dialog, null)
        val popupWindow = PopupWindow(
            inflate,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true // 设置PopupWindow可获得焦点
        popupWindow.isOutsideTouchable = true // 设置PopupWindow外部可触摸
        popupWindow.animationStyle = R.style.anim_menu_bottombar
        val lp = window.attributes
        lp.alpha = 0.8f // 0.0-1.0
        window.attributes = lp
        popupWindow.setOnDismissListener(PopupDismissListener(this)) //弹窗消失
        val title = inflate.findViewById<TextView>(R.id.tv_title_dialog)
        val finish = inflate.findViewById<View>(R.id.tv_finish)
        val queding = inflate.findViewById<View>(R.id.tv_city_queding)
        title.text = "请选择城市"
        val recyLeftSheng = inflate.findViewById<RecyclerView>(R.id.recy_left_sheng)
        val recyRightCity = inflate.findViewById<RecyclerView>(R.id.recy_right_city)
        areaRecyclerView = inflate.findViewById(R.id.recy_right_area)
        areaRecyclerView.visibility = View.VISIBLE
        recyLeftSheng.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        recyRightCity.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        areaRecyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        provinceAdapter =
            ProvinceAdapter(this, this@EditDataActivity, provinceList)
        // Example: with provinces loaded and provinceIndex -1, the first province's cities and
        // that first city's areas are shown. The second branch indexes cityList with cityIndex, so
        // it expects cityIndex to be set along with provinceIndex. With no provinces loaded
        // neither branch runs and both lists keep their old content.
        if (provinceList!!.size > 0 && provinceIndex == -1) {
            cityList!!.clear()
            cityList!!.addAll(provinceList!![0].citiesList)
            areaList!!.clear()
            areaList!!.addAll(cityList!![0].areaList)
        } else if (provinceList!!.size > 0) {
            cityList!!.clear()
            cityList!!.addAll(provinceList!![provinceIndex].citiesList)
            areaList!!.clear()
            areaList!!.addAll(cityList!![cityIndex].areaList)
        }
        recyLeftSheng.adapter = provinceAdapter
        cityAdapter = CityAdapter(this, this@EditDataActivity, cityList)
        // Recomputes areaList from cityIndex alone; whatever this leaves is what the area adapter
        // shows.
        if (cityList!!.size > 0 && cityIndex == -1) {
            areaList!!.clear()
            areaList!!.addAll(cityList!![0].areaList)
        } else if (cityList!!.size > 0) {
            areaList!!.clear()
            areaList!!.addAll(cityList!![cityIndex].areaList)
        }
        recyRightCity.adapter = cityAdapter
        areaAdapter = AreaAdapter(this, this, areaList)
        areaRecyclerView.adapter = areaAdapter
        finish.setOnClickListener(CancelWindowListener(this, popupWindow))
        queding.setOnClickListener(ConfirmCityListener(this, popupWindow))
        // Anchored to the bottom of all_linyout.
        popupWindow.showAtLocation(
            findViewById<View>(R.id.all_linyout),
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * Reuses the hometown popup layout with two columns: workList groups on the left and one
     * group's zhiyeList on the right.
     */
    @OnClick(R.id.ll_work)
    fun ll_work() {
        val inflate = View.inflate(this, R.layout.activity_city_dialog, null)
        val popupWindow = PopupWindow(
            inflate,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true // 设置PopupWindow可获得焦点
        popupWindow.isOutsideTouchable = true // 设置PopupWindow外部可触摸
        popupWindow.animationStyle = R.style.anim_menu_bottombar
        val lp = window.attributes
        lp.alpha = 0.8f // 0.0-1.0
        window.attributes = lp
        popupWindow.setOnDismissListener(WindowDismissListener(this)) //弹窗消失
        val title = inflate.findViewById<TextView>(R.id.tv_title_dialog)
        val finish = inflate.findViewById<View>(R.id.tv_finish)
        val queding = inflate.findViewById<View>(R.id.tv_city_queding)
        title.text = "请选择职业"
        val recyLeftSheng = inflate.findViewById<RecyclerView>(R.id.recy_left_sheng)
        val recyRightCity = inflate.findViewById<RecyclerView>(R.id.recy_right_city)
        recyLeftSheng.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        recyRightCity.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )

        workAdapter = WorkCityAdapter(this, this, workList)
        // When workIndex is -1 the first group's occupations are shown; otherwise those of the
        // group at workIndex.
        if (workList.size > 0 && workIndex == -1) {
            zhiyeList.clear()
            zhiyeList.addAll(workList[0].zhiyeList)
        } else if (workList.size > 0) {
            zhiyeList.clear()
            zhiyeList.addAll(workList[workIndex].zhiyeList)
        }
        recyLeftSheng.adapter = workAdapter
        workCityAdapter = ZhiyeAdapter(this, this, zhiyeList)
        recyRightCity.adapter = workCityAdapter
        finish.setOnClickListener(CloseWindowListener(this, popupWindow))
        queding.setOnClickListener(WorkConfirmClickListener(this, popupWindow))
        popupWindow.showAtLocation(
            findViewById<View>(R.id.all_linyout),
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * Posts the path as pic to the delete endpoint; success and error both hide the loading
     * indicator and show a toast, success on the UI thread.
     */
    private fun deleteImage(path: String?) {
        val params = HttpParams()
        params.put("pic", path)
        showLoading()
        val postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_delxxpic)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
        postRequest.execute(object : CallBack<String?>() {
            override fun onStart() {}
            override fun onCompleted() {}
            override fun onSuccess(s: String?) {
                try {
                    runOnUiThread {
                        ToastUtils.showToast("图片删除成功")
                        hideLoading()
                    }
                } catch (e: Exception) {
                    Log.e("getImageList", "====parsing error", e)
                    ToastUtils.showToast(e.message)
                }
            }

            override fun onError(e: ApiException) {
                hideLoading()
                ToastUtils.showToast(e.message)
            }
        })
    }

    /**
     * Resets the batch state, then launches one Luban compression per picked path, each without
     * waiting for the one before it, so their ImageCompressListener callbacks can return in any
     * order. A null path throws at the !! operator.
     */
    private fun uploadImages() {
        showLoading()
        pendingImagePaths.clear()
        uploadedCount = 0
        uploadFailed = false
        uploadCount = selectedPaths.size
        for (i in 0 until uploadCount) {
            val imagePath = selectedPaths[i]
            val builder = Luban.with(this)
                .load(File(imagePath))
            builder.mLeastCompressSize = 100
            builder.mCompressListener = ImageCompressListener(this, imagePath!!)
            builder.launch()
        }
    }

    /**
     * Avatar path: initialises UploadHelper and leaves the actual upload to UploadInitCallback,
     * which receives the file path.
     */
    private fun startUpload(imagePath: String) {
        UploadHelper.getInstance()
        UploadHelper.getInstance().init(UploadInitCallback(this, imagePath))
    }

    private fun uploadVideo(uploadPath: String?) {
        // Videos are uploaded under the "image/" prefix, the same one used for photos.
        UploadHelper.getInstance().upload(
            "image/",
            uploadPath,  // 本地文件路径
            ViewModelUploadCallback(this)
        )
    }

    /**
     * Posts the remote avatar URL as image; AvatarUploadCallBack receives that URL along with the
     * activity.
     */
    fun saveHeadImage(imageUrl: String) {
        val params = HttpParams()
        params.put("image", imageUrl)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPPIC_NEW).params(params)
            .execute(AvatarUploadCallBack(this, imageUrl))
    }

    /**
     * Clears uploadedImageUrls, then starts one upload per pending path without waiting; each
     * result goes to an ImageUploadCallback holding this activity.
     */
    fun uploadPendingImages() {
        uploadedImageUrls.clear()
        for (path in pendingImagePaths) {
            UploadHelper.getInstance().upload(
                "image/",
                path,  // 本地文件路径
                ImageUploadCallback(this)
            )
        }
    }

    /**
     * Turns pendingUpdateType into an endpoint and parameters, shows loading and posts. Photo-wall
     * updates are answered by ImageListCallBack and every other type by EditDataSaveCallback.
     * Picked entries are sent by id or code, while sex and birthday are read back from their
     * labels.
     */
    fun submitUpdate() {
        val params = HttpParams()
        when (pendingUpdateType) {
            2 -> {
                updateUrl = BaseNetWorkAllApi.APP_upsex
                // Only the exact label for code 1 sends 1; any other text, including an empty
                // label, sends 2.
                if ((tv_sex.text.toString() == "男")) {
                    params.put("sex", "1")
                } else {
                    params.put("sex", "2")
                }
            }

            3 -> {
                updateUrl = BaseNetWorkAllApi.APP_upbirthday
                params.put("birthday", tv_birthday.text.toString())
            }

            4 -> {
                updateUrl = BaseNetWorkAllApi.APP_saveaddress
                // Hometown needs a loaded cityList and an area pick. provinceIndex is clamped to
                // 0, so an untouched province still sends the first one. Example: provinceIndex
                // -1, cityIndex 3 and areaIndex 5 send the first province's id, cityList[3]'s id
                // and areaList[5]'s id. Without an area pick all three are sent empty.
                if (cityList != null && cityList!!.size > 0 && areaIndex >= 0) {
                    params.put("provinceid", provinceList[maxOf(provinceIndex, 0)].provinceid.toString() + "")
                    params.put("cityid", cityList!![cityIndex].cityid.toString() + "")
                    if (areaList != null && areaList!!.size > 0) {
                        params.put("areaId", areaList!![areaIndex].id.toString() + "")
                    }
                } else {
                    params.put("cityid", "")
                    params.put("provinceid", "")
                    params.put("areaId", "")
                }
            }

            5 -> {
                // 修改图片
                selectedPaths.clear()
                updateUrl = BaseNetWorkAllApi.APP_upxingxiang
                // Joins every tile path that is not empty, which leaves out the blank add tile,
                // then appends newly uploaded URLs and drops the trailing comma. Example: tiles a
                // and b plus upload c give "a,b,c". With nothing to join, no pic param is added.
                var imgPathStr = ""
                for (path in selectList!!) {
                    if (!TextUtils.isEmpty(path.path)) imgPathStr += path.path + ","
                }
                for (url in uploadedImageUrls) {
                    imgPathStr += url + ","
                }
                if (!TextUtils.isEmpty(imgPathStr)) {
                    imgPathStr = imgPathStr.substring(0, imgPathStr.length - 1)
                    params.put("pic", imgPathStr)
                }
            }

            6 -> {
                updateUrl = BaseNetWorkAllApi.APP_upshengao
                // Height, weight and income send nothing when their list is empty.
                if (heightList != null && heightList!!.size > 0 && heightIndex >= 0) {
                    params.put("shengao", heightList!![heightIndex].id.toString() + "")
                }
            }

            7 -> {
                updateUrl = BaseNetWorkAllApi.APP_uptizhong
                if (weightList != null && weightList!!.size > 0 && weightIndex >= 0) {
                    params.put("tizhong", weightList!![weightIndex].id.toString() + "")
                }
            }

            8 -> {
                updateUrl = BaseNetWorkAllApi.APP_upzhiye
                // Without a zhiye pick an empty zhiyecode is sent.
                if (zhiyeList != null && zhiyeList!!.size > 0 && zhiyeIndex >= 0) {
                    params.put("zhiyecode", zhiyeList!![zhiyeIndex].code.toString() + "")
                } else {
                    params.put("zhiyecode", "")
                }
            }

            9 -> {
                updateUrl = BaseNetWorkAllApi.APP_upnianshouru
                if (incomeList != null && incomeList!!.size > 0 && incomeIndex >= 0) {
                    params.put("nianshouru", incomeList!![incomeIndex].id.toString() + "")
                }
            }
        }
        StringBuilder().append(params.toString()).append("==")
        showLoading()
        // The type is read again here to choose the callback, so it must not change between the
        // when block and this post.
        EasyHttp.post(updateUrl).params(params).accessToken(true).timeStamp(true)
            .execute(if (pendingUpdateType == 5) ImageListCallBack(this) else EditDataSaveCallback(this))
    }
}

/*
 * Lets a user edit a group's settings and save them back to the server. The form is filled from
 * the GroupInfoBean passed as the "data" extra. For role 2 it also loads statistics into a
 * three-column grid and a pending-apply count. A new avatar goes through gallery pick, Luban
 * compression, UploadHelper init and upload, and the resulting URL is kept in uploadedAvatarUrl.
 * Pressing tvLabel5 posts the form together with that URL. The reply arrives on
 * viewModel.groupInfo, which closes the screen on success.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter as StatisticsAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.binding.EditFormBinding
import com.torteren.secondmoveliveproject.dialog.circle.TopicTypeDialog
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class GroupSettingActivity : BaseActivityNew() {
    private lateinit var binding : EditFormBinding
    private lateinit var viewModel: GroupViewModel
    private lateinit var statisticsAdapter: StatisticsAdapter
    /**
     * Stays null when no "data" extra arrives. In that case saves omit groupId and groupHeads, and
     * onResume skips the refresh.
     */
    private var groupInfo: GroupInfoBean? = null
    var selectedImagePath: String = ""
    /**
     * Written only on the UI thread after a successful upload. While blank, saveGroupInfo sends
     * the group's existing groupHeads instead.
     */
    var uploadedAvatarUrl: String = ""
    /**
     * Lets onResume skip its first call, because onCreate has already asked for the apply count.
     */
    private var isFirst = true  // 使用 var
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFormBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlRoot)
        viewModel = GroupViewModel()

        // 观察详情（保存后返回）
        viewModel.groupInfo.observe(this) { data ->
            when {
                // Code 0 toasts and closes the screen. Any other code shows a toast only when msg
                // is non-blank, so a failure with an empty msg changes nothing on screen.
                data.code==0-> {
                    ToastUtils.showToastAsync("")
                    finish()
                }
                !data.msg.isNullOrBlank()-> {
                    ToastUtils.showToastAsync(data.msg)
                }
            }
        }
        viewModel.applyCount.observe(this) { data ->
            when(data.code){
                0->{
                    // The count is read as a Number before toInt, so both integer and decimal JSON
                    // values work. A result of 3 shows tvLabel1, while 0 or less hides it.
                    val size = (data.data as Number).toInt()
                    if(size > 0){
                        binding.tvLabel1.visibility = View.VISIBLE
                    }else{
                        binding.tvLabel1.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.statistics.observe(this) { data ->
            when(data.code){
                0->{
                    val statis = data.data as GroupStatisticsBean
                    // The list is cleared and rebuilt with six items, so repeated loads never
                    // stack duplicates. Missing values fall back to "0", except the last item,
                    // whose fallback is the empty string.
                    statisticsAdapter.list.clear()
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("全部付费用户",statis.allPayUser?:"0"))
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("",statis.userNum?:"0"))
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("",statis.directSaleMoney?:"0"))
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("",statis.disMoney?:"0"))
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("",statis.yesterdayMoneyBySociety?:"0"))
                    statisticsAdapter.list.add(StatisticsAdapter.CircleStatisticsItemBean("过去七日收益",statis.sevenDayMoneyBySociety?:""))
                    statisticsAdapter.notifyDataSetChanged()
                }
                else -> ToastUtils.showToastAsync(data.msg.toString())
            }
        }
        // Assigned before any request below is sent, so the statistics observer always finds the
        // adapter ready.
        statisticsAdapter = StatisticsAdapter()
        binding.rvList.adapter = statisticsAdapter
        // Three columns, so the six statistics items fill two rows.
        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        

        // One listener for every clickable view, matched by reference identity. A view not listed
        // here does nothing.
        val onClick:(v: View) -> Unit = { v: View ->
            when { v === binding.ivBack -> onBackClick() 
                v === binding.tvLabel5 -> saveGroupInfo() 
                v === binding.llRow3 -> showModeDialog(v) 
                v === binding.ivAvatar -> openPictureSelector(v) 
                v === binding.llRow1 -> openCheckJoin(v) 
                v === binding.llRow5 -> openManage(v) 
                v === binding.llRow6 -> openMember(v)
            }
        }
        binding.ivBack.setOnClickListener(onClick)  
        binding.tvLabel5.setOnClickListener(onClick)
        binding.llRow3.setOnClickListener(onClick)
        binding.ivAvatar.setOnClickListener(onClick)
        binding.llRow1.setOnClickListener(onClick)
        binding.llRow5.setOnClickListener(onClick)
        binding.llRow6.setOnClickListener(onClick)
        // The extra is optional. Without it the form stays empty and groupInfo stays null.
        intent.getSerializableExtra("data")?.let{
            groupInfo = it as GroupInfoBean
            binding.etNickname.setText(groupInfo?.minGroupName)
            binding.etName.setText(groupInfo?.content)
            binding.etCode.setText(groupInfo?.nanMoney)
            binding.etPhone.setText(groupInfo?.nvMoney)
            binding.tvLabel3.text = if(groupInfo?.isMoney == 1) "" else ""
            // isMoney 2 means the group charges to join, so both fee rows are shown. llRow2's
            // visibility later decides which fee branch saveGroupInfo takes.
            if(groupInfo?.isMoney == 2){
                binding.llRow2.visibility = View.VISIBLE
                binding.llRow4.visibility = View.VISIBLE
            }
            GlideImageUtils.loadThumbnail(groupInfo?.groupHeads,binding.ivAvatar)
            binding.tvLabel2.text = "${groupInfo?.shortId}"
            // Only role 2 sees llRow7 and triggers the statistics and apply-count requests. The
            // statistics POST is sent directly and its reply is handed to StatisticsCallBack with
            // this view model.
            if(groupInfo?.role == 2){
                binding.llRow7.visibility = View.VISIBLE
                val map = HashMap<String, Any>()
                map["userId"] = UserInfoHelper.getUserInfo(this).data.id 
                // groupInfo was assigned just above inside this let block, so it is non-null here.
                map["societyId"] = groupInfo!!.id
                EasyHttp.post(BaseNetWorkAllApi.GROUP_STATISTICS)
                    .upJson(Gson().toJson(map))
                    .execute(GroupViewModel.StatisticsCallBack(viewModel))
                viewModel.loadApplyCount(groupInfo!!.id)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate, which already sent loadApplyCount. Later resumes, for
        // example on returning from GroupCheckJoinActivity, refresh the count.
        if(isFirst){
            isFirst = false
            return
        }
        if(groupInfo != null){
            viewModel.loadApplyCount(groupInfo!!.id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onBackClick() = finish()
    private fun openCheckJoin(view: View) {
        // Each of these screens receives the same bean under the "data" key that this screen
        // reads.
        startActivity(Intent(this, GroupCheckJoinActivity::class.java).putExtra("data",groupInfo))
    }
    private fun openManage(view: View) {
        startActivity(Intent(this, GroupManageActivity::class.java).putExtra("data",groupInfo))
    }

    private fun openMember(view: View) {
        startActivity(Intent(this, GroupMemberActivity::class.java).putExtra("data",groupInfo))
    }

    /**
     * Gathers the form into a JSON body for APPLY_GROUP_INFO_MODIFY. The reply goes to
     * GroupDetailCallBack, which feeds the observer registered in onCreate.
     */
    private fun saveGroupInfo() {
        val map = HashMap<String, Any>()
        map["minGroupName"] = binding.etNickname.text.toString().trim()
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id 
        // isShown is true only when llRow2 and all its ancestors are visible and the view is
        // attached. Paid mode therefore follows the fee row's current display state.
        if(binding.llRow2.isShown){
            val na = binding.etCode.text.toString().trim()
            val nv = binding.etPhone.text.toString().trim()
            // A blank fee is sent as the number 0, and any other input as the trimmed text. For
            // example, "" becomes 0 and " 15 " becomes "15".
            map["nanMoney"] = if(na.isNullOrBlank()) 0 else na.toString()//男性（入群收费）
            map["nvMoney"] = if(nv.isNullOrBlank()) 0 else nv.toString()//女
            map["isMoney"] = "2"
        }else{
            // Free mode always sends string zeros, whatever remains in the hidden fields.
            map["nanMoney"] = "0"//男性（入群收费）
            map["nvMoney"] = "0"//女
            map["isMoney"] = "1"
        }

        if (groupInfo != null) {
            map["groupId"] = groupInfo!!.id // 群聊id
            // Falls back to the current avatar, so a save without a new upload keeps the group's
            // picture.
            if(uploadedAvatarUrl.isNullOrBlank()){
                map["groupHeads"] = groupInfo!!.groupHeads // 群头像
            }else{
                map["groupHeads"] = uploadedAvatarUrl
            }
        }
        
        map["content"] = binding.etName.text.toString().trim() // 群简介
        EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_INFO_MODIFY)
            .upJson(Gson().toJson(map))
            .execute(GroupViewModel.GroupDetailCallBack(viewModel))
        
    }
    private fun showModeDialog(anchorView: View) {
        val topicList = ArrayList<String>()
        topicList.add("")
        topicList.add("")
        // ModeSelectListener applies the chosen option to the form. Nothing is sent until the user
        // saves.
        val topicDialog = TopicTypeDialog(this)
        topicDialog.setData(topicList)
        topicDialog.listener = ModeSelectListener()
        topicDialog.dialog.show()
    }

    /**
     * A choice equal to the compared string hides both fee rows and clears the fee fields, so
     * hidden amounts are not kept. Any other choice shows the rows, which makes the next save send
     * isMoney "2".
     */
    inner class ModeSelectListener : TopicTypeDialog.TopicSelectListener {
        override fun onTopicSelected(bean: String) {
            binding.tvLabel3.text = bean
            if (TextUtils.equals("", bean)) {
                binding.llRow2.visibility = View.GONE
                binding.llRow4.visibility = View.GONE
                binding.etPhone.setText("")
                binding.etCode.setText("")
            } else {
                binding.llRow2.visibility = View.VISIBLE
                binding.llRow4.visibility = View.VISIBLE
            }
        }
    }


    private fun openPictureSelector(view: View) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(1)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With at most one item the loop keeps that item's realPath. If the result is
                // empty, the previous selectedImagePath is still passed on to compressImage.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (localMedia in result) {
                        val realPath = localMedia.realPath
                        selectedImagePath = realPath;
                    }
                    compressImage(selectedImagePath)
                }
            })
    }
    
    // 压缩图片
    private fun compressImage(imagePath: String) {
        // Luban does not compress files under 200 KB. onError retries with the original path, so
        // an upload is tried either way.
        Luban.with(this)
            .load(File(imagePath))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("","")
                }
                
                override fun onSuccess(file: File) {
                    // The size is logged in KB using integer division: 150000 bytes prints as 146.
                    Log.e("", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length()/1024}")
                    initAndUpload(file.path)
                }
                
                override fun onError(e: Throwable) {
                    Log.e("", "压缩失败,原图上传")
                    initAndUpload(imagePath)
                }
            }).launch()
    }
    
    // 初始化并上传
    private fun initAndUpload(path: String) {
        // UploadHelper is initialised before every upload. Only initSucess continues to the
        // upload, while initFail just hides the loading indicator.
        UploadHelper.getInstance()
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadToServer(path)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    // 上传到服务器
    private fun uploadToServer(path: String) {
        // Progress values are only printed and do not update the UI.
        UploadHelper.getInstance().upload(
            "image/", path, object : UploadHelper.UploadCallback {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                // This callback can run off the main thread, as the printed thread name shows. The
                // field and the ImageView are therefore updated inside runOnUiThread. The new
                // picture is only shown here; the server stores it when the user saves.
                override fun success(url: String) {
                    println("-----> $url    ${Thread.currentThread().name}")
                    hideLoading()
                    runOnUiThread {
                        // 保存上传后的头像URL
                        uploadedAvatarUrl = url
                        // 更新UI显示
                        GlideImageUtils.loadThumbnail(url,binding.ivAvatar)
                    }
                }

                // The URL is left unchanged, so a later save still sends the earlier uploaded or
                // existing avatar.
                override fun failure() {
                    ToastUtils.showToastAsync("")
                    hideLoading()
                }
            }
        )
    }

    companion object
}

/*
 * Lists the user's authentication items from APP_AUTH_LIST and sends each tap to the matching
 * authentication screen. loadAuthList fills the shared list and refreshes the adapter. It runs on
 * start, on pull to refresh and whenever a launched screen returns RESULT_OK. AuthListAdapter
 * reads rows straight from the activity's list and shows the button or the done badge by status. A
 * tap first checks camera permission, then ignores items under review or done, and otherwise
 * starts the screen chosen by authNameEn, always with the same request code.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.torteren.secondmoveliveproject.activity.mine.RealPersonManActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.AuthListBean
import com.torteren.secondmoveliveproject.dialog.StoragePermissionDialog
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

/**
 * 我的认证
 */
class MyAuthenticationActivity : BaseActivity() {
    /**
     * The same ArrayList is handed to the adapter and read by onBind through activity.list, so it
     * is only ever changed in place.
     */
    private val list = ArrayList<AuthListBean.DataBean.ListBean>()
    lateinit var baseRVAdapterNear: BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>
    /**
     * Every launch uses this single code (0); onActivityResult ignores the code and looks only at
     * the result.
     */
    private var requestCode = 0
    private val tilt_left_img: View get() = findViewById(R.id.tilt_left_img)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val smartrefreshlayout: SwipeRefreshLayout get() = findViewById(R.id.smartrefreshlayout)
    private val recy_auth: RecyclerView get() = findViewById(R.id.recy_auth)
    private val tvRule: View get() = findViewById(R.id.tvRule)
    override fun getLayoutId(): Int {
        return R.layout.activity_my_authentication
    }

    override fun initView() {
        tilt_left_img.setOnClickListener {
            finish()
        }
        tv_title.text = "我的认证"
        statusbar(false)
        // The swipe indicator is stopped right away, while the request is still running; the
        // loading dialog from loadAuthList shows progress instead.
        smartrefreshlayout.setOnRefreshListener {
            loadAuthList()
            smartrefreshlayout.setRefreshing(false)
        }
        baseRVAdapterNear = AuthListAdapter(this, list)
        recy_auth.adapter = baseRVAdapterNear
        recy_auth.layoutManager = LinearLayoutManager(this)
        recy_auth.isNestedScrollingEnabled = false
        loadAuthList()
        tvRule.setOnClickListener {
            startActivity(Intent(this, AuthRuleActivity::class.java))
        }
    }

    override fun initData() {
    }
    class AuthListAdapter(
        private val activity: MyAuthenticationActivity,
        list: ArrayList<AuthListBean.DataBean.ListBean>
    ) : BaseRecyclerAdapter<AuthListBean.DataBean.ListBean>(activity, list) {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_myauth
        }

        /**
         * Status picks the view: 1 shows go_auth with "审核中", 2 hides go_auth and shows
         * already_img, 0 shows go_auth with its text left unchanged, and any other value shows
         * go_auth with "去认证".
         */
        override fun onBind(
            holder: BaseViewHolder,
            RealPosition: Int
        ) {
            val bean = activity.list[RealPosition]
            GlideLoader.loadWithError(activity, bean.logo, holder.getView<View>(R.id.img_type) as ImageView)
            holder.getView<View>(R.id.img_type)
            holder.setText(com.miduo.dmap.R.id.tv_title, bean.authName)
            holder.setText(R.id.tv_money, "赠送" + bean.give + "钻石")
            val jk = holder.getView<View>(R.id.go_auth) as TextView
            if (bean.status == 0) {
                holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                holder.getView<View>(R.id.already_img).visibility = View.GONE
            } else if (bean.status == 1) {
                //审核中
                holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                holder.getView<View>(R.id.already_img).visibility = View.GONE
                jk.text = "审核中"
            } else if (bean.status == 2) {
                //已认证
                holder.getView<View>(R.id.already_img).visibility = View.VISIBLE
                holder.getView<View>(R.id.go_auth).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.go_auth).visibility = View.VISIBLE
                holder.getView<View>(R.id.already_img).visibility = View.GONE
                jk.text = "去认证"
            }
            holder.getView<View>(R.id.ll).setOnClickListener {
                // Without camera permission, any item other than VOICE or MOBILE_AUTH shows the
                // explanation dialog and stops; the item opens only on a later tap once permission
                // is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (!bean.authNameEn.equals("VOICE") && !bean.authNameEn.equals("MOBILE_AUTH")) {
                        val storagePermissionDialog = StoragePermissionDialog(activity)
                        storagePermissionDialog.setTitle("相机权限使用说明").setContent("拍照用于真人认证，实名认证")
                        storagePermissionDialog.dialog.show()
                        storagePermissionDialog.binding.tvConfirm.setOnClickListener {
                            storagePermissionDialog.dialog.dismiss()
                            // The camera permission group is requested only after the user
                            // confirms the explanation dialog.
                            PermissionUtils.permission(Manifest.permission_group.CAMERA).request()
                        }
                        return@setOnClickListener
                    }
                }
                // Items under review (1) or already done (2) do nothing when tapped.
                if (bean.status == 2 || bean.status == 1) {
                    return@setOnClickListener
                }
                // Each match below starts its screen and returns; a name that matches none of
                // them, such as MOBILE_AUTH, does nothing.
                if (bean.authNameEn.equals("EDU_AUTH")) {
                    //学历认证
                    activity.startActivityForResult(
                        Intent(activity, EduAuthActivity::class.java),
                        activity.requestCode
                    )
                    return@setOnClickListener
                }
                if (bean.authNameEn.equals("REAL_NAME_AUTH")) {
                    //实名认证
                    activity.startActivityForResult(
                        Intent(activity, ReallyAuthActivity::class.java),
                        activity.requestCode
                    )
                    return@setOnClickListener
                }
                if (bean.authNameEn.equals("CAR_AUTH")) {
                    //车辆认证
                    activity.startActivityForResult(
                        Intent(activity, CarAuthActivity::class.java),
                        activity.requestCode
                    )
                    return@setOnClickListener
                }
                if (bean.authNameEn.equals("HOUSE_AUTH")) {
                    //房产认证
                    activity.startActivityForResult(
                        Intent(activity, HouseAuthActivity::class.java),
                        activity.requestCode
                    )
                    return@setOnClickListener
                }
                if (bean.authNameEn.equals("VOICE")) {
                    //录音认证
                    activity.startActivityForResult(
                        Intent(activity, VoiceRecordActivity::class.java),
                        activity.requestCode
                    )
                    return@setOnClickListener
                }
                if (bean.authNameEn.equals("REAL_AUTH")) {
                    // Sex "1" opens RealPersonManActivity; any other value, null included, falls
                    // through to RealPersonAuthActivity.
                    if ("1" == activity.userDataBean.sex) {
                        //真人认证（男）
                        activity.startActivityForResult(
                            Intent(activity, RealPersonManActivity::class.java),
                            activity.requestCode
                        )
                        return@setOnClickListener
                    }
                    //真人认证（女）
                    activity.startActivityForResult(
                        Intent(activity, RealPersonAuthActivity::class.java),
                        activity.requestCode
                    )
                }
            }
        }
    }
    /**
     * A loading dialog stays up until either callback hides it.
     */
    private fun loadAuthList(){
        val httpParams = HttpParams()
        showLoading("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true).
            params(httpParams)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>(){
                override fun onSuccess(t: String?) {
                    hideLoading()
                    // A non-zero code leaves the current list and rows as they are.
                    val bean = Gson().fromJson(t, AuthListBean::class.java)
                    if (0 == bean.code) {
                        // Clearing and refilling in place keeps the reference the adapter holds,
                        // so notifyDataSetChanged redraws the new items.
                        list.clear()
                        list.addAll(bean.data.list)
                        baseRVAdapterNear.notifyDataSetChanged()
                    }
                }
                override fun onError(e: ApiException) {
                    hideLoading()
                }

            })
    }
    /**
     * Any screen returning RESULT_OK triggers a full reload, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK){
            //刷新数据
            loadAuthList()
        }
    }
}

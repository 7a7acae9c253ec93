/*
 * Drives the invite-friends screen. initView requests the user's invite code and reward rates,
 * fills the reward labels, builds both list adapters and loads the first income list. Three tab
 * buttons switch lists: the income and invited-people tabs both refill incomeList and
 * incomeAdapter on recycler from different endpoints, while the ranking tab fills rankList and
 * rankAdapter on recyclerRank, and all three share one stateLayout for the empty view. The invite
 * button fills the static ShareDialog fields and shows a dialog whose options share the invite URL
 * through WeChat, QQ, Weibo or a QR code. Weibo results come back through onActivityResult to this
 * class's WbShareCallback methods.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.InviteFriendDataBean
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean
import com.torteren.secondmoveliveproject.bean.InviteRank
import com.torteren.secondmoveliveproject.dialog.QrCodeDialog
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1
import com.torteren.secondmoveliveproject.dialog.ShareDialog
import com.torteren.secondmoveliveproject.dialog.ShareDialog.ShareDialogListener
import com.torteren.secondmoveliveproject.dialog.ShareTypeCheckedListener
import com.torteren.secondmoveliveproject.dialog.ConfirmWithContentClickListener
import com.torteren.secondmoveliveproject.dialog.ConfirmPrivateClickListener
import com.torteren.secondmoveliveproject.dialog.TitleOnlyClickListener
import com.torteren.secondmoveliveproject.dialog.SkipClickListener
import com.torteren.secondmoveliveproject.dialog.ConfirmOtherClickListener
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.LogHelper
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils
import com.torteren.secondmoveliveproject.utils.qrcode.QrCodeHelper
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.auth.AuthInfo
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements WbShareCallback so that Weibo share results handed over in onActivityResult land in
 * onComplete, onCancel and alw below.
 */
class InviteActivity : BaseActivity(), com.sina.weibo.sdk.share.WbShareCallback {
    /**
     * Prepares the WeChat API that both WeChat share options in the invite dialog send through;
     * wxApi is lateinit, so those options need this to have run first.
     */
    override fun initData() {
        // With FLAG_SECURE cleared, Android no longer blocks screenshots or display of this window
        // on non-secure screens.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The same app id is used to create the API and to register the app with WeChat; requests
        // sent through wxApi rely on that registration.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        wxApi.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Sets the title, requests the invite summary, starts the income list load, fills the reward
     * descriptions and attaches both adapters; the network replies arrive later and write into the
     * lists and labels set up here.
     */
    override fun initView() {
        columnTitle()

        tvTitle.text = "邀请好友"

        // The loading indicator shown here is hidden in both onSuccess and onError of the
        // invite-summary request.
        showLoading()
        // Posts with an access token and timestamp; the reply is taken as a raw JSON string and
        // checked for code 0 before Gson maps it to InviteFriendDataBean.
        EasyHttp.post(BaseNetWorkAllApi.APP_yaoqing)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<Any>() {

                override fun onSuccess(t: Any) {

                    hideLoading()
                    try {
                        // The cast assumes the callback delivers a String; a reply that isn't
                        // valid JSON or lacks "code" throws JSONException, which is only printed,
                        // leaving the labels unchanged.
                        val jsonObject = JSONObject(t as String)
                        if (jsonObject.getInt("code") == 0) {
                            val requestBean = Gson().fromJson(t, InviteFriendDataBean::class.java)
                            // Both values are kept in fields as well as shown; the rule text is
                            // not displayed on this screen.
                            inviteCode = requestBean.data.yaoqingma
                            rule = requestBean.data.huodongguize

                            tvInviteCode.text = requestBean.data.yaoqingma

                            val rechargeInvite = requestBean.data.rechargeInvite
                            val subordinatereward = requestBean.data.subordinatereward
                            val giftInvite = requestBean.data.giftInvite

                            // The sign-up reward is shown as received, while the gift and recharge
                            // values are rates scaled by 100 to percentages.
                            tvAmount1.text = subordinatereward
                            // For example, a giftInvite of 0.5 times 100 gives 50, which trimZeros
                            // formats for display; tvAmount22 gets the same number with a "%提成"
                            // suffix.
                            tvAmount2.text = TrailingZeroUtils.trimZeros("${giftInvite * 100}")
                            tvAmount3.text = TrailingZeroUtils.trimZeros("${rechargeInvite * 100}")

                            // These second labels repeat the three values with units: diamonds for
                            // the sign-up reward and a percent sign for the two commission rates.
                            tvAmount11.text = "可获${subordinatereward}钻"
                            tvAmount22.text = "${TrailingZeroUtils.trimZeros("${giftInvite * 100}")}%提成"
                            tvAmount33.text = "${TrailingZeroUtils.trimZeros("${rechargeInvite * 100}")}%提成"

                        } else {
                            // Any non-zero code shows the server's msg and leaves all labels as
                            // they were.
                            ToastUtils.showToast(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    "==${e.message}"
                }
            })

        // Started right after the summary request, not after its reply, so the two requests run
        // independently.
        loadIncomeList()

        // Reads the stored user info three times, once per label; reward1 to reward3 map to the
        // three description rows in order.
        tvDesc1.text = UserInfoHelper.getUserInfo(this).data.reward1
        tvDesc2.text = UserInfoHelper.getUserInfo(this).data.reward2
        tvDesc3.text = UserInfoHelper.getUserInfo(this).data.reward3

        recycler.layoutManager = LinearLayoutManager(this)
        // Binds incomeList rows; the same adapter and list serve both the income tab and the
        // invited-people tab, so whichever request finished last decides what is shown.
        incomeAdapter = object : BaseRecyclerAdapter<InviteIncomeBean.DataBean>(this, incomeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_invite
            }

            override fun onBind(holder: BaseViewHolder?, position: Int) {
                // Reads from the shared incomeList by position, so the list must only change
                // together with a notifyDataSetChanged call, as each loader does.
                val dataBean = incomeList[position]
                GlideLoader.loadWithError(this@InviteActivity, dataBean.pic, holder!!.getImageView(R.id.avatar))
                // Rows are numbered from 1, so position 0 shows "1".
                holder.getTextView(R.id.tvNumber).text = "${position + 1}"
                holder.getTextView(R.id.tvName).text = dataBean.nick
                holder.getTextView(R.id.tvAmount).text = "共奖励${TrailingZeroUtils.trimZeros(dataBean.supermoney)}金币"

                // Tapping a row's chat button first fetches that user's profile, then opens a chat
                // only if the sex check below passes.
                holder.getTextView(R.id.tvGoChat).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val params = HttpParams() //参数
                        // The user id is sent as a string form parameter; the response is mapped
                        // to GetOtherUserDataBean.
                        params.put("userid", dataBean.userid.toString())
                        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(object : SimpleCallBack<Any>() {
                                override fun onSuccess(t: Any) {
                                    hideLoading()
                                    try {
                                        val jsonObject = JSONObject(t as String)
                                        if (jsonObject.getInt("code") == 0) {
                                            val requestBean = Gson().fromJson(t, GetOtherUserDataBean::class.java)
                                            // Opens the local user database by the
                                            // "USER_DATA_BEAN" name to find the signed-in user's
                                            // stored record.
                                            val userDataBeanDao = UserDataDbHelper.getInstance(
                                                this@InviteActivity, "USER_DATA_BEAN").userDataBeanDao
                                            // Only records with States equal to 1 are read, and
                                            // the first match is taken as the current user.
                                            val dataBeans = userDataBeanDao.queryBuilder().where(
                                                UserDataBeanDao.Properties.States.eq(1)).build().list()

                                            if (requestBean.data != null) {
                                                if (dataBeans != null && dataBeans.size > 0) {
                                                    // The stored sex is a string while the remote one is
                                                    // converted with toString before comparing; on a
                                                    // match a toast is shown and no chat opens. With no
                                                    // local record the check is skipped and the chat
                                                    // opens.
                                                    if (dataBeans[0].sex == requestBean.data.sex.toString()) {
                                                        ToastUtils.showToast("同性之间,禁止交流")
                                                        // Returns from onSuccess, so the chat intent below
                                                        // is never built for this case.
                                                        return
                                                    }
                                                }

                                                val bundle = Bundle()
                                                // ChatActivity receives chat type 1, the other
                                                // user's tengxuncode as chat id, and their nick as
                                                // the title.
                                                bundle.putInt("chatType", 1)
                                                bundle.putString("chatId", "${requestBean.data.tengxuncode}")
                                                bundle.putString("chatName", requestBean.data.nick)

                                                // The intent is started from the application context
                                                // rather than the activity, which Android allows
                                                // only with FLAG_ACTIVITY_NEW_TASK set.
                                                val intent2 = Intent(BaseAppLication.getAppContext(), ChatActivity::class.java)
                                                intent2.putExtras(bundle)
                                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                BaseAppLication.getAppContext().startActivity(intent2)
                                            }
                                        } else if (jsonObject.getInt("code") == 1001) {
                                            // Code 1001 logs the user out through
                                            // MineFourFragmentCSSJ1 before showing the server
                                            // message.
                                            MineFourFragmentCSSJ1.logout(this@InviteActivity)
                                            ToastUtils.showToast(jsonObject.getString("msg"))
                                        } else {
                                            ToastUtils.showToast(jsonObject.getString("msg"))
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()

                                    }

                                }

                                override fun onError(e: ApiException) {
                                    hideLoading()

                                }
                            })

                    }
                })


            }

        }
        recycler.adapter = incomeAdapter

        recyclerRank.layoutManager = LinearLayoutManager(this)
        // Uses the same row layout as the income list, but fills it from rankList and the nested
        // appUser fields.
        rankAdapter = object : BaseRecyclerAdapter<InviteRank.DataBean>(this, rankList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_invite
            }

            override fun onBind(holder: BaseViewHolder?, position: Int) {
                val dataBean = rankList[position]
                GlideLoader.loadWithError(this@InviteActivity, dataBean.appUser.pic, holder!!.getImageView(R.id.avatar))

                // The first three positions show a medal image instead of the number; every branch
                // sets both views' visibility because recycled rows may carry the other state
                // over.
                if (position == 0) {
                    holder.getImageView(R.id.ivRank).visibility = View.VISIBLE
                    holder.getTextView(R.id.tvNumber).visibility = View.GONE
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank1)
                } else if (position == 1) {
                    holder.getImageView(R.id.ivRank).visibility = View.VISIBLE
                    holder.getTextView(R.id.tvNumber).visibility = View.GONE
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank2)
                } else if (position == 2) {
                    holder.getImageView(R.id.ivRank).visibility = View.VISIBLE
                    holder.getTextView(R.id.tvNumber).visibility = View.GONE
                    holder.getImageView(R.id.ivRank).setImageResource(R.drawable.invite_rank3)
                } else {
                    // From the fourth row on, the number is shown instead, so position 3 shows
                    // "4".
                    holder.getImageView(R.id.ivRank).visibility = View.GONE
                    holder.getTextView(R.id.tvNumber).visibility = View.VISIBLE
                    holder.getTextView(R.id.tvNumber).text = "${position + 1}"
                }

                holder.getTextView(R.id.tvName).text = dataBean.appUser.nick
                // The money field is passed through trimZeros before the coin suffix is added.
                holder.getTextView(R.id.tvAmount).text = "共奖励${TrailingZeroUtils.trimZeros(dataBean.money)}金币"

            }

        }
        recyclerRank.adapter = rankAdapter

    }

    /**
     * Fetches the income tab's data with no token or timestamp options, replacing incomeList on a
     * code-0 reply; errors are ignored and the list keeps its previous rows.
     */
    private fun loadIncomeList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_INVITE1)
            .execute(object : SimpleCallBack<Any>() {

                override fun onError(e: ApiException) {

                }

                override fun onSuccess(t: Any) {

                    try {
                        val jsonObject = JSONObject(t as String)
                        // optInt returns 0 when "code" is missing, so such a reply is handled like
                        // success; Gson then maps the whole reply to InviteIncomeBean.
                        if (jsonObject.optInt("code") == 0) {
                            val requestBean = Gson().fromJson(t, InviteIncomeBean::class.java)
                            val dataBeans = requestBean.data
                            // The list is cleared before the size check. An empty reply leaves the
                            // list empty, and the adapter is notified in both branches.
                            incomeList.clear()
                            if (dataBeans.size > 0) {
                                // Hiding stateLayout when rows exist, and showing its empty view
                                // otherwise, keeps the shared empty view in step with the current
                                // tab's data.
                                stateLayout.visibility = View.GONE
                                incomeList.addAll(dataBeans)
                                incomeAdapter.notifyDataSetChanged()
                            } else {
                                incomeAdapter.notifyDataSetChanged()
                                stateLayout.visibility = View.VISIBLE
                                stateLayout.showEmptyView()
                            }


                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Maps the back button, three tabs, the invite and copy controls and the rule link to one
     * handler; two ids come from the com.miduo.dmap R class and the rest from this app's R.
     */
    @OnClick(com.miduo.dmap.R.id.rl_back, R.id.tvIncome, R.id.tvInvite, R.id.tvInviteCode, R.id.tv_copy, R.id.tvRewardRank, R.id.tvInvitePeople, com.miduo.dmap.R.id.tvRule)
    fun onClick(view: View) {
        when (view.id) {
            // Opens InviteRuleActivity with the "invite" tag.
            com.miduo.dmap.R.id.tvRule -> {
                val intent = Intent(this, InviteRuleActivity::class.java)
                intent.putExtra("tag", "invite")
                startActivity(intent)
            }
            com.miduo.dmap.R.id.rl_back -> finish()
            // The selected tab gets invite_shape3 with the F64B14 text colour, and the other two
            // get invite_shape2 with white text; the ranking and people branches repeat this
            // pattern for their own tab.
            R.id.tvIncome -> {
                tvIncome.setBackgroundResource(R.drawable.invite_shape3)
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2)
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2)
                tvIncome.setTextColor(resources.getColor(R.color.color_F64B14))
                tvInvitePeople.setTextColor(resources.getColor(R.color.white))
                tvRewardRank.setTextColor(resources.getColor(R.color.white))

                recycler.visibility = View.VISIBLE
                recyclerRank.visibility = View.GONE

                // Reloads from APP_INVITE1 on every tap, so returning to this tab replaces
                // whatever the people tab put into incomeList.
                loadIncomeList()

            }
            // Tapping either the code itself or the copy button puts the shown code, trimmed of
            // surrounding spaces, on the clipboard.
            R.id.tvInviteCode, R.id.tv_copy -> {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.text = tvInviteCode.text.toString().trim()
                ToastUtils.showToast("邀请码已复制")
            }
            // Shows recyclerRank and hides recycler, then fetches the ranking from APP_INVITE3
            // each time the tab is tapped.
            R.id.tvRewardRank -> {
                tvIncome.setBackgroundResource(R.drawable.invite_shape2)
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape2)
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape3)
                tvIncome.setTextColor(resources.getColor(R.color.white))
                tvInvitePeople.setTextColor(resources.getColor(R.color.white))
                tvRewardRank.setTextColor(resources.getColor(R.color.color_F64B14))

                recycler.visibility = View.GONE
                recyclerRank.visibility = View.VISIBLE

                // Like the income loader, this request sets no token or timestamp and ignores
                // errors, keeping the old ranking.
                val request = EasyHttp.post(BaseNetWorkAllApi.APP_INVITE3)
                request.execute(object : SimpleCallBack<Any?>() {

                    override fun onError(e: ApiException?) {

                    }

                    override fun onSuccess(t: Any?) {

                        try {
                            val jsonObject = JSONObject(t as String)
                            if (jsonObject.optInt("code") == 0) {

                                val requestBean = Gson().fromJson(t, InviteRank::class.java)
                                val datas = requestBean.data
                                // rankList is cleared before the size check, so an empty reply
                                // leaves the ranking empty and shows the shared empty view.
                                rankList.clear()
                                if (datas.size > 0) {
                                    stateLayout.visibility = View.GONE
                                    rankList.addAll(datas)
                                    rankAdapter.notifyDataSetChanged()
                                } else {
                                    rankAdapter.notifyDataSetChanged()
                                    stateLayout.visibility = View.VISIBLE
                                    stateLayout.showEmptyView()
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })

            }
            // Uses the same recycler and incomeList as the income tab, filled from APP_INVITE2
            // instead of APP_INVITE1.
            R.id.tvInvitePeople -> {
                tvIncome.setBackgroundResource(R.drawable.invite_shape2)
                tvInvitePeople.setBackgroundResource(R.drawable.invite_shape3)
                tvRewardRank.setBackgroundResource(R.drawable.invite_shape2)
                tvIncome.setTextColor(resources.getColor(R.color.white))
                tvInvitePeople.setTextColor(resources.getColor(R.color.color_F64B14))
                tvRewardRank.setTextColor(resources.getColor(R.color.white))

                recycler.visibility = View.VISIBLE
                recyclerRank.visibility = View.GONE

                // A code-0 reply replaces incomeList through the same clear, fill and notify steps
                // as loadIncomeList.
                val request = EasyHttp.post(BaseNetWorkAllApi.APP_INVITE2)
                request.execute(object : SimpleCallBack<Any?>() {

                    override fun onError(e: ApiException?) {

                    }

                    override fun onSuccess(t: Any?) {

                        try {
                            val jsonObject = JSONObject(t as String)
                            if (jsonObject.optInt("code") == 0) {
                                val requestBean = Gson().fromJson(t, InviteIncomeBean::class.java)
                                val dataBeans = requestBean.data
                                incomeList.clear()
                                if (dataBeans.size > 0) {
                                    stateLayout.visibility = View.GONE
                                    incomeList.addAll(dataBeans)
                                    incomeAdapter.notifyDataSetChanged()
                                } else {
                                    incomeAdapter.notifyDataSetChanged()
                                    stateLayout.visibility = View.VISIBLE
                                    stateLayout.showEmptyView()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
            }
            // Builds a fresh share dialog on each tap by writing into ShareDialog's static fields,
            // so each tap overwrites the views and context stored there by the tap before.
            R.id.tvInvite -> {

                // inflate must be assigned before the findViewById calls below, since each lookup
                // reads from it.
                ShareDialog.inflate = LayoutInflater.from(this).inflate(R.layout.invite_share_dialog, null, false)
                ShareDialog.mContext = this
                ShareDialog.typeGroup = ShareDialog.inflate.findViewById(R.id.rg)
                ShareDialog.firstRadioButton = ShareDialog.inflate.findViewById(R.id.rb1)
                ShareDialog.secondRadioButton = ShareDialog.inflate.findViewById(R.id.rb2)

                ShareDialog.typeBackgroundLayout = ShareDialog.inflate.findViewById(R.id.llBg)
                ShareDialog.titleInput = ShareDialog.inflate.findViewById(R.id.tvTitle1)
                ShareDialog.tipText = ShareDialog.inflate.findViewById(R.id.tvTitle2)
                ShareDialog.modelImage = ShareDialog.inflate.findViewById(R.id.ivModel)

                ShareDialog.optionLayoutA = ShareDialog.inflate.findViewById(R.id.ll_wixinfriend)
                ShareDialog.optionLayoutB = ShareDialog.inflate.findViewById(R.id.ll_wx_pyq)
                ShareDialog.optionLayoutC = ShareDialog.inflate.findViewById(R.id.ll_qq)
                ShareDialog.optionLayoutD = ShareDialog.inflate.findViewById(R.id.ll_qr_code)
                ShareDialog.optionLayoutE = ShareDialog.inflate.findViewById(R.id.ll_weibo)

                // The first radio button starts checked; ShareTypeCheckedListener handles later
                // changes of share type.
                ShareDialog.typeGroup.check(R.id.rb1)
                ShareDialog.typeGroup.setOnCheckedChangeListener(ShareTypeCheckedListener())

                // Each callback handles one share target; the option click listeners below call
                // into it with the tip text.
                var shareDialogListener = object : ShareDialogListener {
                    // Shares the invite URL as a WeChat web page to a single chat, with the
                    // launcher icon as thumbnail.
                    override fun onConfirmWithContent(title: String, description: String) {
                        val webpageObject = WXWebpageObject()
                        webpageObject.webpageUrl = UserInfoHelper.getShareUrl()
                        val wxMediaMessage = WXMediaMessage(webpageObject)
                        wxMediaMessage.title = title
                        wxMediaMessage.description = description

                        wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))

                        val req = SendMessageToWX.Req()
                        // The current time in milliseconds, as a string, serves as the transaction
                        // tag for this request.
                        req.transaction = System.currentTimeMillis().toString()
                        req.message = wxMediaMessage
                        //发送到朋友
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        wxApi.sendReq(req)

                    }

                    // Same message as the chat share, but sent to the WeChat timeline scene.
                    override fun onConfirmPrivate(title: String, description: String) {
                        val webpageObject = WXWebpageObject()
                        webpageObject.webpageUrl = UserInfoHelper.getShareUrl()
                        val wxMediaMessage = WXMediaMessage(webpageObject)
                        wxMediaMessage.title = title
                        wxMediaMessage.description = description

                        wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                        val req = SendMessageToWX.Req()
                        req.transaction = System.currentTimeMillis().toString()
                        req.message = wxMediaMessage
                        //发送到朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                        wxApi.sendReq(req)
                    }

                    // Shares to QQ with the title used as both title and summary; the result
                    // arrives in qqShareListener.
                    override fun onTitleOnly(title: String) {
                        // A new Tencent instance is created on each share, using the app's file
                        // provider authority from BaseConstants.
                        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this@InviteActivity, BaseConstants.APP_FileProvider)
                        // Tells the QQ SDK that permission has been granted before shareToQQ is
                        // called.
                        Tencent.setIsPermissionGranted(true)
                        val params = Bundle()
                        params.putString("targetUrl", UserInfoHelper.getShareUrl())
                        params.putString("summary", title)
                        params.putString("imageUrl", "")
                        params.putString("title", title)
                        params.putString("appName", "示例应用")
                        params.putInt("req_type", 1) //默认图文分享
                        tencentApi.shareToQQ(this@InviteActivity, params, qqShareListener)
                    }

                    // Shares to Weibo as a web page; if the installed check fails, a toast is
                    // shown and nothing is sent.
                    override fun onConfirmOther(title: String, description: String) {
                        if (!isWeiboInstalled(this@InviteActivity)) {
                            com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage("请先安装微博客户端")
                            return
                        }
                        // AuthInfo carries the app key, redirect URL and requested scopes used
                        // when registering the Weibo API.
                        val mAuthInfo = AuthInfo(this@InviteActivity, "YOUR_WEIBO_APP_KEY",
                            "https://api.weibo.com/oauth2/default.html",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
                        // The API is created and registered on every share and kept in
                        // weiboShareApi, so onActivityResult can pass results to the latest
                        // instance.
                        weiboShareApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(this@InviteActivity)
                        weiboShareApi?.registerApp(this@InviteActivity, mAuthInfo)
                        val weiboMultiMessage = com.sina.weibo.sdk.api.WeiboMultiMessage()
                        val webpageObject = WebpageObject()
                        // A random UUID gives each shared web page object its own identify value.
                        webpageObject.identify = UUID.randomUUID().toString()
                        webpageObject.title = title
                        webpageObject.description = description
                        // The launcher icon is compressed as JPEG at quality 85 into bytes for the
                        // thumbnail; a failure is printed and the object is sent without a
                        // thumbnail.
                        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                        val stream = ByteArrayOutputStream()
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                            webpageObject.thumbData = stream.toByteArray()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The stream is closed whether or not compression succeeded.
                            try {
                                stream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // The share URL is the link target, with a fixed default text.
                        webpageObject.actionUrl = UserInfoHelper.getShareUrl()
                        webpageObject.defaultText = "分享给好友"
                        weiboMultiMessage.mediaObject = webpageObject
                        weiboShareApi?.a(weiboMultiMessage)
                    }

                    // Renders the share URL as a QR bitmap, using the black and white colour
                    // resources, in a QrCodeDialog and shows it.
                    override fun onSkip() {
                        val share_unl = UserInfoHelper.getShareUrl()
                        var dialog = QrCodeDialog(this@InviteActivity)
                        val bitmap1 = QrCodeHelper.createQrBitmap(share_unl, dialog.activity.resources.getColor(R.color.black),
                            dialog.activity.resources.getColor(R.color.white))
                        dialog.binding.ivImage.setImageBitmap(bitmap1)
                        dialog.dialog.show()
                    }
                }

                // The tip text is read once here, when the dialog is built, and the same string is
                // passed to every option that takes a title.
                val titleStr = ShareDialog.tipText.text.toString()

                // Options A to E map to WeChat chat, WeChat timeline, QQ, QR code and Weibo; the
                // QR option takes no title.
                ShareDialog.optionLayoutA.setOnClickListener(ConfirmWithContentClickListener(shareDialogListener, titleStr))
                ShareDialog.optionLayoutB.setOnClickListener(ConfirmPrivateClickListener(shareDialogListener, titleStr))
                ShareDialog.optionLayoutC.setOnClickListener(TitleOnlyClickListener(shareDialogListener, titleStr))
                ShareDialog.optionLayoutD.setOnClickListener(SkipClickListener(shareDialogListener))
                ShareDialog.optionLayoutE.setOnClickListener(ConfirmOtherClickListener(shareDialogListener, titleStr))

                // The dialog uses the ReleaseDialog style and shows the inflated layout stored in
                // ShareDialog.inflate.
                ShareDialog.releaseDialog = Dialog(this, R.style.ReleaseDialog)
                ShareDialog.releaseDialog.setContentView(ShareDialog.inflate)

                // The window is fetched after setContentView; its attributes are changed and
                // written back before show.
                val window: Window? = ShareDialog.releaseDialog.window
                val lp = window!!.attributes

                // The dialog spans the full screen width, wraps its content height and sits
                // centred; tapping outside or back cancels it.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                ShareDialog.releaseDialog.setCancelable(true)
                window.attributes = lp
                window.setGravity(Gravity.CENTER)
                ShareDialog.releaseDialog.show()


            }
        }
    }

    /**
     * One state layout serves all three tabs; each loader hides it when rows arrive and shows its
     * empty view when none do.
     */
    @BindView(R.id.state_layout)
    lateinit var stateLayout: StateLayout

    @BindView(com.miduo.dmap.R.id.rl_back)
    lateinit var rlBack: RelativeLayout

    @BindView(com.miduo.dmap.R.id.tilt_left_img)
    lateinit var tiltLeftImg: ImageView

    @BindView(com.miduo.dmap.R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(com.miduo.dmap.R.id.tvRule)
    lateinit var tvRule: TextView

    @BindView(R.id.tvIncome)
    lateinit var tvIncome: TextView

    @BindView(R.id.tvInvitePeople)
    lateinit var tvInvitePeople: TextView

    @BindView(R.id.tvRewardRank)
    lateinit var tvRewardRank: TextView

    /**
     * Shows incomeList, for both the income and invited-people tabs.
     */
    @BindView(R.id.recycler)
    lateinit var recycler: RecyclerView

    /**
     * Shows rankList; only the ranking tab makes it visible.
     */
    @BindView(R.id.recyclerRank)
    lateinit var recyclerRank: RecyclerView

    @BindView(R.id.tv1)
    lateinit var tv1: TextView

    @BindView(R.id.tv3)
    lateinit var tv3: TextView

    @BindView(R.id.llTab)
    lateinit var llTab: LinearLayout

    @BindView(R.id.llRecycler)
    lateinit var llRecycler: LinearLayout

    @BindView(R.id.tvInviteCode)
    lateinit var tvInviteCode: TextView

    @BindView(R.id.tvInvite)
    lateinit var tvInvite: TextView

    @BindView(R.id.llContent)
    lateinit var llContent: LinearLayout

    @BindView(R.id.ll1)
    lateinit var ll1: LinearLayout

    @BindView(R.id.tv_desc1)
    lateinit var tvDesc1: TextView

    @BindView(R.id.tvAmount1)
    lateinit var tvAmount1: TextView

    @BindView(R.id.tvAmount11)
    lateinit var tvAmount11: TextView

    @BindView(R.id.tv_desc2)
    lateinit var tvDesc2: TextView

    @BindView(R.id.tvAmount2)
    lateinit var tvAmount2: TextView

    @BindView(R.id.tvAmount22)
    lateinit var tvAmount22: TextView

    @BindView(R.id.tv_desc3)
    lateinit var tvDesc3: TextView

    @BindView(R.id.tvAmount3)
    lateinit var tvAmount3: TextView

    @BindView(R.id.tvAmount33)
    lateinit var tvAmount33: TextView

    /**
     * Backs incomeAdapter; it is cleared and refilled by loadIncomeList and the invited-people
     * request.
     */
    val incomeList = mutableListOf<InviteIncomeBean.DataBean>()
    /**
     * Backs rankAdapter; it is cleared and refilled each time the ranking tab is tapped.
     */
    val rankList = mutableListOf<InviteRank.DataBean>()

    /**
     * Set from the invite-summary reply; the copy action reads the shown label instead.
     */
    var inviteCode: String? = null
    var rule: String? = null

    /**
     * Assigned in initView; the loaders call notifyDataSetChanged on it, so they expect initView
     * to have run first.
     */
    lateinit var incomeAdapter: BaseRecyclerAdapter<InviteIncomeBean.DataBean>

    lateinit var rankAdapter: BaseRecyclerAdapter<InviteRank.DataBean>

    /**
     * Created and registered in initData, then used by both WeChat share options.
     */
    private lateinit var wxApi: IWXAPI                          //微信

    /**
     * Replaced with a new instance each time the QQ option is chosen.
     */
    private lateinit var tencentApi: Tencent                    //qq

    /**
     * Receives the QQ share result and reports each outcome through LogHelper toasts, with onError
     * using the "e" level.
     */
    private val qqShareListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any) {
            LogHelper.showToast(this@InviteActivity, "onComplete: ${response.toString()}")
        }

        override fun onError(e: UiError) {
            LogHelper.showToastWithLevel(this@InviteActivity, "onError: ${e.errorMessage}", "e")
        }

        override fun onCancel() {
            LogHelper.showToast(this@InviteActivity, "onCancel: ")
        }

        override fun onWarning(p0: Int) {
            // Warning code -19 shows a toast asking the user to grant QQ read access to the shared
            // file; other warning codes are ignored.
            if (p0 == -19) {
                LogHelper.showToast(this@InviteActivity, "onWarning: 请授权手Q访问分享的文件的读取权限!")
                return
            }
        }
    }
    /**
     * Stays null until the Weibo option runs; the safe calls here and in onActivityResult skip
     * Weibo handling before that.
     */
    private var weiboShareApi: com.sina.weibo.sdk.openapi.IWBAPI? = null             //微博


    /**
     * Supplies activity_invite as this screen's layout to BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }

    /**
     * Passes every activity result to the Weibo API along with this activity as the
     * WbShareCallback; nothing happens while weiboShareApi is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        weiboShareApi?.doResultIntent(data, this)
    }

    /**
     * Shows a share-complete toast when Weibo reports success.
     */
    override fun onComplete() {//分享完成
        ToastUtil.toastShortMessage("分享完成")
    }

    /**
     * Shows a share-cancelled toast when Weibo reports the share was cancelled.
     */
    override fun onCancel() {
        ToastUtil.toastShortMessage("分享取消")
    }

    /**
     * Shows a share-failed toast through the same ToastUtil as the other two callbacks.
     */
    override fun alw() {
        ToastUtil.toastShortMessage("分享失败")
    }

}

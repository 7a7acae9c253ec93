/*
 * Shows a circle's members in two lists, filters them by nickname as the user types, and lets the
 * viewer change a member's role, block state or membership through a picker menu. The circle
 * passed in the intent supplies the circle id for every request. It also supplies the viewer's
 * role, which sets the adapters' view mode and decides which menu options appear. Each change
 * request goes through the view model, and a successful result calls reloadMembers, which clears
 * the search box and fetches the list again. The fetched list then passes through filterMembers
 * into the two adapters.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.MemberAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.CircleMemberBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class CircleMemberActivity : BaseActivityNew() {

    private lateinit var viewModel: CircleViewModel2
    private lateinit var binding: CircleMemberBinding
    private var circle: CircleBean? = null
    /**
     * Full unfiltered list from the last successful fetch; filterMembers builds both adapter lists
     * from it, so new data must replace this field rather than the adapter lists.
     */
    private var members: ArrayList<CircleMember> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleMemberBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        viewModel = CircleViewModel2()
        // LiveData only delivers while the activity is started, so these callbacks run after
        // onCreate has created both adapters that filterMembers uses.
        viewModel.memberList.observe(this) { members ->
            if (members.code == 0){
                this.members = members.data as ArrayList<CircleMember>
                // Filters with an empty query, so every member is shown no matter what the search
                // box holds when the response arrives.
                filterMembers("")
            }else{
                ToastUtils.showToast(members.msg)
            }
        }
        // The three change results are handled the same way: reload only on code 0, but show the
        // message on success and on failure.
        viewModel.memberRoleResult.observe(this) { member ->
            if (member.code == 0){
                reloadMembers()
            }
            ToastUtils.showToast(member.msg)
        }
        viewModel.memberStateResult.observe(this) { member ->
            if (member.code == 0){
                reloadMembers()
            }
            ToastUtils.showToast(member.msg)
        }
        viewModel.otherResult.observe(this) { member ->
            if (member.code == 0){
                reloadMembers()
            }
            ToastUtils.showToast(member.msg)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, including the setText("") in reloadMembers, which
                // filters the previous list again before the new one arrives.
                filterMembers(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        specialAdapter = MemberAdapter( this)
        //配置recyclerView
        binding.rvSpecial.layoutManager = LinearLayoutManager(this)
        //配置适配器
        binding.rvSpecial.adapter = specialAdapter

        specialAdapter.onMemberClickListener = object :MemberAdapter.OnMemberClickListener{
            override fun onMemberClick(bean :CircleMember) {
                showMemberMenu(bean)
            }
        }

        commonAdapter = MemberAdapter( this)
        //配置recyclerView
        binding.rvCommon.layoutManager = LinearLayoutManager(this)
        //配置适配器
        binding.rvCommon.adapter = commonAdapter

        commonAdapter.onMemberClickListener = object :MemberAdapter.OnMemberClickListener{
            override fun onMemberClick(bean :CircleMember) {
                showMemberMenu(bean)
            }
        }

        // Without this extra, circle stays null, and reloadMembers and the menu, which read circle
        // with !!, would throw.
        val data = intent.getSerializableExtra("data")
        if (data!=null){
            val bean = data as CircleBean
            circle = bean
            // Both adapters receive the viewer's own role in the circle, not any member's role.
            specialAdapter.viewMode = bean.role
            commonAdapter.viewMode = bean.role
        }
        reloadMembers()
    }

    private fun reloadMembers() {
        // Clearing the text first triggers the TextWatcher, so the lists reset to the old
        // unfiltered data before the fetch; the second request argument is the signed-in user's id
        // from UserInfoHelper.
        binding.etContent.setText("")
        viewModel.getCircleMembers(circle!!.id.toString(),UserInfoHelper.getUserInfo(this).data.id.toString())
    }

    private lateinit var specialAdapter: MemberAdapter
    private lateinit var commonAdapter: MemberAdapter

    // Members with role 1 go to the common list, all others to the special list
    private fun filterMembers(content:String){
        // contains is case-sensitive and an empty query matches every nick; for example, members
        // with roles 1, 3 and 4 and query "" put the role-3 and role-4 members in the special list
        // and the role-1 member in the common list.
        specialAdapter.list = members.filter { it.role != 1 && it.nick.contains(content) } as ArrayList<CircleMember>
        specialAdapter.notifyDataSetChanged()

        commonAdapter.list = members.filter { it.role==1 && it.nick.contains(content) } as ArrayList<CircleMember>
        commonAdapter.notifyDataSetChanged()

    }

    private fun showMemberMenu(member: CircleMember) {
        val moreDialog = ListPickerDialog(this)
        moreDialog.binding.tvTitle.text = "设置"
        moreDialog.setData(arrayListOf<String>().apply {
            // Only viewer roles 2 and 4 get role options. For 2, a member at role 3 or 4 gets the
            // cancel option for that role plus the set option for the other, and any other member
            // gets both set options. For 4, there is only the admin toggle keyed on role 3.
            // Viewers with any other role see just the block and remove items.
            when(circle!!.role){
                2->{
                    if (member.role == 3){
                        add("设为合伙人")
                        add("取消管理员")
                    }else if (member.role == 4){
                        add("取消合伙人")
                        add("设为管理员")
                    }else{
                        add("设为合伙人")
                        add("设为管理员")
                    }
                }
                4->{
                    if (member.role == 3){
                        add("取消管理员")
                    }else{
                        add("设为管理员")
                    }
                }

            }
            // State 1 offers blocking and any other state offers unblocking; these send
            // setMemberState with 1 and 2 respectively.
            if (member.state == 1){
                add("拉黑")
            }else{
                add("取消拉黑")
            }
            add("移除")
        })
        moreDialog.itemListener = object : ListPickerDialog.MoreActionItemListener{
            override fun onItemSelected(item: String) {

                // Dispatch matches the exact label strings added above, so a renamed label must
                // change in both places; both cancel labels set role 1, which is the role
                // filterMembers puts in the common list.
                when(item){
                    "取消合伙人"->{
                        viewModel.setMemberRole(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),1)
                    }
                    "取消管理员"->{
                        viewModel.setMemberRole(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),1)
                    }
                    "设为管理员"->{
                        viewModel.setMemberRole(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),3)
                    }
                    "设为合伙人"->{
                        viewModel.setMemberRole(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),4)
                    }
                    "拉黑"->{
                        viewModel.setMemberState(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),1)
                    }
                    "取消拉黑"->{
                        viewModel.setMemberState(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString(),2)
                    }
                    "移除"->{
                        viewModel.remove(circle!!.id.toString(),UserInfoHelper.getUserInfo(this@CircleMemberActivity).data.id.toString(),member.userId.toString())
                    }
                }
            }

        }
        moreDialog.dialog.show()
    }


}

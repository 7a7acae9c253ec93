/*
 * Shows a circle sign-in card filled from a CircleSignInInfoBean, which comes either from the
 * "data" argument at startup or from a later call to bindSignInInfo. The latest bean is kept in
 * signInInfo, so a tap on the background opens CircleSignInActivity with that bean as the
 * "signInData" extra. isSign chooses one of two panels: a panel that names the required post type,
 * or a panel that shows the sign-in time. The prize pool amount depends on the sex of the stored
 * user.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.binding.CircleSignInOneBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class CircleSignInOneFragment : BaseFragment2() {
    private lateinit var binding: CircleSignInOneBinding
    private lateinit var viewModel: CircleViewModel2

    private var signInInfo: CircleSignInInfoBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleSignInOneBinding.inflate(inflater, container, false)
        viewModel = CircleViewModel2()
        return binding.rootView
    }

    override fun initData() {
        // The "data" argument is cast to a non-null bean, so this fragment must be created with
        // that argument set.
        bindSignInInfo(arguments?.get("data") as CircleSignInInfoBean)
    }

    override fun initListener() {
        binding.ivBg.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    CircleSignInActivity::class.java
                ).putExtra("signInData", signInInfo)
            )
        }
    }

    override fun initView() {}


    /**
     * Returns without touching any view when given null. Otherwise it stores the bean and redraws
     * both panels, so the binding must already be inflated.
     */
    fun bindSignInInfo(signInInfo: CircleSignInInfoBean?) {
        (signInInfo ?: return).run {
            this@CircleSignInOneFragment.signInInfo = this
            if (isSign == 1) {
                binding.clSignInBefore.visibility = View.VISIBLE
                binding.clSignIn.visibility = View.GONE
                // taskType 1 means an image-and-text post and 3 means a voice post. Any other
                // value, 2 included, falls through to a video post.
                binding.tvModel.text = when (taskType) {
                    1 -> "发布图文帖子"
                    3 -> "发布语音帖子"
                    else -> "发布视频帖子"
                }
            } else {
                binding.clSignInBefore.visibility = View.GONE
                binding.clSignIn.visibility = View.VISIBLE
                // An updateTime with exactly one space, such as "A B", shows only "B". A value
                // with no space or with several spaces is shown whole.
                val list = updateTime.split(" ")
                if (list.size == 2) binding.tvSignInTime.text = list[1]
                else binding.tvSignInTime.text = updateTime
            }

            // Sex 2 shows the woManDia pool. Every other value, including unset, shows manDia.
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == 2) {
                binding.tvPrizePool.text = woManDia.toString()
            } else {
                binding.tvPrizePool.text = manDia.toString()
            }
        }
    }

}

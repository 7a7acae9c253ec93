/*
 * Shows the second sign-in card: the required post type, the visit, sign-in and online counts, the
 * remaining diamonds, the prize pool and a diamond progress bar. As in the first card, the bean
 * comes from the "data" argument or from a later bindSignInInfo call and is kept in signInInfo.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.binding.CircleSignInTwoBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2

class CircleSignInTwoFragment : BaseFragment2() {
    private lateinit var binding: CircleSignInTwoBinding
    private lateinit var viewModel: CircleViewModel2

    private var signInInfo: CircleSignInInfoBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CircleSignInTwoBinding.inflate(inflater, container, false)
        viewModel = CircleViewModel2()
        return binding.rootView
    }

    override fun initData() {
        // The cast is to a non-null bean, so the "data" argument must be present when the fragment
        // is created.
        bindSignInInfo(arguments?.get("data") as CircleSignInInfoBean)
    }

    override fun initListener() {}

    override fun initView() {}


    /**
     * A null bean leaves every view as it was.
     */
    fun bindSignInInfo(signInInfo: CircleSignInInfoBean?) {
        (signInInfo ?: return).run {
            this@CircleSignInTwoFragment.signInInfo = this
            // 1 maps to an image-and-text post and 3 to a voice post. Every other taskType maps to
            // a video post.
            binding.tvModel.text = when (taskType) {
                1 -> "发布图文帖子"
                3 -> "发布语音帖子"
                else -> "发布视频帖子"
            }
            binding.tvBrowserNum.text = visitNum.toString()
            binding.tvSignInNum.text = signinNum.toString()
            binding.tvOnlienNum.text = onlineNum.toString()
            binding.tvDiamond.text = surplusDia.toString()

            // Sex 2 reads woManDia, and any other value reads manDia.
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == 2) {
                binding.tvPrizePool.text = woManDia.toString()
            } else {
                binding.tvPrizePool.text = manDia.toString()
            }
            // The bar spans the total of remaining and received diamonds and fills to the
            // remaining part. For example, surplusDia 30 and receiveDia 70 show 30 of 100.
            binding.pbDiamond.max = surplusDia + receiveDia
            binding.pbDiamond.progress = surplusDia
        }
    }

}

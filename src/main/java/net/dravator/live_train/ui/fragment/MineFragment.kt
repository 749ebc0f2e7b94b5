package net.dravator.live_train.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import auth.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import net.dravator.live_train.base.Result2
import net.dravator.live_train.databinding.FragmentPersonalCenterBinding
import net.dravator.live_train.viewmodel.UserCumulativeModel

/**
 * The viewer's own page of the training centre: name and head, the total watching time and the
 * number of sign-ins, and the ways to the own questions, sign-in records and watch records.
 */
class MineFragment : Fragment() {
    private val viewModel: UserCumulativeModel by viewModels()
    private lateinit var binding: FragmentPersonalCenterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalCenterBinding.inflate(inflater, container, false)
        UserSession.getInstance().getUserInfo()?.let { user ->
            binding.tvUserName.text = user.username
            Glide.with(binding.ivUserHead).load(user.headimg).into(binding.ivUserHead)
        }
        binding.llQuestion.setOnClickListener { open("/live_train/activity/LiveTrainMineQuestionActivity") }
        // the record pages head their lists with the totals shown here
        binding.llSignIn.setOnClickListener { open("/live_train/activity/LiveTrainMineSignInRecordActivity", "signCount" to binding.tvSignCount.text) }
        binding.llWatchRecord.setOnClickListener { open("/live_train/activity/LiveTrainMineWatchRecordActivity", "watchCount" to binding.tvWatchTime.text) }
        return binding.root
    }

    /** The totals are asked for each time the page shows: the centre's pager keeps it while lives are watched. */
    override fun onResume() {
        super.onResume()
        viewModel.getViewDurationByUser().observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success) {
                binding.tvWatchTime.text = result.data?.data ?: "0"
            }
        }
        viewModel.getSignRecordByUser(1).observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success) {
                binding.tvSignCount.text = (result.data?.total ?: 0).toString()
            }
        }
    }

    private fun open(path: String, total: Pair<String, CharSequence>? = null) {
        val postcard = ARouter.getInstance().build(path)
        total?.let { postcard.withString(it.first, it.second.toString()) }
        postcard.navigation()
    }
}

/*
 * Shows the detail screen for one on-demand program passed in the fragment arguments, playing its
 * episodes in an embedded player. On setup, initData requests the first page of episodes on an IO
 * thread and handles the result on the main thread. When episodes come back, the first one is
 * bound and played. When the list is empty, the request fails or the server reports failure,
 * bindProgramInfo shows the parent program's own title and cover instead. The player and the
 * lazily built list dialog share one playlist, and player callbacks call markSelected so the
 * dialog's highlight follows playback.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.imageloader.ImageLoaderFacade
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.OnDemandListDialog
import com.dravator.basic.rft.widget.RadioDetailPlayer
import advert.DateUtils2
import advert.RxLifecycleUtils
import app.api.EpgService
import click.guard.DensityUtils
import reactive.ResultObserver
import io.reactivex.schedulers.Schedulers as RxSchedulers
import kotlin.jvm.JvmStatic

/**
 * The fragment registers itself as the player's PlayListener, so every program change the player
 * makes, such as moving to the next item, comes back through onProgramPlay.
 */
class RtfOnDemandDetailFragment : BaseTitleFragment<FragmentRftOnDemandBinding>(),
    RadioDetailPlayer.PlayListener {

    // 当前查看的节目
    private val programBean: ProgramBean? by lazy {
        arguments?.getParcelable<ProgramBean>("KEY_DATA")
    }

    /**
     * The dialog is built on first access, which can be a player callback such as onPrepared
     * rather than the play-list button.
     */
    private val onDemandListDialog: OnDemandListDialog by lazy {
        OnDemandListDialog().apply listDialog@{

            programBean?.id?.let { id -> setProgramId(id) }
            setOnDemandSelectListener(object : OnDemandListDialog.OnDemandSelectListener {
                override fun onProgramSelected(programBean: VodProgramBean) {
                    // The player's list is replaced with the dialog's list before indexOf, so the
                    // index found and playIdx refer to the same list.
                    val program = this@listDialog.programs
                    viewBinding.player.apply {
                        setProgramBeanList(program)
                        val index = program.indexOf(programBean)
                        // Picking the item that is already current clicks the start button, which
                        // toggles play or pause instead of restarting, and the dialog stays open.
                        // If the item is not in the list, indexOf gives -1, which takes the else
                        // branch and sets playIdx to -1.
                        if (index == playIdx) {
                            startButton.performClick()
                        } else {
                            onProgramPlay(programBean)
                            playIdx = index
                            setUp(programBean.playUrl, true, "")
                            startPlayLogic()
                            this@listDialog.dismiss()
                        }
                    }
                }
            })
            // On close, the player gets whatever list the dialog holds, so its later moves between
            // items use that list.
            setOnDismissListener {
                viewBinding.player.setProgramBeanList(this@listDialog.programs)
            }
        }
    }

    override fun onProgramPlay(programBean: VodProgramBean) {
        // The event is posted before the context check, so it goes out even when the fragment is
        // detached and the UI update below is skipped.
        org.greenrobot.eventbus.EventBus.getDefault().post(ChangeVodProgramEvent(programBean))
        viewBinding.apply {
            val ct =
                context ?: return
            tvTitle.setText(programBean.title)
            tvTime.setText(DateUtils2.formatPeriod(programBean.period))
            val coverUrl = programBean.coverImg
            ImageLoaderFacade.newBuilder(ct)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(coverUrl)
                .into(ivImg)
            // The same cover is drawn a second time through a blur transformation with radius 1
            // and sampling 300 as the backdrop.
            com.bumptech.glide.Glide.with(ct).load(coverUrl)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(1, 300)))
                .into(ivBlurBg)
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        loadProgramList()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The base title bar and divider are hidden, so the header comes only from this fragment's
        // layout.
        titleBar.visibility = View.GONE
        viewDivider.visibility = View.GONE
        viewBinding.apply {
            tvPlayList.setOnClickListener {
                // The dialog is told the current playId before it is shown, so it opens with the
                // playing item marked.
                onDemandListDialog.setSelectedProgramId(player.playId)
                onDemandListDialog.show(childFragmentManager)
            }
            player.apply {
                setPlayListener1(this@RtfOnDemandDetailFragment)
                // Prepare, start, stop, resume and completion all refresh the dialog's selection
                // from player.playId.
                setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        onDemandListDialog.markSelected(player.playId)
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        super.onClickStartIcon(url, *objects)
                        onDemandListDialog.markSelected(player.playId)
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                        super.onClickStop(url, *objects)
                        onDemandListDialog.markSelected(player.playId)
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        super.onClickResume(url, *objects)
                        onDemandListDialog.markSelected(player.playId)
                    }

                    override fun onAutoComplete(url: String, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        onDemandListDialog.markSelected(player.playId)
                    }
                })
            }
            // The cast assumes the image sits in a RelativeLayout. Its width is 80% of the screen,
            // so a 1080 px screen gives 864 px. Its top margin is the status bar height plus 88
            // dp.
            val params = ivImg.layoutParams as RelativeLayout.LayoutParams
            params.width = (DensityUtils.getScreenWidth(context) * .8).toInt()
            params.topMargin = (StatusBarUtils.getStatusBarHeight(context)
                    + DensityUtils.dp2px(context, 88f)).toInt()
        }
    }

    override fun onDestroyView() {
        // The player is released before super tears down the view it belongs to.
        viewBinding.player.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The progress timer is restarted only while playback is active, so the progress display
        // updates again after the fragment resumes.
        if (viewBinding.player.isInPlayingState) {
            viewBinding.player.startProgressTimer()
        }
    }

    /**
     * 加载节目列表
     */
    private fun loadProgramList() {
        val param = VodProgramListParams()
        // Only the first page of 10 episodes is requested here.
        param.pageNum = 1
        param.pageSize = 10
        // programId is set only when both the bean and its id are non-null.
        programBean?.apply { id?.let { param.programId = it } }
        RetrofitManager.getInstance()
            .create(EpgService::class.java)
            .getVodProgramList(param.mapNotNull)
            .subscribeOn(RxSchedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(context))
            .subscribe(object : ResultObserver<VodProgramListResult>() {
                override fun onError(throwable: Throwable) {
                    // A network or parse error falls back to the parent program's info.
                    bindProgramInfo()

                }

                override fun onComplete() {

                }

                override fun onNext(t: VodProgramListResult) {
                    if (t.isSuccess) {
                        val programList = t.list
                        if (programList.isNullOrEmpty()) {
                            // 节目列表获取为空，展示该节目信息
                            bindProgramInfo()
                        } else if (programList.isNotEmpty()) {
                            // The first episode is bound to the views before the player gets the
                            // list and starts playing it.
                            programList[0].let { bean ->
                                viewBinding.apply {
                                    onProgramPlay(bean)
                                    player.apply {
                                        setProgramBeanList(programList)
                                        setUp(bean.playUrl, true, "")
                                        startPlayLogic()
                                    }
                                }
                            }
                        }
                    } else {
                        // A response whose isSuccess is false gets the same fallback as an error.
                        bindProgramInfo()
                    }
                }

                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {

                }
            })
    }

    /**
     * 绑定节目信息
     */
    private fun bindProgramInfo() {
        viewBinding.apply {
            programBean?.apply {
                tvTitle.setText(this.programName)
                // TextUtils.isEmpty treats null and "" alike, so cover is used whenever cover_s is
                // missing or blank.
                val coverUrl = if (TextUtils.isEmpty(cover_s)) cover else cover_s
                ImageLoaderFacade.newBuilder(context)
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .load(coverUrl)
                    .into(ivImg)
                // This blur uses sampling 200, while onProgramPlay uses 300.
                com.bumptech.glide.Glide.with(context).load(coverUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(1, 200)))
                    .into(ivBlurBg)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(programBean: ProgramBean): RtfOnDemandDetailFragment {
            val arg = Bundle()
            arg.putParcelable("KEY_DATA", programBean)
            return RtfOnDemandDetailFragment().apply {
                arguments = arg
            }
        }

    }
}

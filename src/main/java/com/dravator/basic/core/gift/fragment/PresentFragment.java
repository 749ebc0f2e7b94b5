/*
 * Reads a live room's detail and the signed-in user's session, builds the dialogs that room needs
 * according to liveType, and opens them on tap, with login and phone-binding checks before
 * viewer-facing dialogs. Gift sending runs checkSendGift, then sentGift, which debits the local
 * balances, queues a cloned gift through addGiftToQueue and pushes a SendGiftBean into giftLayout,
 * whose adapter from setupGiftAdapter binds and animates each row. The many on… methods are empty
 * hooks, called at fixed points in this flow. initLiveData must run before any show method, and it
 * needs giftLayout and liveDetail already set. onDestroy tears each dialog down and releases the
 * pay manager.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.GiftListResponse.GiftBean;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.allive.ShopBean;

import auth.UserSession;

import click.guard.ClickGuard;
import click.guard.ImageLoader;
import click.guard.ToastUtils2;

import live.ui.AnchorDialogFragment;
import live.ui.BottomDialogFragment;
import live.ui.LiveShopFragment;
import live.ui.SideDialogFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import payment.PayManager;

import anim.GiftAnimUtils;
import anim.GiftNumAnimator;

import org.greenrobot.eventbus.EventBus;

import callback.PayCallback;
import callback.PayListener;
import listener.ShopActionListener;

public class PresentFragment extends BaseFragment2 implements ShopActionListener {
    public static final String CONTENT_ID = "content_id";
    public static final String ROOM_ID = "roomId";
    public static final String LIVE_DETAIL = "live_detail";
    public String userId;
    public String liveId;
    public String mediaId;
    public String headImg;
    public String userName;
    public String phone;
    /**
     * Built only by initGiftDialog, which runs for liveType 6 and for non-matching viewers in 7;
     * other paths leave it null while sentGift and sendGiftAction still use it.
     */
    public AlLiveGiftDialogFragment giftDialog;
    public AlLiveRechargeDialogFragment rechargeDialog;
    /**
     * Not read or written anywhere in the code shown.
     */
    public int comboCount = 1;
    public long lastSendTime = 0L;
    public long lastTimestamp;
    /**
     * Local coin balance, checked by checkSendGift and debited by sentGift before the server
     * answers.
     */
    public int coinBalance;
    /**
     * Local points balance, checked and debited the same way as coinBalance for presentType 2.
     */
    public int pointBalance;
    public AlLiveDetailResponse liveDetail;
    public int isLiveShop;
    public LiveShopFragment shopDialog;
    public List<ShopBean> shopList = new ArrayList<>();
    public boolean stateFlag;
    public BottomDialogFragment userDialog;
    public AlLivePayDialogFragment payDialog;
    public PayManager payManager;
    /**
     * While true, processGiftQueue leaves the queue alone; the code shown never sets it.
     */
    public boolean sending;
    /**
     * Pending gifts in send order; handleSendGiftError swaps in a new filtered list, so keep no
     * outside reference to this one.
     */
    public LinkedList<GiftBean> giftQueue = new LinkedList<>();
    public RewardLayout giftLayout;
    /**
     * When true, presentType 1 gifts skip the free-stock check and are not deducted from it.
     */
    public boolean allFree;
    public AnchorDialogFragment anchorDialog;
    public SideDialogFragment sideDialog;
    public View contentView;
    /**
     * Drives setup: 5, 6 and 7 each build a different set of dialogs in initLiveData; other values
     * build none of them.
     */
    public int liveType;
    /**
     * 直播点赞数
     */
    public int praiseCount;
    public GiftListResponse giftListResponse;
    public QueryFansRankResponse fansRankResponse;

    public void onLiveDetailLoaded() {

    }

    public void onLiveTypeInit() {

    }

    public void onLiveReady() {

    }

    public void onGiftDialogCreate() {

    }

    public void onRechargeDialogCreate() {

    }

    public void onGiftDialogReady() {

    }

    public void onBalanceRefresh() {

    }

    public void onGiftQueued(GiftBean bean) {

    }

    public void onDialogDismissed() {

    }

    public void onDialogShown() {

    }

    public void onShopEnabled() {

    }

    public void onShopReady() {

    }

    /**
     * Private dismiss forwarders so the lambdas in initAnchorDialog, initSideDialog and
     * showShopDialog can route to the shared hooks.
     */
    private void onAnchorDismiss(DialogInterface dialogInterface) {
        onDialogDismissed();
    }

    private void onSideDismiss(DialogInterface dialogInterface) {
        onDialogDismissed();
    }

    private void onShopDismiss(DialogInterface dialogInterface) {
        onShopClosed();
    }

    public final void onShopClosed() {

    }


    public int getContentView() {
        return 0;
    }

    public void onLayoutPrepared() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void initLiveData() {
        if (getArguments() != null) {
            liveId = getArguments().getString(CONTENT_ID);
            // Type 5 skips both the parcelable detail and onLiveDetailLoaded; praiseCount is
            // seeded only here, from the detail's sum.
            if (liveType != 5) {
                liveDetail = getArguments().getParcelable(LIVE_DETAIL);
                if (liveDetail != null) {
                    onLiveDetailLoaded();
                    praiseCount = liveDetail.getSumPraiseCount();
                }

            }

        }
        userId = UserSession.getInstance().getUserId();
        headImg = UserSession.getInstance().getUserInfo().getHeadimg();
        userName = UserSession.getInstance().getUserInfo().getUsername();
        phone = UserSession.getInstance().getUserInfo().getPhone();

        isLiveShop = liveDetail.getIsLiveShop();
        // Needs giftLayout to be non-null already, because setupGiftAdapter calls straight into
        // it.
        setupGiftAdapter();
        mediaId = liveDetail.getMediaId();
        // Type 5 builds only the anchor dialog; 6 builds gift and user dialogs; 7 picks the anchor
        // dialog when the room's mediaId equals the session's mediaId2, else gift and user
        // dialogs, and fires onLiveReady on both branches.
        if (liveType == 5) {
            initAnchorDialog();
        } else if (liveType == 6) {
            onLiveTypeInit();
            initGiftDialog();
            initUserDialog();
        } else if (liveType == 7) {
            onLiveTypeInit();
            if (mediaId.equals(UserSession.getInstance().getMediaId2())) {
                // 主播进来这里
                initAnchorDialog();
                onLiveReady();
            } else {
                initGiftDialog();
                initUserDialog();
                onLiveReady();
            }
        }
        // Shop is set up only when the flag is exactly 1, and onShopEnabled fires only for type 6
        // rooms.
        if (liveDetail.getIsLiveShop() == 1) {
            showShopDialog();
            if (liveType == 6) {
                onShopEnabled();
            }
        }
        // The pay manager and recharge dialog are built for every live type, so showRecharge and
        // showPayDialog work even without a gift dialog.
        initPayManager();
        initRechargeDialog();
    }

    /**
     * The pay listener is attached before onRechargeDialogCreate runs, and the dismiss listener
     * after it, so each dismissal reaches onDialogDismissed.
     */
    public final void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPayListener(new PayListener() {
            @Override
            public void onRecharge(Object obj) {
            }
        });
        onRechargeDialogCreate();
        rechargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    public void showShopDialog() {
        if (liveType == 7) {
            shopDialog = LiveShopFragment.newInstance(7);
        } else if (liveType == 6) {
            shopDialog = LiveShopFragment.newInstance(6);
        } else if (liveType == 5) {
            shopDialog = LiveShopFragment.newInstance(5);
        }
        shopDialog.setLiveInfo(liveId, liveDetail.getMediaId());
        shopDialog.setOnDismissListener(dialog -> onShopDismiss(dialog));
        // Registers this fragment as the shop's ShopActionListener, so shop taps land in
        // onExplainClick, onShowBackClick and onBuyClick.
        shopDialog.setShopCallback(this);
        shopDialog.setShopId(liveDetail.getShopJsonUrl());
        onShopReady();
    }

    public final void initUserDialog() {
        userDialog = new BottomDialogFragment();
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    public final void initAnchorDialog() {
        anchorDialog = new AnchorDialogFragment();
        anchorDialog.setOnDismissListener(dialog -> onAnchorDismiss(dialog));
    }

    /**
     * Unlike the anchor dialog, the side dialog is keyed to the session's mediaId2, not to the
     * room's mediaId.
     */
    public final void initSideDialog() {
        sideDialog = new SideDialogFragment();
        sideDialog.setLiveInfo(liveId, UserSession.getInstance().getMediaId2());
        sideDialog.setOnDismissListener(dialog -> onSideDismiss(dialog));
    }

    /**
     * Recharge results come back here. A null response toasts failure, a response with _success
     * true toasts success and calls onBalanceRefresh, and a response with _success false shows
     * nothing.
     */
    public final void initPayManager() {
        payManager = new PayManager(getActivity(), new PayManager.ResultCallback() {
            @Override
            public void onSuccess(CommonResponse response, boolean isView) {
                if (response != null) {
                    if (response._success) {
                        ToastUtils2.show("充值成功");
                        onBalanceRefresh();
                    }
                } else {
                    ToastUtils2.show("充值失败");
                }

            }

            @Override
            public void onError(String msg, boolean isView) {
                ToastUtils2.show(msg);
            }
        }, true);
    }

    /**
     * Hooks run in a fixed order: create, then balance refresh, then ready, all before the dismiss
     * listener is set.
     */
    public final void initGiftDialog() {
        giftDialog = new AlLiveGiftDialogFragment();
        onGiftDialogCreate();
        onBalanceRefresh();
        onGiftDialogReady();

        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });

    }

    /**
     * Drops rapid repeat taps. The pay dialog is built once and reused, so its callbacks and
     * dismiss listener are attached only on first use, while the preset is replaced on every call.
     */
    public void showPayDialog(RechargePresetBean item) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean option) {
                    payWithChannel("wx", option);
                }

                @Override
                public void onAlipayPay(RechargePresetBean option) {
                    payWithChannel("zfb", option);
                }
            });
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismissed();
                }
            });
        }
        payDialog.setRechargePreset(item);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // at the cost of that add not being kept in the saved state.
        getChildFragmentManager().beginTransaction().add(payDialog, payDialog.getClass().getSimpleName()).commitAllowingStateLoss();
        onDialogShown();
    }

    /**
     * Builds the top-up request from fresh session data rather than the cached userName and phone
     * fields. Channel "wx" maps to WXPAY_APP; any other value, including "zfb", maps to
     * ALIPAY_APP.
     */
    public final void payWithChannel(String channel, RechargePresetBean item) {
        LiveTopUpParams param = new LiveTopUpParams();
        param.setChannel(channel);
        param.setUserName(UserSession.getInstance().getUserInfo().getUsername());
        param.setPhone(UserSession.getInstance().getUserInfo().getPhone());
        param.setRechargeSetId(item.getId());
        if (TextUtils.equals(channel, "wx")) {
            param.setPayType("WXPAY_APP");
        } else {
            param.setPayType("ALIPAY_APP");
        }
        payManager.pay(param, item);
    }

    /**
     * Checks run in order: no user id opens login, user id but no bound phone opens the bind-phone
     * route, and only then is the recharge dialog from initRechargeDialog added.
     */
    public void showRecharge() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                getChildFragmentManager().beginTransaction().add(rechargeDialog, rechargeDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.openLogin(mContext);
        }
    }

    /**
     * Same login and phone gate as showRecharge. userDialog exists only where initUserDialog ran
     * (type 6, or a type 7 viewer), so other rooms must not reach this.
     */
    public void showUserDialog() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(mContext);
            return;
        }
        if (!UserSession.getInstance().hasPhoneAndId()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        userDialog.setLiveInfo(liveId, liveType);
        getChildFragmentManager().beginTransaction().add(userDialog, userDialog.getClass().getSimpleName()).commitAllowingStateLoss();
        onDialogShown();
    }

    /**
     * The anchor check comes before the login checks, so the anchor sees the anchor dialog when one was built.
     * Viewers need a login first, then a bound phone. For live types other than 6 and 7, nothing
     * is shown.
     */
    public void sendGiftAction() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // A non-null anchorDialog alone is not enough: in a type 5 room the anchor dialog is
        // built, but a user whose mediaId2 differs falls through to the login checks and then sees
        // nothing.
        if (anchorDialog != null && liveDetail.getMediaId().equals(UserSession.getInstance().getMediaId2())) {
            anchorDialog.setAnchorInfo(liveId, UserSession.getInstance().getMediaId2(), liveType);
            getChildFragmentManager().beginTransaction().add(anchorDialog, anchorDialog.getClass().getSimpleName()).commitAllowingStateLoss();
            onDialogShown();
            return;
        }

        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(mContext);
            return;
        }

        if (!UserSession.getInstance().hasPhoneAndId()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }

        if (liveType == 7) {
            getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commitAllowingStateLoss();
            onDialogShown();
        } else if (liveType == 6) {
            // In a type 6 room, a sender whose user id equals the room's user id gets a toast
            // instead of the gift dialog.
            if (TextUtils.equals(UserSession.getInstance().getUserId(), liveDetail.getUserId())) {
                ToastUtils2.show("当前账号正在直播，不能送礼物");
            } else {
                getChildFragmentManager().beginTransaction().add(giftDialog, giftDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                onDialogShown();
            }
        }
    }

    /**
     * Hands at most one gift to onGiftQueued per call, removing it from the head first, and does
     * nothing while sending is true or the queue is empty.
     */
    public void processGiftQueue() {
        if (!sending && giftQueue.size() > 0) {
            onGiftQueued(giftQueue.removeFirst());
        }
    }

    /**
     * The needed amount is groupCount times cost for paid types. Example: presentType 3,
     * groupCount 10, cost 5 needs 50; with coinBalance 40 it toasts and returns false. Type 1
     * compares groupCount to the free stock unless allFree is set; any other type passes.
     */
    public boolean checkSendGift(GiftBean item) {
        int count = item.getGroupCount();
        if (item.getPresentType() == 1) {
            if (!allFree && count > item.getFreeGiftCount()) {
                ToastUtils2.show("礼物不足");
                return false;
            }
        } else if (item.getPresentType() == 2) {
            if (count * item.getCost() > pointBalance) {
                ToastUtils2.show("积分不足");
                return false;
            }
        } else if (item.getPresentType() == 3) {
            if (count * item.getCost() > coinBalance) {
                ToastUtils2.show("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the gift as connected so addGiftToQueue can merge it into a matching tail entry.
     * onDialogDismissed fires whether or not the check passed.
     */
    @SuppressLint("NewApi")
    public void continuousHit(GiftBean item) {
        if (checkSendGift(item)) {
            item.setConnect(true);
            giftDialog.addGift(item);
            sentGift(item);


        }
        onDialogDismissed();
    }

    public int getMbalance() {
        return coinBalance;
    }

    /**
     * Queues a clone so later changes to item do not alter the queued entry; if cloning fails, a
     * blank GiftBean is queued instead. A connected gift with the same id and groupCount as the
     * tail only bumps the tail count: tail {A, group 10, count 2} plus connected {A, group 10}
     * gives count 3 and no new entry.
     */
    public final void addGiftToQueue(GiftBean item) {
        GiftBean bean = new GiftBean();
        try {
            bean = (GiftBean) item.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (giftQueue.isEmpty()) {
            giftQueue.add(bean);
        } else {
            if (bean.isConnect()) {
                GiftBean last = giftQueue.getLast();
                // Calls equals on the tail's id, so queued gifts must carry a non-null id.
                if (last.getId().equals(bean.getId()) && last.getGroupCount() == bean.getGroupCount()) {
                    giftQueue.getLast().setCount(last.getCount() + 1);
                } else {
                    giftQueue.addLast(bean);
                }
            } else {
                giftQueue.addLast(bean);
            }
        }
        processGiftQueue();
    }

    /**
     * super runs first, then each dialog is destroyed and its field nulled so later calls see no
     * dialog. The anchor and side listeners are cleared first, so a dismissal during teardown does
     * not reach the hooks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (giftDialog != null) {
            giftDialog.onDestroy();
            giftDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
        if (shopDialog != null) {
            shopDialog.onDestroy();
            shopDialog = null;
        }

        if (anchorDialog != null) {
            anchorDialog.setOnDismissListener(null);
            anchorDialog.onDestroy();
            anchorDialog = null;
        }

        if (sideDialog != null) {
            sideDialog.setOnDismissListener(null);
            sideDialog.onDestroy();
            sideDialog = null;
        }
        if (userDialog != null) {
            userDialog.onDestroy();
            userDialog = null;
        }
        if (payDialog != null) {
            payDialog.onDestroy();
            payDialog = null;
        }

        // payManager is released but not nulled, so it must not be used again after destroy.
        if (payManager != null) {
            payManager.release();
        }

        // Unregisters only when registered, since this fragment is not always an EventBus
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The response's presentType doubles as an error code: 2 toasts the points message, 3 the
     * coins message, and any other value toasts an empty string. Queued gifts of that same type
     * are then dropped; code 3 removes every coin gift and keeps free and point gifts.
     */
    public void handleSendGiftError(SendGiftResponse res) {
        String errMsg = "";
        int code = res.getPresentType();
        if (code == 2) {
            errMsg = "积分不足";
        } else if (code == 3) {
            errMsg = "金币不足";
        }
        ToastUtils2.show(errMsg);
        LinkedList<GiftBean> queue = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != code) {
                queue.add(giftQueue.get(i));
            }
        }
        giftQueue = queue;
    }

    /**
     * Debits before queueing and display. For type 1 without allFree, the free stock shrinks by
     * groupCount: stock 5, group 3 leaves 2. Type 3 subtracts cost times groupCount from coins,
     * type 2 from points.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void sentGift(GiftBean item) {
        int count = item.getGroupCount();
        if (item.getPresentType() == 1) {
            if (!allFree) {
                int free = item.getFreeGiftCount() - count;
                item.setFreeGiftCount(free);
            }
        } else if (item.getPresentType() == 3) {
            coinBalance -= item.getCost() * count;
        } else if (item.getPresentType() == 2) {
            pointBalance -= item.getCost() * count;
        }
        // Pushes only the coin balance to the gift dialog, even when a points gift was sent.
        giftDialog.updateCoinBalance(coinBalance);
        item.setGroupCount(count);
        // Queues and displays on every call, without checking balances; callers such as
        // continuousHit run checkSendGift first.
        addGiftToQueue(item);
        SendGiftBean gift = new SendGiftBean(userId, item.getId(), UserSession.getInstance().getUserInfo().getUsername(), item.getPresentName(), item.getPresentIcon(), item.getPresentType(), 2000L);
        gift.setGroupCount(item.getGroupCount());
        gift.setHeadImg(headImg);
        giftLayout.addGift(gift);
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    /**
     * Adapter that giftLayout uses to bind, compare, copy and animate the rows of gift notices
     * shown in the room.
     */
    public final void setupGiftAdapter() {
        giftLayout.setGiftAdapter(new RewardLayout.GiftAdapter<SendGiftBean>() {

            @Override
            public void playAnimation(View view) {
                final TextView amountView = (TextView) view.findViewById(R.id.tv_gift_amount);
                final ImageView giftImage = (ImageView) view.findViewById(R.id.iv_gift_img);
                // Two animations from the same factory: one on the whole row, one on the gift
                // image, whose start time is set to 500.
                Animation itemAnimation = GiftAnimUtils.createGiftAnimation(getContext());
                final Animation giftAnimation = GiftAnimUtils.createGiftAnimation(getContext());
                final GiftNumAnimator numAnimator = new GiftNumAnimator();
                giftAnimation.setStartTime(500);
                Animation.AnimationListener listener = new Animation.AnimationListener() {

                    // The amount stays hidden while the image animates, then reappears and runs
                    // the number animation once the image animation ends.
                    @Override
                    public void onAnimationStart(Animation animation) {
                        amountView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        amountView.setVisibility(View.VISIBLE);
                        numAnimator.animate(amountView);
                    }

                };
                giftAnimation.setAnimationListener(listener);
                view.startAnimation(itemAnimation);
                giftImage.startAnimation(giftAnimation);
            }

            @Override
            public AnimationSet createAnimation() {
                return GiftAnimUtils.createGiftSetAnimation(getContext());
            }

            @Override
            public boolean isSameGift(SendGiftBean newItem, SendGiftBean oldItem) {
                return newItem.getUserId().equals(oldItem.getUserId()) && newItem.getGiftId().equals(oldItem.getGiftId()) && newItem.getGroupCount() == oldItem.getGroupCount();
            }


            @Override
            public SendGiftBean copy(SendGiftBean source) {
                try {
                    return (SendGiftBean) source.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onRemoved(SendGiftBean beRemoved) {
            }

            @Override
            public void onAdded(SendGiftBean joined) {
            }

            @Override
            public View bindView(View convertView, SendGiftBean sendGiftBean) {
                ImageView gift = (ImageView) convertView.findViewById(R.id.iv_gift_img);

                TextView count = (TextView) convertView.findViewById(R.id.tv_gift_amount);
                TextView groupCount = (TextView) convertView.findViewById(R.id.tv_gift_group_num);
                TextView userName = (TextView) convertView.findViewById(R.id.tv_user_name);
                TextView giftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
                ImageView userHead = (ImageView) convertView.findViewById(R.id.iv_user_head);
                RelativeLayout rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                //礼物等级  1黑色 2金色 3橙色 4紫色
                if (sendGiftBean.getLevel() == 1) {
                    rl_bg.setBackgroundResource(R.drawable.gift_black_background);
                } else if (sendGiftBean.getLevel() == 2) {
                    rl_bg.setBackgroundResource(R.drawable.gift_gloden_background);
                } else if (sendGiftBean.getLevel() == 3) {
                    rl_bg.setBackgroundResource(R.drawable.gift_orange_background);
                } else if (sendGiftBean.getLevel() == 4) {
                    rl_bg.setBackgroundResource(R.drawable.gift_violet_background);
                }
                // The amount defaults to 1. For a combo with groupCount above 1, a positive
                // comboTotal is used; for groupCount 1 or less, a positive normalCount. Non-combo
                // rows show totalCount. Example: combo, group 10, comboTotal 3 shows "x3".
                int amount = 1;
                if (sendGiftBean.isCombo()) {
                    if (sendGiftBean.getGroupCount() > 1) {
                        if (sendGiftBean.getComboTotal() > 0) {
                            amount = sendGiftBean.getComboTotal();
                        }
                    } else {
                        if (sendGiftBean.getNormalCount() > 0) {
                            amount = sendGiftBean.getNormalCount();
                        }

                    }
                    count.setText("x" + amount);
                } else {
                    amount = sendGiftBean.getTotalCount();
                    count.setText("x" + amount);
                }
                // INVISIBLE rather than GONE keeps the group label's space, so the layout does not
                // shift between single and grouped gifts.
                groupCount.setVisibility(sendGiftBean.getGroupCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                groupCount.setText("x" + sendGiftBean.getGroupCount());
                sendGiftBean.setTotalCount(sendGiftBean.getTotalCount());

                ImageLoader.loadImage(0, convertView.getContext(), gift, sendGiftBean.getGiftIcon());
                userName.setText(sendGiftBean.getUserName());
                giftName.setText("送出 " + sendGiftBean.getGiftName());
                ImageLoader.loadImage(3, convertView.getContext(), userHead, sendGiftBean.getUserHead());
                return convertView;
            }

            @Override
            public View bindMergedView(View mergedView, SendGiftBean existing, SendGiftBean mergeSource) {
                ImageView gift = (ImageView) mergedView.findViewById(R.id.iv_gift_img);

                TextView count = (TextView) mergedView.findViewById(R.id.tv_gift_amount);
                TextView groupCount = (TextView) mergedView.findViewById(R.id.tv_gift_group_num);
                int amount = 1;
                if (mergeSource.isCombo()) {
                    if (mergeSource.getGroupCount() > 1) {
                        if (mergeSource.getComboTotal() > 0) {
                            amount = mergeSource.getComboTotal();
                        }
                    } else {
                        if (mergeSource.getNormalCount() > 0) {
                            amount = mergeSource.getNormalCount();
                        }
                    }
                    count.setText("x" + amount);
                } else {
                    // Non-combo rows add the existing amount text to its totalCount and store the
                    // sum: text "2" with totalCount 3 shows "x5". The text must parse as an
                    // integer, or Integer.valueOf throws NumberFormatException.
                    amount = Integer.valueOf(existing.getAmountText()) + existing.getTotalCount();
                    count.setText("x" + amount);
                    existing.setTotalCount(amount);
                }
                groupCount.setVisibility(mergeSource.getGroupCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                groupCount.setText("X" + mergeSource.getGroupCount());

                ImageLoader.loadImage(0, mergedView.getContext(), gift, existing.getGiftIcon());
                new GiftNumAnimator().animate(count);
                return mergedView;
            }
        });
    }

    @Override
    public void onExplainClick(ShopBean shopBean, int position) {

    }

    @Override
    public void onShowBackClick(ShopBean shopBean) {

    }

    @Override
    public void onBuyClick(String url) {
    }

    /**
     * Appends liveId and mediaId to the url, using "&" when a "?" appears after index 0 and "?"
     * otherwise, so "page?a=1" becomes "page?a=1&liveId=…&mediaId=…". A url that starts with "?"
     * gets a second "?". An empty or null url is passed on unchanged.
     */
    public void startShopAction(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("?") > 0) {
                url += "&liveId=" + liveId + "&mediaId=" + mediaId;
            } else {
                url += "?liveId=" + liveId + "&mediaId=" + mediaId;
            }
        }
        // Opens the url through the "/main/url" route and sets getHtmlTitle to true.
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(9, "", url)).withBoolean("getHtmlTitle", true).navigation();
    }
}

/*
 * Base activity for a live room that handles gifts, recharge and payment on top of a socket
 * connection. Incoming socket text is parsed into message beans and routed by numeric type to
 * hooks that subclasses override, and some types are dropped while the current live is shielded.
 * Sending a gift checks and deducts the local free count, points or coin balance, queues a copy
 * for animation and adds it to the reward layout. Recharge runs from the recharge dialog to the
 * pay dialog and then to the pay client. initPresent needs mCurLiveBean set first, because the
 * dialogs it builds read it.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.me.widget.ConfirmPopView;
import com.dravator.basic.core.netty.NettyActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;

import android.view.WindowManager;

import socket.SocketConnection;

import callback.PayCallback;

import connection.ConnectionManager;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import click.guard.LogUtil2;
import click.guard.ClickGuard;
import click.guard.ToastUtils2;

import java.util.LinkedList;

import payment.PayManager;

import advert.DateUtils2;

import json.JsonUtils;

import live.ui.GiftListDialog;

import auth.UserSession;

public class LivePresentActivity extends NettyActivity {

    public final String TAG = getClass().getName();

    /**
     * When true, type 1 gifts are neither checked against nor deducted from the free-gift count.
     */
    public boolean allFree;
    /**
     * Local point and coin counts; checkSendGift reads them and sentGift lowers them before any
     * server answer.
     */
    public int points;
    public int balance;
    public NewsLiveBean mCurLiveBean;
    /**
     * Pending gift animations; drainGiftQueue takes from the head only while isBusy is false.
     */
    public LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<GiftListResponse.GiftBean>();
    public long lastHitTime = 0;
    public int comboCount = 1;
    public boolean isBusy;
    public RewardLayout rewardLayout;

    public GiftListDialog interactDialog;
    public AlLiveRechargeDialogFragment rechargeDialog;
    public AlLivePayDialogFragment payDialog;
    public ConfirmPopView confirmPopView;
    public String username;
    public String phone;
    public String headImg;
    public String extraData;
    public boolean liveEnded;
    public GiftListResponse giftList;
    public PayManager payClient;
    public LiveActivityPresenter livePresenter;
    /** Chat room sign and address, filled from the user-sig answer before connectChatRoom. */
    public String imUserId;
    public String imToken;
    public String imAccid;
    public String imHost;
    public int imPort;
    /**
     * Both flags must be true before connectChatRoom starts the socket, and resetChatRoom clears
     * them.
     */
    public boolean imAddressReady;
    public boolean imSignReady;
    public boolean isLiveChannel;
    public String myBalance;
    public String myIntegral;

    @Override
    public boolean isEventBus() {
        return false;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    public final void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        // The recharge dialog is created once here and reused by every showRecharge;
        // setHostIsActivity(true) makes its button call this activity's showPayDialog.
        rechargeDialog.setPayListener(o -> onPresetSelected(o));
        // Hook for subclasses that runs after the pay listener is set and before the dismiss
        // listener.
        onRechargeDialogPrepared();
        rechargeDialog.setOnDismissListener(this::onRechargeDismissed);
        rechargeDialog.setHostIsActivity(true);

    }

    public void onRechargeDialogPrepared() {
    }

    private void onRechargeDismissed(DialogInterface dialogInterface) {
        refreshGiftState();
    }


    public static void onPresetSelected(Object o) {
    }

    @Override
    public void initData() {
        persistMessageLog();
    }

    public void initUserSession() {
        // Reads the user from the session, so a logged-in user is expected; initInteractDialog,
        // called next, needs mCurLiveBean to be non-null.
        username = UserSession.getInstance().getUserInfo().getUsername();
        phone = UserSession.getInstance().getUserInfo().getPhone();
        headImg = UserSession.getInstance().getUserInfo().getHeadimg();
        initRechargeDialog();
        initInteractDialog();
        initPayClient();
    }


    public void getGiftList() {
    }

    public void onGiftStopped() {
    }

    public final void initInteractDialog() {
        interactDialog = GiftListDialog.newInstance(mCurLiveBean.getId());
        getGiftList();
    }

    public String getContentId() {
        return "";
    }

    /** The live shown (null until its detail has come); a subclass reads it as liveBean. */
    public NewsLiveBean getLiveBean() {
        return mCurLiveBean;
    }

    public void setLiveBean(NewsLiveBean liveBean) {
        mCurLiveBean = liveBean;
    }

    public void showInteractDialog() {
        // Quick repeated taps are ignored, and a user without an id is sent to login instead of
        // seeing the gift list.
        if (!ClickGuard.isFastClick()) {
            if (UserSession.getInstance().hasUserId()) {
                interactDialog.show(getSupportFragmentManager());
            } else {
                AppNavigator.toLogin(activity);
            }
        }
    }

    public void refreshBalance() {
    }

    @Override
    public void dispatchMessages(String text) {
        try {
            // Parse failures are logged and the message is dropped, so a malformed payload never
            // reaches the handlers.
            XYMsgBean msgBean = JsonUtils.fromJson(text, XYMsgBean.class);
            if (msgBean != null) {
                dispatchMessage(msgBean);
            }
        } catch (Exception e) {
            LogUtil2.error(e.toString());
        }
    }

    public void dispatchMessage(XYMsgBean msgBean) {
        int msgType = msgBean.getMsgType();
        // chat messages without text are ignored
        if (msgType == 0 && TextUtils.isEmpty(msgBean.getMsg())) {
            return;
        }
        // Types 0, 100, 101 and 102 are dropped while getIsShield() is 1, while 110 and 111 are
        // handled regardless. Each type matches at most one branch, so an early return only drops
        // the current message. mCurLiveBean must be set for the shield-checked types.
        if (msgType == 0) {

            if (mCurLiveBean.getIsShield() == 1) {
                return;
            }

            onGiftMessage(msgBean);
        }
        if (msgType == 100) {

            if (mCurLiveBean.getIsShield() == 1) {
                return;
            }

            onTipMessage(msgBean);
        }
        if (msgType == 101) {

            if (mCurLiveBean.getIsShield() == 1) {
                return;
            }

            onRewardMessage(msgBean);
        }
        if (msgType == 110) {
            onRewardMessage(msgBean);
        }
        if (msgType == 111) {
            onPresentMessage(msgBean);
        }
        if (msgType == 102) {

            if (mCurLiveBean.getIsShield() == 1) {
                return;
            }

            onPresentMessage(msgBean);
        }
        if (msgType == 103) {
            // The flag is set before the hook so that overrides can read it.
            liveEnded = true;
            onLiveEnded();
        }
        if (msgType == 911) {
            ConnectionManager.getInstance().onSystemMessage();
        }
    }


    public void showGiftAnimation(GiftListResponse.GiftBean giftBean) {
    }

    public boolean checkSendGift(GiftListResponse.GiftBean sendIntent) {
        // The check multiplies group size by unit cost; for example, 5 gifts costing 10 each need
        // 50, which fails against 40 points. Type 1 checks the free-gift count unless allFree is
        // set, and any other type passes.
        int count = sendIntent.getGroupCount();
        if (sendIntent.getPresentType() == 1) {
            if (!allFree) {
                if (count > sendIntent.getFreeGiftCount()) {
                    ToastUtils2.show("礼物不足");
                    return false;
                }
            }
        } else if (sendIntent.getPresentType() == 2) {
            if (count * sendIntent.getCost() > points) {
                ToastUtils2.show("积分不足");
                return false;
            }
        } else if (sendIntent.getPresentType() == 3) {
            if (count * sendIntent.getCost() > balance) {
                ToastUtils2.show("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean sendIntent) {
        if (checkSendGift(sendIntent)) {
            // Marking the gift as a combo hit lets addToGiftQueue merge it into the last queued
            // entry.
            sendIntent.setConnect(true);
            sentGift(sendIntent);

        }
        // The gift state refresh runs whether or not the gift passed the check.
        refreshGiftState();
    }

    public final void addToGiftQueue(GiftListResponse.GiftBean giftBean) {
        GiftListResponse.GiftBean copy = new GiftListResponse.GiftBean();
        // The queue holds a clone, so later changes to the caller's bean do not touch queued
        // entries; if cloning fails, a blank bean is queued instead.
        try {
            copy = (GiftListResponse.GiftBean) giftBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (giftQueue.isEmpty()) {
            giftQueue.add(copy);
        } else if (copy.isConnect()) {
            // a combo hit of the same gift and group size raises the count of the last entry
            GiftListResponse.GiftBean last = giftQueue.getLast();
            // For example, if the queue ends with gift A in groups of 10 at count 1, another combo
            // of A in groups of 10 raises it to count 2, while A in groups of 5 adds a new entry.
            if (last.getId().equals(copy.getId()) && last.getGroupCount() == copy.getGroupCount()) {
                giftQueue.getLast().setCount(last.getCount() + 1);
            } else {
                giftQueue.addLast(copy);
            }
        } else {
            giftQueue.addLast(copy);
        }
        // Tries to start an animation at once, which happens only when nothing is playing.
        drainGiftQueue();
    }

    public void onSendGiftFailed(SendGiftResponse sendGiftResponse) {

        String errorMsg = "";
        // The toast text depends only on the failed gift's type: points for type 2, coins for type
        // 3.
        if (sendGiftResponse.getPresentType() == 2) {
            errorMsg = "积分不足";
        } else if (sendGiftResponse.getPresentType() == 3) {
            errorMsg = "金币不足";
        }

        ToastUtils2.show(errorMsg);

        // Every queued gift paid the same way as the failed one is dropped, and the rest keep
        // their order.
        LinkedList<GiftListResponse.GiftBean> queue = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != sendGiftResponse.getPresentType()) {
                queue.add(giftQueue.get(i));
            }
        }
        giftQueue = queue;
    }

    public final void persistMessageLog() {
        // Writes the current time to the log table on an IO thread; saveToDatabase returns a
        // non-null value because RxJava's map rejects null results.
        Single.just(DateUtils2.format(System.currentTimeMillis(), DateUtils2.FULL))
                .map(s -> saveToDatabase(s))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private String saveToDatabase(String time) throws Exception {
        AppDataBase.getInstance(context).logDao().insert(time);
        return "";
    }

    public final void initPayClient() {
        // Runs on pay results: a successful answer refreshes the balance, a null answer shows a
        // failure toast, and a non-null answer without success shows nothing.
        payClient = new PayManager(activity, new PayManager.ResultCallback() {
            @Override
            public void onError(String msg, boolean isAli) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onSuccess(CommonResponse info, boolean isAli) {
                if (info != null) {
                    if (info._success) {
                        ToastUtils2.show("充值成功");
                        refreshBalance();
                    }
                } else {
                    ToastUtils2.show("充值失败");
                }
            }
        }, true);
    }

    public int getMbalance() {
        return balance;
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payClient != null)
            payClient.release();
        if (interactDialog != null) {
            interactDialog.onDestroy();
            interactDialog = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
    }

    public void showRecharge() {
        // Requires initRechargeDialog to have run. A user without an id goes to login, and one
        // without a bound phone goes to the phone-binding route. commitAllowingStateLoss lets the
        // dialog be added even after the activity state is saved.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                getSupportFragmentManager().beginTransaction()
                        .add(rechargeDialog, rechargeDialog.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                onDialogShown();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.toLogin(activity);
        }
    }

    public void onDialogShown() {

    }

    public void onLiveEnded() {
        ToastUtils2.show("本场直播已结束");
    }

    public void onGiftEnded() {
    }

    public void onTipMessage(XYMsgBean msgBean) {
        onCustomMessage(msgBean);
    }

    public void onGiftMessage(XYMsgBean xyMsgBean) {
        onChatMessage(xyMsgBean);
    }

    public void onRewardMessage(XYMsgBean xyMsgBean) {
        onOtherMessage(xyMsgBean);
    }

    public void onPresentMessage(XYMsgBean msgBean) {
        onOtherMessage(msgBean);
    }

    /** A chat message (type 0). */
    public void onChatMessage(XYMsgBean msgBean) {
    }

    /** A tip message (type 100). */
    public void onCustomMessage(XYMsgBean msgBean) {
    }

    /** A reward or present message (types 101, 102, 110, 111). */
    public void onOtherMessage(XYMsgBean msgBean) {
    }

    /** Sets up gifts and pay for the live in mCurLiveBean and asks for the coin and point balances. */
    public void initPresent() {
        initUserSession();
        queryMyAccount();
        queryIntegral();
    }

    public void onPresentUpdate() {
    }

    public void queryIntegral() {
    }

    public void queryMyAccount() {
    }

    /**
     * Connects the chat room socket once both the address and the sign have arrived.
     */
    public void connectChatRoom() {
        // The address and the sign arrive separately, and whichever arrives second triggers the
        // connect, which copies the chat room values into the inherited socket settings.
        if (!imAddressReady || !imSignReady) {
            return;
        }
        socketHost = imHost;
        socketPort = imPort;
        token = imToken;
        userId = imUserId;
        appId = imAccid;
        nettyEnabled = true;
        startSocket();
    }

    /** Drops the chat room connection, so the next sign connects anew. */
    public void resetChatRoom() {
        // The socket is stopped only if it was started here, but the flags are cleared in every
        // case.
        if (nettyEnabled) {
            stopSocket();
            SocketConnection.getInstance().disconnect();
        }
        nettyEnabled = false;
        imAddressReady = false;
        imSignReady = false;
    }

    /** Hides the comment input: the soft keyboard closes after a comment is sent. */
    public void showCommentLayout(boolean show) {
        toggleSoftInput(show);
    }

    public void hiddenStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showPayDialog(RechargePresetBean bean) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The pay dialog and its listeners are built once, and each later call only updates the
        // preset before showing it.
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setPayCallback(new PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean bean) {
                    startPayment("wx", bean);
                }

                @Override
                public void onAlipayPay(RechargePresetBean bean) {
                    startPayment("zfb", bean);
                }
            });
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshGiftState();
                }
            });
        }
        payDialog.setRechargePreset(bean);
        payDialog.show(getSupportFragmentManager(), payDialog.getClass().getSimpleName());
        onDialogShown();

    }

    public final void startPayment(String channel, RechargePresetBean item) {
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(channel);
        params.setUserName(UserSession.getInstance().getUserInfo().getUsername());
        params.setPhone(UserSession.getInstance().getUserInfo().getPhone());
        params.setRechargeSetId(item.getId());
        // Any channel other than "wx" is paid as Alipay.
        if (TextUtils.equals(channel, "wx")) {
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }
        payClient.pay(params, item);
    }

    public void drainGiftQueue() {
        // Takes one gift per call, so something must call this again to show the next one once the
        // current animation ends.
        if (!isBusy && giftQueue.size() > 0) {
            showGiftAnimation(giftQueue.removeFirst());
        }
    }

    public void refreshGiftState() {
    }

    @RequiresApi(api = 24)
    public void sentGift(GiftListResponse.GiftBean giftBean) {
        int groupCount = giftBean.getGroupCount();
        // Deducts locally before queuing; for example, a type 3 gift costing 10 sent in a group of
        // 3 takes the balance from 100 to 70.
        if (giftBean.getPresentType() == 1) {
            if (!allFree) {
                giftBean.setFreeGiftCount(giftBean.getFreeGiftCount() - groupCount);
            }
        } else if (giftBean.getPresentType() == 3) {
            balance -= giftBean.getCost() * groupCount;
        } else if (giftBean.getPresentType() == 2) {
            points -= giftBean.getCost() * groupCount;
        }
        giftBean.setGroupCount(groupCount);
        addToGiftQueue(giftBean);
        SendGiftBean sendGiftBean = new SendGiftBean(UserSession.getInstance().getUserId(), giftBean.getId(),
                UserSession.getInstance().getUserInfo().getUsername(), giftBean.getPresentName(),
                giftBean.getPresentIcon(), giftBean.getPresentType(), 2000L);
        sendGiftBean.setGroupCount(giftBean.getGroupCount());
        sendGiftBean.setHeadImg(headImg);
        // rewardLayout must be set before any gift is sent.
        rewardLayout.addGift(sendGiftBean);
    }
}

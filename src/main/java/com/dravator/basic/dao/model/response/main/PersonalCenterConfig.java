/*
 * Holds twenty-five int values, each with a getter and setter, and carries them between Android
 * components as a Parcelable. The parcel constructor, readFromParcel and writeToParcel each walk
 * the fields in declaration order, so the parcel is twenty-five consecutive ints and the three
 * lists must stay in lockstep. Setters take any int without checks, and a field never set stays 0.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterConfig implements Parcelable {
    /**
     * All fields are plain ints with Java's default of 0; nothing here limits them to 0 or 1, so
     * any value set or parcelled passes through unchanged.
     */
    private int apply;
    private int account;
    private int burst;
    private int letter;
    private int toAnswer;
    private int applyApproval;
    private int myPaipai;
    private int myLiveShow;
    private int myQAndA;
    private int toExpand;
    private int invitationCode;
    private int eventMaterial;
    private int pointReward;
    private int myPrize;
    private int yunShare;
    private int myConversation;
    private int uploadMaterial;
    private int publishedCircles;
    private int realNameAuthentication;

    /**
     * 是排行榜
     */
    private int integralRank;

    /**
     * 核销记录
     */
    private int verificationRecord;

    /**
     * 抽奖活动
     */
    private int lotteryActivity;

    /**
     * 旧直播预约提醒
     */
    private int liveSubscribeOld;

    /**
     * 是新直播预约提醒
     */
    private int liveSubscribeNewLive;

    /**
     * 是我的红包
     */
    private int myRedPacket;

    /**
     * Reads the twenty-five ints in writeToParcel's order. Since every slot is an int, a
     * reordering in only one list raises no error; it silently swaps values, e.g. pointReward
     * receiving myPrize's number.
     */
    public PersonalCenterConfig(Parcel in) {
        apply = in.readInt();
        account = in.readInt();
        burst = in.readInt();
        letter = in.readInt();
        toAnswer = in.readInt();
        applyApproval = in.readInt();
        myPaipai = in.readInt();
        myLiveShow = in.readInt();
        myQAndA = in.readInt();
        toExpand = in.readInt();
        invitationCode = in.readInt();
        eventMaterial = in.readInt();
        pointReward = in.readInt();
        myPrize = in.readInt();
        yunShare = in.readInt();
        myConversation = in.readInt();
        uploadMaterial = in.readInt();
        publishedCircles = in.readInt();
        realNameAuthentication = in.readInt();
        // From here the reads cover the six documented fields, slots 20 to 25; reading stops at
        // myRedPacket without checking whether the parcel holds more data.
        integralRank = in.readInt();
        verificationRecord = in.readInt();
        lotteryActivity = in.readInt();
        liveSubscribeOld = in.readInt();
        liveSubscribeNewLive = in.readInt();
        myRedPacket = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the parcel
     * constructor above and newArray returns an array of nulls.
     */
    public static final Creator<PersonalCenterConfig> CREATOR = new Creator<PersonalCenterConfig>() {
        @Override
        public PersonalCenterConfig createFromParcel(Parcel in) {
            return new PersonalCenterConfig(in);
        }

        @Override
        public PersonalCenterConfig[] newArray(int size) {
            return new PersonalCenterConfig[size];
        }
    };

    /**
     * Overwrites all twenty-five fields of an existing instance using the constructor's sequence,
     * so it must change whenever the constructor does.
     */
    public void readFromParcel(Parcel in) {
        apply = in.readInt();
        account = in.readInt();
        burst = in.readInt();
        letter = in.readInt();
        toAnswer = in.readInt();
        applyApproval = in.readInt();
        myPaipai = in.readInt();
        myLiveShow = in.readInt();
        myQAndA = in.readInt();
        toExpand = in.readInt();
        invitationCode = in.readInt();
        eventMaterial = in.readInt();
        pointReward = in.readInt();
        myPrize = in.readInt();
        yunShare = in.readInt();
        myConversation = in.readInt();
        uploadMaterial = in.readInt();
        publishedCircles = in.readInt();
        realNameAuthentication = in.readInt();
        integralRank = in.readInt();
        verificationRecord = in.readInt();
        lotteryActivity = in.readInt();
        liveSubscribeOld = in.readInt();
        liveSubscribeNewLive = in.readInt();
        myRedPacket = in.readInt();
    }

    /**
     * Declared sixteenth, so its parcel slot is 16 regardless of where its accessors sit in the
     * class.
     */
    public int getMyConversation() {
        return myConversation;
    }

    public void setMyConversation(int myConversation) {
        this.myConversation = myConversation;
    }

    /**
     * An instance made here has every field at 0 until its setters are called.
     */
    public PersonalCenterConfig() {
    }

    /**
     * Getters return the raw stored int; a parcel-built instance returns exactly what
     * writeToParcel wrote for the same slot.
     */
    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getBurst() {
        return burst;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }

    public int getLetter() {
        return letter;
    }

    public void setLetter(int letter) {
        this.letter = letter;
    }

    public int getToAnswer() {
        return toAnswer;
    }

    public void setToAnswer(int toAnswer) {
        this.toAnswer = toAnswer;
    }

    public int getApplyApproval() {
        return applyApproval;
    }

    public void setApplyApproval(int applyApproval) {
        this.applyApproval = applyApproval;
    }

    public int getMyPaipai() {
        return myPaipai;
    }

    public void setMyPaipai(int myPaipai) {
        this.myPaipai = myPaipai;
    }

    public int getMyLiveShow() {
        return myLiveShow;
    }

    public void setMyLiveShow(int myLiveShow) {
        this.myLiveShow = myLiveShow;
    }

    public int getMyQAndA() {
        return myQAndA;
    }

    public void setMyQAndA(int myQAndA) {
        this.myQAndA = myQAndA;
    }

    public int getToExpand() {
        return toExpand;
    }

    public void setToExpand(int toExpand) {
        this.toExpand = toExpand;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getEventMaterial() {
        return eventMaterial;
    }

    public void setEventMaterial(int eventMaterial) {
        this.eventMaterial = eventMaterial;
    }

    public int getPointReward() {
        return pointReward;
    }

    public void setPointReward(int pointReward) {
        this.pointReward = pointReward;
    }

    public int getMyPrize() {
        return myPrize;
    }

    public void setMyPrize(int myPrize) {
        this.myPrize = myPrize;
    }

    public int getYunShare() {
        return yunShare;
    }

    public void setYunShare(int yunShare) {
        this.yunShare = yunShare;
    }

    public int getUploadMaterial() {
        return uploadMaterial;
    }

    public void setUploadMaterial(int uploadMaterial) {
        this.uploadMaterial = uploadMaterial;
    }

    public int getPublishedCircles() {
        return publishedCircles;
    }

    public void setPublishedCircles(int publishedCircles) {
        this.publishedCircles = publishedCircles;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public int getIntegralRank() {
        return integralRank;
    }

    public void setIntegralRank(int integralRank) {
        this.integralRank = integralRank;
    }

    public int getVerificationRecord() {
        return verificationRecord;
    }

    public void setVerificationRecord(int verificationRecord) {
        this.verificationRecord = verificationRecord;
    }

    public int getLotteryActivity() {
        return lotteryActivity;
    }

    public void setLotteryActivity(int lotteryActivity) {
        this.lotteryActivity = lotteryActivity;
    }

    public int getLiveSubscribeOld() {
        return liveSubscribeOld;
    }

    public void setLiveSubscribeOld(int liveSubscribeOld) {
        this.liveSubscribeOld = liveSubscribeOld;
    }

    public int getLiveSubscribeNewLive() {
        return liveSubscribeNewLive;
    }

    public void setLiveSubscribeNewLive(int liveSubscribeNewLive) {
        this.liveSubscribeNewLive = liveSubscribeNewLive;
    }

    /**
     * myRedPacket is the twenty-fifth and final slot, so a field added after it belongs after this
     * value in all three parcel lists.
     */
    public int getMyRedPacket() {
        return myRedPacket;
    }

    public void setMyRedPacket(int myRedPacket) {
        this.myRedPacket = myRedPacket;
    }

    /**
     * Returns 0 because the parcel holds only ints, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 ints, 100 bytes of payload, in field declaration order; this sequence is the
     * layout both readers depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(apply);
        dest.writeInt(account);
        dest.writeInt(burst);
        dest.writeInt(letter);
        dest.writeInt(toAnswer);
        dest.writeInt(applyApproval);
        dest.writeInt(myPaipai);
        dest.writeInt(myLiveShow);
        dest.writeInt(myQAndA);
        dest.writeInt(toExpand);
        dest.writeInt(invitationCode);
        dest.writeInt(eventMaterial);
        dest.writeInt(pointReward);
        dest.writeInt(myPrize);
        dest.writeInt(yunShare);
        dest.writeInt(myConversation);
        dest.writeInt(uploadMaterial);
        dest.writeInt(publishedCircles);
        dest.writeInt(realNameAuthentication);
        dest.writeInt(integralRank);
        dest.writeInt(verificationRecord);
        dest.writeInt(lotteryActivity);
        dest.writeInt(liveSubscribeOld);
        dest.writeInt(liveSubscribeNewLive);
        dest.writeInt(myRedPacket);
    }
}

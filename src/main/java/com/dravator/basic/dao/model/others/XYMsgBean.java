/*
 * Three nested levels: XYMsgBean holds the type and text, DetailBean wraps one ExtendBean, and
 * ExtendBean carries the comment's sender, reply and present data. Every field is private and has
 * a getter but no setter, so only reflection-based parsing fills them. ChatRoomMsgBean reuses
 * DetailBean for its own detail. detail and extend can each be null, so reading ExtendBean needs a
 * null check at both levels.
 */
package com.dravator.basic.dao.model.others;

/**
 * One message of a live room's chat socket, read from its JSON: the message type, its text, and
 * the detail with the sender's and the comment's data (extend).
 */
public class XYMsgBean {

    private int msgType;
    private String msg;
    private DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Declared static, so it can be created without an enclosing XYMsgBean, which lets
     * ChatRoomMsgBean hold one directly.
     */
    public static class DetailBean {

        /**
         * Stays null unless filled, and getExtend passes that null on.
         */
        private ExtendBean extend;

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * The int fields default to 0 when unset. A 0 in commentType, isShield, state,
         * activityType or presentNum can therefore mean "absent" as well as a real zero.
         */
        public static class ExtendBean {

            private String id;
            private int commentType;
            private String createtime;
            private int isShield;
            private String phone;
            private String auditTime;
            private String replyId;
            private String replyUserId;
            private String siteId;
            private int state;
            private String toUserName;
            private String toUserHeadImg;
            /**
             * The comment text is held here in txt, separate from the outer message's msg.
             */
            private String txt;
            private int activityType;
            private String userId;
            private String userName;
            private String userHeadImg;
            /**
             * presentName, presentNum and iconUrl form one group. A message without them leaves
             * the name and icon null and the count 0.
             */
            private String presentName;
            private int presentNum;
            private String iconUrl;

            public String getId() {
                return id;
            }

            public int getCommentType() {
                return commentType;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getIsShield() {
                return isShield;
            }

            public String getPhone() {
                return phone;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getSiteId() {
                return siteId;
            }

            public int getState() {
                return state;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getToUserHeadImg() {
                return toUserHeadImg;
            }

            public String getTxt() {
                return txt;
            }

            public int getActivityType() {
                return activityType;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getPresentName() {
                return presentName;
            }

            public int getPresentNum() {
                return presentNum;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}

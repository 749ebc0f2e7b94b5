package app.constants;

/**
 * String keys and status codes for auth data. STATUS_CODE_1 is the string "1" and ONE is the int
 * 1, so the two sets of constants cannot be compared with each other directly.
 */
public interface AuthConstants {
    /**
     * KEY : title
     */
    String TITLE_KEY = "title";

    /**
     * KEY : missive_id
     */
    String MISSIVE_ID_KEY = "missive_id";

    /**
     * KEY : authenticate_type
     */
    String AUTH_TYPE_KEY = "authenticate_type";

    /**
     * KEY : authenticate_status
     */
    String AUTH_STATUS_KEY = "authenticate_status";

    /**
     * KEY : authenticate_response
     */
    String AUTH_RESPONSE_KEY = "authenticate_response";

    /**
     * VALUE : 0
     */
    String STATUS_CODE_0 = "0";

    /**
     * VALUE : 1
     */
    String STATUS_CODE_1 = "1";

    /**
     * VALUE : 2
     */
    String STATUS_CODE_2 = "2";

    /**
     * KEY : finishTag
     */
    String FINISH_TAG_KEY = "finishTag";

    /**
     * KEY : Auth_tag
     */
    String AUTH_TAG_KEY = "Auth_tag";

    /**
     * KEY : read_TAG
     */
    String READ_TAG_KEY = "read_TAG";

    /**
     * KEY : sp_area_list
     */
    String SP_AREA_LIST_KEY = "sp_area_list";
    /**
     * VALUE : 2
     */
    int TWO = 2;

    /**
     * VALUE : 1
     */
    int ONE = 1;

    /**
     * VALUE : 3
     */
    int THREE = 3;

    /**
     * VALUE : -1
     */
    int NONE = -1;

    /**
     * VALUE : 1000
     */
    int DEFAULT_LIMIT = 1000;

}

package click.guard;

/**
 * The signature that the web pages' bridge gets in the user agent: the MD5 of the time stamp and
 * the user's open id.
 */
public class SignUtils {

    public static String sign(long timestamp, String openId) {
        return DigestUtil.digest(timestamp + (openId == null ? "" : openId));
    }
}

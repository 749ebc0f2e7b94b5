/*
 * Holds one non-final key, distinct from AppConstants.mediaIdKey's "mediaId".
 */
package app.common;

public class DoctorSearchKeys {

    public static String mediaIdKey = "DoctorSearchSearchActivity_mediaId";
}

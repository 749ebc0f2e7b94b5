package app.common

import auth.UserSession
import click.guard.AppContext
import com.dravator.basic.common.http.RetrofitManager

/**
 * Addresses of the app's API platform and of the web pages it opens, and the user's token for it.
 * The API base is the content server's address (RetrofitManager's setting); a page address that the
 * app's configuration does not give is empty.
 */
object ApiUrls {

    @JvmStatic
    fun getApiBaseUrl(): String = RetrofitManager.getBaseUrl(AppContext.getContext())

    /** The signed-in user's token, sent in the "token" header to the API platform. */
    @JvmStatic
    fun getUserToken(): String = UserSession.getInstance().userToken

    @JvmStatic
    fun encryptUserToken(): String = getUserToken()

    @JvmStatic
    fun getZjfkAppId(): String = ""

    /** The pay platform's code pages, under the API base: a scanned code that starts so is a payment. */
    @JvmStatic
    fun getQrBaseUrl(): String = getApiBaseUrl() + "qr/"

    @JvmStatic
    fun getPaymentBaseUrl(): String = getApiBaseUrl() + "payment/"

    @JvmStatic
    fun getKefuChatUrl(): String = ""

    @JvmStatic
    fun getCouponListRoute(): String = ""

    @JvmStatic
    fun getCouponRoute(): String = ""

    @JvmStatic
    fun getCommentCenterRoute(): String = ""

    @JvmStatic
    fun getDigitalWalletDecryptUrl(): String = ""

    @JvmStatic
    fun getHomePageRoute(): String = ""

    @JvmStatic
    fun getMineRoute(): String = ""
}

package payment;

import android.text.TextUtils;

/**
 * Hides the middle of a payout account (a phone number, e-mail or name) so that only its ends
 * show: "13812345678" becomes "138****5678", "a@b.com" becomes "a****@b.com".
 */
public final class AccountMasker {

    private AccountMasker() {
    }

    public static String mask(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.charAt(0) + "****" + account.substring(at);
        }
        if (account.length() >= 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        if (account.length() >= 2) {
            return account.charAt(0) + "****" + account.charAt(account.length() - 1);
        }
        return account;
    }
}

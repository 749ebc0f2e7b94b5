package callback;

/** The recharge option picked in the recharge dialog. */
public interface PayListener {

    void onRecharge(Object option);
}

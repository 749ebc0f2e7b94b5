/*
 * Static hooks that take a CqljPolicyWrapper view with a list of policy items or of policies;
 * calling either has no effect.
 */
package app.contract;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import java.util.List;

public final class CqljPolicyViewHelper {
    public static void showPolicyItems(CqljPolicyWrapper.View viewImp, List policyItems) {
    }
    public static void showPolicies(CqljPolicyWrapper.View viewImp, List data) {
    }
}

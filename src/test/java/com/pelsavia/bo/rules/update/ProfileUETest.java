/*
 * Checks that syncing a global, non-super-user profile whose stored privileges are 22 and 26
 * revokes neither of them. Privilege 27, which the profile lacks, must be listed for revocation.
 * The transaction stub answers only getRequest, returning a request flagged as a sync service
 * call.
 */
package com.pelsavia.bo.rules.update;

import static org.junit.Assert.*;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.server.Profile;
import com.pelsavia.infr.db.PrmRowSet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Types;

import org.junit.Test;

public class ProfileUETest {
    @Test
    public void syncWithUnchangedPrivilegesKeepsTheStoredGrants() throws Exception {
        PrmRowSet prs = new PrmRowSet();
        prs.appendField(ProfileDef.FLD_ScopeType, Types.VARCHAR);
        prs.appendField(ProfileDef.FLD_SuperUserFlag, Types.VARCHAR);
        prs.appendField(ProfileDef.FLD_Privileges, Types.VARCHAR);
        prs.insertRow();
        prs.beforeFirst();
        prs.next();
        prs.updateString(1, "ST_Global");
        prs.updateString(2, "N");
        // Privileges are stored as a comma list of ids.
        prs.updateString(3, "22,26");
        Profile profile = ServerBOCreator.createBusinessObject(Profile.class, prs, 1);

        final PRequest request = new PRequest(null, null, null);
        // Marks the request as a sync service call, the case this test covers.
        request.setRequestOptions(new PRequestOptions(PRequestOptionItem.SYNC_SERVICE, Boolean.TRUE));
        PTransaction tran = (PTransaction) Proxy.newProxyInstance(PTransaction.class.getClassLoader(),
            new Class<?>[] {PTransaction.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) {
                    return m.getName().equals("getRequest") ? request : null;
                }
            });

        ProfileUE ue = new ProfileUE(tran);
        ue.performBizRule(profile);

        // privilegesToRevoke is read directly after performBizRule; only ids missing from the
        // stored list, such as 27, should appear in it.
        assertFalse(ue.privilegesToRevoke.contains("22"));
        assertFalse(ue.privilegesToRevoke.contains("26"));
        assertTrue(ue.privilegesToRevoke.contains("27"));
    }
}

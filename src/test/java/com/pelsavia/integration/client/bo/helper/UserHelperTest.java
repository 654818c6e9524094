/*
 * Checks that UserHelper, loading users under a TimesheetDelegate parent, asks for the row whose
 * ObjectId is the delegate's DelegateUserId. It checks both the seven-argument and the
 * five-argument load overloads, and WhereSession captures the clause each one builds.
 */
package com.pelsavia.integration.client.bo.helper;

import static org.junit.Assert.assertEquals;

import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.WhereSession;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;

import org.junit.Test;

public class UserHelperTest
{
    /** The users of a timesheet delegate, through either load overload, are its delegate user. */
    @Test
    public void aDelegateParentLoadsItsDelegateUser() throws Exception
    {
        WhereSession session = new WhereSession();
        // The instance initializer sets delegate user 7 on a delegate whose own id is 5. The
        // expected clause can therefore only match the delegate user's id.
        TimesheetDelegate delegate = new TimesheetDelegate(session, new ObjectId(5)) {{
            setObjectIdField(TimesheetDelegateDef.ID_DelegateUserId, new ObjectId(7));
        }};
        UserHelper helper = (UserHelper) BOHelperMap.getBOHelper("User");
        helper.load(session, delegate, new String[] {"Name"}, null, null, null, null);
        assertEquals("(ObjectId = 7)", session.where);

        // Cleared so the second assertion sees only the clause from the second load.
        session.where = null;
        helper.load(session, delegate, new String[] {"Name"}, null, null);
        assertEquals("(ObjectId = 7)", session.where);
    }
}

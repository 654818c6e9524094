/*
 * Base calculation engine for invited users: InvitedUserDef's definition is handed to
 * initFieldDefs at class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.InvitedUserDef;

public class InvitedUserCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(InvitedUserDef.INVITEDUSER_DEF);
    }

    public InvitedUserCE(LDBEngine engine)
    {
        super(engine, InvitedUserDef.INVITEDUSER_DEF);
    }
}

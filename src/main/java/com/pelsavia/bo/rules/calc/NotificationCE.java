/*
 * Binds CalculateEngineImpl to NotificationDef, registering its field definitions at class load
 * and handing the same definition to every engine instance.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.NotificationDef;

public class NotificationCE extends CalculateEngineImpl
{

    static
    {
        initFieldDefs(NotificationDef.NOTIFICATION_DEF);
    }

    public NotificationCE(LDBEngine engine)
    {
        super(engine, NotificationDef.NOTIFICATION_DEF);
    }
}

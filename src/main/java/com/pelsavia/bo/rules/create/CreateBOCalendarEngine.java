/*
 * Fills defaults for a new calendar: a project id the caller did not set defaults to null. Each of
 * hours per day, week, month and year that the caller did not set is taken from the global
 * preferences read through the transaction's global cache. All defaults are written on defaultBO,
 * not newBO.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.GlobalPreferences;

public class CreateBOCalendarEngine
    extends CreateEngineImpl
{
    public CreateBOCalendarEngine(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
        throws PhoenixException
    {
        BOCalendar newCal = (BOCalendar) newBO;
        BOCalendar dftCal = (BOCalendar) defaultBO;

        if (!newCal.isFieldChanged(BOCalendarDef.ID_ProjectId))
        {
            dftCal.setProjectId(null);
        }

        // Preferences are fetched once per call, even when the caller supplied every hours field.
        GlobalPreferences globalPreferences = this.transaction.getGlobalCache()
                .getGlobalPreferences(this.transaction);

        if (!newCal.isFieldChanged(BOCalendarDef.ID_HoursPerDay))
        {
            dftCal.setHoursPerDay(globalPreferences.getHoursPerDay());
        }

        if (!newCal.isFieldChanged(BOCalendarDef.ID_HoursPerWeek))
        {
            dftCal.setHoursPerWeek(globalPreferences.getHoursPerWeek());
        }

        if (!newCal.isFieldChanged(BOCalendarDef.ID_HoursPerMonth))
        {
            dftCal.setHoursPerMonth(globalPreferences.getHoursPerMonth());
        }

        if (!newCal.isFieldChanged(BOCalendarDef.ID_HoursPerYear))
        {
            dftCal.setHoursPerYear(globalPreferences.getHoursPerYear());
        }

    }
}

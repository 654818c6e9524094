/*
 * Builds a User preloaded with fixed settings. After the User constructor runs,
 * applyDefaultSettings writes a date format, resource-planning options, an all-resource access
 * flag and a value of "1" for each threshold. The defaults are applied once, at construction, so
 * later setter calls replace them.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DateFormatType;
import com.pelsavia.enm.Timescale;
import com.pelsavia.enm.UnitType;

public class MockUser extends User
{
    public MockUser(PSessionCommands psc, ObjectId lObjID)
	throws PhoenixException
    {
        // The defaults are written after the User constructor finishes, so they overwrite whatever
        // it set for these fields.
        super(psc, lObjID);

        // This overridable call runs during construction, so an override in a further subclass
        // executes before that subclass's own field initializers.
        applyDefaultSettings();
    }




    protected void applyDefaultSettings()
	throws PhoenixException
    {
        // These two settings are written by field name through setValue rather than typed setters,
        // so the strings must match the User field names exactly.
        setValue("DateTimeFormatType", DateFormatType.MONTH_DAY_YEAR.toString());
        setValue("DateShowMinutes", "Y");
        // Enum and Boolean values are passed as their toString forms because each User setter
        // called here takes a String.
        setRPTimescaleType(Timescale.MONTH_WEEK.toString());
        setRPUnitType(UnitType.DAY.toString());
        setResourcePlanningShowAvailability(Boolean.TRUE.toString());
        setResourcePlanningHideWBSifEmpty(Boolean.FALSE.toString());
        setAllResourceAccessFlag("true");
        // Every threshold setter from here to the end receives the same string "1".
        setThreshPerfSchedToDateExcept("1");
        setThreshPerfSchedToDateWarn("1");
        setThreshPerfSchedToDateCrit("1");
        setThreshPerfCostToDateExcept("1");
        setThreshPerfCostToDateWarn("1");
        setThreshPerfCostToDateCrit("1");
        setThreshPerfSchedAtCompExcept("1");
        setThreshPerfSchedAtCompWarn("1");
        setThreshPerfSchedAtCompCrit("1");
        setThreshPerfCostAtCompExcept("1");
        setThreshPerfCostAtCompWarn("1");
        setThreshPerfCostAtCompCrit("1");
        setThreshEVSchedToDateExcept("1");
        setThreshEVSchedToDateWarn("1");
        setThreshEVSchedToDateCrit("1");
        setThreshEVCostToDateExcept("1");
        setThreshEVCostToDateWarn("1");
        setThreshEVCostToDateCrit("1");
        setThreshEVSchedAtCompExcept("1");
        setThreshEVSchedAtCompWarn("1");
        setThreshEVSchedAtCompCrit("1");
        setThreshIndexCPIExcept("1");
        setThreshIndexCPIWarn("1");
        setThreshIndexCPICrit("1");
        setThreshIndexSPIExcept("1");
        setThreshIndexSPIWarn("1");
        setThreshIndexSPICrit("1");
        setThreshIndexTCPIExcept("1");
        setThreshIndexTCPIWarn("1");
        setThreshIndexTCPICrit("1");
        setThresholdProjScoreHigh("1");
        setThresholdProjScoreMedium("1");
    }
}

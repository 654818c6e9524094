/*
 * Calculates extra fields for resource role rows. dispatch passes field names, with this engine,
 * to a separate field-calc class; calc_SkillLevelEnum copies each row's skill level into its
 * SkillLevelEnum field.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.fieldcalc.ResourceRoleFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * This calculate engine is used to set some extra fields's calculated values.
 */

public class ResourceRoleCE
    extends CalculateEngineImpl
{

    static
    {
        // Registers the resource role definitions once at class load.
        CalculateEngineImpl.initFieldDefs(ResourceRoleDef.RESOURCEROLE_DEF);
    }

    public ResourceRoleCE(LDBEngine engine)
    {
        super(engine, ResourceRoleDef.RESOURCEROLE_DEF);
    }

    @Override
    public void dispatch(String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        ResourceRoleFieldCalc.calculateField(this, fieldName, prs, fieldColMap);
    }

    /**
     * Loads SkillLevelEnum with the value from SkillLevel
     */
    public void calc_SkillLevelEnum(PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws SQLException, PrmRowSetException
    {
        // An empty row set returns at once, before any column lookup runs.
        if (prs.size() == 0)
            return;

        int colPosSkillLevelEnum = findColumnId("SkillLevelEnum", fieldColMap);
        int colPosSkillLevel = findColumnId("SkillLevel", fieldColMap);
                            
        prs.beforeFirst();
        while (prs.next())
        {
            // The value is copied unchanged through getObject, so a null skill level gives a null
            // SkillLevelEnum.
            prs.updateObject(colPosSkillLevelEnum, prs.getObject(colPosSkillLevel) );
        }
    }

}

/*
 * Wraps one WbsResourceQty record as a BusinessObject, with each accessor a single delegation to a
 * typed base-class method keyed by a WbsResourceQtyDef constant. The fields tie a quantity to a
 * WBS resource id and to week, month and financial period start dates. Two numbered financial
 * period slots each carry an id, a date and a Unit quantity. Project, resource, role, WBS, status,
 * the period dates and the audit stamps can only be read here.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.StatusCode;

/**
 * A WBSResourceQty object.
 */
public class WbsResourceQty extends BusinessObject
{
    public WbsResourceQty()
        throws PhoenixException
    {
        // Binds to WBSRESOURCEQTY_DEF with a null object id. The other constructor passes the
        // caller's id.
        super(WbsResourceQtyDef.WBSRESOURCEQTY_DEF, null);
    }

    public WbsResourceQty(ObjectId objID)
        throws PhoenixException
    {
        super(WbsResourceQtyDef.WBSRESOURCEQTY_DEF, objID);
    }

    /* Setters */
    public void setWbsResourceId(ObjectId wbsResourceId)
        throws PhoenixException
    {
        // Links this row to a WbsResource by id. Nothing here checks that the id exists.
        setIdField(WbsResourceQtyDef.ID_WbsResourceId, wbsResourceId);
    }

    public void setWeekStartDate(java.sql.Date weekStartDate)
        throws PhoenixException
    {
        setDate(WbsResourceQtyDef.ID_WeekStartDate, weekStartDate);
    }

    public void setMonthStartDate(java.sql.Date monthStartDate)
        throws PhoenixException
    {
        setDate(WbsResourceQtyDef.ID_MonthStartDate, monthStartDate);
    }

    public void setQuantity(Unit quantity)
        throws PhoenixException
    {
        // Quantities use the Unit value type, stored and read through setUnit and getUnit rather
        // than as a plain number.
        setUnit(WbsResourceQtyDef.ID_Quantity, quantity);
    }

    public void setFinancialPeriodId(ObjectId financialPeriodId)
        throws PhoenixException
    {
        // The unnumbered period id and the numbered ids 1 and 2 are separate fields. Setting one
        // does not touch the others here.
        setIdField(WbsResourceQtyDef.ID_FinancialPeriodId, financialPeriodId);
    }

    public void setFinancialPeriodId1(ObjectId financialPeriodId1)
        throws PhoenixException
    {
        setIdField(WbsResourceQtyDef.ID_FinancialPeriodId1, financialPeriodId1);
    }

    public void setFinancialPeriodId2(ObjectId financialPeriodId2)
        throws PhoenixException
    {
        setIdField(WbsResourceQtyDef.ID_FinancialPeriodId2, financialPeriodId2);
    }

    public void setFinancialPeriodQuantity1(Unit financialPeriodQuantity1)
        throws PhoenixException
    {
        setUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity1, financialPeriodQuantity1);
    }

    public void setFinancialPeriodQuantity2(Unit financialPeriodQuantity2)
        throws PhoenixException
    {
        setUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity2, financialPeriodQuantity2);
    }

    public void setCommittedFlag(String committedFlag)
        throws PhoenixException
    {
        // Here CommittedFlag is the String field and Committed the boolean, the reverse of the
        // pairing in WbsResource. Match the parameter type when porting calls between the two.
        setStringField(WbsResourceQtyDef.ID_CommittedFlag, committedFlag);
    }

    public void setCommitted(boolean committed)
        throws PhoenixException
    {
        setBooleanField(WbsResourceQtyDef.ID_Committed, committed);
    }

    public void setIsBaseline(YesNo isBaseline)
        throws PhoenixException
    {
        setYesNo(WbsResourceQtyDef.ID_IsBaseline, isBaseline);
    }

    /* Getters */
    public ObjectId getWbsResourceId()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_WbsResourceId);
    }

    public java.sql.Date getWeekStartDate()
        throws PhoenixException
    {
        return getDate(WbsResourceQtyDef.ID_WeekStartDate);
    }

    public java.sql.Date getMonthStartDate()
        throws PhoenixException
    {
        return getDate(WbsResourceQtyDef.ID_MonthStartDate);
    }

    public Unit getQuantity()
        throws PhoenixException
    {
        return getUnit(WbsResourceQtyDef.ID_Quantity);
    }

    public ObjectId getProjectId()
        throws PhoenixException
    {
        // Project, resource, role and WBS ids have getters only in this class. They are never set
        // on this object directly.
        return getIdField(WbsResourceQtyDef.ID_ProjectId);
    }

    public ObjectId getResourceId()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_ResourceId);
    }

    public ObjectId getFinancialPeriodId()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_FinancialPeriodId);
    }

    public ObjectId getFinancialPeriodId1()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_FinancialPeriodId1);
    }

    public java.sql.Date getFinancialPeriodDates()
        throws PhoenixException
    {
        // The period dates have no setters here, so they are only read from the base object.
        return getDate(WbsResourceQtyDef.ID_FinancialPeriodDates);
    }

    public java.sql.Date getFinancialPeriodDate1()
        throws PhoenixException
    {
        return getDate(WbsResourceQtyDef.ID_FinancialPeriodDate1);
    }

    public ObjectId getFinancialPeriodId2()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_FinancialPeriodId2);
    }

    public java.sql.Date getFinancialPeriodDate2()
        throws PhoenixException
    {
        return getDate(WbsResourceQtyDef.ID_FinancialPeriodDate2);
    }

    public Unit getFinancialPeriodQuantity1()
        throws PhoenixException
    {
        return getUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity1);
    }

    public Unit getFinancialPeriodQuantity2()
        throws PhoenixException
    {
        return getUnit(WbsResourceQtyDef.ID_FinancialPeriodQuantity2);
    }

    public ObjectId getRoleId()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_RoleId);
    }

    public String getCommittedFlag()
        throws PhoenixException
    {
        return getString(WbsResourceQtyDef.ID_CommittedFlag);
    }

    public boolean getCommitted()
        throws PhoenixException
    {
        return getBooleanField(WbsResourceQtyDef.ID_Committed);
    }

    public ObjectId getWbsId()
        throws PhoenixException
    {
        return getIdField(WbsResourceQtyDef.ID_WbsId);
    }

    public YesNo getIsBaseline()
        throws PhoenixException
    {
        return getYesNo(WbsResourceQtyDef.ID_IsBaseline);
    }

    public StatusCode getStatusCode()
        throws PhoenixException
    {
        // The stored string is mapped through StatusCode.getStatusCode. The result for an
        // unrecognised value depends on that lookup.
        String sType = getString(WbsResourceQtyDef.ID_StatusCode);
        return StatusCode.getStatusCode(sType);
    }

    public java.sql.Date getCreateDate()
        throws PhoenixException
    {
        // Audit dates and users are read-only through this class.
        return getDate(WbsResourceQtyDef.ID_CreateDate);
    }

    public java.sql.Date getLastUpdateDate()
        throws PhoenixException
    {
        return getDate(WbsResourceQtyDef.ID_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getString(WbsResourceQtyDef.ID_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getString(WbsResourceQtyDef.ID_LastUpdateUser);
    }
}

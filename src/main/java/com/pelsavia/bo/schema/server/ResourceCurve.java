/*
 * Wraps one ResourceCurve business object bound to ResourceCurveDef.RESOURCECURVE_DEF. Each
 * accessor forwards a ResourceCurveDef field constant to an inherited typed getter or setter.
 * Curve content is spread over several separate fields: plain strings for the curve data, list,
 * values and pending updates, and a LongString for all curve data. No setter here parses, derives
 * or syncs any of these from another, and the audit fields are read-only.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * The holder class for the Phoenix ResourceCurve business object. Contains accessor methods for this object only.
 */
public class ResourceCurve extends BusinessObject
{
    /**
     * Creates the object with a null ObjectId. The constructor below differs only in passing
     * objID.
     */
    public ResourceCurve() throws PhoenixException
    {
        super(ResourceCurveDef.RESOURCECURVE_DEF, null);
    }

    public ResourceCurve(final ObjectId objID) throws PhoenixException
    {
        super(ResourceCurveDef.RESOURCECURVE_DEF, objID);
    }

    
	public void setCurveId(final ObjectId curveId) throws PhoenixException
	{
		setIdField(ResourceCurveDef.ID_CurveId, curveId);
	}
	public void setCurveName(final String curveName) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_CurveName, curveName);
	}
	/**
	 * Set independently of setCurveName, so keeping the upper-case name in step with the name is
	 * the caller's job.
	 */
	public void setUpperCurveName(final String upperCurveName) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_UpperCurveName, upperCurveName);
	}
	/**
	 * Sets the flag on this curve only. Nothing here clears the flag on other curves.
	 */
	public void setDefaultFlag(final YesNo defaultFlag) throws PhoenixException
	{
		setYesNo(ResourceCurveDef.ID_DefaultFlag, defaultFlag);
	}
	/**
	 * CurveData is a plain String field apart from AllCurveData, which uses LongString. Writing
	 * one does not change the other in this class.
	 */
	public void setCurveData(final String curveData) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_CurveData, curveData);
	}
	public void setAllCurveData(final LongString allCurveData) throws PhoenixException
	{
		setLongString(ResourceCurveDef.ID_AllCurveData, allCurveData);
	}
	/**
	 * CurveList, CurveDataToBeUpdated and CurveValues are further independent string fields,
	 * stored as given with no parsing in this class.
	 */
	public void setCurveList(final String curveList) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_CurveList, curveList);
	}
	public void setCurveDataToBeUpdated(final String curveDataToBeUpdated) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_CurveDataToBeUpdated, curveDataToBeUpdated);
	}
	public void setCurveValues(final String curveValues) throws PhoenixException
	{
		setStringField(ResourceCurveDef.ID_CurveValues, curveValues);
	}
	public ObjectId getCurveId() throws PhoenixException
	{
		return getIdField(ResourceCurveDef.ID_CurveId);
	}
	public String getCurveName() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CurveName);
	}
	public String getUpperCurveName() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_UpperCurveName);
	}
	public YesNo getDefaultFlag() throws PhoenixException
	{
		return getYesNo(ResourceCurveDef.ID_DefaultFlag);
	}
	public String getCurveData() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CurveData);
	}
	public LongString getAllCurveData() throws PhoenixException
	{
		return getLongString(ResourceCurveDef.ID_AllCurveData);
	}
	public String getCurveList() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CurveList);
	}
	public String getCurveDataToBeUpdated() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CurveDataToBeUpdated);
	}
	public String getCurveValues() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CurveValues);
	}
	/**
	 * The create and update audit fields below have only getters here.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(ResourceCurveDef.ID_CreateDate);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(ResourceCurveDef.ID_LastUpdateDate);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_CreateUser);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(ResourceCurveDef.ID_LastUpdateUser);
	}
	

}

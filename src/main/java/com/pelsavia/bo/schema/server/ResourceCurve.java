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
     * Starts with no object id; indices below follow RESOURCECURVE_DEF.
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
		setIdField(0, curveId);
	}
	public void setCurveName(final String curveName) throws PhoenixException
	{
		setStringField(1, curveName);
	}
	/**
	 * The upper-case name is a separate slot set by the caller, not derived from setCurveName.
	 */
	public void setUpperCurveName(final String upperCurveName) throws PhoenixException
	{
		setStringField(2, upperCurveName);
	}
	public void setDefaultFlag(final YesNo defaultFlag) throws PhoenixException
	{
		setYesNo(3, defaultFlag);
	}
	public void setCurveData(final String curveData) throws PhoenixException
	{
		setStringField(4, curveData);
	}
	/**
	 * Slot 5 takes a LongString while the other curve data slots take plain strings.
	 */
	public void setAllCurveData(final LongString allCurveData) throws PhoenixException
	{
		setLongString(5, allCurveData);
	}
	/**
	 * Slot 6 is skipped: neither a setter nor a getter for it exists in this class.
	 */
	public void setCurveList(final String curveList) throws PhoenixException
	{
		setStringField(7, curveList);
	}
	public void setCurveDataToBeUpdated(final String curveDataToBeUpdated) throws PhoenixException
	{
		setStringField(8, curveDataToBeUpdated);
	}
	public void setCurveValues(final String curveValues) throws PhoenixException
	{
		setStringField(9, curveValues);
	}
	public ObjectId getCurveId() throws PhoenixException
	{
		return getIdField(0);
	}
	public String getCurveName() throws PhoenixException
	{
		return getString(1);
	}
	public String getUpperCurveName() throws PhoenixException
	{
		return getString(2);
	}
	public YesNo getDefaultFlag() throws PhoenixException
	{
		return getYesNo(3);
	}
	public String getCurveData() throws PhoenixException
	{
		return getString(4);
	}
	public LongString getAllCurveData() throws PhoenixException
	{
		return getLongString(5);
	}
	public String getCurveList() throws PhoenixException
	{
		return getString(7);
	}
	public String getCurveDataToBeUpdated() throws PhoenixException
	{
		return getString(8);
	}
	public String getCurveValues() throws PhoenixException
	{
		return getString(9);
	}
	/**
	 * Slots 10 to 13 have getters only in this class.
	 */
	public Date getCreateDate() throws PhoenixException
	{
		return getDate(10);
	}
	public Date getLastUpdateDate() throws PhoenixException
	{
		return getDate(11);
	}
	public String getCreateUser() throws PhoenixException
	{
		return getString(12);
	}
	public String getLastUpdateUser() throws PhoenixException
	{
		return getString(13);
	}
	

}

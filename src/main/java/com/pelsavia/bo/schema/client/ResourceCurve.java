/*
 * Wraps one resource curve record as a BusinessObject bound to ResourceCurveDef.RESOURCECURVE_DEF,
 * built either without an id or for a given ObjectId. Setters accept String values and write them
 * by ID_ constant through the base class's typed setters. They use setObjectId for the id,
 * setYesNo for the default flag, and setStringValue for everything else, including the curve data,
 * list, values and to-be-updated text. Getters read by FLD_ constants and return Strings. They
 * format the id with formatIntAsString, the flag with formatYesNo and dates with formatDate, and
 * read text with getStringArray. The audit fields are read-only in this class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ResourceCurve
    extends BusinessObject
    implements Serializable
{

    // ========================================================================
    // Constructors
    // ========================================================================

    public ResourceCurve(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        super(sessionCommands, ResourceCurveDef.RESOURCECURVE_DEF, null);
    }

    public ResourceCurve(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        // Binds the given ObjectId to the new object; the one-argument constructor passes null
        // instead.
        super(sessionCommands, ResourceCurveDef.RESOURCECURVE_DEF, objID);
    }


    // ========================================================================
    // Methods
    // ========================================================================

    // --------------------------------------------------
    // Toplevel methods
    // --------------------------------------------------
     public static String addIconFieldNames(String sFieldNames)
        throws PhoenixException {
        // The same delegation as in the other schema clients: the base class's addIconFieldNames
        // is called with this type's definition and sFieldNames unchanged.
        return addIconFieldNames(ResourceCurveDef.RESOURCECURVE_DEF, sFieldNames);
    }
 
    // --------------------------------------------------
    // Set field methods
    // --------------------------------------------------

    public void setCurveId(String CurveId)
        throws PhoenixException
    {
        setObjectId(ResourceCurveDef.ID_CurveId, CurveId);
    }

    public void setCurveName(String CurveName)
        throws PhoenixException
    {
        setStringValue(ResourceCurveDef.ID_CurveName, CurveName);
    }

    public void setUpperCurveName(String UpperCurveName)
        throws PhoenixException
    {
        // UpperCurveName has its own setter here, so its value is whatever the caller writes;
        // setCurveName does not fill it within this class.
        setStringValue(ResourceCurveDef.ID_UpperCurveName, UpperCurveName);
    }

    public void setDefaultFlag(String DefaultFlag)
        throws PhoenixException
    {
        // The flag is handed to setYesNo as a String, and getDefaultFlag returns it through
        // formatYesNo, so the text read back comes from that formatter.
        setYesNo(ResourceCurveDef.ID_DefaultFlag, DefaultFlag);
    }

    public void setCurveData(String CurveData)
        throws PhoenixException
    {
        // CurveData, CurveList, CurveDataToBeUpdated and CurveValues are opaque strings to this
        // class. No parsing, splitting or checking happens here, so any structure they carry is
        // left to setStringValue and to callers.
        setStringValue(ResourceCurveDef.ID_CurveData, CurveData);
    }

    public void setCurveList(String CurveList)
        throws PhoenixException
    {
        setStringValue(ResourceCurveDef.ID_CurveList, CurveList);
    }

    public void setCurveDataToBeUpdated(String CurveDataToBeUpdated)
        throws PhoenixException
    {
        setStringValue(ResourceCurveDef.ID_CurveDataToBeUpdated, CurveDataToBeUpdated);
    }
    
    
    public void setCurveValues(String CurveValues)
        throws PhoenixException
    {
        setStringValue(ResourceCurveDef.ID_CurveValues, CurveValues);
    }


    // --------------------------------------------------
    // Get field methods
    // --------------------------------------------------

    public String getCurveId()
        throws PhoenixException
    {
        // Reads the id back as text via formatIntAsString, the counterpart of the String given to
        // setCurveId.
        return formatIntAsString(ResourceCurveDef.FLD_CurveId);
    }

    public String getCurveName()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CurveName);
    }

    public String getUpperCurveName()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_UpperCurveName);
    }

    public String getDefaultFlag()
        throws PhoenixException
    {
        return formatYesNo(ResourceCurveDef.FLD_DefaultFlag);
    }

    public String getCurveData()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CurveData);
    }

    public String getCurveList()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CurveList);
    }
    
    public String getCurveDataToBeUpdated()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CurveDataToBeUpdated);
    }

    public String getCurveValues()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CurveValues);
    }

    public String getCreateDate()
        throws PhoenixException
    {
        // No setters exist for the create and update date and user fields in this class; these
        // getters are the only access to them.
        return formatDate(ResourceCurveDef.FLD_CreateDate);
    }

    public String getLastUpdateDate()
        throws PhoenixException
    {
        return formatDate(ResourceCurveDef.FLD_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getStringArray(ResourceCurveDef.FLD_LastUpdateUser);
    }



}

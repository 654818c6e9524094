/*
 * Wraps one WbsStep record as a BusinessObject bound to WbsStepDef.WBSSTEP_DEF, and every accessor
 * here works through inherited helpers keyed by that definition's constants. Each setter takes its
 * value as a String and passes it, with an ID_ constant, to a typed helper such as setObjectId,
 * setIntValue or setYesNo. Each getter passes an FLD_ constant to a matching helper and returns a
 * String. The two constructors choose between an empty object and one bound to an existing
 * ObjectId.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

// Business object representing WbsStep table
public class WbsStep
    extends BusinessObject
    implements Serializable
{

    //
    // Support for creating an empty (new) WbsStep object
    //

    public WbsStep(PSessionCommands session)
          throws PhoenixException
    {
        // Passes null where the other constructor passes an object id; that null is the only
        // difference between the empty (new) form and the id-bound form.
        super(session, WbsStepDef.WBSSTEP_DEF, null);
    }

    public WbsStep(PSessionCommands session, ObjectId objID)
          throws PhoenixException
    {
        // Binds the object to the given id under the same WbsStep definition, so both forms share
        // one field layout.
        super(session, WbsStepDef.WBSSTEP_DEF, objID);
    }

    public static String addIconFieldNames(String fieldNames)
          throws PhoenixException
    {
        // Resolves to the inherited two-argument overload and supplies the WbsStep definition, so
        // callers pass only the field list.
        return addIconFieldNames(WbsStepDef.WBSSTEP_DEF, fieldNames);
    }


    //
    // WbsStep field getter and setter methods
    //

	public void setWbsStepId(String wbsStepId)
	    throws PhoenixException
	{
	    // Identifier columns (this one, WbsId and ProjectId) go through setObjectId, while plain
	    // text columns go through setStringValue.
	    setObjectId(WbsStepDef.ID_WbsStepId, wbsStepId);
    }

	public void setWbsId(String wbsId)
	    throws PhoenixException
	{
	    setObjectId(WbsStepDef.ID_WbsId, wbsId);
    }

	public void setWbsShortName(String wbsShortName)
	    throws PhoenixException
	{
	    setStringValue(WbsStepDef.ID_WbsShortName, wbsShortName);
    }

	public void setWbsName(String wbsName)
	    throws PhoenixException
	{
	    setStringValue(WbsStepDef.ID_WbsName, wbsName);
    }

	public void setProjectId(String projectId)
	    throws PhoenixException
	{
	    setObjectId(WbsStepDef.ID_ProjectId, projectId);
    }

	public void setProjectShortName(String projectShortName)
	    throws PhoenixException
	{
	    setStringValue(WbsStepDef.ID_ProjectShortName, projectShortName);
    }

	public void setStepWeight(String stepWeight)
	    throws PhoenixException
	{
	    // This is the only setter here that uses setNonNegativeValue; its getter reads the value
	    // back with getStringOrEmpty rather than a format helper.
	    setNonNegativeValue(WbsStepDef.ID_StepWeight, stepWeight);
    }

	public void setCompleteFlag(String completeFlag)
	    throws PhoenixException
	{
	    // The two flags use different helper pairs: CompleteFlag uses setBoolean and
	    // formatBoolean, while IsBaseline uses setYesNo and formatYesNo. If you change one side of
	    // a pair, change the other to match.
	    setBoolean(WbsStepDef.ID_CompleteFlag, completeFlag);
    }

	public void setStepName(String stepName)
	    throws PhoenixException
	{
	    setStringValue(WbsStepDef.ID_StepName, stepName);
    }

	public void setSequenceNum(String sequenceNum)
	    throws PhoenixException
	{
	    setIntValue(WbsStepDef.ID_SequenceNum, sequenceNum);
    }

	public void setIsBaseline(String isBaseline)
	    throws PhoenixException
	{
	    setYesNo(WbsStepDef.ID_IsBaseline, isBaseline);
    }

	public String getWbsStepId()
	    throws PhoenixException
	{
	  return formatIdValue(WbsStepDef.FLD_WbsStepId);
    }

	public String getWbsId()
	    throws PhoenixException
	{
	  return formatIdValue(WbsStepDef.FLD_WbsId);
    }

	public String getWbsShortName()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_WbsShortName);
    }

	public String getWbsName()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_WbsName);
    }

	public String getProjectId()
	    throws PhoenixException
	{
	  return formatIdValue(WbsStepDef.FLD_ProjectId);
    }

	public String getProjectShortName()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_ProjectShortName);
    }

	public String getStepWeight()
	    throws PhoenixException
	{
	  return getStringOrEmpty(WbsStepDef.FLD_StepWeight);
    }

	public String getCompleteFlag()
	    throws PhoenixException
	{
	  return formatBoolean(WbsStepDef.FLD_CompleteFlag);
    }

	public String getStepName()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_StepName);
    }

	public String getSequenceNum()
	    throws PhoenixException
	{
	  return formatInt(WbsStepDef.FLD_SequenceNum);
    }

	/**
	 * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters but no setters in
	 * this class, so callers can read them here but not assign them.
	 */
	public String getCreateDate()
	    throws PhoenixException
	{
	  return formatDate(WbsStepDef.FLD_CreateDate);
    }

	public String getLastUpdateDate()
	    throws PhoenixException
	{
	  return formatDate(WbsStepDef.FLD_LastUpdateDate);
    }

	public String getCreateUser()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_CreateUser);
    }

	public String getLastUpdateUser()
	    throws PhoenixException
	{
	  return formatString(WbsStepDef.FLD_LastUpdateUser);
    }

	public String getIsBaseline()
	    throws PhoenixException
	{
	  // Reads with formatYesNo to match setYesNo in setIsBaseline, not formatBoolean as
	  // CompleteFlag does.
	  return formatYesNo(WbsStepDef.FLD_IsBaseline);
    }

}

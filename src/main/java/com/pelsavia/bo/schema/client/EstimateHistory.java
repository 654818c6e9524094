package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.EstimateType;
import com.pelsavia.enm.ResourceType;

import java.io.Serializable;

/**
 * This class represents the "EstimateHistory" business object.
 **/

public class EstimateHistory extends BusinessObject implements Serializable
{
	/**
	 * Adds the icon field names of this business object to the given string.
	 *
	 * @param predicate The string to add the icon field names to.
	 **/
	public static String addIconFieldNames(String predicate)
		throws PhoenixException
	{
		// Delegates to the shared helper with the EstimateHistory definition, so the icon fields
		// added are the ones declared for that object.
		return BusinessObject.addIconFieldNames(
			EstimateHistoryDef.ESTIMATEHISTORY_DEF, predicate);
	}

	/**
	 * Create a new instance of this business object using a session.
	 *
	 * @param session A valid PSessionCommands object.
	 **/
	public EstimateHistory(PSessionCommands session)
		throws PhoenixException
	{
		// A null ObjectId gives an instance that is not tied to any stored record.
		super(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, null);
	}

	/**
	 * Create a new instance of this business object using session and objectId.
	 *
	 * @param session A valid PSessionCommands object.
	 * @param objID The ObjectId for specifying the object.
	 **/
	public EstimateHistory(PSessionCommands session, ObjectId objID)
		throws PhoenixException
	{
		super(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, objID);
	}

	/**
	 * Sets the value for the EstimateHistoryId field. 
	 *
	 * @param estimateHistoryId The value to set for the EstimateHistoryId field.  
	 **/ 
	public void setEstimateHistoryId(String estimateHistoryId)
		throws PhoenixException
	{
		// Setters address fields by position; these indexes must match the field order in
		// EstimateHistoryDef, which the getters reach by name.
		setObjectId(EstimateHistoryDef.ID_EstimateHistoryId, estimateHistoryId);
	}

	/**
	 * Sets the value for the ResourceId field. 
	 *
	 * @param resourceId The value to set for the ResourceId field.  
	 **/
	public void setResourceId(String resourceId)
		throws PhoenixException
	{
		setObjectId(EstimateHistoryDef.ID_ResourceId, resourceId);
	}

	/**
	 * Sets the value for the WbsId field. 
	 *
	 * @param wbsId The value to set for the WbsId field.  
	 **/
	public void setWbsId(String wbsId)
		throws PhoenixException
	{
		setObjectId(EstimateHistoryDef.ID_WbsId, wbsId);
	}

	/**
	 * Sets the value for the ProjectId field. 
	 *
	 * @param projectId The value to set for the ProjectId field.  
	 **/
	public void setProjectId(String projectId)
		throws PhoenixException
	{
		setObjectId(EstimateHistoryDef.ID_ProjectId, projectId);
	}

	/**
	 * Sets the value for the AdjustmentFactor field. 
	 *
	 * @param adjustmentFactor The value to set for the AdjustmentFactor field. 
	 **/
	public void setAdjustmentFactor(String adjustmentFactor)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_AdjustmentFactor, adjustmentFactor);
	}

	/**
	 * Sets the value for the AppliedFlag field. 
	 *
	 * @param appliedFlag The value to set for the AppliedFlag field. 
	 **/
	public void setAppliedFlag(String appliedFlag)
		throws PhoenixException
	{
		setYesNo(EstimateHistoryDef.ID_AppliedFlag, appliedFlag);
	}

	/**
	 * Sets the value for the BottomupComplexityValue field. 
	 *
	 * @param bottomupComplexityValue The value to set for the BottomupComplexityValue field. 
	 **/
	public void setBottomupComplexityValue(String bottomupComplexityValue)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_BottomupComplexityValue, bottomupComplexityValue);
	}

	/**
	 * Sets the value for the EstimateDate field. 
	 *
	 * @param estimateDate The value to set for the EstimateDate field.  
	 **/
	public void setEstimateDate(String estimateDate)
		throws PhoenixException
	{
		setDate(EstimateHistoryDef.ID_EstimateDate, estimateDate);
	}

	/**
	 * Sets the value for the EstimateName field. 
	 *
	 * @param estimateName The value to set for the EstimateName field. 
	 **/
	public void setEstimateName(String estimateName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_EstimateName, estimateName);
	}

	/**
	 * Sets the value for the EstimateNotes field. 
	 *
	 * @param estimateNotes The value to set for the EstimateNotes field. 
	 **/
	public void setEstimateNotes(String estimateNotes)
		throws PhoenixException
	{
		// EstimateNotes goes through setLongString and is read back with formatLongString, not
		// through the plain string path.
		setLongString(EstimateHistoryDef.ID_EstimateNotes, estimateNotes);
	}

	/**
	 * Sets the value for the EstimatedUnit field. 
	 *
	 * @param estimatedUnit The value to set for the EstimatedUnit field. 
	 **/
	public void setEstimatedUnit(String estimatedUnit)
		throws PhoenixException
	{
		// EstimatedUnit goes through setUnit and is read back with formatUnit.
		setUnit(EstimateHistoryDef.ID_EstimatedUnit, estimatedUnit);
	}

	/**
	 * Sets the value for the EstimateActivities field. 
	 *
	 * @param estimateActivities The value to set for the EstimateActivities field. 
	 **/
	public void setEstimateActivities(String estimateActivities)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_EstimateActivities, estimateActivities);
	}

	/**
	 * Sets the value for the EstimateType field. 
	 *
	 * @param estimateType The value to set for the EstimateType field. 
	 * @see com.pelsavia.enm.EstimateType
	 **/
	public void setEstimateType(String estimateType)
		throws PhoenixException
	{
		// The input is run through the EstimateType enumeration and its toString() is stored, so
		// position 12 only receives forms that getEstimateType can read back.
		setStringValue(EstimateHistoryDef.ID_EstimateType, EstimateType.getEstimateType(estimateType).toString());
	}

	/**
	 * Sets the value for the FunctionPointComplexityValue field. 
	 *
	 * @param functionPointComplexityValue The value to set for the FunctionPointComplexityValue field. 
	 **/
	public void setFunctionPointComplexityValue(String functionPointComplexityValue)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_FunctionPointComplexityValue, functionPointComplexityValue);
	}

	/**
	 * Sets the value for the FunctionPointCount field. 
	 *
	 * @param functionPointCount The value to set for the FunctionPointCount field. 
	 **/
	public void setFunctionPointCount(String functionPointCount)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_FunctionPointCount, functionPointCount);
	}

	/**
	 * Sets the value for the FunctionPointArgProductivity field. 
	 *
	 * @param functionPointArgProductivity The value to set for the FunctionPointArgProductivity field. 
	 **/
	public void setFunctionPointArgProductivity(String functionPointArgProductivity)
		throws PhoenixException
	{
		// setNonNegativeValue is used for this field alone; its getter returns the raw value
		// through getObjectOrNull.
		setNonNegativeValue(EstimateHistoryDef.ID_FunctionPointArgProductivity, functionPointArgProductivity);
	}

	/**
	 * Sets the value for the FunctionPointUnadjustedCount field. 
	 *
	 * @param functionPointUnadjustedCount The value to set for the FunctionPointUnadjustedCount field. 
	 **/
	public void setFunctionPointUnadjustedCount(String functionPointUnadjustedCount)
		throws PhoenixException
	{
		setIntValue(EstimateHistoryDef.ID_FunctionPointUnadjustedCount, functionPointUnadjustedCount);
	}

	/**
	 * Sets the value for the ResourceType field. 
	 *
	 * @param resourceType The value to set for the ResourceType field. 
	 * @see com.pelsavia.enm.ResourceType
	 **/
	public void setResourceType(String resourceType)
		throws PhoenixException
	{
		// The input is run through the ResourceType enumeration and stored as its toString();
		// position 18 is skipped by the setters.
		setStringValue(EstimateHistoryDef.ID_ResourceType, ResourceType.getResourceType(resourceType).toString());
	}

	/**
	 * Sets the value for the ProjectShortName field. 
	 *
	 * @param projectShortName The value to set for the ProjectShortName field. 
	 **/
	public void setProjectShortName(String projectShortName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_ProjectShortName, projectShortName);
	}

	/**
	 * Sets the value for the WbsShortName field. 
	 *
	 * @param wbsShortName The value to set for the WbsShortName field. 
	 **/
	public void setWbsShortName(String wbsShortName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_WbsShortName, wbsShortName);
	}

	/**
	 * Sets the value for the WbsName field. 
	 *
	 * @param wbsName The value to set for the WbsName field. 
	 **/
	public void setWbsName(String wbsName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_WbsName, wbsName);
	}

	/**
	 * Sets the value for the ResourceShortName field. 
	 *
	 * @param resourceShortName The value to set for the ResourceShortName field. 
	 **/
	public void setResourceShortName(String resourceShortName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_ResourceShortName, resourceShortName);
	}

	/**
	 * Sets the value for the ResourceName field. 
	 *
	 * @param resourceName The value to set for the ResourceName field. 
	 **/
	public void setResourceName(String resourceName)
		throws PhoenixException
	{
		setStringValue(EstimateHistoryDef.ID_ResourceName, resourceName);
	}

	/**
	 * Sets the value for the IsBaseline field. 
	 *
	 * @param isBaseline The value to set for the IsBaseline field. 
	 **/
	public void setIsBaseline(String isBaseline)
		throws PhoenixException
	{
		// IsBaseline is at position 28; positions 24 to 27 have no setter in this class.
		setYesNo(EstimateHistoryDef.ID_IsBaseline, isBaseline);
	}

	/**
	 * Gets the value of the EstimateHistoryId field. 
	 *
	 * @return The value of the EstimateHistoryId field. 
	 **/
	public String getEstimateHistoryId()
		throws PhoenixException
	{
		return formatIntAsString(EstimateHistoryDef.FLD_EstimateHistoryId);
	}

	/**
	 * Gets the value of the ResourceId field. 
	 *
	 * @return The value of the ResourceId field. 
	 **/
	public String getResourceId()
		throws PhoenixException
	{
		return formatIntAsString(EstimateHistoryDef.FLD_ResourceId);
	}

	/**
	 * Gets the value of the WbsId field. 
	 *
	 * @return The value of the WbsId field. 
	 **/
	public String getWbsId()
		throws PhoenixException
	{
		return formatIntAsString(EstimateHistoryDef.FLD_WbsId);
	}

	/**
	 * Gets the value of the ProjectId field. 
	 *
	 * @return The value of the ProjectId field. 
	 **/
	public String getProjectId()
		throws PhoenixException
	{
		return formatIntAsString(EstimateHistoryDef.FLD_ProjectId);
	}

	/**
	 * Gets the value of the AdjustmentFactor field. 
	 *
	 * @return The value of the AdjustmentFactor field. 
	 **/
	public String getAdjustmentFactor()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_AdjustmentFactor);
	}

	/**
	 * Gets the value of the AppliedFlag field. 
	 *
	 * @return The value of the AppliedFlag field. 
	 **/
	public String getAppliedFlag()
		throws PhoenixException
	{
		return formatYesNo(EstimateHistoryDef.FLD_AppliedFlag);
	}

	/**
	 * Gets the value of the BottomupComplexityValue field. 
	 *
	 * @return The value of the BottomupComplexityValue field. 
	 **/
	public String getBottomupComplexityValue()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_BottomupComplexityValue);
	}

	/**
	 * Gets the value of the EstimateDate field. 
	 *
	 * @return The value of the EstimateDate field. 
	 **/
	public String getEstimateDate()
		throws PhoenixException
	{
		return formatDate(EstimateHistoryDef.FLD_EstimateDate);
	}

	/**
	 * Gets the value of the EstimateName field. 
	 *
	 * @return The value of the EstimateName field. 
	 **/
	public String getEstimateName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_EstimateName);
	}

	/**
	 * Gets the value of the EstimateNotes field. 
	 *
	 * @return The value of the EstimateNotes field. 
	 **/
	public String getEstimateNotes()
		throws PhoenixException
	{
		return formatLongString(EstimateHistoryDef.FLD_EstimateNotes);
	}

	/**
	 * Gets the value of the EstimatedUnit field.
	 *
	 * @return The value of the EstimatedUnit field. 
	 **/
	public String getEstimatedUnit()
		throws PhoenixException
	{
		return formatUnit(EstimateHistoryDef.FLD_EstimatedUnit, false);
	}

	/**
	 * Gets the value of the EstimateActivities field. 
	 *
	 * @return The value of the EstimateActivities field. 
	 **/
	public String getEstimateActivities()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_EstimateActivities);
	}

	/**
	 * Gets the localized description of the EstimateType field.
	 *
	 * @return The localized description of the EstimateType field. 
     * @see com.pelsavia.enm.EstimateType
     **/
	public String getEstimateType()
		throws PhoenixException
	{
		// Reads the same position 12 that setEstimateType writes.
		String sType = formatDefault(EstimateHistoryDef.ID_EstimateType);

		EstimateType type = EstimateType.getEstimateType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the value of the FunctionPointComplexityValue field. 
	 *
	 * @return The value of the FunctionPointComplexityValue field. 
	 **/
	public String getFunctionPointComplexityValue()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_FunctionPointComplexityValue);
	}

	/**
	 * Gets the value of the FunctionPointCount field. 
	 *
	 * @return The value of the FunctionPointCount field. 
	 **/
	public String getFunctionPointCount()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_FunctionPointCount);
	}

	/**
	 * Gets the value of the FunctionPointArgProductivity field. 
	 *
	 * @return The value of the FunctionPointArgProductivity field. 
	 **/
	public String getFunctionPointArgProductivity()
		throws PhoenixException
	{
		// Returns the stored value as it is, without formatting, so the result may be null when
		// the field is empty.
		return getRawString(EstimateHistoryDef.FLD_FunctionPointArgProductivity);
	}

	/**
	 * Gets the value of the FunctionPointUnadjustedCount field. 
	 *
	 * @return The value of the FunctionPointUnadjustedCount field. 
	 **/
	public String getFunctionPointUnadjustedCount()
		throws PhoenixException
	{
		return formatInt(EstimateHistoryDef.FLD_FunctionPointUnadjustedCount);
	}

	/**
	 * Gets the localized description of the ResourceType field.
	 *
	 * @return The localized description of the ResourceType field. 
	 * @see com.pelsavia.enm.ResourceType
	 **/
	public String getResourceType()
		throws PhoenixException
	{
		// Reads the same position 17 that setResourceType writes.
		String sType = formatDefault(EstimateHistoryDef.ID_ResourceType);

		ResourceType type = ResourceType.getResourceType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the value of the AdjustedUnits field.
	 *
	 * @return The value of the AdjustedUnits field. 
	 **/
	public String getAdjustedUnits()
		throws PhoenixException
	{
		// AdjustedUnits has a getter but no setter in this class.
		return formatUnit(EstimateHistoryDef.FLD_AdjustedUnits, false);
	}

	/**
	 * Gets the value of the ProjectShortName field. 
	 *
	 * @return The value of the ProjectShortName field. 
	 **/
	public String getProjectShortName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_ProjectShortName);
	}

	/**
	 * Gets the value of the WbsShortName field. 
	 *
	 * @return The value of the WbsShortName field. 
	 **/
	public String getWbsShortName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_WbsShortName);
	}

	/**
	 * Gets the value of the WbsName field. 
	 *
	 * @return The value of the WbsName field. 
	 **/
	public String getWbsName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_WbsName);
	}

	/**
	 * Gets the value of the ResourceShortName field. 
	 *
	 * @return The value of the ResourceShortName field. 
	 **/
	public String getResourceShortName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_ResourceShortName);
	}

	/**
	 * Gets the value of the ResourceName field. 
	 *
	 * @return The value of the ResourceName field. 
	 **/
	public String getResourceName()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_ResourceName);
	}

	/**
	 * Gets the value of the CreateDate field. 
	 *
	 * @return The value of the CreateDate field. 
	 **/
	public String getCreateDate()
		throws PhoenixException
	{
		return formatDate(EstimateHistoryDef.FLD_CreateDate);
	}

	/**
	 * Gets the value of the LastUpdateDate field. 
	 *
	 * @return The value of the LastUpdateDate field. 
	 **/
	public String getLastUpdateDate()
		throws PhoenixException
	{
		return formatDate(EstimateHistoryDef.FLD_LastUpdateDate);
	}

	/**
	 * Gets the value of the CreateUser field. 
	 *
	 * @return The value of the CreateUser field. 
	 **/
	public String getCreateUser()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_CreateUser);
	}

	/**
	 * Gets the value of the LastUpdateUser field. 
	 *
	 * @return The value of the LastUpdateUser field. 
	 **/
	public String getLastUpdateUser()
		throws PhoenixException
	{
		return getStringArray(EstimateHistoryDef.FLD_LastUpdateUser);
	}

	/**
	 * Gets the value of the IsBaseline field. 
	 *
	 * @return The value of the IsBaseline field. 
	 **/
	public String getIsBaseline()
		throws PhoenixException
	{
		return formatYesNo(EstimateHistoryDef.FLD_IsBaseline);
	}
}

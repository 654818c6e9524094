package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.EstimateType;
import com.pelsavia.enm.ResourceType;

import java.sql.Date;

/**
* This class manages the properties of the EstimateHistory BO.
* @see BusinessObject
*/
public class EstimateHistory extends BusinessObject
{

/**
* Instantiate the EstimateHistory class without an ObjectId.
* @exception PhoenixException
*/
public EstimateHistory() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Positions come from
	// ESTIMATEHISTORY_DEF.
	super(EstimateHistoryDef.ESTIMATEHISTORY_DEF, null);
}

/**
* Instantiate a EstimateHistory BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public EstimateHistory(ObjectId objID) throws PhoenixException
{
	super(EstimateHistoryDef.ESTIMATEHISTORY_DEF, objID);
}

/**
* Set the estimateHistoryId field.
* @param estimateHistoryId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setEstimateHistoryId(ObjectId estimateHistoryId) throws PhoenixException
{
	setIdField(EstimateHistoryDef.ID_EstimateHistoryId, estimateHistoryId);
}

/**
* Set the resourceId field.
* @param resourceId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setResourceId(ObjectId resourceId) throws PhoenixException
{
	setIdField(EstimateHistoryDef.ID_ResourceId, resourceId);
}

/**
* Set the wbsId field.
* @param wbsId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setWbsId(ObjectId wbsId) throws PhoenixException
{
	setIdField(EstimateHistoryDef.ID_WbsId, wbsId);
}

/**
* Set the projectId field.
* @param projectId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setProjectId(ObjectId projectId) throws PhoenixException
{
	setIdField(EstimateHistoryDef.ID_ProjectId, projectId);
}

/**
* Set the adjustmentFactor field.
* @param adjustmentFactor int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setAdjustmentFactor(int adjustmentFactor) throws PhoenixException
{
	// The value is stored as a plain int. This class applies no range check.
	setInt(EstimateHistoryDef.ID_AdjustmentFactor, adjustmentFactor);
}

/**
* Set the appliedFlag field.
* @param appliedFlag YesNo to be placed in the DB entry.
* @exception PhoenixException
*/
public void setAppliedFlag(YesNo appliedFlag) throws PhoenixException
{
	setYesNo(EstimateHistoryDef.ID_AppliedFlag, appliedFlag);
}

/**
* Set the bottomupComplexityValue field.
* @param bottomupComplexityValue int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setBottomupComplexityValue(int bottomupComplexityValue) throws PhoenixException
{
	setInt(EstimateHistoryDef.ID_BottomupComplexityValue, bottomupComplexityValue);
}

/**
* Set the estimateDate field.
* @param estimateDate Date to be placed in the DB entry.
* @exception PhoenixException
*/
public void setEstimateDate(Date estimateDate) throws PhoenixException
{
	setDate(EstimateHistoryDef.ID_EstimateDate, estimateDate);
}

/**
* Set the estimateName field.
* @param estimateName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setEstimateName(String estimateName) throws PhoenixException
{
	setStringField(EstimateHistoryDef.ID_EstimateName, estimateName);
}

/**
* Set the estimateNotes field.
* @param estimateNotes LongString to be placed in the DB entry.
* @exception PhoenixException
*/
public void setEstimateNotes(LongString estimateNotes) throws PhoenixException
{
	// Notes use the LongString type rather than a plain string field. getEstimateNotes reads it
	// back the same way.
	setLongString(EstimateHistoryDef.ID_EstimateNotes, estimateNotes);
}

/**
* Set the estimatedUnit field.
* @param estimatedUnit Unit to be placed in the DB entry.
* @exception PhoenixException
*/
public void setEstimatedUnit(Unit estimatedUnit) throws PhoenixException
{
	// Index 10 holds a Unit value. The Unit at 18, adjustedUnits, has a getter only.
	setUnit(EstimateHistoryDef.ID_EstimatedUnit, estimatedUnit);
}

/**
* Set the estimateActivities field.
* @param estimateActivities int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setEstimateActivities(int estimateActivities) throws PhoenixException
{
	setInt(EstimateHistoryDef.ID_EstimateActivities, estimateActivities);
}

/**
* Set the estimateType field.
* @param estimateType EstimateType to be placed in the DB entry; must not be null or NULL.
* @exception PhoenixException
*/
public void setEstimateType(EstimateType estimateType) throws PhoenixException
{
	// A null type or EstimateType.NULL is rejected with a PhoenixException, and index 12 is left
	// unchanged.
	if (estimateType == null || estimateType == EstimateType.NULL)
		throw new PhoenixException("EstimateType cannot be null.");
	else
		setStringField(EstimateHistoryDef.ID_EstimateType, estimateType.toString());
}

/**
* Set the functionPointComplexityValue field.
* @param functionPointComplexityValue int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFunctionPointComplexityValue(int functionPointComplexityValue) throws PhoenixException
{
	setInt(EstimateHistoryDef.ID_FunctionPointComplexityValue, functionPointComplexityValue);
}

/**
* Set the functionPointCount field.
* @param functionPointCount int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFunctionPointCount(int functionPointCount) throws PhoenixException
{
	setInt(EstimateHistoryDef.ID_FunctionPointCount, functionPointCount);
}

/**
* Set the functionPointArgProductivity field.
* @param functionPointArgProductivity double to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFunctionPointArgProductivity(double functionPointArgProductivity) throws PhoenixException
{
	// This is the only double field in the record. It is read back by getFunctionPointArgProductivity.
	setDouble(EstimateHistoryDef.ID_FunctionPointArgProductivity, functionPointArgProductivity);
}

/**
* Set the functionPointUnadjustedCount field.
* @param functionPointUnadjustedCount int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFunctionPointUnadjustedCount(int functionPointUnadjustedCount) throws PhoenixException
{
	setInt(EstimateHistoryDef.ID_FunctionPointUnadjustedCount, functionPointUnadjustedCount);
}

/**
* Set the resourceType field.
* @param resourceType ResourceType to be placed in the DB entry; must not be null or NULL.
* @exception PhoenixException
*/
public void setResourceType(ResourceType resourceType) throws PhoenixException
{
	// A null type or ResourceType.NULL is rejected the same way, and index 17 is left unchanged.
	if (resourceType == null || resourceType == ResourceType.NULL)
		throw new PhoenixException("ResourceType cannot be null.");
	else
		setStringField(EstimateHistoryDef.ID_ResourceType, resourceType.toString());
}

/**
* Set the projectShortName field.
* @param projectShortName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setProjectShortName(String projectShortName) throws PhoenixException
{
	// Index 18 is skipped because adjustedUnits is read-only here.
	setStringField(EstimateHistoryDef.ID_ProjectShortName, projectShortName);
}

/**
* Set the wbsShortName field.
* @param wbsShortName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setWbsShortName(String wbsShortName) throws PhoenixException
{
	setStringField(EstimateHistoryDef.ID_WbsShortName, wbsShortName);
}

/**
* Set the wbsName field.
* @param wbsName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setWbsName(String wbsName) throws PhoenixException
{
	setStringField(EstimateHistoryDef.ID_WbsName, wbsName);
}

/**
* Set the resourceShortName field.
* @param resourceShortName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setResourceShortName(String resourceShortName) throws PhoenixException
{
	setStringField(EstimateHistoryDef.ID_ResourceShortName, resourceShortName);
}

/**
* Set the resourceName field.
* @param resourceName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setResourceName(String resourceName) throws PhoenixException
{
	setStringField(EstimateHistoryDef.ID_ResourceName, resourceName);
}

/**
* Set the isBaseline field.
* @param isBaseline YesNo to be placed in the DB entry.
* @exception PhoenixException
*/
public void setIsBaseline(YesNo isBaseline) throws PhoenixException
{
	// Indexes 24 to 27 hold read-only audit fields, so isBaseline sits at 28.
	setYesNo(EstimateHistoryDef.ID_IsBaseline, isBaseline);
}

/**
* Returns the value contained in the estimateHistoryId field.
* @return ObjectId The value contained in the estimateHistoryId field.
* @exception PhoenixException
*/
public ObjectId getEstimateHistoryId() throws PhoenixException
{
	return getIdField(EstimateHistoryDef.ID_EstimateHistoryId);
}

/**
* Returns the value contained in the resourceId field.
* @return ObjectId The value contained in the resourceId field.
* @exception PhoenixException
*/
public ObjectId getResourceId() throws PhoenixException
{
	return getIdField(EstimateHistoryDef.ID_ResourceId);
}

/**
* Returns the value contained in the wbsId field.
* @return ObjectId The value contained in the wbsId field.
* @exception PhoenixException
*/
public ObjectId getWbsId() throws PhoenixException
{
	return getIdField(EstimateHistoryDef.ID_WbsId);
}

/**
* Returns the value contained in the projectId field.
* @return ObjectId The value contained in the projectId field.
* @exception PhoenixException
*/
public ObjectId getProjectId() throws PhoenixException
{
	return getIdField(EstimateHistoryDef.ID_ProjectId);
}

/**
* Returns the value contained in the adjustmentFactor field.
* @return int The value contained in the adjustmentFactor field.
* @exception PhoenixException
*/
public int getAdjustmentFactor() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_AdjustmentFactor);
}

/**
* Returns the value contained in the appliedFlag field.
* @return YesNo The value contained in the appliedFlag field.
* @exception PhoenixException
*/
public YesNo getAppliedFlag() throws PhoenixException
{
	return getYesNo(EstimateHistoryDef.ID_AppliedFlag);
}

/**
* Returns the value contained in the bottomupComplexityValue field.
* @return int The value contained in the bottomupComplexityValue field.
* @exception PhoenixException
*/
public int getBottomupComplexityValue() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_BottomupComplexityValue);
}

/**
* Returns the Date value contained in the estimateDate field.
* @return Date The Date value contained in the estimateDate field.
* @exception PhoenixException
*/
public Date getEstimateDate() throws PhoenixException
{
	return getDate(EstimateHistoryDef.ID_EstimateDate);
}

/**
* Returns the String value contained in the estimateName field.
* @return String The String value contained in the estimateName field.
* @exception PhoenixException
*/
public String getEstimateName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_EstimateName);
}

/**
* Returns the LongString value contained in the estimateNotes field.
* @return LongString The LongString value contained in the estimateNotes field.
* @exception PhoenixException
*/
public LongString getEstimateNotes() throws PhoenixException
{
	return getLongString(EstimateHistoryDef.ID_EstimateNotes);
}

/**
* Returns the value contained in the estimatedUnit field.
* @return Unit The value contained in the estimatedUnit field.
* @exception PhoenixException
*/
public Unit getEstimatedUnit() throws PhoenixException
{
	return getUnit(EstimateHistoryDef.ID_EstimatedUnit);
}

/**
* Returns the value contained in the estimateActivities field.
* @return int The value contained in the estimateActivities field.
* @exception PhoenixException
*/
public int getEstimateActivities() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_EstimateActivities);
}

/**
* Returns the value contained in the estimateType field.
* @return EstimateType The value contained in the estimateType field.
* @exception PhoenixException
*/
public EstimateType getEstimateType() throws PhoenixException
{
	String sType = getString(EstimateHistoryDef.ID_EstimateType);
	// This turns the text written by setEstimateType back into an enum value.
	return EstimateType.getEstimateType(sType);
}

/**
* Returns the value contained in the functionPointComplexityValue field.
* @return int The value contained in the functionPointComplexityValue field.
* @exception PhoenixException
*/
public int getFunctionPointComplexityValue() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_FunctionPointComplexityValue);
}

/**
* Returns the value contained in the functionPointCount field.
* @return int The value contained in the functionPointCount field.
* @exception PhoenixException
*/
public int getFunctionPointCount() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_FunctionPointCount);
}

/**
* Returns the value contained in the functionPointArgProductivity field.
* @return double The value contained in the functionPointArgProductivity field.
* @exception PhoenixException
*/
public double getFunctionPointArgProductivity() throws PhoenixException
{
	return getDouble(EstimateHistoryDef.ID_FunctionPointArgProductivity);
}

/**
* Returns the value contained in the functionPointUnadjustedCount field.
* @return int The value contained in the functionPointUnadjustedCount field.
* @exception PhoenixException
*/
public int getFunctionPointUnadjustedCount() throws PhoenixException
{
	return getInt(EstimateHistoryDef.ID_FunctionPointUnadjustedCount);
}

/**
* Returns the value contained in the resourceType field.
* @return ResourceType The value contained in the resourceType field.
* @exception PhoenixException
*/
public ResourceType getResourceType() throws PhoenixException
{
	String sType = getString(EstimateHistoryDef.ID_ResourceType);
	// This turns the text written by setResourceType back into an enum value.
	return ResourceType.getResourceType(sType);
}

/**
* Returns the value contained in the adjustedUnits field.
* @return Unit The value contained in the adjustedUnits field.
* @exception PhoenixException
*/
public Unit getAdjustedUnits() throws PhoenixException
{
	// This field has no setter in this class.
	return getUnit(EstimateHistoryDef.ID_AdjustedUnits);
}

/**
* Returns the String value contained in the projectShortName field.
* @return String The String value contained in the projectShortName field.
* @exception PhoenixException
*/
public String getProjectShortName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_ProjectShortName);
}

/**
* Returns the String value contained in the wbsShortName field.
* @return String The String value contained in the wbsShortName field.
* @exception PhoenixException
*/
public String getWbsShortName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_WbsShortName);
}

/**
* Returns the String value contained in the wbsName field.
* @return String The String value contained in the wbsName field.
* @exception PhoenixException
*/
public String getWbsName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_WbsName);
}

/**
* Returns the String value contained in the resourceShortName field.
* @return String The String value contained in the resourceShortName field.
* @exception PhoenixException
*/
public String getResourceShortName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_ResourceShortName);
}

/**
* Returns the String value contained in the resourceName field.
* @return String The String value contained in the resourceName field.
* @exception PhoenixException
*/
public String getResourceName() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_ResourceName);
}

/**
* Returns the Date value contained in the createDate field.
* @return Date The Date value contained in the createDate field.
* @exception PhoenixException
*/
public Date getCreateDate() throws PhoenixException
{
	return getDate(EstimateHistoryDef.ID_CreateDate);
}

/**
* Returns the Date value contained in the lastUpdateDate field.
* @return Date The Date value contained in the lastUpdateDate field.
* @exception PhoenixException
*/
public Date getLastUpdateDate() throws PhoenixException
{
	return getDate(EstimateHistoryDef.ID_LastUpdateDate);
}

/**
* Returns the String value contained in the createUser field.
* @return String The String value contained in the createUser field.
* @exception PhoenixException
*/
public String getCreateUser() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_CreateUser);
}

/**
* Returns the String value contained in the lastUpdateUser field.
* @return String The String value contained in the lastUpdateUser field.
* @exception PhoenixException
*/
public String getLastUpdateUser() throws PhoenixException
{
	return getString(EstimateHistoryDef.ID_LastUpdateUser);
}

/**
* Returns the value contained in the isBaseline field.
* @return YesNo The value contained in the isBaseline field.
* @exception PhoenixException
*/
public YesNo getIsBaseline() throws PhoenixException
{
	return getYesNo(EstimateHistoryDef.ID_IsBaseline);
}

}

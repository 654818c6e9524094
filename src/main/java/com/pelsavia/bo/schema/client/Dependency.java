package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.DependencyType;

import java.io.Serializable;

/**
 * This class represents the "Dependency" business object.
 **/

public class Dependency extends BusinessObject implements Serializable
{
	/**
	 * Adds the icon field names of this business object to the given string.
	 *
	 * @param predicate The string to add the icon field names to.
	 **/
	public static String addIconFieldNames(String predicate)
		throws PhoenixException
	{
		// Delegates to the shared helper with the Dependency definition, so the icon fields added
		// are the ones declared for Dependency.
		return BusinessObject.addIconFieldNames(
			DependencyDef.DEPENDENCY_DEF, predicate);
	}

	/**
	 * Create a new instance of this business object using a session.
	 *
	 * @param session A valid PSessionCommands object.
	 **/
	public Dependency(PSessionCommands session)
		throws PhoenixException
	{
		// A null ObjectId gives an instance that is not tied to any stored record.
		super(session, DependencyDef.DEPENDENCY_DEF, null);
	}

	/**
	 * Create a new instance of this business object using session and objectId.
	 *
	 * @param session A valid PSessionCommands object.
	 * @param objID The ObjectId for specifying the object.
	 **/
	public Dependency(PSessionCommands session, ObjectId objID)
		throws PhoenixException
	{
		super(session, DependencyDef.DEPENDENCY_DEF, objID);
	}

	/**
	 * Sets the value for the DependencyId field. 
	 *
	 * @param dependencyId The value to set for the DependencyId field.  
	 **/
	public void setDependencyId(String dependencyId)
		throws PhoenixException
	{
		// Setters address fields by position; these indexes must stay in line with the field order
		// in DependencyDef, which the getters reach by name.
		setObjectId(DependencyDef.ID_DependencyId, dependencyId);
	}

	/**
	 * Sets the value for the SuccessorActivityId field. 
	 *
	 * @param successorActivityId The value to set for the SuccessorActivityId field.  
	 **/
	public void setSuccessorActivityId(String successorActivityId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_SuccessorActivityId, successorActivityId);
	}

	/**
	 * Sets the value for the PredecessorActivityId field. 
	 *
	 * @param predecessorActivityId The value to set for the PredecessorActivityId field.  
	 **/
	public void setPredecessorActivityId(String predecessorActivityId)
		throws PhoenixException
	{
		// Positions 2 and 3 are skipped; they hold the successor and predecessor activity types,
		// which are only read here, by position.
		setObjectId(DependencyDef.ID_PredecessorActivityId, predecessorActivityId);
	}

	/**
	 * Sets the value for the SuccessorProjectId field. 
	 *
	 * @param successorProjectId The value to set for the SuccessorProjectId field.  
	 **/
	public void setSuccessorProjectId(String successorProjectId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_SuccessorProjectId, successorProjectId);
	}

	/**
	 * Sets the value for the PredecessorProjectId field. 
	 *
	 * @param predecessorProjectId The value to set for the PredecessorProjectId field.  
	 **/
	public void setPredecessorProjectId(String predecessorProjectId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_PredecessorProjectId, predecessorProjectId);
	}

	/**
	 * Sets the value for the PredecessorActivityWbsId field. 
	 *
	 * @param predecessorActivityWbsId The value to set for the PredecessorActivityWbsId field.  
	 **/
	public void setPredecessorActivityWbsId(String predecessorActivityWbsId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_PredecessorActivityWbsId, predecessorActivityWbsId);
	}

	/**
	 * Sets the value for the SuccessorActivityWbsId field. 
	 *
	 * @param successorActivityWbsId The value to set for the SuccessorActivityWbsId field.  
	 **/
	public void setSuccessorActivityWbsId(String successorActivityWbsId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_SuccessorActivityWbsId, successorActivityWbsId);
	}

	/**
	 * Sets the value for the PredecessorProjectOriginalId field. 
	 *
	 * @param predecessorProjectOriginalId The value to set for the PredecessorProjectOriginalId field.  
	 **/
	public void setPredecessorProjectOriginalId(String predecessorProjectOriginalId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_PredecessorProjectOriginalId, predecessorProjectOriginalId);
	}

	/**
	 * Sets the value for the SuccessorProjectOriginalId field. 
	 *
	 * @param successorProjectOriginalId The value to set for the SuccessorProjectOriginalId field.  
	 **/
	public void setSuccessorProjectOriginalId(String successorProjectOriginalId)
		throws PhoenixException
	{
		setObjectId(DependencyDef.ID_SuccessorProjectOriginalId, successorProjectOriginalId);
	}

	/**
	 * Sets the value for the DependencyType field. 
	 *
	 * @param dependencyType The value to set for the DependencyType field.  
	 * @see com.pelsavia.enm.DependencyType
	 **/
	public void setDependencyType(String dependencyType)
		throws PhoenixException
	{
		// The input is run through the DependencyType enumeration and its toString() is stored, so
		// position 13 only receives forms that getDependencyType can read back.
		setStringValue(DependencyDef.ID_DependencyType, DependencyType.getDependencyType(dependencyType).toString());
	}

	/**
	 * Sets the value for the Lag field. 
	 *
	 * @param lag The value to set for the Lag field.  
	 **/
	public void setLag(String lag)
		throws PhoenixException
	{
		// Lag is passed through setDuration, so the string must be in a form the duration setter
		// accepts.
		setDuration(DependencyDef.ID_Lag, lag);
	}

	/**
	 * Sets the value for the IsPredecessorBaseline field. 
	 *
	 * @param isPredecessorBaseline The value to set for the IsPredecessorBaseline field.  
	 **/
	public void setIsPredecessorBaseline(String isPredecessorBaseline)
		throws PhoenixException
	{
		// The baseline flags are at positions 29 and 30, well past the other settable fields.
		setYesNo(DependencyDef.ID_IsPredecessorBaseline, isPredecessorBaseline);
	}

	/**
	 * Sets the value for the IsSuccessorBaseline field. 
	 *
	 * @param isSuccessorBaseline The value to set for the IsSuccessorBaseline field.  
	 **/
	public void setIsSuccessorBaseline(String isSuccessorBaseline)
		throws PhoenixException
	{
		setYesNo(DependencyDef.ID_IsSuccessorBaseline, isSuccessorBaseline);
	}

	/**
	 * Gets the value of the DependencyId field. 
	 *
	 * @return The value of the DependencyId field. 
	 **/
	public String getDependencyId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_DependencyId);
	}

	/**
	 * Gets the value of the SuccessorActivityId field. 
	 *
	 * @return The value of the SuccessorActivityId field. 
	 **/
	public String getSuccessorActivityId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_SuccessorActivityId);
	}

	/**
	 * Gets the localized description of the successor activity's type.
	 *
     * @return The localized description of the SuccessorActivityType field. 
     * @see com.pelsavia.enm.ActivityType
     **/
	public String getSuccessorActivityType()
		throws PhoenixException
	{
		// Reads position 2 directly; this is the successor activity's type and has no setter in
		// this class.
		String sType = formatDefault(DependencyDef.ID_SuccessorActivityType);

		// Converts the raw value to ActivityType so the text comes back through the session's
		// localizer.
		ActivityType type = ActivityType.getActivityType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the localized description of the predecessor activity's type.
	 *
     * @return The localized description of the PredecessorActivityType field. 
     * @see com.pelsavia.enm.ActivityType
     **/
	public String getPredecessorActivityType()
		throws PhoenixException
	{
		// Position 3 holds the predecessor activity's type and is read the same way as the
		// successor's at position 2.
		String sType = formatDefault(DependencyDef.ID_PredecessorActivityType);

		ActivityType type = ActivityType.getActivityType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the value of the PredecessorActivityId field. 
	 *
	 * @return The value of the PredecessorActivityId field. 
	 **/
	public String getPredecessorActivityId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_PredecessorActivityId);
	}

	/**
	 * Gets the value of the SuccessorProjectId field. 
	 *
	 * @return The value of the SuccessorProjectId field. 
	 **/
	public String getSuccessorProjectId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_SuccessorProjectId);
	}

	/**
	 * Gets the value of the PredecessorProjectId field. 
	 *
	 * @return The value of the PredecessorProjectId field. 
	 **/
	public String getPredecessorProjectId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_PredecessorProjectId);
	}

	/**
	 * Gets the value of the PredecessorActivityWbsId field. 
	 *
	 * @return The value of the PredecessorActivityWbsId field. 
	 **/
	public String getPredecessorActivityWbsId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_PredecessorActivityWbsId);
	}

	/**
	 * Gets the value of the SuccessorActivityWbsId field. 
	 *
	 * @return The value of the SuccessorActivityWbsId field. 
	 **/
	public String getSuccessorActivityWbsId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_SuccessorActivityWbsId);
	}

	/**
	 * Gets the predecessor project's original ID.
	 *
	 * @return The value of the PredecessorProjectOriginalId field. 
     **/
	public String getPredecessorProjectOriginalId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_PredecessorProjectOriginalId);
	}

	/**
	 * Gets the successor project's original ID.
	 *
	 * @return The value of the SuccessorProjectOriginalId field. 
	 **/
	public String getSuccessorProjectOriginalId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_SuccessorProjectOriginalId);
	}

	/**
	 * Gets the value of the PredecessorCalendarId field. 
	 *
	 * Shows the predecessor calendar ID. This field is read-only.
	 * @return The value of the PredecessorCalendarId field. 
	 **/
	public String getPredecessorCalendarId()
		throws PhoenixException
	{
		// The calendar ids have no setter here and are exposed for reading only.
		return formatIntAsString(DependencyDef.FLD_PredecessorCalendarId);
	}

	/**
	 * Gets the value of the SuccessorCalendarId field. 
	 *
	 * Shows the successor calendar ID. This field is read-only.
	 * @return The value of the SuccessorCalendarId field. 
	 **/
	public String getSuccessorCalendarId()
		throws PhoenixException
	{
		return formatIntAsString(DependencyDef.FLD_SuccessorCalendarId);
	}

	/**
	 * Gets the localized description of the dependency type.
	 *
	 * @return The localized description of the DependencyType field. 
     * @see com.pelsavia.enm.DependencyType
     **/
	public String getDependencyType()
		throws PhoenixException
	{
		// Reads the same position 13 that setDependencyType writes.
		String sType = formatDefault(DependencyDef.ID_DependencyType);

		DependencyType type = DependencyType.getDependencyType(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the value of the Lag field. 
	 *
	 * @return The value of the Lag field. 
	 **/
	public String getLag()
		throws PhoenixException
	{
		// Passes false as the second argument to formatDuration, the same flag the cost and unit
		// getters pass.
		return formatDuration(DependencyDef.FLD_Lag, false);
	}

	/**
	 * Gets the value of the SuccessorActivityName field. 
	 *
	 * @return The value of the SuccessorActivityName field. 
	 **/
	public String getSuccessorActivityName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_SuccessorActivityName);
	}

	/**
	 * Gets the value of the PredecessorActivityName field. 
	 *
	 * @return The value of the PredecessorActivityName field. 
	 **/
	public String getPredecessorActivityName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_PredecessorActivityName);
	}

	/**
	 * Gets the value of the SuccessorActivityCode field. 
	 *
	 * @return The value of the SuccessorActivityCode field. 
	 **/
	public String getSuccessorActivityCode()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_SuccessorActivityCode);
	}

	/**
	 * Gets the value of the PredecessorActivityCode field. 
	 *
	 * @return The value of the PredecessorActivityCode field. 
	 **/
	public String getPredecessorActivityCode()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_PredecessorActivityCode);
	}

	/**
	 * Gets the value of the SuccessorProjectShortName field.
	 *
	 * @return The value of the SuccessorProjectShortName field. 
	 **/
	public String getSuccessorProjectShortName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_SuccessorProjectShortName);
	}

	/**
	 * Gets the value of the SuccessorProjectName field. 
	 *
	 * @see #getSuccessorProjectShortName()
	 * @return The value of the SuccessorProjectName field. 
	 **/
	public String getSuccessorProjectName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_SuccessorProjectName);
	}

	/**
	 * Gets the value of the PredecessorProjectShortName field. 
	 *
	 * @see #getSuccessorProjectShortName()
	 * @return The value of the PredecessorProjectShortName field. 
	 **/
	public String getPredecessorProjectShortName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_PredecessorProjectShortName);
	}

	/**
	 * Gets the value of the PredecessorProjectName field. 
	 *
	 * @see #getSuccessorProjectShortName()
	 * @return The value of the PredecessorProjectName field. 
	 **/
	public String getPredecessorProjectName()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_PredecessorProjectName);
	}

	/**
	 * Gets the value of the CreateDate field. 
	 *
	 * The date the dependency was created.
	 * @return The value of the CreateDate field. 
	 **/
	public String getCreateDate()
		throws PhoenixException
	{
		return formatDate(DependencyDef.FLD_CreateDate);
	}

	/**
	 * Gets the value of the LastUpdateDate field. 
	 *
	 * Last date the dependency was updated.
	 * @return The value of the LastUpdateDate field. 
	 **/
	public String getLastUpdateDate()
		throws PhoenixException
	{
		return formatDate(DependencyDef.FLD_LastUpdateDate);
	}

	/**
	 * Gets the value of the CreateUser field. 
	 *
	 * @return The value of the CreateUser field. 
	 **/
	public String getCreateUser()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_CreateUser);
	}

	/**
	 * Gets the value of the LastUpdateUser field. 
	 *
	 * @return The value of the LastUpdateUser field. 
	 **/
	public String getLastUpdateUser()
		throws PhoenixException
	{
		return getStringArray(DependencyDef.FLD_LastUpdateUser);
	}

	/**
	 * Gets the value of the IsPredecessorBaseline field. 
	 *
	 * @return The value of the IsPredecessorBaseline field. 
	 **/
	public String getIsPredecessorBaseline()
		throws PhoenixException
	{
		return formatYesNo(DependencyDef.FLD_IsPredecessorBaseline);
	}

	/**
	 * Gets the value of the IsSuccessorBaseline field. 
	 *
	 * @return The value of the IsSuccessorBaseline field. 
	 **/
	public String getIsSuccessorBaseline()
		throws PhoenixException
	{
		return formatYesNo(DependencyDef.FLD_IsSuccessorBaseline);
	}

	/**
	 * Gets the value of the Driving field. 
	 *
	 * @return The value of the Driving field. 
	 **/
	public String getDriving()
		throws PhoenixException
	{
		// Driving has a getter but no setter in this class.
		return formatYesNo(DependencyDef.FLD_Driving);
	}
}

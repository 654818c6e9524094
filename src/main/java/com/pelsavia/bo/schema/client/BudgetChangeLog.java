package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.BudgetChangeStatus;

import java.io.Serializable;

/**
 * This class represents the "BudgetChangeLog" business object.
 **/

public class BudgetChangeLog extends BusinessObject implements Serializable
{
	/**
	 * Adds the icon field names of this business object to the given string.
	 *
	 * @param predicate The string to add the icon field names to.
	 **/
	public static String addIconFieldNames(String predicate)
		throws PhoenixException
	{
		// Delegates to the shared helper with this class's definition, so the icon fields added to
		// the predicate are always the ones declared for BudgetChangeLog.
		return BusinessObject.addIconFieldNames(
			BudgetChangeLogDef.BUDGETCHANGELOG_DEF, predicate);
	}

	/**
	 * Create a new instance of this business object using a session.
	 *
	 * @param session A valid PSessionCommands object.
	 **/
	public BudgetChangeLog(PSessionCommands session)
		throws PhoenixException
	{
		// A null ObjectId gives an instance that is not tied to any stored record.
		super(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, null);
	}

	/**
	 * Create a new instance of this business object using session and objectId.
	 *
	 * @param session A valid PSessionCommands object.
	 * @param objID The ObjectId for specifying the object.
	 **/
	public BudgetChangeLog(PSessionCommands session, ObjectId objID)
		throws PhoenixException
	{
		// Binds the instance to the record named by objID under the same BudgetChangeLog
		// definition.
		super(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, objID);
	}

	/**
	 * Sets the value for the Responsible field. 
	 *
	 * @param responsible The value to set for the Responsible field. 
	 **/
	public void setResponsible(String responsible)
		throws PhoenixException
	{
		// Setters address fields by numeric position, while getters go through the FLD_ constants;
		// the positions must stay in step with the field order in BudgetChangeLogDef.
		setStringValue(BudgetChangeLogDef.ID_Responsible, responsible);
	}

	/**
	 * Sets the value for the Amount field. 
	 *
	 * @param amount The value to set for the Amount field.  
	 **/
	public void setAmount(String amount)
		throws PhoenixException
	{
		// Amount is passed through setCost rather than stored as raw text, so the string must be
		// in a form the cost setter accepts.
		setCost(BudgetChangeLogDef.ID_Amount, amount);
	}

	/**
	 * Sets the value for the ChangeDate field. 
	 *
	 * @param changeDate The value to set for the ChangeDate field.  
	 **/
	public void setChangeDate(String changeDate)
		throws PhoenixException
	{
		// ChangeDate is passed through setDate, so the string must be in a form the date setter
		// accepts.
		setDate(BudgetChangeLogDef.ID_ChangeDate, changeDate);
	}

	/**
	 * Sets the value for the Reason field. 
	 *
	 * @param reason The value to set for the Reason field. 
	 **/
	public void setReason(String reason)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_Reason, reason);
	}

	/**
	 * Sets the value for the ChangeNumber field. 
	 *
	 * @param changeNumber The value to set for the ChangeNumber field.  
	 **/
	public void setChangeNumber(String changeNumber)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_ChangeNumber, changeNumber);
	}

	/**
	 * Sets the value for the BudgetChangeStatus field. 
	 *
	 * @param budgetChangeStatus The value to set for the BudgetChangeStatus field.  
	 * @see com.pelsavia.enm.BudgetChangeStatus
	 **/
	public void setBudgetChangeStatus(String budgetChangeStatus)
		throws PhoenixException
	{
		// The input is run through the BudgetChangeStatus enumeration and its toString() is stored
		// instead of the caller's text, so only forms that getBudgetChangeStatus recognizes reach
		// the field, and the stored form is what getBudgetChangeStatus reads back.
		setStringValue(BudgetChangeLogDef.ID_BudgetChangeStatus, BudgetChangeStatus.getBudgetChangeStatus(budgetChangeStatus).toString());
	}

	/**
	 * Sets the value for the BudgetChangeId field. 
	 *
	 * @param budgetChangeId The value to set for the BudgetChangeId field.  
	 **/ 
	public void setBudgetChangeId(String budgetChangeId)
		throws PhoenixException
	{
		// Id fields are set through setObjectId, while their getters return them with
		// formatIntAsString.
		setObjectId(BudgetChangeLogDef.ID_BudgetChangeId, budgetChangeId);
	}

	/**
	 * Sets the value for the ProjectId field. 
	 *
	 * @param projectId The value to set for the ProjectId field.  
	 **/
	public void setProjectId(String projectId)
		throws PhoenixException
	{
		setObjectId(BudgetChangeLogDef.ID_ProjectId, projectId);
	}

	/**
	 * Sets the value for the WbsId field. 
	 *
	 * @param wbsId The value to set for the WbsId field.  
	 **/
	public void setWbsId(String wbsId)
		throws PhoenixException
	{
		// Position 8 is skipped here; none of the setters in this class write to it.
		setObjectId(BudgetChangeLogDef.ID_WbsId, wbsId);
	}

	/**
	 * Sets the value for the ProjectFlag field. 
	 *
	 * @param projectFlag The value to set for the ProjectFlag field. 
	 **/
	public void setProjectFlag(String projectFlag)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_ProjectFlag, projectFlag);
	}

	/**
	 * Sets the value for the ProjectProjectFlag field. 
	 *
	 * @param projectProjectFlag The value to set for the ProjectProjectFlag field. 
	 **/
	public void setProjectProjectFlag(String projectProjectFlag)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_ProjectProjectFlag, projectProjectFlag);
	}

	/**
	 * Sets the value for the ProjectShortName field. 
	 *
	 * @param projectShortName The value to set for the ProjectShortName field. 
	 **/
	public void setProjectShortName(String projectShortName)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_ProjectShortName, projectShortName);
	}

	/**
	 * Sets the value for the WbsShortName field. 
	 *
	 * @param wbsShortName The value to set for the WbsShortName field. 
	 **/
	public void setWbsShortName(String wbsShortName)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_WbsShortName, wbsShortName);
	}

	/**
	 * Sets the value for the WbsName field. 
	 *
	 * @param wbsName The value to set for the WbsName field. 
	 **/
	public void setWbsName(String wbsName)
		throws PhoenixException
	{
		setStringValue(BudgetChangeLogDef.ID_WbsName, wbsName);
	}

	/**
	 * Sets the value for the IsBaseline field. 
	 *
	 * @param isBaseline The value to set for the IsBaseline field.  
	 **/
	public void setIsBaseline(String isBaseline)
		throws PhoenixException
	{
		// IsBaseline is written at position 19; positions 15 to 18 have no setter in this class.
		setYesNo(BudgetChangeLogDef.ID_IsBaseline, isBaseline);
	}

	/**
	 * Gets the value of the Responsible field. 
	 *
	 * @return The value of the Responsible field. 
	 **/
	public String getResponsible()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_Responsible);
	}

	/**
	 * Gets the value of the Amount field. 
	 *
	 * @return The value of the Amount field. 
	 **/
	public String getAmount()
		throws PhoenixException
	{
		// Passes false as the second argument to formatCost; the same flag is passed by the unit
		// and duration getters in these classes.
		return formatCost(BudgetChangeLogDef.FLD_Amount, false);
	}

	/**
	 * Gets the value of the ChangeDate field. 
	 *
	 * @return The value of the ChangeDate field. 
	 **/
	public String getChangeDate()
		throws PhoenixException
	{
		return formatDate(BudgetChangeLogDef.FLD_ChangeDate);
	}

	/**
	 * Gets the value of the Reason field. 
	 *
	 * @return The value of the Reason field. 
	 **/
	public String getReason()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_Reason);
	}

	/**
	 * Gets the value of the ChangeNumber field. 
	 *
	 * @return The value of the ChangeNumber field. 
	 **/
	public String getChangeNumber()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_ChangeNumber);
	}

	/**
	 * Gets the localized description of the BudgetChangeStatus field.
	 *
	 * @return The localized description of the BudgetChangeStatus field. 
     * @see BudgetChangeStatus
	 **/
	public String getBudgetChangeStatus()
		throws PhoenixException
	{
		// Reads the raw stored value at position 5, the slot setBudgetChangeStatus writes, rather
		// than a formatted display value.
		String sType = formatDefault(BudgetChangeLogDef.ID_BudgetChangeStatus);

		// Turns the stored text back into the enumeration so it can be shown through the session's
		// localizer; the result depends on the session's locale, not on the stored text alone.
		BudgetChangeStatus type = BudgetChangeStatus.getBudgetChangeStatus(sType);
		return type.getDescription(sessionCommands.getStringLocalizer());
	}

	/**
	 * Gets the value of the BudgetChangeId field. 
	 *
	 * @return The value of the BudgetChangeId field. 
	 **/
	public String getBudgetChangeId()
		throws PhoenixException
	{
		return formatIntAsString(BudgetChangeLogDef.FLD_BudgetChangeId);
	}

	/**
	 * Gets the value of the ProjectId field. 
	 *
	 * @return The value of the ProjectId field. 
	 **/
	public String getProjectId()
		throws PhoenixException
	{
		return formatIntAsString(BudgetChangeLogDef.FLD_ProjectId);
	}

	/**
	 * Gets the value of the IsScenario field. 
	 *
	 * @return The value of the IsScenario field. 
	 **/
	public String getIsScenario()
		throws PhoenixException
	{
		// IsScenario has a getter but no setter in this class.
		return formatYesNo(BudgetChangeLogDef.FLD_IsScenario);
	}

	/**
	 * Gets the value of the WbsId field. 
	 *
	 * @return The value of the WbsId field. 
	 **/
	public String getWbsId()
		throws PhoenixException
	{
		return formatIntAsString(BudgetChangeLogDef.FLD_WbsId);
	}

	/**
	 * Gets the value of the ProjectFlag field. 
	 *
	 * @return The value of the ProjectFlag field. 
	 **/
	public String getProjectFlag()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_ProjectFlag);
	}

	/**
	 * Gets the value of the ProjectProjectFlag field. 
	 *
	 * @return The value of the ProjectProjectFlag field. 
	 **/
	public String getProjectProjectFlag()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_ProjectProjectFlag);
	}

	/**
	 * Gets the value of the ProjectShortName field. 
	 *
	 * @return The value of the ProjectShortName field. 
	 **/
	public String getProjectShortName()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_ProjectShortName);
	}

	/**
	 * Gets the value of the WbsShortName field. 
	 *
	 * @return The value of the WbsShortName field. 
	 **/
	public String getWbsShortName()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_WbsShortName);
	}

	/**
	 * Gets the value of the WbsName field. 
	 *
	 * @return The value of the WbsName field. 
	 **/
	public String getWbsName()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_WbsName);
	}

	/**
	 * Gets the value of the CreateDate field. 
	 *
	 * @return The value of the CreateDate field. 
	 **/
	public String getCreateDate()
		throws PhoenixException
	{
		// CreateDate, LastUpdateDate, CreateUser and LastUpdateUser have getters only; nothing in
		// this class writes them.
		return formatDate(BudgetChangeLogDef.FLD_CreateDate);
	}

	/**
	 * Gets the value of the LastUpdateDate field. 
	 *
	 * @return The value of the LastUpdateDate field. 
	 **/
	public String getLastUpdateDate()
		throws PhoenixException
	{
		return formatDate(BudgetChangeLogDef.FLD_LastUpdateDate);
	}

	/**
	 * Gets the value of the CreateUser field. 
	 *
	 * @return The value of the CreateUser field. 
	 **/
	public String getCreateUser()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_CreateUser);
	}

	/**
	 * Gets the value of the LastUpdateUser field. 
	 *
	 * @return The value of the LastUpdateUser field. 
	 **/
	public String getLastUpdateUser()
		throws PhoenixException
	{
		return getStringArray(BudgetChangeLogDef.FLD_LastUpdateUser);
	}

	/**
	 * Gets the value of the IsBaseline field. 
	 *
	 * @return The value of the IsBaseline field. 
	 **/
	public String getIsBaseline()
		throws PhoenixException
	{
		return formatYesNo(BudgetChangeLogDef.FLD_IsBaseline);
	}
}

package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.BudgetChangeStatus;

import java.sql.Date;

/**
* This class manages the properties of the BudgetChangeLog BO.
* @see BusinessObject
*/
public class BudgetChangeLog extends BusinessObject
{

/**
* Instantiate the BudgetChangeLog class without an ObjectId.
* @exception PhoenixException
*/
public BudgetChangeLog() throws PhoenixException
{
	// Passing null as the ObjectId builds an object bound to no existing database entry, as this
	// constructor's own comment says. The layout comes from BUDGETCHANGELOG_DEF.
	super(BudgetChangeLogDef.BUDGETCHANGELOG_DEF, null);
}

/**
* Instantiate a BudgetChangeLog BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public BudgetChangeLog(ObjectId objID) throws PhoenixException
{
	// The same definition is used as in the no-id constructor, so field indexes mean the same
	// thing whichever constructor built the object.
	super(BudgetChangeLogDef.BUDGETCHANGELOG_DEF, objID);
}

/**
* Set the responsible field.
* @param responsible String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setResponsible(String responsible) throws PhoenixException
{
	// Each number passed to a setter or getter is a position in BUDGETCHANGELOG_DEF. The getter
	// and setter of one field must use the same number, and renumbering the definition means
	// updating every accessor here.
	setStringField(BudgetChangeLogDef.ID_Responsible, responsible);
}

/**
* Set the amount field.
* @param amount Cost to be placed in the DB entry.
* @exception PhoenixException
*/
public void setAmount(Cost amount) throws PhoenixException
{
	// Index 1 is read back by getAmount, so both must change together.
	setCost(BudgetChangeLogDef.ID_Amount, amount);
}

/**
* Set the changeDate field.
* @param changeDate Date to be placed in the DB entry.
* @exception PhoenixException
*/
public void setChangeDate(Date changeDate) throws PhoenixException
{
	// Index 2 holds a java.sql.Date, read back by getChangeDate.
	setDate(BudgetChangeLogDef.ID_ChangeDate, changeDate);
}

/**
* Set the reason field.
* @param reason String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setReason(String reason) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_Reason, reason);
}

/**
* Set the changeNumber field.
* @param changeNumber String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setChangeNumber(String changeNumber) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_ChangeNumber, changeNumber);
}

/**
* Set the budgetChangeStatus field.
* @param budgetChangeStatus BudgetChangeStatus to be placed in the DB entry.
* @exception PhoenixException
*/
public void setBudgetChangeStatus(BudgetChangeStatus budgetChangeStatus) throws PhoenixException
{
	// The status is stored as its string form. getBudgetChangeStatus turns it back with
	// BudgetChangeStatus.getBudgetChangeStatus, so the two forms must round-trip.
	setStringField(BudgetChangeLogDef.ID_BudgetChangeStatus, budgetChangeStatus.toString());
}

/**
* Set the budgetChangeId field.
* @param budgetChangeId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setBudgetChangeId(ObjectId budgetChangeId) throws PhoenixException
{
	// Index 6 is shared with getBudgetChangeId.
	setIdField(BudgetChangeLogDef.ID_BudgetChangeId, budgetChangeId);
}

/**
* Set the projectId field.
* @param projectId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setProjectId(ObjectId projectId) throws PhoenixException
{
	setIdField(BudgetChangeLogDef.ID_ProjectId, projectId);
}

/**
* Set the wbsId field.
* @param wbsId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setWbsId(ObjectId wbsId) throws PhoenixException
{
	// Index 8 is skipped here. It belongs to isScenario, which this class only reads, so wbsId
	// sits at 9.
	setIdField(BudgetChangeLogDef.ID_WbsId, wbsId);
}

/**
* Set the projectFlag field.
* @param projectFlag String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setProjectFlag(String projectFlag) throws PhoenixException
{
	// Indexes 10 to 14 are plain string columns, each read back by the getter with the same
	// number.
	setStringField(BudgetChangeLogDef.ID_ProjectFlag, projectFlag);
}

/**
* Set the projectProjectFlag field.
* @param projectProjectFlag String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setProjectProjectFlag(String projectProjectFlag) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_ProjectProjectFlag, projectProjectFlag);
}

/**
* Set the projectShortName field.
* @param projectShortName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setProjectShortName(String projectShortName) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_ProjectShortName, projectShortName);
}

/**
* Set the wbsShortName field.
* @param wbsShortName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setWbsShortName(String wbsShortName) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_WbsShortName, wbsShortName);
}

/**
* Set the wbsName field.
* @param wbsName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setWbsName(String wbsName) throws PhoenixException
{
	setStringField(BudgetChangeLogDef.ID_WbsName, wbsName);
}

/**
* Set the isBaseline field.
* @param isBaseline YesNo to be placed in the DB entry.
* @exception PhoenixException
*/
public void setIsBaseline(YesNo isBaseline) throws PhoenixException
{
	// Index 19 comes after the audit fields at 15 to 18, which have getters but no setters in this
	// class.
	setYesNo(BudgetChangeLogDef.ID_IsBaseline, isBaseline);
}

/**
* Returns the String value contained in the responsible field.
* @return String The String value contained in the responsible field.
* @exception PhoenixException
*/
public String getResponsible() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_Responsible);
}

/**
* Returns the value contained in the amount field.
* @return Cost The value contained in the amount field.
* @exception PhoenixException
*/
public Cost getAmount() throws PhoenixException
{
	return getCost(BudgetChangeLogDef.ID_Amount);
}

/**
* Returns the Date value contained in the changeDate field.
* @return Date The Date value contained in the changeDate field.
* @exception PhoenixException
*/
public Date getChangeDate() throws PhoenixException
{
	return getDate(BudgetChangeLogDef.ID_ChangeDate);
}

/**
* Returns the String value contained in the reason field.
* @return String The String value contained in the reason field.
* @exception PhoenixException
*/
public String getReason() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_Reason);
}

/**
* Returns the String value contained in the changeNumber field.
* @return String The String value contained in the changeNumber field.
* @exception PhoenixException
*/
public String getChangeNumber() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_ChangeNumber);
}

/**
* Returns the value contained in the budgetChangeStatus field.
* @return BudgetChangeStatus The value contained in the budgetChangeStatus field.
* @exception PhoenixException
*/
public BudgetChangeStatus getBudgetChangeStatus() throws PhoenixException
{
	String sType = getString(BudgetChangeLogDef.ID_BudgetChangeStatus);
	// The stored text at index 5 goes through the enum's own lookup. What comes back for an
	// unknown or missing text depends on that lookup.
	return BudgetChangeStatus.getBudgetChangeStatus(sType);
}

/**
* Returns the value contained in the budgetChangeId field.
* @return ObjectId The value contained in the budgetChangeId field.
* @exception PhoenixException
*/
public ObjectId getBudgetChangeId() throws PhoenixException
{
	return getIdField(BudgetChangeLogDef.ID_BudgetChangeId);
}

/**
* Returns the value contained in the projectId field.
* @return ObjectId The value contained in the projectId field.
* @exception PhoenixException
*/
public ObjectId getProjectId() throws PhoenixException
{
	return getIdField(BudgetChangeLogDef.ID_ProjectId);
}

/**
* Returns the value contained in the isScenario field.
* @return YesNo The value contained in the isScenario field.
* @exception PhoenixException
*/
public YesNo getIsScenario() throws PhoenixException
{
	// This field has no setter in this class, so it can only be read.
	return getYesNo(BudgetChangeLogDef.ID_IsScenario);
}

/**
* Returns the value contained in the wbsId field.
* @return ObjectId The value contained in the wbsId field.
* @exception PhoenixException
*/
public ObjectId getWbsId() throws PhoenixException
{
	return getIdField(BudgetChangeLogDef.ID_WbsId);
}

/**
* Returns the String value contained in the projectFlag field.
* @return String The String value contained in the projectFlag field.
* @exception PhoenixException
*/
public String getProjectFlag() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_ProjectFlag);
}

/**
* Returns the String value contained in the projectProjectFlag field.
* @return String The String value contained in the projectProjectFlag field.
* @exception PhoenixException
*/
public String getProjectProjectFlag() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_ProjectProjectFlag);
}

/**
* Returns the String value contained in the projectShortName field.
* @return String The String value contained in the projectShortName field.
* @exception PhoenixException
*/
public String getProjectShortName() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_ProjectShortName);
}

/**
* Returns the String value contained in the wbsShortName field.
* @return String The String value contained in the wbsShortName field.
* @exception PhoenixException
*/
public String getWbsShortName() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_WbsShortName);
}

/**
* Returns the String value contained in the wbsName field.
* @return String The String value contained in the wbsName field.
* @exception PhoenixException
*/
public String getWbsName() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_WbsName);
}

/**
* Returns the Date value contained in the createDate field.
* @return Date The Date value contained in the createDate field.
* @exception PhoenixException
*/
public Date getCreateDate() throws PhoenixException
{
	// Indexes 15 to 18 hold creation and update dates and users. This class gives them getters
	// only, no setters.
	return getDate(BudgetChangeLogDef.ID_CreateDate);
}

/**
* Returns the Date value contained in the lastUpdateDate field.
* @return Date The Date value contained in the lastUpdateDate field.
* @exception PhoenixException
*/
public Date getLastUpdateDate() throws PhoenixException
{
	return getDate(BudgetChangeLogDef.ID_LastUpdateDate);
}

/**
* Returns the String value contained in the createUser field.
* @return String The String value contained in the createUser field.
* @exception PhoenixException
*/
public String getCreateUser() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_CreateUser);
}

/**
* Returns the String value contained in the lastUpdateUser field.
* @return String The String value contained in the lastUpdateUser field.
* @exception PhoenixException
*/
public String getLastUpdateUser() throws PhoenixException
{
	return getString(BudgetChangeLogDef.ID_LastUpdateUser);
}

/**
* Returns the value contained in the isBaseline field.
* @return YesNo The value contained in the isBaseline field.
* @exception PhoenixException
*/
public YesNo getIsBaseline() throws PhoenixException
{
	return getYesNo(BudgetChangeLogDef.ID_IsBaseline);
}

}

package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
* This class manages the properties of the FinancialPeriod BO.
* @see BusinessObject
*/
public class FinancialPeriod extends BusinessObject
{

/**
* Instantiate the FinancialPeriod class without an ObjectId.
* @exception PhoenixException
*/
public FinancialPeriod() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Positions come from
	// FINANCIALPERIOD_DEF.
	super(FinancialPeriodDef.FINANCIALPERIOD_DEF, null);
}

/**
* Instantiate a FinancialPeriod BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public FinancialPeriod(ObjectId objID) throws PhoenixException
{
	super(FinancialPeriodDef.FINANCIALPERIOD_DEF, objID);
}

/**
* Set the financialPeriodId field.
* @param financialPeriodId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setFinancialPeriodId(ObjectId financialPeriodId) throws PhoenixException
{
	setIdField(FinancialPeriodDef.ID_FinancialPeriodId, financialPeriodId);
}

/**
* Set the financialPeriodName field.
* @param financialPeriodName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFinancialPeriodName(String financialPeriodName) throws PhoenixException
{
	setStringField(FinancialPeriodDef.ID_FinancialPeriodName, financialPeriodName);
}

/**
* Set the financialPeriodStartDate field.
* @param financialPeriodStartDate BeginDate to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFinancialPeriodStartDate(BeginDate financialPeriodStartDate) throws PhoenixException
{
	// The start uses the BeginDate type and the end uses EndDate, so each end of the period goes
	// through its own setter. This class does not check that start comes before end.
	setBeginDate(FinancialPeriodDef.ID_FinancialPeriodStartDate, financialPeriodStartDate);
}

/**
* Set the financialPeriodEndDate field.
* @param financialPeriodEndDate EndDate to be placed in the DB entry.
* @exception PhoenixException
*/
public void setFinancialPeriodEndDate(EndDate financialPeriodEndDate) throws PhoenixException
{
	// Index 3 is read back by getEndDate, paired with the BeginDate at 2.
	setEndDate(FinancialPeriodDef.ID_FinancialPeriodEndDate, financialPeriodEndDate);
}

/**
* Returns the value contained in the financialPeriodId field.
* @return ObjectId The value contained in the financialPeriodId field.
* @exception PhoenixException
*/
public ObjectId getFinancialPeriodId() throws PhoenixException
{
	return getIdField(FinancialPeriodDef.ID_FinancialPeriodId);
}

/**
* Returns the String value contained in the financialPeriodName field.
* @return String The String value contained in the financialPeriodName field.
* @exception PhoenixException
*/
public String getFinancialPeriodName() throws PhoenixException
{
	return getString(FinancialPeriodDef.ID_FinancialPeriodName);
}

/**
* Returns the value contained in the financialPeriodStartDate field.
* @return BeginDate The value contained in the financialPeriodStartDate field.
* @exception PhoenixException
*/
public BeginDate getFinancialPeriodStartDate() throws PhoenixException
{
	return getBeginDate(FinancialPeriodDef.ID_FinancialPeriodStartDate);
}

/**
* Returns the value contained in the financialPeriodEndDate field.
* @return EndDate The value contained in the financialPeriodEndDate field.
* @exception PhoenixException
*/
public EndDate getFinancialPeriodEndDate() throws PhoenixException
{
	return getEndDate(FinancialPeriodDef.ID_FinancialPeriodEndDate);
}

/**
* Returns the Date value contained in the createDate field.
* @return Date The Date value contained in the createDate field.
* @exception PhoenixException
*/
public Date getCreateDate() throws PhoenixException
{
	// Indexes 4 to 7 hold audit fields, and this class only reads them.
	return getDate(FinancialPeriodDef.ID_CreateDate);
}

/**
* Returns the Date value contained in the lastUpdateDate field.
* @return Date The Date value contained in the lastUpdateDate field.
* @exception PhoenixException
*/
public Date getLastUpdateDate() throws PhoenixException
{
	return getDate(FinancialPeriodDef.ID_LastUpdateDate);
}

/**
* Returns the String value contained in the createUser field.
* @return String The String value contained in the createUser field.
* @exception PhoenixException
*/
public String getCreateUser() throws PhoenixException
{
	return getString(FinancialPeriodDef.ID_CreateUser);
}

/**
* Returns the String value contained in the lastUpdateUser field.
* @return String The String value contained in the lastUpdateUser field.
* @exception PhoenixException
*/
public String getLastUpdateUser() throws PhoenixException
{
	return getString(FinancialPeriodDef.ID_LastUpdateUser);
}

}

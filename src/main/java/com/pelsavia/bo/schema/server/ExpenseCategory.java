package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
* This class manages the properties of the ExpenseCategory BO.
* @see BusinessObject
*/
public class ExpenseCategory extends BusinessObject
{

/**
* Instantiate the ExpenseCategory class without an ObjectId.
* @exception PhoenixException
*/
public ExpenseCategory() throws PhoenixException
{
	// The null id gives an object bound to no existing entry. Positions come from
	// EXPENSECATEGORY_DEF.
	super(ExpenseCategoryDef.EXPENSECATEGORY_DEF, null);
}

/**
* Instantiate a ExpenseCategory BusinessObject corresponding to the given ObjectId in the database.
* @param objID ObjectId corresponding to a database entry.
* @exception PhoenixException
*/
public ExpenseCategory(ObjectId objID) throws PhoenixException
{
	super(ExpenseCategoryDef.EXPENSECATEGORY_DEF, objID);
}

/**
* Set the expenseCategoryId field.
* @param expenseCategoryId ObjectId corresponding to the DB entry.
* @exception PhoenixException
*/
public void setExpenseCategoryId(ObjectId expenseCategoryId) throws PhoenixException
{
	setIdField(ExpenseCategoryDef.ID_ExpenseCategoryId, expenseCategoryId);
}

/**
* Set the expenseCategoryName field.
* @param expenseCategoryName String to be placed in the DB entry.
* @exception PhoenixException
*/
public void setExpenseCategoryName(String expenseCategoryName) throws PhoenixException
{
	setStringField(ExpenseCategoryDef.ID_ExpenseCategoryName, expenseCategoryName);
}

/**
* Set the sequenceNumber field.
* @param sequenceNumber int to be placed in the DB entry.
* @exception PhoenixException
*/
public void setSequenceNumber(int sequenceNumber) throws PhoenixException
{
	// The sequence number is stored as given. This class does not check it for duplicates or
	// order.
	setInt(ExpenseCategoryDef.ID_SequenceNumber, sequenceNumber);
}

/**
* Returns the value contained in the expenseCategoryId field.
* @return ObjectId The value contained in the expenseCategoryId field.
* @exception PhoenixException
*/
public ObjectId getExpenseCategoryId() throws PhoenixException
{
	return getIdField(ExpenseCategoryDef.ID_ExpenseCategoryId);
}

/**
* Returns the String value contained in the expenseCategoryName field.
* @return String The String value contained in the expenseCategoryName field.
* @exception PhoenixException
*/
public String getExpenseCategoryName() throws PhoenixException
{
	return getString(ExpenseCategoryDef.ID_ExpenseCategoryName);
}

/**
* Returns the value contained in the sequenceNumber field.
* @return int The value contained in the sequenceNumber field.
* @exception PhoenixException
*/
public int getSequenceNumber() throws PhoenixException
{
	return getInt(ExpenseCategoryDef.ID_SequenceNumber);
}

/**
* Returns the Date value contained in the createDate field.
* @return Date The Date value contained in the createDate field.
* @exception PhoenixException
*/
public Date getCreateDate() throws PhoenixException
{
	// Indexes 3 to 6 hold audit dates and users, and this class only reads them.
	return getDate(ExpenseCategoryDef.ID_CreateDate);
}

/**
* Returns the Date value contained in the lastUpdateDate field.
* @return Date The Date value contained in the lastUpdateDate field.
* @exception PhoenixException
*/
public Date getLastUpdateDate() throws PhoenixException
{
	return getDate(ExpenseCategoryDef.ID_LastUpdateDate);
}

/**
* Returns the String value contained in the createUser field.
* @return String The String value contained in the createUser field.
* @exception PhoenixException
*/
public String getCreateUser() throws PhoenixException
{
	return getString(ExpenseCategoryDef.ID_CreateUser);
}

/**
* Returns the String value contained in the lastUpdateUser field.
* @return String The String value contained in the lastUpdateUser field.
* @exception PhoenixException
*/
public String getLastUpdateUser() throws PhoenixException
{
	return getString(ExpenseCategoryDef.ID_LastUpdateUser);
}

}

/*
 * Exposes a record with two string keys PK1 and PK2, a project id, a table name and a delete date,
 * each read through a base-class getter keyed by a ReferenceDeleteDef constant. This class
 * declares getters only, so no method here writes any of these fields.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ReferenceDeleteDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**************************************************
*ReferenceDelete
**************************************************/

public class ReferenceDelete extends BusinessObject
{
	/**
	*ReferenceDelete Constructor
	*/
	public ReferenceDelete()
	throws PhoenixException
	{
		// Gives the base class a null ObjectId, unlike the one-argument constructor.
		super (ReferenceDeleteDef.REFERENCEDELETE_DEF, null);
	}
	
	
	/**
	*ReferenceDelete Constructor
	*@param objID
	*/
	public ReferenceDelete(ObjectId objID)
	throws PhoenixException
	{
		super (ReferenceDeleteDef.REFERENCEDELETE_DEF, objID);
	}
	
	
	/**
	*Method getPK1
	*@return String
	*/
	public String getPK1()
	throws PhoenixException
	{
		// PK1 and PK2 come back as plain strings, with no parsing or conversion in this class.
		return this.getString(ReferenceDeleteDef.ID_PK1);
	}
	
	
	/**
	*Method getPK2
	*@return String
	*/
	public String getPK2()
	throws PhoenixException
	{
		return this.getString(ReferenceDeleteDef.ID_PK2);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(ReferenceDeleteDef.ID_ProjectId);
	}
	
	
	/**
	*Method getDeleteTableName
	*@return String
	*/
	public String getDeleteTableName()
	throws PhoenixException
	{
		return this.getString(ReferenceDeleteDef.ID_DeleteTableName);
	}
	
	
	/**
	*Method getDeleteDate
	*@return Date
	*/
	public Date getDeleteDate()
	throws PhoenixException
	{
		// Returned as java.sql.Date, the type imported here.
		return this.getDate(ReferenceDeleteDef.ID_DeleteDate);
	}
}

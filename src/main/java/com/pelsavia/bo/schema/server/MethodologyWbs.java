/*
 * Wraps one WBS element of a methodology as a BusinessObject bound to
 * MethodologyWbsDef.METHODOLOGYWBS_DEF. Each typed setter and getter forwards to an inherited
 * accessor keyed by a MethodologyWbsDef field id. Elements link by id to a parent element and to
 * their methodology, and carry a sequence number for ordering.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.MethodologyWbsDef;
import com.pelsavia.common.value.ObjectId;

/**
 * Creates a WBS.
 */
public class MethodologyWbs extends BusinessObject 
{
	/**
	 * Passes null in place of an object id; the other constructor binds an existing id.
	 */
	public MethodologyWbs() throws PhoenixException
	{
		super(MethodologyWbsDef.METHODOLOGYWBS_DEF, null);
	}

	public MethodologyWbs(ObjectId objID) throws PhoenixException
	{
		super(MethodologyWbsDef.METHODOLOGYWBS_DEF, objID);
	}

	public void setWbsId(ObjectId wbsId) 
		throws PhoenixException
	{
		setIdField(MethodologyWbsDef.ID_WbsId, wbsId);	
	}

	/**
	 * Stores the parent id as given, with no check for existence or cycles; order among siblings
	 * comes from setSequenceNum.
	 */
	public void setParentWbsId(ObjectId parentWbsId) 
		throws PhoenixException
	{
		setIdField(MethodologyWbsDef.ID_ParentWbsId, parentWbsId);	
	}

	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(MethodologyWbsDef.ID_SequenceNum, sequenceNum);	
	}

	public void setMethodologyId(ObjectId methodologyId) 
		throws PhoenixException
	{
		setIdField(MethodologyWbsDef.ID_MethodologyId, methodologyId);	
	}

	/**
	 * Stored apart from the id given to setMethodologyId, so the caller keeps the name and the id
	 * matching.
	 */
	public void setMethdologyName(String methdologyName) 
		throws PhoenixException
	{
		setStringField(MethodologyWbsDef.ID_MethdologyName, methdologyName);	
	}

	public void setName(String name) 
		throws PhoenixException
	{
		setStringField(MethodologyWbsDef.ID_Name, name);	
	}

	/**
	 * This upper name has a setter, and it stores the argument exactly as given. It does not
	 * upper-case the text or derive it from setName, so callers must keep the two fields
	 * consistent themselves.
	 */
	public void setUpperName(String upperName) 
		throws PhoenixException
	{
		setStringField(MethodologyWbsDef.ID_UpperName, upperName);	
	}

	public void setShortName(String shortName) 
		throws PhoenixException
	{
		setStringField(MethodologyWbsDef.ID_ShortName, shortName);	
	}



	public ObjectId getWbsId() 
		throws PhoenixException
	{
		return getIdField(MethodologyWbsDef.ID_WbsId);	
	}

	public ObjectId getParentWbsId() 
		throws PhoenixException
	{
		return getIdField(MethodologyWbsDef.ID_ParentWbsId);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(MethodologyWbsDef.ID_SequenceNum);	
	}

	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(MethodologyWbsDef.ID_MethodologyId);	
	}

	public String getMethdologyName() 
		throws PhoenixException
	{
		return getString(MethodologyWbsDef.ID_MethdologyName);	
	}

	public String getName() 
		throws PhoenixException
	{
		return getString(MethodologyWbsDef.ID_Name);	
	}

	public String getUpperName() 
		throws PhoenixException
	{
		return getString(MethodologyWbsDef.ID_UpperName);	
	}

	public String getShortName() 
		throws PhoenixException
	{
		return getString(MethodologyWbsDef.ID_ShortName);	
	}

}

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
	 * A null id starts a record with no object id yet; the other constructor binds to an existing
	 * one.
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
		setIdField(0, wbsId);	
	}

	public void setParentWbsId(ObjectId parentWbsId) 
		throws PhoenixException
	{
		setIdField(1, parentWbsId);	
	}

	public void setSequenceNum(int sequenceNum) 
		throws PhoenixException
	{
		setInt(2, sequenceNum);	
	}

	public void setMethodologyId(ObjectId methodologyId) 
		throws PhoenixException
	{
		setIdField(3, methodologyId);	
	}

	public void setMethdologyName(String methdologyName) 
		throws PhoenixException
	{
		setStringField(4, methdologyName);	
	}

	public void setName(String name) 
		throws PhoenixException
	{
		setStringField(5, name);	
	}

	/**
	 * Unlike the other classes, the upper-case name can be set here, so this class does not derive
	 * it from the name.
	 */
	public void setUpperName(String upperName) 
		throws PhoenixException
	{
		setStringField(6, upperName);	
	}

	public void setShortName(String shortName) 
		throws PhoenixException
	{
		setStringField(7, shortName);	
	}



	public ObjectId getWbsId() 
		throws PhoenixException
	{
		return getIdField(0);	
	}

	public ObjectId getParentWbsId() 
		throws PhoenixException
	{
		return getIdField(1);	
	}

	public int getSequenceNum() 
		throws PhoenixException
	{
		return getInt(2);	
	}

	public ObjectId getMethodologyId() 
		throws PhoenixException
	{
		return getIdField(3);	
	}

	public String getMethdologyName() 
		throws PhoenixException
	{
		return getString(4);	
	}

	public String getName() 
		throws PhoenixException
	{
		return getString(5);	
	}

	public String getUpperName() 
		throws PhoenixException
	{
		return getString(6);	
	}

	public String getShortName() 
		throws PhoenixException
	{
		return getString(7);	
	}

}

/*
 * Holds five ObjectId fields: a project id, a source id with its item type id, and a related item
 * id with its item type id. Every accessor forwards to setIdField or getIdField on the base class
 * with a RelateItemDef key, and each setter and getter pair share one key. The class adds no
 * checks of its own on any of these ids.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RelateItemDef;
import com.pelsavia.common.value.ObjectId;

/**************************************************
*RelateItem
**************************************************/

public class RelateItem extends BusinessObject
{
	/**
	*RelateItem Constructor
	*/
	public RelateItem()
	throws PhoenixException
	{
		// Passes a null ObjectId to the base class, where the other constructor passes the
		// caller's id.
		super (RelateItemDef.RELATEITEM_DEF, null);
	}
	
	
	/**
	*RelateItem Constructor
	*@param objID
	*/
	public RelateItem(ObjectId objID)
	throws PhoenixException
	{
		super (RelateItemDef.RELATEITEM_DEF, objID);
	}
	
	
	/**
	*Method setProjectId
	*@param projectId
	*/
	public void setProjectId(ObjectId projectId)
	throws PhoenixException
	{
		this.setIdField(RelateItemDef.ID_ProjectId, projectId);
	}
	
	
	/**
	*Method setSouceItemTypeId
	*@param souceItemTypeId
	*/
	public void setSouceItemTypeId(ObjectId souceItemTypeId)
	throws PhoenixException
	{
		// The method, parameter and RelateItemDef key are all spelled SouceItemTypeId, so renaming
		// one without the others breaks the match with the definition or with callers.
		this.setIdField(RelateItemDef.ID_SouceItemTypeId, souceItemTypeId);
	}
	
	
	/**
	*Method setSourceId
	*@param sourceId
	*/
	public void setSourceId(ObjectId sourceId)
	throws PhoenixException
	{
		// SourceId and SouceItemTypeId are separate keys, so setting one leaves the other
		// unchanged.
		this.setIdField(RelateItemDef.ID_SourceId, sourceId);
	}
	
	
	/**
	*Method setRelatedItemTypeId
	*@param relatedItemTypeId
	*/
	public void setRelatedItemTypeId(ObjectId relatedItemTypeId)
	throws PhoenixException
	{
		this.setIdField(RelateItemDef.ID_RelatedItemTypeId, relatedItemTypeId);
	}
	
	
	/**
	*Method setRelatedItemId
	*@param relatedItemId
	*/
	public void setRelatedItemId(ObjectId relatedItemId)
	throws PhoenixException
	{
		// RelatedItemId and RelatedItemTypeId are likewise separate keys, each set on its own.
		this.setIdField(RelateItemDef.ID_RelatedItemId, relatedItemId);
	}
	
	
	/**
	*Method getProjectId
	*@return ObjectId
	*/
	public ObjectId getProjectId()
	throws PhoenixException
	{
		return this.getIdField(RelateItemDef.ID_ProjectId);
	}
	
	
	/**
	*Method getSouceItemTypeId
	*@return ObjectId
	*/
	public ObjectId getSouceItemTypeId()
	throws PhoenixException
	{
		return this.getIdField(RelateItemDef.ID_SouceItemTypeId);
	}
	
	
	/**
	*Method getSourceId
	*@return ObjectId
	*/
	public ObjectId getSourceId()
	throws PhoenixException
	{
		return this.getIdField(RelateItemDef.ID_SourceId);
	}
	
	
	/**
	*Method getRelatedItemTypeId
	*@return ObjectId
	*/
	public ObjectId getRelatedItemTypeId()
	throws PhoenixException
	{
		return this.getIdField(RelateItemDef.ID_RelatedItemTypeId);
	}
	
	
	/**
	*Method getRelatedItemId
	*@return ObjectId
	*/
	public ObjectId getRelatedItemId()
	throws PhoenixException
	{
		// Reads the key setRelatedItemId writes.
		return this.getIdField(RelateItemDef.ID_RelatedItemId);
	}
}

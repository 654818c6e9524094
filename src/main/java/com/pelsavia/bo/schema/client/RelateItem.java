/*
 * Wraps one record of RELATEITEM_DEF as a BusinessObject that links a source item to a related
 * item within a project. Every field is an id: each setter stores its string through setObjectId
 * with an ID_ key, and each getter reads it back through formatIntAsString with the FLD_ key. The
 * source is given by an item type id and an item id, and the related item by a second pair.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RelateItemDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class RelateItem
    extends BusinessObject
    implements Serializable
{
    /**
     * A null object id builds an unbound instance, for example one whose fields are filled through
     * the setters; the overload binds it to objID.
     */
    public RelateItem( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, RelateItemDef.RELATEITEM_DEF, null);
    }

    public RelateItem( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, RelateItemDef.RELATEITEM_DEF, objID);
    }

     /**
      * Passes this class's definition with the caller's field names to the base helper.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (RelateItemDef.RELATEITEM_DEF, fieldNames);
     }

    public void setProjectId(String projectId)
       throws PhoenixException
    {
         setObjectId( RelateItemDef.ID_ProjectId,projectId);
    }

    /**
     * The method and constant names spell Souce as they stand, and callers must use those exact
     * names.
     */
    public void setSouceItemTypeId(String souceItemTypeId)
       throws PhoenixException
    {
         setObjectId( RelateItemDef.ID_SouceItemTypeId,souceItemTypeId);
    }

    /**
     * The type id and the item id are separate fields, so setting one leaves the other unchanged.
     */
    public void setSourceId(String sourceId)
       throws PhoenixException
    {
         setObjectId( RelateItemDef.ID_SourceId,sourceId);
    }

    public void setRelatedItemTypeId(String relatedItemTypeId)
       throws PhoenixException
    {
         setObjectId( RelateItemDef.ID_RelatedItemTypeId,relatedItemTypeId);
    }

    public void setRelatedItemId(String relatedItemId)
       throws PhoenixException
    {
         setObjectId( RelateItemDef.ID_RelatedItemId,relatedItemId);
    }


/**
 * All five getters follow one pattern: the FLD_ key goes through formatIntAsString, so each result
 * is a string even though the field was stored as an object id.
 */
public String getProjectId()
throws PhoenixException
{
    return formatIntAsString( RelateItemDef.FLD_ProjectId);
}

public String getSouceItemTypeId()
throws PhoenixException
{
    return formatIntAsString( RelateItemDef.FLD_SouceItemTypeId);
}

public String getSourceId()
throws PhoenixException
{
    return formatIntAsString( RelateItemDef.FLD_SourceId);
}

public String getRelatedItemTypeId()
throws PhoenixException
{
    return formatIntAsString( RelateItemDef.FLD_RelatedItemTypeId);
}

public String getRelatedItemId()
throws PhoenixException
{
    return formatIntAsString( RelateItemDef.FLD_RelatedItemId);
}


}

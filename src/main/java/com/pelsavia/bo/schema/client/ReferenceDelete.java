/*
 * Wraps one record of REFERENCEDELETE_DEF as a BusinessObject for read-only access: it has getters
 * and no setters. It returns two key values, a project id, a table name and a delete date, each
 * formatted as a string from its FLD_ constant.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ReferenceDeleteDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ReferenceDelete
    extends BusinessObject
    implements Serializable
{
    /**
     * Without objID the instance refers to no stored record, so the getters have no loaded values
     * to read.
     */
    public ReferenceDelete( PSessionCommands sessionCommands )
    throws PhoenixException
    {
        super( sessionCommands, ReferenceDeleteDef.REFERENCEDELETE_DEF, null);
    }

    public ReferenceDelete( PSessionCommands sessionCommands, ObjectId objID)
    throws PhoenixException
    {
        super( sessionCommands, ReferenceDeleteDef.REFERENCEDELETE_DEF, objID);
    }

     /**
      * Binds the base-class icon helper to this definition.
      */
     public static String addIconFieldNames(String fieldNames)
         throws PhoenixException
     {
         return BusinessObject.addIconFieldNames (ReferenceDeleteDef.REFERENCEDELETE_DEF, fieldNames);
     }



/**
 * PK1, PK2 and the table name are read through getStringArray, which returns a single String here.
 */
public String getPK1()
throws PhoenixException
{
    return getStringArray(ReferenceDeleteDef.FLD_PK1);
}

public String getPK2()
throws PhoenixException
{
    return getStringArray(ReferenceDeleteDef.FLD_PK2);
}

/**
 * The project id is the only numeric field and is read with formatIntAsString.
 */
public String getProjectId()
throws PhoenixException
{
    return formatIntAsString( ReferenceDeleteDef.FLD_ProjectId);
}

public String getDeleteTableName()
throws PhoenixException
{
    return getStringArray(ReferenceDeleteDef.FLD_DeleteTableName);
}

/**
 * The delete date goes through formatDate, the same call the summary classes use for their start
 * dates.
 */
public String getDeleteDate()
throws PhoenixException
{
    return formatDate( ReferenceDeleteDef.FLD_DeleteDate);
}


}

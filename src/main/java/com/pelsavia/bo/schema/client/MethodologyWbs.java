/*
 * Typed string accessors for a record that holds a WBS id, a parent WBS id, a sequence number, a
 * methodology id and names, built on BusinessObject with MethodologyWbsDef.METHODOLOGYWBS_DEF.
 * Setters send each value with an ID_ constant to a typed helper, and getters read it with the
 * matching FLD_ constant. The three id fields use setObjectId with formatIntAsString, the sequence
 * number uses setIntValue, and the names are plain strings.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.MethodologyWbsDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class MethodologyWbs extends BusinessObject implements Serializable
{
    /**
     * Uses a null object id; the second constructor binds the object to the given id.
     */
    public MethodologyWbs(PSessionCommands psc)
        throws PhoenixException
    {
        super(psc, MethodologyWbsDef.METHODOLOGYWBS_DEF, null);
    }

    public MethodologyWbs(PSessionCommands psc, ObjectId lObjID)
        throws PhoenixException
    {
        super(psc, MethodologyWbsDef.METHODOLOGYWBS_DEF, lObjID);

    }

    /**
     * Static delegate that supplies METHODOLOGYWBS_DEF to the shared BusinessObject routine.
     */
    public static String addIconFieldNames(String lFldNames)
        throws PhoenixException
    {
        return BusinessObject.addIconFieldNames(MethodologyWbsDef.METHODOLOGYWBS_DEF, lFldNames);
    }

    // Setter Functions
    //Field WbsId
    public  void setWbsId(String WbsId)
        throws PhoenixException
    {
        setObjectId(MethodologyWbsDef.ID_WbsId, WbsId);
    }
    //Field ParentWbsId
    public  void setParentWbsId(String ParentWbsId)
        throws PhoenixException
    {
        // ParentWbsId uses the same id helper as WbsId, so a parent value must be in the same
        // string form as an id.
        setObjectId(MethodologyWbsDef.ID_ParentWbsId, ParentWbsId);
    }
 //Field SequenceNum
    public  void setSequenceNum(String SequenceNum)
        throws PhoenixException
    {
        setIntValue(MethodologyWbsDef.ID_SequenceNum,SequenceNum);
    }
   //Field MethodologyId
    public  void setMethodologyId(String MethodologyId)
        throws PhoenixException
    {
        setObjectId(MethodologyWbsDef.ID_MethodologyId, MethodologyId);
    }
   //Field MethdologyName
    public  void setMethdologyName(String MethdologyName)
        throws PhoenixException
    {
        // MethdologyName keeps that spelling to match the MethodologyWbsDef constants and the same
        // field in MMWbsNote.
        setStringValue(MethodologyWbsDef.ID_MethdologyName, MethdologyName);
    }
    //Field Name
    public  void setName(String Name)
        throws PhoenixException
    {
        setStringValue(MethodologyWbsDef.ID_Name, Name);
    }
    //Field ShortName
    public  void setShortName(String ShortName)
        throws PhoenixException
    {
        setStringValue(MethodologyWbsDef.ID_ShortName, ShortName);
    }

   // Getter Functions
    public String getWbsId()
        throws PhoenixException
    {
        // Every id getter here uses formatIntAsString, the read side of setObjectId.
        return formatIntAsString(MethodologyWbsDef.FLD_WbsId);
    }
    public String getParentWbsId()
        throws PhoenixException
    {
        return formatIntAsString(MethodologyWbsDef.FLD_ParentWbsId);
    }
    public String getSequenceNum()
        throws PhoenixException
    {
        // Read with formatInt, matching setIntValue.
        return formatInt(MethodologyWbsDef.FLD_SequenceNum);
    }
    public String getMethodologyId()
        throws PhoenixException
    {
        return formatIntAsString(MethodologyWbsDef.FLD_MethodologyId);
    }
    public String getMethdologyName()
        throws PhoenixException
    {
        return getStringArray(MethodologyWbsDef.FLD_MethdologyName);
    }
    public String getName()
        throws PhoenixException
    {
        return getStringArray(MethodologyWbsDef.FLD_Name);
    }
    public String getShortName()
        throws PhoenixException
    {
        return getStringArray(MethodologyWbsDef.FLD_ShortName);
    }
}

package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * The ActivityStepTemplateItem business object representation.
 * 
 * <p>The servertype is:</p>
 * <pre>
 *     public class ActivityStepTemplateItem extends BusinessObject
 * </pre>
 */
public class ActivityStepTemplateItem extends BusinessObject
{
    /**
     * Explicit constructor to match that of the superclass.
     * 
     * @throws PhoenixException if error occurs
     */
    public ActivityStepTemplateItem() throws PhoenixException
    {
        // A new item is built with no ObjectId, so it is tied to the item definition but not yet
        // to any stored record.
        super(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, (ObjectId) null);
    }
    
    /**
     * The constructor that initializes the object and matches that of the super class.
     * 
     * @param objID -  ObjectId
     * 
     * @throws PhoenixException  if error occurs 
     */
    public ActivityStepTemplateItem( ObjectId objID ) throws PhoenixException
    {
        // The definition passed here fixes the field layout; every index used by the accessors
        // below is a position in that definition.
        super(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, objID);
    }

    /** set the value of field Id
      */
     public void setId(ObjectId id) throws PhoenixException
     {
        // Indices 0 to 6 are writable; 7 to 10 (create and update date and user) only have getters
        // in this class.
        setIdField(ActivityStepTemplateItemDef.ID_Id, id);
     }
     /** set the value of field GroupId
      */
     public void setGroupId(ObjectId groupId) throws PhoenixException
     {
        // Stored as an id field like Id, so it must be an ObjectId rather than a plain number.
        setIdField(ActivityStepTemplateItemDef.ID_GroupId, groupId);
     }
     /** set the value of field SequenceNumber
      */
     public void setSequenceNumber(int sequenceNumber) throws PhoenixException
     {
        // The sequence number is stored as given; no range or uniqueness check happens in this
        // class.
        setInt(ActivityStepTemplateItemDef.ID_SequenceNumber, sequenceNumber);
     }
     /** set the value of field Name
      */
     public void setName(String name) throws PhoenixException
     {
        setStringField(ActivityStepTemplateItemDef.ID_Name, name);
     }
     /** set the value of field Weight
      */
     public void setWeight(double weight) throws PhoenixException
     {
        // Weight is stored as a double with no bounds check here, so negative or zero values pass
        // through to the base class.
        setDouble(ActivityStepTemplateItemDef.ID_Weight, weight);
     }
     /** set the value of field Description
      */
     public void setDescription(LongString description) throws PhoenixException
     {
        // Description uses the long string field type, unlike Name and UDFTypesAssigned, which are
        // plain string fields.
        setLongString(ActivityStepTemplateItemDef.ID_Description, description);
     }
     /** set the value of field UDFTypesAssigned
      */
     public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
     {
        setStringField(ActivityStepTemplateItemDef.ID_UDFTypesAssigned, uDFTypesAssigned);
     }

     /** get the value of field Id
      */
     public ObjectId getId() throws PhoenixException
     {
         return getIdField( ActivityStepTemplateItemDef.ID_Id );
     }
     /** get the value of field GroupId
      */
     public ObjectId getGroupId() throws PhoenixException
     {
         return getIdField( ActivityStepTemplateItemDef.ID_GroupId );
     }
     /** get the value of field SequenceNumber
      */
     public int getSequenceNumber() throws PhoenixException
     {
         return getInt( ActivityStepTemplateItemDef.ID_SequenceNumber );
     }
     /** get the value of field Name
      */
     public String getName() throws PhoenixException
     {
         return getString( ActivityStepTemplateItemDef.ID_Name );
     }
     /** get the value of field Weight
      */
     public double getWeight() throws PhoenixException
     {
         return getDouble( ActivityStepTemplateItemDef.ID_Weight );
     }
     /** get the value of field Description
      */
     public LongString getDescription() throws PhoenixException
     {
         return getLongString( ActivityStepTemplateItemDef.ID_Description );
     }
     /** get the value of field UDFTypesAssigned
      */
     public String getUDFTypesAssigned() throws PhoenixException
     {
         return getString( ActivityStepTemplateItemDef.ID_UDFTypesAssigned );
     }
     /** get the value of field CreateDate
      */
     public Date getCreateDate() throws PhoenixException
     {
         // Index 7 is read-only from this class; no setter writes it, so its value comes from
         // outside these accessors.
         return getDate( ActivityStepTemplateItemDef.ID_CreateDate );
     }
     /** get the value of field LastUpdateDate
      */
     public Date getLastUpdateDate() throws PhoenixException
     {
         return getDate( ActivityStepTemplateItemDef.ID_LastUpdateDate );
     }
     /** get the value of field CreateUser
      */
     public String getCreateUser() throws PhoenixException
     {
         return getString( ActivityStepTemplateItemDef.ID_CreateUser );
     }
     /** get the value of field LastUpdateUser
      */
     public String getLastUpdateUser() throws PhoenixException
     {
         return getString( ActivityStepTemplateItemDef.ID_LastUpdateUser );
     }

}

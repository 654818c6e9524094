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
        setIdField(0, id);
     }
     /** set the value of field GroupId
      */
     public void setGroupId(ObjectId groupId) throws PhoenixException
     {
        // Stored as an id field like Id, so it must be an ObjectId rather than a plain number.
        setIdField(1, groupId);
     }
     /** set the value of field SequenceNumber
      */
     public void setSequenceNumber(int sequenceNumber) throws PhoenixException
     {
        // The sequence number is stored as given; no range or uniqueness check happens in this
        // class.
        setInt(2, sequenceNumber);
     }
     /** set the value of field Name
      */
     public void setName(String name) throws PhoenixException
     {
        setStringField(3, name);
     }
     /** set the value of field Weight
      */
     public void setWeight(double weight) throws PhoenixException
     {
        // Weight is stored as a double with no bounds check here, so negative or zero values pass
        // through to the base class.
        setDouble(4, weight);
     }
     /** set the value of field Description
      */
     public void setDescription(LongString description) throws PhoenixException
     {
        // Description uses the long string field type, unlike Name and UDFTypesAssigned, which are
        // plain string fields.
        setLongString(5, description);
     }
     /** set the value of field UDFTypesAssigned
      */
     public void setUDFTypesAssigned(String uDFTypesAssigned) throws PhoenixException
     {
        setStringField(6, uDFTypesAssigned);
     }

     /** get the value of field Id
      */
     public ObjectId getId() throws PhoenixException
     {
         return getIdField( 0 );
     }
     /** get the value of field GroupId
      */
     public ObjectId getGroupId() throws PhoenixException
     {
         return getIdField( 1 );
     }
     /** get the value of field SequenceNumber
      */
     public int getSequenceNumber() throws PhoenixException
     {
         return getInt( 2 );
     }
     /** get the value of field Name
      */
     public String getName() throws PhoenixException
     {
         return getString( 3 );
     }
     /** get the value of field Weight
      */
     public double getWeight() throws PhoenixException
     {
         return getDouble( 4 );
     }
     /** get the value of field Description
      */
     public LongString getDescription() throws PhoenixException
     {
         return getLongString( 5 );
     }
     /** get the value of field UDFTypesAssigned
      */
     public String getUDFTypesAssigned() throws PhoenixException
     {
         return getString( 6 );
     }
     /** get the value of field CreateDate
      */
     public Date getCreateDate() throws PhoenixException
     {
         // Index 7 is read-only from this class; no setter writes it, so its value comes from
         // outside these accessors.
         return getDate( 7 );
     }
     /** get the value of field LastUpdateDate
      */
     public Date getLastUpdateDate() throws PhoenixException
     {
         return getDate( 8 );
     }
     /** get the value of field CreateUser
      */
     public String getCreateUser() throws PhoenixException
     {
         return getString( 9 );
     }
     /** get the value of field LastUpdateUser
      */
     public String getLastUpdateUser() throws PhoenixException
     {
         return getString( 10 );
     }

}

package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.AssignmentUpdateDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentUpdateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object for an update to a resource assignment.<br/><br/>
 * 
 */
public class ResourceAssignmentUpdate extends com.pelsavia.integration.client.bo.BusinessObject
{
   ////////////////////////////////////////////////////////////////////////////
   // Begin Business Object getter and setter methods for each business object
   // field.
   ////////////////////////////////////////////////////////////////////////////
   /**
    * Change set object id of the resource assignment update.
    * 
    * @return The change set object id value.<br/><br/>
    */
   public ObjectId getChangeSetObjectId()
   throws BusinessObjectException
   {
      // Index 0 is the first of the positional slots this class reads and writes. Every getter and
      // setter for one field must use the same index.
      return getObjectId4(0);
   }
   
   
   /**
    * Set the change set object id of the resource assignment update.
    * The ObjectId may not be null.
    * 
    * @param oChangeSetObjectId The parameter of type ObjectId
    * to be set as the new change set object id.<br/><br/>
    */
   public void setChangeSetObjectId(ObjectId oChangeSetObjectId)
   throws BusinessObjectException
   {
      // ChangeSetObjectId is one of the fields create() requires, so null is refused here rather
      // than left to fail at create time.
      if (oChangeSetObjectId == null)
      {
         throw new InvalidValueException("Field "+
          "\"ChangeSetObjectId\" in ResourceAssignmentUpdate "+
          "may not be set to null.");
      }
      
      // This setter is the only null check for this field. Any other write path bypasses it.
      setObjectIdField(0, oChangeSetObjectId);
   }
   
   
   /**
    * Resource assignment object id of the resource assignment to update.
    * 
    * @return The resource assignment object id value.<br/><br/>
    */
   public ObjectId getResourceAssignmentObjectId()
   throws BusinessObjectException
   {
      return getObjectId4(1);
   }
   
   
   /**
    * Set the resource assignment object id of the resource assignment
    * to update.  The ObjectId may not be null.
    * 
    * @param oResourceAssignmentObjectId The parameter of type ObjectId
    * to be set as the new resource assignment object id.<br/><br/>
    */
   public void setResourceAssignmentObjectId(ObjectId
    oResourceAssignmentObjectId)
   throws BusinessObjectException
   {
      // ResourceAssignmentObjectId is also required for create and is refused when null, just like
      // ChangeSetObjectId.
      if (oResourceAssignmentObjectId == null)
      {
         throw new InvalidValueException("Field "+
          "\"ResourceAssignmentObjectId\" in ResourceAssignmentUpdate "+
          "may not be set to null.");
      }
      
      setObjectIdField(1, oResourceAssignmentObjectId);
   }
   
   
   /**
    * Project object id of the resource assignment update.
    * 
    * @return The project object id value.<br/><br/>
    */
   public ObjectId getProjectObjectId()
   throws BusinessObjectException
   {
      // ProjectObjectId has no setter and is not in writableFields, so it can only be read after a
      // load.
      return getObjectId4(2);
   }
   
   
   /**
    * Date of the resource assignment update.
    * 
    * @return The date value.<br/><br/>
    */
   public Date getDate()
   throws BusinessObjectException
   {
      // Date has no setter and is not writable through this class.
      return getDate2(3);
   }
   
   
   /**
    * Approval status of the resource assignment update, which
    * defaults to "PENDING" if the underlying field is null or unrecognized.
    * 
    * @return The approval status value.<br/><br/>
    * 
    * @see com.pelsavia.integration.client.bo.enm.ApprovalStatus ApprovalStatus 
    */
   public ApprovalStatus getStatus()
   throws BusinessObjectException
   {
      // The status is stored as its string form in slot 4, not as the enum object.
      String sType = getFieldStringValue(4);
      
      // A missing or unknown string can map to null or to ApprovalStatus.NULL. Both cases are
      // handled below.
      ApprovalStatus type = ApprovalStatus.getApprovalStatus(sType);
      // Both null and the NULL constant are reported as PENDING. A caller therefore never gets
      // null or NULL back, even for an update whose status was never set.
      if ((type == null) || type.equals(ApprovalStatus.NULL))
      {
         return ApprovalStatus.getApprovalStatus("PENDING");
      }
      else
         return type;
   }
   
   
   /**
    * Set the approval status of the resource assignment update.
    * The parameter may not be null.
    * 
    * @param eStatus The approval status value to be set.<br/><br/>
    * 
    * @see com.pelsavia.integration.client.bo.enm.ApprovalStatus ApprovalStatus 
    */
   public void setStatus(ApprovalStatus eStatus)
   throws BusinessObjectException
   {
      // NULL is refused along with a real null. Otherwise a status could be written that getStatus
      // would silently report as PENDING.
      if ((eStatus == null) || eStatus == ApprovalStatus.NULL)
      {
         throw new InvalidValueException("Field "+
          "\"Status\" in ResourceAssignmentUpdate may "+
          "not be set to null.");
      }
      
      // The enum's string value is stored, which matches how getStatus reads it back from slot 4.
      setStringField(4, eStatus.getValue());
   }
   
   
   /**
    * Remaining units as overridden by the resource assignment update.
    * 
    * @return The remaining units value.<br/><br/>
    */
   public Unit getOverrideRemainingUnits()
   throws BusinessObjectException
   {
      // May return null when no override was set, since the setter accepts null.
      return getUnit(5);
   }
   
   
   /**
    * Set remaining units as overridden by the resource assignment update.
    * The Unit may not be less than 0.
    * 
    * @param oOverrideRemainingUnits The parameter of type Unit
    * to be set as the new remaining units.<br/><br/>
    */
   public void setOverrideRemainingUnits(Unit oOverrideRemainingUnits)
   throws BusinessObjectException
   {
      // Null passes this check and clears the field. Zero is allowed; only values below 0.0 are
      // refused, for example -0.5.
      if ((oOverrideRemainingUnits != null) &&
       (oOverrideRemainingUnits.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"OverrideRemainingUnits\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      // The Unit is stored as given. No rounding or unit conversion happens here.
      setUnitField(5, oOverrideRemainingUnits);
   }
   
   
   /**
    * Remaining units as pending in the resource assignment update.
    * 
    * @return The remaining units value.<br/><br/>
    */
   public Unit getPendingRemainingUnits()
   throws BusinessObjectException
   {
      return getUnit(6);
   }
   
   
   /**
    * Set remaining units as pending in the resource assignment update.
    * The Unit may not be less than 0.
    * 
    * @param oPendingRemainingUnits The parameter of type Unit
    * to be set as the new remaining units.<br/><br/>
    */
   public void setPendingRemainingUnits(Unit oPendingRemainingUnits)
   throws BusinessObjectException
   {
      // Same rule as the override units: null clears the value, and only values below 0.0 are
      // refused.
      if ((oPendingRemainingUnits != null) &&
       (oPendingRemainingUnits.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"PendingRemainingUnits\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      setUnitField(6, oPendingRemainingUnits);
   }
   
   
   /**
    * Actual units as overridden by the resource assignment update.
    * 
    * @return The actual units value.<br/><br/>
    */
   public Unit getOverrideActualUnits()
   throws BusinessObjectException
   {
      return getUnit(7);
   }
   
   
   /**
    * Set actual units as overridden by the resource assignment update.
    * The Unit may not be less than 0.
    * 
    * @param oOverrideActualUnits The parameter of type Unit
    * to be set as the new actual units.<br/><br/>
    */
   public void setOverrideActualUnits(Unit oOverrideActualUnits)
   throws BusinessObjectException
   {
      // Actual units follow the same rule: null clears, and any value of 0.0 or more is accepted.
      if ((oOverrideActualUnits != null) &&
       (oOverrideActualUnits.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"OverrideActualUnits\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      setUnitField(7, oOverrideActualUnits);
   }
   
   
   /**
    * Actual units as pending in the resource assignment update.
    * 
    * @return The actual units value.<br/><br/>
    */
   public Unit getPendingActualUnits()
   throws BusinessObjectException
   {
      return getUnit(8);
   }
   
   
   /**
    * Set actual units as pending in the resource assignment update.
    * The Unit may not be less than 0.
    * 
    * @param oPendingActualUnits The parameter of type Unit
    * to be set as the new actual units.<br/><br/>
    */
   public void setPendingActualUnits(Unit oPendingActualUnits)
   throws BusinessObjectException
   {
      // Null clears the pending actual units. A negative value throws before anything is stored.
      if ((oPendingActualUnits != null) &&
       (oPendingActualUnits.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"PendingActualUnits\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      setUnitField(8, oPendingActualUnits);
   }
   
   
   /**
    * Actual start date as overridden by the resource assignment update.
    * 
    * @return The start date value.<br/><br/>
    */
   public BeginDate getOverrideActualStartDate()
   throws BusinessObjectException
   {
      return getBeginDate(9);
   }
   
   
   /**
    * Set actual start date as overridden by the resource assignment update.
    * 
    * @param oOverrideActualStartDate The parameter of type BeginDate
    * to be set as the new start date.<br/><br/>
    */
   public void setOverrideActualStartDate(BeginDate oOverrideActualStartDate)
   throws BusinessObjectException
   {
      
      // No check is made here. Null clears the date, and the order relative to the finish dates is
      // not verified.
      setBeginDateField(9, oOverrideActualStartDate);
   }
   
   
   /**
    * Actual start date as pending in the resource assignment update.
    * 
    * @return The start date value.<br/><br/>
    */
   public BeginDate getPendingActualStartDate()
   throws BusinessObjectException
   {
      return getBeginDate(10);
   }
   
   
   /**
    * Set actual start date as pending in the resource assignment update.
    * 
    * @param oPendingActualStartDate The parameter of type BeginDate
    * to be set as the new start date.<br/><br/>
    */
   public void setPendingActualStartDate(BeginDate oPendingActualStartDate)
   throws BusinessObjectException
   {
      
      // Accepted as given, including null. No comparison is made with the pending actual finish
      // date.
      setBeginDateField(10, oPendingActualStartDate);
   }
   
   
   /**
    * Actual finish date as overridden by the resource assignment update.
    * 
    * @return The finish date value.<br/><br/>
    */
   public EndDate getOverrideActualFinishDate()
   throws BusinessObjectException
   {
      return getEndDate2(11);
   }
   
   
   /**
    * Set actual finish date as overridden by the resource assignment update.
    * 
    * @param oOverrideActualFinishDate The parameter of type EndDate
    * to be set as the new finish date.<br/><br/>
    */
   public void setOverrideActualFinishDate(EndDate oOverrideActualFinishDate)
   throws BusinessObjectException
   {
      
      // No check that this finish date falls on or after the override actual start date.
      setEndDateField(11, oOverrideActualFinishDate);
   }
   
   
   /**
    * Actual finish date as pending in the resource assignment update.
    * 
    * @return The finish date value.<br/><br/>
    */
   public EndDate getPendingActualFinishDate()
   throws BusinessObjectException
   {
      return getEndDate2(12);
   }
   
   
   /**
    * Set actual finish date as pending in the resource assignment update.
    * 
    * @param oPendingActualFinishDate The parameter of type EndDate
    * to be set as the new finish date.<br/><br/>
    */
   public void setPendingActualFinishDate(EndDate oPendingActualFinishDate)
   throws BusinessObjectException
   {
      
      // Accepted without validation, including null.
      setEndDateField(12, oPendingActualFinishDate);
   }
   
   
   /**
    * Remaining duration as overridden by the resource assignment update.
    * 
    * @return The duration value.<br/><br/>
    */
   public Duration getOverrideRemainingDuration()
   throws BusinessObjectException
   {
      return getDuration(13);
   }
   
   
   /**
    * Set remaining duration as overridden by the resource assignment update.
    * 
    * @param oOverrideRemainingDuration The parameter of type Duration
    * to be set as the new duration.<br/><br/>
    */
   public void setOverrideRemainingDuration(Duration oOverrideRemainingDuration)
   throws BusinessObjectException
   {
      // Durations use the same non-negative rule as units. Null clears, 0 is allowed, and a
      // negative value throws.
      if ((oOverrideRemainingDuration != null) &&
       (oOverrideRemainingDuration.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"OverrideRemainingDuration\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      setDurationField(13, oOverrideRemainingDuration);
   }
   
   
   /**
    * Remaining duration as pending in the resource assignment update.
    * 
    * @return The duration value.<br/><br/>
    */
   public Duration getPendingRemainingDuration()
   throws BusinessObjectException
   {
      return getDuration(14);
   }
   
   
   /**
    * Set remaining duration as pending in the resource assignment update.
    * 
    * @param oPendingRemainingDuration The parameter of type Duration
    * to be set as the new duration.<br/><br/>
    */
   public void setPendingRemainingDuration(Duration oPendingRemainingDuration)
   throws BusinessObjectException
   {
      // Null clears the pending remaining duration. Only values below 0.0 are refused.
      if ((oPendingRemainingDuration != null) &&
       (oPendingRemainingDuration.doubleValue() < 0.0))
      {
         throw new InvalidValueException(
          "Value for field \"PendingRemainingDuration\" in "+
          "ResourceAssignmentUpdate may not be set to less than 0.");
      }
      
      setDurationField(14, oPendingRemainingDuration);
   }
   
   
   /**
    * Remaining finish date as pending in the resource assignment update.
    * 
    * @return The finish date value.<br/><br/>
    */
   public EndDate getPendingRemainingFinishDate()
   throws BusinessObjectException
   {
      // Slot 15 holds the pending value, and the override value is in slot 16, the reverse of the
      // order used for the other pending/override pairs.
      return getEndDate2(15);
   }
   
   
   /**
    * Set remaining finish date as pending in the resource assignment update.
    * 
    * @param oPendingRemainingFinishDate The parameter of type EndDate
    * to be set as the new finish date.<br/><br/>
    */
   public void setPendingRemainingFinishDate(EndDate oPendingRemainingFinishDate)
   throws BusinessObjectException
   {
      
      // Accepted as given, including null.
      setEndDateField(15, oPendingRemainingFinishDate);
   }
   
   
   /**
    * Remaining finish date as overridden by the resource assignment update.
    * 
    * @return The finish date value.<br/><br/>
    */
   public EndDate getOverrideRemainingFinishDate()
   throws BusinessObjectException
   {
      return getEndDate2(16);
   }
   
   
   /**
    * Set remaining finish date as overridden by the resource assignment update.
    * 
    * @param oOverrideRemainingFinishDate The parameter of type EndDate
    * to be set as the new finish date.<br/><br/>
    */
   public void setOverrideRemainingFinishDate(EndDate oOverrideRemainingFinishDate)
   throws BusinessObjectException
   {
      
      // Accepted as given, including null.
      setEndDateField(16, oOverrideRemainingFinishDate);
   }
   
   
   /**
    * User object id of the requestor of the resource assignment update.
    * 
    * @return The request user object id value.<br/><br/>
    */
   public ObjectId getRequestUserObjectId()
   throws BusinessObjectException
   {
      // RequestUserObjectId is read-only here: it has no setter and is not in writableFields.
      return getObjectId4(17);
   }
   
   
   /**
    * Activity object id of the resource assignment update.
    * 
    * @return The activity object id value.<br/><br/>
    */
   public ObjectId getActivityObjectId()
   throws BusinessObjectException
   {
      // This getter skips from slot 17 to slot 19. The indices are not contiguous, so a new field
      // cannot be assumed to take the next free number.
      return getObjectId4(19);
   }
   
   
   /**
    * User object id of the approver for the resource assignment update.
    * 
    * @return The approval user object id value.<br/><br/>
    */
   public ObjectId getApprovalUserObjectId()
   throws BusinessObjectException
   {
      // The approver id has a setter but no null check, so it can be cleared.
      return getObjectId4(23);
   }
   
   
   /**
    * Set the user object id of the approver for the resource assignment update.
    * 
    * @param oApprovalUserObjectId The parameter of type ObjectId
    * to be set as the new approval user object id.<br/><br/>
    */
   public void setApprovalUserObjectId(ObjectId oApprovalUserObjectId)
   throws BusinessObjectException
   {
      
      // The approver id and approver name are set independently. Nothing here keeps the two
      // consistent.
      setObjectIdField(23, oApprovalUserObjectId);
   }
   
   
   /**
    * User name of the approver for the resource assignment update.
    * 
    * @return The approval user name value.<br/><br/>
    */
   public String getApprovalUserName()
   throws BusinessObjectException
   {
      // Slot 27 is read as a plain string. Null is returned when unset.
      return getFieldStringValue(27);
   }
   
   
   /**
    * Set the user name of the approver for the resource assignment update.
    * 
    * @param sApprovalUserName The parameter of type String
    * to be set as the new approval user name.<br/><br/>
    */
   public void setApprovalUserName(String sApprovalUserName)
   throws BusinessObjectException
   {
      // The limit is 255 characters inclusive. A 255-character name is accepted, 256 throws, and
      // null is accepted and clears the name.
      if ((sApprovalUserName != null) &&
       (sApprovalUserName.length() > 255))
      {
         throw new InvalidValueException("Field "+
          "\"ApprovalUserName\" in ResourceAssignmentUpdate may "+
          "not contain more than 255 characters.");
      }
      
      setStringField(27, sApprovalUserName);
   }
   
   
   /**
    * Approval date for the resource assignment update.
    * 
    * @return The approval date value.<br/><br/>
    */
   public Date getApprovalDate()
   throws BusinessObjectException
   {
      // Reads slot 29, which is set only through setApprovalDate.
      return getDate2(29);
   }
   
   
   /**
    * Set the approval date for the resource assignment update.
    * 
    * @param dApprovalDate The parameter of type Date
    * to be set as the new approval date.<br/><br/>
    */
   public void setApprovalDate(Date dApprovalDate)
   throws BusinessObjectException
   {
      
      // No check that the approval date agrees with the status.
      setDateField(29, dApprovalDate);
   }
   
   
   /**
    * Held date of the resource assignment update.
    * 
    * @return The held date value.<br/><br/>
    */
   public Date getHeldDate()
   throws BusinessObjectException
   {
      // Reads slot 31. Null is returned when no held date was set.
      return getDate2(31);
   }
   
   
   /**
    * Set the held date of the resource assignment update.
    * 
    * @param dHeldDate The parameter of type Date
    * to be set as the new held date.<br/><br/>
    */
   public void setHeldDate(Date dHeldDate)
   throws BusinessObjectException
   {
      
      // No check that the held date agrees with the status.
      setDateField(31, dHeldDate);
   }
   


   //////////////////////////////////////////////////////////////////////////////
   // Static methods. (static methods on a BO)
   //////////////////////////////////////////////////////////////////////////////

   // Fields required for create
   
   private static final String[] requiredCreateFields =
   {
      "ChangeSetObjectId",
      "ResourceAssignmentObjectId",
   };

   
   
   /**
    * Returns a list of the required fields to create a new
    * ResourceAssignmentUpdate object.
    * 
    * @return An array of java.lang.Strings representing each required field.
    * Never returns null.<br/><br/>
    */
   public static String[] getRequiredCreateFields()
   {
      // A copy is returned, so a caller who edits the array cannot change the required fields that
      // create() passes on.
      int iNumFields = requiredCreateFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
      return fields;
   }


   // Filterable fields
   
   private static final String[] filterableFields =
   {
      "ActivityObjectId",
      "ApprovalDate",
      "ApprovalUserName",
      "ApprovalUserObjectId",
      "ChangeSetObjectId",
      "Date",
      "HeldDate",
      "OverrideActualFinishDate",
      "OverrideActualStartDate",
      "OverrideActualUnits",
      "OverrideRemainingDuration",
      "OverrideRemainingFinishDate",
      "OverrideRemainingUnits",
      "PendingActualFinishDate",
      "PendingActualStartDate",
      "PendingActualUnits",
      "PendingRemainingDuration",
      "PendingRemainingFinishDate",
      "PendingRemainingUnits",
      "ProjectObjectId",
      "RequestUserObjectId",
      "ResourceAssignmentObjectId",
      "Status",
   };

   
   
   /**
    * Returns an array with all ResourceAssignmentUpdate attributes which
    * can be used to filter <code>load</code> or <code>select</code> results.
    * 
    * @return An array of java.lang.Strings.  Never returns null.<br/><br/>
    */
   public static String[] getFilterableFields()
   {
      // The result is a copy of the static list, so edits by the caller do not affect later calls.
      int iNumFields = filterableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
      return fields;
   }


   /**
    * These three ids are always loaded, whatever extra fields a caller asks for in load().
    */
   private final static String[] internalDefaultLoadFields =
   {
         "ChangeSetObjectId",
         "ProjectObjectId",
         "ResourceAssignmentObjectId",
   };


   /**
    * Returns the fields loaded by default by the
    * {@link #load(Session, String[], ObjectId) load} methods.
    * 
    * @return An array of java.lang.Strings
    * representing each of the default load fields.  Never returns null.<br/><br/>
    */
   public static String[] getInternalDefaultLoadFields()
   {
      // A fresh copy is returned on every call, so the static default list stays fixed.
      int iNumFields = internalDefaultLoadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
      return fields;
   }


   /**
    * These names are listed alphabetically, not in slot order. Their position here says nothing
    * about the index a getter uses.
    */
   private static final String [] allFields =
   {
         "ActivityObjectId",
         "ApprovalDate",
         "ApprovalUserName",
         "ApprovalUserObjectId",
         "ChangeSetObjectId",
         "Date",
         "HeldDate",
         "OverrideActualFinishDate",
         "OverrideActualStartDate",
         "OverrideActualUnits",
         "OverrideRemainingDuration",
         "OverrideRemainingFinishDate",
         "OverrideRemainingUnits",
         "PendingActualFinishDate",
         "PendingActualStartDate",
         "PendingActualUnits",
         "PendingRemainingDuration",
         "PendingRemainingFinishDate",
         "PendingRemainingUnits",
         "ProjectObjectId",
         "RequestUserObjectId",
         "ResourceAssignmentObjectId",
         "Status",
   };

   
   
   /**
    * Returns an array with all ResourceAssignmentUpdate attributes.
    * 
    * @return An array of java.lang.Strings representing each of the 
    * fields.  Never returns null.<br/><br/>
    */
   public static String[] getAllFields()
   {
      // A copy is returned so callers cannot reorder or replace entries in the shared list.
      int iNumFields = allFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(allFields, 0, fields, 0, iNumFields);
      return fields;
   }
   
   
   /**
    * This set must be declared after allFields. Static initializers run in source order, so the
    * loop below needs the array to exist already.
    */
   private static final Set<String> allFieldsSet = new HashSet<String>();
   
   /**
    * This block fills the set once, when the class is initialized, from every name in allFields.
    */
   static
   {
      // Duplicate names in allFields would collapse to one entry in the set.
      for (int i = 0; i < allFields.length; i++)
      {
         allFieldsSet.add(allFields[i]);
      }
   }
   
   
   /**
    * Returns the Set of all fields.
    * 
    * @return Set of String field names. Never returns null.<br/><br/>
    */
   protected static Set<String> getAllFieldsSet()
   {
      // The same set instance is returned on every call, unlike the array getters, which return
      // copies.
      return allFieldsSet;
   }
   
   
   /**
    * Returns a list of all fields.
    * An alias for <code>getAllFields()</code>.
    * 
    * @return String array of field names. Never returns null.<br/><br/>
    */
   public static String[] getInternalAllFields()
   {
      // Returns a fresh copy on every call, because getAllFields already copies.
      return getAllFields();
   }
   
   
   /**
    * Returns the Set of all fields.
    * An alias for <code> getAllFieldsSet()</code>.
    * 
    * @return Set of String field names. Never returns null.<br/><br/>
    */
   public static Set<String> getInternalAllFieldsSet()
   {
      // Returns the same shared set as getAllFieldsSet.
      return getAllFieldsSet();
   }
   


   
   /**
    * Date, ProjectObjectId, ActivityObjectId and RequestUserObjectId are not in this list, which
    * matches the fact that they have no setters.
    */
   private static final String [] writableFields =
   {
         "ApprovalDate",
         "ApprovalUserName",
         "ApprovalUserObjectId",
         "ChangeSetObjectId",
         "HeldDate",
         "OverrideActualFinishDate",
         "OverrideActualStartDate",
         "OverrideActualUnits",
         "OverrideRemainingDuration",
         "OverrideRemainingFinishDate",
         "OverrideRemainingUnits",
         "PendingActualFinishDate",
         "PendingActualStartDate",
         "PendingActualUnits",
         "PendingRemainingDuration",
         "PendingRemainingFinishDate",
         "PendingRemainingUnits",
         "ResourceAssignmentObjectId",
         "Status",
   };

   
   
   /**
    * Returns an array with all writable ResourceAssignmentUpdate attributes.
    * 
    * @return An array of java.lang.Strings representing each of the 
    * writable fields.  Never returns null.<br/><br/>
    */
   public static String[] getWritableFields()
   {
      // A copy is returned, so the static writable list stays fixed.
      int iNumFields = writableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(writableFields, 0, fields, 0, iNumFields);
      return fields;
   }



   // XML export fields
   private final static String[] defaultXmlExportFields =
   {
         "ActivityObjectId",
         "ApprovalDate",
         "ApprovalUserName",
         "ApprovalUserObjectId",
         "ChangeSetObjectId",
         "Date",
         "HeldDate",
         "OverrideActualFinishDate",
         "OverrideActualStartDate",
         "OverrideActualUnits",
         "OverrideRemainingDuration",
         "OverrideRemainingFinishDate",
         "OverrideRemainingUnits",
         "PendingActualFinishDate",
         "PendingActualStartDate",
         "PendingActualUnits",
         "PendingRemainingDuration",
         "PendingRemainingFinishDate",
         "PendingRemainingUnits",
         "ProjectObjectId",
         "RequestUserObjectId",
         "ResourceAssignmentObjectId",
         "Status",
   };


   /**
    * Returns a list of the default XML export fields for ResourceAssignmentUpdate.
    * 
    * @return A list of the default XML export fields for ResourceAssignmentUpdate.
    * Never returns null.<br/><br/>
    *
    * @deprecated
    */
   @Deprecated
   public static String[] getDefaultXMLExportFields()
   {
      // A fresh copy is returned. The list holds the same names as allFields.
      int iNumFields = defaultXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }



   // XML export fields
   private static final String[] minimumXmlExportFields =
   {
      "ChangeSetObjectId",
      "ProjectObjectId",
      "ResourceAssignmentObjectId",
   };
   
   /**
    * Returns a list of the minimum XML export fields for ResourceAssignmentUpdate.
    * 
    * @return A list of the minimum XML export fields for ResourceAssignmentUpdate.
    * Never returns null.<br/><br/>
    */
   public static String[] getMinimumXMLExportFields()
   {
      // A fresh copy is returned. The minimum export holds the same three ids as the default load
      // fields.
      int iNumFields = minimumXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }




 
   //////////////////////////////////////////////////////////////////////////////
   // Utility declarations and methods
   //////////////////////////////////////////////////////////////////////////////

   @Override
   public String toString()
   {
      // The output uses the platform line separator, so the text differs between operating
      // systems.
      String separator = System.getProperty("line.separator");
      String spacing = "\t";
      String encoding = "UTF-8";

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      // The exporter uses this object's session.
      ResourceAssignmentUpdateExporter resourceassignmentupdateExporter =
         new ResourceAssignmentUpdateExporter(session,
         new XMLFormatter(spacing, separator, encoding));

      // Only fields present on this object, as reported by getFieldNames, are exported. Fields
      // that were never loaded or set are left out.
      Set<String> hsFields = new HashSet<String>();
      String[] fields = getLoadedFieldNames2();

      for (int i = 0; i < fields.length; i++)
      {
         hsFields.add(fields[i]);
      }

      // Any exception from the export is swallowed. toString then returns whatever was written
      // before the failure, which may be an empty string.
      try
      {
         resourceassignmentupdateExporter.export(pw, this, hsFields);
      }
      catch (Exception e)
      {
      }

      // The flush pushes buffered output into sw before it is read.
      pw.flush();
      return sw.toString();
   }



   //////////////////////////////////////////////////////////////////////////////
   // Constructors
   //////////////////////////////////////////////////////////////////////////////
   
   /**
    * Creates a new ResourceAssignmentUpdate object.
    * 
    * @param session A Session instance associated with the 
    * connection to the Primavera server.<br/><br/>
    */
   public ResourceAssignmentUpdate(Session session)
   {
      // Builds an unsaved object with no object id. It is meant to be populated through setters
      // and then passed to create().
      super(session, AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF);

   }
   
   /**
    * Creates an object which represents the ResourceAssignmentUpdate
    * with the given object id.
    * 
    * @param session A Session instance associated with the
    * connection to the Primavera server.
    * @param oObjectId Object id of the ResourceAssignmentUpdate business object.<br/><br/>
    */
   public ResourceAssignmentUpdate(Session session, ObjectId oObjectId)
   throws BusinessObjectException
   {
      // Binds this object to an existing id without loading any field values.
      super(session, AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF, oObjectId);

   }
   
   
   /**
    * Creates a ResourceAssignmentUpdate from a row of a row set.
    */
   public ResourceAssignmentUpdate(Session session, PrmRowSet rs, int actualFields)
   throws BusinessObjectException
   {
      // actualFields is passed unchanged to the superclass, together with the row set.
      super(session, AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF, rs, actualFields);

   }

   //////////////////////////////////////////////////////////////////////////////
   // CRUD operations

   // instance create method

/**
 * Creates a new ResourceAssignmentUpdate in the database with data inherent
 * to this object.  The fields returned by
 * <code>getRequiredCreateFields()</code> must be set.
 * 
 * @return The ObjectId of the new business object.
 * 
 * @exception ServerException If a server error is returned during the 
 * create call.
 * @exception NetworkException If a network problem occurs during 
 * the create call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public ObjectId create()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // The required fields must be set before this call. The two id setters already refuse null.
      return super.createObject(getRequiredCreateFields());

   }


   // static create method
/**
 * Creates a new ResourceAssignmentUpdate for each ResourceAssignmentUpdate in an array.
 * The fields returned by <code>getRequiredCreateFields()</code> must be set.
 * 
 * @param session A Session instance associated with the
 * connection to the Primavera server.
 * @param oaResourceAssignmentUpdate The array of ResourceAssignmentUpdate objects
 * to be created.
 * @return The object ids of the newly created business objects.
 * 
 * @exception ServerException If a server error is returned during 
 * the create call.
 * @exception NetworkException If a network problem occurs during 
 * the create call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static ObjectId[] create(Session session, ResourceAssignmentUpdate[] oaResourceAssignmentUpdate)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Every object in the array is created using the same required-field list.
      return BusinessObject.createObjects(session, 
       getRequiredCreateFields(), 
       oaResourceAssignmentUpdate);
   }


   // load method

/**
 * Loads a ResourceAssignmentUpdate with the specified object id.  The fields
 * returned by <code>getInternalDefaultLoadFields()</code> are loaded
 * along with the additional fields specified in the parameter.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaOtherFieldsToLoad An array of java.lang.Strings 
 * representing additional fields to be loaded.
 * @param oObjectId The object id of the business object to 
 * load.
 * @return A business object representing the loaded database row.
 * 
 * @exception ServerException If a server error is returned during the 
 * load call.
 * @exception NetworkException If a network problem occurs during 
 * the load call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static ResourceAssignmentUpdate load(Session session, String[] oaOtherFieldsToLoad, ObjectId oObjectId)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // The default fields are always loaded, in addition to oaOtherFieldsToLoad. The full field
      // set is passed along with them.
      return (ResourceAssignmentUpdate)BusinessObject.loadObject(session, 
       AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF, 
       getInternalDefaultLoadFields(), 
       oaOtherFieldsToLoad, 
       oObjectId, 
       getInternalAllFieldsSet(), 
       null, 
       null);
   }


   // static load method

/**
 * Loads the ResourceAssignmentUpdates identified by the ObjectIds
 * in the specified ObjectId array.  The fields returned by
 * <code>getInternalDefaultLoadFields()</code> are loaded along with the
 * additional fields specified in the parameter.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaOtherFieldsToLoad An array of java.lang.Strings 
 * representing other fields to load.
 * @param oaObjectId An arrays of ObjectIds of 
 * business objects to load.
 * @return An BOIterator iterator over the loaded business objects.
 * Use {@link com.pelsavia.integration.client.bo.BOIterator#hasNext() hasNext} and 
 * {@link com.pelsavia.integration.client.bo.BOIterator#next() next} to 
 * iterate through results.
 * 
 * @exception ServerException If a server error is returned during the 
 * static load call.
 * @exception NetworkException If a network problem occurs during 
 * the static load call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static BOIterator<ResourceAssignmentUpdate> load(Session session, String[] oaOtherFieldsToLoad, ObjectId[] oaObjectId)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Returns an iterator rather than an array, so results are read with hasNext and next.
      return BusinessObject.loadObjects(session, 
       AssignmentUpdateDef.ASSIGNMENTUPDATE_DEF, 
       getInternalDefaultLoadFields(), 
       oaOtherFieldsToLoad, 
       oaObjectId, 
       getInternalAllFieldsSet(), 
       null, 
       null);
   }



   // instance update method

/**
 * Updates an existing ResourceAssignmentUpdate in the database.  The object ID of this 
 * business object is used to locate the ResourceAssignmentUpdate to update.
 * Modifications are specified using the setXXX() methods.
 * 
 * @exception ServerException If a server error is returned during the
 * update call.
 * @exception NetworkException If a network problem occurs during the
 * update call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   @Override
   public void update()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Adds no behaviour of its own. Validation happens only in the setters, at the time each
      // value is set.
      super.update();

   }





   // static update method

/**
 * Updates all given ResourceAssignmentUpdates in the database. The object ID of each ResourceAssignmentUpdate 
 * business object is used to locate the ResourceAssignmentUpdate to update.
 * Modifications are specified using the setXXX() methods.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaResourceAssignmentUpdate ResourceAssignmentUpdates to 
 * be updated.
 * 
 * @exception ServerException If a server error is returned during the
 * static update call.
 * @exception NetworkException If a network problem occurs during the
 * static update call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static void update(Session session, ResourceAssignmentUpdate[] oaResourceAssignmentUpdate)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Each object's own object id selects the row it updates.
      BusinessObject.updateObjects(session, oaResourceAssignmentUpdate);
   }




   // instance delete method

/**
 * Deletes an existing ResourceAssignmentUpdate.  The object ID of this business 
 * object is used to locate the ResourceAssignmentUpdate to delete.
 * 
 * @exception ServerException If a server error is returned during the 
 * delete call.
 * @exception NetworkException If a network problem occurs during the 
 * delete call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   @Override
   public void delete()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Adds no behaviour of its own. The row is selected by this object's id.
      super.delete();

   }




   // static delete method

/**
 * Deletes all given ResourceAssignmentUpdates.  The object ID of each ResourceAssignmentUpdate
 * business object is used to locate the ResourceAssignmentUpdate to delete.
 * 
 * @param session A Session instance associated with the
 * connection to the Primavera server.
 * @param oaResourceAssignmentUpdate The ResourceAssignmentUpdate business objects to
 * be deleted.<br/><br/>
 * 
 * @exception ServerException If a server error is returned during the
 * static delete call.
 * @exception NetworkException If a network problem occurs during the
 * static delete call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static void delete(Session session, ResourceAssignmentUpdate[] oaResourceAssignmentUpdate)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // The third argument is passed as null for this type.
      BusinessObject.deleteObjects(session, oaResourceAssignmentUpdate, null);
   }




}

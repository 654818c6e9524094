package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.objects.ResourceSpreadExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exporter for Resources.  This implementation serializes Resources
 * to XML. 
 *
 */
public class ResourceExporter extends ResourceSpreadExporter
{

  /**
   * Constructor.
   *
   * @param  session  The session
   * @param  spacingCache  The spacing cache
   */
  public ResourceExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Constructor with code assignments and UDF values.
   *
   * @param  session  The session
   * @param  spacingCache  The spacing cache
   * @param  udfValuesByObjectId  Mapping ObjectId to List of UDFValues
   * @param  codeAssignmentsByObjectId  Mapping ObjectId to
   *                                    List of ResourceCodeAssignments
   */
  public ResourceExporter(Session session, SpacingCache spacingCache,
    Map<ObjectId, List<UDFValue>> udfValuesByObjectId,
    Map<ObjectId, List<ResourceCodeAssignment>> codeAssignmentsByObjectId)
  {
    // Chains to the two-argument constructor first so the base exporter is set up before the
    // per-ObjectId lookups are installed; the maps are handed over as given.
    this(session, spacingCache);
    setUdfValues(udfValuesByObjectId);
    setCodeAssignments(codeAssignmentsByObjectId);
  }

  /**
   * Get the ObjectId value from the given business object.
   *
   * @param  bo  Input business object
   * @return  ObjectId
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Assumes every object passed here is a Resource; any other type fails with a
    // ClassCastException.
    return ((Resource)bo).getObjectId();
  }

  /**
   * Get the parent ObjectId value from the given business object.
   *
   * @param  bo  Input business object
   * @return  Parent ObjectId
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Resources form a hierarchy, so the base exporter can use this to place each Resource under
    // its parent.
    return ((Resource)bo).getParentObjectId();
  }

  /**
   * @return  Element name
   */
  @Override
  protected String getElementName()
  {
    return "Resource";
  }
  
  /**
   * Write the given business object with the given field names.
   *
   * @param  out  Writer
   * @param  bo  Business object
   * @param  fields  Names of fields to serialize
   * @param  strPadding  Padding
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
    Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Each field below is written only when its name is in the requested set, and in a fixed order
    // rather than the order of the set. A name in the set that no branch tests is skipped without
    // output.
    Resource resource = (Resource)bo;

    // Booleans, CalendarObjectId, CurrencyObjectId, Id, Name, ObjectId, ResourceType and
    // SequenceNumber are written without an isNull check, so these fields always yield a value
    // element and never a nil one.
    if (fields.contains("AutoComputeActuals"))
      writeBooleanElement(out, strPadding, "AutoComputeActuals",
                          ((Resource)resource).getAutoComputeActuals(), lineSeparator);

    if (fields.contains("CalculateCostFromUnits"))
      writeBooleanElement(out, strPadding, "CalculateCostFromUnits",
                          ((Resource)resource).getCalculateCostFromUnits(), lineSeparator);

    if (fields.contains("CalendarName")) {
      if (((Resource)resource).isNull("CalendarName"))
        writeNilElement(out, strPadding, "CalendarName", lineSeparator);
      else
        writeStringElement(out, strPadding, "CalendarName", 
                           ((Resource)resource).getCalendarName(), lineSeparator);
    }
    
    if (fields.contains("CalendarObjectId"))
      writeObjectIdElement(out, strPadding, "CalendarObjectId",
                           ((Resource)resource).getCalendarObjectId(), lineSeparator);

    // Date fields go through formatDateTime and are written as strings; a null date is caught by
    // isNull first and becomes a nil element.
    if (fields.contains("CreateDate")) {
      if (((Resource)resource).isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", 
                           formatDateTime(((Resource)resource).getCreateDate()), lineSeparator);
    }
    
    if (fields.contains("CreateUser")) {
      if (((Resource)resource).isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", 
                           ((Resource)resource).getCreateUser(), lineSeparator);
    }

    if (fields.contains("CurrencyId")) {
      if (((Resource)resource).isNull("CurrencyId"))
        writeNilElement(out, strPadding, "CurrencyId", lineSeparator);
      else
        writeStringElement(out, strPadding, "CurrencyId", 
                           ((Resource)resource).getCurrencyId(), lineSeparator);
    }
    
    if (fields.contains("CurrencyName")) {
      if (((Resource)resource).isNull("CurrencyName"))
        writeNilElement(out, strPadding, "CurrencyName", lineSeparator);
      else
        writeStringElement(out, strPadding, "CurrencyName", 
                           ((Resource)resource).getCurrencyName(), lineSeparator);
    }
    
    if (fields.contains("CurrencyObjectId"))
      writeObjectIdElement(out, strPadding, "CurrencyObjectId",
                           ((Resource)resource).getCurrencyObjectId(), lineSeparator);

    if (fields.contains("DefaultUnitsPerTime")) {
      if (((Resource)resource).isNull("DefaultUnitsPerTime"))
        writeNilElement(out, strPadding, "DefaultUnitsPerTime", lineSeparator);
      else
        writeUnitsPerTimeElement(out, strPadding, "DefaultUnitsPerTime",
                                 ((Resource)resource).getDefaultUnitsPerTime(), lineSeparator);
    }

    if (fields.contains("EffectiveDate")) {
      if (((Resource)resource).isNull("EffectiveDate"))
        writeNilElement(out, strPadding, "EffectiveDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "EffectiveDate", 
                           formatDateTime(((Resource)resource).getEffectiveDate()),
                           lineSeparator);
    }

    if (fields.contains("EmailAddress")) {
      if (((Resource)resource).isNull("EmailAddress"))
        writeNilElement(out, strPadding, "EmailAddress", lineSeparator);
      else
        writeStringElement(out, strPadding, "EmailAddress", 
                           ((Resource)resource).getEmailAddress(), lineSeparator);
    }
    
    if (fields.contains("EmployeeId")) {
      if (((Resource)resource).isNull("EmployeeId"))
        writeNilElement(out, strPadding, "EmployeeId", lineSeparator);
      else
        writeStringElement(out, strPadding, "EmployeeId", 
                           ((Resource)resource).getEmployeeId(), lineSeparator);
    }
    
    // GUID is tested by its value instead of isNull: both null and the empty string become a nil
    // element, so an empty GUID element is never written.
    if (fields.contains("GUID")) {
      String sGUID = ((Resource)resource).getGUID();
      if (sGUID == null || sGUID.length() == 0)
        writeNilElement(out, strPadding, "GUID", lineSeparator);
      else
        writeStringElement(out, strPadding, "GUID",
                           ((Resource)resource).getGUID(), lineSeparator);
    }
    
    if (fields.contains("Id"))
      writeStringElement(out, strPadding, "Id", 
                         ((Resource)resource).getId(), lineSeparator);

    if (fields.contains("IsActive"))
      writeBooleanElement(out, strPadding, "IsActive", 
                          ((Resource)resource).getIsActive(), lineSeparator);

    if (fields.contains("IsOverTimeAllowed"))
      writeBooleanElement(out, strPadding, "IsOverTimeAllowed",
                          ((Resource)resource).getIsOverTimeAllowed(), lineSeparator);

    if (fields.contains("LastUpdateDate")) {
      if (((Resource)resource).isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", 
                           formatDateTime(((Resource)resource).getLastUpdateDate()), lineSeparator);
    }
    
    if (fields.contains("LastUpdateUser")) {
      if (((Resource)resource).isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", 
                           ((Resource)resource).getLastUpdateUser(), lineSeparator);
    }
    
    if (fields.contains("MaxUnitsPerTime")) {
      if (((Resource)resource).isNull("MaxUnitsPerTime"))
        writeNilElement(out, strPadding, "MaxUnitsPerTime", lineSeparator);
      else
        writeUnitsPerTimeElement(out, strPadding, "MaxUnitsPerTime",
                                 ((Resource)resource).getMaxUnitsPerTime(),
                                 lineSeparator);
    }
    
    if (fields.contains("Name"))
      writeStringElement(out, strPadding, "Name",
                         ((Resource)resource).getName(), lineSeparator);

    if (fields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId",
                           ((Resource)resource).getObjectId(), lineSeparator);

    if (fields.contains("OfficePhone")) {
      if (((Resource)resource).isNull("OfficePhone"))
        writeNilElement(out, strPadding, "OfficePhone", lineSeparator);
      else
        writeStringElement(out, strPadding, "OfficePhone", 
                           ((Resource)resource).getOfficePhone(), lineSeparator);
    }
    
    if (fields.contains("OtherPhone")) {
      if (((Resource)resource).isNull("OtherPhone"))
        writeNilElement(out, strPadding, "OtherPhone", lineSeparator);
      else
        writeStringElement(out, strPadding, "OtherPhone", 
                           ((Resource)resource).getOtherPhone(), lineSeparator);
    }
    
    if (fields.contains("OvertimeFactor")) {
      if (((Resource)resource).isNull("OvertimeFactor"))
        writeNilElement(out, strPadding, "OvertimeFactor", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "OvertimeFactor",
                           ((Resource)resource).getOvertimeFactor(), lineSeparator);
    }

    if (fields.contains("ParentObjectId")) {
      if (((Resource)resource).isNull("ParentObjectId"))
        writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ParentObjectId",
                             ((Resource)resource).getParentObjectId(), lineSeparator);
    }
    
    if (fields.contains("PricePerUnit")) {
      if (((Resource)resource).isNull("PricePerUnit"))
        writeNilElement(out, strPadding, "PricePerUnit", lineSeparator);
      else
        writeCostElement(out, strPadding, "PricePerUnit", 
                         ((Resource)resource).getPricePerUnit(), lineSeparator);
    }
    
    if (fields.contains("PrimaryRoleId")) {
      if (((Resource)resource).isNull("PrimaryRoleId"))
        writeNilElement(out, strPadding, "PrimaryRoleId", lineSeparator);
      else
        writeStringElement(out, strPadding, "PrimaryRoleId",
                           ((Resource)resource).getPrimaryRoleId(), lineSeparator);
    }
	
	if (fields.contains("PrimaryRoleName")) {
      if (((Resource)resource).isNull("PrimaryRoleName"))
        writeNilElement(out, strPadding, "PrimaryRoleName", lineSeparator);
      else
        writeStringElement(out, strPadding, "PrimaryRoleName",
                             ((Resource)resource).getPrimaryRoleName(), lineSeparator);
    }
	
	if (fields.contains("PrimaryRoleObjectId")) {
      if (((Resource)resource).isNull("PrimaryRoleObjectId"))
        writeNilElement(out, strPadding, "PrimaryRoleObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "PrimaryRoleObjectId",
                             ((Resource)resource).getPrimaryRoleObjectId(), lineSeparator);
    }

    if (fields.contains("ResourceNotes")) {
      if (((Resource)resource).isNull("ResourceNotes"))
        writeNilElement(out, strPadding, "ResourceNotes", lineSeparator);
      else
        writeStringElement(out, strPadding, "ResourceNotes", 
                           ((Resource)resource).getResourceNotes(), lineSeparator);
    }
    
    // Written as the integer from intValue(); a null ResourceType here would throw a
    // NullPointerException, as no isNull check comes first.
    if (fields.contains("ResourceType"))
      writeIntElement(out, strPadding, "ResourceType",
                      ((Resource)resource).getResourceType().intValue(), lineSeparator);
    
    if (fields.contains("SequenceNumber"))
      writeIntElement(out, strPadding, "SequenceNumber",
                                 ((Resource)resource).getSequenceNumber(), lineSeparator);

    if (fields.contains("ShiftObjectId")) {
      if (((Resource)resource).isNull("ShiftObjectId"))
        writeNilElement(out, strPadding, "ShiftObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ShiftObjectId",
                             ((Resource)resource).getShiftObjectId(), lineSeparator);
    }
    
    if (fields.contains("TimesheetApprovalManager")) {
      if (((Resource)resource).isNull("TimesheetApprovalManager"))
        writeNilElement(out, strPadding, "TimesheetApprovalManager", lineSeparator);
      else
        writeStringElement(out, strPadding, "TimesheetApprovalManager",
                           ((Resource)resource).getTimesheetApprovalManager(),
                           lineSeparator);
    }
    
    if (fields.contains("TimesheetApprovalManagerObjectId")) {
      if (((Resource)resource).isNull("TimesheetApprovalManagerObjectId"))
        writeNilElement(out, strPadding, "TimesheetApprovalManagerObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "TimesheetApprovalManagerObjectId",
                             ((Resource)resource).getTimesheetApprovalManagerObjectId(),
                             lineSeparator);
    }
    
    if (fields.contains("Title")) {
      if (((Resource)resource).isNull("Title"))
        writeNilElement(out, strPadding, "Title", lineSeparator);
      else
        writeStringElement(out, strPadding, "Title", 
                           ((Resource)resource).getTitle(), lineSeparator);
    }
    
    if (fields.contains("UnitOfMeasureObjectId")) {
      if (((Resource)resource).isNull("UnitOfMeasureObjectId"))
        writeNilElement(out, strPadding, "UnitOfMeasureObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "UnitOfMeasureObjectId",
                             ((Resource)resource).getUnitOfMeasureObjectId(), 
                             lineSeparator);
    }

    if (fields.contains("UseTimesheets"))
      writeBooleanElement(out, strPadding, "UseTimesheets", 
                          ((Resource)resource).getUseTimesheets(), lineSeparator);
    
    if (fields.contains("UserName")) {
      if (((Resource)resource).isNull("UserName"))
        writeNilElement(out, strPadding, "UserName", lineSeparator);
      else
        writeStringElement(out, strPadding, "UserName", 
                           ((Resource)resource).getUserName(), lineSeparator);
    }
    
    if (fields.contains("UserObjectId")) {
      if (((Resource)resource).isNull("UserObjectId"))
        writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "UserObjectId",
                             ((Resource)resource).getUserObjectId(), lineSeparator);
    }
    
  }
  
  /**
   * Every name here should have a matching branch in writeBusinessObject; a name only in this list
   * passes as supported but produces no element.
   */
  private static final String[] FIELD_NAMES =
  {
    "AutoComputeActuals", "CalculateCostFromUnits", "CalendarName",
    "CalendarObjectId", "CreateDate", "CreateUser", "CurrencyId",
    "CurrencyName", "CurrencyObjectId", "DefaultUnitsPerTime", "EffectiveDate",
    "EmailAddress", "EmployeeId", "GUID", "Id", "IsActive", "IsOverTimeAllowed",
    "LastUpdateDate", "LastUpdateUser", "MaxUnitsPerTime", "Name", "ObjectId",
    "OfficePhone", "OtherPhone", "OvertimeFactor", "ParentObjectId",
    "PricePerUnit", "PrimaryRoleId", "PrimaryRoleName", "PrimaryRoleObjectId", 
    "ResourceNotes","ResourceType", "SequenceNumber", "ShiftObjectId",
    "TimesheetApprovalManager", "TimesheetApprovalManagerObjectId", "Title",
    "UnitOfMeasureObjectId", "UseTimesheets", "UserName", "UserObjectId"
  };

  /**
   * Get the supported field names.
   *
   * @return  Set of supported field names (Strings)
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set is built on each call, so callers can change the result without affecting
    // FIELD_NAMES or other callers.
    Set<String> hs = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }
  
  /**
   * Child collections that are not written by writeBusinessObject as plain fields; the code
   * assignment and UDF maps set in the constructor go with them.
   */
  private final String[] CHILD_FIELD_NAMES =
  {
    "ResourceCodeTypesAssigned",
    "UDFTypesAssigned"
  };

  /**
   * @return  Copy of the field names that are not written as plain fields
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // Returns a copy so a caller that edits the array cannot change CHILD_FIELD_NAMES for later
    // calls.
    int iNumFields = CHILD_FIELD_NAMES.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(CHILD_FIELD_NAMES, 0, fields, 0, iNumFields);
    return fields;
  }

  
}

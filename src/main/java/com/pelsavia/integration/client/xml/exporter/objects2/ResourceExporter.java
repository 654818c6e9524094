/*
 * Serializes a Resource business object into XML child elements on top of ResourceSpreadExporter.
 * One constructor passes only the session and spacing cache up. The other also hands per-ObjectId
 * maps of UDF values and code assignments to inherited setters. getObjectId and getParentObjectId
 * read identity and the parent link from the Resource. writeBusinessObject emits each requested
 * name from FIELD_NAMES in a fixed alphabetical order, choosing a writer per value type.
 * getIgnoredFields names ResourceCodeTypesAssigned and UDFTypesAssigned, which writeBusinessObject
 * never writes.
 */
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
    // Delegates to ResourceSpreadExporter; no UDF or code-assignment maps are set on this path.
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
    // Chaining to the two-argument constructor first means the superclass is fully built before
    // the setters run. Both maps are keyed by the ObjectId of the Resource whose values or
    // assignments they list.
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
    // The cast assumes bo is a Resource; any other BusinessObject type fails with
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
    // Reads the same parent link that writeBusinessObject emits as the ParentObjectId element,
    // where it is guarded with isNull.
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
    // Output order is fixed by the sequence of checks below, not by how fields iterates. For
    // example, fields {"Name", "GUID", "Foo"} writes GUID first, then Name, and writes nothing for
    // Foo, because no check matches it.
    Resource resource = (Resource)bo;

    // Boolean flags are written straight from their getters without a nil branch; the same holds
    // for IsActive, IsOverTimeAllowed and UseTimesheets further down.
    if (fields.contains("AutoComputeActuals"))
      writeBooleanElement(out, strPadding, "AutoComputeActuals",
                          resource.getAutoComputeActuals(), lineSeparator);

    if (fields.contains("CalculateCostFromUnits"))
      writeBooleanElement(out, strPadding, "CalculateCostFromUnits",
                          resource.getCalculateCostFromUnits(), lineSeparator);

    // Optional text fields follow one pattern: isNull decides between a nil element and a string
    // element. A missing value therefore still appears in the output as an explicit nil rather
    // than being left out.
    if (fields.contains("CalendarName")) {
      if (resource.isNull("CalendarName"))
        writeNilElement(out, strPadding, "CalendarName", lineSeparator);
      else
        writeStringElement(out, strPadding, "CalendarName", 
                           resource.getCalendarName(), lineSeparator);
    }
    
    // CalendarObjectId and CurrencyObjectId go to writeObjectIdElement with no isNull branch,
    // unlike ParentObjectId and the later optional id fields.
    if (fields.contains("CalendarObjectId"))
      writeObjectIdElement(out, strPadding, "CalendarObjectId",
                           resource.getCalendarObjectId(), lineSeparator);

    // Dates are converted to text by formatDateTime before being written as a string element; a
    // null date takes the nil branch instead.
    if (fields.contains("CreateDate")) {
      if (resource.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", 
                           formatDateTime(resource.getCreateDate()), lineSeparator);
    }
    
    if (fields.contains("CreateUser")) {
      if (resource.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", 
                           resource.getCreateUser(), lineSeparator);
    }

    if (fields.contains("CurrencyId")) {
      if (resource.isNull("CurrencyId"))
        writeNilElement(out, strPadding, "CurrencyId", lineSeparator);
      else
        writeStringElement(out, strPadding, "CurrencyId", 
                           resource.getCurrencyId(), lineSeparator);
    }
    
    if (fields.contains("CurrencyName")) {
      if (resource.isNull("CurrencyName"))
        writeNilElement(out, strPadding, "CurrencyName", lineSeparator);
      else
        writeStringElement(out, strPadding, "CurrencyName", 
                           resource.getCurrencyName(), lineSeparator);
    }
    
    if (fields.contains("CurrencyObjectId"))
      writeObjectIdElement(out, strPadding, "CurrencyObjectId",
                           resource.getCurrencyObjectId(), lineSeparator);

    // Unit rates use writeUnitsPerTimeElement, with the same nil branch as the text fields;
    // MaxUnitsPerTime below follows the same rule.
    if (fields.contains("DefaultUnitsPerTime")) {
      if (resource.isNull("DefaultUnitsPerTime"))
        writeNilElement(out, strPadding, "DefaultUnitsPerTime", lineSeparator);
      else
        writeUnitsPerTimeElement(out, strPadding, "DefaultUnitsPerTime",
                                 resource.getDefaultUnitsPerTime(), lineSeparator);
    }

    // EffectiveDate is handled like the audit dates: nil when isNull reports it, otherwise
    // formatted and written as text.
    if (fields.contains("EffectiveDate")) {
      if (resource.isNull("EffectiveDate"))
        writeNilElement(out, strPadding, "EffectiveDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "EffectiveDate", 
                           formatDateTime(resource.getEffectiveDate()),
                           lineSeparator);
    }

    if (fields.contains("EmailAddress")) {
      if (resource.isNull("EmailAddress"))
        writeNilElement(out, strPadding, "EmailAddress", lineSeparator);
      else
        writeStringElement(out, strPadding, "EmailAddress", 
                           resource.getEmailAddress(), lineSeparator);
    }
    
    if (fields.contains("EmployeeId")) {
      if (resource.isNull("EmployeeId"))
        writeNilElement(out, strPadding, "EmployeeId", lineSeparator);
      else
        writeStringElement(out, strPadding, "EmployeeId", 
                           resource.getEmployeeId(), lineSeparator);
    }
    
    // GUID is tested on its value rather than through isNull: a null or zero-length GUID produces
    // a nil element, and any non-empty value is written as a string.
    if (fields.contains("GUID")) {
      String sGUID = resource.getGUID();
      if (sGUID == null || sGUID.length() == 0)
        writeNilElement(out, strPadding, "GUID", lineSeparator);
      else
        writeStringElement(out, strPadding, "GUID",
                           resource.getGUID(), lineSeparator);
    }
    
    // Id and Name are written as strings directly from their getters, with no nil branch.
    if (fields.contains("Id"))
      writeStringElement(out, strPadding, "Id", 
                         resource.getId(), lineSeparator);

    if (fields.contains("IsActive"))
      writeBooleanElement(out, strPadding, "IsActive", 
                          resource.getIsActive(), lineSeparator);

    if (fields.contains("IsOverTimeAllowed"))
      writeBooleanElement(out, strPadding, "IsOverTimeAllowed",
                          resource.getIsOverTimeAllowed(), lineSeparator);

    // The update audit pair mirrors CreateDate and CreateUser: nil when isNull reports them,
    // otherwise a formatted date and a plain string.
    if (fields.contains("LastUpdateDate")) {
      if (resource.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", 
                           formatDateTime(resource.getLastUpdateDate()), lineSeparator);
    }
    
    if (fields.contains("LastUpdateUser")) {
      if (resource.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", 
                           resource.getLastUpdateUser(), lineSeparator);
    }
    
    if (fields.contains("MaxUnitsPerTime")) {
      if (resource.isNull("MaxUnitsPerTime"))
        writeNilElement(out, strPadding, "MaxUnitsPerTime", lineSeparator);
      else
        writeUnitsPerTimeElement(out, strPadding, "MaxUnitsPerTime",
                                 resource.getMaxUnitsPerTime(),
                                 lineSeparator);
    }
    
    if (fields.contains("Name"))
      writeStringElement(out, strPadding, "Name",
                         resource.getName(), lineSeparator);

    // ObjectId uses the dedicated ObjectId writer, the same value getObjectId returns.
    if (fields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId",
                           resource.getObjectId(), lineSeparator);

    if (fields.contains("OfficePhone")) {
      if (resource.isNull("OfficePhone"))
        writeNilElement(out, strPadding, "OfficePhone", lineSeparator);
      else
        writeStringElement(out, strPadding, "OfficePhone", 
                           resource.getOfficePhone(), lineSeparator);
    }
    
    if (fields.contains("OtherPhone")) {
      if (resource.isNull("OtherPhone"))
        writeNilElement(out, strPadding, "OtherPhone", lineSeparator);
      else
        writeStringElement(out, strPadding, "OtherPhone", 
                           resource.getOtherPhone(), lineSeparator);
    }
    
    // OvertimeFactor is numeric and goes through writeDoubleElement after the nil check.
    if (fields.contains("OvertimeFactor")) {
      if (resource.isNull("OvertimeFactor"))
        writeNilElement(out, strPadding, "OvertimeFactor", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "OvertimeFactor",
                           resource.getOvertimeFactor(), lineSeparator);
    }

    // ParentObjectId is guarded with isNull, so a Resource with no parent gets an explicit nil
    // element.
    if (fields.contains("ParentObjectId")) {
      if (resource.isNull("ParentObjectId"))
        writeNilElement(out, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ParentObjectId",
                             resource.getParentObjectId(), lineSeparator);
    }
    
    // PricePerUnit goes through writeCostElement, the monetary writer, rather than the double
    // writer used for OvertimeFactor.
    if (fields.contains("PricePerUnit")) {
      if (resource.isNull("PricePerUnit"))
        writeNilElement(out, strPadding, "PricePerUnit", lineSeparator);
      else
        writeCostElement(out, strPadding, "PricePerUnit", 
                         resource.getPricePerUnit(), lineSeparator);
    }
    
    if (fields.contains("PrimaryRoleId")) {
      if (resource.isNull("PrimaryRoleId"))
        writeNilElement(out, strPadding, "PrimaryRoleId", lineSeparator);
      else
        writeStringElement(out, strPadding, "PrimaryRoleId",
                           resource.getPrimaryRoleId(), lineSeparator);
    }
	
	// Role name and role ObjectId follow the same nil-or-value pattern as PrimaryRoleId, with the
	// ObjectId going through writeObjectIdElement.
	if (fields.contains("PrimaryRoleName")) {
      if (resource.isNull("PrimaryRoleName"))
        writeNilElement(out, strPadding, "PrimaryRoleName", lineSeparator);
      else
        writeStringElement(out, strPadding, "PrimaryRoleName",
                             resource.getPrimaryRoleName(), lineSeparator);
    }
	
	if (fields.contains("PrimaryRoleObjectId")) {
      if (resource.isNull("PrimaryRoleObjectId"))
        writeNilElement(out, strPadding, "PrimaryRoleObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "PrimaryRoleObjectId",
                             resource.getPrimaryRoleObjectId(), lineSeparator);
    }

    if (fields.contains("ResourceNotes")) {
      if (resource.isNull("ResourceNotes"))
        writeNilElement(out, strPadding, "ResourceNotes", lineSeparator);
      else
        writeStringElement(out, strPadding, "ResourceNotes", 
                           resource.getResourceNotes(), lineSeparator);
    }
    
    // ResourceType is unwrapped with intValue() and written with the integer writer.
    if (fields.contains("ResourceType"))
      writeIntElement(out, strPadding, "ResourceType",
                      resource.getResourceType().intValue(), lineSeparator);
    
    // SequenceNumber is written with the integer writer, without a nil branch.
    if (fields.contains("SequenceNumber"))
      writeIntElement(out, strPadding, "SequenceNumber",
                                 resource.getSequenceNumber(), lineSeparator);

    // Shift, timesheet manager, unit of measure and user ObjectIds below all use isNull, then
    // writeObjectIdElement.
    if (fields.contains("ShiftObjectId")) {
      if (resource.isNull("ShiftObjectId"))
        writeNilElement(out, strPadding, "ShiftObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ShiftObjectId",
                             resource.getShiftObjectId(), lineSeparator);
    }
    
    // The manager is written as text, while its ObjectId follows as a separate element.
    if (fields.contains("TimesheetApprovalManager")) {
      if (resource.isNull("TimesheetApprovalManager"))
        writeNilElement(out, strPadding, "TimesheetApprovalManager", lineSeparator);
      else
        writeStringElement(out, strPadding, "TimesheetApprovalManager",
                           resource.getTimesheetApprovalManager(),
                           lineSeparator);
    }
    
    if (fields.contains("TimesheetApprovalManagerObjectId")) {
      if (resource.isNull("TimesheetApprovalManagerObjectId"))
        writeNilElement(out, strPadding, "TimesheetApprovalManagerObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "TimesheetApprovalManagerObjectId",
                             resource.getTimesheetApprovalManagerObjectId(),
                             lineSeparator);
    }
    
    if (fields.contains("Title")) {
      if (resource.isNull("Title"))
        writeNilElement(out, strPadding, "Title", lineSeparator);
      else
        writeStringElement(out, strPadding, "Title", 
                           resource.getTitle(), lineSeparator);
    }
    
    if (fields.contains("UnitOfMeasureObjectId")) {
      if (resource.isNull("UnitOfMeasureObjectId"))
        writeNilElement(out, strPadding, "UnitOfMeasureObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "UnitOfMeasureObjectId",
                             resource.getUnitOfMeasureObjectId(), 
                             lineSeparator);
    }

    if (fields.contains("UseTimesheets"))
      writeBooleanElement(out, strPadding, "UseTimesheets", 
                          resource.getUseTimesheets(), lineSeparator);
    
    // UserName and UserObjectId close the sequence, keeping the alphabetical order that
    // FIELD_NAMES also uses.
    if (fields.contains("UserName")) {
      if (resource.isNull("UserName"))
        writeNilElement(out, strPadding, "UserName", lineSeparator);
      else
        writeStringElement(out, strPadding, "UserName", 
                           resource.getUserName(), lineSeparator);
    }
    
    if (fields.contains("UserObjectId")) {
      if (resource.isNull("UserObjectId"))
        writeNilElement(out, strPadding, "UserObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "UserObjectId",
                             resource.getUserObjectId(), lineSeparator);
    }
    
  }
  
  /**
   * Lists 41 names, and each has a matching check in writeBusinessObject. Adding a field needs
   * both an entry here and a new check there, or the name is advertised but never written.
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
    // Builds a fresh HashSet of the 41 names on every call, so callers may change the result
    // without touching FIELD_NAMES.
    Set<String> hs = new HashSet<String>();
    for (int i=0; i<FIELD_NAMES.length; i++)
      hs.add(FIELD_NAMES[i]);
    return hs;
  }
  
  /**
   * An instance field, not static, so each exporter holds its own array. Neither name appears in
   * FIELD_NAMES, and writeBusinessObject writes neither.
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
    // Returns a copy made with System.arraycopy, so a caller that overwrites entries in the result
    // leaves CHILD_FIELD_NAMES unchanged. With two names the copy has length two.
    int iNumFields = CHILD_FIELD_NAMES.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(CHILD_FIELD_NAMES, 0, fields, 0, iNumFields);
    return fields;
  }

  
}

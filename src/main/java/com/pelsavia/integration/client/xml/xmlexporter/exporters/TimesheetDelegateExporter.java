/*
 * Serializes a TimesheetDelegate business object into XML child elements, writing only the
 * properties the caller's field set asks for. writeBody casts the object, then tests each of the
 * twelve names in ALL_FIELDS in a fixed order. For each property it chooses a boolean, string,
 * object-id or nil element, and dates pass through formatDate first. getSupportedFields returns
 * those same names as a new set, and getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this class's simple name, so it is referenced by its fully qualified name.
 * An import of it would clash with the declaration here.
 */
public class TimesheetDelegateExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.TimesheetDelegateExporter
{
  public TimesheetDelegateExporter(Session s, XMLFormatter xmlFormatter)
  {
    super(s, xmlFormatter);
  }
  
  @Override
  protected String getTagName()
  {
    return "TimesheetDelegate";
  }
  
  @Override
  protected void writeBody(
    PrintStream out, BusinessObject bo, Set<String> fields, final String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A non-TimesheetDelegate object here fails with ClassCastException before any element is
    // written.
    TimesheetDelegate obj = (TimesheetDelegate)bo;
    
    // Only ActiveFlag, the two dates and ProjectObjectId are tested with isNull and may appear as
    // nil elements. The other properties are written directly even when unset.
    if (fields.contains("ActiveFlag"))
    {
      if (obj.isNull("ActiveFlag"))
        writeNilElement(out, strPadding, "ActiveFlag", lineSeparator);
      else
        writeBooleanElement(out, strPadding, "ActiveFlag", 
                            obj.getActiveFlag(), lineSeparator);
    } 
        
    if (fields.contains("ApproverUserName"))
      writeStringElement(out, strPadding, "ApproverUserName", 
                         obj.getApproverUserName(), lineSeparator);
     
    if (fields.contains("ApproverUserObjectId"))
      writeObjectIdElement(out, strPadding, 
                           "ApproverUserObjectId", obj.getApproverUserObjectId(), 
                           lineSeparator);
     
    // The date is converted to text by formatDate and written as a plain string element, unlike
    // ActiveFlag, which uses the boolean writer.
    if (fields.contains("CreateDate"))
    {
      if (obj.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", 
                           formatDate(obj.getCreateDate()), lineSeparator);
    } 
                        
    if (fields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", 
                         obj.getCreateUser(), lineSeparator);

    if (fields.contains("DelegateUserEmailAddress"))
      writeStringElement(out, strPadding, "DelegateUserEmailAddress",
                          obj.getDelegateUserEmailAddress(), lineSeparator);                    
    
    if (fields.contains("DelegateUserName"))
      writeStringElement(out, strPadding, "DelegateUserName",
                         obj.getDelegateUserName(), lineSeparator);
    if (fields.contains("DelegateUserObjectId"))
      writeObjectIdElement(out, strPadding, "DelegateUserObjectId",
                           obj.getDelegateUserObjectId(), lineSeparator);

    if (fields.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", 
                           formatDate(obj.getLastUpdateDate()), lineSeparator);
    } 
                        
    if (fields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", 
                         obj.getLastUpdateUser(), lineSeparator);
                         

    // Output order follows these checks, not the iteration order of fields: a request for
    // {"ObjectId","ActiveFlag"} emits ActiveFlag first and ObjectId last.
    if (fields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", 
                           obj.getObjectId(), lineSeparator);
     
          

    if (fields.contains("ProjectObjectId"))
    {
      if (obj.isNull("ProjectObjectId"))
        writeNilElement(out, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, 
                             "ProjectObjectId", obj.getProjectObjectId(), 
                             lineSeparator);
    } 
  }
  
  /**
   * Kept in step with the branches of writeBody. A name here without a branch would be reported as
   * supported but never exported, and a branch without a name here would not be advertised.
   */
  private static final String[] ALL_FIELDS =
  {
    "ActiveFlag",            "ApproverUserName",
    "ApproverUserObjectId",  "CreateDate",
    "CreateUser",            "DelegateUserEmailAddress",
    "DelegateUserName",      "DelegateUserObjectId",
    "LastUpdateDate",        "LastUpdateUser",
    "ObjectId",              "ProjectObjectId",
  };
  
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    Set<String> names = new HashSet<>();
        
    // Copies the array into a new HashSet on each call, so changes to the result never reach
    // ALL_FIELDS.
    for (int i = 0; i < ALL_FIELDS.length; i++)
      names.add(ALL_FIELDS[i]);
    
    return names;
  }
  
  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array reports that no TimesheetDelegate field is ignored.
    return new String[] {};
  }

 
}

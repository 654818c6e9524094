/*
 * Writes a ProjectCodeUser business object as XML child elements, emitting only the properties
 * named in the caller's field set. writeBody casts the object and walks a fixed sequence of
 * checks, so element order is set by the code rather than by the set. getSupportedFields exposes
 * the same nine names from ALL_FIELDS, and getIgnoredFields reports none. The element-writing
 * helpers and formatDate come through the inherited project-code exporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodeUserExporter
  extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectCodeExporter
{
  public ProjectCodeUserExporter(Session s, XMLFormatter xmlFormatter)
  {
    super(s, xmlFormatter);
  }
  
  
  @Override
  protected String getTagName()
  {
    return "ProjectCodeUser";
  }
  
  
  @Override
  protected void writeBody(
    PrintStream out, BusinessObject bo, Set<String> fields, final String strPadding)
    throws ServerException, NetworkException,
    BusinessObjectException
  {
    // The cast throws ClassCastException if a different BusinessObject subtype is passed, so this
    // exporter must only be given ProjectCodeUser objects.
    ProjectCodeUser obj = (ProjectCodeUser)bo;
    
    // A name in fields with no matching branch is skipped silently. Requested names come out in
    // this fixed sequence: with fields {"UserName","CodeValue"} the output is CodeValue then
    // UserName.
    if (fields.contains("CodeObjectId"))
      writeObjectIdElement(out, strPadding, 
                           "CodeObjectId", obj.getCodeObjectId(), lineSeparator);
    if (fields.contains("CodeTypeObjectId"))
    {
      // Nullable properties are checked with isNull first and written as a nil element. Fields
      // without this check, such as CodeValue or UserName, go straight to the writer whatever
      // their value.
      if (obj.isNull("CodeTypeObjectId"))
        writeNilElement(out, strPadding, "CodeTypeObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, 
                             "CodeTypeObjectId", obj.getCodeTypeObjectId(), 
                             lineSeparator);
    }
    if (fields.contains("CodeValue"))
    {
      writeStringElement(out, strPadding, "CodeValue", 
                         obj.getCodeValue(), lineSeparator);
    }  
    if (fields.contains("CreateDate"))
    {
      // Dates are turned into text by formatDate and then written as ordinary string elements.
      if (obj.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", 
                           formatDate(obj.getCreateDate()), lineSeparator);
    }  
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, strPadding, "CreateUser", 
                         obj.getCreateUser(), lineSeparator);
    }  
    if (fields.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", 
                           formatDate(obj.getLastUpdateDate()), lineSeparator);
    }  
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, strPadding, "LastUpdateUser", 
                         obj.getLastUpdateUser(), lineSeparator);
    }   
    if (fields.contains("UserName"))
      writeStringElement(out, strPadding, "UserName", 
                         obj.getUserName(), lineSeparator);
    
    if (fields.contains("UserObjectId"))
      writeObjectIdElement(out, strPadding, 
                           "UserObjectId", obj.getUserObjectId(), lineSeparator);

  }
  
  /**
   * Must list exactly the names writeBody handles. A name added here without a branch above would
   * be advertised as supported yet never written.
   */
  private static final String[] ALL_FIELDS =
  {
    "CodeObjectId",   "CodeTypeObjectId",
    "CodeValue",      "CreateDate",
    "CreateUser",     "LastUpdateDate",
    "LastUpdateUser", "UserName",
    "UserObjectId",
  };
  
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A fresh set is built on each call, so a caller may modify the returned set without affecting
    // later calls or ALL_FIELDS.
    Set<String> names = new HashSet<>();
        
    for (int i = 0; i < ALL_FIELDS.length; i++)
      names.add(ALL_FIELDS[i]);
    
    return names;
  }
       
  @Override
  protected String[] getIgnoredFields()
  {
    // Returning an empty array reports that no field of this object is ignored.
    return new String[] {};
  }
}

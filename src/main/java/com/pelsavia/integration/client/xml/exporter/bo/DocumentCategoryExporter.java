/*
 * Writes a DocumentCategory business object as XML child elements to a PrintStream for each
 * requested field name. exportFields tests seven names in a fixed order. It writes nil elements
 * for the audit fields when isNull reports them unset, converts the two dates with processXMLDate,
 * and always writes Name, ObjectId and SequenceNumber as values. getFields and getFieldsSet both
 * come from EXPORT_FIELDS.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.DocumentCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentCategoryExporter extends DocumentCategoryBaseExporter
{
  public DocumentCategoryExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }  

  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((DocumentCategory) bo).getObjectId();
  }    
  
  protected String getBOName()
  { 
    return BONAME; 
  }

  /**
   * The order of the checks sets the output order: fields = {"SequenceNumber", "Name"} writes Name
   * first. Unknown names are skipped, and an empty set writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {      
    // Throws ClassCastException if bo is not a DocumentCategory.
    DocumentCategory documentcategory = (DocumentCategory)bo;
    
    //===========================================================
    // WRITE FIELDS 
    //===========================================================
    if(fields.contains("CreateDate"))
    {
      // isNull is tested before the getter, so an unset date becomes a nil element instead of
      // passing through processXMLDate.
      if(documentcategory.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateDate", processXMLDate(documentcategory.getCreateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("CreateUser"))
    {
      if(documentcategory.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateUser", documentcategory.getCreateUser(), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateDate"))
    {
      if(documentcategory.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(documentcategory.getLastUpdateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateUser"))
    {
      if(documentcategory.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateUser", documentcategory.getLastUpdateUser(), m_sLineSeparator);
    }
    
    // Name, ObjectId and SequenceNumber have no isNull test and are only written as value
    // elements.
    if(fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", documentcategory.getName(), m_sLineSeparator);
    }
    
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", documentcategory.getObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("SequenceNumber"))
    {
      writeElement(ps, strPadding, "SequenceNumber", documentcategory.getSequenceNumber(), m_sLineSeparator);
    }
    
  }
      
  private static final String BONAME = "DocumentCategory";
    
  /**
   * Returns a copy so callers cannot change the shared static list.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * A new HashSet per call; exportFields only tests membership, so the set's order does not
   * matter.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  /**
   * Each name here has a branch in exportFields; a new name needs one too, or it will never be
   * written.
   */
  private static final String[] EXPORT_FIELDS = 
  {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "SequenceNumber"   
  };
  
  /**
   * No DocumentCategory field is excluded.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]{};   
  }
}

/*
 * Writes a CostAccount business object as XML child elements to a PrintStream, limited to the
 * requested field names. exportFields checks ten names in a fixed order. Nullable ones are tested
 * with isNull and written as nil elements when unset, dates pass through processXMLDate, and the
 * rest are written directly. getFields and getFieldsSet both come from EXPORT_FIELDS, whose names
 * each have a branch in exportFields. It also exposes getParentObjectId alongside getObjectId.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.CostAccountBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CostAccountExporter extends CostAccountBaseExporter
{
  public CostAccountExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }  

  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((CostAccount) bo).getObjectId();
  }    
  
  /**
   * Casts bo to CostAccount, so any other business object type throws ClassCastException; unlike
   * the ParentObjectId branch in exportFields, it makes no isNull test.
   */
  protected ObjectId getParentObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((CostAccount) bo).getParentObjectId();
  }  
  
  protected String getBOName()
  { 
    return BONAME; 
  }

  /**
   * Output follows the order of the if-blocks, not the iteration order of the set, so fields =
   * {"SequenceNumber", "Id"} writes Id before SequenceNumber. Unmatched names are ignored and an
   * empty set writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {      
    CostAccount costAccount = (CostAccount)bo;
    
    //===========================================================
    // WRITE FIELDS 
    //===========================================================
    if(fields.contains("CreateDate"))
    {
      // isNull is checked before the getter so an unset value becomes a nil element; Description
      // and ParentObjectId follow the same pattern.
      if(costAccount.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateDate", processXMLDate(costAccount.getCreateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("CreateUser"))
    {
      if(costAccount.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateUser", costAccount.getCreateUser(), m_sLineSeparator);
    }
    
    if(fields.contains("Description"))
    {
      if(costAccount.isNull("Description"))
        writeNilElement(ps, strPadding, "Description", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "Description", costAccount.getDescription(), m_sLineSeparator);
    }
    
    // Id, Name, ObjectId and SequenceNumber skip the isNull test and are always written as value
    // elements.
    if(fields.contains("Id"))
    {
      writeElement(ps, strPadding, "Id", costAccount.getId(), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateDate"))
    {
      if(costAccount.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(costAccount.getLastUpdateDate()), m_sLineSeparator);
    }
    
    if(fields.contains("LastUpdateUser"))
    {
      if(costAccount.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateUser", costAccount.getLastUpdateUser(), m_sLineSeparator);
    }
    
    if(fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", costAccount.getName(), m_sLineSeparator);
    }
    
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", costAccount.getObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("ParentObjectId"))
    {
      if(costAccount.isNull("ParentObjectId"))
        writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "ParentObjectId", costAccount.getParentObjectId(), m_sLineSeparator);
    }
    
    if(fields.contains("SequenceNumber"))
    {
      writeElement(ps, strPadding, "SequenceNumber", costAccount.getSequenceNumber(), m_sLineSeparator);
    }
    
  }
      
  private static final String BONAME = "CostAccount";
    
  /**
   * Returns a new copy each time so callers cannot modify the shared static array.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Each call builds a fresh HashSet from EXPORT_FIELDS, so callers may add or remove names
   * without affecting later calls.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }

  /**
   * Any name added here needs a matching branch in exportFields, or it will be offered but never
   * written.
   */
  private static final String[] EXPORT_FIELDS = 
  {
    "CreateDate",
    "CreateUser",
    "Description",
    "Id",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "ParentObjectId",
    "SequenceNumber"   
  };
  
  /**
   * No CostAccount field is excluded.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]{};   
  }
}

/*
 * Exports CostAccount objects as XML to a PrintStream, loaded either by ObjectId or by where and
 * order-by clauses through the session's global object manager. Both public methods call one
 * private routine that checks the session and stream, settles the field list, writes the header,
 * exports the loaded accounts and writes the root closing tag. Unlike the flat exporters beside
 * it, it hands the loaded accounts to the inherited hierarchy exporter rather than the collection
 * exporter.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class CostAccountBaseExporter extends BusinessObjectExporter
{
  protected CostAccountBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * @see BusinessObjectExporter#exportByWhereClause(PrintStream, BusinessObject, String[], String, String)
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent, 
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Cost accounts have no parent here, so the parent argument is not passed on.
    processExportCostAccounts(ps, null, fields, whereClause, orderByClause);
  }

  /**
   * @see BusinessObjectExporter#exportByObjectId(PrintStream, String[], ObjectId[])
   */
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objectIds) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Both null and empty arrays are refused, since a null array is the signal for the
    // where-clause branch.
    if((objectIds == null) || (objectIds.length == 0))
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    processExportCostAccounts(ps, objectIds, fields, null, null);
  }
  
  private void processExportCostAccounts(
    PrintStream ps,
    ObjectId[] objectIds,
    String[] fields, 
    String whereClause, 
    String orderByClause) 
    throws ServerException, NetworkException, BusinessObjectException
  {
    if(m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    
    if(ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
      
    Set hsFields = validateFields(
      fields, getFieldsSet(), CostAccount.getDefaultXMLExportFields(), false, false
    );

    // The validated set replaces the caller's array so that load and export use identical field
    // names.
    fields = (String[])hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator boi = null;
    
      if(objectIds != null)
      {
        boi = CostAccount.load(m_session, fields, objectIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().loadCostAccounts(
          fields, whereClause, orderByClause
        );
      }

      // The hierarchy exporter is used here instead of the collection exporter that the sibling
      // exporters call.
      exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      // Runs on every exit, so output written before a failure is still pushed to the stream.
      ps.flush();
    }
  }
}

package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;

/**
 * Base class for all ResourceCodeTypeExporter implementations. 
 */
public abstract class ResourceCodeTypeExporter
  extends AbstractXMLExporter
{
  /**
   *************************************************************************
   * Constructs a <code>ResourceCodeTypeExporter</code> object. 
   *
   * @param session A valid <code>Session</code> object referencing a session
   * object.
   *
   * @param spacingCache An internal object used by the exporter objects for
   * generating tag hierarchy indentation.
   *************************************************************************
   */
  protected ResourceCodeTypeExporter(Session session,
                                         SpacingCache spacingCache)
  {
    // The session and spacing cache are kept by the base class; the session is checked for null
    // only when an export runs.
    super(session, spacingCache);
  }



  /**
   *************************************************************************
   * Exports Resource Code Type objects into an XML document based the given
   * where clause. 
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML Document
   * is stored.
   * 
   * @param parentBO Not used; Resource Code Types are loaded globally.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   * 
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported. 
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If a BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByWhereClause(java.io.PrintStream ps, 
                                  BusinessObject parentBO,
                                  String[] fields,
                                  String whereClause,
                                  String orderBy) 
    throws ServerException, NetworkException, 
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // parentBO is ignored, so any value, including null, is accepted.
    exportResourceCodeTypes(ps,
        (com.pelsavia.common.value.ObjectId[])null,
        fields,
        whereClause,
        orderBy);
  }



  /**
   *************************************************************************
   * Exports Resource Code Type objects into an XML document based the given
   * ObjectIds.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * specified ones to be exported.
   * 
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If no ObjectId is given or a BO-related
   * exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  @Override
  public void exportByObjectIds(java.io.PrintStream ps, 
                                String[] fields,
                                ObjectId[] objIds)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // An empty array is refused because a null array would make the private method export through
    // the global where-clause load.
    if(objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException(
                         "At least one ObjectId must be specified.");
    }

    // The ObjectId path takes no clauses.
    exportResourceCodeTypes(ps,
        objIds,
        fields,
        (String)null,
        (String)null);
  }



  /**
   *************************************************************************
   * Exports Resource Code Type objects into an XML document based the given
   * ObjectId list or where clause.
   * 
   * @param ps A valid <code>PrintStream</code> object where the XML
   * document is stored.
   * 
   * @param objIds An array of <code>ObjectId</code> objects referencing the
   * specified ones to be exported, or null to load by where clause.
   *
   * @param fields An array of strings containing the names of the fields to
   * include in the XML document.
   * 
   * @param whereClause A String containing the where clause for the objects
   * to be exported. 
   * 
   * @param orderBy A String containing the order by clause for the specified
   * objects to be exported.
   * 
   * @throws IllegalArgumentException If the session or the PrintStream
   * is null.
   *
   * @throws BusinessObjectException If a BO-related exception has occured.
   *
   * @throws ServerException If a remote exception has occurred.
   * 
   * @throws NetworkException If a network-related exception occurs.
   *************************************************************************
   */
  private void exportResourceCodeTypes(java.io.PrintStream ps, 
                    ObjectId[] objIds,
                    String[] fields,
                    String whereClause,
                    String orderBy)
    throws ServerException, NetworkException,
           com.pelsavia.integration.client.bo.BusinessObjectException
  {
    // throw IAE for bad parameters
    if(session == null)
      throw new IllegalArgumentException("Session may not be null.");
    // Checks run before output, so an invalid call writes nothing.
    if(ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");
    
    
    // combine the requested fields with the supported and default export fields
    Set<String> hsFields = 
        selectFields(fields, getSupportedFields(),
                     ResourceCodeType.getDefaultXMLExportFields(),
                     false, false);
    // The loader is given the merged set, so the loaded fields match what exportAll writes.
    fields = hsFields.toArray(new String[hsFields.size()]);
    
    
    // After the header, the finally block flushes partial output if loading or export throws.
    try
    {
      // write header tag 
      writeXmlHeader(ps);
      
      // A failed load leaves a header with no root close.
      BOIterator<ResourceCodeType> boi = null;
      // A non-null array takes precedence over the where clause.
      if(objIds != null)
      {
        boi = ResourceCodeType.load(session, fields,
                                        objIds);
      }
      else
      {
        // With null ObjectIds, types are loaded globally through the session, not from a parent.
        boi = session.getGlobalObjectManager().loadResourceCodeTypes(fields,
                                            whereClause, orderBy);
      }

      // Elements are written one indentation level below the root.
      exportAll(ps, boi, 1, hsFields, null);
    
      // write closing root tag 
      writeRootClose(ps);
    }
    finally
    {
        // Flushes without closing; the caller owns the stream.
        ps.flush();
    }
  }
}

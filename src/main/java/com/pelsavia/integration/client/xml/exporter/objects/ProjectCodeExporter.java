package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Export of composite object ProjectCode.<p>
 *
 */
public abstract class ProjectCodeExporter extends AbstractXMLExporter
{

  /**
   * Constructor.<p>
   *
   * @param session Session object.
   * @param sc SpacingCache object.
   */
  protected ProjectCodeExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * Export ProjectCode children objects based on parent, where clause, order by, and requested fields.
   * The parent must be a ProjectCodeType; the specified where clause and order by can be <b>null</b> (not specified).
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param parent Parent BusinessObject.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param sWhereClause SQL where clause. To perform no WHERE filtering specify null (not specified).
   * @param sOrderBy SQL order by clause. To perform no ordering specify null (not specified).
   *
   * @throws ServerException If the session no longer exists on the remote proxy.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If the parent is not a ProjectCodeType or an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent is rejected too, because instanceof is false for null.
    if (parent instanceof ProjectCodeType == false)
    {
      throw new BusinessObjectException("Only ProjectCodeType objects may be specified as the parent.");
    }

    exportProjectCodes(ps, null, (ProjectCodeType)parent, fields, sWhereClause, sOrderBy);
  }


  /**
   * Export ProjectCode objects based on their object IDs and requested fields.
   * The fields array may not contain requested fields for deep relationships loaded outside the scope of this exporter run.<p>
   *
   * @param ps PrintStream to which serialized XML will be exported.
   * @param fields Array of requested attribute or relationship field names to load. To load the default fields specify null (not specified).
   * @param objIds Array of object IDs for objects to be exported.
   *
   * @throws ServerException ProjectCode not found if the requested IDs are invalid.
   * @throws NetworkException If messaging or connectivity with the server is lost.
   * @throws BusinessObjectException If no object IDs are given or an invalid field is requested. Usually this exception occurs when attempting to load a field that is not directly on this BO nor a relationship from this BO to another BO.
   *
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objIds)
   throws ServerException, NetworkException, BusinessObjectException
  {
    if (objIds == null || objIds.length == 0)
    {
      throw new BusinessObjectException("At least one ObjectId must be specified.");
    }

    exportProjectCodes(ps, objIds, null, fields, null, null);
  }


  /**
   * Exactly one source is used: objIds when non-null, otherwise the parent code type with its
   * filter and order.
   */
  private void exportProjectCodes(PrintStream ps, ObjectId[] objIds, ProjectCodeType parentProjectCodeType, String[] fields, String sWhereClause, String sOrderBy)
   throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The last flag is false here, even though the objects come from a parent.
    Set<String> hsFields = selectFields(fields, getSupportedFields(), ProjectCode.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written first, so a load failure leaves an unclosed root on the stream.
      writeXmlHeader(ps);

      BOIterator<ProjectCode> boi;
      if (objIds != null)
      {
        boi = ProjectCode.load(session, fields, objIds);
      }
      else
      {
        boi = parentProjectCodeType.loadAllProjectCodes(fields, sWhereClause, sOrderBy);
      }

      // Unlike the other exporters, project codes are written through exportHierarchy rather than
      // as a flat list.
      exportHierarchy(ps, boi, 1, hsFields, null);

      writeRootClose(ps);
    }
    finally
    {
      // The flush runs on every exit, and the stream stays open.
      ps.flush();
    }
  }
}

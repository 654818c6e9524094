package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports ResourceRole objects, either for a list of ObjectIds or beneath a Role or Resource
 * parent.
 */
public abstract class AbstractResourceRoleExporter
    extends BaseXmlExporter
{
  protected AbstractResourceRoleExporter(Session session,
                                         ExportContext context)
  {
    super(session, context);
  }

  @Override
  public void exportByWhereClause(PrintStream stream,
                                  BusinessObject parent,
                                  String[] fields,
                                  String whereClause,
                                  String orderByClause)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Role is tested before Resource. Any other parent, including null, is rejected, so
    // writeResourceRoles always receives a role or a resource when objectIds is null.
    if (parent instanceof Role)
    {
      Role role = (Role) parent;
      writeResourceRoles(stream, null, role, null, fields, whereClause, orderByClause);
    }
    else if (parent instanceof Resource)
    {
      Resource resource = (Resource) parent;
      writeResourceRoles(stream, null, null, resource, fields, whereClause, orderByClause);
    }
    else
    {
      throw new BusinessObjectException("Only Role or Resource objects may " +
          "be specified as the parent.");
    }
  }

  @Override
  public void exportByObjectId(PrintStream stream,
                               String[] fields,
                               ObjectId[] objectIds)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because writeResourceRoles treats any non-null array as the
    // load-by-ObjectId path.
    if (objectIds == null || objectIds.length == 0)
    {
      throw new BusinessObjectException("At least one ObjectId must be " +
          "specified.");
    }

    writeResourceRoles(stream, objectIds, null, null, fields, null, null);
  }

  /**
   * Writes ResourceRole's within the given role or resource and filter, or
   * for the given list of ObjectIds. If the parameter 'objectIds' is
   * supplied, only those objects are loaded. Otherwise, if a role is
   * supplied, the search will be within that role, and if not, the search
   * will be within the given resource, using the 'whereClause' and
   * 'orderByClause'.
   *
   * @param printStream the target stream
   * @param objectIds the set of ObjectId values
   * @param role the role under which to search
   * @param resource the resource under which to search
   * @param fieldsRequested fields to return
   * @param whereClause filter
   * @param orderByClause sort order clause
   */
  private void writeResourceRoles(PrintStream printStream,
                                  ObjectId[] objectIds,
                                  Role role,
                                  Resource resource,
                                  String[] fieldsRequested,
                                  String whereClause,
                                  String orderByClause)
      throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    { throw new IllegalArgumentException("Session may not be null."); }

    // Both checks come before the try block, so the finally clause never flushes a null stream.
    if (printStream == null)
    { throw new IllegalArgumentException("PrintStream may not be null."); }

    // Resolve the field arrays to be used and convert them to arrays of Strings
    Set allFieldSet =
        resolveFields(fieldsRequested,
                      getFieldSet(),
                      ResourceRole.getDefaultXMLExportFields(),
                      false,
                      false);
    String[] allFields = (String[]) allFieldSet.toArray(new String[allFieldSet.size()]);

    try
    {
      // The header is written before loading, so a failed load still leaves the header on the
      // flushed stream.
      this.writeDocumentHeader(printStream);

      BOIterator i = null;

      // Precedence is objectIds, then role, then resource. The last branch relies on the callers
      // above to supply a non-null resource whenever objectIds and role are both null.
      if (objectIds != null)
      { // Load by ObjectId array
        i = ResourceRole.load(session, allFields, objectIds);
      }
      else if (role != null)
      {
        i = role.loadResourceRoles(allFields, whereClause, orderByClause);
      }
      else
      {
        i = resource.loadResourceRoles(allFields, whereClause, orderByClause);
      }

      exportAll(printStream, i, 1, allFieldSet, null);

      this.writeDocumentEnd(printStream);
    }
    finally
    { printStream.flush(); }
  }
}

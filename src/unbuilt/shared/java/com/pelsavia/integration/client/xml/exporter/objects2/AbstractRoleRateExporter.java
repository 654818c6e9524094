/*
 * Exports RoleRate objects as an XML document to a PrintStream, loaded either by an explicit
 * ObjectId array or through a parent Role. Both public entry points hand off to writeRoleRates,
 * which resolves the field set, writes the document header, streams the loaded objects at indent
 * level 1, writes the document end and finally flushes the stream.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class AbstractRoleRateExporter
  extends BaseXmlExporter
{
  protected AbstractRoleRateExporter(Session session, ExportContext context)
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
    // A null parent also fails this instanceof test, so it raises the same BusinessObjectException
    // rather than a NullPointerException.
    if (!(parent instanceof Role))
    {
      throw new BusinessObjectException("Only Role objects may be specified " +
                                        "as the parent.");
    }

    Role role = (Role)parent;

    writeRoleRates(stream, null, role, fields);
  }

  @Override
  public void exportByObjectId(PrintStream stream,
                               String[] fields,
                               ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected here, so inside writeRoleRates a non-null objectIds always means
    // load by id and null means load through the role.
    if (objectIds == null || objectIds.length == 0)
    { throw new BusinessObjectException("At least one ObjectId must be " +
                                        "specified."); }

    writeRoleRates(stream, objectIds, null, fields);
  }

  /**
   * Callers pass exactly one source: either objectIds is non-null, or objectIds is null and role
   * is non-null.
   */
  private void writeRoleRates(PrintStream printStream,
                              ObjectId[] objectIds,
                              Role role,
                              String[] fieldsRequested)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
    { throw new IllegalArgumentException("Session may not be null."); }

    if (printStream == null)
    { throw new IllegalArgumentException("PrintStream may not be null."); }

    // Resolve the field arrays to be used and convert them to arrays of Strings
    Set allFieldSet =
       resolveFields(fieldsRequested,
                     getFieldSet(),
                     RoleRate.getDefaultXMLExportFields(),
                     false,
                     false);
    // The array form feeds the load calls, while the Set form decides which fields the export
    // methods write.
    String[] allFields = (String[])allFieldSet.toArray(new String[allFieldSet.size()]);

    // The finally block flushes even when loading or writing throws, so any output already
    // buffered still reaches the stream.
    try
    {
      this.writeDocumentHeader(printStream);

      if (objectIds != null)
      { // Load by ObjectId array
        BOIterator i = RoleRate.load(session, allFields, objectIds);

        exportAll(printStream, i, 1, allFieldSet, null);
      }
      else
      { // Load from Role relationship
        // Rates reached through the role go to exportHierarchy instead of exportAll, which takes
        // the indent level before the iterator.
        BOIterator i = role.loadRoleRate(allFields);

        exportHierarchy(printStream, 1, i, allFieldSet, null);
      }

      this.writeDocumentEnd(printStream);
    }
    finally
    { printStream.flush(); }
  }
}

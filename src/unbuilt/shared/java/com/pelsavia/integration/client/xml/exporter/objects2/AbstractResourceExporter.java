package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.BaseXmlExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exports Resource objects together with their code assignments, UDF values and project resource
 * spreads. An instance keeps state: the code type/value bookkeeping grows with every resource it
 * writes.
 */
public abstract class AbstractResourceExporter
  extends BaseXmlExporter
  implements SpreadExportable
{
  /**
   * Keyed by code type ObjectId and filled as Code elements are written. It is never cleared, so
   * it covers every export made by this instance.
   */
  private Map<ObjectId, Set<ObjectId>> codeTypeValueIds;
  /**
   * Stays null until setResourceCodeAssignments is called. While it is null, no Code elements are
   * written.
   */
  private Map<ObjectId,List<ResourceCodeAssignment>> resourceCodeAssignments;

  protected AbstractResourceExporter(Session session, ExportContext context)
  {
    super(session, context);
    this.codeTypeValueIds  = new HashMap<ObjectId,Set<ObjectId>>();
  }

  @Override
  public void exportByWhereClause(PrintStream stream,
                                  BusinessObject parent,
                                  String[] fields,
                                  String whereClause,
                                  String orderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    writeResources(stream, null, fields, whereClause, orderByClause);
  }

  @Override
  public void exportByObjectId(PrintStream stream,
                               String[] fields,
                               ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because writeResources treats any non-null array as the
    // load-by-ObjectId path.
    if (objectIds == null || objectIds.length == 0)
    { throw new BusinessObjectException("At least one ObjectId must be " +
                                        "specified."); }

    writeResources(stream, objectIds, fields, null, null);
  }

  /**
   * Writes Resource's within the given filter or for the given list of
   * ObjectIds. If the parameter 'objectIds' is supplied, only those objects
   * are loaded; otherwise the 'whereClause' and 'orderByClause' are used.
   *
   * @param printStream the target stream
   * @param objectIds the set of ObjectId values
   * @param fieldsRequested fields to return
   * @param whereClause filter
   * @param orderByClause sort order clause
   */
  private void writeResources(PrintStream printStream,
                              ObjectId[] objectIds,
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
                    Resource.getDefaultXMLExportFields(),
                    true,
                    true);
    String[] allFields = (String[])allFieldSet.toArray(new String[allFieldSet.size()]);

    try
    {
      // The header is written before loading, so a failed load still leaves the header on the
      // flushed stream.
      this.writeDocumentHeader(printStream);

      BOIterator i = null;

      // A non-null objectIds takes precedence. In that case whereClause and orderByClause are not
      // used.
      if (objectIds != null)
      { // Load by ObjectId array
        i = Resource.load(session, allFields, objectIds); }
      else
      { // Get all resources from the global object manager
        i = session.getGlobalObjectManager().loadResources(allFields,
          whereClause, orderByClause); }

      // Write.
      exportObjects(printStream, i, 1, allFieldSet, null);

      this.writeDocumentEnd(printStream);
    }
    finally
    { printStream.flush(); }
  }

  /**
   * Writes the resource codes, UDF values and project resource spreads of
   * the given resource.
   * 
   * @param printStream target print stream
   * @param parent parent object
   * @param fields set of fields
   * @param indentLevel indentation level of root element
   * @throws ServerException for any server side errors
   * @throws NetworkException for any connectivity errors
   * @throws BusinessObjectException for any client side errors
   */
  @Override
  protected void exportExtraFields(PrintStream printStream,
                                   BusinessObject parent,
                                   Set<String> fields,
                                   int indentLevel)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Resource codes
    writeResourceCodes(printStream, (Resource)parent, indentLevel);

    // The call order fixes the element order: codes, then UDF values, then spreads. parent must be
    // a Resource, or the casts throw ClassCastException.
    exportUdfValues(printStream, parent, indentLevel);

    // ProjectResourceSpreads
    writeProjectResourceSpreads(printStream, (Resource)parent, fields, indentLevel);
  }

  private void writeResourceCodes(PrintStream printStream,
                                  Resource resource,
                                  int level)
    throws BusinessObjectException
  {
    // No Code elements are written if the assignments map was never set, or if this resource has
    // no entry in it.
    if (this.resourceCodeAssignments == null) return;

    ObjectId resourceObjectId = resource.getObjectId();

    List<ResourceCodeAssignment> ca =
      (List<ResourceCodeAssignment>)this.resourceCodeAssignments.get(resourceObjectId);

    if (ca == null) return;

    // Write the assignments...
    String indent = indent(level + 1);

    for (ResourceCodeAssignment i : ca)
    {
      // Each type/value pair is recorded before its element is written, so getCodeTypeValueIds
      // reflects every Code element emitted.
      ObjectId codeTypeObjectId = i.getResourceCodeTypeObjectId();

      ObjectId valueObjectId = i.getResourceCodeObjectId();

      // do some bookkeeping
      addRelation(this.codeTypeValueIds, codeTypeObjectId, valueObjectId);

      // Open and close tags go at level and child elements at level + 1. For example, level 2 puts
      // TypeObjectId at level 3.
      writeOpenTag(printStream, level, "Code");
      writeElement(printStream, indent, "TypeObjectId", codeTypeObjectId, newline);
      writeElement(printStream, indent, "ValueObjectId", valueObjectId, newline);
      writeElement(printStream, indent, "ValueName", i.getResourceCodeValue(), newline);
      writeCloseTag(printStream, level, "Code");
    }
  }

  private void writeProjectResourceSpreads(PrintStream printStream,
                                            Resource resource,
                                            Set<String> fields,
                                            int level)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A BusinessObjectException is swallowed so the rest of the resource still exports. Any spread
    // output written before the failure stays in the stream. Server and network exceptions still
    // propagate.
    try
    {
      BOIterator i = resource.getProjectResourceSpreads();

      exportSpreads(printStream, i, level);
    }
    catch (BusinessObjectException boe)
    { /* ignore */ }
  }

  /**
   * Sets a Map of Resource ObjectId to a List of ResourceCodeAssignments
   * @param assignments the assignments keyed by Resource ObjectId
   */
  protected void setResourceCodeAssignments(Map<ObjectId,List<ResourceCodeAssignment>> assignments)
  {
    // The map is stored as given, so later changes made by the caller are seen during export.
    this.resourceCodeAssignments = assignments;
  }

  /**
   * A Map of the Code Type ObjectId and a Set of Value ObjectIds for it.
   * @return the code type to value ObjectIds map
   */
  public Map<ObjectId, Set<ObjectId>> getCodeTypeValueIds()
  {
    // Returns the live map, so callers see additions from later exports, and any changes they make
    // affect this exporter.
    return this.codeTypeValueIds;
  }
}

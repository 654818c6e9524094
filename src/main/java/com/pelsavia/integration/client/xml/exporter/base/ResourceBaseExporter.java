/*
 * Writes resources to a PrintStream as XML, using the hierarchy writer rather than a flat list.
 * Resources are loaded either by ObjectId or through the session's global object manager with an
 * optional where clause and order. For each resource it adds code, user-defined field and project
 * resource spread elements. Code elements come only from a map supplied through
 * setCodeAssignmentMap before exporting. Each code type and value written is recorded in m_codes,
 * which getReferencedCodes hands out through the CodeTrackable interface.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the base class extended by exporters that write out
 * <b>Resource</b> business objects.
 */
public abstract class ResourceBaseExporter
  extends BusinessObjectExporter
  implements CodeTrackable
{
  /**
   * Maps each code type ObjectId to the set of code value ObjectIds written so far. It starts
   * empty, grows across every export made by this instance, and nothing in this class clears it.
   */
  private Map<ObjectId, Set<ObjectId>> m_codes = new HashMap<ObjectId, Set<ObjectId>>();
  /**
   * Keyed by resource ObjectId. It stays null until setCodeAssignmentMap is called, and while it
   * is null no Code elements are written.
   */
  private Map<ObjectId, List<ResourceCodeAssignment>> m_hmCodeAssignments;

  protected ResourceBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The parent argument is ignored because resources always come from the global object manager,
    // so any parent, null included, is accepted.
    processExportResources(ps, null, fields, sWhereClause, sOrderBy);
  }

  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // The guard makes the private method take the ObjectId branch. Without it, a null array would
    // run a global load with a null where clause.
    if ((objIds == null) || (objIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    processExportResources(ps, objIds, fields, null, null);
  }

  ////////////////////////////////// PRIVATE //////////////////////////////////

  private void processExportResources(
    PrintStream ps,
    ObjectId[] objIds,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Both checks throw IllegalArgumentException before the header is written.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The validated set becomes the array used for loading and is also passed to the writer.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
      Resource.getDefaultXMLExportFields(), true, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      writeHeader(ps);

      BOIterator<Resource> boi;
      if (objIds != null)
      {
        boi = Resource.load(m_session, fields, objIds);
      }
      else
      {
        boi = m_session.getGlobalObjectManager().loadResources(
          fields, sWhereClause, sOrderBy);
      }

      // If loading or writing throws, the root closing tag is skipped and the finally block
      // flushes the partial output.
      exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      ps.flush();
    }
  }

  /**
   * Output order per resource is code elements, then user-defined fields, then project resource
   * spreads.
   */
  protected void exportSpecialFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    exportResourceCodeFields(ps, (Resource) bo, iSpacingMultiple);
    exportUDFFields(ps, bo, iSpacingMultiple);
    exportProjectRersourceSpreadField(ps, (Resource) bo,
      hsFields, iSpacingMultiple);
  }

  private void exportResourceCodeFields(
    PrintStream ps,
    Resource resource,
    int iSpacingMultiple)
    throws BusinessObjectException
  {
    if (m_hmCodeAssignments == null)
    {
      return;
    }

    ObjectId oid = resource.getObjectId();
    List<ResourceCodeAssignment> listValue = m_hmCodeAssignments.get(oid);

    // A resource with no entry in the map gets no Code elements, not an empty wrapper.
    if (listValue == null)
    {
      // If there are no code assignments, don't write out any empty tags
      // for that.
      return;
    }

    ObjectId oidType, oidValue;
    // Children are padded one level deeper than their Code tags; with a spacing multiple of 2,
    // Code is written at level 2 and TypeObjectId, ValueObjectId and ValueName at level 3.
    String strPadding = getSpacing(iSpacingMultiple + 1);

    for (ResourceCodeAssignment pca : listValue)
    {
      oidType = pca.getResourceCodeTypeObjectId();
      oidValue = pca.getResourceCodeObjectId();

      // Records the pair in m_codes so the referenced-code map covers every Code element emitted.
      trackCode(m_codes, oidType, oidValue);

      writeOpeningTag(ps, iSpacingMultiple, "Code");

      writeElement(ps, strPadding, "TypeObjectId", oidType,
        m_sLineSeparator);
      writeElement(ps, strPadding, "ValueObjectId", oidValue,
        m_sLineSeparator);
      writeElement(ps, strPadding, "ValueName", pca.getResourceCodeValue(), 
        m_sLineSeparator);

      writeClosingTag(ps, iSpacingMultiple, "Code");
    }
  }

  private void exportProjectRersourceSpreadField(
    PrintStream ps,
    Resource resource,
    Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Any BusinessObjectException raised here is swallowed, so the resource gets no spread output
    // and the export continues.
    try
    {
      exportSpreads(ps, (BaseSpread[]) (Object) resource.getProjectResourceSpreads(),
        iSpacingMultiple);
    }
    catch (BusinessObjectException boe)
    {
    }
  }

  /**
   * Set the map of code assignments that this exporter will use to
   * write out assigned codes for Resource objects.
   * The map of codes should be ObjectId[Resource]--> List<ResourceCodeAssignment>
   */
  protected void setCodeAssignmentMap(
    Map<ObjectId, List<ResourceCodeAssignment>> hmCodeAssignments)
  {
    // Stores the caller's map reference, so later changes to that map are seen by later exports.
    m_hmCodeAssignments = hmCodeAssignments;
  }

  public Map<ObjectId, Set<ObjectId>> getReferencedCodes()
  {
    // Returns the live map itself, so callers see later additions and any change they make affects
    // this exporter.
    return m_codes;
  }
}

package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * This class is derived from the BusinessObjectExporter class and is used to
 * export ActivityNote business objects as an XML document.<br>
 * <br>
 * The generated output is encoded using the target encoding specified by the
 * PrintStream provided when either the exportByWhereClause method or the
 * exportByObjectId method is called.
 *
 * @see com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
 * @see ActivityNote
 */
public abstract class ActivityNoteBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructor.
   *
   * @param session  Session object.
   * @param sc  SpacingCache used by the exporter.
   */
  protected ActivityNoteBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Exports ActivityNote business objects based on a valid parent object.
   *
   * @param ps  PrintStream for output.
   * @param parent  Parent object of the ActivityNote business objects.
   * @param fields  String array containing the names of ActivityNote
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityNote, ValueObject
   *                and EVTResources.
   * @param sWhereClause  Where clause for the load operation.
   * @param sOrderBy  Order by clause for the load operation.
   *
   * @throws ServerException  Thrown due to the specified sWhereClause
   *                          parameter value being invalid or if a relationship
   *                          depth of 3 was detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  @Override
  public void exportByWhereClause(PrintStream ps,
                                  BusinessObject parent,
                                  String[] fields,
                                  String sWhereClause,
                                  String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent also fails this test, so the caller receives a BusinessObjectException instead
    // of a NullPointerException.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // A null objIds selects the project load path in processExportActivityNotes.
    processExportActivityNotes(ps, null, (Project)parent, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports ActivityNote business objects based on an ObjectId.
   *
   * @param ps  PrintStream for output.
   * @param fields  String array containing the names of ActivityNote
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityNote, ValueObject
   *                and EVTResources.
   * @param objIds  The ObjectIds of the ActivityNote business objects.
   *
   * @throws ServerException  Thrown if a relationship depth of 3 was
   *                          detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  @Override
  public void exportByObjectId(PrintStream ps,
                               String[] fields,
                               ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The ObjectId path needs at least one id; a null objIds would silently switch the export to
    // the parent path, which has no project here.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // No clauses are passed when loading by ObjectId.
    processExportActivityNotes(ps, objIds, null, fields, null, null);
  }

  /**
   * Exports ActivityNote business objects.
   *
   * @param ps  PrintStream for output.
   * @param objIds  The ObjectIds of the ActivityNote business objects.
   * @param parentProject  Parent object.
   * @param fields  String array containing the names of ActivityNote
   *                fields to export. For a list of supported fields, see the
   *                integration documentation for ActivityNote, ValueObject
   *                and EVTResources.
   * @param sWhereClause  Optional where clause for the load operation
   *                      (not allowed if objIds is not null).
   * @param sOrderBy  Optional order by clause for the load operation.
   *
   * @throws ServerException  Thrown due to the specified sWhereClause
   *                          parameter value being invalid or if a relationship
   *                          depth of 3 was detected in the fields array.
   * @throws NetworkException  Thrown due to a network problem in the underlying
   *                           infrastructure used to service a request.
   * @throws BusinessObjectException  Thrown due to the fields array
   *                                  parameter being empty or containing
   *                                  an invalid field name.
   */
  private void processExportActivityNotes(PrintStream ps,
                                          ObjectId[] objIds,
                                          Project parentProject,
                                          String[] fields,
                                          String sWhereClause,
                                          String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Both checks run before any output is written, so a rejected call leaves the stream
    // untouched.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The final argument is false here, unlike most of the sibling exporters; the default fields
    // come from ActivityNote.
    Set<String> hsFields = validateFields(fields,
                                          getFieldsSet(),
                                          ActivityNote.getDefaultXMLExportFields(),
                                          false, false);

    // The load is given the validated set, not the caller's array, so requested and written fields
    // match.
    fields = new String[hsFields.size()];
    // The array was sized to the set, so toArray fills it in place.
    hsFields.toArray(fields);

    try
    {
      // The header precedes the load, so a failed load leaves a header with no body in the stream.
      writeHeader(ps);

      BOIterator<ActivityNote> boi;

      if (objIds != null)
        boi = ActivityNote.load(m_session, fields, objIds);
      else
        boi = parentProject.loadAllActivityNotes(fields, sWhereClause, sOrderBy);

      // This class has no exportSpecialFields override, unlike the Expense and Step exporters.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // This line is skipped if anything above throws, leaving the root element unclosed.
      writeRootClosingTag(ps);
    }
    finally
    {
      // The stream is flushed in every case but left open for the caller.
      ps.flush();
    }
  }
}

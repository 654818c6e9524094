package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>ActivityExporter</code> is responsible for exporting the XML
 * representation of Activity objects.
 */
public abstract class ActivityExporter extends BusinessObjectXmlExporter
    implements CodeAssignmentMap
{
  /*************************************************************************
   *
   * Instance variables
   *
   *************************************************************************/
  /*
   * Code value ObjectIds written so far, keyed by code type ObjectId, and
   * the activity code assignments to export, keyed by activity ObjectId.
   */
  private Map<ObjectId, Set<ObjectId>> codeValueIds
    = new HashMap<ObjectId, Set<ObjectId>>();
  /**
   * Stays null until setCodeAssignments is called, and while null no Code elements are written for
   * any activity.
   */
  private Map<ObjectId, List<ActivityCodeAssignment>> codeAssignments;
  /*************************************************************************
   *
   * Construction methods
   *
   *************************************************************************/
  /**
   * Constructs the XML exporter for the ActivityExporter.
   *
   * @param session The <code>Session</code> from which the business object
   *     instances will be retrieved.
   * @param sc XML formatter
   */
  protected ActivityExporter(final Session session, XMLFormatter sc)
  {
    super(session, sc);
  }
  /*************************************************************************
   *
   * Exporter methods
   *
   *************************************************************************/
  /**
   * Exports all Activity instances that match the specified <code>where clause</code>
   * and <code>order by</code> to the given <code>PrintStream</code>.
   */
  @Override
  public void export(final PrintStream      ps,
                            final String[]         fields,
                            final String           sWhereClause,
                            final String           sOrderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Delegates with no parent, no spread fields, no period type or date range, and cumulative
    // spread turned off.
    exportActivities(ps,
      null,
      fields,
      sWhereClause,
      sOrderByClause,
      null,
      null,
      null,
      null,
      false);
  }
  /**
   * Exports all Activity instances of the given project that match the specified
   * <code>where clause</code> and <code>order by</code> to the given
   * <code>PrintStream</code>, together with the requested spread fields.
   * @param boParent must be a Project.
   * @param spreadFields at least one spread field must be given.
   */
  @Override
  public void exportWithSpread(final PrintStream      ps,
                            final BusinessObject boParent,
                            final String[]         fields,
                            final String           sWhereClause,
                            final String           sOrderByClause,
                            final String[]         spreadFields,
                            final SpreadPeriodType periodType,
                            final Date             startDate,
                            final Date             endDate,
                            final boolean          bIncludeCumulative)
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // This check runs before the parent is checked, so a call that has no spread fields and also a
    // bad parent reports the spread-field error.
    if (spreadFields == null || spreadFields.length == 0)
    {
      throw new BusinessObjectException("At least one spread field must be specified.");
    }
    // instanceof is false for null, so a null parent is rejected here as well as a parent of any
    // other type.
    if (boParent instanceof Project)
    {
      exportActivities(ps,
        (Project)boParent,
        fields,
        sWhereClause,
        sOrderByClause,
        spreadFields,
        periodType,
        startDate,
        endDate,
        bIncludeCumulative);
    }
    else
    {
      throw new BusinessObjectException(
        "Only Project or Resource objects may be specified as the parent.");
    }
  }
  /**
   * Exports Activity objects, with spread information if spread fields are given.
   *
   * @param parentProject Project if the activities belong to a project, or
   * null to load the activities of the enterprise.
   */
  private void exportActivities(final PrintStream   ps,
                            final Project       parentProject,
                            String[]            fields,
                            final String        sWhereClause,
                            final String        sOrderByClause,
                            final String[]      spreadFields,
                            final SpreadPeriodType periodType,
                            final Date             startDate,
                            final Date             endDate,
                            final boolean       bIncludeCumulative)
    throws ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Both checks run before the header is written, so a bad argument leaves the stream untouched.
    if (session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
    /*
     * Validate that we have a list of fields to load.
     */
    Set<String> hsFields = resolveFields(fields,
                               getSupportedFields(),
                               Activity.getDefaultXMLExportFields(),
                               true,
                               true);

    // The resolved set replaces the caller's array, so the loaders fetch exactly the fields that
    // writeObjects is later given in hsFields.
    fields = hsFields.toArray(new String[hsFields.size()]);
    try
    {
      /*
       * Print everything out.
       */
      writeXmlHeader(ps);

      BOIterator<Activity> boi;

      // Picks one of four loaders: enterprise-wide or project-scoped, each with or without live
      // spread data.
      if (parentProject == null)
      {
        if (spreadFields == null)
        {
          boi = session.getEnterpriseLoadManager().loadActivities(fields,
            sWhereClause, sOrderByClause);
        }
        else
        {
          boi = session.getEnterpriseLoadManager().loadActivitiesWithLiveSpread(
            fields, sWhereClause, sOrderByClause, spreadFields,
            periodType, startDate, endDate, bIncludeCumulative);
        }
      }
      else
      {
        if (spreadFields == null)
        {
          boi = parentProject.loadAllActivities(fields,
            sWhereClause, sOrderByClause);
        }
        else
        {
          boi = parentProject.loadAllActivitiesWithLiveSpread(
            fields, sWhereClause, sOrderByClause, spreadFields,
            periodType, startDate, endDate, bIncludeCumulative);
        }
      }
      writeObjects(ps, boi, 1, hsFields, null);
      writeXmlFooter(ps);
    }
    finally
    {
      // The flush runs in finally, so output written before a load or write failure still reaches
      // the stream, and the exception still propagates.
      ps.flush();
    }
  }
  /*************************************************************************
   *
   * Helper methods
   *
   *************************************************************************/
  /**
   * Writes the details of the specified <code>Activity</code> to the given <code>PrintStream</code>.
   */
  @Override
  protected void writeDetails(final PrintStream ps,
                                          final BusinessObject bo,
                                          final Set<String>    hsFields,
                                          final int      iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Child elements come out in this order: codes, then UDF values, then spread. The casts assume
    // bo is an Activity and throw ClassCastException otherwise.
    writeActivityCodes(ps, (Activity) bo, iSpacingMultiple);
    writeUdfValues(ps, bo, iSpacingMultiple);
    writeActivitySpread(ps, (Activity) bo, hsFields, iSpacingMultiple);
  }
  private void writeActivityCodes(PrintStream ps, Activity activity, int iSpacingMultiple)
    throws BusinessObjectException
  {
    if (codeAssignments == null)
    {
      return;
    }
    ObjectId oid = activity.getObjectId();
    List<ActivityCodeAssignment> listValue = codeAssignments.get(oid);
    // An activity with no entry in the map gets no Code elements.
    if (listValue == null)
    {
      return;
    }
    // The TypeObjectId and ValueObjectId elements sit one indent level deeper than their Code tag.
    final String strPadding = getPadding(iSpacingMultiple + 1);
    for (ActivityCodeAssignment pca : listValue)
    {
      ObjectId codeTypeObjId = pca.getActivityCodeTypeObjectId();
      ObjectId codeObjId = pca.getActivityCodeObjectId();
      // Every value written is recorded, so getCodeObjectIdsByType covers all codes referenced by
      // all activities this instance has exported. The shown code never clears the map.
      addCode(codeValueIds, codeTypeObjId, codeObjId);
      writeOpenTag(ps, iSpacingMultiple, "Code");
      writeObjectIdElement(ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
      writeObjectIdElement(ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);
      writeCloseTag(ps, iSpacingMultiple, "Code");
    }
  }
  /**
   * The map is stored by reference, so later changes made by the caller affect activities not yet
   * written.
   */
  protected void setCodeAssignments(Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments)
  {
    codeAssignments = hmCodeAssignments;
  }
  @Override
  public Map<ObjectId, Set<ObjectId>> getCodeObjectIdsByType()
  {
    // Returns the live map rather than a copy, so it keeps growing as more activities are written.
    return codeValueIds;
  }
  /**
   * Writes the spread information of the activity.
   */
  private void writeActivitySpread(final PrintStream ps,
                                    final Activity activity,
                                    final Set<String>    writableFields,
                                    final int      iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException  {
    try {
        // A BusinessObjectException from reading or writing one activity's spread is dropped, so
        // the export continues with the next activity. Other exception types still propagate.
        writeSpread(ps, activity.getActivitySpread(), iSpacingMultiple);
    }
    /*
     * Avoid propagating up the exception.
     */
    catch (BusinessObjectException bie)
    {
    }
  }
}

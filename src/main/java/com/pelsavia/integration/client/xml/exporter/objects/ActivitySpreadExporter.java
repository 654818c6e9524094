package com.pelsavia.integration.client.xml.exporter.objects;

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
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ActivitySpreadExporter extends AbstractXMLExporter
    implements IdRelationSource
{
    protected ActivitySpreadExporter	( Session session, SpacingCache spacingCache )
    {
        super(session, spacingCache);
    }

    /**
    * Exports <code>Activity</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      A <code>Project</code> to which the
        *                    <code>Activity</code> objects belong.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Activity</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param sWhereClause Optional expression to provide custom search capability
        *                    that is equivalent to a WHERE clause in a SQL statement.
        *
        * @param sOrderBy    Optional string that specifies the sort order of the
        *                    objects.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByWhereClause(
    PrintStream			ps,
    BusinessObject		parent,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy )
        throws	ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Activities are loaded only through a Project, so any other parent, including null, is
        // rejected before anything is written to the stream.
        if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");
        // Null spread fields route exportActivities to the plain load rather than the live-spread
        // load; the period type, dates and cumulative flag are then unused.
        exportActivities( ps, null, (Project) parent, fields, sWhereClause, sOrderBy, null, null, null, null, false );
    }

    /**
    * Exports <code>Activity</code> objects in an XML format to a
        * <code>PrintStream</code>, including the activity spread data.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param parent      A <code>Project</code> to which the
        *                    <code>Activity</code> objects belong.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Activity</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param sWhereClause Optional expression to provide custom search capability
        *                    that is equivalent to a WHERE clause in a SQL statement.
        *
        * @param sOrderBy    Optional string that specifies the sort order of the
        *                    objects.
        *
        * @param spreadFields An array of spread fields to use to
        *                    construct each spread for a given
        *                    <code>Activity</code> object.
        *                    This cannot be null or of zero length.
        *
        * @param periodType  The period type of the spread.
        *
        * @param startDate   The start date of the spread.
        *
        * @param endDate     The end date of the spread.
        *
        * @param bIncludeCumulative Specifying <code>true</code> includes
        *                           cumulative values in the spread.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByWhereClauseWithSpreads(
    PrintStream			ps,
    BusinessObject		parent,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy,
    String[]			spreadFields,
    SpreadPeriodType	periodType,
    Date				startDate,
    Date				endDate,
    boolean				bIncludeCumulative )
        throws	ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A null or empty spreadFields would make exportActivities fall back to the plain load, so
        // it is rejected here to keep this method from silently exporting without spreads.
        if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException("At least one spread field must be specified.");
        // The message mentions Resource, but only a Project parent is accepted; any other parent,
        // including null, throws here.
        if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project or Resource objects may be specified as the parent.");
        exportActivities( ps, null, (Project) parent, fields, sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, bIncludeCumulative );
    }

    /**
    * Exports <code>Activity</code> objects in an XML format to a
        * <code>PrintStream</code>.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Activity</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param objIds      An array of <code>ObjectIds</code> that
        *                    identify the objects to load.
        *                    This cannot be null or of zero length.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByObjectIds(
    PrintStream			ps,
    String[]			fields,
    ObjectId[]			objIds )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // An empty id array is rejected here rather than passed on, because exportActivities
        // treats a null objIds as a request to load through a parent project, which is null on
        // this path.
        if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
        exportActivities( ps, objIds, null, fields, null, null, null, null, null, null, false );
    }

    /**
    * Exports <code>Activity</code> objects in an XML format to a
        * <code>PrintStream</code>, including the activity spread data.
        *
        * @param ps          Specifies the <code>PrintStream</code> to
        *                    which the XML will be written.
        *
        * @param fields      An array of fields whose values are to populate the
        *                    <code>Activity</code> objects. If null, a
        *                    default set of fields will be used.
        *
        * @param objIds      An array of <code>ObjectIds</code> that
        *                    identify the objects to load.
        *                    This cannot be null or of zero length.
        *
        * @param spreadFields An array of spread fields to use to
        *                    construct each spread for a given
        *                    <code>Activity</code> object.
        *                    This cannot be null or of zero length.
        *
        * @param periodType  The period type of the spread.
        *
        * @param startDate   The start date of the spread.
        *
        * @param endDate     The end date of the spread.
        *
        * @param bIncludeCumulative Specifying <code>true</code> includes
        *                           cumulative values in the spread.
        *
        * @exception ServerException
        * @exception NetworkException
        * @exception BusinessObjectException
    */
    @Override
    public void exportByObjectIdsWithSpreads(
    PrintStream			ps,
    String[]			fields,
    ObjectId[]			objIds,
    String[]			spreadFields,
    SpreadPeriodType	periodType,
    Date				startDate,
    Date				endDate,
    boolean				bIncludeCumulative )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Both checks run before any output, so a failed validation leaves the stream untouched.
        if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");
        if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException("At least one spread field must be specified.");
        exportActivities( ps, objIds, null, fields, null, null, spreadFields, periodType, startDate, endDate, bIncludeCumulative );
    }

    // Core implementations of the public export methods
    private void exportActivities(
    PrintStream			ps,
    ObjectId[]			objIds,
    Project				parentProject,
    String[]			fields,
    String				sWhereClause,
    String				sOrderBy,
    String[]			spreadFields,
    SpreadPeriodType	periodType,
    Date				startDate,
    Date				endDate,
    boolean				bIncludeCumulative )
        throws ServerException,
        NetworkException,
        BusinessObjectException
    {
        // These checks run before the XML header is written, so an invalid call produces no
        // partial document.
        if ( session == null )
      throw new IllegalArgumentException("Session may not be null.");

        if ( ps == null )
      throw new IllegalArgumentException("PrintStream may not be null.");

        // The two true flags differ from the other exporters in this package, which pass false;
        // the selected set is used both for the load and for the output.
        Set<String> hsFields = selectFields(
        fields,
        getSupportedFields(),
        Activity.getDefaultXMLExportFields(),
        true, true );

        // The load calls receive the resolved field set, so a null fields argument never reaches
        // them.
        fields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
      writeXmlHeader(ps);
      BOIterator<Activity> boi;
      // A non-null objIds always wins; parentProject is read only when objIds is null, and the
      // public methods guarantee it is then a Project.
      if ( objIds != null )
      {
          if ( spreadFields == null )
        boi = Activity.load( session, fields, objIds );
          else
        boi = Activity.loadWithLiveSpread( session, fields, objIds,
        spreadFields, periodType, startDate, endDate, bIncludeCumulative );
      }
      else
      {
          if ( spreadFields == null )
        boi = parentProject.loadAllActivities(
        fields, sWhereClause, sOrderBy );
          else
        boi = parentProject.loadAllActivitiesWithLiveSpread(
        fields, sWhereClause, sOrderBy,
        spreadFields, periodType,
        startDate, endDate, bIncludeCumulative );
      }
      // The level of 1 places each activity one indent step below the root element.
      exportAll(ps, boi, 1, hsFields, null );
      writeRootClose(ps);
        }
       finally
        {
      // The flush runs even when a load or write throws, so whatever was written before the
      // failure still reaches the stream; the stream is never closed here.
      ps.flush();
        }
    }

    @Override
    protected void writeChildFields( PrintStream ps, BusinessObject bo,
    Set<String> hsFields, int iSpacingMultiple )
        throws ServerException, NetworkException, BusinessObjectException {
        // The order fixes the order of child elements in the XML: codes, then UDF values, then
        // spreads.
        writeActivityCodes(ps, (Activity) bo, iSpacingMultiple);
        writeUdfValues( ps, bo, iSpacingMultiple );
        writeActivitySpreads( ps, (Activity) bo, hsFields, iSpacingMultiple );
    }

    private void writeActivityCodes(PrintStream ps, Activity activity, int iSpacingMultiple)
        throws BusinessObjectException
    {
        // With no assignment map set, activities are exported without Code elements.
        if (activityCodeAssignments == null)
      return;

        ObjectId oid = activity.getObjectId();

        List<ActivityCodeAssignment> listValue = activityCodeAssignments.get(oid);
        if ( listValue == null )
      return;

        // Child elements are indented one step deeper than their Code tag.
        String strPadding = padding(iSpacingMultiple + 1);
        for (Iterator<ActivityCodeAssignment> iter1 = listValue.iterator(); iter1.hasNext();) {
      ActivityCodeAssignment pca = iter1.next();

      ObjectId codeTypeObjId = pca.getActivityCodeTypeObjectId();
      ObjectId codeObjId = pca.getActivityCodeObjectId();
      // Each written code is also recorded by type in codeValueIdsByType, which getRelatedIds
      // exposes after the export.
      addCodeValue(codeValueIdsByType, codeTypeObjId, codeObjId );

      writeOpenTag(ps, iSpacingMultiple, "Code" );
      writeObjectIdElement( ps, strPadding, "TypeObjectId", codeTypeObjId, lineSeparator);
      writeObjectIdElement( ps, strPadding, "ValueObjectId", codeObjId, lineSeparator);

      writeStringElement( ps, strPadding, "ValueName", pca.getActivityCodeValue(), lineSeparator);
      writeCloseTag(ps, iSpacingMultiple, "Code" );
        }
    }

    /**
     * Keyed by activity ObjectId; set by a subclass through setCodeAssignments and held as given,
     * not copied.
     */
    private Map<ObjectId, List<ActivityCodeAssignment>> activityCodeAssignments;

    protected void setCodeAssignments(Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments) {
        activityCodeAssignments = hmCodeAssignments;
    }

    /**
     * Grows across every export made by this instance and is never cleared here.
     */
    private Map<ObjectId, Set<ObjectId>> codeValueIdsByType =
  new HashMap<ObjectId, Set<ObjectId>>();
    @Override
    public Map<ObjectId, Set<ObjectId>> getRelatedIds() {
  return codeValueIdsByType;
    }

    private void writeActivitySpreads( PrintStream ps, Activity activity,
    Set<String> hsFields, int iSpacingMultiple )
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A BusinessObjectException while reading or writing the spread is swallowed, so an
        // activity loaded without spread data is still exported, just without spreads.
        try
      {
      exportSpread( ps, activity.getActivitySpread(), iSpacingMultiple );
      }
        catch( BusinessObjectException boex )
      {
        }
    }
}

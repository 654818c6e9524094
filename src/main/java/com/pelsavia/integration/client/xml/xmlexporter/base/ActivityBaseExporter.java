package com.pelsavia.integration.client.xml.xmlexporter.base;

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
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base for XML exporter class for the specified API object type.
 * 
 */
public abstract class ActivityBaseExporter extends BusinessObjectExporter implements CodeTrackable
{
   protected ActivityBaseExporter(
      Session session,
      SpacingCache sc)
   {
      super(session, sc);
   }   
 
   /**
    * Export fields from the Java API object to an XML file using the specified 
    * session.
    * <p>
    * @param ps Print stream to print XML elements/data. May not be null.
    * @param fields Which object fields to export. Fields may not exist if
    * they have not been read from the server yet. If no fields are specified,
    * default fields are output.
    * @param sWhereClause Specify fields to use in the where clause and the 
    * value to restrict by. For example,
    * "Activity.ActivityStatus = 'Complete'" will export completed activities.
    * @param sOrderBy A comma separated list of field names to order the result
    * by. The order direction may also be specified. 
    <br>Examples<br>
    "IsTimescaleDate" - ascending order for IsTimescaleDate field.
    "Name" - ascending order for Name field.
    "Name DESC" - descending order for Name field.
    "ID, TimescaleType asc" - ascending order for ID and then TimescaleType.
    */
   @Override
   public void exportByWhereClause(
      PrintStream ps,
      String[] fields,
      String sWhereClause,
      String sOrderBy) throws ServerException, NetworkException,
                              BusinessObjectException
   {
       // A null parent and null spread fields select the enterprise-wide load without spread; the
       // spread period, dates and cumulative flag are then ignored.
       processExportActivities(
          ps,
          null,
          fields,
          sWhereClause,
          sOrderBy,
          null, 
          null,
          null, 
          null,
          false);    
   }
   
   /**
    * Export fields from the Java API object to an XML file using the specified 
    * session. The export is done using the specified parent object. 
    * Additionally it is done with spread data populated as part of the
    * instantiation of the java objects representing the table objects.
    * <p>
    * @param ps Print stream to print XML elements/data. May not be null.
    * @param parent Parent object to use for export.
    * @param fields Which object fields to export. Fields may not exist if
    * they have not been read from the server yet. If no fields are specified,
    * default fields are output.
    * @param sWhereClause Specify fields to use in the where clause and the 
    * value to restrict by. For example,
    * "Activity.ActivityStatus = 'Complete'" will export completed activities.
    * @param sOrderBy A comma separated list of field names to order the result
    * by. The order direction may also be specified. 
    <br>Examples<br>
    "IsTimescaleDate" - ascending order for IsTimescaleDate field.
    "Name" - ascending order for Name field.
    "Name DESC" - descending order for Name field.
    "ID, TimescaleType asc" - ascending order for ID and then TimescaleType.
    @param arslPeriodSpreadFields List of spread fields to use to load spread
    * data.
    * @param periodType The time increment period for the spread period fields.
    * @param dtStart The start date to look for spread data.
    * @param dtEnd The end date to look for spread data.
    * @param bIncludeCumulative Flag specifying whether to get cumulative spread
    * data. <code>true</code> includes the cumulative data in the collection
    * of spread data.
    */
   @Override
   public void exportByWhereClauseWithSpread(
      PrintStream ps,
      BusinessObject parent,
      String[] fields,
      String sWhereClause,
      String sOrderBy,
      String[] arslPeriodSpreadFields,
      SpreadPeriodType periodType,
      Date dtStart,
      Date dtEnd,
      boolean bIncludeCumulative) throws ServerException, NetworkException,
                                         BusinessObjectException
   {
      // Spread export needs at least one spread field; a null or empty array is rejected here, so
      // below a null array always means a plain export with no spread.
      if ((arslPeriodSpreadFields == null) || 
          (arslPeriodSpreadFields.length == 0))
      { 
         throw new BusinessObjectException(
            "At least one spread field must be specified.");
      }
      
      // Only a Project parent is handled, and a null parent also fails this check, so the
      // enterprise-wide spread load is reached only through exportByWhereClause, which never asks
      // for spread.
      if (parent instanceof Project)
      {   
          processExportActivities(
             ps,
             (Project) parent,
             fields,
             sWhereClause,
             sOrderBy,
             arslPeriodSpreadFields, 
             periodType,
             dtStart, 
             dtEnd,
             bIncludeCumulative);
      }
      else 
      {
         throw new BusinessObjectException(
            "Only Project or Resource objects may be specified as the parent.");
      }
   }
   
   private void processExportActivities(
      PrintStream ps,
      Project parentProject,
      String[] fields,
      String sWhereClause,
      String sOrderBy,
      String[] arslPeriodSpreadFields,
      SpreadPeriodType periodType,
      Date dtStart,
      Date dtEnd,
      boolean bIncludeCumulative) throws ServerException, NetworkException,
                                         BusinessObjectException
 
   {
      // The session and stream checks run before anything is written, so a bad argument leaves the
      // stream untouched instead of half-filled with XML.
      if (m_session == null)
      {
         throw new IllegalArgumentException(
            "Session may not be null.");
      }
      
      if (ps == null)
      {
         throw new IllegalArgumentException(
            "PrintStream may not be null.");
      }
      
      // Unlike the other exporters, this one validates against the default XML export fields
      // rather than the writable fields, and passes true for both flags.
      Set<String> hsFields = validateFields(
         fields, 
         getFieldsSet(), 
         Activity.getDefaultXMLExportFields(),
         true, 
         true);
      // The validated set, not the caller's array, is what gets loaded, so a field added or
      // dropped by validation is both read from the server and exported.
      fields = hsFields.toArray(new String[hsFields.size()]);
      try
      {
         writeHeader(ps);

         BOIterator<Activity> boi;
         // Four load paths come from two choices: enterprise-wide or within the parent project,
         // and with or without live spread data.
         if (parentProject == null)
         {
            if (arslPeriodSpreadFields == null)
            {
               boi = m_session.getEnterpriseLoadManager().loadActivities(
                   fields, 
                   sWhereClause, 
                   sOrderBy);
            }
            else
            {
               boi = m_session.getEnterpriseLoadManager().loadActivitiesWithLiveSpread(
                  fields, 
                  sWhereClause, 
                  sOrderBy,
                  arslPeriodSpreadFields, 
                  periodType,
                  dtStart, 
                  dtEnd,
                  bIncludeCumulative);
            }
         }
         else
         {
            if (arslPeriodSpreadFields == null)
            {
               boi = parentProject.loadAllActivities(
                   fields, 
                   sWhereClause, 
                   sOrderBy);
            }
            else
            {
               boi = parentProject.loadAllActivitiesWithLiveSpread(
                  fields, 
                  sWhereClause, 
                  sOrderBy,
                  arslPeriodSpreadFields, 
                  periodType,
                  dtStart, 
                  dtEnd,
                  bIncludeCumulative);
            }
         }

         // The 1 is the spacing multiple for each exported object, one level inside the root
         // element.
         exportBusinessObjectCollection(ps, boi, 1, hsFields, null);         
         writeRootClosingTag(ps);
      }
      finally
      {
         ps.flush();
      }
   }
   
   @Override
   protected void exportSpecialFields(
      PrintStream ps, 
      BusinessObject bo, 
      Set<String> hsFields, 
      int iSpacingMultiple) throws ServerException, NetworkException,
                                   BusinessObjectException    
   {
      // The order here sets the element order in the output: code assignments, then UDF fields,
      // then the spread.
      exportActivityCodeFields(
         ps,
         (Activity)bo,
         iSpacingMultiple);
       
       // CHECKSTYLE:OFF
      exportUDFFields(
         ps,
         bo,
         iSpacingMultiple);
       
      exportActivitySpreadField(
         ps, 
         (Activity)bo, 
         hsFields, 
         iSpacingMultiple);
       // CHECKSTYLE:ON
   }
   
   private void exportActivityCodeFields(
      PrintStream ps, 
      Activity activity,
      int iSpacingMultiple) throws BusinessObjectException
   {
      // Code assignments are written only after a map has been supplied through
      // setCodeAssignmentMap; without one, and for activities with no entry in it, no Code
      // elements are written.
      if (m_hmCodeAssignments == null)
         return;

      ObjectId oid = activity.getObjectId();
      List<ActivityCodeAssignment> listValue = m_hmCodeAssignments.get(oid);
      if (listValue == null)
      {
         return;
      }
      
      String strPadding = getSpacing(iSpacingMultiple + 1);
      for (ActivityCodeAssignment pca : listValue)
      {    
         ObjectId codeTypeObjId = pca.getActivityCodeTypeObjectId();
         ObjectId codeObjId = pca.getActivityCodeObjectId();
         // Each code written is also recorded in m_codes, so getReferencedCodes reports exactly
         // the codes that appeared in the output.
         trackCode(m_codes, codeTypeObjId, codeObjId);

         writeOpeningTag(ps, iSpacingMultiple, "Code");
         writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId, 
            m_sLineSeparator);
         writeElement(ps, strPadding, "ValueObjectId", codeObjId, 
            m_sLineSeparator);
         writeClosingTag(ps, iSpacingMultiple, "Code");
      }
   }

   /**
    * The map is kept as given and read at export time, so it should be set before exporting.
    */
   protected void setCodeAssignmentMap(
      Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments)
   {
      m_hmCodeAssignments = hmCodeAssignments;
   }
   
   /**
    * This returns the live map, which keeps growing as more activities are exported.
    */
   @Override
   public Map<ObjectId, Set<ObjectId>> getReferencedCodes()
   {
      return m_codes;
   }
   
   private void exportActivitySpreadField(
      PrintStream ps, 
      Activity activity, 
      Set<String> hsFields,
      int iSpacingMultiple) throws ServerException, NetworkException,
                                   BusinessObjectException
                                 
   {
      // A spread that cannot be read is left out for that activity alone; the rest of the activity
      // and the export carry on.
      try
      {
         exportSpread(
                 ps, 
                 activity.getActivitySpread(), 
         iSpacingMultiple);
      }
      catch (BusinessObjectException e)
      {
         // Spread is skipped when it cannot be read.
      }
   }    
   
   /**
    * Maps each code type object id to the set of code object ids seen for it across all exported
    * activities.
    */
   private Map<ObjectId, Set<ObjectId>> m_codes = new HashMap<ObjectId, Set<ObjectId>>();

   private Map<ObjectId, List<ActivityCodeAssignment>> m_hmCodeAssignments;
}

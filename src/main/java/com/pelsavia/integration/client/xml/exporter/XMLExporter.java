/*
 * Writes business objects fetched through a Session as XML to an OutputStream that the caller
 * supplies. Most public methods follow one pattern. Each builds a new type-specific exporter from
 * the session and a SpacingCache filled with the current spacing and line separator. It wraps the
 * stream with toPrintStream in the current encoding, then calls that exporter's where-clause,
 * ObjectId or spread variant. Spacing, line separator and encoding are static fields, each read
 * and written under its own lock, so all instances share them and a change reaches only exports
 * that start afterwards. exportFullProject works differently: it checks the operating spread
 * period type, then hands the raw stream, this object and any listener to ProjectXMLExporter.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EpsExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EPSBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleLimitExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RelationshipExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ShiftExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UDFTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.TimesheetExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.BaselineTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UserExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.BatchReportExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.OBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FundingSourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.InitiationExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepTemplateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityOwnerExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CurrencyExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UdfCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.OverheadCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UserObsExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UdfValueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleTeamExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectProfileExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSMilestoneExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.GlobalProfileExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceTeamExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UserFieldTitleExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EPSFundingExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.TimesheetAuditExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ScheduleOptionsExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EPSNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectPortfolioExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UserLicenseExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EPSSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.GlobalPreferencesExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CalendarExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepTemplateItemExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.MethodologyExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UserInterfaceViewExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.BaselineProjectExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RiskTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.bo.IssueHistoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.TimesheetDelegateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CostAccountExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.TimesheetPeriodExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAccessExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeUserExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeAssignmentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The XMLExporter class provides methods for exporting data from Primavera
 * as XML. Each business object has its own export methods. In some cases,
 * the business object has more than one export method since the data to be
 * selected can vary widely.
 * <br><br>
 * The formatting of the XML output can be set by calling:
 * <br><br>
 * <pre>
 * XMLExporter.setLineSeparator(String str)
 * XMLExporter.setSpacing(String str)
 * XMLExporter.setEncoding(String str)
 * </pre>
 * <br>
 * The defaults are the system line separator (or "\n" if none is defined),
 * a tab for spacing, and the "UTF-8" encoding.
 */
public class XMLExporter
{
  /**
   * Set once by the constructor and never reassigned in this class. Every per-type exporter and
   * every ProjectXMLExporter built here receives it, and package code reaches it through
   * getSession.
   */
  private Session session;

  /**
   * Each static setting has its own lock object, so a thread changing the line separator does not
   * contend with threads reading spacing or encoding.
   */
  private static final Object lineSeparatorLock = new Object();
  /**
   * Read from the line.separator system property when the class loads. If that property is absent,
   * the value stays null until the first XMLExporter is constructed, and that constructor replaces
   * it with "\n".
   */
  private static String lineSeparator = System.getProperty("line.separator");
  private static final Object spacingLock = new Object();
  /**
   * The default indentation unit is one tab character; setSpacing can replace it, and a null
   * argument is stored as the empty string.
   */
  private static String spacing = "\t";
  private static final Object encodingLock = new Object();
  /**
   * Every Java platform is required to support the UTF-8 charset, so the default name is always
   * accepted when toPrintStream builds its PrintStream.
   */
  private static String encoding = "UTF-8";


  /**
   * Creates an XML exporter for the given session.
   *
   * @param session the session which you wish to use with this XMLExporter
   *
   */
  public XMLExporter(Session session)
  {
    // Stored without a null check; this class does nothing with the session except hand it to
    // exporters and return it from getSession.
    this.session = session;
    // The null fallback for the line separator is applied here rather than at class load. Once the
    // value is non-null this test does nothing, because setLineSeparator never stores null.
    if (lineSeparator == null)
    {
      lineSeparator = "\n";
    }
  }


  /**
   * Returns the spacing used in the XML output files.
   *
   * @return the spacing for use in formatting the XML files
   *
   */
  public static String getSpacing()
  {
    // Reading under the same lock that setSpacing writes under guarantees that a value set on one
    // thread is seen by an export started on another.
    synchronized (spacingLock)
    {
      return spacing;
    }
  }


  /**
   * Sets the spacing use in the XML output files.
   *
   * @param sSpacing The new spacing string; <code>null</code> means no spacing
   *
   */
  public static void setSpacing(String sSpacing)
  {
    synchronized (spacingLock)
    {
      // Null maps to the empty string, so the value never goes back to null once set; for example,
      // setSpacing(null) followed by getSpacing() returns "".
      if (sSpacing == null)
      {
        spacing = "";
      }
      else
      {
        spacing = sSpacing;
      }
    }
  }


  /**
   * Returns the encoding used in the XML output files.
   *
   * @return the encoding for use in formatting the XML files
   *
   */
  public static String getEncoding()
  {
    // Locked like the other getters, so that toPrintStream, which calls this once per export, sees
    // the latest value stored by setEncoding.
    synchronized (encodingLock)
    {
      return encoding;
    }
  }


  /**
   * Sets the character encoding to use in the XML output files.
   *
   * @param sEncoding The new character encoding string; <code>null</code> or
   *    an empty string means "UTF-8"
   * @throws UnsupportedEncodingException if the encoding is not supported
   *
   */
  public static void setEncoding(String sEncoding)
    throws UnsupportedEncodingException
  {
    synchronized (encodingLock)
    {
      // Null and the empty string both restore the default without building a probe stream;
      // setEncoding("") leaves getEncoding() returning "UTF-8".
      if (sEncoding == null ||
          sEncoding.length() == 0)
      {
        encoding = "UTF-8";
      }
      else
      {
        /*
         * Constructing a PrintStream with the requested encoding throws an
         * UnsupportedEncodingException if the encoding is not supported,
         * so an invalid encoding is never stored.
         */
        PrintStream ps = new PrintStream(new ByteArrayOutputStream(), false,
                                         sEncoding);
        // Reached only after the probe PrintStream has been created. If the charset name was
        // rejected, the exception leaves the synchronized block before this assignment and the
        // previous encoding stays in force.
        encoding = sEncoding;
      }
    }
  }


  /**
   * Returns the line separator used in the XML output files.
   *
   * @return the line separator for use in formatting the XML files
   *
   */
  public static String getLineSeparator()
  {
    // Returns whatever is stored; before any instance exists this can still be the raw system
    // property value.
    synchronized (lineSeparatorLock)
    {
      return lineSeparator;
    }
  }


  /**
   * Sets the line separator to use in the XML output files.
   *
   * @param sSeparator The new line separator string; <code>null</code> means
   *    no line separator
   *
   */
  public static void setLineSeparator(String sSeparator)
  {
    synchronized (lineSeparatorLock)
    {
      // Here null stores "", which differs from the constructor's fallback. The constructor turns
      // an initial null into "\n", whereas after setLineSeparator(null) later exports receive an
      // empty separator in their SpacingCache.
      if (sSeparator == null)
      {
        lineSeparator = "";
      }
      else
      {
        lineSeparator = sSeparator;
      }
    }
  }


  /**
   * Exports all data of a given project into a file.
   * <br>
   *
   * <br><b>XML Report Contents:</b><br>
   *
   * See {@linkplain ProjectXmlExporter}
   *
   * @param outputStream
   *    the stream to which to write the XML diagram.
   *    <br>May not be <code>null</code>.
   *
   * @param projectObjectId
   *    the ObjectId of the project you wish to get data for.
   *    <br>May not be <code>null</code>.
   *
   * @param fields
   *    the fields you wish to export.
   *
   * @param listener
   *    the listener for tracking progress of this method.
   *    <br>May be <code>null</code>.
   *
   * @throws NetworkException
   *
   *
   * @throws ServerException
   *
   *
   * @throws BusinessObjectException
   *
   *
   * @throws XMLExporterException
   *
   */
  public void exportFullProject(
    OutputStream outputStream,
    ObjectId projectObjectId,
    String[] fields,
    XMLExporterListener listener)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException,
      XMLExporterException
  {
    // Delegates with a null operating spread period type. Under the general equals contract
    // x.equals(null) is false, so the NULL and HOUR test in the other overload lets this Java null
    // through.
    exportFullProject(outputStream, projectObjectId, fields, listener, null); 
  }
  
  /**
   * Exports all data of a given project into a file.
   * <br>
   *
   * <br><b>XML Report Contents:</b><br>
   *
   * See {@linkplain ProjectXmlExporter}
   *
   * @param outputStream
   *    the stream to which to write the XML diagram.
   *    <br>May not be <code>null</code>.
   *
   * @param projectObjectId
   *    the ObjectId of the project you wish to get data for.
   *    <br>May not be <code>null</code>.
   *
   * @param fields
   *    the fields you wish to export.
   *
   * @param listener
   *    the listener for tracking progress of this method.
   *    <br>May be <code>null</code>.
   *
   * @param operatingSpreadPeriodType
   *    Operating SpreadPeriodType of the project to export.
   *    <br>NULL and HOUR are not supported.
   * @throws NetworkException
   *
   *
   * @throws ServerException
   *
   *
   * @throws BusinessObjectException
   *
   *
   * @throws XMLExporterException
   *
   */
  public void exportFullProject(
    OutputStream outputStream,
    ObjectId projectObjectId,
    String[] fields,
    XMLExporterListener listener, 
    SpreadPeriodType operatingSpreadPeriodType)    
    throws
      ServerException,
      NetworkException,
      BusinessObjectException,
      XMLExporterException
  {
    // Written as constant.equals(argument), so the comparison never dereferences the argument.
    // Only the two named period types are refused, and the refusal happens before any listener
    // list or ProjectXMLExporter is created.
    if (SpreadPeriodType.NULL.equals(operatingSpreadPeriodType) ||
        SpreadPeriodType.HOUR.equals(operatingSpreadPeriodType)) 
    {
      // IllegalArgumentException is unchecked, so it needs no entry in the throws clause and
      // reaches the caller directly.
      throw new IllegalArgumentException("The SpreadPeriodType" +
          operatingSpreadPeriodType.getDescription() + " is not supported!");
    }
    // ProjectXMLExporter takes a list of listeners; a null listener gives an empty list, not a
    // one-element list holding null.
    List<XMLExporterListener> listeners = new ArrayList<XMLExporterListener>();
    if (listener != null)
    {
      listeners.add(listener);
    }
    // A new ProjectXMLExporter is built for each call and given this XMLExporter, which gives it
    // access to package-private members such as getSession and toPrintStream.
    ProjectXMLExporter p = new ProjectXMLExporter(session, this, listeners);
    // The caller's OutputStream is passed unwrapped. Unlike the per-type methods below, this
    // method does no PrintStream wrapping or encoding of its own.
    p.exportProject(outputStream, 
        projectObjectId, fields, operatingSpreadPeriodType);
  }
  
  
  //
  // Obtaining Data Programmatically - Activities
  //
  public void exportActivities(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The parent check runs before the exporter is built or the stream is wrapped, so a call with
    // both the Project and the stream null reports the Project.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // A fresh ActivityExporter is built for each call. Its SpacingCache receives the spacing and
    // line separator as read at this moment, so a setter called on another thread mid-export does
    // not change the strings handed to this export.
    ActivityExporter exporter = new ActivityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // toPrintStream runs while the arguments are evaluated, so a null outputStream throws
    // IllegalArgumentException before exportByWhereClause starts. fields, whereClause and
    // orderByClause pass through untouched.
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for activities. It takes no parent, and the only check on this path is the
   * stream test inside toPrintStream; fields and objectIds reach exportByObjectIds exactly as
   * given.
   */
  public void exportActivities(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityExporter exporter = new ActivityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }

  /**
   * Spread variant selected by project and clauses. Unlike exportActivities, it does not test
   * parentObject for null, so a null Project is handed to exportByWhereClauseWithSpreads as it is.
   */
  public void exportActivitiesWithLiveSpread(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // The SpacingCache is built the same way as for the plain activity export, so spread and
    // non-spread activity output take the same formatting settings.
    ActivityExporter exporter = new ActivityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // spreadFields, periodType, startDate, endDate and bIncludeCumulative are forwarded without
    // checks. This path does not apply the NULL and HOUR restriction that exportFullProject
    // enforces on its own period type.
    exporter.exportByWhereClauseWithSpreads(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  /**
   * The ids select the activities, and the five spread arguments follow them unchanged into
   * exportByObjectIdsWithSpreads; none of them is tested here.
   */
  public void exportActivitiesWithLiveSpread(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityExporter exporter = new ActivityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIdsWithSpreads(
      toPrintStream(outputStream),
      fields,
      objectIds,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  //
  // Obtaining Data Programmatically - Activity Code Assignments
  //
  public void exportActivityCodeAssignments(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Code assignments are selected within one Project, which must be non-null; the check comes
    // before any exporter work.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // Same construction as for activities but with the assignment exporter. No exporter or cache
    // is kept on this object, so nothing carries over from one call to the next.
    ActivityCodeAssignmentExporter exporter = new ActivityCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * Selects assignments by ObjectId alone, with no Project argument, so there is no parent check
   * on this path.
   */
  public void exportActivityCodeAssignments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ActivityCodeAssignmentExporter exporter = new ActivityCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Codes
  //
  public void exportActivityCodes(
    OutputStream outputStream,
    ActivityCodeType parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Activity codes are scoped by an ActivityCodeType here rather than by a Project, and that
    // type object must be supplied.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent ActivityCodeType parameter may not be null.");
    }

    ActivityCodeExporter exporter = new ActivityCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The ActivityCodeType becomes the exporter's parent argument, and whereClause and
    // orderByClause follow it unchanged.
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for activity codes; the code type is not needed because the ids are passed
   * straight to exportByObjectIds.
   */
  public void exportActivityCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityCodeExporter exporter = new ActivityCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Code Types
  //
  public void exportActivityCodeTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Activity code types take no parent object, so only the clauses and the field list shape the
    // call.
    ActivityCodeTypeExporter exporter = new ActivityCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // null fills the parent slot of exportByWhereClause; this class does the same for each type it
    // exports without a scoping object.
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      null,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for code types; fields and objectIds pass through with no checks besides the
   * stream test in toPrintStream.
   */
  public void exportActivityCodeTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityCodeTypeExporter exporter = new ActivityCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Expenses
  //
  public void exportActivityExpenses(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Expenses are read within one Project; a null parent is rejected with
    // IllegalArgumentException before any exporter is built.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // ActivityExpenseExporter receives the session and the spacing settings current at this call.
    ActivityExpenseExporter exporter = new ActivityExpenseExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * Selects expenses by ObjectId; the array is not checked for null or emptiness here, so
   * ActivityExpenseExporter decides those cases.
   */
  public void exportActivityExpenses(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ActivityExpenseExporter exporter = new ActivityExpenseExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Notes
  //
  public void exportActivityNotes(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Activity notes require a Project parent; the check comes first, so the stream is not
    // examined when it fails.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // A new ActivityNoteExporter and SpacingCache are created per call, as for every other type in
    // this class.
    ActivityNoteExporter exporter = new ActivityNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for activity notes; no parent is needed and none is checked.
   */
  public void exportActivityNotes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityNoteExporter exporter = new ActivityNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Owners
  //
  public void exportActivityOwners(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Activity owners are selected per Project, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ActivityOwnerExporter exporter = new ActivityOwnerExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The Project and both clauses go to exportByWhereClause in that order, after the stream has
    // been wrapped in the current encoding.
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }

  /**
   * ObjectId variant for activity owners; the wrapped stream, fields and ids are the only inputs.
   */
  public void exportActivityOwners(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityOwnerExporter exporter = new ActivityOwnerExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Period Actuals
  //
  public void exportActivityPeriodActuals(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Period actuals require a Project parent, checked before anything else runs.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // ActivityPeriodActualExporter comes from the objects2 package, like most exporters used here,
    // and is built with the current spacing.
    ActivityPeriodActualExporter exporter = new ActivityPeriodActualExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for activity period actuals; the call uses the plural exportByObjectIds.
   */
  public void exportActivityPeriodActuals(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityPeriodActualExporter exporter = new ActivityPeriodActualExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Steps
  //
  public void exportActivitySteps(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Activity steps are selected within one Project; a null parent throws before the exporter
    // exists.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // The exporter receives this instance's session; the spacing and line separator are read from
    // the shared static settings.
    ActivityStepExporter exporter = new ActivityStepExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for activity steps; no parent is involved, so only a null stream is rejected
   * on this path.
   */
  public void exportActivitySteps(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ActivityStepExporter exporter = new ActivityStepExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Activity Step Templates
  //
  public void exportActivityStepTemplates(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Step templates take no parent. The null in the call below fills the parent slot, leaving
    // where and order-by as the caller's only selection inputs from this method.
    ActivityStepTemplateExporter exporter = new ActivityStepTemplateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for step templates, forwarded directly to exportByObjectIds.
   */
  public void exportActivityStepTemplates(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityStepTemplateExporter exporter = new ActivityStepTemplateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  /**
   * Template items are scoped by an ActivityStepTemplate, not by a Project; that template must be
   * non-null.
   */
  public void exportActivityStepTemplateItems(
    OutputStream outputStream,
    ActivityStepTemplate parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Rejected before the exporter is built; the message names the ActivityStepTemplate parameter
    // so the caller can tell which argument was null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent ActivityStepTemplate parameter may not be null.");
    }

    ActivityStepTemplateItemExporter exporter = new ActivityStepTemplateItemExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for template items; the parent template is not needed when ids are given.
   */
  public void exportActivityStepTemplateItems(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ActivityStepTemplateItemExporter exporter = new ActivityStepTemplateItemExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Baseline Projects
  //
  public void exportBaselineProjects(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Baseline projects are listed under an owning Project, which must be supplied.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // BaselineProjectExporter is built per call with the session and current formatting.
    BaselineProjectExporter exporter = new BaselineProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for baseline projects; the ids go to exportByObjectIds without an owning
   * Project.
   */
  public void exportBaselineProjects(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    BaselineProjectExporter exporter = new BaselineProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Baseline Types
  //
  public void exportBaselineTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Baseline types take no parent; null is passed in the parent slot of the where-clause export.
    BaselineTypeExporter exporter = new BaselineTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for baseline types, with no checks besides the stream.
   */
  public void exportBaselineTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    BaselineTypeExporter exporter = new BaselineTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Batch Reports
  //
  public void exportBatchReports(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Batch reports take no parent; selection comes only from the caller's clauses.
    BatchReportExporter exporter = new BatchReportExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for batch reports.
   */
  public void exportBatchReports(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    BatchReportExporter exporter = new BatchReportExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Budget Change Logs
  //
  public void exportProjectBudgetChangeLogs(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project budget change logs require a Project parent, tested before the stream is wrapped.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectBudgetChangeLogExporter exporter = new ProjectBudgetChangeLogExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The Project, fields and both clauses are passed on a single line but in the same order as
    // the other where-clause calls.
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project budget change logs; it uses exportByObjectIds.
   */
  public void exportProjectBudgetChangeLogs(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectBudgetChangeLogExporter exporter = new ProjectBudgetChangeLogExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Calendars
  //
  public void exportCalendars(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Calendars take no parent object; null fills the parent slot in the call below.
    CalendarExporter exporter = new CalendarExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for calendars.
   */
  public void exportCalendars(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    CalendarExporter exporter = new CalendarExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Cost Accounts
  //
  public void exportCostAccounts(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Cost accounts take no parent object, so the where and order-by clauses are the only
    // selection inputs passed from here.
    CostAccountExporter exporter = new CostAccountExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for cost accounts.
   */
  public void exportCostAccounts(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    CostAccountExporter exporter = new CostAccountExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Currency
  //
  public void exportCurrencies(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Currencies take no parent; CurrencyExporter receives null as its parent.
    CurrencyExporter exporter = new CurrencyExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for currencies.
   */
  public void exportCurrencies(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    CurrencyExporter exporter = new CurrencyExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Document
  //
  public void exportDocuments(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Documents are exported without a parent object here; the project-scoped variant is
    // exportProjectDocuments.
    DocumentExporter exporter = new DocumentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for documents.
   */
  public void exportDocuments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    DocumentExporter exporter = new DocumentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Document status codes
  //
  public void exportDocumentStatusCodes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Document status codes take no parent; null is passed in its place.
    DocumentStatusCodeExporter exporter = new DocumentStatusCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for document status codes.
   */
  public void exportDocumentStatusCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    DocumentStatusCodeExporter exporter = new DocumentStatusCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Document categories
  //
  public void exportDocumentCategories(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Document categories take no parent; selection comes from the clauses alone.
    DocumentCategoryExporter exporter = new DocumentCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for document categories.
   */
  public void exportDocumentCategories(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    DocumentCategoryExporter exporter = new DocumentCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - EPS
  //
  public void exportEPS(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // EPS nodes are exported with a null parent; EpsExporter receives the clauses unchanged.
    EpsExporter exporter = new EpsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for EPS nodes.
   */
  public void exportEPS(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    EpsExporter exporter = new EpsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  /**
   * Spread variant for EPS with no parent. The spread fields, period type, date range and
   * cumulative flag are forwarded without checks.
   */
  public void exportEPSWithSummarizedSpread(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    EpsExporter exporter = new EpsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The parent slot is null, just as in the plain exportEPS, so only the clauses and the spread
    // arguments shape this export.
    exporter.exportByWhereClauseWithSpreads(
      toPrintStream(outputStream),
      null,
      fields,
      whereClause,
      orderByClause,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  /**
   * ObjectId spread variant for EPS; ids and spread arguments reach exportByObjectIdsWithSpreads
   * in the order given.
   */
  public void exportEPSWithSummarizedSpread(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    EpsExporter exporter = new EpsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIdsWithSpreads(
      toPrintStream(outputStream),
      fields,
      objectIds,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  //
  // Obtaining Data Programmatically - EPS Budget Change Logs
  //
  public void exportEPSBudgetChangeLogs(
    OutputStream outputStream,
    EPS parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // This EPS-scoped export does not test parentObject for null, unlike the Project-scoped
    // exports, so a null EPS reaches EPSBudgetChangeLogExporter as it is.
    EPSBudgetChangeLogExporter exporter = new EPSBudgetChangeLogExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for EPS budget change logs; no EPS is required.
   */
  public void exportEPSBudgetChangeLogs(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    EPSBudgetChangeLogExporter exporter = new EPSBudgetChangeLogExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - EPS Fundings
  //
  public void exportEPSFundings(
    OutputStream outputStream,
    EPS parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // No null check on the EPS parent here either; whatever is passed, null included, goes to
    // EPSFundingExporter.
    EPSFundingExporter exporter = new EPSFundingExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for EPS fundings.
   */
  public void exportEPSFundings(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    EPSFundingExporter exporter = new EPSFundingExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - EPS Notes
  //
  public void exportEPSNotes(
    OutputStream outputStream,
    EPS parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // The EPS parent is forwarded without a null test, matching the other EPS-scoped exports in
    // this class.
    EPSNoteExporter exporter = new EPSNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for EPS notes.
   */
  public void exportEPSNotes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    EPSNoteExporter exporter = new EPSNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - EPS Spending Plans
  //
  public void exportEPSSpendingPlans(
    OutputStream outputStream,
    EPS parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // EPS spending plans take an EPS parent that is passed on unchecked.
    EPSSpendingPlanExporter exporter = new EPSSpendingPlanExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for EPS spending plans.
   */
  public void exportEPSSpendingPlans(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    EPSSpendingPlanExporter exporter = new EPSSpendingPlanExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Expense Categories
  //
  public void exportExpenseCategories(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Expense categories take no parent; null fills that slot.
    ExpenseCategoryExporter exporter = new ExpenseCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for expense categories.
   */
  public void exportExpenseCategories(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ExpenseCategoryExporter exporter = new ExpenseCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Financial Periods
  //
  public void exportFinancialPeriods(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Financial periods take no parent; the clauses alone select and order them as far as this
    // method is concerned.
    FinancialPeriodExporter exporter = new FinancialPeriodExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for financial periods.
   */
  public void exportFinancialPeriods(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    FinancialPeriodExporter exporter = new FinancialPeriodExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Funding Sources
  //
  public void exportFundingSources(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Funding sources take no parent object.
    FundingSourceExporter exporter = new FundingSourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for funding sources.
   */
  public void exportFundingSources(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    FundingSourceExporter exporter = new FundingSourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Global Preferences
  //
  public void exportGlobalPreferences(
    OutputStream outputStream,
    String[] fields)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Global preferences have neither a parent nor clauses, and this type has no ObjectId
    // overload; only the field list varies.
    GlobalPreferencesExporter exporter = new GlobalPreferencesExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Parent, where clause and order-by clause are all null, so the caller controls only which
    // fields appear.
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, null, null);
  }

  //
  // Obtaining Data Programmatically - Global Profiles
  //
  public void exportGlobalProfiles(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Global profiles take no parent; null is passed in the parent slot.
    GlobalProfileExporter exporter = new GlobalProfileExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for global profiles.
   */
  public void exportGlobalProfiles(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    GlobalProfileExporter exporter = new GlobalProfileExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Initiations
  //
  public void exportInitiations(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Initiations take no parent object.
    InitiationExporter exporter = new InitiationExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }

  /**
   * ObjectId variant for initiations.
   */
  public void exportInitiations(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    InitiationExporter exporter = new InitiationExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Issue histories
  //
  public void exportIssueHistories(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Issue histories require a Project parent, checked before the exporter is built.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    // IssueHistoryExporter is imported from the bo package rather than objects2, but it is built
    // with the same two arguments.
    IssueHistoryExporter exporter = new IssueHistoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for issue histories.
   */
  public void exportIssueHistories(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    IssueHistoryExporter exporter = new IssueHistoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // This exporter is driven through exportByObjectId, singular, although the whole ObjectId
    // array is still passed in one call.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);


  }


  //
  // Obtaining Data Programmatically - Methodologies
  //
  public void exportMethodologies(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Methodologies take no parent; null fills the parent slot.
    MethodologyExporter exporter = new MethodologyExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for methodologies.
   */
  public void exportMethodologies(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    MethodologyExporter exporter = new MethodologyExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);


  }


  //
  // Obtaining Data Programmatically - Notebook Topics
  //
  public void exportNotebookTopics(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Notebook topics take no parent object.
    NotebookTopicExporter exporter = new NotebookTopicExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for notebook topics.
   */
  public void exportNotebookTopics(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    NotebookTopicExporter exporter = new NotebookTopicExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);


  }


  //
  // Obtaining Data Programmatically - OBS
  //
  public void exportOBS(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // OBS nodes take no parent; OBSExporter receives null with the clauses.
    OBSExporter exporter = new OBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for OBS nodes.
   */
  public void exportOBS(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    OBSExporter exporter = new OBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Overhead Codes
  //
  public void exportOverheadCodes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Overhead codes take no parent object.
    OverheadCodeExporter exporter = new OverheadCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for overhead codes.
   */
  public void exportOverheadCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    OverheadCodeExporter exporter = new OverheadCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Projects
  //
  public void exportProjects(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Projects take no parent. Use the where clause to narrow the set, because this method adds no
    // filter of its own.
    ProjectExporter exporter = new ProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for projects.
   */
  public void exportProjects(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectExporter exporter = new ProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  /**
   * Summarized-spread variant for projects. It passes null as the parent, like exportProjects,
   * plus the five spread arguments.
   */
  public void exportProjectsWithSummarizedSpread(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectExporter exporter = new ProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Arguments are forwarded positionally, so the order spreadFields, periodType, startDate,
    // endDate, bIncludeCumulative must match exportByWhereClauseWithSpreads.
    exporter.exportByWhereClauseWithSpreads(
      toPrintStream(outputStream),
      null,
      fields,
      whereClause,
      orderByClause,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  /**
   * ObjectId summarized-spread variant for projects.
   */
  public void exportProjectsWithSummarizedSpread(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectExporter exporter = new ProjectExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The ids replace the parent and clauses. The spread arguments follow in the same order as in
    // the where-clause spread call.
    exporter.exportByObjectIdsWithSpreads(
      toPrintStream(outputStream),
      fields,
      objectIds,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);
  }


  //
  // Obtaining Data Programmatically - Project Code Assignments
  //
  public void exportProjectCodeAssignments(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Project code assignments take no parent in this class, even though they relate to projects;
    // the selection is left to the clauses.
    ProjectCodeAssignmentExporter exporter = new ProjectCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project code assignments.
   */
  public void exportProjectCodeAssignments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectCodeAssignmentExporter exporter = new ProjectCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Codes
  //
  public void exportProjectCodes(
    OutputStream outputStream,
    ProjectCodeType parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project codes are scoped by a ProjectCodeType, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent ProjectCodeType parameter may not be null.");
    }

    ProjectCodeExporter exporter = new ProjectCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project codes; no code type is needed.
   */
  public void exportProjectCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectCodeExporter exporter = new ProjectCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Codes Types
  //
  public void exportProjectCodeTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project code types take no parent; null fills that slot.
    ProjectCodeTypeExporter exporter = new ProjectCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project code types.
   */
  public void exportProjectCodeTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectCodeTypeExporter exporter = new ProjectCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }

  //
  // Obtaining Data Programmatically - Project Code Users
  //
  public void exportProjectCodeUsers(
    OutputStream outputStream,
    User parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project code users are scoped by a User; a null User throws before any exporter is created.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent User parameter may not be null.");
    }
    // ProjectCodeUserExporter receives the User as its parent, together with the caller's clauses.
    ProjectCodeUserExporter exporter = new ProjectCodeUserExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project code users.
   */
  public void exportProjectCodeUsers(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectCodeUserExporter exporter = new ProjectCodeUserExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }

  //
  // Obtaining Data Programmatically - Project Documents
  //
  public void exportProjectDocuments(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project documents require a Project parent, unlike exportDocuments, which takes none.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectDocumentExporter exporter = new ProjectDocumentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project documents.
   */
  public void exportProjectDocuments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectDocumentExporter exporter = new ProjectDocumentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Estimates
  //
  public void exportProjectEstimates(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project estimates require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectEstimateExporter exporter = new ProjectEstimateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project estimates.
   */
  public void exportProjectEstimates(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectEstimateExporter exporter = new ProjectEstimateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Fundings
  //
  public void exportProjectFundings(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project fundings require a Project parent, tested before the stream is wrapped.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectFundingExporter exporter = new ProjectFundingExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project fundings.
   */
  public void exportProjectFundings(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ProjectFundingExporter exporter = new ProjectFundingExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // ProjectFundingExporter, from the bo package, is called through exportByObjectId, singular,
    // with the full id array.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Project Issues
  //
  public void exportProjectIssues(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project issues require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectIssueExporter exporter = new ProjectIssueExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project issues.
   */
  public void exportProjectIssues(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectIssueExporter exporter = new ProjectIssueExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Notes
  //
  public void exportProjectNotes(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project notes require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectNoteExporter exporter = new ProjectNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project notes.
   */
  public void exportProjectNotes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectNoteExporter exporter = new ProjectNoteExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Portfolios
  //
  public void exportProjectPortfolios(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project portfolios take no parent object.
    ProjectPortfolioExporter exporter = new ProjectPortfolioExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project portfolios.
   */
  public void exportProjectPortfolios(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectPortfolioExporter exporter = new ProjectPortfolioExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Profiles
  //
  public void exportProjectProfiles(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project profiles take no parent object.
    ProjectProfileExporter exporter = new ProjectProfileExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project profiles.
   */
  public void exportProjectProfiles(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectProfileExporter exporter = new ProjectProfileExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Resources
  //
  public void exportProjectResources(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project resources require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectResourceExporter exporter = new ProjectResourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project resources.
   */
  public void exportProjectResources(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ProjectResourceExporter exporter = new ProjectResourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Resource Categories
  //
  public void exportProjectResourceCategories(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Project resource categories take no parent.
    ProjectResourceCategoryExporter exporter = new ProjectResourceCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for project resource categories.
   */
  public void exportProjectResourceCategories(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectResourceCategoryExporter exporter = new ProjectResourceCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Resource Quantities
  //
  public void exportProjectResourceQuantities(
    OutputStream outputStream,
    ProjectResource parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Quantities are scoped by a ProjectResource, not by a Project; that object must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent ProjectResource parameter may not be null.");
    }

    ProjectResourceQuantityExporter exporter = new ProjectResourceQuantityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project resource quantities.
   */
  public void exportProjectResourceQuantities(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ProjectResourceQuantityExporter exporter = new ProjectResourceQuantityExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Risks
  //
  public void exportProjectRisks(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project risks require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectRiskExporter exporter = new ProjectRiskExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project risks.
   */
  public void exportProjectRisks(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ProjectRiskExporter exporter = new ProjectRiskExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Spending Plans
  //
  public void exportProjectSpendingPlans(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project spending plans require a Project parent, in contrast to exportEPSSpendingPlans,
    // which forwards its EPS unchecked.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectSpendingPlanExporter exporter = new ProjectSpendingPlanExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project spending plans.
   */
  public void exportProjectSpendingPlans(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ProjectSpendingPlanExporter exporter = new ProjectSpendingPlanExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Project Thresholds
  //
  public void exportProjectThresholds(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Project thresholds require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ProjectThresholdExporter exporter = new ProjectThresholdExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for project thresholds.
   */
  public void exportProjectThresholds(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ProjectThresholdExporter exporter = new ProjectThresholdExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Relationships
  //
  public void exportRelationships(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Relationships are selected within one Project, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    RelationshipExporter exporter = new RelationshipExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for relationships.
   */
  public void exportRelationships(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RelationshipExporter exporter = new RelationshipExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resources
  //
  public void exportResources(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Resources take no parent; null fills the parent slot.
    ResourceExporter exporter = new ResourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resources.
   */
  public void exportResources(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    ResourceExporter exporter = new ResourceExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - Resource Access
  //
  public void exportResourceAccess(
    OutputStream outputStream,
    Resource parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Resource access is scoped by a Resource, but this method does not test it for null, so a
    // null Resource reaches ResourceAccessExporter.
    ResourceAccessExporter exporter = new ResourceAccessExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resource access records.
   */
  public void exportResourceAccess(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceAccessExporter exporter = new ResourceAccessExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Assignment Period Actuals
  //
  public void exportResourceAssignmentPeriodActuals(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Resource assignment period actuals require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ResourceAssignmentPeriodActualExporter exporter = new ResourceAssignmentPeriodActualExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for resource assignment period actuals.
   */
  public void exportResourceAssignmentPeriodActuals(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceAssignmentPeriodActualExporter exporter = new ResourceAssignmentPeriodActualExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // This bo-package exporter takes exportByObjectId, singular, receiving the whole ObjectId
    // array at once.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Assignments
  //

  /**
   * Exports resource assignments for a particular Resource.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param parentObject The Resource for which data should be exported.
   * @param fields The fields and options of interest.
   * @param whereClause The query parameters.
   * @param orderByClause The ordering parameters.
   */
  public void exportResourceAssignments(
    OutputStream outputStream,
    Resource parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The Resource overload checks its own parent, so a null Resource fails here with a message
    // naming Resource.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Resource parameter may not be null.");
    }
    // The same ResourceAssignmentExporter type serves the Resource and Project overloads. Overload
    // resolution on the exporter follows the static parent type, just as it does in this class.
    ResourceAssignmentExporter exporter = new ResourceAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * Project-scoped overload for resource assignments; its body differs from the Resource overload
   * only in the parent type and the error message.
   */
  public void exportResourceAssignments(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // A null Project throws before the exporter is built.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ResourceAssignmentExporter exporter = new ResourceAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for resource assignments; neither a Resource nor a Project is needed.
   */
  public void exportResourceAssignments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceAssignmentExporter exporter = new ResourceAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  // Method : exportResourceAssignmentsWithLiveSpread (Project)
  public void exportResourceAssignmentsWithLiveSpread(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause,
    String[] spreadFields,
    SpreadPeriodType groupFieldsBy,
    Date periodStartDate,
    Date periodEndDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // This live-spread variant does not test parentObject for null, unlike the plain Project
    // overload above, and forwards groupFieldsBy as the period type.
    ResourceAssignmentExporter exporter = new ResourceAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClauseWithSpreads(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause,
      spreadFields,
      groupFieldsBy,
      periodStartDate,
      periodEndDate,
      bIncludeCumulative);
  }


  // Method : exportResourceAssignmentsWithLiveSpread (Object Id)
  public void exportResourceAssignmentsWithLiveSpread(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds,
    String[] spreadFields,
    SpreadPeriodType groupFieldsBy,
    Date periodStartDate,
    Date periodEndDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // ObjectId live-spread variant; the ids and the spread arguments reach
    // exportByObjectIdsWithSpreads unchanged.
    ResourceAssignmentExporter exporter = new ResourceAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIdsWithSpreads(
      toPrintStream(outputStream),
      fields,
      objectIds,
      spreadFields,
      groupFieldsBy,
      periodStartDate,
      periodEndDate,
      bIncludeCumulative);

  }


  //
  // Obtaining Data Programmatically - Resource Code Assignments
  //
  public void exportResourceCodeAssignments(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Resource code assignments take no parent here; selection is left to the caller's clauses.
    ResourceCodeAssignmentExporter exporter = new ResourceCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resource code assignments.
   */
  public void exportResourceCodeAssignments(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceCodeAssignmentExporter exporter = new ResourceCodeAssignmentExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Codes
  //
  public void exportResourceCodes(
    OutputStream outputStream,
    ResourceCodeType parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Resource codes are scoped by a ResourceCodeType, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent ResourceCodeType parameter may not be null.");
    }

    ResourceCodeExporter exporter = new ResourceCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for resource codes.
   */
  public void exportResourceCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceCodeExporter exporter = new ResourceCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Code Types 
  //
  public void exportResourceCodeTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Resource code types take no parent object.
    ResourceCodeTypeExporter exporter = new ResourceCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resource code types.
   */
  public void exportResourceCodeTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceCodeTypeExporter exporter = new ResourceCodeTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Curves
  //
  public void exportResourceCurves(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // ResourceCurveExporter comes from the bo package. Resource curves take no parent, so null is
    // passed in its place.
    ResourceCurveExporter exporter = new ResourceCurveExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resource curves.
   */
  public void exportResourceCurves(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceCurveExporter exporter = new ResourceCurveExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Called through exportByObjectId, singular, like the other bo-package exporters here; the
    // full array goes in one call.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Rates
  //

  /**
   * Exports resource rates for the given parent.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param parent The resource whose rates are to be exported.
   * @param fields The fields and options of interest.
   * @param whereClause The query parameters.
   * @param orderByClause The ordering parameters.
   * @throws BusinessObjectException
   */
  public void exportResourceRates(
    OutputStream outputStream,
    Resource parent,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The parent Resource must be non-null and is checked before the exporter or stream is
    // touched.
    if (parent == null)
    {
      throw new IllegalArgumentException(
        "Parent ResourceRate parameter may not be null.");
    }
    // ResourceRateExporter receives the Resource as its parent, plus the caller's clauses.
    ResourceRateExporter exporter = new ResourceRateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parent,
      fields,
      whereClause,
      orderByClause);
  }

  /**
   * Exports resource rates for the given ObjectIds.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param fields The fields and options of interest.
   * @param objectIds The object ids of the resource rates.
   *
   */
  public void exportResourceRates(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The ids alone select the rates; no Resource is required.
    ResourceRateExporter exporter = new ResourceRateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Roles
  //

  /**
   * Exports resource roles for the given parent.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param parent The resource whose roles are to be exported.
   * @param fields The fields and options of interest.
   * @param whereClause The query parameters.
   * @param orderByClause The ordering parameters.
   * @throws BusinessObjectException
   */
  public void exportResourceRoles(
    OutputStream outputStream,
    Resource parent,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The Resource overload for resource roles checks its parent first.
    if (parent == null)
    {
      throw new IllegalArgumentException(
        "Parent Resource parameter may not be null.");
    }
    ResourceRoleExporter exporter = new ResourceRoleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parent,
      fields,
      whereClause,
      orderByClause);
  }

  /**
   * Exports resource roles for the given parent.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param parent The role whose resource roles are to be exported.
   * @param fields The fields and options of interest.
   * @param whereClause The query parameters.
   * @param orderByClause The ordering parameters.
   * @throws BusinessObjectException
   */
  public void exportResourceRoles(
    OutputStream outputStream,
    Role parent,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The Role overload also builds a ResourceRoleExporter, so one exporter type serves both
    // parent kinds; only the parent's static type differs.
    if (parent == null)
    {
      throw new IllegalArgumentException(
        "Parent Role parameter may not be null.");
    }
    ResourceRoleExporter exporter = new ResourceRoleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parent,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for resource roles; neither a Resource nor a Role is needed.
   */
  public void exportResourceRoles(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceRoleExporter exporter = new ResourceRoleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Resource Teams
  //
  public void exportResourceTeams(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Resource teams take no parent object.
    ResourceTeamExporter exporter = new ResourceTeamExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for resource teams.
   */
  public void exportResourceTeams(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ResourceTeamExporter exporter = new ResourceTeamExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Risk  Types
  //
  public void exportRiskTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // RiskTypeExporter comes from the bo package; risk types take no parent.
    RiskTypeExporter exporter = new RiskTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for risk types.
   */
  public void exportRiskTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RiskTypeExporter exporter = new RiskTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Uses exportByObjectId, singular, with the whole ObjectId array.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Role Limits
  //
  public void exportRoleLimits(
    OutputStream outputStream,
    Role parentObject,
    String[] fields)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Role limits take a Role and a field list only; there are no where or order-by parameters.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent RoleRate parameter may not be null.");
    }
    RoleLimitExporter exporter = new RoleLimitExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Both clauses are passed as null, so within the Role every selection choice left to the
    // caller is the field list.
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, null, null);
  }


  /**
   * ObjectId variant for role limits.
   */
  public void exportRoleLimits(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RoleLimitExporter exporter = new RoleLimitExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Role Rates
  //
  public void exportRoleRates(
    OutputStream outputStream,
    Role parentObject,
    String[] fields)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Role rates follow the same shape as role limits: a required Role and fields, with no
    // clauses.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent RoleRate parameter may not be null.");
    }

    RoleRateExporter exporter = new RoleRateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The where and order-by arguments are fixed at null for this export.
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, null, null);

  }


  /**
   * ObjectId variant for role rates.
   */
  public void exportRoleRates(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RoleRateExporter exporter = new RoleRateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Roles
  //
  public void exportRoles(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Roles take no parent object.
    RoleExporter exporter = new RoleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for roles.
   */
  public void exportRoles(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RoleExporter exporter = new RoleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Role Teams
  //
  public void exportRoleTeams(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Role teams take no parent object.
    RoleTeamExporter exporter = new RoleTeamExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for role teams.
   */
  public void exportRoleTeams(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    RoleTeamExporter exporter = new RoleTeamExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Schedule Options
  //
  public void exportScheduleOptions(
    OutputStream outputStream,
    Project parentObject,
    String[] fields)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Schedule options are read per Project, which must be non-null. This type has no ObjectId
    // overload in this class.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    ScheduleOptionsExporter exporter = new ScheduleOptionsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Both clauses are null, so the Project and the field list fully determine the call.
    exporter.exportByWhereClause(
      toPrintStream(outputStream), parentObject, fields, null, null);
  }


  //
  // Obtaining Data Programmatically - Shifts
  //
  public void exportShifts(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Shifts take no parent object.
    ShiftExporter exporter = new ShiftExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for shifts.
   */
  public void exportShifts(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ShiftExporter exporter = new ShiftExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Threshold Parameters
  //
  public void exportThresholdParameters(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // ThresholdParameterExporter comes from the bo package; threshold parameters take no parent.
    ThresholdParameterExporter exporter = new ThresholdParameterExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for threshold parameters.
   */
  public void exportThresholdParameters(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    ThresholdParameterExporter exporter = new ThresholdParameterExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // Called through exportByObjectId, singular, with the whole id array.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Timesheets
  //
  public void exportTimesheets(
    OutputStream outputStream,
    Resource parentObject,
    String[] fields,
    String whereClause,
    String orderByClause) throws 
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Timesheets can be scoped by a Resource; this overload rejects a null Resource first.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Resource parameter may not be null.");
    }

    TimesheetExporter exporter = new TimesheetExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }
  /**
   * Second timesheet overload, scoped by a TimesheetPeriod instead. It builds the same
   * TimesheetExporter type, and the parent's static type picks the exporter method.
   */
  public void exportTimesheets(
    OutputStream outputStream,
    TimesheetPeriod parentObject,
    String[] fields,
    String whereClause,
    String orderByClause) throws 
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // A null TimesheetPeriod throws before any exporter is created; the message names the period
    // parameter.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent TimesheetPeriod parameter may not be null.");
    }

    TimesheetExporter exporter = new TimesheetExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }

  /**
   * ObjectId variant for timesheets; neither parent kind is needed.
   */
  public void exportTimesheets(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    TimesheetExporter exporter = new TimesheetExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // TimesheetExporter is called through exportByObjectId, singular, with the full array of ids.
    exporter.exportByObjectId(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Timesheet Audits
  //
  public void exportTimesheetAudits(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Timesheet audits take no parent object.
    TimesheetAuditExporter exporter = new TimesheetAuditExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for timesheet audits.
   */
  public void exportTimesheetAudits(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    TimesheetAuditExporter exporter = new TimesheetAuditExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Timesheet Delegates
  //
  public void exportTimesheetDelegates(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Timesheet delegates take no parent object.
    TimesheetDelegateExporter exporter = new TimesheetDelegateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for timesheet delegates.
   */
  public void exportTimesheetDelegates(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    TimesheetDelegateExporter exporter = new TimesheetDelegateExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Timesheet Periods
  //
  public void exportTimesheetPeriods(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Timesheet periods take no parent here, even though they can scope timesheets in
    // exportTimesheets.
    TimesheetPeriodExporter exporter = new TimesheetPeriodExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for timesheet periods.
   */
  public void exportTimesheetPeriods(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    TimesheetPeriodExporter exporter = new TimesheetPeriodExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - UDF Codes
  //
  public void exportUDFCodes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // UDF codes take no parent; null fills the parent slot.
    UdfCodeExporter exporter = new UdfCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for UDF codes.
   */
  public void exportUDFCodes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UdfCodeExporter exporter = new UdfCodeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - UDF Types
  //
  public void exportUDFTypes(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // UDF types take no parent object.
    UDFTypeExporter exporter = new UDFTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for UDF types.
   */
  public void exportUDFTypes(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UDFTypeExporter exporter = new UDFTypeExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - UDF Values
  //
  public void exportUDFValues(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // UDF values take no parent; the where clause is the caller's only way to narrow them from
    // this method.
    UdfValueExporter exporter = new UdfValueExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for UDF values.
   */
  public void exportUDFValues(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UdfValueExporter exporter = new UdfValueExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Unit of Measures
  //
  public void exportUnitOfMeasures(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Units of measure take no parent object.
    UnitOfMeasureExporter exporter = new UnitOfMeasureExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for units of measure.
   */
  public void exportUnitOfMeasures(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UnitOfMeasureExporter exporter = new UnitOfMeasureExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Users
  //
  public void exportUsers(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // Users take no parent object.
    UserExporter exporter = new UserExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for users.
   */
  public void exportUsers(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UserExporter exporter = new UserExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - User Field Titles
  //
  public void exportUserFieldTitles(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // User field titles take no parent object.
    UserFieldTitleExporter exporter = new UserFieldTitleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for user field titles.
   */
  public void exportUserFieldTitles(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UserFieldTitleExporter exporter = new UserFieldTitleExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - User Access Licenses
  //
  public void exportUserLicenses(
    OutputStream outputStream,
    User parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // User licenses are scoped by a User, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent User parameter may not be null.");
    }
    UserLicenseExporter exporter = new UserLicenseExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for user licenses.
   */
  public void exportUserLicenses(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UserLicenseExporter exporter = new UserLicenseExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - User OBS
  //
  public void exportUserOBS(
    OutputStream outputStream,
    User parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The User overload for user OBS entries rejects a null User before building the exporter.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent User parameter may not be null.");
    }

    UserObsExporter exporter = new UserObsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }

  /**
   * Exports user OBS members for the given parent.
   *
   * @param outputStream The stream to write the XML diagram to.
   * @param parent The OBS whose user OBS members are to be exported.
   * @param fields The fields and options of interest.
   * @param whereClause The query parameters.
   * @param orderByClause The ordering parameters.
   * @throws BusinessObjectException
   */
  public void exportUserOBS(
    OutputStream outputStream,
    OBS parent,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // Same UserObsExporter as the User overload. The parent's static type picks the exporter
    // overload.
    if (parent == null)
    {
      // Thrown before any exporter or stream work, with a message naming the OBS parameter.
      throw new IllegalArgumentException("Parent OBS parameter may not be null.");
    }
    // A new UserObsExporter is built per call, exactly as in the User overload.
    UserObsExporter exporter = new UserObsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parent,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for user OBS entries; neither a User nor an OBS is needed.
   */
  public void exportUserOBS(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UserObsExporter exporter = new UserObsExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - Work Breakdown Structure
  //
  public void exportWBS(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // The WBS is selected within one Project, which must be non-null.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    WBSExporter exporter = new WBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for WBS elements.
   */
  public void exportWBS(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    WBSExporter exporter = new WBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  /**
   * Summarized-spread variant for WBS. Unlike exportWBS, it does not test parentObject for null
   * before forwarding it.
   */
  public void exportWBSWithSummarizedSpread(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    WBSExporter exporter = new WBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The Project, both clauses and the five spread arguments reach exportByWhereClauseWithSpreads
    // in this fixed order.
    exporter.exportByWhereClauseWithSpreads(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);

  }


  /**
   * ObjectId summarized-spread variant for WBS elements.
   */
  public void exportWBSWithSummarizedSpread(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    WBSExporter exporter = new WBSExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    // The ids stand in for the Project and clauses; the spread arguments follow unchanged.
    exporter.exportByObjectIdsWithSpreads(
      toPrintStream(outputStream),
      fields,
      objectIds,
      spreadFields,
      periodType,
      startDate,
      endDate,
      bIncludeCumulative);

  }


  //
  // Obtaining Data Programmatically - WBS Categories
  //
  public void exportWBSCategories(
    OutputStream outputStream,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    // WBS categories take no parent object.
    WBSCategoryExporter exporter = new WBSCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream), null, fields, whereClause, orderByClause);
  }


  /**
   * ObjectId variant for WBS categories.
   */
  public void exportWBSCategories(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    WBSCategoryExporter exporter = new WBSCategoryExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  //
  // Obtaining Data Programmatically - WBS Milestones
  //
  public void exportWBSMilestones(
    OutputStream outputStream,
    Project parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // WBS milestones require a Project parent.
    if (parentObject == null)
    {
      throw new IllegalArgumentException(
        "Parent Project parameter may not be null.");
    }

    WBSMilestoneExporter exporter = new WBSMilestoneExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for WBS milestones.
   */
  public void exportWBSMilestones(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {

    WBSMilestoneExporter exporter = new WBSMilestoneExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);

  }


  //
  // Obtaining Data Programmatically - User Interface Views
  //
  public void exportUserInterfaceViews(
    OutputStream outputStream,
    User parentObject,
    String[] fields,
    String whereClause,
    String orderByClause)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    // User interface views take a User parent that is not tested for null here, so a null User is
    // passed to UserInterfaceViewExporter.
    UserInterfaceViewExporter exporter = new UserInterfaceViewExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByWhereClause(
      toPrintStream(outputStream),
      parentObject,
      fields,
      whereClause,
      orderByClause);
  }


  /**
   * ObjectId variant for user interface views.
   */
  public void exportUserInterfaceViews(
    OutputStream outputStream,
    String[] fields,
    ObjectId[] objectIds)
    throws
      ServerException,
      NetworkException,
      BusinessObjectException
  {
    UserInterfaceViewExporter exporter = new UserInterfaceViewExporter(session,
      new SpacingCache(getSpacing(), getLineSeparator()));
    exporter.exportByObjectIds(toPrintStream(outputStream), fields, objectIds);
  }


  /**
   * Package-private accessor for the session given at construction; it has no public counterpart.
   */
  Session getSession()
  {
    return session;
  }

  /**
   * Package-private helper that wraps a caller stream in an encoded, buffered PrintStream; each
   * per-type export here calls it once, as an argument to the exporter method.
   */
  PrintStream toPrintStream(OutputStream outputStream)
  {
    PrintStream out = null;

    try
    {
      // The null test sits inside the try, but only UnsupportedEncodingException is caught, so
      // this IllegalArgumentException still reaches the caller.
      if (outputStream == null)
      {
        throw new IllegalArgumentException(
          "Output stream parameter may not be null.");
      }
      else
      {
        // Autoflush is off and BufferedOutputStream holds 8192 bytes by default. Bytes reach
        // outputStream only when the PrintStream is flushed or closed or the buffer fills, and
        // closing it also closes outputStream. The encoding is read under its lock on every call.
        out = new PrintStream( new BufferedOutputStream(outputStream), false, 
            getEncoding());
      }
    }
    catch (UnsupportedEncodingException uee)
    {
    }
    return out;
  }

}

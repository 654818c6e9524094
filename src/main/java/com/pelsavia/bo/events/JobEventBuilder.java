/*
 * Turns a job row into a business event: createEvent reads the job type from the row set, picks a
 * builder that creates a DOM document, fills a main element with job-specific children, and wraps
 * the root element in a BusinessEvent named after the job type. The builders share append helpers
 * that write project, WBS, financial period, data date and status elements through the inherited
 * setElementValue. Project ids come from a comma-separated list column; they are loaded through a
 * DAO in a fresh transaction and then reordered to match that list. Any failure ends in a logged
 * error and a null event.
 */
package com.pelsavia.bo.events;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.JobStatus;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JobEventBuilder extends BaseEventBuilder {
  /**
   * Comma-separated column list handed to the Projwbs DAO when projects are loaded; it covers the
   * three values appendProject writes: ObjectId, Id and Name.
   */
  private static final String projectFields =
      ProjwbsDef.FLD_ProjectId + ","
          + ProjwbsDef.FLD_ProjectShortName + ","
          + ProjwbsDef.FLD_Name;
  /**
   * Column list for loading a WBS row, matching the Code, Name and ObjectId children that
   * appendWbs writes.
   */
  private static final String wbsFields = ProjwbsDef.FLD_WbsId + ","
                                          + ProjwbsDef.FLD_ShortName + ","
                                          + ProjwbsDef.FLD_Name;

  /**
   * Column list for loading a financial period, covering the four values appendFinancialPeriod
   * writes.
   */
  private static final String financialPeriodFields =
      FinancialPeriodDef.FLD_FinancialPeriodName + ","
          + FinancialPeriodDef.FLD_FinancialPeriodId + ","
          + FinancialPeriodDef.FLD_FinancialPeriodStartDate + ","
          + FinancialPeriodDef.FLD_FinancialPeriodEndDate;

  public JobEventBuilder() {}

  /**
   * Reads the job type from the row set's current row and dispatches to one builder per supported
   * type. The returned event is null when the type has no builder, when the builder yields no
   * element, or when anything throws.
   */
  public BusinessEvent createEvent (PRequest request, PrmRowSet prs) {
    BusinessEvent event = null;
    try {
      JobType jobType =
          JobType.getJobType(prs.getString(JobServiceDef.FLD_JobType));
      Element element = null;
      // Job types not listed fall to default, leave element null and so produce no event.
      switch (jobType) {
        case SCHEDULE:
        // SCHEDULE and WEBSCHEDULE share one builder, so both yield a ScheduleInvoked element; the
        // event name is still taken from the job type itself.
        case WEBSCHEDULE:
          // Event data
          // Data Date
          // Projects
          // --Name
          // --Id
          // --ObjectId
          element = buildScheduleEvent(prs, request);
          break;
        case APPLY_ACTUALS:
          // Event data
          // Data Date
          // Projects
          // --Name
          // --Id
          // --ObjectId
          element = buildApplyActualsEvent(prs, request);
          break;
        case SUMMARIZE:
          // Event data:
          // Summarize Invoked:
          // Projects:
          // //Project
          // //--Name
          // //--Id
          // //--ObjectId
          element = buildSummarizeEvent(prs, request);
          break;
        case PROJECT_ARCHITECT:
          // Project Architect Invoked:
          // MethodologyObjectId
          // Project:
          // --Id
          // --Name
          // --ObjectId
          // Wbs:
          // --Code
          // --Name
          // --ObjectId
          element = buildProjectArchitectEvent(prs, request);
          break;
        case STOREPERIODPERFORMANCE:
          // Store Period Performance Invoked:
          // FinancialPeriod:
          // --End Date
          // --Name
          // --Objectid
          // --Start Date
          // Projects:
          // Project:
          // --Id
          // --Name
          // --ObjectId
          element = buildStorePeriodPerformanceEvent(prs, request);
          break;
        default:
          break;
      }
      // A null element, as from a summarize job whose projects could not be loaded, means no event
      // is created.
      if (element != null) {
        event = new BusinessEvent(buildEventName(jobType), element);
      }
    } catch (Exception e) {
      // Every exception is logged here and not rethrown, including a NumberFormatException from id
      // parsing and a PhoenixException from a failed project load, so callers must treat a null
      // return as failure.
      LogMgrRegistry.getLogger2(JobEventBuilder.class).error(
                         "Exception occured building job event.", e);
    }
    return event;
  }

  /**
   * Create the qualified name for this event.
   * 
   * @param jt the job type
   * @return the qualified name of the event.
   */
  private QName buildEventName (JobType jt) {
    // The description is always localized in English, so the event's local name does not depend on
    // the request's locale.
    StringLocalizer sl =
        StringLocalizerFactory.getStringLocalizer(Locale.ENGLISH);
    return new QName("http://xmlns.oracle.com/Primavera/P6/V7/Common/Event", jt.getDescription(sl));
  }

  /**
   * Builds ScheduleInvoked with children in the order DataDate, then one Project per listed id,
   * then Status.
   */
  private Element buildScheduleEvent (PrmRowSet prs, PRequest preq)
                                                                   throws PrmRowSetException,
                                                                   ParserConfigurationException,
                                                                   PhoenixException,
                                                                   MultipartObjectIdException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Element mainNode =
        doc.createElement("ScheduleInvoked");
    root.appendChild(mainNode);

    // Data date
    appendDataDate(doc, mainNode, prs);
    // Projects
    appendProjects(doc, mainNode, prs, preq);
    // JobStatus:
    appendStatus(doc, mainNode, prs);

    return doc.getDocumentElement();
  }

  /**
   * Same layout as the schedule event, but under ApplyActualsInvoked.
   */
  private Element buildApplyActualsEvent (PrmRowSet prs, PRequest preq)
                                                                       throws ParserConfigurationException,
                                                                       PrmRowSetException,
                                                                       PhoenixException,
                                                                       MultipartObjectIdException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Element mainNode =
        doc.createElement("ApplyActualsInvoked");
    root.appendChild(mainNode);

    // Data date
    appendDataDate(doc, mainNode, prs);
    // Projects
    appendProjects(doc, mainNode, prs, preq);
    // JobStatus
    appendStatus(doc, mainNode, prs);

    return doc.getDocumentElement();
  }

  /**
   * Builds SummarizeInvoked with one Project per listed id, followed by Status. Unlike the
   * schedule builder, it has no DataDate and checks for an empty load itself.
   */
  private Element buildSummarizeEvent (PrmRowSet prs, PRequest preq)
                                                                    throws ParserConfigurationException,
                                                                    PhoenixException,
                                                                    MultipartObjectIdException,
                                                                    PrmRowSetException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Element mainNode =
        doc.createElement("SummarizeInvoked");
    root.appendChild(mainNode);

    // Project(s)
    ObjectId[] projIds = parseProjectIds(prs);
    Projwbs[] projs = loadProjects(preq, projIds);

    // nothing to send back if can't load project
    if (projs == null || projs.length == 0) {
      // Returning null here makes createEvent skip the event rather than send one without
      // projects.
      return null;
    }
    for (Projwbs proj : projs) {
      appendProject(doc, mainNode, proj);
    }
    // JobStatus:
    appendStatus(doc, mainNode, prs);

    return doc.getDocumentElement();
  }

  /**
   * Builds ProjectArchitectInvoked with children in the order MethodologyObjectId, Project,
   * Status, WBS, so Status is not last here as it is in the other builders.
   */
  private Element buildProjectArchitectEvent (PrmRowSet prs, PRequest preq)
                                                                           throws ParserConfigurationException,
                                                                           PhoenixException,
                                                                           MultipartObjectIdException,
                                                                           PrmRowSetException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Element mainNode =
        doc.createElement("ProjectArchitectInvoked");
    root.appendChild(mainNode);

    // Methodology ID
    String sMethodologyId = prs.getString("MethodologyId");
    Element methodologyElem = doc.createElement("MethodologyObjectId");
    // The methodology id is copied as the raw string from the row, without being parsed into an
    // ObjectId.
    setElementValue(methodologyElem, sMethodologyId);
    mainNode.appendChild(methodologyElem);

    // Project
    String sProjectId = prs.getString("TargetProjectId");
    // TargetProjectId is stored as text; a non-numeric value makes parseInt throw, which
    // createEvent logs before returning no event.
    ObjectId projId = new ObjectId(Integer.parseInt(sProjectId));
    Projwbs proj = loadProject(preq, projId);
    appendProject(doc, mainNode, proj);

    // JobStatus:
    appendStatus(doc, mainNode, prs);

    // Wbs
    String sWbsId = prs.getString("TargetWbsId");
    ObjectId wbsId = new ObjectId(Integer.parseInt(sWbsId));
    Projwbs wbs = loadWbs(preq, wbsId);
    appendWbs(doc, mainNode, wbs);

    return doc.getDocumentElement();
  }

  /**
   * Builds StorePeriodPerformanceInvoked with FinancialPeriod first, then the listed projects,
   * then Status.
   */
  private Element buildStorePeriodPerformanceEvent (PrmRowSet prs,
                                                   PRequest preq)
                                                                 throws ParserConfigurationException,
                                                                 PhoenixException,
                                                                 MultipartObjectIdException,
                                                                 PrmRowSetException {
    Document doc = createDocument();
    Element root = createRootElement(doc);
    Element mainNode =
        doc.createElement("StorePeriodPerformanceInvoked");
    root.appendChild(mainNode);

    // FinancialPeriodId
    String sFinPeriodId = prs.getString("FinancialPeriodId");
    ObjectId finPeriodId = new ObjectId(Integer.parseInt(sFinPeriodId));
    FinancialPeriod finPeriod = loadFinancialPeriod(preq, finPeriodId);
    appendFinancialPeriod(doc, mainNode, finPeriod);

    // Project
    appendProjects(doc, mainNode, prs, preq);

    // JobStatus:
    appendStatus(doc, mainNode, prs);

    return doc.getDocumentElement();
  }

  private void appendDataDate (Document doc, Element elem, PrmRowSet prs)
                                                                         throws PrmRowSetException {
    // DataDate is read from the job row and written as a single element; its formatting is left to
    // setElementValue.
    Date dataDate = prs.getDate(JobServiceDef.FLD_DataDate);
    Element dataDateElem = doc.createElement("DataDate");
    setElementValue(dataDateElem, dataDate);
    elem.appendChild(dataDateElem);
  }

  private void appendStatus (Document doc, Element elem, PrmRowSet prs)
                                                                       throws PrmRowSetException {
    // Maps only COMPLETE, FAILED and CANCELLED to text. Any other status leaves sJobStatus null,
    // and the Status element is still appended with that null passed to setElementValue.
    JobStatus status =
        JobStatus.getJobStatus(prs.getString(JobServiceDef.FLD_JobStatus));
    String sJobStatus = null;
    switch (status) {
      case COMPLETE:
        sJobStatus = "Completed";
        break;
      case FAILED:
        sJobStatus = "Failed";
        break;
      case CANCELLED:
        sJobStatus = "Cancelled";
        break;
      default:
        break;
    }
    Element statusElem = doc.createElement("Status");
    setElementValue(statusElem, sJobStatus);
    elem.appendChild(statusElem);
  }

  private void appendFinancialPeriod (Document doc, Element elem, FinancialPeriod fp)
                                                                                     throws PhoenixException {
    // Children are appended in the order EndDate, Name, ObjectId, StartDate, which is alphabetical
    // rather than chronological.
    Element fpElem = doc.createElement("FinancialPeriod");
    Element endDateElem = doc.createElement("EndDate");
    setElementValue(endDateElem, fp.getFinancialPeriodEndDate());
    fpElem.appendChild(endDateElem);
    Element nameElem = doc.createElement("Name");
    setElementValue(nameElem, fp.getFinancialPeriodName());
    fpElem.appendChild(nameElem);
    Element objIdElem = doc.createElement("ObjectId");
    setElementValue(objIdElem, fp.getFinancialPeriodId());
    fpElem.appendChild(objIdElem);
    Element startDateElem = doc.createElement("StartDate");
    setElementValue(startDateElem, fp.getFinancialPeriodStartDate());
    fpElem.appendChild(startDateElem);
    elem.appendChild(fpElem);
  }

  private void appendWbs (Document doc, Element elem, Projwbs wbs)
                                                                  throws PhoenixException {
    // The WBS short name goes into Code and the WbsId goes into ObjectId.
    Element wbsElem = doc.createElement("WBS");
    Element projIdElem = doc.createElement("Code");
    setElementValue(projIdElem, wbs.getShortName());
    wbsElem.appendChild(projIdElem);
    Element projNameElem = doc.createElement("Name");
    setElementValue(projNameElem, wbs.getName());
    wbsElem.appendChild(projNameElem);
    Element objectIdElem = doc.createElement("ObjectId");
    setElementValue(objectIdElem, wbs.getWbsId());
    wbsElem.appendChild(objectIdElem);
    elem.appendChild(wbsElem);
  }

  private void appendProjects (Document doc, Element elem, PrmRowSet prs,
                               PRequest preq)
                                             throws PrmRowSetException,
                                             PhoenixException,
                                             MultipartObjectIdException {
    ObjectId[] projIds = parseProjectIds(prs);
    Projwbs[] projs = loadProjects(preq, projIds);

    // Expects at least one project. This check runs only when Java assertions are enabled, and
    // loadProjects already throws when some of the ids fail to load.
    assert projs != null && projs.length > 0;
    for (Projwbs proj : projs) {
      appendProject(doc, elem, proj);
    }
  }

  private void appendProject (Document doc, Element elem, Projwbs proj)
                                                                       throws PhoenixException {
    // The Project's Id child holds the project short name, while its ObjectId child holds the
    // numeric ProjectId.
    Element projElem = doc.createElement("Project");
    Element projIdElem = doc.createElement("Id");
    setElementValue(projIdElem, proj.getProjectShortName());
    projElem.appendChild(projIdElem);
    Element projNameElem = doc.createElement("Name");
    setElementValue(projNameElem, proj.getName());
    projElem.appendChild(projNameElem);
    Element objectIdElem = doc.createElement("ObjectId");
    setElementValue(objectIdElem, proj.getProjectId());
    projElem.appendChild(objectIdElem);
    elem.appendChild(projElem);
  }

  /**
   * Splits the job's project list column on commas and trims each part, so "12, 7 ,3" gives
   * ObjectIds 12, 7 and 3 in that order. The order is kept because loadProjects returns projects
   * in the same order.
   */
  private ObjectId[] parseProjectIds (PrmRowSet prs) throws PrmRowSetException {
    String sProjectList = prs.getString(JobServiceDef.FLD_ProjectList);
    // Parse the list of ints into string array
    String[] projIdStrs = sProjectList.split(",");
    if (projIdStrs == null || projIdStrs.length == 0) {
      // Nothing to parse
      return null;
    }
    // Create ObjectIds
    ObjectId[] objIds = new ObjectId[projIdStrs.length];
    // Each trimmed part must be a decimal int; parseInt throws otherwise, and createEvent then
    // drops the whole event.
    for (int i = 0; i < projIdStrs.length; i++) {
      // object Ids in list may have whitespace around them!
      int id = Integer.parseInt(projIdStrs[i].trim());
      objIds[i] = new ObjectId(id);
    }
    return objIds;
  }

  private Projwbs loadWbs (PRequest request, ObjectId id)
                                                         throws PhoenixException,
                                                         MultipartObjectIdException {
    // Each loader opens its own PTransaction from the request, so the WBS, project and financial
    // period loads do not share one.
    PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);

    // The key OR clause built from the single id selects that WBS row, and element 0 of the DAO's
    // result is returned.
    return (ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                                                                   transaction,
                                                                   wbsFields,
                                                                   SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_WbsId,
                                                                                                   new ObjectId[] {id}))) [0];
  }

  /**
   * Loads a Project by ObjectId
   * 
   * @param preq the request to use
   * @param projId an ObjectId of the project to load.
   * @return the first Project loaded.
   * @throws PhoenixException if any error was encountered.
   */
  private Projwbs loadProject (PRequest preq, ObjectId projId)
                                                              throws PhoenixException,
                                                              MultipartObjectIdException {
    // Delegates to loadProjects with a one-element array, so the same flag and ProjectOriginalId
    // filters, and the same count check, apply to a single project.
    Projwbs[] projects = loadProjects(preq, new ObjectId[] {projId});
    return projects[0];
  }

  /**
   * Loads Projects by ObjectId. For each ObjectID given, a Project object is returned in the resulting
   * array, in the same order as the ObjectIds requested.
   * 
   * @param request the request to use
   * @param ids a list of ObjectIds of the projects to load.
   * @return the Projects found, or null if none were found. The size of the array will equal the size of
   *         the array of ObjectIds requested.
   * @throws PhoenixException if any error was encountered or some of the projects were not loaded.
   */
  @SuppressWarnings ("null")
  private Projwbs[] loadProjects (PRequest request, ObjectId[] ids)
                                                                   throws PhoenixException,
                                                                   MultipartObjectIdException {
    PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);

    // Selects rows whose ProjectId matches any requested id, restricted to rows with both project
    // flags set to Y and no ProjectOriginalId. The key clause is wrapped in parentheses so the AND
    // conditions apply to all of its OR terms.
    Projwbs[] projwbss =
        ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                                                             transaction,
                                                             projectFields,
                                                             "(" + SQLStatementUtil.getKeyORClause(ProjwbsDef.FLD_ProjectId,
                                                                                                   ids)
                                                                 + ") and ProjectFlag = 'Y' and ProjectProjectFlag = 'Y' and ProjectOriginalId is null ");

    // nothing to send back
    if (projwbss == null || projwbss.length == 0) {
      // A null or empty result returns null before the count check below, so no exception is
      // raised when none of the ids match.
      return null;
    }

    // Reorder the rows to match the order of the input element. The records
    // may come back in a different order. Plus, there'll be fewer rows than
    // the input if some are not found.
    Map<ObjectId, Projwbs> map = new HashMap<ObjectId, Projwbs>();

    for (Projwbs projwbs : projwbss) {
      // The map is keyed by each row's ProjectId, so the lookup below relies on ObjectId equality
      // between the loaded ids and the requested ones.
      map.put(projwbs.getProjectId(), projwbs);
    }

    // The count check also rejects duplicate ids: a list of 5,5 loads one row, so the map holds
    // one entry, and since 1 differs from the 2 ids requested, this throws.
    if (map.size() != ids.length) {
      // Something went wrong, some of the rows were not loaded
      throw new PhoenixException("Failed to load back projects: "
                                 + Arrays.toString(ids));
    }

    Projwbs[] projwbss2 = new Projwbs[ids.length];

    // Rebuilds the array in request order: for ids 7,3 with rows returned as 3,7, the result is
    // project 7 then project 3.
    for (int i = 0; i < ids.length; i++) {
      projwbss2[i] = map.get(ids[i]);
    }

    return projwbss2;
  }

  private FinancialPeriod loadFinancialPeriod (PRequest request, ObjectId id)
                                                                             throws PhoenixException {
    PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);
    // Loads one financial period by its ObjectId using the four-column list, in a fresh
    // transaction.
    return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class).load(
                                                                                 transaction,
                                                                                 financialPeriodFields,
                                                                                 id);
  }

}

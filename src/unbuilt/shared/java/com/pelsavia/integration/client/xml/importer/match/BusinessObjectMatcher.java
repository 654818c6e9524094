package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.ThresholdMonitorDetail;
import com.pelsavia.integration.client.bo.enm.ThresholdParameterType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.store.IdMapping;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Match-maker for business object types that are matched by a type specific
 * matchObject implementation, returning a MatchResult upon successful
 * match-making.
 * <p>
 * For keyed or optional objects, this class supports a simple definition of
 * which fields distinguish an object from others of the same type. In these
 * cases, match-making can be expressed in terms of loading an object from the
 * database using these fields as criteria.
 * </p>
 */
public class BusinessObjectMatcher extends AbstractMatcher {

  /**
   * Constructor
   * 
   * @param objectType
   *          object type
   * @param keyFields
   *          fields that distinguish object of this type
   */
  public BusinessObjectMatcher(String objectType, String[] keyFields) {
    super(objectType, keyFields);
    // The set must exist before initComparedFields fills it.
    comparedFields = new HashSet();
    // This depends on objectType, which the superclass constructor has already set.
    initComparedFields();
  }

  /**
   * This method is responsible for matching the current BO with one from the
   * database. It does this by executing one or more queries and examining the
   * BO field values. If the new BO does not match one from the database, then
   * null will be returned. If there is a match, a MatchResult is returned.
   * 
   * @param session
   *          The Integration API Session
   * @param idMapping
   *          The current id mapping
   * @param newBO
   *          The new BO where we'd like a match for.
   * @param XMLRecord
   *          the source record for the new BO; this may be modified directly
   *          so that matching objects have the same imported field values
   * @param txId
   *          Transaction ID for this import/post
   * @return A MatchResult with the existing BO and ObjectId, or null if no
   *         match could be found.
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   * @throws BusinessObjectException
   */
  @Override
  public MatchResult matchObject(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {

    // Dispatch to the matcher for this object type.
    if (objectType.equals("Activity")) {
      return matchActivity(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ActivityCodeType")) {
      return matchActivityCodeType(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("Currency")) {
      return matchCurrency(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("FinancialPeriod")) {
      return matchByDateRange(session, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ProjectFunding")) {
      return matchProjectFunding(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ProjectIssue")) {
      return matchProjectIssue(idMapping, newBO, XMLRecord, txId, session);
    }
    else if (objectType.equals("ProjectResource")) {
      return matchProjectResource(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ProjectResourceQuantity")) {
      return matchProjectResourceQuantity(session, idMapping, newBO,
          XMLRecord, txId);
    }
    else if (objectType.equals("ProjectThreshold")) {
      return matchProjectThreshold(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ResourceAssignmentPeriodActual")) {
      return matchResourceAssignmentPeriodActual(session, idMapping, newBO,
          XMLRecord, txId);
    }
    else if (objectType.equals("ShiftPeriod")) {
      return matchShiftPeriod(session, idMapping, newBO, XMLRecord, txId);
    }
    else if (objectType.equals("ThresholdParameter")) {
      return matchThresholdParameter(session, idMapping, newBO, XMLRecord,
          txId);
    }
    else if (objectType.equals("WBS")) {
      return matchWBS(session, idMapping, newBO, XMLRecord, txId);
    }

    // Any type not listed above cannot be matched and fails the import.
    throw new XMLImporterException("Unable to import business objects of type "
        + objectType + ".");
  }

  /**
   * Matches a shift period. This match always returns null, thus never matches.
   */
  private MatchResult matchShiftPeriod(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    // Shift periods are always imported as new objects, even though matchesKeys can compare two of
    // them within the file.
    return null;
  }

  /**
   * Matches a project funding on the mapped FundingSourceObjectId. Returns
   * null if the project is new or no funding source is given.
   */
  private MatchResult matchProjectFunding(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    // if ProjectFunding.ProjectObjectId refers to a new Project to be
    // imported, then we expect the new ProjectFunding to also be loaded into
    // the database. therefore, return a null match
    ObjectId projectObjectId = ObjectId.fromString(XMLRecord
        .getValue("ProjectObjectId"));
    ObjectId newProjectObjectId = idMapping.getNewObjectId(
        "Project", projectObjectId);
    // A funding whose project is newly created by this import cannot already exist in the
    // database. It therefore never matches and is inserted along with the project.
    if (newProjectObjectId != null) {
      return null;
    }

    ObjectId fundingSourceObjectId = ObjectId.fromString(XMLRecord
        .getValue("FundingSourceObjectId"));
    ObjectId fundingSourceMappedId = null;
    String fundingSourceIdCondition = null;

    if (fundingSourceObjectId != null) {
      // Lookup order is the new id first and the mapped existing id second. A funding source that
      // appears in neither mapping is an error rather than a non-match.
      fundingSourceMappedId = idMapping.getNewObjectId(
          "FundingSource", fundingSourceObjectId);

      if (fundingSourceMappedId == null) {
        fundingSourceMappedId = idMapping.getMappedObjectId(
            "FundingSource", fundingSourceObjectId);

        if (fundingSourceMappedId == null) {
          throw new XMLImporterException("FundingSource" + " "
              + fundingSourceObjectId.toString() + " was referenced by a "
              + "ProjectFunding"
              + " but was not found in the XML input file.");
        }
      }

      // The condition holds only the funding source. The project side of the match is left to
      // findMatch, which receives the new BO.
      fundingSourceIdCondition = "FundingSourceObjectId" + " = "
          + fundingSourceMappedId.toString();
    }
    else {
      // project funding definitely requires a FundingSourceObjectId
      return null;
    }

    return findMatch(session, (BusinessObject) (Project) newBO,
        this.getObjectType(), fundingSourceIdCondition, txId);
  }

  /**
   * Matches on the mapped FinancialPeriodObjectId and
   * ResourceAssignmentObjectId.
   */
  private MatchResult matchResourceAssignmentPeriodActual(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException {
    ObjectId finPeriodObjectId = ObjectId.fromString(XMLRecord
        .getValue("FinancialPeriodObjectId"));
    // The new id is preferred, then the mapped id. If both lookups fail, the value stays null and
    // is appended as the text "null" in the query below.
    ObjectId finPeriodMappedId = idMapping.getNewObjectId(
        "FinancialPeriod", finPeriodObjectId);
    if (finPeriodMappedId == null) {
      finPeriodMappedId = idMapping.getMappedObjectId(
          "FinancialPeriod", finPeriodObjectId);
    }

    ObjectId finPeriod = finPeriodMappedId;
    ObjectId resAssignObjectId = ObjectId.fromString(XMLRecord
        .getValue("ResourceAssignmentObjectId"));
    ObjectId resAssignMappedId = idMapping.getNewObjectId(
        "ResourceAssignment", resAssignObjectId);
    if (resAssignMappedId == null) {
      resAssignMappedId = idMapping.getMappedObjectId(
          "ResourceAssignment", resAssignObjectId);
    }

    ObjectId resourceAssignmentObjectId = resAssignMappedId;

    StringBuilder query = new StringBuilder();
    query.append("FinancialPeriodObjectId = ");
    query.append(finPeriod);
    query.append(" and ");
    query.append("ResourceAssignmentObjectId = ");
    query.append(resourceAssignmentObjectId);

    return findMatch(session, newBO, this.getObjectType(),
        query.toString(), txId);
  }

  /**
   * Matches on the Name field within the mapped activity or WBS, or within the
   * project when neither is given.
   * 
   * @return null if there's no match, MatchResult otherwise
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   */
  private MatchResult matchProjectIssue(IdMapping idMapping, BusinessObject newBO,
      ImportNode XMLRecord, RemoteTXId txId, Session session)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String activityIdConditionField = null;
    ObjectId activityConditionObjectId = null;

    // if ProjectIssue.ActivityObjectId refers to a new Activity to be
    // imported, then we expect the new ProjectIssue to also be loaded into
    // the database. therefore, return a null match
    ObjectId activityObjectId = ObjectId.fromString(XMLRecord
        .getValue("ActivityObjectId"));
    // Precedence for the parent is the activity first, then the WBS, then the project. Only the
    // first of these that is present decides the scope of the name match.
    if (activityObjectId != null) {
      ObjectId newActivityObjectId = idMapping.getNewObjectId(
          "Activity", activityObjectId);
      // An issue attached to an activity that this import is creating can only be new.
      if (newActivityObjectId != null) {
        return null;
      }

      activityConditionObjectId = idMapping.getMappedObjectId(
          "Activity", activityObjectId);
      if (activityConditionObjectId == null) {
        throw new XMLImporterException("Activity " + activityObjectId
            + " was referenced by a ProjectIssue but was not found in the XML input file.");
      }
      activityIdConditionField = "ActivityObjectId";
    }
    else {
      // if ProjectIssue.WBSObjectId refers to a new WBS obj to be imported,
      // then we expect the new ProjectIssue to also be loaded into the db
      ObjectId wbsIdConditionObjectId = null;
      ObjectId wbsObjectId = ObjectId.fromString(XMLRecord
          .getValue("WBSObjectId"));
      if (wbsObjectId != null) {
        ObjectId newObjectId = idMapping.getNewObjectId("WBS",
            wbsObjectId);
        if (newObjectId != null) {
          return null;
        }
        wbsIdConditionObjectId = idMapping.getMappedObjectId("WBS",
            wbsObjectId);
      }

      // A WBSObjectId that is present but not found in either mapping falls through to the project
      // branch, just as if no WBS had been given.
      if (wbsIdConditionObjectId != null) {
        activityConditionObjectId = wbsIdConditionObjectId;
        activityIdConditionField = "WBSObjectId";
      }
      else {
        // If ProjectIssue.ProjectObjectId refers to a new Project to be
        // imported, then we expect the new ProjectIssue to also be loaded into
        // the database. therefore, return a null match
        ObjectId projectObjectId = ObjectId.fromString(XMLRecord
            .getValue("ProjectObjectId"));

        // Without an activity, a WBS or a project there is no scope to match in, so the record is
        // rejected rather than treated as new.
        if (projectObjectId == null) {
          // If we don't have actvityObjectId, wbsObjectId and
          // projectObjectId, then we have problem
          throw new XMLImporterException(
              "Must provide ActivityObjectId or WBSObjectId or ProjectObjectId for "
                  + "ProjectIssue" + ". But "
                  + "ProjectIssue" + " "
                  + XMLRecord.getValue("ObjectId")
                  + " has none of them.");
        }
        else {
          ObjectId newProjectObjectId = idMapping.getNewObjectId(
              "Project", projectObjectId);
          if (newProjectObjectId != null) {
            return null;
          }
        }
      }
    }

    // check for name duplication
    String nameConditionField = "Name";
    String issueName = XMLRecord.getValue("Name");
    // Name is mandatory because it is the only non-reference key for an issue.
    requireValue(nameConditionField, issueName);

    String nameCondition = null;
    if (activityIdConditionField != null) {
      StringBuilder sb = new StringBuilder();
      sb.append("LOWER(");
      sb.append(nameConditionField);
      sb.append(")");
      sb.append(" = ");
      // Both sides are lower-cased, so names that differ only in case match.
      sb.append(quoteLiteral(issueName.toLowerCase()));
      nameCondition = sb.toString();

      StringBuilder sb1 = new StringBuilder();
      sb1.append(activityIdConditionField);
      sb1.append(" = ");
      sb1.append(activityConditionObjectId.toString());
      sb1.append(" and ");
      sb1.append(nameCondition);

      // Matching is within the given activity or WBS, by its mapped id.
      return findMatch(session, newBO, this.getObjectType(), sb1.toString(),
          txId);
    }
    else {
      StringBuilder sb = new StringBuilder();
      sb.append("LOWER(");
      sb.append(nameConditionField);
      sb.append(")");
      sb.append(" = ");
      sb.append(quoteLiteral(issueName.toLowerCase()));
      nameCondition = sb.toString();

      // With no activity or WBS, the name is matched through findMatch using the new BO, without
      // an extra parent condition.
      return findMatch(session, (Project) newBO, this.getObjectType(),
          nameCondition, txId);
    }

  }

  /**
   * Tries to match for "global", "project" and "eps" scope business.
   * 
   * @return null if there's no match, MatchResult otherwise
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   */
  private MatchResult matchActivityCodeType(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException {
    // The default scope for ActivityCodeType is global.
    String scope = XMLRecord.getValue("Scope");

    ActivityCodeTypeScope activityCodeTypeScope = null;
    // Both a missing and an empty Scope value are taken as global. In that case only the name has
    // to match.
    if (scope == null || scope.length() == 0) {
      // Default scope is Global so we only need to match the name.
      return matchGlobalActivityCodeType(session, idMapping, newBO, XMLRecord,
          txId);
    }
    else {
      // The Scope text must be an integer code. Non-numeric text makes Integer.parseInt throw
      // NumberFormatException, which is not one of this method's declared exceptions and so
      // propagates unchecked.
      activityCodeTypeScope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer
          .parseInt(scope));

      if (ActivityCodeTypeScope.EPS == activityCodeTypeScope) {
        return matchEpsActivityCodeType(session, idMapping, newBO, XMLRecord,
            txId);
      }

      if (ActivityCodeTypeScope.PROJECT == activityCodeTypeScope) {
        // Project scope
        return matchProjectActivityCodeType(session, idMapping, newBO,
            XMLRecord, txId);
      }

      // Any scope code other than EPS or PROJECT is handled like the global scope.
      return matchGlobalActivityCodeType(session, idMapping, newBO, XMLRecord,
          txId);
    }
  }

  /**
   * Matches global scope activity code type.
   * 
   * @throws XMLImporterException
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   */
  private MatchResult matchGlobalActivityCodeType(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException {
    String nameCondition = null;
    String nameConditionField = "Name";
    String nameConditionValue = XMLRecord.getValue("Name");
    requireValue(nameConditionField, nameConditionValue);

    StringBuilder sb = new StringBuilder();
    sb.append("Scope");
    sb.append(" = ");
    // The scope value is written as a quoted literal, as in the sibling queries for the project
    // and EPS scopes.
    sb.append("'");
    sb.append(ActivityCodeTypeScope.GLOBAL.getValue());
    sb.append("'");
    sb.append(" and ");
    sb.append("LOWER(");
    sb.append(nameConditionField);
    sb.append(")");
    sb.append(" = ");
    sb.append(quoteLiteral(nameConditionValue.toLowerCase()));
    nameCondition = sb.toString();

    InternalBOHelper actvityCodeTypeHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ActivityCodeType");

    // The IMPORTER_MATCH_MAKING option marks this load as a match-making query rather than an
    // ordinary read.
    PRequestOptions pqe = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator results = actvityCodeTypeHelper.load(session,
        this.getObjectType(), nameCondition, null, pqe, txId);
    // Only the first result is used. If several global code types share the name
    // case-insensitively, whichever row the load returns first becomes the match.
    if (results.hasNext()) {
      ActivityCodeType matchBO = (ActivityCodeType) results.next();
      return new MatchResult(matchBO, matchBO.getObjectId());
    }
    else {
      return null;
    }
  }

  /**
   * Matches project scope activity code type.
   * 
   * @throws XMLImporterException
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   */
  private MatchResult matchProjectActivityCodeType(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException {
    String nameCondition = null;
    ObjectId projectId = ObjectId.fromString(XMLRecord
        .getValue("ProjectObjectId"));

    // get mapped ObjectId for project
    projectId = idMapping.getExistingObjectId("Project", projectId);

    if (projectId == null) {
      throw new XMLImporterException(
          "Project ObjectId must be specified on "
              + "ActivityCodeType"
              + " "
              + XMLRecord
                  .getField(currencyHelper)
              + " with Project scope.");
    }

    String nameConditionField = "Name";
    String conditionValue = XMLRecord.getValue("Name");
    requireValue(nameConditionField, conditionValue);

    StringBuilder sb = new StringBuilder();
    sb.append("Scope");
    sb.append(" = ");
    sb.append("'");
    sb.append(ActivityCodeTypeScope.PROJECT.getValue());
    sb.append("'");
    sb.append(" and ");
    sb.append("ProjectObjectId");
    sb.append(" = ");
    sb.append(projectId);
    sb.append(" and ");
    sb.append("LOWER(");
    sb.append(nameConditionField);
    sb.append(")");
    sb.append(" = ");
    sb.append(quoteLiteral(conditionValue.toLowerCase()));
    nameCondition = sb.toString();

    InternalBOHelper actvityCodeTypeHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ActivityCodeType");

    PRequestOptions pqe = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator results = actvityCodeTypeHelper.load(session,
        this.getObjectType(), nameCondition, null, pqe, txId);
    if (results.hasNext()) {
      ActivityCodeType matchBO = (ActivityCodeType) results.next();
      return new MatchResult(matchBO, matchBO.getObjectId());
    }
    else {
      return null;
    }

  }

  /**
   * Matches eps scope activity code type.
   * 
   * @throws XMLImporterException
   * @throws BusinessObjectException
   * @throws ServerException
   * @throws NetworkException
   */
  private MatchResult matchEpsActivityCodeType(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws XMLImporterException, BusinessObjectException,
      ServerException, NetworkException {
    String nameCondition = null;
    // The default EPS from the id mapping takes precedence. The record's EPSObjectId is read only
    // when no default EPS is set.
    ObjectId epsObjectId = idMapping.getDefaultEpsObjectId();

    // get mapped ObjectId for eps
    if (epsObjectId == null) {
      epsObjectId = ObjectId.fromString(XMLRecord
          .getValue("EPSObjectId"));
      epsObjectId = idMapping.getExistingObjectId("EPS", epsObjectId);

    }

    if (epsObjectId == null) {
      throw new XMLImporterException(
          "EPS ObjectId must be specified on "
              + "ActivityCodeType"
              + " "
              + XMLRecord
                  .getField(currencyHelper)
              + " with EPS scope.");
    }

    String nameConditionField = "Name";
    String conditionValue = XMLRecord.getValue("Name");
    requireValue(nameConditionField, conditionValue);

    StringBuilder sb = new StringBuilder();
    sb.append("Scope");
    sb.append(" = ");
    sb.append("'");
    sb.append(ActivityCodeTypeScope.EPS.getValue());
    sb.append("'");
    sb.append(" and ");
    sb.append("EPSObjectId");
    // The query deliberately does not restrict the EPS. It finds an EPS-scoped type with this name
    // under any EPS, and the EPS check is then done in Java against the EPS and its ancestors.
    sb.append(" is not null");
    sb.append(" and ");
    sb.append("LOWER(");
    sb.append(nameConditionField);
    sb.append(")");
    sb.append(" = ");
    sb.append(quoteLiteral(conditionValue.toLowerCase()));
    nameCondition = sb.toString();

    InternalBOHelper actvityCodeTypeHelper = (InternalBOHelper) BOHelperMap.getBOHelper("ActivityCodeType");

    PRequestOptions pqe = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator results = actvityCodeTypeHelper.load(session,
        this.getObjectType(), nameCondition, null, pqe, txId);
    EPS[] searchAncestorList = null;
    if (results.hasNext()) {
      ActivityCodeType matchBO = (ActivityCodeType) results.next();
      // Only the first row returned by the load is examined. An existing EPS-scoped code type
      // counts as a match when it belongs to the import's EPS itself; otherwise the code falls
      // back to checking the EPS ancestry below. Any further rows with the same name are never
      // looked at.
      if (matchBO.getEPSObjectId().equals(epsObjectId)) {
        return new MatchResult(matchBO, matchBO.getObjectId());
      }
      else {
        // matching in other scope

        // Get ancestor list for the EPSObjectId imported along with
        // this ActivityCodeType
        searchAncestorList = loadEpsAncestry(session, epsObjectId);
        if (searchAncestorList != null) {
          // Check if Any ancestor of EPSObjectId (of import EPS)
          // matches with existing activity code type
          for (int i = 0; i < searchAncestorList.length; i++) {
            EPS epsToSearch = searchAncestorList[i];
            if (matchBO.getEPSObjectId().equals(epsToSearch.getObjectId())) {
              return new MatchResult(matchBO, matchBO.getObjectId());
            }
          }
        }
      }

      return null;
    }
    else {
      return null;
    }
  }

  /**
   * Load the given EPS and all its EPS ancestors.
   * 
   * @param session
   * @param epsObjectId
   */
  private EPS[] loadEpsAncestry(Session session, ObjectId epsObjectId)
      throws BusinessObjectException, ServerException, NetworkException {
    EPS[] searchAncestorList = null;
    List epsResults = new ArrayList();
    // Only ParentObjectId is loaded, which is all that is needed to walk upward. The first entry
    // in the result is this EPS itself, not its parent.
    EPS childEps = EPS.load(session, new String[] { "ParentObjectId" },
        epsObjectId);
    EPS parentEps = null;
    // The loop runs at least once, so the starting EPS is always the first element, followed by
    // its parent, grandparent and so on up to the root. For a chain of root, then A, then B,
    // starting from B gives [B, A, root]. The loop ends only when loadParentEPS yields null, so
    // the length equals the depth of the starting node.
    do {
      epsResults.add(childEps);
      parentEps = childEps.loadParentEPS(new String[] { "ParentObjectId" });
      childEps = parentEps;
    }
    while (parentEps != null);
    searchAncestorList = (EPS[]) epsResults.toArray(new EPS[epsResults.size()]);
    return searchAncestorList;
  }

  /**
   * Matches on the mapped ThresholdParameterObjectId within the mapped WBS or
   * the project. If DetailToMonitor, LowerThreshold and UpperThreshold are all
   * given, they are part of the match criteria as well.
   */
  private MatchResult matchProjectThreshold(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String wbsIdConditionField = null;
    ObjectId wbsIdConditionObjectId = null;
    ObjectId wbsObjectId = ObjectId.fromString(XMLRecord
        .getValue("WBSObjectId"));

    // A threshold attached to a WBS is matched within that WBS. Otherwise it is matched at project
    // level.
    if (wbsObjectId != null) {
      ObjectId newWbsObjectId = idMapping.getNewObjectId("WBS",
          wbsObjectId);
      if (newWbsObjectId != null) {
        // mapped to a new WBS, so the threshold is loaded along with it
        return null;
      }

      wbsIdConditionObjectId = idMapping.getMappedObjectId("WBS",
          wbsObjectId);
      wbsIdConditionField = "WBSObjectId";
    }
    else {
      // if ProjectThreshold.ProjectObjectId refers to a new Project to be
      // imported, then we expect the new ProjectThreshold to also be loaded
      // into the database. therefore, return a null match
      ObjectId projectObjectId = ObjectId.fromString(XMLRecord
          .getValue("ProjectObjectId"));
      ObjectId newProjectObjectId = idMapping.getNewObjectId(
          "Project", projectObjectId);
      if (newProjectObjectId != null) {
        return null;
      }
    }

    String thresholdParameterObjectId = XMLRecord
        .getValue("ThresholdParameterObjectId");
    // A missing ThresholdParameterObjectId is an error. This is checked before the reference is
    // resolved.
    if (thresholdParameterObjectId == null) {
      throw new XMLImporterException(
          "ThresholdParameterObjectId must be specified for ProjectThreshold "
              + XMLRecord.getValue("ObjectId") + ".");
    }

    ObjectId rawObjectId = ObjectId.fromString(thresholdParameterObjectId);
    String thresholdRefConditionField = "ThresholdParameterObjectId";
    ObjectId thresholdParamRefConditionObjectId = null;
    if (rawObjectId != null) {
      thresholdParamRefConditionObjectId = idMapping.getNewObjectId(
          "ThresholdParameter", rawObjectId);
      if (thresholdParamRefConditionObjectId == null) {
        thresholdParamRefConditionObjectId = idMapping.getMappedObjectId(
            "ThresholdParameter", rawObjectId);
      }
    }

    // This also covers the case where the reference string does not parse into an ObjectId.
    if (thresholdParamRefConditionObjectId == null) {
      throw new XMLImporterException("Invalid ThresholdParameter ObjectId");
    }

    // need to construct remaining fields
    String detailToMonitorValue = XMLRecord
        .getValue("DetailToMonitor");
    String lowerThresholdValue = XMLRecord
        .getValue("LowerThreshold");
    String upperThresholdValue = XMLRecord
        .getValue("UpperThreshold");

    String conditionStr = null;
    // The three monitor fields act as criteria only when all three are present. If any one is
    // absent, the threshold matches on its parameter and its WBS or project alone.
    if (detailToMonitorValue == null || lowerThresholdValue == null
        || upperThresholdValue == null) {
      // no match criteria
    }
    else {
      int detailToMonitorInt = -1;
      try {
        // A non-numeric DetailToMonitor is reported as an import error rather than being ignored.
        detailToMonitorInt = (new Integer(detailToMonitorValue)).intValue();
      } catch (NumberFormatException nfe) {
        throw new XMLImporterException("Invalid DetailToMonitor on "
            + "ProjectThreshold" + " "
            + XMLRecord.getValue("ObjectId") + ".");
      }
      ThresholdMonitorDetail detailToMonitor = ThresholdMonitorDetail.getThresholdMonitorDetail(detailToMonitorInt);
      StringBuilder sb = new StringBuilder();
      // The fragment starts with " and " because it is appended after the parameter and WBS
      // conditions below.
      sb.append(" and ");
      sb.append("DetailToMonitor");
      sb.append(" = ");
      sb.append("'");
      sb.append(detailToMonitor.getValue());
      sb.append("'");
      sb.append(" and ");
      sb.append("LowerThreshold");
      // A value that is blank after trimming means no threshold, and is matched with "is null"
      // instead of being compared to an empty literal.
      lowerThresholdValue = lowerThresholdValue.trim();
      if (lowerThresholdValue.length() == 0) {
        sb.append(" is null");
      }
      else {
        sb.append(" = ");
        sb.append(quoteLiteral(lowerThresholdValue));
      }
      sb.append(" and ");
      sb.append("UpperThreshold");
      upperThresholdValue = upperThresholdValue.trim();
      if (upperThresholdValue.length() == 0) {
        sb.append(" is null");
      }
      else {
        sb.append(" = ");
        sb.append(quoteLiteral(upperThresholdValue));
      }
      conditionStr = sb.toString();
    }
    StringBuilder sb = new StringBuilder();
    sb.append(thresholdRefConditionField);
    sb.append(" = ");
    sb.append(thresholdParamRefConditionObjectId.toString());

    // in case of WBSObjectId, the newBO will be the current BO, so we need to
    // additionally set the WBSObjectId field
    if (wbsIdConditionObjectId != null) {
      sb.append(" and ");
      sb.append(wbsIdConditionField);
      sb.append(" = ");
      sb.append(wbsIdConditionObjectId.toString());

      if (conditionStr != null) {
        sb.append(conditionStr);
      }
      return findMatch(session, newBO, this.getObjectType(),
          sb.toString(), txId);
    }
    else {
      if (conditionStr != null) {
        sb.append(conditionStr);
      }
    }
    return findMatch(session, (Project) newBO, this.getObjectType(),
        sb.toString(), txId);

  }

  /**
   * Parses the ThresholdParameter type and returns it as a
   * ThresholdParameterType.
   * 
   * @param XMLRecord
   * @return The ThresholdParameterType value, or null if no value or cannot
   *         parse.
   */
  private static ThresholdParameterType parseThresholdParameterType(
      ImportNode XMLRecord) {
    String thresholdParameterType = XMLRecord
        .getValue("Type");

    // A missing Type yields null, so the caller falls back to matching by name.
    if (thresholdParameterType == null) {
      // no match criterias
      return null;
    }

    Integer tptInt = null;
    try {
      tptInt = new Integer(thresholdParameterType);
    } catch (NumberFormatException nfe) {
      // An unparsable Type is treated like a missing one rather than raising an error.
      return null;
    }

    ThresholdParameterType typeObj = ThresholdParameterType.getThresholdParameterType(tptInt.intValue());
    return typeObj;

  }

  /**
   * Tries to match on Type field as criteria or if no Type field then tries to
   * match on Name field as criteria.
   */
  private MatchResult matchThresholdParameter(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String conditionStr = null;
    ThresholdParameterType typeObj = parseThresholdParameterType(XMLRecord);
    // ThresholdParameterType.NULL is treated the same as a missing type, so the match goes by
    // name.
    if (typeObj != null && !typeObj.equals(ThresholdParameterType.NULL)) {
      StringBuilder sb = new StringBuilder();
      sb.append("Type");
      sb.append(" = ");
      sb.append(quoteLiteral(typeObj.getValue()));

      conditionStr = sb.toString();
    }
    else {
      // try to match on name
      String name = XMLRecord.getValue("Name");
      // A missing or empty name matches only parameters whose Name is null.
      if (name == null || name.equals("")) {
        // name does not exists
        StringBuilder sb = new StringBuilder();
        sb.append("Name");
        sb.append(" is null");
        conditionStr = sb.toString();
      }
      else {
        StringBuilder sb = new StringBuilder();
        sb.append("LOWER(");
        sb.append("Name");
        sb.append(")");
        sb.append(" = ");
        sb.append(quoteLiteral(name.toLowerCase()));

        conditionStr = sb.toString();
      }
    }
    return findMatch(session, newBO, this.getObjectType(), conditionStr, txId);
  }

  /**
   * Tries to match on the Id field within the mapped project.
   */
  private MatchResult matchActivity(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    ObjectId projectObjectId = ObjectId.fromString(XMLRecord
        .getValue("ProjectObjectId"));
    // ProjectObjectId is mandatory because activity Ids are matched only within their project.
    if (projectObjectId == null) {
      throw new XMLImporterException("Activity " + XMLRecord.getValue("ObjectId") + " does not have " + 
        "ProjectObjectId" + ".");
    }
    // if ProjectObjectId refers to a new project to be imported, then no
    // existing activity can match
    ObjectId newProjectObjectId = idMapping.getNewObjectId("Project",
        projectObjectId);
    // Activities of a project that this import creates cannot exist yet.
    if (newProjectObjectId != null) {
      return null;
    }

    ObjectId mappedObjectId = idMapping.getMappedObjectId("Project",
        projectObjectId);
    // A project that is neither new nor mapped is an error for activities. This is stricter than
    // the other types, which leave an unresolved parent to findMatch.
    if (mappedObjectId == null) {
      throw new XMLImporterException(
          "Could not find the project for Activity " + 
          XMLRecord.getValue("ObjectId") + ".");
    }

    String conditionField = "Id";
    String conditionValue = XMLRecord.getValue("Id");
    requireValue(conditionField, conditionValue);

    StringBuilder sb = new StringBuilder();
    sb.append("ProjectObjectId");
    sb.append(" = ");
    sb.append(mappedObjectId.toString());
    sb.append(" and ");
    sb.append("LOWER(");
    sb.append(conditionField);
    sb.append(")");
    sb.append(" = ");
    // Activity Ids are compared case-insensitively within the mapped project.
    sb.append(quoteLiteral(conditionValue.toLowerCase()));

    return findMatch(session, newBO, this.getObjectType(),
        sb.toString(), txId);

  }

  /**
   * Matches a WBS by Code or by Name under the mapped parent WBS, or at the top level of the
   * project when there is no resolvable parent. Either a code or a name clash is enough to count
   * as the same node.
   */
  private MatchResult matchWBS(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String conditionField = null;
    ObjectId conditionObjectId = null;

    // if WBS.ParentObjectId refers to a new WBS to be imported, then we expect
    // the new WBS to also be loaded into the database. therefore, return a
    // null match
    ObjectId parentObjectId = ObjectId.fromString(XMLRecord
        .getValue("ParentObjectId"));
    if (parentObjectId != null) {
      ObjectId newParentObjectId = idMapping.getNewObjectId("WBS",
          parentObjectId);
      if (newParentObjectId != null) {
        return null;
      }

      conditionObjectId = idMapping.getMappedObjectId("WBS",
          parentObjectId);
      conditionField = "ParentObjectId";
    }
    // A ParentObjectId that is given but not mapped is treated as if absent, so the match falls
    // back to the project.
    if (conditionObjectId == null) {
      // if WBS.ProjectObjectId refers to a new Project to be imported, then we
      // expect the new WBS to also be loaded into the database. therefore,
      // return a null match
      ObjectId projectObjectId = ObjectId.fromString(XMLRecord
          .getValue("ProjectObjectId"));

      if (projectObjectId == null) {
        // If we don't have parentObjectId and projectObjectId, then we have
        // a problem
        throw new XMLImporterException(
            "Must provide ParentObjectId or ProjectObjectId for "
                + "WBS" + ". But " + "WBS" + " "
                + XMLRecord.getValue("ObjectId")
                + " has neither.");
      }
      else {
        ObjectId newProjectObjectId = idMapping.getNewObjectId(
            "Project", projectObjectId);
        if (newProjectObjectId != null) {
          return null;
        }
      }
    }

    // check for name and code duplication
    String codeConditionField = "Code";
    String codeField = XMLRecord.getValue(codeConditionField);
    // Both Code and Name are required because either of them alone can produce a match.
    requireValue(codeConditionField, codeField);

    String nameConditionField = "Name";
    String nameField = XMLRecord.getValue(nameConditionField);
    requireValue(nameConditionField, nameField);

    String codeCondition = null;
    String nameCondition = null;
    StringBuilder sb = new StringBuilder();
    // This opening parenthesis is closed after the name condition below. The result is "(code or
    // name) and parent", so the parent restriction applies to both alternatives.
    sb.append("(");
    sb.append("LOWER(");
    sb.append(codeConditionField);
    sb.append(")");
    sb.append(" = ");
    sb.append(quoteLiteral(codeField.toLowerCase()));
    codeCondition = sb.toString();

    sb = new StringBuilder();
    sb.append("LOWER(");
    sb.append(nameConditionField);
    sb.append(")");
    sb.append(" = ");
    sb.append(quoteLiteral(nameField.toLowerCase()));
    nameCondition = sb.toString();

    String parentIdCondition = null;
    if (conditionObjectId != null) {
      sb = new StringBuilder();
      sb.append(conditionField);
      sb.append(" = ");
      sb.append(conditionObjectId.toString());
      parentIdCondition = sb.toString();
    }

    sb = new StringBuilder();
    sb.append(codeCondition);
    sb.append(" or ");
    sb.append(nameCondition);
    sb.append(")");

    if (parentIdCondition != null) {
      sb.append(" and ");
      sb.append(parentIdCondition);
    }

    if (conditionObjectId != null) {
      return findMatch(session, newBO, this.getObjectType(),
          sb.toString(), txId);
    }
    else {
      return findMatch(session, (Project) newBO, this.getObjectType(),
          sb.toString(), txId);
    }
  }

  /**
   * Tries to match on Id field. If no match, tries to match on Name field.
   */
  private MatchResult matchCurrency(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String idConditionField = "Id";
    String idConditionValue = XMLRecord.getValue("Id");
    requireValue(idConditionField, idConditionValue);

    String nameConditionField = "Name";
    String nameConditionValue = XMLRecord.getValue("Name");
    requireValue(nameConditionField, nameConditionValue);

    // mark this query as importer match-making
    PRequestOptions pqe = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

    // find re-use candidates for this logical business unit
    String[] currencyFields = new String[] { "ObjectId", "Id", "Name" };

    // search by ID
    final StringBuilder idCondition = new StringBuilder("LOWER(" + idConditionField + ")");
    idCondition.append(" = ");
    idCondition.append(quoteLiteral(idConditionValue.toLowerCase()));
    // The Id condition is lower-cased on both sides, so the lookup is case-insensitive. Only the
    // ObjectId, Id and Name fields are loaded, which is enough to compare names and build the
    // MatchResult.
    BOIterator baseIter = currencyHelper.load(session, newBO, currencyFields,
        idCondition.toString(), null, pqe, txId);

    Currency currencyById = null;
    if (baseIter != null && baseIter.hasNext()) {
      currencyById = (Currency) baseIter.next();

      // check if names match
      if (currencyById.getName().toLowerCase().equals(
          nameConditionValue.toLowerCase()) == true) {
        // match found
        return new MatchResult(currencyById, currencyById.getObjectId());
      }
      else {
        // ID matches but names differ; take over the existing name
        XMLRecord.setValue(nameConditionField, currencyById.getName());
      }
    }

    // search by name
    PRequestOptions namePqe = new PRequestOptions(
        PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    StringBuilder nameCondition = new StringBuilder("LOWER(" + nameConditionField + ")");
    nameCondition.append(" = ");
    nameCondition.append(quoteLiteral(nameConditionValue.toLowerCase()));
    BOIterator nameIter = currencyHelper.load(session, newBO,
        currencyFields, nameCondition.toString(), null, namePqe, txId);
    if (nameIter != null && nameIter.hasNext()) {
      BusinessObject existingBO = null;
      Currency currencyByName = (Currency) nameIter.next();

      // are the previous queries unfruitful?
      if (currencyById == null) {
        // return matching Currency object (by name)
        XMLRecord.setValue(idConditionField, currencyByName.getId());
        return new MatchResult(currencyByName, currencyByName.getObjectId());
      }
      else {
        // return matching Currency object (by ID)
        return new MatchResult(currencyById, currencyById.getObjectId());
      }
    }
    else {
      // no match by name, so return the match by ID if there is one
      return currencyById == null ? null : new MatchResult(currencyById, currencyById.getObjectId());
    }
  }

  /**
   * Matches on the mapped ResourceObjectId and RoleObjectId (or their absence)
   * within the mapped WBS or the project.
   */
  private MatchResult matchProjectResource(Session session, IdMapping idMapping,
      BusinessObject newBO, ImportNode XMLRecord, RemoteTXId txId)
      throws BusinessObjectException, ServerException, NetworkException,
      XMLImporterException {
    String wbsIdConditionField = null;
    ObjectId wbsIdConditionObjectId = null;
    ObjectId wbsObjectId = ObjectId.fromString(XMLRecord
        .getValue("WBSObjectId"));

    // The same WBS-or-project scoping is used as for thresholds.
    if (wbsObjectId != null) {
      ObjectId newWbsObjectId = idMapping.getNewObjectId("WBS",
          wbsObjectId);
      if (newWbsObjectId != null) {
        // mapped to a new WBS, so the project resource is loaded along with it
        return null;
      }

      wbsIdConditionObjectId = idMapping.getMappedObjectId("WBS",
          wbsObjectId);
      wbsIdConditionField = "WBSObjectId";
    }
    else {
      // if ProjectResource.ProjectObjectId refers to a new Project to be
      // imported, then we expect the new ProjectResource to also be loaded
      // into the database. therefore, return a null match
      ObjectId projectObjectId = ObjectId.fromString(XMLRecord
          .getValue("ProjectObjectId"));
      ObjectId newProjectObjectId = idMapping.getNewObjectId(
          "Project", projectObjectId);
      if (newProjectObjectId != null) {
        return null;
      }
    }

    // Resource/Role values may point to re-usable items within the logical
    // business unit
    ObjectId resourceObjectId = ObjectId.fromString(XMLRecord
        .getValue("ResourceObjectId"));
    ObjectId resourceMappedId = null;
    if (resourceObjectId != null) {
      resourceMappedId = idMapping.getNewObjectId("Resource",
          resourceObjectId);

      if (resourceMappedId == null) {
        resourceMappedId = idMapping.getMappedObjectId(
            "Resource", resourceObjectId);
      }
    }

    ObjectId roleObjectId = ObjectId.fromString(XMLRecord
        .getValue("RoleObjectId"));
    ObjectId roleMappedId = null;
    if (roleObjectId != null) {
      roleMappedId = idMapping.getNewObjectId("Role", roleObjectId);

      if (roleMappedId == null) {
        roleMappedId = idMapping.getMappedObjectId("Role",
            roleObjectId);
      }
    }

    StringBuilder sb = new StringBuilder();
    sb.append("ResourceObjectId");
    // A missing or unmapped resource or role is matched with "is null". A resource-only assignment
    // therefore never matches one that also has a role.
    if (resourceMappedId == null) {
      sb.append(" is null");
    }
    else {
      sb.append(" = ");
      sb.append(resourceMappedId.toString());
    }
    sb.append(" and ");
    sb.append("RoleObjectId");
    if (roleMappedId == null) {
      sb.append(" is null");
    }
    else {
      sb.append(" = ");
      sb.append(roleMappedId.toString());
    }

    // in case of WBSObjectId, the newBO will be the current BO, so we need to
    // additionally set the WBSObjectId field
    if (wbsIdConditionObjectId != null) {
      sb.append(" and ");
      sb.append(wbsIdConditionField);
      sb.append(" = ");
      sb.append(wbsIdConditionObjectId.toString());
      return findMatch(session, newBO, this.getObjectType(),
          sb.toString(), txId);
    }

    return findMatch(session, (Project) newBO, this.getObjectType(),
        sb.toString(), txId);
  }

  /**
   * Method is responsible for matching a ProjectResourceQuantity with one from
   * the database.
   * 
   * @param session
   *          The Integration API Session
   * @param idMapping
   *          The current id mapping
   * @param newBO
   *          The new BO where we'd like a match for.
   * @param XMLRecord
   *          the source record for the new BO
   * @param txId
   *          Transaction ID for this import/post
   * @return A MatchResult with the existing BO and ObjectId, or null if no
   *         match could be found.
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   * @throws BusinessObjectException
   */
  public MatchResult matchProjectResourceQuantity(Session session,
      IdMapping idMapping, BusinessObject newBO, ImportNode XMLRecord,
      RemoteTXId txId) throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException {
    ObjectId projectResourceObjectId = ObjectId.fromString(XMLRecord
        .getValue("ProjectResourceObjectId"));
    // An unresolved ProjectResource leaves the id null, which makes the query below look for
    // quantities with no project resource.
    ObjectId projectResourceMappedId = idMapping.getNewObjectId(
        "ProjectResource", projectResourceObjectId);
    if (projectResourceMappedId == null) {
      projectResourceMappedId = idMapping.getMappedObjectId(
          "ProjectResource", projectResourceObjectId);
    }

    ObjectId projectResourceConditionObjectId = projectResourceMappedId;

    String weekStartDateFieldValue = XMLRecord
        .getValue("WeekStartDate");
    requireValue("WeekStartDate",
        weekStartDateFieldValue);

    // The XSD date text is converted into a date literal for the current database type. The same
    // date can therefore produce different SQL text on different databases.
    String weekStartDateConditionValue = DBDateFormatter.getDBLiteralDateString(
        XSDHelper.getDateFromString(weekStartDateFieldValue), session.getDatabaseType());

    String monthStartDateFieldValue = XMLRecord.getValue(
        "MonthStartDate");
    requireValue("MonthStartDate",
        monthStartDateFieldValue);

    String monthStartDateConditionValue = DBDateFormatter.getDBLiteralDateString(
        XSDHelper.getDateFromString(monthStartDateFieldValue), session.getDatabaseType());
    StringBuilder sb = new StringBuilder("");

    // ProjectResourceQuantity.weekStartDate = weekStartDate
    sb.append("WeekStartDate");
    sb.append(" = ");
    sb.append(weekStartDateConditionValue);
    sb.append(" and ");

    // ProjectResourceQuantity.monthStartDate = monthStartDate
    sb.append("MonthStartDate");
    sb.append(" = ");
    sb.append(monthStartDateConditionValue);
    sb.append(" and ");

    // ProjectResourceQuantity.ProjectResourceObjectId is NULL or is
    // ProjectResourceObjectId
    sb.append("ProjectResourceObjectId");
    if (projectResourceConditionObjectId == null) {
      sb.append(" is null");
    }
    else {
      sb.append(" = ");
      sb.append(projectResourceConditionObjectId.toString());
    }

    return findMatch(session, newBO, this.getObjectType(), sb.toString(), txId);
  }

  /**
   * Method is responsible for matching an object by its StartDate and EndDate
   * with one from the database.
   * 
   * @param session
   *          The Integration API Session
   * @param newBO
   *          The new BO where we'd like a match for.
   * @param XMLRecord
   *          the source record for the new BO
   * @param txId
   *          Transaction ID for this import/post
   * @return A MatchResult with the existing BO and ObjectId, or null if no
   *         match could be found.
   * @throws ServerException
   * @throws NetworkException
   * @throws XMLImporterException
   * @throws BusinessObjectException
   */
  public MatchResult matchByDateRange(Session session, BusinessObject newBO,
      ImportNode XMLRecord, RemoteTXId txId) throws BusinessObjectException,
      ServerException, NetworkException, XMLImporterException {

    // Both StartDate and EndDate are required. A financial period matches only when both of its
    // bounds are equal.
    String startDateStringValue = XMLRecord.getValue("StartDate");
    requireValue("StartDate", startDateStringValue);

    String endDateStringValue = XMLRecord.getValue("EndDate");
    requireValue("EndDate", endDateStringValue);

    // database literals for the date range
    String startDate = DBDateFormatter.getDBLiteralDateString(
        XSDHelper.getDateFromString(startDateStringValue),
        session.getDatabaseType());
    String endDate = DBDateFormatter.getDBLiteralDateString(
        XSDHelper.getDateFromString(endDateStringValue),
        session.getDatabaseType());

    StringBuffer sb = new StringBuffer("");
    sb.append("StartDate");
    sb.append(" = ");
    sb.append(startDate);
    sb.append(" and ");
    sb.append("EndDate");
    sb.append(" = ");
    sb.append(endDate);

    return findMatch(session, newBO, this.getObjectType(), sb.toString(), txId);

  }

  /**
   * Tests two records to see if their key fields match.
   * 
   * @param record1
   *          One record
   * @param record2
   *          The other record
   * @param boHelper
   *          The BO helper
   * @param idMappings
   *          The IDMappings
   * 
   * @return true if all keyed fields match
   * @throws XMLImporterException
   */
  @Override
  public boolean matchesKeys(ImportNode record1, ImportNode record2,
      InternalBOHelper boHelper, Map idMappings) throws XMLImporterException {
    // This compares two records from the import file, not a record against the database.
    // References are compared through idMappings, and plain fields directly.
    if (objectType.equals("Activity")) {
      return matchReference(record1, record2, "Project", "ProjectObjectId", idMappings) &&
        matchField(record1, record2, "Id");

    }
    else if (objectType.equals("ActivityCodeType")) {
      // Either the EPS or the project reference must match, then the name
      boolean entityMatch = matchReference(record1, record2, 
          "EPS", "EPSObjectId", idMappings)
          || matchReference(record1, record2, "Project", 
              "ProjectObjectId", idMappings);
      if (entityMatch) {
        return matchField(record1, record2, "Name");
      }

      return false;
    }
    else if (objectType.equals("Currency")) {
      return matchField(record1, record2, "Id") &&
        matchField(record1, record2, "Name");
    }
    else if (objectType.equals("FinancialPeriod")) {
      return matchField(record1, record2, "StartDate") &&
        matchField(record1, record2, "EndDate");
    }
    else if (objectType.equals("ProjectFunding")) {
      return matchReference(record1, record2, "Project", 
          "ProjectObjectId", idMappings)
        && matchReference(record1, record2, "FundingSource", 
          "FundingSourceObjectId", idMappings);
    }
    else if (objectType.equals("ProjectIssue")) {
      // if Activity references dont match just return
      if (matchReference(record1, record2, "Activity", 
          "ActivityObjectId", idMappings) == false) {
        return false;
      }

      String activity1ObjectId = record1.getValue("ActivityObjectId");

      // if the first issue has no activity then compare WBS
      if (activity1ObjectId == null || activity1ObjectId.equals("")) {

        if (matchReference(record1, record2, "WBS", 
            "WBSObjectId", idMappings) == false) {
          return false;
        }

        // if the first issue has no wbs either then compare Project
        String wbs1ObjectId = record1.getValue("WBSObjectId");
        if (wbs1ObjectId == null || wbs1ObjectId.equals("")) {
          if (matchReference(record1, record2, "Project", 
              "ProjectObjectId", idMappings) == false) {
            return false;
          }
        }
      }

      return matchField(record1, record2, "Name");
    }
    else if (objectType.equals("ProjectResource")) {
      if (matchReference(record1, record2, "WBS", 
          "WBSObjectId", idMappings) == false) {
        return false;
      }
      
      // if the first PR has no WBS then compare project
      String wbs1ObjectId = record1.getValue("WBSObjectId");
      // The project is compared only when record1 has no WBS. The WBS reference was already
      // required to match.
      if (wbs1ObjectId == null || wbs1ObjectId.equals("")) {
        if (matchReference(record1, record2, "Project", 
            "ProjectObjectId", idMappings) == false) {
          return false;
        }
      }

      return matchReference(record1, record2, "Resource", 
          "ResourceObjectId", idMappings) && 
          matchReference(record1, record2, "Role", 
              "RoleObjectId", idMappings);
    }
    else if (objectType.equals("ProjectResourceQuantity")) {
      if (matchReference(record1, record2, "ProjectResource", 
          "ProjectResourceObjectId", idMappings) == false) {
        return false;
      }
      return matchField(record1, record2, "WeekStartDate") && 
        matchField(record1, record2, "MonthStartDate");
    }
    else if (objectType.equals("ProjectThreshold")) {
      if (matchReference(record1, record2, "WBS", 
          "WBSObjectId", idMappings) == false) {
        return false;
      }
      
      // if the first Threshold has no WBS then check project
      String wbs1 = record1.getValue("WBSObjectId");
      if (wbs1 == null || wbs1.equals("")) {
        if (matchReference(record1, record2, "Project", 
            "ProjectObjectId", idMappings) == false) {
          return false;
        }
      }
      
      return matchReference(record1, record2, "ThresholdParameter", 
              "ThresholdParameterObjectId", idMappings)
              && matchField(record1, record2, "DetailToMonitor")
              && matchField(record1, record2, "LowerThreshold")
              && matchField(record1, record2, "UpperThreshold");
    }
    else if (objectType.equals("ResourceAssignmentPeriodActual")) {
      // FinancialPeriodObjectId | ResourceAssignmentObjectId
      return matchReference(record1, record2, "FinancialPeriod", 
              "FinancialPeriodObjectId", idMappings)
              && matchReference(record1, record2, "ResourceAssignment", 
                  "ResourceAssignmentObjectId", idMappings);
    }
    else if (objectType.equals("ShiftPeriod")) {
      return matchReference(record1, record2, "Shift", 
              "ShiftObjectId", idMappings)
              && matchField(record1, record2, "StartHour");
    }
    else if (objectType.equals("ThresholdParameter")) {
      // Threshold parameters are compared by Type only. A record without a Type is compared as
      // matchField defines for missing values.
      return matchField(record1, record2, "Type");
    }
    else if (objectType.equals("WBS")) {
      // Both must be at the same level under the same parent or project
      String parentObjectId_1 = record1.getValue("ParentObjectId");
      String parentObjectId_2 = record2.getValue("ParentObjectId");
      // Two WBS nodes can be equal only at the same level. Either both have a parent and the
      // parents match, or both are top-level in the same project.
      if ((parentObjectId_1 != null) && (parentObjectId_2 != null)) {
        if (matchReference(record1, record2, "WBS", 
            "ParentObjectId", idMappings) == false) {
          return false;
        }
      }
      else if ((parentObjectId_1 == null) && (parentObjectId_2 == null)) {
        // both nodes are at level 1 in WBS structure.
        if (matchReference(record1, record2, "Project", 
            "ProjectObjectId", idMappings) == false) {
          return false;
        }
      }
      else {
        // Level is different
        return false;
      }

      return matchField(record1, record2, "Name") && 
        matchField(record1, record2, "Code");
    }
    else {
      // Types without rules here cannot be compared and fail the import.
      throw new XMLImporterException("Unable to compare business objects of type "
          + objectType + ".");
    }
  }

  /**
   * Initialize the set of fields to use for comparision when looking for
   * matches.
   */
  private void initComparedFields() {
    // These are the plain fields compared when looking for matches for each type. Types not listed
    // here compare no plain fields.
    if (objectType.equals("Activity")) {
      comparedFields.add("Id");
    }
    else if (objectType.equals("ActivityCodeType")) {
      comparedFields.add("Name");
    }
    else if (objectType.equals("Currency")) {
      comparedFields.add("Id");
      comparedFields.add("Name");
    }
    else if (objectType.equals("ProjectIssue")) {
      comparedFields.add("Name");
    }
    else if (objectType.equals("ThresholdParameter")) {
      comparedFields.add("Type");
    }
    else if (objectType.equals("WBS")) {
      comparedFields.add("Code");
      comparedFields.add("Name");
    }
  }
}

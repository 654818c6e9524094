package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Compares a project with one of its baselines and brings the baseline in line with it. All state
 * is static and shared between passes. The id maps and sets below must be filled by the activity,
 * step, expense and assignment passes before updateUdfValues runs, because it reads them to place
 * each UDF value.
 */
public class UpdateBaseline {

    /**
     * Maps project activity object ids to baseline activity object ids.
     */
    static Map<ObjectId, ObjectId> activityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Matches baseline and project activity object ids.
     */
    static Map<ObjectId, ObjectId> baselineActivityObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Matches baseline assignment and project assignment object ids.
     */
    static Map<ObjectId, ObjectId> baselineAssignmentObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Matches baseline step and project step object ids.
     */
    static Map<ObjectId, ObjectId> baselineStepObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Matches baseline expense and project expense object ids.
     */
    static Map<ObjectId, ObjectId> baselineExpenseObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps project step object ids to project activity object ids.
     */
    static Map<ObjectId, ObjectId> stepObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps project expense object ids to project activity object ids.
     */
    static Map<ObjectId, ObjectId> expenseObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Maps project assignment object ids to project activity object ids.
     */
    static Map<ObjectId, ObjectId> assignmentObjectIdToActivityObjectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * Set of new activity baseline objectIds
     */
    static Set<ObjectId> newBaselineActivitiesSet = new HashSet<ObjectId>();

    /**
     * Set of baseline activity objectIds of updated activities
     */
    static Set<ObjectId> updatedActivitiesSet = new HashSet<ObjectId>();

    /**
     * Whether new activities are added during the compare.
     */
    static boolean addNewActivities;

    /**
     * Whether matched activities are updated during the compare.
     */
    static boolean updateActivities;

    /**
     * Whether missing activities are deleted during the compare.
     */
    static boolean deleteActivities;

    /**
     * Whether matched assignments are updated during the compare.
     */
    static boolean updateAssignments;

    /**
     * Whether added assignments are updated during the compare.
     */
    static boolean addNewAssignments;

    /**
     * Whether risks, issues and thresholds are updated during the compare.
     */
    static boolean updateRisksIssuesAndThresholds;

    /**
     * Whether work products and documents are updated during the compare.
     */
    static boolean updateWorkProductsAndDocuments;

    /**
     * Whether the project detail is updated during the compare.
     */
    static boolean updateProjectDetail;

    /**
     * Whether project UDF values are updated during the compare.
     */
    static boolean updateProjectUDFs;

    /**
     * Whether WBS UDF values are updated during the compare.
     */
    static boolean updateWbsUDFs;

    /**
     * Whether activity UDF values are updated during the compare.
     */
    static boolean updateActivityUDFs;

    /**
     * Whether resource assignment UDF values are updated during the compare.
     */
    static boolean updateAssignmentUDFs;

    /**
     * Whether activity step UDF values are updated during the compare.
     */
    static boolean updateStepUDFs;

    /**
     * Whether activity expense UDF values are updated during the compare.
     */
    static boolean updateExpenseUDFs;

    /**
     * Whether project risk UDF values are updated during the compare.
     */
    static boolean updateRiskUDFs;

    /**
     * Whether project issue UDF values are updated during the compare.
     */
    static boolean updateIssueUDFs;

    /**
     * Whether work product and document UDF values are updated during the compare.
     */
    static boolean updateWPDocumentUDFs;

    /**
     * Whether creates and updates are collected and sent in batches.
     */
    static boolean batchMode = false;

    /**
     * Indicates whether the last update date is ignored or not.
     */
    static boolean ignoreLastUpdateDate = false;

    /**
     * Values last changed before this date are not updated.
     */
    static Date lastUpdateDate = null;

    /**
     * counters used for summary statistics
     */
    static int created = 0;
    static int updated = 0;
    static int deleted = 0;

    /**
     * Copies UDF values from the project to the baseline. A value whose key has no baseline match
     * is created. A matched value is updated unless it is older than lastUpdateDate. A baseline
     * value with no project match is deleted. Only subject areas enabled by the flags are touched.
     * Any exception goes to handleException, so writes already sent stay in place.
     */
    private static void updateUdfValues(Project project, BaselineProject baselineProject) {
        try {
            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingUdfValues", "Updating UDFs"));

            BOIterator boiUdfValues = null;
            BOIterator boiBaselineUdfValues = null;
            List<UDFValue> udfValuesList = null;
            List<UDFValue> baselineUdfValuesList = null;
            Map<String, UDFValue> udfValuesMap = null;
            Map<String, ObjectId> baselineUdfValuesMap = null;
            Set<String> fieldSet = null;
            UDFValue udfValue = null;
            UDFValue baselineUdfValue = null;
            String[] udfValueFields = null;
            ObjectId baselineUdfValueObjectId = null;
            ObjectId baselineForeignObjectId = null;
            int i;

            List<BusinessObject> createList = null;  // Holds cached list of UDFValues to create
            List<BusinessObject> updateList = null;  // Holds cached list of UDFValues to update

            String udfSubjectAreaInClause = null;

            BODeleteHelper boDeleteHelper = null;

            String filterString = null;

            // counters of the subject area of the current value
            Hashtable<String, Integer> udfCurrent = null;

            // the following to hold udf creates, updates and deletes counters
            Hashtable<String, Integer> udfWBS = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivity = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityStep = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfActivityExpense = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfResourceAssignment = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProject = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectRisk = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfProjectIssue = new Hashtable<String, Integer>();
            Hashtable<String, Integer> udfWorkProductsAndDocuments = new Hashtable<String, Integer>();

            initializeUdfHashtable(udfWBS);
            initializeUdfHashtable(udfActivity);
            initializeUdfHashtable(udfActivityStep);
            initializeUdfHashtable(udfActivityExpense);
            initializeUdfHashtable(udfResourceAssignment);
            initializeUdfHashtable(udfProject);
            initializeUdfHashtable(udfProjectRisk);
            initializeUdfHashtable(udfProjectIssue);
            initializeUdfHashtable(udfWorkProductsAndDocuments);

            // Build list of UDF subject areas to update
            final List udfSubjectAreaList = new ArrayList();

            if (updateWbsUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.WBS.getValue());
            }

            // Activity, step, expense and assignment areas are considered only when some activity
            // operation is enabled. Assignment values also need assignment update or add to be on.
            if (addNewActivities || updateActivities || deleteActivities) {
                if (updateActivityUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY.getValue());
                }

                if (updateStepUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_STEP.getValue());
                }

                if (updateExpenseUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.ACTIVITY_EXPENSE.getValue());
                }

                if ((updateAssignments || addNewAssignments) && updateAssignmentUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.RESOURCE_ASSIGNMENT.getValue());
                }
            }

            // Project, work product and risk or issue areas need both their data flag and their
            // UDF flag.
            if (updateProjectDetail && updateProjectUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.PROJECT.getValue());
            }

            if (updateWorkProductsAndDocuments && updateWPDocumentUDFs) {
                udfSubjectAreaList.add(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS.getValue());
            }

            if (updateRisksIssuesAndThresholds) {
                if (updateRiskUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_RISK.getValue());
                }

                if (updateIssueUDFs) {
                    udfSubjectAreaList.add(UDFSubjectArea.PROJECT_ISSUE.getValue());
                }
            }

            // With no area selected, nothing is loaded, written or logged. This also keeps
            // buildUDFSubjectAreaInClause from producing an empty "in ()".
            if (udfSubjectAreaList.size() == 0) {
                // Nothing to update
                return;
            }

            // Setup query filter for the list of UDF subject areas
            udfSubjectAreaInClause = buildUDFSubjectAreaInClause(udfSubjectAreaList);

            // Build the list of fields to load values for
            fieldSet = new HashSet<String>();
            // Project values need the full update field set, because their contents are copied
            // into the baseline.
            FieldManager.addCommonFields(fieldSet, false);
            FieldManager.getUdfValueUpdateFields(fieldSet);

            // Load and cache the baseline UDF Values
            udfValueFields = (String[]) fieldSet.toArray(new String[fieldSet.size()]);

            // Baseline values load only the matching fields. That is enough to build keys and to
            // delete, because baseline values are rewritten through fresh UDFValue objects rather
            // than these.
            boiBaselineUdfValues = baselineProject.loadAllUDFValues(
                FieldManager.getUdfValueMatchingFields(),
                udfSubjectAreaInClause,
                null
            );

            baselineUdfValuesList = new ArrayList<UDFValue>();

            // Both iterators are drained into lists. The baseline list is walked again in the
            // delete pass, and the project list is walked twice.
            while (boiBaselineUdfValues.hasNext()) {
                baselineUdfValuesList.add((UDFValue) boiBaselineUdfValues.next());
            }

            // Cache the baseline UDF Values in a HashMap
            baselineUdfValuesMap = new HashMap<String, ObjectId>();

            for (i = 0; i < baselineUdfValuesList.size(); i++) {
                baselineUdfValue = (UDFValue) baselineUdfValuesList.get(i);

                baselineUdfValuesMap.put(
                    baselineUdfValue.getUDFTypeObjectId() + "\u2500" + baselineUdfValue.getForeignObjectId(),
                    baselineUdfValue.getObjectId()
                );
            }

            // The project is loaded with the same subject area filter as the baseline, so both
            // sides cover the same areas.
            filterString = udfSubjectAreaInClause;

            /** Iterate through the project udfValues
             * 1. If in baseline - update
             * 2. If not in baseline - insert
             */
            boiUdfValues = project.loadAllUDFValues(udfValueFields, filterString, null);

            udfValuesList = new ArrayList<UDFValue>();

            while (boiUdfValues.hasNext()) {
                udfValuesList.add((UDFValue) boiUdfValues.next());
            }

            // Cache the udfValuesList in a HashMap to faster lookup later on
            udfValuesMap = new HashMap<String, UDFValue>();

            for (i = 0; i < udfValuesList.size(); i++) {
                udfValue = (UDFValue) udfValuesList.get(i);

                // Resolved here and again in the main loop. Values without a baseline owner are
                // neither created nor protected from deletion.
                baselineForeignObjectId = getBaselineForeignObjectId(udfValue, baselineProject);

                if (baselineForeignObjectId != null) {
                    // Project values are keyed by the baseline foreign id, not their own, so they
                    // share a key space with baselineUdfValuesMap. A value whose owner has no
                    // baseline counterpart is left out here and skipped in the loop below.
                    udfValuesMap.put(
                        udfValue.getUDFTypeObjectId() + "\u2500" + baselineForeignObjectId,
                        udfValue
                    );
                }
            }

            // Update/insert UDFValues
            createList = new ArrayList<BusinessObject>();
            updateList = new ArrayList<BusinessObject>();

            boolean isActivityChildData = false;
            ObjectId projectActivityObjectId = null;
            ObjectId baselineActivityObjectId = null;
            boolean isNewActivity = false;
            boolean updateActivityChildData = false;

            // Shows a one-based position, for example "(1/250)" for the first of 250 values.
            for (i = 0; i < udfValuesList.size(); i++) {
                setProgressDescription(
                    ApplicationContextFactory
                        .getApplicationContext()
                        .getLocalizer()
                        .getLocalString("label.updatingUdfValues", "Updating UDF Values")
                        + " (" + (i + 1) + "/"
                        + udfValuesList.size() + ")..."
                );

                udfValue = (UDFValue) udfValuesList.get(i);

                baselineForeignObjectId = getBaselineForeignObjectId(udfValue, baselineProject);

                // Reset on every value so a skip decision or activity id from the previous value
                // does not carry over.
                isActivityChildData = false;
                projectActivityObjectId = null;
                baselineActivityObjectId = null;
                isNewActivity = false;
                updateActivityChildData = false;

                if (baselineForeignObjectId != null) {
                    isActivityChildData = getIsActivityChildData(udfValue);

                    // If activity udf or activity child data udf, continue if adding/updating
                    if (isActivityChildData) {
                        udfCurrent = null;

                        if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY) {
                            projectActivityObjectId = (ObjectId) udfValue.getForeignObjectId();
                            baselineActivityObjectId = (ObjectId) baselineForeignObjectId;
                            udfCurrent = udfActivity;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP) {
                            projectActivityObjectId = (ObjectId) stepObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            // Two hops: step to project activity, then project activity to
                            // baseline activity. Either hop yields null when that step or activity
                            // was not mapped.
                            baselineActivityObjectId = (ObjectId) activityObjectIdsMap.get(stepObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfActivityStep;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE) {
                            projectActivityObjectId = (ObjectId) expenseObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = (ObjectId) activityObjectIdsMap.get(expenseObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfActivityExpense;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT) {
                            projectActivityObjectId = (ObjectId) assignmentObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId());
                            baselineActivityObjectId = (ObjectId) activityObjectIdsMap.get(assignmentObjectIdToActivityObjectIdMap.get(udfValue.getForeignObjectId()));
                            udfCurrent = udfResourceAssignment;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT) {
                            udfCurrent = udfProject;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE) {
                            udfCurrent = udfProjectIssue;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK) {
                            udfCurrent = udfProjectRisk;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS) {
                            udfCurrent = udfWBS;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS) {
                            udfCurrent = udfWorkProductsAndDocuments;
                        }

                        // An activity udf type or an activity child data udfValue - verify there is a baseline activity returned (was synced)
                        if (baselineActivityObjectId != null) {
                            // Values on activities created in the baseline during this run bypass
                            // both skips below, so every value of a new activity is copied.
                            isNewActivity = newBaselineActivitiesSet.contains(baselineActivityObjectId);

                            // Skip existing activities outside the filter
                            if (isNewActivity == false && isFilteredActivity(projectActivityObjectId) == false) {
                                continue;
                            }

                            updateActivityChildData = getUpdateActivityChildData(udfValue);

                            // Skip existing activities whose child data is not updated
                            if (!isNewActivity && updateActivityChildData != true) {
                                continue;
                            }

                            // Only pre-existing activities are recorded as updated. New ones are
                            // tracked in newBaselineActivitiesSet.
                            if (isNewActivity == false && updateActivities == true) {
                                updatedActivitiesSet.add(baselineActivityObjectId);
                            }
                        }
                    }

                    // Match on UDF type and foreign object id
                    baselineUdfValueObjectId = baselineUdfValuesMap.get(udfValue.getUDFTypeObjectId() + "\u2500" + baselineForeignObjectId);

                    if (baselineUdfValueObjectId == null) {
                        // Insert record
                        if (udfCurrent != null) {
                            // initializeUdfHashtable must have seeded CREATED, UPDATED and
                            // DELETED. A missing key fails here when unboxed.
                            created = ((Integer) udfCurrent.get("CREATED")).intValue();
                            created++;
                            udfCurrent.put("CREATED", new Integer(created));
                        }

                        baselineUdfValue = new UDFValue(ApplicationContextFactory.getApplicationContext().getSession());
                        // Only the owner is set here, pointing at the baseline object. The rest is
                        // filled by updateUdfValue.
                        baselineUdfValue.setForeignObjectId(baselineForeignObjectId);

                        updateUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            // Creates are queued and sent 512 at a time. The list must stay the
                            // same across calls so the final flush after the loop sees what is
                            // left.
                            batchCreate(
                                baselineUdfValue,
                                createList,
                                "UDFValue",
                                512,
                                null,
                                null
                            );
                        } else {
                            baselineUdfValueObjectId = (ObjectId) baselineUdfValue.create();
                        }

                    } else if (ignoreLastUpdateDate || lastUpdateDate == null || udfValue.getLastUpdateDate().before(lastUpdateDate) != true) {
                        // Update record unless the value was last changed before lastUpdateDate
                        if (udfCurrent != null) {
                            updated = ((Integer) udfCurrent.get("UPDATED")).intValue();
                            updated++;
                            udfCurrent.put("UPDATED", new Integer(updated));
                        }

                        // Built from the matched baseline id, so update targets the existing
                        // record instead of creating one.
                        baselineUdfValue = new UDFValue(ApplicationContextFactory.getApplicationContext().getSession(), baselineUdfValueObjectId);

                        updateUdfValue(udfValue, baselineUdfValue);

                        if (batchMode) {
                            batchUpdate(
                                baselineUdfValue,
                                updateList,
                                "UDFValue",
                                512
                            );
                        } else {
                            baselineUdfValue.update();
                        }
                    }
                }
            }

            if (batchMode) {
                // Called with no object and a limit of 0 to send whatever is still queued. Without
                // this, the last partial batch of creates and updates would never reach the
                // baseline.
                batchCreate(null, createList, "UDFValue", 0, null, null);
                batchUpdate(null, updateList, "UDFValue", 0);
            }

            /** Iterate through the baseline udfValues
             * 1. If can't find in project - delete
             */
            boDeleteHelper = new BODeleteHelper();

            for (i = 0; i < baselineUdfValuesList.size(); i++) {
                baselineUdfValue = (UDFValue) baselineUdfValuesList.get(i);

                // A baseline value is a delete candidate only when no project value maps onto the
                // same type and baseline owner.
                if (udfValuesMap.containsKey(baselineUdfValue.getUDFTypeObjectId() + "\u2500" + baselineUdfValue.getForeignObjectId()) == false) {
                    // Activity and activity child data values are only deleted when their child data is updated and the activity is filtered
                    if (getIsActivityChildData(baselineUdfValue)) {
                        updateActivityChildData = getUpdateActivityChildData(baselineUdfValue);

                        // If we're not updating AC child data, continue
                        if (updateActivityChildData != true) {
                            continue;
                        }

                        projectActivityObjectId = null;
                        ObjectId childObjectId = null;

                        if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY) {
                            // Baseline ids are mapped back to project ids, because
                            // isFilteredActivity works on project activity ids.
                            projectActivityObjectId = (ObjectId) getObjectIdFromBaselineObjectId(
                                (ObjectId) baselineUdfValue.getForeignObjectId(),
                                baselineActivityObjectIdsMap
                            );

                            udfCurrent = udfActivity;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_STEP) {
                            childObjectId = (ObjectId) getObjectIdFromBaselineObjectId(
                                (ObjectId) baselineUdfValue.getForeignObjectId(),
                                baselineStepObjectIdsMap
                            );

                            // childObjectId is null when the baseline step has no project match.
                            // The activity lookup and the filter check then run with null.
                            projectActivityObjectId = (ObjectId) stepObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfActivityStep;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.ACTIVITY_EXPENSE) {
                            childObjectId = (ObjectId) getObjectIdFromBaselineObjectId(
                                (ObjectId) baselineUdfValue.getForeignObjectId(),
                                baselineExpenseObjectIdsMap
                            );

                            projectActivityObjectId = (ObjectId) expenseObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfActivityExpense;

                        } else if (baselineUdfValue.getUDFTypeSubjectArea() == UDFSubjectArea.RESOURCE_ASSIGNMENT) {
                            childObjectId = (ObjectId) getObjectIdFromBaselineObjectId(
                                (ObjectId) baselineUdfValue.getForeignObjectId(),
                                baselineAssignmentObjectIdsMap
                            );

                            projectActivityObjectId = (ObjectId) assignmentObjectIdToActivityObjectIdMap.get(childObjectId);

                            udfCurrent = udfResourceAssignment;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT) {
                            udfCurrent = udfProject;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_ISSUE) {
                            udfCurrent = udfProjectIssue;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.PROJECT_RISK) {
                            udfCurrent = udfProjectRisk;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WBS) {
                            udfCurrent = udfWBS;

                        } else if (udfValue.getUDFTypeSubjectArea() == UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS) {
                            udfCurrent = udfWorkProductsAndDocuments;
                        }

                        if (isFilteredActivity(projectActivityObjectId) == false) {
                            continue;
                        }
                    }

                    if (udfCurrent != null) {
                        deleted = ((Integer) udfCurrent.get("DELETED")).intValue();
                        deleted++;
                        udfCurrent.put("DELETED", new Integer(deleted));
                    }

                    // Deletes are only collected here. They are issued together after the loop,
                    // once all creates and updates have been sent.
                    boDeleteHelper.add(baselineUdfValue);
                }
            }

            // Runs after the batch flush, so new and updated values are written before obsolete
            // ones are removed.
            boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());

            // Log created/updated/deleted UDF value counts per subject area
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.project", "Project")), ((Integer) udfProject.get("CREATED")).intValue(), ((Integer) udfProject.get("UPDATED")).intValue(), ((Integer) udfProject.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectRisks", "Project Risks")), ((Integer) udfProjectRisk.get("CREATED")).intValue(), ((Integer) udfProjectRisk.get("UPDATED")).intValue(), ((Integer) udfProjectRisk.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectIssues", "Project Issues")), ((Integer) udfProjectIssue.get("CREATED")).intValue(), ((Integer) udfProjectIssue.get("UPDATED")).intValue(), ((Integer) udfProjectIssue.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.workProductsAndDocuments", "Work Products and Documents")), ((Integer) udfWorkProductsAndDocuments.get("CREATED")).intValue(), ((Integer) udfWorkProductsAndDocuments.get("UPDATED")).intValue(), ((Integer) udfWorkProductsAndDocuments.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbs", "WBS")), ((Integer) udfWBS.get("CREATED")).intValue(), ((Integer) udfWBS.get("UPDATED")).intValue(), ((Integer) udfWBS.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activities", "Activities")), ((Integer) udfActivity.get("CREATED")).intValue(), ((Integer) udfActivity.get("UPDATED")).intValue(), ((Integer) udfActivity.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activitySteps", "Activity Steps")), ((Integer) udfActivityStep.get("CREATED")).intValue(), ((Integer) udfActivityStep.get("UPDATED")).intValue(), ((Integer) udfActivityStep.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityExpenses", "Activity Expenses")), ((Integer) udfActivityExpense.get("CREATED")).intValue(), ((Integer) udfActivityExpense.get("UPDATED")).intValue(), ((Integer) udfActivityExpense.get("DELETED")).intValue());
            logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("txt.userDefinedValues", "User Defined Values [{0}]", ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.activityResourceAssignments", "Activity Resource Assignments")), ((Integer) udfResourceAssignment.get("CREATED")).intValue(), ((Integer) udfResourceAssignment.get("UPDATED")).intValue(), ((Integer) udfResourceAssignment.get("DELETED")).intValue());
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Build the UDF SubjectArea filter for query to load UDF values.
     *
     * @param udfSubjectAreaList The list of Udf subject areas.
     * @return String The filter to load the udf values.
     */
    private static String buildUDFSubjectAreaInClause(final List udfSubjectAreaList) {
        // Example: a list holding A and B gives (UDFTypeSubjectArea in ('A','B')). Entries are
        // cast to String and wrapped in single quotes as they are. The caller never passes an
        // empty list.
        final StringBuilder buf = new StringBuilder("(UDFTypeSubjectArea in (");

        for (int i = 0; i < udfSubjectAreaList.size(); i++) {
            if (i > 0) {
                buf.append(',');
            }

            buf.append('\'');
            buf.append((String) udfSubjectAreaList.get(i));
            buf.append('\'');
        }

        buf.append("))");

        return buf.toString();
    }
}

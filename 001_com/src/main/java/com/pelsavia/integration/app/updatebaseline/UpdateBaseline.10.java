package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Brings a baseline project's thresholds, project code assignments and WBS milestones in line with
 * its project. Each section matches baseline rows to project rows by a key, then creates, updates
 * and deletes. All state is static and shared by every method and every call.
 */
public class UpdateBaseline
{
  /**
   * Maps each project WBS object id (key) to its baseline WBS object id (value). When it is empty,
   * every threshold and milestone key starts with "null", and only the remaining fields tell rows
   * apart.
   */
  static Map<ObjectId, ObjectId> wbsObjectIdsMap               = new LinkedHashMap<ObjectId, ObjectId>();
  /**
   * Maps a project threshold object id to its baseline threshold object id. Only the values are
   * read when deciding deletions.
   */
  static Map<ObjectId, ObjectId> thresholdObjectIdsMap         = new LinkedHashMap<ObjectId, ObjectId>();
  static boolean                 batchMode                     = false;
  /**
   * An empty string counts as no filter in the milestone section, which then processes every
   * milestone.
   */
  static String                  timeStampFilter               = "";
  static int                     created                       = 0;
  static int                     updated                       = 0;
  static int                     deleted                       = 0;

  private static void updateProjectThresholds(Project project,BaselineProject baselineProject) {
	    try {
	      BOIterator boiProjectThresholds = null;
	      BOIterator boiBaselineThresholds = null;
	      List<ProjectThreshold> projectThresholdsList = null;
	      List<ProjectThreshold> baselineThresholdsList = null;
	      Map<String, ProjectThreshold> projectThresholdsMap = null;
	      Map<String, ObjectId> baselineThresholdsMap = null;
	      ProjectThreshold projectThreshold = null;
	      ProjectThreshold baselineThreshold = null;
	      ObjectId baselineThresholdObjectId = null;
	      Set<String> fieldSet = null;
	      String thresholdKey = null;
	      String[] thresholdFields = null;
	      Iterator iterator = null;
	      Map.Entry entry = null;
	      Object entryKey = null;
	      ObjectId baselineWbsObjectId = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      List<ProjectThreshold> thresholdObjects = null;
	      BODeleteHelper boDeleteHelper = null;
	      boolean shouldLog = true;
	      
	      // The flag gates only the header and summary messages. Progress descriptions and error
	      // handling still run.
	      shouldLog = UpdateBaselineLogFilter.shouldLog("Thresholds");
	      if (shouldLog) {
	        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds")); // $NON-NLS-1$
	      }
	      resetLogCounters();
	      fieldSet = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,true);
	      FieldManager.getThresholdUpdateFields(fieldSet);
	      
	      thresholdFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);
	      
	      boiBaselineThresholds = baselineProject.loadAllProjectThresholds(FieldManager.getThresholdMatchingFields(),null,null);
	      
	      baselineThresholdsList = new ArrayList<ProjectThreshold>();
	      while (boiBaselineThresholds.hasNext()) {
	        baselineThresholdsList.add((ProjectThreshold)boiBaselineThresholds.next());
	      }
	      
	      baselineThresholdsMap = new HashMap<String, ObjectId>();
	      
	      for (int i = 0; i < baselineThresholdsList.size(); i++) {
	        baselineThreshold = (ProjectThreshold)baselineThresholdsList.get(i);
	        // A baseline WBS id not among the mapped values becomes null. This matches the project
	        // side, where an unmapped WBS also gives null from get(). Both then produce keys
	        // starting with "null", so such thresholds still pair up.
	        if (wbsObjectIdsMap.containsValue(baselineThreshold.getWBSObjectId()) == true) {
	          baselineWbsObjectId = baselineThreshold.getWBSObjectId();
	        }
	        else {
	          baselineWbsObjectId = null;
	        }
	       
	        thresholdKey = baselineWbsObjectId + "\u2500" + baselineThreshold.getThresholdParameterObjectId() + "\u2500" + baselineThreshold.getDetailToMonitor() + "\u2500" + baselineThreshold.getLowerThreshold() + "\u2500" + baselineThreshold.getUpperThreshold(); // $NON-NLS-1$;
	        // Baseline thresholds with identical keys overwrite each other here. Only the last one
	        // can be matched and updated.
	        baselineThresholdsMap.put(thresholdKey,baselineThreshold.getObjectId());
	      }
	      buildThresholdObjectIdsMap(project, baselineThresholdsMap);
	      
	      // The timeStampFilter applies here but not to the baseline load. Unchanged project
	      // thresholds are therefore absent from projectThresholdsMap, and deletion relies on
	      // thresholdObjectIdsMap, which is built just before.
	      boiProjectThresholds = project.loadAllProjectThresholds(thresholdFields,timeStampFilter,null);
	      
	      projectThresholdsList = new ArrayList<ProjectThreshold>();
	      while (boiProjectThresholds.hasNext()) {
	        projectThresholdsList.add((ProjectThreshold)boiProjectThresholds.next());
	      }
	      projectThresholdsMap = new HashMap<String, ProjectThreshold>();
	      
	      for (int i = 0; i < projectThresholdsList.size(); i++) {
	        // Calculates a unique key. Loaded WBS object ids
	        // are translated to the WBS object ids of the
	        // corresponding baseline project WBS object and is
	        // then combined with the object ids of the
	        // respective threshold parameter, the detail to monitor,
	        // and the lower and upper thresholds.
	        projectThreshold = (ProjectThreshold)projectThresholdsList.get(i);
	        baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());
	        thresholdKey = baselineWbsObjectId + "\u2500" + projectThreshold.getThresholdParameterObjectId() + "\u2500" + projectThreshold.getDetailToMonitor() + "\u2500" + projectThreshold.getLowerThreshold() + "\u2500" + projectThreshold.getUpperThreshold(); // $NON-NLS-1$
	        projectThresholdsMap.put(thresholdKey,projectThreshold);
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      thresholdObjects = new ArrayList<ProjectThreshold>();
	      updateList = new ArrayList<BusinessObject>();
	      
	      // This iterates the map, not the list, so project thresholds with identical keys
	      // collapse to the last one loaded. The progress total is the map size, giving for
	      // example "(3/10)" when 12 loaded thresholds share 10 keys.
	      iterator = projectThresholdsMap.entrySet().iterator();
	      int iCount = 0;
	      while (iterator.hasNext() == true) {
	        try {
	          iCount++;
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingThresholds", "Updating Thresholds") + " (" + iCount + "/" + projectThresholdsMap.entrySet().size() + ")..."); // $NON-NLS-1$;
	          entry = (Map.Entry)iterator.next();
	          entryKey = entry.getKey();
	          projectThreshold = (ProjectThreshold)entry.getValue();
	          baselineThresholdObjectId = (ObjectId)baselineThresholdsMap.get(entryKey);
	  
	          if (baselineThresholdObjectId == null) {
	            // The counter is raised before the create is attempted, so failed creates still
	            // appear in the summary.
	            created++;
	            baselineThreshold = new ProjectThreshold(ApplicationContextFactory.getApplicationContext().getSession());
	            baselineThreshold.setProjectObjectId(baselineProject.getObjectId());
	            baselineWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectThreshold.getWBSObjectId());
	            if (baselineWbsObjectId != null) {
	              // Without a mapped baseline WBS, the new threshold's WBS is left unset.
	              baselineThreshold.setWBSObjectId(baselineWbsObjectId);
	            }
	            baselineThreshold.setThresholdParameterObjectId(projectThreshold.getThresholdParameterObjectId());
	            baselineThreshold.setOBSObjectId(projectThreshold.getOBSObjectId());
	           
	            // Set the detail to monitor before setting
	            // the lower and upper thresholds
	            baselineThreshold.setDetailToMonitor(projectThreshold.getDetailToMonitor());
	            baselineThreshold.setLowerThreshold(projectThreshold.getLowerThreshold());
	            baselineThreshold.setUpperThreshold(projectThreshold.getUpperThreshold());
	            if (batchMode == true) {
	              // Maintain a list of the source project thresholds
	              // matching the batched creates
	              thresholdObjects.add(projectThreshold);
	              // Objects are queued in batches of 512. The calls after the loop, with null and
	              // 0, send whatever is still queued.
	              batchCreate(baselineThreshold,
	                       createList,
	                       "ProjectThreshold",512,thresholdObjects,
	                       thresholdObjectIdsMap);
	            }
	            else {
	              baselineThresholdObjectId = baselineThreshold.create();
	              // Tracks the object ids of newly created project
	              // thresholds in order to prevent them from
	              // being deleted
	              thresholdObjectIdsMap.put(projectThreshold.getObjectId(),baselineThresholdObjectId);
	            }
	          } 
	          else if (baselineThresholdObjectId != null) {
	            updated++;
	            baselineThreshold = new ProjectThreshold(ApplicationContextFactory.getApplicationContext().getSession(),baselineThresholdObjectId);
	            updateProjectThreshold(projectThreshold,baselineThreshold); 
	            if (batchMode == true) {
	              batchUpdate(baselineThreshold,updateList,"ProjectThreshold",512); // $NON-NLS-1$
	            }
	            else {
	              baselineThreshold.update();
	            }
	          }
	        }
	        catch(Exception e)
	        {
	          // A failure on one threshold is handled, and the loop moves on to the next.
	          handleException(e);
	        }
	      }
	      // If batching then perform any remaining create or update
	      if (batchMode == true) 
	      {
	        // Both flushes run before the delete pass. Deletion candidates come only from the
	        // baseline list loaded at the start, so objects created in this run are never deleted
	        // here.
	        batchCreate(null,createList,"ProjectThreshold",0,thresholdObjects,thresholdObjectIdsMap);
	        batchUpdate(null,updateList,"ProjectThreshold",0);
	      }
	      
	      // Delete stale baseline thresholds
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineThresholdsList.size(); i++) {
	        baselineThreshold = (ProjectThreshold)
	        baselineThresholdsList.get(i);
	        // A baseline threshold survives only if its object id is a value in
	        // thresholdObjectIdsMap. The update branch above adds nothing to that map, so a
	        // matched threshold is kept only if the map already holds its id.
	        if (thresholdObjectIdsMap.containsValue(baselineThreshold.getObjectId()) == false) {
	          deleted++;
	          boDeleteHelper.add(baselineThreshold);
	        }
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	      
	      if (shouldLog) {
	        logSummaryStatistics(
	            ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectThresholds","Project Thresholds"), 
	            			created, updated, deleted);
	      }
	    }
	    catch(Exception e) {
	      // A failure outside the per-item catch ends the section, so no deletions or summary
	      // happen for it.
	      handleException(e);
	    }
	  }
  private static void updateProjectCodeAssignments(Project project, BaselineProject baselineProject) {
	    try {
	      BOIterator boiProjectCodeAssignments = null;
	      BOIterator boiBaselineCodeAssignments = null;
	      List<ProjectCodeAssignment> projectCodeAssignmentsList = null;
	      List<ProjectCodeAssignment> baselineCodeAssignmentsList = null;
	      Map<ObjectId, ProjectCodeAssignment> projectCodeAssignmentsMap = null;
	      Map<ObjectId, ObjectId> baselineCodeAssignmentsMap = null;
	      ProjectCodeAssignment projectCodeAssignment = null;
	      ProjectCodeAssignment baselineCodeAssignment = null;
	      ObjectId baselineCodeAssignmentObjectId = null;
	      Set<String> fieldSet = null;
	      String[] codeAssignmentFields = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      BODeleteHelper boDeleteHelper = null;
	      boolean shouldLog = true;
	      
	      shouldLog = UpdateBaselineLogFilter.shouldLog("ProjectCodeAssisgnment");
	      if (shouldLog) {
	        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments")); // $NON-NLS-1$
	      }  
	      resetLogCounters();
	      
	      fieldSet  = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,false);  
	      FieldManager.getProjectCodeAssignmentUpdateFields(fieldSet);
	      
	      codeAssignmentFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);
	       
	      boiBaselineCodeAssignments = baselineProject.loadProjectCodeAssignments(FieldManager.getProjectCodeAssignmentMatchingFields(),null,null);
	      
	      baselineCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
	      while (boiBaselineCodeAssignments.hasNext()) {
	        baselineCodeAssignmentsList.add((ProjectCodeAssignment)boiBaselineCodeAssignments.next());
	      }
	      
	      baselineCodeAssignmentsMap = new HashMap<ObjectId, ObjectId>();
	      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++) {
	        baselineCodeAssignment = (ProjectCodeAssignment)baselineCodeAssignmentsList.get(i);
	        // Baseline assignments are keyed by code type, one per type. If a type repeats, the
	        // last object id loaded wins.
	        baselineCodeAssignmentsMap.put(baselineCodeAssignment.getProjectCodeTypeObjectId(),baselineCodeAssignment.getObjectId());
	      }
	      
	      boiProjectCodeAssignments = project.loadProjectCodeAssignments(codeAssignmentFields,timeStampFilter,null);
	      
	      projectCodeAssignmentsList = new ArrayList<ProjectCodeAssignment>();
	      while (boiProjectCodeAssignments.hasNext()) {
	        projectCodeAssignmentsList.add((ProjectCodeAssignment)boiProjectCodeAssignments.next());
	      }
	      
	      projectCodeAssignmentsMap = new HashMap<ObjectId, ProjectCodeAssignment>();
	      for (int i = 0; i < projectCodeAssignmentsList.size(); i++) {
	        projectCodeAssignment = (ProjectCodeAssignment)projectCodeAssignmentsList.get(i);
	        // A repeated code type in the project keeps only the last assignment for the delete
	        // test. The update loop below still visits every list entry.
	        projectCodeAssignmentsMap.put(projectCodeAssignment.getProjectCodeTypeObjectId(),projectCodeAssignment);
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      updateList = new ArrayList<BusinessObject>();
	      for (int i = 0; i < projectCodeAssignmentsList.size(); i++) {
	        try {
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingProjectCodeAssignments", "Updating Project Code Assignments") + " (" + (i + 1) + "/" + projectCodeAssignmentsList.size() + ")..."); // $NON-NLS-1$
	  
	          projectCodeAssignment = (ProjectCodeAssignment)projectCodeAssignmentsList.get(i);
	          baselineCodeAssignmentObjectId = (ObjectId)baselineCodeAssignmentsMap.get(projectCodeAssignment.getProjectCodeTypeObjectId());
	          if (baselineCodeAssignmentObjectId == null) {
	            created++;
	            // The constructor fixes the baseline project and code type. Only the project code
	            // value is copied afterward.
	            baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineProject.getObjectId(),projectCodeAssignment.getProjectCodeTypeObjectId());
	            baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
	            if (batchMode == true) {
	              // Batch process "creates"
	              batchCreate(baselineCodeAssignment,
	                       createList, "ProjectCodeAssignment", 512,null,null);
	            }
	            else {
	              baselineCodeAssignmentObjectId = baselineCodeAssignment.create();
	            }
	          }
	          else if (baselineCodeAssignmentObjectId != null) {
	            updated++;
	            baselineCodeAssignment = new ProjectCodeAssignment(ApplicationContextFactory.getApplicationContext().getSession(),baselineCodeAssignmentObjectId);
	            baselineCodeAssignment.setProjectCodeObjectId(projectCodeAssignment.getProjectCodeObjectId());
	            if (batchMode == true) {
	              batchUpdate(baselineCodeAssignment, updateList,
	                   "ProjectCodeAssignment",512); // $NON-NLS-1$
	            }
	            else {
	              baselineCodeAssignment.update();
	            }
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      
	      if (batchMode == true) {
	        // Perform any remaining "creates"
	        batchCreate(null,createList,"ProjectCodeAssignment",0,null,null);
	  
	        // Perform any remaining "updates"
	        batchUpdate(null,updateList,"ProjectCodeAssignment",0);
	      }
	      
	      // Delete any stale project code assignments
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineCodeAssignmentsList.size(); i++) {
	        try {
	          baselineCodeAssignment = (ProjectCodeAssignment)baselineCodeAssignmentsList.get(i);
	          // Only code types present among the loaded, timestamp-filtered project assignments
	          // keep their baseline assignment. Every other baseline assignment is queued for
	          // deletion.
	          if (projectCodeAssignmentsMap.containsKey(baselineCodeAssignment.getProjectCodeTypeObjectId()) == false) {
	            deleted++;
	            boDeleteHelper.add(baselineCodeAssignment);
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	      
	      if (shouldLog) {
	          logSummaryStatistics(
	        		  ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.projectCodeAssignments","Project Code Assignments"), created, updated, deleted);
	        }
	    }
	    catch(Exception e) {
	      handleException(e);
	    }
	  }
  /**
   * Failures are handled inside this method. The caller's create or update still goes ahead,
   * possibly with only some fields copied.
   */
  private static void updateProjectWbsMilestone(WBSMilestone projectWbsMilestone, WBSMilestone baselineProjectWbsMilestone) {
	    try {
	      // Copies the weight and completed flag to the baseline
	      // project milestone
	      baselineProjectWbsMilestone.setWeight(projectWbsMilestone.getWeight());
	      baselineProjectWbsMilestone.setIsCompleted(projectWbsMilestone.getIsCompleted());
	    }
	    catch(Exception e) {
	      handleException(e);
	    }
	  }	  
  /**
   * Unlike the other sections, this one logs its header and summary without consulting
   * UpdateBaselineLogFilter.
   */
  private static void updateProjectWbsMilestones(Project project, BaselineProject baselineProject) {
	    try {
	      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsMilestones","Updating WBS Milestones")); // $NON-NLS-1$;
	      BOIterator boiProjectWbsMilestones = null;
	      BOIterator boiBaselineProjectWbsMilestones = null;
	      List<WBSMilestone> projectWbsMilestonesList = null;
	      List<WBSMilestone> baselineProjectWbsMilestonesList = null;
	      Set<String> projectWbsMilestonesSet = null;
	      Map<String, ObjectId> baselineProjectWbsMilestonesMap = null;
	      WBSMilestone projectWbsMilestone = null;
	      WBSMilestone baselineProjectWbsMilestone = null;
	      ObjectId baselineProjectWbsObjectId = null;
	      ObjectId baselineProjectWbsMilestoneObjectId = null;
	      BODeleteHelper boDeleteHelper = null;
	      List<BusinessObject> createList = null;
	      List<BusinessObject> updateList = null;
	      Set<String> fieldSet = null;
	      String wbsKey = null;
	      String[] wbsMilestoneFields = null;
	      
	      resetLogCounters();
	      
	      fieldSet  = new HashSet<String>();
	      FieldManager.addCommonFields(fieldSet,true);  
	      FieldManager.getWbsMilestoneUpdateFields(fieldSet);
	      
	      wbsMilestoneFields = (String[])fieldSet.toArray(new String[fieldSet.size()]);
	      
	      boiBaselineProjectWbsMilestones = baselineProject.loadAllWBSMilestones(FieldManager.getWbsMilestoneMatchingFields(),null,null);
	      
	      baselineProjectWbsMilestonesList = new ArrayList<WBSMilestone>();
	      while (boiBaselineProjectWbsMilestones.hasNext()) {
	        baselineProjectWbsMilestonesList.add((WBSMilestone)boiBaselineProjectWbsMilestones.next());
	      }
	      
	      baselineProjectWbsMilestonesMap = new HashMap<String, ObjectId>();
	      for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++) {
	        baselineProjectWbsMilestone = (WBSMilestone)baselineProjectWbsMilestonesList.get(i);
	        if (wbsObjectIdsMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()) == true) {
	          baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
	        }
	        else {
	          baselineProjectWbsObjectId = null;
	        }
	        // Lower-casing the name makes matching case-insensitive: "Design" and "design" under
	        // the same baseline WBS share one key. A null name would throw here and end the whole
	        // section, since this loop has no per-item catch.
	        baselineProjectWbsMilestonesMap.put(baselineProjectWbsObjectId + "\u2500" + baselineProjectWbsMilestone.getName().toLowerCase(),baselineProjectWbsMilestone.getObjectId());
	      }
	      
	      // All milestones are loaded without the timeStampFilter, so the keep-set built below
	      // covers every project milestone. The timestamp test is applied per item at 419 instead.
	      boiProjectWbsMilestones = project.loadAllWBSMilestones(wbsMilestoneFields,null,null);
	      
	      projectWbsMilestonesList = new ArrayList<WBSMilestone>();
	      while (boiProjectWbsMilestones.hasNext()) {
	        projectWbsMilestonesList.add((WBSMilestone)boiProjectWbsMilestones.next());
	      }
	      
	      // Key each project WBS milestone by its baseline WBS object id
	      // and lower-case milestone name. These keys tell which baseline
	      // milestones not to delete
	      projectWbsMilestonesSet = new HashSet<String>();
	      
	      for (int i = 0; i < projectWbsMilestonesList.size(); i++) {
	        projectWbsMilestone = (WBSMilestone)projectWbsMilestonesList.get(i);
	        baselineProjectWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectWbsMilestone.getWBSObjectId());
	        // Project WBS ids without a mapping yield a "null" prefix, which lines up with
	        // baseline milestones whose WBS is unmapped.
	        projectWbsMilestonesSet.add(baselineProjectWbsObjectId + "\u2500" + projectWbsMilestone.getName().toLowerCase());
	      }
	      
	      createList = new ArrayList<BusinessObject>();
	      updateList = new ArrayList<BusinessObject>();
	      for (int i = 0; i < projectWbsMilestonesList.size(); i++) {
	        try {
	          setProgressDescription(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("label.updatingWbsMilestones","Updating WBS Milestones") + " (" + (i + 1) + "/" + projectWbsMilestonesList.size() + ")..."); // $NON-NLS-1$
	  
	          projectWbsMilestone = (WBSMilestone)projectWbsMilestonesList.get(i);
	          
	          // A milestone is processed when there is no filter, or when its last update is not
	          // earlier than the baseline's last baseline update date. An update at exactly that
	          // time still counts.
	          if ((timeStampFilter.length() == 0) || (projectWbsMilestone.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate()) == false)) {
	            UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext().getLocalizer().getFormattedLocalString("label.updatingMilestonesForWbs","Updating Milestones for WBS [{0}]",projectWbsMilestone.getWBSCode() + " - " + projectWbsMilestone.getWBSName())); // $NON-NLS-1$
	  
	            baselineProjectWbsObjectId = (ObjectId)wbsObjectIdsMap.get(projectWbsMilestone.getWBSObjectId());
	            baselineProjectWbsMilestoneObjectId = (ObjectId)baselineProjectWbsMilestonesMap.get(baselineProjectWbsObjectId + "\u2500" + projectWbsMilestone.getName().toLowerCase());
	            if (baselineProjectWbsMilestoneObjectId == null) {
	              created++;
	              // Create milestones that have been added to the
	              // project plan
	              baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextFactory.getApplicationContext().getSession());
	              baselineProjectWbsMilestone.setProjectObjectId(baselineProject.getObjectId());
	              // This id is null when the project WBS has no mapped baseline WBS.
	              baselineProjectWbsMilestone.setWBSObjectId(baselineProjectWbsObjectId);
	              baselineProjectWbsMilestone.setName(projectWbsMilestone.getName());
	              updateProjectWbsMilestone(projectWbsMilestone,baselineProjectWbsMilestone);
	  
	              if (batchMode == true) {
	                // Batch process "creates"
	                batchCreate(baselineProjectWbsMilestone,
	                         createList,"WBSMilestone",512,null,null); // $NON-NLS-1$
	              }
	              else {
	                baselineProjectWbsMilestoneObjectId = baselineProjectWbsMilestone.create();
	              }
	            }
	            else if (baselineProjectWbsMilestoneObjectId != null) {
	              updated++;
	              baselineProjectWbsMilestone = new WBSMilestone(ApplicationContextFactory.getApplicationContext().getSession(),
	                       baselineProjectWbsMilestoneObjectId);
	              updateProjectWbsMilestone(projectWbsMilestone,baselineProjectWbsMilestone);
	              if (batchMode == true) {
	                batchUpdate(baselineProjectWbsMilestone,
	                         updateList,"WBSMilestone",512); // $NON-NLS-1$
	              }
	              else {
	                baselineProjectWbsMilestone.update();
	              }
	            }
	          }
	        }
	        catch(Exception e) {
	          handleException(e);
	        }
	      }
	      if (batchMode == true) {
	        // Perform remaining "creates"
	        batchCreate(null,createList,"WBSMilestone",0,null,null); // $NON-NLS-1$
	  
	        // Perform remaining "updates"
	        batchUpdate(null,updateList,"WBSMilestone",0); // $NON-NLS-1$
	      }
	      
	      // Delete stale baseline project WBS milestones
	      boDeleteHelper = new BODeleteHelper();
	      for (int i = 0; i < baselineProjectWbsMilestonesList.size(); i++) {
	        baselineProjectWbsMilestone = (WBSMilestone)
	        baselineProjectWbsMilestonesList.get(i);
	        // This normalization must stay identical to the one at 384, or kept milestones would
	        // not find their keys.
	        if (wbsObjectIdsMap.containsValue(baselineProjectWbsMilestone.getWBSObjectId()) == true) {
	          baselineProjectWbsObjectId = baselineProjectWbsMilestone.getWBSObjectId();
	        }
	        else {
	          baselineProjectWbsObjectId = null;
	        }
	        
	        wbsKey = baselineProjectWbsObjectId + "\u2500" + baselineProjectWbsMilestone.getName().toLowerCase();
	        if (projectWbsMilestonesSet.contains(wbsKey) == false) {
	          deleted++;
	          boDeleteHelper.add(baselineProjectWbsMilestone);
	        } 
	      }
	      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext().getSession());
	  
	      logSummaryStatistics(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.wbsMilestones","WBS Milestones"), created, updated, deleted);
	    }
	    catch (Exception e) {
	      handleException(e);
	    }
	  }
}

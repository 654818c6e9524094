package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.util.UpdateBaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UpdateBaseline
{
  /**
   * Maps a project WBS ObjectId to its matched baseline WBS ObjectId. It is static, so entries
   * persist between calls, and nothing shown here clears it.
   */
  static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
  static Map<ObjectId, ObjectId> projectNoteObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();

  static boolean batchMode = false;
  /**
   * Empty means no filter. When it is not empty, it is passed as the WBS load filter and also
   * turns on the last-update date checks.
   */
  static String timeStampFilter = "";

  static int created = 0;
  static int updated = 0;
  static int deleted = 0;
  
  private static void updateProjectSpendingPlans
    (Project project, BaselineProject baselineProject)
  {
    try
    {
      // Update spending plans
      BOIterator boiSpendingPlans = null;
      BOIterator boiBaselineSpendingPlans = null;
      List<ProjectSpendingPlan> projectSpendingPlansList = null;
      List<ProjectSpendingPlan> baselineSpendingPlansList = null;
      Set<String> projectSpendingPlansSet = null;
      java.util.Map<String, ObjectId> baselineSpendingPlansMap = null;
      ProjectSpendingPlan projectSpendingPlan = null;
      ProjectSpendingPlan baselineSpendingPlan = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId baselineSpendingPlanObjectId = null;
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null;
      BODeleteHelper boDeleteHelper = null;
      Set<String> fieldSet = null;
      String[] spendingPlanFields = null;
      
      // Update spending plans
      boolean shouldLog = true;
      // Spending plan messages are logged only when the filter allows the "SpendingPlan" category.
      // The WBS messages below are logged unconditionally.
      shouldLog = UpdateBaselineLogFilter.shouldLog("SpendingPlan");

      if (shouldLog)
        UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("label.updatingSpendingPlans", 
          "Updating Spending Plans"));

      // The counters are static and shared by every section, so they are reset before counting
      // spending plans.
      resetLogCounters();

      // Get project project spending plans
      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getSpendingPlanUpdateFields(fieldSet);
      spendingPlanFields = fieldSet.toArray(new String[fieldSet.size()]);
      boiSpendingPlans = project.loadAllProjectSpendingPlans
        (spendingPlanFields, null, null);
      projectSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
      while (boiSpendingPlans.hasNext())
        projectSpendingPlansList.add((ProjectSpendingPlan) boiSpendingPlans.next());

      // Get baseline project project spending plans
      boiBaselineSpendingPlans = baselineProject.loadAllProjectSpendingPlans
        (spendingPlanFields, null, null);
      baselineSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
      while (boiBaselineSpendingPlans.hasNext())
        baselineSpendingPlansList.add
        ((ProjectSpendingPlan) boiBaselineSpendingPlans.next());

      // Create project spending plans set with mapped WBS ObjectIds
      projectSpendingPlansSet = new HashSet<String>();
      for(int i = 0; i < projectSpendingPlansList.size(); i++)
      {
        projectSpendingPlan = (ProjectSpendingPlan) projectSpendingPlansList.get(i);
        // This depends on wbsObjectIdsMap being filled first, normally by updateProjectWbs. With
        // an empty map every key falls back to the "null" prefix.
        baselineWbsObjectId = (ObjectId) wbsObjectIdsMap.get
          (projectSpendingPlan.getWBSObjectId());
        projectSpendingPlansSet.add(baselineWbsObjectId + "\u2500" +
          projectSpendingPlan.getDate());
      }
      
      // Create baseline project project spending plans map
      baselineSpendingPlansMap = new HashMap<String, ObjectId>();
      for(int i = 0; i < baselineSpendingPlansList.size(); i++)
      {
        baselineSpendingPlan = (ProjectSpendingPlan) baselineSpendingPlansList.get(i);
        // Baseline plans whose WBS is not a mapped baseline WBS, including plans with no WBS, get
        // the same "null" prefix so they can pair with unmapped project plans. Two baseline plans
        // with the same key collapse to one entry, and the later one wins.
        if (wbsObjectIdsMap.containsValue(baselineSpendingPlan.getWBSObjectId()))
          baselineSpendingPlansMap.put(baselineSpendingPlan.getWBSObjectId() +
            "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
        else
          baselineSpendingPlansMap.put(null + "\u2500" + 
            baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
      }

      // Update baseline project spending plans
      createList = new java.util.ArrayList<BusinessObject>();
      updateList = new java.util.ArrayList<BusinessObject>();

      for(int i = 0; i < projectSpendingPlansList.size(); i++)
      {
        // Each plan has its own try, so an exception for one plan goes to handleException and the
        // loop moves on to the next plan unless that call throws.
        try
        {
          setProgressDescription(ApplicationContextFactory.getApplicationContext
            ().getLocalizer().getLocalString("label.updatingSpendingPlans", 
            "Updating Spending Plans") + " (" + (i + 1) + "/" + 
            projectSpendingPlansList.size() + ")...");
          
          projectSpendingPlan = (ProjectSpendingPlan) projectSpendingPlansList.get(i);

          // An empty filter processes every plan. Otherwise only plans last updated at or after
          // the baseline's last update date are processed, because "not before" includes equal
          // dates.
          if ((timeStampFilter.length() == 0) ||
            (!projectSpendingPlan.getLastUpdateDate().
            before(baselineProject.getLastBaselineUpdateDate())))
          {
            if (shouldLog)
              UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
                ().getLocalizer().getFormattedLocalString("label.updatingSpendingPlansForWbs", 
                "Updating Spending Plans for WBS [{0}]", projectSpendingPlan.getWBSCode() +
                " - " + projectSpendingPlan.getWBSName()));
            
            baselineWbsObjectId = (ObjectId) wbsObjectIdsMap.get
              (projectSpendingPlan.getWBSObjectId());
            // Get mapped project spending plan
            baselineSpendingPlanObjectId = (ObjectId) baselineSpendingPlansMap.get
              (baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());

            // If spending plan does not exist then create it
            if (baselineSpendingPlanObjectId == null)
            {
              created++;
              baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextFactory.
                getApplicationContext().getSession());
              baselineSpendingPlan.setProjectObjectId(baselineProject.getObjectId());
              // A null mapping leaves the new plan without a WBS. A plan whose project WBS was not
              // matched is therefore created at project level in the baseline.
              if (baselineWbsObjectId != null)
                baselineSpendingPlan.setWBSObjectId(baselineWbsObjectId);
              baselineSpendingPlan.setDate(projectSpendingPlan.getDate());
              updateProjectSpendingPlan(projectSpendingPlan, baselineSpendingPlan);

              if (batchMode)
                batchCreate(baselineSpendingPlan, createList,
                  "ProjectSpendingPlan", 512, null, null);
              else
                baselineSpendingPlanObjectId = baselineSpendingPlan.create();                    
            }
            // If spending plan exists then update it
            else if (baselineSpendingPlanObjectId != null)
            {
              updated++;
              baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextFactory.
                getApplicationContext().getSession(), baselineSpendingPlanObjectId);
              updateProjectSpendingPlan(projectSpendingPlan, baselineSpendingPlan);

              if (batchMode)
                batchUpdate(baselineSpendingPlan, updateList,
                  "ProjectSpendingPlan", 512);
              else
                baselineSpendingPlan.update();
            }
          }
        }
        catch(java.lang.Exception e)
        {
          handleException(e);
        }
      }

      // Create/update any remaining project spending plans batched for
      // creation/update
      if (batchMode)
      {
        batchCreate(null, createList, "ProjectSpendingPlan", 0, null, null);
        batchUpdate(null, updateList, "ProjectSpendingPlan", 0);
      }
      
      // Delete remaining baseline spending plans as a batch
      boDeleteHelper = new BODeleteHelper();

      // Deletion runs after the batched creates and updates have been sent.
      for(int i = 0; i < baselineSpendingPlansList.size(); i++)
      {
        baselineSpendingPlan = (ProjectSpendingPlan) baselineSpendingPlansList.get(i);
        if (wbsObjectIdsMap.containsValue(baselineSpendingPlan.getWBSObjectId()))
          baselineWbsObjectId = baselineSpendingPlan.getWBSObjectId();
        else
          baselineWbsObjectId = null;
        
        // The set holds every project plan, not just those that pass the timestamp check. So
        // baseline plans that were skipped as unchanged are not deleted here; only plans with no
        // project counterpart are.
        if (!projectSpendingPlansSet.contains(baselineWbsObjectId +
          "\u2500" + baselineSpendingPlan.getDate()))
        {
          deleted++;

          boDeleteHelper.add(baselineSpendingPlan);
        }
      }

      boDeleteHelper.deleteAll(ApplicationContextFactory.getApplicationContext
        ().getSession());

      if (shouldLog)
        logSummaryStatistics(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("txt.projectSpendingPlans", 
          "Project Spending Plans"), created, updated, deleted);
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }
  
  private static void buildWbsObjectIdsMap
    (List projectWbsList, java.util.Map projectWbsMap,
    java.util.Map baselineProjectWbsCodesPathMap)
  {
    try
    {
      WBS projectWbs = null;
      WBS parentWbs = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId parentWbsObjectId = null;
      String sCodePath = null;

      // Build WBS object ids map
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        projectWbs = (WBS) projectWbsList.get(i);
        sCodePath = projectWbs.getCode().toLowerCase();
        parentWbsObjectId = projectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = (WBS) projectWbsMap.get(parentWbsObjectId);
          // A parent missing from the map ends the walk, and the path is built from the WBS
          // reached so far as if that one were the root.
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() + "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        baselineWbsObjectId = (ObjectId) baselineProjectWbsCodesPathMap.get(sCodePath);
        // Only matched WBS get an entry. A lookup for an unmatched one returns null.
        if (baselineWbsObjectId != null)
          wbsObjectIdsMap.put(projectWbs.getObjectId(), baselineWbsObjectId);
      }
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void updateWbs(WBS projectWbs, WBS baselineProjectWbs)
  {
    try
    {
      baselineProjectWbs.setOBSObjectId(projectWbs.getOBSObjectId());
      baselineProjectWbs.setAnticipatedStartDate(projectWbs.getAnticipatedStartDate());
      baselineProjectWbs.setAnticipatedFinishDate(projectWbs.getAnticipatedFinishDate());
      baselineProjectWbs.setEarnedValueComputeType(projectWbs.getEarnedValueComputeType());
      baselineProjectWbs.setEarnedValueETCComputeType(projectWbs.getEarnedValueETCComputeType());
      // These values are copied only when the project value is non-null, so a null leaves the
      // baseline value as it is. The fields above and below are copied even when null.
      if (projectWbs.getEarnedValueETCUserValue() != null)
        baselineProjectWbs.setEarnedValueETCUserValue(projectWbs.getEarnedValueETCUserValue());
      if (projectWbs.getEarnedValueUserPercent() != null)
        baselineProjectWbs.setEarnedValueUserPercent(projectWbs.getEarnedValueUserPercent());
      baselineProjectWbs.setEstimatedWeight(projectWbs.getEstimatedWeight());
      if (projectWbs.getIndependentETCLaborUnits() != null)
        baselineProjectWbs.setIndependentETCLaborUnits(projectWbs.getIndependentETCLaborUnits());
      if (projectWbs.getIndependentETCTotalCost() != null)
        baselineProjectWbs.setIndependentETCTotalCost(projectWbs.getIndependentETCTotalCost());
      if (projectWbs.getOriginalBudget() != null)
        baselineProjectWbs.setOriginalBudget(projectWbs.getOriginalBudget());
      baselineProjectWbs.setStatus(projectWbs.getStatus());
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void updateProjectWbs(Project project, BaselineProject baselineProject)
  {
    try
    {
      UpdateBaselineLogger.logMessage(ApplicationContextFactory.getApplicationContext
        ().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS"));
      
      BOIterator boiProjectWbs = null;
      BOIterator boiBaselineProjectWbs = null;
      List<WBS> projectWbsList = null;
      List<WBS> baselineProjectWbsList = null;
      java.util.Map<String, WBS> projectWbsCodesPathMap = null;
      java.util.Map<String, ObjectId> baselineProjectWbsCodesPathMap = null;
      java.util.Set<String> fieldSet = null;
      String[] wbsFields = null;
      WBS projectWbs = null;
      WBS baselineProjectWbs = null;
      java.util.Map<ObjectId, WBS> projectWbsMap = null;
      java.util.Map<ObjectId, WBS> baselineProjectWbsMap = null;
      List<BusinessObject> updateList = null;
      String sCodePath = null;
      String parentCodeAsString = null;
      ObjectId parentWbsObjectId = null;
      ObjectId baselineProjectWbsObjectId = null;
      ObjectId baselineParentWbsObjectId = null;
      WBS parentWbs = null;
      int index = -1;

      resetLogCounters();

      // Fields to load for the WBS objects to update
      fieldSet = new HashSet<String>();
      FieldManager.addCommonFields(fieldSet, true);
      FieldManager.getWbsUpdateFields(fieldSet);
      wbsFields = fieldSet.toArray(new String[fieldSet.size()]);
      
      // Get baseline WBS objects
      boiBaselineProjectWbs = baselineProject.loadAllWBS
        (FieldManager.getWbsMatchingFields(), null, null);
      baselineProjectWbsList = new ArrayList<WBS>();
      while (boiBaselineProjectWbs.hasNext())
        baselineProjectWbsList.add((WBS) boiBaselineProjectWbs.next());
      
      // Create baseline project WBS map
      baselineProjectWbsMap = new java.util.HashMap<ObjectId, WBS>();
      for(int i = 0; i < baselineProjectWbsList.size(); i++)
      {
        baselineProjectWbs = (WBS) baselineProjectWbsList.get(i);
        baselineProjectWbsMap.put(baselineProjectWbs.getObjectId(), baselineProjectWbs);
      }
      
      // Create baseline project wbs hierarchical codes path map
      baselineProjectWbsCodesPathMap = new java.util.TreeMap<String, ObjectId>();
      for(int i = 0; i < baselineProjectWbsList.size(); i++)
      {
        sCodePath = "";
        baselineProjectWbs = (WBS) baselineProjectWbsList.get(i);
        // Create wbs codes path
        sCodePath = baselineProjectWbs.getCode().toLowerCase();
        parentWbsObjectId = baselineProjectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = baselineProjectWbsMap.get(parentWbsObjectId);
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() +
            "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbs.getObjectId());
      }
      
      // Get project WBS objects
      boiProjectWbs = project.loadAllWBS
        (FieldManager.getWbsMatchingFields(), null, null);
      projectWbsList = new ArrayList<WBS>();
      while (boiProjectWbs.hasNext())
        projectWbsList.add((WBS) boiProjectWbs.next());
      
      // Create project WBS map
      projectWbsMap = new HashMap<ObjectId, WBS>();
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        projectWbs = (WBS) projectWbsList.get(i);
        projectWbsMap.put(projectWbs.getObjectId(), projectWbs);
      }
      
      // Create project wbs hierarchical codes path map
      projectWbsCodesPathMap = new java.util.TreeMap<String, WBS>();
      for(int i = 0; i < projectWbsList.size(); i++)
      {
        sCodePath = "";
        projectWbs = (WBS) projectWbsList.get(i);
        // Create wbs codes path
        sCodePath = projectWbs.getCode().toLowerCase();
        parentWbsObjectId = projectWbs.getParentObjectId();
        while (parentWbsObjectId != null)
        {
          parentWbs = projectWbsMap.get(parentWbsObjectId);
          if (parentWbs == null)
          {
            parentWbsObjectId = null;
            continue;
          }
          sCodePath = parentWbs.getCode().toLowerCase() +
            "\u25BA" + sCodePath;
          parentWbsObjectId = parentWbs.getParentObjectId();
        }
        projectWbsCodesPathMap.put(sCodePath, projectWbs);
      }
      
      // Build WBS object ids map
      buildWbsObjectIdsMap(projectWbsList, projectWbsMap, baselineProjectWbsCodesPathMap);

      // Update baseline WBS
      boiProjectWbs = project.loadAllWBS(wbsFields, timeStampFilter, null);
      projectWbsList.clear();
      projectWbsList = new ArrayList<WBS>();
      while (boiProjectWbs.hasNext())
        projectWbsList.add((WBS) boiProjectWbs.next());
      updateList = new java.util.ArrayList<BusinessObject>();

      for(int i = 0; i < projectWbsList.size(); i++)
      {
        setProgressDescription(ApplicationContextFactory.getApplicationContext
          ().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS") +
          " (" + i + "/" + projectWbsList.size() + ")...");
          
        projectWbs = (WBS) projectWbsList.get(i);

        if ((timeStampFilter.length() == 0) ||
          (!projectWbs.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())))
        {
          sCodePath = "";
          // Get WBS hierarchical codes path
          sCodePath = projectWbs.getCode().toLowerCase();
          parentWbsObjectId = projectWbs.getParentObjectId();
          while (parentWbsObjectId != null)
          {
            parentWbs = projectWbsMap.get(parentWbsObjectId);
            if (parentWbs == null)
            {
              parentWbsObjectId = null;
              continue;
            }
            sCodePath = parentWbs.getCode().toLowerCase() + "\u25BA" + sCodePath;
            parentWbsObjectId = parentWbs.getParentObjectId();
          }
          baselineProjectWbsObjectId = (ObjectId) baselineProjectWbsCodesPathMap.get(sCodePath);

          if (baselineProjectWbsObjectId == null)
          {
            created++;
            baselineProjectWbs = new WBS(ApplicationContextFactory.getApplicationContext
              ().getSession());
            baselineProjectWbs.setProjectObjectId(baselineProject.getObjectId());
            // set the parent object id
            index = sCodePath.lastIndexOf("\u25BA");
            if (index != -1)
            {
              parentCodeAsString = sCodePath.substring(0, index);
              baselineParentWbsObjectId = (ObjectId)
                baselineProjectWbsCodesPathMap.get(parentCodeAsString);
              // If the parent path is not in the map yet, the parent is set to null.
              baselineProjectWbs.setParentObjectId(baselineParentWbsObjectId);
            }
            baselineProjectWbs.setCode(projectWbs.getCode());
            baselineProjectWbs.setName(projectWbs.getName());
            updateWbs(projectWbs, baselineProjectWbs);
            // Creation is never batched, because the new ObjectId must go into both maps right
            // away. That lets later children in this loop find it as a parent, and lets spending
            // plans map to it.
            baselineProjectWbsObjectId = baselineProjectWbs.create();
            baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbsObjectId);
            wbsObjectIdsMap.put(projectWbs.getObjectId(), baselineProjectWbsObjectId);
          }
          else if (baselineProjectWbsObjectId != null)
          {
            updated++;
            baselineProjectWbs = new WBS(ApplicationContextFactory.getApplicationContext
              ().getSession(), baselineProjectWbsObjectId);
            updateWbs(projectWbs, baselineProjectWbs);

            if (batchMode)
              batchUpdate(baselineProjectWbs, updateList, "WBS", 512);
            else
              baselineProjectWbs.update();
          }        
        }
      }

      // Update any remaining WBS batched for update (created WBS objects
      // were already added to wbsObjectIdsMap when created)
      if (batchMode)
        batchUpdate(null, updateList, "WBS", 0);
      
      logSummaryStatistics(ApplicationContextFactory.getApplicationContext
        ().getLocalizer().getLocalString("txt.wbs", "WBS"),
        created, updated, deleted);
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }

  private static void buildProjectNoteObjectIdsMap(Project project, java.util.Map
    baselineProjectNotesMap)
  {
    try
    {
      BOIterator boiProjectNotes = null;
      ProjectNote projectNote = null;
      ObjectId baselineProjectNoteObjectId = null;

      // Build notebook topic object ids map
      boiProjectNotes = project.loadProjectLevelNotes
        (FieldManager.getProjectNoteMatchingFields(), null, null);
      while (boiProjectNotes.hasNext())
      {
        projectNote = (ProjectNote) boiProjectNotes.next();
        // Project notes are matched to baseline notes by notebook topic ObjectId. Notes whose
        // topic has no baseline note get no entry.
        baselineProjectNoteObjectId = (ObjectId) baselineProjectNotesMap.get
          (projectNote.getNotebookTopicObjectId());
        if (baselineProjectNoteObjectId != null)
          projectNoteObjectIdsMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
      }
    }
    catch(java.lang.Exception e)
    {
      handleException(e);
    }
  }
  
}

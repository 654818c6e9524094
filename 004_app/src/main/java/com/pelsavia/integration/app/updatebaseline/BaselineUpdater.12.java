package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.util.BODeleteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Copies changes from a source project into an existing baseline project.
 */
public class BaselineUpdater
{
  /**
   * Read once when the class loads, from the system property batch_size (for example
   * -Dbatch_size=200). It falls back to 512 when the property is unset or not a number.
   */
  static int batchSize = Integer.getInteger("batch_size", 512);
  /**
   * Each map goes from a source project ObjectId to the matching baseline ObjectId. The maps are
   * static and shared by all sections, so later sections read what earlier ones wrote. Issues, for
   * example, rely on wbsIdMap and activityIdMap2 already being filled.
   */
  static Map<ObjectId,ObjectId> wbsIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> activityIdMap2 = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> relationshipIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> expenseIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> resourceAssignmentIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> activityNoteIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> activityStepIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> milestoneIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> projectNoteIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> wbsNoteIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> resourceCodeTypeIdMap = new LinkedHashMap<>();
  static Map<ObjectId,ObjectId> activityCodeTypeIdMap = new LinkedHashMap<>();
  static boolean batchMode = false;
  static String filterClause = "";
  /**
   * These counters are shared by every section. Each section resets them before counting, so its
   * summary shows only its own totals.
   */
  static int createdCount = 0;
  static int updatedCount = 0;
  static int deletedCount = 0;

  /**
   * Makes the baseline's project-level notes match the source, one note per notebook topic. A note
   * is created when the baseline lacks that topic, updated when it has it, and deleted when no
   * source note is mapped to it.
   */
  private static void updateProjectNotes(Project project,BaselineProject baselineProject)
  {
    try
    {
      ProjectNote projectNote = null;
      ProjectNote baselineProjectNote = null;
      
      Map<ObjectId,ProjectNote> projectNotesMap = null;
      Map<ObjectId,ObjectId> baselineProjectNotesMap = null;
      List<ProjectNote> projectNotesList = null;
      List<ProjectNote> baselineProjectNotesList = null;
      ObjectId baselineProjectNoteObjectId = null;
      
      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null; 
      List<ProjectNote> noteObjects = null;
      
      Set<String> fieldSet = null;
      String[] projectNoteFields = null;
      BODeleteHelper boDeleteHelper = null;
  
      boolean shouldLog = true;
      
      /* Step 0: See if the child object filter prohibits us from copying the Project Notes */
      shouldLog = BaselineBoFilter.isSupported("ProjectNotes");
  
      // A false value only silences the log line and the summary. The notes are still copied.
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectNotes","Updating Project Notes"));

      resetCounters();

      /* Step 1: Collect the fields to load for the source project notes */
      fieldSet = new HashSet<String>();                             
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);  
      UpdateBaselineFields.addNotebookTopicFields(fieldSet);        
      projectNoteFields = ((String[])fieldSet.toArray(new String[fieldSet.size()]));
    
      /* Step 1: Load the notebook topic IDs on the baseline project to use as a reference for updating */
      BOIterator<ProjectNote> boiBaselineProjectNotes = baselineProject.loadProjectLevelNotes(UpdateBaselineFields.getNotebookTopicFields(),null,null);
      baselineProjectNotesList = new ArrayList<ProjectNote>(); 

      while (boiBaselineProjectNotes.hasNext())
      { 
        baselineProjectNotesList.add((ProjectNote)boiBaselineProjectNotes.next()); 
      }
      
      /* Step 2: Create the map for the baseline project's notes using the notebook topic ID as the key */
      baselineProjectNotesMap = new HashMap<ObjectId,ObjectId>();
  
      for (int i = 0; i < baselineProjectNotesList.size(); i++)
      {
        baselineProjectNote = (ProjectNote)baselineProjectNotesList.get(i);       
        // Keyed by notebook topic. If two baseline notes share a topic, only the later one stays
        // in this map, and the other is never updated here.
        baselineProjectNotesMap.put(baselineProjectNote.getNotebookTopicObjectId(),baselineProjectNote.getObjectId());
      }

      /* Step 2: Map the source project notes to the baseline ones, then load the source project notes */
      mapProjectNoteIds(project,baselineProjectNotesMap);

      // Only source notes that pass filterClause are created or updated.
      BOIterator<ProjectNote> boiProjectNotes = project.loadProjectLevelNotes(projectNoteFields,filterClause,null);
      projectNotesList = new ArrayList<ProjectNote>(); 
 
      while (boiProjectNotes.hasNext())
      { 
        projectNotesList.add((ProjectNote)boiProjectNotes.next()); 
      }      
      
      /* Step 3: Create the map for the source project's notebook topics to use as a reference for updating */
      projectNotesMap = new HashMap<ObjectId,ProjectNote>();
  
      for (int i = 0; i < projectNotesList.size(); i++)
      { 
        projectNote = (ProjectNote)projectNotesList.get(i);
        projectNotesMap.put(projectNote.getNotebookTopicObjectId(),projectNote); 
      }
        
      /* Step 4: Create the new project notes in the baseline or update them */
      createList = new ArrayList<BusinessObject>();
      noteObjects = new ArrayList<ProjectNote>();
      updateList = new ArrayList<BusinessObject>();
  
      for (int i = 0; i < projectNotesList.size(); i++)
      {
        try
        {
          // Shown, for example, as "Updating Project Notes (3/10)...", counting from 1.
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectNotes","Updating Project Notes") + " (" + (i + 1) + "/" + projectNotesList.size() + ")...");

          projectNote = (ProjectNote)projectNotesList.get(i);
          baselineProjectNoteObjectId = (ObjectId)baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());

          if (baselineProjectNoteObjectId == null)
          { 
            createdCount++; 

            baselineProjectNote = new ProjectNote(ApplicationContextHolder.getContext().getSession());

            baselineProjectNote.setProjectObjectId(baselineProject.getObjectId());
            baselineProjectNote.setNotebookTopicObjectId(projectNote.getNotebookTopicObjectId());
            baselineProjectNote.setNote(projectNote.getNote());
 
            // In batch mode the new id is not known yet. The source note is queued in noteObjects
            // alongside the new one, and createInBatches is given projectNoteIdMap to record the
            // pair.
            if (batchMode)
            {
              noteObjects.add(projectNote);              
              createInBatches(baselineProjectNote,createList,"ProjectNote",batchSize,noteObjects,projectNoteIdMap);
            }
            else
            {
              // The returned id is recorded so the delete step below keeps this note.
              baselineProjectNoteObjectId = baselineProjectNote.create();
              projectNoteIdMap.put(projectNote.getObjectId(),baselineProjectNoteObjectId);
            }
          }
          else if (baselineProjectNoteObjectId != null)
          { 
            updatedCount++; 
 
            // Only the note text is set on this object before it is written back.
            baselineProjectNote = new ProjectNote(ApplicationContextHolder.getContext().getSession(),baselineProjectNoteObjectId);
            baselineProjectNote.setNote(projectNote.getNote());

            if (batchMode)
              updateInBatches(baselineProjectNote,updateList,"ProjectNote",batchSize);
            else         
              baselineProjectNote.update();
          }
        }
        catch (Exception e)
        {
          // A failure on one note is reported, and the loop moves on to the next.
          handleError(e);  
        }
      }
  
      // Runs after the loop with no new object and a batch size of 0, so whatever is still queued
      // is submitted. This must come before the delete step, which reads projectNoteIdMap.
      if (batchMode)
      {
        createInBatches(null,createList,"ProjectNote",0,noteObjects,projectNoteIdMap);
        updateInBatches(null,updateList,"ProjectNote",0);
      }
  
      /* Step 5: Delete unreferenced baseline project notes */
      boDeleteHelper = new BODeleteHelper();
    
      for (int i = 0; i < baselineProjectNotesList.size(); i++)
      {
        try
        {
          baselineProjectNote = (ProjectNote)baselineProjectNotesList.get(i);

          // A baseline note survives only if some source note has been mapped to its id.
          if (!projectNoteIdMap.containsValue(baselineProjectNote.getObjectId()))
          { 
            deletedCount++; 

            boDeleteHelper.add((BusinessObject)baselineProjectNote);
          }
        }
        catch (Exception e)
        {
          handleError(e);  
        }
      }
  
      // Deletions are collected first and then removed in a single call.
      boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectNotes","Project Notes"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);  
    }
  }
  
  /**
   * Records in milestoneIdMap each source issue whose WBS-plus-name key exists among the baseline
   * issues. All source issues are loaded here, without filterClause. So a baseline issue that
   * matches a filtered-out source issue is still kept by the delete step.
   */
  private static void mapProjectIssueIds(Project project,Map<String,ObjectId> baselineProjectIssuesMap)
  {
    try
    {
      BOIterator<ProjectIssue> boiProjectIssues = null;
      ProjectIssue projectIssue = null;
      ObjectId baselineProjectIssueObjectId = null;
      ObjectId wbsObjectId = null;
  
      boiProjectIssues = project.loadAllProjectIssues(UpdateBaselineFields.getWbsNameFields(),null,null);

      while (boiProjectIssues.hasNext())
      { 
        projectIssue = (ProjectIssue)boiProjectIssues.next();

        // wbsIdMap must already hold the WBS mappings. A source WBS with no entry yields null
        // here.
        wbsObjectId = (ObjectId)wbsIdMap.get(projectIssue.getWBSObjectId());
        baselineProjectIssueObjectId = (ObjectId)baselineProjectIssuesMap.get(wbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());

        if (baselineProjectIssueObjectId != null)
          milestoneIdMap.put(projectIssue.getObjectId(),baselineProjectIssueObjectId);
      }      
    }
    catch (Exception e)
    {
      handleError(e);  
    }    
  }
  
  private static void copyIssueFields(ProjectIssue projectIssue,ProjectIssue baselineProjectIssue)
  {
    try
    { 
      baselineProjectIssue.setNotes(projectIssue.getNotes());
      baselineProjectIssue.setActualValue(projectIssue.getActualValue());
      baselineProjectIssue.setDateIdentified(projectIssue.getDateIdentified());
      baselineProjectIssue.setIdentifiedBy(projectIssue.getIdentifiedBy());
      baselineProjectIssue.setLowerThreshold(projectIssue.getLowerThreshold());
      baselineProjectIssue.setUpperThreshold(projectIssue.getUpperThreshold());
      baselineProjectIssue.setOBSObjectId(projectIssue.getOBSObjectId());
      baselineProjectIssue.setPriority(projectIssue.getPriority());
      baselineProjectIssue.setResolutionDate(projectIssue.getResolutionDate());
      baselineProjectIssue.setResourceObjectId(projectIssue.getResourceObjectId());
      baselineProjectIssue.setStatus(projectIssue.getStatus());
    }
    catch (Exception e)
    {
      handleError(e);  
    }    
  }
  
  /**
   * Brings the baseline issues in line with the source. Issues are matched by mapped WBS and
   * case-insensitive name: matches are updated, missing ones are created, and baseline issues left
   * unmatched are deleted.
   */
  private static void updateProjectIssues(Project project,BaselineProject baselineProject)
  {
    try
    {
      BOIterator<ProjectIssue> boiProjectIssues = null;
      BOIterator<ProjectIssue> boiBaselineProjectIssues = null;     
      
      List<ProjectIssue> projectIssuesList = null;            
      List<ProjectIssue> baselineProjectIssuesList = null;     
       
      Map<String,ProjectIssue> projectIssuesMap = null;
      Map<String,ObjectId> baselineProjectIssuesMap = null;    
      
      ProjectIssue projectIssue = null;     
      ProjectIssue baselineProjectIssue = null;

      Set<String> fieldSet = null;
      String[] issueFields = null;
  
      ObjectId baselineIssueObjectId = null;
      ObjectId baselineWbsObjectId = null;
      ObjectId baselineActivityObjectId = null;

      List<BusinessObject> createList = null;
      List<BusinessObject> updateList = null; 

      List<ProjectIssue> issueObjects = null;
      BODeleteHelper boDeleteHelper = null;
      
      boolean shouldLog = true;
  
      /* See if the child object filter prohibits us from copying the Issues */
      shouldLog = BaselineBoFilter.isSupported("Issues");
  
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingIssues","Updating Issues"));
        
      resetCounters();
  
      /* Collect the fields to load for the source project issues */
      fieldSet = new HashSet<String>();                                   
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);        
      UpdateBaselineFields.addIssueFields(fieldSet);  
      issueFields = ((String[])fieldSet.toArray(new String[fieldSet.size()]));
      
      /* Load first the issues for the baseline project and map their IDs. This will be used to check on how to update project issues */
      boiBaselineProjectIssues = baselineProject.loadAllProjectIssues(UpdateBaselineFields.getWbsNameFields(),null,null);      
      baselineProjectIssuesList = new ArrayList<ProjectIssue>();
      
      /* Create a list out of the baseline project issues */
      while (boiBaselineProjectIssues.hasNext())
      {
        baselineProjectIssuesList.add((ProjectIssue)boiBaselineProjectIssues.next());
      }
      
      /* Create the map for the baseline project's issues using the WBS ID and the issue name as the key */
      baselineProjectIssuesMap = new HashMap<String,ObjectId>();
      
      for (int i = 0; i < baselineProjectIssuesList.size(); i++)
      {
        baselineProjectIssue = (ProjectIssue)baselineProjectIssuesList.get(i);          
        
        // Only baseline WBS ids that some source WBS maps to are kept in the key. Any other id
        // becomes null, the same prefix the source side gets when its WBS has no mapping, so such
        // issues can still pair up by name.
        if (wbsIdMap.containsValue(baselineProjectIssue.getWBSObjectId()))
          baselineWbsObjectId = baselineProjectIssue.getWBSObjectId();
        else
          baselineWbsObjectId = null;
 
        baselineProjectIssuesMap.put(baselineWbsObjectId + "\u2500" + baselineProjectIssue.getName().toLowerCase(),baselineProjectIssue.getObjectId());
      }

      // Must run after the baseline map is built and before the delete step. That step keeps only
      // issues whose ids appear as values in milestoneIdMap.
      mapProjectIssueIds(project,baselineProjectIssuesMap);
  
      /* Get the issues for the project and make sure all of them exist */
      boiProjectIssues = project.loadAllProjectIssues(issueFields,filterClause,null);      
      projectIssuesList = new ArrayList<ProjectIssue>();
      
      while (boiProjectIssues.hasNext())
      {
        projectIssuesList.add((ProjectIssue)boiProjectIssues.next());
      }     
      
      /* Create a Map for the project's issues to use as a reference when updating the baseline project */      
      projectIssuesMap = new HashMap<String,ProjectIssue>();
      
      for (int i = 0; i < projectIssuesList.size(); i++)
      {
        projectIssue = (ProjectIssue)projectIssuesList.get(i);
        baselineWbsObjectId = (ObjectId)wbsIdMap.get(projectIssue.getWBSObjectId());
        
        projectIssuesMap.put(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase(),projectIssue);
      }
      
      /* Now get all issues from the project and update and create accordingly */
      createList = new ArrayList<BusinessObject>();
      issueObjects = new ArrayList<ProjectIssue>();
      updateList = new ArrayList<BusinessObject>();
      
      for (int i = 0; i < projectIssuesList.size(); i++)
      {
        try  {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingIssues","Updating Issues") + " (" + (i + 1) + "/" + projectIssuesList.size() + ")...");

          projectIssue = (ProjectIssue)projectIssuesList.get(i);          
    
          if (shouldLog)
            BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingIssue","Updating Issue [{0}]",projectIssue.getName()));          
          
          /* Obtain the Issue's WBS ID so that it can be used as part of the key when searching for an issue by its name AND corresponding WBS */
          baselineWbsObjectId = (ObjectId)wbsIdMap.get(projectIssue.getWBSObjectId());          
          // Uses the same key form as the baseline map above.
          baselineIssueObjectId = baselineProjectIssuesMap.get(baselineWbsObjectId + "\u2500" + projectIssue.getName().toLowerCase());
          
          if (baselineIssueObjectId == null)
          {         
            createdCount++;
              
            baselineProjectIssue = new ProjectIssue(ApplicationContextHolder.getContext().getSession());
        
            baselineProjectIssue.setProjectObjectId(baselineProject.getObjectId());
            // Null when the source WBS has no baseline counterpart in wbsIdMap.
            baselineProjectIssue.setWBSObjectId(baselineWbsObjectId);
            baselineProjectIssue.setName(projectIssue.getName());
            copyIssueFields(projectIssue,baselineProjectIssue);
            
            if (batchMode)
            {
              issueObjects.add(projectIssue);              
              // The source issue is queued in issueObjects alongside the new one, so its baseline
              // id can be recorded in milestoneIdMap once the batch is created.
              createInBatches(baselineProjectIssue,createList,"ProjectIssue",batchSize,issueObjects,milestoneIdMap);
            }
            else
            {
              baselineIssueObjectId = (ObjectId)baselineProjectIssue.create();               
              milestoneIdMap.put(projectIssue.getObjectId(),baselineIssueObjectId);
            }
          }
          /* If we find it, let's update it */
          else if (baselineIssueObjectId != null)
          {
            updatedCount++;
              
            baselineProjectIssue = new ProjectIssue(ApplicationContextHolder.getContext().getSession(),baselineIssueObjectId);
              
            // The activity link is set only in this update branch. It is copied only when the
            // source activity has a baseline counterpart in activityIdMap2; otherwise a warning is
            // logged and the link is not set.
            if (projectIssue.getActivityObjectId() != null)
            {
              baselineActivityObjectId = (ObjectId)activityIdMap2.get(projectIssue.getActivityObjectId());
            
              if (baselineActivityObjectId != null)
                baselineProjectIssue.setActivityObjectId(baselineActivityObjectId);
              else
                BaselineLogger.logWarning(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("warning.ActivityNotFound","Activity reference not found. [{0}]",projectIssue.getName()));  
            }
            
            copyIssueFields(projectIssue,baselineProjectIssue);             
              
            if (batchMode)
              updateInBatches(baselineProjectIssue,updateList,"ProjectIssue",batchSize);
            else         
              baselineProjectIssue.update();
          }        
        }
        catch (Exception e)
        {
        	handleError(e);
        }
      }

      if (batchMode)
      {
        // Submits whatever is still queued. It must run before the delete loop so the created
        // issues are in milestoneIdMap and are not deleted.
        createInBatches(null,createList,"ProjectIssue",0,issueObjects,milestoneIdMap);
        updateInBatches(null,updateList,"ProjectIssue",0);
      }

      /* Delete undefined baseline project issues */
      boDeleteHelper = new BODeleteHelper(); 
      
      for (int i = 0; i < baselineProjectIssuesList.size(); i++)
      {
        baselineProjectIssue = (ProjectIssue)baselineProjectIssuesList.get(i);
        
        if (!milestoneIdMap.containsValue(baselineProjectIssue.getObjectId()))
        {
          deletedCount++;                 
          
          boDeleteHelper.add((BusinessObject)baselineProjectIssue);
        }
      }
  
      boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projeectIssues","Project Issues"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }

  /**
   * Replaces the baseline fundings wholesale: every existing one is deleted, then each source
   * funding is created anew. Only createdCount grows here. Source fundings are loaded without
   * filterClause.
   */
  private static void updateFundingSources(Project project,BaselineProject baselineProject)
  {
    try
    {
      BOIterator<ProjectFunding> boiFundingSources = null;
      BOIterator<ProjectFunding> boiBaselineFundingSources = null;
      
      List<ProjectFunding> projectFundingSourcesList = null;
  
      ProjectFunding projectFunding = null;
      ProjectFunding newFunding = null; 
      
      Set<String> fieldSet = null;
      String[] fundingSourceFields = null;
      
      boolean shouldLog = true;
  
      /* See if the child object filter prohibits us from copying the Funding Sources */
      shouldLog = BaselineBoFilter.isSupported("ProjectFundingSource");
  
      if (shouldLog)
        BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectFundingSources","Updating Project Funding Sources"));
        
      resetCounters();
      
      /* Load the funding sources from the source project */      
      fieldSet = new HashSet<String>();                                   
      UpdateBaselineFields.addLastUpdateDateField(fieldSet, true); 
      UpdateBaselineFields.addFundingFields(fieldSet);
      fundingSourceFields = ((String[])fieldSet.toArray(new String[fieldSet.size()]));            
      
      boiFundingSources = project.loadProjectFundings(fundingSourceFields,null,null);      
      projectFundingSourcesList = new ArrayList<ProjectFunding>();      
      
      while (boiFundingSources.hasNext())
      {
        projectFundingSourcesList.add((ProjectFunding)boiFundingSources.next());
      }
        
      /* Delete all baseline project fundings and create them all over */
      boiBaselineFundingSources = baselineProject.loadProjectFundings(new String[] { "ObjectId" },null,null);
      // All deletions happen before any create. If a later create fails, that funding is left out
      // of the baseline.
      baselineProject.deleteProjectFundings((ProjectFunding[])boiBaselineFundingSources.getAll());
          
      for (int i = 0; i < projectFundingSourcesList.size(); i++)
      {
        try  {
          showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingProjectFundingSources","Updating Project Funding Sources") + " (" + (i + 1) + "/" + projectFundingSourcesList.size() + ")...");
            
          projectFunding = (ProjectFunding)projectFundingSourcesList.get(i);
          
          createdCount++;
            
          newFunding = new ProjectFunding(ApplicationContextHolder.getContext().getSession());
          
          newFunding.setProjectObjectId(baselineProject.getObjectId());
          newFunding.setFundingSourceObjectId(projectFunding.getFundingSourceObjectId());
          newFunding.setAmount(projectFunding.getAmount());
            
          // FundShare is copied only when the source has one. Otherwise the new record keeps its
          // default.
          if (projectFunding.getFundShare() != null)
            newFunding.setFundShare(projectFunding.getFundShare());
            
          // Created one at a time, even in batch mode.
          newFunding.setObjectId(newFunding.create());        
        }
        catch (Exception e)
        {
          handleError(e);
        }
      }
  
      if (shouldLog)
        addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectFundingSources","Project Funding Sources"),createdCount,updatedCount,deletedCount);
    }
    catch (Exception e)
    {
      handleError(e);
    }
  }
  
  /**
   * Project Activity Code Specifics
   */

  private static void copyActivityCodeType(ActivityCodeType projectActivityCodeType,ActivityCodeType baselineProjectActivityCodeType,ActivityCodeType actualBaselineProjectActivityCodeType)
  {
    try
    {
      // IsSecureCode is written for a newly created type. For an existing type, given as the third
      // argument, it is written only when it differs from the current baseline value. Length and
      // Scope are always written.
      if (actualBaselineProjectActivityCodeType != null)
      {
        if (projectActivityCodeType.getIsSecureCode() != actualBaselineProjectActivityCodeType.getIsSecureCode())
          baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
      }
      else//if it's a newly created activity code type, then set the IsSecure value
        baselineProjectActivityCodeType.setIsSecureCode(projectActivityCodeType.getIsSecureCode());
      
        baselineProjectActivityCodeType.setLength(projectActivityCodeType.getLength());
        baselineProjectActivityCodeType.setScope(projectActivityCodeType.getScope());      
    }
    catch (Exception e)
    {
      handleError(e);
    }    
  }
  
  /**
   * Pairs source activity code types with baseline ones by lower-cased name, so "Phase" matches
   * "PHASE". The map passed in must therefore be keyed by lower-cased names. Types with no
   * baseline match get no entry in activityCodeTypeIdMap.
   */
  private static void mapActivityCodeTypeIds(Project project,Map<String,ActivityCodeType> baselineProjectActivityCodeTypesMap)
  {
    try
    {
      BOIterator<ActivityCodeType> boiProjectActivityCodeTypes = null;
      ActivityCodeType projectActivityCodeType = null;      
      ObjectId baselineActivityCodeTypeObjectId = null;   
    
      /* Load the activity code types from the source project */
      boiProjectActivityCodeTypes = project.loadActivityCodeTypes(UpdateBaselineFields.getProjectCodeTypeFields(),null,null);
      
      while (boiProjectActivityCodeTypes.hasNext())
      {        
        projectActivityCodeType = (ActivityCodeType)boiProjectActivityCodeTypes.next();
        baselineActivityCodeTypeObjectId = null;        
    
        if (baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase()) != null)
          baselineActivityCodeTypeObjectId = ((ActivityCodeType)baselineProjectActivityCodeTypesMap.get(projectActivityCodeType.getName().toLowerCase())).getObjectId();

        if (baselineActivityCodeTypeObjectId != null)
          activityCodeTypeIdMap.put(projectActivityCodeType.getObjectId(),baselineActivityCodeTypeObjectId);
      }
    }
    catch (Exception e)
    {
      handleError(e);
    }      
    
  }
  
}

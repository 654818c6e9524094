package com.pelsavia.integration.app.updatebaseline;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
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

/**
 * All state is static and shared across sections. The id maps key a project ObjectId to the
 * matching baseline ObjectId and are filled in processing order.
 */
public class BaselineUpdater {

	//Use the batchSize parameter for records to be processed at a time.
	static int batchSize = Integer.getInteger("batch_size", 512);
	
	//Source (Project) and Target (BaselineProject) WBS ObjectId map.
	//Key is the Project WBS ObjectId and value is the Baseline WBS ObjectId.
	static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> expenseIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> activityNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> activityIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> resourceIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	static Map<ObjectId, ObjectId> activityStepIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	/**
	 * Filled by updateProjectNotes, matching project notes to baseline notes that share the same
	 * notebook topic.
	 */
	static Map<ObjectId, ObjectId> projectNoteIdMap = new LinkedHashMap<ObjectId, ObjectId>();
	
	/**
	 * When false, each record is created or updated at once. When true, records are queued and
	 * written in groups of batchSize (system property "batch_size", default 512).
	 */
	static boolean batchMode = false;
	
	//Filter clause. Used to filter and update only the records modified after the
	//Baseline update date. By default this will NOT be applied.
	static String filterClause = "";
	
	//Counters to keep track of created, updated and deleted records...
	static int createdCount = 0, updatedCount = 0, deletedCount = 0;
	
	
	private static void updateSpendingPlans(Project project, BaselineProject baselineProject){
		
		try{
			BOIterator<ProjectSpendingPlan> boiSpendingPlans = null, boiBaselineSpendingPlans = null;
			List<ProjectSpendingPlan> projectSpendingPlansList = null, baselineSpendingPlansList = null;
			Set<String> projectSpendingPlansSet = null;
			Map<String, ObjectId> baselineSpendingPlansMap = null;
			ProjectSpendingPlan projectSpendingPlan = null, baselineSpendingPlan = null;
			ObjectId baselineWbsObjectId = null, baselineSpendingPlanObjectId = null;
			List<BusinessObject> createList = null, updateList = null;
			BODeleteHelper boDeleteHelper = null;
			String[] spendingPlanFields = null;
			
			Set<String> fieldSet = null;
			
			boolean shouldLog = true;
			
			//Check if spending plans should be logged...
			shouldLog = BaselineBoFilter.isSupported("SpendingPlan");
			
			// shouldLog only controls logging and the summary line. Spending plans are updated
			// either way.
			if(shouldLog){
				BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingSpendingPlans", "Updating Spending Plans"));
			}
			
			//Reset the counters...
			resetCounters();
			
			fieldSet = new HashSet<String>();
			UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
			UpdateBaselineFields.addSpendingPlanFields(fieldSet);
			
			spendingPlanFields = fieldSet.toArray(new String[fieldSet.size()]);
			
			//Read the spending plans from the project into a list...
			boiSpendingPlans = project.loadAllProjectSpendingPlans(spendingPlanFields, null, null);
			// The iterators are drained into lists because the records are traversed more than
			// once.
			projectSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
			
			while (boiSpendingPlans.hasNext()){
				projectSpendingPlansList.add((ProjectSpendingPlan)boiSpendingPlans.next());
			}
			
			//Read the spending plans from the baseline project into a list...
			boiBaselineSpendingPlans = baselineProject.loadAllProjectSpendingPlans(spendingPlanFields, null, null);
			baselineSpendingPlansList = new ArrayList<ProjectSpendingPlan>();
			
			while (boiBaselineSpendingPlans.hasNext()){
				baselineSpendingPlansList.add((ProjectSpendingPlan)boiBaselineSpendingPlans.next());
			}
			
			//Loop through all the project spending plans and map the project wbs ObjectIds to the
			//baseline wbs ObjectIds...
			projectSpendingPlansSet = new HashSet<String>();
			int i;
			for(i = 0; i < projectSpendingPlansList.size(); i++){
				projectSpendingPlan = (ProjectSpendingPlan)projectSpendingPlansList.get(i);
				baselineWbsObjectId = BaselineUpdater.wbsIdMap.get(projectSpendingPlan.getWBSObjectId());
				
				//Generate a HashSet by combining WBS ObjectId and date...
				projectSpendingPlansSet.add(baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());
			}
			
			//Create a Spending Plans Map using Baseline Spending Plans List...
			baselineSpendingPlansMap = new HashMap<String, ObjectId>();
			
			for (i = 0; i < baselineSpendingPlansList.size(); i++){
				baselineSpendingPlan = (ProjectSpendingPlan)baselineSpendingPlansList.get(i);
				
				//Spending plans whose WBS is not mapped are keyed with a null WBS...
				if(BaselineUpdater.wbsIdMap.containsValue(baselineSpendingPlan.getWBSObjectId())){
					baselineSpendingPlansMap.put(baselineSpendingPlan.getWBSObjectId() + "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
				}
				else{
					// Baseline plans whose WBS is not a mapped baseline WBS share the
					// "null─<date>" key. If several exist for one date, the last one put wins, and
					// only that one can be updated.
					baselineSpendingPlansMap.put(null + "\u2500" + baselineSpendingPlan.getDate(), baselineSpendingPlan.getObjectId());
				}
				
			}
			
			createList = new ArrayList<BusinessObject>();
			updateList = new ArrayList<BusinessObject>();
			
			//Loop through all the project spending plans and update them...
			for (i = 0; i < projectSpendingPlansList.size(); i++){
				// A failure on one plan is handled and the loop moves on to the next plan.
				try{
					showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingSpendingPlans", "Updating Spending Plans") + " (" + (i + 1) + "/" + projectSpendingPlansList.size() + ")...");
					projectSpendingPlan = (ProjectSpendingPlan)projectSpendingPlansList.get(i);
					
					//Check if the current record was updated recently...
					if(filterClause.length() == 0 || !projectSpendingPlan.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())){	
					
						if(shouldLog){
							BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getFormattedLocalString("label.updatingSpendingPlansForWbs", "Updating Spending Plans for WBS [{0}]", projectSpendingPlan.getWBSCode() + " - " + projectSpendingPlan.getWBSName()));
						}
						
						baselineWbsObjectId = BaselineUpdater.wbsIdMap.get(projectSpendingPlan.getWBSObjectId());
						
						//Get the baseline spending plan ObjectId for the current spending plan...
						baselineSpendingPlanObjectId = (ObjectId) baselineSpendingPlansMap.get(baselineWbsObjectId + "\u2500" + projectSpendingPlan.getDate());
						
						//If no such object was found, create a new object...
						if(baselineSpendingPlanObjectId == null){
							createdCount++;
							
							baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextHolder.getContext().getSession());
							baselineSpendingPlan.setProjectObjectId(baselineProject.getObjectId());
							
							//Copy over the WBS ObjectId using the Source WBS ObjectId from the Project...
							if(baselineWbsObjectId != null){
								baselineSpendingPlan.setWBSObjectId(baselineWbsObjectId);
							}
							
							baselineSpendingPlan.setDate(projectSpendingPlan.getDate());
							
							copySpendingPlan(projectSpendingPlan, baselineSpendingPlan);
							
							if(batchMode){
								createInBatches(baselineSpendingPlan, createList, "ProjectSpendingPlan", batchSize, null, null);
							}
							else{
								baselineSpendingPlanObjectId = baselineSpendingPlan.create();
							}
							
						}
						//Otherwise, update the existing object...
						else if (baselineSpendingPlanObjectId != null){
							updatedCount++;
							
							baselineSpendingPlan = new ProjectSpendingPlan(ApplicationContextHolder.getContext().getSession(), baselineSpendingPlanObjectId);
							
							copySpendingPlan(projectSpendingPlan, baselineSpendingPlan);
							
							if(batchMode){
								updateInBatches(baselineSpendingPlan, updateList, "ProjectSpendingPlan", batchSize);
							}
							else{
								baselineSpendingPlan.update();
							}
						}
					}
				}
				catch(Exception e){
					handleError(e);
				}
			}
			
			//Flush the remaining batched records...
			if(batchMode){
				// A null record with size 0 flushes whatever is still queued. This runs after the
				// loop so the final partial batch is written.
				createInBatches(null, createList, "ProjectSpendingPlan", 0, null, null);
				updateInBatches(null, updateList, "ProjectSpendingPlan", 0);
			}
			
			boDeleteHelper = new BODeleteHelper();
			//Delete the baseline spending plans that no longer exist in the project...
			for (i = 0; i < baselineSpendingPlansList.size(); i ++){
				baselineSpendingPlan = (ProjectSpendingPlan)baselineSpendingPlansList.get(i);
				
				// Normalise an unmapped WBS to null the same way as when building
				// baselineSpendingPlansMap, so the delete check compares keys of the same form.
				if(BaselineUpdater.wbsIdMap.containsValue(baselineSpendingPlan.getWBSObjectId())){
					baselineWbsObjectId = baselineSpendingPlan.getWBSObjectId();
				}
				else{
					baselineWbsObjectId = null;
				}
				
				if (!projectSpendingPlansSet.contains(baselineWbsObjectId + "\u2500" + baselineSpendingPlan.getDate())){
					deletedCount++;
					boDeleteHelper.add(baselineSpendingPlan);
				}
			}
			
			// All deletions are issued in one call. An exception here goes to the outer handler,
			// which skips the summary.
			boDeleteHelper.deleteAll(ApplicationContextHolder.getContext().getSession());
			
			if(shouldLog){
				addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.projectSpendingPlans", "Project Spending Plans"), createdCount, updatedCount, deletedCount);
			}
			
		}
		catch(Exception e){
			handleError(e);
		}
	}

	//Method to map each Project WBS ObjectId to the Baseline WBS ObjectId with the
	//same "Code Path"...
	private static void mapWbsIds(List<WBS> projectWbsList, Map<ObjectId, WBS> projectWbsMap, Map<String, ObjectId> baselineProjectWbsCodesPathMap){
		
		try{
			WBS projectWbs = null, parentWbs = null;
			ObjectId baselineWbsObjectId = null, parentWbsObjectId = null;
			String sCodePath = null;
			
			int i;
			
			for(i = 0; i < projectWbsList.size(); i++){
				projectWbs = (WBS)projectWbsList.get(i);
				// Codes are lower-cased, so matching ignores case. Ancestors are prepended with
				// "►", root first, e.g. root "A", child "B1", grandchild "c" gives "a►b1►c". The
				// walk stops at the first parent not in projectWbsMap.
				sCodePath = projectWbs.getCode().toLowerCase();    
				
				//Navigate through the WBS and build the "Code Path"...
				parentWbsObjectId = projectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = (WBS)projectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				
				baselineWbsObjectId = (ObjectId)baselineProjectWbsCodesPathMap.get(sCodePath);
				
				if (baselineWbsObjectId != null){
					
					
					// Project WBS whose path has no baseline match are left out of wbsIdMap. Two
					// project WBS with the same path both map to the same baseline WBS.
					BaselineUpdater.wbsIdMap.put(projectWbs.getObjectId(), baselineWbsObjectId);
				}
			}
			
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to copy over the WBS field values...
	private static void copyWbsFields(WBS projectWbs, WBS baselineProjectWbs){
		
		try{
			baselineProjectWbs.setOBSObjectId(projectWbs.getOBSObjectId());
			baselineProjectWbs.setAnticipatedStartDate(projectWbs.getAnticipatedStartDate());
			baselineProjectWbs.setAnticipatedFinishDate(projectWbs.getAnticipatedFinishDate());
			baselineProjectWbs.setEarnedValueComputeType(projectWbs.getEarnedValueComputeType());
			baselineProjectWbs.setEarnedValueETCComputeType(projectWbs.getEarnedValueETCComputeType());
			baselineProjectWbs.setEarnedValueETCUserValue(projectWbs.getEarnedValueETCUserValue());
			
			//The following values are only copied when they are set...
			if(projectWbs.getEarnedValueUserPercent() != null){
				baselineProjectWbs.setEarnedValueUserPercent(projectWbs.getEarnedValueUserPercent());
			}
			
			if(projectWbs.getIndependentETCLaborUnits() != null){
				baselineProjectWbs.setIndependentETCLaborUnits(projectWbs.getIndependentETCLaborUnits());
			}
			
			if(projectWbs.getIndependentETCTotalCost() != null){
				baselineProjectWbs.setIndependentETCTotalCost(projectWbs.getIndependentETCTotalCost());
			}
			
			if(projectWbs.getOriginalBudget() != null){
				baselineProjectWbs.setOriginalBudget(projectWbs.getOriginalBudget());
			}
			
			baselineProjectWbs.setStatus(projectWbs.getStatus());
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to update the WBS information in the baseline...
	private static void updateWbs(Project project, BaselineProject baselineProject){
		try{
			BaselineLogger.logInfo(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS"));
			
			BOIterator<WBS> boiProjectWbs = null, boiBaselineProjectWbs = null;
	
			List<WBS> projectWbsList = null, baselineProjectWbsList = null;
			Map<String, WBS> projectWbsCodesPathMap = null;
			Map<String, ObjectId> baselineProjectWbsCodesPathMap = null;
			Set<String> fieldSet = null;
			
			String[] wbsFields = null;
			WBS projectWbs = null, baselineProjectWbs = null;
			Map<ObjectId, WBS> projectWbsMap = null, baselineProjectWbsMap = null;
			List<BusinessObject> updateList = null;
			
			String sCodePath = null, parentCodeAsString = null;
			ObjectId parentWbsObjectId = null, baselineProjectWbsObjectId = null, baselineParentWbsObjectId = null;
			WBS parentWbs = null;
			
			int index = -1;
			
			//Reset the counters...
			resetCounters();
			
			//Set the WBS field list...
			fieldSet = new HashSet<String>();
	
			UpdateBaselineFields.addLastUpdateDateField(fieldSet, true);
			UpdateBaselineFields.addWbsFields(fieldSet);
			
			wbsFields = fieldSet.toArray(new String[fieldSet.size()]);
			
			//Read the WBS from the baseline project into a list...
			boiBaselineProjectWbs = baselineProject.loadAllWBS(UpdateBaselineFields.getCodeTypeFields(), null, null);
			baselineProjectWbsList = new ArrayList<WBS>();
			
			while(boiBaselineProjectWbs.hasNext()){
				baselineProjectWbsList.add((WBS)boiBaselineProjectWbs.next());
			}
			
			//Generate a Map of all the WBS using ObjectId as the map key...
			baselineProjectWbsMap = new HashMap<ObjectId, WBS>();
			
			for(int i = 0; i < baselineProjectWbsList.size(); i++){
				baselineProjectWbs = (WBS)baselineProjectWbsList.get(i);
				
				baselineProjectWbsMap.put(baselineProjectWbs.getObjectId(), baselineProjectWbs);
			}
			
			//Generate a separate map with the keys being the "Code Path" of the WBS...
			baselineProjectWbsCodesPathMap = new TreeMap<String, ObjectId>();
			
			for(int i = 0; i < baselineProjectWbsList.size(); i++){
				sCodePath = "";
				
				baselineProjectWbs = (WBS)baselineProjectWbsList.get(i);
				sCodePath = baselineProjectWbs.getCode().toLowerCase();    
				
				// Build the "Code Path"
				parentWbsObjectId = baselineProjectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = (WBS)baselineProjectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbs.getObjectId());
			}
			
			//Read the WBS from the project into a list...
			boiProjectWbs = project.loadAllWBS(UpdateBaselineFields.getCodeTypeFields(), null, null);
			projectWbsList = new ArrayList<WBS>();
			
			while (boiProjectWbs.hasNext()){
				projectWbsList.add((WBS)boiProjectWbs.next());
			}
			
			//Generate a Map of all the WBS using ObjectId as the map key...
			projectWbsMap = new HashMap<ObjectId, WBS>();
			
			for(int i = 0; i < projectWbsList.size(); i++){
				projectWbs = (WBS)projectWbsList.get(i);
				
				projectWbsMap.put(projectWbs.getObjectId(), projectWbs);
			}
			
			//Generate a separate map with the keys being the "Code Path" of the WBS...
			projectWbsCodesPathMap = new TreeMap<String, WBS>();
			
			for(int i = 0; i < projectWbsList.size(); i++){
				sCodePath = "";
				
				projectWbs = (WBS)projectWbsList.get(i);
				sCodePath = projectWbs.getCode().toLowerCase();    
				
				//Navigate through the WBS and build the "Code Path"...
				parentWbsObjectId = projectWbs.getParentObjectId();
				while(parentWbsObjectId != null){
					parentWbs = (WBS)projectWbsMap.get(parentWbsObjectId);     
					if(parentWbs == null){
						parentWbsObjectId = null;
					}
					else{
						sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
						parentWbsObjectId = parentWbs.getParentObjectId();     
					}
				} 
				
				projectWbsCodesPathMap.put(sCodePath, projectWbs);
			}
			
			//Map the project WBS ObjectIds to the baseline WBS ObjectIds...
			mapWbsIds(projectWbsList, projectWbsMap, baselineProjectWbsCodesPathMap);
	
			//Read only those WBS elements from the project that have been recently modified...
			boiProjectWbs = project.loadAllWBS(wbsFields, filterClause, null);
			projectWbsList.clear();
			projectWbsList = new ArrayList<WBS>();
			
			while (boiProjectWbs.hasNext()){
				projectWbsList.add((WBS)boiProjectWbs.next());
			}
			
			updateList = new ArrayList<BusinessObject>();
			
			//Loop through all the project WBSs and update them.
			for (int i = 0; i < projectWbsList.size(); i ++){
				// The progress counter here starts at 0, while the spending plan loop shows i + 1.
				showProgress(ApplicationContextHolder.getContext().getLocalizer().getLocalString("label.updatingWBS", "Updating WBS") + " (" + i + "/" + projectWbsList.size() + ")...");
				
				projectWbs = (WBS)projectWbsList.get(i);
				
				//Check if the current record was updated recently...
				if(filterClause.length() == 0 || !projectWbs.getLastUpdateDate().before(baselineProject.getLastBaselineUpdateDate())){
					
					sCodePath = "";
					sCodePath = projectWbs.getCode().toLowerCase();    
					
					//Navigate through the WBS and build the "Code Path"...
					parentWbsObjectId = projectWbs.getParentObjectId();            
					while(parentWbsObjectId != null){
						parentWbs = (WBS)projectWbsMap.get(parentWbsObjectId);
						if(parentWbs == null){
							parentWbsObjectId = null;
						}
						else{
							sCodePath = parentWbs.getCode().toLowerCase() + "\u25ba" + sCodePath;
							parentWbsObjectId = parentWbs.getParentObjectId();
						}
					} 
					
					//Get the baseline WBS ObjectId for the current WBS...
					baselineProjectWbsObjectId = (ObjectId)baselineProjectWbsCodesPathMap.get(sCodePath);
					
					//If no such object was found, create a new object...
					if(baselineProjectWbsObjectId == null){
						createdCount++;
						baselineProjectWbs = new WBS(ApplicationContextHolder.getContext().getSession());
						baselineProjectWbs.setProjectObjectId(baselineProject.getObjectId());
						
						// Drop the last segment to get the parent's path, e.g. "a►b1►c" gives
						// parent "a►b1". A parent is found only if it already exists in the
						// baseline or was created earlier in this loop.
						index = sCodePath.lastIndexOf("\u25ba");
						
						if(index != -1){
							parentCodeAsString = sCodePath.substring(0, index);
							baselineParentWbsObjectId = (ObjectId)baselineProjectWbsCodesPathMap.get(parentCodeAsString);
							baselineProjectWbs.setParentObjectId(baselineParentWbsObjectId);
						}
						
						// The code keeps its original case. Only the lookup keys are lower-cased.
						baselineProjectWbs.setCode(projectWbs.getCode());
						baselineProjectWbs.setName(projectWbs.getName());
						
						copyWbsFields(projectWbs, baselineProjectWbs);
						
						// Creation is never batched because the new ObjectId is needed right away.
						// It goes into the path map so later children can find their parent, and
						// into wbsIdMap for spending plans.
						baselineProjectWbsObjectId = baselineProjectWbs.create();
						
						//Add the newly created WBS to the baseline map for future reference...
						baselineProjectWbsCodesPathMap.put(sCodePath, baselineProjectWbsObjectId);
						
						//Update the wbsIdMap with the new baseline WBS...
						BaselineUpdater.wbsIdMap.put(projectWbs.getObjectId(), baselineProjectWbsObjectId);
					}
					//Otherwise, update the existing object...
					else if (baselineProjectWbsObjectId != null){
						updatedCount++;
						
						baselineProjectWbs = new WBS(ApplicationContextHolder.getContext().getSession(), baselineProjectWbsObjectId);
						copyWbsFields(projectWbs, baselineProjectWbs);
						if(batchMode){
							updateInBatches(baselineProjectWbs, updateList, "WBS", batchSize);
						}
						else{
							baselineProjectWbs.update();
						}
					}
				}
			}
	
			//Flush the remaining batched updates...
			if(batchMode){
				updateInBatches(null, updateList, "WBS", 0);
			}
			
			// deletedCount stays 0 because WBS are only created or updated here, never deleted.
			addSummary(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.wbs", "WBS"), createdCount, updatedCount, deletedCount);
	
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
	//Method to map the Project Notes to the baseline Project Notes by notebook topic...
	private static void updateProjectNotes(Project project, Map<ObjectId, ObjectId> baselineProjectNotesMap){
		try{
			BOIterator<ProjectNote> boiProjectNotes = null;
			ProjectNote projectNote = null;
			ObjectId baselineProjectNoteObjectId = null;
			
			//Read all the project level Notes from the project...
			boiProjectNotes = project.loadProjectLevelNotes(UpdateBaselineFields.getNotebookTopicFields(), null, null);
			
			while (boiProjectNotes.hasNext()){
				projectNote = (ProjectNote)boiProjectNotes.next();
				baselineProjectNoteObjectId = (ObjectId)baselineProjectNotesMap.get(projectNote.getNotebookTopicObjectId());
	
				if(baselineProjectNoteObjectId != null){
					projectNoteIdMap.put(projectNote.getObjectId(), baselineProjectNoteObjectId);
				}
			}
		}
		catch(Exception e){
			handleError(e);
		}
	}
	
}

/*
 * Applies the business rules for project, EPS and WBS rows when they are updated through the
 * inherited update engine. addExtraFields widens the loaded columns, and prepareRowValidation
 * adjusts inconsistent dates and statuses. performFieldValidationRow and validateBatchRules
 * collect field errors into a BOFieldException, and performBizRule derives dependent fields and
 * returns related rows that must take over a changed OBS. performUpdatesWithinTransaction hands
 * SQL for budget spreads, child status codes, workspace users, form links and summary cleanup to
 * the open transaction. doPostCommit writes project code assignments and refreshes the
 * per-database WBS hierarchy cache; many steps are skipped or relaxed when
 * isBatchProcessAllRecords is true.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAO;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.calendar.ServerSideCalendarFacade;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.rules.BaselineProjectBusinessRules;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.ProjectProjectCode;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bo.schema.server.UserObs;
import com.pelsavia.bo.security.BoSecurityException;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.enm.ProjectRiskLevel;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.ROITimescaleType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.enm.UnitType;
import com.pelsavia.enm.WorkspaceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Update Extender class for ProjWbs Business Objects.
 */
public class ProjwbsUE extends UpdateEngineImpl
{
    // ---------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------
	/**
	 * @jdbcDialectIgnore - SQL Predicate
	 */	
	 // this filter is used for the unique short name checks
    public static final String UNIQUE_CONSTRAINT_FILTER = "IsScenario = 'N'";
    
    // ---------------------------------------------------------------
	// Static Variables
	// ---------------------------------------------------------------	
    private static UniqueConstraintDef wbsUniqueConstraint =
        new UniqueConstraintDef(
            ProjwbsDef.PROJWBS_DEF,
            new int[]{ ProjwbsDef.ID_ProjectShortName },
            UNIQUE_CONSTRAINT_FILTER);
    
    /**
     * Counterpart of wbsUniqueConstraint for the project short name column; validateBatchRules
     * always passes both together, so a project or EPS short name is tested against projwbs and
     * project under the same UNIQUE_CONSTRAINT_FILTER predicate.
     */
    private static UniqueConstraintDef projectUniqueConstraint =
        new UniqueConstraintDef(
            ProjectDef.PROJECT_DEF,
            new int[]{ ProjectDef.ID_ProjectShortName },
            UNIQUE_CONSTRAINT_FILTER);

	/**
	 * String form of the shared project code column regex; getUdfProjectCodeMap uses it with
	 * String.matches, which needs the whole UDF column name to match, not just its start.
	 */
	private static final String projCodePrefixPattern = 
			CalculateEngineImpl.PROJCODE_PREFIXES.pattern();

    // ---------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------
    
    // ----------------------------------------------------------------
    // Class Constructor

    /**
     * Creates an instance.
     *
     * @param   pTran           Phoenix Application transaction
     */
    public ProjwbsUE(PTransaction pTran)
    {
        super(pTran);
    }

    // ----------------------------------------------------------------
    // public Methods

	/**
	 * Adds the fields that have to be loaded together with the changed
	 * fields of this business object.
	 * 
	 * @param bo The business object being manipulated.
	 * @param fieldSet the set of field names to add to
	 */
	@Override
	protected void addExtraFields(
			BusinessObject bo, 
			Set<String>    fieldSet) throws PhoenixException
	{
		// These eight fields are added on every call, so the conditional adds further down that
		// repeat ProjectShortName, Name or ProjectId do not change the set; only the other
		// conditional fields extend it.
		fieldSet.add (ProjwbsDef.FLD_ParentWbsId);
		fieldSet.add (ProjwbsDef.FLD_ProjectId);
		fieldSet.add (ProjwbsDef.FLD_ObsId);
		fieldSet.add (ProjwbsDef.FLD_ProjwbsType);
		fieldSet.add (ProjwbsDef.FLD_ShortName);
		fieldSet.add (ProjwbsDef.FLD_ProjectShortName);
		fieldSet.add (ProjwbsDef.FLD_Name);
		fieldSet.add (ProjwbsDef.FLD_ProjectOriginalId);
		
		if (bo.isFieldChanged (ProjwbsDef.ID_ShortName) ||
			bo.isFieldChanged (ProjwbsDef.ID_ProjectShortName)) 
		{
			fieldSet.add (ProjwbsDef.FLD_ProjectShortName);
		}
		
		if (bo.isFieldChanged (ProjwbsDef.ID_Name))
		{
			fieldSet.add (ProjwbsDef.FLD_Name);
		}
		
		// A change to any one project date loads all five, because the validation and preparation
		// steps compare them with each other, for example a changed data date against the planned
		// start.
		if (bo.isFieldChanged (ProjwbsDef.ID_ProjectPlannedStart) ||
			bo.isFieldChanged (ProjwbsDef.ID_ProjectPlannedFinish) ||
			bo.isFieldChanged (ProjwbsDef.ID_ProjectMustFinish) ||
			bo.isFieldChanged (ProjwbsDef.ID_ProjectDataDate) ||
			bo.isFieldChanged (ProjwbsDef.ID_ProjectLastRecalcDate))
		{
			fieldSet.add (ProjwbsDef.FLD_ProjectPlannedStart );
			fieldSet.add (ProjwbsDef.FLD_ProjectPlannedFinish);
			fieldSet.add (ProjwbsDef.FLD_ProjectMustFinish);
			fieldSet.add (ProjwbsDef.FLD_ProjectDataDate);
			fieldSet.add (ProjwbsDef.FLD_ProjectLastRecalcDate);
		}
		
		
		// Both anticipated dates are loaded together since the start is compared with the finish
		// even when only one of them changed.
		if (bo.isFieldChanged (ProjwbsDef.ID_AnticipatedStart) ||
			bo.isFieldChanged (ProjwbsDef.ID_AnticipatedFinish))
		{
			fieldSet.add (ProjwbsDef.FLD_AnticipatedStart );
			fieldSet.add (ProjwbsDef.FLD_AnticipatedFinish);
		}
		
		// Spread columns are loaded only when changed; performUpdatesWithinTransaction saves them
		// into wbsbudg and then drops them from the row set.
		if (bo.isFieldChanged (ProjwbsDef.ID_SpendingPlan))
			fieldSet.add (ProjwbsDef.FLD_SpendingPlan);
		
		if (bo.isFieldChanged (ProjwbsDef.ID_BenefitPlan))
			fieldSet.add (ProjwbsDef.FLD_BenefitPlan);
		
		if (bo.isFieldChanged (ProjwbsDef.ID_StatusCode))
		{
			
			fieldSet.add(ProjwbsDef.FLD_StatusCode); // needed for any status code updates 
			
		}
		
		// LastChecksum must be present because performBizRule clears it whenever the maximum WBS
		// summary level changes.
		if (bo.isFieldChanged(ProjwbsDef.ID_ProjectMaxWBSSumLevel) )
		{
			fieldSet.add(ProjwbsDef.FLD_LastChecksum); 
		}
		
		// ProjectId is needed to find or create the project workspace and to bind the USERWKSP
		// rows.
		if (bo.isFieldChanged(ProjwbsDef.ID_InvitedUserIdList) )
		{
			fieldSet.add(ProjwbsDef.FLD_InvitedUserIdList); 
			fieldSet.add(ProjwbsDef.FLD_ProjectId); 
		}
        
        if (bo.isFieldChanged(ProjwbsDef.ID_ProjectOriginalId))
        {
		    fieldSet.add(ProjwbsDef.FLD_ProjectMSPManagedFlag);
		    fieldSet.add(ProjwbsDef.FLD_ProjectSumOnlyFlag);
		    fieldSet.add(ProjwbsDef.FLD_StatusCode);
        }
		
		// ProjectId is needed to delete and re-insert the formproj links of the project.
		if (bo.isFieldChanged(ProjwbsDef.ID_IssueFormIdArray) )
		{
			fieldSet.add(ProjwbsDef.FLD_IssueFormIdArray); 
			fieldSet.add(ProjwbsDef.FLD_ProjectId); 
		}
	}

    /**
     * Performs the updates that go with the changes of the business object.
     * It already runs inside a transaction that was created by the calling
     * update engine.
     *
     * @param   bo             The business object being updated.
     *
     */
    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
        throws PhoenixException
    {
    	// The whole body is wrapped so that a PrmRowSetException, e.g. from removeColumn, reaches
    	// the caller as a PhoenixException.
    	try {
	          
            Projwbs projwbs = (Projwbs) bo;
            
            Spread spBudgetPlan = null;
            Spread old = null;
            
            // When both spreads changed only the spending plan is saved, since the else-if stops
            // at the first match; both columns are still removed from the row set below.
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_SpendingPlan) )
            {
                spBudgetPlan = projwbs.getSpendingPlan();
                old = (Spread) projwbs.getOriginalValue(ProjwbsDef.ID_SpendingPlan);
            }
            else if ( projwbs.isFieldChanged(ProjwbsDef.ID_BenefitPlan) )
            {
                spBudgetPlan = projwbs.getBenefitPlan();
                old = (Spread) projwbs.getOriginalValue(ProjwbsDef.ID_BenefitPlan);
            }
            
            if ( spBudgetPlan != null )
            {
                // The original spread is passed in before saving; saveRoiBudget then decides per
                // period, through Spread.getState, whether rows are deleted, updated or inserted.
                spBudgetPlan.setSpreadPeriodState(old);
                
                String sROITimescale = "";
    
                // With no request options the timescale text stays empty, and the ROITimescaleType
                // lookup receives "" instead of a value.
                PRequestOptions reqObj = transaction.getRequest().getRequestOptions();
    
                if (reqObj != null)
                {
    
                    sROITimescale = (String) reqObj
                            .getOption(PRequestOptionItem.ROI_TIMESCALE);
    
                }
                saveRoiBudget(spBudgetPlan, projwbs, ROITimescaleType
                        .getROITimescaleType(sROITimescale));
            }
            
            // After the spread has been written to wbsbudg the column is dropped, so the row set
            // no longer carries the spread value.
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_SpendingPlan) )
                bo.getPrmRowSet().removeColumn(ProjwbsDef.FLD_SpendingPlan);
            
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_BenefitPlan) )
                bo.getPrmRowSet().removeColumn(ProjwbsDef.FLD_BenefitPlan);
            
            //only copy the new status code into the children.
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_StatusCode) &&
            		projwbs.getProjwbsType() != ProjwbsType.EPS    && 
            	 (!isBatchProcessAllRecords()               ||  
                 projwbs.getStatusCode() != StatusCode.REQUESTED))
            {
                // Reached for projects and WBS rows only, never EPS; outside batch runs every
                // status change is pushed down, while in a batch run a change to REQUESTED is not.
                updateChildrenStatusCodes (projwbs);
            }
            
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_InvitedUserIdList) )
            	updateProjectWorkspaceUsers (projwbs);
            
            if ( projwbs.isFieldChanged(ProjwbsDef.ID_IssueFormIdArray) )
            	updateFormProjects(projwbs);
            
            // A new OBS is accepted only if the current user may use it; the check runs after the
            // spreads and children have already been handed to the transaction.
            if (projwbs.isFieldChanged (ProjwbsDef.ID_ObsId))
            {
            	// check for valid user obs access
            	String userIdStr = transaction.getUserId().toString();
            	
            	// The membership query is skipped in batch runs and when addLikeEscapes returns
            	// true, i.e. when the user id parses as an integer and that user's
            	// IsAdminSuperUser flag is set; a non-numeric id makes it return false, so the
            	// query still runs.
            	if (!isBatchProcessAllRecords() &&
            		!addLikeEscapes(userIdStr)&&
            		!isUserObsMember(userIdStr, projwbs.getObsId().toString()))
            	{
            		throw new BoSecurityException("User does not have edit wbs access to the obs");
            	}
            }

			// delete summary data when a project's status is changed to Requested.
			if ( projwbs.isFieldChanged(ProjwbsDef.ID_StatusCode) && 
                 projwbs.getStatusCode() == StatusCode.REQUESTED )
			{
				// -1 is only a placeholder; a multipart project id raises an exception instead of
				// reaching the DELETE statements.
				int proj_id = -1;
				
				try 
				{
					proj_id = projwbs.getProjectId().getPrimaryKeyValue();
				} 
				catch (com.pelsavia.common.value.MultipartObjectIdException e) 
				{
					throw new PhoenixException("ProjwbsUE.performUpdatesWithinTransaction: " + e.getMessage(), e);
				}
				
				// All task and resource summary rows of the project are removed; both statements
				// go through addDMLSQLToTransaction together with the other work of this update.
				String sSql = "DELETE FROM tasksum WHERE proj_id = " + proj_id;
				addDMLSQLToTransaction( sSql );
				sSql = "DELETE FROM trsrcsum WHERE proj_id = " + proj_id;
				addDMLSQLToTransaction( sSql );
			}
    	} catch (PrmRowSetException ex) {
			throw new PhoenixException(
					"ProjwbsUE.performUpdatesWithinTransaction: exception " +
							"caught.", ex);
    	}
    }

  /************************************************************
   *    Name: doPostCommit 
   * Purpose: post commit functionality
   *  Params: see below
   * Returns: void 
   * -----------------------------------------------------
   * Update the project code assignments, and the WBS hierarchy cache
   * if the short name, parent or OBS has changed.
   *************************************************************/
      
  @Override
  public void doPostCommit(BusinessObject bo)
          throws PhoenixException
  {
  	// Runs for every committed object, even when none of the fields below changed;
  	// updateProjectCodeAssignments itself returns early for other business object names or empty
  	// UDF data.
  	updateProjectCodeAssignments(bo);
  	
	  // In batch runs the cache entry is rewritten unconditionally; otherwise only a changed short
	  // name, parent or OBS makes the cached hierarchy stale.
	  if (  isBatchProcessAllRecords() ||  
	       bo.isFieldChanged(ProjwbsDef.ID_ShortName) ||
	       bo.isFieldChanged(ProjwbsDef.ID_ParentWbsId ) ||
	       bo.isFieldChanged(ProjwbsDef.ID_ObsId ) )	       
	{
		Projwbs projwbs = (Projwbs)bo;
		
		ObjectId parentWbsId = projwbs.getParentWbsId();
		ObjectId poid        = projwbs.getObsId();
		
		ServerWbsHierCache wbsCache = 
			ServerWbsHierCache.getInstance(getPTransaction().getDBID() );
		
		// Null parent and OBS ids are passed as null, not as text; the two flags are true for
		// non-WBS rows (project or EPS) and for EPS rows respectively.
		wbsCache.storeWbsData (
				transaction.getRequest(),
				projwbs.getWbsId    (    ).toString(),
				parentWbsId == null  ? null: parentWbsId.toString(),
				projwbs.getShortName(),
				projwbs.getProjectId().toString(),
				poid == null    ? null: poid.toString(),
				projwbs.getProjwbsType() != ProjwbsType.WBS,
				projwbs.getProjwbsType() == ProjwbsType.EPS			
		);
	}
  }
  
  /**
   * Performs batch validations. It will be called before any of the
   * business objects are changed, so no rollback will be needed.
   * <p>
   * The implementation validates the uniqueness of changed project and
   * EPS short names.
   *
   * @param bos the business objects that have been changed
   * @param bfe an existing set of field errors that may need to be added to
   * 		   when errors are detected in this bo
   *           
   * @return bfe a field exception that lists the field(s) being validated, for each business object,
   * 			 an exception will be thrown containing all field errors
   * @throws PhoenixException if the unique constraints cannot be checked for
   */
  @Override
  protected BOFieldException validateBatchRules(
  		BusinessObject[]   bos, BOFieldException bfe)
  		throws PhoenixException
  {
	
  	// Only rows whose project short name changed are collected, so unchanged rows never reach
  	// checkUniqueConstraints.
  	List<BusinessObject> shortNameChanges = new ArrayList<BusinessObject> ( );
	  	
  	for (int i = 0; i < bos.length; i ++)
	{
	  	Projwbs  projwbs = (Projwbs) bos [i] ;
	  	
	  	// only PROJECT/EPS short names are validated here.
	  	if (projwbs.getProjwbsType() != ProjwbsType.WBS &&
	  		projwbs.getProjwbsType() != ProjwbsType.WBS &&
	  		projwbs.isFieldChanged (ProjwbsDef.ID_ProjectShortName))
	  	{
	  		shortNameChanges.add(projwbs);
	  	}
	}
  	
	// With no short name changes the incoming errors are returned untouched and no uniqueness
	// query runs.
	if (shortNameChanges.isEmpty())
	{
		return bfe;
	}
		
    // now convert into an array and pass the unique constraints of the child
	BusinessObject[] newBOs = new BusinessObject [shortNameChanges.size()];
	// toArray fills the pre-sized array, keeping the order in which the rows were collected.
	newBOs = (shortNameChanges.toArray (newBOs));
		
	// check the unique constraints of the business object and extension class
	BOFieldException uniqueFieldException =
			checkUniqueConstraints (wbsUniqueConstraint, projectUniqueConstraint,
									newBOs, bfe);
		
	// check for extended option
	PRequestOptions reqObj = transaction.getRequest().getRequestOptions();
	
	// Automatic renaming happens only when the request carries CHECK_UNIQUE_PROJ_SHORT_NAME and
	// exactly one short name changed; with two or more changed rows the duplicate errors are
	// returned as they are.
	if (reqObj  != null && 
		reqObj.getOption(PRequestOptionItem.CHECK_UNIQUE_PROJ_SHORT_NAME) != null 
		&& newBOs.length == 1)
	{
		int iTimesChecked = 1;
		
		if (uniqueFieldException != null)
		{
			// only check for one item [ as per existing functionality ]
			String oldProjectShortName = (String)newBOs[0].getValue(ProjwbsDef.ID_ProjectShortName);
			
			while (uniqueFieldException != null && !uniqueFieldException.getFieldErrors     ().isEmpty  ())
			{
				// The suffix is always added to the first requested name, so a clash on ABC tries
				// ABC-1, then ABC-2, and so on, never ABC-1-2; ShortName is set too so both name
				// fields stay equal.
				String newProjectShortName = oldProjectShortName + "-" + iTimesChecked;
				newBOs[0].setValue(ProjwbsDef.ID_ProjectShortName, newProjectShortName);
				newBOs[0].setValue(ProjwbsDef.ID_ShortName, newProjectShortName);
				
				// Earlier errors are cleared so the loop condition reflects only the check of the
				// newest candidate name.
				uniqueFieldException.getFieldErrors     ().clear    ();
				
				uniqueFieldException =
					checkUniqueConstraints (wbsUniqueConstraint, projectUniqueConstraint,
											newBOs, bfe);
											
				iTimesChecked++;
			}
		}
	}
	// May be null when no uniqueness check reported anything; after a rename it holds the result
	// of the last, passing check.
	return uniqueFieldException;
  }
  
  
  /**
   * Field level validation (based on individual rows).
   *
   * @param   bo             The business object to be checked
   * @param   isCreate       Indicates if the record is being created or
   * updated
   * @param   bfe            the field exception that keeps all the field
   * errors
   *
   */
  @Override
  protected BOFieldException performFieldValidationRow(
      BusinessObject bo,
      boolean        isCreate,
      BOFieldException  bfe)
      throws PhoenixException
  {
  	// Base class errors come first; every check below adds to this same result instead of
  	// throwing.
  	BOFieldException result =
  		super.performFieldValidationRow(bo, isCreate, bfe);
    
    Projwbs projwbs = (Projwbs) bo;
   
   	ObjectId parentWbsId;

  	try
  	{
	  	// Any failure while reading the parent id is treated as no parent, which the WBS default
	  	// below or the parent check further down then handles.
	  	parentWbsId = projwbs.getParentWbsId();
	}
	catch( Exception ex )
	{
		parentWbsId = null;
	}

	if(projwbs.getProjwbsType() == ProjwbsType.WBS )
	{
		if( parentWbsId == null )
		{
			// A WBS without a parent is attached to the node that getWbsIdWithProjectId returns
			// for its project, and the row is updated so later steps and the save see it.
			parentWbsId =  engineUtils.getWbsIdWithProjectId ( 
    									getPTransaction(), 
    									projwbs.getProjectId());
			
			projwbs.setParentWbsId (parentWbsId);
		}
		if ( !isBatchProcessAllRecords() &&
		   projwbs.isFieldChanged(ProjwbsDef.ID_ParentWbsId))
		{
			
			// a WBS cannot be moved from one project to another
			 
			ObjectId projectId = 
				engineUtils.getProjectIdWithWbsId ( parentWbsId);
		
			// The project of the new parent is compared with the project that currently owns this
			// row; a null old project means no stored row was found, and the move is then allowed.
			ObjectId wbsObjectId = projwbs.getObjectId ( );
				
			ObjectId oldProjectId = 
				engineUtils.getProjectIdWithWbsId( wbsObjectId  );
			
			if ( (oldProjectId != null) && 
				 (!oldProjectId.equals(projectId))
			   )
			{
				String sMsg;
				StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
				sMsg = stringlocalizer.getLocalString("err.cannotmovewbsamongprojects" );
				result = BOFieldException.addFieldError(result
				        ,  ProjwbsDef.FLD_ProjectId
				        ,  sMsg);
				      
			}
		}
	}  	
	
	// After the WBS default above, only an EPS may lack a parent; a project or WBS without one
	// gets err.needparentwbs.
	if( parentWbsId == null && 
	    projwbs.getProjwbsType() != ProjwbsType.EPS )
	{
		String sMsg;
		StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
		sMsg = stringlocalizer.getLocalString("err.needparentwbs" );
		result = BOFieldException.addFieldError(result
		        ,  ProjwbsDef.FLD_ParentWbsId
		        ,  sMsg);
		 
	}
	
	// For projects and EPS the two short name fields are mirrored; if both changed, ShortName wins
	// because it is tested first.
	if (projwbs.getProjwbsType() != ProjwbsType.WBS)
	{
		if ( projwbs.isFieldChanged(ProjwbsDef.ID_ShortName))
		{
			projwbs.setProjectShortName(projwbs.getShortName());
		}
		else if ( projwbs.isFieldChanged(ProjwbsDef.ID_ProjectShortName))
		{
			projwbs.setShortName(projwbs.getProjectShortName());
		}
	}
	
    // Read on every call because it is used both by the tree depth check and by the summary level
    // check below.
    int iMaxWBSTreeLevels =	engineUtils.getGlobalPreferences(getPTransaction()).getMaxWBSTreeLevels();
       
      // check the maximum Wbs level is not exceeded.
	  if (projwbs.isFieldChanged(ProjwbsDef.ID_ParentWbsId))
	  {
	  	ServerWbsHierCache wbsCache =
		  		ServerWbsHierCache.getInstance(getPTransaction().getDBID());
		  		
	  	String sCurParentWbsId = parentWbsId == null ? null:parentWbsId.toString();
	  	
	  	if (projwbs.getProjwbsType() == ProjwbsType.WBS)
	  	{
	  		// For a WBS the limit is one level lower; this reduced value is also the one the
	  		// summary level check below compares against.
	  		iMaxWBSTreeLevels--;
	  	}
	  	
	  	String sOid = projwbs.getObjectId ( ).toString ( );
	  	// cnt counts the row itself plus each ancestor visited; with a limit of 3, an EPS with
	  	// ancestors A, B and C reaches cnt 4 at C and gets the level error.
	  	int    cnt = 1;
	
	  	while (sCurParentWbsId != null)
		{
			// The level error applies to an EPS, or to a WBS whose current ancestor is not an EPS;
			// a PROJECT row never gets it here, only the cycle check.
			if (++cnt > iMaxWBSTreeLevels                                &&
			   (projwbs.getProjwbsType() == ProjwbsType.EPS || 
			   (projwbs.getProjwbsType() == ProjwbsType.WBS &&
			   !wbsCache.isEps (
					  					sCurParentWbsId))))
			{
				String sMsg;
				StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
				sMsg = stringlocalizer.getLocalString("err.parentwbsmaxlvl" );
		        result = BOFieldException.addFieldError(result
		                ,  ProjwbsDef.FLD_ParentWbsId
		                ,  sMsg
		               );
		        
				break;
			}
			
			// Meeting the row's own id among the new ancestors means the new parent is the row
			// itself or one of its descendants, which would form a cycle.
			if (sOid.equals (sCurParentWbsId))
			{
				String sMsg;
				StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
				sMsg = stringlocalizer.getLocalString("err.parentnotchild" );
		        result = BOFieldException.addFieldError(result
		                ,  ProjwbsDef.FLD_ParentWbsId
		                ,  sMsg
		                ,  12l
		                );
		        		       
				break;
			}
				
			// The walk follows the cached hierarchy upward and stops at the top, where the parent
			// is null, or at the first error.
			sCurParentWbsId = wbsCache.getParentWbsId (transaction.getRequest(),
				                                         sCurParentWbsId);
		
	    }
	  }


    // Project maxWbs sum level:
    // Validate the user input relative to the global setting UNLESS
    // auto correction is on: in that case the level is reset to the
    // global setting.
    
    if  (projwbs.isFieldChanged (ProjwbsDef.ID_ProjectMaxWBSSumLevel) &&
         projwbs.getProjectMaxWBSSumLevel() > iMaxWBSTreeLevels)
    {
      // During import the level is clamped instead of rejected, e.g. a requested 8 with a limit of
      // 5 is stored as 5.
      if (isImporting())
      {
        projwbs.setProjectMaxWBSSumLevel(iMaxWBSTreeLevels);
      }
      else
      {
      // validation error on level
      
        String sMsg;
    		StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
    		sMsg = stringlocalizer.getFormattedLocalString(
  					"err.summarizelevels",
  					new String[]
  					  {
  						Integer
  							.toString(iMaxWBSTreeLevels)
  					  }
  				);
        result = BOFieldException.addFieldError(
                		result,
                		ProjwbsDef.FLD_ProjectMaxWBSSumLevel,
                		sMsg);
      }
    }



    // Recalc Date / Data Date must be >= Planned Start

    Date dt = null;   
    // A changed recalc date is checked in preference to a changed data date; either way the error
    // is reported on ProjectDataDate.
    if      (projwbs.isFieldChanged (ProjwbsDef.ID_ProjectLastRecalcDate))
    {
      dt = projwbs.getProjectLastRecalcDate ();
    }
    else if (projwbs.isFieldChanged (ProjwbsDef.ID_ProjectDataDate))
    {
      dt = projwbs.getProjectDataDate ();
    }

    if (dt != null                                       && 
        dt.getTime() <
           projwbs.getProjectPlannedStart ().getTime())
    {
        String sMsg;
		StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
		sMsg = stringlocalizer.getLocalString("err.projdatadate" );
        result = BOFieldException.addFieldError(
                		result,
                		ProjwbsDef.FLD_ProjectDataDate,
                		sMsg);
    }

    // Planned finish / Must finish must not be before planned start.
    
    if (projwbs.isFieldChanged (ProjwbsDef.ID_ProjectPlannedStart) ||
   		projwbs.isFieldChanged (ProjwbsDef.ID_ProjectPlannedFinish) ||
   		projwbs.isFieldChanged (ProjwbsDef.ID_ProjectMustFinish) )
   	{

  		// The stored planned finish is the default; any failure reading it leaves null, which
  		// skips the comparison.
  		Date projectPlannedFinish;
  		
  		try
  		{
  			projectPlannedFinish =
  				projwbs.getProjectPlannedFinish();
  		}
  		catch( Exception e )
  		{
  			projectPlannedFinish = null;
  		}
  		
  		// A changed must finish is checked in preference to a changed planned finish.
  		if( projwbs.isFieldChanged(ProjwbsDef.ID_ProjectMustFinish) )
  		{
  			projectPlannedFinish =
  				projwbs.getProjectMustFinish();
  		}
  		else if( projwbs.isFieldChanged(ProjwbsDef.ID_ProjectPlannedFinish) )
  		{
  			projectPlannedFinish =
  				projwbs.getProjectPlannedFinish();
  		}  		
  		
  		Date projectPlannedStart =
  			projwbs.getProjectPlannedStart();
  			
  		// The error is shown on PlannedStart when the start changed, otherwise on MustFinish, even
  		// if only PlannedFinish changed.
  		String fieldId = ProjwbsDef.FLD_ProjectMustFinish;
  		
  		if( projwbs.isFieldChanged(ProjwbsDef.ID_ProjectPlannedStart) )
  		{
  			fieldId = ProjwbsDef.FLD_ProjectPlannedStart;
  		}
  		
  		if( ( projectPlannedStart != null ) && 
  			( projectPlannedFinish != null ) &&
  			( projectPlannedFinish.getTime() < projectPlannedStart.getTime() ) )
  		{
	        result = BOFieldException.addFieldError(
	                		result,
	                		fieldId,
	                		getPTransaction().
	                			getStringLocalizer().getLocalString( "err.projmustfinishprojplanstart" ) );
	        		
  		}
  	}
  	
	if (projwbs.isFieldChanged (ProjwbsDef.ID_AnticipatedStart) ||
		projwbs.isFieldChanged (ProjwbsDef.ID_AnticipatedFinish)	)
	{
	
			Date dtAnticipatedStart = null;
			EndDate dtAnticipatedFinish = null; 
			
			// In batch runs only changed dates are compared, so a change to just one of them
			// leaves the other null and skips the check; interactive updates compare both current
			// values.
			if (isBatchProcessAllRecords()) 
			{
				if (projwbs.isFieldChanged (ProjwbsDef.ID_AnticipatedStart))
				{
					dtAnticipatedStart = projwbs.getAnticipatedStart(); 
				}
				if (projwbs.isFieldChanged (ProjwbsDef.ID_AnticipatedFinish))
				{
					dtAnticipatedFinish = projwbs.getAnticipatedFinish();
				}
			}
			else 
			{
				dtAnticipatedStart = projwbs.getAnticipatedStart(); 
				dtAnticipatedFinish = projwbs.getAnticipatedFinish();		
			}
			
			// Equal dates pass; only a start strictly after the finish gives an error, reported on
			// AnticipatedFinish.
			if (dtAnticipatedStart != null && dtAnticipatedFinish != null && dtAnticipatedStart.after(dtAnticipatedFinish))
			{
				String sMsg;
				StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
				sMsg = stringlocalizer.getLocalString("err.anticipatedstart_after_finish" );
				result = BOFieldException.addFieldError(
							result,
	                		ProjwbsDef.FLD_AnticipatedFinish,
	                		sMsg);
			}
	}
  	
	// The calendar is resolved through the transaction: the default calendar for a null id,
	// otherwise the calendar with that primary key.
	if (projwbs.isFieldChanged (ProjwbsDef.ID_ProjectCalendarId))
	{
		BOCalendar bocalendar;
		
		try
		{
			ObjectId projwbsCalendarId =
				projwbs.getProjectCalendarId();
				
			ServerSideCalendarFacade serversideCalendarFacade;
			
			if(projwbsCalendarId == null )
			{
				serversideCalendarFacade = 
					(ServerSideCalendarFacade)transaction.getDefaultCalendar();
			}
			else
			{
				serversideCalendarFacade = 
					(ServerSideCalendarFacade)transaction.getCalendar( projwbsCalendarId.getPrimaryKeyValue() );
			}
			
			bocalendar =
				serversideCalendarFacade.getBOCalendar();
				
    		CalendarType calendarType =	
    			bocalendar.getCalendarType();
    		
    		// When no calendar was given, the default calendar's id is written back into the row.
    		if( projwbsCalendarId == null )
    		{
    			projwbs.setProjectCalendarId( bocalendar.getObjectId() );
    		}
    		
    		// Resource calendars are always rejected; a project calendar is accepted only for its
    		// own project; any other type passes.
    		if( CalendarType.RESOURCE == calendarType )
    		{
    			result =
    			 	BOFieldException.addFieldError(
    			 		result, "CalendarType", 
    			 		 getPTransaction().
    			 		 	getStringLocalizer().getLocalString("err.wrongcalendar"));
    		}
    		else if ( ( CalendarType.PROJECT == calendarType ) &&
    			      ( !projwbs.getProjectId().equals(
    			      	bocalendar.getProjectId() ) ) )
    		{
    			result =
    			 	BOFieldException.addFieldError(
    			 		result, "CalendarType", 
    			 		getPTransaction().
    			 		getStringLocalizer().getLocalString("err.wrongprojectcalendar"));        		
    		}
		}
		catch( MultipartObjectIdException moie )
		{
			// A multipart id is treated as a hard failure rather than a field error.
			throw new com.pelsavia.PhoenixException(
				"Invalid object id.", moie );
		}
		catch( PhoenixException pe )
		{
			// Any other lookup failure becomes an err.nocalendar field error instead of aborting
			// the validation.
			result =
				BOFieldException.addFieldError( result,
					"CalendarId",
					getPTransaction().
					getStringLocalizer().
					getLocalString( "err.nocalendar" ) );
		}
	}
	
	if( projwbs.isFieldChanged(ProjwbsDef.ID_StatusCode) ) 
	{
		// EPS rows may not change status at all.
		if( projwbs.getProjwbsType() == ProjwbsType.EPS )
		{
			result =
			 	BOFieldException.addFieldError(
			 		result, "StatusCode", 
			 		 getPTransaction().
			 		 	getStringLocalizer().getLocalString("err.statuscodenochange"));
		}
		else if ( projwbs.getProjwbsType() == ProjwbsType.WBS )
		{
			// wbs status code change
			Projwbs parentProjwbs = (Projwbs)
				getPTransaction().getCachedBusinessObject(
					ProjwbsDef.PROJWBS_BO_NAME,
					"StatusCode",
					projwbs.getParentWbsId()	
				);
				
			// The parent is fetched through getCachedBusinessObject with only its StatusCode
			// field.
			StatusCode parentStatusCode = 
				parentProjwbs.getStatusCode();
				
			// WHAT_IF needs a WHAT_IF parent, PLANNED refuses an INACTIVE or WHAT_IF parent,
			// ACTIVE needs an ACTIVE parent, INACTIVE refuses a PLANNED or WHAT_IF parent; other
			// statuses are not checked against the parent.
			if( projwbs.getStatusCode() == StatusCode.WHAT_IF )
			{
			    if( parentStatusCode != StatusCode.WHAT_IF )
			    {
					result =
						BOFieldException.addFieldError(
			 			result, "StatusCode", 
			 		 	getPTransaction().
			 		 	getStringLocalizer().getLocalString("err.whatifapplyproj"));
			    }
			}
			else if( projwbs.getStatusCode() == StatusCode.PLANNED )
			{
			    if( parentStatusCode == StatusCode.INACTIVE ||
			        parentStatusCode == StatusCode.WHAT_IF )
			    {
					result =
						BOFieldException.addFieldError(
			 			result, "StatusCode", 
			 		 	getPTransaction().
			 		 	getStringLocalizer().getLocalString("err.wbsstatusparentstatus"));
			    }
			}
			else if( projwbs.getStatusCode() == StatusCode.ACTIVE )
			{
			    if( parentStatusCode != StatusCode.ACTIVE )
			    {
					result =
						BOFieldException.addFieldError(
			 			result, "StatusCode", 
			 		 	getPTransaction().
			 		 	getStringLocalizer().getLocalString("err.wbsstatusactiveparentstatus"));
			    }
			}
			else if( projwbs.getStatusCode() == StatusCode.INACTIVE )
			{
			    if( parentStatusCode == StatusCode.PLANNED  ||
			        parentStatusCode == StatusCode.WHAT_IF )
			    {
					result =
						BOFieldException.addFieldError(
			 			result, "StatusCode", 
			 		 	getPTransaction().
			 		 	getStringLocalizer().getLocalString("err.wbsstatusinactiveparentstatus"));
			    }
			
			}
		}
	}
    
	// Both checks can add errors: the type check runs first, and the id is still checked even for
	// a non-project.
	if(projwbs.isFieldChanged(ProjwbsDef.ID_SummaryBaselineProjectId))
	{
		// only projects can have a summary baseline
		if( projwbs.getProjwbsType() != ProjwbsType.PROJECT )
		{
			String sMsg;
			StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
			sMsg = stringlocalizer.getLocalString("err.CanOnlyChangeBaselineForProject" );
			result = BOFieldException.addFieldError(result
			        ,  "SummaryBaselineProjectId"
			        ,  sMsg);
		}
		
		// validate the id is really from a baseline project.
		ObjectId charterProjectId = projwbs.getSummaryBaselineProjectId();
		// A null id clears the summary baseline without a lookup.
		if(charterProjectId != null) 
		{
			Projwbs baseLineProjwbs = null;
			try
			{
				// baseline projects must not be hidden for this lookup
				PRequestOptions reqObj = transaction.getRequest().getRequestOptions() ;
				// The option makes baseline rows visible to the load below; it stays set on the
				// request after this method returns.
				if (reqObj != null) 
				{
					reqObj.setOption( PRequestOptionItem.PROJWBS_DONT_HIDE_BASELINE,
									  ProjwbsDef.PROJWBS_BO_NAME);
				}
				else 
				{
					reqObj = new PRequestOptions(PRequestOptionItem.PROJWBS_DONT_HIDE_BASELINE,
												 ProjwbsDef.PROJWBS_BO_NAME);
					transaction.getRequest().setRequestOptions(reqObj );
				}
								
				// Loads the project row of the given project id and compares its ProjectOriginalId
				// with this row's project id.
				String sSql =  "ProjectId = " +
							   charterProjectId.toString() + " and ProjectFlag = 'Y'";


				ServerDAO  proServDao = ServerDAOFactory.getInstance().getDAO(Projwbs.class);
				Projwbs[] baseLineProjwbss = (Projwbs[])proServDao.load(getPTransaction(), "ProjectOriginalId", sSql);
				baseLineProjwbs = (baseLineProjwbss == null || baseLineProjwbss.length == 0) ? null: baseLineProjwbss[0];
			}
			catch (Exception e)
			{
				// Any failure of the lookup is logged and handled like a missing row, so it ends
				// in err.InvalidBaseline instead of an exception.
				LogMgrRegistry.getLogger2(ProjwbsUE.class).error("Failure validating project wbs", e);
				baseLineProjwbs = null;
			}			
			
			ObjectId baseLineProjOid = baseLineProjwbs == null ? null: 
									   baseLineProjwbs.getProjectOriginalId();
			
			if (baseLineProjOid == null || !baseLineProjOid.equals(projwbs.getProjectId()))
			{
				String sMsg;
				StringLocalizer stringlocalizer = getPTransaction().getStringLocalizer();
				sMsg = stringlocalizer.getLocalString("err.InvalidBaseline" );
				result = BOFieldException.addFieldError(result
				        ,  "SummaryBaselineProjectId"
				        ,  sMsg);
			}
		}
	}
			      
	// Only for projects outside batch runs: turning either link flag on is refused while the
	// project still has tasks in the matching status.
	if (!isBatchProcessAllRecords() && projwbs.getProjwbsType() == ProjwbsType.PROJECT)
	{
		// projects: check the percent complete and remaining links against existing tasks
		try 
		{
			if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectActualPercentLinkFlag) && projwbs.getProjectActualPercentLinkFlag())
			{
				// check if there are any active tasks.
				PrmRowSet prs =	executeSelect("select count(task_id) from task where task.status_code = ? and task.proj_id = ?",
						new PrmBindParam[] {
								new PrmBindParam(Types.VARCHAR,  "TK_Active" ),
								new PrmBindParam(Types.INTEGER,  projwbs.getProjectId().toInteger())});
			
				// The count query always returns one row; the error is added only when it counts
				// at least one task.
				if (prs.next() && prs.getInt(1) > 0)
				{
					result = BOFieldException.addFieldError(result
			                ,  "ProjectActualPercentLinkFlag" 
							,  getPTransaction().getStringLocalizer().getFormattedLocalString("err.CannotChngProjectActualPercentLinkFlag", 
			             new String[]{getPTransaction().getFieldTitle(ProjwbsDef.PROJWBS_BO_NAME, "ProjectActualPercentLinkFlag")}));
				}
			}
			
			if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectLinkRemainingToPlanned) && projwbs.getProjectLinkRemainingToPlanned())
			{
				// check if there are any not started tasks .
				PrmRowSet prs =	executeSelect("select count(task_id) from task where task.status_code = ? and task.proj_id = ?",
									new PrmBindParam[] {
										new PrmBindParam(Types.VARCHAR,  "TK_NotStart" ),
										new PrmBindParam(Types.INTEGER,  projwbs.getProjectId().toInteger())});
	
				if (prs.next() && prs.getInt(1) > 0)
				{
					result = BOFieldException.addFieldError(result
		                ,  "ProjectLinkRemainingToPlanned" 
						,  getPTransaction().getStringLocalizer().getFormattedLocalString("err.CannotChngProjectLinkRemainingToPlanned", 
		             new String[]{getPTransaction().getFieldTitle(ProjwbsDef.PROJWBS_BO_NAME, "ProjectLinkRemainingToPlanned")}));
				}
			}
		}
		catch (SQLException e1) {
			// SQL and IO failures of the count queries abort the validation instead of becoming
			// field errors.
			throw new PhoenixException(e1.getMessage(), e1);
		}
		catch (IOException e2) {
			throw new PhoenixException(e2.getMessage(), e2);
		}
	}
  	return result;
}
   
  @Override
  public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        Projwbs projwbs = (Projwbs) bo;
        
        // A new data date also becomes the recalc date, unless the caller set the recalc date in
        // the same update.
        if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectDataDate) &&
                !projwbs.isFieldChanged(ProjwbsDef.ID_ProjectLastRecalcDate) 
                )
        {
                projwbs.setProjectLastRecalcDate(projwbs.getProjectDataDate() );
        }

        // A new must finish also becomes the planned finish, unless the caller set the planned
        // finish too.
        if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectMustFinish) && 
        	projwbs.isFieldChanged(ProjwbsDef.ID_ProjectPlannedFinish) == false )
        {
        	projwbs.setProjectPlannedFinish(
        		projwbs.getProjectMustFinish() );
        }
        // now update the default quantity type and cost per quantity
        
        if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectActivityPrice) &&
            !projwbs.isFieldChanged(ProjwbsDef.ID_ProjectDefaultQuantityType) &&
            !projwbs.isFieldChanged(ProjwbsDef.ID_ProjectDefaultCostPerQty))
        {
            // The quantity type and cost per quantity are derived from the activity price only
            // when neither was set explicitly; a price text of 12.5 becomes a Cost of 12.5, and
            // non-numeric text makes Double.valueOf throw.
            StrCostPerUnit priceStrCostPerUnit = 
                projwbs.getProjectActivityPrice ( );
            
            String displayType   = priceStrCostPerUnit.getDisplayType();
            String price = 	priceStrCostPerUnit.getPricePerHour ( );
            
            projwbs.setProjectDefaultQuantityType ( UnitType.getUnitType ( displayType ));
            projwbs.setProjectDefaultCostPerQty ( new Cost(Double.valueOf(price)));
        }

        if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectRiskLevel)  )
        {
        	// The stored value is rebuilt through ProjectRiskLevel.getProjectRiskLevel from its
        	// string form.
        	projwbs.setProjectRiskLevel( ProjectRiskLevel
        			.getProjectRiskLevel(projwbs.getValue(ProjwbsDef.ID_ProjectRiskLevel).toString()));
        }
      
      // The returned list stays null unless the OBS changed; a WBS row with a changed OBS returns
      // an empty list, since neither load runs.
      List list = null;
      if (projwbs.isFieldChanged(ProjwbsDef.ID_ObsId)) {
        
          list =  new ArrayList();
        
          String columns = "WbsId, ObsId";
        
          Projwbs[] projwbss = null;
        
          // For an EPS the related rows come from loadJoinedObjects; for a project, every projwbs
          // row with the same ProjectId.
          if (projwbs.getProjwbsType() == ProjwbsType.EPS) 
          {
            ServerDAO  proServDao = ServerDAOFactory.getInstance().getDAO(Projwbs.class);
            projwbss = (Projwbs[])proServDao.loadJoinedObjects(projwbs, transaction, "Projwbs", columns);
          }
          else if (projwbs.getProjwbsType() == ProjwbsType.PROJECT) 
          {
            ServerDAO  proServDao = ServerDAOFactory.getInstance().getDAO(Projwbs.class);
            projwbss = (Projwbs[])proServDao.load(transaction, columns, "ProjectId=" + projwbs.getProjectId().toString());
          }  
          
          if (projwbss != null) 
          {
            for (int i = 0; i < projwbss.length; i++) 
            {
              // Each related row takes the new OBS and is returned to the caller in the list.
              projwbss[i].setObsId(projwbs.getObsId());
              list.add(projwbss[i]);
            }
          }
      }
      
      // Clearing LastChecksum is why addExtraFields loads that field when the summary level
      // changes.
      if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectMaxWBSSumLevel)) {
            
            // Changing this field clears the last checksum.
            projwbs.setValue (ProjwbsDef.ID_LastChecksum, null);
      }

        if(projwbs.isFieldChanged(ProjwbsDef.ID_ProjectOriginalId) ) { 
		    // Baseline changes are validated and applied before the EPS move check below, since
		    // assigning a baseline can itself change the parent.
		    updateBaselineAssignment(projwbs);
        }

        if (projwbs.isFieldChanged(ProjwbsDef.ID_ParentWbsId))
		{
			checkEpsMoveActivityCodes(projwbs);
		}
        
        // The checked-out user and date follow the new flag value, set or cleared together.
        if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectCheckoutFlag))
        {    
            updateCheckoutFields(projwbs);          
        }
           
        return list;
    }
    
    /**
     * Check if this change to EPS parent will cause the loss of Activity Code
     * assignments. Activity Codes can be assigned with an Activity Code
     * Type constraint level to an EPS instead of just the Project. If we update
     * the EPS parent so that it is in a different EPS then we need to be sure
     * that none of the child projects and sub projects and offspring projects
     * have Activity Codes assigned that are Assigned Level to an EPS that is no
     * longer a parent. if we find such an assignment, throw a Business Rule
     * Exception saying the operation is not allowed.
     * 
     * @param projwbs
     *            The Project or EPS to be changed
     */
    private void checkEpsMoveActivityCodes(Projwbs projwbs)
                    throws PhoenixException {
    
    // Batch runs and WBS rows skip the check; only projects and EPS nodes can carry EPS-level
    // activity code types.
    if(isBatchProcessAllRecords() || projwbs.getProjwbsType() == ProjwbsType.WBS){
    	return;
    }

    // Both old and new chains include the parent itself, because getAncestorWbsIds returns only
    // the ancestors above its argument.
    ObjectId oldParent = (ObjectId) projwbs.getOriginalValue(ProjwbsDef.ID_ParentWbsId);
    ObjectId newParent = (ObjectId) projwbs.getValue(ProjwbsDef.ID_ParentWbsId);
    ServerWbsHierCache wbsHierCache = ServerWbsHierCache.getInstance( getPTransaction().getDBID() );
    Set oldWbsIds = getAncestorWbsIds( oldParent, wbsHierCache );
    oldWbsIds.add( oldParent );
    Set newWbsIds = getAncestorWbsIds( newParent, wbsHierCache );
    newWbsIds.add( newParent );
    // get the ancestor wbs ids whose activity code assignments will be
    // wiped out
    Set wbsIdsToCheck = new HashSet( oldWbsIds );
    // Only ancestors that are lost matter; if the old chain was P1, E1, R and the new one is P2,
    // R, the ids checked are P1 and E1.
    wbsIdsToCheck.removeAll( newWbsIds );
    // A top-level node has a null parent, which is added above and must not reach the SQL key
    // list.
    wbsIdsToCheck.remove( null );
    if ( wbsIdsToCheck.isEmpty() )
                    // nothing is going away, nothing to check
                    return;
    // get the project ids to check
    String projectAndOr = null;
    // For an EPS, every project whose parent is this EPS or one of the EPS descendants collected
    // by getAllEPSChildren is checked.
    if ( ProjwbsType.EPS == projwbs.getProjwbsType() )
    {
                    // if this is an EPS then not only do we need to check for
                    // invalid
                    // activity code assignments at the project level but also any
                    // project
                    // offspring below the ones affected by this EPS update
                    int eps_wbs_id = projwbs.getWbsId().toInteger();
                    Set descoffspringProjectIds = new HashSet();
                    engineUtils.getAllEPSChildren( getPTransaction(), eps_wbs_id,
                                    descoffspringProjectIds );
                    // The EPS itself is added so projects directly below it are included.
                    descoffspringProjectIds.add( projwbs.getWbsId().toInteger() );
                    projectAndOr = " and exists (select 'x' from project, projwbs "
                                    + " where project.project_flag = 'Y' "
                                    + " and project.proj_id = a.proj_id "
                                    + " and project.proj_id = projwbs.proj_id "
                                    + " and "
                                    + SQLStatementUtil.getKeyORClause(
                                                    "projwbs.parent_wbs_id",
                                                    descoffspringProjectIds ) + ")";
    }
    else
                    // a project only checks its own assignments
                    projectAndOr = " and a.proj_id = " + projwbs.getProjectId();
    
    int badActivityCodes = 0;

    // get a count of bad Activity Code assignments
    String sql =    "select count(1) as THECOUNT "
                                    + "from taskactv a, actvcode c, actvtype t "
                                    + "where t.actv_code_type_id = c.actv_code_type_id "
                                    + "and a.actv_code_id = c.actv_code_id "
                                    + "and exists (select 'x' from projwbs "
                                    + " where projwbs.proj_id = t.proj_id "
                                    + " and "
                                    + SQLStatementUtil.getKeyORClause(
                                                    "projwbs.wbs_id", wbsIdsToCheck )
                                    + ")" + projectAndOr;
    ResultSet resultSet;
    try
    {
    	resultSet = executeSelect( sql );
                    if ( resultSet.next() )
                                    badActivityCodes = resultSet.getInt( "THECOUNT" );
    }
    catch( SQLException sqlex )
    {
                    throw new com.pelsavia.PhoenixException(
                                    "error in validating move Project/EPS:"
                                                    + sqlex.getMessage(), sqlex );
    }
    catch( IOException ioex )
    {
                    throw new com.pelsavia.PhoenixException(
                                    "error in validating move Project/EPS:"
                                                    + ioex.getMessage(), ioex );
    }
    
    // The message ending here is matched by text in updateBaselineAssignment, so both must be
    // changed together.
    if ( badActivityCodes > 0 )
    {
                    StringLocalizer stringlocalizer = 
                            getPTransaction().getStringLocalizer();
                    throw new BusinessRuleException( "The " + projwbs.getProjwbsType().getDescription( stringlocalizer )
                                                    + " cannot be moved because " + badActivityCodes
                                                    + " EPS Level Activity Code Assignment(s) would become invalid." );
    }
    }

    /**
     * Gets all of the WBS ids that are ancestors of epsWbsId
     * (its parent and further ancestry, not epsWbsId itself).
     * 
     * @param epsWbsId
     *            the EPS whose ancestors we want
     * @param wbsHierCache
     *            the wbs hierarchy cache
     * @return a Set of the wbs ids so found
     */
    protected Set<ObjectId> getAncestorWbsIds( ObjectId epsWbsId,
                    ServerWbsHierCache wbsHierCache )

    {
    Set<ObjectId> idSetToReturn = new HashSet<ObjectId>();
    // Starts from the parent of the given id, so the id itself is never in the result; the walk
    // ends when a null parent is returned.
    ObjectId thisEpsWbsId = engineUtils.getParentFromCacheOrDB(
                    getPTransaction(), epsWbsId, wbsHierCache );
    while ( thisEpsWbsId != null )
    {
                    idSetToReturn.add( thisEpsWbsId );
                    thisEpsWbsId = engineUtils.getParentFromCacheOrDB(
                                    getPTransaction(), thisEpsWbsId, wbsHierCache );
    }
    return idSetToReturn;
    }
 
    
    /**
     * Validates and applies a change of the baseline assignment of a project.
     *
     * @param projwbs the project being changed
     * @throws PhoenixException
     */
    private void updateBaselineAssignment(Projwbs projwbs)
        throws PhoenixException
    {    
    	// Only projects may change ProjectOriginalId; any other type throws before the values are
    	// read.
    	if(projwbs.getProjwbsType() != ProjwbsType.PROJECT)
    	{
    		throw new BusinessRuleException("Only projects can have baselines assigned.");
    	}
    	
    	Object oldBaseline = projwbs.getOriginalValue(ProjwbsDef.ID_ProjectOriginalId);
        Object newBaseline = projwbs.getValue(ProjwbsDef.ID_ProjectOriginalId);
        
        // Null to null is no change.
        if(newBaseline == null && oldBaseline == null){
        	return;
        }
        
        // A row that already has a value cannot take a different non-null one directly; it must
        // first go back to null.
        if( newBaseline != null && oldBaseline != null ) 
        {
        	throw new BusinessRuleException("A Baseline Project cannot be assigned as a baseline to another project.  Restore the baseline project first.");
        } 
       
        
        // The baseline is removed: BaselineProjectBusinessRules must allow the restore, the last
        // baseline update date is cleared, and other projects' summary baseline references to this
        // project are cleared.
        if( newBaseline == null) 
        {
        	// Removing baseline
        	BaselineProjectBusinessRules.assertBaselineCanBeRestored(getPTransaction(), projwbs, (ObjectId)oldBaseline);
        	
        	// clear the date on the next assignment
        	projwbs.setLastBaselineUpdateDate(null); 	
        	
			// update the old project with a null sum_base_proj_id.
			String sSql = "UPDATE project set sum_base_proj_id = null where sum_base_proj_id = " + projwbs.getProjectId();
			
			// Added as a batch update on the transaction rather than run at once.
			getPTransaction().addBatchUpdate( new DMLClause(sSql) );
        }
        
        if( newBaseline != null)
        {
			// Handle EPS re-parenting when the baseline is assigned to the project
			Projwbs baseSumRec = BaselineProjectBusinessRules.assertProjectCanBeAssignedAsBaseline(getPTransaction(), projwbs, (ObjectId) newBaseline);
			// The assertion returns a record whose parent decides the EPS; if it differs from this
			// row's parent, the row is moved there and the EPS move check runs for the new parent.
			if( baseSumRec.getParentWbsId() != null && !projwbs.getParentWbsId().equals(baseSumRec.getParentWbsId()))
			{
				projwbs.setParentWbsId(baseSumRec.getParentWbsId());
				try 
				{
					checkEpsMoveActivityCodes(projwbs);
				}
				catch(PhoenixException e)
				{
					// The EPS failure is recognised by the end of the message thrown in
					// checkEpsMoveActivityCodes and rewrapped with the baseline context; other
					// failures pass through unchanged.
					if (e.getMessage().endsWith(" EPS Level Activity Code Assignment(s) would become invalid.")) //$NON-NLS-1$
					{
			            throw new BusinessRuleException("The project cannot be converted to a baseline because converting the " +  
			            		                         "project will also move the project to a different EPS.  Moving the " +
			            		                         "project fails with the following error message:  " + e.getMessage(), e);
					}
					throw e;
				}
			}
			// Runs for every non-null assignment, whether or not the parent changed.
			BaselineProjectBusinessRules.assertProjectCanHaveAnotherBaseline(getPTransaction(), ObjectId.fromString(newBaseline.toString()));

        }
     }

	/**
	* Find the next "state" from the specified starting index.  This method
	* performs linear search.
	*/
	private int nextStateIndex(Spread spread, int state, int start ) 	
	{
		// Scanning starts after start, so passing -1 checks from period 0; -1 is returned when no
		// later period has the state.
		for ( int i = start+1; i < spread.getPeriodNum(); i++ )
			if ( spread.getState(i) == state ) return i;
		
		return -1;
	}
	
	/**
	* Delete the wbsbudg rows covered by each subsequent period from
	* the specified start index that have the state specified.
	*/
	private boolean replaceMonthlyWbsBudget( int state, Spread thisSpread, 
												ObjectId wbsId, int iMonthDiff, GregorianCalendar gc )
		throws PhoenixException
	{
		// Returns false, with nothing traced or queued, when no period has the state.
		int iStart = nextStateIndex( thisSpread, state, -1 );
		if ( iStart < 0 ) return false;
		
		int dbType = this.getDBType();
		// The two date slots are bound per period from the TYPES array, giving a half-open range:
		// the start is included and the end is excluded.
		String sSql = "DELETE FROM wbsbudg WHERE wbs_id = " + wbsId.toString() + " and start_date >= " + 
			DBDateFormatter.getDBDateFormat( dbType ) + " and start_date < " + 
				DBDateFormatter.getDBDateFormat( dbType );
		TRACESQL ( sSql );
		int TYPES[] = {Types.DATE, Types.DATE};		
		Date endDate;
		while ( iStart >= 0 )
		{
			Date startDate = thisSpread.getDate ( iStart );
			// The end is the period start plus iMonthDiff months, so a quarter beginning on 1
			// January deletes rows from 1 January up to, but not including, 1 April.
			gc.setTime ( startDate );
			gc.add ( Calendar.MONTH, iMonthDiff );
			endDate = new Date( gc.getTime().getTime() );
			addParameterizedSQL ( 
				sSql, TYPES, new Object[]{new Date(startDate.getTime() ), endDate } );
			// The same statement text is added once per matching period with new bind values.
			iStart = nextStateIndex ( thisSpread, state, iStart );
		}
		return true;
	}

	/**
	* Update spend_cost/primary-cost and benefit_cost/secondary-cost for each subsequent monthly
	* period from the specified start index that have the state specified.
	*/
	private boolean updateWbsBudgetValues ( int state, Spread thisSpread, ObjectId wbsId )
		throws PhoenixException
	{
		int iStart = nextStateIndex ( thisSpread, state, -1 );
		if ( iStart < 0 ) return false;
				
		// Only a row whose start date equals the period start is updated; value column 0 of the
		// spread goes to spend_cost and column 1 to benefit_cost.
		String sSql = "UPDATE wbsbudg SET spend_cost = ?, benefit_cost = ?  WHERE wbs_id = " + 
				wbsId.toString() + " and start_date = " + DBDateFormatter.getDBDateFormat( getDBType() );
		TRACESQL ( sSql );
		int TYPES[] = {Types.DOUBLE, Types.DOUBLE, Types.DATE};

		while ( iStart >= 0 )
		{
			Date startDate = thisSpread.getDate ( iStart );
			// spend_cost, benefit_cost
			addParameterizedSQL ( 
				sSql, TYPES, new Object[]{ Double.valueOf(thisSpread.getValue(iStart, 0) ),
											Double.valueOf(thisSpread.getValue(iStart, 1)),
											new Date(startDate.getTime() ) } );
			iStart = nextStateIndex ( thisSpread, state, iStart );
		}
		return true;
	}
	
	/**
	* For each subsequent monthly periods from the specified start index that have the state 
	* specified, add a row to the wbsbudg table with spend_cost/primary-value, and benefit_cost/
	* secondary-value.
	*/
	private boolean insertWbsBudgetRows( int state, Spread thisSpread, 
							ObjectId wbsId, ObjectId projId )
		throws PhoenixException
	{
		try
		{
			int iStart = nextStateIndex ( thisSpread, state, -1 );
			if ( iStart < 0 ) return false;
			
			String sSql = "INSERT INTO wbsbudg (wbs_budg_id, proj_id, wbs_id, start_date, spend_cost, benefit_cost)" +
						  " VALUES (?, ?, ?, " + DBDateFormatter.getDBDateFormat( this.getDBType() ) + ", ?, ?)";
			TRACESQL ( sSql );			
			int TYPES[] = {Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.DATE, Types.DOUBLE, Types.DOUBLE}; 
	
			while ( iStart >= 0 )
			{
				Date startDate = thisSpread.getDate ( iStart );
				// Each inserted row draws its own wbs_budg_id key before the statement is added.
				ObjectId next_key = engineUtils.doGetNextKey ( this.getDBID(), "wbsbudg", "wbs_budg_id" );
				addParameterizedSQL ( 
					sSql, TYPES, new Object[]{ Integer.valueOf (next_key.getPrimaryKeyValue()),
											   Integer.valueOf(projId.getPrimaryKeyValue()),
											   Integer.valueOf(wbsId.getPrimaryKeyValue()), 
											   new Date(startDate.getTime() ), 
											   Double.valueOf(thisSpread.getValue(iStart, 0)),
											   Double.valueOf(thisSpread.getValue(iStart, 1)) } );
				iStart = nextStateIndex ( thisSpread, state, iStart );
			}
			return true;
		}
		catch( MultipartObjectIdException ex )
		{
			throw new com.pelsavia.PhoenixException("Invalid object id.", ex );
		}
	}	

	/**
	* Saves the periods of the passed spread into the wbsbudg table: the rows
	* of the affected periods are deleted, updated or inserted depending on
	* the period state and the ROI timescale.
	*/
	private void saveRoiBudget( Spread thisSpread, Projwbs wbsForm, ROITimescaleType scaleType )
			throws PhoenixException
	{
		ObjectId wbsId = wbsForm.getObjectId();
		ObjectId projId = wbsForm.getProjectId();

		GregorianCalendar gc = new GregorianCalendar ();
		// The delete range is one month by default, three for YEAR_QUARTER and twelve for
		// DECADE_YEAR.
		int iMonthDiff = 1;		
		
		if ( scaleType == ROITimescaleType.YEAR_QUARTER ) iMonthDiff = 3;
		else if ( scaleType == ROITimescaleType.DECADE_YEAR ) iMonthDiff = 12;
			
		// State 2 periods are always deleted; state 3 periods are also deleted for the quarter and
		// decade scales and re-inserted further down.
		replaceMonthlyWbsBudget( 2, thisSpread, wbsId, iMonthDiff, gc );
		if ( scaleType == ROITimescaleType.YEAR_QUARTER || 
			 scaleType == ROITimescaleType.DECADE_YEAR )
		{
			replaceMonthlyWbsBudget( 3, thisSpread, wbsId, iMonthDiff, gc );
		}
		
		// Find rows that already exist and be sure to update instead of insert.
		if ( scaleType != ROITimescaleType.YEAR_QUARTER && 
		     scaleType != ROITimescaleType.DECADE_YEAR )
		{
			// For other scales, state 3 periods keep their rows and only the values are updated.
			updateWbsBudgetValues( 3, thisSpread, wbsId );
		}
		
		// State 1 periods are always inserted; for quarter and decade scales state 3 periods are
		// inserted as well, after the delete above.
		insertWbsBudgetRows( 1, thisSpread, wbsId, projId );
		if ( scaleType == ROITimescaleType.YEAR_QUARTER || 
			 scaleType == ROITimescaleType.DECADE_YEAR )
		{
			insertWbsBudgetRows( 3, thisSpread, wbsId, projId );
		}
	}
	
	/**
	 * Copies the status code of the project or WBS into its descendants.
	 *
	 * @param projwbs the changed project or WBS
	 * @throws PhoenixException 
	 */
	private void updateChildrenStatusCodes(Projwbs projwbs)
		throws PhoenixException
	{
		ObjectId oid = projwbs.getWbsId ( );
		
		try
		{
			// The descendants come back as a comma-separated id list; with none the method returns
			// before any SQL is built.
			String sDescendantIds = getDescendantIds("WbsId", oid.toString());
			
			if (sDescendantIds == null || sDescendantIds.trim ( ).length ( ) == 0) return;

			String sSql = "UPDATE projwbs SET status_code = ? WHERE ";
			
			// For a project every row with the same proj_id gets the new status; for a WBS, only
			// the listed descendant wbs ids.
			if (projwbs.getProjwbsType ( ) == ProjwbsType.PROJECT)
				sSql += "proj_id = " + projwbs.getProjectId ( );
			else {
				String sOr = SQLStatementUtil.getKeyORClause("wbs_id", 
					Arrays.asList(sDescendantIds.split(",")) );
				sSql += sOr; 
			}
			
			// The status is bound as a CHAR parameter from its string form.
			addParameterizedSQL(sSql
					, new int    []{Types.CHAR}
					, new Object []{projwbs.getStatusCode().toString ( )});
				
		}
		catch( SQLException sqlEx )
		{
			throw new com.pelsavia.PhoenixException(
					"ProjwbsUE.updateChildrenStatusCodes: exception caught:  ",
					sqlEx );
		}
	}
	
	/**
	 * Updates the users of the project workspace from the invited user id list,
	 * creating the workspace if there is none.
	 *
	 * @param projwbs the changed project
	 * @throws PhoenixException 
	 */
	protected void updateProjectWorkspaceUsers(Projwbs projwbs)
		throws PhoenixException
	{
	 
	  	String projectId = projwbs.getProjectId ( ).toString ( );
	  	String spwId     = null;
	  	
		// The project workspace is the first Spw of type PROJECT for this project; if there is
		// none, one named ProjectWorkspace is created.
		Spw[] spws = ServerDAOFactory.getInstance().getDAO(Spw.class).load
			(transaction, "WorkspaceId", 
			 "ProjectId=" + projectId + " AND WorkspaceType = '" + WorkspaceType.PROJECT.toString() +"'");
	
		if (spws != null && spws.length > 0)
		{
			spwId     = spws[0].getWorkspaceId ( ).toString ( );
		}
		else 
		{
		  	// create a workspace
			Spw object = new Spw();
			object.setWorkspaceType(WorkspaceType.PROJECT);
			object.setProjectId(projwbs.getProjectId());
			object.setName("ProjectWorkspace");
			spwId = ServerDAOFactory.getInstance().getDAO(Spw.class).create(transaction, object).toString();
		}

		// workspace id is set - update the userwksp
		String oldUserIdString = (String) projwbs.getOriginalValue(ProjwbsDef.ID_InvitedUserIdList);
		// Null lists are treated as empty, so a first invitation inserts every id and a cleared
		// list deletes every old one.
		if(oldUserIdString == null)
		{
			oldUserIdString = "" ;
		}
		String newUserIdString = projwbs.getInvitedUserIdList() == null ? "" : projwbs.getInvitedUserIdList() ;
		
		// Ids in both lists are left alone: old 5,7 and new 7,9 delete user 5 and insert user 9.
		Set addedUserIdSet = new HashSet ( );
		Set deletedUserIdSet = new HashSet ( );
		
		StringTokenizer stringTokenizer =
			new StringTokenizer(oldUserIdString,",") ;
		
		
		while (stringTokenizer.hasMoreTokens()) {
			deletedUserIdSet.add( stringTokenizer.nextToken() );
		}
		
		stringTokenizer =
			new StringTokenizer(newUserIdString,",") ;
		
		while (stringTokenizer.hasMoreTokens()) {
			String id = stringTokenizer.nextToken() ;
			if ( deletedUserIdSet.contains(id) ) {
				deletedUserIdSet.remove(id);
			} else {
				addedUserIdSet.add(id);
			}
			
		}
		
		if (!deletedUserIdSet.isEmpty())
		{
			 
			String deleteSql = 
				"delete from USERWKSP where workspace_id = ? AND user_id = ?";
			TRACESQL(deleteSql);
			
			int [] deleteTypes = new int []{Types.INTEGER, Types.INTEGER };
			// Workspace and user ids are parsed with Integer.valueOf, so a non-numeric entry
			// throws NumberFormatException.
			Integer deleteWorkspaceId = Integer.valueOf(spwId);
			 
			Iterator it = deletedUserIdSet.iterator();
			 
			while(it.hasNext())
			{
				Integer deletedUserId = Integer.valueOf((String)it.next());
				 
				addParameterizedSQL(deleteSql, deleteTypes,
					new Object[] {deleteWorkspaceId, deletedUserId});
			}
		} 
		
	 
		// Each added user gets one USERWKSP row tying user, project and workspace together.
		String insertSql = "insert into USERWKSP (user_id, proj_id, workspace_id) values (?,?,?)";
		int [] typeArray = new int []{Types.INTEGER, Types.INTEGER, Types.INTEGER };
		 
		Integer intProjId = Integer.valueOf(projectId);
		Integer intWorkspaceId = Integer.valueOf(spwId);
		 
		Integer intUserId;
		
		Iterator it = addedUserIdSet.iterator();
		while(it.hasNext())
		{
			intUserId = Integer.valueOf((String)it.next());
			
			
			addParameterizedSQL(insertSql, typeArray,
				new Object[] {intUserId, intProjId, intWorkspaceId});  
		}
	}
	
	/**
	 * Replaces the project's form links: all formproj rows of the project are deleted, then one
	 * row is inserted per id in IssueFormIdArray, so an empty array leaves the project with no
	 * links.
	 */
	protected void updateFormProjects(Projwbs projwbs)
		throws PhoenixException
	{
		 
	  	String projectId = projwbs.getProjectId ( ).toString ( );
	  	
		String formatStr = "delete from formproj where proj_id = {0}";
		String deleteSql = MessageFormat.format( formatStr, projectId);
		TRACESQL(deleteSql);
		 
		addDMLSQLToTransaction(deleteSql);
		 
		String insertSql = "insert into formproj (form_tmpl_id, proj_id) values (?,?)";
		int [] typeArray = new int []{Types.INTEGER, Types.INTEGER };
		 
		Integer intProjId = Integer.valueOf(projectId);

		// Each element is parsed with Integer.valueOf, so a non-numeric form id throws
		// NumberFormatException.
		String[] aFormIds = (String[]) projwbs.getValue(ProjwbsDef.ID_IssueFormIdArray);
		
		for (int j = 0; j < aFormIds.length; j++)
		{
			Integer intFormId = Integer.valueOf(aFormIds[j]);
			addParameterizedSQL(insertSql, typeArray,
					new Object[] {intFormId, intProjId});
		}
		 
	}
	
	
	/**
	 * Adjusts values before row validation so that some combinations are corrected instead of
	 * reported: an ACTIVE status under a non-active parent, an anticipated finish before its
	 * start, and a planned finish before the planned start.
	 */
	@Override
	protected void prepareRowValidation(BusinessObject bo)
		throws PhoenixException
	{
		Projwbs projwbs = (Projwbs) bo;
		
		if ( projwbs.isFieldChanged(ProjwbsDef.ID_StatusCode) )
		{
			Projwbs parentProjwbs = (Projwbs)
				getPTransaction().getCachedBusinessObject(
					ProjwbsDef.PROJWBS_BO_NAME,
					"StatusCode",
					projwbs.getParentWbsId()	
				);
				
			StatusCode parentStatusCode = 
				parentProjwbs.getStatusCode();
				
			StatusCode statusCode = 
				projwbs.getStatusCode();
			
			// An ACTIVE status under a parent that is not ACTIVE is replaced by the parent's
			// status; other statuses are left for performFieldValidationRow to check.
			if( statusCode == StatusCode.ACTIVE )
			{
				if( parentStatusCode != StatusCode.ACTIVE )
				{
					projwbs.setStatusCode(parentStatusCode);
				}
			}
			
		}

		
		// Only when both anticipated dates changed is the finish moved up to the start; a single
		// changed date is left to validation.
		if (projwbs.isFieldChanged(ProjwbsDef.ID_AnticipatedStart) &&
			projwbs.isFieldChanged(ProjwbsDef.ID_AnticipatedFinish)	)
		{
			Date dtAnticipatedStart  = projwbs.getAnticipatedStart  ();
			Date dtAnticipatedFinish = projwbs.getAnticipatedFinish ();
			
			if (dtAnticipatedStart != null && 
				dtAnticipatedFinish != null &&
				dtAnticipatedStart.after( dtAnticipatedFinish))
			{
				projwbs.setAnticipatedFinish(new EndDate(dtAnticipatedStart ));
			}
		}
		
  		if( projwbs.isFieldChanged(ProjwbsDef.ID_ProjectPlannedFinish) )
  		{
  			Date projectPlannedStart =
  				projwbs.getProjectPlannedStart();
  				
  			EndDate projectPlannedFinish =
  				projwbs.getProjectPlannedFinish();
  			 
  			// A finish before the start becomes the scheduled finish when that exists and is not
  			// before the start, else the start itself; with start 10 March, finish 1 March and
  			// scheduled finish 20 March, the result is 20 March.
  			if( ( projectPlannedFinish != null ) && 
  				( projectPlannedStart != null ) &&
  				( projectPlannedFinish.before( projectPlannedStart ) ) )
  			{           	
  				EndDate newFinishDate = null ;
  				EndDate scheduledFinish = null ;
  				if (projwbs.fieldExists(ProjwbsDef.FLD_ProjectScheduledFinish))
  				{
  					scheduledFinish =  projwbs.getProjectScheduledFinish ( )	;
  				}
  				
  				if (scheduledFinish != null && 
  					!scheduledFinish.before(projectPlannedStart)) {
  					newFinishDate = scheduledFinish;
  				}else {
  					newFinishDate = new EndDate(projectPlannedStart) ;
  				}
  				         
  				projwbs.setProjectPlannedFinish( newFinishDate );
  			}
  		}
		
		// The checkout flag change is reset before validation runs.
		if (projwbs.isFieldChanged(ProjwbsDef.ID_ProjectCheckoutFlag))
		{
		    // The checkout flag is reset here, before validation runs.
		    projwbs.resetField(ProjwbsDef.ID_ProjectCheckoutFlag);
		}
	}

	/**
	 * True when at least one UserObs row links the user id to the OBS id.
	 */
	protected boolean isUserObsMember(String userIdStr, String obsIdStr) throws PhoenixException {
		
		ServerDAO  userObsServDao = ServerDAOFactory.getInstance().getDAO(UserObs.class);
		UserObs[] userObss = (UserObs[])userObsServDao.load(transaction, "UserId", 
				"UserId=" + userIdStr + " AND ObsId=" + obsIdStr);
		return userObss != null && userObss.length > 0;
	}
	
	/**
	 * Parses the user id and returns the loaded user's IsAdminSuperUser flag; a non-numeric id
	 * returns false without a lookup.
	 */
	protected boolean addLikeEscapes(String userIdStr) throws PhoenixException 
	{
		int userId;
		
		try
		{
			userId = Integer.parseInt(userIdStr);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		ServerDAO  userServDao = ServerDAOFactory.getInstance().getDAO(User.class);
		User user = (User)userServDao.load(transaction, "IsAdminSuperUser", new ObjectId(userId));
		return user.getIsAdminSuperUser( );
	}
	
	/**
	 * Writes the project code values carried in the UDF row set to project code assignments;
	 * existing assignments are updated or deleted, the rest are inserted.
	 */
	private void updateProjectCodeAssignments (BusinessObject bo) throws PhoenixException {
		
		if(!bo.getBOName().equals(ProjwbsDef.PROJWBS_BO_NAME)) 
			return;

		PrmRowSet udfPrs =  bo.getUDFPrmRowSet();
				
		try
		{
			// No UDF rows, or no project code columns among them, means nothing to write.
			if (udfPrs == null || udfPrs.size() == 0) 
				return;
		
			Map<String,String> projcodeTypeAndIdsMap = getUdfProjectCodeMap(bo);
			
			if (projcodeTypeAndIdsMap.isEmpty())
				return;
				
			// first update existing project code assignments
			String projId = bo.getString(ProjwbsDef.ID_ProjectId);

			// Loads the existing assignments of this project for just the code types present in
			// the UDF data.
			StringBuffer where = new StringBuffer( "ProjectId=" + projId + " AND "+
				SQLStatementUtil.getKeyORClause(
				"ProjectCodeTypeId", projcodeTypeAndIdsMap.keySet()) );
						
			ServerDAO  dao = ServerDAOFactory.getInstance (
					).getDAO    (ProjectProjectCode.class);
			
			ProjectProjectCode[] projproj = (ProjectProjectCode[])dao.load(transaction
				, "ProjectCodeTypeId,ProjectId" , where.toString());
			
			if (projproj != null && projproj.length > 0) {
				
				for (int i = 0; i < projproj.length; i++) {
					
					ProjectProjectCode existing = projproj[i];
					ObjectId objectId = existing.getObjectId ( );
					// A new object with the existing id is built, so only the code id is sent in
					// the update.
					ProjectProjectCode projpro = new ProjectProjectCode (objectId); // just get existing ids and creation dates 
					
					String projCodeTypeId  = existing.getProjectCodeTypeId().toString();
					// A null value for a code type that already has an assignment deletes that
					// assignment instead of updating it.
					ObjectId projCodeId = projcodeTypeAndIdsMap.get(projCodeTypeId) == null ? null: new ObjectId(Integer.parseInt(projcodeTypeAndIdsMap.get(projCodeTypeId)));
				
					if (projCodeId != null)
					{
						projpro.setProjectCodeId(projCodeId);
						dao.update(transaction, projpro);						
					}
					else
						dao.delete(transaction, objectId);
					
					// Handled code types are removed from the map so the insert loop below sees
					// only types without an existing assignment.
					projcodeTypeAndIdsMap.remove(projCodeTypeId);
				}
			}
			
			// insert any remaining codes
			Set<Map.Entry<String,String>> es = projcodeTypeAndIdsMap.entrySet ( );
    		Iterator<Map.Entry<String,String>>  iter = es.iterator();
    		
    		while(iter.hasNext()) {
    			
    			Map.Entry<String,String> entry = iter.next();
    			String sValue = entry.getValue();
    			// A null value for a type with no assignment needs no row, so nothing is inserted.
    			if (sValue == null) continue;
    			
    			ProjectProjectCode projProj = new ProjectProjectCode( );
    			projProj.setProjectCodeTypeId(ObjectId.fromString(entry.getKey()));
    			projProj.setProjectCodeId    (ObjectId.fromString(sValue));
    			projProj.setProjectId        (ObjectId.fromString(projId));
    			ServerDAOFactory.getInstance().getDAO(ProjectProjectCode.class).create(transaction, projProj);
    		}
		}
		catch(Exception ex)
		{
			throw new PhoenixException (ex.getMessage(), ex);
		}
	}
	
	/**
	 * Maps code type id to the code id text for every UDF column matching the project code
	 * pattern; values are read from the row set's current row and may be null.
	 */
	private Map<String,String> getUdfProjectCodeMap (BusinessObject  bo) 
		 throws PhoenixException, PrmRowSetException {
     
        Map<String, String> map       = new HashMap<String,String>();
        PrmRowSetMetaData      md        = (PrmRowSetMetaData) bo.getUDFPrmRowSet().getMetaData();
        
        for ( int i = 1; i <= md.getColumnCount ( ); i++ ){
        	
        	String colName  = md.getColumnName ( i );     
        	if (!colName.matches(projCodePrefixPattern)) continue;
        	
        	// the code type id follows the first underscore of the column name
        	int    iUnderLine = colName.indexOf ( '_' );
        	// The key is the text after the first underscore, so a matching name ending in _17
        	// with no earlier underscore gives the key 17.
        	String sCodeTypeDbID   = colName.substring   ( iUnderLine + 1 );

        	String sValue = bo.getUDFPrmRowSet().getString(colName);
        	
        	map.put( sCodeTypeDbID  , sValue );
        }
        return map;
  }
	
	/**
	 * A set flag records the current user and time as the checkout; a cleared flag clears both
	 * fields.
	 */
	private void updateCheckoutFields(Projwbs projwbs)
		    throws PhoenixException
	{
	    if ( projwbs.getProjectCheckoutFlag() )
	    {
	        String userId = transaction.getUserId().toString();
	        java.util.Date curDate     = new java.util.Date();
	        
	        projwbs.setValue(ProjwbsDef.ID_CheckedOutUserId, ObjectId.fromString(userId));
	        projwbs.setValue(ProjwbsDef.ID_CheckedOutDate,   curDate);            
	    }
	    else
	    {
	        projwbs.setValue(ProjwbsDef.ID_CheckedOutUserId, null);
	        projwbs.setValue(ProjwbsDef.ID_CheckedOutDate, null);
	    }
	}
    
}

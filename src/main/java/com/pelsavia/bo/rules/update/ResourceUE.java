package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.PrmCurrency;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.ResourceRate;
import com.pelsavia.bo.schema.server.ResourceRole;
import com.pelsavia.bo.schema.server.ShiftPeriod;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ResourceUE extends UpdateEngineImpl
{
    public BOFieldException bfe = new BOFieldException();

    public ResourceUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        fieldSet.add(ResourceDef.FLD_UserId);
        fieldSet.add(ResourceDef.FLD_ResourceType);
        fieldSet.add(ResourceDef.FLD_ResourceShortName);
        fieldSet.add(ResourceDef.FLD_ResourceName);
        // The timesheet and user-assignment fields are loaded whenever a field that
        // chkTimeCompute, chkUserName or chkResourceType reads or writes has changed.
        if(bo.isFieldChanged(ResourceDef.ID_TimesheetFlag) || bo.isFieldChanged(ResourceDef.ID_AutoComputeActualsFlag)
                || bo.isFieldChanged(ResourceDef.ID_UserId) || bo.isFieldChanged(ResourceDef.ID_ResourceType))
        {
            fieldSet.add(ResourceDef.FLD_TimesheetFlag);
            fieldSet.add(ResourceDef.FLD_AutoComputeActualsFlag);
            fieldSet.add(ResourceDef.FLD_TSApprovalUserId);
            fieldSet.add(ResourceDef.FLD_UserId);
            fieldSet.add(ResourceDef.FLD_UserAssigned); 
        }
        if(bo.isFieldChanged(ResourceDef.ID_TSApprovalUserId))
            fieldSet.add(ResourceDef.FLD_TimesheetFlag);
        if (bo.isFieldChanged(ResourceDef.ID_ResourceShortName))
            fieldSet.add(ResourceDef.FLD_ParentResourceId);
        if (bo.isFieldChanged(ResourceDef.ID_ParentResourceId))
            fieldSet.add(ResourceDef.FLD_NumLevelsToRoot);        
        if (bo.isFieldChanged(ResourceDef.ID_UserId) || bo.isFieldChanged(ResourceDef.ID_ResourceType))
        {
            fieldSet.add(ResourceDef.FLD_ResourceName);
            fieldSet.add(ResourceDef.FLD_EmailAddress);
            fieldSet.add(ResourceDef.FLD_OfficePhone);
        }
        // chkContact copies the name, email and phone into the user record, so those fields must
        // be loaded even when only one of them changed.
        if (bo.isFieldChanged(ResourceDef.ID_EmailAddress) || bo.isFieldChanged(ResourceDef.ID_OfficePhone)
                || bo.isFieldChanged(ResourceDef.ID_ResourceName))
        {
            fieldSet.add(ResourceDef.FLD_UserId);
            fieldSet.add(ResourceDef.FLD_ResourceName);
            fieldSet.add(ResourceDef.FLD_EmailAddress);
            fieldSet.add(ResourceDef.FLD_OfficePhone);
        }        
        if (bo.isFieldChanged(ResourceDef.ID_OvertimeFactor))
        	fieldSet.add(ResourceDef.FLD_OverTimeAllowedFlag);
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
            boolean bUserChanged, BOFieldException bfe) throws PhoenixException
    {
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
        // The material-only rules apply only to user-made changes. System-side changes pass with
        // just the base validation.
        if(!bUserChanged)
            return bfe;
        
        Resource rsrc = (Resource)bo;
        
        // A material resource may not be given a primary role, overtime or timesheets. The check
        // applies only when that field is part of this change.
        if (rsrc.getResourceType() == ResourceType.MATERIAL)
        {
            if (rsrc.isFieldChanged(ResourceDef.ID_PrimaryRoleId) && rsrc.getPrimaryRoleId() != null)
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.MatRsrcNoPrimaryRole");
                bfe = BOFieldException.addFieldError(bfe, "PrimaryRoleId", sError);
            }
            if (rsrc.isFieldChanged(ResourceDef.ID_OverTimeAllowedFlag) && rsrc.getOverTimeAllowedFlag().equals(YesNo.YES))
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.MatRsrcNoOvertime");
                bfe = BOFieldException.addFieldError(bfe, "OverTimeAllowedFlag", sError);
            }
            if (rsrc.isFieldChanged(ResourceDef.ID_TimesheetFlag) && rsrc.getTimesheetFlag().equals(YesNo.YES))
            {
                String sError = getPTransaction().getStringLocalizer().getLocalString("err.MatRsrcNoTimesheet");
                bfe = BOFieldException.addFieldError(bfe, "TimesheetFlag", sError);
            }         
        }
        
        return bfe;
    }
    
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        Resource rsrc = (Resource) bo;
        List<BusinessObject> changedRecords = new ArrayList<BusinessObject>();
        
        if(bo.isFieldChanged(ResourceDef.ID_TimesheetFlag) || bo.isFieldChanged(ResourceDef.ID_AutoComputeActualsFlag)
                || bo.isFieldChanged(ResourceDef.ID_UserId))
            chkTimeCompute(rsrc);
        
        if (rsrc.isFieldChanged(ResourceDef.ID_UserId))
        {
            List<? extends BusinessObject> userRecords = chkUserName(rsrc);
            if (userRecords != null)
                changedRecords.addAll(userRecords);
        }
        if(rsrc.isFieldChanged(ResourceDef.ID_TimesheetFlag) || rsrc.isFieldChanged(ResourceDef.ID_TSApprovalUserId))
            chkTimeFlag(rsrc);
        if(rsrc.isFieldChanged(ResourceDef.ID_ParentResourceId))
            chkParentResource(rsrc);
        //ResourceType cannot be changed if resource is currently used in assignment
        //If currently changed to non-material, need to reset unitid to null
        //If changed to material, related resource roles are removed. 
        if(rsrc.isFieldChanged(ResourceDef.ID_ResourceType))
            chkResourceType(rsrc);
        else if (rsrc.isFieldChanged(ResourceDef.ID_UnitId))
        {
            ResourceType resourceType = ResourceType.getResourceType(rsrc.getResourceType().toString());
            if((ResourceType.LABOR == resourceType || ResourceType.NONLABOR == resourceType) && rsrc.getUnitId() != null)
                rsrc.setUnitId(null);
        }
        //where syncservice is false and contact info changes
        if(!isSyncService() && (rsrc.isFieldChanged(ResourceDef.ID_EmailAddress) || rsrc.isFieldChanged(ResourceDef.ID_ResourceName) || rsrc.isFieldChanged(ResourceDef.ID_OfficePhone)))
        {
            User chguser = chkContact(rsrc);
            if (chguser != null)
                changedRecords.add(chguser);
        }
        if (rsrc.isFieldChanged(ResourceDef.ID_CalendarId))
            chkCalendar(rsrc);      
        
        if (rsrc.isFieldChanged(ResourceDef.ID_CurrencyId))
        {
            chkCurrency(rsrc);
        }
        if (rsrc.isFieldChanged(ResourceDef.ID_OvertimeFactor))
        {
        	checkOvertimeAllowed(rsrc);
        }
        // Helper methods record problems in the shared bfe instead of throwing immediately. Those
        // errors surface here together, after all the checks have run. bfe is an instance field,
        // so errors persist across calls on the same engine.
        if(bfe.getFieldErrors().size() >= 1)
            throw bfe;
        return changedRecords;
    } 

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
    {
        Resource rsrc = (Resource)bo;
        if (!isSyncService() && rsrc.isFieldChanged(ResourceDef.ID_ShiftId))//shift id
        {
            updateRatesForShiftChange(rsrc);
        }
        //if the primary role was changed for a resource, then update the resource 
        //relationship to add that role if it does not already exist
        if (rsrc.isFieldChanged(ResourceDef.ID_PrimaryRoleId) && rsrc.getPrimaryRoleId() != null)
        {
            // The primary role is added as a resource role with skill level 3 only if the pair
            // does not already exist in the transaction cache. This avoids inserting a duplicate
            // row into rsrcrole.
            String sFilter = "ResourceId = " + rsrc.getResourceId().toString() + " and RoleId = " + rsrc.getPrimaryRoleId().toString();
            ResourceRole[] rsrcRoles = (ResourceRole[])getPTransaction().getCachedBusinessObjects("ResourceRole", "ResourceId, RoleId", sFilter);
            if (rsrcRoles == null || rsrcRoles.length == 0)
            {
                String sSql = "insert into rsrcrole (rsrc_id, role_id, skill_level) values ("
                            + rsrc.getResourceId().toString() + "," + rsrc.getPrimaryRoleId().toString() + ", 3)";
                addDMLSQLToTransaction(sSql);
            }
        }
    }

    protected GlobalPreferences resolveDataSource() throws PhoenixException
    {
        return transaction.getGlobalCache().getGlobalPreferences(transaction);
    }

    /*
     *  The OvertimeFactor field cannot be changed if 
     *  the OverTimeAllowedFlag field is NO. 
     */
    void checkOvertimeAllowed(Resource rsrc) throws PhoenixException
    {
    	// This throws immediately instead of recording into bfe. It aborts the rule run before
    	// later checks or the bfe throw.
    	if (rsrc.getOverTimeAllowedFlag().equals(YesNo.NO) && rsrc.getOvertimeFactor() != 0)
		{
			throw new PhoenixException(getPTransaction().getFieldTitle("Resource", "OverTimeAllowedFlag")+ " is not set, can not change "+
					getPTransaction().getFieldTitle("Resource", "OvertimeFactor"));

		}
    }
    
    public void chkTimeCompute(Resource rsrc) throws PhoenixException
    {
        String flag = null;
        
        if(rsrc == null)
            return;
        // Under syncService, turning timesheets on is rejected unless the UserId changes in the
        // same update. Otherwise it is rejected only when the UserId is being cleared.
        if(rsrc.isFieldChanged(ResourceDef.ID_TimesheetFlag) && rsrc.getTimesheetFlag().equals(YesNo.YES))
        {
        	if ( (isSyncService() && !rsrc.isFieldChanged(ResourceDef.ID_UserId)) ||
        		 (rsrc.isFieldChanged(ResourceDef.ID_UserId) && (rsrc.getUserId() == null)) )
        		throw new PhoenixException(getPTransaction().getFieldTitle("Resource", "TimesheetFlag")+" is set and "+
        			getPTransaction().getFieldTitle("Resource", "UserId") + " is not set and which should be set.");
        }
        try
        {
        	// if the UserId is changing and it is NULL then we need to
        	// set the TimesheetFlag to false so we don't leave it pointing to an invalid user id.
            if(rsrc.isFieldChanged(ResourceDef.ID_UserId) && rsrc.getUserId() == null)
                rsrc.setTimesheetFlag(YesNo.NO);
        }
        catch(PhoenixException pe)
        {
            throw new PhoenixException(getPTransaction().getFieldTitle("Resource", "UserId") + " is not set", pe);
        }
    	// The timesheet flag and the auto-compute actuals flag exclude each other. Whichever was
    	// changed and set to Y forces the other to N. If both changed, the auto-compute actuals flag
    	// is checked last and wins.
    	if(rsrc.isFieldChanged(ResourceDef.ID_TimesheetFlag)) 
        {
            flag = rsrc.getTimesheetFlag().toString();
            if(flag.equalsIgnoreCase("Y"))
                rsrc.setAutoComputeActualsFlag(YesNo.NO);                   
        }
        if(rsrc.isFieldChanged(ResourceDef.ID_AutoComputeActualsFlag)) 
        {
            flag = rsrc.getAutoComputeActualsFlag().toString();
            if(flag.equalsIgnoreCase("Y"))
                rsrc.setTimesheetFlag(YesNo.NO);            
        }     
    }

    public List<? extends BusinessObject> chkUserName(Resource rsrc) throws PhoenixException
    {
        if(rsrc == null)
            return null;
    	
    	// validate the UserId. If it's not found then record an error
    	if (rsrc.getUserId() != null)
    	{
            // An unknown UserId is recorded and processing continues. The user record built below
            // still targets that id.
            User[] users = ServerDAOFactory.getInstance().getDAO(User.class).load(getPTransaction(), "UserId", "UserId = " + rsrc.getUserId());
            if (users == null || users.length < 1)
            {
            	bfe.getFieldErrors().put("UserIdNotFound", getPTransaction().getStringLocalizer().getLocalString("Err.UserNotFound"));
            }
    	}
    	
        if(rsrc.isFieldChanged(ResourceDef.ID_UserId) && rsrc.getUserId() == null)  //if userid changed to null, we need to set other timesheet fields to null
        {
            rsrc.setTimesheetFlag(YesNo.NO);                
            rsrc.setTSApprovalUserId(null);
            return null;
        }
            
        List list = new ArrayList();
        // A UserAssigned value of "B" cancels the reassignment: the UserId goes back to its
        // original value and no user record is written.
        if (rsrc.getUserAssigned().equals("B"))
        {
            // Revert the UserId to its original value, or to null if there was none.
            ObjectId originalValue = (ObjectId)rsrc.getOriginalValue(ResourceDef.ID_UserId);
            if (originalValue != null)
            {
                rsrc.setUserId(originalValue);
            }
            else
            {
                rsrc.setUserId(null);
            }
            return null;
        }
        // For "" the UserId must not be used by another resource; for "A" it is taken
        // away from the resource that currently has it.
        Resource[] resources = ServerDAOFactory.getInstance().getDAO(Resource.class).load(getPTransaction(), "ResourceId", "UserId = " + rsrc.getUserId());
        if (rsrc.getUserAssigned().equals(""))
        {
            if (resources != null && resources.length != 0)
            {
                String localString = getPTransaction().getStringLocalizer().getLocalString("Err.UserAlreadyAssignedRsrc");
                throw new BOFieldException("UserId", localString);
            }
        }
        else if (rsrc.getUserAssigned().equals("A"))
        {
            if (resources != null && resources.length > 0)
            {
                // The resource that held the user is loaded only by id and queued with its user
                // and timesheet approval settings cleared. It is returned to the caller for
                // saving.
                Resource resource2 = new Resource(resources[0].getResourceId());
                resource2.setUserId(null); 
                // the previous resource must not keep its timesheet settings
                resource2.setTimesheetFlag(YesNo.NO);                
                resource2.setTSApprovalUserId(null);            
                list.add(resource2);
            }
        }
        User user = new User(rsrc.getUserId());
    	String actualName = rsrc.getResourceName(); //truncate resourcename
    	// The resource name is cut to 80 characters before it becomes the user's actual name. For
    	// example, a 95-character name keeps its first 80 characters.
    	if (actualName != null && actualName.length() > 80)
    		actualName = actualName.substring(0,80); 
        user.setActualName(actualName);
        user.setEmailAddress(rsrc.getEmailAddress());
        user.setOfficePhone(rsrc.getOfficePhone());
        list.add(user);
        return list;
    }

    /*
     *  Is given resource records timesheet flag corrected set?
     *  Assumes that resolveDataSource() returns valid GlobalPreferences record.
     */
    public void chkTimeFlag(Resource rsrc) throws PhoenixException
    {
        // Clearing the user always clears the timesheet flag and approver, whatever the other
        // changes are.
        if(rsrc.isFieldChanged(ResourceDef.ID_UserId) && rsrc.getUserId() == null)
        {
            rsrc.setTimesheetFlag(YesNo.NO);                
            rsrc.setTSApprovalUserId(null);
            return;
        }
        // A resource without timesheets keeps no approval manager. Under syncService, a flag
        // change without an explicit approver change also drops the approver.
        if(rsrc.getTimesheetFlag().compareTo(YesNo.NO)==0)
            rsrc.setTSApprovalUserId(null);
        if ( (isSyncService()) && rsrc.isFieldChanged(ResourceDef.ID_TimesheetFlag) && !rsrc.isFieldChanged(ResourceDef.ID_TSApprovalUserId) )
           rsrc.setTSApprovalUserId(null);


        // ensure the timesheet approval manager is valid
        if (rsrc.getTSApprovalUserId() != null)
        {
        	// validate it's a valid user
            User oUser = ServerDAOFactory.getInstance().getDAO(User.class).load(
                getPTransaction(), "UserId", rsrc.getTSApprovalUserId());
            if (oUser == null)
            	bfe.getFieldErrors().put("TSApprovalUserId", getPTransaction().getStringLocalizer().getLocalString("Err.TSApprovalMgrNotFound"));
        }

        //timesheet approval or resource timesheets in use, timesheet flag set and TSApprovalUserId undefined: use the default approval manager
        GlobalPreferences preferences = resolveDataSource();
        // The default manager is filled in only when timesheet approval levels or resource
        // timesheets are enabled, the flag is Y, and no approver is set after the checks above.
        if( (preferences.getTSApprovalLevels()>0 || preferences.getResourceUseTSFlag()) 
            && rsrc.getTimesheetFlag().compareTo(YesNo.YES)==0
            &&  rsrc.getTSApprovalUserId() == null)
            rsrc.setTSApprovalUserId(preferences.getDefaultTSApprovalMgr());
    }

    public void chkParentResource(Resource rsrc) throws PhoenixException
    {
        Object o = null;
        int parentDepth = 0;
        ObjectId parentRsrcId;

        if(rsrc.getParentResourceId() != null)
        {
            Resource[] resources = ServerDAOFactory.getInstance().getDAO(Resource.class).load(
                    getPTransaction(), "ResourceId,NumLevelsToRoot,ParentResourceId", "ResourceId =" + rsrc.getParentResourceId());
            if (resources == null || resources.length < 1)
            {
		        bfe.getFieldErrors().put("ParentResourceId", getPTransaction().getStringLocalizer().getLocalString("Err.ParentResourceIdNotFound"));
                return;
		    }
            parentDepth = resources[0].getNumLevelsToRoot();
        }
        parentRsrcId= rsrc.getParentResourceId();
        String sparentId = null;
        // An id with empty text is treated like no parent.
        if(parentRsrcId != null && parentRsrcId.toString().length() > 0)
        	sparentId = parentRsrcId.toString(); 
        GlobalPreferences preferences = resolveDataSource();

        try 
        {
            int maxRSRCTreeLevels = preferences.getMaxRSRCTreeLevels(); 
            
            int subtreeLevels = 1;
            if(!isSyncService()) 
            {
            	try
            	{
	            	PrmStoredProcParam[] invars = new PrmStoredProcParam[] {
	            			new PrmStoredProcParam(Types.INTEGER, rsrc.getResourceId().getPrimaryKeyObject()),
	            			new PrmStoredProcParam( Types.INTEGER )
	            	};
	            	executeStatement("count_rsrc_lvls", invars);
	            	subtreeLevels = invars[1].getInt();
            	}
            	catch(PhoenixException pe)
            	{
            		LogMgrRegistry.getLogger2(ResourceUE.class).error(pe.getMessage(), pe);
            		throw new PhoenixException(" ResourceUE:CountLVL:" + pe.getMessage(), pe);
	            }
            }

            // parentDepth is the parent's depth and subtreeLevels is the level count returned for this resource's
            // subtree. For example, a parent at depth 3 with a subtree of 2 gives 5, which fails
            // when MaxRSRCTreeLevels is 4. Under syncService the procedure is skipped and subtreeLevels stays
            // 1. The error is recorded and checking continues.
            if ((parentDepth + subtreeLevels) > maxRSRCTreeLevels) 
            {
            	Object [] msgParams = {Integer.toString(maxRSRCTreeLevels)};
                String sMsg = getPTransaction().getStringLocalizer().getFormattedLocalString("Err.ParentResourceIdLevel", msgParams);
            	bfe.getFieldErrors().put("ParentResourceId", sMsg);
		    }
            if(parentRsrcId != null) 
            {
                if(sparentId == null)
                	sparentId = "";

                // walk up the parent chain; the resource itself must not appear in it
                while(sparentId != null && !sparentId.equals(""))
                {
                    if(rsrc.getResourceId().toString().equals(sparentId))
                    {
                		String sMsg = getPTransaction().getStringLocalizer().getLocalString("Err.ParentResourceIdIsChild");
                    	bfe.getFieldErrors().put("ParentResourceId", sMsg);
                        return;
                    }

                    Resource[] parentres = ServerDAOFactory.getInstance().getDAO(Resource.class).load(
                            getPTransaction(), "ResourceId,ParentResourceId", 
                            "ResourceId = " + sparentId );
                    if (parentres == null || parentres.length < 1)
                    {
                		String sMsg = getPTransaction().getStringLocalizer().getLocalString("Err.ParentResourceIdNotFound");
                    	bfe.getFieldErrors().put("ParentResourceId", sMsg);
                        return;
                	}
                    if(parentres[0].getParentResourceId() == null)
                        sparentId = "";
                    else
                        sparentId = parentres[0].getParentResourceId().toString();
                     
                }
            }
        } 
        catch (Exception ex)
        {
            throw new PhoenixException("ResourceUE:update parent resource failed"+ex.getMessage(), ex);
        }
    }

    /*
     *  The resource type cannot be changed while the resource is used in assignments.
     *  When changed to material, the resource roles, overtime settings and primary role are cleared;
     *  otherwise the unit is cleared. Non-labor resources lose their user and timesheet settings.
     */
    public void chkResourceType(Resource rsrc) throws PhoenixException
    {
        Assignment[] assignments= ServerDAOFactory.getInstance().getDAO( Assignment.class).load(getPTransaction(),"ResourceId", "ResourceId = " + rsrc.getResourceId());
        if(assignments == null || assignments.length == 0)
        {
            ResourceType restype = ResourceType.getResourceType(rsrc.getResourceType().toString());
            if(ResourceType.MATERIAL == restype)
            {
                //remove roles
                ResourceRole[] rroles = ServerDAOFactory.getInstance().getDAO(ResourceRole.class).load(getPTransaction(), "ResourceId, RoleId", "ResourceId = " + rsrc.getResourceId());
                
                if(rroles != null && rroles.length != 0)
                {
                    ObjectId [] delKeys = new ObjectId[rroles.length];  
                    int id1, id2;
                    for(int i=0; i<rroles.length; i++)
                    {
                    	id1 = Integer.parseInt(rroles[i].getResourceId().toString());
                    	id2 = Integer.parseInt(rroles[i].getRoleId().toString());
                        // Resource role keys are composite, made of the resource id and the role
                        // id parsed as ints.
                        delKeys[i] = new ObjectId(new int[] {id1, id2});
                    }
                    ServerDAOFactory.getInstance().getDAO(ResourceRole.class).delete(getPTransaction(), delKeys);
                }
                rsrc.setOverTimeAllowedFlag(YesNo.NO);
                rsrc.setOvertimeFactor(0);
                rsrc.setPrimaryRoleId(null);
            }
            else
                rsrc.setUnitId(null);
            // Material and nonlabor resources cannot be tied to a user or keep timesheets.
            if(ResourceType.LABOR != restype)
            {
                rsrc.setUserId(null);                
                rsrc.setTimesheetFlag(YesNo.NO);
                rsrc.setTSApprovalUserId(null);
            }
        }
        else
        {
            // Assignments exist, so the type change is undone. When the unit id changed without the
            // resource type, the revert happens silently. Otherwise an error is recorded.
            rsrc.setResourceType((ResourceType)rsrc.getOriginalValue("ResourceType"));
            if(rsrc.isFieldChanged(ResourceDef.ID_UnitId) && !rsrc.isFieldChanged(ResourceDef.ID_ResourceType))
                return;
            
            bfe.getFieldErrors().put("ResourceType", getPTransaction().getStringLocalizer().getLocalString("err.cannotchangelaborclass1"));
            return;
        }
    }
 
    /*
     *  Copies the following resource fields to the related contact record in the user table:
     *      ResourceName
     *      EmailAddress
     *      OfficePhone
     */
    public User chkContact(Resource rsrc) throws PhoenixException
    {
        //contacts also need to be modified with the proper new name
        Resource[] resources = ServerDAOFactory.getInstance().getDAO(Resource.class).load(getPTransaction(), "UserId", "ResourceId = " + rsrc.getResourceId());
        // Update the related contact record if the related UserId field is not null
        if (resources != null && resources.length != 0)
        {
            if (resources[0].getUserId() != null)
            {
                int iUserId = Integer.parseInt( resources[0].getUserId().toString() );
                User user = new User(new ObjectId(iUserId));
		    	String actualName = rsrc.getResourceName(); //truncate resourcename
		    	if (actualName != null && actualName.length() > 80)
		    		actualName = actualName.substring(0,80); 
                user.setActualName(actualName);
                user.setEmailAddress(rsrc.getEmailAddress());
                user.setOfficePhone(rsrc.getOfficePhone());
                return user;
            }
        }
        return null;            
    }

    // don't allow a Project calendar
    public void chkCalendar(Resource rsrc) throws PhoenixException
    {
        // check to make sure specified calendarid exists...
        BOCalendar cal = ServerDAOFactory.getInstance().getDAO( BOCalendar.class).load(getPTransaction(),
                "CalendarId,,CalendarType", rsrc.getCalendarId());
        
        if (cal == null) {
            bfe.getFieldErrors().put("CalendarId", getPTransaction().getStringLocalizer().getLocalString("Err.CalendarIdNotFound"));
        }
        else {
        	// Is the calendar type valid (non-Project?)
        	// global or resource calendars are allowed
            if (CalendarType.PROJECT == cal.getCalendarType()) {
            	bfe.getFieldErrors().put("CalendarType", getPTransaction().getStringLocalizer().getLocalString("Err.CalendarTypeNotCorrect"));
            }
        }
    }
    
    public void chkCurrency(Resource rsrc) throws PhoenixException
    {
        PrmCurrency pcr = ServerDAOFactory.getInstance().getDAO( PrmCurrency.class).load(getPTransaction(), "CurrencyId", rsrc.getCurrencyId());
        if (pcr == null)
        	bfe.getFieldErrors().put("CurrencyId", getPTransaction().getStringLocalizer().getLocalString("Err.CurrencyIdNotFound"));
    }
                
    protected ShiftPeriod [] loadShiftPeriods( ObjectId shiftId) throws PhoenixException
    { 
        // Get the periods of the given shift
        if (shiftId == null)
            return null;
        
        // get the current loaded shift periods from cache
        ShiftPeriod [] shiftPrds = (ShiftPeriod[]) getPTransaction().getCachedBusinessObjects("ShiftPeriod", "ShiftPeriodId, ShiftStartTime", "ShiftId = "+shiftId.toString());
        // A shift with no periods is an error, so callers may index element 0 without checking.
        if(shiftPrds == null || shiftPrds.length == 0)
            throw new PhoenixException("Could not find ShiftPeriod for the specified Shift.");
        return shiftPrds;
    }
    
    protected ResourceRate [] loadResourceRates( ObjectId resourceId, ObjectId shiftPeriodId) throws PhoenixException
    {
        // Get the resource rates for the supplied resource id. Optionally, also filter for given shift period id.
        // NOTE: If a shift period id is not supplied, the results will be ordered by that field to allow
        //       resource rate replication without affecting rate valididty. 
        if (resourceId == null)
            return null;
        
        ResourceRate [] resRates = null;
        
        String selectList = "ResourceRateId,ResourceId,ShiftPeriodId,StartDate,MaxUnitsPerTime,CostPerQuantity,CostPerQuantity2,CostPerQuantity3,CostPerQuantity4,CostPerQuantity5";
        String filterString = "ResourceId = "+resourceId.toString();
        if (shiftPeriodId != null)
        {
            filterString += " and ShiftPeriodId = "+shiftPeriodId.toString();
        }
        else
        {
            // Without a period filter, the "order by" clause is appended to the filter text, so
            // the rows come back sorted by ShiftPeriodId.
            filterString += " order by ShiftPeriodId asc";
        }
        resRates = 
            ServerDAOFactory.getInstance().getDAO( ResourceRate.class).load(
            getPTransaction(),
            selectList,
            filterString);

        return resRates;
    }

    protected ObjectId createShiftRate (Resource rsrc, ObjectId spId, ResourceRate rr) throws PhoenixException
    {
        // The resource is cached in the transaction before the new rate row is created for it.
        getPTransaction().cacheBusinessObject(rsrc);
        ObjectId rsrcId = rsrc.getResourceId();
        ResourceRate noDefRate = new ResourceRate();
        noDefRate.setResourceId(rsrcId);
        noDefRate.setShiftPeriodId(spId);
        noDefRate.setStartDate( rr.getStartDate() );
        
        noDefRate.setMaxUnitsPerTime(rr.getMaxUnitsPerTime());
        // Each CostPerQuantity slot is copied only when set. Unset slots are left for the new
        // record's own defaults rather than being explicitly set to null.
        Cost rate = rr.getCostPerQuantity();
        if (rate != null)
            noDefRate.setCostPerQuantity(rate);
        rate = rr.getCostPerQuantity2();
        if (rate != null)
            noDefRate.setCostPerQuantity2(rate);
        rate = rr.getCostPerQuantity3();
        if (rate != null)
            noDefRate.setCostPerQuantity3(rate);
        rate = rr.getCostPerQuantity4();
        if (rate != null)
            noDefRate.setCostPerQuantity4(rate);
        rate = rr.getCostPerQuantity5();
        if (rate != null)
            noDefRate.setCostPerQuantity5(rate);
        
        ObjectId rsrcRateId = ServerDAOFactory.getInstance().getDAO( ResourceRate.class).create(getPTransaction(), noDefRate);
        return (rsrcRateId);
    }
    
    protected void updateRatesForShiftChange(Resource rsrc) throws PhoenixException
    {
        // This method updates the resource rates for each changed shift period
        ObjectId oldShiftId = (ObjectId) rsrc.getOriginalValue(ResourceDef.ID_ShiftId);
        ObjectId newShiftId = rsrc.getShiftId();
        String rsrcId = rsrc.getResourceId().toString();
        int[] colTypes = null;
        String sqlString = null;
        
        if ( (oldShiftId != null) && (newShiftId == null) )
        {
            // If the previous supplied shift was not null and the current shift is null, then
            // the default resource rate becomes the first rate and all other rates can be deleted.
            // This is accomplished by getting the shift period id for the first 
            // shift period of the old shift and deleting all other shift rates for the resource.
            ShiftPeriod [] shiftPrds = loadShiftPeriods(oldShiftId);
            // shiftPrds is non-null and non-empty here, because loadShiftPeriods throws on an
            // empty result and oldShiftId is not null. Index 0 is taken as the first period, in
            // the order the cache returns them.
            String firstShiftPrdId = shiftPrds[0].getShiftPeriodId().toString();
            // The delete is queued before the update. Reversing the order would leave the now
            // unshifted default rate to be matched by "<> firstShiftPrdId" comparisons against the
            // other rows.
            sqlString = "delete from rsrcrate where rsrc_id = "+rsrcId+" and shift_period_id <> "+firstShiftPrdId;
            addDMLSQLToTransaction(sqlString);
            sqlString = "update rsrcrate set shift_period_id = null where rsrc_id = "+rsrcId+" and shift_period_id = "+firstShiftPrdId;
            addDMLSQLToTransaction(sqlString);
        }
        else if ( (oldShiftId == null) && (newShiftId != null) )
        {
            // if the previous shift was null and the current shift is not null, then
            // the default resource rate becomes the first shift's rate and all other rates need to be created
            // for the new shift 
            ResourceRate [] defResRates = loadResourceRates(rsrc.getResourceId(), null);
            // A resource with no rates has nothing to move or copy, so the shift change leaves the
            // rate table untouched.
            if ( (defResRates == null) || (defResRates.length == 0) )
                return;
            ShiftPeriod [] shiftPrds = loadShiftPeriods(newShiftId);
            String firstShiftPrdId = shiftPrds[0].getShiftPeriodId().toString();
            // Every existing rate of the resource is moved onto the first period of the new shift.
            // Rates for the remaining periods are then copied from the rates loaded before this
            // update was queued.
            sqlString = "update rsrcrate set shift_period_id = "+firstShiftPrdId+" where rsrc_id = "+rsrcId;
            addDMLSQLToTransaction(sqlString);
            for (int i=1; i<shiftPrds.length; i++)
            {
                for (int j=0; j<defResRates.length; j++)
                    createShiftRate(rsrc, shiftPrds[i].getShiftPeriodId(), defResRates[j]);
            }
        }
        else
        {
            // Both the original and new shift ids are non-null so there is no default rate.
            // Each old shift period id is replaced by the new shift period id at the same index.
            // Otherwise, if the original number of periods is > new shift's then the tail end
            // of the old shift periods are deleted. Lastly, if the original number is < new
            // shift's, then the tail end of the new periods are created from the first period's rates
            ShiftPeriod [] oldShiftPrds = loadShiftPeriods(oldShiftId);
            ShiftPeriod [] newShiftPrds = loadShiftPeriods(newShiftId);
            ResourceRate [] defResRates = null;
            // The copy source is read before any remap is queued, while its rates still carry the
            // old first period id. It is loaded only when the new shift has more periods than the
            // old one. With no rates to copy, no rates are created for the added periods, but the
            // remap is still queued.
            if ( oldShiftPrds.length < newShiftPrds.length )
            {
                // retrieve the first shift period resource rates so they can be copied
                // for the added shift periods.
                defResRates = loadResourceRates(rsrc.getResourceId(), oldShiftPrds[0].getShiftPeriodId());
                if ( (defResRates == null) || (defResRates.length == 0) )
                    defResRates = new ResourceRate[0];
            }
            // Only the common prefix of the two period lists is remapped. With 3 old and 2 new
            // periods mapCnt is 2, and the leftover old period is handled by the delete branch
            // below.
            int mapCnt = (oldShiftPrds.length < newShiftPrds.length) ? oldShiftPrds.length : newShiftPrds.length;
            sqlString = "update rsrcrate set shift_period_id = ? where rsrc_id = "+rsrcId+" and shift_period_id = ?";
            colTypes = new int[]{ Types.VARCHAR, Types.VARCHAR };
            for (int i=0; i<mapCnt; i++)
            {
                Object [] objs = new Object[2];
                // Both parameters are bound as VARCHAR, so the new and
                // old shift period ids are passed as strings. Each pair maps the period at index i
                // of the old shift to index i of the new one, e.g. old periods [p1,p2,p3] and new
                // [q1,q2] give p1->q1 and p2->q2.
                objs[0] = newShiftPrds[i].getShiftPeriodId().toString();
                objs[1] = oldShiftPrds[i].getShiftPeriodId().toString();
                addParameterizedSQL(sqlString, colTypes, objs);
            }
            if ( oldShiftPrds.length > newShiftPrds.length )
            {
                // delete the rates of the old shift periods that have no counterpart
                sqlString = "delete from rsrcrate where rsrc_id = "+rsrcId+" and shift_period_id = ?";
                colTypes = new int[]{ Types.VARCHAR };
                // The old periods from index newShiftPrds.length on have no counterpart, so their
                // rates are removed. For example, with 3 old and 2 new periods only the rates of
                // the third old period are deleted.
                for (int i=newShiftPrds.length; i<oldShiftPrds.length; i++)
                {
                    Object [] objs = new Object[1];
                    objs[0] = oldShiftPrds[i].getShiftPeriodId().toString();
                    addParameterizedSQL(sqlString, colTypes, objs);
                }
            }
            else
            {
                if ( oldShiftPrds.length < newShiftPrds.length )
                {
                    // create new shift period rates from the first period's rates for each added shift period
                    for (int i=oldShiftPrds.length; i<newShiftPrds.length; i++)
                    {
                        // for each first period rate, create the same rate for the current shift period
                        for (int j=0; j<defResRates.length; j++)
                        {
                            createShiftRate(rsrc, newShiftPrds[i].getShiftPeriodId(), defResRates[j]);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void prepareRowValidation(BusinessObject bo) throws PhoenixException
    {
        Resource rsrc = (Resource)bo;
        // Before validation, an overtime factor entered while overtime is not allowed is reset to
        // 0. This keeps checkOvertimeAllowed from throwing for it later in the same update.
        if ( rsrc.isFieldChanged(ResourceDef.ID_OvertimeFactor) &&
                (rsrc.getOvertimeFactor() != 0) &&
                (rsrc.getOverTimeAllowedFlag().equals(YesNo.NO)) )
            rsrc.setOvertimeFactor(0);
    }
    
}

package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.server.ActivityView;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.Dependency;
import com.pelsavia.bo.schema.server.Initiation;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.ProjectSet;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.schema.server.UserDefinedFieldValue;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import java.util.Locale;
import java.util.Set;

/**
 * A class to determine security for requests.
 */
public class SecurityHelper {

    private String                 exceptionMessage  = null;
    private final PRequest         request;
    private final AbstractUserPrivsCache      userPrivsCache;
    private final AbstractWbsHierCache        wbsHierCache;
    private PrmRowSet rowSet;
    static Set<String> restrictedColumnNames;

    public boolean canUserDeleteBusinessObject (PRequest request, String boName,
                                                    ObjectId objId, ObjectId contextId)
        throws BusinessRuleException, PhoenixException {

        // With security off, every delete is allowed before any cache or DAO is touched.
        if (!securityEnabled())
        	return(true);

        String privId = null;
        ObjectId userId = request == null ? null : request.getUserId();


        // Most names are matched ignoring case, but branches using equals need the exact spelling.
        if (boName.equalsIgnoreCase("FormTemplate") || boName.equalsIgnoreCase("FormTemplateCategory")) {
           return canUserEditIssueTemplates(request, userId);
        }
        else if (boName.equalsIgnoreCase("Projwbs")) {
            ObjectId parent = wbsHierCache.getParent(request, objId);

            // The EPS test runs first, so EPS nodes never reach the project rules below.
            if (wbsHierCache.isEps(objId.toString())) {
                // A root node has no parent to hold a WBS privilege on, so only the global
                // privilege decides.
                if (parent == null) {
                    return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                "59");
                } else {
                	return userPrivsCache.userHasPrivOnWbs(request, userId, parent,
    					                               "59");
                }
            }                                        

            // Deleting a project OR Baseline Project OR a Project Budget
            else if (wbsHierCache.isProjectOrEps(request, objId.toString())) {
        
                // A project with no parent is checked against the global privilege alone.
                if (parent == null) {
                    return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                            "65");
                }
                
                // Starts true so that ordinary projects pass this gate. Only a baseline must also
                // hold "7" on its enterprise project's WBS.
                boolean deletePrivOnEntProj = true;
                
                if (wbsHierCache.isBaselineProject(request, objId.toString())) {
                    // For baseline project, the user must have delete baseline wbs priv
                    // on the enterprise project wbs in order to delete.
                    String entProjId = wbsHierCache.getProjectOriginalId(request, objId.toString());
                    // A baseline is mapped to its original project id and then to that project's
                    // WBS id, because the privilege cache is keyed by WBS.
                    String entWbsId = wbsHierCache.getWbsIdFromProjId(request, entProjId);
                    
                    deletePrivOnEntProj = userPrivsCache.userHasPrivOnWbs(request, userId,
                            ObjectId.fromString(entWbsId), "7");
                }
                
                if (deletePrivOnEntProj == false)
                    return false;
                
                // Projects with actuals need "67" on the parent, not "65". Without actuals, "65"
                // on either the parent or the project's own node is enough. deletePrivOnEntProj is
                // always true here, since false returned above.
                if (projwbsHasActuals(request, objId)) {
                    return ((deletePrivOnEntProj == true) && 
                            userPrivsCache.userHasPrivOnWbs(request, userId,
                            parent, "67"));
                } else {
                    return (((deletePrivOnEntProj == true) && 
                                userPrivsCache.userHasPrivOnWbs(request, userId,
                                                            parent, "65")) ||
                            userPrivsCache.userHasPrivOnWbs(request, userId,
                                                            objId, "65"));
                }
        
            }
        
            // Any other WBS node is refused when its parent is MSP managed, whatever privilege
            // "14" says.
            return (!isWbsMspManaged(request, wbsHierCache, parent) &&
                    userPrivsCache.userHasPrivOnWbs(request, userId,
                                    objId, "14"));

        } else if (boName.equalsIgnoreCase(ActivityDef.ACTIVITY_BO_NAME)) {
            // Activity privileges are held on the context WBS, so a null context throws instead of
            // simply refusing.
            if (contextId == null) {
                throw new PhoenixException("Null WbsContextId passed to canUserDeleteObject");
            }

            // Activities with actuals need "67", others "66", and neither may be deleted under an
            // MSP-managed WBS.
            if (activityHasActuals(request, objId)) {
                return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
                            userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
                                contextId.toString(), "67"));
            } else {
                return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
                            userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
                                contextId.toString(), "66"));
            }

        } else if (boName.equalsIgnoreCase("ActivityCode") || boName.equals("ActivityCodeType")) {
            boolean hasPriv = false;

            // With a context, the privilege depends on whether that node is a PROJECT or another
            // WBS type. Without one, a global privilege is needed.
            if (contextId != null) {
                ProjwbsType wbsType = (ProjwbsType) ServerDAOFactory.getInstance().getDAO(Projwbs.class)
                                                        .load(PTransactionFactory.createPTransaction(request, false, false),
                                                              "ProjwbsType", contextId).getValue("ProjwbsType");
                if (ProjwbsType.PROJECT == wbsType) {
                    privId = boName.equalsIgnoreCase("ActivityCode") ? "39" : "133"; 
                } else {
                    privId = boName.equalsIgnoreCase("ActivityCode") ? "139" : "141"; 
                }

                hasPriv = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
                                                          contextId, privId);
            } else {
                privId = boName.equalsIgnoreCase("ActivityCode") ?
                                "37" :
                                "130";
                     
                hasPriv = userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                           privId);            	
            }

            // Passing the WBS or global check is not enough: a code-level privilege on the object
            // must also hold, "104" for codes and "103" for code types.
            if (hasPriv) {
                if (boName.equalsIgnoreCase("ActivityCode")) {
                    return (userPrivsCache.userHasCodePriv(request, "104", boName, objId));
                } else {
                    return (userPrivsCache.userHasCodePriv(request, "103", boName, objId));
                }
            }
            return false;
        } else if (boName.equalsIgnoreCase("ProjectCodeType")) {
             return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "135") &&
                     (userPrivsCache.userHasCodePriv(request, "103", boName, objId)));
        } else if (boName.equalsIgnoreCase("ResourceCodeType")) {
             return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "138") &&
                     (userPrivsCache.userHasCodePriv(request, "103", boName, objId)));
        } else if (boName.equalsIgnoreCase("ProjectCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") &&
                    (userPrivsCache.userHasCodePriv(request, "104", boName, objId)));
        } else if (boName.equalsIgnoreCase("ResourceCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") &&
                   (userPrivsCache.userHasCodePriv(request, "104", boName, objId)));
        } else if (boName.equalsIgnoreCase(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)) {
            if (userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
                                                contextId, "20")) {
                boolean value = userPrivsCache.userHasCodePriv(request, "105", boName, objId);
                return value;
            } else {
                return false;
            }
        } else if (boName.equalsIgnoreCase("ProjectProjectCode")) {
            if (userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "4")) {
                return (userPrivsCache.userHasCodePriv(request, "105", boName, objId));
            } else {
                return false;
            }
        } else if (boName.equalsIgnoreCase("ResourceSecurity")) {
            // Any exception here, including a missing key part, refuses the delete instead of
            // propagating.
            try {
                if (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44") &&
                    canUserSeeTargetUser(request, objId.getPrimaryKeyObjects().get(0).toString())) {
                    return true;
                }
                return false;
            } catch (Exception ex) { 
                return false;
            }
        } else if (boName.equalsIgnoreCase("Resource")) {
        	boolean hasRightNode = true;
        	Set<String> rooteResourcesId = userPrivsCache.getRootResourceNodes(request, this.request.getUserId().toString());
        	
        	// Per-resource visibility is checked only when the user's root nodes lack the
        	// ALL_RESOURCE_NODES marker.
        	if (rooteResourcesId.contains("ALL_RESOURCE_NODES") == false)
        		hasRightNode = canUserSeeResource(this.request, objId.toString());
        	
        	return (hasRightNode &&
                userPrivsCache.userHasGlobalPriv(request, userId.toString(), "127"));
        } else if (boName.equalsIgnoreCase("ResourceRate") || boName.equalsIgnoreCase("ResourceRole")) {
        	return userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
        } else if (boName.equalsIgnoreCase("ResourceResourceCode")) {
            return(userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26") &&
                   userPrivsCache.userHasCodePriv(request, "105", boName, objId));

        } else if (boName.equalsIgnoreCase("Spw")) {
            // This branch uses the server cache for the request's database rather than the
            // helper's own cache.
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

            if (contextId == null) {
                throw new PhoenixException("Null WbsContextId passed to canUserDeleteObject");
            }

            return upc.userHasPrivOnProject(request, userId.toString(), contextId.toString(),
                                            "111");
         } else if (boName.equals("Dependency")) {
            StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(
                                                   new Locale(request.getLanguage(), request.getCountry(),
                                                              request.getVariant()));

            ObjectId wbsId1;
            ObjectId wbsId2;
            // Both activities must resolve to a WBS. Any read failure throws the same localized
            // error as a refusal.
            try {
                Dependency dpnd = (Dependency) ServerDAOFactory.getInstance()
                                    .getDAO(Dependency.class).
                                        load(PTransactionFactory.createPTransaction(request, false,false), "SuccessorActivityId,PredecessorActivityId", objId);
                wbsId1 = getParentWbsIdForObject(request, ActivityDef.ACTIVITY_BO_NAME, dpnd.getSuccessorActivityId());
                wbsId2 = getParentWbsIdForObject(request, ActivityDef.ACTIVITY_BO_NAME, dpnd.getPredecessorActivityId());
            } catch (Exception ex) {
                // The dependency could not be read, so the user may not remove it.
                String msg = stringLocalizer.getLocalString("err.noprivtoremoverel");
                throw new BoSecurityException(msg, ex);
            }

            // Both the successor's and the predecessor's WBS need "19". A refusal throws
            // BoSecurityException rather than returning false.
            if (userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId1,
                                                "19") &&
                userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId2,
                                                "19")) {
                return true;
            } else {
                String msg = stringLocalizer.getLocalString("err.noprivtoremoverel");
                throw new BoSecurityException(msg);
            }
         } else if (boName.equals("UserDefinedFieldValue")) {
            // For issue code values, access is checked against the WBS of the owning project issue.
            BusinessObject existingBo = null;

            // A value that no longer exists is allowed to be deleted.
            try {
                existingBo = ServerDAOFactory.getInstance()
                                    .getDAO(UserDefinedFieldValue.class).load(PTransactionFactory.createPTransaction(request, false, false), "UDFTypeId, UDFBusinessObjectType, SecureCodeFlag, UDFDataType, ForeignKeyId", objId);
            } catch (BONotFoundException e) {
                //can't find udfvalue obj just let it go. 
                return true;
            }

            // Only pick-list values of "PROJISSU" are checked further; all other values are
            // allowed.
            if (!isUdfPickListType(existingBo, "PROJISSU")) {
                 return true;
            }

            // The issue's WbsId, not contextId, becomes the context for the check. A non-numeric
            // ForeignKeyId or WbsId throws NumberFormatException.
            int projIssueObjid = Integer.parseInt(existingBo.getValue("ForeignKeyId").toString());

            BusinessObject projissue = ServerDAOFactory.getInstance()
                                    .getDAO(ProjectIssue.class).load(PTransactionFactory.createPTransaction(request, false, false), "WbsId", new ObjectId(projIssueObjid));
            int projwbsObjid = Integer.parseInt(projissue.getValue("WbsId").toString());

            return canDeleteUserDefinedFieldValue(request, existingBo, new ObjectId(projwbsObjid));
        } else if (boName.equals("UserDefinedFieldType")) {
            // Check priveleges to delete UDF type.
            boolean bUdfSetOk = true;

            try {
   

                BusinessObject userdefinedfieldtype = ServerDAOFactory.getInstance()
                                    .getDAO(UserDefinedFieldType.class).load(PTransactionFactory.createPTransaction(request, false, false), "UDFBusinessObjectType,UDFDataType,SecureCodeFlag", objId);

                // Non pick-list types need global "72". Pick-list types need global "117" plus
                // code privilege "103", and fail at once without them.
                if (!isUdfPickListType(userdefinedfieldtype, "PROJISSU")) {
                    bUdfSetOk = userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                                 "72");
                    
                } else {
	                if (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "117")) {
	                	boolean bCheck = userPrivsCache.userHasCodePriv(request, "103", boName, objId);
	                	if (!bCheck)
	                		return false;
						bUdfSetOk = true;
						
	                }
	                else 
	                	return false;
                }
            } catch (PhoenixException pe) {
                // Load failures surface as a BusinessRuleException, with the cause kept.
                throw new BusinessRuleException(pe.getMessage(), pe);
            }
            
            // Even with the UDF privileges, the type is refused under an MSP-managed context or
            // without update rights.
            return (bUdfSetOk &&
                    (!isWbsMspManaged(request, wbsHierCache, contextId)) &&
                    canUserUpdateObject(request, boName, objId, null, contextId));

        } else if (boName.equals("UserDefinedCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "116") &&
                userPrivsCache.userHasCodePriv(request, "104", "UserDefinedCode", objId));
        } else if (boName.equals("User")) {

        	// Users can never delete themselves. Other users can be deleted only under the strict
        	// visibility check.
        	if (objId.equals(userId)) 
           		// cannot delete this user.
        		return false;
        	else {
        		return canUserSeeTargetUserStrict(request, objId.toString()); 
        	}

        } 
    	/*	Expedition */
        	else if (boName.equals("ExpeditionProject") ) {
                return userPrivsCache.userHasPrivOnProject(request, userId.toString(),
                        contextId.toString(), "144");
        	}
        	else if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(boName))
        	{
        		try{
        			// Load the Activity view and get the User Id;
        			BusinessObject view = ServerDAOFactory.getInstance()
                    			.getDAO(ActivityView.class)
                    			.load(PTransactionFactory.createPTransaction(request, false, false),
                    					ActivityViewDef.FLD_UserId, objId);
        			
        			// A view with no owner needs global "49", and an owned view only its owner may
        			// delete. A failed load refuses.
        			Object userDBId = view.getObject(ActivityViewDef.FLD_UserId);
        			if(userDBId == null)
        			{
        				//A view without an owner is a global view.
        				return userPrivsCache.userHasGlobalPriv(request, userId.toString(), 
        						  "49");
        				
        			}
        			else
        			{
        				//User own the view and is allow to delete it
        				return userDBId.toString().equals(userId.toString()) ;
        			}
        			
        		 
        		}
        		catch (Exception ex)
        		{
        			return false;
        		}
        		
        	}
        	else if (boName.equals(ProjectSetDef.PROJECTSET_BO_NAME))
        	{
        		// Only the set's owner may delete it, and a failed load refuses.
        		try{
        			// Load the project set and get the User Id;
        			ProjectSet set =  (ProjectSet) ServerDAOFactory.getInstance()
                    			.getDAO(ProjectSet.class)
                    			.load(PTransactionFactory.createPTransaction(request, false, false),
                    					ProjectSetDef.FLD_UserId, objId);
        			
        			 
        				//User own the project set and is allow to delete it
        			if(set.getUserId().equals(userId))
        				return true;
        			else
        				return false;
        			
        		}
        		catch (Exception ex)
        		{
        			return false;
        		}
        		 
        		
        	} else if (ProjectSetDataDef.PROJECTSETDATA_BO_NAME.equals(boName)) {
        		// Project set data is never refused here.
        		return true;
        		
        	}
        	else if (BOCalendarDef.BOCALENDAR_BO_NAME.equals(boName)) {
        		// Calendar rules live in the calendar DAO.
        		return ServerDAOFactory.getInstance().getDAO(BOCalendar.class).canUserDeleteBusinessObject(request, objId, contextId);
        	}
        	else if (InitiationDef.INITIATION_BO_NAME.equals(boName)) {
        		try {
        			Initiation initiation = (Initiation)ServerDAOFactory.getInstance().getDAO(Initiation.class).load(
        					PTransactionFactory.createPTransaction(request, false, false),
        					InitiationDef.FLD_WbsId, objId);
        			ObjectId wbsId = initiation.getWbsId();
        			// An initiation is checked with "65" on its own WBS, and a failed load
        			// refuses.
        			return (userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "65"));
        		}
        		catch (Exception ex) {
        			return false;
        		}
        	}
            else if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) ) {
        		// Assignments need update rights. Those with actuals also need "67" on the context
        		// WBS.
        		boolean canUpdate = (!isWbsMspManaged(request, wbsHierCache, contextId) &&
	                canUserUpdateObject(request, boName, objId, null, contextId));

        		if (canUpdate && assignmentHasActuals(request, objId))
        			canUpdate = (canUpdate && 
        					userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
    				                                     	contextId.toString(),
    				                                 		"67"));
        		
        		return canUpdate;
        	}
        	else
        	
           	return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
           	canUserUpdateObject(request, boName, objId, null, contextId));
    }
    
    
    static final Set<String> activityFinancialCols;
    
    
    static final Set<String> projectFundingFinancialCols;
    
    static final Set<String> activityExpenseFinancialCols;
    
    
    /**
     * Combines a financial and a non-financial privilege on one WBS. Both held allows the change
     * and neither held refuses it. With only one held, the change is refused if the rowset touches
     * a column of the kind the user lacks. For example, with only the non-financial privilege, a
     * rowset of non-financial columns passes and one with any financial column fails.
     */
    private boolean hasFinNonFinPrivs(PRequest request, String privIdFin, String privIdNonFin, ObjectId userId, ObjectId contextId, PrmRowSet rowset, AbstractUserPrivsCache upc) {
    	boolean bHasFinPriv    = upc.userHasPrivOnWbs(request, userId,
                contextId, privIdFin);
    	boolean bHasNonFinPriv = upc.userHasPrivOnWbs(request, userId,
                contextId, privIdNonFin);
    	
		if (bHasFinPriv && bHasNonFinPriv)
			return true;
		
		if (bHasFinPriv == false && bHasNonFinPriv == false)
			return false;
		
		// Mixed privileges.
		if (bHasFinPriv == false)
			// Check if rowset has any financial fields
			if (hasWbsFinancialCols(rowset))
				return false;
		
		if (bHasNonFinPriv == false)
			// Check if rowset has any non-financial fields
			if (hasWbsNonFinancialCols(rowset))
				return false;
		
		return true;
    }
    
    /**
     * Builds a new helper with the server caches for the request's database on every call. The
     * rowset is stored first so checks that compare pending values, such as
     * canUpdateIssueCodeType, can see it.
     */
    public static boolean canUserUpdateObject (PRequest req, String objType, ObjectId objId,
			   PrmRowSet rowset, ObjectId wbsContextId, StringBuffer sMsgBuffer) 
			   throws BusinessRuleException, PhoenixException {

    	SecurityHelper sh = new SecurityHelper(req, 
                					ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                					ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(req)));
    	
    	sh.setPrmRowSet(rowset);
    	boolean bOK = sh.canUserUpdateBusinessObject(req, objType, objId, rowset, wbsContextId);
    	// sMsgBuffer may be null; a message is appended only when the check left one.
    	if (sMsgBuffer != null) {
        	String msg = sh.getExceptionMessage();
        	if (msg != null) {
        		sMsgBuffer.append(msg);
        	}
    	}
    	
    	return(bOK);
    
    }

    public static boolean canUserUpdateObject (PRequest req, String objType, ObjectId objId,
    							   PrmRowSet rowset, ObjectId wbsContextId) 
    						   throws BusinessRuleException, PhoenixException {
    	
    	return(canUserUpdateObject(req, objType, objId, rowset, wbsContextId, null));
    }

	public void setPrmRowSet(PrmRowSet rset) {
	    rowSet = rset;
	}
	
	public String getExceptionMessage () {
	    return exceptionMessage;
	}
	
	/**
	 * A column index of 0 is taken to mean the rowset has no SecureCodeFlag column. The flag
	 * counts as set for exactly "true", or for "Y" in either case. A failed read counts as not
	 * set.
	 */
	public boolean isSecureCode(PrmRowSet prmRowSet) {
	    int secureCodeFlagIdx  = prmRowSet.getColumnIndex("SecureCodeFlag");
	        String secureCodeFlag = null;
	        
	    if (secureCodeFlagIdx != 0)
	        try {
	            secureCodeFlag = (String) prmRowSet.getObject(secureCodeFlagIdx);
	        } catch (PrmRowSetException pre) {
	            // just ignore
	        }
	
	    if (secureCodeFlag != null) {
	        return (secureCodeFlag.equals("true") || secureCodeFlag.equalsIgnoreCase("Y")); 
	    }
	    return false;
	}


	
    /**
     * Only issue pick-list types are checked; any other type is allowed. Otherwise global "116" is
     * required. Switching SecureCodeFlag either way also needs "103", and keeping it set needs
     * "104". Keeping it unset needs nothing more. Any PhoenixException refuses.
     */
    public boolean canUpdateIssueCodeType (PRequest request, BusinessObject existingBo) {
        try {                                          

            if (!isUdfPickListType(existingBo, "PROJISSU")) {
                return true;   //continue
           }

            boolean bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                                "116");
    
            if (!bOk) return bOk;
    
            PrmRowSet currentRowSet = existingBo.getPrmRowSet(true);
    
            boolean existingSecureCodeFlag = isSecureCode(currentRowSet);
            boolean newSecureCodeFlag = existingSecureCodeFlag;

            // The new flag comes from the pending rowset only when it carries SecureCodeFlag.
            // Otherwise the stored flag is kept, and only "104" can matter.
            if (rowSet != null && rowSet.getColumnIndex("SecureCodeFlag") != 0) 
                newSecureCodeFlag = isSecureCode(rowSet);
  
            if (newSecureCodeFlag != existingSecureCodeFlag) {
                bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                            "103");
            } else if (newSecureCodeFlag) {
                bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                            "104");
           }
    
           return bOk;
        } catch (PhoenixException pe) {
            return false;
        }

    }

}

package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.ProjwbsFieldType;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.ActivityCode;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.bo.schema.server.ActivityView;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class SecurityHelper2 {
	private static final Pattern orderByPattern = Pattern.compile(
			"order\\s*by\\s[^']*('[^']*'[^']*)*$",
			Pattern.CASE_INSENSITIVE
			);
	
	static Set<String> cachedBoNames;
	static final Set<String> projectScopedObjectNames;
	static final Set<String> activityObjectNames;
	static final Set<String> wbsScopedObjectNames;
	static final Set<String> resourceObjectNames;
	static final Set<String> baselineObjectNames;

	private final PRequest request;

	private PrmRowSet rowSet;

	private final AbstractUserPrivsCache userPrivsCache;

	private final WbsHierarchyCache wbsCache;

	private String cachedString = null;
	
	public boolean canUserUpdateObject(PRequest request, String objName, ObjectId objId, PrmRowSet rowSet, ObjectId wbsContextId) throws PhoenixException {
		if ( !this.isSecurityEnabled() ) {
			return true;
		}
		else if ( wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID) ) {
			return true;
		}
		
		ObjectId userId = request == null? null: request.getUserId();
		
		// return true if the user is a super user
		if ( userId != null && this.userPrivsCache.isSuperUser(request, userId.toString()) ) { 
			return true;
		}
				
		if ( this.containsFieldType(objName, rowSet) &&
			!this.hasPrivOnObject(request, userId, objName, wbsContextId))
		{
			StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(), request.getCountry(), request.getVariant()));
			String formattedLocalString = stringLocalizer.getFormattedLocalString("err.security.canteditobjwithfinancials", new String [] {userId.toString(), localizeObjectName(stringLocalizer, objName)});
			
			throw new BoSecurityException(formattedLocalString);
		}
		
		if (objName.equalsIgnoreCase("FormTemplate") ||
			objName.equalsIgnoreCase("FormTemplateCategory") )
		{
			return this.canUserManageForms(request, userId);
		}
		
		if ( objName.equalsIgnoreCase("Projwbs") ) {
			if (this.wbsCache.hasWbsData(objId.toString())) {
				return hasWbsPrivileges(request, 
					"23",
					"59",
					userId,
					objId, rowSet, this.userPrivsCache);
				
			} else if( this.wbsCache.isProjectOrEps(request, objId.toString())) {
				//verify if the wbs is shared 
				if (isWbsShared(request, this.wbsCache, objId))
					return false;
				
				int originalIndex = rowSet.getColumnIndex("ProjectOriginalId");
				
				String baseLineOriginalId = null;
				if (originalIndex > 0){
					try{
						baseLineOriginalId = rowSet.getString("ProjectOriginalId");
						Object obj = rowSet.getObject("ProjectOriginalId");
						if (obj == null || PrmNull.NULL.equals(obj)){
							baseLineOriginalId = null;
						}
					}
					catch (Exception ex){}
				}

				if (this.wbsCache.isProject(request,objId.toString())){
					if(originalIndex > 0 ){
						String origProjId = this.wbsCache.getProjectOriginalId(request,objId.toString());
						if(baseLineOriginalId == null){
							//restore baseline
							String epsId = this.wbsCache.findProjectOrEpsId(request,origProjId);
							if ((epsId == null || this.userPrivsCache.userHasPrivOnWbs(request, 
																		  userId, 
																		  ObjectId.fromString(epsId), 
																		  "7")) &&
								!getWbsShareStatus(request, "Projwbs", objId, objId) &&
								this.userPrivsCache.userHasPrivOnWbs(
										request, userId, 
										this.wbsCache.getWbsObjectId(request,objId), 
										"64")
							){
								return true;
							}
							else{
								cachedString = "err.security.cantrestorebaseline";
								return false;
							}
						}
					}
					
				} else {
					// making a project a baseline of another one
					if (baseLineOriginalId != null){
						String baseLineProjWbsId = this.wbsCache.findProjectOrEpsId(request, baseLineOriginalId);
						
						ObjectId baseLineWbsId = this.wbsCache.getWbsObjectId(request,objId);
						
						if (this.wbsCache.isProject(request, baseLineProjWbsId) ||
							this.wbsCache.hasWbsData(baseLineProjWbsId) ||
							!this.userPrivsCache.userHasPrivOnWbs(
									request, userId, ObjectId.fromString(baseLineProjWbsId), "7") ||
							!(this.userPrivsCache.userHasPrivOnWbs(request, userId, baseLineWbsId, "65") ||
							  this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "65")) )
						{	
							cachedString = "err.security.cantmakebaseline";
							return false;
						}
					}
					
					if ( rowSet.columnExists("SummaryBaselineProjectId") ) {
						if ( !this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "142") ) {
							cachedString = "err.security.cantchangebaseline";
							return false;
						}
					}
					
				}
				
				this.requireCheckoutPriv(request, objId, rowSet);
				
				// privilege 6 alone is enough when only the project data date is updated
				if ( this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "6") &&
					 this.hasOnlyDataDateColumn(rowSet)	)
				{
						return true;
				}
				
				
				boolean hasProjPriv = hasWbsPrivileges(request, 
					"21",
					"4",
					userId,
					objId, rowSet, this.userPrivsCache);

				boolean hasWbsPriv = hasWbsPrivileges(request, 
					"21",
					"14",
					userId,
					objId, rowSet, this.userPrivsCache);
				
				if (!hasProjPriv && !hasWbsPriv)
					return false;
				
				if (hasProjPriv && hasWbsPriv)
					return true;
				
				int projWbsTypeIndex = rowSet.getColumnIndex("ProjwbsType");
				if (projWbsTypeIndex > 0) {
					try{
						if ( rowSet.getRow() > 0 && rowSet.getRow() <= rowSet.size() ) {
							ProjwbsType type = ProjwbsType.getProjwbsType(rowSet.getString(projWbsTypeIndex));
							if ( type == ProjwbsType.PROJECT ) {
								return hasProjPriv;
							} else if ( type == ProjwbsType.WBS ) {
								return hasWbsPriv;
							}
						}
					}
					catch (Exception ex){}					
				}
				
				// decide by the kind of fields being updated
				int updFieldType = ProjwbsFieldType.getUpdatedFieldType(request, rowSet);
				if ( updFieldType == 1 )  {
					return hasWbsPriv;
				} else if ( updFieldType == 2 ) {
						return hasProjPriv;
				} else if ( updFieldType == 3 ) {
					return false;
				} else if ( updFieldType == 4 ) {
					return true;
				}

				return ( hasProjPriv );
				
			} else {
				// not allowed when the wbs is shared
				if ( isWbsShared(request, this.wbsCache, objId) || 
					  !this.hasWbsPrivileges(request, 
									  "21",
									  "14",
									  userId,
									  objId, rowSet, this.userPrivsCache)	
				) {
					return false;
				}
			}
			return true;
		}
		
		else if ( objName.equals("BOCalendar") ) {
			return ServerDAOFactory.getInstance().getDAO(BOCalendar.class)
				.canUserUpdateBusinessObject(request, objId, rowSet, wbsContextId);
		} else if ( objName.equals("ActivityCodeType") ||			// Activity Code Type or Activity Code
				objName.equalsIgnoreCase("ActivityCode") )
		{
			ActivityCodeTypeScope parentActivityCodeTypeScope = null;
			ActivityCodeTypeScope previousActivityCodeTypeScope = null;
			
			boolean hasScopePriv = true;
			
			if ( objName.equals("ActivityCodeType") &&
				 rowSet.columnExists("ActivityCodeTypeScope") )
			{
				// scope given in the row set:
				try {
					previousActivityCodeTypeScope = ActivityCodeTypeScope.getActivityCodeTypeScope(
						rowSet.getString("ActivityCodeTypeScope"));
				} catch (Exception ex){}
				
				// scope stored in the database:
				BusinessObject bo = ServerDAOFactory.getInstance().getDAO(ActivityCodeType.class).load(
					PTransactionFactory.createPTransaction(request, false, false),
					"ActivityCodeTypeScope", objId);
			
				parentActivityCodeTypeScope = (ActivityCodeTypeScope)bo.getValue("ActivityCodeTypeScope");
			
				if (parentActivityCodeTypeScope != null && parentActivityCodeTypeScope == previousActivityCodeTypeScope)
				{
					// scope unchanged, so don't look at it
					parentActivityCodeTypeScope = null;
					previousActivityCodeTypeScope = null;
				}

				// privilege for the scope stored in the database:
				if ( parentActivityCodeTypeScope != null ) {
					if ( ActivityCodeTypeScope.PROJECT == parentActivityCodeTypeScope ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "133");
					} else if ( ActivityCodeTypeScope.EPS == parentActivityCodeTypeScope ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "141");
					} else if ( ActivityCodeTypeScope.GLOBAL == parentActivityCodeTypeScope) {
						hasScopePriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "130");
					}
				}
				
				// privilege for the scope given in the row set, and-ed with the one above:
				if ( previousActivityCodeTypeScope != null ) {
					if ( ActivityCodeTypeScope.PROJECT == previousActivityCodeTypeScope ) {
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "132");
					} else if ( ActivityCodeTypeScope.EPS == previousActivityCodeTypeScope ) {
						// use the stored EPS id when the row set carries one, else the wbs context
						ObjectId epsId = null;
						if (rowSet.columnExists("EPSId")){
							epsId = (ObjectId)bo.getValue("EPSId");
						}
						if (epsId == null) epsId = wbsContextId;
						
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasPrivOnWbs(
								request, request.getUserId(), 
								epsId, 
								"140");
					} else if ( ActivityCodeTypeScope.GLOBAL == previousActivityCodeTypeScope ) {
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "129");
					}
				}
			}
						
			if ( !hasScopePriv ) {
				return false;
			}
			
			// If no change in scope, then check user privs for the current scope:
			if ( parentActivityCodeTypeScope == null ) {
				if ( wbsContextId != null ) {
					BusinessObject bo = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
					PTransactionFactory.createPTransaction(request, false, false), "ProjwbsType",
					wbsContextId);
					ProjwbsType wbsType = (ProjwbsType) bo.getValue("ProjwbsType");
					if ( ProjwbsType.PROJECT == wbsType ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "39");
					} else {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "139");
					}
				} else {
					hasScopePriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "37");
				}
			}

			if ( !hasScopePriv ) {
				return false;
			}
			
			boolean canUserEditActivityCode = false;
			try {
				if ( objName.equalsIgnoreCase("ActivityCode")) {
					Object activityCodeTypeId = ServerDAOFactory.getInstance().getDAO(ActivityCode.class).load(PTransactionFactory.createPTransaction(request, false, false), 			"ActivityCodeTypeId", new ObjectId(Integer.parseInt(rowSet.getString("ActivityCodeId".toLowerCase())))).getValue("ActivityCodeTypeId");
					canUserEditActivityCode = this.userPrivsCache.userHasCodePriv(request, 
							"104", "ActivityCodeType", (ObjectId)activityCodeTypeId);
				} else {
					// codes marked as containing secure data need the secure code privilege
					int secureCodeFlagDTIndex = rowSet.getColumnIndex("SecureCodeFlag");
					if (secureCodeFlagDTIndex <= 0|| rowSet.getString(secureCodeFlagDTIndex) == null) {
						canUserEditActivityCode = this.userPrivsCache.userHasCodePriv(request, 
							"104", objName,
							objId);
					} else {
						canUserEditActivityCode = this.userPrivsCache.userHasGlobalPriv(request, 
							userId.toString(), "103");
					}
				}
				return canUserEditActivityCode;
			} catch (PrmRowSetException rse) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(rse.getMessage(), rse);
				return false;
			}
		}
			
		else if (objName.equalsIgnoreCase("ProjectCodeType") ||
				 objName.equalsIgnoreCase("ResourceCodeType") )
		{
			if ( objName.equalsIgnoreCase("ProjectCodeType") ) {
				if ( !this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") ) {
					return false;
				}
			} else {
				if ( !this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") ) {
					return false;
				}
			}
			
			try {
				int secureCodeFlagDTIndex = rowSet.getColumnIndex("SecureCodeFlag");
				if ( secureCodeFlagDTIndex <= 0 || rowSet.getString(secureCodeFlagDTIndex) == null ) {
					return userPrivsCache.userHasCodePriv(request,
						"104", objName, objId);
				} else {
					return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
						"103");
				}
			} catch (PrmRowSetException rse) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(rse.getMessage(), rse);
				return false;
			}
		}
		else if (objName.equalsIgnoreCase("ProjectCode")) {
			return (
					 this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") 
					 && this.userPrivsCache.userHasCodePriv(request, "104", objName, objId)
					);
		}
		else if (objName.equalsIgnoreCase("ResourceCode")){
			return (
					 this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") 
					 && this.userPrivsCache.userHasCodePriv(request, "104", objName, objId)
					);
		}
		else if ( objName.equals("User") ) {
			
			// Allow updating user settings if that special request option exists:
			PRequestOptions requestOptions = request.getRequestOptions();
			if ( requestOptions != null &&
				requestOptions.getOption(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE) != null )
			{
				return true;
			} 
			
			if ( rowSet.columnExists("AllResourceAccessFlag") ){
				try {
					if (!this.userPrivsCache.getRootResourceNodes(request, userId.toString()).contains("ALL_RESOURCE_NODES"))
						return false;
					if (!objId.equals(userId) && ! this.canAccessTargetUserStrict(request, rowSet.getString("UserId"))){
						return false;
					}
				} catch (PrmRowSetException e) {
					LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
					return false;
				}
			}
			
			/*
			 * Only a super user can update the baseline columns of another user's account.
			 */
			try {
				if (!isSuperUser(request) && 
						(rowSet.columnExists("BaselineProjectIdMap") || 
						 rowSet.columnExists("BaselineProjectIdMap2") || 
						 rowSet.columnExists("BaselineProjectIdMap3"))) {
					if (!request.getUserId().toString().equals(rowSet.getString("UserId")))
						return false;
				}
			} catch (PrmRowSetException e) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
				return false;
			}

			if (this.hasNonSettingsColumns(objName, rowSet)) {
				return canUserUpdateRowSet(request, objName, rowSet, wbsContextId);
			}
			
			return true;
		}
		else if ( objName.equals("ScheduleOption") ) {
			return true;
		}
		else if ( objName.equals("Timesheet") ||
				  objName.equals("ResourceHour") )
		{
			if ( request.getRequestOptions() != null ) {
				String tsDelegateUserId = (String) request.getRequestOptions().getOption(PRequestOptionItem.TSDELEGATE_USERID);
				if ( tsDelegateUserId != null && tsDelegateUserId.trim().length() > 0 ) {
					return true;	// acting as timesheet delegate of another user
				}
			}
			boolean hasPriv = this.userPrivsCache.userHasGlobalPriv(request, 
				userId.toString(), "27");
			if ( !hasPriv ) {
				hasPriv = this.userPrivsCache.userHasProjectPrivilege(request, 
					userId.toString(), "16");
			}
			
			return hasPriv;
		} else if ( objName.equals("ProjPortalSettings") ) {		
			return this.userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
					wbsContextId == null? null: wbsContextId.toString(), "112");
		} else if ( objName.equals("Spw") ) {
			if (this.userPrivsCache.userHasPrivOnWbs(request, userId.toString(), wbsContextId.toString(), "112")) {
				return true;
			} 
			else if (!this.userPrivsCache.isUserTeamMemberofWbs(request, userId.toString(), wbsContextId.toString()) && 
					 !this.userPrivsCache.userHasObsAccess(request, userId.toString(), wbsContextId.toString())) {
				return false;
			}
			
			Set<String> allowedColumns = new TreeSet<String>();
			allowedColumns.add("AssignedActivitiesIdList");
			allowedColumns.add("WorkspaceId");
			allowedColumns.add("WbsId");
			
			try {
				ResultSetMetaData rsmd = rowSet.getMetaData();
				
				for( int i=1;i<=rsmd.getColumnCount();i++){
					if( allowedColumns.contains(rsmd.getColumnName(i)) ){
						//Allow columns that user can update.
						continue;
					}
					return false;	
				}
			} catch (PrmRowSetException e) {
				throw new PhoenixException(e.getMessage(), e);
			} catch (SQLException e) {
				throw new PhoenixException(e.getMessage(), e);
			}
			
			return true;			
		} else if (objName.equalsIgnoreCase("UserDefinedFieldType") ) {
			BusinessObject udft = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
				PTransactionFactory.createPTransaction(request, false, false),
				"UDFTypeId, UDFBusinessObjectType, UDFDataType, SecureCodeFlag", objId);

			if ( this.isUdfOfType(udft, "PROJISSU") ) {
				return this.canUpdateUdfValue(request, udft);
			} else {
				return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "72");
			}
		} else if (objName.equalsIgnoreCase("ResourcePortfolio") ||
				   objName.equalsIgnoreCase("RolePortfolio") ||
				   objName.equalsIgnoreCase("ProjectPortfolio") ) 		
		{
			
			try {
				if (request.getUserId() == null) {
					return false;
				}

				return this.canModifyPortfolio(request, objName, objId.toString(), request.getUserId().toString());
			} catch (Exception ex) {
				throw new PhoenixException("Error in SecurityHelper: Can Delete ResourcePortfolio", ex);
			}
		} else if (objName.equalsIgnoreCase("ResourceResourceCode") ) 		
		{
			return this.canEditResourceCodes(request, userId, rowSet);
		} else if ( objName.equalsIgnoreCase("Resource") ||
			   objName.equalsIgnoreCase("ResourceRate")  ||			   
			   objName.equalsIgnoreCase("ResourceRole") ) 		
		{
			if ( this.userPrivsCache.userHasGlobalPriv(request, 
				userId.toString(), "26") ) {
				if (objName.equalsIgnoreCase("Resource")){
					// access to all resource nodes allows editing any resource
					if (this.userPrivsCache.getRootResourceNodes(request, this.request.getUserId().toString()).contains("ALL_RESOURCE_NODES"))
						return true;
					return this.canAccessResource(this.request, objId.toString()) && this.isParentResourceRestricted(rowSet, true);
				}
				
				return true;
			} else {
				return false;
			}
		} else if ( objName.equalsIgnoreCase("RoleRate") ) {
			return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "36");
		} else if ( objName.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME) ) {
			String table = "select user_id UserId from viewpref where view_pref_id = " + objId.toString();
			
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "113");

		} else if ( objName.equals("Scenario") ) {
			String table = "select user_id UserId from scenario where scenario_id = " + objId.toString();
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "149");
		} else if ( objName.equals("Dashboard") ) {
			String table = "select user_id UserId from dashboard where dashboard_id = " + objId.toString();
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "150");
		} else if ( objName.equals("NavigationView")) {
			return true;
		} else if ( objName.equals("UIView")) {
			return true;
		} else if ( objName.equals(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME)) {
			return true;
		} else if ( objName.equals(ScenarioNoteDef.SCENARIONOTE_BO_NAME)) {
			return true;
		} else if ( objName.equals(ActivityDef.ACTIVITY_BO_NAME) ) {
			if ( rowSet.columnExists("ActivityCode")  &&  !this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
							  wbsContextId, "145") ) {
				cachedString = "err.security.canteditactid";
				return false;
			}
			
			return this.canUserCreate(request, objName, rowSet, wbsContextId);
			
		} else if ( objName.equals("ActivityPeriodActual") ||
					objName.equals("AssignmentPeriodActual") )
		{
			return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, 
				"20") &&
			this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId,
				"120"); 
		} else if ( objName.equals("FinancialPeriod") ) {
			return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class)
				.canUserUpdateBusinessObject(request, objId, rowSet, wbsContextId);
		} else if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(objName)){
			try {
				BusinessObject bo = ServerDAOFactory.getInstance().getDAO(ActivityView.class).load(
						PTransactionFactory.createPTransaction(request, false, false), ActivityViewDef.FLD_UserId, objId);
				Object _uid =  bo.getObject(ActivityViewDef.FLD_UserId);
				if ( _uid == null ){
					return this.userPrivsCache.userHasGlobalPriv(request, 
							userId.toString(), "49");
				}
				else if (!_uid.toString().equals(userId.toString())){
					return false;	
				}
				if (rowSet.getColumnIndex(ActivityViewDef.FLD_UserId) <=0)
					return true;
				String _rs_uid = rowSet.getString(ActivityViewDef.FLD_UserId);
				
				return _rs_uid == null || _rs_uid.equals(userId.toString());
			} catch (Exception e) {
				return false;
			}
		} else if (ActivityOwnerDef.ACTIVITYOWNER_BO_NAME.equals(objName)){
			return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "20");
		}
		else if (WbsResourceDef.WBSRESOURCE_BO_NAME.equals(objName) || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equals(objName)){
			// API requests get the object-specific check
			PRequestOptions _rops = request.getRequestOptions();
			if ( _rops != null && _rops.getOption(PRequestOptionItem.API) != null )
				return this.canAccessWbsResource(request, objName, objId, rowSet, wbsContextId);
			return this.canUserCreate(request, objName, rowSet, wbsContextId);			
		}
		else
		{
			return this.canUserCreate(request, objName, rowSet, wbsContextId);	// regular means
		}
	}

	private boolean hasOnlyDataDateColumn(PrmRowSet rowSet) {
		int numCols = 0;
		try {
			numCols = rowSet.getMetaData().getColumnCount();
		}
		catch (Exception ex){}

		if (numCols == 2) {
			int indexProjDataDate = rowSet.getColumnIndex(ProjwbsDef.FLD_ProjectDataDate);
			
			if ( indexProjDataDate > 0 ) {
				return true;
			}
		}
		return false;
	}

	public static boolean canUserUpdateRowSet(PRequest req, String boName,
			PrmRowSet rs, ObjectId contextId) throws BusinessRuleException, 
			PhoenixException{
		return canUserUpdateRowSetWithMessage(req, boName, rs, contextId, null);
	}

	public static boolean canUserUpdateRowSetWithMessage(PRequest req, String boName, PrmRowSet rs, ObjectId contextId, StringBuffer sMsgBuffer) throws BusinessRuleException, PhoenixException
	{
		SecurityHelper2 SecurityHelper2 = new SecurityHelper2(req,
				ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)),
			ServerWbsHierCache.getInstance(getDbId(req)));	// temporary instance:
		
		boolean hasPriv = SecurityHelper2.canUserCreate(req, boName, rs, contextId);
		if ((sMsgBuffer != null) && (SecurityHelper2.getMessage() != null))
			sMsgBuffer.append(SecurityHelper2.getMessage());
		return hasPriv;
	}

	}

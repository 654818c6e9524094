package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.MSPTemplate;
import com.pelsavia.bo.schema.server.ProjectPortfolio;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.TimesheetPeriod;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SecurityHelper {
   static Set<String> restrictedColumnNames;
   final static Set<String> activityFinancialCols;
   final static Set<String> projectFundingFinancialCols;
   final static Set<String> activityExpenseFinancialCols;
   final static Set<String> activityDocumentObjNames;
   private final PRequest request;
   private final AbstractUserPrivsCache userPrivsCache;
   private final AbstractWbsHierCache wbsHierCache;

   // Decides whether the user of the request may create a business object of the given type.
   public boolean canUserCreateBusinessObject(PRequest request, String boName, PrmRowSet rowSet, ObjectId contextId) throws BusinessRuleException, PhoenixException {
      // userId is null only when request is null. Every branch past the two early returns uses
      // request and userId directly, so callers must pass a non-null request once security is
      // enabled.
      ObjectId userId = request == null ? null : request.getUserId();
      // With security disabled everything is allowed, before any row data is read.
      if (!this.securityEnabled()) {
         return true;
      }
      // The security-override context id skips every later check, including the financial-column
      // check.
      if (contextId != null && contextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)) {
         return true;
      }
      // The financial-column check runs before every per-type rule and throws instead of returning
      // false, so the caller gets a localized message naming the user id and the object's title. A
      // row with no flagged column, or one the user holds the privilege for, goes on to the type
      // rules below.
      if (hasFlaggedColumn(boName, rowSet) && !hasPrivForRowSetObject(request, userId, boName, rowSet, contextId)) {
         StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(), request.getCountry(), request.getVariant()));
         String formattedLocalString = stringLocalizer.getFormattedLocalString("err.security.canteditobjwithfinancials", new String[]{userId.toString(), getObjectTitle(stringLocalizer, boName)});
         throw new BoSecurityException(formattedLocalString);
      }
      // FormTemplate and FormTemplateCategory skip this whole chain and are decided by
      // canUserEditIssueTemplates at the end.
      if (!boName.equalsIgnoreCase("FormTemplate") && !boName.equalsIgnoreCase("FormTemplateCategory")) {
         if (boName.equalsIgnoreCase("Projwbs")) {
            try {
               ProjwbsType projwbsType = ProjwbsType.getProjwbsType(rowSet.getString("ProjwbsType"));
               Object object = rowSet.getObject("ParentWbsId");
               // A root EPS node has no parent and is treated the same whether the parent is Java
               // null or PrmNull.NULL. Only a superuser may create one.
               if ((object == null || object == PrmNull.NULL) && projwbsType == ProjwbsType.EPS) {
                  return this.userPrivsCache.isSuperUser(request, userId.toString());
               }
               ObjectId parentWbsId = new ObjectId(rowSet.getInt("ParentWbsId"));
               // This check runs before the per-type privilege lookups. It may throw
               // BoSecurityException, which the first catch rethrows instead of turning into a
               // plain false.
               checkCanEditCheckinCheckout(request, parentWbsId, rowSet);
               if (projwbsType == ProjwbsType.EPS) {
                  return this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "59");
               }
               if (projwbsType == ProjwbsType.PROJECT) {
                  return this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "64");
               }
               // Node types other than EPS, PROJECT and WBS are always refused.
               if (projwbsType != ProjwbsType.WBS) {
                  return false;
               }
               // A WBS under an MSP-managed parent is refused whatever the user's privileges. The
               // MSP test runs first and short-circuits the privilege lookup.
               return !isWbsMspManaged(request, this.wbsHierCache, parentWbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "14");
            } catch (BoSecurityException e) {
               throw e;
            } catch (Exception e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (WbsResourceDef.WBSRESOURCE_BO_NAME.equalsIgnoreCase(boName) || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equalsIgnoreCase(boName)) {
            PRequestOptions requestOptions = request.getRequestOptions();
            if (requestOptions != null && requestOptions.getOption(PRequestOptionItem.API) != null) {
               String committed = null;
               Object resourceIdValue = null;
               Object roleIdValue = null;
               if (rowSet != null) {
                  try {
                     if (rowSet.columnExists("ResourceId")) {
                        resourceIdValue = rowSet.getObject("ResourceId");
                        // The wasNull() check turns a SQL NULL read through getObject into a Java
                        // null, so the test below treats the column as empty.
                        if (rowSet.wasNull()) {
                           resourceIdValue = null;
                        }
                     }

                     if (rowSet.columnExists("RoleId")) {
                        roleIdValue = rowSet.getObject("RoleId");
                        if (rowSet.wasNull()) {
                           roleIdValue = null;
                        }
                     }

                     if (rowSet.columnExists("Committed")) {
                        committed = rowSet.getString("Committed");
                        if (rowSet.wasNull()) {
                           committed = null;
                        }
                     }
                  } catch (Exception e) {
                     return false;
                  }
               }

               boolean userHasPrivOnWbs = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "124");
               boolean userHasPrivOnWbs1 = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "146");
               boolean userHasPrivOnWbs2 = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "147");
               // Each of ResourceId, RoleId and Committed that carries a value needs its own
               // privilege: "124", "146" and "147" in that order. A row with ResourceId set and
               // RoleId and Committed null needs only "124".
               return (resourceIdValue == null || resourceIdValue == PrmNull.NULL || userHasPrivOnWbs) && (roleIdValue == null || roleIdValue == PrmNull.NULL || userHasPrivOnWbs1) && (committed == null || committed == PrmNull.NULL || userHasPrivOnWbs2);
            }
            // Non-API callers pass with any one of the three privileges, whatever columns the row
            // carries.
            return this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "124") || this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "146") || this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "147");
         }
         if (boName.equalsIgnoreCase("Obs")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "51");
         }
         if (boName.equalsIgnoreCase("ResourceSecurity")) {
            if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44")) {
               return false;
            }
            Collection rootResourceNodes = this.userPrivsCache.getRootResourceNodes(request, userId.toString());
            // The ALL_RESOURCE_NODES marker grants unrestricted resource access. An empty root set
            // grants none.
            if (rootResourceNodes.contains("ALL_RESOURCE_NODES")) {
               return true;
            }
            if (rootResourceNodes.isEmpty()) {
               return false;
            }
            try {
               // Both the target user and the target resource must be visible to the caller. A row
               // read failure is logged and denies.
               return canUserSeeTargetUserStrict(request, rowSet.getString("UserId")) && canUserSeeResource(this.request, rowSet.getString("ResourceId"));
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (boName.equalsIgnoreCase("Resource")) {
            if (this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "126")) {
               return canUserSeeParentResource(rowSet, false);
            }
            return false;
         }
         if (boName.equalsIgnoreCase("ResourceRate") || boName.equalsIgnoreCase("ResourceRole")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
         }
         if (boName.equalsIgnoreCase("ResourceResourceCode")) {
            return hasResourceCodePriv(request, userId, rowSet);
         }
         if (boName.equalsIgnoreCase("Roles") || boName.equalsIgnoreCase("RoleRate") || boName.equalsIgnoreCase("RoleLimit")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "36");
         }
         if (boName.equalsIgnoreCase("User") || boName.equalsIgnoreCase("UserObs") || boName.equalsIgnoreCase("UserEngine")) {
            // A User row that has an AllResourceAccessFlag column, whatever its value, may only be
            // created by a caller who has all-resource access.
            if (boName.equalsIgnoreCase("User") && rowSet.columnExists("AllResourceAccessFlag") && !this.userPrivsCache.getRootResourceNodes(request, userId.toString()).contains("ALL_RESOURCE_NODES")) {
               return false;
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44");
         }
         if (boName.equalsIgnoreCase("Shift") || boName.equalsIgnoreCase("ShiftPeriod")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "125");
         }
         if (boName.equalsIgnoreCase(AccountDef.ACCOUNT_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "28");
         }
         if (boName.equals("FundingSource")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "56");
         }
         if (boName.equalsIgnoreCase("ResourceCurve")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "71");
         }
         if (boName.equalsIgnoreCase(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "102");
         }
         if (boName.equalsIgnoreCase(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "102");
         }
         if (boName.equalsIgnoreCase("TimesheetPeriod")) {
            return ServerDAOFactory.getInstance().getDAO(TimesheetPeriod.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase(MSPTemplateDef.MSPTEMPLATE_BO_NAME)) {
            return ServerDAOFactory.getInstance().getDAO(MSPTemplate.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase("PrmCurrency") || boName.equalsIgnoreCase("UnitMeasure") || boName.equalsIgnoreCase("NotebookTopic") || boName.equalsIgnoreCase("NonWorkType") || boName.equalsIgnoreCase("ExpenseCategory") || boName.equalsIgnoreCase("Phase") || boName.equalsIgnoreCase("RiskType") || boName.equalsIgnoreCase("GlobalPreferences") || boName.equalsIgnoreCase("UserColumn") || boName.equalsIgnoreCase("WbsResourceCatg")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "22");
         }
         if (boName.equalsIgnoreCase("ProjectCodeType") || boName.equalsIgnoreCase("ProjectCode") || boName.equalsIgnoreCase("ResourceCodeType") || boName.equalsIgnoreCase("ResourceCode")) {
            try {
               if (boName.equalsIgnoreCase("ProjectCodeType")) {
                  if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "134")) {
                     return false;
                  }
               } else if (boName.equalsIgnoreCase("ResourceCodeType")) {
                  if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "137")) {
                     return false;
                  }
               } else {
                  // A code entry needs its global privilege plus code privilege "104" on the code
                  // type named in the row. Only a code type goes on to the SecureCodeFlag test
                  // below.
                  if (boName.equalsIgnoreCase("ProjectCode")) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") && this.userPrivsCache.userHasCodePriv(request, "104", "ProjectCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ProjectCodeTypeId"))));
                  }
                  if (boName.equalsIgnoreCase("ResourceCode")) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") && this.userPrivsCache.userHasCodePriv(request, "104", "ResourceCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ResourceCodeTypeId"))));
                  }
               }
               // A column index of 0 or less means the row has no SecureCodeFlag column. A code
               // that is absent or not flagged yes needs nothing more, while a secured one needs
               // global privilege "103".
               int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
               if (columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex))) {
                  return true;
               }
               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (boName.equalsIgnoreCase("Profile")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "43");
         }
         if (boName.equalsIgnoreCase("ProjProp")) {
            return true;
         }
         if (boName.equalsIgnoreCase("ReportJob")) {
            return true;
         }
         if (boName.equalsIgnoreCase("JobService")) {
            return true;
         }
         if (boName.equalsIgnoreCase(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME)) {
            try {
               Object ownerId = rowSet.getObject("UserId");
               // The owner named in the row may always create their own portfolio. A read failure
               // is logged and falls through to global privilege "53".
               if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (Exception e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "53");
         }
         if (boName.equalsIgnoreCase(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME)) {
            try {
               Integer object = (Integer)rowSet.getObject(ProjectProjectPortfolioDef.FLD_PortfolioId);
               // This loads the owner of the portfolio the row links to. That owner may always add
               // projects to it, and anyone else needs global privilege "53".
               Object portfolioOwnerId = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).load(PTransactionFactory.createPTransaction(request, false, false), ProjectPortfolioDef.FLD_UserId, new ObjectId(object.intValue())).getValue(ProjectPortfolioDef.FLD_UserId);
               if (portfolioOwnerId != null && portfolioOwnerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "53");
         }
         if (boName.equalsIgnoreCase("ResourcePortfolio") || boName.equalsIgnoreCase("RolePortfolio")) {
            try {
               // A read failure is swallowed and falls through to the global privilege check.
               Object ownerId = rowSet.getObject("UserId");
               if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (Exception e) {
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "68");
         }
         if (boName.equals("BOCalendar")) {
            return ServerDAOFactory.getInstance().getDAO(BOCalendar.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase("ActivityCode") || boName.equals("ActivityCodeType")) {
            boolean hasPriv;
            // With a context, the privilege depends on whether the context node is a project or
            // not. ActivityCode needs "39" or "139", and ActivityCodeType needs "132" or "140".
            // Without a context, the global privilege is "37" or "129".
            if (contextId != null) {
               ProjwbsType value = (ProjwbsType)ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(PTransactionFactory.createPTransaction(request, false, false), "ProjwbsType", contextId).getValue("ProjwbsType");
               String privId = ProjwbsType.PROJECT == value ? boName.equalsIgnoreCase("ActivityCode") ? "39" : "132" : (boName.equalsIgnoreCase("ActivityCode") ? "139" : "140");
               hasPriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), contextId, privId);
            } else if (boName.equalsIgnoreCase("ActivityCode")) {
               hasPriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "37");
            } else {
               hasPriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "129");
            }
            if (hasPriv) {
               try {
                  // An ActivityCode also needs code privilege "104" on its parent type. An
                  // ActivityCodeType is checked against its SecureCodeFlag instead.
                  if (boName.equalsIgnoreCase("ActivityCode")) {
                     return this.userPrivsCache.userHasCodePriv(request, "104", "ActivityCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ActivityCodeTypeId"))));
                  }
                  int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
                  if (columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex))) {
                     return true;
                  }
                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            return false;
         }
         // The types listed here are project-scoped and go to the else branch, which requires a
         // WBS context. Other types are matched below, and any type left unmatched ends at the
         // final deny.
         if (!boName.equals(ActivityDef.ACTIVITY_BO_NAME) && !boName.equals("WbsNote") && !boName.equals("ProjectProjectCode") && !boName.equals("WbsStep") && !boName.equals("WbsBudget") && !boName.equals("BudgetChangeLog") && !boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) && !boName.equals("ActivityStep") && !boName.equals("ActivityNote") && !boName.equals("WPDocument") && !boName.equals("ActivityDocument") && !boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) && !boName.equals("Dependency") && !boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME) && !boName.equals("ProjectRisk") && !boName.equals("ProjectThreshold") && !boName.equals("Spw") && !boName.equals("ProjectFunding") && !boName.equals("ProjectIssue") && !boName.equals("EstimateHistory") && !boName.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME)) {
            if (boName.equals("UserDefinedFieldType")) {
               try {
                  // Only code-type UDFs on PROJISSU need privilege "115" plus the secure-code
                  // test. Every other UDF type needs "72".
                  if (!"FT_CODE".equals(rowSet.getString("UDFDataType")) || !"PROJISSU".equals(rowSet.getString("UDFBusinessObjectType"))) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "72");
                  } else if (this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "115")) {
                     int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
                     return columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex)) || this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
                  } else {
                     return false;
                  }
               } catch (PrmRowSetException e) {
                  // Unlike the sibling branches, a row read failure here propagates as
                  // BusinessRuleException instead of denying.
                  throw new BusinessRuleException(e.getMessage(), e);
               }
            }
            if (boName.equals("UserDefinedFieldValue")) {
               try {
                  int columnIndex = rowSet.getColumnIndex("UDFCodeId");
                  // A value row with no UDFCodeId column, or with an empty code id, is allowed
                  // without any code-privilege check.
                  if (columnIndex != 0 && !rowSet.getString(columnIndex).equals("")) {
                     return this.userPrivsCache.userHasCodePriv(request, "105", "UserDefinedFieldType", new ObjectId(Integer.parseInt(rowSet.getString("UDFTypeId"))));
                  } else {
                     return true;
                  }
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            if (boName.equals("UserDefinedCode")) {
               try {
                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "116") && this.userPrivsCache.userHasCodePriv(request, "104", "UserDefinedFieldType", new ObjectId(Integer.parseInt(rowSet.getString("UDFTypeId"))));
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            if (boName.equals("GTIEvent")) {
               return true;
            }
            if (boName.equals("ExpeditionProject")) {
               // contextId must be non-null here, since it is dereferenced directly.
               return this.userPrivsCache.userHasPrivOnProject(request, userId.toString(), contextId.toString(), "144");
            }
            if (boName.equals("ProjectReport")) {
               return true;
            }
            if (boName.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME)) {
               try {
                  Object ownerId = rowSet.getObject("UserId");
                  if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                     return true;
                  }
               } catch (Exception e) {
               }

               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "113");
            }
            if (boName.equals(ScenarioDef.SCENARIO_BO_NAME)) {
               try {
                  Object ownerId = rowSet.getObject(ScenarioDef.FLD_UserId);
                  if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                     return true;
                  }
               } catch (Exception e) {
               }

               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "149");
            }
            if (boName.equals(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME) || boName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME)) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "20") && this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "120");
            }
            if (boName.equals(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME)) {
               return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class).canUserCreateBusinessObject(request, rowSet, contextId);
            }
            if (StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME.equals(boName)) {
               try {
                  // Only the user named in the row may create this view preference. The ids are
                  // compared as ints.
                  return userId.toInteger() == rowSet.getInt("UserId");
               } catch (PrmRowSetException e) {
                  return false;
               }
            }
            if (ScenarioNoteDef.SCENARIONOTE_BO_NAME.equals(boName)) {
               return true;
            }
            if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(boName)) {
               try {
                  int columnIndex = rowSet.getColumnIndex(ActivityViewDef.FLD_UserId);
                  // When the row names a user, only that user may create the view. With no UserId
                  // column, or a null value, global privilege "49" decides instead.
                  if (columnIndex > 0) {
                     String viewUserId = rowSet.getString(columnIndex);
                     if (viewUserId != null) {
                        return viewUserId.equals(userId.toString());
                     }
                  }

                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "49");
               } catch (Exception e) {
                  return false;
               }
            }
            if (UIViewDef.UIVIEW_BO_NAME.equals(boName)) {
               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "152");
            }
            if (DictionaryViewDef.DICTIONARYVIEW_BO_NAME.equals(boName)) {
               return true;
            }
            if (TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME.equals(boName)) {
               return true;
            }
            if (TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME.equals(boName)) {
               return true;
            }
            if (ProjectSetDef.PROJECTSET_BO_NAME.equals(boName)) {
               try {
                  // A project set may only be created for the requesting user itself. Any read
                  // failure denies.
                  return userId.equals(new ObjectId(rowSet.getInt("UserId")));
               } catch (Exception e) {
                  return false;
               }
            }
            if (ProjectSetDataDef.PROJECTSETDATA_BO_NAME.equals(boName)) {
               return true;
            }
         } else {
            ObjectId wbsId = contextId;
            if (wbsId == null) {
               // For project-scoped types a missing context is an error rather than a deny.
               throw new PhoenixException("Null WbsContextId passed to canUserCreateObject for " + boName);
            }
            if (boName.equals("ProjectProjectCode")) {
               if (this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "4")) {
                  try {
                     // A code type id in the row takes precedence over a code id. With neither
                     // present, the type-level code privilege is checked with a null id.
                     String codeTypeId = rowSet.columnExists("ProjectCodeTypeId") ? rowSet.getString("ProjectCodeTypeId") : null;
                     String codeId = rowSet.columnExists("ProjectCodeId") ? rowSet.getString("ProjectCodeId") : null;
                     if (codeTypeId != null) {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
                     } else if (codeId != null) {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCode", new ObjectId(Integer.parseInt(codeId)));
                     } else {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCodeType", (ObjectId)null);
                     }
                  } catch (PrmRowSetException e) {
                     LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                     return false;
                  }
               }
               return false;
            }
            if (boName.equals("WbsNote") || boName.equals("WbsStep")) {
               if (this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "14")) {
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId);
               }
               return false;
            }
            if (boName.equals("WbsBudget") || boName.equals("BudgetChangeLog")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "21");
            }
            if (boName.equals("ProjectFunding")) {
               // Funding on an EPS node needs privilege "23", and on any other node "21".
               // MSP-managed nodes are refused in both cases.
               if (this.wbsHierCache.isEps(wbsId.toString())) {
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "23");
               }
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "21");
            }
            if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)) {
               int counter = 0;
               int counter1 = 0;
               if (isWbsMspManaged(request, this.wbsHierCache, wbsId)) {
                  return false;
               }
               try {
                  // A row carrying the spread column also needs privilege "148". If the column
                  // lookup throws, this extra check is skipped rather than denying.
                  int columnIndex = rowSet.getColumnIndex(AssignmentDef.FLD_ResourceAssignmentSpread);
                  if (columnIndex > 0 && !this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "148")) {
                     return false;
                  }
               } catch (Exception e) {
               }

               int columnIndex2;
               try {
                  columnIndex2 = rowSet.getColumnIndex("ResourceId");
               } catch (Exception e) {
                  columnIndex2 = 0;
               }

               int columnIndex3;
               try {
                  columnIndex3 = rowSet.getColumnIndex("RoleId");
               } catch (Exception e) {
                  columnIndex3 = 0;
               }

               // An Assignment is allowed on privilege "20" alone. Without it, a row that has a
               // ResourceId column is always denied. A row with no ResourceId column but with both
               // RoleId and SearchCriteria columns needs only privilege "73". For example, a
               // role-only search row from a user holding "73" but not "20" passes.
               boolean b = this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "20");
               if (b) {
                  return b;
               } else if (columnIndex2 > 0) {
                  return b;
               } else {
                  if (columnIndex3 > 0) {
                     int columnIndex1 = 0;

                     try {
                        columnIndex1 = rowSet.getColumnIndex("SearchCriteria");
                     } catch (Exception e) {
                        columnIndex1 = 0;
                     }

                     if (columnIndex1 > 0) {
                        return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "73");
                     }
                  }

                  return false;
               }
            }
            if (boName.equals(ActivityDef.ACTIVITY_BO_NAME) || boName.equals("ActivityStep") || boName.equals("ActivityNote") || boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) || boName.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME)) {
               // Privilege "20" on the context is the gate for all activity-level types.
               // ActivityActivityCode then also needs code privilege "105" on the code type or the
               // code.
               if (this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId, "20")) {
                  if (boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)) {
                     try {
                        String codeTypeId = rowSet.columnExists("ActivityCodeTypeId") ? rowSet.getString("ActivityCodeTypeId") : null;
                        String codeId = rowSet.columnExists("ActivityCodeId") ? rowSet.getString("ActivityCodeId") : null;
                        if (codeTypeId != null) {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
                        } else if (codeId != null) {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCode", new ObjectId(Integer.parseInt(codeId)));
                        } else {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCodeType", (ObjectId)null);
                        }
                     } catch (PrmRowSetException e) {
                        LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                        return false;
                     }
                  }
                  // Activities and their children cannot be created under an MSP-managed node.
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId);
               }
               return false;
            }
            if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "17");
            }
            if (boName.equals("ProjectRisk") || boName.equals("ProjectThreshold") || boName.equals("ProjectIssue")) {
               if (boName.equals("ProjectIssue")) {
                  PRequestOptions requestOptions = request.getRequestOptions();
                  // The BYPASS_ISSUE_CODE_SECURITY option skips the per-code checks. Otherwise
                  // every UDF code column in the row needs code privilege "105" on its UDF type.
                  if (requestOptions == null || requestOptions.getOption(PRequestOptionItem.BYPASS_ISSUE_CODE_SECURITY) == null) {
                     List list = getUdfCodeColumns(rowSet);
                     if (list.size() > 0) {
                        try {
                           Iterator iterator = list.iterator();

                           // every issue code column names its UDF type id after a four-character prefix
                           while(iterator.hasNext()) {
                              String udfTypeName = (String)iterator.next();
                              // If the text after the first four characters does not parse as an
                              // integer, the catch denies the whole row.
                              if (!this.userPrivsCache.userHasCodePriv(request, "105", "UserDefinedFieldType", new ObjectId(Integer.parseInt(udfTypeName.substring(4))))) {
                                 return false;
                              }
                           }
                        } catch (Exception e) {
                           return false;
                        }
                     }
                  }
               }

               // All three types also need privilege "18" on the context and are refused under
               // MSP-managed nodes.
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "18");
            }
            if (boName.equalsIgnoreCase("Spw")) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "110");
            }
            if (boName.equals("Dependency")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "19");
            }
            if (boName.equals("WPDocument") || boName.equals("ActivityDocument")) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "8");
            }
            if (boName.equals("EstimateHistory")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "15");
            }
         }
         // Any type not matched above is denied.
         return false;
      }
      return this.canUserEditIssueTemplates(request, userId);
   }

}

/*
 * Maps each ObjectType to the handler class that imports that kind of business object, building it
 * with the ImportContext passed in. createImportHandler is static and creates a new handler on
 * every call, so callers never share or reuse an instance through this class. An
 * XMLImporterException thrown by a handler constructor passes straight through to the caller, and
 * a type with no case ends in the default branch's exception.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectType;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityCodeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityCodeTypeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityExpenseHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityNoteHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityPeriodActualHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ActivityStepHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.CalendarHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.CostAccountHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.CurrencyHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.EPSHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ExpenseCategoryHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.FinancialPeriodHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.FundingSourceHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.NotebookTopicHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.OBSHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectBudgetChangeLogHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectCodeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectCodeTypeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectEstimateHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectFundingHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectIssueHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectNoteHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectResourceCategoryHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectResourceHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectResourceQuantityHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectRiskHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectSpendingPlanHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ProjectThresholdHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.RelationshipHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceAssignmentHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceAssignmentPeriodActualHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceCodeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceCodeTypeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceCurveHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceRateHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ResourceRoleHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.RiskTypeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.RoleHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.RoleLimitHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.RoleRateHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ShiftHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ShiftPeriodHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.ThresholdParameterHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.UDFCodeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.UDFTypeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.UnitOfMeasureHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.WBSCategoryHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.WBSHandler;
import com.pelsavia.integration.client.xml.xmlimporter.handler.bo.WBSMilestoneHandler;

public class ImportHandlerFactory
{
  /**
   * Because this is a switch over an enum, a null objectType throws NullPointerException before
   * any case is tried.
   */
  public static ImportHandler createImportHandler(ObjectType objectType,
                                                  ImportContext context)
    throws XMLImporterException
  {
    switch(objectType)
    {
      // Each constant matches exactly one case and every case returns, so the order of the cases
      // has no effect on which handler is built.
      case ACTIVITY:
        // The context is handed to the constructor as is; if the constructor throws, no handler is
        // returned and the exception reaches the caller.
        return new ActivityHandler(context);
      case ACTIVITYCODE:
        return new ActivityCodeHandler(context);
      case ACTIVITYCODETYPE:
        return new ActivityCodeTypeHandler(context);
      case ACTIVITYEXPENSE:
        return new ActivityExpenseHandler(context);
      case ACTIVITYNOTE:
        return new ActivityNoteHandler(context);
      case ACTIVITYPERIODACTUAL:
        return new ActivityPeriodActualHandler(context);
      case ACTIVITYSTEP:
        return new ActivityStepHandler(context);
      case CALENDAR:
        return new CalendarHandler(context);
      case COSTACCOUNT:
        return new CostAccountHandler(context);
      case CURRENCY:
        return new CurrencyHandler(context);
      case EPS:
        return new EPSHandler(context);
      case EXPENSECATEGORY:
        return new ExpenseCategoryHandler(context);
      case FINANCIALPERIOD:
        return new FinancialPeriodHandler(context);
      case FUNDINGSOURCE:
        return new FundingSourceHandler(context);
      case NOTEBOOKTOPIC:
        return new NotebookTopicHandler(context);
      case OBS:
        return new OBSHandler(context);
      case PROJECT:
        return new ProjectHandler(context);
      case PROJECTBUDGETCHANGELOG:
        return new ProjectBudgetChangeLogHandler(context);
      case PROJECTCODE:
        return new ProjectCodeHandler(context);
      case PROJECTCODETYPE:
        return new ProjectCodeTypeHandler(context);
      case PROJECTESTIMATE:
        return new ProjectEstimateHandler(context);
      case PROJECTFUNDING:
        return new ProjectFundingHandler(context);
      case PROJECTISSUE:
        return new ProjectIssueHandler(context);
      case PROJECTNOTE:
        return new ProjectNoteHandler(context);
      case PROJECTRISK:
        return new ProjectRiskHandler(context);
      case PROJECTRESOURCE:
        return new ProjectResourceHandler(context);
      case PROJECTRESOURCEQUANTITY:
        return new ProjectResourceQuantityHandler(context);
      case PROJECTRESOURCECATEGORY:
        return new ProjectResourceCategoryHandler(context);
      case PROJECTSPENDINGPLAN:
        return new ProjectSpendingPlanHandler(context);
      case PROJECTTHRESHOLD:
        return new ProjectThresholdHandler(context);
      case RELATIONSHIP:
        return new RelationshipHandler(context);
      case RESOURCE:
        return new ResourceHandler(context);
      // Assignments and their period actuals get separate handler classes, even though both are
      // built from the same context.
      case RESOURCEASSIGNMENT:
        return new ResourceAssignmentHandler(context);
      case RESOURCEASSIGNMENTPERIODACTUAL:
        return new ResourceAssignmentPeriodActualHandler(context);
      case RESOURCECODE:
        return new ResourceCodeHandler(context);
      case RESOURCECODETYPE:
        return new ResourceCodeTypeHandler(context);
      case RESOURCECURVE:
        return new ResourceCurveHandler(context);
      case RESOURCERATE:
        return new ResourceRateHandler(context);
      case RESOURCEROLE:
        return new ResourceRoleHandler(context);
      case RISKTYPE:
        return new RiskTypeHandler(context);
      case ROLE:
        return new RoleHandler(context);
      case ROLELIMIT:
        return new RoleLimitHandler(context);
      case ROLERATE:
        return new RoleRateHandler(context);
      case SHIFT:
        return new ShiftHandler(context);
      case SHIFTPERIOD:
        return new ShiftPeriodHandler(context);
      case THRESHOLDPARAMETER:
        return new ThresholdParameterHandler (context);
      case UDFTYPE:
        return new UDFTypeHandler(context);
      case UDFCODE:
        return new UDFCodeHandler(context);
      case UNITOFMEASURE:
        return new UnitOfMeasureHandler(context);
      case WBS:
        return new WBSHandler(context);
      case WBSCATEGORY:
        return new WBSCategoryHandler(context);
      case WBSMILESTONE:
        return new WBSMilestoneHandler(context);
      // Reached by any ObjectType constant that has no case above, so each new constant added to
      // ObjectType needs its own case here or every import of that type fails.
      default:
        // The message names the class reported by the context's BOHelper rather than objectType
        // itself, so its text depends on how the context is currently set up.
        throw new XMLImporterException("No ImportHander available for " +
                                        context.getBOHelper().getClassName() +
                                        ".");
    }
  }

}

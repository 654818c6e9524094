/*
 * Picks and constructs the import handler for an ObjectType, handing it the caller's
 * ImportContext. createImportHandler is the only entry point: a switch on the constant selects the
 * handler class, and every listed case builds a new instance on each call, so two calls never
 * share a handler. The 52 listed constants name the same 52 object types, ignoring case, that
 * FieldListProvider keys its map by. Any constant without a case ends in XMLImporterException
 * rather than a null result.
 */
package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectType;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.rules.AbbreviationImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityCodeTypeImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityCodeValueHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityExpenseRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityFinancialPeriodImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityNameRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityNotebookTopicImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.CalendarImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.CodeValueImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.FinancialPeriodHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.FinancialPeriodImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.FundingSourceImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.IdMatchImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.IdOrNameImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NameMatchImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NameOnlyImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NameOnlyImporter2;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NamedObjectHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NonDefaultImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.NotebookTopicWbsImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ObsParentRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ParentIdNameHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ParentNameImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectCodeValueHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectIssueImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectNameImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectResourceImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceAssignmentImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceAssignmentRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceCodeValueImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceRoleImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ResourceShiftPeriodImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.RelationshipHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.RoleImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.RoleRateRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ScopeAvailabilityRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.SecureCodeRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ShiftCalendarHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ShiftPeriodHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.SimpleNameImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.SimpleNameRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.SubjectAreaTitleHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ThresholdHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ThresholdParameterImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.WbsChangeHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.WbsDateImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.WbsNameHandler;
import com.pelsavia.integration.client.xml.xmlimporter.rules.WbsRule;
import com.pelsavia.integration.client.xml.xmlimporter.rules.WbsStatusImporter;

/**
 * Creates the import handler that matches a given object type.
 */
public class HandlerFactory2
{	
	/**
	 * The result is never null, because every listed case assigns a newly constructed object and
	 * the default case throws. A null objectType makes the switch itself throw
	 * NullPointerException before any case or the default runs.
	 */
	public static ImportStep createImportHandler(ObjectType objectType, ImportContext importContext)
			throws XMLImporterException
	{
		// The initial null never reaches the return: every case assigns a value before its break,
		// and the default leaves by throwing.
		ImportStep handler = null;
		// Which class is built depends on the constant alone; importContext is only passed through
		// to the constructor, and it is read directly only in the default case.
		switch(objectType)
		{
			case ACTIVITY:
			{
				// Each result is assigned to an ImportStep variable, so any class placed in a case
				// must be an ImportStep subtype with a constructor that takes an ImportContext.
				handler = new ActivityImporter(importContext);
				break;
			}
			// The four code value types get four different classes: ActivityCodeValueHandler here,
			// ProjectCodeValueHandler, ResourceCodeValueImporter and CodeValueImporter below. A
			// change meant for all code values has to be made in each one.
			case ACTIVITYCODE:
			{
				handler = new ActivityCodeValueHandler(importContext);
				break;
			}
			case ACTIVITYCODETYPE:
			{
				handler = new ActivityCodeTypeImporter(importContext);
				break;
			}
			case ACTIVITYEXPENSE:
			{
				handler = new ActivityExpenseRule(importContext);
				break;
			}
			case ACTIVITYNOTE:
			{
				handler = new ActivityNotebookTopicImporter(importContext);
				break;
			}
			case ACTIVITYPERIODACTUAL:
			{
				handler = new ActivityFinancialPeriodImporter(importContext);
				break;
			}
			case ACTIVITYSTEP:
			{
				handler = new ActivityNameRule(importContext);
				break;
			}
			case CALENDAR:
			{
				handler = new CalendarImporter(importContext);
				break;
			}
			case COSTACCOUNT:
			{
				handler = new ParentNameImporter(importContext);
				break;
			}
			case CURRENCY:
			{
				handler = new IdOrNameImporter(importContext);
				break;
			}
			case EPS:
			{
				handler = new IdMatchImporter(importContext);
				break;
			}
			case EXPENSECATEGORY:
			{
				handler = new NameMatchImporter(importContext);
				break;
			}
			// FINANCIALPERIOD builds FinancialPeriodHandler, while PROJECTRESOURCEQUANTITY builds
			// the separate FinancialPeriodImporter class. Editing one class does not change the
			// other case.
			case FINANCIALPERIOD:
			{
				handler = new FinancialPeriodHandler(importContext);
				break;
			}
			case FUNDINGSOURCE:
			{
				handler = new SimpleNameRule(importContext);
				break;
			}
			case NOTEBOOKTOPIC:
			{
				handler = new ScopeAvailabilityRule(importContext);
				break;
			}
			case OBS:
			{
				handler = new ObsParentRule(importContext);
				break;
			}
			case PROJECT:
			{
				handler = new ProjectImporter(importContext);
				break;
			}
			case PROJECTBUDGETCHANGELOG:
			{
				handler = new WbsChangeHandler(importContext);
				break;
			}
			case PROJECTCODE:
			{
				handler = new ProjectCodeValueHandler(importContext);

				break;
			}
			case PROJECTCODETYPE:
			{
				handler = new SecureCodeRule(importContext);
				break;
			}
			case PROJECTESTIMATE:
			{
				handler = new ProjectNameImporter(importContext);
				break;
			}
			case PROJECTFUNDING:
			{
				handler = new FundingSourceImporter(importContext);
				break;
			}
			case PROJECTISSUE:
			{
				handler = new ProjectIssueImporter(importContext);
				break;
			}
			case PROJECTNOTE:
			{
				handler = new NotebookTopicWbsImporter(importContext);
				break;
			}
			case PROJECTRISK:
			{
				handler = new WbsRule(importContext);
				break;
			}
			case PROJECTRESOURCE:
			{
				handler = new ProjectResourceImporter(importContext);
				break;
			}
			case PROJECTRESOURCEQUANTITY:
			{
				handler = new FinancialPeriodImporter(importContext);
				break;
			}
			case PROJECTRESOURCECATEGORY:
			{
				handler = new SimpleNameImporter(importContext);
				break;
			}
			case PROJECTSPENDINGPLAN:
			{
				handler = new WbsDateImporter(importContext);
				break;
			}
			case PROJECTTHRESHOLD:
			{
				handler = new ThresholdHandler(importContext);
				break;
			}
			case RELATIONSHIP:
			{
				handler = new RelationshipHandler(importContext);
				break;
			}
			case RESOURCE:
			{
				handler = new ResourceRule(importContext);
				break;
			}
			case RESOURCEASSIGNMENT:
			{
				handler = new ResourceAssignmentImporter(importContext);
				break;
			}
			case RESOURCEASSIGNMENTPERIODACTUAL:
			{
				handler = new ResourceAssignmentRule(importContext);
				break;
			}
			case RESOURCECODE:
			{
				handler = new ResourceCodeValueImporter(importContext);
				break;
			}
			// ACTIVITYCODETYPE, PROJECTCODETYPE and RESOURCECODETYPE each build a different class
			// (ActivityCodeTypeImporter, SecureCodeRule and NamedObjectHandler), so no single
			// class handles all code types.
			case RESOURCECODETYPE:
			{
				handler = new NamedObjectHandler(importContext);
				break;
			}
			case RESOURCECURVE:
			{
				handler = new NonDefaultImporter(importContext);
				break;
			}
			case RESOURCERATE:
			{
				handler = new ResourceShiftPeriodImporter(importContext);
				break;
			}
			case RESOURCEROLE:
			{
				handler = new ResourceRoleImporter(importContext);
				break;
			}
			// RISKTYPE builds NameOnlyImporter2 and WBSCATEGORY builds NameOnlyImporter. These are
			// two separate classes, so a change to one reaches only its own case.
			case RISKTYPE:
			{
				handler = new NameOnlyImporter2(importContext);
				break;
			}
			case ROLE:
			{
				handler = new ParentIdNameHandler(importContext);
				break;
			}
			// The case label, not the handler's class name, sets the pairing: ROLELIMIT builds a
			// RoleRateRule, and ROLERATE builds a RoleImporter.
			case ROLELIMIT:
			{
				handler = new RoleRateRule(importContext);
				break;
			}
			case ROLERATE:
			{
				handler = new RoleImporter(importContext);
				break;
			}
			case SHIFT:
			{
				handler = new ShiftCalendarHandler(importContext);
				break;
			}
			case SHIFTPERIOD:
			{
				handler = new ShiftPeriodHandler(importContext);
				break;
			}
			case THRESHOLDPARAMETER:
			{
				handler = new ThresholdParameterImporter(importContext);
				break;
			}
			case UDFTYPE:
			{
				handler = new SubjectAreaTitleHandler(importContext);
				break;
			}
			case UDFCODE:
			{
				handler = new CodeValueImporter(importContext);
				break;
			}
			case UNITOFMEASURE:
			{
				handler = new AbbreviationImporter(importContext);
				break;
			}
			case WBS:
			{
				handler = new WbsStatusImporter(importContext);
				break;
			}
			case WBSCATEGORY:
			{
				handler = new NameOnlyImporter(importContext);
				break;
			}
			case WBSMILESTONE:
			{
				handler = new WbsNameHandler(importContext);
				break;
			}
			// Reached by any ObjectType constant without a case above. The message names the class
			// given by importContext.getBOHelper(), not objectType itself. A null importContext,
			// or a null helper from it, raises NullPointerException here instead of
			// XMLImporterException.
			default:
			{
				throw new
						XMLImporterException("No ImportHander available for " +
						importContext.getBOHelper().getClassName() + ".");
			}
		}

		return handler;
	}
}

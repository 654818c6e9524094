/*
 * For one activity, records the calendar and primary resource it refers to, then writes its
 * children in a fixed order: resource assignments, expenses, notes, period actuals, steps, project
 * issues and project documents. Each kind is loaded from the shared BOExportData by activity id
 * and written at the same spacing level by its own exporter. The UDF types, codes and other
 * references those exporters report are added to the shared ObjectTracker.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

class ActivityChildExporter
extends  BaseExporter
{
  /**
   * Passed to every child load; false unless the six-argument constructor sets it.
   */
  boolean projectLevel;


  /**
   * The UDF assignments map, keyed by subject area, is looked up per child kind when each child
   * exporter is built.
   */
  ActivityChildExporter(
    XMLExporter                                      xmlExporter,
    SpacingCache                                     spacingCache,
    BOExportData                                     exportData,
    ObjectTracker                                    objectTracker,
    Map<UDFSubjectArea,Map<ObjectId,List<UDFValue>>> hmUDFAssignments)
  {
    super(xmlExporter, spacingCache, exportData, objectTracker);

    setUdfAssignments(hmUDFAssignments);
  }



  /**
   * Same as the five-argument form, plus the projectLevel flag.
   */
  ActivityChildExporter(
    XMLExporter                                      xmlExporter,
    SpacingCache                                     spacingCache,
    BOExportData                                     exportData,
    ObjectTracker                                    objectTracker,
    Map<UDFSubjectArea,Map<ObjectId,List<UDFValue>>> hmUDFAssignments,
    boolean                                          bProjectLevel)
  {
    this(xmlExporter, spacingCache, exportData, objectTracker,
      hmUDFAssignments);

    this.projectLevel = bProjectLevel;
  }



  @Override
  void exportObject(
    PrintStream   psCE,
    BusinessObject bo,
    int            iSpacingMultiple)
    throws ServerException,
	   NetworkException,
	   BusinessObjectException
  {
    // bo must be an Activity; any other type fails the cast with ClassCastException.
    final Activity activity         = (Activity)bo;
    final ObjectId activityObjectId = activity.getObjectId();

    // The calendar id is read only when the activity supports the field, and tracked only when
    // non-null.
    if (hasField(activity, "CalendarObjectId"))
      {
        final ObjectId objId = activity.getCalendarObjectId();

        if (objId != null)
          {
            this.objectTracker.track("Calendar", objId);
          }
      }

    if (hasField(activity, "PrimaryResourceObjectId"))
      {
        final ObjectId objId = activity.getPrimaryResourceObjectId();

        if (objId != null)
          {
            this.objectTracker.track("Resource", objId);
          }
      }

    // Resource Assignment.
    ResourceAssignmentExporter rae =
      new ResourceAssignmentExporter(this.xmlExporter.getSession(),
          getSpacingCache(), getUdfAssignmentsFor(UDFSubjectArea.RESOURCE_ASSIGNMENT));

    // Each resource assignment gets a ResourceAssignmentChildExporter built from the same shared
    // state, with true passed as its last argument.
    rae.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ResourceAssignment",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ResourceAssignment"),
      new ResourceAssignmentChildExporter(this.xmlExporter,
        getSpacingCache(), this.exportData, this.objectTracker, true));

    // trackObjects loops over the array, so the exporter must return a non-null array here and at
    // each later call.
    trackObjects("UDFType", rae.getUdfTypeObjectIds());
    // The assignment exporter adds its own references to the tracker.
    rae.collectReferences(this.objectTracker);
      
    // Activity Expense.
    ActivityExpenseExporter aee =
      new ActivityExpenseExporter(this.xmlExporter.getSession(),
          getSpacingCache(), getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY_EXPENSE));

    // Expenses, steps and issues receive their subject area's UDF assignments; notes, period
    // actuals and documents receive none.
    aee.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ActivityExpense",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ActivityExpense"),
      null);

    trackObjects("UDFType", aee.getUdfTypeObjectIds());

    // Activity Notebook.
    ActivityNoteExporter ane =
      new ActivityNoteExporter(this.xmlExporter.getSession(),
          getSpacingCache());

    ane.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ActivityNote",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ActivityNote"),
      null);

    // Activity Period Actual.
    ActivityPeriodActualExporter apae =
      new ActivityPeriodActualExporter(this.xmlExporter.getSession(),
          getSpacingCache());

    apae.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ActivityPeriodActual",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ActivityPeriodActual"),
      null);

    // Activity Step.
    ActivityStepExporter ase =
      new ActivityStepExporter(this.xmlExporter.getSession(),
          getSpacingCache(), getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY_STEP));

    ase.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ActivityStep",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ActivityStep"),
      null);

    trackObjects("UDFType", ase.getUdfTypeObjectIds());

    // Project Issue.
    ProjectIssueExporter pie =
      new ProjectIssueExporter(this.xmlExporter.getSession(),
          getSpacingCache(), getUdfAssignmentsFor(UDFSubjectArea.PROJECT_ISSUE));

    pie.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ProjectIssue",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ProjectIssue"),
      null);

    trackObjects("UDFType", pie.getUdfTypeObjectIds());
    // Issues are the only child kind whose code ids are tracked, under "UDFCode", the key
    // UdfTypeExporter.loadUdfCodes reads.
    trackObjects("UDFCode", pie.getCodeObjectIds());

    // Project Document.
    ProjectDocumentExporter pde = new ProjectDocumentExporter(
      this.xmlExporter.getSession(), getSpacingCache());
    
    // Documents come last, and no ids are tracked from them.
    pde.exportAll(psCE,
        this.exportData.loadChildrenOfTypeThree("ProjectDocument",
        activityObjectId, this.projectLevel),
      iSpacingMultiple,
      this.exportData.getFields("ProjectDocument"),
      null);
  }
}

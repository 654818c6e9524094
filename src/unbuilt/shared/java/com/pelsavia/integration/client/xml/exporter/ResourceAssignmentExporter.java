/*
 * Writes one ResourceAssignment. It records the cost account, resource, role, resource curve and
 * calendar ids the assignment points to with the shared object tracker, then exports the
 * assignment's period actuals. The period actuals are fetched from BOExportData under parent kind
 * four with the assignment id, so they must have been registered with addIdWithParentTypeFour
 * first.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * Handles ResourceAssignment export.
 */
class ResourceAssignmentExporter
   extends BaseExporter
{
   /**
    * Passed to loadChildrenOfTypeFour as the flag that decides whether a writable WBSObjectId is
    * cleared on the loaded period actuals; it stays false unless the five-argument constructor is
    * used.
    */
   boolean projectLevel;

   ResourceAssignmentExporter(
      XMLExporter xmle,
      SpacingCache spacingCache,
      BOExportData exportData,
      ObjectTracker objectTracker)
   {
      super(xmle, spacingCache, exportData, objectTracker);
   }

   ResourceAssignmentExporter(
       XMLExporter xmle,
       SpacingCache spacingCache,
       BOExportData exportData,
       ObjectTracker objectTracker,
       boolean bProjectLevel
       )
   {
      // Delegates to the four-argument constructor first, so the base class is set up before
      // projectLevel is assigned.
      this(xmle, spacingCache,
           exportData, objectTracker);
      projectLevel = bProjectLevel;
   }

   //--------------------------------------------------------------------------
   //  Methods
   //--------------------------------------------------------------------------

   @Override
   void exportObject(
      PrintStream psCE,
      BusinessObject bo,
      int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      //-----------------------------------------------------------------------
      // keep references to objectIds used by child objects
      //-----------------------------------------------------------------------
      ResourceAssignment resourceAssignment = (ResourceAssignment)bo;

      // The period-actual load below is keyed by this id.
      ObjectId resourceAssignmentObjectId = resourceAssignment.getObjectId();

      // CostAccount pointer
      if (hasField(resourceAssignment, "CostAccountObjectId"))
      {
         // Each pointer is read only when hasField reports it as exported, and null ids are
         // skipped, so the tracker never receives null.
         ObjectId objId = resourceAssignment.getCostAccountObjectId();
         if (objId != null)
            objectTracker.track("CostAccount", objId);
      }
      // Resource pointer
      if (hasField(resourceAssignment, "ResourceObjectId") )
      {
         ObjectId objId = resourceAssignment.getResourceObjectId();
         if (objId != null)
            objectTracker.track("Resource", objId);
      }
      // RoleObjectId pointer
      if (hasField(resourceAssignment, "RoleObjectId") )
      {
         ObjectId objId = resourceAssignment.getRoleObjectId();
         if (objId != null)
            objectTracker.track("Role", objId);
      }
      // ResourceCurveObjectId pointer
      if (hasField(resourceAssignment, "ResourceCurveObjectId") )
      {
         ObjectId objId = resourceAssignment.getResourceCurveObjectId();
         if (objId != null)
            objectTracker.track("ResourceCurve", objId);
      }
      // CalendarObjectId pointer
      if (hasField(resourceAssignment, "CalendarObjectId") )
      {
         ObjectId objId = resourceAssignment.getCalendarObjectId();
         if (objId != null)
            objectTracker.track("Calendar", objId);
      }

      //-----------------------------------------------------------------------
      // export children of ResourceAssignment
      //-----------------------------------------------------------------------

      // ResourceAssignmentPeriodActual
      ResourceAssignmentPeriodActualExporter rae;
      rae = new ResourceAssignmentPeriodActualExporter(xmlExporter.getSession(),
                                                       getSpacingCache());
      // Period actuals get no child exporter. A null result from loadChildrenOfTypeFour means no
      // period actuals were registered for this assignment.
      rae.export(psCE,
           exportData.loadChildrenOfTypeFour("ResourceAssignmentPeriodActual",
              resourceAssignmentObjectId, projectLevel),
           iSpacingMultiple,
           exportData.getFields("ResourceAssignmentPeriodActual"),
           null);

   }


}

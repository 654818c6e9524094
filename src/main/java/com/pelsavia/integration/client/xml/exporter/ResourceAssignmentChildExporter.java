/*
 * Handles what lies under one resource assignment in the export. It first records the cost
 * account, resource, role, resource curve and calendar the assignment refers to in the shared
 * object tracker, then writes the assignment's period actuals. Each of these dependencies is
 * tracked only when its field is set and its id is non-null. The project-level flag chosen at
 * construction is passed through to the export data lookup that supplies the period actuals.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

class ResourceAssignmentChildExporter extends BOChildExporter
{
  /**
   * Stays false unless the six-argument constructor sets it, and its only read is in the period
   * actual lookup below.
   */
  boolean m_bProjectLevel;


  ResourceAssignmentChildExporter(
    XMLExporter xmle,
    SpacingCache spacingCache,
    ExportData exportData,
    ObjectTracker objectTracker)
  {
    super(xmle, spacingCache, exportData, objectTracker);
  }


  ResourceAssignmentChildExporter(
    XMLExporter xmle,
    SpacingCache spacingCache,
    ExportData exportData,
    ObjectTracker objectTracker,
    boolean bProjectLevel)
  {
    this(xmle, spacingCache, exportData, objectTracker);
    
    m_bProjectLevel = bProjectLevel;
  }


  @Override
  void exportChildObjects(
    PrintStream psCE,
    BusinessObject bo,
    int iSpacingMultiple)
  throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceAssignment resourceAssignment = (ResourceAssignment)bo;

    ObjectId resourceAssignmentObjectId = resourceAssignment.getObjectId();

    // ResourceAssignment dependencies

    if(isFieldSet(resourceAssignment, "CostAccountObjectId"))
    {
      // The getter is read only after isFieldSet confirms the field, and a null id is skipped, so
      // an assignment with no cost account adds no CostAccount entry. The four blocks below follow
      // the same rule for their own types.
      ObjectId objId = resourceAssignment.getCostAccountObjectId();
      if(objId != null)
        m_objectTracker.track("CostAccount", objId);
    }

    if(isFieldSet(resourceAssignment, "ResourceObjectId"))
    {
      ObjectId objId = resourceAssignment.getResourceObjectId();
      if(objId != null)
        m_objectTracker.track("Resource", objId);
    }

    if(isFieldSet(resourceAssignment, "RoleObjectId"))
    {
      ObjectId objId = resourceAssignment.getRoleObjectId();
      if(objId != null)
        m_objectTracker.track("Role", objId);
    }

    if(isFieldSet(resourceAssignment, "ResourceCurveObjectId"))
    {
      ObjectId objId = resourceAssignment.getResourceCurveObjectId();
      if(objId != null)
        m_objectTracker.track("ResourceCurve", objId);
    }

    if(isFieldSet(resourceAssignment, "CalendarObjectId"))
    {
      ObjectId objId = resourceAssignment.getCalendarObjectId();
      if(objId != null)
        m_objectTracker.track("Calendar", objId);
    }

    // Resource assignment period actuals
    ResourceAssignmentPeriodActualExporter rae =
        new ResourceAssignmentPeriodActualExporter(
          m_xmle.getSession(),
          getSpacingCache());

    // Period actuals are fetched by this assignment's ObjectId together with m_bProjectLevel, and
    // are written at the same spacing with null as the child exporter.
    rae.exportBusinessObjectCollection(
      psCE,
      m_exportData.getResourceAssignmentChildren(
        "ResourceAssignmentPeriodActual",
        resourceAssignmentObjectId,
        m_bProjectLevel),
      iSpacingMultiple,
      m_exportData.getFields("ResourceAssignmentPeriodActual"),
      null);

  }

}

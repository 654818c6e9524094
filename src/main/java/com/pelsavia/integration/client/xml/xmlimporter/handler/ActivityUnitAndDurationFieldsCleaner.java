/*
 * Strips from activity nodes the unit, cost, duration and finish-date fields that the activity's
 * resource assignments determine. buildResourceAssignmentInfo walks the import context's resource
 * assignment nodes once and flags each activity in four maps: labor, nonlabor, material and
 * driving resource. cleanActivityUnitAndDurationFields then reads those maps for a single activity
 * node and removes each flagged group of fields. The build step must run first; with empty maps
 * nothing is ever removed. The maps only ever store TRUE, so a key being present is itself the
 * flag.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityUnitAndDurationFieldsCleaner
{
  /**
   * Removed from an activity when at least one of its assignments resolves to a labor resource.
   */
  private static String s_laborFields[] =
  {
    "ActualLaborUnits","ActualThisPeriodLaborUnits",
    "AtCompletionLaborUnits","PlannedLaborUnits","RemainingLaborUnits",
    "ActualLaborCost","ActualThisPeriodLaborCost","AtCompletionLaborCost",
    "PlannedLaborCost","RemainingLaborCost"
  };

  private static String s_nonLaborFields[] =
  {
    "ActualNonLaborUnits","ActualThisPeriodNonLaborUnits",
    "AtCompletionNonLaborUnits","PlannedNonLaborUnits",
    "RemainingNonLaborUnits","ActualNonLaborCost",
    "ActualThisPeriodNonLaborCost","AtCompletionNonLaborCost",
    "PlannedNonLaborCost","RemainingNonLaborCost"
  };

  private static String s_materialFields[] =
  {
    "ActualMaterialCost",
    "ActualThisPeriodMaterialCost",
    "AtCompletionMaterialCost",
    "PlannedMaterialCost",
    "RemainingMaterialCost"
  };

  /**
   * Duration and date groups are removed together, and only when the activity has a driving
   * assignment.
   */
  private static String s_durationFields[] =
  {
    "PlannedDuration","RemainingDuration","ActualDuration",
    "AtCompletionDuration","DurationPercentComplete"
  };

  private static String s_dateFields[] =
  {
    "PlannedFinishDate","RemainingEarlyFinishDate",
    "ActualFinishDate","FinishDate"
  };

  private ImportContext context;

  /**
   * Keyed by the assignment's ActivityObjectId string, and later looked up by the activity node's
   * ObjectId string, so both must be written identically to match.
   */
  private Map<String,Boolean> m_hasLaborMap = new HashMap<String,Boolean>();
  private Map<String,Boolean> m_hasNonLaborMap = new HashMap<String,Boolean>();
  private Map<String,Boolean> m_hasMaterialMap = new HashMap<String,Boolean>();
  private Map<String,Boolean> m_hasDrivingResourceMap = new HashMap<String,Boolean>();

  public ActivityUnitAndDurationFieldsCleaner(ImportContext context)
  {
    this.context = context;
  }

  /**
   * Records, per activity ObjectId, whether the activity has labor, nonlabor,
   * material and driving resource assignments.
   */
  public void buildResourceAssignmentInfo()
  {
    // A null list returns early and leaves the maps as they were, so every later clean call
    // removes nothing.
    List<Node> nodeList = context.getResourceAssignmentNodes();

    if (nodeList == null)
      return;

    for (Node node : nodeList)
    {
      String actOid = node.getValue("ActivityObjectId");

      Boolean hasLabor = m_hasLaborMap.get(actOid);
      Boolean hasNonLabor = m_hasNonLaborMap.get(actOid);
      Boolean hasMaterial = m_hasMaterialMap.get(actOid);

      Boolean hasDrivingResource = m_hasDrivingResourceMap.get(actOid);

      // Skips an assignment once labor, nonlabor, material and driving are all known for its
      // activity.
      if ((hasLabor != null) &&
          (hasNonLabor != null) &&
          (hasMaterial != null) &&
          (hasDrivingResource != null))
        continue;

      // Resource type is resolved only for assignments that get past the skip check, which avoids
      // a resource lookup once all four flags exist for the activity.
      ResourceType rsrcType = getAssignmentResourceType(node);

      if (rsrcType == ResourceType.LABOR)
      {
        // A second assignment of the same type for the same activity finds the key already present
        // and changes nothing.
        if (hasLabor == null)
          m_hasLaborMap.put(actOid, Boolean.TRUE);
      } else if (rsrcType == ResourceType.NONLABOR)
      {
        if (hasNonLabor == null)
          m_hasNonLaborMap.put(actOid, Boolean.TRUE);
      } else if (rsrcType == ResourceType.MATERIAL)
      {
        if (hasMaterial == null)
          m_hasMaterialMap.put(actOid, Boolean.TRUE);
      }

      // Driving status is checked for every assignment, whatever its resource type, including
      // types that match none of the three branches above.
      if (hasDrivingResource == null)
      {
        boolean isDriving = getAssignmentIsDriving(node);

        if (isDriving)
          m_hasDrivingResourceMap.put(actOid, Boolean.TRUE);
      }
    }
  }

  private boolean getAssignmentIsDriving(Node node)
  {

    String drivingFlag = node.getValue("DrivingActivityDatesFlag");
    // Only an explicit "0" makes an assignment non-driving: "1" or any other text gives true, and
    // a missing flag also counts as driving.
    return ((drivingFlag == null) || !("0".equals(drivingFlag)));
  }

  private ResourceType getAssignmentResourceType(Node node)
  {
    // With an id, the type comes from the imported Resource node found under that old id; without
    // one, it falls back to the assignment's own ResourceType value.
    ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));

    String sRsrcType = null;

    if (rsrcOid != null)
    {
      // need to find resource type information from resources mapping
      Node rsrcNode =
        context.getDbLookup().getNodeByOldId("Resource",rsrcOid);

      // An id that has no Resource node in the lookup leaves the type null, which the default
      // below turns into LABOR.
      if (rsrcNode != null)
        sRsrcType = rsrcNode.getValue("ResourceType");
    }
    else
      sRsrcType = node.getValue("ResourceType");

    // An unknown type therefore lands in the labor group, so that activity loses its labor fields.
    if (sRsrcType != null)
    {
      return ResourceType.getResourceType(sRsrcType);
    }
    else
      return ResourceType.LABOR;
  }

  /**
   * Removes the unit, cost, duration and date fields from the given activity
   * node that are determined by its resource assignments.
   *
   * @param node the activity node
   */
  public void cleanActivityUnitAndDurationFields(Node node)
  {
    // get activity ObjectId
    String actOid = node.getValue("ObjectId");

    // try to find cached value
    Boolean hasLabor = m_hasLaborMap.get(actOid);
    Boolean hasNonLabor = m_hasNonLaborMap.get(actOid);
    Boolean hasMaterial = m_hasMaterialMap.get(actOid);

    Boolean hasDrivingResource = m_hasDrivingResourceMap.get(actOid);

    if (hasLabor != null)
    {
      for (String field : s_laborFields)
        node.removeField(field);
    }

    if (hasNonLabor != null)
    {
      for (String field : s_nonLaborFields)
        node.removeField(field);
    }

    if (hasMaterial != null)
    {
      for (String field : s_materialFields)
        node.removeField(field);
    }

    // The driving flag alone controls this step, independent of the three resource-type flags
    // above.
    if (hasDrivingResource != null)
    {
      for (String field : s_durationFields)
        node.removeField(field);

      for (String field : s_dateFields)
        node.removeField(field);
    }
  }
}

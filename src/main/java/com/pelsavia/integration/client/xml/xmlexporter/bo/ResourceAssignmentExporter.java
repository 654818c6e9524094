/*
 * Writes chosen properties of one resource assignment to a PrintStream as XML elements, one
 * element per requested field name, and writes a nil element for values the object reports as
 * null. The constructors pass the session and spacing cache to the inherited exporter and can also
 * install a map of UDF values keyed by ObjectId, the same type getObjectId returns. getFields and
 * getFieldsSet publish the names a caller may request, getIgnoredFields publishes a separate list,
 * and exportFields turns a requested set into elements. Element order comes from the fixed branch
 * sequence in exportFields, not from the iteration order of the requested set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceAssignmentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ResourceAssignment fields to be exported
 * 
 */
public class ResourceAssignmentExporter extends ResourceAssignmentBaseExporter
{
  /**
   * Constructor
   * 
   * @param session Session used for PM API calls
   * @param sc Spacing cache used for pretty printing
  */
  public ResourceAssignmentExporter(
    Session session,
    SpacingCache sc)
  {
    // Only forwards both arguments; this path installs no UDF map, so that part of the exporter
    // stays as the base constructor leaves it.
    super(session,
          sc);
  }

  /**
   * Variant for exports that also carry user-defined field values, given as a map from each
   * assignment's ObjectId to its list of UDF values.
   */
  public ResourceAssignmentExporter(
    Session       session,
    SpacingCache  sc,
    Map<ObjectId, List<UDFValue>>  hmUDFValue) 
  {
    // Delegating to the two-argument constructor first keeps base setup in one place and ensures
    // the session and spacing cache are stored before the UDF map is set.
    this(session,sc);
    // The map is handed to the inherited setter; nothing in this class reads the map itself.
    setUDFValueMap(hmUDFValue);
  }

    
  /**
   * Extract objectId from the Businessobject
   * @param bo the ResourceAssignment object whose ObjectId is returned
   * @return ObjectId
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    // The cast assumes the caller passes a ResourceAssignment; any other BusinessObject subtype
    // fails here with a ClassCastException before the getter runs, and a BusinessObjectException
    // from the getter propagates unchanged.
    return ((ResourceAssignment)bo).getObjectId();
  }
  




  /**
   * A single name shared by every instance and returned by getBOName; it matches the
   * ResourceAssignment type that getObjectId and exportFields cast to.
   */
  private static final String BONAME = "ResourceAssignment";
  
  /**
   * Returns the name of the BO
   */
  protected String getBOName()
  {
    // Reads only the constant, so every call on every instance returns the same string.
    return BONAME;
  } 


  /**
   * @param ps the PrintStream
   * @param fields the set of fields to be exported. Each field
   *         must be among the list returned by getFields()  
   * @throws ServerException
   */
  protected void exportFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
    throws ServerException,
             NetworkException,
             BusinessObjectException
  {
    // The object is cast once up front so each branch below can call the typed getters; as in
    // getObjectId, a wrong subtype throws ClassCastException before anything is written to ps.
    ResourceAssignment resourceassignment = (ResourceAssignment)bo;   

    // Each branch tests membership on its own, so elements come out in this alphabetical branch
    // order whatever order the set iterates in. For example, with fields = {"StartDate",
    // "ActivityId"}, ActivityId is written first and StartDate near the end. A name with no branch
    // here produces no output. Writing to ps starts at once, so an exception from a later getter
    // leaves the earlier elements already printed and the remaining fields unwritten.
    if(fields.contains("ActivityId") )
    {
      // Identifier and name fields like this one get no isNull test, so whatever the getter
      // returns goes straight to writeElement, and writeElement alone decides how to render it.
      writeElement( ps, strPadding, "ActivityId", resourceassignment.getActivityId(), m_sLineSeparator); 
    }    
    if(fields.contains("ActivityName") )
    {
      writeElement( ps, strPadding, "ActivityName", resourceassignment.getActivityName(), m_sLineSeparator); 
    }    
    if(fields.contains("ActivityObjectId") )
    {
      writeElement( ps, strPadding, "ActivityObjectId", resourceassignment.getActivityObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualCost") )
    {
      // This is the pattern most numeric, date and flag fields use. isNull on the field name
      // chooses between an explicit nil element and the real value, so a null value still yields
      // an element rather than being skipped. The string given to isNull has to name the same
      // field as the getter on the other branch, otherwise the test checks the wrong value.
      if (resourceassignment.isNull("ActualCost"))
        writeNilElement( ps, strPadding, "ActualCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualCost", resourceassignment.getActualCost(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualCurve") )
    {
     // Curve values are read through the BO helper by field name instead of through a typed
     // getter, and are written as returned with no nil branch. All three curve names also appear
     // in IGNORED_FIELDS.
     writeElement(
      ps, 
      strPadding,
      "ActualCurve", 
      getBOHelper().internalGetValue(
              resourceassignment, "ActualCurve"), m_sLineSeparator); 
    }    
    if(fields.contains("ActualDuration") )
    {
      if (resourceassignment.isNull("ActualDuration"))
        writeNilElement( ps, strPadding, "ActualDuration", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualDuration", resourceassignment.getActualDuration(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualFinishDate") )
    {
      // Dates pass through processXMLDate before writing, and only on the non-null branch, so
      // processXMLDate never receives a value that isNull flagged for this field.
      if (resourceassignment.isNull("ActualFinishDate"))
        writeNilElement( ps, strPadding, "ActualFinishDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualFinishDate", processXMLDate(resourceassignment.getActualFinishDate()), m_sLineSeparator); 
    }    
    if(fields.contains("ActualOvertimeCost") )
    {
      if (resourceassignment.isNull("ActualOvertimeCost"))
        writeNilElement( ps, strPadding, "ActualOvertimeCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualOvertimeCost", resourceassignment.getActualOvertimeCost(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualOvertimeUnits") )
    {
      if (resourceassignment.isNull("ActualOvertimeUnits"))
        writeNilElement( ps, strPadding, "ActualOvertimeUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualOvertimeUnits", resourceassignment.getActualOvertimeUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualRegularCost") )
    {
      if (resourceassignment.isNull("ActualRegularCost"))
        writeNilElement( ps, strPadding, "ActualRegularCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualRegularCost", resourceassignment.getActualRegularCost(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualRegularUnits") )
    {
      if (resourceassignment.isNull("ActualRegularUnits"))
        writeNilElement( ps, strPadding, "ActualRegularUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualRegularUnits", resourceassignment.getActualRegularUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualStartDate") )
    {
      if (resourceassignment.isNull("ActualStartDate"))
        writeNilElement( ps, strPadding, "ActualStartDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualStartDate", processXMLDate(resourceassignment.getActualStartDate()), m_sLineSeparator); 
    }    
    if(fields.contains("ActualThisPeriodCost") )
    {
      if (resourceassignment.isNull("ActualThisPeriodCost"))
        writeNilElement( ps, strPadding, "ActualThisPeriodCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualThisPeriodCost", resourceassignment.getActualThisPeriodCost(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualThisPeriodUnits") )
    {
      if (resourceassignment.isNull("ActualThisPeriodUnits"))
        writeNilElement( ps, strPadding, "ActualThisPeriodUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualThisPeriodUnits", resourceassignment.getActualThisPeriodUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("ActualUnits") )
    {
      if (resourceassignment.isNull("ActualUnits"))
        writeNilElement( ps, strPadding, "ActualUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ActualUnits", resourceassignment.getActualUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("AtCompletionCost") )
    {
      if (resourceassignment.isNull("AtCompletionCost"))
        writeNilElement( ps, strPadding, "AtCompletionCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "AtCompletionCost", resourceassignment.getAtCompletionCost(), m_sLineSeparator); 
    }    
    if(fields.contains("AtCompletionDuration") )
    {
      if (resourceassignment.isNull("AtCompletionDuration"))
        writeNilElement( ps, strPadding, "AtCompletionDuration", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "AtCompletionDuration", resourceassignment.getAtCompletionDuration(), m_sLineSeparator); 
    }    
    if(fields.contains("AtCompletionUnits") )
    {
      if (resourceassignment.isNull("AtCompletionUnits"))
        writeNilElement( ps, strPadding, "AtCompletionUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "AtCompletionUnits", resourceassignment.getAtCompletionUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("AutoComputeActuals") )
    {
      if (resourceassignment.isNull("AutoComputeActuals"))
        writeNilElement( ps, strPadding, "AutoComputeActuals", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "AutoComputeActuals", resourceassignment.getAutoComputeActuals(), m_sLineSeparator); 
    }    
    // Unlike CalendarObjectId just below, the calendar name is written without an isNull check.
    if(fields.contains("CalendarName") )
    {
      writeElement( ps, strPadding, "CalendarName", resourceassignment.getCalendarName(), m_sLineSeparator); 
    }    
    if(fields.contains("CalendarObjectId") )
    {
      if (resourceassignment.isNull("CalendarObjectId"))
        writeNilElement( ps, strPadding, "CalendarObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "CalendarObjectId", resourceassignment.getCalendarObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("CostAccountId") )
    {
      writeElement( ps, strPadding, "CostAccountId", resourceassignment.getCostAccountId(), m_sLineSeparator); 
    }    
    if(fields.contains("CostAccountName") )
    {
      writeElement( ps, strPadding, "CostAccountName", resourceassignment.getCostAccountName(), m_sLineSeparator); 
    }    
    if(fields.contains("CostAccountObjectId") )
    {
      if (resourceassignment.isNull("CostAccountObjectId"))
        writeNilElement( ps, strPadding, "CostAccountObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "CostAccountObjectId", resourceassignment.getCostAccountObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("CreateDate") )
    {
      if (resourceassignment.isNull("CreateDate"))
        writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "CreateDate", processXMLDate(resourceassignment.getCreateDate()), m_sLineSeparator); 
    }    
    if(fields.contains("CreateUser") )
    {
      writeElement( ps, strPadding, "CreateUser", resourceassignment.getCreateUser(), m_sLineSeparator); 
    }    
    // This flag, IsBaseline and IsCostUnitsLinked are written without an isNull test, while
    // IsActive, IsOvertimeAllowed and IsPrimaryResource take the nil branch when the object
    // reports null.
    if(fields.contains("DrivingActivityDatesFlag") )
    {
      writeElement( ps, strPadding, "DrivingActivityDatesFlag", resourceassignment.getDrivingActivityDatesFlag(), m_sLineSeparator); 
    }    
    if(fields.contains("FinishDate") )
    {
      if (resourceassignment.isNull("FinishDate"))
        writeNilElement( ps, strPadding, "FinishDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "FinishDate", processXMLDate(resourceassignment.getFinishDate()), m_sLineSeparator); 
    }    
    // GUID is written plainly, with the same treatment as CreateUser and LastUpdateUser, so no nil
    // element is ever produced for it.
    if(fields.contains("GUID") )
    {
      writeElement( ps, strPadding, "GUID", resourceassignment.getGUID(), m_sLineSeparator); 
    }    
    if(fields.contains("HasFutureBucketData") )
    {
      if (resourceassignment.isNull("HasFutureBucketData"))
        writeNilElement( ps, strPadding, "HasFutureBucketData", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "HasFutureBucketData", resourceassignment.getHasFutureBucketData(), m_sLineSeparator); 
    }    
    if(fields.contains("IsActive") )
    {
      if (resourceassignment.isNull("IsActive"))
        writeNilElement( ps, strPadding, "IsActive", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "IsActive", resourceassignment.getIsActive(), m_sLineSeparator); 
    }    
    if(fields.contains("IsBaseline") )
    {
      writeElement( ps, strPadding, "IsBaseline", resourceassignment.getIsBaseline(), m_sLineSeparator); 
    }    
    if(fields.contains("IsCostUnitsLinked") )
    {
      writeElement( ps, strPadding, "IsCostUnitsLinked", resourceassignment.getIsCostUnitsLinked(), m_sLineSeparator); 
    }    
    if(fields.contains("IsOvertimeAllowed") )
    {
      if (resourceassignment.isNull("IsOvertimeAllowed"))
        writeNilElement( ps, strPadding, "IsOvertimeAllowed", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "IsOvertimeAllowed", resourceassignment.getIsOvertimeAllowed(), m_sLineSeparator); 
    }    
    if(fields.contains("IsPrimaryResource") )
    {
      if (resourceassignment.isNull("IsPrimaryResource"))
        writeNilElement( ps, strPadding, "IsPrimaryResource", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "IsPrimaryResource", resourceassignment.getIsPrimaryResource(), m_sLineSeparator); 
    }    
    if(fields.contains("LastUpdateDate") )
    {
      if (resourceassignment.isNull("LastUpdateDate"))
        writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "LastUpdateDate", processXMLDate(resourceassignment.getLastUpdateDate()), m_sLineSeparator); 
    }    
    if(fields.contains("LastUpdateUser") )
    {
      writeElement( ps, strPadding, "LastUpdateUser", resourceassignment.getLastUpdateUser(), m_sLineSeparator); 
    }    
    // Written directly without a nil branch; this is the same value getObjectId returns as the
    // assignment's key.
    if(fields.contains("ObjectId") )
    {
      writeElement( ps, strPadding, "ObjectId", resourceassignment.getObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("OvertimeFactor") )
    {
      if (resourceassignment.isNull("OvertimeFactor"))
        writeNilElement( ps, strPadding, "OvertimeFactor", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "OvertimeFactor", resourceassignment.getOvertimeFactor(), m_sLineSeparator); 
    }    
    if(fields.contains("PendingActualOvertimeUnits") )
    {
      if (resourceassignment.isNull("PendingActualOvertimeUnits"))
        writeNilElement( ps, strPadding, "PendingActualOvertimeUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PendingActualOvertimeUnits", resourceassignment.getPendingActualOvertimeUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("PendingActualRegularUnits") )
    {
      if (resourceassignment.isNull("PendingActualRegularUnits"))
        writeNilElement( ps, strPadding, "PendingActualRegularUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PendingActualRegularUnits", resourceassignment.getPendingActualRegularUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("PendingPercentComplete") )
    {
      if (resourceassignment.isNull("PendingPercentComplete"))
        writeNilElement( ps, strPadding, "PendingPercentComplete", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PendingPercentComplete", resourceassignment.getPendingPercentComplete(), m_sLineSeparator); 
    }    
    if(fields.contains("PendingRemainingUnits") )
    {
      if (resourceassignment.isNull("PendingRemainingUnits"))
        writeNilElement( ps, strPadding, "PendingRemainingUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PendingRemainingUnits", resourceassignment.getPendingRemainingUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedCost") )
    {
      if (resourceassignment.isNull("PlannedCost"))
        writeNilElement( ps, strPadding, "PlannedCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PlannedCost", resourceassignment.getPlannedCost(), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedCurve") )
    {
     writeElement(
      ps, 
      strPadding,
      "PlannedCurve", 
      getBOHelper().internalGetValue(
              resourceassignment, "PlannedCurve"), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedDuration") )
    {
      if (resourceassignment.isNull("PlannedDuration"))
        writeNilElement( ps, strPadding, "PlannedDuration", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PlannedDuration", resourceassignment.getPlannedDuration(), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedFinishDate") )
    {
      // PlannedFinishDate and PlannedStartDate below have no isNull branch, so the getter's result
      // always goes through processXMLDate and then to writeElement.
      writeElement( ps, strPadding, "PlannedFinishDate", processXMLDate(resourceassignment.getPlannedFinishDate()), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedLag") )
    {
      if (resourceassignment.isNull("PlannedLag"))
        writeNilElement( ps, strPadding, "PlannedLag", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PlannedLag", resourceassignment.getPlannedLag(), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedStartDate") )
    {
      writeElement( ps, strPadding, "PlannedStartDate", processXMLDate(resourceassignment.getPlannedStartDate()), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedUnits") )
    {
      if (resourceassignment.isNull("PlannedUnits"))
        writeNilElement( ps, strPadding, "PlannedUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PlannedUnits", resourceassignment.getPlannedUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("PlannedUnitsPerTime") )
    {
      // PlannedUnitsPerTime, like RemainingUnitsPerTime further down, is written without a nil
      // branch, unlike PlannedUnits just above.
      writeElement( ps, strPadding, "PlannedUnitsPerTime", resourceassignment.getPlannedUnitsPerTime(), m_sLineSeparator); 
    }    
    if(fields.contains("PricePerUnit") )
    {
      if (resourceassignment.isNull("PricePerUnit"))
        writeNilElement( ps, strPadding, "PricePerUnit", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PricePerUnit", resourceassignment.getPricePerUnit(), m_sLineSeparator); 
    }    
    if(fields.contains("PriorActualOvertimeUnits") )
    {
      if (resourceassignment.isNull("PriorActualOvertimeUnits"))
        writeNilElement( ps, strPadding, "PriorActualOvertimeUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PriorActualOvertimeUnits", resourceassignment.getPriorActualOvertimeUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("PriorActualRegularUnits") )
    {
      if (resourceassignment.isNull("PriorActualRegularUnits"))
        writeNilElement( ps, strPadding, "PriorActualRegularUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "PriorActualRegularUnits", resourceassignment.getPriorActualRegularUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("Proficiency") )
    {
      // Enumerated fields go through writeEnumElement rather than writeElement, and what is
      // written is the getDescription() text of the value the getter returns. Proficiency,
      // RateSource, RateType and ResourceType all follow this pattern.
      writeEnumElement( ps, strPadding, "Proficiency", resourceassignment.getProficiency().getDescription(), m_sLineSeparator); 
    }    
    if(fields.contains("ProjectId") )
    {
      writeElement( ps, strPadding, "ProjectId", resourceassignment.getProjectId(), m_sLineSeparator); 
    }    
    // ProjectObjectId, like ActivityObjectId, has no nil branch, whereas CostAccountObjectId,
    // ResourceObjectId and RoleObjectId are checked with isNull first.
    if(fields.contains("ProjectObjectId") )
    {
      writeElement( ps, strPadding, "ProjectObjectId", resourceassignment.getProjectObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("RateSource") )
    {
      writeEnumElement( ps, strPadding, "RateSource", resourceassignment.getRateSource().getDescription(), m_sLineSeparator); 
    }    
    if(fields.contains("RateType") )
    {
      writeEnumElement( ps, strPadding, "RateType", resourceassignment.getRateType().getDescription(), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingCost") )
    {
      if (resourceassignment.isNull("RemainingCost"))
        writeNilElement( ps, strPadding, "RemainingCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingCost", resourceassignment.getRemainingCost(), m_sLineSeparator); 
    }    
    // Same helper-based read as ActualCurve and PlannedCurve, so nothing here depends on a typed
    // curve getter.
    if(fields.contains("RemainingCurve") )
    {
     writeElement(
      ps, 
      strPadding,
      "RemainingCurve", 
      getBOHelper().internalGetValue(
              resourceassignment, "RemainingCurve"), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingDuration") )
    {
      if (resourceassignment.isNull("RemainingDuration"))
        writeNilElement( ps, strPadding, "RemainingDuration", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingDuration", resourceassignment.getRemainingDuration(), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingFinishDate") )
    {
      if (resourceassignment.isNull("RemainingFinishDate"))
        writeNilElement( ps, strPadding, "RemainingFinishDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingFinishDate", processXMLDate(resourceassignment.getRemainingFinishDate()), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingLag") )
    {
      if (resourceassignment.isNull("RemainingLag"))
        writeNilElement( ps, strPadding, "RemainingLag", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingLag", resourceassignment.getRemainingLag(), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingLateFinishDate") )
    {
      if (resourceassignment.isNull("RemainingLateFinishDate"))
        writeNilElement( ps, strPadding, "RemainingLateFinishDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingLateFinishDate", processXMLDate(resourceassignment.getRemainingLateFinishDate()), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingLateStartDate") )
    {
      if (resourceassignment.isNull("RemainingLateStartDate"))
        writeNilElement( ps, strPadding, "RemainingLateStartDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingLateStartDate", processXMLDate(resourceassignment.getRemainingLateStartDate()), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingStartDate") )
    {
      if (resourceassignment.isNull("RemainingStartDate"))
        writeNilElement( ps, strPadding, "RemainingStartDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingStartDate", processXMLDate(resourceassignment.getRemainingStartDate()), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingUnits") )
    {
      if (resourceassignment.isNull("RemainingUnits"))
        writeNilElement( ps, strPadding, "RemainingUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RemainingUnits", resourceassignment.getRemainingUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("RemainingUnitsPerTime") )
    {
      writeElement( ps, strPadding, "RemainingUnitsPerTime", resourceassignment.getRemainingUnitsPerTime(), m_sLineSeparator); 
    }    
    if(fields.contains("ResourceCalendarName") )
    {
      writeElement( ps, strPadding, "ResourceCalendarName", resourceassignment.getResourceCalendarName(), m_sLineSeparator); 
    }    
    if(fields.contains("ResourceCurveName") )
    {
      writeElement( ps, strPadding, "ResourceCurveName", resourceassignment.getResourceCurveName(), m_sLineSeparator); 
    }    
    if(fields.contains("ResourceCurveObjectId") )
    {
      if (resourceassignment.isNull("ResourceCurveObjectId"))
        writeNilElement( ps, strPadding, "ResourceCurveObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ResourceCurveObjectId", resourceassignment.getResourceCurveObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("ResourceId") )
    {
      writeElement( ps, strPadding, "ResourceId", resourceassignment.getResourceId(), m_sLineSeparator); 
    }    
    if(fields.contains("ResourceName") )
    {
      writeElement( ps, strPadding, "ResourceName", resourceassignment.getResourceName(), m_sLineSeparator); 
    }    
    // Because of this nil branch, an assignment with no resource still produces a ResourceObjectId
    // element, marked nil.
    if(fields.contains("ResourceObjectId") )
    {
      if (resourceassignment.isNull("ResourceObjectId"))
        writeNilElement( ps, strPadding, "ResourceObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "ResourceObjectId", resourceassignment.getResourceObjectId(), m_sLineSeparator); 
    }    
    // Written by its description text through writeEnumElement, the same way as Proficiency,
    // RateSource and RateType above.
    if(fields.contains("ResourceType") )
    {
      writeEnumElement( ps, strPadding, "ResourceType", resourceassignment.getResourceType().getDescription(), m_sLineSeparator); 
    }    
    if(fields.contains("RoleId") )
    {
      writeElement( ps, strPadding, "RoleId", resourceassignment.getRoleId(), m_sLineSeparator); 
    }    
    if(fields.contains("RoleName") )
    {
      writeElement( ps, strPadding, "RoleName", resourceassignment.getRoleName(), m_sLineSeparator); 
    }    
    if(fields.contains("RoleObjectId") )
    {
      if (resourceassignment.isNull("RoleObjectId"))
        writeNilElement( ps, strPadding, "RoleObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "RoleObjectId", resourceassignment.getRoleObjectId(), m_sLineSeparator); 
    }    
    if(fields.contains("StaffedRemainingCost") )
    {
      if (resourceassignment.isNull("StaffedRemainingCost"))
        writeNilElement( ps, strPadding, "StaffedRemainingCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "StaffedRemainingCost", resourceassignment.getStaffedRemainingCost(), m_sLineSeparator); 
    }    
    if(fields.contains("StaffedRemainingUnits") )
    {
      if (resourceassignment.isNull("StaffedRemainingUnits"))
        writeNilElement( ps, strPadding, "StaffedRemainingUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "StaffedRemainingUnits", resourceassignment.getStaffedRemainingUnits(), m_sLineSeparator); 
    }    
    if(fields.contains("StartDate") )
    {
      if (resourceassignment.isNull("StartDate"))
        writeNilElement( ps, strPadding, "StartDate", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "StartDate", processXMLDate(resourceassignment.getStartDate()), m_sLineSeparator); 
    }    
    if(fields.contains("UnitsPercentComplete") )
    {
      if (resourceassignment.isNull("UnitsPercentComplete"))
        writeNilElement( ps, strPadding, "UnitsPercentComplete", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "UnitsPercentComplete", resourceassignment.getUnitsPercentComplete(), m_sLineSeparator); 
    }    
    if(fields.contains("UnstaffedRemainingCost") )
    {
      if (resourceassignment.isNull("UnstaffedRemainingCost"))
        writeNilElement( ps, strPadding, "UnstaffedRemainingCost", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "UnstaffedRemainingCost", resourceassignment.getUnstaffedRemainingCost(), m_sLineSeparator); 
    }    
    if(fields.contains("UnstaffedRemainingUnits") )
    {
      if (resourceassignment.isNull("UnstaffedRemainingUnits"))
        writeNilElement( ps, strPadding, "UnstaffedRemainingUnits", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "UnstaffedRemainingUnits", resourceassignment.getUnstaffedRemainingUnits(), m_sLineSeparator); 
    }    
    // This is the last branch. The method writes no enclosing or closing element of its own, only
    // the per-field elements chosen above.
    if(fields.contains("WBSObjectId") )
    {
      if (resourceassignment.isNull("WBSObjectId"))
        writeNilElement( ps, strPadding, "WBSObjectId", m_sLineSeparator); 
      else                                        
        writeElement( ps, strPadding, "WBSObjectId", resourceassignment.getWBSObjectId(), m_sLineSeparator); 
    }    

  }
  
  

  
  /**
   * Master list of names a caller may request, kept in the same alphabetical order as the branches
   * in exportFields. Being private and static, it is shared by all instances and reached only
   * through the copying accessors below. The trailing comma after the last entry is legal in a
   * Java array initializer and adds no element.
   */
  private static final String[] EXPORT_FIELDS =
  {
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualCost",
    "ActualCurve",
    "ActualDuration",
    "ActualFinishDate",
    "ActualOvertimeCost",
    "ActualOvertimeUnits",
    "ActualRegularCost",
    "ActualRegularUnits",
    "ActualStartDate",
    "ActualThisPeriodCost",
    "ActualThisPeriodUnits",
    "ActualUnits",
    "AtCompletionCost",
    "AtCompletionDuration",
    "AtCompletionUnits",
    "AutoComputeActuals",
    "CalendarName",
    "CalendarObjectId",
    "CostAccountId",
    "CostAccountName",
    "CostAccountObjectId",
    "CreateDate",
    "CreateUser",
    "DrivingActivityDatesFlag",
    "FinishDate",
    "GUID",
    "HasFutureBucketData",
    "IsActive",
    "IsBaseline",
    "IsCostUnitsLinked",
    "IsOvertimeAllowed",
    "IsPrimaryResource",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OvertimeFactor",
    "PendingActualOvertimeUnits",
    "PendingActualRegularUnits",
    "PendingPercentComplete",
    "PendingRemainingUnits",
    "PlannedCost",
    "PlannedCurve",
    "PlannedDuration",
    "PlannedFinishDate",
    "PlannedLag",
    "PlannedStartDate",
    "PlannedUnits",
    "PlannedUnitsPerTime",
    "PricePerUnit",
    "PriorActualOvertimeUnits",
    "PriorActualRegularUnits",
    "Proficiency",
    "ProjectId",
    "ProjectObjectId",
    "RateSource",
    "RateType",
    "RemainingCost",
    "RemainingCurve",
    "RemainingDuration",
    "RemainingFinishDate",
    "RemainingLag",
    "RemainingLateFinishDate",
    "RemainingLateStartDate",
    "RemainingStartDate",
    "RemainingUnits",
    "RemainingUnitsPerTime",
    "ResourceCalendarName",
    "ResourceCurveName",
    "ResourceCurveObjectId",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "ResourceRequest",
    "ResourceType",
    "RoleId",
    "RoleName",
    "RoleObjectId",
    "StaffedRemainingCost",
    "StaffedRemainingUnits",
    "StartDate",
    "UnitsPercentComplete",
    "UnstaffedRemainingCost",
    "UnstaffedRemainingUnits",
    "WBSObjectId",
  };

  
  
  /**
   * Returns the list of all exportable fields
   */
  public String[] getFields()
  {
      // defensive copy
      int iNumFields = EXPORT_FIELDS.length;
      // A fresh array on each call keeps callers from altering the shared static list; the entries
      // are immutable strings, so a shallow copy is enough.
      String[] fields = new String[iNumFields];
      // Copying the full length from index 0 gives a result equal to EXPORT_FIELDS element for
      // element and in the same order.
      System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
      
      return fields;
  }
  
  /**
   * Returns the set a all exportable fields.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    // A new set is built on each call, so a caller can add or remove names without affecting later
    // calls. HashSet keeps no order, which does not matter because exportFields ignores set order.
    Set<String> hs = new HashSet<String>();
    // Any repeated name in the array would collapse into one entry here, so the set holds the
    // distinct names of EXPORT_FIELDS.
    for (int i=0; i<EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  
  /**
   * Unlike EXPORT_FIELDS, this array is an instance field, so each exporter holds its own. Nothing
   * here modifies it, and it is exposed only as a copy. It lists the three curve fields and also
   * UDFTypesAssigned, a name that does not appear in EXPORT_FIELDS.
   */
  private final String[] IGNORED_FIELDS = 
  {
      "ActualCurve",
      "PlannedCurve",
      "RemainingCurve",
      "UDFTypesAssigned"
  };
  
  /**
   * Returns the list of ignored fields
   */
  protected String[] getIgnoredFields()
  {
      // defensive copy
      int iNumFields = IGNORED_FIELDS.length;
      // Uses the same copy-on-read approach as getFields, so a caller that edits the returned
      // array cannot change what later calls return.
      String[] fields = new String[iNumFields];
      System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
      
      return fields;
  }

  
  
}

/*
 * Serialises one BaselineProject business object into a sequence of child elements on a
 * PrintStream, writing only the properties whose names the caller puts in a set. The inherited
 * base exporter supplies the element writers, the date formatter and the lineSeparator value. This
 * subclass casts the generic object, reports its element name and object id, and runs a long fixed
 * chain of per-property checks. A static table of property names feeds getSupportedFields, and a
 * separate list of assigned-type names is handed out through getIgnoredFields. Output order always
 * follows the chain in the method body, never the order of the caller's set.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for BaselineProject business objects.
 */
public class BaselineProjectExporter extends com.pelsavia.integration.client.xml.exporter.objects.BusinessObjectExporter
{
  /**
   * Passes both collaborators straight to the base exporter. Neither argument is referenced
   * anywhere else in this class, and the class sets no fields of its own here, so whatever the
   * session and spacing cache are used for happens in the superclass.
   */
  public BaselineProjectExporter(
    Session     session,
    SpacingCache spacingCache
    )
  {
    super(session, spacingCache);
  }
  
  /**
   * Supplies the identifier of an object to the base exporter. The cast requires bo to be a
   * BaselineProject: any other BusinessObject subtype fails with ClassCastException before the
   * getter runs, and a null bo passes the cast but fails with NullPointerException at the getter
   * call. A BusinessObjectException raised by the getter propagates unchanged to the caller.
   */
  @Override
  protected ObjectId getObjectId(
    BusinessObject  bo
    )
    throws BusinessObjectException
  {
    return ((BaselineProject)bo).getObjectId();
  }

  /**
   * Returns one constant for every object, so the element name cannot vary with the data being
   * written. It is a separate literal from the property names written inside the object, and
   * changing it changes only the name reported through this method.
   */
  @Override
  protected String getElementName()
  {
    return  "BaselineProject";
  }

  /**
   * Writes one child element per requested property of the given object. The set is only ever
   * queried with contains, so its iteration order has no effect, names that match no block are
   * ignored, and an empty set writes nothing; a null set throws NullPointerException at the first
   * check. Every writer call gets the same newIndent and the inherited lineSeparator. Example: a
   * set of {ObjectId, Name} writes Name first and ObjectId second, because the Name block sits
   * earlier in the body.
   */
  @Override
  protected void writeBusinessObject(
    PrintStream stream,
    BusinessObject  object,
    Set<String> set, 
    String newIndent)
    throws ServerException, NetworkException, BusinessObjectException 
  {
    // Same cast as in getObjectId. It happens before any write, so an object of the wrong type
    // fails with ClassCastException without leaving a partial element list on the stream. After
    // this point, an exception thrown by a getter stops the method midway, and elements already
    // printed for earlier properties stay in the stream.
    BaselineProject project = (BaselineProject)object;
    // write the properties in sequence
    if (set.contains("ActivityDefaultActivityType"))
    {
      // This property has no isNull branch: whenever it is requested, the getter's result is
      // unwrapped with intValue and written by writeIntElement as a plain number. The same shape
      // is used for ActivityDefaultDurationType, ActivityDefaultPercentCompleteType,
      // AssignmentDefaultRateType, CriticalActivityPathType, DiscountApplicationPeriod, RiskLevel
      // and Status below.
      writeIntElement(stream, newIndent, "ActivityDefaultActivityType", project.getActivityDefaultActivityType().intValue(), lineSeparator);
    }
    // Typical nullable property: if the object reports the property as null through isNull, a nil
    // element is still written under the same name instead of the property being left out, so a
    // requested property leads to one writer call either way. Each block repeats the property name
    // as a literal in contains, in isNull and in the writer call; keep all three, and the entry in
    // propertyNames, identical when adding or renaming a property.
    if (set.contains("ActivityDefaultCalendarObjectId"))
    {
      if (project.isNull("ActivityDefaultCalendarObjectId"))
      {
        writeNilElement(stream, newIndent, "ActivityDefaultCalendarObjectId", lineSeparator);
      }
      else
      {
        // Reference ids are written through writeObjectIdElement, the same helper used later for
        // ObjectId, OBSObjectId, ParentEPSObjectId and WBSObjectId, so any change in how ids are
        // rendered applies to all of them together.
        writeObjectIdElement(stream, newIndent, "ActivityDefaultCalendarObjectId", project.getActivityDefaultCalendarObjectId(), lineSeparator);
      }
    }
    if (set.contains("ActivityDefaultCostAccountObjectId"))
    {
      if (project.isNull("ActivityDefaultCostAccountObjectId"))
      {
        writeNilElement(stream, newIndent, "ActivityDefaultCostAccountObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, newIndent, "ActivityDefaultCostAccountObjectId", project.getActivityDefaultCostAccountObjectId(), lineSeparator);
      }
    }
    if (set.contains("ActivityDefaultDurationType"))
    {
      writeIntElement(stream, newIndent, "ActivityDefaultDurationType", project.getActivityDefaultDurationType().intValue(), lineSeparator);
    }
    if (set.contains("ActivityDefaultPercentCompleteType"))
    {
      writeIntElement(stream, newIndent, "ActivityDefaultPercentCompleteType", project.getActivityDefaultPercentCompleteType().intValue(), lineSeparator);
    }
    if (set.contains("ActivityDefaultPricePerUnit"))
    {
      if (project.isNull("ActivityDefaultPricePerUnit"))
      {
        writeNilElement(stream, newIndent, "ActivityDefaultPricePerUnit", lineSeparator);
      }
      else
      {
        // Monetary amounts go to writeCostElement, a different helper from writeDoubleElement and
        // writeUnitElement. The helper is fixed per block, so how a property's number is written
        // is chosen by this line and not by the value's type at run time.
        writeCostElement(stream, newIndent, "ActivityDefaultPricePerUnit", project.getActivityDefaultPricePerUnit(), lineSeparator);
      }
    }
    if (set.contains("ActivityIdBasedOnSelectedActivity"))
    {
      // Boolean flags such as this one are written straight from the getter with no isNull test,
      // so a requested flag always reaches writeBooleanElement. HasFutureBucketData further down
      // is the one boolean block that can produce a nil element instead.
      writeBooleanElement(stream, newIndent, "ActivityIdBasedOnSelectedActivity", project.getActivityIdBasedOnSelectedActivity(), lineSeparator);
    }
    if (set.contains("ActivityIdIncrement"))
    {
      if (project.isNull("ActivityIdIncrement"))
      {
        writeNilElement(stream, newIndent, "ActivityIdIncrement", lineSeparator);
      }
      else
      {
        // writeIntElement2 is given the getter's result as returned, while writeIntElement above
        // receives an int already extracted with intValue. When adding an integer-like property,
        // match the helper to the getter's return type the way neighbouring blocks do. The isNull
        // test runs first, so this getter is only called when the property is not reported null.
        writeIntElement2(stream, newIndent, "ActivityIdIncrement", project.getActivityIdIncrement(), lineSeparator);
      }
    }
    if (set.contains("ActivityIdPrefix"))
    {
      if (project.isNull("ActivityIdPrefix"))
      {
        writeNilElement(stream, newIndent, "ActivityIdPrefix", lineSeparator);
      }
      else
      {
        // Text properties are handed to writeStringElement exactly as the getter returns them,
        // after the isNull check; the string is not altered in this method before it is written.
        writeStringElement(stream, newIndent, "ActivityIdPrefix", project.getActivityIdPrefix(), lineSeparator);
      }
    }
    if (set.contains("ActivityIdSuffix"))
    {
      if (project.isNull("ActivityIdSuffix"))
      {
        writeNilElement(stream, newIndent, "ActivityIdSuffix", lineSeparator);
      }
      else
      {
        // ActivityIdSuffix goes through the integer writer although the neighbouring
        // ActivityIdPrefix goes through the string writer. They are separate properties with
        // separate checks, so either can be requested, reported null or written without the other.
        writeIntElement2(stream, newIndent, "ActivityIdSuffix", project.getActivityIdSuffix(), lineSeparator);
      }
    }
    if (set.contains("ActivityPercentCompleteBasedOnActivitySteps"))
    {
      writeBooleanElement(stream, newIndent, "ActivityPercentCompleteBasedOnActivitySteps", project.getActivityPercentCompleteBasedOnActivitySteps(), lineSeparator);
    }
    if (set.contains("AddActualToRemaining"))
    {
      writeBooleanElement(stream, newIndent, "AddActualToRemaining", project.getAddActualToRemaining(), lineSeparator);
    }
    if (set.contains("AddedBy"))
    {
      if (project.isNull("AddedBy"))
      {
        writeNilElement(stream, newIndent, "AddedBy", lineSeparator);
      }
      else
      {
        // AddedBy is a nullable text property handled with isNull alone; unlike the GUID block
        // further down, this test never inspects the string itself.
        writeStringElement(stream, newIndent, "AddedBy", project.getAddedBy(), lineSeparator);
      }
    }
    if (set.contains("AnnualDiscountRate"))
    {
      if (project.isNull("AnnualDiscountRate"))
      {
        writeNilElement(stream, newIndent, "AnnualDiscountRate", lineSeparator);
      }
      else
      {
        // Rates such as this one use writeDoubleElement, and the value passes through this method
        // unchanged, with no scaling or rounding applied here.
        writeDoubleElement(stream, newIndent, "AnnualDiscountRate", project.getAnnualDiscountRate(), lineSeparator);
      }
    }
    if (set.contains("AnticipatedFinishDate"))
    {
      if (project.isNull("AnticipatedFinishDate"))
      {
        writeNilElement(stream, newIndent, "AnticipatedFinishDate", lineSeparator);
      }
      else
      {
        // Dates are first turned into text by the inherited formatDateTime and then written as
        // ordinary string elements, so the date layout of the date properties in this method is
        // decided in that one helper. The isNull test runs before the getter, so formatDateTime is
        // reached here only for a value the object does not report as null.
        writeStringElement(stream, newIndent, "AnticipatedFinishDate", formatDateTime(project.getAnticipatedFinishDate()), lineSeparator);
      }
    }
    if (set.contains("AnticipatedStartDate"))
    {
      if (project.isNull("AnticipatedStartDate"))
      {
        writeNilElement(stream, newIndent, "AnticipatedStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "AnticipatedStartDate", formatDateTime(project.getAnticipatedStartDate()), lineSeparator);
      }
    }
    if (set.contains("AssignmentDefaultDrivingFlag"))
    {
      // AssignmentDefaultDrivingFlag follows the plain boolean shape: no nil branch, so the flag's
      // value is written whenever its name is requested.
      writeBooleanElement(stream, newIndent, "AssignmentDefaultDrivingFlag", project.getAssignmentDefaultDrivingFlag(), lineSeparator);
    }
    if (set.contains("AssignmentDefaultRateType"))
    {
      writeIntElement(stream, newIndent, "AssignmentDefaultRateType", project.getAssignmentDefaultRateType().intValue(), lineSeparator);
    }
    if (set.contains("BaselineTypeName"))
    {
      if (project.isNull("BaselineTypeName"))
      {
        writeNilElement(stream, newIndent, "BaselineTypeName", lineSeparator);
      }
      else
      {
        // BaselineTypeName and BaselineTypeObjectId below are independent entries: requesting one
        // does not pull in the other, and each has its own null handling, so the output can carry
        // a name with a nil id or the reverse.
        writeStringElement(stream, newIndent, "BaselineTypeName", project.getBaselineTypeName(), lineSeparator);
      }
    }
    if (set.contains("BaselineTypeObjectId"))
    {
      if (project.isNull("BaselineTypeObjectId"))
      {
        writeNilElement(stream, newIndent, "BaselineTypeObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, newIndent, "BaselineTypeObjectId", project.getBaselineTypeObjectId(), lineSeparator);
      }
    }
    if (set.contains("CheckOutDate"))
    {
      if (project.isNull("CheckOutDate"))
      {
        writeNilElement(stream, newIndent, "CheckOutDate", lineSeparator);
      }
      else
      {
        // CheckOutDate is nil-checked like the other dates, while CheckOutStatus below is written
        // without one, so a request for both can yield a status flag next to a nil date element.
        writeStringElement(stream, newIndent, "CheckOutDate", formatDateTime(project.getCheckOutDate()), lineSeparator);
      }
    }
    if (set.contains("CheckOutStatus"))
    {
      writeBooleanElement(stream, newIndent, "CheckOutStatus", project.getCheckOutStatus(), lineSeparator);
    }
    if (set.contains("CheckOutUserObjectId"))
    {
      if (project.isNull("CheckOutUserObjectId"))
      {
        writeNilElement(stream, newIndent, "CheckOutUserObjectId", lineSeparator);
      }
      else
      {
        // CheckOutUserObjectId is checked separately from CheckOutStatus; the method never
        // compares the flag with the user id, so it writes whatever combination the object holds.
        writeObjectIdElement(stream, newIndent, "CheckOutUserObjectId", project.getCheckOutUserObjectId(), lineSeparator);
      }
    }
    if (set.contains("ContainsSummaryData"))
    {
      // ContainsSummaryData and ContainsSummaryDataOnly are written independently, and neither
      // flag gates the Summary* blocks further down; those are written purely according to the
      // requested set and their own isNull checks.
      writeBooleanElement(stream, newIndent, "ContainsSummaryData", project.getContainsSummaryData(), lineSeparator);
    }
    if (set.contains("ContainsSummaryDataOnly"))
    {
      writeBooleanElement(stream, newIndent, "ContainsSummaryDataOnly", project.getContainsSummaryDataOnly(), lineSeparator);
    }
    if (set.contains("CostQuantityRecalculateFlag"))
    {
      writeBooleanElement(stream, newIndent, "CostQuantityRecalculateFlag", project.getCostQuantityRecalculateFlag(), lineSeparator);
    }
    if (set.contains("CreateDate"))
    {
      if (project.isNull("CreateDate"))
      {
        writeNilElement(stream, newIndent, "CreateDate", lineSeparator);
      }
      else
      {
        // CreateDate and CreateUser are both nullable and both end up as text, the date after
        // passing through formatDateTime.
        writeStringElement(stream, newIndent, "CreateDate", formatDateTime(project.getCreateDate()), lineSeparator);
      }
    }
    if (set.contains("CreateUser"))
    {
      if (project.isNull("CreateUser"))
      {
        writeNilElement(stream, newIndent, "CreateUser", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "CreateUser", project.getCreateUser(), lineSeparator);
      }
    }
    if (set.contains("CriticalActivityFloatLimit"))
    {
      if (project.isNull("CriticalActivityFloatLimit"))
      {
        writeNilElement(stream, newIndent, "CriticalActivityFloatLimit", lineSeparator);
      }
      else
      {
        // Durations go to writeDurationElement; the same helper handles the Summary* durations,
        // SummaryTotalFloat and the start and finish date variances later, so all of them share
        // one rendering.
        writeDurationElement(stream, newIndent, "CriticalActivityFloatLimit", project.getCriticalActivityFloatLimit(), lineSeparator);
      }
    }
    if (set.contains("CriticalActivityPathType"))
    {
      writeIntElement(stream, newIndent, "CriticalActivityPathType", project.getCriticalActivityPathType().intValue(), lineSeparator);
    }
    if (set.contains("CurrentBudget"))
    {
      if (project.isNull("CurrentBudget"))
      {
        writeNilElement(stream, newIndent, "CurrentBudget", lineSeparator);
      }
      else
      {
        // CurrentBudget, CurrentVariance and DistributedCurrentBudget are each nil-checked and
        // written as costs; no block here derives one from another, so each element reflects only
        // its own getter.
        writeCostElement(stream, newIndent, "CurrentBudget", project.getCurrentBudget(), lineSeparator);
      }
    }
    if (set.contains("CurrentVariance"))
    {
      if (project.isNull("CurrentVariance"))
      {
        writeNilElement(stream, newIndent, "CurrentVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "CurrentVariance", project.getCurrentVariance(), lineSeparator);
      }
    }
    if (set.contains("DataDate"))
    {
      if (project.isNull("DataDate"))
      {
        writeNilElement(stream, newIndent, "DataDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "DataDate", formatDateTime(project.getDataDate()), lineSeparator);
      }
    }
    if (set.contains("DateAdded"))
    {
      // DateAdded skips the isNull test that the surrounding dates use: its getter result goes to
      // formatDateTime directly whenever the name is requested. PlannedStartDate further down has
      // the same shape.
      writeStringElement(stream, newIndent, "DateAdded", formatDateTime(project.getDateAdded()), lineSeparator);
    }
    if (set.contains("DefaultPriceTimeUnits"))
    {
      if (project.isNull("DefaultPriceTimeUnits"))
      {
        writeNilElement(stream, newIndent, "DefaultPriceTimeUnits", lineSeparator);
      }
      else
      {
        // DefaultPriceTimeUnits is the one property written through intValue that also has a nil
        // branch; intValue is reached only after isNull has returned false for it.
        writeIntElement(stream, newIndent, "DefaultPriceTimeUnits", project.getDefaultPriceTimeUnits().intValue(), lineSeparator);
      }
    }
    if (set.contains("DiscountApplicationPeriod"))
    {
      writeIntElement(stream, newIndent, "DiscountApplicationPeriod", project.getDiscountApplicationPeriod().intValue(), lineSeparator);
    }
    if (set.contains("DistributedCurrentBudget"))
    {
      if (project.isNull("DistributedCurrentBudget"))
      {
        writeNilElement(stream, newIndent, "DistributedCurrentBudget", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "DistributedCurrentBudget", project.getDistributedCurrentBudget(), lineSeparator);
      }
    }
    if (set.contains("EnableSummarization"))
    {
      writeBooleanElement(stream, newIndent, "EnableSummarization", project.getEnableSummarization(), lineSeparator);
    }
    if (set.contains("EstimatedWeight"))
    {
      // EstimatedWeight goes to writeUnitElement without a nil branch, unlike the other
      // unit-valued properties in this method, each of which tests isNull first.
      writeUnitElement(stream, newIndent, "EstimatedWeight", project.getEstimatedWeight(), lineSeparator);
    }
    if (set.contains("FinishDate"))
    {
      if (project.isNull("FinishDate"))
      {
        writeNilElement(stream, newIndent, "FinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "FinishDate", formatDateTime(project.getFinishDate()), lineSeparator);
      }
    }
    if (set.contains("FiscalYearStartMonth"))
    {
      // FiscalYearStartMonth and LevelingPriority pass the getter result to writeIntElement2 with
      // no nil branch, whereas StrategicPriority, SummarizeToWBSLevel, the activity id parts and
      // the activity counts use the same helper only after isNull.
      writeIntElement2(stream, newIndent, "FiscalYearStartMonth", project.getFiscalYearStartMonth(), lineSeparator);
    }
    if (set.contains("ForecastFinishDate"))
    {
      if (project.isNull("ForecastFinishDate"))
      {
        writeNilElement(stream, newIndent, "ForecastFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "ForecastFinishDate", formatDateTime(project.getForecastFinishDate()), lineSeparator);
      }
    }
    if (set.contains("ForecastStartDate"))
    {
      if (project.isNull("ForecastStartDate"))
      {
        writeNilElement(stream, newIndent, "ForecastStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "ForecastStartDate", formatDateTime(project.getForecastStartDate()), lineSeparator);
      }
    }
    if (set.contains("GUID"))
    {
    	// GUID is the one block that inspects the value itself instead of calling isNull; the
    	// local guid holds the getter's result for the test below.
    	String guid = project.getGUID();
	    // Both null and the empty string send the property to writeNilElement, so a blank GUID
	    // never appears as an empty text element. Example: an empty string has length 0, fails the
	    // test and becomes nil, while any string of length 1 or more is written as text. The null
	    // test comes first so that && stops before length() could be called on null.
	    if (guid != null && guid.length() != 0)
	    {
	      writeStringElement(stream, newIndent, "GUID", project.getGUID(), lineSeparator);
	    }
	    else
	    {
	      writeNilElement(stream, newIndent, "GUID", lineSeparator);
	    }
    }
    if (set.contains("HasFutureBucketData"))
    {
      if (project.isNull("HasFutureBucketData"))
      {
        writeNilElement(stream, newIndent, "HasFutureBucketData", lineSeparator);
      }
      else
      {
        // HasFutureBucketData is the only flag that can come out as a nil element; the other
        // writeBooleanElement calls in this method have no isNull test in front of them.
        writeBooleanElement(stream, newIndent, "HasFutureBucketData", project.getHasFutureBucketData(), lineSeparator);
      }
    }
    if (set.contains("Id"))
    {
      // Id is written directly from its getter with no nil branch, unlike Name further down, so a
      // requested Id always leads to a writeStringElement call.
      writeStringElement(stream, newIndent, "Id", project.getId(), lineSeparator);
    }
    if (set.contains("IndependentETCLaborUnits"))
    {
      if (project.isNull("IndependentETCLaborUnits"))
      {
        writeNilElement(stream, newIndent, "IndependentETCLaborUnits", lineSeparator);
      }
      else
      {
        // IndependentETCLaborUnits and IndependentETCTotalCost sit side by side but are a quantity
        // and a cost, so they use writeUnitElement and writeCostElement respectively.
        writeUnitElement(stream, newIndent, "IndependentETCLaborUnits", project.getIndependentETCLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("IndependentETCTotalCost"))
    {
      if (project.isNull("IndependentETCTotalCost"))
      {
        writeNilElement(stream, newIndent, "IndependentETCTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "IndependentETCTotalCost", project.getIndependentETCTotalCost(), lineSeparator);
      }
    }
    if (set.contains("LastBaselineUpdateDate"))
    {
      if (project.isNull("LastBaselineUpdateDate"))
      {
        writeNilElement(stream, newIndent, "LastBaselineUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "LastBaselineUpdateDate", formatDateTime(project.getLastBaselineUpdateDate()), lineSeparator);
      }
    }
    if (set.contains("LastFinancialPeriodObjectId"))
    {
      if (project.isNull("LastFinancialPeriodObjectId"))
      {
        writeNilElement(stream, newIndent, "LastFinancialPeriodObjectId", lineSeparator);
      }
      else
      {
        // LastFinancialPeriodObjectId is nullable, so a project with no such period reported still
        // gets the element, through the nil writer, when it is requested.
        writeObjectIdElement(stream, newIndent, "LastFinancialPeriodObjectId", project.getLastFinancialPeriodObjectId(), lineSeparator);
      }
    }
    if (set.contains("LastSummarizedDate"))
    {
      if (project.isNull("LastSummarizedDate"))
      {
        writeNilElement(stream, newIndent, "LastSummarizedDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "LastSummarizedDate", formatDateTime(project.getLastSummarizedDate()), lineSeparator);
      }
    }
    if (set.contains("LastUpdateDate"))
    {
      if (project.isNull("LastUpdateDate"))
      {
        writeNilElement(stream, newIndent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "LastUpdateDate", formatDateTime(project.getLastUpdateDate()), lineSeparator);
      }
    }
    if (set.contains("LastUpdateUser"))
    {
      if (project.isNull("LastUpdateUser"))
      {
        writeNilElement(stream, newIndent, "LastUpdateUser", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "LastUpdateUser", project.getLastUpdateUser(), lineSeparator);
      }
    }
    if (set.contains("LevelingPriority"))
    {
      writeIntElement2(stream, newIndent, "LevelingPriority", project.getLevelingPriority(), lineSeparator);
    }
    if (set.contains("LinkActualToActualThisPeriod"))
    {
      // The three Link* flags are written without nil checks and without reference to each other;
      // each appears only if its own name is in the set.
      writeBooleanElement(stream, newIndent, "LinkActualToActualThisPeriod", project.getLinkActualToActualThisPeriod(), lineSeparator);
    }
    if (set.contains("LinkPercentCompleteWithActual"))
    {
      writeBooleanElement(stream, newIndent, "LinkPercentCompleteWithActual", project.getLinkPercentCompleteWithActual(), lineSeparator);
    }
    if (set.contains("LinkPlannedAndAtCompletionFlag"))
    {
      writeBooleanElement(stream, newIndent, "LinkPlannedAndAtCompletionFlag", project.getLinkPlannedAndAtCompletionFlag(), lineSeparator);
    }
    if (set.contains("MustFinishByDate"))
    {
      if (project.isNull("MustFinishByDate"))
      {
        writeNilElement(stream, newIndent, "MustFinishByDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "MustFinishByDate", formatDateTime(project.getMustFinishByDate()), lineSeparator);
      }
    }
    if (set.contains("Name"))
    {
      if (project.isNull("Name"))
      {
        writeNilElement(stream, newIndent, "Name", lineSeparator);
      }
      else
      {
        // Name is nullable here, so a project whose name is reported null still yields a Name
        // element through the nil writer when requested.
        writeStringElement(stream, newIndent, "Name", project.getName(), lineSeparator);
      }
    }
    if (set.contains("OBSName"))
    {
      if (project.isNull("OBSName"))
      {
        writeNilElement(stream, newIndent, "OBSName", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "OBSName", project.getOBSName(), lineSeparator);
      }
    }
    if (set.contains("OBSObjectId"))
    {
      // OBSObjectId, ObjectId and ParentEPSObjectId go to writeObjectIdElement with no nil branch.
      // The ObjectId element uses the same getter as getObjectId, so the id reported to the base
      // exporter and the one written here agree.
      writeObjectIdElement(stream, newIndent, "OBSObjectId", project.getOBSObjectId(), lineSeparator);
    }
    if (set.contains("ObjectId"))
    {
      writeObjectIdElement(stream, newIndent, "ObjectId", project.getObjectId(), lineSeparator);
    }
    if (set.contains("OriginalBudget"))
    {
      if (project.isNull("OriginalBudget"))
      {
        writeNilElement(stream, newIndent, "OriginalBudget", lineSeparator);
      }
      else
      {
        // OriginalBudget is a cost while OriginalProjectObjectId below is a reference id; both are
        // nil-checked and neither depends on the other.
        writeCostElement(stream, newIndent, "OriginalBudget", project.getOriginalBudget(), lineSeparator);
      }
    }
    if (set.contains("OriginalProjectObjectId"))
    {
      if (project.isNull("OriginalProjectObjectId"))
      {
        writeNilElement(stream, newIndent, "OriginalProjectObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, newIndent, "OriginalProjectObjectId", project.getOriginalProjectObjectId(), lineSeparator);
      }
    }
    if (set.contains("OwnerResourceObjectId"))
    {
      if (project.isNull("OwnerResourceObjectId"))
      {
        writeNilElement(stream, newIndent, "OwnerResourceObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, newIndent, "OwnerResourceObjectId", project.getOwnerResourceObjectId(), lineSeparator);
      }
    }
    if (set.contains("ParentEPSObjectId"))
    {
      writeObjectIdElement(stream, newIndent, "ParentEPSObjectId", project.getParentEPSObjectId(), lineSeparator);
    }
    if (set.contains("PlannedStartDate"))
    {
      // PlannedStartDate, like DateAdded, reaches formatDateTime without an isNull test first,
      // whereas StartDate, FinishDate and the forecast dates are each checked.
      writeStringElement(stream, newIndent, "PlannedStartDate", formatDateTime(project.getPlannedStartDate()), lineSeparator);
    }
    if (set.contains("PrimaryResourcesCanMarkActivitiesAsCompleted"))
    {
      // The resource permission flags from here to ResourcesCanEditAssignmentPercentComplete are
      // plain booleans written whenever named; none of them depends on another.
      writeBooleanElement(stream, newIndent, "PrimaryResourcesCanMarkActivitiesAsCompleted", project.getPrimaryResourcesCanMarkActivitiesAsCompleted(), lineSeparator);
    }
    if (set.contains("ProjectForecastStartDate"))
    {
      if (project.isNull("ProjectForecastStartDate"))
      {
        writeNilElement(stream, newIndent, "ProjectForecastStartDate", lineSeparator);
      }
      else
      {
        // ProjectForecastStartDate is a separate property from ForecastStartDate above; each has
        // its own name, null check and formatted date, so requesting one never writes the other.
        writeStringElement(stream, newIndent, "ProjectForecastStartDate", formatDateTime(project.getProjectForecastStartDate()), lineSeparator);
      }
    }
    if (set.contains("ProposedBudget"))
    {
      if (project.isNull("ProposedBudget"))
      {
        writeNilElement(stream, newIndent, "ProposedBudget", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "ProposedBudget", project.getProposedBudget(), lineSeparator);
      }
    }
    if (set.contains("ResetPlannedToRemainingFlag"))
    {
      writeBooleanElement(stream, newIndent, "ResetPlannedToRemainingFlag", project.getResetPlannedToRemainingFlag(), lineSeparator);
    }
    if (set.contains("ResourceCanBeAssignedToSameActivityMoreThanOnce"))
    {
      writeBooleanElement(stream, newIndent, "ResourceCanBeAssignedToSameActivityMoreThanOnce", project.getResourceCanBeAssignedToSameActivityMoreThanOnce(), lineSeparator);
    }
    if (set.contains("ResourcesCanAssignThemselvesToActivities"))
    {
      writeBooleanElement(stream, newIndent, "ResourcesCanAssignThemselvesToActivities", project.getResourcesCanAssignThemselvesToActivities(), lineSeparator);
    }
    if (set.contains("ResourcesCanEditAssignmentPercentComplete"))
    {
      writeBooleanElement(stream, newIndent, "ResourcesCanEditAssignmentPercentComplete", project.getResourcesCanEditAssignmentPercentComplete(), lineSeparator);
    }
    if (set.contains("RiskLevel"))
    {
      writeIntElement(stream, newIndent, "RiskLevel", project.getRiskLevel().intValue(), lineSeparator);
    }
    if (set.contains("ScheduledFinishDate"))
    {
      if (project.isNull("ScheduledFinishDate"))
      {
        writeNilElement(stream, newIndent, "ScheduledFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "ScheduledFinishDate", formatDateTime(project.getScheduledFinishDate()), lineSeparator);
      }
    }
    if (set.contains("StartDate"))
    {
      if (project.isNull("StartDate"))
      {
        writeNilElement(stream, newIndent, "StartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "StartDate", formatDateTime(project.getStartDate()), lineSeparator);
      }
    }
    if (set.contains("Status"))
    {
      writeIntElement(stream, newIndent, "Status", project.getStatus().intValue(), lineSeparator);
    }
    if (set.contains("StrategicPriority"))
    {
      if (project.isNull("StrategicPriority"))
      {
        writeNilElement(stream, newIndent, "StrategicPriority", lineSeparator);
      }
      else
      {
        // StrategicPriority and SummarizeToWBSLevel use writeIntElement2 behind an isNull test, so
        // either can be written as a nil element, unlike LevelingPriority.
        writeIntElement2(stream, newIndent, "StrategicPriority", project.getStrategicPriority(), lineSeparator);
      }
    }
    if (set.contains("SummarizeToWBSLevel"))
    {
      if (project.isNull("SummarizeToWBSLevel"))
      {
        writeNilElement(stream, newIndent, "SummarizeToWBSLevel", lineSeparator);
      }
      else
      {
        writeIntElement2(stream, newIndent, "SummarizeToWBSLevel", project.getSummarizeToWBSLevel(), lineSeparator);
      }
    }
    if (set.contains("SummarizedDataDate"))
    {
      if (project.isNull("SummarizedDataDate"))
      {
        writeNilElement(stream, newIndent, "SummarizedDataDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummarizedDataDate", formatDateTime(project.getSummarizedDataDate()), lineSeparator);
      }
    }
    // From here on each Summary* property is nil-checked before its getter runs, and each block
    // picks its writer for the kind of value it holds: costs, unit quantities, durations,
    // percentages, index values, counts or formatted dates. When adding one, copy the neighbouring
    // block whose value kind matches.
    if (set.contains("SummaryAccountingVarianceByCost"))
    {
      if (project.isNull("SummaryAccountingVarianceByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAccountingVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAccountingVarianceByCost", project.getSummaryAccountingVarianceByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAccountingVarianceByLaborUnits"))
    {
      if (project.isNull("SummaryAccountingVarianceByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryAccountingVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryAccountingVarianceByLaborUnits", project.getSummaryAccountingVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryActivityCount"))
    {
      if (project.isNull("SummaryActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryActivityCount", lineSeparator);
      }
      else
      {
        // Activity counts such as SummaryActivityCount go to writeIntElement2 rather than
        // writeIntElement, so the getter's value is passed as returned, with no intValue call.
        writeIntElement2(stream, newIndent, "SummaryActivityCount", project.getSummaryActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualDuration"))
    {
      if (project.isNull("SummaryActualDuration"))
      {
        writeNilElement(stream, newIndent, "SummaryActualDuration", lineSeparator);
      }
      else
      {
        // SummaryActualDuration is written as a duration; it and the actual start and finish dates
        // below are three separate elements, and the method does not derive one from the others.
        writeDurationElement(stream, newIndent, "SummaryActualDuration", project.getSummaryActualDuration(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualExpenseCost"))
    {
      if (project.isNull("SummaryActualExpenseCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualExpenseCost", project.getSummaryActualExpenseCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualFinishDate"))
    {
      if (project.isNull("SummaryActualFinishDate"))
      {
        writeNilElement(stream, newIndent, "SummaryActualFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryActualFinishDate", formatDateTime(project.getSummaryActualFinishDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryActualLaborCost"))
    {
      if (project.isNull("SummaryActualLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualLaborCost", project.getSummaryActualLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualLaborUnits"))
    {
      if (project.isNull("SummaryActualLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryActualLaborUnits", lineSeparator);
      }
      else
      {
        // Labor and non-labor quantities such as SummaryActualLaborUnits go to writeUnitElement,
        // while the matching labor cost properties beside them go to writeCostElement; the same
        // pairing repeats through the actual, at-completion, baseline and remaining groups.
        writeUnitElement(stream, newIndent, "SummaryActualLaborUnits", project.getSummaryActualLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualMaterialCost"))
    {
      if (project.isNull("SummaryActualMaterialCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualMaterialCost", project.getSummaryActualMaterialCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualNonLaborCost"))
    {
      if (project.isNull("SummaryActualNonLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualNonLaborCost", project.getSummaryActualNonLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualNonLaborUnits"))
    {
      if (project.isNull("SummaryActualNonLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryActualNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryActualNonLaborUnits", project.getSummaryActualNonLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualStartDate"))
    {
      if (project.isNull("SummaryActualStartDate"))
      {
        writeNilElement(stream, newIndent, "SummaryActualStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryActualStartDate", formatDateTime(project.getSummaryActualStartDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodCost"))
    {
      if (project.isNull("SummaryActualThisPeriodCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodCost", lineSeparator);
      }
      else
      {
        // The ActualThisPeriod properties are separate entries from the plain actual ones;
        // requesting SummaryActualLaborCost does not write SummaryActualThisPeriodLaborCost, or
        // the reverse.
        writeCostElement(stream, newIndent, "SummaryActualThisPeriodCost", project.getSummaryActualThisPeriodCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodLaborCost"))
    {
      if (project.isNull("SummaryActualThisPeriodLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualThisPeriodLaborCost", project.getSummaryActualThisPeriodLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodLaborUnits"))
    {
      if (project.isNull("SummaryActualThisPeriodLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryActualThisPeriodLaborUnits", project.getSummaryActualThisPeriodLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodMaterialCost"))
    {
      if (project.isNull("SummaryActualThisPeriodMaterialCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualThisPeriodMaterialCost", project.getSummaryActualThisPeriodMaterialCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodNonLaborCost"))
    {
      if (project.isNull("SummaryActualThisPeriodNonLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualThisPeriodNonLaborCost", project.getSummaryActualThisPeriodNonLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
      if (project.isNull("SummaryActualThisPeriodNonLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryActualThisPeriodNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryActualThisPeriodNonLaborUnits", project.getSummaryActualThisPeriodNonLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualTotalCost"))
    {
      if (project.isNull("SummaryActualTotalCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualTotalCost", lineSeparator);
      }
      else
      {
        // SummaryActualTotalCost is read from its own getter; the method does not add up the
        // labor, non-labor, material or expense actuals above to obtain it.
        writeCostElement(stream, newIndent, "SummaryActualTotalCost", project.getSummaryActualTotalCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualValueByCost"))
    {
      if (project.isNull("SummaryActualValueByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryActualValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryActualValueByCost", project.getSummaryActualValueByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryActualValueByLaborUnits"))
    {
      if (project.isNull("SummaryActualValueByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryActualValueByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryActualValueByLaborUnits", project.getSummaryActualValueByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionDuration"))
    {
      if (project.isNull("SummaryAtCompletionDuration"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, newIndent, "SummaryAtCompletionDuration", project.getSummaryAtCompletionDuration(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionExpenseCost"))
    {
      if (project.isNull("SummaryAtCompletionExpenseCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAtCompletionExpenseCost", project.getSummaryAtCompletionExpenseCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionLaborCost"))
    {
      if (project.isNull("SummaryAtCompletionLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAtCompletionLaborCost", project.getSummaryAtCompletionLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionLaborUnits"))
    {
      if (project.isNull("SummaryAtCompletionLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryAtCompletionLaborUnits", project.getSummaryAtCompletionLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionMaterialCost"))
    {
      if (project.isNull("SummaryAtCompletionMaterialCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAtCompletionMaterialCost", project.getSummaryAtCompletionMaterialCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionNonLaborCost"))
    {
      if (project.isNull("SummaryAtCompletionNonLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAtCompletionNonLaborCost", project.getSummaryAtCompletionNonLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionNonLaborUnits"))
    {
      if (project.isNull("SummaryAtCompletionNonLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryAtCompletionNonLaborUnits", project.getSummaryAtCompletionNonLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionTotalCost"))
    {
      if (project.isNull("SummaryAtCompletionTotalCost"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryAtCompletionTotalCost", project.getSummaryAtCompletionTotalCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryAtCompletionTotalCostVariance"))
    {
      if (project.isNull("SummaryAtCompletionTotalCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryAtCompletionTotalCostVariance", lineSeparator);
      }
      else
      {
        // SummaryAtCompletionTotalCostVariance is written with the same cost helper as ordinary
        // amounts such as SummaryAtCompletionTotalCost just above.
        writeCostElement(stream, newIndent, "SummaryAtCompletionTotalCostVariance", project.getSummaryAtCompletionTotalCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineCompletedActivityCount"))
    {
      if (project.isNull("SummaryBaselineCompletedActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineCompletedActivityCount", lineSeparator);
      }
      else
      {
        // Baseline activity counts follow the count shape: nil-checked, then passed as returned to
        // writeIntElement2.
        writeIntElement2(stream, newIndent, "SummaryBaselineCompletedActivityCount", project.getSummaryBaselineCompletedActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineDuration"))
    {
      if (project.isNull("SummaryBaselineDuration"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, newIndent, "SummaryBaselineDuration", project.getSummaryBaselineDuration(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineExpenseCost"))
    {
      if (project.isNull("SummaryBaselineExpenseCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryBaselineExpenseCost", project.getSummaryBaselineExpenseCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineFinishDate"))
    {
      if (project.isNull("SummaryBaselineFinishDate"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryBaselineFinishDate", formatDateTime(project.getSummaryBaselineFinishDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineInProgressActivityCount"))
    {
      if (project.isNull("SummaryBaselineInProgressActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineInProgressActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement2(stream, newIndent, "SummaryBaselineInProgressActivityCount", project.getSummaryBaselineInProgressActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineLaborCost"))
    {
      if (project.isNull("SummaryBaselineLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryBaselineLaborCost", project.getSummaryBaselineLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineLaborUnits"))
    {
      if (project.isNull("SummaryBaselineLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryBaselineLaborUnits", project.getSummaryBaselineLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineMaterialCost"))
    {
      if (project.isNull("SummaryBaselineMaterialCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryBaselineMaterialCost", project.getSummaryBaselineMaterialCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineNonLaborCost"))
    {
      if (project.isNull("SummaryBaselineNonLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryBaselineNonLaborCost", project.getSummaryBaselineNonLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineNonLaborUnits"))
    {
      if (project.isNull("SummaryBaselineNonLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryBaselineNonLaborUnits", project.getSummaryBaselineNonLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineNotStartedActivityCount"))
    {
      if (project.isNull("SummaryBaselineNotStartedActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineNotStartedActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement2(stream, newIndent, "SummaryBaselineNotStartedActivityCount", project.getSummaryBaselineNotStartedActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineStartDate"))
    {
      if (project.isNull("SummaryBaselineStartDate"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryBaselineStartDate", formatDateTime(project.getSummaryBaselineStartDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryBaselineTotalCost"))
    {
      if (project.isNull("SummaryBaselineTotalCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBaselineTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryBaselineTotalCost", project.getSummaryBaselineTotalCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBudgetAtCompletionByCost"))
    {
      if (project.isNull("SummaryBudgetAtCompletionByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryBudgetAtCompletionByCost", lineSeparator);
      }
      else
      {
        // For budget at completion, the ByCost value uses writeCostElement and the ByLaborUnits
        // value writeUnitElement; earned value, planned value and the estimate-to-complete and
        // estimate-at-completion pairs follow the same split, while the performance-index pairs
        // and schedule percent-complete pairs use one helper for both forms.
        writeCostElement(stream, newIndent, "SummaryBudgetAtCompletionByCost", project.getSummaryBudgetAtCompletionByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
      if (project.isNull("SummaryBudgetAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryBudgetAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryBudgetAtCompletionByLaborUnits", project.getSummaryBudgetAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryCompletedActivityCount"))
    {
      if (project.isNull("SummaryCompletedActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryCompletedActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement2(stream, newIndent, "SummaryCompletedActivityCount", project.getSummaryCompletedActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostPercentComplete"))
    {
      if (project.isNull("SummaryCostPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryCostPercentComplete", lineSeparator);
      }
      else
      {
        // Percent-complete and percent-of-planned values go to writePercentElement; this method
        // does no arithmetic on the value before handing it over.
        writePercentElement(stream, newIndent, "SummaryCostPercentComplete", project.getSummaryCostPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostPercentOfPlanned"))
    {
      if (project.isNull("SummaryCostPercentOfPlanned"))
      {
        writeNilElement(stream, newIndent, "SummaryCostPercentOfPlanned", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryCostPercentOfPlanned", project.getSummaryCostPercentOfPlanned(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostPerformanceIndexByCost"))
    {
      if (project.isNull("SummaryCostPerformanceIndexByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryCostPerformanceIndexByCost", lineSeparator);
      }
      else
      {
        // Performance index values go to writeDoubleElement rather than the cost or percent
        // helpers, and the ByCost and ByLaborUnits forms are requested and written separately.
        writeDoubleElement(stream, newIndent, "SummaryCostPerformanceIndexByCost", project.getSummaryCostPerformanceIndexByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
      if (project.isNull("SummaryCostPerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryCostPerformanceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryCostPerformanceIndexByLaborUnits", project.getSummaryCostPerformanceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostVarianceByCost"))
    {
      if (project.isNull("SummaryCostVarianceByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryCostVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryCostVarianceByCost", project.getSummaryCostVarianceByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostVarianceByLaborUnits"))
    {
      if (project.isNull("SummaryCostVarianceByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryCostVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryCostVarianceByLaborUnits", project.getSummaryCostVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostVarianceIndex"))
    {
      if (project.isNull("SummaryCostVarianceIndex"))
      {
        writeNilElement(stream, newIndent, "SummaryCostVarianceIndex", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryCostVarianceIndex", project.getSummaryCostVarianceIndex(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostVarianceIndexByCost"))
    {
      if (project.isNull("SummaryCostVarianceIndexByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryCostVarianceIndexByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryCostVarianceIndexByCost", project.getSummaryCostVarianceIndexByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
      if (project.isNull("SummaryCostVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryCostVarianceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryCostVarianceIndexByLaborUnits", project.getSummaryCostVarianceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryDurationPercentComplete"))
    {
      if (project.isNull("SummaryDurationPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryDurationPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryDurationPercentComplete", project.getSummaryDurationPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryDurationPercentOfPlanned"))
    {
      if (project.isNull("SummaryDurationPercentOfPlanned"))
      {
        writeNilElement(stream, newIndent, "SummaryDurationPercentOfPlanned", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryDurationPercentOfPlanned", project.getSummaryDurationPercentOfPlanned(), lineSeparator);
      }
    }
    if (set.contains("SummaryDurationVariance"))
    {
      if (project.isNull("SummaryDurationVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryDurationVariance", lineSeparator);
      }
      else
      {
        // SummaryDurationVariance is written as a duration, not as a cost or unit variance,
        // through the same helper as SummaryActualDuration.
        writeDurationElement(stream, newIndent, "SummaryDurationVariance", project.getSummaryDurationVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryEarnedValueByCost"))
    {
      if (project.isNull("SummaryEarnedValueByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryEarnedValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryEarnedValueByCost", project.getSummaryEarnedValueByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryEarnedValueByLaborUnits"))
    {
      if (project.isNull("SummaryEarnedValueByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryEarnedValueByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryEarnedValueByLaborUnits", project.getSummaryEarnedValueByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateAtCompletionByCost"))
    {
      if (project.isNull("SummaryEstimateAtCompletionByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateAtCompletionByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryEstimateAtCompletionByCost", project.getSummaryEstimateAtCompletionByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
      if (project.isNull("SummaryEstimateAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryEstimateAtCompletionByLaborUnits", project.getSummaryEstimateAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
      if (project.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", lineSeparator);
      }
      else
      {
        // The high and low estimate-at-completion percentages are two independent elements, each
        // with its own null check; neither is derived from SummaryEstimateAtCompletionByLaborUnits
        // above.
        writePercentElement(stream, newIndent, "SummaryEstimateAtCompletionHighPercentByLaborUnits", project.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
      if (project.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryEstimateAtCompletionLowPercentByLaborUnits", project.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateToCompleteByCost"))
    {
      if (project.isNull("SummaryEstimateToCompleteByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateToCompleteByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryEstimateToCompleteByCost", project.getSummaryEstimateToCompleteByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
      if (project.isNull("SummaryEstimateToCompleteByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryEstimateToCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryEstimateToCompleteByLaborUnits", project.getSummaryEstimateToCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryExpenseCostPercentComplete"))
    {
      if (project.isNull("SummaryExpenseCostPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryExpenseCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryExpenseCostPercentComplete", project.getSummaryExpenseCostPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryExpenseCostVariance"))
    {
      if (project.isNull("SummaryExpenseCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryExpenseCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryExpenseCostVariance", project.getSummaryExpenseCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryFinishDateVariance"))
    {
      if (project.isNull("SummaryFinishDateVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryFinishDateVariance", lineSeparator);
      }
      else
      {
        // SummaryFinishDateVariance, like SummaryStartDateVariance later, is written through
        // writeDurationElement rather than formatDateTime, so it is rendered as a duration, not as
        // a date.
        writeDurationElement(stream, newIndent, "SummaryFinishDateVariance", project.getSummaryFinishDateVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryInProgressActivityCount"))
    {
      if (project.isNull("SummaryInProgressActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryInProgressActivityCount", lineSeparator);
      }
      else
      {
        writeIntElement2(stream, newIndent, "SummaryInProgressActivityCount", project.getSummaryInProgressActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryLaborCostPercentComplete"))
    {
      if (project.isNull("SummaryLaborCostPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryLaborCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryLaborCostPercentComplete", project.getSummaryLaborCostPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryLaborCostVariance"))
    {
      if (project.isNull("SummaryLaborCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryLaborCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryLaborCostVariance", project.getSummaryLaborCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryLaborUnitsPercentComplete"))
    {
      if (project.isNull("SummaryLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryLaborUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryLaborUnitsPercentComplete", project.getSummaryLaborUnitsPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryLaborUnitsVariance"))
    {
      if (project.isNull("SummaryLaborUnitsVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryLaborUnitsVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryLaborUnitsVariance", project.getSummaryLaborUnitsVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryMaterialCostPercentComplete"))
    {
      if (project.isNull("SummaryMaterialCostPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryMaterialCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryMaterialCostPercentComplete", project.getSummaryMaterialCostPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryMaterialCostVariance"))
    {
      if (project.isNull("SummaryMaterialCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryMaterialCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryMaterialCostVariance", project.getSummaryMaterialCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryNonLaborCostPercentComplete"))
    {
      if (project.isNull("SummaryNonLaborCostPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryNonLaborCostPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryNonLaborCostPercentComplete", project.getSummaryNonLaborCostPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryNonLaborCostVariance"))
    {
      if (project.isNull("SummaryNonLaborCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryNonLaborCostVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryNonLaborCostVariance", project.getSummaryNonLaborCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryNonLaborUnitsPercentComplete"))
    {
      if (project.isNull("SummaryNonLaborUnitsPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryNonLaborUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryNonLaborUnitsPercentComplete", project.getSummaryNonLaborUnitsPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryNonLaborUnitsVariance"))
    {
      if (project.isNull("SummaryNonLaborUnitsVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryNonLaborUnitsVariance", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryNonLaborUnitsVariance", project.getSummaryNonLaborUnitsVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryNotStartedActivityCount"))
    {
      if (project.isNull("SummaryNotStartedActivityCount"))
      {
        writeNilElement(stream, newIndent, "SummaryNotStartedActivityCount", lineSeparator);
      }
      else
      {
        // SummaryNotStartedActivityCount, SummaryInProgressActivityCount and
        // SummaryCompletedActivityCount are written from their own getters; the method does not
        // check that they add up to SummaryActivityCount.
        writeIntElement2(stream, newIndent, "SummaryNotStartedActivityCount", project.getSummaryNotStartedActivityCount(), lineSeparator);
      }
    }
    if (set.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
      if (project.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryPerformancePercentCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryPerformancePercentCompleteByLaborUnits", project.getSummaryPerformancePercentCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryPlannedValueByCost"))
    {
      if (project.isNull("SummaryPlannedValueByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryPlannedValueByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryPlannedValueByCost", project.getSummaryPlannedValueByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryPlannedValueByLaborUnits"))
    {
      if (project.isNull("SummaryPlannedValueByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryPlannedValueByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryPlannedValueByLaborUnits", project.getSummaryPlannedValueByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryProgressFinishDate"))
    {
      if (project.isNull("SummaryProgressFinishDate"))
      {
        writeNilElement(stream, newIndent, "SummaryProgressFinishDate", lineSeparator);
      }
      else
      {
        // SummaryProgressFinishDate follows the date shape: nil-checked, then formatted by
        // formatDateTime and written as text.
        writeStringElement(stream, newIndent, "SummaryProgressFinishDate", formatDateTime(project.getSummaryProgressFinishDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingDuration"))
    {
      if (project.isNull("SummaryRemainingDuration"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingDuration", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, newIndent, "SummaryRemainingDuration", project.getSummaryRemainingDuration(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingExpenseCost"))
    {
      if (project.isNull("SummaryRemainingExpenseCost"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingExpenseCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryRemainingExpenseCost", project.getSummaryRemainingExpenseCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingFinishDate"))
    {
      if (project.isNull("SummaryRemainingFinishDate"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingFinishDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryRemainingFinishDate", formatDateTime(project.getSummaryRemainingFinishDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingLaborCost"))
    {
      if (project.isNull("SummaryRemainingLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryRemainingLaborCost", project.getSummaryRemainingLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingLaborUnits"))
    {
      if (project.isNull("SummaryRemainingLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryRemainingLaborUnits", project.getSummaryRemainingLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingMaterialCost"))
    {
      if (project.isNull("SummaryRemainingMaterialCost"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingMaterialCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryRemainingMaterialCost", project.getSummaryRemainingMaterialCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingNonLaborCost"))
    {
      if (project.isNull("SummaryRemainingNonLaborCost"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingNonLaborCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryRemainingNonLaborCost", project.getSummaryRemainingNonLaborCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingNonLaborUnits"))
    {
      if (project.isNull("SummaryRemainingNonLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingNonLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryRemainingNonLaborUnits", project.getSummaryRemainingNonLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingStartDate"))
    {
      if (project.isNull("SummaryRemainingStartDate"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingStartDate", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "SummaryRemainingStartDate", formatDateTime(project.getSummaryRemainingStartDate()), lineSeparator);
      }
    }
    if (set.contains("SummaryRemainingTotalCost"))
    {
      if (project.isNull("SummaryRemainingTotalCost"))
      {
        writeNilElement(stream, newIndent, "SummaryRemainingTotalCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryRemainingTotalCost", project.getSummaryRemainingTotalCost(), lineSeparator);
      }
    }
    if (set.contains("SummarySchedulePercentComplete"))
    {
      if (project.isNull("SummarySchedulePercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummarySchedulePercentComplete", lineSeparator);
      }
      else
      {
        // Schedule percent complete comes in a plain form and ByCost and ByLaborUnits forms; all
        // three use writePercentElement and each is requested and written on its own.
        writePercentElement(stream, newIndent, "SummarySchedulePercentComplete", project.getSummarySchedulePercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummarySchedulePercentCompleteByCost"))
    {
      if (project.isNull("SummarySchedulePercentCompleteByCost"))
      {
        writeNilElement(stream, newIndent, "SummarySchedulePercentCompleteByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummarySchedulePercentCompleteByCost", project.getSummarySchedulePercentCompleteByCost(), lineSeparator);
      }
    }
    if (set.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
      if (project.isNull("SummarySchedulePercentCompleteByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummarySchedulePercentCompleteByLaborUnits", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummarySchedulePercentCompleteByLaborUnits", project.getSummarySchedulePercentCompleteByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummarySchedulePerformanceIndexByCost"))
    {
      if (project.isNull("SummarySchedulePerformanceIndexByCost"))
      {
        writeNilElement(stream, newIndent, "SummarySchedulePerformanceIndexByCost", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummarySchedulePerformanceIndexByCost", project.getSummarySchedulePerformanceIndexByCost(), lineSeparator);
      }
    }
    if (set.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
      if (project.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummarySchedulePerformanceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummarySchedulePerformanceIndexByLaborUnits", project.getSummarySchedulePerformanceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryScheduleVarianceByCost"))
    {
      if (project.isNull("SummaryScheduleVarianceByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryScheduleVarianceByCost", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryScheduleVarianceByCost", project.getSummaryScheduleVarianceByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryScheduleVarianceByLaborUnits"))
    {
      if (project.isNull("SummaryScheduleVarianceByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryScheduleVarianceByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryScheduleVarianceByLaborUnits", project.getSummaryScheduleVarianceByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryScheduleVarianceIndex"))
    {
      if (project.isNull("SummaryScheduleVarianceIndex"))
      {
        writeNilElement(stream, newIndent, "SummaryScheduleVarianceIndex", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryScheduleVarianceIndex", project.getSummaryScheduleVarianceIndex(), lineSeparator);
      }
    }
    if (set.contains("SummaryScheduleVarianceIndexByCost"))
    {
      if (project.isNull("SummaryScheduleVarianceIndexByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryScheduleVarianceIndexByCost", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryScheduleVarianceIndexByCost", project.getSummaryScheduleVarianceIndexByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
      if (project.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryScheduleVarianceIndexByLaborUnits", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryScheduleVarianceIndexByLaborUnits", project.getSummaryScheduleVarianceIndexByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("SummaryStartDateVariance"))
    {
      if (project.isNull("SummaryStartDateVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryStartDateVariance", lineSeparator);
      }
      else
      {
        writeDurationElement(stream, newIndent, "SummaryStartDateVariance", project.getSummaryStartDateVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryToCompletePerformanceIndexByCost"))
    {
      if (project.isNull("SummaryToCompletePerformanceIndexByCost"))
      {
        writeNilElement(stream, newIndent, "SummaryToCompletePerformanceIndexByCost", lineSeparator);
      }
      else
      {
        writeDoubleElement(stream, newIndent, "SummaryToCompletePerformanceIndexByCost", project.getSummaryToCompletePerformanceIndexByCost(), lineSeparator);
      }
    }
    if (set.contains("SummaryTotalCostVariance"))
    {
      if (project.isNull("SummaryTotalCostVariance"))
      {
        writeNilElement(stream, newIndent, "SummaryTotalCostVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "SummaryTotalCostVariance", project.getSummaryTotalCostVariance(), lineSeparator);
      }
    }
    if (set.contains("SummaryTotalFloat"))
    {
      if (project.isNull("SummaryTotalFloat"))
      {
        writeNilElement(stream, newIndent, "SummaryTotalFloat", lineSeparator);
      }
      else
      {
        // SummaryTotalFloat uses the duration helper, the same one as CriticalActivityFloatLimit
        // near the top of the method.
        writeDurationElement(stream, newIndent, "SummaryTotalFloat", project.getSummaryTotalFloat(), lineSeparator);
      }
    }
    if (set.contains("SummaryUnitsPercentComplete"))
    {
      if (project.isNull("SummaryUnitsPercentComplete"))
      {
        writeNilElement(stream, newIndent, "SummaryUnitsPercentComplete", lineSeparator);
      }
      else
      {
        writePercentElement(stream, newIndent, "SummaryUnitsPercentComplete", project.getSummaryUnitsPercentComplete(), lineSeparator);
      }
    }
    if (set.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
      if (project.isNull("SummaryVarianceAtCompletionByLaborUnits"))
      {
        writeNilElement(stream, newIndent, "SummaryVarianceAtCompletionByLaborUnits", lineSeparator);
      }
      else
      {
        writeUnitElement(stream, newIndent, "SummaryVarianceAtCompletionByLaborUnits", project.getSummaryVarianceAtCompletionByLaborUnits(), lineSeparator);
      }
    }
    if (set.contains("TotalBenefitPlan"))
    {
      if (project.isNull("TotalBenefitPlan"))
      {
        writeNilElement(stream, newIndent, "TotalBenefitPlan", lineSeparator);
      }
      else
      {
        // The benefit and spending plan totals and their Tally counterparts are four separate cost
        // elements; the method writes each from its own getter and does not compare a plan with
        // its tally.
        writeCostElement(stream, newIndent, "TotalBenefitPlan", project.getTotalBenefitPlan(), lineSeparator);
      }
    }
    if (set.contains("TotalBenefitPlanTally"))
    {
      if (project.isNull("TotalBenefitPlanTally"))
      {
        writeNilElement(stream, newIndent, "TotalBenefitPlanTally", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "TotalBenefitPlanTally", project.getTotalBenefitPlanTally(), lineSeparator);
      }
    }
    if (set.contains("TotalSpendingPlan"))
    {
      if (project.isNull("TotalSpendingPlan"))
      {
        writeNilElement(stream, newIndent, "TotalSpendingPlan", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "TotalSpendingPlan", project.getTotalSpendingPlan(), lineSeparator);
      }
    }
    if (set.contains("TotalSpendingPlanTally"))
    {
      if (project.isNull("TotalSpendingPlanTally"))
      {
        writeNilElement(stream, newIndent, "TotalSpendingPlanTally", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "TotalSpendingPlanTally", project.getTotalSpendingPlanTally(), lineSeparator);
      }
    }
    if (set.contains("UnallocatedBudget"))
    {
      if (project.isNull("UnallocatedBudget"))
      {
        writeNilElement(stream, newIndent, "UnallocatedBudget", lineSeparator);
      }
      else
      {
        // UnallocatedBudget and UndistributedCurrentVariance are separate nullable costs; neither
        // is computed from CurrentBudget or DistributedCurrentBudget in this method.
        writeCostElement(stream, newIndent, "UnallocatedBudget", project.getUnallocatedBudget(), lineSeparator);
      }
    }
    if (set.contains("UndistributedCurrentVariance"))
    {
      if (project.isNull("UndistributedCurrentVariance"))
      {
        writeNilElement(stream, newIndent, "UndistributedCurrentVariance", lineSeparator);
      }
      else
      {
        writeCostElement(stream, newIndent, "UndistributedCurrentVariance", project.getUndistributedCurrentVariance(), lineSeparator);
      }
    }
    if (set.contains("WBSCodeSeparator"))
    {
      // WBSCodeSeparator has no nil branch and is written from its getter as text whenever
      // requested, unlike the nullable text properties around it.
      writeStringElement(stream, newIndent, "WBSCodeSeparator", project.getWBSCodeSeparator(), lineSeparator);
    }
    if (set.contains("WBSObjectId"))
    {
      if (project.isNull("WBSObjectId"))
      {
        writeNilElement(stream, newIndent, "WBSObjectId", lineSeparator);
      }
      else
      {
        writeObjectIdElement(stream, newIndent, "WBSObjectId", project.getWBSObjectId(), lineSeparator);
      }
    }
    if (set.contains("WebSiteRootDirectory"))
    {
      if (project.isNull("WebSiteRootDirectory"))
      {
        writeNilElement(stream, newIndent, "WebSiteRootDirectory", lineSeparator);
      }
      else
      {
        writeStringElement(stream, newIndent, "WebSiteRootDirectory", project.getWebSiteRootDirectory(), lineSeparator);
      }
    }
    if (set.contains("WebSiteURL"))
    {
      if (project.isNull("WebSiteURL"))
      {
        writeNilElement(stream, newIndent, "WebSiteURL", lineSeparator);
      }
      else
      {
        // WebSiteURL is the last block, so when requested its element ends the sequence; this
        // method writes nothing after it and emits no closing element of its own.
        writeStringElement(stream, newIndent, "WebSiteURL", project.getWebSiteURL(), lineSeparator);
      }
    }

    
  }

  /**
   * Static name table behind getSupportedFields. Its order mirrors the block order in
   * writeBusinessObject, but nothing links the two, so a property must be added to both by hand: a
   * name listed here without a block is accepted and writes nothing, and a block whose name is
   * missing here is never reached when the caller's set comes from getSupportedFields.
   */
  private static final String[] propertyNames = 
  {
  	"ActivityDefaultActivityType",
  	"ActivityDefaultCalendarObjectId",
  	"ActivityDefaultCostAccountObjectId",
  	"ActivityDefaultDurationType",
  	"ActivityDefaultPercentCompleteType",
  	"ActivityDefaultPricePerUnit",
  	"ActivityIdBasedOnSelectedActivity",
  	"ActivityIdIncrement",
  	"ActivityIdPrefix",
  	"ActivityIdSuffix",
  	"ActivityPercentCompleteBasedOnActivitySteps",
  	"AddActualToRemaining",
  	"AddedBy",
  	"AnnualDiscountRate",
  	"AnticipatedFinishDate",
  	"AnticipatedStartDate",
  	"AssignmentDefaultDrivingFlag",
  	"AssignmentDefaultRateType",
  	"BaselineTypeName",
  	"BaselineTypeObjectId",
  	"CheckOutDate",
  	"CheckOutStatus",
  	"CheckOutUserObjectId",
  	"ContainsSummaryData",
  	"ContainsSummaryDataOnly",
  	"CostQuantityRecalculateFlag",
  	"CreateDate",
  	"CreateUser",
  	"CriticalActivityFloatLimit",
  	"CriticalActivityPathType",
  	"CurrentBudget",
  	"CurrentVariance",
  	"DataDate",
  	"DateAdded",
  	"DefaultPriceTimeUnits",
  	"DiscountApplicationPeriod",
  	"DistributedCurrentBudget",
  	"EnableSummarization",
  	"EstimatedWeight",
  	"FinishDate",
  	"FiscalYearStartMonth",
  	"ForecastFinishDate",
  	"ForecastStartDate",
    "GUID",
  	"HasFutureBucketData",
  	"Id",
  	"IndependentETCLaborUnits",
  	"IndependentETCTotalCost",
  	"LastBaselineUpdateDate",
  	"LastFinancialPeriodObjectId",
  	"LastSummarizedDate",
  	"LastUpdateDate",
  	"LastUpdateUser",
  	"LevelingPriority",
  	"LinkActualToActualThisPeriod",
  	"LinkPercentCompleteWithActual",
  	"LinkPlannedAndAtCompletionFlag",
  	"MustFinishByDate",
  	"Name",
  	"OBSName",
  	"OBSObjectId",
  	"ObjectId",
  	"OriginalBudget",
  	"OriginalProjectObjectId",
  	"OwnerResourceObjectId",
  	"ParentEPSObjectId",
  	"PlannedStartDate",
  	"PrimaryResourcesCanMarkActivitiesAsCompleted",
  	"ProjectForecastStartDate",
  	"ProposedBudget",
  	"ResetPlannedToRemainingFlag",
  	"ResourceCanBeAssignedToSameActivityMoreThanOnce",
  	"ResourcesCanAssignThemselvesToActivities",
  	"ResourcesCanEditAssignmentPercentComplete",
  	"RiskLevel",
  	"ScheduledFinishDate",
  	"StartDate",
  	"Status",
  	"StrategicPriority",
  	"SummarizeToWBSLevel",
  	"SummarizedDataDate",
  	"SummaryAccountingVarianceByCost",
  	"SummaryAccountingVarianceByLaborUnits",
  	"SummaryActivityCount",
  	"SummaryActualDuration",
  	"SummaryActualExpenseCost",
  	"SummaryActualFinishDate",
  	"SummaryActualLaborCost",
  	"SummaryActualLaborUnits",
  	"SummaryActualMaterialCost",
  	"SummaryActualNonLaborCost",
  	"SummaryActualNonLaborUnits",
  	"SummaryActualStartDate",
  	"SummaryActualThisPeriodCost",
  	"SummaryActualThisPeriodLaborCost",
  	"SummaryActualThisPeriodLaborUnits",
  	"SummaryActualThisPeriodMaterialCost",
  	"SummaryActualThisPeriodNonLaborCost",
  	"SummaryActualThisPeriodNonLaborUnits",
  	"SummaryActualTotalCost",
  	"SummaryActualValueByCost",
  	"SummaryActualValueByLaborUnits",
  	"SummaryAtCompletionDuration",
  	"SummaryAtCompletionExpenseCost",
  	"SummaryAtCompletionLaborCost",
  	"SummaryAtCompletionLaborUnits",
  	"SummaryAtCompletionMaterialCost",
  	"SummaryAtCompletionNonLaborCost",
  	"SummaryAtCompletionNonLaborUnits",
  	"SummaryAtCompletionTotalCost",
  	"SummaryAtCompletionTotalCostVariance",
  	"SummaryBaselineCompletedActivityCount",
  	"SummaryBaselineDuration",
  	"SummaryBaselineExpenseCost",
  	"SummaryBaselineFinishDate",
  	"SummaryBaselineInProgressActivityCount",
  	"SummaryBaselineLaborCost",
  	"SummaryBaselineLaborUnits",
  	"SummaryBaselineMaterialCost",
  	"SummaryBaselineNonLaborCost",
  	"SummaryBaselineNonLaborUnits",
  	"SummaryBaselineNotStartedActivityCount",
  	"SummaryBaselineStartDate",
  	"SummaryBaselineTotalCost",
  	"SummaryBudgetAtCompletionByCost",
  	"SummaryBudgetAtCompletionByLaborUnits",
  	"SummaryCompletedActivityCount",
  	"SummaryCostPercentComplete",
  	"SummaryCostPercentOfPlanned",
  	"SummaryCostPerformanceIndexByCost",
  	"SummaryCostPerformanceIndexByLaborUnits",
  	"SummaryCostVarianceByCost",
  	"SummaryCostVarianceByLaborUnits",
  	"SummaryCostVarianceIndex",
  	"SummaryCostVarianceIndexByCost",
  	"SummaryCostVarianceIndexByLaborUnits",
  	"SummaryDurationPercentComplete",
  	"SummaryDurationPercentOfPlanned",
  	"SummaryDurationVariance",
  	"SummaryEarnedValueByCost",
  	"SummaryEarnedValueByLaborUnits",
  	"SummaryEstimateAtCompletionByCost",
  	"SummaryEstimateAtCompletionByLaborUnits",
  	"SummaryEstimateAtCompletionHighPercentByLaborUnits",
  	"SummaryEstimateAtCompletionLowPercentByLaborUnits",
  	"SummaryEstimateToCompleteByCost",
  	"SummaryEstimateToCompleteByLaborUnits",
  	"SummaryExpenseCostPercentComplete",
  	"SummaryExpenseCostVariance",
  	"SummaryFinishDateVariance",
  	"SummaryInProgressActivityCount",
  	"SummaryLaborCostPercentComplete",
  	"SummaryLaborCostVariance",
  	"SummaryLaborUnitsPercentComplete",
  	"SummaryLaborUnitsVariance",
  	"SummaryMaterialCostPercentComplete",
  	"SummaryMaterialCostVariance",
  	"SummaryNonLaborCostPercentComplete",
  	"SummaryNonLaborCostVariance",
  	"SummaryNonLaborUnitsPercentComplete",
  	"SummaryNonLaborUnitsVariance",
  	"SummaryNotStartedActivityCount",
  	"SummaryPerformancePercentCompleteByLaborUnits",
  	"SummaryPlannedValueByCost",
  	"SummaryPlannedValueByLaborUnits",
  	"SummaryProgressFinishDate",
  	"SummaryRemainingDuration",
  	"SummaryRemainingExpenseCost",
  	"SummaryRemainingFinishDate",
  	"SummaryRemainingLaborCost",
  	"SummaryRemainingLaborUnits",
  	"SummaryRemainingMaterialCost",
  	"SummaryRemainingNonLaborCost",
  	"SummaryRemainingNonLaborUnits",
  	"SummaryRemainingStartDate",
  	"SummaryRemainingTotalCost",
  	"SummarySchedulePercentComplete",
  	"SummarySchedulePercentCompleteByCost",
  	"SummarySchedulePercentCompleteByLaborUnits",
  	"SummarySchedulePerformanceIndexByCost",
  	"SummarySchedulePerformanceIndexByLaborUnits",
  	"SummaryScheduleVarianceByCost",
  	"SummaryScheduleVarianceByLaborUnits",
  	"SummaryScheduleVarianceIndex",
  	"SummaryScheduleVarianceIndexByCost",
  	"SummaryScheduleVarianceIndexByLaborUnits",
  	"SummaryStartDateVariance",
  	"SummaryToCompletePerformanceIndexByCost",
  	"SummaryTotalCostVariance",
  	"SummaryTotalFloat",
  	"SummaryUnitsPercentComplete",
  	"SummaryVarianceAtCompletionByLaborUnits",
  	"TotalBenefitPlan",
  	"TotalBenefitPlanTally",
  	"TotalSpendingPlan",
  	"TotalSpendingPlanTally",
  	"UnallocatedBudget",
  	"UndistributedCurrentVariance",
  	"WBSCodeSeparator",
  	"WBSObjectId",
  	"WebSiteRootDirectory",
  	"WebSiteURL"
  };

  /**
   * Builds the set of property names this exporter can write. The BusinessObjectException in the
   * signature is not raised by this body, which only copies strings.
   */
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set on every call means the returned set belongs to the caller; adding or removing
    // names in it never reaches propertyNames or any other caller's set.
    Set<String> hs = new HashSet<String>();

    // Each name is added in array order, but a HashSet keeps its own order, unrelated to the
    // array's, and it discards repeats, so a duplicated entry in propertyNames would give a single
    // set member.
    for (int i = 0; i < propertyNames.length; i++) 
    {
      hs.add(propertyNames[i]);
    }
 
    return hs;
  }
  
  /**
   * Instance field, unlike the static propertyNames, so each exporter holds its own array. None of
   * these names appears in propertyNames, and none has a block in writeBusinessObject.
   */
  private final String[] assignedTypeNames = 
  {
  	"ActivityCodeTypesAssigned",
  	"ActivityUDFTypesAssigned",
  	"ProjectCodeTypesAssigned",
  	"UDFTypesAssigned"
  };

	/**
	 * Returns the assigned-type names as a new array on every call, so the list handed out cannot
	 * be used to change the field.
	 */
	protected  String[] getIgnoredFields()
  {
    int iNumFields= assignedTypeNames.length;
    // Sizing the copy from assignedTypeNames.length keeps it in step if names are added or
    // removed. Example: the four names give iNumFields 4 and a four-slot array.
    String[] fields = new String[iNumFields];
    // Copies positions 0 through iNumFields - 1 in order, so the result lists the names in
    // declaration order; the String objects are shared, not duplicated, and cannot be changed.
    System.arraycopy(assignedTypeNames, 0, fields, 0, iNumFields);

    // Returning the copy rather than the field means a caller that overwrites an entry cannot
    // change what later calls return.
    return fields;
  }
}

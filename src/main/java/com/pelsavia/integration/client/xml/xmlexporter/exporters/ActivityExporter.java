/*
 * Writes the chosen fields of one Activity as XML child elements, extending a general Activity
 * exporter with a fixed field list. Both constructors pass the session and formatter to the
 * superclass. The four-argument form also passes maps of UDF values and code assignments, keyed by
 * ObjectId, to inherited setters. writeBody casts the object to Activity and walks a fixed run of
 * field names; for each name in the requested set it writes a nil element when the object reports
 * that field null, or else reads the typed getter and hands the value to a writer picked for that
 * kind of value. getSupportedFields builds a new set from the static name array, and
 * getIgnoredFields returns a copy of the two assigned-type names, which writeBody never tests.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exporter subclass for exporting Activity objects.
 */
public class ActivityExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityExporter
{
  /**
   * Constructs an ActivityExporter that when invoked will 
   * export the specified "fields" of the specified Activities to 
   * the specified PrintStream in XML format.
   * <BR>
   *
   * @param session  The Session used to export the specified objects.
   *
   * @param xf       The formatter to be used to format the XML output.
   */
  public ActivityExporter(Session session, XMLFormatter xf)
  {
    // The superclass holds the session and formatter. The only per-instance state this class
    // declares is the ignored-name array, so nothing else needs setting up here.
    super(session, xf);
  }

  /*
   * Also presets the UDF values and activity code assignments to export.
   */
  public ActivityExporter(
    Session                      session,
    XMLFormatter                    xf, 
    Map<ObjectId, List<UDFValue>> udfs,
    Map<ObjectId, List<ActivityCodeAssignment>> assignments)
  {
    // Java requires the delegating call to come first, and that order matters here as well: the
    // setters below act on an exporter whose superclass is already built from the session and
    // formatter.
    this(session, xf);
    // The UDF map, keyed by ObjectId, goes to the inherited setter exactly as received. This
    // constructor does no null or empty check of its own.
    setUdfValues(udfs);
    // Runs only after setUdfValues returns. If that setter throws, this line is never reached and
    // the caller gets no exporter.
    setCodeAssignments(assignments);
  }

  /**
   * A constant tag for every Activity exported through this class. It does not depend on the
   * requested fields or on the object given to writeBody.
   */
  @Override
  protected String getTagName()
  {
    return "Activity";
  }

  /**
   * Writes only the body elements of one Activity. The indent string and the inherited
   * lineSeparator go unchanged to every writer, so the caller decides the nesting depth. Output
   * order follows the code, not the iteration order of fields: with fields
   * {"Name","ActualDuration"}, ActualDuration is written first. A name that matches no branch,
   * such as "UDFTypesAssigned", writes nothing and raises no error. If a getter or writer throws,
   * the exception propagates and any elements already printed stay in out.
   */
  @Override
  protected void writeBody(
    PrintStream   out,
    BusinessObject   bo,
    Set<String>      fields,
    String       indent)
    throws ServerException, NetworkException, BusinessObjectException
  {

    // This cast is unchecked. Any BusinessObject that is not an Activity raises ClassCastException
    // here, before anything reaches out.
    Activity object = (Activity)bo;

    // This is the pattern for nullable fields. The same string serves as the fields entry, the
    // isNull key and the element name, so all three must stay spelled alike. A null value becomes
    // a nil element, and its getter is never called.
    if (fields.contains("AccountingVariance"))
    {
      // The null test runs before the getter. For a field stored as null, only the element name is
      // written, and getAccountingVariance is not invoked at all.
      if (object.isNull("AccountingVariance"))
      {
        String element = "AccountingVariance";
        // Both branches build the same element string. The nil branch needs only the name and the
        // line separator, not a value.
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AccountingVariance";
        // Reached only when isNull is false, so the cost writer receives the variance value the
        // object actually holds.
        writeCostElement(out, indent, element, 
          object.getAccountingVariance(), lineSeparator);
      }  
    }
    // This field differs from AccountingVariance only in its writer. Units go through
    // writeUnitElement and costs through writeCostElement, and that choice of writer is the only
    // type distinction this method makes.
    if (fields.contains("AccountingVarianceLaborUnits"))
    {
      if (object.isNull("AccountingVarianceLaborUnits"))
      {
        String element = "AccountingVarianceLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AccountingVarianceLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getAccountingVarianceLaborUnits(), lineSeparator);
      }  
    }
    // Durations use writeDurationElement. If ActualDuration is requested but null, the output
    // still contains an ActualDuration element in nil form; the element is never left out.
    if (fields.contains("ActualDuration"))
    {
      if (object.isNull("ActualDuration"))
      {
        String element = "ActualDuration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualDuration";
        writeDurationElement(out, indent, element, 
          object.getActualDuration(), lineSeparator);
      }  
    }
    // With fields = {"ActualExpenseCost"} and a null value, exactly one nil ActualExpenseCost
    // element is written and nothing else is printed.
    if (fields.contains("ActualExpenseCost"))
    {
      if (object.isNull("ActualExpenseCost"))
      {
        String element = "ActualExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualExpenseCost";
        writeCostElement(out, indent, element, 
          object.getActualExpenseCost(), lineSeparator);
      }  
    }
    // Dates become text through the inherited formatDate before reaching the string writer.
    // Because the null check comes first, formatDate is called for this field only when a value is
    // stored.
    if (fields.contains("ActualFinishDate"))
    {
      if (object.isNull("ActualFinishDate"))
      {
        String element = "ActualFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualFinishDate";
        // The string writer receives whatever text formatDate produces. No date object is passed
        // on directly.
        writeStringElement(out, indent, element, 
          formatDate(object.getActualFinishDate()), lineSeparator);
      }  
    }
    // ActualLaborCost has no isNull branch. Whenever it is requested, the getter is called and its
    // result goes straight to the cost writer, so this field never produces a nil element from
    // this method.
    if (fields.contains("ActualLaborCost"))
    {
      String element = "ActualLaborCost";
      writeCostElement(out, indent, element, 
        object.getActualLaborCost(), lineSeparator);
    }
    // Actual labor units go back to the null-tested pattern. Among the nearby labor entries, only
    // the cost skips isNull.
    if (fields.contains("ActualLaborUnits"))
    {
      if (object.isNull("ActualLaborUnits"))
      {
        String element = "ActualLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getActualLaborUnits(), lineSeparator);
      }  
    }
    // Material cost is null-tested even though the actual labor and nonlabor costs are not. Each
    // field's handling must therefore be read on its own rather than assumed from its neighbours.
    if (fields.contains("ActualMaterialCost"))
    {
      if (object.isNull("ActualMaterialCost"))
      {
        String element = "ActualMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualMaterialCost";
        writeCostElement(out, indent, element, 
          object.getActualMaterialCost(), lineSeparator);
      }  
    }
    // Like ActualLaborCost, this cost is written with no null test. When adding a field, copying
    // the wrong neighbouring block would silently change its nil handling.
    if (fields.contains("ActualNonLaborCost"))
    {
      String element = "ActualNonLaborCost";
      writeCostElement(out, indent, element, 
        object.getActualNonLaborCost(), lineSeparator);
    }
    if (fields.contains("ActualNonLaborUnits"))
    {
      if (object.isNull("ActualNonLaborUnits"))
      {
        String element = "ActualNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getActualNonLaborUnits(), lineSeparator);
      }  
    }
    // Like ActualFinishDate, ActualStartDate is written as formatDate text when present and as a
    // nil element when isNull reports it unset.
    if (fields.contains("ActualStartDate"))
    {
      if (object.isNull("ActualStartDate"))
      {
        String element = "ActualStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getActualStartDate()), lineSeparator);
      }  
    }
    // This-period labor cost skips isNull, as ActualLaborCost does. The getter is called every
    // time the name is requested.
    if (fields.contains("ActualThisPeriodLaborCost"))
    {
      String element = "ActualThisPeriodLaborCost";
      writeCostElement(out, indent, element, 
        object.getActualThisPeriodLaborCost(), lineSeparator);
    }
    // The this-period units keep the guarded pattern, so the nil fallback applies here even though
    // the matching this-period labor cost above has none.
    if (fields.contains("ActualThisPeriodLaborUnits"))
    {
      if (object.isNull("ActualThisPeriodLaborUnits"))
      {
        String element = "ActualThisPeriodLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualThisPeriodLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getActualThisPeriodLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("ActualThisPeriodMaterialCost"))
    {
      if (object.isNull("ActualThisPeriodMaterialCost"))
      {
        String element = "ActualThisPeriodMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualThisPeriodMaterialCost";
        writeCostElement(out, indent, element, 
          object.getActualThisPeriodMaterialCost(), lineSeparator);
      }  
    }
    // The last unguarded actual cost. If it is requested together with
    // ActualThisPeriodNonLaborUnits, it is written first, because the blocks run in code order.
    if (fields.contains("ActualThisPeriodNonLaborCost"))
    {
      String element = "ActualThisPeriodNonLaborCost";
      writeCostElement(out, indent, element, 
        object.getActualThisPeriodNonLaborCost(), lineSeparator);
    }
    if (fields.contains("ActualThisPeriodNonLaborUnits"))
    {
      if (object.isNull("ActualThisPeriodNonLaborUnits"))
      {
        String element = "ActualThisPeriodNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualThisPeriodNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getActualThisPeriodNonLaborUnits(), lineSeparator);
      }  
    }
    // Totals are null-tested just like their parts. No sum is computed here; each total comes
    // straight from its own getter.
    if (fields.contains("ActualTotalCost"))
    {
      if (object.isNull("ActualTotalCost"))
      {
        String element = "ActualTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualTotalCost";
        writeCostElement(out, indent, element, 
          object.getActualTotalCost(), lineSeparator);
      }  
    }
    if (fields.contains("ActualTotalUnits"))
    {
      if (object.isNull("ActualTotalUnits"))
      {
        String element = "ActualTotalUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ActualTotalUnits";
        writeUnitElement(out, indent, element, 
          object.getActualTotalUnits(), lineSeparator);
      }  
    }
    // AtCompletionDuration skips the null test, while the actual and baseline durations around it
    // are guarded. The duration writer gets the getter's result directly.
    if (fields.contains("AtCompletionDuration"))
    {
      String element = "AtCompletionDuration";
      writeDurationElement(out, indent, element, 
        object.getAtCompletionDuration(), lineSeparator);
    }
    if (fields.contains("AtCompletionExpenseCost"))
    {
      if (object.isNull("AtCompletionExpenseCost"))
      {
        String element = "AtCompletionExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionExpenseCost";
        writeCostElement(out, indent, element, 
          object.getAtCompletionExpenseCost(), lineSeparator);
      }  
    }
    // The at-completion labor and nonlabor costs are unguarded, matching the actual and planned
    // labor and nonlabor costs. The expense, material and total costs in all three groups are
    // null-tested.
    if (fields.contains("AtCompletionLaborCost"))
    {
      String element = "AtCompletionLaborCost";
      writeCostElement(out, indent, element, 
        object.getAtCompletionLaborCost(), lineSeparator);
    }
    if (fields.contains("AtCompletionLaborUnits"))
    {
      if (object.isNull("AtCompletionLaborUnits"))
      {
        String element = "AtCompletionLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getAtCompletionLaborUnits(), lineSeparator);
      }  
    }
    // Variance fields use the writer for what they measure. This units variance goes to
    // writeUnitElement, while AtCompletionVariance further down goes to writeCostElement.
    if (fields.contains("AtCompletionLaborUnitsVariance"))
    {
      if (object.isNull("AtCompletionLaborUnitsVariance"))
      {
        String element = "AtCompletionLaborUnitsVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionLaborUnitsVariance";
        writeUnitElement(out, indent, element, 
          object.getAtCompletionLaborUnitsVariance(), lineSeparator);
      }  
    }
    if (fields.contains("AtCompletionMaterialCost"))
    {
      if (object.isNull("AtCompletionMaterialCost"))
      {
        String element = "AtCompletionMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionMaterialCost";
        writeCostElement(out, indent, element, 
          object.getAtCompletionMaterialCost(), lineSeparator);
      }  
    }
    if (fields.contains("AtCompletionNonLaborCost"))
    {
      String element = "AtCompletionNonLaborCost";
      writeCostElement(out, indent, element, 
        object.getAtCompletionNonLaborCost(), lineSeparator);
    }
    if (fields.contains("AtCompletionNonLaborUnits"))
    {
      if (object.isNull("AtCompletionNonLaborUnits"))
      {
        String element = "AtCompletionNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getAtCompletionNonLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("AtCompletionTotalCost"))
    {
      if (object.isNull("AtCompletionTotalCost"))
      {
        String element = "AtCompletionTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionTotalCost";
        writeCostElement(out, indent, element, 
          object.getAtCompletionTotalCost(), lineSeparator);
      }  
    }
    if (fields.contains("AtCompletionTotalUnits"))
    {
      if (object.isNull("AtCompletionTotalUnits"))
      {
        String element = "AtCompletionTotalUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionTotalUnits";
        writeUnitElement(out, indent, element, 
          object.getAtCompletionTotalUnits(), lineSeparator);
      }  
    }
    // AtCompletionVariance is the last at-completion field. Any requested at-completion names
    // therefore all land between the ActualTotalUnits and AutoComputeActuals elements.
    if (fields.contains("AtCompletionVariance"))
    {
      if (object.isNull("AtCompletionVariance"))
      {
        String element = "AtCompletionVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "AtCompletionVariance";
        writeCostElement(out, indent, element, 
          object.getAtCompletionVariance(), lineSeparator);
      }  
    }
    // A boolean written with no null test: writeBooleanElement always receives the getter's result
    // when the name is requested.
    if (fields.contains("AutoComputeActuals"))
    {
      String element = "AutoComputeActuals";
      writeBooleanElement(out, indent, element, 
        object.getAutoComputeActuals(), lineSeparator);
    }
    // The Baseline1 fields form one contiguous group, and every one of them is guarded by isNull,
    // so each getter is reached only when a value is stored.
    if (fields.contains("Baseline1Duration"))
    {
      if (object.isNull("Baseline1Duration"))
      {
        String element = "Baseline1Duration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1Duration";
        writeDurationElement(out, indent, element, 
          object.getBaseline1Duration(), lineSeparator);
      }  
    }
    // Baseline dates follow the same order as actual dates: the isNull check first, then
    // formatDate, then the string writer.
    if (fields.contains("Baseline1FinishDate"))
    {
      if (object.isNull("Baseline1FinishDate"))
      {
        String element = "Baseline1FinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1FinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getBaseline1FinishDate()), lineSeparator);
      }  
    }
    // Baseline1PlannedDuration uses the duration writer, as Baseline1Duration does. The two are
    // separate fields with separate null checks, and either can be nil alone.
    if (fields.contains("Baseline1PlannedDuration"))
    {
      if (object.isNull("Baseline1PlannedDuration"))
      {
        String element = "Baseline1PlannedDuration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedDuration";
        writeDurationElement(out, indent, element, 
          object.getBaseline1PlannedDuration(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedExpenseCost"))
    {
      if (object.isNull("Baseline1PlannedExpenseCost"))
      {
        String element = "Baseline1PlannedExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedExpenseCost";
        writeCostElement(out, indent, element, 
          object.getBaseline1PlannedExpenseCost(), lineSeparator);
      }  
    }
    // This field is null-tested, unlike the current PlannedLaborCost. A baseline labor cost can
    // come out nil, while the current one always reaches the writer.
    if (fields.contains("Baseline1PlannedLaborCost"))
    {
      if (object.isNull("Baseline1PlannedLaborCost"))
      {
        String element = "Baseline1PlannedLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedLaborCost";
        writeCostElement(out, indent, element, 
          object.getBaseline1PlannedLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedLaborUnits"))
    {
      if (object.isNull("Baseline1PlannedLaborUnits"))
      {
        String element = "Baseline1PlannedLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getBaseline1PlannedLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedMaterialCost"))
    {
      if (object.isNull("Baseline1PlannedMaterialCost"))
      {
        String element = "Baseline1PlannedMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedMaterialCost";
        writeCostElement(out, indent, element, 
          object.getBaseline1PlannedMaterialCost(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedNonLaborCost"))
    {
      if (object.isNull("Baseline1PlannedNonLaborCost"))
      {
        String element = "Baseline1PlannedNonLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedNonLaborCost";
        writeCostElement(out, indent, element, 
          object.getBaseline1PlannedNonLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedNonLaborUnits"))
    {
      if (object.isNull("Baseline1PlannedNonLaborUnits"))
      {
        String element = "Baseline1PlannedNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getBaseline1PlannedNonLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("Baseline1PlannedTotalCost"))
    {
      if (object.isNull("Baseline1PlannedTotalCost"))
      {
        String element = "Baseline1PlannedTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1PlannedTotalCost";
        writeCostElement(out, indent, element, 
          object.getBaseline1PlannedTotalCost(), lineSeparator);
      }  
    }
    // This closes the Baseline1 group. Since '1' sorts before 'D', every Baseline1 element comes
    // before the BaselineDuration element.
    if (fields.contains("Baseline1StartDate"))
    {
      if (object.isNull("Baseline1StartDate"))
      {
        String element = "Baseline1StartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Baseline1StartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getBaseline1StartDate()), lineSeparator);
      }  
    }
    // The unnumbered baseline fields match the Baseline1 group above one for one, each with its
    // own isNull key. Changing one group's handling does not change the other.
    if (fields.contains("BaselineDuration"))
    {
      if (object.isNull("BaselineDuration"))
      {
        String element = "BaselineDuration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselineDuration";
        writeDurationElement(out, indent, element, 
          object.getBaselineDuration(), lineSeparator);
      }  
    }
    // Same date handling as the Baseline1 finish date. The strings differ only by the missing '1',
    // so a slip when editing would check or write the other baseline's field.
    if (fields.contains("BaselineFinishDate"))
    {
      if (object.isNull("BaselineFinishDate"))
      {
        String element = "BaselineFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselineFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getBaselineFinishDate()), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedDuration"))
    {
      if (object.isNull("BaselinePlannedDuration"))
      {
        String element = "BaselinePlannedDuration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedDuration";
        writeDurationElement(out, indent, element, 
          object.getBaselinePlannedDuration(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedExpenseCost"))
    {
      if (object.isNull("BaselinePlannedExpenseCost"))
      {
        String element = "BaselinePlannedExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedExpenseCost";
        writeCostElement(out, indent, element, 
          object.getBaselinePlannedExpenseCost(), lineSeparator);
      }  
    }
    // As in Baseline1, the baseline planned labor cost is guarded here, unlike the current planned
    // labor cost.
    if (fields.contains("BaselinePlannedLaborCost"))
    {
      if (object.isNull("BaselinePlannedLaborCost"))
      {
        String element = "BaselinePlannedLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedLaborCost";
        writeCostElement(out, indent, element, 
          object.getBaselinePlannedLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedLaborUnits"))
    {
      if (object.isNull("BaselinePlannedLaborUnits"))
      {
        String element = "BaselinePlannedLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getBaselinePlannedLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedMaterialCost"))
    {
      if (object.isNull("BaselinePlannedMaterialCost"))
      {
        String element = "BaselinePlannedMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedMaterialCost";
        writeCostElement(out, indent, element, 
          object.getBaselinePlannedMaterialCost(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedNonLaborCost"))
    {
      if (object.isNull("BaselinePlannedNonLaborCost"))
      {
        String element = "BaselinePlannedNonLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedNonLaborCost";
        writeCostElement(out, indent, element, 
          object.getBaselinePlannedNonLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedNonLaborUnits"))
    {
      if (object.isNull("BaselinePlannedNonLaborUnits"))
      {
        String element = "BaselinePlannedNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getBaselinePlannedNonLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("BaselinePlannedTotalCost"))
    {
      if (object.isNull("BaselinePlannedTotalCost"))
      {
        String element = "BaselinePlannedTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselinePlannedTotalCost";
        writeCostElement(out, indent, element, 
          object.getBaselinePlannedTotalCost(), lineSeparator);
      }  
    }
    // BaselineStartDate ends the baseline run. BudgetAtCompletion is the next element that can
    // follow it.
    if (fields.contains("BaselineStartDate"))
    {
      if (object.isNull("BaselineStartDate"))
      {
        String element = "BaselineStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BaselineStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getBaselineStartDate()), lineSeparator);
      }  
    }
    // BudgetAtCompletion is a guarded cost, so a null budget is written as a nil element, never as
    // a number.
    if (fields.contains("BudgetAtCompletion"))
    {
      if (object.isNull("BudgetAtCompletion"))
      {
        String element = "BudgetAtCompletion";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "BudgetAtCompletion";
        writeCostElement(out, indent, element, 
          object.getBudgetAtCompletion(), lineSeparator);
      }  
    }
    // Plain text fields such as CalendarName go to writeStringElement without formatDate and
    // without a null test.
    if (fields.contains("CalendarName"))
    {
      String element = "CalendarName";
      writeStringElement(out, indent, element, 
        object.getCalendarName(), lineSeparator);
    }
    // The calendar's ObjectId is written unguarded. PrimaryResourceObjectId and WBSObjectId,
    // further down, are null-tested before reaching the same writer.
    if (fields.contains("CalendarObjectId"))
    {
      String element = "CalendarObjectId";
      writeObjectIdElement(out, indent, element, 
        object.getCalendarObjectId(), lineSeparator);
    }
    // Percent values have their own writer. CostPercentComplete is guarded, so a null percentage
    // becomes nil, never zero.
    if (fields.contains("CostPercentComplete"))
    {
      if (object.isNull("CostPercentComplete"))
      {
        String element = "CostPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostPercentComplete";
        writePercentElement(out, indent, element, 
          object.getCostPercentComplete(), lineSeparator);
      }  
    }
    // CostPercentOfPlanned comes before CostPerformanceIndex because, in "Perc" and "Perf", 'c'
    // sorts before 'f'. That fixes their order in the output.
    if (fields.contains("CostPercentOfPlanned"))
    {
      if (object.isNull("CostPercentOfPlanned"))
      {
        String element = "CostPercentOfPlanned";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostPercentOfPlanned";
        writePercentElement(out, indent, element, 
          object.getCostPercentOfPlanned(), lineSeparator);
      }  
    }
    // Performance and variance indexes go through writeDoubleElement, not the cost or percent
    // writers, and each is null-tested.
    if (fields.contains("CostPerformanceIndex"))
    {
      if (object.isNull("CostPerformanceIndex"))
      {
        String element = "CostPerformanceIndex";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostPerformanceIndex";
        writeDoubleElement(out, indent, element, 
          object.getCostPerformanceIndex(), lineSeparator);
      }  
    }
    if (fields.contains("CostPerformanceIndexLaborUnits"))
    {
      if (object.isNull("CostPerformanceIndexLaborUnits"))
      {
        String element = "CostPerformanceIndexLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostPerformanceIndexLaborUnits";
        writeDoubleElement(out, indent, element, 
          object.getCostPerformanceIndexLaborUnits(), lineSeparator);
      }  
    }
    // CostVariance is a cost, while CostVarianceIndex below is a plain number. The shared stem
    // does not mean a shared writer.
    if (fields.contains("CostVariance"))
    {
      if (object.isNull("CostVariance"))
      {
        String element = "CostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostVariance";
        writeCostElement(out, indent, element, 
          object.getCostVariance(), lineSeparator);
      }  
    }
    if (fields.contains("CostVarianceIndex"))
    {
      if (object.isNull("CostVarianceIndex"))
      {
        String element = "CostVarianceIndex";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostVarianceIndex";
        writeDoubleElement(out, indent, element, 
          object.getCostVarianceIndex(), lineSeparator);
      }  
    }
    if (fields.contains("CostVarianceIndexLaborUnits"))
    {
      if (object.isNull("CostVarianceIndexLaborUnits"))
      {
        String element = "CostVarianceIndexLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostVarianceIndexLaborUnits";
        writeDoubleElement(out, indent, element, 
          object.getCostVarianceIndexLaborUnits(), lineSeparator);
      }  
    }
    // This comes after CostVarianceIndexLaborUnits because 'I' sorts before 'L'. Moving blocks
    // around would change the element order in the output.
    if (fields.contains("CostVarianceLaborUnits"))
    {
      if (object.isNull("CostVarianceLaborUnits"))
      {
        String element = "CostVarianceLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CostVarianceLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getCostVarianceLaborUnits(), lineSeparator);
      }  
    }
    // CreateDate is null-tested and formatted, while CreateUser just below is written as text
    // without any null test.
    if (fields.contains("CreateDate"))
    {
      if (object.isNull("CreateDate"))
      {
        String element = "CreateDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "CreateDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getCreateDate()), lineSeparator);
      }  
    }
    // The creating user's name goes to the string writer exactly as the getter returns it.
    if (fields.contains("CreateUser"))
    {
      String element = "CreateUser";
      writeStringElement(out, indent, element, 
        object.getCreateUser(), lineSeparator);
    }
    // DataDate follows the standard date path: isNull, then formatDate, then writeStringElement.
    if (fields.contains("DataDate"))
    {
      if (object.isNull("DataDate"))
      {
        String element = "DataDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "DataDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getDataDate()), lineSeparator);
      }  
    }
    // Duration1Variance goes to the duration writer, so this variance is written as a duration,
    // not a cost.
    if (fields.contains("Duration1Variance"))
    {
      if (object.isNull("Duration1Variance"))
      {
        String element = "Duration1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "Duration1Variance";
        writeDurationElement(out, indent, element, 
          object.getDuration1Variance(), lineSeparator);
      }  
    }
    // Guarded percentage. Its neighbour DurationPercentOfPlanned follows it, because "Complete"
    // sorts before "OfPlanned".
    if (fields.contains("DurationPercentComplete"))
    {
      if (object.isNull("DurationPercentComplete"))
      {
        String element = "DurationPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "DurationPercentComplete";
        writePercentElement(out, indent, element, 
          object.getDurationPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("DurationPercentOfPlanned"))
    {
      if (object.isNull("DurationPercentOfPlanned"))
      {
        String element = "DurationPercentOfPlanned";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "DurationPercentOfPlanned";
        writePercentElement(out, indent, element, 
          object.getDurationPercentOfPlanned(), lineSeparator);
      }  
    }
    // For fields whose value is an option, the code passes getDescription() of the returned value
    // to writeOptionalElement. There is no isNull test, so the getter's result is dereferenced
    // whenever the field is requested.
    if (fields.contains("DurationType"))
    {
      String element = "DurationType";
      writeOptionalElement(out, indent, element, 
        object.getDurationType().getDescription(), lineSeparator);
    }
    if (fields.contains("DurationVariance"))
    {
      if (object.isNull("DurationVariance"))
      {
        String element = "DurationVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "DurationVariance";
        writeDurationElement(out, indent, element, 
          object.getDurationVariance(), lineSeparator);
      }  
    }
    // The early dates are both guarded and formatted. EarlyFinishDate comes before EarlyStartDate
    // because 'F' sorts before 'S'.
    if (fields.contains("EarlyFinishDate"))
    {
      if (object.isNull("EarlyFinishDate"))
      {
        String element = "EarlyFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EarlyFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getEarlyFinishDate()), lineSeparator);
      }  
    }
    if (fields.contains("EarlyStartDate"))
    {
      if (object.isNull("EarlyStartDate"))
      {
        String element = "EarlyStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EarlyStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getEarlyStartDate()), lineSeparator);
      }  
    }
    // Earned value is split into a cost element and a labor-units element, each with its own null
    // check and writer.
    if (fields.contains("EarnedValueCost"))
    {
      if (object.isNull("EarnedValueCost"))
      {
        String element = "EarnedValueCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EarnedValueCost";
        writeCostElement(out, indent, element, 
          object.getEarnedValueCost(), lineSeparator);
      }  
    }
    if (fields.contains("EarnedValueLaborUnits"))
    {
      if (object.isNull("EarnedValueLaborUnits"))
      {
        String element = "EarnedValueLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EarnedValueLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getEarnedValueLaborUnits(), lineSeparator);
      }  
    }
    // The estimate-at-completion cost and labor units are guarded separately, so one can be nil
    // while the other holds a number.
    if (fields.contains("EstimateAtCompletionCost"))
    {
      if (object.isNull("EstimateAtCompletionCost"))
      {
        String element = "EstimateAtCompletionCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EstimateAtCompletionCost";
        writeCostElement(out, indent, element, 
          object.getEstimateAtCompletionCost(), lineSeparator);
      }  
    }
    if (fields.contains("EstimateAtCompletionLaborUnits"))
    {
      if (object.isNull("EstimateAtCompletionLaborUnits"))
      {
        String element = "EstimateAtCompletionLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EstimateAtCompletionLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getEstimateAtCompletionLaborUnits(), lineSeparator);
      }  
    }
    // EstimateToComplete is a cost, while EstimateToCompleteLaborUnits below is units. The same
    // name stem does not mean the same writer.
    if (fields.contains("EstimateToComplete"))
    {
      if (object.isNull("EstimateToComplete"))
      {
        String element = "EstimateToComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EstimateToComplete";
        writeCostElement(out, indent, element, 
          object.getEstimateToComplete(), lineSeparator);
      }  
    }
    if (fields.contains("EstimateToCompleteLaborUnits"))
    {
      if (object.isNull("EstimateToCompleteLaborUnits"))
      {
        String element = "EstimateToCompleteLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "EstimateToCompleteLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getEstimateToCompleteLaborUnits(), lineSeparator);
      }  
    }
    // EstimatedWeight goes to the double writer with no null test. It sorts after
    // EstimateToCompleteLaborUnits because 'T' comes before 'd' in character order.
    if (fields.contains("EstimatedWeight"))
    {
      String element = "EstimatedWeight";
      writeDoubleElement(out, indent, element, 
        object.getEstimatedWeight(), lineSeparator);
    }
    // ExpectedFinishDate is guarded. It sorts before ExpenseCost1Variance because, in "Expec" and
    // "Expen", 'c' comes before 'n'.
    if (fields.contains("ExpectedFinishDate"))
    {
      if (object.isNull("ExpectedFinishDate"))
      {
        String element = "ExpectedFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExpectedFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getExpectedFinishDate()), lineSeparator);
      }  
    }
    // The expense variance against baseline 1 is a guarded cost, written just before the
    // percent-complete and current-variance expense fields.
    if (fields.contains("ExpenseCost1Variance"))
    {
      if (object.isNull("ExpenseCost1Variance"))
      {
        String element = "ExpenseCost1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExpenseCost1Variance";
        writeCostElement(out, indent, element, 
          object.getExpenseCost1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("ExpenseCostPercentComplete"))
    {
      if (object.isNull("ExpenseCostPercentComplete"))
      {
        String element = "ExpenseCostPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExpenseCostPercentComplete";
        writePercentElement(out, indent, element, 
          object.getExpenseCostPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("ExpenseCostVariance"))
    {
      if (object.isNull("ExpenseCostVariance"))
      {
        String element = "ExpenseCostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExpenseCostVariance";
        writeCostElement(out, indent, element, 
          object.getExpenseCostVariance(), lineSeparator);
      }  
    }
    // The external early start and late finish dates are both guarded and go through formatDate
    // like the other schedule dates.
    if (fields.contains("ExternalEarlyStartDate"))
    {
      if (object.isNull("ExternalEarlyStartDate"))
      {
        String element = "ExternalEarlyStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExternalEarlyStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getExternalEarlyStartDate()), lineSeparator);
      }  
    }
    if (fields.contains("ExternalLateFinishDate"))
    {
      if (object.isNull("ExternalLateFinishDate"))
      {
        String element = "ExternalLateFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ExternalLateFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getExternalLateFinishDate()), lineSeparator);
      }  
    }
    // Feedback text is written unguarded, exactly as the getter returns it.
    if (fields.contains("Feedback"))
    {
      String element = "Feedback";
      writeStringElement(out, indent, element, 
        object.getFeedback(), lineSeparator);
    }
    // FinishDate has no isNull guard, unlike ActualFinishDate and BaselineFinishDate. formatDate
    // receives whatever getFinishDate returns.
    if (fields.contains("FinishDate"))
    {
      String element = "FinishDate";
      writeStringElement(out, indent, element, 
        formatDate(object.getFinishDate()), lineSeparator);
    }
    // The finish-date variances use the duration writer, not the date path. They are written as
    // amounts of time, not as formatted dates.
    if (fields.contains("FinishDate1Variance"))
    {
      if (object.isNull("FinishDate1Variance"))
      {
        String element = "FinishDate1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "FinishDate1Variance";
        writeDurationElement(out, indent, element, 
          object.getFinishDate1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("FinishDateVariance"))
    {
      if (object.isNull("FinishDateVariance"))
      {
        String element = "FinishDateVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "FinishDateVariance";
        writeDurationElement(out, indent, element, 
          object.getFinishDateVariance(), lineSeparator);
      }  
    }
    // FloatPath and FloatPathOrder are the only fields here that use writeIntElement, and both are
    // null-tested.
    if (fields.contains("FloatPath"))
    {
      if (object.isNull("FloatPath"))
      {
        String element = "FloatPath";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "FloatPath";
        writeIntElement(out, indent, element, 
          object.getFloatPath(), lineSeparator);
      }  
    }
    if (fields.contains("FloatPathOrder"))
    {
      if (object.isNull("FloatPathOrder"))
      {
        String element = "FloatPathOrder";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "FloatPathOrder";
        writeIntElement(out, indent, element, 
          object.getFloatPathOrder(), lineSeparator);
      }  
    }
    // FreeFloat is a guarded duration. TotalFloat and RemainingFloat, further down, follow the
    // same path.
    if (fields.contains("FreeFloat"))
    {
      if (object.isNull("FreeFloat"))
      {
        String element = "FreeFloat";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "FreeFloat";
        writeDurationElement(out, indent, element, 
          object.getFreeFloat(), lineSeparator);
      }  
    }
    // GUID is written as plain text with no null test and no formatting.
    if (fields.contains("GUID"))
    {
      String element = "GUID";
      writeStringElement(out, indent, element, 
        object.getGUID(), lineSeparator);
    }
    // A guarded boolean: when isNull reports no value, a nil element replaces true or false.
    // IsBaseline and IsNewFeedback have no such fallback.
    if (fields.contains("HasFutureBucketData"))
    {
      if (object.isNull("HasFutureBucketData"))
      {
        String element = "HasFutureBucketData";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "HasFutureBucketData";
        writeBooleanElement(out, indent, element, 
          object.getHasFutureBucketData(), lineSeparator);
      }  
    }
    // Id is the first unguarded field after a guarded one. Whatever getId returns goes straight to
    // the string writer.
    if (fields.contains("Id"))
    {
      String element = "Id";
      writeStringElement(out, indent, element, 
        object.getId(), lineSeparator);
    }
    // IsBaseline is written unguarded, so writeBooleanElement always receives the getter's result.
    if (fields.contains("IsBaseline"))
    {
      String element = "IsBaseline";
      writeBooleanElement(out, indent, element, 
        object.getIsBaseline(), lineSeparator);
    }
    // The critical and longest-path flags are both null-tested, so either can come out nil while
    // IsBaseline cannot.
    if (fields.contains("IsCritical"))
    {
      if (object.isNull("IsCritical"))
      {
        String element = "IsCritical";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "IsCritical";
        writeBooleanElement(out, indent, element, 
          object.getIsCritical(), lineSeparator);
      }  
    }
    if (fields.contains("IsLongestPath"))
    {
      if (object.isNull("IsLongestPath"))
      {
        String element = "IsLongestPath";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "IsLongestPath";
        writeBooleanElement(out, indent, element, 
          object.getIsLongestPath(), lineSeparator);
      }  
    }
    // IsNewFeedback is unguarded, like IsBaseline.
    if (fields.contains("IsNewFeedback"))
    {
      String element = "IsNewFeedback";
      writeBooleanElement(out, indent, element, 
        object.getIsNewFeedback(), lineSeparator);
    }
    // The labor variances against baseline 1 come before the current labor fields because '1'
    // sorts before 'P' and 'V'.
    if (fields.contains("LaborCost1Variance"))
    {
      if (object.isNull("LaborCost1Variance"))
      {
        String element = "LaborCost1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborCost1Variance";
        writeCostElement(out, indent, element, 
          object.getLaborCost1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("LaborCostPercentComplete"))
    {
      if (object.isNull("LaborCostPercentComplete"))
      {
        String element = "LaborCostPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborCostPercentComplete";
        writePercentElement(out, indent, element, 
          object.getLaborCostPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("LaborCostVariance"))
    {
      if (object.isNull("LaborCostVariance"))
      {
        String element = "LaborCostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborCostVariance";
        writeCostElement(out, indent, element, 
          object.getLaborCostVariance(), lineSeparator);
      }  
    }
    if (fields.contains("LaborUnits1Variance"))
    {
      if (object.isNull("LaborUnits1Variance"))
      {
        String element = "LaborUnits1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborUnits1Variance";
        writeUnitElement(out, indent, element, 
          object.getLaborUnits1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("LaborUnitsPercentComplete"))
    {
      if (object.isNull("LaborUnitsPercentComplete"))
      {
        String element = "LaborUnitsPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborUnitsPercentComplete";
        writePercentElement(out, indent, element, 
          object.getLaborUnitsPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("LaborUnitsVariance"))
    {
      if (object.isNull("LaborUnitsVariance"))
      {
        String element = "LaborUnitsVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LaborUnitsVariance";
        writeUnitElement(out, indent, element, 
          object.getLaborUnitsVariance(), lineSeparator);
      }  
    }
    // LastUpdateDate is guarded and formatted. LastUpdateUser, just below, is plain unguarded
    // text.
    if (fields.contains("LastUpdateDate"))
    {
      if (object.isNull("LastUpdateDate"))
      {
        String element = "LastUpdateDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LastUpdateDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getLastUpdateDate()), lineSeparator);
      }  
    }
    // The last-update user name is written as returned, with no nil fallback.
    if (fields.contains("LastUpdateUser"))
    {
      String element = "LastUpdateUser";
      writeStringElement(out, indent, element, 
        object.getLastUpdateUser(), lineSeparator);
    }
    // The late dates follow the standard guarded date path. LateFinishDate comes before
    // LateStartDate by character order.
    if (fields.contains("LateFinishDate"))
    {
      if (object.isNull("LateFinishDate"))
      {
        String element = "LateFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LateFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getLateFinishDate()), lineSeparator);
      }  
    }
    if (fields.contains("LateStartDate"))
    {
      if (object.isNull("LateStartDate"))
      {
        String element = "LateStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "LateStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getLateStartDate()), lineSeparator);
      }  
    }
    // LevelingPriority is an option field: its description goes to writeOptionalElement, and the
    // getter is dereferenced with no null test.
    if (fields.contains("LevelingPriority"))
    {
      String element = "LevelingPriority";
      writeOptionalElement(out, indent, element, 
        object.getLevelingPriority().getDescription(), lineSeparator);
    }
    // The material variance against baseline 1, its percent complete and its current variance are
    // each guarded separately, using the cost, percent and cost writers respectively.
    if (fields.contains("MaterialCost1Variance"))
    {
      if (object.isNull("MaterialCost1Variance"))
      {
        String element = "MaterialCost1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "MaterialCost1Variance";
        writeCostElement(out, indent, element, 
          object.getMaterialCost1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("MaterialCostPercentComplete"))
    {
      if (object.isNull("MaterialCostPercentComplete"))
      {
        String element = "MaterialCostPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "MaterialCostPercentComplete";
        writePercentElement(out, indent, element, 
          object.getMaterialCostPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("MaterialCostVariance"))
    {
      if (object.isNull("MaterialCostVariance"))
      {
        String element = "MaterialCostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "MaterialCostVariance";
        writeCostElement(out, indent, element, 
          object.getMaterialCostVariance(), lineSeparator);
      }  
    }
    // Name is written unguarded as plain text.
    if (fields.contains("Name"))
    {
      String element = "Name";
      writeStringElement(out, indent, element, 
        object.getName(), lineSeparator);
    }
    // The nonlabor group repeats the labor layout, with guarded cost variances, percents and unit
    // variances, each under its own isNull key.
    if (fields.contains("NonLaborCost1Variance"))
    {
      if (object.isNull("NonLaborCost1Variance"))
      {
        String element = "NonLaborCost1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborCost1Variance";
        writeCostElement(out, indent, element, 
          object.getNonLaborCost1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("NonLaborCostPercentComplete"))
    {
      if (object.isNull("NonLaborCostPercentComplete"))
      {
        String element = "NonLaborCostPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborCostPercentComplete";
        writePercentElement(out, indent, element, 
          object.getNonLaborCostPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("NonLaborCostVariance"))
    {
      if (object.isNull("NonLaborCostVariance"))
      {
        String element = "NonLaborCostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborCostVariance";
        writeCostElement(out, indent, element, 
          object.getNonLaborCostVariance(), lineSeparator);
      }  
    }
    if (fields.contains("NonLaborUnits1Variance"))
    {
      if (object.isNull("NonLaborUnits1Variance"))
      {
        String element = "NonLaborUnits1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborUnits1Variance";
        writeUnitElement(out, indent, element, 
          object.getNonLaborUnits1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("NonLaborUnitsPercentComplete"))
    {
      if (object.isNull("NonLaborUnitsPercentComplete"))
      {
        String element = "NonLaborUnitsPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborUnitsPercentComplete";
        writePercentElement(out, indent, element, 
          object.getNonLaborUnitsPercentComplete(), lineSeparator);
      }  
    }
    if (fields.contains("NonLaborUnitsVariance"))
    {
      if (object.isNull("NonLaborUnitsVariance"))
      {
        String element = "NonLaborUnitsVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "NonLaborUnitsVariance";
        writeUnitElement(out, indent, element, 
          object.getNonLaborUnitsVariance(), lineSeparator);
      }  
    }
    // NotesToResources goes to the string writer as returned, with no null test.
    if (fields.contains("NotesToResources"))
    {
      String element = "NotesToResources";
      writeStringElement(out, indent, element, 
        object.getNotesToResources(), lineSeparator);
    }
    // The activity's own ObjectId is written unguarded with writeObjectIdElement, as
    // CalendarObjectId is.
    if (fields.contains("ObjectId"))
    {
      String element = "ObjectId";
      writeObjectIdElement(out, indent, element, 
        object.getObjectId(), lineSeparator);
    }
    // The generic PercentComplete is guarded. PercentCompleteType, just below, is an option
    // written through getDescription.
    if (fields.contains("PercentComplete"))
    {
      if (object.isNull("PercentComplete"))
      {
        String element = "PercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PercentComplete";
        writePercentElement(out, indent, element, 
          object.getPercentComplete(), lineSeparator);
      }  
    }
    // The description of the type option is what gets written, not the option object. The getter's
    // result is dereferenced with no null check.
    if (fields.contains("PercentCompleteType"))
    {
      String element = "PercentCompleteType";
      writeOptionalElement(out, indent, element, 
        object.getPercentCompleteType().getDescription(), lineSeparator);
    }
    if (fields.contains("PerformancePercentComplete"))
    {
      if (object.isNull("PerformancePercentComplete"))
      {
        String element = "PerformancePercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PerformancePercentComplete";
        writePercentElement(out, indent, element, 
          object.getPerformancePercentComplete(), lineSeparator);
      }  
    }
    // PhysicalPercentComplete is unguarded, unlike the other percent fields, so
    // writePercentElement always receives the getter's result.
    if (fields.contains("PhysicalPercentComplete"))
    {
      String element = "PhysicalPercentComplete";
      writePercentElement(out, indent, element, 
        object.getPhysicalPercentComplete(), lineSeparator);
    }
    // PlannedDuration is unguarded, while RemainingDuration and the baseline durations are
    // null-tested.
    if (fields.contains("PlannedDuration"))
    {
      String element = "PlannedDuration";
      writeDurationElement(out, indent, element, 
        object.getPlannedDuration(), lineSeparator);
    }
    if (fields.contains("PlannedExpenseCost"))
    {
      if (object.isNull("PlannedExpenseCost"))
      {
        String element = "PlannedExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedExpenseCost";
        writeCostElement(out, indent, element, 
          object.getPlannedExpenseCost(), lineSeparator);
      }  
    }
    // The planned finish and start dates skip isNull, so formatDate is applied to whatever the
    // getter returns.
    if (fields.contains("PlannedFinishDate"))
    {
      String element = "PlannedFinishDate";
      writeStringElement(out, indent, element, 
        formatDate(object.getPlannedFinishDate()), lineSeparator);
    }
    // PlannedLaborCost is unguarded, matching ActualLaborCost and AtCompletionLaborCost.
    if (fields.contains("PlannedLaborCost"))
    {
      String element = "PlannedLaborCost";
      writeCostElement(out, indent, element, 
        object.getPlannedLaborCost(), lineSeparator);
    }
    if (fields.contains("PlannedLaborUnits"))
    {
      if (object.isNull("PlannedLaborUnits"))
      {
        String element = "PlannedLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getPlannedLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("PlannedMaterialCost"))
    {
      if (object.isNull("PlannedMaterialCost"))
      {
        String element = "PlannedMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedMaterialCost";
        writeCostElement(out, indent, element, 
          object.getPlannedMaterialCost(), lineSeparator);
      }  
    }
    // PlannedNonLaborCost is unguarded, while PlannedNonLaborUnits just below keeps the nil
    // fallback.
    if (fields.contains("PlannedNonLaborCost"))
    {
      String element = "PlannedNonLaborCost";
      writeCostElement(out, indent, element, 
        object.getPlannedNonLaborCost(), lineSeparator);
    }
    if (fields.contains("PlannedNonLaborUnits"))
    {
      if (object.isNull("PlannedNonLaborUnits"))
      {
        String element = "PlannedNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getPlannedNonLaborUnits(), lineSeparator);
      }  
    }
    // PlannedStartDate has no guard, the same as PlannedFinishDate.
    if (fields.contains("PlannedStartDate"))
    {
      String element = "PlannedStartDate";
      writeStringElement(out, indent, element, 
        formatDate(object.getPlannedStartDate()), lineSeparator);
    }
    if (fields.contains("PlannedTotalCost"))
    {
      if (object.isNull("PlannedTotalCost"))
      {
        String element = "PlannedTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedTotalCost";
        writeCostElement(out, indent, element, 
          object.getPlannedTotalCost(), lineSeparator);
      }  
    }
    if (fields.contains("PlannedTotalUnits"))
    {
      if (object.isNull("PlannedTotalUnits"))
      {
        String element = "PlannedTotalUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedTotalUnits";
        writeUnitElement(out, indent, element, 
          object.getPlannedTotalUnits(), lineSeparator);
      }  
    }
    // The planned value cost and labor units are guarded separately, with cost and unit writers
    // respectively.
    if (fields.contains("PlannedValueCost"))
    {
      if (object.isNull("PlannedValueCost"))
      {
        String element = "PlannedValueCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedValueCost";
        writeCostElement(out, indent, element, 
          object.getPlannedValueCost(), lineSeparator);
      }  
    }
    if (fields.contains("PlannedValueLaborUnits"))
    {
      if (object.isNull("PlannedValueLaborUnits"))
      {
        String element = "PlannedValueLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PlannedValueLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getPlannedValueLaborUnits(), lineSeparator);
      }  
    }
    // PrimaryConstraintDate is guarded, but its companion PrimaryConstraintType is an option with
    // no null test.
    if (fields.contains("PrimaryConstraintDate"))
    {
      if (object.isNull("PrimaryConstraintDate"))
      {
        String element = "PrimaryConstraintDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PrimaryConstraintDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getPrimaryConstraintDate()), lineSeparator);
      }  
    }
    // The constraint type is written as the description of the returned option.
    if (fields.contains("PrimaryConstraintType"))
    {
      String element = "PrimaryConstraintType";
      writeOptionalElement(out, indent, element, 
        object.getPrimaryConstraintType().getDescription(), lineSeparator);
    }
    // The primary resource Id and name are unguarded text, while the primary resource ObjectId
    // below is guarded.
    if (fields.contains("PrimaryResourceId"))
    {
      String element = "PrimaryResourceId";
      writeStringElement(out, indent, element, 
        object.getPrimaryResourceId(), lineSeparator);
    }
    if (fields.contains("PrimaryResourceName"))
    {
      String element = "PrimaryResourceName";
      writeStringElement(out, indent, element, 
        object.getPrimaryResourceName(), lineSeparator);
    }
    // One of the few ObjectId fields with a nil fallback. A missing primary resource is written as
    // a nil element rather than handed to writeObjectIdElement.
    if (fields.contains("PrimaryResourceObjectId"))
    {
      if (object.isNull("PrimaryResourceObjectId"))
      {
        String element = "PrimaryResourceObjectId";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "PrimaryResourceObjectId";
        writeObjectIdElement(out, indent, element, 
          object.getPrimaryResourceObjectId(), lineSeparator);
      }  
    }
    // The project Id, name and ObjectId are all written unguarded, in that order.
    if (fields.contains("ProjectId"))
    {
      String element = "ProjectId";
      writeStringElement(out, indent, element, 
        object.getProjectId(), lineSeparator);
    }
    if (fields.contains("ProjectName"))
    {
      String element = "ProjectName";
      writeStringElement(out, indent, element, 
        object.getProjectName(), lineSeparator);
    }
    // The project ObjectId goes to writeObjectIdElement with no null test.
    if (fields.contains("ProjectObjectId"))
    {
      String element = "ProjectObjectId";
      writeObjectIdElement(out, indent, element, 
        object.getProjectObjectId(), lineSeparator);
    }
    // The Remaining group is guarded throughout: durations, dates, costs, units and float each
    // check isNull before calling their getter.
    if (fields.contains("RemainingDuration"))
    {
      if (object.isNull("RemainingDuration"))
      {
        String element = "RemainingDuration";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingDuration";
        writeDurationElement(out, indent, element, 
          object.getRemainingDuration(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingEarlyFinishDate"))
    {
      if (object.isNull("RemainingEarlyFinishDate"))
      {
        String element = "RemainingEarlyFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingEarlyFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getRemainingEarlyFinishDate()), lineSeparator);
      }  
    }
    if (fields.contains("RemainingEarlyStartDate"))
    {
      if (object.isNull("RemainingEarlyStartDate"))
      {
        String element = "RemainingEarlyStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingEarlyStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getRemainingEarlyStartDate()), lineSeparator);
      }  
    }
    if (fields.contains("RemainingExpenseCost"))
    {
      if (object.isNull("RemainingExpenseCost"))
      {
        String element = "RemainingExpenseCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingExpenseCost";
        writeCostElement(out, indent, element, 
          object.getRemainingExpenseCost(), lineSeparator);
      }  
    }
    // RemainingFloat is a guarded duration. It falls between RemainingExpenseCost and
    // RemainingLaborCost in character order.
    if (fields.contains("RemainingFloat"))
    {
      if (object.isNull("RemainingFloat"))
      {
        String element = "RemainingFloat";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingFloat";
        writeDurationElement(out, indent, element, 
          object.getRemainingFloat(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingLaborCost"))
    {
      if (object.isNull("RemainingLaborCost"))
      {
        String element = "RemainingLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingLaborCost";
        writeCostElement(out, indent, element, 
          object.getRemainingLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingLaborUnits"))
    {
      if (object.isNull("RemainingLaborUnits"))
      {
        String element = "RemainingLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getRemainingLaborUnits(), lineSeparator);
      }  
    }
    // The remaining late dates come after the remaining labor units and before the remaining
    // material cost, by character order.
    if (fields.contains("RemainingLateFinishDate"))
    {
      if (object.isNull("RemainingLateFinishDate"))
      {
        String element = "RemainingLateFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingLateFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getRemainingLateFinishDate()), lineSeparator);
      }  
    }
    if (fields.contains("RemainingLateStartDate"))
    {
      if (object.isNull("RemainingLateStartDate"))
      {
        String element = "RemainingLateStartDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingLateStartDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getRemainingLateStartDate()), lineSeparator);
      }  
    }
    if (fields.contains("RemainingMaterialCost"))
    {
      if (object.isNull("RemainingMaterialCost"))
      {
        String element = "RemainingMaterialCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingMaterialCost";
        writeCostElement(out, indent, element, 
          object.getRemainingMaterialCost(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingNonLaborCost"))
    {
      if (object.isNull("RemainingNonLaborCost"))
      {
        String element = "RemainingNonLaborCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingNonLaborCost";
        writeCostElement(out, indent, element, 
          object.getRemainingNonLaborCost(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingNonLaborUnits"))
    {
      if (object.isNull("RemainingNonLaborUnits"))
      {
        String element = "RemainingNonLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingNonLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getRemainingNonLaborUnits(), lineSeparator);
      }  
    }
    // As with the actual and at-completion totals, the remaining totals are read from their own
    // getters, not summed here.
    if (fields.contains("RemainingTotalCost"))
    {
      if (object.isNull("RemainingTotalCost"))
      {
        String element = "RemainingTotalCost";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingTotalCost";
        writeCostElement(out, indent, element, 
          object.getRemainingTotalCost(), lineSeparator);
      }  
    }
    if (fields.contains("RemainingTotalUnits"))
    {
      if (object.isNull("RemainingTotalUnits"))
      {
        String element = "RemainingTotalUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "RemainingTotalUnits";
        writeUnitElement(out, indent, element, 
          object.getRemainingTotalUnits(), lineSeparator);
      }  
    }
    // ResumeDate and ReviewFinishDate are guarded dates. ReviewStatus, between them and the
    // schedule fields, is an unguarded option.
    if (fields.contains("ResumeDate"))
    {
      if (object.isNull("ResumeDate"))
      {
        String element = "ResumeDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ResumeDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getResumeDate()), lineSeparator);
      }  
    }
    if (fields.contains("ReviewFinishDate"))
    {
      if (object.isNull("ReviewFinishDate"))
      {
        String element = "ReviewFinishDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ReviewFinishDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getReviewFinishDate()), lineSeparator);
      }  
    }
    // ReviewStatus writes the description of the returned option, and the getter is dereferenced
    // whenever the field is requested.
    if (fields.contains("ReviewStatus"))
    {
      String element = "ReviewStatus";
      writeOptionalElement(out, indent, element, 
        object.getReviewStatus().getDescription(), lineSeparator);
    }
    if (fields.contains("SchedulePercentComplete"))
    {
      if (object.isNull("SchedulePercentComplete"))
      {
        String element = "SchedulePercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "SchedulePercentComplete";
        writePercentElement(out, indent, element, 
          object.getSchedulePercentComplete(), lineSeparator);
      }  
    }
    // The schedule performance and variance indexes are guarded doubles, matching the cost indexes
    // above.
    if (fields.contains("SchedulePerformanceIndex"))
    {
      if (object.isNull("SchedulePerformanceIndex"))
      {
        String element = "SchedulePerformanceIndex";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "SchedulePerformanceIndex";
        writeDoubleElement(out, indent, element, 
          object.getSchedulePerformanceIndex(), lineSeparator);
      }  
    }
    if (fields.contains("SchedulePerformanceIndexLaborUnits"))
    {
      if (object.isNull("SchedulePerformanceIndexLaborUnits"))
      {
        String element = "SchedulePerformanceIndexLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "SchedulePerformanceIndexLaborUnits";
        writeDoubleElement(out, indent, element, 
          object.getSchedulePerformanceIndexLaborUnits(), lineSeparator);
      }  
    }
    // ScheduleVariance goes to the cost writer, even though its name mentions schedule.
    // ScheduleVarianceLaborUnits below uses the unit writer.
    if (fields.contains("ScheduleVariance"))
    {
      if (object.isNull("ScheduleVariance"))
      {
        String element = "ScheduleVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ScheduleVariance";
        writeCostElement(out, indent, element, 
          object.getScheduleVariance(), lineSeparator);
      }  
    }
    if (fields.contains("ScheduleVarianceIndex"))
    {
      if (object.isNull("ScheduleVarianceIndex"))
      {
        String element = "ScheduleVarianceIndex";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ScheduleVarianceIndex";
        writeDoubleElement(out, indent, element, 
          object.getScheduleVarianceIndex(), lineSeparator);
      }  
    }
    if (fields.contains("ScheduleVarianceIndexLaborUnits"))
    {
      if (object.isNull("ScheduleVarianceIndexLaborUnits"))
      {
        String element = "ScheduleVarianceIndexLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ScheduleVarianceIndexLaborUnits";
        writeDoubleElement(out, indent, element, 
          object.getScheduleVarianceIndexLaborUnits(), lineSeparator);
      }  
    }
    if (fields.contains("ScheduleVarianceLaborUnits"))
    {
      if (object.isNull("ScheduleVarianceLaborUnits"))
      {
        String element = "ScheduleVarianceLaborUnits";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ScheduleVarianceLaborUnits";
        writeUnitElement(out, indent, element, 
          object.getScheduleVarianceLaborUnits(), lineSeparator);
      }  
    }
    // SecondaryConstraintDate is guarded, while SecondaryConstraintType is an option with no null
    // test, the same split as the primary constraint.
    if (fields.contains("SecondaryConstraintDate"))
    {
      if (object.isNull("SecondaryConstraintDate"))
      {
        String element = "SecondaryConstraintDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "SecondaryConstraintDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getSecondaryConstraintDate()), lineSeparator);
      }  
    }
    // The secondary constraint type is written through getDescription on the returned option.
    if (fields.contains("SecondaryConstraintType"))
    {
      String element = "SecondaryConstraintType";
      writeOptionalElement(out, indent, element, 
        object.getSecondaryConstraintType().getDescription(), lineSeparator);
    }
    // StartDate has no guard, like FinishDate, so formatDate receives whatever getStartDate
    // returns.
    if (fields.contains("StartDate"))
    {
      String element = "StartDate";
      writeStringElement(out, indent, element, 
        formatDate(object.getStartDate()), lineSeparator);
    }
    // The start-date variances are guarded durations, like the finish-date variances.
    if (fields.contains("StartDate1Variance"))
    {
      if (object.isNull("StartDate1Variance"))
      {
        String element = "StartDate1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "StartDate1Variance";
        writeDurationElement(out, indent, element, 
          object.getStartDate1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("StartDateVariance"))
    {
      if (object.isNull("StartDateVariance"))
      {
        String element = "StartDateVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "StartDateVariance";
        writeDurationElement(out, indent, element, 
          object.getStartDateVariance(), lineSeparator);
      }  
    }
    // Status is an option field. Its description is written, and the getter's result is
    // dereferenced with no null check.
    if (fields.contains("Status"))
    {
      String element = "Status";
      writeOptionalElement(out, indent, element, 
        object.getStatus().getDescription(), lineSeparator);
    }
    // SuspendDate is guarded. A null suspend date becomes a nil element.
    if (fields.contains("SuspendDate"))
    {
      if (object.isNull("SuspendDate"))
      {
        String element = "SuspendDate";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "SuspendDate";
        writeStringElement(out, indent, element, 
          formatDate(object.getSuspendDate()), lineSeparator);
      }  
    }
    // ToCompletePerformanceIndex is a guarded double, handled like the other performance indexes.
    if (fields.contains("ToCompletePerformanceIndex"))
    {
      if (object.isNull("ToCompletePerformanceIndex"))
      {
        String element = "ToCompletePerformanceIndex";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "ToCompletePerformanceIndex";
        writeDoubleElement(out, indent, element, 
          object.getToCompletePerformanceIndex(), lineSeparator);
      }  
    }
    // Both total cost variances are guarded costs. The baseline 1 variance comes first because '1'
    // sorts before 'V'.
    if (fields.contains("TotalCost1Variance"))
    {
      if (object.isNull("TotalCost1Variance"))
      {
        String element = "TotalCost1Variance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "TotalCost1Variance";
        writeCostElement(out, indent, element, 
          object.getTotalCost1Variance(), lineSeparator);
      }  
    }
    if (fields.contains("TotalCostVariance"))
    {
      if (object.isNull("TotalCostVariance"))
      {
        String element = "TotalCostVariance";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "TotalCostVariance";
        writeCostElement(out, indent, element, 
          object.getTotalCostVariance(), lineSeparator);
      }  
    }
    // TotalFloat is a guarded duration, as FreeFloat is.
    if (fields.contains("TotalFloat"))
    {
      if (object.isNull("TotalFloat"))
      {
        String element = "TotalFloat";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "TotalFloat";
        writeDurationElement(out, indent, element, 
          object.getTotalFloat(), lineSeparator);
      }  
    }
    // Type is the last option field. Its description goes to writeOptionalElement with no null
    // test.
    if (fields.contains("Type"))
    {
      String element = "Type";
      writeOptionalElement(out, indent, element, 
        object.getType().getDescription(), lineSeparator);
    }
    // UnitsPercentComplete is a guarded percent, written before the WBS fields.
    if (fields.contains("UnitsPercentComplete"))
    {
      if (object.isNull("UnitsPercentComplete"))
      {
        String element = "UnitsPercentComplete";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "UnitsPercentComplete";
        writePercentElement(out, indent, element, 
          object.getUnitsPercentComplete(), lineSeparator);
      }  
    }
    // The WBS code and name are unguarded text, while WBSObjectId below is null-tested.
    if (fields.contains("WBSCode"))
    {
      String element = "WBSCode";
      writeStringElement(out, indent, element, 
        object.getWBSCode(), lineSeparator);
    }
    if (fields.contains("WBSName"))
    {
      String element = "WBSName";
      writeStringElement(out, indent, element, 
        object.getWBSName(), lineSeparator);
    }
    // WBSObjectId ends the body. A null WBS reference becomes a nil element, so every requested
    // field still produces an element.
    if (fields.contains("WBSObjectId"))
    {
      if (object.isNull("WBSObjectId"))
      {
        String element = "WBSObjectId";
        writeNilElement(out, indent, element, lineSeparator);
      }  
      else
      {
        String element = "WBSObjectId";
        writeObjectIdElement(out, indent, element, 
          object.getWBSObjectId(), lineSeparator);
      }  
    }

  }



  /**
   * Holds the names writeBody tests, in the same character-code order. Any field added to or
   * removed from writeBody must change here too, or getSupportedFields will report it wrongly. The
   * array is static and shared by all instances; it is only read, never written, here.
   */
  private static final String[] activityFieldNames =
  {
    "AccountingVariance",
    "AccountingVarianceLaborUnits",
    "ActualDuration",
    "ActualExpenseCost",
    "ActualFinishDate",
    "ActualLaborCost",
    "ActualLaborUnits",
    "ActualMaterialCost",
    "ActualNonLaborCost",
    "ActualNonLaborUnits",
    "ActualStartDate",
    "ActualThisPeriodLaborCost",
    "ActualThisPeriodLaborUnits",
    "ActualThisPeriodMaterialCost",
    "ActualThisPeriodNonLaborCost",
    "ActualThisPeriodNonLaborUnits",
    "ActualTotalCost",
    "ActualTotalUnits",
    "AtCompletionDuration",
    "AtCompletionExpenseCost",
    "AtCompletionLaborCost",
    "AtCompletionLaborUnits",
    "AtCompletionLaborUnitsVariance",
    "AtCompletionMaterialCost",
    "AtCompletionNonLaborCost",
    "AtCompletionNonLaborUnits",
    "AtCompletionTotalCost",
    "AtCompletionTotalUnits",
    "AtCompletionVariance",
    "AutoComputeActuals",
    "Baseline1Duration",
    "Baseline1FinishDate",
    "Baseline1PlannedDuration",
    "Baseline1PlannedExpenseCost",
    "Baseline1PlannedLaborCost",
    "Baseline1PlannedLaborUnits",
    "Baseline1PlannedMaterialCost",
    "Baseline1PlannedNonLaborCost",
    "Baseline1PlannedNonLaborUnits",
    "Baseline1PlannedTotalCost",
    "Baseline1StartDate",
    "BaselineDuration",
    "BaselineFinishDate",
    "BaselinePlannedDuration",
    "BaselinePlannedExpenseCost",
    "BaselinePlannedLaborCost",
    "BaselinePlannedLaborUnits",
    "BaselinePlannedMaterialCost",
    "BaselinePlannedNonLaborCost",
    "BaselinePlannedNonLaborUnits",
    "BaselinePlannedTotalCost",
    "BaselineStartDate",
    "BudgetAtCompletion",
    "CalendarName",
    "CalendarObjectId",
    "CostPercentComplete",
    "CostPercentOfPlanned",
    "CostPerformanceIndex",
    "CostPerformanceIndexLaborUnits",
    "CostVariance",
    "CostVarianceIndex",
    "CostVarianceIndexLaborUnits",
    "CostVarianceLaborUnits",
    "CreateDate",
    "CreateUser",
    "DataDate",
    "Duration1Variance",
    "DurationPercentComplete",
    "DurationPercentOfPlanned",
    "DurationType",
    "DurationVariance",
    "EarlyFinishDate",
    "EarlyStartDate",
    "EarnedValueCost",
    "EarnedValueLaborUnits",
    "EstimateAtCompletionCost",
    "EstimateAtCompletionLaborUnits",
    "EstimateToComplete",
    "EstimateToCompleteLaborUnits",
    "EstimatedWeight",
    "ExpectedFinishDate",
    "ExpenseCost1Variance",
    "ExpenseCostPercentComplete",
    "ExpenseCostVariance",
    "ExternalEarlyStartDate",
    "ExternalLateFinishDate",
    "Feedback",
    "FinishDate",
    "FinishDate1Variance",
    "FinishDateVariance",
    "FloatPath",
    "FloatPathOrder",
    "FreeFloat",
    "GUID",
    "HasFutureBucketData",
    "Id",
    "IsBaseline",
    "IsCritical",
    "IsLongestPath",
    "IsNewFeedback",
    "LaborCost1Variance",
    "LaborCostPercentComplete",
    "LaborCostVariance",
    "LaborUnits1Variance",
    "LaborUnitsPercentComplete",
    "LaborUnitsVariance",
    "LastUpdateDate",
    "LastUpdateUser",
    "LateFinishDate",
    "LateStartDate",
    "LevelingPriority",
    "MaterialCost1Variance",
    "MaterialCostPercentComplete",
    "MaterialCostVariance",
    "Name",
    "NonLaborCost1Variance",
    "NonLaborCostPercentComplete",
    "NonLaborCostVariance",
    "NonLaborUnits1Variance",
    "NonLaborUnitsPercentComplete",
    "NonLaborUnitsVariance",
    "NotesToResources",
    "ObjectId",
    "PercentComplete",
    "PercentCompleteType",
    "PerformancePercentComplete",
    "PhysicalPercentComplete",
    "PlannedDuration",
    "PlannedExpenseCost",
    "PlannedFinishDate",
    "PlannedLaborCost",
    "PlannedLaborUnits",
    "PlannedMaterialCost",
    "PlannedNonLaborCost",
    "PlannedNonLaborUnits",
    "PlannedStartDate",
    "PlannedTotalCost",
    "PlannedTotalUnits",
    "PlannedValueCost",
    "PlannedValueLaborUnits",
    "PrimaryConstraintDate",
    "PrimaryConstraintType",
    "PrimaryResourceId",
    "PrimaryResourceName",
    "PrimaryResourceObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "RemainingDuration",
    "RemainingEarlyFinishDate",
    "RemainingEarlyStartDate",
    "RemainingExpenseCost",
    "RemainingFloat",
    "RemainingLaborCost",
    "RemainingLaborUnits",
    "RemainingLateFinishDate",
    "RemainingLateStartDate",
    "RemainingMaterialCost",
    "RemainingNonLaborCost",
    "RemainingNonLaborUnits",
    "RemainingTotalCost",
    "RemainingTotalUnits",
    "ResumeDate",
    "ReviewFinishDate",
    "ReviewStatus",
    "SchedulePercentComplete",
    "SchedulePerformanceIndex",
    "SchedulePerformanceIndexLaborUnits",
    "ScheduleVariance",
    "ScheduleVarianceIndex",
    "ScheduleVarianceIndexLaborUnits",
    "ScheduleVarianceLaborUnits",
    "SecondaryConstraintDate",
    "SecondaryConstraintType",
    "StartDate",
    "StartDate1Variance",
    "StartDateVariance",
    "Status",
    "SuspendDate",
    "ToCompletePerformanceIndex",
    "TotalCost1Variance",
    "TotalCostVariance",
    "TotalFloat",
    "Type",
    "UnitsPercentComplete",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
  };



  /**
   * {@inheritDoc}
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Each call builds a new HashSet, so a caller can change the returned set without touching
    // activityFieldNames. The set's iteration order is HashSet order, not the array order.
    Set<String> fields = new HashSet<String>();

    // Copies the names one by one. A duplicate entry in the array would collapse into a single set
    // member.
    for (int i = 0; i < activityFieldNames.length; i++)
    {
      fields.add(activityFieldNames[i]);
    }

    // The BusinessObjectException in the signature is never thrown by this body; the set is always
    // returned filled.
    return fields;
  }


  /**
   * Fields to ignore.
   */
  private final String[] assignedTypeFieldNames =
  {
    "ActivityCodeTypesAssigned",
    "UDFTypesAssigned"
  };


  /**
   * {@inheritDoc}
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // Reads the instance array assignedTypeFieldNames, which holds the two assigned-type names.
    // Neither name is tested in writeBody or listed in activityFieldNames.
    int count = assignedTypeFieldNames.length;

    // Allocates a new array of the same length, so whatever the caller does to the returned array
    // leaves the field unchanged.
    String[] fields = new String[count];

    // Copies every element from index 0. The strings themselves are shared, which is harmless
    // because Java strings are immutable.
    System.arraycopy(assignedTypeFieldNames, 0, fields, 0, count);

    // Returns the copy. Each call yields a different array object holding the same two names in
    // the same order.
    return fields;
  }
}

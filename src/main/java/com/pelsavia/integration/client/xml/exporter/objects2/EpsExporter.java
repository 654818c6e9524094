/*
 * Writes one EPS business object as a series of named child elements, extending the shared EPS
 * exporter base class with the EPS-specific hooks. The caller supplies the output stream, the set
 * of requested field names and an indent string. writeBusinessObject checks a fixed sequence of
 * fields. For each requested field it writes either a nil element, when the object reports the
 * field unset, or a typed element through the base class's cost, unit, duration, percent, double,
 * int, ObjectId or string writers. getSupportedFields and getIgnoredFields report the names this
 * exporter handles and the name it excludes, and the id accessors give the base class each
 * object's own ObjectId and parent ObjectId.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the EPS-specific pieces as overrides of the base exporter: the element name, the two
 * ObjectId accessors, the per-field writer and the supported and ignored field lists. The session
 * and spacing cache are passed to the base constructor unchanged.
 */
public class EpsExporter extends com.pelsavia.integration.client.xml.exporter.objects.EpsExporter
{
  /**
   * Holds no state of its own beyond udfFieldNames, so whatever the base constructor does with a
   * null session or cache applies here as well.
   */
  public EpsExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Every BusinessObject passed in is cast to EPS. Any other runtime type fails with
   * ClassCastException before an id is read.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // A null bo passes the cast, because casting null is legal, and then fails with
    // NullPointerException on the getter call.
    return ((EPS) bo).getObjectId();
  }

  /**
   * Uses the same cast rule as getObjectId. The parent id comes straight from the getter with no
   * isNull check here, whereas the ParentObjectId branch in writeBusinessObject writes a nil
   * element when that field is unset.
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((EPS) bo).getParentObjectId();
  }

  /**
   * Returns a constant, so the same element name is reported for every object this exporter
   * handles, whatever its fields hold.
   */
  @Override
  protected String getElementName()
  {
    return "EPS";
  }

  /**
   * Writes the requested fields of one EPS, one writer call per field, each at the given indent
   * and ending with the inherited lineSeparator. The field checks run in a fixed order, so the
   * output order never depends on how fieldNamesToExport iterates. A name that is not in the set
   * produces nothing, and a requested name whose value isNull reports as unset produces a nil
   * element instead. Example: with the set {Name, FinishDate} and FinishDate unset, a nil
   * FinishDate element is written first and then Name, because FinishDate is tested earlier in the
   * chain.
   */
  @Override
  protected void writeBusinessObject(
    PrintStream out,
    BusinessObject bo,
    Set<String> fieldNamesToExport,
    String spacing)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast is done once for the whole method. A non-EPS object therefore fails here, before
    // anything at all has been written to out.
    EPS businessObj = (EPS) bo;

    // Date fields share one pattern. isNull is consulted before the getter, so formatDateTime is
    // only reached for a value that is set, and its text result is handed to writeStringElement.
    if (fieldNamesToExport.contains("AnticipatedFinishDate"))
    {
      // The isNull key is the same literal as the set key and the element name. Renaming a field
      // means changing all three, plus its entry in fieldNames further down.
      if (businessObj.isNull("AnticipatedFinishDate"))
      {
        // The nil writer takes only the tag and no value, so no getter is called at all on this
        // path.
        writeNilElement(
          out,
          spacing,
          "AnticipatedFinishDate",
          lineSeparator);
      }
      else
      {
        // For a set value the date is formatted first and then written as plain text. The date
        // layout in the output is therefore whatever formatDateTime produces, not anything chosen
        // here.
        writeStringElement(
          out,
          spacing,
          "AnticipatedFinishDate",
          formatDateTime(businessObj.getAnticipatedFinishDate()),
          lineSeparator);
      }
    }
    // Mirrors the finish-date block above. A requested but unset start date still yields an
    // element, only in nil form, rather than being dropped.
    if (fieldNamesToExport.contains("AnticipatedStartDate"))
    {
      if (businessObj.isNull("AnticipatedStartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "AnticipatedStartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "AnticipatedStartDate",
          formatDateTime(businessObj.getAnticipatedStartDate()),
          lineSeparator);
      }
    }
    // Another date-valued field. Because the contains test comes first, an unrequested CreateDate
    // costs neither an isNull lookup nor a getter call.
    if (fieldNamesToExport.contains("CreateDate"))
    {
      if (businessObj.isNull("CreateDate"))
      {
        writeNilElement(
          out,
          spacing,
          "CreateDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "CreateDate",
          formatDateTime(businessObj.getCreateDate()),
          lineSeparator);
      }
    }
    // A text field, so unlike the date blocks the getter's result goes to writeStringElement with
    // no formatting step in between.
    if (fieldNamesToExport.contains("CreateUser"))
    {
      if (businessObj.isNull("CreateUser"))
      {
        writeNilElement(
          out,
          spacing,
          "CreateUser",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "CreateUser",
          businessObj.getCreateUser(),
          lineSeparator);
      }
    }
    // Money-valued fields go through writeCostElement. As with dates, an unset value
    // short-circuits to the nil writer and the cost getter is never invoked.
    if (fieldNamesToExport.contains("CurrentBudget"))
    {
      if (businessObj.isNull("CurrentBudget"))
      {
        writeNilElement(
          out,
          spacing,
          "CurrentBudget",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "CurrentBudget",
          businessObj.getCurrentBudget(),
          lineSeparator);
      }
    }
    // Same cost pattern. The three literals in this block must stay identical, or the block would
    // test one field's null state while writing another field's element.
    if (fieldNamesToExport.contains("CurrentVariance"))
    {
      if (businessObj.isNull("CurrentVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "CurrentVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "CurrentVariance",
          businessObj.getCurrentVariance(),
          lineSeparator);
      }
    }
    // Written only when the requested set's contains reports this exact name. A name spelled
    // differently in the set simply produces no element and no error.
    if (fieldNamesToExport.contains("DistributedCurrentBudget"))
    {
      if (businessObj.isNull("DistributedCurrentBudget"))
      {
        writeNilElement(
          out,
          spacing,
          "DistributedCurrentBudget",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "DistributedCurrentBudget",
          businessObj.getDistributedCurrentBudget(),
          lineSeparator);
      }
    }
    // Unset gives a nil element and set gives formatDateTime text. In the worked example on the
    // method, this is the block that emits the nil FinishDate ahead of Name.
    if (fieldNamesToExport.contains("FinishDate"))
    {
      if (businessObj.isNull("FinishDate"))
      {
        writeNilElement(
          out,
          spacing,
          "FinishDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "FinishDate",
          formatDateTime(businessObj.getFinishDate()),
          lineSeparator);
      }
    }
    // GUID is the one field whose nil test looks at the returned value rather than at isNull. A
    // null or zero-length string from getGUID is written in nil form.
    if (fieldNamesToExport.contains("GUID"))
    {
      // The value is fetched once here for the test. The else branch obtains the text it writes
      // through its own getGUID call.
      String guid = businessObj.getGUID();
      // The null test has to come first: when guid is null the || short-circuits, so length() is
      // never called on a null reference. Example: guid "" has length 0 and gives a nil element,
      // while a non-empty value such as "x" is written as text.
      if ((guid == null) || (guid.length() == 0))
      {
        writeNilElement(
          out,
          spacing,
          "GUID",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "GUID",
          businessObj.getGUID(),
          lineSeparator);
      }
    }
    // Id has no null branch. Whenever it is requested, the getter's value goes straight to
    // writeStringElement, so this method never writes Id in nil form.
    if (fieldNamesToExport.contains("Id"))
    {
      writeStringElement(
        out,
        spacing,
        "Id",
        businessObj.getId(),
        lineSeparator);
    }
    // Unit-valued fields go through writeUnitElement, guarded by the same isNull-then-getter order
    // as the cost and date fields.
    if (fieldNamesToExport.contains("IndependentETCLaborUnits"))
    {
      if (businessObj.isNull("IndependentETCLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "IndependentETCLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "IndependentETCLaborUnits",
          businessObj.getIndependentETCLaborUnits(),
          lineSeparator);
      }
    }
    // Cost-valued, and placed right after its labor-units companion. When both are requested they
    // appear next to each other in that order.
    if (fieldNamesToExport.contains("IndependentETCTotalCost"))
    {
      if (businessObj.isNull("IndependentETCTotalCost"))
      {
        writeNilElement(
          out,
          spacing,
          "IndependentETCTotalCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "IndependentETCTotalCost",
          businessObj.getIndependentETCTotalCost(),
          lineSeparator);
      }
    }
    // Date field written through formatDateTime. Once the contains test passes, an element is
    // always emitted, so an unset value shows up in nil form rather than being omitted.
    if (fieldNamesToExport.contains("LastSummarizedDate"))
    {
      if (businessObj.isNull("LastSummarizedDate"))
      {
        writeNilElement(
          out,
          spacing,
          "LastSummarizedDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "LastSummarizedDate",
          formatDateTime(businessObj.getLastSummarizedDate()),
          lineSeparator);
      }
    }
    // Same date pattern. Its position in the chain fixes where it appears in each record,
    // regardless of the order of the requested set.
    if (fieldNamesToExport.contains("LastUpdateDate"))
    {
      if (businessObj.isNull("LastUpdateDate"))
      {
        writeNilElement(
          out,
          spacing,
          "LastUpdateDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "LastUpdateDate",
          formatDateTime(businessObj.getLastUpdateDate()),
          lineSeparator);
      }
    }
    // Text field with the usual isNull guard. The nil decision here rests on isNull alone and not
    // on the string's contents, unlike the GUID block.
    if (fieldNamesToExport.contains("LastUpdateUser"))
    {
      if (businessObj.isNull("LastUpdateUser"))
      {
        writeNilElement(
          out,
          spacing,
          "LastUpdateUser",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "LastUpdateUser",
          businessObj.getLastUpdateUser(),
          lineSeparator);
      }
    }
    // Like Id, Name is written with no isNull branch once requested. Whatever getName returns is
    // handed to writeStringElement.
    if (fieldNamesToExport.contains("Name"))
    {
      writeStringElement(
        out,
        spacing,
        "Name",
        businessObj.getName(),
        lineSeparator);
    }
    // Text field with an isNull guard, unlike Name just above, so an unset value is written in nil
    // form.
    if (fieldNamesToExport.contains("OBSName"))
    {
      if (businessObj.isNull("OBSName"))
      {
        writeNilElement(
          out,
          spacing,
          "OBSName",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "OBSName",
          businessObj.getOBSName(),
          lineSeparator);
      }
    }
    // ObjectId-typed fields go through writeObjectIdElement. This one has no null branch and is
    // emitted from the getter whenever it is requested.
    if (fieldNamesToExport.contains("OBSObjectId"))
    {
      writeObjectIdElement(
        out,
        spacing,
        "OBSObjectId",
        businessObj.getOBSObjectId(),
        lineSeparator);
    }
    // The object's own id is written with no null branch when requested. It uses the same getter
    // that getObjectId exposes to the base class.
    if (fieldNamesToExport.contains("ObjectId"))
    {
      writeObjectIdElement(
        out,
        spacing,
        "ObjectId",
        businessObj.getObjectId(),
        lineSeparator);
    }
    // Cost field with the standard nil handling: isNull first, and writeCostElement only for a set
    // value.
    if (fieldNamesToExport.contains("OriginalBudget"))
    {
      if (businessObj.isNull("OriginalBudget"))
      {
        writeNilElement(
          out,
          spacing,
          "OriginalBudget",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "OriginalBudget",
          businessObj.getOriginalBudget(),
          lineSeparator);
      }
    }
    // Unlike ObjectId and OBSObjectId, the parent id is checked with isNull first. A record whose
    // parent is unset gets a nil element and never reaches writeObjectIdElement.
    if (fieldNamesToExport.contains("ParentObjectId"))
    {
      if (businessObj.isNull("ParentObjectId"))
      {
        writeNilElement(
          out,
          spacing,
          "ParentObjectId",
          lineSeparator);
      }
      else
      {
        writeObjectIdElement(
          out,
          spacing,
          "ParentObjectId",
          businessObj.getParentObjectId(),
          lineSeparator);
      }
    }
    // Date field following the usual order: contains, then isNull, then formatDateTime for a set
    // value.
    if (fieldNamesToExport.contains("PlannedStartDate"))
    {
      if (businessObj.isNull("PlannedStartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "PlannedStartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "PlannedStartDate",
          formatDateTime(businessObj.getPlannedStartDate()),
          lineSeparator);
      }
    }
    // ObjectId-typed but null-guarded, like ParentObjectId, so an unset project id is written in
    // nil form instead of being passed to writeObjectIdElement.
    if (fieldNamesToExport.contains("ProjectObjectId"))
    {
      if (businessObj.isNull("ProjectObjectId"))
      {
        writeNilElement(
          out,
          spacing,
          "ProjectObjectId",
          lineSeparator);
      }
      else
      {
        writeObjectIdElement(
          out,
          spacing,
          "ProjectObjectId",
          businessObj.getProjectObjectId(),
          lineSeparator);
      }
    }
    // Cost field. The getter is only reached after isNull reports a value, so it is never asked
    // for an unset budget.
    if (fieldNamesToExport.contains("ProposedBudget"))
    {
      if (businessObj.isNull("ProposedBudget"))
      {
        writeNilElement(
          out,
          spacing,
          "ProposedBudget",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "ProposedBudget",
          businessObj.getProposedBudget(),
          lineSeparator);
      }
    }
    // Integer field written through writeIntElement2 with no isNull branch. It is emitted from the
    // getter whenever it is requested.
    if (fieldNamesToExport.contains("SequenceNumber"))
    {
      writeIntElement2(
        out,
        spacing,
        "SequenceNumber",
        businessObj.getSequenceNumber(),
        lineSeparator);
    }
    // Last of the non-summary date fields. It uses the same formatDateTime path as the other
    // dates.
    if (fieldNamesToExport.contains("StartDate"))
    {
      if (businessObj.isNull("StartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "StartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "StartDate",
          formatDateTime(businessObj.getStartDate()),
          lineSeparator);
      }
    }
    // From here to the end of the method, each block has an isNull guard ahead of its typed
    // writer, so any of these fields can come out in nil form. This one is cost-valued.
    if (fieldNamesToExport.contains("SummaryAccountingVarianceByCost"))
    {
      if (businessObj.isNull("SummaryAccountingVarianceByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAccountingVarianceByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAccountingVarianceByCost",
          businessObj.getSummaryAccountingVarianceByCost(),
          lineSeparator);
      }
    }
    // Labor-unit counterpart of the accounting variance above, written through writeUnitElement
    // when set.
    if (fieldNamesToExport.contains("SummaryAccountingVarianceByLaborUnits"))
    {
      if (businessObj.isNull("SummaryAccountingVarianceByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAccountingVarianceByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryAccountingVarianceByLaborUnits",
          businessObj.getSummaryAccountingVarianceByLaborUnits(),
          lineSeparator);
      }
    }
    // Activity counts go through writeIntElement2. Unlike SequenceNumber, this count is
    // null-guarded, so an unset count yields a nil element rather than a number.
    if (fieldNamesToExport.contains("SummaryActivityCount"))
    {
      if (businessObj.isNull("SummaryActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryActivityCount",
          businessObj.getSummaryActivityCount(),
          lineSeparator);
      }
    }
    // Duration-valued fields go through writeDurationElement. As elsewhere, the getter is only
    // called after isNull reports a value.
    if (fieldNamesToExport.contains("SummaryActualDuration"))
    {
      if (businessObj.isNull("SummaryActualDuration"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualDuration",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryActualDuration",
          businessObj.getSummaryActualDuration(),
          lineSeparator);
      }
    }
    // Actual expense cost, written through writeCostElement when set and as nil otherwise.
    if (fieldNamesToExport.contains("SummaryActualExpenseCost"))
    {
      if (businessObj.isNull("SummaryActualExpenseCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualExpenseCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualExpenseCost",
          businessObj.getSummaryActualExpenseCost(),
          lineSeparator);
      }
    }
    // Summary date field. formatDateTime runs only on the set branch, so an unset summary date
    // never reaches the formatter.
    if (fieldNamesToExport.contains("SummaryActualFinishDate"))
    {
      if (businessObj.isNull("SummaryActualFinishDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualFinishDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryActualFinishDate",
          formatDateTime(businessObj.getSummaryActualFinishDate()),
          lineSeparator);
      }
    }
    // Actual labor cost, following the standard cost pattern.
    if (fieldNamesToExport.contains("SummaryActualLaborCost"))
    {
      if (businessObj.isNull("SummaryActualLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualLaborCost",
          businessObj.getSummaryActualLaborCost(),
          lineSeparator);
      }
    }
    // Actual labor units. The unit writer is used here, while the cost writer is used for the
    // labor-cost block just before it.
    if (fieldNamesToExport.contains("SummaryActualLaborUnits"))
    {
      if (businessObj.isNull("SummaryActualLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryActualLaborUnits",
          businessObj.getSummaryActualLaborUnits(),
          lineSeparator);
      }
    }
    // Material cost actuals. Skipped entirely if not requested, otherwise written as nil or as a
    // cost.
    if (fieldNamesToExport.contains("SummaryActualMaterialCost"))
    {
      if (businessObj.isNull("SummaryActualMaterialCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualMaterialCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualMaterialCost",
          businessObj.getSummaryActualMaterialCost(),
          lineSeparator);
      }
    }
    // Non-labor cost actuals, using the same guarded cost path.
    if (fieldNamesToExport.contains("SummaryActualNonLaborCost"))
    {
      if (businessObj.isNull("SummaryActualNonLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualNonLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualNonLaborCost",
          businessObj.getSummaryActualNonLaborCost(),
          lineSeparator);
      }
    }
    // Non-labor unit actuals. The unit writer pairs with the cost block immediately above.
    if (fieldNamesToExport.contains("SummaryActualNonLaborUnits"))
    {
      if (businessObj.isNull("SummaryActualNonLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualNonLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryActualNonLaborUnits",
          businessObj.getSummaryActualNonLaborUnits(),
          lineSeparator);
      }
    }
    // Actual start date, formatted through formatDateTime and written as text when set.
    if (fieldNamesToExport.contains("SummaryActualStartDate"))
    {
      if (businessObj.isNull("SummaryActualStartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualStartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryActualStartDate",
          formatDateTime(businessObj.getSummaryActualStartDate()),
          lineSeparator);
      }
    }
    // Start of the this-period group. Its total cost is written through writeCostElement when set.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodCost"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualThisPeriodCost",
          businessObj.getSummaryActualThisPeriodCost(),
          lineSeparator);
      }
    }
    // This-period labor cost, using the same cost path as the rest of the group.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodLaborCost"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualThisPeriodLaborCost",
          businessObj.getSummaryActualThisPeriodLaborCost(),
          lineSeparator);
      }
    }
    // This-period labor units, written through writeUnitElement when set.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodLaborUnits"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryActualThisPeriodLaborUnits",
          businessObj.getSummaryActualThisPeriodLaborUnits(),
          lineSeparator);
      }
    }
    // This-period material cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodMaterialCost"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodMaterialCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodMaterialCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualThisPeriodMaterialCost",
          businessObj.getSummaryActualThisPeriodMaterialCost(),
          lineSeparator);
      }
    }
    // This-period non-labor cost, with the same nil-or-cost handling.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodNonLaborCost"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodNonLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodNonLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualThisPeriodNonLaborCost",
          businessObj.getSummaryActualThisPeriodNonLaborCost(),
          lineSeparator);
      }
    }
    // This-period non-labor units, the last entry in the this-period group, written through the
    // unit writer.
    if (fieldNamesToExport.contains("SummaryActualThisPeriodNonLaborUnits"))
    {
      if (businessObj.isNull("SummaryActualThisPeriodNonLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualThisPeriodNonLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryActualThisPeriodNonLaborUnits",
          businessObj.getSummaryActualThisPeriodNonLaborUnits(),
          lineSeparator);
      }
    }
    // Actual total cost. Being null-guarded, an unset total is written in nil form rather than as
    // a number.
    if (fieldNamesToExport.contains("SummaryActualTotalCost"))
    {
      if (businessObj.isNull("SummaryActualTotalCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualTotalCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualTotalCost",
          businessObj.getSummaryActualTotalCost(),
          lineSeparator);
      }
    }
    // Actual value measured by cost, using the cost writer.
    if (fieldNamesToExport.contains("SummaryActualValueByCost"))
    {
      if (businessObj.isNull("SummaryActualValueByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualValueByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryActualValueByCost",
          businessObj.getSummaryActualValueByCost(),
          lineSeparator);
      }
    }
    // Actual value measured by labor units, using the unit writer. It pairs with the by-cost block
    // just above.
    if (fieldNamesToExport.contains("SummaryActualValueByLaborUnits"))
    {
      if (businessObj.isNull("SummaryActualValueByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryActualValueByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryActualValueByLaborUnits",
          businessObj.getSummaryActualValueByLaborUnits(),
          lineSeparator);
      }
    }
    // At-completion duration, written through writeDurationElement when set.
    if (fieldNamesToExport.contains("SummaryAtCompletionDuration"))
    {
      if (businessObj.isNull("SummaryAtCompletionDuration"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionDuration",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryAtCompletionDuration",
          businessObj.getSummaryAtCompletionDuration(),
          lineSeparator);
      }
    }
    // At-completion expense cost, with the standard nil-or-cost handling.
    if (fieldNamesToExport.contains("SummaryAtCompletionExpenseCost"))
    {
      if (businessObj.isNull("SummaryAtCompletionExpenseCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionExpenseCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionExpenseCost",
          businessObj.getSummaryAtCompletionExpenseCost(),
          lineSeparator);
      }
    }
    // At-completion labor cost, written through the cost writer.
    if (fieldNamesToExport.contains("SummaryAtCompletionLaborCost"))
    {
      if (businessObj.isNull("SummaryAtCompletionLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionLaborCost",
          businessObj.getSummaryAtCompletionLaborCost(),
          lineSeparator);
      }
    }
    // At-completion labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryAtCompletionLaborUnits"))
    {
      if (businessObj.isNull("SummaryAtCompletionLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryAtCompletionLaborUnits",
          businessObj.getSummaryAtCompletionLaborUnits(),
          lineSeparator);
      }
    }
    // At-completion material cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryAtCompletionMaterialCost"))
    {
      if (businessObj.isNull("SummaryAtCompletionMaterialCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionMaterialCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionMaterialCost",
          businessObj.getSummaryAtCompletionMaterialCost(),
          lineSeparator);
      }
    }
    // At-completion non-labor cost, following the same guarded cost path.
    if (fieldNamesToExport.contains("SummaryAtCompletionNonLaborCost"))
    {
      if (businessObj.isNull("SummaryAtCompletionNonLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionNonLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionNonLaborCost",
          businessObj.getSummaryAtCompletionNonLaborCost(),
          lineSeparator);
      }
    }
    // At-completion non-labor units, written through the unit writer when set.
    if (fieldNamesToExport.contains("SummaryAtCompletionNonLaborUnits"))
    {
      if (businessObj.isNull("SummaryAtCompletionNonLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionNonLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryAtCompletionNonLaborUnits",
          businessObj.getSummaryAtCompletionNonLaborUnits(),
          lineSeparator);
      }
    }
    // At-completion total cost. The getter is reached only after isNull reports a value.
    if (fieldNamesToExport.contains("SummaryAtCompletionTotalCost"))
    {
      if (businessObj.isNull("SummaryAtCompletionTotalCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionTotalCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionTotalCost",
          businessObj.getSummaryAtCompletionTotalCost(),
          lineSeparator);
      }
    }
    // At-completion total cost variance, written as a cost. It closes the at-completion group.
    if (fieldNamesToExport.contains("SummaryAtCompletionTotalCostVariance"))
    {
      if (businessObj.isNull("SummaryAtCompletionTotalCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryAtCompletionTotalCostVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryAtCompletionTotalCostVariance",
          businessObj.getSummaryAtCompletionTotalCostVariance(),
          lineSeparator);
      }
    }
    // Start of the baseline group. This completed-activity count goes through writeIntElement2
    // when set.
    if (fieldNamesToExport.contains("SummaryBaselineCompletedActivityCount"))
    {
      if (businessObj.isNull("SummaryBaselineCompletedActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineCompletedActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryBaselineCompletedActivityCount",
          businessObj.getSummaryBaselineCompletedActivityCount(),
          lineSeparator);
      }
    }
    // Baseline duration, written through writeDurationElement.
    if (fieldNamesToExport.contains("SummaryBaselineDuration"))
    {
      if (businessObj.isNull("SummaryBaselineDuration"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineDuration",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryBaselineDuration",
          businessObj.getSummaryBaselineDuration(),
          lineSeparator);
      }
    }
    // Baseline expense cost, with the standard nil-or-cost handling.
    if (fieldNamesToExport.contains("SummaryBaselineExpenseCost"))
    {
      if (businessObj.isNull("SummaryBaselineExpenseCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineExpenseCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBaselineExpenseCost",
          businessObj.getSummaryBaselineExpenseCost(),
          lineSeparator);
      }
    }
    // Baseline finish date. formatDateTime runs only for a set value.
    if (fieldNamesToExport.contains("SummaryBaselineFinishDate"))
    {
      if (businessObj.isNull("SummaryBaselineFinishDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineFinishDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryBaselineFinishDate",
          formatDateTime(businessObj.getSummaryBaselineFinishDate()),
          lineSeparator);
      }
    }
    // Baseline in-progress activity count, written through writeIntElement2 when set.
    if (fieldNamesToExport.contains("SummaryBaselineInProgressActivityCount"))
    {
      if (businessObj.isNull("SummaryBaselineInProgressActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineInProgressActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryBaselineInProgressActivityCount",
          businessObj.getSummaryBaselineInProgressActivityCount(),
          lineSeparator);
      }
    }
    // Baseline labor cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryBaselineLaborCost"))
    {
      if (businessObj.isNull("SummaryBaselineLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBaselineLaborCost",
          businessObj.getSummaryBaselineLaborCost(),
          lineSeparator);
      }
    }
    // Baseline labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryBaselineLaborUnits"))
    {
      if (businessObj.isNull("SummaryBaselineLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryBaselineLaborUnits",
          businessObj.getSummaryBaselineLaborUnits(),
          lineSeparator);
      }
    }
    // Baseline material cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryBaselineMaterialCost"))
    {
      if (businessObj.isNull("SummaryBaselineMaterialCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineMaterialCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBaselineMaterialCost",
          businessObj.getSummaryBaselineMaterialCost(),
          lineSeparator);
      }
    }
    // Baseline non-labor cost, with the standard cost handling.
    if (fieldNamesToExport.contains("SummaryBaselineNonLaborCost"))
    {
      if (businessObj.isNull("SummaryBaselineNonLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineNonLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBaselineNonLaborCost",
          businessObj.getSummaryBaselineNonLaborCost(),
          lineSeparator);
      }
    }
    // Baseline non-labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryBaselineNonLaborUnits"))
    {
      if (businessObj.isNull("SummaryBaselineNonLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineNonLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryBaselineNonLaborUnits",
          businessObj.getSummaryBaselineNonLaborUnits(),
          lineSeparator);
      }
    }
    // Baseline not-started activity count, written through writeIntElement2 when set.
    if (fieldNamesToExport.contains("SummaryBaselineNotStartedActivityCount"))
    {
      if (businessObj.isNull("SummaryBaselineNotStartedActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineNotStartedActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryBaselineNotStartedActivityCount",
          businessObj.getSummaryBaselineNotStartedActivityCount(),
          lineSeparator);
      }
    }
    // Baseline start date, formatted and written as text when set.
    if (fieldNamesToExport.contains("SummaryBaselineStartDate"))
    {
      if (businessObj.isNull("SummaryBaselineStartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineStartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryBaselineStartDate",
          formatDateTime(businessObj.getSummaryBaselineStartDate()),
          lineSeparator);
      }
    }
    // Baseline total cost, the last of the baseline group.
    if (fieldNamesToExport.contains("SummaryBaselineTotalCost"))
    {
      if (businessObj.isNull("SummaryBaselineTotalCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBaselineTotalCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBaselineTotalCost",
          businessObj.getSummaryBaselineTotalCost(),
          lineSeparator);
      }
    }
    // Budget at completion measured by cost, written through writeCostElement.
    if (fieldNamesToExport.contains("SummaryBudgetAtCompletionByCost"))
    {
      if (businessObj.isNull("SummaryBudgetAtCompletionByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBudgetAtCompletionByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryBudgetAtCompletionByCost",
          businessObj.getSummaryBudgetAtCompletionByCost(),
          lineSeparator);
      }
    }
    // Budget at completion measured by labor units, written through writeUnitElement.
    if (fieldNamesToExport.contains("SummaryBudgetAtCompletionByLaborUnits"))
    {
      if (businessObj.isNull("SummaryBudgetAtCompletionByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryBudgetAtCompletionByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryBudgetAtCompletionByLaborUnits",
          businessObj.getSummaryBudgetAtCompletionByLaborUnits(),
          lineSeparator);
      }
    }
    // Completed activity count, written as an integer when set and in nil form otherwise.
    if (fieldNamesToExport.contains("SummaryCompletedActivityCount"))
    {
      if (businessObj.isNull("SummaryCompletedActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCompletedActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryCompletedActivityCount",
          businessObj.getSummaryCompletedActivityCount(),
          lineSeparator);
      }
    }
    // Percent-valued fields go through writePercentElement. Any scaling or formatting of the
    // number happens inside that writer, not here.
    if (fieldNamesToExport.contains("SummaryCostPercentComplete"))
    {
      if (businessObj.isNull("SummaryCostPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryCostPercentComplete",
          businessObj.getSummaryCostPercentComplete(),
          lineSeparator);
      }
    }
    // Cost percent of planned, using the percent writer after the isNull check.
    if (fieldNamesToExport.contains("SummaryCostPercentOfPlanned"))
    {
      if (businessObj.isNull("SummaryCostPercentOfPlanned"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostPercentOfPlanned",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryCostPercentOfPlanned",
          businessObj.getSummaryCostPercentOfPlanned(),
          lineSeparator);
      }
    }
    // Index-style values go through writeDoubleElement, guarded by isNull like the other summary
    // fields.
    if (fieldNamesToExport.contains("SummaryCostPerformanceIndexByCost"))
    {
      if (businessObj.isNull("SummaryCostPerformanceIndexByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostPerformanceIndexByCost",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryCostPerformanceIndexByCost",
          businessObj.getSummaryCostPerformanceIndexByCost(),
          lineSeparator);
      }
    }
    // Labor-unit counterpart of the cost performance index, also written through
    // writeDoubleElement.
    if (fieldNamesToExport.contains("SummaryCostPerformanceIndexByLaborUnits"))
    {
      if (businessObj.isNull("SummaryCostPerformanceIndexByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostPerformanceIndexByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryCostPerformanceIndexByLaborUnits",
          businessObj.getSummaryCostPerformanceIndexByLaborUnits(),
          lineSeparator);
      }
    }
    // Cost variance measured by cost, written through the cost writer.
    if (fieldNamesToExport.contains("SummaryCostVarianceByCost"))
    {
      if (businessObj.isNull("SummaryCostVarianceByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostVarianceByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryCostVarianceByCost",
          businessObj.getSummaryCostVarianceByCost(),
          lineSeparator);
      }
    }
    // Cost variance measured by labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryCostVarianceByLaborUnits"))
    {
      if (businessObj.isNull("SummaryCostVarianceByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostVarianceByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryCostVarianceByLaborUnits",
          businessObj.getSummaryCostVarianceByLaborUnits(),
          lineSeparator);
      }
    }
    // Cost variance index, written through writeDoubleElement when set.
    if (fieldNamesToExport.contains("SummaryCostVarianceIndex"))
    {
      if (businessObj.isNull("SummaryCostVarianceIndex"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostVarianceIndex",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryCostVarianceIndex",
          businessObj.getSummaryCostVarianceIndex(),
          lineSeparator);
      }
    }
    // Cost variance index by cost. This block hands its value to writePercentElement when set.
    if (fieldNamesToExport.contains("SummaryCostVarianceIndexByCost"))
    {
      if (businessObj.isNull("SummaryCostVarianceIndexByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostVarianceIndexByCost",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryCostVarianceIndexByCost",
          businessObj.getSummaryCostVarianceIndexByCost(),
          lineSeparator);
      }
    }
    // Cost variance index by labor units, written through writeDoubleElement when set.
    if (fieldNamesToExport.contains("SummaryCostVarianceIndexByLaborUnits"))
    {
      if (businessObj.isNull("SummaryCostVarianceIndexByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryCostVarianceIndexByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryCostVarianceIndexByLaborUnits",
          businessObj.getSummaryCostVarianceIndexByLaborUnits(),
          lineSeparator);
      }
    }
    // Duration percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryDurationPercentComplete"))
    {
      if (businessObj.isNull("SummaryDurationPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryDurationPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryDurationPercentComplete",
          businessObj.getSummaryDurationPercentComplete(),
          lineSeparator);
      }
    }
    // Duration percent of planned, using the percent writer after the isNull check.
    if (fieldNamesToExport.contains("SummaryDurationPercentOfPlanned"))
    {
      if (businessObj.isNull("SummaryDurationPercentOfPlanned"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryDurationPercentOfPlanned",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryDurationPercentOfPlanned",
          businessObj.getSummaryDurationPercentOfPlanned(),
          lineSeparator);
      }
    }
    // Duration variance, written through writeDurationElement when set.
    if (fieldNamesToExport.contains("SummaryDurationVariance"))
    {
      if (businessObj.isNull("SummaryDurationVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryDurationVariance",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryDurationVariance",
          businessObj.getSummaryDurationVariance(),
          lineSeparator);
      }
    }
    // Earned value measured by cost, written through the cost writer.
    if (fieldNamesToExport.contains("SummaryEarnedValueByCost"))
    {
      if (businessObj.isNull("SummaryEarnedValueByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEarnedValueByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryEarnedValueByCost",
          businessObj.getSummaryEarnedValueByCost(),
          lineSeparator);
      }
    }
    // Earned value measured by labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryEarnedValueByLaborUnits"))
    {
      if (businessObj.isNull("SummaryEarnedValueByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEarnedValueByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryEarnedValueByLaborUnits",
          businessObj.getSummaryEarnedValueByLaborUnits(),
          lineSeparator);
      }
    }
    // Estimate at completion by cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryEstimateAtCompletionByCost"))
    {
      if (businessObj.isNull("SummaryEstimateAtCompletionByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionByCost",
          businessObj.getSummaryEstimateAtCompletionByCost(),
          lineSeparator);
      }
    }
    // Estimate at completion by labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryEstimateAtCompletionByLaborUnits"))
    {
      if (businessObj.isNull("SummaryEstimateAtCompletionByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionByLaborUnits",
          businessObj.getSummaryEstimateAtCompletionByLaborUnits(),
          lineSeparator);
      }
    }
    // High-percent estimate by labor units, written through writePercentElement when set.
    if (fieldNamesToExport.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
    {
      if (businessObj.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionHighPercentByLaborUnits",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionHighPercentByLaborUnits",
          businessObj.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
          lineSeparator);
      }
    }
    // Low-percent estimate by labor units. It uses the same percent writer as the high-percent
    // block above.
    if (fieldNamesToExport.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
    {
      if (businessObj.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionLowPercentByLaborUnits",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryEstimateAtCompletionLowPercentByLaborUnits",
          businessObj.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
          lineSeparator);
      }
    }
    // Estimate to complete by cost, written as a cost when set.
    if (fieldNamesToExport.contains("SummaryEstimateToCompleteByCost"))
    {
      if (businessObj.isNull("SummaryEstimateToCompleteByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateToCompleteByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryEstimateToCompleteByCost",
          businessObj.getSummaryEstimateToCompleteByCost(),
          lineSeparator);
      }
    }
    // Estimate to complete by labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryEstimateToCompleteByLaborUnits"))
    {
      if (businessObj.isNull("SummaryEstimateToCompleteByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryEstimateToCompleteByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryEstimateToCompleteByLaborUnits",
          businessObj.getSummaryEstimateToCompleteByLaborUnits(),
          lineSeparator);
      }
    }
    // Expense cost percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryExpenseCostPercentComplete"))
    {
      if (businessObj.isNull("SummaryExpenseCostPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryExpenseCostPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryExpenseCostPercentComplete",
          businessObj.getSummaryExpenseCostPercentComplete(),
          lineSeparator);
      }
    }
    // Expense cost variance, written through writeCostElement when set.
    if (fieldNamesToExport.contains("SummaryExpenseCostVariance"))
    {
      if (businessObj.isNull("SummaryExpenseCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryExpenseCostVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryExpenseCostVariance",
          businessObj.getSummaryExpenseCostVariance(),
          lineSeparator);
      }
    }
    // Finish date variance. It is written as a duration, not through formatDateTime, so it is not
    // treated like the date fields.
    if (fieldNamesToExport.contains("SummaryFinishDateVariance"))
    {
      if (businessObj.isNull("SummaryFinishDateVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryFinishDateVariance",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryFinishDateVariance",
          businessObj.getSummaryFinishDateVariance(),
          lineSeparator);
      }
    }
    // In-progress activity count, written through writeIntElement2 when set.
    if (fieldNamesToExport.contains("SummaryInProgressActivityCount"))
    {
      if (businessObj.isNull("SummaryInProgressActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryInProgressActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryInProgressActivityCount",
          businessObj.getSummaryInProgressActivityCount(),
          lineSeparator);
      }
    }
    // Labor cost percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryLaborCostPercentComplete"))
    {
      if (businessObj.isNull("SummaryLaborCostPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryLaborCostPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryLaborCostPercentComplete",
          businessObj.getSummaryLaborCostPercentComplete(),
          lineSeparator);
      }
    }
    // Labor cost variance, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryLaborCostVariance"))
    {
      if (businessObj.isNull("SummaryLaborCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryLaborCostVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryLaborCostVariance",
          businessObj.getSummaryLaborCostVariance(),
          lineSeparator);
      }
    }
    // Labor units percent complete, using the percent writer after the isNull check.
    if (fieldNamesToExport.contains("SummaryLaborUnitsPercentComplete"))
    {
      if (businessObj.isNull("SummaryLaborUnitsPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryLaborUnitsPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryLaborUnitsPercentComplete",
          businessObj.getSummaryLaborUnitsPercentComplete(),
          lineSeparator);
      }
    }
    // Labor units variance, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryLaborUnitsVariance"))
    {
      if (businessObj.isNull("SummaryLaborUnitsVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryLaborUnitsVariance",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryLaborUnitsVariance",
          businessObj.getSummaryLaborUnitsVariance(),
          lineSeparator);
      }
    }
    // Material cost percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryMaterialCostPercentComplete"))
    {
      if (businessObj.isNull("SummaryMaterialCostPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryMaterialCostPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryMaterialCostPercentComplete",
          businessObj.getSummaryMaterialCostPercentComplete(),
          lineSeparator);
      }
    }
    // Material cost variance, written through writeCostElement when set.
    if (fieldNamesToExport.contains("SummaryMaterialCostVariance"))
    {
      if (businessObj.isNull("SummaryMaterialCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryMaterialCostVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryMaterialCostVariance",
          businessObj.getSummaryMaterialCostVariance(),
          lineSeparator);
      }
    }
    // Non-labor cost percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryNonLaborCostPercentComplete"))
    {
      if (businessObj.isNull("SummaryNonLaborCostPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryNonLaborCostPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryNonLaborCostPercentComplete",
          businessObj.getSummaryNonLaborCostPercentComplete(),
          lineSeparator);
      }
    }
    // Non-labor cost variance. This block passes its value to writeUnitElement when set.
    if (fieldNamesToExport.contains("SummaryNonLaborCostVariance"))
    {
      if (businessObj.isNull("SummaryNonLaborCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryNonLaborCostVariance",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryNonLaborCostVariance",
          businessObj.getSummaryNonLaborCostVariance(),
          lineSeparator);
      }
    }
    // Non-labor units percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryNonLaborUnitsPercentComplete"))
    {
      if (businessObj.isNull("SummaryNonLaborUnitsPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryNonLaborUnitsPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryNonLaborUnitsPercentComplete",
          businessObj.getSummaryNonLaborUnitsPercentComplete(),
          lineSeparator);
      }
    }
    // Non-labor units variance, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryNonLaborUnitsVariance"))
    {
      if (businessObj.isNull("SummaryNonLaborUnitsVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryNonLaborUnitsVariance",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryNonLaborUnitsVariance",
          businessObj.getSummaryNonLaborUnitsVariance(),
          lineSeparator);
      }
    }
    // Not-started activity count, written through writeIntElement2 when set.
    if (fieldNamesToExport.contains("SummaryNotStartedActivityCount"))
    {
      if (businessObj.isNull("SummaryNotStartedActivityCount"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryNotStartedActivityCount",
          lineSeparator);
      }
      else
      {
        writeIntElement2(
          out,
          spacing,
          "SummaryNotStartedActivityCount",
          businessObj.getSummaryNotStartedActivityCount(),
          lineSeparator);
      }
    }
    // Performance percent complete by cost, using the percent writer.
    if (fieldNamesToExport.contains("SummaryPerformancePercentCompleteByCost"))
    {
      if (businessObj.isNull("SummaryPerformancePercentCompleteByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryPerformancePercentCompleteByCost",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryPerformancePercentCompleteByCost",
          businessObj.getSummaryPerformancePercentCompleteByCost(),
          lineSeparator);
      }
    }
    // Performance percent complete by labor units, using the percent writer.
    if (fieldNamesToExport.contains("SummaryPerformancePercentCompleteByLaborUnits"))
    {
      if (businessObj.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryPerformancePercentCompleteByLaborUnits",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryPerformancePercentCompleteByLaborUnits",
          businessObj.getSummaryPerformancePercentCompleteByLaborUnits(),
          lineSeparator);
      }
    }
    // Planned value by cost, written through writeCostElement when set.
    if (fieldNamesToExport.contains("SummaryPlannedValueByCost"))
    {
      if (businessObj.isNull("SummaryPlannedValueByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryPlannedValueByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryPlannedValueByCost",
          businessObj.getSummaryPlannedValueByCost(),
          lineSeparator);
      }
    }
    // Planned value by labor units, written through writeUnitElement when set.
    if (fieldNamesToExport.contains("SummaryPlannedValueByLaborUnits"))
    {
      if (businessObj.isNull("SummaryPlannedValueByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryPlannedValueByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryPlannedValueByLaborUnits",
          businessObj.getSummaryPlannedValueByLaborUnits(),
          lineSeparator);
      }
    }
    // Progress finish date, formatted with formatDateTime only on the set branch.
    if (fieldNamesToExport.contains("SummaryProgressFinishDate"))
    {
      if (businessObj.isNull("SummaryProgressFinishDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryProgressFinishDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryProgressFinishDate",
          formatDateTime(businessObj.getSummaryProgressFinishDate()),
          lineSeparator);
      }
    }
    // Remaining duration, written through writeDurationElement.
    if (fieldNamesToExport.contains("SummaryRemainingDuration"))
    {
      if (businessObj.isNull("SummaryRemainingDuration"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingDuration",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryRemainingDuration",
          businessObj.getSummaryRemainingDuration(),
          lineSeparator);
      }
    }
    // Start of the remaining-value group. This expense cost is written through the cost writer.
    if (fieldNamesToExport.contains("SummaryRemainingExpenseCost"))
    {
      if (businessObj.isNull("SummaryRemainingExpenseCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingExpenseCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryRemainingExpenseCost",
          businessObj.getSummaryRemainingExpenseCost(),
          lineSeparator);
      }
    }
    // Remaining finish date, formatted and written as text when set.
    if (fieldNamesToExport.contains("SummaryRemainingFinishDate"))
    {
      if (businessObj.isNull("SummaryRemainingFinishDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingFinishDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryRemainingFinishDate",
          formatDateTime(businessObj.getSummaryRemainingFinishDate()),
          lineSeparator);
      }
    }
    // Remaining labor cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryRemainingLaborCost"))
    {
      if (businessObj.isNull("SummaryRemainingLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryRemainingLaborCost",
          businessObj.getSummaryRemainingLaborCost(),
          lineSeparator);
      }
    }
    // Remaining labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryRemainingLaborUnits"))
    {
      if (businessObj.isNull("SummaryRemainingLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryRemainingLaborUnits",
          businessObj.getSummaryRemainingLaborUnits(),
          lineSeparator);
      }
    }
    // Remaining material cost, with the standard nil-or-cost handling.
    if (fieldNamesToExport.contains("SummaryRemainingMaterialCost"))
    {
      if (businessObj.isNull("SummaryRemainingMaterialCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingMaterialCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryRemainingMaterialCost",
          businessObj.getSummaryRemainingMaterialCost(),
          lineSeparator);
      }
    }
    // Remaining non-labor cost, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryRemainingNonLaborCost"))
    {
      if (businessObj.isNull("SummaryRemainingNonLaborCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingNonLaborCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryRemainingNonLaborCost",
          businessObj.getSummaryRemainingNonLaborCost(),
          lineSeparator);
      }
    }
    // Remaining non-labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryRemainingNonLaborUnits"))
    {
      if (businessObj.isNull("SummaryRemainingNonLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingNonLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryRemainingNonLaborUnits",
          businessObj.getSummaryRemainingNonLaborUnits(),
          lineSeparator);
      }
    }
    // Remaining start date, formatted through formatDateTime when set.
    if (fieldNamesToExport.contains("SummaryRemainingStartDate"))
    {
      if (businessObj.isNull("SummaryRemainingStartDate"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingStartDate",
          lineSeparator);
      }
      else
      {
        writeStringElement(
          out,
          spacing,
          "SummaryRemainingStartDate",
          formatDateTime(businessObj.getSummaryRemainingStartDate()),
          lineSeparator);
      }
    }
    // Remaining total cost, the last of the remaining-value group.
    if (fieldNamesToExport.contains("SummaryRemainingTotalCost"))
    {
      if (businessObj.isNull("SummaryRemainingTotalCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryRemainingTotalCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryRemainingTotalCost",
          businessObj.getSummaryRemainingTotalCost(),
          lineSeparator);
      }
    }
    // Schedule percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummarySchedulePercentComplete"))
    {
      if (businessObj.isNull("SummarySchedulePercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummarySchedulePercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummarySchedulePercentComplete",
          businessObj.getSummarySchedulePercentComplete(),
          lineSeparator);
      }
    }
    // Schedule percent complete by cost, using the percent writer.
    if (fieldNamesToExport.contains("SummarySchedulePercentCompleteByCost"))
    {
      if (businessObj.isNull("SummarySchedulePercentCompleteByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummarySchedulePercentCompleteByCost",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummarySchedulePercentCompleteByCost",
          businessObj.getSummarySchedulePercentCompleteByCost(),
          lineSeparator);
      }
    }
    // Schedule percent complete by labor units, using the percent writer.
    if (fieldNamesToExport.contains("SummarySchedulePercentCompleteByLaborUnits"))
    {
      if (businessObj.isNull("SummarySchedulePercentCompleteByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummarySchedulePercentCompleteByLaborUnits",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummarySchedulePercentCompleteByLaborUnits",
          businessObj.getSummarySchedulePercentCompleteByLaborUnits(),
          lineSeparator);
      }
    }
    // Schedule performance index by cost, written through writeDoubleElement.
    if (fieldNamesToExport.contains("SummarySchedulePerformanceIndexByCost"))
    {
      if (businessObj.isNull("SummarySchedulePerformanceIndexByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummarySchedulePerformanceIndexByCost",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummarySchedulePerformanceIndexByCost",
          businessObj.getSummarySchedulePerformanceIndexByCost(),
          lineSeparator);
      }
    }
    // Schedule performance index by labor units, written through writeDoubleElement.
    if (fieldNamesToExport.contains("SummarySchedulePerformanceIndexByLaborUnits"))
    {
      if (businessObj.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummarySchedulePerformanceIndexByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummarySchedulePerformanceIndexByLaborUnits",
          businessObj.getSummarySchedulePerformanceIndexByLaborUnits(),
          lineSeparator);
      }
    }
    // Schedule variance by cost, written through the cost writer.
    if (fieldNamesToExport.contains("SummaryScheduleVarianceByCost"))
    {
      if (businessObj.isNull("SummaryScheduleVarianceByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryScheduleVarianceByCost",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryScheduleVarianceByCost",
          businessObj.getSummaryScheduleVarianceByCost(),
          lineSeparator);
      }
    }
    // Schedule variance by labor units, written through the unit writer.
    if (fieldNamesToExport.contains("SummaryScheduleVarianceByLaborUnits"))
    {
      if (businessObj.isNull("SummaryScheduleVarianceByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryScheduleVarianceByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryScheduleVarianceByLaborUnits",
          businessObj.getSummaryScheduleVarianceByLaborUnits(),
          lineSeparator);
      }
    }
    // Schedule variance index, written through writeDoubleElement when set.
    if (fieldNamesToExport.contains("SummaryScheduleVarianceIndex"))
    {
      if (businessObj.isNull("SummaryScheduleVarianceIndex"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndex",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndex",
          businessObj.getSummaryScheduleVarianceIndex(),
          lineSeparator);
      }
    }
    // Schedule variance index by cost. This block hands its value to writePercentElement when set.
    if (fieldNamesToExport.contains("SummaryScheduleVarianceIndexByCost"))
    {
      if (businessObj.isNull("SummaryScheduleVarianceIndexByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndexByCost",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndexByCost",
          businessObj.getSummaryScheduleVarianceIndexByCost(),
          lineSeparator);
      }
    }
    // Schedule variance index by labor units, written through writeDoubleElement when set.
    if (fieldNamesToExport.contains("SummaryScheduleVarianceIndexByLaborUnits"))
    {
      if (businessObj.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndexByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryScheduleVarianceIndexByLaborUnits",
          businessObj.getSummaryScheduleVarianceIndexByLaborUnits(),
          lineSeparator);
      }
    }
    // Start date variance, written as a duration rather than through formatDateTime.
    if (fieldNamesToExport.contains("SummaryStartDateVariance"))
    {
      if (businessObj.isNull("SummaryStartDateVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryStartDateVariance",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryStartDateVariance",
          businessObj.getSummaryStartDateVariance(),
          lineSeparator);
      }
    }
    // To-complete performance index by cost, written through writeDoubleElement.
    if (fieldNamesToExport.contains("SummaryToCompletePerformanceIndexByCost"))
    {
      if (businessObj.isNull("SummaryToCompletePerformanceIndexByCost"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryToCompletePerformanceIndexByCost",
          lineSeparator);
      }
      else
      {
        writeDoubleElement(
          out,
          spacing,
          "SummaryToCompletePerformanceIndexByCost",
          businessObj.getSummaryToCompletePerformanceIndexByCost(),
          lineSeparator);
      }
    }
    // Total cost variance, following the guarded cost path.
    if (fieldNamesToExport.contains("SummaryTotalCostVariance"))
    {
      if (businessObj.isNull("SummaryTotalCostVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryTotalCostVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "SummaryTotalCostVariance",
          businessObj.getSummaryTotalCostVariance(),
          lineSeparator);
      }
    }
    // Total float, written through writeDurationElement when set.
    if (fieldNamesToExport.contains("SummaryTotalFloat"))
    {
      if (businessObj.isNull("SummaryTotalFloat"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryTotalFloat",
          lineSeparator);
      }
      else
      {
        writeDurationElement(
          out,
          spacing,
          "SummaryTotalFloat",
          businessObj.getSummaryTotalFloat(),
          lineSeparator);
      }
    }
    // Units percent complete, using the percent writer.
    if (fieldNamesToExport.contains("SummaryUnitsPercentComplete"))
    {
      if (businessObj.isNull("SummaryUnitsPercentComplete"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryUnitsPercentComplete",
          lineSeparator);
      }
      else
      {
        writePercentElement(
          out,
          spacing,
          "SummaryUnitsPercentComplete",
          businessObj.getSummaryUnitsPercentComplete(),
          lineSeparator);
      }
    }
    // Variance at completion by labor units. It is the last summary field and is written through
    // the unit writer.
    if (fieldNamesToExport.contains("SummaryVarianceAtCompletionByLaborUnits"))
    {
      if (businessObj.isNull("SummaryVarianceAtCompletionByLaborUnits"))
      {
        writeNilElement(
          out,
          spacing,
          "SummaryVarianceAtCompletionByLaborUnits",
          lineSeparator);
      }
      else
      {
        writeUnitElement(
          out,
          spacing,
          "SummaryVarianceAtCompletionByLaborUnits",
          businessObj.getSummaryVarianceAtCompletionByLaborUnits(),
          lineSeparator);
      }
    }
    // The budget-planning fields that close the method all use writeCostElement with the same
    // isNull guard.
    if (fieldNamesToExport.contains("TotalBenefitPlan"))
    {
      if (businessObj.isNull("TotalBenefitPlan"))
      {
        writeNilElement(
          out,
          spacing,
          "TotalBenefitPlan",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "TotalBenefitPlan",
          businessObj.getTotalBenefitPlan(),
          lineSeparator);
      }
    }
    // Benefit plan tally, written as a cost when set.
    if (fieldNamesToExport.contains("TotalBenefitPlanTally"))
    {
      if (businessObj.isNull("TotalBenefitPlanTally"))
      {
        writeNilElement(
          out,
          spacing,
          "TotalBenefitPlanTally",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "TotalBenefitPlanTally",
          businessObj.getTotalBenefitPlanTally(),
          lineSeparator);
      }
    }
    // Total funding, following the guarded cost path.
    if (fieldNamesToExport.contains("TotalFunding"))
    {
      if (businessObj.isNull("TotalFunding"))
      {
        writeNilElement(
          out,
          spacing,
          "TotalFunding",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "TotalFunding",
          businessObj.getTotalFunding(),
          lineSeparator);
      }
    }
    // Total spending plan, written as a cost when set.
    if (fieldNamesToExport.contains("TotalSpendingPlan"))
    {
      if (businessObj.isNull("TotalSpendingPlan"))
      {
        writeNilElement(
          out,
          spacing,
          "TotalSpendingPlan",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "TotalSpendingPlan",
          businessObj.getTotalSpendingPlan(),
          lineSeparator);
      }
    }
    // Spending plan tally, with the standard nil-or-cost handling.
    if (fieldNamesToExport.contains("TotalSpendingPlanTally"))
    {
      if (businessObj.isNull("TotalSpendingPlanTally"))
      {
        writeNilElement(
          out,
          spacing,
          "TotalSpendingPlanTally",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "TotalSpendingPlanTally",
          businessObj.getTotalSpendingPlanTally(),
          lineSeparator);
      }
    }
    // Unallocated budget, written through writeCostElement when set.
    if (fieldNamesToExport.contains("UnallocatedBudget"))
    {
      if (businessObj.isNull("UnallocatedBudget"))
      {
        writeNilElement(
          out,
          spacing,
          "UnallocatedBudget",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "UnallocatedBudget",
          businessObj.getUnallocatedBudget(),
          lineSeparator);
      }
    }
    // Last field in the chain. Nothing is written after it, so the record's fields end with this
    // element or with the last requested one before it.
    if (fieldNamesToExport.contains("UndistributedCurrentVariance"))
    {
      if (businessObj.isNull("UndistributedCurrentVariance"))
      {
        writeNilElement(
          out,
          spacing,
          "UndistributedCurrentVariance",
          lineSeparator);
      }
      else
      {
        writeCostElement(
          out,
          spacing,
          "UndistributedCurrentVariance",
          businessObj.getUndistributedCurrentVariance(),
          lineSeparator);
      }
    }
  }

  /**
   * Names reported by getSupportedFields. Adding a block to writeBusinessObject without an entry
   * here leaves the new name out of the set that getSupportedFields returns. Removing an entry
   * here does not stop its block from running if the name is requested.
   */
  private static final String[] fieldNames
    = {"AnticipatedFinishDate", "AnticipatedStartDate", "CreateDate",
       "CreateUser", "CurrentBudget", "CurrentVariance",
       "DistributedCurrentBudget", "FinishDate", "GUID", "Id",
       "IndependentETCLaborUnits", "IndependentETCTotalCost",
       "LastSummarizedDate", "LastUpdateDate", "LastUpdateUser", "Name",
       "OBSName", "OBSObjectId", "ObjectId", "OriginalBudget",
       "ParentObjectId", "PlannedStartDate", "ProjectObjectId",
       "ProposedBudget", "SequenceNumber", "StartDate",
       "SummaryAccountingVarianceByCost",
       "SummaryAccountingVarianceByLaborUnits", "SummaryActivityCount",
       "SummaryActualDuration", "SummaryActualExpenseCost",
       "SummaryActualFinishDate", "SummaryActualLaborCost",
       "SummaryActualLaborUnits", "SummaryActualMaterialCost",
       "SummaryActualNonLaborCost", "SummaryActualNonLaborUnits",
       "SummaryActualStartDate", "SummaryActualThisPeriodCost",
       "SummaryActualThisPeriodLaborCost",
       "SummaryActualThisPeriodLaborUnits",
       "SummaryActualThisPeriodMaterialCost",
       "SummaryActualThisPeriodNonLaborCost",
       "SummaryActualThisPeriodNonLaborUnits", "SummaryActualTotalCost",
       "SummaryActualValueByCost", "SummaryActualValueByLaborUnits",
       "SummaryAtCompletionDuration", "SummaryAtCompletionExpenseCost",
       "SummaryAtCompletionLaborCost", "SummaryAtCompletionLaborUnits",
       "SummaryAtCompletionMaterialCost", "SummaryAtCompletionNonLaborCost",
       "SummaryAtCompletionNonLaborUnits", "SummaryAtCompletionTotalCost",
       "SummaryAtCompletionTotalCostVariance",
       "SummaryBaselineCompletedActivityCount", "SummaryBaselineDuration",
       "SummaryBaselineExpenseCost", "SummaryBaselineFinishDate",
       "SummaryBaselineInProgressActivityCount", "SummaryBaselineLaborCost",
       "SummaryBaselineLaborUnits", "SummaryBaselineMaterialCost",
       "SummaryBaselineNonLaborCost", "SummaryBaselineNonLaborUnits",
       "SummaryBaselineNotStartedActivityCount", "SummaryBaselineStartDate",
       "SummaryBaselineTotalCost", "SummaryBudgetAtCompletionByCost",
       "SummaryBudgetAtCompletionByLaborUnits",
       "SummaryCompletedActivityCount", "SummaryCostPercentComplete",
       "SummaryCostPercentOfPlanned", "SummaryCostPerformanceIndexByCost",
       "SummaryCostPerformanceIndexByLaborUnits", "SummaryCostVarianceByCost",
       "SummaryCostVarianceByLaborUnits", "SummaryCostVarianceIndex",
       "SummaryCostVarianceIndexByCost",
       "SummaryCostVarianceIndexByLaborUnits",
       "SummaryDurationPercentComplete", "SummaryDurationPercentOfPlanned",
       "SummaryDurationVariance", "SummaryEarnedValueByCost",
       "SummaryEarnedValueByLaborUnits", "SummaryEstimateAtCompletionByCost",
       "SummaryEstimateAtCompletionByLaborUnits",
       "SummaryEstimateAtCompletionHighPercentByLaborUnits",
       "SummaryEstimateAtCompletionLowPercentByLaborUnits",
       "SummaryEstimateToCompleteByCost",
       "SummaryEstimateToCompleteByLaborUnits",
       "SummaryExpenseCostPercentComplete", "SummaryExpenseCostVariance",
       "SummaryFinishDateVariance", "SummaryInProgressActivityCount",
       "SummaryLaborCostPercentComplete", "SummaryLaborCostVariance",
       "SummaryLaborUnitsPercentComplete", "SummaryLaborUnitsVariance",
       "SummaryMaterialCostPercentComplete", "SummaryMaterialCostVariance",
       "SummaryNonLaborCostPercentComplete", "SummaryNonLaborCostVariance",
       "SummaryNonLaborUnitsPercentComplete", "SummaryNonLaborUnitsVariance",
       "SummaryNotStartedActivityCount",
       "SummaryPerformancePercentCompleteByCost",
       "SummaryPerformancePercentCompleteByLaborUnits",
       "SummaryPlannedValueByCost", "SummaryPlannedValueByLaborUnits",
       "SummaryProgressFinishDate", "SummaryRemainingDuration",
       "SummaryRemainingExpenseCost", "SummaryRemainingFinishDate",
       "SummaryRemainingLaborCost", "SummaryRemainingLaborUnits",
       "SummaryRemainingMaterialCost", "SummaryRemainingNonLaborCost",
       "SummaryRemainingNonLaborUnits", "SummaryRemainingStartDate",
       "SummaryRemainingTotalCost", "SummarySchedulePercentComplete",
       "SummarySchedulePercentCompleteByCost",
       "SummarySchedulePercentCompleteByLaborUnits",
       "SummarySchedulePerformanceIndexByCost",
       "SummarySchedulePerformanceIndexByLaborUnits",
       "SummaryScheduleVarianceByCost", "SummaryScheduleVarianceByLaborUnits",
       "SummaryScheduleVarianceIndex", "SummaryScheduleVarianceIndexByCost",
       "SummaryScheduleVarianceIndexByLaborUnits",
       "SummaryStartDateVariance",
       "SummaryToCompletePerformanceIndexByCost", "SummaryTotalCostVariance",
       "SummaryTotalFloat", "SummaryUnitsPercentComplete",
       "SummaryVarianceAtCompletionByLaborUnits", "TotalBenefitPlan",
       "TotalBenefitPlanTally", "TotalFunding", "TotalSpendingPlan",
       "TotalSpendingPlanTally", "UnallocatedBudget",
       "UndistributedCurrentVariance",
       };

  /**
   * Builds a fresh HashSet on each call, so a caller can add or remove names without affecting
   * later calls or the static array. The declared BusinessObjectException is never raised by this
   * body.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();

    // Any duplicate in fieldNames would collapse into one set entry. The set's iteration order
    // carries no meaning, because output order is fixed by writeBusinessObject.
    for (int i = 0; i < fieldNames.length ; i++)
    {
      hs.add(fieldNames[i]);
    }
    return hs;
  }

  /**
   * Per-instance list returned through getIgnoredFields. Its single entry, UDFTypesAssigned, has
   * no block in writeBusinessObject.
   */
  private final String[] udfFieldNames = { "UDFTypesAssigned" };


  /**
   * Returns a new array on each call, made with System.arraycopy, so a caller that overwrites
   * entries cannot change udfFieldNames for later calls.
   */
  @Override
  protected String[] getIgnoredFields ()
  {
    // Sizing the copy from the source length keeps it matched to udfFieldNames if names are added.
    // An empty source would yield a zero-length array.
    int iNumFields = udfFieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(udfFieldNames, 0, fields, 0, iNumFields);
    return fields;
  }
}

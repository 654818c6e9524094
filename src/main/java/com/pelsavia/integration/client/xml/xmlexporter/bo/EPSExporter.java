/*
 * Turns one EPS business object into a series of XML field elements by extending EPSBaseExporter
 * and supplying its object-specific pieces: the object id, the parent id, the object name, and the
 * field lists. exportFields does the writing. It runs through a fixed sequence of per-field
 * checks, and for each name found in the caller's set it writes either a nil element or the
 * getter's value. Date values first go through processXMLDate. EXPORT_FIELDS holds the same names
 * in the same order and backs getFields and getFieldsSet, while IGNORED_FIELDS backs
 * getIgnoredFields. The padding string and the inherited line separator are passed unchanged to
 * every element write.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.EPSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exports the fields of an EPS business object. Each field is written only if
 * it is in the requested field set; null values are written as nil elements.
 */
public class EPSExporter extends EPSBaseExporter {
  /**
   * Shared constant returned by getBOName, so every instance reports the same name, and the same
   * String instance, on every call.
   */
  private static final String BONAME = "EPS";

  /**
   * Builds an exporter without setting a UDF value map from this class. The session and spacing
   * cache are handed unchanged to the EPSBaseExporter constructor, and this class keeps no copy of
   * either.
   */
  public EPSExporter(Session session,
                     SpacingCache sc) {

    // Java requires the super call first, so the base part is built before anything else in this
    // class runs.
    super(session,
          sc);
  }


  /**
   * Variant that also receives a map from ObjectId to the list of UDFValue entries for that
   * object. It is otherwise the same as the two-argument form.
   */
  public EPSExporter(Session session,
                     SpacingCache sc,
                     Map<ObjectId, List<UDFValue>> hmUDFValue) {

    // Delegating to the two-argument constructor keeps the base setup in one place and guarantees
    // the base part exists before setUDFValueMap is called on it. Java requires the this(...) call
    // to be the first statement.
    this(session, sc);
    // The map reference is passed exactly as received. What is kept, and how a null map is
    // treated, is left to setUDFValueMap.
    setUDFValueMap(hmUDFValue);
  }


  /**
   * Reads the id directly from the EPS. The argument must be an EPS or a subtype; otherwise the
   * cast throws ClassCastException before any getter runs. The throws clause lets a
   * BusinessObjectException from the getter reach the caller unchanged.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException {

    return ((EPS)bo).getObjectId();
  }


  /**
   * Same cast rule as getObjectId. This hook calls the getter with no isNull test, whereas
   * exportFields checks isNull("ParentObjectId") before reading the same value. What this returns
   * for an EPS with no parent therefore rests entirely on getParentObjectId.
   */
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException {

    return ((EPS)bo).getParentObjectId();
  }


  /**
   * Returns the BONAME constant "EPS" with no per-instance variation.
   */
  protected String getBOName() {
    return BONAME;
  }


  /**
   * Writes one element per requested field to ps, in the fixed order of the blocks below rather
   * than the iteration order of fields. For example, with fields = {"Name", "FinishDate"} and a
   * null finish date, the output is a nil FinishDate element followed by a Name element, because
   * the FinishDate block comes first. fields must be non-null, since every block calls contains on
   * it. An empty set writes nothing. Names that match no block are skipped without error.
   */
  protected void exportFields(PrintStream ps,
                              BusinessObject bo,
                              Set<String> fields,
                              String strPadding)
    throws ServerException, NetworkException, BusinessObjectException {

    // The single cast up front means a non-EPS argument fails with ClassCastException before
    // anything is written to ps. A null bo passes the cast and fails only when the first requested
    // field calls isNull on it.
    EPS eps = (EPS)bo;

    // Every block has this shape: a whole-name membership test, then a null test, then one write.
    // Because fields is a Set, each name appears at most once, so no element can be written twice
    // in one call.
    if (fields.contains("AnticipatedFinishDate")) {
      // The getter runs only on the non-null branch, so it is never called for a field that isNull
      // reports as null. The nil element still carries the field name, which keeps a
      // requested-but-null field visible in the output.
      if (eps.isNull("AnticipatedFinishDate")) {
        writeNilElement(ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator);
      }
      else {
        // Date getters feed processXMLDate, and the element text is whatever that conversion
        // returns, not the raw date object. Only date-valued fields take this extra step.
        writeElement(ps, strPadding, "AnticipatedFinishDate", processXMLDate(eps.getAnticipatedFinishDate()), m_sLineSeparator);
      }
    }

    // Independent of the finish date block above. Requesting only AnticipatedStartDate writes only
    // this element, and the two dates are never compared or combined here.
    if (fields.contains("AnticipatedStartDate")) {
      if (eps.isNull("AnticipatedStartDate")) {
        writeNilElement(ps, strPadding, "AnticipatedStartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "AnticipatedStartDate", processXMLDate(eps.getAnticipatedStartDate()), m_sLineSeparator);
      }
    }

    // Same date handling as the anticipated dates. The nil branch skips processXMLDate entirely,
    // so that conversion never sees a null reported by isNull.
    if (fields.contains("CreateDate")) {
      if (eps.isNull("CreateDate")) {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(eps.getCreateDate()), m_sLineSeparator);
      }
    }

    // This block has no isNull test. The getter is called whenever the name is requested, and its
    // result goes straight to writeElement, so output for an absent value depends on writeElement
    // rather than on writeNilElement.
    if (fields.contains("CreateUser")) {
      writeElement(ps, strPadding, "CreateUser", eps.getCreateUser(), m_sLineSeparator);
    }

    // Budget values are written as the getter returns them, with no processXMLDate step. Which
    // writeElement overload runs is fixed at compile time by the getter's declared return type.
    if (fields.contains("CurrentBudget")) {
      if (eps.isNull("CurrentBudget")) {
        writeNilElement(ps, strPadding, "CurrentBudget", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CurrentBudget", eps.getCurrentBudget(), m_sLineSeparator);
      }
    }

    if (fields.contains("CurrentVariance")) {
      if (eps.isNull("CurrentVariance")) {
        writeNilElement(ps, strPadding, "CurrentVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "CurrentVariance", eps.getCurrentVariance(), m_sLineSeparator);
      }
    }

    // Separate from CurrentBudget. Requesting one name never writes the other, because contains
    // matches whole names only.
    if (fields.contains("DistributedCurrentBudget")) {
      if (eps.isNull("DistributedCurrentBudget")) {
        writeNilElement(ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "DistributedCurrentBudget", eps.getDistributedCurrentBudget(), m_sLineSeparator);
      }
    }

    // Date field, so it takes the processXMLDate path like the other date blocks.
    if (fields.contains("FinishDate")) {
      if (eps.isNull("FinishDate")) {
        writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "FinishDate", processXMLDate(eps.getFinishDate()), m_sLineSeparator);
      }
    }

    // Like CreateUser, written without a null test. The getter is always called when GUID is
    // requested.
    if (fields.contains("GUID")) {
      writeElement(ps, strPadding, "GUID", eps.getGUID(), m_sLineSeparator);
    }

    // Also unchecked. Id and ObjectId are distinct names with distinct getters, and each must be
    // requested on its own.
    if (fields.contains("Id")) {
      writeElement(ps, strPadding, "Id", eps.getId(), m_sLineSeparator);
    }

    // Checked blocks resume here. The two IndependentETC values are written raw and are selected
    // independently of each other.
    if (fields.contains("IndependentETCLaborUnits")) {
      if (eps.isNull("IndependentETCLaborUnits")) {
        writeNilElement(ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "IndependentETCLaborUnits", eps.getIndependentETCLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("IndependentETCTotalCost")) {
      if (eps.isNull("IndependentETCTotalCost")) {
        writeNilElement(ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "IndependentETCTotalCost", eps.getIndependentETCTotalCost(), m_sLineSeparator);
      }
    }

    // Date field converted with processXMLDate. A null date takes the nil path before any
    // conversion.
    if (fields.contains("LastSummarizedDate")) {
      if (eps.isNull("LastSummarizedDate")) {
        writeNilElement(ps, strPadding, "LastSummarizedDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastSummarizedDate", processXMLDate(eps.getLastSummarizedDate()), m_sLineSeparator);
      }
    }

    // Same date handling as LastSummarizedDate. Despite the shared prefix, each of these dates is
    // requested by its own full name.
    if (fields.contains("LastUpdateDate")) {
      if (eps.isNull("LastUpdateDate")) {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(eps.getLastUpdateDate()), m_sLineSeparator);
      }
    }

    // Unchecked, like CreateUser. The getter result goes to writeElement whatever its value.
    if (fields.contains("LastUpdateUser")) {
      writeElement(ps, strPadding, "LastUpdateUser", eps.getLastUpdateUser(), m_sLineSeparator);
    }

    // Unchecked block: the getter is always called when Name is requested.
    if (fields.contains("Name")) {
      writeElement(ps, strPadding, "Name", eps.getName(), m_sLineSeparator);
    }

    // Unchecked like Name. OBSName and OBSObjectId are separate entries, so either can be
    // requested without the other.
    if (fields.contains("OBSName")) {
      writeElement(ps, strPadding, "OBSName", eps.getOBSName(), m_sLineSeparator);
    }

    // Also written with no isNull test, and passed raw to writeElement.
    if (fields.contains("OBSObjectId")) {
      writeElement(ps, strPadding, "OBSObjectId", eps.getOBSObjectId(), m_sLineSeparator);
    }

    // Unchecked. It writes the same value that getObjectId(bo) returns for this object, since both
    // call eps.getObjectId().
    if (fields.contains("ObjectId")) {
      writeElement(ps, strPadding, "ObjectId", eps.getObjectId(), m_sLineSeparator);
    }

    // From here on, blocks apply the isNull test again, apart from SequenceNumber further down.
    if (fields.contains("OriginalBudget")) {
      if (eps.isNull("OriginalBudget")) {
        writeNilElement(ps, strPadding, "OriginalBudget", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "OriginalBudget", eps.getOriginalBudget(), m_sLineSeparator);
      }
    }

    // Here the parent id is null-checked, unlike the getParentObjectId hook above. An EPS with no
    // parent produces a nil ParentObjectId element when this name is requested.
    if (fields.contains("ParentObjectId")) {
      if (eps.isNull("ParentObjectId")) {
        writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ParentObjectId", eps.getParentObjectId(), m_sLineSeparator);
      }
    }

    // Date field routed through processXMLDate.
    if (fields.contains("PlannedStartDate")) {
      if (eps.isNull("PlannedStartDate")) {
        writeNilElement(ps, strPadding, "PlannedStartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "PlannedStartDate", processXMLDate(eps.getPlannedStartDate()), m_sLineSeparator);
      }
    }

    // Null-checked id. A null project reference produces a nil element rather than a getter call.
    if (fields.contains("ProjectObjectId")) {
      if (eps.isNull("ProjectObjectId")) {
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ProjectObjectId", eps.getProjectObjectId(), m_sLineSeparator);
      }
    }

    // Budget value written raw when present, or as a nil element when isNull reports it null.
    if (fields.contains("ProposedBudget")) {
      if (eps.isNull("ProposedBudget")) {
        writeNilElement(ps, strPadding, "ProposedBudget", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "ProposedBudget", eps.getProposedBudget(), m_sLineSeparator);
      }
    }

    // The last unchecked block: the getter runs and its value is written whenever the name is
    // requested. Every block after this one applies the isNull test.
    if (fields.contains("SequenceNumber")) {
      writeElement(ps, strPadding, "SequenceNumber", eps.getSequenceNumber(), m_sLineSeparator);
    }

    // Date field converted by processXMLDate. It is independent of PlannedStartDate and
    // AnticipatedStartDate.
    if (fields.contains("StartDate")) {
      if (eps.isNull("StartDate")) {
        writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "StartDate", processXMLDate(eps.getStartDate()), m_sLineSeparator);
      }
    }

    // Start of the Summary blocks. All of them use the checked pattern. Among them, only names
    // ending in StartDate or FinishDate go through processXMLDate, and every other Summary value
    // is written raw.
    if (fields.contains("SummaryAccountingVarianceByCost")) {
      if (eps.isNull("SummaryAccountingVarianceByCost")) {
        writeNilElement(ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAccountingVarianceByCost", eps.getSummaryAccountingVarianceByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAccountingVarianceByLaborUnits")) {
      if (eps.isNull("SummaryAccountingVarianceByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", eps.getSummaryAccountingVarianceByLaborUnits(), m_sLineSeparator);
      }
    }

    // Counts take the writeElement branch whenever isNull is false, so a count of zero is still
    // written as a value. Only isNull selects the nil form.
    if (fields.contains("SummaryActivityCount")) {
      if (eps.isNull("SummaryActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActivityCount", eps.getSummaryActivityCount(), m_sLineSeparator);
      }
    }

    // The duration is passed raw to writeElement, with no processXMLDate step, even though it
    // measures time.
    if (fields.contains("SummaryActualDuration")) {
      if (eps.isNull("SummaryActualDuration")) {
        writeNilElement(ps, strPadding, "SummaryActualDuration", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualDuration", eps.getSummaryActualDuration(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualExpenseCost")) {
      if (eps.isNull("SummaryActualExpenseCost")) {
        writeNilElement(ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualExpenseCost", eps.getSummaryActualExpenseCost(), m_sLineSeparator);
      }
    }

    // One of the Summary date fields, so it is converted with processXMLDate before writing.
    if (fields.contains("SummaryActualFinishDate")) {
      if (eps.isNull("SummaryActualFinishDate")) {
        writeNilElement(ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualFinishDate", processXMLDate(eps.getSummaryActualFinishDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualLaborCost")) {
      if (eps.isNull("SummaryActualLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualLaborCost", eps.getSummaryActualLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualLaborUnits")) {
      if (eps.isNull("SummaryActualLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualLaborUnits", eps.getSummaryActualLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualMaterialCost")) {
      if (eps.isNull("SummaryActualMaterialCost")) {
        writeNilElement(ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualMaterialCost", eps.getSummaryActualMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualNonLaborCost")) {
      if (eps.isNull("SummaryActualNonLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualNonLaborCost", eps.getSummaryActualNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualNonLaborUnits")) {
      if (eps.isNull("SummaryActualNonLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualNonLaborUnits", eps.getSummaryActualNonLaborUnits(), m_sLineSeparator);
      }
    }

    // The actual start date is converted the same way as the actual finish date. Each is requested
    // by its own name.
    if (fields.contains("SummaryActualStartDate")) {
      if (eps.isNull("SummaryActualStartDate")) {
        writeNilElement(ps, strPadding, "SummaryActualStartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualStartDate", processXMLDate(eps.getSummaryActualStartDate()), m_sLineSeparator);
      }
    }

    // The ThisPeriod group repeats the cost and unit split of the plain Actual group. Each name is
    // a separate entry, so requesting SummaryActualLaborCost does not pull in
    // SummaryActualThisPeriodLaborCost.
    if (fields.contains("SummaryActualThisPeriodCost")) {
      if (eps.isNull("SummaryActualThisPeriodCost")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodCost", eps.getSummaryActualThisPeriodCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualThisPeriodLaborCost")) {
      if (eps.isNull("SummaryActualThisPeriodLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", eps.getSummaryActualThisPeriodLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualThisPeriodLaborUnits")) {
      if (eps.isNull("SummaryActualThisPeriodLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", eps.getSummaryActualThisPeriodLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualThisPeriodMaterialCost")) {
      if (eps.isNull("SummaryActualThisPeriodMaterialCost")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", eps.getSummaryActualThisPeriodMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualThisPeriodNonLaborCost")) {
      if (eps.isNull("SummaryActualThisPeriodNonLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", eps.getSummaryActualThisPeriodNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualThisPeriodNonLaborUnits")) {
      if (eps.isNull("SummaryActualThisPeriodNonLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", eps.getSummaryActualThisPeriodNonLaborUnits(), m_sLineSeparator);
      }
    }

    // The total cost is written as the getter returns it. No sum of the labor, material or expense
    // blocks is computed here.
    if (fields.contains("SummaryActualTotalCost")) {
      if (eps.isNull("SummaryActualTotalCost")) {
        writeNilElement(ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualTotalCost", eps.getSummaryActualTotalCost(), m_sLineSeparator);
      }
    }

    // Value by cost and value by labor units are two independent fields, each with its own null
    // test.
    if (fields.contains("SummaryActualValueByCost")) {
      if (eps.isNull("SummaryActualValueByCost")) {
        writeNilElement(ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualValueByCost", eps.getSummaryActualValueByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryActualValueByLaborUnits")) {
      if (eps.isNull("SummaryActualValueByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryActualValueByLaborUnits", eps.getSummaryActualValueByLaborUnits(), m_sLineSeparator);
      }
    }

    // The AtCompletion group starts here. All of its values, the duration included, are written
    // raw.
    if (fields.contains("SummaryAtCompletionDuration")) {
      if (eps.isNull("SummaryAtCompletionDuration")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionDuration", eps.getSummaryAtCompletionDuration(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionExpenseCost")) {
      if (eps.isNull("SummaryAtCompletionExpenseCost")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionExpenseCost", eps.getSummaryAtCompletionExpenseCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionLaborCost")) {
      if (eps.isNull("SummaryAtCompletionLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionLaborCost", eps.getSummaryAtCompletionLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionLaborUnits")) {
      if (eps.isNull("SummaryAtCompletionLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionLaborUnits", eps.getSummaryAtCompletionLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionMaterialCost")) {
      if (eps.isNull("SummaryAtCompletionMaterialCost")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionMaterialCost", eps.getSummaryAtCompletionMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionNonLaborCost")) {
      if (eps.isNull("SummaryAtCompletionNonLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", eps.getSummaryAtCompletionNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionNonLaborUnits")) {
      if (eps.isNull("SummaryAtCompletionNonLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", eps.getSummaryAtCompletionNonLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryAtCompletionTotalCost")) {
      if (eps.isNull("SummaryAtCompletionTotalCost")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionTotalCost", eps.getSummaryAtCompletionTotalCost(), m_sLineSeparator);
      }
    }

    // The variance is read from its own getter rather than derived from the other AtCompletion
    // values in this method.
    if (fields.contains("SummaryAtCompletionTotalCostVariance")) {
      if (eps.isNull("SummaryAtCompletionTotalCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", eps.getSummaryAtCompletionTotalCostVariance(), m_sLineSeparator);
      }
    }

    // Baseline activity counts follow the count rule above: zero is written as a value, and only
    // isNull gives a nil element.
    if (fields.contains("SummaryBaselineCompletedActivityCount")) {
      if (eps.isNull("SummaryBaselineCompletedActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", eps.getSummaryBaselineCompletedActivityCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineDuration")) {
      if (eps.isNull("SummaryBaselineDuration")) {
        writeNilElement(ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineDuration", eps.getSummaryBaselineDuration(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineExpenseCost")) {
      if (eps.isNull("SummaryBaselineExpenseCost")) {
        writeNilElement(ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineExpenseCost", eps.getSummaryBaselineExpenseCost(), m_sLineSeparator);
      }
    }

    // A Baseline date, so it is converted with processXMLDate.
    if (fields.contains("SummaryBaselineFinishDate")) {
      if (eps.isNull("SummaryBaselineFinishDate")) {
        writeNilElement(ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineFinishDate", processXMLDate(eps.getSummaryBaselineFinishDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineInProgressActivityCount")) {
      if (eps.isNull("SummaryBaselineInProgressActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", eps.getSummaryBaselineInProgressActivityCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineLaborCost")) {
      if (eps.isNull("SummaryBaselineLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineLaborCost", eps.getSummaryBaselineLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineLaborUnits")) {
      if (eps.isNull("SummaryBaselineLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineLaborUnits", eps.getSummaryBaselineLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineMaterialCost")) {
      if (eps.isNull("SummaryBaselineMaterialCost")) {
        writeNilElement(ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineMaterialCost", eps.getSummaryBaselineMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineNonLaborCost")) {
      if (eps.isNull("SummaryBaselineNonLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineNonLaborCost", eps.getSummaryBaselineNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineNonLaborUnits")) {
      if (eps.isNull("SummaryBaselineNonLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineNonLaborUnits", eps.getSummaryBaselineNonLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineNotStartedActivityCount")) {
      if (eps.isNull("SummaryBaselineNotStartedActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", eps.getSummaryBaselineNotStartedActivityCount(), m_sLineSeparator);
      }
    }

    // A Baseline date converted like SummaryBaselineFinishDate.
    if (fields.contains("SummaryBaselineStartDate")) {
      if (eps.isNull("SummaryBaselineStartDate")) {
        writeNilElement(ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineStartDate", processXMLDate(eps.getSummaryBaselineStartDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBaselineTotalCost")) {
      if (eps.isNull("SummaryBaselineTotalCost")) {
        writeNilElement(ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBaselineTotalCost", eps.getSummaryBaselineTotalCost(), m_sLineSeparator);
      }
    }

    // The ByCost and ByLaborUnits forms are separate fields. A caller wanting both must request
    // both names.
    if (fields.contains("SummaryBudgetAtCompletionByCost")) {
      if (eps.isNull("SummaryBudgetAtCompletionByCost")) {
        writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", eps.getSummaryBudgetAtCompletionByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryBudgetAtCompletionByLaborUnits")) {
      if (eps.isNull("SummaryBudgetAtCompletionByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", eps.getSummaryBudgetAtCompletionByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCompletedActivityCount")) {
      if (eps.isNull("SummaryCompletedActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCompletedActivityCount", eps.getSummaryCompletedActivityCount(), m_sLineSeparator);
      }
    }

    // Percent values reach writeElement exactly as the getter returns them, with no scaling or
    // rounding here. A getter value of 0.5 is written from 0.5, and one of 50 from 50.
    if (fields.contains("SummaryCostPercentComplete")) {
      if (eps.isNull("SummaryCostPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostPercentComplete", eps.getSummaryCostPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostPercentOfPlanned")) {
      if (eps.isNull("SummaryCostPercentOfPlanned")) {
        writeNilElement(ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostPercentOfPlanned", eps.getSummaryCostPercentOfPlanned(), m_sLineSeparator);
      }
    }

    // Index values are written raw. No division by other exported values happens in this method.
    if (fields.contains("SummaryCostPerformanceIndexByCost")) {
      if (eps.isNull("SummaryCostPerformanceIndexByCost")) {
        writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", eps.getSummaryCostPerformanceIndexByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostPerformanceIndexByLaborUnits")) {
      if (eps.isNull("SummaryCostPerformanceIndexByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", eps.getSummaryCostPerformanceIndexByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostVarianceByCost")) {
      if (eps.isNull("SummaryCostVarianceByCost")) {
        writeNilElement(ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostVarianceByCost", eps.getSummaryCostVarianceByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostVarianceByLaborUnits")) {
      if (eps.isNull("SummaryCostVarianceByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", eps.getSummaryCostVarianceByLaborUnits(), m_sLineSeparator);
      }
    }

    // SummaryCostVarianceIndex, SummaryCostVarianceIndexByCost and
    // SummaryCostVarianceIndexByLaborUnits are three separate names. Because contains matches
    // whole strings, requesting the first writes only its own element.
    if (fields.contains("SummaryCostVarianceIndex")) {
      if (eps.isNull("SummaryCostVarianceIndex")) {
        writeNilElement(ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostVarianceIndex", eps.getSummaryCostVarianceIndex(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostVarianceIndexByCost")) {
      if (eps.isNull("SummaryCostVarianceIndexByCost")) {
        writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostVarianceIndexByCost", eps.getSummaryCostVarianceIndexByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryCostVarianceIndexByLaborUnits")) {
      if (eps.isNull("SummaryCostVarianceIndexByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", eps.getSummaryCostVarianceIndexByLaborUnits(), m_sLineSeparator);
      }
    }

    // Duration percentages are plain values, not dates, so they skip processXMLDate.
    if (fields.contains("SummaryDurationPercentComplete")) {
      if (eps.isNull("SummaryDurationPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryDurationPercentComplete", eps.getSummaryDurationPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryDurationPercentOfPlanned")) {
      if (eps.isNull("SummaryDurationPercentOfPlanned")) {
        writeNilElement(ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryDurationPercentOfPlanned", eps.getSummaryDurationPercentOfPlanned(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryDurationVariance")) {
      if (eps.isNull("SummaryDurationVariance")) {
        writeNilElement(ps, strPadding, "SummaryDurationVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryDurationVariance", eps.getSummaryDurationVariance(), m_sLineSeparator);
      }
    }

    // Earned value by cost and by labor units each take the nil or value path on their own.
    if (fields.contains("SummaryEarnedValueByCost")) {
      if (eps.isNull("SummaryEarnedValueByCost")) {
        writeNilElement(ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEarnedValueByCost", eps.getSummaryEarnedValueByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEarnedValueByLaborUnits")) {
      if (eps.isNull("SummaryEarnedValueByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", eps.getSummaryEarnedValueByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEstimateAtCompletionByCost")) {
      if (eps.isNull("SummaryEstimateAtCompletionByCost")) {
        writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", eps.getSummaryEstimateAtCompletionByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEstimateAtCompletionByLaborUnits")) {
      if (eps.isNull("SummaryEstimateAtCompletionByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", eps.getSummaryEstimateAtCompletionByLaborUnits(), m_sLineSeparator);
      }
    }

    // The high and low percent fields are read from their own getters. Neither is computed from
    // the other or from the ByLaborUnits estimate above.
    if (fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
      if (eps.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", eps.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
      if (eps.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", eps.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEstimateToCompleteByCost")) {
      if (eps.isNull("SummaryEstimateToCompleteByCost")) {
        writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateToCompleteByCost", eps.getSummaryEstimateToCompleteByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryEstimateToCompleteByLaborUnits")) {
      if (eps.isNull("SummaryEstimateToCompleteByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", eps.getSummaryEstimateToCompleteByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryExpenseCostPercentComplete")) {
      if (eps.isNull("SummaryExpenseCostPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryExpenseCostPercentComplete", eps.getSummaryExpenseCostPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryExpenseCostVariance")) {
      if (eps.isNull("SummaryExpenseCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryExpenseCostVariance", eps.getSummaryExpenseCostVariance(), m_sLineSeparator);
      }
    }

    // Although the name contains FinishDate, it ends in Variance, so the value is written raw
    // without processXMLDate, like the other variance fields.
    if (fields.contains("SummaryFinishDateVariance")) {
      if (eps.isNull("SummaryFinishDateVariance")) {
        writeNilElement(ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryFinishDateVariance", eps.getSummaryFinishDateVariance(), m_sLineSeparator);
      }
    }

    // The count is written as a value unless isNull reports it null, following the count rule
    // above.
    if (fields.contains("SummaryInProgressActivityCount")) {
      if (eps.isNull("SummaryInProgressActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryInProgressActivityCount", eps.getSummaryInProgressActivityCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryLaborCostPercentComplete")) {
      if (eps.isNull("SummaryLaborCostPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryLaborCostPercentComplete", eps.getSummaryLaborCostPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryLaborCostVariance")) {
      if (eps.isNull("SummaryLaborCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryLaborCostVariance", eps.getSummaryLaborCostVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryLaborUnitsPercentComplete")) {
      if (eps.isNull("SummaryLaborUnitsPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", eps.getSummaryLaborUnitsPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryLaborUnitsVariance")) {
      if (eps.isNull("SummaryLaborUnitsVariance")) {
        writeNilElement(ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryLaborUnitsVariance", eps.getSummaryLaborUnitsVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryMaterialCostPercentComplete")) {
      if (eps.isNull("SummaryMaterialCostPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryMaterialCostPercentComplete", eps.getSummaryMaterialCostPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryMaterialCostVariance")) {
      if (eps.isNull("SummaryMaterialCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryMaterialCostVariance", eps.getSummaryMaterialCostVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryNonLaborCostPercentComplete")) {
      if (eps.isNull("SummaryNonLaborCostPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", eps.getSummaryNonLaborCostPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryNonLaborCostVariance")) {
      if (eps.isNull("SummaryNonLaborCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryNonLaborCostVariance", eps.getSummaryNonLaborCostVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryNonLaborUnitsPercentComplete")) {
      if (eps.isNull("SummaryNonLaborUnitsPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", eps.getSummaryNonLaborUnitsPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryNonLaborUnitsVariance")) {
      if (eps.isNull("SummaryNonLaborUnitsVariance")) {
        writeNilElement(ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryNonLaborUnitsVariance", eps.getSummaryNonLaborUnitsVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryNotStartedActivityCount")) {
      if (eps.isNull("SummaryNotStartedActivityCount")) {
        writeNilElement(ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryNotStartedActivityCount", eps.getSummaryNotStartedActivityCount(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryPerformancePercentCompleteByCost")) {
      if (eps.isNull("SummaryPerformancePercentCompleteByCost")) {
        writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", eps.getSummaryPerformancePercentCompleteByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryPerformancePercentCompleteByLaborUnits")) {
      if (eps.isNull("SummaryPerformancePercentCompleteByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", eps.getSummaryPerformancePercentCompleteByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryPlannedValueByCost")) {
      if (eps.isNull("SummaryPlannedValueByCost")) {
        writeNilElement(ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryPlannedValueByCost", eps.getSummaryPlannedValueByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryPlannedValueByLaborUnits")) {
      if (eps.isNull("SummaryPlannedValueByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", eps.getSummaryPlannedValueByLaborUnits(), m_sLineSeparator);
      }
    }

    // Ends in FinishDate, so it takes the date path through processXMLDate.
    if (fields.contains("SummaryProgressFinishDate")) {
      if (eps.isNull("SummaryProgressFinishDate")) {
        writeNilElement(ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryProgressFinishDate", processXMLDate(eps.getSummaryProgressFinishDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingDuration")) {
      if (eps.isNull("SummaryRemainingDuration")) {
        writeNilElement(ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingDuration", eps.getSummaryRemainingDuration(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingExpenseCost")) {
      if (eps.isNull("SummaryRemainingExpenseCost")) {
        writeNilElement(ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingExpenseCost", eps.getSummaryRemainingExpenseCost(), m_sLineSeparator);
      }
    }

    // Remaining finish date, converted with processXMLDate like the other Summary dates.
    if (fields.contains("SummaryRemainingFinishDate")) {
      if (eps.isNull("SummaryRemainingFinishDate")) {
        writeNilElement(ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingFinishDate", processXMLDate(eps.getSummaryRemainingFinishDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingLaborCost")) {
      if (eps.isNull("SummaryRemainingLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingLaborCost", eps.getSummaryRemainingLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingLaborUnits")) {
      if (eps.isNull("SummaryRemainingLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingLaborUnits", eps.getSummaryRemainingLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingMaterialCost")) {
      if (eps.isNull("SummaryRemainingMaterialCost")) {
        writeNilElement(ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingMaterialCost", eps.getSummaryRemainingMaterialCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingNonLaborCost")) {
      if (eps.isNull("SummaryRemainingNonLaborCost")) {
        writeNilElement(ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingNonLaborCost", eps.getSummaryRemainingNonLaborCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingNonLaborUnits")) {
      if (eps.isNull("SummaryRemainingNonLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingNonLaborUnits", eps.getSummaryRemainingNonLaborUnits(), m_sLineSeparator);
      }
    }

    // Remaining start date, converted the same way. It is independent of
    // SummaryRemainingFinishDate.
    if (fields.contains("SummaryRemainingStartDate")) {
      if (eps.isNull("SummaryRemainingStartDate")) {
        writeNilElement(ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingStartDate", processXMLDate(eps.getSummaryRemainingStartDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryRemainingTotalCost")) {
      if (eps.isNull("SummaryRemainingTotalCost")) {
        writeNilElement(ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryRemainingTotalCost", eps.getSummaryRemainingTotalCost(), m_sLineSeparator);
      }
    }

    // The plain schedule percent and its ByCost and ByLaborUnits forms are three independent
    // fields.
    if (fields.contains("SummarySchedulePercentComplete")) {
      if (eps.isNull("SummarySchedulePercentComplete")) {
        writeNilElement(ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummarySchedulePercentComplete", eps.getSummarySchedulePercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummarySchedulePercentCompleteByCost")) {
      if (eps.isNull("SummarySchedulePercentCompleteByCost")) {
        writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", eps.getSummarySchedulePercentCompleteByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummarySchedulePercentCompleteByLaborUnits")) {
      if (eps.isNull("SummarySchedulePercentCompleteByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", eps.getSummarySchedulePercentCompleteByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummarySchedulePerformanceIndexByCost")) {
      if (eps.isNull("SummarySchedulePerformanceIndexByCost")) {
        writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", eps.getSummarySchedulePerformanceIndexByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummarySchedulePerformanceIndexByLaborUnits")) {
      if (eps.isNull("SummarySchedulePerformanceIndexByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", eps.getSummarySchedulePerformanceIndexByLaborUnits(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryScheduleVarianceByCost")) {
      if (eps.isNull("SummaryScheduleVarianceByCost")) {
        writeNilElement(ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryScheduleVarianceByCost", eps.getSummaryScheduleVarianceByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryScheduleVarianceByLaborUnits")) {
      if (eps.isNull("SummaryScheduleVarianceByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", eps.getSummaryScheduleVarianceByLaborUnits(), m_sLineSeparator);
      }
    }

    // Same whole-name rule as the cost variance index fields: this name does not match the ByCost
    // or ByLaborUnits blocks that follow.
    if (fields.contains("SummaryScheduleVarianceIndex")) {
      if (eps.isNull("SummaryScheduleVarianceIndex")) {
        writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryScheduleVarianceIndex", eps.getSummaryScheduleVarianceIndex(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryScheduleVarianceIndexByCost")) {
      if (eps.isNull("SummaryScheduleVarianceIndexByCost")) {
        writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", eps.getSummaryScheduleVarianceIndexByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryScheduleVarianceIndexByLaborUnits")) {
      if (eps.isNull("SummaryScheduleVarianceIndexByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", eps.getSummaryScheduleVarianceIndexByLaborUnits(), m_sLineSeparator);
      }
    }

    // Like SummaryFinishDateVariance, this contains a date word but ends in Variance, so it is
    // written raw.
    if (fields.contains("SummaryStartDateVariance")) {
      if (eps.isNull("SummaryStartDateVariance")) {
        writeNilElement(ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryStartDateVariance", eps.getSummaryStartDateVariance(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryToCompletePerformanceIndexByCost")) {
      if (eps.isNull("SummaryToCompletePerformanceIndexByCost")) {
        writeNilElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", eps.getSummaryToCompletePerformanceIndexByCost(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryTotalCostVariance")) {
      if (eps.isNull("SummaryTotalCostVariance")) {
        writeNilElement(ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryTotalCostVariance", eps.getSummaryTotalCostVariance(), m_sLineSeparator);
      }
    }

    // Float is passed raw to writeElement, with no date or duration conversion here.
    if (fields.contains("SummaryTotalFloat")) {
      if (eps.isNull("SummaryTotalFloat")) {
        writeNilElement(ps, strPadding, "SummaryTotalFloat", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryTotalFloat", eps.getSummaryTotalFloat(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryUnitsPercentComplete")) {
      if (eps.isNull("SummaryUnitsPercentComplete")) {
        writeNilElement(ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryUnitsPercentComplete", eps.getSummaryUnitsPercentComplete(), m_sLineSeparator);
      }
    }

    if (fields.contains("SummaryVarianceAtCompletionByLaborUnits")) {
      if (eps.isNull("SummaryVarianceAtCompletionByLaborUnits")) {
        writeNilElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", eps.getSummaryVarianceAtCompletionByLaborUnits(), m_sLineSeparator);
      }
    }

    // TotalBenefitPlan and TotalBenefitPlanTally are distinct names with distinct getters. The
    // same holds for the spending plan pair below.
    if (fields.contains("TotalBenefitPlan")) {
      if (eps.isNull("TotalBenefitPlan")) {
        writeNilElement(ps, strPadding, "TotalBenefitPlan", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "TotalBenefitPlan", eps.getTotalBenefitPlan(), m_sLineSeparator);
      }
    }

    if (fields.contains("TotalBenefitPlanTally")) {
      if (eps.isNull("TotalBenefitPlanTally")) {
        writeNilElement(ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "TotalBenefitPlanTally", eps.getTotalBenefitPlanTally(), m_sLineSeparator);
      }
    }

    if (fields.contains("TotalFunding")) {
      if (eps.isNull("TotalFunding")) {
        writeNilElement(ps, strPadding, "TotalFunding", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "TotalFunding", eps.getTotalFunding(), m_sLineSeparator);
      }
    }

    if (fields.contains("TotalSpendingPlan")) {
      if (eps.isNull("TotalSpendingPlan")) {
        writeNilElement(ps, strPadding, "TotalSpendingPlan", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "TotalSpendingPlan", eps.getTotalSpendingPlan(), m_sLineSeparator);
      }
    }

    // Tally values are read from their own getter, not counted or summed in this method.
    if (fields.contains("TotalSpendingPlanTally")) {
      if (eps.isNull("TotalSpendingPlanTally")) {
        writeNilElement(ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "TotalSpendingPlanTally", eps.getTotalSpendingPlanTally(), m_sLineSeparator);
      }
    }

    // The unallocated budget is read directly, not computed from the other budget fields written
    // above.
    if (fields.contains("UnallocatedBudget")) {
      if (eps.isNull("UnallocatedBudget")) {
        writeNilElement(ps, strPadding, "UnallocatedBudget", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "UnallocatedBudget", eps.getUnallocatedBudget(), m_sLineSeparator);
      }
    }

    // Last block. The method writes no enclosing element of its own, so every line it emits is one
    // field element at the caller's padding.
    if (fields.contains("UndistributedCurrentVariance")) {
      if (eps.isNull("UndistributedCurrentVariance")) {
        writeNilElement(ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator);
      }
      else {
        writeElement(ps, strPadding, "UndistributedCurrentVariance", eps.getUndistributedCurrentVariance(), m_sLineSeparator);
      }
    }

  }


  /**
   * The exportable field names, in the same order as the blocks in exportFields and ascending by
   * String.compareTo, so uppercase sorts first: OBSName comes before ObjectId. A name listed here
   * without a block is never written, and a block whose name is absent here runs only if a caller
   * supplies that name directly. The trailing comma is legal in a Java array initializer.
   */
  private static final String[] EXPORT_FIELDS = new String[]{
    "AnticipatedFinishDate",
    "AnticipatedStartDate",
    "CreateDate",
    "CreateUser",
    "CurrentBudget",
    "CurrentVariance",
    "DistributedCurrentBudget",
    "FinishDate",
    "GUID",
    "Id",
    "IndependentETCLaborUnits",
    "IndependentETCTotalCost",
    "LastSummarizedDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "OBSName",
    "OBSObjectId",
    "ObjectId",
    "OriginalBudget",
    "ParentObjectId",
    "PlannedStartDate",
    "ProjectObjectId",
    "ProposedBudget",
    "SequenceNumber",
    "StartDate",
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
    "SummaryPerformancePercentCompleteByCost",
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
    "TotalFunding",
    "TotalSpendingPlan",
    "TotalSpendingPlanTally",
    "UnallocatedBudget",
    "UndistributedCurrentVariance",
  };

  /**
   * Returns a new array on every call, so a caller can change or sort its copy without touching
   * EXPORT_FIELDS, whose elements stay writable despite the final reference.
   */
  public String[] getFields() {
    // The length is read once and used both to size the new array and as the copy count, so the
    // copy always matches the source exactly.
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    // System.arraycopy copies the String references. The strings themselves are immutable, so a
    // shallow copy is enough.
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }


  /**
   * Builds a new HashSet on each call, so callers may change it freely. Passing the result to
   * exportFields requests every listed field, and the output still follows block order, not the
   * set's iteration order.
   */
  public Set<String> getFieldsSet()
    throws BusinessObjectException {

    // A HashSet gives constant-time contains, which suits exportFields since it tests membership
    // once per block.
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++) {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }

  /**
   * An instance field, unlike EXPORT_FIELDS, so each exporter holds its own array. Its one name
   * has no block in exportFields, so even if a caller requested it, exportFields would write
   * nothing for it.
   */
  private final String[] IGNORED_FIELDS =
    new String[]{"UDFTypesAssigned"};

  /**
   * Returns a fresh copy built the same way as getFields, so changes a caller makes never reach
   * IGNORED_FIELDS.
   */
  protected String[] getIgnoredFields() {
    int iNumFields = IGNORED_FIELDS.length;
    String[] fields = new String[iNumFields];
    // Copies every element. With the single entry present, the result is a one-element array
    // holding the same String reference.
    System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }
}

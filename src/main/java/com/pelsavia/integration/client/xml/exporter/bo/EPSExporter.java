/*
 * Writes the fields of one EPS business object as XML child elements onto a PrintStream, choosing
 * for each requested field between a value element and a nil element. The overridden hooks each
 * cast the incoming BusinessObject to EPS: getObjectId and getParentObjectId expose the object's
 * identity and parent, getBOName gives the constant element name, and exportFields emits the body.
 * exportFields only reads the caller's field set; it never iterates it, so the output order is
 * fixed by its own branches, which follow the order of EXPORT_FIELDS. getFields and getFieldsSet
 * publish that list as fresh copies, getIgnoredFields returns a copy of a separate one-name list,
 * and the three-argument constructor hands a per-object map of UDFValue lists to the base class.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.EPSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every hook that touches the object casts it to EPS without an instanceof test, so passing any
 * other BusinessObject subtype fails with a ClassCastException at the first casting hook reached;
 * getBOName is the only override that never looks at an object.
 */
public class EPSExporter extends EPSBaseExporter
{
    /**
     * Constant returned by getBOName, so every instance of this exporter reports the same name
     * regardless of the session, cache or UDF map it was built with.
     */
    private static final String BONAME = "EPS";
    
    /**
     * Builds an exporter with no UDF value map of its own; the session and spacing cache are
     * passed unchanged to EPSBaseExporter and nothing else is set here.
     */
    public EPSExporter(Session session, SpacingCache sc)
    { 
        super(session, sc);               
    }
    
    /**
     * Same as the two-argument form, followed by registering a map keyed by ObjectId whose values
     * are the UDFValue lists for each object.
     */
    public EPSExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Java requires the delegating call to be the first statement, so the base class is fully
        // constructed before the map is registered; anything the base constructor does therefore
        // runs without the map.
        this(session, sc);
        // The map is handed to setUDFValueMap exactly as received; this constructor does no null
        // or emptiness test on it.
        setUDFValueMap(hmUDFValue);
    }
    
    /**
     * Result comes straight from the EPS getter; the cast throws ClassCastException for a non-EPS
     * argument, and any BusinessObjectException raised by the getter propagates to the caller
     * unchanged.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The same value exportFields writes for the ObjectId field, which is emitted there
        // without a null test.
        return ((EPS)bo).getObjectId();
    }
    
    /**
     * Returns whatever the EPS getter gives, with no isNull check of its own; exportFields, by
     * contrast, tests ParentObjectId with isNull before writing it, so callers of this hook must
     * be ready for an absent parent.
     */
    @Override
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // Cast and getter failures propagate here exactly as in getObjectId.
        return ((EPS)bo).getParentObjectId();
    }
    
    /**
     * Needs no object, so it can be called before any EPS has been read and cannot throw.
     */
    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * For each field the method asks fields.contains with an exact name string and writes only on
     * a hit, so a name the set holds without a matching branch here produces nothing and raises no
     * error. Output order is the order of the branches below, not the set's iteration order: with
     * fields {"Name", "CreateDate"}, CreateDate is written first and Name second. Every element
     * receives the same strPadding prefix and m_sLineSeparator suffix. If a getter throws part way
     * through, elements already printed stay in ps.
     */
    @Override
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Single cast reused by every branch; a non-EPS argument fails here before anything is
        // written to ps.
        EPS eps = (EPS)bo;
        // Most branches follow this shape: a contains test on the set, then an isNull test keyed
        // by the same string, then either writeNilElement or writeElement with the getter's value.
        if (fields.contains("AnticipatedFinishDate"))
        {
            // isNull is looked up by name, so the string here, the element name and the
            // EXPORT_FIELDS entry must be spelled identically; a mismatch would test one field's
            // nullness while writing another's value.
            if (eps.isNull("AnticipatedFinishDate"))
            {
                // A null field still yields an element in the output, through writeNilElement,
                // rather than being left out, so a requested field always produces exactly one
                // element.
                writeNilElement(ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator);
            }
            else
            {
                // Date-valued fields pass through processXMLDate before reaching writeElement;
                // non-date branches hand the getter result straight to writeElement.
                writeElement(ps, strPadding, "AnticipatedFinishDate",
                    processXMLDate(eps.getAnticipatedFinishDate()),
                    m_sLineSeparator);
            }
        }
        // Placed directly after AnticipatedFinishDate, so when both are requested the finish date
        // element precedes the start date element in the output.
        if (fields.contains("AnticipatedStartDate"))
        {
            if (eps.isNull("AnticipatedStartDate"))
            {
                writeNilElement(ps, strPadding, "AnticipatedStartDate", m_sLineSeparator);
            }
            else
            {
                // Uses the same processXMLDate conversion as the other date branches, so every
                // date element goes through one formatting path.
                writeElement(ps, strPadding, "AnticipatedStartDate",
                    processXMLDate(eps.getAnticipatedStartDate()),
                    m_sLineSeparator);
            }
        }
        // isNull is consulted before the getter, so getCreateDate is only called for a value the
        // object reports as present.
        if (fields.contains("CreateDate"))
        {
            if (eps.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                // Third of the fifteen branches that call processXMLDate; the rest of the date
                // fields are listed in EXPORT_FIELDS interleaved with non-date names.
                writeElement(ps, strPadding, "CreateDate",
                    processXMLDate(eps.getCreateDate()),
                    m_sLineSeparator);
            }
        }
        // First non-date branch: no processXMLDate call, and the getter result is written as
        // returned.
        if (fields.contains("CreateUser"))
        {
            if (eps.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                // The writeElement overload is chosen at compile time from the getter's declared
                // return type, so changing that type can silently pick a different overload.
                writeElement(ps, strPadding, "CreateUser",
                    eps.getCreateUser(),
                    m_sLineSeparator);
            }
        }
        // Budget and variance branches follow the plain isNull pattern; a value that is present
        // but zero is not null and is written as a value element.
        if (fields.contains("CurrentBudget"))
        {
            if (eps.isNull("CurrentBudget"))
            {
                writeNilElement(ps, strPadding, "CurrentBudget", m_sLineSeparator);
            }
            else
            {
                // The getter runs only after isNull reported the field present, so a null budget
                // never reaches writeElement.
                writeElement(ps, strPadding, "CurrentBudget",
                    eps.getCurrentBudget(),
                    m_sLineSeparator);
            }
        }
        // Kept next to CurrentBudget in both the branch order and EXPORT_FIELDS; moving a branch
        // changes where its element appears without changing which elements appear.
        if (fields.contains("CurrentVariance"))
        {
            if (eps.isNull("CurrentVariance"))
            {
                writeNilElement(ps, strPadding, "CurrentVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CurrentVariance",
                    eps.getCurrentVariance(),
                    m_sLineSeparator);
            }
        }
        // Whether this element appears depends only on the caller's set, not on the other budget
        // fields being requested.
        if (fields.contains("DistributedCurrentBudget"))
        {
            if (eps.isNull("DistributedCurrentBudget"))
            {
                writeNilElement(ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "DistributedCurrentBudget",
                    eps.getDistributedCurrentBudget(),
                    m_sLineSeparator);
            }
        }
        // Written after DistributedCurrentBudget and before GUID; a field's position in the output
        // stays fixed even when neighbouring fields are not requested.
        if (fields.contains("FinishDate"))
        {
            if (eps.isNull("FinishDate"))
            {
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "FinishDate",
                    processXMLDate(eps.getFinishDate()),
                    m_sLineSeparator);
            }
        }
        // Unlike every other nullable field, GUID presence is decided from the returned string
        // rather than from isNull.
        if (fields.contains("GUID"))
        {
            // The getter is called before any null test, so getGUID must cope with a GUID that was
            // never set.
            String sGUID = eps.getGUID();
            // Two inputs reach the nil branch: a null reference and a zero-length string. Only a
            // string with at least one character produces a value element; for a one-character
            // GUID the length test sees 1 and takes the else branch.
            if (sGUID==null || sGUID.length()==0)
            {
                writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
            }
            else
            {
                // Value written is a fresh getGUID result rather than the local sGUID tested
                // above.
                writeElement(ps, strPadding, "GUID",
                    eps.getGUID(),
                    m_sLineSeparator);
            }
        }
        // One of five fields written without any null test (Id, Name, OBSObjectId, ObjectId,
        // SequenceNumber); whatever the getter returns goes straight to writeElement, so these
        // fields can never yield a nil element from this method.
        if (fields.contains("Id"))
         writeElement(ps, strPadding, "Id",
                    eps.getId(),
                    m_sLineSeparator);
        // Back to the isNull pattern; the branch order from here follows EXPORT_FIELDS
        // alphabetically through the Independent, Last and OBS names.
        if (fields.contains("IndependentETCLaborUnits"))
        {
            if (eps.isNull("IndependentETCLaborUnits"))
            {
                writeNilElement(ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator);
            }
            else
            {
                // Value is passed as returned by the getter with no unit conversion or rounding in
                // this class.
                writeElement(ps, strPadding, "IndependentETCLaborUnits",
                    eps.getIndependentETCLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Pairs with the labor-units branch above; each half is requested and nil-checked
        // independently, so one can be nil while the other carries a value.
        if (fields.contains("IndependentETCTotalCost"))
        {
            if (eps.isNull("IndependentETCTotalCost"))
            {
                writeNilElement(ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "IndependentETCTotalCost",
                    eps.getIndependentETCTotalCost(),
                    m_sLineSeparator);
            }
        }
        // Date branch: a non-null value is converted by processXMLDate.
        if (fields.contains("LastSummarizedDate"))
        {
            if (eps.isNull("LastSummarizedDate"))
            {
                writeNilElement(ps, strPadding, "LastSummarizedDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastSummarizedDate",
                    processXMLDate(eps.getLastSummarizedDate()),
                    m_sLineSeparator);
            }
        }
        // Same date pattern; LastUpdateDate and LastSummarizedDate are tested independently, so
        // either may be nil while the other carries a date.
        if (fields.contains("LastUpdateDate"))
        {
            if (eps.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                // Date conversion happens only in the non-null branch, so processXMLDate is never
                // handed a value isNull reported absent.
                writeElement(ps, strPadding, "LastUpdateDate",
                    processXMLDate(eps.getLastUpdateDate()),
                    m_sLineSeparator);
            }
        }
        // Non-date audit field: the getter result is written unconverted.
        if (fields.contains("LastUpdateUser"))
        {
            if (eps.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser",
                    eps.getLastUpdateUser(),
                    m_sLineSeparator);
            }
        }
        // Written unconditionally like Id; if getName returns null, that null is passed to
        // writeElement rather than routed to writeNilElement.
        if (fields.contains("Name"))
         writeElement(ps, strPadding, "Name",
                    eps.getName(),
                    m_sLineSeparator);
        // OBSName goes through isNull while OBSObjectId just below does not, so a request for both
        // can yield a nil OBSName next to a written OBSObjectId.
        if (fields.contains("OBSName"))
        {
            if (eps.isNull("OBSName"))
            {
                writeNilElement(ps, strPadding, "OBSName", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "OBSName",
                    eps.getOBSName(),
                    m_sLineSeparator);
            }
        }
        // Unconditional write, no isNull test, so no nil element is possible for OBSObjectId.
        if (fields.contains("OBSObjectId"))
         writeElement(ps, strPadding, "OBSObjectId",
                    eps.getOBSObjectId(),
                    m_sLineSeparator);
        // Unconditional write of the same identifier getObjectId returns; since the field is only
        // written when "ObjectId" is in the set, the identity element can be absent from the
        // output.
        if (fields.contains("ObjectId"))
         writeElement(ps, strPadding, "ObjectId",
                    eps.getObjectId(),
                    m_sLineSeparator);
        // Resumes the isNull pattern for the budget fields that are not grouped with
        // CurrentBudget.
        if (fields.contains("OriginalBudget"))
        {
            if (eps.isNull("OriginalBudget"))
            {
                writeNilElement(ps, strPadding, "OriginalBudget", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "OriginalBudget",
                    eps.getOriginalBudget(),
                    m_sLineSeparator);
            }
        }
        // Nil-checked here, whereas the getParentObjectId hook returns the getter result with no
        // such check.
        if (fields.contains("ParentObjectId"))
        {
            if (eps.isNull("ParentObjectId"))
            {
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            }
            else
            {
                // The parent identifier is written as returned by the getter, with no lookup of
                // the parent object.
                writeElement(ps, strPadding, "ParentObjectId",
                    eps.getParentObjectId(),
                    m_sLineSeparator);
            }
        }
        // Date branch; like the others it relies on processXMLDate for the textual form.
        if (fields.contains("PlannedStartDate"))
        {
            if (eps.isNull("PlannedStartDate"))
            {
                writeNilElement(ps, strPadding, "PlannedStartDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "PlannedStartDate",
                    processXMLDate(eps.getPlannedStartDate()),
                    m_sLineSeparator);
            }
        }
        // Project identifier is nil-checked, unlike OBSObjectId and ObjectId, so an EPS without a
        // project yields a nil element.
        if (fields.contains("ProjectObjectId"))
        {
            if (eps.isNull("ProjectObjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ProjectObjectId",
                    eps.getProjectObjectId(),
                    m_sLineSeparator);
            }
        }
        // Proposed budget follows the standard isNull branch; it has no link in this code to
        // OriginalBudget or CurrentBudget.
        if (fields.contains("ProposedBudget"))
        {
            if (eps.isNull("ProposedBudget"))
            {
                writeNilElement(ps, strPadding, "ProposedBudget", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ProposedBudget",
                    eps.getProposedBudget(),
                    m_sLineSeparator);
            }
        }
        // Last of the five unconditional fields; SequenceNumber is written without an isNull test.
        if (fields.contains("SequenceNumber"))
         writeElement(ps, strPadding, "SequenceNumber",
                    eps.getSequenceNumber(),
                    m_sLineSeparator);
        // Final non-Summary date branch before the long Summary run; StartDate sits after
        // SequenceNumber because branch order follows EXPORT_FIELDS.
        if (fields.contains("StartDate"))
        {
            if (eps.isNull("StartDate"))
            {
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "StartDate",
                    processXMLDate(eps.getStartDate()),
                    m_sLineSeparator);
            }
        }
        // Every Summary branch from here uses isNull; only seven of them are dates passed through
        // processXMLDate (SummaryActualFinishDate, SummaryActualStartDate,
        // SummaryBaselineFinishDate, SummaryBaselineStartDate, SummaryProgressFinishDate,
        // SummaryRemainingFinishDate, SummaryRemainingStartDate).
        if (fields.contains("SummaryAccountingVarianceByCost"))
        {
            if (eps.isNull("SummaryAccountingVarianceByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAccountingVarianceByCost",
                    eps.getSummaryAccountingVarianceByCost(),
                    m_sLineSeparator);
            }
        }
        // Labor-units counterpart of the cost branch above; both names must be requested
        // separately to get both elements.
        if (fields.contains("SummaryAccountingVarianceByLaborUnits"))
        {
            if (eps.isNull("SummaryAccountingVarianceByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits",
                    eps.getSummaryAccountingVarianceByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Count field written through the ordinary writeElement path; a null count becomes a nil
        // element and a zero count a value element.
        if (fields.contains("SummaryActivityCount"))
        {
            if (eps.isNull("SummaryActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActivityCount",
                    eps.getSummaryActivityCount(),
                    m_sLineSeparator);
            }
        }
        // Despite being a duration, this value is not passed through processXMLDate; only the
        // named date fields are.
        if (fields.contains("SummaryActualDuration"))
        {
            if (eps.isNull("SummaryActualDuration"))
            {
                writeNilElement(ps, strPadding, "SummaryActualDuration", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualDuration",
                    eps.getSummaryActualDuration(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualExpenseCost"))
        {
            if (eps.isNull("SummaryActualExpenseCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualExpenseCost",
                    eps.getSummaryActualExpenseCost(),
                    m_sLineSeparator);
            }
        }
        // Date branch within the Summary run: a present value is converted by processXMLDate
        // before writing.
        if (fields.contains("SummaryActualFinishDate"))
        {
            if (eps.isNull("SummaryActualFinishDate"))
            {
                writeNilElement(ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualFinishDate",
                    processXMLDate(eps.getSummaryActualFinishDate()),
                    m_sLineSeparator);
            }
        }
        // The Summary actual cost and unit branches from here on are independent; requesting one
        // never implies writing another.
        if (fields.contains("SummaryActualLaborCost"))
        {
            if (eps.isNull("SummaryActualLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualLaborCost",
                    eps.getSummaryActualLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualLaborUnits"))
        {
            if (eps.isNull("SummaryActualLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualLaborUnits",
                    eps.getSummaryActualLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualMaterialCost"))
        {
            if (eps.isNull("SummaryActualMaterialCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualMaterialCost",
                    eps.getSummaryActualMaterialCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualNonLaborCost"))
        {
            if (eps.isNull("SummaryActualNonLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualNonLaborCost",
                    eps.getSummaryActualNonLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualNonLaborUnits"))
        {
            if (eps.isNull("SummaryActualNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualNonLaborUnits",
                    eps.getSummaryActualNonLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Second Summary date branch; its finish-date twin appears earlier because the branches
        // run in the EXPORT_FIELDS order.
        if (fields.contains("SummaryActualStartDate"))
        {
            if (eps.isNull("SummaryActualStartDate"))
            {
                writeNilElement(ps, strPadding, "SummaryActualStartDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualStartDate",
                    processXMLDate(eps.getSummaryActualStartDate()),
                    m_sLineSeparator);
            }
        }
        // Opens the ThisPeriod group; each of its six branches repeats the isNull test separately,
        // so a nil total does not suppress the labor, material or non-labor elements.
        if (fields.contains("SummaryActualThisPeriodCost"))
        {
            if (eps.isNull("SummaryActualThisPeriodCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodCost",
                    eps.getSummaryActualThisPeriodCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualThisPeriodLaborCost"))
        {
            if (eps.isNull("SummaryActualThisPeriodLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodLaborCost",
                    eps.getSummaryActualThisPeriodLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualThisPeriodLaborUnits"))
        {
            if (eps.isNull("SummaryActualThisPeriodLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits",
                    eps.getSummaryActualThisPeriodLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualThisPeriodMaterialCost"))
        {
            if (eps.isNull("SummaryActualThisPeriodMaterialCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost",
                    eps.getSummaryActualThisPeriodMaterialCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualThisPeriodNonLaborCost"))
        {
            if (eps.isNull("SummaryActualThisPeriodNonLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost",
                    eps.getSummaryActualThisPeriodNonLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualThisPeriodNonLaborUnits"))
        {
            if (eps.isNull("SummaryActualThisPeriodNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits",
                    eps.getSummaryActualThisPeriodNonLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // The total is read from its own getter and isNull test, not summed here from the
        // component branches above.
        if (fields.contains("SummaryActualTotalCost"))
        {
            if (eps.isNull("SummaryActualTotalCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualTotalCost",
                    eps.getSummaryActualTotalCost(),
                    m_sLineSeparator);
            }
        }
        // Cost and labor-unit variants of the same measure are separate names, each needing its
        // own entry in the caller's set.
        if (fields.contains("SummaryActualValueByCost"))
        {
            if (eps.isNull("SummaryActualValueByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualValueByCost",
                    eps.getSummaryActualValueByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryActualValueByLaborUnits"))
        {
            if (eps.isNull("SummaryActualValueByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryActualValueByLaborUnits",
                    eps.getSummaryActualValueByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Opens the AtCompletion group; as with other durations, the value goes to writeElement
        // without date conversion.
        if (fields.contains("SummaryAtCompletionDuration"))
        {
            if (eps.isNull("SummaryAtCompletionDuration"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionDuration",
                    eps.getSummaryAtCompletionDuration(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionExpenseCost"))
        {
            if (eps.isNull("SummaryAtCompletionExpenseCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionExpenseCost",
                    eps.getSummaryAtCompletionExpenseCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionLaborCost"))
        {
            if (eps.isNull("SummaryAtCompletionLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionLaborCost",
                    eps.getSummaryAtCompletionLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionLaborUnits"))
        {
            if (eps.isNull("SummaryAtCompletionLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionLaborUnits",
                    eps.getSummaryAtCompletionLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionMaterialCost"))
        {
            if (eps.isNull("SummaryAtCompletionMaterialCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionMaterialCost",
                    eps.getSummaryAtCompletionMaterialCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionNonLaborCost"))
        {
            if (eps.isNull("SummaryAtCompletionNonLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionNonLaborCost",
                    eps.getSummaryAtCompletionNonLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionNonLaborUnits"))
        {
            if (eps.isNull("SummaryAtCompletionNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits",
                    eps.getSummaryAtCompletionNonLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // The total and the variance that follows are separate fields with their own getters;
        // nothing here derives one from the other.
        if (fields.contains("SummaryAtCompletionTotalCost"))
        {
            if (eps.isNull("SummaryAtCompletionTotalCost"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionTotalCost",
                    eps.getSummaryAtCompletionTotalCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryAtCompletionTotalCostVariance"))
        {
            if (eps.isNull("SummaryAtCompletionTotalCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance",
                    eps.getSummaryAtCompletionTotalCostVariance(),
                    m_sLineSeparator);
            }
        }
        // Opens the Baseline group, which mixes counts, costs, units and two dates, each with its
        // own branch.
        if (fields.contains("SummaryBaselineCompletedActivityCount"))
        {
            if (eps.isNull("SummaryBaselineCompletedActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineCompletedActivityCount",
                    eps.getSummaryBaselineCompletedActivityCount(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineDuration"))
        {
            if (eps.isNull("SummaryBaselineDuration"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineDuration",
                    eps.getSummaryBaselineDuration(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineExpenseCost"))
        {
            if (eps.isNull("SummaryBaselineExpenseCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineExpenseCost",
                    eps.getSummaryBaselineExpenseCost(),
                    m_sLineSeparator);
            }
        }
        // Baseline date branch converted by processXMLDate; its start-date twin follows later,
        // after the baseline cost, unit and count fields.
        if (fields.contains("SummaryBaselineFinishDate"))
        {
            if (eps.isNull("SummaryBaselineFinishDate"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineFinishDate",
                    processXMLDate(eps.getSummaryBaselineFinishDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineInProgressActivityCount"))
        {
            if (eps.isNull("SummaryBaselineInProgressActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineInProgressActivityCount",
                    eps.getSummaryBaselineInProgressActivityCount(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineLaborCost"))
        {
            if (eps.isNull("SummaryBaselineLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineLaborCost",
                    eps.getSummaryBaselineLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineLaborUnits"))
        {
            if (eps.isNull("SummaryBaselineLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineLaborUnits",
                    eps.getSummaryBaselineLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineMaterialCost"))
        {
            if (eps.isNull("SummaryBaselineMaterialCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineMaterialCost",
                    eps.getSummaryBaselineMaterialCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineNonLaborCost"))
        {
            if (eps.isNull("SummaryBaselineNonLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineNonLaborCost",
                    eps.getSummaryBaselineNonLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineNonLaborUnits"))
        {
            if (eps.isNull("SummaryBaselineNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineNonLaborUnits",
                    eps.getSummaryBaselineNonLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineNotStartedActivityCount"))
        {
            if (eps.isNull("SummaryBaselineNotStartedActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount",
                    eps.getSummaryBaselineNotStartedActivityCount(),
                    m_sLineSeparator);
            }
        }
        // Last of the Baseline dates; the Baseline group ends with SummaryBaselineTotalCost just
        // below.
        if (fields.contains("SummaryBaselineStartDate"))
        {
            if (eps.isNull("SummaryBaselineStartDate"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineStartDate",
                    processXMLDate(eps.getSummaryBaselineStartDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBaselineTotalCost"))
        {
            if (eps.isNull("SummaryBaselineTotalCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBaselineTotalCost",
                    eps.getSummaryBaselineTotalCost(),
                    m_sLineSeparator);
            }
        }
        // Budget-at-completion fields are plain value branches; both the cost and labor-unit forms
        // are nil-checked independently.
        if (fields.contains("SummaryBudgetAtCompletionByCost"))
        {
            if (eps.isNull("SummaryBudgetAtCompletionByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBudgetAtCompletionByCost",
                    eps.getSummaryBudgetAtCompletionByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryBudgetAtCompletionByLaborUnits"))
        {
            if (eps.isNull("SummaryBudgetAtCompletionByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits",
                    eps.getSummaryBudgetAtCompletionByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Activity counts are spread through the list alphabetically rather than grouped, so their
        // elements are not adjacent in the output.
        if (fields.contains("SummaryCompletedActivityCount"))
        {
            if (eps.isNull("SummaryCompletedActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCompletedActivityCount",
                    eps.getSummaryCompletedActivityCount(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostPercentComplete"))
        {
            if (eps.isNull("SummaryCostPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostPercentComplete",
                    eps.getSummaryCostPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostPercentOfPlanned"))
        {
            if (eps.isNull("SummaryCostPercentOfPlanned"))
            {
                writeNilElement(ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostPercentOfPlanned",
                    eps.getSummaryCostPercentOfPlanned(),
                    m_sLineSeparator);
            }
        }
        // Index-type values go to writeElement as returned; no scaling or rounding happens in this
        // method.
        if (fields.contains("SummaryCostPerformanceIndexByCost"))
        {
            if (eps.isNull("SummaryCostPerformanceIndexByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostPerformanceIndexByCost",
                    eps.getSummaryCostPerformanceIndexByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostPerformanceIndexByLaborUnits"))
        {
            if (eps.isNull("SummaryCostPerformanceIndexByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits",
                    eps.getSummaryCostPerformanceIndexByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostVarianceByCost"))
        {
            if (eps.isNull("SummaryCostVarianceByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostVarianceByCost",
                    eps.getSummaryCostVarianceByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostVarianceByLaborUnits"))
        {
            if (eps.isNull("SummaryCostVarianceByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostVarianceByLaborUnits",
                    eps.getSummaryCostVarianceByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Three CostVarianceIndex names exist (plain, ByCost, ByLaborUnits); each is a separate
        // field with its own isNull test and element.
        if (fields.contains("SummaryCostVarianceIndex"))
        {
            if (eps.isNull("SummaryCostVarianceIndex"))
            {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostVarianceIndex",
                    eps.getSummaryCostVarianceIndex(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostVarianceIndexByCost"))
        {
            if (eps.isNull("SummaryCostVarianceIndexByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostVarianceIndexByCost",
                    eps.getSummaryCostVarianceIndexByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryCostVarianceIndexByLaborUnits"))
        {
            if (eps.isNull("SummaryCostVarianceIndexByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits",
                    eps.getSummaryCostVarianceIndexByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Percentages are written as the getter returns them; this method does not change their
        // scale.
        if (fields.contains("SummaryDurationPercentComplete"))
        {
            if (eps.isNull("SummaryDurationPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryDurationPercentComplete",
                    eps.getSummaryDurationPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryDurationPercentOfPlanned"))
        {
            if (eps.isNull("SummaryDurationPercentOfPlanned"))
            {
                writeNilElement(ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryDurationPercentOfPlanned",
                    eps.getSummaryDurationPercentOfPlanned(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryDurationVariance"))
        {
            if (eps.isNull("SummaryDurationVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryDurationVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryDurationVariance",
                    eps.getSummaryDurationVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEarnedValueByCost"))
        {
            if (eps.isNull("SummaryEarnedValueByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEarnedValueByCost",
                    eps.getSummaryEarnedValueByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEarnedValueByLaborUnits"))
        {
            if (eps.isNull("SummaryEarnedValueByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEarnedValueByLaborUnits",
                    eps.getSummaryEarnedValueByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEstimateAtCompletionByCost"))
        {
            if (eps.isNull("SummaryEstimateAtCompletionByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionByCost",
                    eps.getSummaryEstimateAtCompletionByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEstimateAtCompletionByLaborUnits"))
        {
            if (eps.isNull("SummaryEstimateAtCompletionByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits",
                    eps.getSummaryEstimateAtCompletionByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Among the longest element names here; the string literal is used three times in the
        // branch and must stay identical in each use.
        if (fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
        {
            if (eps.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits",
                    eps.getSummaryEstimateAtCompletionHighPercentByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
        {
            if (eps.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits",
                    eps.getSummaryEstimateAtCompletionLowPercentByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEstimateToCompleteByCost"))
        {
            if (eps.isNull("SummaryEstimateToCompleteByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateToCompleteByCost",
                    eps.getSummaryEstimateToCompleteByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryEstimateToCompleteByLaborUnits"))
        {
            if (eps.isNull("SummaryEstimateToCompleteByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits",
                    eps.getSummaryEstimateToCompleteByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryExpenseCostPercentComplete"))
        {
            if (eps.isNull("SummaryExpenseCostPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryExpenseCostPercentComplete",
                    eps.getSummaryExpenseCostPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryExpenseCostVariance"))
        {
            if (eps.isNull("SummaryExpenseCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryExpenseCostVariance",
                    eps.getSummaryExpenseCostVariance(),
                    m_sLineSeparator);
            }
        }
        // Although named after a date, this variance is not passed through processXMLDate, so its
        // value reaches writeElement unconverted.
        if (fields.contains("SummaryFinishDateVariance"))
        {
            if (eps.isNull("SummaryFinishDateVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryFinishDateVariance",
                    eps.getSummaryFinishDateVariance(),
                    m_sLineSeparator);
            }
        }
        // Count field with the ordinary nil handling.
        if (fields.contains("SummaryInProgressActivityCount"))
        {
            if (eps.isNull("SummaryInProgressActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryInProgressActivityCount",
                    eps.getSummaryInProgressActivityCount(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryLaborCostPercentComplete"))
        {
            if (eps.isNull("SummaryLaborCostPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryLaborCostPercentComplete",
                    eps.getSummaryLaborCostPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryLaborCostVariance"))
        {
            if (eps.isNull("SummaryLaborCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryLaborCostVariance",
                    eps.getSummaryLaborCostVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryLaborUnitsPercentComplete"))
        {
            if (eps.isNull("SummaryLaborUnitsPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryLaborUnitsPercentComplete",
                    eps.getSummaryLaborUnitsPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryLaborUnitsVariance"))
        {
            if (eps.isNull("SummaryLaborUnitsVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryLaborUnitsVariance",
                    eps.getSummaryLaborUnitsVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryMaterialCostPercentComplete"))
        {
            if (eps.isNull("SummaryMaterialCostPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryMaterialCostPercentComplete",
                    eps.getSummaryMaterialCostPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryMaterialCostVariance"))
        {
            if (eps.isNull("SummaryMaterialCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryMaterialCostVariance",
                    eps.getSummaryMaterialCostVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryNonLaborCostPercentComplete"))
        {
            if (eps.isNull("SummaryNonLaborCostPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryNonLaborCostPercentComplete",
                    eps.getSummaryNonLaborCostPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryNonLaborCostVariance"))
        {
            if (eps.isNull("SummaryNonLaborCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryNonLaborCostVariance",
                    eps.getSummaryNonLaborCostVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryNonLaborUnitsPercentComplete"))
        {
            if (eps.isNull("SummaryNonLaborUnitsPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete",
                    eps.getSummaryNonLaborUnitsPercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryNonLaborUnitsVariance"))
        {
            if (eps.isNull("SummaryNonLaborUnitsVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryNonLaborUnitsVariance",
                    eps.getSummaryNonLaborUnitsVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryNotStartedActivityCount"))
        {
            if (eps.isNull("SummaryNotStartedActivityCount"))
            {
                writeNilElement(ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryNotStartedActivityCount",
                    eps.getSummaryNotStartedActivityCount(),
                    m_sLineSeparator);
            }
        }
        // Performance percent-complete fields come in cost and labor-unit forms, each requested
        // and nil-checked on its own.
        if (fields.contains("SummaryPerformancePercentCompleteByCost"))
        {
            if (eps.isNull("SummaryPerformancePercentCompleteByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost",
                    eps.getSummaryPerformancePercentCompleteByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryPerformancePercentCompleteByLaborUnits"))
        {
            if (eps.isNull("SummaryPerformancePercentCompleteByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits",
                    eps.getSummaryPerformancePercentCompleteByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryPlannedValueByCost"))
        {
            if (eps.isNull("SummaryPlannedValueByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryPlannedValueByCost",
                    eps.getSummaryPlannedValueByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryPlannedValueByLaborUnits"))
        {
            if (eps.isNull("SummaryPlannedValueByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryPlannedValueByLaborUnits",
                    eps.getSummaryPlannedValueByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Progress finish date uses the date path through processXMLDate.
        if (fields.contains("SummaryProgressFinishDate"))
        {
            if (eps.isNull("SummaryProgressFinishDate"))
            {
                writeNilElement(ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryProgressFinishDate",
                    processXMLDate(eps.getSummaryProgressFinishDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingDuration"))
        {
            if (eps.isNull("SummaryRemainingDuration"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingDuration",
                    eps.getSummaryRemainingDuration(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingExpenseCost"))
        {
            if (eps.isNull("SummaryRemainingExpenseCost"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingExpenseCost",
                    eps.getSummaryRemainingExpenseCost(),
                    m_sLineSeparator);
            }
        }
        // Remaining finish date is converted; its start-date partner appears later because the
        // remaining cost and unit branches come between them in EXPORT_FIELDS order.
        if (fields.contains("SummaryRemainingFinishDate"))
        {
            if (eps.isNull("SummaryRemainingFinishDate"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingFinishDate",
                    processXMLDate(eps.getSummaryRemainingFinishDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingLaborCost"))
        {
            if (eps.isNull("SummaryRemainingLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingLaborCost",
                    eps.getSummaryRemainingLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingLaborUnits"))
        {
            if (eps.isNull("SummaryRemainingLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingLaborUnits",
                    eps.getSummaryRemainingLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingMaterialCost"))
        {
            if (eps.isNull("SummaryRemainingMaterialCost"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingMaterialCost",
                    eps.getSummaryRemainingMaterialCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingNonLaborCost"))
        {
            if (eps.isNull("SummaryRemainingNonLaborCost"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingNonLaborCost",
                    eps.getSummaryRemainingNonLaborCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingNonLaborUnits"))
        {
            if (eps.isNull("SummaryRemainingNonLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingNonLaborUnits",
                    eps.getSummaryRemainingNonLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Last Summary date branch converted through processXMLDate.
        if (fields.contains("SummaryRemainingStartDate"))
        {
            if (eps.isNull("SummaryRemainingStartDate"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingStartDate",
                    processXMLDate(eps.getSummaryRemainingStartDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryRemainingTotalCost"))
        {
            if (eps.isNull("SummaryRemainingTotalCost"))
            {
                writeNilElement(ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryRemainingTotalCost",
                    eps.getSummaryRemainingTotalCost(),
                    m_sLineSeparator);
            }
        }
        // Schedule percent-complete fields come in three forms (plain, ByCost, ByLaborUnits), each
        // written independently.
        if (fields.contains("SummarySchedulePercentComplete"))
        {
            if (eps.isNull("SummarySchedulePercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummarySchedulePercentComplete",
                    eps.getSummarySchedulePercentComplete(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummarySchedulePercentCompleteByCost"))
        {
            if (eps.isNull("SummarySchedulePercentCompleteByCost"))
            {
                writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummarySchedulePercentCompleteByCost",
                    eps.getSummarySchedulePercentCompleteByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummarySchedulePercentCompleteByLaborUnits"))
        {
            if (eps.isNull("SummarySchedulePercentCompleteByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits",
                    eps.getSummarySchedulePercentCompleteByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummarySchedulePerformanceIndexByCost"))
        {
            if (eps.isNull("SummarySchedulePerformanceIndexByCost"))
            {
                writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost",
                    eps.getSummarySchedulePerformanceIndexByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummarySchedulePerformanceIndexByLaborUnits"))
        {
            if (eps.isNull("SummarySchedulePerformanceIndexByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits",
                    eps.getSummarySchedulePerformanceIndexByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryScheduleVarianceByCost"))
        {
            if (eps.isNull("SummaryScheduleVarianceByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryScheduleVarianceByCost",
                    eps.getSummaryScheduleVarianceByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryScheduleVarianceByLaborUnits"))
        {
            if (eps.isNull("SummaryScheduleVarianceByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits",
                    eps.getSummaryScheduleVarianceByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryScheduleVarianceIndex"))
        {
            if (eps.isNull("SummaryScheduleVarianceIndex"))
            {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndex",
                    eps.getSummaryScheduleVarianceIndex(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryScheduleVarianceIndexByCost"))
        {
            if (eps.isNull("SummaryScheduleVarianceIndexByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost",
                    eps.getSummaryScheduleVarianceIndexByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryScheduleVarianceIndexByLaborUnits"))
        {
            if (eps.isNull("SummaryScheduleVarianceIndexByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits",
                    eps.getSummaryScheduleVarianceIndexByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Like SummaryFinishDateVariance, this variance is written unconverted despite its
        // date-related name.
        if (fields.contains("SummaryStartDateVariance"))
        {
            if (eps.isNull("SummaryStartDateVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryStartDateVariance",
                    eps.getSummaryStartDateVariance(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryToCompletePerformanceIndexByCost"))
        {
            if (eps.isNull("SummaryToCompletePerformanceIndexByCost"))
            {
                writeNilElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost",
                    eps.getSummaryToCompletePerformanceIndexByCost(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryTotalCostVariance"))
        {
            if (eps.isNull("SummaryTotalCostVariance"))
            {
                writeNilElement(ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryTotalCostVariance",
                    eps.getSummaryTotalCostVariance(),
                    m_sLineSeparator);
            }
        }
        // Float value passed through writeElement as returned, with nil handling through isNull.
        if (fields.contains("SummaryTotalFloat"))
        {
            if (eps.isNull("SummaryTotalFloat"))
            {
                writeNilElement(ps, strPadding, "SummaryTotalFloat", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryTotalFloat",
                    eps.getSummaryTotalFloat(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("SummaryUnitsPercentComplete"))
        {
            if (eps.isNull("SummaryUnitsPercentComplete"))
            {
                writeNilElement(ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryUnitsPercentComplete",
                    eps.getSummaryUnitsPercentComplete(),
                    m_sLineSeparator);
            }
        }
        // Final Summary branch; the remaining branches cover the Total and budget fields at the
        // end of EXPORT_FIELDS.
        if (fields.contains("SummaryVarianceAtCompletionByLaborUnits"))
        {
            if (eps.isNull("SummaryVarianceAtCompletionByLaborUnits"))
            {
                writeNilElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits",
                    eps.getSummaryVarianceAtCompletionByLaborUnits(),
                    m_sLineSeparator);
            }
        }
        // Benefit plan and its tally are separate fields; the tally is read from its own getter,
        // not computed here.
        if (fields.contains("TotalBenefitPlan"))
        {
            if (eps.isNull("TotalBenefitPlan"))
            {
                writeNilElement(ps, strPadding, "TotalBenefitPlan", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "TotalBenefitPlan",
                    eps.getTotalBenefitPlan(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("TotalBenefitPlanTally"))
        {
            if (eps.isNull("TotalBenefitPlanTally"))
            {
                writeNilElement(ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "TotalBenefitPlanTally",
                    eps.getTotalBenefitPlanTally(),
                    m_sLineSeparator);
            }
        }
        // Funding total written through the standard nil-or-value branch.
        if (fields.contains("TotalFunding"))
        {
            if (eps.isNull("TotalFunding"))
            {
                writeNilElement(ps, strPadding, "TotalFunding", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "TotalFunding",
                    eps.getTotalFunding(),
                    m_sLineSeparator);
            }
        }
        // Spending plan and tally follow the same pairing as the benefit plan fields above.
        if (fields.contains("TotalSpendingPlan"))
        {
            if (eps.isNull("TotalSpendingPlan"))
            {
                writeNilElement(ps, strPadding, "TotalSpendingPlan", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "TotalSpendingPlan",
                    eps.getTotalSpendingPlan(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("TotalSpendingPlanTally"))
        {
            if (eps.isNull("TotalSpendingPlanTally"))
            {
                writeNilElement(ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "TotalSpendingPlanTally",
                    eps.getTotalSpendingPlanTally(),
                    m_sLineSeparator);
            }
        }
        // Unallocated budget is read from its own getter; this method does not compute it from the
        // other budget fields.
        if (fields.contains("UnallocatedBudget"))
        {
            if (eps.isNull("UnallocatedBudget"))
            {
                writeNilElement(ps, strPadding, "UnallocatedBudget", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "UnallocatedBudget",
                    eps.getUnallocatedBudget(),
                    m_sLineSeparator);
            }
        }
        // Last branch, so when requested this is always the final element written for the object.
        if (fields.contains("UndistributedCurrentVariance"))
        {
            if (eps.isNull("UndistributedCurrentVariance"))
            {
                writeNilElement(ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "UndistributedCurrentVariance",
                    eps.getUndistributedCurrentVariance(),
                    m_sLineSeparator);
            }
        }
    }
    
    /**
     * Master list of exportable names, in the same order as the branches in exportFields; adding a
     * name here without a matching branch would advertise a field that is never written, and
     * adding a branch without listing it here would leave it out of getFields and getFieldsSet.
     * final fixes only the array reference, so the contents are shielded by copying in getFields.
     */
    private final static String[] EXPORT_FIELDS= 
    {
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
        "UndistributedCurrentVariance"
    };
    
    /**
     * Hands out a copy so a caller that edits the returned array cannot change EXPORT_FIELDS for
     * later calls or other instances.
     */
    @Override
    public String[] getFields()
    {
        // Copy length taken from the list itself, so it stays right when names are added or
        // removed.
        int iNumFields = EXPORT_FIELDS.length;
        // New array allocated on each call; callers own it and may change it freely.
        String[] fields = new String[iNumFields];
        // Copies every element from index 0 of the source to index 0 of the target; for a list of
        // n names exactly n references are copied.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call; passing this set to exportFields requests every field
     * that has a branch there.
     */
    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A HashSet discards order, which is harmless because exportFields never iterates its set
        // and only calls contains.
        Set<String> hs = new HashSet<>();
        // Walks every index of EXPORT_FIELDS, so the set holds each listed name once; a duplicated
        // name in the list would collapse to a single entry.
        for (int i=0;i < EXPORT_FIELDS.length;i++)
        {
            // Names are added exactly as spelled in the list, so contains lookups in exportFields
            // match them as long as the branch literals agree.
            hs.add(EXPORT_FIELDS[i]);
        }
        // Each caller gets its own set and may add or remove names without affecting the static
        // list.
        return hs;
    }
    
    /**
     * Unlike EXPORT_FIELDS this list is per instance, and its only name has no branch in
     * exportFields, so that name is never written by this class.
     */
    private final String[] IGNORED_FIELDS = {"UDFTypesAssigned"};
    
    /**
     * Returns a copy of the ignored names, following the same copy-on-read approach as getFields.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Length read from the array so the copy tracks any names added to the list.
        int iNumFields = IGNORED_FIELDS.length;
        String[] fields = new String[iNumFields];
        // Copies the single entry into a fresh array, so edits by the caller leave this instance's
        // list unchanged.
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
}

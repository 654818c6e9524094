/*
 * Writes WBS business objects as XML elements by plugging type-specific pieces into the inherited
 * WBSBaseExporter. The base exporter is given the object id, the parent id and the element name
 * "WBS" through small overrides, and it calls exportFields to write the body of each record.
 * exportFields checks one requested field name at a time, always in the fixed order of its own
 * code. Each element is written in one of three ways: as a nil element when the value is null, as
 * a date passed through processXMLDate, or as an enum passed by its int value. EXPORT_FIELDS lists
 * every name this class can write, and getFields and getFieldsSet hand out fresh copies of it,
 * while IGNORED_FIELDS names a field that is left out of the export.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.WBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * WBS Business Object Exporter.
 */
public class WBSExporter extends WBSBaseExporter
{
    /**
     * Builds an exporter from a session and a spacing cache and passes both straight to the base
     * class. This constructor sets no UDF value map. Callers that need user-defined field values
     * use the three-argument form, which sets the map after this one has run.
     */
    public WBSExporter(
        Session session,
        SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Builds an exporter that also carries UDF values, held in a map from an object's ObjectId to
     * its list of UDFValue entries. It first runs the two-argument constructor, so the session and
     * spacing cache are in place before the map is set.
     */
    public WBSExporter(
        Session session,
        SpacingCache sc,
        Map<ObjectId, List<UDFValue> > hmUDFValue)
    {
        // The call to this(...) has to be the first statement in the constructor, so the base
        // class is fully built before setUDFValueMap runs on it. Moving the map setup above this
        // line would not compile.
        this(session, sc);
        // Passes the map to the inherited setter as it was given. This class never touches the map
        // again; whatever the base exporter does with the UDF values happens outside this class.
        setUDFValueMap(hmUDFValue); 
    }

    /**
     * Gives the base exporter the identity of a record. The argument must be a WBS: the cast
     * throws ClassCastException for any other BusinessObject, before getObjectId is reached.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((WBS) bo).getObjectId();
    }

    /**
     * Gives the base exporter the parent id of a WBS, read straight from the getter with no isNull
     * check. That differs from the ParentObjectId element in exportFields, which writes nil when
     * the field is null. As above, a non-WBS argument fails at the cast.
     */
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((WBS) bo).getParentObjectId();
    }

    /**
     * Returns the constant declared near the end of the class, so every exporter of this type
     * reports the same name, "WBS", to the base class.
     */
    protected String getBOName() {
        return BONAME;
    }

    /**
     * Writes one child element for each requested field, using the padding and line separator
     * given to every helper call. The set is only asked contains(); the output order comes from
     * the order of the if blocks, not from how the set iterates. For example, fields {"StartDate",
     * "Code"} writes Code first and then StartDate. A name with no block here, such as
     * "UDFTypesAssigned", produces nothing. If any getter or writer throws, the exception leaves
     * the method, and the elements already printed stay in the stream.
     */
    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        String strPadding) throws ServerException, NetworkException, BusinessObjectException
    { 
        // A single cast serves every block below. Like getObjectId, it throws ClassCastException
        // before anything is written if bo is not a WBS.
        WBS wbs = (WBS)bo;
        // First use of the pattern that most blocks follow. The same string literal is used as the
        // key in the fields set, as the key passed to isNull, and as the XML element name.
        // Renaming a field therefore means changing all three, plus its entry in EXPORT_FIELDS.
        if(fields.contains("AnticipatedFinishDate")) {
            // The null test runs before the getter is used, so processXMLDate only ever gets a
            // non-null date. A null value becomes a nil element, so the element is still present
            // in the output.
            if(wbs.isNull("AnticipatedFinishDate")) {
                writeNilElement(ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator);
            } else {
                // Date getters are not written directly; their value passes through processXMLDate
                // first, and the text it returns is what writeElement prints.
                writeElement(ps, strPadding, "AnticipatedFinishDate", processXMLDate(wbs.getAnticipatedFinishDate()), m_sLineSeparator);
            }
        }

        // Same null-then-convert sequence as the field above. With this field requested and null,
        // the output is a nil AnticipatedStartDate element, and no date conversion is attempted.
        if(fields.contains("AnticipatedStartDate")) {
            if(wbs.isNull("AnticipatedStartDate")) {
                writeNilElement(ps, strPadding, "AnticipatedStartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "AnticipatedStartDate", processXMLDate(wbs.getAnticipatedStartDate()), m_sLineSeparator);
            }
        }

        // Unlike most blocks, Code has no isNull branch. When requested, it is always written from
        // whatever getCode returns.
        if(fields.contains("Code")) {
            writeElement(ps, strPadding, "Code", wbs.getCode(), m_sLineSeparator);
        }

        // Written without a null check, like Code. The writeElement overload is picked at compile
        // time from the getter's declared return type, so a change to that type may select a
        // different writer.
        if(fields.contains("ContainsSummaryData")) {
            writeElement(ps, strPadding, "ContainsSummaryData", wbs.getContainsSummaryData(), m_sLineSeparator);
        }

        // A date field, handled with the same nil-or-processXMLDate choice as the anticipated
        // dates.
        if(fields.contains("CreateDate")) {
            if(wbs.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(wbs.getCreateDate()), m_sLineSeparator);
            }
        }

        // A text field: it is null-checked but not converted, so the getter's string goes to
        // writeElement unchanged.
        if(fields.contains("CreateUser")) {
            if(wbs.isNull("CreateUser")) {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateUser", wbs.getCreateUser(), m_sLineSeparator);
            }
        }

        // Numeric fields from here on use the plain nil-or-value form with no conversion, and the
        // getter's value is passed as returned.
        if(fields.contains("CurrentBudget")) {
            if(wbs.isNull("CurrentBudget")) {
                writeNilElement(ps, strPadding, "CurrentBudget", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CurrentBudget", wbs.getCurrentBudget(), m_sLineSeparator);
            }
        }

        // Same nil-or-value handling as CurrentBudget. A null value gives a nil element rather
        // than leaving the element out.
        if(fields.contains("CurrentVariance")) {
            if(wbs.isNull("CurrentVariance")) {
                writeNilElement(ps, strPadding, "CurrentVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CurrentVariance", wbs.getCurrentVariance(), m_sLineSeparator);
            }
        }

        // Same handling as the other budget fields. The check and the getter name the same field,
        // so the two cannot disagree about which value is tested.
        if(fields.contains("DistributedCurrentBudget")) {
            if(wbs.isNull("DistributedCurrentBudget")) {
                writeNilElement(ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "DistributedCurrentBudget", wbs.getDistributedCurrentBudget(), m_sLineSeparator);
            }
        }

        // Enum field. The getter's result is turned into an int with intValue() and given to
        // writeEnumElement. The isNull check has to come first, because calling intValue() on a
        // null getter result would throw NullPointerException.
        if(fields.contains("EarnedValueComputeType")) {
            if(wbs.isNull("EarnedValueComputeType")) {
                writeNilElement(ps, strPadding, "EarnedValueComputeType", m_sLineSeparator);
            } else {
                writeEnumElement(ps, strPadding, "EarnedValueComputeType", wbs.getEarnedValueComputeType().intValue(), m_sLineSeparator);
            }
        }

        // Second enum field, guarded the same way. Only the int value of the enum reaches the
        // writer.
        if(fields.contains("EarnedValueETCComputeType")) {
            if(wbs.isNull("EarnedValueETCComputeType")) {
                writeNilElement(ps, strPadding, "EarnedValueETCComputeType", m_sLineSeparator);
            } else {
                writeEnumElement(ps, strPadding, "EarnedValueETCComputeType", wbs.getEarnedValueETCComputeType().intValue(), m_sLineSeparator);
            }
        }

        // Plain nil-or-value numeric field, as before.
        if(fields.contains("EarnedValueETCUserValue")) {
            if(wbs.isNull("EarnedValueETCUserValue")) {
                writeNilElement(ps, strPadding, "EarnedValueETCUserValue", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "EarnedValueETCUserValue", wbs.getEarnedValueETCUserValue(), m_sLineSeparator);
            }
        }

        // Plain nil-or-value field, handled like EarnedValueETCUserValue above.
        if(fields.contains("EarnedValueUserPercent")) {
            if(wbs.isNull("EarnedValueUserPercent")) {
                writeNilElement(ps, strPadding, "EarnedValueUserPercent", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "EarnedValueUserPercent", wbs.getEarnedValueUserPercent(), m_sLineSeparator);
            }
        }

        // Written with no nil branch, like Code and ContainsSummaryData: the getter's value goes
        // straight to writeElement.
        if(fields.contains("EstimatedWeight")) {
            writeElement(ps, strPadding, "EstimatedWeight", wbs.getEstimatedWeight(), m_sLineSeparator);
        }

        // Date field with nil handling, converted through processXMLDate like the other dates.
        if(fields.contains("FinishDate")) {
            if(wbs.isNull("FinishDate")) {
                writeNilElement(ps, strPadding, "FinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "FinishDate", processXMLDate(wbs.getFinishDate()), m_sLineSeparator);
            }
        }

        // Date field. With the field requested and a non-null date, writeElement gets the
        // processXMLDate result, not the raw date.
        if(fields.contains("ForecastFinishDate")) {
            if(wbs.isNull("ForecastFinishDate")) {
                writeNilElement(ps, strPadding, "ForecastFinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ForecastFinishDate", processXMLDate(wbs.getForecastFinishDate()), m_sLineSeparator);
            }
        }

        // Date field handled the same way as ForecastFinishDate above.
        if(fields.contains("ForecastStartDate")) {
            if(wbs.isNull("ForecastStartDate")) {
                writeNilElement(ps, strPadding, "ForecastStartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ForecastStartDate", processXMLDate(wbs.getForecastStartDate()), m_sLineSeparator);
            }
        }

        // GUID is the only field that decides nil from the value it reads, instead of calling
        // isNull with the field name.
        if(fields.contains("GUID")) {
            // an empty GUID is written as nil
            String sGUID = wbs.getGUID();
            // The || short-circuits, so length() is only called when sGUID is not null. Both a
            // null value and a zero-length value take the nil branch.
            if (sGUID == null || sGUID.length() == 0) {
                writeNilElement(ps, strPadding, "GUID", m_sLineSeparator);
            } else {
                // Takes the non-empty branch and writes the GUID string as returned by the getter.
                writeElement(ps, strPadding, "GUID", wbs.getGUID(), m_sLineSeparator);
            }
        }

        // Numeric fields with the usual isNull guard and no conversion.
        if(fields.contains("IndependentETCLaborUnits")) {
            if(wbs.isNull("IndependentETCLaborUnits")) {
                writeNilElement(ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IndependentETCLaborUnits", wbs.getIndependentETCLaborUnits(), m_sLineSeparator);
            }
        }

        // Same handling as IndependentETCLaborUnits.
        if(fields.contains("IndependentETCTotalCost")) {
            if(wbs.isNull("IndependentETCTotalCost")) {
                writeNilElement(ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "IndependentETCTotalCost", wbs.getIndependentETCTotalCost(), m_sLineSeparator);
            }
        }

        // Flag field written with no nil check whenever it is requested.
        if(fields.contains("IsBaseline")) {
            writeElement(ps, strPadding, "IsBaseline", wbs.getIsBaseline(), m_sLineSeparator);
        }

        // Date field: a nil element when null, otherwise the processXMLDate output.
        if(fields.contains("LastUpdateDate")) {
            if(wbs.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(wbs.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        // Text field, nil-checked and written unchanged, like CreateUser.
        if(fields.contains("LastUpdateUser")) {
            if(wbs.isNull("LastUpdateUser")) {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateUser", wbs.getLastUpdateUser(), m_sLineSeparator);
            }
        }

        // Written with no nil check, like Code.
        if(fields.contains("Name")) {
            writeElement(ps, strPadding, "Name", wbs.getName(), m_sLineSeparator);
        }

        // Unlike OBSObjectId just below, this name field does get a nil element when it is null.
        if(fields.contains("OBSName")) {
            if(wbs.isNull("OBSName")) {
                writeNilElement(ps, strPadding, "OBSName", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "OBSName", wbs.getOBSName(), m_sLineSeparator);
            }
        }

        // This id field is written with no nil check, even though the OBSName next to it has one.
        if(fields.contains("OBSObjectId")) {
            writeElement(ps, strPadding, "OBSObjectId", wbs.getOBSObjectId(), m_sLineSeparator);
        }

        // Writes the same value that the getObjectId override returns to the base exporter, with
        // no nil branch.
        if(fields.contains("ObjectId")) {
            writeElement(ps, strPadding, "ObjectId", wbs.getObjectId(), m_sLineSeparator);
        }

        if(fields.contains("OriginalBudget")) {
            if(wbs.isNull("OriginalBudget")) {
                writeNilElement(ps, strPadding, "OriginalBudget", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "OriginalBudget", wbs.getOriginalBudget(), m_sLineSeparator);
            }
        }

        // Here ParentObjectId gets a nil element when null. The getParentObjectId override passes
        // the getter's value to the base exporter with no such check.
        if(fields.contains("ParentObjectId")) {
            if(wbs.isNull("ParentObjectId")) {
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ParentObjectId", wbs.getParentObjectId(), m_sLineSeparator);
            }
        }

        // Nil-checked, unlike ProjectObjectId just below, which is written unconditionally.
        if(fields.contains("ProjectId")) {
            if(wbs.isNull("ProjectId")) {
                writeNilElement(ps, strPadding, "ProjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ProjectId", wbs.getProjectId(), m_sLineSeparator);
            }
        }

        // Id field written with no nil check.
        if(fields.contains("ProjectObjectId")) {
            writeElement(ps, strPadding, "ProjectObjectId", wbs.getProjectObjectId(), m_sLineSeparator);
        }

        // Nil-checked numeric field, handled like the other budget fields.
        if(fields.contains("ProposedBudget")) {
            if(wbs.isNull("ProposedBudget")) {
                writeNilElement(ps, strPadding, "ProposedBudget", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "ProposedBudget", wbs.getProposedBudget(), m_sLineSeparator);
            }
        }

        // Written unconditionally. It is the last plain field with no nil branch before the
        // enum-valued Status.
        if(fields.contains("SequenceNumber")) {
            writeElement(ps, strPadding, "SequenceNumber", wbs.getSequenceNumber(), m_sLineSeparator);
        }

        // Date field: a nil element when null, otherwise the processXMLDate output.
        if(fields.contains("StartDate")) {
            if(wbs.isNull("StartDate")) {
                writeNilElement(ps, strPadding, "StartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "StartDate", processXMLDate(wbs.getStartDate()), m_sLineSeparator);
            }
        }

        // Enum field written with no isNull guard: getStatus().intValue() is called directly and
        // the int goes to writeEnumElement. It is the only block that uses writeEnumElement
        // without a nil branch.
        if(fields.contains("Status")) {
            writeEnumElement(ps, strPadding, "Status", wbs.getStatus().intValue(), m_sLineSeparator);
        }

        // Start of the Summary fields. Each one below is nil-checked, and apart from a few dates
        // they are passed to writeElement without conversion.
        if(fields.contains("SummaryAccountingVarianceByCost")) {
            if(wbs.isNull("SummaryAccountingVarianceByCost")) {
                writeNilElement(ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAccountingVarianceByCost", wbs.getSummaryAccountingVarianceByCost(), m_sLineSeparator);
            }
        }

        // Same handling as SummaryAccountingVarianceByCost, for the labor-units variant.
        if(fields.contains("SummaryAccountingVarianceByLaborUnits")) {
            if(wbs.isNull("SummaryAccountingVarianceByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAccountingVarianceByLaborUnits", wbs.getSummaryAccountingVarianceByLaborUnits(), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryActivityCount")) {
            if(wbs.isNull("SummaryActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActivityCount", wbs.getSummaryActivityCount(), m_sLineSeparator);
            }
        }

        // Duration value, written as returned and not passed through processXMLDate.
        if(fields.contains("SummaryActualDuration")) {
            if(wbs.isNull("SummaryActualDuration")) {
                writeNilElement(ps, strPadding, "SummaryActualDuration", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualDuration", wbs.getSummaryActualDuration(), m_sLineSeparator);
            }
        }

        // Summary actual cost fields from here use the plain nil-or-value form.
        if(fields.contains("SummaryActualExpenseCost")) {
            if(wbs.isNull("SummaryActualExpenseCost")) {
                writeNilElement(ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualExpenseCost", wbs.getSummaryActualExpenseCost(), m_sLineSeparator);
            }
        }

        // One of the Summary dates: a non-null value goes through processXMLDate like the
        // top-level dates.
        if(fields.contains("SummaryActualFinishDate")) {
            if(wbs.isNull("SummaryActualFinishDate")) {
                writeNilElement(ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualFinishDate", processXMLDate(wbs.getSummaryActualFinishDate()), m_sLineSeparator);
            }
        }

        // Plain nil-or-value cost field.
        if(fields.contains("SummaryActualLaborCost")) {
            if(wbs.isNull("SummaryActualLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualLaborCost", wbs.getSummaryActualLaborCost(), m_sLineSeparator);
            }
        }

        // Units field, written as returned with no conversion.
        if(fields.contains("SummaryActualLaborUnits")) {
            if(wbs.isNull("SummaryActualLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualLaborUnits", wbs.getSummaryActualLaborUnits(), m_sLineSeparator);
            }
        }

        // Cost field handled like the other actual costs.
        if(fields.contains("SummaryActualMaterialCost")) {
            if(wbs.isNull("SummaryActualMaterialCost")) {
                writeNilElement(ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualMaterialCost", wbs.getSummaryActualMaterialCost(), m_sLineSeparator);
            }
        }

        // Cost field handled like the other actual costs.
        if(fields.contains("SummaryActualNonLaborCost")) {
            if(wbs.isNull("SummaryActualNonLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualNonLaborCost", wbs.getSummaryActualNonLaborCost(), m_sLineSeparator);
            }
        }

        // Units field, nil-checked and written as returned.
        if(fields.contains("SummaryActualNonLaborUnits")) {
            if(wbs.isNull("SummaryActualNonLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualNonLaborUnits", wbs.getSummaryActualNonLaborUnits(), m_sLineSeparator);
            }
        }

        // Summary start date, converted through processXMLDate when not null.
        if(fields.contains("SummaryActualStartDate")) {
            if(wbs.isNull("SummaryActualStartDate")) {
                writeNilElement(ps, strPadding, "SummaryActualStartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualStartDate", processXMLDate(wbs.getSummaryActualStartDate()), m_sLineSeparator);
            }
        }

        // The ThisPeriod fields that follow each have their own nil check and are written as
        // returned.
        if(fields.contains("SummaryActualThisPeriodCost")) {
            if(wbs.isNull("SummaryActualThisPeriodCost")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodCost", wbs.getSummaryActualThisPeriodCost(), m_sLineSeparator);
            }
        }

        // Same handling as SummaryActualThisPeriodCost.
        if(fields.contains("SummaryActualThisPeriodLaborCost")) {
            if(wbs.isNull("SummaryActualThisPeriodLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodLaborCost", wbs.getSummaryActualThisPeriodLaborCost(), m_sLineSeparator);
            }
        }

        // Units variant of the ThisPeriod fields, no conversion.
        if(fields.contains("SummaryActualThisPeriodLaborUnits")) {
            if(wbs.isNull("SummaryActualThisPeriodLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodLaborUnits", wbs.getSummaryActualThisPeriodLaborUnits(), m_sLineSeparator);
            }
        }

        // Same handling as the other ThisPeriod cost fields.
        if(fields.contains("SummaryActualThisPeriodMaterialCost")) {
            if(wbs.isNull("SummaryActualThisPeriodMaterialCost")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodMaterialCost", wbs.getSummaryActualThisPeriodMaterialCost(), m_sLineSeparator);
            }
        }

        // Same handling as the other ThisPeriod cost fields.
        if(fields.contains("SummaryActualThisPeriodNonLaborCost")) {
            if(wbs.isNull("SummaryActualThisPeriodNonLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborCost", wbs.getSummaryActualThisPeriodNonLaborCost(), m_sLineSeparator);
            }
        }

        // Units field, nil-checked and written unchanged.
        if(fields.contains("SummaryActualThisPeriodNonLaborUnits")) {
            if(wbs.isNull("SummaryActualThisPeriodNonLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", wbs.getSummaryActualThisPeriodNonLaborUnits(), m_sLineSeparator);
            }
        }

        // Total cost field, nil-checked and written as returned.
        if(fields.contains("SummaryActualTotalCost")) {
            if(wbs.isNull("SummaryActualTotalCost")) {
                writeNilElement(ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualTotalCost", wbs.getSummaryActualTotalCost(), m_sLineSeparator);
            }
        }

        // Nil-or-value field; its labor-units partner follows as a separate block.
        if(fields.contains("SummaryActualValueByCost")) {
            if(wbs.isNull("SummaryActualValueByCost")) {
                writeNilElement(ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualValueByCost", wbs.getSummaryActualValueByCost(), m_sLineSeparator);
            }
        }

        // Labor-units partner of SummaryActualValueByCost, checked on its own.
        if(fields.contains("SummaryActualValueByLaborUnits")) {
            if(wbs.isNull("SummaryActualValueByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryActualValueByLaborUnits", wbs.getSummaryActualValueByLaborUnits(), m_sLineSeparator);
            }
        }

        // At-completion fields start here. This duration is written as returned, with no date
        // conversion.
        if(fields.contains("SummaryAtCompletionDuration")) {
            if(wbs.isNull("SummaryAtCompletionDuration")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionDuration", wbs.getSummaryAtCompletionDuration(), m_sLineSeparator);
            }
        }

        // Cost field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionExpenseCost")) {
            if(wbs.isNull("SummaryAtCompletionExpenseCost")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionExpenseCost", wbs.getSummaryAtCompletionExpenseCost(), m_sLineSeparator);
            }
        }

        // Cost field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionLaborCost")) {
            if(wbs.isNull("SummaryAtCompletionLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionLaborCost", wbs.getSummaryAtCompletionLaborCost(), m_sLineSeparator);
            }
        }

        // Units field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionLaborUnits")) {
            if(wbs.isNull("SummaryAtCompletionLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionLaborUnits", wbs.getSummaryAtCompletionLaborUnits(), m_sLineSeparator);
            }
        }

        // Cost field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionMaterialCost")) {
            if(wbs.isNull("SummaryAtCompletionMaterialCost")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionMaterialCost", wbs.getSummaryAtCompletionMaterialCost(), m_sLineSeparator);
            }
        }

        // Cost field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionNonLaborCost")) {
            if(wbs.isNull("SummaryAtCompletionNonLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionNonLaborCost", wbs.getSummaryAtCompletionNonLaborCost(), m_sLineSeparator);
            }
        }

        // Units field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionNonLaborUnits")) {
            if(wbs.isNull("SummaryAtCompletionNonLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionNonLaborUnits", wbs.getSummaryAtCompletionNonLaborUnits(), m_sLineSeparator);
            }
        }

        // Total cost field. The TotalCostVariance block that follows is a separate field with its
        // own check.
        if(fields.contains("SummaryAtCompletionTotalCost")) {
            if(wbs.isNull("SummaryAtCompletionTotalCost")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionTotalCost", wbs.getSummaryAtCompletionTotalCost(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryAtCompletionTotalCostVariance")) {
            if(wbs.isNull("SummaryAtCompletionTotalCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryAtCompletionTotalCostVariance", wbs.getSummaryAtCompletionTotalCostVariance(), m_sLineSeparator);
            }
        }

        // Baseline fields start here, beginning with a count that is nil-checked and written as
        // returned.
        if(fields.contains("SummaryBaselineCompletedActivityCount")) {
            if(wbs.isNull("SummaryBaselineCompletedActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineCompletedActivityCount", wbs.getSummaryBaselineCompletedActivityCount(), m_sLineSeparator);
            }
        }

        // Baseline duration, written as returned and not converted to a date.
        if(fields.contains("SummaryBaselineDuration")) {
            if(wbs.isNull("SummaryBaselineDuration")) {
                writeNilElement(ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineDuration", wbs.getSummaryBaselineDuration(), m_sLineSeparator);
            }
        }

        // Baseline cost field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineExpenseCost")) {
            if(wbs.isNull("SummaryBaselineExpenseCost")) {
                writeNilElement(ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineExpenseCost", wbs.getSummaryBaselineExpenseCost(), m_sLineSeparator);
            }
        }

        // Baseline finish date, converted through processXMLDate when not null.
        if(fields.contains("SummaryBaselineFinishDate")) {
            if(wbs.isNull("SummaryBaselineFinishDate")) {
                writeNilElement(ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineFinishDate", processXMLDate(wbs.getSummaryBaselineFinishDate()), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineInProgressActivityCount")) {
            if(wbs.isNull("SummaryBaselineInProgressActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineInProgressActivityCount", wbs.getSummaryBaselineInProgressActivityCount(), m_sLineSeparator);
            }
        }

        // Baseline cost field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineLaborCost")) {
            if(wbs.isNull("SummaryBaselineLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineLaborCost", wbs.getSummaryBaselineLaborCost(), m_sLineSeparator);
            }
        }

        // Baseline units field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineLaborUnits")) {
            if(wbs.isNull("SummaryBaselineLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineLaborUnits", wbs.getSummaryBaselineLaborUnits(), m_sLineSeparator);
            }
        }

        // Baseline cost field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineMaterialCost")) {
            if(wbs.isNull("SummaryBaselineMaterialCost")) {
                writeNilElement(ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineMaterialCost", wbs.getSummaryBaselineMaterialCost(), m_sLineSeparator);
            }
        }

        // Baseline cost field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineNonLaborCost")) {
            if(wbs.isNull("SummaryBaselineNonLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineNonLaborCost", wbs.getSummaryBaselineNonLaborCost(), m_sLineSeparator);
            }
        }

        // Baseline units field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineNonLaborUnits")) {
            if(wbs.isNull("SummaryBaselineNonLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineNonLaborUnits", wbs.getSummaryBaselineNonLaborUnits(), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryBaselineNotStartedActivityCount")) {
            if(wbs.isNull("SummaryBaselineNotStartedActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineNotStartedActivityCount", wbs.getSummaryBaselineNotStartedActivityCount(), m_sLineSeparator);
            }
        }

        // Baseline start date, converted through processXMLDate when not null.
        if(fields.contains("SummaryBaselineStartDate")) {
            if(wbs.isNull("SummaryBaselineStartDate")) {
                writeNilElement(ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineStartDate", processXMLDate(wbs.getSummaryBaselineStartDate()), m_sLineSeparator);
            }
        }

        // Last baseline field; the budget-at-completion pair follows.
        if(fields.contains("SummaryBaselineTotalCost")) {
            if(wbs.isNull("SummaryBaselineTotalCost")) {
                writeNilElement(ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBaselineTotalCost", wbs.getSummaryBaselineTotalCost(), m_sLineSeparator);
            }
        }

        // Nil-or-value field; each of the ByCost and ByLaborUnits variants has its own isNull
        // test.
        if(fields.contains("SummaryBudgetAtCompletionByCost")) {
            if(wbs.isNull("SummaryBudgetAtCompletionByCost")) {
                writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBudgetAtCompletionByCost", wbs.getSummaryBudgetAtCompletionByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the budget-at-completion pair, checked on its own.
        if(fields.contains("SummaryBudgetAtCompletionByLaborUnits")) {
            if(wbs.isNull("SummaryBudgetAtCompletionByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", wbs.getSummaryBudgetAtCompletionByLaborUnits(), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryCompletedActivityCount")) {
            if(wbs.isNull("SummaryCompletedActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCompletedActivityCount", wbs.getSummaryCompletedActivityCount(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned with no scaling in this method.
        if(fields.contains("SummaryCostPercentComplete")) {
            if(wbs.isNull("SummaryCostPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostPercentComplete", wbs.getSummaryCostPercentComplete(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned with no scaling in this method.
        if(fields.contains("SummaryCostPercentOfPlanned")) {
            if(wbs.isNull("SummaryCostPercentOfPlanned")) {
                writeNilElement(ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostPercentOfPlanned", wbs.getSummaryCostPercentOfPlanned(), m_sLineSeparator);
            }
        }

        // Index field, nil-checked and written as returned.
        if(fields.contains("SummaryCostPerformanceIndexByCost")) {
            if(wbs.isNull("SummaryCostPerformanceIndexByCost")) {
                writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostPerformanceIndexByCost", wbs.getSummaryCostPerformanceIndexByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the index above, checked on its own.
        if(fields.contains("SummaryCostPerformanceIndexByLaborUnits")) {
            if(wbs.isNull("SummaryCostPerformanceIndexByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", wbs.getSummaryCostPerformanceIndexByLaborUnits(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryCostVarianceByCost")) {
            if(wbs.isNull("SummaryCostVarianceByCost")) {
                writeNilElement(ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostVarianceByCost", wbs.getSummaryCostVarianceByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the variance above, checked on its own.
        if(fields.contains("SummaryCostVarianceByLaborUnits")) {
            if(wbs.isNull("SummaryCostVarianceByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostVarianceByLaborUnits", wbs.getSummaryCostVarianceByLaborUnits(), m_sLineSeparator);
            }
        }

        // SummaryCostVarianceIndex and its ByCost and ByLaborUnits variants are three separate
        // fields, and each is checked and written on its own.
        if(fields.contains("SummaryCostVarianceIndex")) {
            if(wbs.isNull("SummaryCostVarianceIndex")) {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostVarianceIndex", wbs.getSummaryCostVarianceIndex(), m_sLineSeparator);
            }
        }

        // ByCost variant of SummaryCostVarianceIndex, checked on its own.
        if(fields.contains("SummaryCostVarianceIndexByCost")) {
            if(wbs.isNull("SummaryCostVarianceIndexByCost")) {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostVarianceIndexByCost", wbs.getSummaryCostVarianceIndexByCost(), m_sLineSeparator);
            }
        }

        // ByLaborUnits variant of SummaryCostVarianceIndex, checked on its own.
        if(fields.contains("SummaryCostVarianceIndexByLaborUnits")) {
            if(wbs.isNull("SummaryCostVarianceIndexByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", wbs.getSummaryCostVarianceIndexByLaborUnits(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryDurationPercentComplete")) {
            if(wbs.isNull("SummaryDurationPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryDurationPercentComplete", wbs.getSummaryDurationPercentComplete(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryDurationPercentOfPlanned")) {
            if(wbs.isNull("SummaryDurationPercentOfPlanned")) {
                writeNilElement(ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryDurationPercentOfPlanned", wbs.getSummaryDurationPercentOfPlanned(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryDurationVariance")) {
            if(wbs.isNull("SummaryDurationVariance")) {
                writeNilElement(ps, strPadding, "SummaryDurationVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryDurationVariance", wbs.getSummaryDurationVariance(), m_sLineSeparator);
            }
        }

        // Earned-value pair; each variant is nil-checked and written as returned.
        if(fields.contains("SummaryEarnedValueByCost")) {
            if(wbs.isNull("SummaryEarnedValueByCost")) {
                writeNilElement(ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEarnedValueByCost", wbs.getSummaryEarnedValueByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the earned-value pair, checked on its own.
        if(fields.contains("SummaryEarnedValueByLaborUnits")) {
            if(wbs.isNull("SummaryEarnedValueByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEarnedValueByLaborUnits", wbs.getSummaryEarnedValueByLaborUnits(), m_sLineSeparator);
            }
        }

        // Nil-checked and written as returned, like the other estimate fields.
        if(fields.contains("SummaryEstimateAtCompletionByCost")) {
            if(wbs.isNull("SummaryEstimateAtCompletionByCost")) {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionByCost", wbs.getSummaryEstimateAtCompletionByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant, checked on its own.
        if(fields.contains("SummaryEstimateAtCompletionByLaborUnits")) {
            if(wbs.isNull("SummaryEstimateAtCompletionByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", wbs.getSummaryEstimateAtCompletionByLaborUnits(), m_sLineSeparator);
            }
        }

        // Percent fields, each with its own isNull test and no conversion.
        if(fields.contains("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
            if(wbs.isNull("SummaryEstimateAtCompletionHighPercentByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", wbs.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), m_sLineSeparator);
            }
        }

        // Low-percent field handled the same way as the high-percent field above.
        if(fields.contains("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
            if(wbs.isNull("SummaryEstimateAtCompletionLowPercentByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", wbs.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), m_sLineSeparator);
            }
        }

        // Nil-checked and written as returned, like the other estimate fields.
        if(fields.contains("SummaryEstimateToCompleteByCost")) {
            if(wbs.isNull("SummaryEstimateToCompleteByCost")) {
                writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateToCompleteByCost", wbs.getSummaryEstimateToCompleteByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant, checked on its own.
        if(fields.contains("SummaryEstimateToCompleteByLaborUnits")) {
            if(wbs.isNull("SummaryEstimateToCompleteByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", wbs.getSummaryEstimateToCompleteByLaborUnits(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryExpenseCostPercentComplete")) {
            if(wbs.isNull("SummaryExpenseCostPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryExpenseCostPercentComplete", wbs.getSummaryExpenseCostPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryExpenseCostVariance")) {
            if(wbs.isNull("SummaryExpenseCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryExpenseCostVariance", wbs.getSummaryExpenseCostVariance(), m_sLineSeparator);
            }
        }

        // Despite "Date" in its name, this value is passed to writeElement as returned and never
        // goes through processXMLDate.
        if(fields.contains("SummaryFinishDateVariance")) {
            if(wbs.isNull("SummaryFinishDateVariance")) {
                writeNilElement(ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryFinishDateVariance", wbs.getSummaryFinishDateVariance(), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryInProgressActivityCount")) {
            if(wbs.isNull("SummaryInProgressActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryInProgressActivityCount", wbs.getSummaryInProgressActivityCount(), m_sLineSeparator);
            }
        }

        // Labor-cost percent and variance fields follow, each nil-or-value with no conversion.
        if(fields.contains("SummaryLaborCostPercentComplete")) {
            if(wbs.isNull("SummaryLaborCostPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryLaborCostPercentComplete", wbs.getSummaryLaborCostPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryLaborCostVariance")) {
            if(wbs.isNull("SummaryLaborCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryLaborCostVariance", wbs.getSummaryLaborCostVariance(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryLaborUnitsPercentComplete")) {
            if(wbs.isNull("SummaryLaborUnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryLaborUnitsPercentComplete", wbs.getSummaryLaborUnitsPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryLaborUnitsVariance")) {
            if(wbs.isNull("SummaryLaborUnitsVariance")) {
                writeNilElement(ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryLaborUnitsVariance", wbs.getSummaryLaborUnitsVariance(), m_sLineSeparator);
            }
        }

        // Material-cost percent, nil-checked and written as returned.
        if(fields.contains("SummaryMaterialCostPercentComplete")) {
            if(wbs.isNull("SummaryMaterialCostPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryMaterialCostPercentComplete", wbs.getSummaryMaterialCostPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryMaterialCostVariance")) {
            if(wbs.isNull("SummaryMaterialCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryMaterialCostVariance", wbs.getSummaryMaterialCostVariance(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryNonLaborCostPercentComplete")) {
            if(wbs.isNull("SummaryNonLaborCostPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryNonLaborCostPercentComplete", wbs.getSummaryNonLaborCostPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryNonLaborCostVariance")) {
            if(wbs.isNull("SummaryNonLaborCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryNonLaborCostVariance", wbs.getSummaryNonLaborCostVariance(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryNonLaborUnitsPercentComplete")) {
            if(wbs.isNull("SummaryNonLaborUnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryNonLaborUnitsPercentComplete", wbs.getSummaryNonLaborUnitsPercentComplete(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryNonLaborUnitsVariance")) {
            if(wbs.isNull("SummaryNonLaborUnitsVariance")) {
                writeNilElement(ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryNonLaborUnitsVariance", wbs.getSummaryNonLaborUnitsVariance(), m_sLineSeparator);
            }
        }

        // Count field, nil-checked and written as returned.
        if(fields.contains("SummaryNotStartedActivityCount")) {
            if(wbs.isNull("SummaryNotStartedActivityCount")) {
                writeNilElement(ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryNotStartedActivityCount", wbs.getSummaryNotStartedActivityCount(), m_sLineSeparator);
            }
        }

        // Percent-complete pair; each variant is nil-checked and written as returned.
        if(fields.contains("SummaryPerformancePercentCompleteByCost")) {
            if(wbs.isNull("SummaryPerformancePercentCompleteByCost")) {
                writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByCost", wbs.getSummaryPerformancePercentCompleteByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the percent-complete pair, checked on its own.
        if(fields.contains("SummaryPerformancePercentCompleteByLaborUnits")) {
            if(wbs.isNull("SummaryPerformancePercentCompleteByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", wbs.getSummaryPerformancePercentCompleteByLaborUnits(), m_sLineSeparator);
            }
        }

        // Planned-value pair; each variant is nil-checked and written as returned.
        if(fields.contains("SummaryPlannedValueByCost")) {
            if(wbs.isNull("SummaryPlannedValueByCost")) {
                writeNilElement(ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryPlannedValueByCost", wbs.getSummaryPlannedValueByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the planned-value pair, checked on its own.
        if(fields.contains("SummaryPlannedValueByLaborUnits")) {
            if(wbs.isNull("SummaryPlannedValueByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryPlannedValueByLaborUnits", wbs.getSummaryPlannedValueByLaborUnits(), m_sLineSeparator);
            }
        }

        // Summary date: a non-null value goes through processXMLDate.
        if(fields.contains("SummaryProgressFinishDate")) {
            if(wbs.isNull("SummaryProgressFinishDate")) {
                writeNilElement(ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryProgressFinishDate", processXMLDate(wbs.getSummaryProgressFinishDate()), m_sLineSeparator);
            }
        }

        // Remaining duration, written as returned and not converted to a date.
        if(fields.contains("SummaryRemainingDuration")) {
            if(wbs.isNull("SummaryRemainingDuration")) {
                writeNilElement(ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingDuration", wbs.getSummaryRemainingDuration(), m_sLineSeparator);
            }
        }

        // Remaining cost field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingExpenseCost")) {
            if(wbs.isNull("SummaryRemainingExpenseCost")) {
                writeNilElement(ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingExpenseCost", wbs.getSummaryRemainingExpenseCost(), m_sLineSeparator);
            }
        }

        // Remaining finish date, converted through processXMLDate when not null.
        if(fields.contains("SummaryRemainingFinishDate")) {
            if(wbs.isNull("SummaryRemainingFinishDate")) {
                writeNilElement(ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingFinishDate", processXMLDate(wbs.getSummaryRemainingFinishDate()), m_sLineSeparator);
            }
        }

        // Remaining cost field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingLaborCost")) {
            if(wbs.isNull("SummaryRemainingLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingLaborCost", wbs.getSummaryRemainingLaborCost(), m_sLineSeparator);
            }
        }

        // Remaining units field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingLaborUnits")) {
            if(wbs.isNull("SummaryRemainingLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingLaborUnits", wbs.getSummaryRemainingLaborUnits(), m_sLineSeparator);
            }
        }

        // Remaining cost field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingMaterialCost")) {
            if(wbs.isNull("SummaryRemainingMaterialCost")) {
                writeNilElement(ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingMaterialCost", wbs.getSummaryRemainingMaterialCost(), m_sLineSeparator);
            }
        }

        // Remaining cost field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingNonLaborCost")) {
            if(wbs.isNull("SummaryRemainingNonLaborCost")) {
                writeNilElement(ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingNonLaborCost", wbs.getSummaryRemainingNonLaborCost(), m_sLineSeparator);
            }
        }

        // Remaining units field, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingNonLaborUnits")) {
            if(wbs.isNull("SummaryRemainingNonLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingNonLaborUnits", wbs.getSummaryRemainingNonLaborUnits(), m_sLineSeparator);
            }
        }

        // Remaining start date, converted through processXMLDate when not null.
        if(fields.contains("SummaryRemainingStartDate")) {
            if(wbs.isNull("SummaryRemainingStartDate")) {
                writeNilElement(ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingStartDate", processXMLDate(wbs.getSummaryRemainingStartDate()), m_sLineSeparator);
            }
        }

        // Remaining total cost, nil-checked and written as returned.
        if(fields.contains("SummaryRemainingTotalCost")) {
            if(wbs.isNull("SummaryRemainingTotalCost")) {
                writeNilElement(ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryRemainingTotalCost", wbs.getSummaryRemainingTotalCost(), m_sLineSeparator);
            }
        }

        // The schedule percent fields follow; the plain form and its ByCost and ByLaborUnits
        // variants are separate fields.
        if(fields.contains("SummarySchedulePercentComplete")) {
            if(wbs.isNull("SummarySchedulePercentComplete")) {
                writeNilElement(ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummarySchedulePercentComplete", wbs.getSummarySchedulePercentComplete(), m_sLineSeparator);
            }
        }

        // ByCost variant, checked on its own.
        if(fields.contains("SummarySchedulePercentCompleteByCost")) {
            if(wbs.isNull("SummarySchedulePercentCompleteByCost")) {
                writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummarySchedulePercentCompleteByCost", wbs.getSummarySchedulePercentCompleteByCost(), m_sLineSeparator);
            }
        }

        // ByLaborUnits variant, checked on its own.
        if(fields.contains("SummarySchedulePercentCompleteByLaborUnits")) {
            if(wbs.isNull("SummarySchedulePercentCompleteByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", wbs.getSummarySchedulePercentCompleteByLaborUnits(), m_sLineSeparator);
            }
        }

        // Index field, nil-checked and written as returned.
        if(fields.contains("SummarySchedulePerformanceIndexByCost")) {
            if(wbs.isNull("SummarySchedulePerformanceIndexByCost")) {
                writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByCost", wbs.getSummarySchedulePerformanceIndexByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the index above, checked on its own.
        if(fields.contains("SummarySchedulePerformanceIndexByLaborUnits")) {
            if(wbs.isNull("SummarySchedulePerformanceIndexByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", wbs.getSummarySchedulePerformanceIndexByLaborUnits(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryScheduleVarianceByCost")) {
            if(wbs.isNull("SummaryScheduleVarianceByCost")) {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryScheduleVarianceByCost", wbs.getSummaryScheduleVarianceByCost(), m_sLineSeparator);
            }
        }

        // Labor-units variant of the variance above, checked on its own.
        if(fields.contains("SummaryScheduleVarianceByLaborUnits")) {
            if(wbs.isNull("SummaryScheduleVarianceByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryScheduleVarianceByLaborUnits", wbs.getSummaryScheduleVarianceByLaborUnits(), m_sLineSeparator);
            }
        }

        // As with the cost variance index, the plain schedule variance index and its two variants
        // are each checked and written on their own.
        if(fields.contains("SummaryScheduleVarianceIndex")) {
            if(wbs.isNull("SummaryScheduleVarianceIndex")) {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndex", wbs.getSummaryScheduleVarianceIndex(), m_sLineSeparator);
            }
        }

        // ByCost variant, checked on its own.
        if(fields.contains("SummaryScheduleVarianceIndexByCost")) {
            if(wbs.isNull("SummaryScheduleVarianceIndexByCost")) {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByCost", wbs.getSummaryScheduleVarianceIndexByCost(), m_sLineSeparator);
            }
        }

        // ByLaborUnits variant, checked on its own.
        if(fields.contains("SummaryScheduleVarianceIndexByLaborUnits")) {
            if(wbs.isNull("SummaryScheduleVarianceIndexByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", wbs.getSummaryScheduleVarianceIndexByLaborUnits(), m_sLineSeparator);
            }
        }

        // Like SummaryFinishDateVariance, this is written as returned with no processXMLDate step.
        if(fields.contains("SummaryStartDateVariance")) {
            if(wbs.isNull("SummaryStartDateVariance")) {
                writeNilElement(ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryStartDateVariance", wbs.getSummaryStartDateVariance(), m_sLineSeparator);
            }
        }

        // Index field, nil-checked and written as returned.
        if(fields.contains("SummaryToCompletePerformanceIndexByCost")) {
            if(wbs.isNull("SummaryToCompletePerformanceIndexByCost")) {
                writeNilElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryToCompletePerformanceIndexByCost", wbs.getSummaryToCompletePerformanceIndexByCost(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("SummaryTotalCostVariance")) {
            if(wbs.isNull("SummaryTotalCostVariance")) {
                writeNilElement(ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryTotalCostVariance", wbs.getSummaryTotalCostVariance(), m_sLineSeparator);
            }
        }

        // Float value, nil-checked and written as returned.
        if(fields.contains("SummaryTotalFloat")) {
            if(wbs.isNull("SummaryTotalFloat")) {
                writeNilElement(ps, strPadding, "SummaryTotalFloat", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryTotalFloat", wbs.getSummaryTotalFloat(), m_sLineSeparator);
            }
        }

        // Percent value, written as returned.
        if(fields.contains("SummaryUnitsPercentComplete")) {
            if(wbs.isNull("SummaryUnitsPercentComplete")) {
                writeNilElement(ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryUnitsPercentComplete", wbs.getSummaryUnitsPercentComplete(), m_sLineSeparator);
            }
        }

        // Last of the Summary fields. It is nil-checked like all the others in that group.
        if(fields.contains("SummaryVarianceAtCompletionByLaborUnits")) {
            if(wbs.isNull("SummaryVarianceAtCompletionByLaborUnits")) {
                writeNilElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", wbs.getSummaryVarianceAtCompletionByLaborUnits(), m_sLineSeparator);
            }
        }

        // Plan totals follow. Each has a separate Tally field with its own block.
        if(fields.contains("TotalBenefitPlan")) {
            if(wbs.isNull("TotalBenefitPlan")) {
                writeNilElement(ps, strPadding, "TotalBenefitPlan", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "TotalBenefitPlan", wbs.getTotalBenefitPlan(), m_sLineSeparator);
            }
        }

        // Tally field, checked and written separately from TotalBenefitPlan.
        if(fields.contains("TotalBenefitPlanTally")) {
            if(wbs.isNull("TotalBenefitPlanTally")) {
                writeNilElement(ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "TotalBenefitPlanTally", wbs.getTotalBenefitPlanTally(), m_sLineSeparator);
            }
        }

        // Plan total, nil-checked and written as returned.
        if(fields.contains("TotalSpendingPlan")) {
            if(wbs.isNull("TotalSpendingPlan")) {
                writeNilElement(ps, strPadding, "TotalSpendingPlan", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "TotalSpendingPlan", wbs.getTotalSpendingPlan(), m_sLineSeparator);
            }
        }

        // Tally field, checked separately from TotalSpendingPlan.
        if(fields.contains("TotalSpendingPlanTally")) {
            if(wbs.isNull("TotalSpendingPlanTally")) {
                writeNilElement(ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "TotalSpendingPlanTally", wbs.getTotalSpendingPlanTally(), m_sLineSeparator);
            }
        }

        // Budget field, nil-checked and written as returned.
        if(fields.contains("UnallocatedBudget")) {
            if(wbs.isNull("UnallocatedBudget")) {
                writeNilElement(ps, strPadding, "UnallocatedBudget", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UnallocatedBudget", wbs.getUnallocatedBudget(), m_sLineSeparator);
            }
        }

        // Variance field, nil-checked and written as returned.
        if(fields.contains("UndistributedCurrentVariance")) {
            if(wbs.isNull("UndistributedCurrentVariance")) {
                writeNilElement(ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "UndistributedCurrentVariance", wbs.getUndistributedCurrentVariance(), m_sLineSeparator);
            }
        }

        // Last block. This id is nil-checked, while OBSObjectId and ProjectObjectId are written
        // without a check.
        if(fields.contains("WBSCategoryObjectId")) {
            if(wbs.isNull("WBSCategoryObjectId")) {
                writeNilElement(ps, strPadding, "WBSCategoryObjectId", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "WBSCategoryObjectId", wbs.getWBSCategoryObjectId(), m_sLineSeparator);
            }
        }

    }

    /**
     * Every name this exporter can write, in the same order as the blocks in exportFields. A new
     * field needs both an entry here and a block there: a name listed here with no block is
     * silently skipped, and a block whose name is missing here cannot be reached through getFields
     * or getFieldsSet. The array is static, so all instances share it.
     */
    private static final String[] EXPORT_FIELDS = new String[] {
        "AnticipatedFinishDate",
        "AnticipatedStartDate",
        "Code",
        "ContainsSummaryData",
        "CreateDate",
        "CreateUser",
        "CurrentBudget",
        "CurrentVariance",
        "DistributedCurrentBudget",
        "EarnedValueComputeType",
        "EarnedValueETCComputeType",
        "EarnedValueETCUserValue",
        "EarnedValueUserPercent",
        "EstimatedWeight",
        "FinishDate",
        "ForecastFinishDate",
        "ForecastStartDate",
        "GUID",
        "IndependentETCLaborUnits",
        "IndependentETCTotalCost",
        "IsBaseline",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "OBSName",
        "OBSObjectId",
        "ObjectId",
        "OriginalBudget",
        "ParentObjectId",
        "ProjectId",
        "ProjectObjectId",
        "ProposedBudget",
        "SequenceNumber",
        "StartDate",
        "Status",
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
        "TotalSpendingPlan",
        "TotalSpendingPlanTally",
        "UnallocatedBudget",
        "UndistributedCurrentVariance",
        "WBSCategoryObjectId"
    };

    /**
     * Returns a new array with the same entries as EXPORT_FIELDS. Changing the returned array
     * leaves the shared static array untouched.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        // Copies all of EXPORT_FIELDS from index 0, so the copy has the same length and order as
        // the original.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet of the export names on each call, so callers may add to or remove from
     * it without affecting other callers. The set keeps no order. That does not matter to
     * exportFields, which only calls contains() and fixes the order itself.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        // Adds each name once. A name listed twice in EXPORT_FIELDS would appear once in the set.
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * The element name returned by getBOName. Changing it changes what the base exporter receives
     * as this type's name.
     */
    private static final String BONAME = "WBS";

    /**
     * Unlike EXPORT_FIELDS, this array is an instance field, so each exporter holds its own copy.
     * The one name in it has no block in exportFields, so nothing is written for it even if it is
     * requested.
     */
    private final String[] IGNORED_FIELDS = new String[] {
        "UDFTypesAssigned"
    };

    /**
     * Returns a copy of IGNORED_FIELDS. Callers can change the result without changing the
     * exporter's own array.
     */
    protected String[] getIgnoredFields() {
        int iNumFields = IGNORED_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(IGNORED_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
}

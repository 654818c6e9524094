/*
 * Writes the fields of one baseline-project business object as XML child elements, emitting only
 * those names found in a given field set, and supplies the default and ignored field-name lists
 * that go with it. The inherited base exporter provides the write helpers, the date formatter and
 * the line separator. This subclass adds only the record-specific parts: the cast to
 * BaselineProject, its object id, its name, and the per-field output. An optional constructor
 * installs maps from object id to UDF values and to code assignments. Element order in the output
 * follows the sequence of checks in exportFields, not the order of the requested names.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.BaselineProjectBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Business Object Class. This class exports the fields for BaselineProject.
 * 
 */
public class BaselineProjectExporter extends BaselineProjectBaseExporter
{
    /**
     * Business object name.
     */
    private static final String BONAME = "BaselineProject";

    /**
     * Class constructor. 
     * @param sess server session.
     * @param sc spacing cache.
     */
    public BaselineProjectExporter( Session sess, SpacingCache sc )
    {
        // Hands the session and spacing cache straight to the base exporter. On this path no
        // UDF-value or code-assignment map is installed, so those stay at whatever the base class
        // starts them with.
        super( sess, sc );
    }

    /**
     * Class constructor.
     * @param sess server session.
     * @param sc spacing cache.
     * @param hmUDFValue hashmap of object id to a list of UDF values.
     * @param hmCodeAssignments hashmap of object id to a list of
     *                          code assignments.
     */
    public BaselineProjectExporter( 
                            Session sess, 
                            SpacingCache sc,
                            Map<ObjectId, List<UDFValue>> hmUDFValue,
                            Map<ObjectId, List<ProjectCodeAssignment>>
                                                              hmCodeAssignments)
    {
        // Chains to the two-argument constructor so the base setup runs before the maps are
        // installed. The setters must follow because Java requires a this(...) call to be the
        // first statement of a constructor.
        this( sess, sc );
        // Map keys are ObjectId values, the same type getObjectId yields for a record. The map is
        // passed to the inherited setter as given, with no null or empty check here.
        setUDFValueMap( hmUDFValue );
        // Code assignments are installed independently of the UDF map, so a caller may supply one
        // populated map and one empty map without either affecting the other.
        setCodeAssignmentMap( hmCodeAssignments );
    }

    /**
     * Retrieve the object id from the business object.
     * @param bo business obejct.
     * @return base object id of the business object.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *                 if a Business Object related error occurs.
     */
    @Override
    protected ObjectId getObjectId( BusinessObject bo ) 
                                              throws BusinessObjectException
    {
        // The cast assumes every object given to this exporter is a BaselineProject. Any other
        // BusinessObject subtype makes the cast throw ClassCastException before getObjectId is
        // reached.
        return ( ( BaselineProject ) bo ).getObjectId();
    }

    /**
     * Retrieve the business object name.
     * @return business object name.
     */
    @Override
    protected String getBOName()
    {
        // Returns the static constant, so every instance reports the same name string regardless
        // of which constructor built it.
        return BONAME;
    }

    /**
     * Export the business object's fields.
     * @param ps print stream.
     * @param bo business object.
     * @param fields a set of fields to export.
     * @param strPadding whitespaces for formatting the xml field elements.
     * @throws com.pelsavia.ServerException if a server error occurs.
     * @throws com.pelsavia.integration.network.NetworkException if a network
     *                 error occurs.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *                 if a Business Object related error occurs.
     */
    @Override
    protected void exportFields(
                            PrintStream ps,
                            BusinessObject bo,
                            Set<String> fields,
                            String strPadding)
                           throws ServerException,
                                  NetworkException,
                                  BusinessObjectException
    {
        // One cast serves every block below, and the ClassCastException rule from getObjectId
        // applies here too. Each block only tests membership in fields, so a name in the set that
        // no block handles is skipped without error. Each name is tested once, so an element
        // appears at most once per call. An empty set writes nothing at all.
        BaselineProject baselineproject = ( BaselineProject ) bo;
        // Enumerated fields go through writeEnumElement with the text from getDescription, not the
        // enum object itself. Blocks of this kind have no isNull branch, so they never produce a
        // nil element.
        if( fields.contains( "ActivityDefaultActivityType" ) )
        {
            writeEnumElement( ps, strPadding, "ActivityDefaultActivityType", baselineproject.getActivityDefaultActivityType().getDescription(), m_sLineSeparator );
        }
        // Nullable fields use a two-way pattern. isNull is queried with the same name string as
        // the element, and when it reports true, writeNilElement runs and the getter is not called
        // at all. A record with no default calendar therefore gets the nil form of
        // ActivityDefaultCalendarObjectId instead of a value.
        if( fields.contains( "ActivityDefaultCalendarObjectId" ) )
        {
            // The string passed to isNull has to match the element name exactly. A different
            // spelling would test some other field while this element's name is still the one
            // written.
            if( baselineproject.isNull( "ActivityDefaultCalendarObjectId" ))
            {
                writeNilElement( ps, strPadding, "ActivityDefaultCalendarObjectId", m_sLineSeparator );
            }
            else
            {
                // This line is reached only after isNull has answered false, so writeElement
                // receives the stored calendar object id.
                writeElement( ps, strPadding, "ActivityDefaultCalendarObjectId", baselineproject.getActivityDefaultCalendarObjectId(), m_sLineSeparator );
            }
        }
        // The default cost account uses the same nil rule. Its getter runs only on the else
        // branch.
        if( fields.contains( "ActivityDefaultCostAccountObjectId" ) )
        {
            if( baselineproject.isNull( "ActivityDefaultCostAccountObjectId" ))
            {
                writeNilElement( ps, strPadding, "ActivityDefaultCostAccountObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ActivityDefaultCostAccountObjectId", baselineproject.getActivityDefaultCostAccountObjectId(), m_sLineSeparator );
            }
        }
        // Duration type is another enum block. The XML carries whatever text getDescription
        // returns for the stored value.
        if( fields.contains( "ActivityDefaultDurationType" ) )
        {
            writeEnumElement( ps, strPadding, "ActivityDefaultDurationType", baselineproject.getActivityDefaultDurationType().getDescription(), m_sLineSeparator );
        }
        // Like the duration type, this field is written from its description and has no nil
        // alternative.
        if( fields.contains( "ActivityDefaultPercentCompleteType" ) )
        {
            writeEnumElement( ps, strPadding, "ActivityDefaultPercentCompleteType", baselineproject.getActivityDefaultPercentCompleteType().getDescription(), m_sLineSeparator );
        }
        // A price per unit that isNull reports as null produces the nil element and skips
        // getActivityDefaultPricePerUnit. Any other stored value is passed to writeElement.
        if( fields.contains( "ActivityDefaultPricePerUnit" ) )
        {
            if( baselineproject.isNull( "ActivityDefaultPricePerUnit" ))
            {
                writeNilElement( ps, strPadding, "ActivityDefaultPricePerUnit", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ActivityDefaultPricePerUnit", baselineproject.getActivityDefaultPricePerUnit(), m_sLineSeparator );
            }
        }
        // This block has no isNull guard: writeElement receives the getter's result directly.
        // Blocks shaped like this one are the ones that never take the nil form in the output.
        if( fields.contains( "ActivityIdBasedOnSelectedActivity" ) )
        {
            writeElement( ps, strPadding, "ActivityIdBasedOnSelectedActivity", baselineproject.getActivityIdBasedOnSelectedActivity(), m_sLineSeparator );
        }
        // The ID increment is guarded, so a null increment is written as nil rather than by
        // calling getActivityIdIncrement.
        if( fields.contains( "ActivityIdIncrement" ) )
        {
            if( baselineproject.isNull( "ActivityIdIncrement" ))
            {
                writeNilElement( ps, strPadding, "ActivityIdIncrement", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ActivityIdIncrement", baselineproject.getActivityIdIncrement(), m_sLineSeparator );
            }
        }
        // The prefix has no nil branch, while the suffix just below does. A record can therefore
        // emit a nil ActivityIdSuffix, but this code never writes a nil-form ActivityIdPrefix.
        if( fields.contains( "ActivityIdPrefix" ) )
        {
            writeElement( ps, strPadding, "ActivityIdPrefix", baselineproject.getActivityIdPrefix(), m_sLineSeparator );
        }
        // The suffix follows the guarded pattern. If fields holds both names and the suffix is
        // null, the output is the prefix value followed by the nil suffix, in that order.
        if( fields.contains( "ActivityIdSuffix" ) )
        {
            if( baselineproject.isNull( "ActivityIdSuffix" ))
            {
                writeNilElement( ps, strPadding, "ActivityIdSuffix", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ActivityIdSuffix", baselineproject.getActivityIdSuffix(), m_sLineSeparator );
            }
        }
        // This field is written unconditionally once requested, and the getter's result goes
        // straight to writeElement.
        if( fields.contains( "ActivityPercentCompleteBasedOnActivitySteps" ) )
        {
            writeElement( ps, strPadding, "ActivityPercentCompleteBasedOnActivitySteps", baselineproject.getActivityPercentCompleteBasedOnActivitySteps(), m_sLineSeparator );
        }
        // This field is also unguarded. Requesting it always calls getAddActualToRemaining.
        if( fields.contains( "AddActualToRemaining" ) )
        {
            writeElement( ps, strPadding, "AddActualToRemaining", baselineproject.getAddActualToRemaining(), m_sLineSeparator );
        }
        // AddedBy is written directly, with no isNull query.
        if( fields.contains( "AddedBy" ) )
        {
            writeElement( ps, strPadding, "AddedBy", baselineproject.getAddedBy(), m_sLineSeparator );
        }
        // The annual discount rate can be null. A null rate yields the nil element, and
        // getAnnualDiscountRate is then not called.
        if( fields.contains( "AnnualDiscountRate" ) )
        {
            if( baselineproject.isNull( "AnnualDiscountRate" ))
            {
                writeNilElement( ps, strPadding, "AnnualDiscountRate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "AnnualDiscountRate", baselineproject.getAnnualDiscountRate(), m_sLineSeparator );
            }
        }
        // Date fields add a step after the null test: the value passes through the inherited
        // processXMLDate before writeElement, so the element text is whatever that formatter
        // returns rather than the raw date object.
        if( fields.contains( "AnticipatedFinishDate" ) )
        {
            if( baselineproject.isNull( "AnticipatedFinishDate" ))
            {
                writeNilElement( ps, strPadding, "AnticipatedFinishDate", m_sLineSeparator );
            }
            else
            {
                // processXMLDate is reached only for a non-null anticipated finish date. A null
                // one exits through the nil branch before any formatting happens.
                writeElement( ps, strPadding, "AnticipatedFinishDate", processXMLDate( baselineproject.getAnticipatedFinishDate() ), m_sLineSeparator );
            }
        }
        // This field mirrors the anticipated finish date: guarded by isNull, then formatted
        // through processXMLDate.
        if( fields.contains( "AnticipatedStartDate" ) )
        {
            if( baselineproject.isNull( "AnticipatedStartDate" ))
            {
                writeNilElement( ps, strPadding, "AnticipatedStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "AnticipatedStartDate", processXMLDate( baselineproject.getAnticipatedStartDate() ), m_sLineSeparator );
            }
        }
        // The driving flag default is unguarded and goes to writeElement as returned.
        if( fields.contains( "AssignmentDefaultDrivingFlag" ) )
        {
            writeElement( ps, strPadding, "AssignmentDefaultDrivingFlag", baselineproject.getAssignmentDefaultDrivingFlag(), m_sLineSeparator );
        }
        // The default rate type is an enum, written by description with no nil branch.
        if( fields.contains( "AssignmentDefaultRateType" ) )
        {
            writeEnumElement( ps, strPadding, "AssignmentDefaultRateType", baselineproject.getAssignmentDefaultRateType().getDescription(), m_sLineSeparator );
        }
        // The baseline type name is written directly, while its object id in the next block is
        // guarded. Requesting both can therefore yield a name value beside a nil id.
        if( fields.contains( "BaselineTypeName" ) )
        {
            writeElement( ps, strPadding, "BaselineTypeName", baselineproject.getBaselineTypeName(), m_sLineSeparator );
        }
        // A null baseline type id turns into the nil element. A present id is written by the else
        // branch.
        if( fields.contains( "BaselineTypeObjectId" ) )
        {
            if( baselineproject.isNull( "BaselineTypeObjectId" ))
            {
                writeNilElement( ps, strPadding, "BaselineTypeObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "BaselineTypeObjectId", baselineproject.getBaselineTypeObjectId(), m_sLineSeparator );
            }
        }
        // The check-out date is guarded first and formatted through processXMLDate only when
        // present.
        if( fields.contains( "CheckOutDate" ) )
        {
            if( baselineproject.isNull( "CheckOutDate" ))
            {
                writeNilElement( ps, strPadding, "CheckOutDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CheckOutDate", processXMLDate( baselineproject.getCheckOutDate() ), m_sLineSeparator );
            }
        }
        // Check-out status has no nil branch, and its getter runs whenever the name is requested.
        if( fields.contains( "CheckOutStatus" ) )
        {
            writeElement( ps, strPadding, "CheckOutStatus", baselineproject.getCheckOutStatus(), m_sLineSeparator );
        }
        // The checking-out user's id can be null, and then the nil element is written instead.
        if( fields.contains( "CheckOutUserObjectId" ) )
        {
            if( baselineproject.isNull( "CheckOutUserObjectId" ))
            {
                writeNilElement( ps, strPadding, "CheckOutUserObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CheckOutUserObjectId", baselineproject.getCheckOutUserObjectId(), m_sLineSeparator );
            }
        }
        // Both Contains... names are separate entries. Requesting one does not emit the other, and
        // neither has an isNull guard.
        if( fields.contains( "ContainsSummaryData" ) )
        {
            writeElement( ps, strPadding, "ContainsSummaryData", baselineproject.getContainsSummaryData(), m_sLineSeparator );
        }
        // ContainsSummaryDataOnly is tested independently of ContainsSummaryData just above.
        if( fields.contains( "ContainsSummaryDataOnly" ) )
        {
            writeElement( ps, strPadding, "ContainsSummaryDataOnly", baselineproject.getContainsSummaryDataOnly(), m_sLineSeparator );
        }
        // This flag is written as returned, with no nil alternative.
        if( fields.contains( "CostQuantityRecalculateFlag" ) )
        {
            writeElement( ps, strPadding, "CostQuantityRecalculateFlag", baselineproject.getCostQuantityRecalculateFlag(), m_sLineSeparator );
        }
        // The creation date follows the guarded date pattern: nil if null, otherwise formatted
        // through processXMLDate.
        if( fields.contains( "CreateDate" ) )
        {
            if( baselineproject.isNull( "CreateDate" ))
            {
                writeNilElement( ps, strPadding, "CreateDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CreateDate", processXMLDate( baselineproject.getCreateDate() ), m_sLineSeparator );
            }
        }
        // The creating user is written directly, in contrast to CreateDate just above, which can
        // be nil.
        if( fields.contains( "CreateUser" ) )
        {
            writeElement( ps, strPadding, "CreateUser", baselineproject.getCreateUser(), m_sLineSeparator );
        }
        // The float limit is guarded. A null limit produces the nil element and
        // getCriticalActivityFloatLimit is skipped.
        if( fields.contains( "CriticalActivityFloatLimit" ) )
        {
            if( baselineproject.isNull( "CriticalActivityFloatLimit" ))
            {
                writeNilElement( ps, strPadding, "CriticalActivityFloatLimit", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CriticalActivityFloatLimit", baselineproject.getCriticalActivityFloatLimit(), m_sLineSeparator );
            }
        }
        // The critical path type is an enum and is emitted through writeEnumElement using its
        // description.
        if( fields.contains( "CriticalActivityPathType" ) )
        {
            writeEnumElement( ps, strPadding, "CriticalActivityPathType", baselineproject.getCriticalActivityPathType().getDescription(), m_sLineSeparator );
        }
        // CurrentBudget and CurrentVariance each carry their own isNull test, so one can be nil
        // while the other has a value.
        if( fields.contains( "CurrentBudget" ) )
        {
            if( baselineproject.isNull( "CurrentBudget" ))
            {
                writeNilElement( ps, strPadding, "CurrentBudget", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CurrentBudget", baselineproject.getCurrentBudget(), m_sLineSeparator );
            }
        }
        // The variance uses the same guarded pattern as the budget above it.
        if( fields.contains( "CurrentVariance" ) )
        {
            if( baselineproject.isNull( "CurrentVariance" ))
            {
                writeNilElement( ps, strPadding, "CurrentVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "CurrentVariance", baselineproject.getCurrentVariance(), m_sLineSeparator );
            }
        }
        // The data date is formatted only when isNull reports false for it.
        if( fields.contains( "DataDate" ) )
        {
            if( baselineproject.isNull( "DataDate" ))
            {
                writeNilElement( ps, strPadding, "DataDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "DataDate", processXMLDate( baselineproject.getDataDate() ), m_sLineSeparator );
            }
        }
        // Unlike the dates around it, DateAdded has no isNull test. Whenever this name is
        // requested, processXMLDate is handed the getter's result directly.
        if( fields.contains( "DateAdded" ) )
        {
            writeElement( ps, strPadding, "DateAdded", processXMLDate( baselineproject.getDateAdded() ), m_sLineSeparator );
        }
        // The default price time unit is an enum written by description.
        if( fields.contains( "DefaultPriceTimeUnits" ) )
        {
            writeEnumElement( ps, strPadding, "DefaultPriceTimeUnits", baselineproject.getDefaultPriceTimeUnits().getDescription(), m_sLineSeparator );
        }
        // The discount application period is likewise an enum block with no nil branch.
        if( fields.contains( "DiscountApplicationPeriod" ) )
        {
            writeEnumElement( ps, strPadding, "DiscountApplicationPeriod", baselineproject.getDiscountApplicationPeriod().getDescription(), m_sLineSeparator );
        }
        // The distributed current budget is guarded, so a null value becomes the nil element.
        if( fields.contains( "DistributedCurrentBudget" ) )
        {
            if( baselineproject.isNull( "DistributedCurrentBudget" ))
            {
                writeNilElement( ps, strPadding, "DistributedCurrentBudget", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "DistributedCurrentBudget", baselineproject.getDistributedCurrentBudget(), m_sLineSeparator );
            }
        }
        // EnableSummarization is unguarded and written as returned.
        if( fields.contains( "EnableSummarization" ) )
        {
            writeElement( ps, strPadding, "EnableSummarization", baselineproject.getEnableSummarization(), m_sLineSeparator );
        }
        // EstimatedWeight goes straight to writeElement with no isNull check.
        if( fields.contains( "EstimatedWeight" ) )
        {
            writeElement( ps, strPadding, "EstimatedWeight", baselineproject.getEstimatedWeight(), m_sLineSeparator );
        }
        // The finish date follows the guarded date pattern.
        if( fields.contains( "FinishDate" ) )
        {
            if( baselineproject.isNull( "FinishDate" ))
            {
                writeNilElement( ps, strPadding, "FinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "FinishDate", processXMLDate( baselineproject.getFinishDate() ), m_sLineSeparator );
            }
        }
        // The fiscal year start month is written without a null test.
        if( fields.contains( "FiscalYearStartMonth" ) )
        {
            writeElement( ps, strPadding, "FiscalYearStartMonth", baselineproject.getFiscalYearStartMonth(), m_sLineSeparator );
        }
        // The forecast finish date is formatted through processXMLDate only on the non-null
        // branch.
        if( fields.contains( "ForecastFinishDate" ) )
        {
            if( baselineproject.isNull( "ForecastFinishDate" ))
            {
                writeNilElement( ps, strPadding, "ForecastFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ForecastFinishDate", processXMLDate( baselineproject.getForecastFinishDate() ), m_sLineSeparator );
            }
        }
        // The forecast start date mirrors the forecast finish date above.
        if( fields.contains( "ForecastStartDate" ) )
        {
            if( baselineproject.isNull( "ForecastStartDate" ))
            {
                writeNilElement( ps, strPadding, "ForecastStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ForecastStartDate", processXMLDate( baselineproject.getForecastStartDate() ), m_sLineSeparator );
            }
        }
        // The GUID is written directly whenever it is requested.
        if( fields.contains( "GUID" ) )
        {
            writeElement( ps, strPadding, "GUID", baselineproject.getGUID(), m_sLineSeparator );
        }
        // Unlike the Contains... and Link... blocks, this one has an isNull guard, so it can
        // produce a nil element.
        if( fields.contains( "HasFutureBucketData" ) )
        {
            if( baselineproject.isNull( "HasFutureBucketData" ))
            {
                writeNilElement( ps, strPadding, "HasFutureBucketData", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "HasFutureBucketData", baselineproject.getHasFutureBucketData(), m_sLineSeparator );
            }
        }
        // Id is written without a null test.
        if( fields.contains( "Id" ) )
        {
            writeElement( ps, strPadding, "Id", baselineproject.getId(), m_sLineSeparator );
        }
        // The two IndependentETC fields are guarded separately. Each can be nil on its own.
        if( fields.contains( "IndependentETCLaborUnits" ) )
        {
            if( baselineproject.isNull( "IndependentETCLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "IndependentETCLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "IndependentETCLaborUnits", baselineproject.getIndependentETCLaborUnits(), m_sLineSeparator );
            }
        }
        // The total-cost variant follows the same nil rule as the labor-units one above.
        if( fields.contains( "IndependentETCTotalCost" ) )
        {
            if( baselineproject.isNull( "IndependentETCTotalCost" ))
            {
                writeNilElement( ps, strPadding, "IndependentETCTotalCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "IndependentETCTotalCost", baselineproject.getIndependentETCTotalCost(), m_sLineSeparator );
            }
        }
        // The last baseline update date is guarded and then formatted.
        if( fields.contains( "LastBaselineUpdateDate" ) )
        {
            if( baselineproject.isNull( "LastBaselineUpdateDate" ))
            {
                writeNilElement( ps, strPadding, "LastBaselineUpdateDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "LastBaselineUpdateDate", processXMLDate( baselineproject.getLastBaselineUpdateDate() ), m_sLineSeparator );
            }
        }
        // The last financial period id can be null, and then the nil element is written.
        if( fields.contains( "LastFinancialPeriodObjectId" ) )
        {
            if( baselineproject.isNull( "LastFinancialPeriodObjectId" ))
            {
                writeNilElement( ps, strPadding, "LastFinancialPeriodObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "LastFinancialPeriodObjectId", baselineproject.getLastFinancialPeriodObjectId(), m_sLineSeparator );
            }
        }
        // The last summarized date uses the guarded date pattern.
        if( fields.contains( "LastSummarizedDate" ) )
        {
            if( baselineproject.isNull( "LastSummarizedDate" ))
            {
                writeNilElement( ps, strPadding, "LastSummarizedDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "LastSummarizedDate", processXMLDate( baselineproject.getLastSummarizedDate() ), m_sLineSeparator );
            }
        }
        // The last update date is guarded and formatted the same way.
        if( fields.contains( "LastUpdateDate" ) )
        {
            if( baselineproject.isNull( "LastUpdateDate" ))
            {
                writeNilElement( ps, strPadding, "LastUpdateDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "LastUpdateDate", processXMLDate( baselineproject.getLastUpdateDate() ), m_sLineSeparator );
            }
        }
        // The last update user is written directly, even though LastUpdateDate just above it can
        // be nil.
        if( fields.contains( "LastUpdateUser" ) )
        {
            writeElement( ps, strPadding, "LastUpdateUser", baselineproject.getLastUpdateUser(), m_sLineSeparator );
        }
        // LevelingPriority has no nil branch, and its getter's result is written as is.
        if( fields.contains( "LevelingPriority" ) )
        {
            writeElement( ps, strPadding, "LevelingPriority", baselineproject.getLevelingPriority(), m_sLineSeparator );
        }
        // The three Link... flags are separate names. Each is written unguarded when requested.
        if( fields.contains( "LinkActualToActualThisPeriod" ) )
        {
            writeElement( ps, strPadding, "LinkActualToActualThisPeriod", baselineproject.getLinkActualToActualThisPeriod(), m_sLineSeparator );
        }
        // This flag is written exactly as getLinkPercentCompleteWithActual returns it.
        if( fields.contains( "LinkPercentCompleteWithActual" ) )
        {
            writeElement( ps, strPadding, "LinkPercentCompleteWithActual", baselineproject.getLinkPercentCompleteWithActual(), m_sLineSeparator );
        }
        // This is the last of the Link... flags, also without an isNull test.
        if( fields.contains( "LinkPlannedAndAtCompletionFlag" ) )
        {
            writeElement( ps, strPadding, "LinkPlannedAndAtCompletionFlag", baselineproject.getLinkPlannedAndAtCompletionFlag(), m_sLineSeparator );
        }
        // The must-finish-by date is guarded, so a project without one yields the nil element.
        if( fields.contains( "MustFinishByDate" ) )
        {
            if( baselineproject.isNull( "MustFinishByDate" ))
            {
                writeNilElement( ps, strPadding, "MustFinishByDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "MustFinishByDate", processXMLDate( baselineproject.getMustFinishByDate() ), m_sLineSeparator );
            }
        }
        // Order example: if fields holds "SummaryActualTotalCost" and "Name", Name is written
        // first because its block comes earlier, whatever order the set iterates in.
        if( fields.contains( "Name" ) )
        {
            writeElement( ps, strPadding, "Name", baselineproject.getName(), m_sLineSeparator );
        }
        // The OBS name is written directly.
        if( fields.contains( "OBSName" ) )
        {
            writeElement( ps, strPadding, "OBSName", baselineproject.getOBSName(), m_sLineSeparator );
        }
        // OBSObjectId is written without a null test, unlike most ...ObjectId fields in this
        // method.
        if( fields.contains( "OBSObjectId" ) )
        {
            writeElement( ps, strPadding, "OBSObjectId", baselineproject.getOBSObjectId(), m_sLineSeparator );
        }
        // This is the same value getObjectId returns. It is written only when "ObjectId" is
        // requested, with no isNull guard.
        if( fields.contains( "ObjectId" ) )
        {
            writeElement( ps, strPadding, "ObjectId", baselineproject.getObjectId(), m_sLineSeparator );
        }
        // The original budget is guarded and may be written as nil.
        if( fields.contains( "OriginalBudget" ) )
        {
            if( baselineproject.isNull( "OriginalBudget" ))
            {
                writeNilElement( ps, strPadding, "OriginalBudget", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "OriginalBudget", baselineproject.getOriginalBudget(), m_sLineSeparator );
            }
        }
        // The source project's id can be null, and then the nil element is written instead of
        // calling the getter.
        if( fields.contains( "OriginalProjectObjectId" ) )
        {
            if( baselineproject.isNull( "OriginalProjectObjectId" ))
            {
                writeNilElement( ps, strPadding, "OriginalProjectObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "OriginalProjectObjectId", baselineproject.getOriginalProjectObjectId(), m_sLineSeparator );
            }
        }
        // The owner resource id follows the same guarded pattern.
        if( fields.contains( "OwnerResourceObjectId" ) )
        {
            if( baselineproject.isNull( "OwnerResourceObjectId" ))
            {
                writeNilElement( ps, strPadding, "OwnerResourceObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "OwnerResourceObjectId", baselineproject.getOwnerResourceObjectId(), m_sLineSeparator );
            }
        }
        // The parent EPS id has no isNull check and is passed to writeElement as returned.
        if( fields.contains( "ParentEPSObjectId" ) )
        {
            writeElement( ps, strPadding, "ParentEPSObjectId", baselineproject.getParentEPSObjectId(), m_sLineSeparator );
        }
        // Like DateAdded, PlannedStartDate skips the isNull test, so processXMLDate receives the
        // getter's result on every request for this field.
        if( fields.contains( "PlannedStartDate" ) )
        {
            writeElement( ps, strPadding, "PlannedStartDate", processXMLDate( baselineproject.getPlannedStartDate() ), m_sLineSeparator );
        }
        // This permission flag is written unconditionally when requested.
        if( fields.contains( "PrimaryResourcesCanMarkActivitiesAsCompleted" ) )
        {
            writeElement( ps, strPadding, "PrimaryResourcesCanMarkActivitiesAsCompleted", baselineproject.getPrimaryResourcesCanMarkActivitiesAsCompleted(), m_sLineSeparator );
        }
        // The project-level forecast start date is guarded and then formatted. It is a separate
        // name from ForecastStartDate above.
        if( fields.contains( "ProjectForecastStartDate" ) )
        {
            if( baselineproject.isNull( "ProjectForecastStartDate" ))
            {
                writeNilElement( ps, strPadding, "ProjectForecastStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ProjectForecastStartDate", processXMLDate( baselineproject.getProjectForecastStartDate() ), m_sLineSeparator );
            }
        }
        // The proposed budget can be nil, just as the other budget fields can.
        if( fields.contains( "ProposedBudget" ) )
        {
            if( baselineproject.isNull( "ProposedBudget" ))
            {
                writeNilElement( ps, strPadding, "ProposedBudget", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ProposedBudget", baselineproject.getProposedBudget(), m_sLineSeparator );
            }
        }
        // The reset flag is unguarded.
        if( fields.contains( "ResetPlannedToRemainingFlag" ) )
        {
            writeElement( ps, strPadding, "ResetPlannedToRemainingFlag", baselineproject.getResetPlannedToRemainingFlag(), m_sLineSeparator );
        }
        // This permission flag and the next two are each written unguarded when requested.
        if( fields.contains( "ResourceCanBeAssignedToSameActivityMoreThanOnce" ) )
        {
            writeElement( ps, strPadding, "ResourceCanBeAssignedToSameActivityMoreThanOnce", baselineproject.getResourceCanBeAssignedToSameActivityMoreThanOnce(), m_sLineSeparator );
        }
        // Written as returned by getResourcesCanAssignThemselvesToActivities.
        if( fields.contains( "ResourcesCanAssignThemselvesToActivities" ) )
        {
            writeElement( ps, strPadding, "ResourcesCanAssignThemselvesToActivities", baselineproject.getResourcesCanAssignThemselvesToActivities(), m_sLineSeparator );
        }
        // This is the last of the resource permission flags, also unguarded.
        if( fields.contains( "ResourcesCanEditAssignmentPercentComplete" ) )
        {
            writeElement( ps, strPadding, "ResourcesCanEditAssignmentPercentComplete", baselineproject.getResourcesCanEditAssignmentPercentComplete(), m_sLineSeparator );
        }
        // RiskLevel is an enum written by description with no nil branch.
        if( fields.contains( "RiskLevel" ) )
        {
            writeEnumElement( ps, strPadding, "RiskLevel", baselineproject.getRiskLevel().getDescription(), m_sLineSeparator );
        }
        // The scheduled finish date uses the guarded date pattern.
        if( fields.contains( "ScheduledFinishDate" ) )
        {
            if( baselineproject.isNull( "ScheduledFinishDate" ))
            {
                writeNilElement( ps, strPadding, "ScheduledFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "ScheduledFinishDate", processXMLDate( baselineproject.getScheduledFinishDate() ), m_sLineSeparator );
            }
        }
        // StartDate is guarded. This differs from PlannedStartDate, which is not.
        if( fields.contains( "StartDate" ) )
        {
            if( baselineproject.isNull( "StartDate" ))
            {
                writeNilElement( ps, strPadding, "StartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "StartDate", processXMLDate( baselineproject.getStartDate() ), m_sLineSeparator );
            }
        }
        // Status is an enum block, so only its description text reaches the output.
        if( fields.contains( "Status" ) )
        {
            writeEnumElement( ps, strPadding, "Status", baselineproject.getStatus().getDescription(), m_sLineSeparator );
        }
        // The strategic priority can be null, and then the nil element is written.
        if( fields.contains( "StrategicPriority" ) )
        {
            if( baselineproject.isNull( "StrategicPriority" ))
            {
                writeNilElement( ps, strPadding, "StrategicPriority", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "StrategicPriority", baselineproject.getStrategicPriority(), m_sLineSeparator );
            }
        }
        // The WBS summarization level is guarded the same way.
        if( fields.contains( "SummarizeToWBSLevel" ) )
        {
            if( baselineproject.isNull( "SummarizeToWBSLevel" ))
            {
                writeNilElement( ps, strPadding, "SummarizeToWBSLevel", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarizeToWBSLevel", baselineproject.getSummarizeToWBSLevel(), m_sLineSeparator );
            }
        }
        // The summarized data date is guarded and formatted.
        if( fields.contains( "SummarizedDataDate" ) )
        {
            if( baselineproject.isNull( "SummarizedDataDate" ))
            {
                writeNilElement( ps, strPadding, "SummarizedDataDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarizedDataDate", processXMLDate( baselineproject.getSummarizedDataDate() ), m_sLineSeparator );
            }
        }
        // Every Summary-prefixed block from here on uses the isNull guard. The dates among them
        // additionally pass through processXMLDate after the guard.
        if( fields.contains( "SummaryAccountingVarianceByCost" ) )
        {
            if( baselineproject.isNull( "SummaryAccountingVarianceByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAccountingVarianceByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAccountingVarianceByCost", baselineproject.getSummaryAccountingVarianceByCost(), m_sLineSeparator );
            }
        }
        // ByCost and ByLaborUnits are distinct names. Requesting one variant never writes the
        // other.
        if( fields.contains( "SummaryAccountingVarianceByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryAccountingVarianceByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryAccountingVarianceByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAccountingVarianceByLaborUnits", baselineproject.getSummaryAccountingVarianceByLaborUnits(), m_sLineSeparator );
            }
        }
        // A null activity count yields the nil element rather than a count.
        if( fields.contains( "SummaryActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActivityCount", baselineproject.getSummaryActivityCount(), m_sLineSeparator );
            }
        }
        // The actual duration is guarded and written raw, with no date formatting.
        if( fields.contains( "SummaryActualDuration" ) )
        {
            if( baselineproject.isNull( "SummaryActualDuration" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualDuration", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualDuration", baselineproject.getSummaryActualDuration(), m_sLineSeparator );
            }
        }
        // The actual expense cost is nil when isNull reports the field as null.
        if( fields.contains( "SummaryActualExpenseCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualExpenseCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualExpenseCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualExpenseCost", baselineproject.getSummaryActualExpenseCost(), m_sLineSeparator );
            }
        }
        // Both guarded and formatted: the null check runs before processXMLDate, so the formatter
        // never sees an absent summary finish date.
        if( fields.contains( "SummaryActualFinishDate" ) )
        {
            if( baselineproject.isNull( "SummaryActualFinishDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualFinishDate", processXMLDate( baselineproject.getSummaryActualFinishDate() ), m_sLineSeparator );
            }
        }
        // The actual labor cost follows the guarded pattern.
        if( fields.contains( "SummaryActualLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualLaborCost", baselineproject.getSummaryActualLaborCost(), m_sLineSeparator );
            }
        }
        // The actual labor units are guarded separately from the labor cost above.
        if( fields.contains( "SummaryActualLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryActualLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualLaborUnits", baselineproject.getSummaryActualLaborUnits(), m_sLineSeparator );
            }
        }
        // The actual material cost may be written as nil.
        if( fields.contains( "SummaryActualMaterialCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualMaterialCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualMaterialCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualMaterialCost", baselineproject.getSummaryActualMaterialCost(), m_sLineSeparator );
            }
        }
        // The actual non-labor cost is guarded.
        if( fields.contains( "SummaryActualNonLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualNonLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualNonLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualNonLaborCost", baselineproject.getSummaryActualNonLaborCost(), m_sLineSeparator );
            }
        }
        // The non-labor units carry their own isNull test.
        if( fields.contains( "SummaryActualNonLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryActualNonLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualNonLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualNonLaborUnits", baselineproject.getSummaryActualNonLaborUnits(), m_sLineSeparator );
            }
        }
        // The summary actual start date is guarded and then formatted, like the actual finish
        // date.
        if( fields.contains( "SummaryActualStartDate" ) )
        {
            if( baselineproject.isNull( "SummaryActualStartDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualStartDate", processXMLDate( baselineproject.getSummaryActualStartDate() ), m_sLineSeparator );
            }
        }
        // The This-Period group starts here. Each member is guarded on its own, so any subset can
        // be nil.
        if( fields.contains( "SummaryActualThisPeriodCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodCost", baselineproject.getSummaryActualThisPeriodCost(), m_sLineSeparator );
            }
        }
        // This-period labor cost follows the same nil rule.
        if( fields.contains( "SummaryActualThisPeriodLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodLaborCost", baselineproject.getSummaryActualThisPeriodLaborCost(), m_sLineSeparator );
            }
        }
        // This-period labor units follow the same rule.
        if( fields.contains( "SummaryActualThisPeriodLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodLaborUnits", baselineproject.getSummaryActualThisPeriodLaborUnits(), m_sLineSeparator );
            }
        }
        // This-period material cost is guarded.
        if( fields.contains( "SummaryActualThisPeriodMaterialCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodMaterialCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodMaterialCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodMaterialCost", baselineproject.getSummaryActualThisPeriodMaterialCost(), m_sLineSeparator );
            }
        }
        // This-period non-labor cost is guarded.
        if( fields.contains( "SummaryActualThisPeriodNonLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodNonLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodNonLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodNonLaborCost", baselineproject.getSummaryActualThisPeriodNonLaborCost(), m_sLineSeparator );
            }
        }
        // This-period non-labor units are guarded.
        if( fields.contains( "SummaryActualThisPeriodNonLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryActualThisPeriodNonLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualThisPeriodNonLaborUnits", baselineproject.getSummaryActualThisPeriodNonLaborUnits(), m_sLineSeparator );
            }
        }
        // The summary actual total cost can be written as nil.
        if( fields.contains( "SummaryActualTotalCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualTotalCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualTotalCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualTotalCost", baselineproject.getSummaryActualTotalCost(), m_sLineSeparator );
            }
        }
        // The actual value by cost is guarded. The labor-units variant follows as its own block.
        if( fields.contains( "SummaryActualValueByCost" ) )
        {
            if( baselineproject.isNull( "SummaryActualValueByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualValueByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualValueByCost", baselineproject.getSummaryActualValueByCost(), m_sLineSeparator );
            }
        }
        // The actual value by labor units has its own isNull query.
        if( fields.contains( "SummaryActualValueByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryActualValueByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryActualValueByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryActualValueByLaborUnits", baselineproject.getSummaryActualValueByLaborUnits(), m_sLineSeparator );
            }
        }
        // The at-completion duration is guarded and written without date formatting.
        if( fields.contains( "SummaryAtCompletionDuration" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionDuration" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionDuration", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionDuration", baselineproject.getSummaryAtCompletionDuration(), m_sLineSeparator );
            }
        }
        // The at-completion expense cost follows the guarded pattern.
        if( fields.contains( "SummaryAtCompletionExpenseCost" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionExpenseCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionExpenseCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionExpenseCost", baselineproject.getSummaryAtCompletionExpenseCost(), m_sLineSeparator );
            }
        }
        // The at-completion labor cost is guarded.
        if( fields.contains( "SummaryAtCompletionLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionLaborCost", baselineproject.getSummaryAtCompletionLaborCost(), m_sLineSeparator );
            }
        }
        // The at-completion labor units are guarded.
        if( fields.contains( "SummaryAtCompletionLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionLaborUnits", baselineproject.getSummaryAtCompletionLaborUnits(), m_sLineSeparator );
            }
        }
        // The at-completion material cost may be nil.
        if( fields.contains( "SummaryAtCompletionMaterialCost" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionMaterialCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionMaterialCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionMaterialCost", baselineproject.getSummaryAtCompletionMaterialCost(), m_sLineSeparator );
            }
        }
        // The at-completion non-labor cost is guarded.
        if( fields.contains( "SummaryAtCompletionNonLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionNonLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionNonLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionNonLaborCost", baselineproject.getSummaryAtCompletionNonLaborCost(), m_sLineSeparator );
            }
        }
        // The at-completion non-labor units are guarded.
        if( fields.contains( "SummaryAtCompletionNonLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionNonLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionNonLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionNonLaborUnits", baselineproject.getSummaryAtCompletionNonLaborUnits(), m_sLineSeparator );
            }
        }
        // The at-completion total cost is guarded. The variance of that total is a separate name
        // in the next block.
        if( fields.contains( "SummaryAtCompletionTotalCost" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionTotalCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionTotalCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionTotalCost", baselineproject.getSummaryAtCompletionTotalCost(), m_sLineSeparator );
            }
        }
        // The total cost variance at completion is written nil when null.
        if( fields.contains( "SummaryAtCompletionTotalCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryAtCompletionTotalCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryAtCompletionTotalCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryAtCompletionTotalCostVariance", baselineproject.getSummaryAtCompletionTotalCostVariance(), m_sLineSeparator );
            }
        }
        // The baseline completed-activity count is guarded.
        if( fields.contains( "SummaryBaselineCompletedActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineCompletedActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineCompletedActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineCompletedActivityCount", baselineproject.getSummaryBaselineCompletedActivityCount(), m_sLineSeparator );
            }
        }
        // The baseline duration is guarded and written raw.
        if( fields.contains( "SummaryBaselineDuration" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineDuration" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineDuration", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineDuration", baselineproject.getSummaryBaselineDuration(), m_sLineSeparator );
            }
        }
        // The baseline expense cost may be nil.
        if( fields.contains( "SummaryBaselineExpenseCost" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineExpenseCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineExpenseCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineExpenseCost", baselineproject.getSummaryBaselineExpenseCost(), m_sLineSeparator );
            }
        }
        // The baseline finish date is guarded and then formatted through processXMLDate.
        if( fields.contains( "SummaryBaselineFinishDate" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineFinishDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineFinishDate", processXMLDate( baselineproject.getSummaryBaselineFinishDate() ), m_sLineSeparator );
            }
        }
        // The baseline in-progress count is guarded.
        if( fields.contains( "SummaryBaselineInProgressActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineInProgressActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineInProgressActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineInProgressActivityCount", baselineproject.getSummaryBaselineInProgressActivityCount(), m_sLineSeparator );
            }
        }
        // The baseline labor cost follows the same nil rule.
        if( fields.contains( "SummaryBaselineLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineLaborCost", baselineproject.getSummaryBaselineLaborCost(), m_sLineSeparator );
            }
        }
        // The baseline labor units are guarded.
        if( fields.contains( "SummaryBaselineLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineLaborUnits", baselineproject.getSummaryBaselineLaborUnits(), m_sLineSeparator );
            }
        }
        // The baseline material cost is guarded.
        if( fields.contains( "SummaryBaselineMaterialCost" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineMaterialCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineMaterialCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineMaterialCost", baselineproject.getSummaryBaselineMaterialCost(), m_sLineSeparator );
            }
        }
        // The baseline non-labor cost is guarded.
        if( fields.contains( "SummaryBaselineNonLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineNonLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineNonLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineNonLaborCost", baselineproject.getSummaryBaselineNonLaborCost(), m_sLineSeparator );
            }
        }
        // The baseline non-labor units are guarded.
        if( fields.contains( "SummaryBaselineNonLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineNonLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineNonLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineNonLaborUnits", baselineproject.getSummaryBaselineNonLaborUnits(), m_sLineSeparator );
            }
        }
        // The baseline not-started count is guarded.
        if( fields.contains( "SummaryBaselineNotStartedActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineNotStartedActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineNotStartedActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineNotStartedActivityCount", baselineproject.getSummaryBaselineNotStartedActivityCount(), m_sLineSeparator );
            }
        }
        // The baseline start date is guarded, then formatted.
        if( fields.contains( "SummaryBaselineStartDate" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineStartDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineStartDate", processXMLDate( baselineproject.getSummaryBaselineStartDate() ), m_sLineSeparator );
            }
        }
        // The baseline total cost may be written as nil.
        if( fields.contains( "SummaryBaselineTotalCost" ) )
        {
            if( baselineproject.isNull( "SummaryBaselineTotalCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBaselineTotalCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBaselineTotalCost", baselineproject.getSummaryBaselineTotalCost(), m_sLineSeparator );
            }
        }
        // Budget at completion by cost is guarded.
        if( fields.contains( "SummaryBudgetAtCompletionByCost" ) )
        {
            if( baselineproject.isNull( "SummaryBudgetAtCompletionByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryBudgetAtCompletionByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBudgetAtCompletionByCost", baselineproject.getSummaryBudgetAtCompletionByCost(), m_sLineSeparator );
            }
        }
        // Budget at completion by labor units is guarded separately.
        if( fields.contains( "SummaryBudgetAtCompletionByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryBudgetAtCompletionByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryBudgetAtCompletionByLaborUnits", baselineproject.getSummaryBudgetAtCompletionByLaborUnits(), m_sLineSeparator );
            }
        }
        // The completed-activity count is nil when null.
        if( fields.contains( "SummaryCompletedActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryCompletedActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryCompletedActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCompletedActivityCount", baselineproject.getSummaryCompletedActivityCount(), m_sLineSeparator );
            }
        }
        // Cost percent complete is guarded.
        if( fields.contains( "SummaryCostPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryCostPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostPercentComplete", baselineproject.getSummaryCostPercentComplete(), m_sLineSeparator );
            }
        }
        // Cost percent of planned is guarded.
        if( fields.contains( "SummaryCostPercentOfPlanned" ) )
        {
            if( baselineproject.isNull( "SummaryCostPercentOfPlanned" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostPercentOfPlanned", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostPercentOfPlanned", baselineproject.getSummaryCostPercentOfPlanned(), m_sLineSeparator );
            }
        }
        // The cost performance index by cost is guarded.
        if( fields.contains( "SummaryCostPerformanceIndexByCost" ) )
        {
            if( baselineproject.isNull( "SummaryCostPerformanceIndexByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostPerformanceIndexByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostPerformanceIndexByCost", baselineproject.getSummaryCostPerformanceIndexByCost(), m_sLineSeparator );
            }
        }
        // The labor-units index has its own isNull query.
        if( fields.contains( "SummaryCostPerformanceIndexByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryCostPerformanceIndexByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostPerformanceIndexByLaborUnits", baselineproject.getSummaryCostPerformanceIndexByLaborUnits(), m_sLineSeparator );
            }
        }
        // Cost variance by cost is guarded.
        if( fields.contains( "SummaryCostVarianceByCost" ) )
        {
            if( baselineproject.isNull( "SummaryCostVarianceByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostVarianceByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostVarianceByCost", baselineproject.getSummaryCostVarianceByCost(), m_sLineSeparator );
            }
        }
        // Cost variance by labor units is guarded.
        if( fields.contains( "SummaryCostVarianceByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryCostVarianceByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostVarianceByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostVarianceByLaborUnits", baselineproject.getSummaryCostVarianceByLaborUnits(), m_sLineSeparator );
            }
        }
        // SummaryCostVarianceIndex is a separate name from the ByCost and ByLaborUnits variants
        // that follow, and each is tested on its own.
        if( fields.contains( "SummaryCostVarianceIndex" ) )
        {
            if( baselineproject.isNull( "SummaryCostVarianceIndex" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostVarianceIndex", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostVarianceIndex", baselineproject.getSummaryCostVarianceIndex(), m_sLineSeparator );
            }
        }
        // The ByCost variance index is guarded.
        if( fields.contains( "SummaryCostVarianceIndexByCost" ) )
        {
            if( baselineproject.isNull( "SummaryCostVarianceIndexByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostVarianceIndexByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostVarianceIndexByCost", baselineproject.getSummaryCostVarianceIndexByCost(), m_sLineSeparator );
            }
        }
        // The ByLaborUnits variance index is guarded.
        if( fields.contains( "SummaryCostVarianceIndexByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryCostVarianceIndexByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryCostVarianceIndexByLaborUnits", baselineproject.getSummaryCostVarianceIndexByLaborUnits(), m_sLineSeparator );
            }
        }
        // Duration percent complete is guarded.
        if( fields.contains( "SummaryDurationPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryDurationPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryDurationPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryDurationPercentComplete", baselineproject.getSummaryDurationPercentComplete(), m_sLineSeparator );
            }
        }
        // Duration percent of planned is guarded.
        if( fields.contains( "SummaryDurationPercentOfPlanned" ) )
        {
            if( baselineproject.isNull( "SummaryDurationPercentOfPlanned" ))
            {
                writeNilElement( ps, strPadding, "SummaryDurationPercentOfPlanned", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryDurationPercentOfPlanned", baselineproject.getSummaryDurationPercentOfPlanned(), m_sLineSeparator );
            }
        }
        // Duration variance is guarded and written raw.
        if( fields.contains( "SummaryDurationVariance" ) )
        {
            if( baselineproject.isNull( "SummaryDurationVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryDurationVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryDurationVariance", baselineproject.getSummaryDurationVariance(), m_sLineSeparator );
            }
        }
        // Earned value by cost is guarded.
        if( fields.contains( "SummaryEarnedValueByCost" ) )
        {
            if( baselineproject.isNull( "SummaryEarnedValueByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryEarnedValueByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEarnedValueByCost", baselineproject.getSummaryEarnedValueByCost(), m_sLineSeparator );
            }
        }
        // Earned value by labor units is guarded.
        if( fields.contains( "SummaryEarnedValueByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryEarnedValueByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryEarnedValueByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEarnedValueByLaborUnits", baselineproject.getSummaryEarnedValueByLaborUnits(), m_sLineSeparator );
            }
        }
        // Estimate at completion by cost is guarded.
        if( fields.contains( "SummaryEstimateAtCompletionByCost" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateAtCompletionByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateAtCompletionByCost", baselineproject.getSummaryEstimateAtCompletionByCost(), m_sLineSeparator );
            }
        }
        // Estimate at completion by labor units is guarded.
        if( fields.contains( "SummaryEstimateAtCompletionByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateAtCompletionByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateAtCompletionByLaborUnits", baselineproject.getSummaryEstimateAtCompletionByLaborUnits(), m_sLineSeparator );
            }
        }
        // The high-percent estimate is guarded. The low-percent one follows as its own block.
        if( fields.contains( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateAtCompletionHighPercentByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateAtCompletionHighPercentByLaborUnits", baselineproject.getSummaryEstimateAtCompletionHighPercentByLaborUnits(), m_sLineSeparator );
            }
        }
        // The low-percent estimate has its own nil branch.
        if( fields.contains( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateAtCompletionLowPercentByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateAtCompletionLowPercentByLaborUnits", baselineproject.getSummaryEstimateAtCompletionLowPercentByLaborUnits(), m_sLineSeparator );
            }
        }
        // Estimate to complete by cost is guarded.
        if( fields.contains( "SummaryEstimateToCompleteByCost" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateToCompleteByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateToCompleteByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateToCompleteByCost", baselineproject.getSummaryEstimateToCompleteByCost(), m_sLineSeparator );
            }
        }
        // Estimate to complete by labor units is guarded.
        if( fields.contains( "SummaryEstimateToCompleteByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryEstimateToCompleteByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryEstimateToCompleteByLaborUnits", baselineproject.getSummaryEstimateToCompleteByLaborUnits(), m_sLineSeparator );
            }
        }
        // Expense cost percent complete is guarded.
        if( fields.contains( "SummaryExpenseCostPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryExpenseCostPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryExpenseCostPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryExpenseCostPercentComplete", baselineproject.getSummaryExpenseCostPercentComplete(), m_sLineSeparator );
            }
        }
        // Expense cost variance is guarded.
        if( fields.contains( "SummaryExpenseCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryExpenseCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryExpenseCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryExpenseCostVariance", baselineproject.getSummaryExpenseCostVariance(), m_sLineSeparator );
            }
        }
        // Despite "Date" in its name, this variance is not passed through processXMLDate. Its
        // getter's value goes to writeElement unformatted.
        if( fields.contains( "SummaryFinishDateVariance" ) )
        {
            if( baselineproject.isNull( "SummaryFinishDateVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryFinishDateVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryFinishDateVariance", baselineproject.getSummaryFinishDateVariance(), m_sLineSeparator );
            }
        }
        // The in-progress activity count is guarded.
        if( fields.contains( "SummaryInProgressActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryInProgressActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryInProgressActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryInProgressActivityCount", baselineproject.getSummaryInProgressActivityCount(), m_sLineSeparator );
            }
        }
        // Labor cost percent complete is guarded.
        if( fields.contains( "SummaryLaborCostPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryLaborCostPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryLaborCostPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryLaborCostPercentComplete", baselineproject.getSummaryLaborCostPercentComplete(), m_sLineSeparator );
            }
        }
        // Labor cost variance is guarded.
        if( fields.contains( "SummaryLaborCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryLaborCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryLaborCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryLaborCostVariance", baselineproject.getSummaryLaborCostVariance(), m_sLineSeparator );
            }
        }
        // Labor units percent complete is guarded.
        if( fields.contains( "SummaryLaborUnitsPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryLaborUnitsPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryLaborUnitsPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryLaborUnitsPercentComplete", baselineproject.getSummaryLaborUnitsPercentComplete(), m_sLineSeparator );
            }
        }
        // Labor units variance is guarded.
        if( fields.contains( "SummaryLaborUnitsVariance" ) )
        {
            if( baselineproject.isNull( "SummaryLaborUnitsVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryLaborUnitsVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryLaborUnitsVariance", baselineproject.getSummaryLaborUnitsVariance(), m_sLineSeparator );
            }
        }
        // Material cost percent complete is guarded.
        if( fields.contains( "SummaryMaterialCostPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryMaterialCostPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryMaterialCostPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryMaterialCostPercentComplete", baselineproject.getSummaryMaterialCostPercentComplete(), m_sLineSeparator );
            }
        }
        // Material cost variance is guarded.
        if( fields.contains( "SummaryMaterialCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryMaterialCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryMaterialCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryMaterialCostVariance", baselineproject.getSummaryMaterialCostVariance(), m_sLineSeparator );
            }
        }
        // Non-labor cost percent complete is guarded.
        if( fields.contains( "SummaryNonLaborCostPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryNonLaborCostPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryNonLaborCostPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryNonLaborCostPercentComplete", baselineproject.getSummaryNonLaborCostPercentComplete(), m_sLineSeparator );
            }
        }
        // Non-labor cost variance is guarded.
        if( fields.contains( "SummaryNonLaborCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryNonLaborCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryNonLaborCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryNonLaborCostVariance", baselineproject.getSummaryNonLaborCostVariance(), m_sLineSeparator );
            }
        }
        // Non-labor units percent complete is guarded.
        if( fields.contains( "SummaryNonLaborUnitsPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryNonLaborUnitsPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryNonLaborUnitsPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryNonLaborUnitsPercentComplete", baselineproject.getSummaryNonLaborUnitsPercentComplete(), m_sLineSeparator );
            }
        }
        // Non-labor units variance is guarded.
        if( fields.contains( "SummaryNonLaborUnitsVariance" ) )
        {
            if( baselineproject.isNull( "SummaryNonLaborUnitsVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryNonLaborUnitsVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryNonLaborUnitsVariance", baselineproject.getSummaryNonLaborUnitsVariance(), m_sLineSeparator );
            }
        }
        // The not-started count is guarded.
        if( fields.contains( "SummaryNotStartedActivityCount" ) )
        {
            if( baselineproject.isNull( "SummaryNotStartedActivityCount" ))
            {
                writeNilElement( ps, strPadding, "SummaryNotStartedActivityCount", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryNotStartedActivityCount", baselineproject.getSummaryNotStartedActivityCount(), m_sLineSeparator );
            }
        }
        // Performance percent complete by labor units is guarded.
        if( fields.contains( "SummaryPerformancePercentCompleteByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryPerformancePercentCompleteByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryPerformancePercentCompleteByLaborUnits", baselineproject.getSummaryPerformancePercentCompleteByLaborUnits(), m_sLineSeparator );
            }
        }
        // Planned value by cost is guarded.
        if( fields.contains( "SummaryPlannedValueByCost" ) )
        {
            if( baselineproject.isNull( "SummaryPlannedValueByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryPlannedValueByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryPlannedValueByCost", baselineproject.getSummaryPlannedValueByCost(), m_sLineSeparator );
            }
        }
        // Planned value by labor units is guarded.
        if( fields.contains( "SummaryPlannedValueByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryPlannedValueByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryPlannedValueByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryPlannedValueByLaborUnits", baselineproject.getSummaryPlannedValueByLaborUnits(), m_sLineSeparator );
            }
        }
        // The progress finish date is guarded, then formatted.
        if( fields.contains( "SummaryProgressFinishDate" ) )
        {
            if( baselineproject.isNull( "SummaryProgressFinishDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryProgressFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryProgressFinishDate", processXMLDate( baselineproject.getSummaryProgressFinishDate() ), m_sLineSeparator );
            }
        }
        // Remaining duration is guarded and written raw.
        if( fields.contains( "SummaryRemainingDuration" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingDuration" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingDuration", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingDuration", baselineproject.getSummaryRemainingDuration(), m_sLineSeparator );
            }
        }
        // Remaining expense cost is guarded.
        if( fields.contains( "SummaryRemainingExpenseCost" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingExpenseCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingExpenseCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingExpenseCost", baselineproject.getSummaryRemainingExpenseCost(), m_sLineSeparator );
            }
        }
        // The remaining finish date is guarded, then formatted.
        if( fields.contains( "SummaryRemainingFinishDate" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingFinishDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingFinishDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingFinishDate", processXMLDate( baselineproject.getSummaryRemainingFinishDate() ), m_sLineSeparator );
            }
        }
        // Remaining labor cost is guarded.
        if( fields.contains( "SummaryRemainingLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingLaborCost", baselineproject.getSummaryRemainingLaborCost(), m_sLineSeparator );
            }
        }
        // Remaining labor units are guarded.
        if( fields.contains( "SummaryRemainingLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingLaborUnits", baselineproject.getSummaryRemainingLaborUnits(), m_sLineSeparator );
            }
        }
        // Remaining material cost is guarded.
        if( fields.contains( "SummaryRemainingMaterialCost" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingMaterialCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingMaterialCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingMaterialCost", baselineproject.getSummaryRemainingMaterialCost(), m_sLineSeparator );
            }
        }
        // Remaining non-labor cost is guarded.
        if( fields.contains( "SummaryRemainingNonLaborCost" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingNonLaborCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingNonLaborCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingNonLaborCost", baselineproject.getSummaryRemainingNonLaborCost(), m_sLineSeparator );
            }
        }
        // Remaining non-labor units are guarded.
        if( fields.contains( "SummaryRemainingNonLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingNonLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingNonLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingNonLaborUnits", baselineproject.getSummaryRemainingNonLaborUnits(), m_sLineSeparator );
            }
        }
        // The remaining start date is guarded, then formatted.
        if( fields.contains( "SummaryRemainingStartDate" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingStartDate" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingStartDate", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingStartDate", processXMLDate( baselineproject.getSummaryRemainingStartDate() ), m_sLineSeparator );
            }
        }
        // Remaining total cost is guarded.
        if( fields.contains( "SummaryRemainingTotalCost" ) )
        {
            if( baselineproject.isNull( "SummaryRemainingTotalCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryRemainingTotalCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryRemainingTotalCost", baselineproject.getSummaryRemainingTotalCost(), m_sLineSeparator );
            }
        }
        // The plain schedule percent complete is its own name, distinct from the ByCost and
        // ByLaborUnits variants below.
        if( fields.contains( "SummarySchedulePercentComplete" ) )
        {
            if( baselineproject.isNull( "SummarySchedulePercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummarySchedulePercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarySchedulePercentComplete", baselineproject.getSummarySchedulePercentComplete(), m_sLineSeparator );
            }
        }
        // Schedule percent complete by cost is guarded.
        if( fields.contains( "SummarySchedulePercentCompleteByCost" ) )
        {
            if( baselineproject.isNull( "SummarySchedulePercentCompleteByCost" ))
            {
                writeNilElement( ps, strPadding, "SummarySchedulePercentCompleteByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarySchedulePercentCompleteByCost", baselineproject.getSummarySchedulePercentCompleteByCost(), m_sLineSeparator );
            }
        }
        // Schedule percent complete by labor units is guarded.
        if( fields.contains( "SummarySchedulePercentCompleteByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummarySchedulePercentCompleteByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarySchedulePercentCompleteByLaborUnits", baselineproject.getSummarySchedulePercentCompleteByLaborUnits(), m_sLineSeparator );
            }
        }
        // The schedule performance index by cost is guarded.
        if( fields.contains( "SummarySchedulePerformanceIndexByCost" ) )
        {
            if( baselineproject.isNull( "SummarySchedulePerformanceIndexByCost" ))
            {
                writeNilElement( ps, strPadding, "SummarySchedulePerformanceIndexByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarySchedulePerformanceIndexByCost", baselineproject.getSummarySchedulePerformanceIndexByCost(), m_sLineSeparator );
            }
        }
        // The schedule performance index by labor units is guarded.
        if( fields.contains( "SummarySchedulePerformanceIndexByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummarySchedulePerformanceIndexByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummarySchedulePerformanceIndexByLaborUnits", baselineproject.getSummarySchedulePerformanceIndexByLaborUnits(), m_sLineSeparator );
            }
        }
        // Schedule variance by cost is guarded.
        if( fields.contains( "SummaryScheduleVarianceByCost" ) )
        {
            if( baselineproject.isNull( "SummaryScheduleVarianceByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryScheduleVarianceByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryScheduleVarianceByCost", baselineproject.getSummaryScheduleVarianceByCost(), m_sLineSeparator );
            }
        }
        // Schedule variance by labor units is guarded.
        if( fields.contains( "SummaryScheduleVarianceByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryScheduleVarianceByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryScheduleVarianceByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryScheduleVarianceByLaborUnits", baselineproject.getSummaryScheduleVarianceByLaborUnits(), m_sLineSeparator );
            }
        }
        // The plain schedule variance index is guarded separately from its two variants.
        if( fields.contains( "SummaryScheduleVarianceIndex" ) )
        {
            if( baselineproject.isNull( "SummaryScheduleVarianceIndex" ))
            {
                writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndex", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryScheduleVarianceIndex", baselineproject.getSummaryScheduleVarianceIndex(), m_sLineSeparator );
            }
        }
        // The ByCost schedule variance index is guarded.
        if( fields.contains( "SummaryScheduleVarianceIndexByCost" ) )
        {
            if( baselineproject.isNull( "SummaryScheduleVarianceIndexByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndexByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryScheduleVarianceIndexByCost", baselineproject.getSummaryScheduleVarianceIndexByCost(), m_sLineSeparator );
            }
        }
        // The ByLaborUnits schedule variance index is guarded.
        if( fields.contains( "SummaryScheduleVarianceIndexByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryScheduleVarianceIndexByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryScheduleVarianceIndexByLaborUnits", baselineproject.getSummaryScheduleVarianceIndexByLaborUnits(), m_sLineSeparator );
            }
        }
        // Like the finish date variance, the start date variance is written without
        // processXMLDate.
        if( fields.contains( "SummaryStartDateVariance" ) )
        {
            if( baselineproject.isNull( "SummaryStartDateVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryStartDateVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryStartDateVariance", baselineproject.getSummaryStartDateVariance(), m_sLineSeparator );
            }
        }
        // The to-complete performance index is guarded.
        if( fields.contains( "SummaryToCompletePerformanceIndexByCost" ) )
        {
            if( baselineproject.isNull( "SummaryToCompletePerformanceIndexByCost" ))
            {
                writeNilElement( ps, strPadding, "SummaryToCompletePerformanceIndexByCost", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryToCompletePerformanceIndexByCost", baselineproject.getSummaryToCompletePerformanceIndexByCost(), m_sLineSeparator );
            }
        }
        // Total cost variance is guarded.
        if( fields.contains( "SummaryTotalCostVariance" ) )
        {
            if( baselineproject.isNull( "SummaryTotalCostVariance" ))
            {
                writeNilElement( ps, strPadding, "SummaryTotalCostVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryTotalCostVariance", baselineproject.getSummaryTotalCostVariance(), m_sLineSeparator );
            }
        }
        // Total float is guarded.
        if( fields.contains( "SummaryTotalFloat" ) )
        {
            if( baselineproject.isNull( "SummaryTotalFloat" ))
            {
                writeNilElement( ps, strPadding, "SummaryTotalFloat", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryTotalFloat", baselineproject.getSummaryTotalFloat(), m_sLineSeparator );
            }
        }
        // Units percent complete is guarded.
        if( fields.contains( "SummaryUnitsPercentComplete" ) )
        {
            if( baselineproject.isNull( "SummaryUnitsPercentComplete" ))
            {
                writeNilElement( ps, strPadding, "SummaryUnitsPercentComplete", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryUnitsPercentComplete", baselineproject.getSummaryUnitsPercentComplete(), m_sLineSeparator );
            }
        }
        // This is the last Summary-prefixed block: the variance at completion by labor units, also
        // guarded.
        if( fields.contains( "SummaryVarianceAtCompletionByLaborUnits" ) )
        {
            if( baselineproject.isNull( "SummaryVarianceAtCompletionByLaborUnits" ))
            {
                writeNilElement( ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "SummaryVarianceAtCompletionByLaborUnits", baselineproject.getSummaryVarianceAtCompletionByLaborUnits(), m_sLineSeparator );
            }
        }
        // The plan fields are each guarded, so a plan and its Tally can be nil independently.
        if( fields.contains( "TotalBenefitPlan" ) )
        {
            if( baselineproject.isNull( "TotalBenefitPlan" ))
            {
                writeNilElement( ps, strPadding, "TotalBenefitPlan", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "TotalBenefitPlan", baselineproject.getTotalBenefitPlan(), m_sLineSeparator );
            }
        }
        // The benefit plan tally has its own isNull query.
        if( fields.contains( "TotalBenefitPlanTally" ) )
        {
            if( baselineproject.isNull( "TotalBenefitPlanTally" ))
            {
                writeNilElement( ps, strPadding, "TotalBenefitPlanTally", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "TotalBenefitPlanTally", baselineproject.getTotalBenefitPlanTally(), m_sLineSeparator );
            }
        }
        // The spending plan is guarded.
        if( fields.contains( "TotalSpendingPlan" ) )
        {
            if( baselineproject.isNull( "TotalSpendingPlan" ))
            {
                writeNilElement( ps, strPadding, "TotalSpendingPlan", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "TotalSpendingPlan", baselineproject.getTotalSpendingPlan(), m_sLineSeparator );
            }
        }
        // The spending plan tally is guarded.
        if( fields.contains( "TotalSpendingPlanTally" ) )
        {
            if( baselineproject.isNull( "TotalSpendingPlanTally" ))
            {
                writeNilElement( ps, strPadding, "TotalSpendingPlanTally", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "TotalSpendingPlanTally", baselineproject.getTotalSpendingPlanTally(), m_sLineSeparator );
            }
        }
        // The unallocated budget is guarded.
        if( fields.contains( "UnallocatedBudget" ) )
        {
            if( baselineproject.isNull( "UnallocatedBudget" ))
            {
                writeNilElement( ps, strPadding, "UnallocatedBudget", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "UnallocatedBudget", baselineproject.getUnallocatedBudget(), m_sLineSeparator );
            }
        }
        // The undistributed current variance is guarded.
        if( fields.contains( "UndistributedCurrentVariance" ) )
        {
            if( baselineproject.isNull( "UndistributedCurrentVariance" ))
            {
                writeNilElement( ps, strPadding, "UndistributedCurrentVariance", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "UndistributedCurrentVariance", baselineproject.getUndistributedCurrentVariance(), m_sLineSeparator );
            }
        }
        // The WBS code separator is written directly, with no isNull query.
        if( fields.contains( "WBSCodeSeparator" ) )
        {
            writeElement( ps, strPadding, "WBSCodeSeparator", baselineproject.getWBSCodeSeparator(), m_sLineSeparator );
        }
        // The WBS object id is guarded, unlike OBSObjectId and ParentEPSObjectId above.
        if( fields.contains( "WBSObjectId" ) )
        {
            if( baselineproject.isNull( "WBSObjectId" ))
            {
                writeNilElement( ps, strPadding, "WBSObjectId", m_sLineSeparator );
            }
            else
            {
                writeElement( ps, strPadding, "WBSObjectId", baselineproject.getWBSObjectId(), m_sLineSeparator );
            }
        }
        // The two WebSite fields close the chain and are written unguarded. Any requested name not
        // matched by a block above is simply never written.
        if( fields.contains( "WebSiteRootDirectory" ) )
        {
            writeElement( ps, strPadding, "WebSiteRootDirectory", baselineproject.getWebSiteRootDirectory(), m_sLineSeparator );
        }
        if( fields.contains( "WebSiteURL" ) )
        {
            writeElement( ps, strPadding, "WebSiteURL", baselineproject.getWebSiteURL(), m_sLineSeparator );
        }
    }

    /**
     * Default set of fields to export.
     */
    private static final String[] EXPORT_FIELDS =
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
        "WebSiteURL",
    };

    /**
     * Retrieve the default set of fields to export.
     * @return list of default fields to export.
     */
    @Override
    public String[] getFields()
    {
        // EXPORT_FIELDS holds the default names, and each of them has a matching block in
        // exportFields.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        // Returning a fresh array means a caller that overwrites or reorders entries changes only
        // its own copy, never the shared static list. Sharing the String elements themselves is
        // harmless because strings are immutable.
        System.arraycopy( EXPORT_FIELDS, 0, fields, 0, iNumFields );
        return fields;
    }

    /**
     * Retrieve the default set of fields to export in a hash set.
     * @return a hash set of default fields to export.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException 
     *                 if a Business Object related error occurs.
     */
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new HashSet is built on every call, so callers may add or remove names without
        // affecting later calls. HashSet lookup is exact and case-sensitive, which matches the
        // literal names tested in exportFields. Nothing in this body throws
        // BusinessObjectException.
        Set<String> hs = new HashSet<String>();
        for( int i = 0; i < EXPORT_FIELDS.length; i++ )
        {
            // Adding a duplicate name would leave the set unchanged, so the set's size never
            // exceeds the array's length.
            hs.add( EXPORT_FIELDS[i] );
        }
        return hs;
    }

    /**
     * Fields that are ignored on a provided list of fields.
     */
    private final String[] IGNORED_FIELDS =
    {
        "ActivityCodeTypesAssigned",
        "ActivityUDFTypesAssigned",
        "ProjectCodeTypesAssigned",
        "UDFTypesAssigned",
    };

    /**
     * Retrieve the set of fields to ignore on a provided list of fields.
     * @return list of default fields to ignore.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // None of the IGNORED_FIELDS names has a block in exportFields, so even if they reach that
        // method they produce no output.
        int iNumFields = IGNORED_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        // As in getFields, a copy is returned so callers cannot alter the instance's ignored list
        // through the array they receive.
        System.arraycopy( IGNORED_FIELDS, 0, fields, 0, iNumFields );
        return fields;
    }
}

/*
 * Serializes ActivityExpense business objects as XML by overriding the hooks of the exporter it
 * extends. getObjectId and getElementName identify each object and its element, and
 * writeBusinessObject prints one child element per requested field. getSupportedFields and
 * getIgnoredFields report which field names the class handles. Output is driven by the caller's
 * set of names and follows the fixed order of the if-blocks, so the same set yields the same
 * element order whatever the set's iteration order. Fields that isNull reports as null are written
 * as nil elements rather than skipped. A user-defined-field map can be supplied at construction.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <EM>ActivityExpenseExporter</EM> is responsible for converting the specified
 * {@link ActivityExpense} objects to XML artifacts.
 */
public class ActivityExpenseExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityExpenseExporter
{
    /**
     * Constructor.
     *
     * @param   session The <CODE>Session</CODE> object.
     * @param   sc The <CODE>Cache</CODE> object.
     */
    public ActivityExpenseExporter(Session session, SpacingCache sc)
    {
        // Hands both arguments to the parent unchanged; this form installs no user-defined-field
        // values, so an exporter built this way holds only what the parent sets up.
        super(session,sc);
    }

    /**
     * Constructor.
     *
     * @param   session The <CODE>Session</CODE> object.
     * @param   sc The <CODE>Cache</CODE> object.
     * @param   hmUDFValue The map containing the user-defined field values.
     */
    public ActivityExpenseExporter(Session session, SpacingCache sc, Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Chaining to the two-argument constructor first runs the parent's initialisation before
        // the map is installed.
        this(session, sc);
        // The map is keyed by ObjectId with a list of UDFValue per key; passing it here lets the
        // exporter hold it from construction on, with no separate setter call needed by the
        // caller.
        setUdfValues(hmUDFValue);
    }

    /**
     *  Gets the <CODE>ObjectId</CODE> of the specified <CODE>BusinessObject</CODE>.
     *
     *  @param  bo The <CODE>BusinessObject</CODE>.
     *
     *  @return The <CODE>ObjectId</CODE>.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast throws ClassCastException for any BusinessObject that is not an
        // ActivityExpense, so callers must route only this type here.
        return ((ActivityExpense)bo).getObjectId();
    }

    /**
     * Get name of element to use in the XML document.
     *
     * @return      The name of the element.
     */
    @Override
    protected String getElementName()
    {
        // The same constant is returned for every object; the child elements written by
        // writeBusinessObject carry the field values.
        return "ActivityExpense";
    }

    /**
     * Write the requested fields of the specified <CODE>BusinessObject</CODE>.
     *
     * @param       ps <CODE>PrintStream</CODE> to use for output.
     * @param       bo The <CODE>BusinessObject</CODE>.
     * @param       fields The set of fields to write; each entry is
     *                      a <CODE>String</CODE> representing a field
     *                      name.
     * @param       strPadding Spacing for pretty-printing.
     *
     * @exception   ServerException If an internal server error occurs.
     * @exception   NetworkException If a network error occurs.
     * @exception       BusinessObjectException If a client error occurs.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps,
                               BusinessObject bo,
                               Set<String> fields,
                               String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
    {
        // Casting once before any field check means a wrong object type fails before anything is
        // printed to ps, so no partial output is left behind.
        ActivityExpense activityexpense = (ActivityExpense) bo;

        // Each block tests membership with contains, so names the set lacks are skipped and an
        // empty set prints nothing. Order comes from the code: for the set {"ActualCost",
        // "ActivityId"}, ActivityId is written first and ActualCost second.
        if (fields.contains("AccrualType"))
        {
            // No isNull check precedes this field, so the getter's result is converted with
            // intValue() and written as a whole number every time the field is requested.
            writeIntElement(ps, strPadding,
                            "AccrualType", 
                            activityexpense.getAccrualType().intValue(),
                            lineSeparator);
        }

        if (fields.contains("ActivityId"))
        {
            // Written as a plain string element with no nil branch, unlike ActivityName just
            // below.
            writeStringElement(ps, strPadding,
                               "ActivityId", 
                               activityexpense.getActivityId(),
                               lineSeparator);
        }

        if (fields.contains("ActivityName"))
        {
            // Nullable fields are tested by their own field name before the getter is called. When
            // isNull is true the nil element replaces the value and the getter is never reached.
            if (activityexpense.isNull("ActivityName"))
            {
                writeNilElement(ps, strPadding,
                                "ActivityName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "ActivityName", 
                                   activityexpense.getActivityName(),
                                   lineSeparator);
            }
        }

        // Written directly as an ObjectId element with no nil branch, so it is output whenever
        // requested.
        if (fields.contains("ActivityObjectId"))
        {
            writeObjectIdElement(ps, strPadding,
                                 "ActivityObjectId",
                                 activityexpense.getActivityObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("ActualCost"))
        {
            // When this reports null, a nil element is written instead of a cost value, so the
            // field still appears in the output.
            if (activityexpense.isNull("ActualCost"))
            {
                writeNilElement(ps, strPadding,
                                "ActualCost",
                                lineSeparator);
            }
            else
            {
                // Costs go through writeCostElement, while unit quantities such as ActualUnits go
                // through writeDoubleElement.
                writeCostElement(ps, strPadding,
                                 "ActualCost", 
                                 activityexpense.getActualCost(),
                                 lineSeparator);
            }
        }

        if (fields.contains("ActualUnits"))
        {
            if (activityexpense.isNull("ActualUnits"))
            {
                writeNilElement(ps, strPadding,
                                "ActualUnits",
                                lineSeparator);
            }
            else
            {
                // Unit counts are written as plain doubles.
                writeDoubleElement(ps, strPadding,
                                   "ActualUnits", 
                                   activityexpense.getActualUnits(),
                                   lineSeparator);
            }
        }

        if (fields.contains("AtCompletionCost"))
        {
            if (activityexpense.isNull("AtCompletionCost"))
            {
                writeNilElement(ps, strPadding,
                                "AtCompletionCost",
                                lineSeparator);
            }
            else
            {
                writeDoubleElement(ps, strPadding,
                                 "AtCompletionCost", 
                                 activityexpense.getAtCompletionCost(),
                                 lineSeparator);
            }
        }

        if (fields.contains("AtCompletionUnits"))
        {
            if (activityexpense.isNull("AtCompletionUnits"))
            {
                writeNilElement(ps, strPadding,
                                "AtCompletionUnits",
                                lineSeparator);
            }
            else
            {
                writeDoubleElement(ps, strPadding,
                                   "AtCompletionUnits", 
                                   activityexpense.getAtCompletionUnits(),
                                   lineSeparator);
            }
        }

        if (fields.contains("AutoComputeActuals"))
        {
            // Boolean written without a nil branch, so only true or false can appear for this
            // field.
            writeBooleanElement(ps, strPadding,
                                "AutoComputeActuals", 
                                activityexpense.getAutoComputeActuals(),
                                lineSeparator);
        }

        if (fields.contains("CostAccountId"))
        {
            if (activityexpense.isNull("CostAccountId"))
            {
                writeNilElement(ps, strPadding,
                                "CostAccountId",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CostAccountId", 
                                   activityexpense.getCostAccountId(),
                                   lineSeparator);
            }
        }

        if (fields.contains("CostAccountName"))
        {
            if (activityexpense.isNull("CostAccountName"))
            {
                writeNilElement(ps, strPadding,
                                "CostAccountName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CostAccountName", 
                                   activityexpense.getCostAccountName(),
                                   lineSeparator);
            }
        }

        if (fields.contains("CostAccountObjectId"))
        {
            if (activityexpense.isNull("CostAccountObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "CostAccountObjectId",
                                lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "CostAccountObjectId",
                                     activityexpense.getCostAccountObjectId(),
                                     lineSeparator);
            }
        }

        if (fields.contains("CreateDate"))
        {
            // The null check runs first, so formatDateTime is only called for a date the object
            // reports as present.
            if (activityexpense.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding,
                                "CreateDate",
                                lineSeparator);
            }
            else
            {
                // The date is turned into text by formatDateTime and then written with the
                // ordinary string writer.
                writeStringElement(ps, strPadding,
                                   "CreateDate", 
                                   formatDateTime(activityexpense.getCreateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("CreateUser"))
        {
            if (activityexpense.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding,
                                "CreateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "CreateUser", 
                                   activityexpense.getCreateUser(),
                                   lineSeparator);
            }
        }

        if (fields.contains("DocumentNumber"))
        {
            if (activityexpense.isNull("DocumentNumber"))
            {
                writeNilElement(ps, strPadding,
                                "DocumentNumber",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "DocumentNumber", 
                                   activityexpense.getDocumentNumber(),
                                   lineSeparator);
            }
        }

        if (fields.contains("ExpenseCategoryName"))
        {
            if (activityexpense.isNull("ExpenseCategoryName"))
            {
                writeNilElement(ps, strPadding,
                                "ExpenseCategoryName",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "ExpenseCategoryName", 
                                   activityexpense.getExpenseCategoryName(),
                                   lineSeparator);
            }
        }

        if (fields.contains("ExpenseCategoryObjectId"))
        {
            if (activityexpense.isNull("ExpenseCategoryObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "ExpenseCategoryObjectId",
                                lineSeparator);
            }
            else
            {
                // Reference fields like this one use writeObjectIdElement in the non-null branch,
                // the same writer used for the object's own ObjectId.
                writeObjectIdElement(ps, strPadding,
                                     "ExpenseCategoryObjectId",
                                     activityexpense.getExpenseCategoryObjectId(),
                                     lineSeparator);
            }
        }

        if (fields.contains("ExpenseDescription"))
        {
            if (activityexpense.isNull("ExpenseDescription"))
            {
                writeNilElement(ps, strPadding,
                                "ExpenseDescription",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "ExpenseDescription", 
                                   activityexpense.getExpenseDescription(),
                                   lineSeparator);
            }
        }

        if (fields.contains("ExpenseItem"))
        {
            // Written unguarded as a string element, so it appears whenever requested.
            writeStringElement(ps, strPadding,
                               "ExpenseItem", 
                               activityexpense.getExpenseItem(),
                               lineSeparator);
        }

        if (fields.contains("ExpensePercentComplete"))
        {
            if (activityexpense.isNull("ExpensePercentComplete"))
            {
                writeNilElement(ps, strPadding,
                                "ExpensePercentComplete",
                                lineSeparator);
            }
            else
            {
                // Percentages use their own writer, writePercentElement, rather than the double
                // writer used for units.
                writePercentElement(ps, strPadding,
                                    "ExpensePercentComplete", 
                                    activityexpense.getExpensePercentComplete(),
                                    lineSeparator);
            }
        }

        if (fields.contains("IsBaseline"))
        {
            // Written unguarded as a boolean element, so it appears whenever requested.
            writeBooleanElement(ps, strPadding,
                                "IsBaseline", 
                                activityexpense.getIsBaseline(),
                                lineSeparator);
        }

        if (fields.contains("LastUpdateDate"))
        {
            if (activityexpense.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateDate",
                                lineSeparator);
            }
            else
            {
                // Same formatting path as CreateDate: the null check first, then formatDateTime,
                // then the string writer.
                writeStringElement(ps, strPadding,
                                   "LastUpdateDate", 
                                   formatDateTime(activityexpense.getLastUpdateDate()),
                                   lineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser"))
        {
            if (activityexpense.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding,
                                "LastUpdateUser",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "LastUpdateUser", 
                                   activityexpense.getLastUpdateUser(),
                                   lineSeparator);
            }
        }

        if (fields.contains("ObjectId"))
        {
            // This is the same value getObjectId returns for the object, here emitted as an
            // ordinary field element.
            writeObjectIdElement(ps, strPadding,
                                 "ObjectId",
                                 activityexpense.getObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("OverBudget"))
        {
            // Unlike IsBaseline and AutoComputeActuals, this boolean is nullable, so three outputs
            // are possible: a nil element, true or false.
            if (activityexpense.isNull("OverBudget"))
            {
                writeNilElement(ps, strPadding,
                                "OverBudget",
                                lineSeparator);
            }
            else
            {
                writeBooleanElement(ps, strPadding,
                                    "OverBudget", 
                                    activityexpense.getOverBudget(),
                                    lineSeparator);
            }
        }

        if (fields.contains("PlannedCost"))
        {
            if (activityexpense.isNull("PlannedCost"))
            {
                writeNilElement(ps, strPadding,
                                "PlannedCost",
                                lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                                 "PlannedCost", 
                                 activityexpense.getPlannedCost(),
                                 lineSeparator);
            }
        }

        if (fields.contains("PlannedUnits"))
        {
            // Planned units are written unguarded as a double, while PlannedCost just above has a
            // nil branch.
            writeDoubleElement(ps, strPadding,
                               "PlannedUnits", 
                               activityexpense.getPlannedUnits(),
                               lineSeparator);
        }

        if (fields.contains("PricePerUnit"))
        {
            // Cost writer with no nil branch, so a price is written every time this field is
            // requested.
            writeCostElement(ps, strPadding,
                               "PricePerUnit", 
                               activityexpense.getPricePerUnit(),
                               lineSeparator);
        }

        if (fields.contains("ProjectId"))
        {
            if (activityexpense.isNull("ProjectId"))
            {
                writeNilElement(ps, strPadding,
                                "ProjectId",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "ProjectId", 
                                   activityexpense.getProjectId(),
                                   lineSeparator);
            }
        }

        if (fields.contains("ProjectObjectId"))
        {
            // Written unguarded as an ObjectId element, while ProjectId above it has a nil branch.
            writeObjectIdElement(ps, strPadding,
                                 "ProjectObjectId",
                                 activityexpense.getProjectObjectId(),
                                 lineSeparator);
        }

        if (fields.contains("RemainingCost"))
        {
            if (activityexpense.isNull("RemainingCost"))
            {
                writeNilElement(ps, strPadding,
                                "RemainingCost",
                                lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                                 "RemainingCost", 
                                 activityexpense.getRemainingCost(),
                                 lineSeparator);
            }
        }

        if (fields.contains("RemainingUnits"))
        {
            // Written unguarded as a double element.
            writeDoubleElement(ps, strPadding,
                               "RemainingUnits", 
                               activityexpense.getRemainingUnits(),
                               lineSeparator);
        }

        if (fields.contains("UnitOfMeasure"))
        {
            if (activityexpense.isNull("UnitOfMeasure"))
            {
                writeNilElement(ps, strPadding,
                                "UnitOfMeasure",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "UnitOfMeasure", 
                                   activityexpense.getUnitOfMeasure(),
                                   lineSeparator);
            }
        }

        if (fields.contains("Vendor"))
        {
            if (activityexpense.isNull("Vendor"))
            {
                writeNilElement(ps, strPadding,
                                "Vendor",
                                lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                                   "Vendor", 
                                   activityexpense.getVendor(),
                                   lineSeparator);
            }
        }

        if (fields.contains("WBSObjectId"))
        {
            // Last block in the sequence; with the full supported set this is the final element
            // written for the object.
            if (activityexpense.isNull("WBSObjectId"))
            {
                writeNilElement(ps, strPadding,
                                "WBSObjectId",
                                lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                                     "WBSObjectId",
                                     activityexpense.getWBSObjectId(),
                                     lineSeparator);
            }
        }

    }

    /**
     * The 35 names match the 35 field blocks in writeBusinessObject, in the same order; a new
     * field needs an entry here and a block there to be both reported and written.
     */
    private final static String[] activityExpenseFieldNames =
    {"AccrualType", "ActivityId", "ActivityName", "ActivityObjectId", 
     "ActualCost", "ActualUnits", "AtCompletionCost", "AtCompletionUnits", 
     "AutoComputeActuals", "CostAccountId", "CostAccountName", 
     "CostAccountObjectId", "CreateDate", "CreateUser", "DocumentNumber", 
     "ExpenseCategoryName", "ExpenseCategoryObjectId", "ExpenseDescription", 
     "ExpenseItem", "ExpensePercentComplete", "IsBaseline", "LastUpdateDate", 
     "LastUpdateUser", "ObjectId", "OverBudget", "PlannedCost", 
     "PlannedUnits", "PricePerUnit", "ProjectId", 
     "ProjectObjectId", "RemainingCost", "RemainingUnits", 
     "UnitOfMeasure", "Vendor", "WBSObjectId"};

    /**
     * Returns the set of all field names supported by this object.
     *
     * @return  The <CODE>Set</CODE> of field names, each represented as a
     *          instance of <CODE>String</CODE>.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
         // A new HashSet is built on every call, so a caller can add or remove entries without
         // touching the static array.
         Set<String> hs = new HashSet<>();

         // Copies all 35 names; a duplicate in the array would collapse into one entry of the set.
         for (int i = 0; i < activityExpenseFieldNames.length; i++)
              hs.add(activityExpenseFieldNames[i]);

         // Returned as a Set, so callers get no order guarantee from it; output order is fixed
         // only by writeBusinessObject.
         return hs;
    }

    /**
     * Holds the single name UDFTypesAssigned; it is not among the supported names, and
     * getIgnoredFields reports it separately.
     */
    private final String[] extraFieldNames =
    {
        "UDFTypesAssigned",
    };

    /**
     * Returns a copy of the list of extra fields of this object.
     *
     * @return      The list of extra fields.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // Length of the private array, which is 1 here.
        int iNumFields = extraFieldNames.length;
        // A fresh array of that size is allocated so the private one is never handed out.
        String fields[] = new String[iNumFields];
        // Copies every element from index 0, so changes a caller makes to the returned array
        // cannot alter extraFieldNames.
        System.arraycopy(extraFieldNames, 0, fields, 0, iNumFields);
        // Returns the copy, here a one-element array holding UDFTypesAssigned.
        return fields;
    }
}

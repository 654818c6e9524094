/*
 * Loads every expense row of one activity, sorted by expense name, and packs the rows into a
 * remote data store. It also stores the UDF field definitions and the field list that was loaded,
 * then adds the activity-expense UDF types. The constructor passes the session and the requested
 * UDF fields to the base loader, and load() then relies on inherited helpers to build the field
 * list, drop invalid fields and load the UDF types.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityExpense;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.enm.UDFBusinessObjectType;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;

/**
 * This class is the Activity Expense data loader class.
 *
 * It loads the Activity Expense BOs of one activity along with their UDF field definitions
 * and the Activity Expense UDF types.
 *
 */
public class ActivityExpenseDataLoader extends AbstractEasyEditDataLoader {
    /**
     * The serial version UID associated with this class.
     */
    private static final long serialVersionUID = -1985131055139119703L;
    /**
     * Kept as a string and converted to an integer only inside load(), so a non-numeric or null id
     * fails there rather than in the constructor.
     */
    private String activityId;

    /**
     * Fixed expense columns that are always requested; load() joins them into a comma-separated
     * list before passing them to the base loader.
     */
    final String[] fieldNames = new String[]{ ActivityExpenseDef.FLD_ActivityId,
                                              ActivityExpenseDef.FLD_ActivityExpenseId,
                                              ActivityExpenseDef.FLD_ActivityExpenseName,
                                              ActivityExpenseDef.FLD_ExpenseCategoryId,
                                              ActivityExpenseDef.FLD_ExpenseCategoryName,
                                              ActivityExpenseDef.FLD_PlannedCost,
                                              ActivityExpenseDef.FLD_ActualCost,
                                              ActivityExpenseDef.FLD_RemainingCost,
                                              ActivityExpenseDef.FLD_PlannedUnit,
                                              ActivityExpenseDef.FLD_RemainingUnit,
                                              ActivityExpenseDef.FLD_ActualUnit,
                                              ActivityExpenseDef.FLD_AtCompletionUnits,
                                              ActivityExpenseDef.FLD_AutoComputeActualFlag,
                                              ActivityExpenseDef.FLD_AccrualType,
                                              ActivityExpenseDef.FLD_DocumentNumber,
                                              ActivityExpenseDef.FLD_UnitOfMeasure,
                                              ActivityExpenseDef.FLD_AtCompletionCosts,
                                              ActivityExpenseDef.FLD_AccountName,
                                              ActivityExpenseDef.FLD_AccountId,
                                              ActivityExpenseDef.FLD_PricePerUnit,
                                              ActivityExpenseDef.FLD_Vendor,};

    /**
     * Standard constructor
     *
     * @param activityId the activity id
     * @param clientSession the client session
     * @param udfFieldsToInclude the UDF fields to include
     */
    public ActivityExpenseDataLoader(String activityId, PSessionCommands clientSession, String[] udfFieldsToInclude) {
        super(udfFieldsToInclude, clientSession);
        this.activityId = activityId;
    }   // ActivityExpenseDataLoader


    @Override
    public RemoteDataStore load() throws RemoteDataException {

        try {
            // The single placeholder is bound to the activity id below, so only that activity's
            // expenses come back.
            String whereClause = "ActivityId = ? order by ActivityExpenseName";

            PRequestOptions requestOptions = new PRequestOptions();
            UDFFieldDefs udfFieldDefs = new UDFFieldDefs();
            requestOptions.removeBindParams();
            // Integer.valueOf throws NumberFormatException for a non-numeric id; the catch below
            // wraps it as a RemoteDataException.
            requestOptions.addBindParam(Types.INTEGER, Integer.valueOf(this.activityId));
            // The same UDFFieldDefs instance is handed to the request and later stored in the data
            // store, so whatever the load call puts into it reaches the caller.
            requestOptions.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, udfFieldDefs);

            // The resulting string is used both as the query's field list and as the record of
            // loaded fields set further down, so the two always match.
            String loadfields = getLoadFields(StrUtil.collectionToCSV(Arrays.asList(fieldNames)));
            DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(m_session);

            // Loading all of the Activity Expense BO's
            ActivityExpense[] activityExpense = ClientDAOFactory.getInstance().getDAO(ActivityExpense.class)
                .load(m_session, loadfields, whereClause, requestOptions);

            // Only the first row's business object definition is checked, and the resulting
            // valid-field list is applied to every row; with no rows the stripping is skipped.
            if (activityExpense != null && activityExpense.length > 0) {
                List<String> validFields = validateFields(activityExpense[0].getBODef());
                stripInvalidFieldsFromBO(activityExpense, validFields);
            }

            dataStore.addBusinessObjects(activityExpense);
            dataStore.setUDFFieldDefs(ActivityExpense.class, udfFieldDefs);
            dataStore.setLoadedFields(ActivityExpense.class, loadfields);
            requestOptions.removeBindParams();
            // Adds the UDF types for the activity-expense object type to the same store after the
            // expense rows are in place.
            loadUdfFieldTypes(dataStore, UDFBusinessObjectType.ACTIVITY_EXPENSE.toString());
            return dataStore;
        }
        catch (Exception e) {
            // Any failure, from id parsing to the DAO load, reaches the caller as one
            // RemoteDataException with the cause attached.
            throw new RemoteDataException("Error in loading Expenses", e);
        }
    }   // load
}   // ActivityExpenseDataLoader

package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.common.ValidFieldsForUDFFormula;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.formulaparser.Formula;
import com.pelsavia.common.formulaparser.ParseException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.sql.Types;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Update engine for UserDefinedFieldType business objects.
 */

public class UserDefinedFieldTypeUE extends UpdateEngineImpl
{

    /**
     * Each type maps to its whole group, itself included. Only the two date types and the three
     * numeric types have entries.
     */
    private static final Map<UDFDataType, List<UDFDataType>> compatibleDataTypes = new EnumMap<UDFDataType, List<UDFDataType>>(
            UDFDataType.class);

    /**
     * Both date entries share one list, as do the three numeric entries. Arrays.asList gives
     * fixed-size lists, so they cannot be added to.
     */
    static
    {
        // Prepare the listings of what UDFDataTypes are compatible to what other UDFDataTypes.
        // Set the first group to have compatibility with dates.
        List<UDFDataType> dateList = Arrays.asList(UDFDataType.START_DATE, UDFDataType.END_DATE);
        // Set the second group to have compatibility with numbers.
        List<UDFDataType> numberList = Arrays.asList(UDFDataType.COST, UDFDataType.INTEGER, UDFDataType.NUMBER);
        compatibleDataTypes.put(UDFDataType.START_DATE, dateList);
        compatibleDataTypes.put(UDFDataType.END_DATE, dateList);
        compatibleDataTypes.put(UDFDataType.COST, numberList);
        compatibleDataTypes.put(UDFDataType.INTEGER, numberList);
        compatibleDataTypes.put(UDFDataType.NUMBER, numberList);
    }

    /**
     * Types keyed as "UDF_<objectId>". They are filled by validateFormula and
     * findCircularReference and read by DataProvider.
     */
    private final Map<String, UserDefinedFieldType> udfTypesByKey = new HashMap<String, UserDefinedFieldType>();

    /**
     * Constructs an UpdateEngine object with the PTransaction for the current
     * update context.
     *
     * @param pTran the current PTransaction object.
     */
    public UserDefinedFieldTypeUE(final PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Sets Indicator Expression fields to null when the UDF Data Type is changed to
     * End Date, Start Date, Text, or Indicator.
     *
     * @see com.pelsavia.bo.base.UpdateEngineImpl#performBizRule
     */
    @Override
    public List<? extends BusinessObject> performBizRule(final BusinessObject bo)
            throws PhoenixException
    {
        // The changed data type is read through getUDFDataType below.
        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            final UserDefinedFieldType udfBo = (UserDefinedFieldType)bo;

            if (udfBo.getUDFDataType() == UDFDataType.END_DATE
                    || udfBo.getUDFDataType() == UDFDataType.START_DATE || udfBo
                    .getUDFDataType() == UDFDataType.TEXT
                    || udfBo.getUDFDataType() == UDFDataType.INDICATOR)
            {
                // Only these four types clear the expressions; numeric and Code types keep them.
                udfBo.setIndicatorExpression(null);
                udfBo.setSummaryIndicatorExpression(null);
            }
        }

        // This rule produces no extra business objects.
        return null;
    }

    /**
     * @see com.pelsavia.bo.base.UpdateEngineImpl#performUpdatesWithinTransaction(BusinessObject)
     */
    @Override
    public void performUpdatesWithinTransaction(final BusinessObject bo) throws PhoenixException
    {
        final UserDefinedFieldType udfBo = (UserDefinedFieldType)bo;

        // 1) INSERT'S:  If this record is an Activity Step UDF,
        //               then also do an insert/duplicate on PROCITEM
        // 2) UPDATE'S:  Update corresponding PROCITEM user field.

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType))
        {
            // 1) Insert corresponding PROCITEM user field.
            if (UDFBusinessObjectType.ACTIVITY_STEP == udfBo.getUDFBusinessObjectType())
            {
                // An Activity Step UDF gets a companion ACTIVITY_STEP_TEMPLATE_ITEM type that
                // mirrors its definition.
                final ObjectId objId = engineUtils.getNewObjectId(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);
                final UserDefinedFieldType stepTemplateUdfType = new UserDefinedFieldType(objId);
                stepTemplateUdfType.setUDFBusinessObjectType(UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM);
                stepTemplateUdfType.setUDFTypeLabel(udfBo.getUDFTypeLabel());
                stepTemplateUdfType.setUDFDataType(udfBo.getUDFDataType());
                stepTemplateUdfType.setSecureCodeFlag(udfBo.getSecureCodeFlag());
                stepTemplateUdfType.setUDFShortNameLen(udfBo.getUDFShortNameLen());
                // The companion shares this name, which the delete, the update below and
                // checkAssignedValues use to find it.
                stepTemplateUdfType.setValue(UserDefinedFieldTypeDef.FLD_UDFTypeName, udfBo.getUDFTypeName());

                insertObjects(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, stepTemplateUdfType
                        .getPrmRowSet());
            }
            else
            {
                // Delete associated udf fields on ProcItem
                if (!isSyncService())
                {
                    final UDFBusinessObjectType origBoType = (UDFBusinessObjectType)udfBo
                            .getOriginalValue(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType);
                    if (origBoType == UDFBusinessObjectType.ACTIVITY_STEP)
                    {
                        final String sql = "delete from udftype where table_name = 'PROCITEM' and udf_type_name = ?";
                        // Keyed by the original name, so the companion is still found when the
                        // name changes in the same save.
                        addParameterizedSQL(sql,
                                new int[] {Types.VARCHAR},
                                new Object[] {
                                    bo.getOriginalValue(UserDefinedFieldTypeDef.ID_UDFTypeName)
                                });
                    }
                }
            }
        }
        // 2) Else, non additions:
        else
        {
            // If this record is an activityStep UDFTYpe, synchronize with PROCITEM's UDF
            if (UDFBusinessObjectType.ACTIVITY_STEP == udfBo.getUDFBusinessObjectType())
            {
                // There is no table_name filter, so every udftype row with the old name is
                // rewritten, including the PROCITEM companion. The name is what links them, so it
                // must change on both.
                final String sql = "update udftype set udf_type_name = ?, udf_type_label = ?, logical_data_type = ?, super_flag = ?, udf_code_short_len = ? where udf_type_name = ?";
                final int[] columnDataTypes = new int[] {
                    Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.INTEGER,
                    Types.VARCHAR
                };
                // The order matches the placeholders. The secure code flag goes to super_flag, and
                // the type name's value before this save selects the rows.
                final Object[] values = new Object[] {
                    bo.getObject(UserDefinedFieldTypeDef.ID_UDFTypeName),
                    bo.getObject(UserDefinedFieldTypeDef.ID_UDFTypeLabel),
                    bo.getObject(UserDefinedFieldTypeDef.ID_UDFDataType),
                    bo.getObject(UserDefinedFieldTypeDef.ID_SecureCodeFlag),
                    bo.getObject(UserDefinedFieldTypeDef.ID_UDFShortNameLen),
                    bo.getOriginalValue(UserDefinedFieldTypeDef.ID_UDFTypeName)
                };
                addParameterizedSQL(sql, columnDataTypes, values);
            }
        }
    }

    /**
     * Override of superclass:  Also need fields to check for field validation.  These
     * should be included regardless of whether or not they were specified in the
     * PBatchFieldSet.
     *
     * @see com.pelsavia.bo.base.UpdateEngineImpl#addExtraFields
     */
    @Override
    protected void addExtraFields(final BusinessObject bo,
            final Set<String> fieldSet)
    {
        // Always loaded, because validation reads the business object type on every row.
        fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFBusinessObjectType);

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType) ||
                bo.isFieldChanged(UserDefinedFieldTypeDef.ID_SecureCodeFlag))
        {
            fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFDataType);
        }

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            fieldSet.add(UserDefinedFieldTypeDef.FLD_IndicatorExpression);
            fieldSet.add(UserDefinedFieldTypeDef.FLD_SummaryIndicatorExpression);
            fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFBusinessObjectType);
        }

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType) ||
                bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            // Added on the same changes, to the business object type or the data type, that trigger
            // checkProjectOnlyFlags and checkFormulaDataType, which read these yes/no flags.
            fieldSet.add(UserDefinedFieldTypeDef.FLD_IsCalculated);
            fieldSet.add(UserDefinedFieldTypeDef.FLD_IsConditional);
        }
        //Validations need to be done for the columns, even when they are not provided in the updateBatch fieldset.
        fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFTypeName);
        // These also feed the PROCITEM sync, which reads the name, label, data type, secure code
        // flag and short-name length even when the batch did not supply them.
        fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFShortNameLen);
        fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFDataType);
        fieldSet.add(UserDefinedFieldTypeDef.FLD_UDFTypeLabel);
        fieldSet.add(UserDefinedFieldTypeDef.FLD_SecureCodeFlag);
    }

    /**
     * Perform Field Validations.
     *
     * @see com.pelsavia.bo.base.UpdateEngineImpl#performFieldValidationRow
     */
    @Override
    protected BOFieldException performFieldValidationRow(final BusinessObject bo,
            final boolean bUserChanged,
            BOFieldException bfe)
            throws PhoenixException
    {
        // Superclass errors come first, and later checks add to the same list.
        bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

        final UserDefinedFieldType udfType = (UserDefinedFieldType)bo;

        // The Code data type is only allowed for Project Issue UDF types.
        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType) ||
                bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            // getObject returns the stored string code here, hence the conversion back to the
            // enum.
            final UDFBusinessObjectType boType = UDFBusinessObjectType
                    .getUDFBusinessObjectType((String)bo.getObject(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType));
            final UDFDataType dataType = UDFDataType.getUDFDataType((String)bo
                    .getObject(UserDefinedFieldTypeDef.ID_UDFDataType));

            // Checked when either field changes, since changing either side can make a Code type
            // invalid.
            if (UDFDataType.CODE == dataType && UDFBusinessObjectType.PROJECT_ISSUE != boType)
            {
                final String sError = "The Code data type is only for the Project Issue business object.";
                bfe = BOFieldException.addFieldError(bfe,
                        "UDFDataType,UDFBusinessObjectType", sError);
            }
        }

        // If the new udf is not of the code type, then the secure code flag should be off
        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_SecureCodeFlag) ||
                bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            final UDFDataType dataType = UDFDataType.getUDFDataType((String)bo
                    .getObject(UserDefinedFieldTypeDef.ID_UDFDataType));

            if (UDFDataType.CODE != dataType)
            {
                // Not reported as an error: the flag is silently cleared whenever the data type is
                // not Code.
                udfType.setSecureCodeFlag(false);
            }
        }


        // These flags are checked only when the business object type changes.
        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType))
        {
            // Restrict flags from being enabled depending on the type of object.
            bfe = checkProjectOnlyFlags(bo, bfe);
        }

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType))
        {
            // Check the formula and make sure an appropriate data type was selected
            bfe = checkFormulaDataType(bo, bfe);
        }

        if (bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFTypeLabel))
        {
            bfe = engineUtils.checkEmptyString(bo, UserDefinedFieldTypeDef.ID_UDFTypeLabel, "UDFTypeLabel", bfe);
        }

        // Do not allow insert/update of ACTIVITY_STEP_TEMPLATE_ITEM records
        if (UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM != ((UserDefinedFieldType)bo).getUDFBusinessObjectType()
                && UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM != bo
                .getOriginalValue(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType))
        {
            // Validate the formula
            bfe = validateFormula(udfType, bfe);
        }
        else
        {
            // Changing another type into a template item gets its own message; every other case
            // falls through to the general one.
            if (!isSyncService()
                    && bo.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType)
                    && UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM == ((UserDefinedFieldType)bo)
                    .getUDFBusinessObjectType())
            {
                final StringLocalizer sl = getPTransaction().getStringLocalizer();
                final String msg = "No UDFTypes can be changed to " +
                        UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM.getDescription(sl) +
                        '.';
                throw new BusinessRuleException(msg);
            }
            else
            {
                final StringLocalizer sl = getPTransaction().getStringLocalizer();
                final String msg = UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM
                        .getDescription(sl) + " UDFTypes cannot be " + (isSyncService() ?
                        "created." : "updated.");
                throw new BusinessRuleException(msg);
            }
        }

        return bfe;
    }

    /**
     * Prevent indicator and calculated flag from being set on anything but a project UDF Type.
     *
     * @param bo  the UDF Type business object.
     * @param bfe the user validation error list.
     *
     * @return the updated error list with new validation errors.
     *
     * @throws PhoenixException if a database error occurs.
     */
    private BOFieldException checkProjectOnlyFlags(final BusinessObject bo,
            BOFieldException bfe) throws PhoenixException
    {
        final UDFBusinessObjectType boType = UDFBusinessObjectType
                .getUDFBusinessObjectType((String)bo.getObject(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType));
        if (UDFBusinessObjectType.PROJECT != boType)
        {
            // When both flags are set, one combined message is added instead of two errors. All of
            // these errors attach to UDFBusinessObjectType.
            if (bo.getYesNo(UserDefinedFieldTypeDef.ID_IsCalculated) == YesNo.YES &&
                    bo.getYesNo(UserDefinedFieldTypeDef.ID_IsConditional) == YesNo.YES)
            {
                bfe = BOFieldException.addFieldError(bfe, "UDFBusinessObjectType",
                        "Indicator and Calculated user defined fields are only supported with Projects.");
            }
            else if (bo.getYesNo(UserDefinedFieldTypeDef.ID_IsCalculated) == YesNo.YES)
            {
                bfe = BOFieldException.addFieldError(bfe, "UDFBusinessObjectType",
                        "Calculated user defined fields are only supported with Projects.");
            }
            else if (bo.getYesNo(UserDefinedFieldTypeDef.ID_IsConditional) == YesNo.YES)
            {
                bfe = BOFieldException.addFieldError(bfe, "UDFBusinessObjectType",
                        "Indicator expressions on user defined fields are only supported with Projects.");
            }
        }

        return bfe;
    }

    /**
     * Make sure a proper UDF data type is selected depending on if it is a formula field and
     * what type of formula it is.  Only Start Dates, End Dates, Costs, Integers, and Numbers
     * can be calculated with a formula.
     *
     * @param bo  the UDF Type business object.
     * @param bfe the user validation error list.
     *
     * @return the updated error list with new validation errors.
     *
     * @throws PhoenixException if a database error occurs.
     */
    private BOFieldException checkFormulaDataType(final BusinessObject bo,
            BOFieldException bfe) throws PhoenixException
    {
        // Runs only when the calculated flag is Yes.
        if (bo.getYesNo(UserDefinedFieldTypeDef.ID_IsCalculated) == YesNo.YES)
        {
            final UDFDataType dataType = UDFDataType.getUDFDataType((String)bo
                    .getObject(UserDefinedFieldTypeDef.ID_UDFDataType));
            // This error does not stop the group check below, so both errors may be added.
            if (UDFDataType.TEXT == dataType || UDFDataType.INDICATOR == dataType ||
                    UDFDataType.CODE == dataType)
            {
                bfe = BOFieldException.addFieldError(bfe,
                        "UDFDataType",
                        "The selected data type is not valid when using a formula.");
            }

            if (!isSyncService())
            {
                // The original data type is the lookup key, so a calculated UDF may move only
                // within its group. NUMBER to COST passes; START_DATE to INTEGER is rejected.
                final Object origDataType = bo.getOriginalValue(UserDefinedFieldTypeDef.ID_UDFDataType);
                final List<UDFDataType> compatibleTypes = origDataType == null ? null : compatibleDataTypes.get(UDFDataType
                        .getUDFDataType(origDataType
                                .toString()));
                if (compatibleTypes != null && !compatibleTypes.contains(UDFDataType.getUDFDataType(bo.getValue(UserDefinedFieldTypeDef.ID_UDFDataType).toString())))
                {
                    bfe = BOFieldException.addFieldError(bfe,
                            "UDFDataType",
                            "Incompatible data type specified for a user defined field with a formula.");
                }
            }
        }

        return bfe;
    }

    /**
     * Override of superclass:  Checks that the UDF data type or business object type
     * is not changed on UDF Types that already have assigned values.
     *
     * @see UpdateEngineImpl#validateBatchFields(BusinessObject[],BOFieldException)
     */
    @Override
    protected BOFieldException validateBatchFields(final BusinessObject[] bos,
            BOFieldException bfe)
            throws PhoenixException
    {
        // Superclass checks run first; the assigned-value check may still throw afterwards.
        bfe = super.validateBatchFields(bos, bfe);

        return checkAssignedValues(bos, bfe);
    }

    /**
     * When updating a batch of UDF Types, check assigned values to see if a change of
     * the UDF Data Type or UDF Business Object Type is safe.
     *
     * @param bos the UDF Types being updated.
     * @param bfe the user validation error list.
     *
     * @return the updated error list with new validation errors.
     *
     * @throws BusinessRuleException if values have been assigned to a changed UDF Type.
     * @throws PhoenixException      if a database error occurs.
     */
    private BOFieldException checkAssignedValues(final BusinessObject[] bos,
            BOFieldException bfe) throws PhoenixException
    {
        // The sync service skips this check entirely.
        if (isSyncService())
        {
            return bfe;
        }

        // There is a batch of objects coming in that are changed.
        // If any of them have "UDFDataType" AND/OR "UDFBusinessObjectType" changed,
        // and are assigned to values, then we will not allow the process to continue.
        final Set<String> udfTypeIds = new HashSet<String>();
        // For step types, the values of their PROCITEM companions are also counted, matched by
        // name in the query below.
        final Set<String> stepUdfTypeIds = new HashSet<String>();
        for (final BusinessObject bo : bos)
        {
            final UserDefinedFieldType type = (UserDefinedFieldType)bo;
            if (type.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFDataType) ||
                    type.isFieldChanged(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType))
            {
                // These definitions will be flagged for the check
                udfTypeIds.add(type.getUDFTypeId().toString());

                // Special handling for UDF types ACTIVITY_STEP and ACTIVITY_STEP_TEMPLATE_ITEM
                if (type.getUDFBusinessObjectType() == UDFBusinessObjectType.ACTIVITY_STEP)
                {
                    // Also check assigned values on ACTIVITY_STEP_TEMPLATE_ITEM udf values
                    stepUdfTypeIds.add(type.getUDFTypeId().toString());
                }
            }
        }
        // If no object changed, then there is no need to continue.
        if (udfTypeIds.isEmpty())
        {
            return bfe;
        }

        // Now take the list, and try to get values for these UDF Types.
        boolean foundValue = false;

        PrmRowSet prs = null;
        try
        {
            StringBuilder sql = new StringBuilder();
            sql.append("select count(1) ");
            sql.append(" from udfvalue");
            sql.append(" where ");
            // Include activity step templates
            if (!stepUdfTypeIds.isEmpty())
            {
                // Counts values of PROCITEM types whose name matches one of the changed TASKPROC
                // step types.
                sql.append(" udfvalue.udf_type_id in (");
                sql.append("  select udf_type_id from udftype u2");
                sql.append("  where u2.table_name = 'PROCITEM'");
                sql.append("  and exists (");
                sql.append("    select 'x' from udftype u1");
                sql.append("    where u1.table_name = 'TASKPROC'");
                sql.append("    and u2.udf_type_name = u1.udf_type_name");
                sql.append("    and ");
                sql.append(SQLStatementUtil.getKeyORClause("u1.udf_type_id", stepUdfTypeIds));
                sql.append("  )) OR");
            }
            sql.append(SQLStatementUtil.getKeyORClause("udf_type_id", udfTypeIds));
            prs = executeSelect(sql.toString());

            // count(1) returns a single row, and any assigned value at all blocks the change.
            if (prs.next() && prs.getInt(1) > 0)
            {
                foundValue = true;
            }
        }
        catch (final Exception e)
        {
            // Query failures are only logged. foundValue stays false and the change is allowed
            // through.
            LogMgrRegistry.getLogger2(UserDefinedFieldTypeUE.class).error(
                    "Error trying to find UDF Type assignments", e);
        }
        finally
        {
            DbCloser.closeResultSet(prs);
        }

        // If a value was found, disallow proceeding.
        if (foundValue)
        {
            final String s = "The fields " +
                    UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF
                            .getIntegrationFieldName(UserDefinedFieldTypeDef.ID_UDFDataType) + " and/or " +
                    UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF
                            .getIntegrationFieldName(UserDefinedFieldTypeDef.ID_UDFBusinessObjectType) +
                    " cannot be altered on UDFTypes when values have been assigned.";

            // Thrown rather than added as a field error, so one type with assigned values stops
            // the entire batch.
            throw new BusinessRuleException(s);
        }

        return bfe;
    }

    /**
     * Validate the formula to make sure there are no mathematical errors or circular
     * references with the formula.  No need to check if not a formula field.
     *
     * @param udfType the UDF Type business object.
     * @param bfe     the user validation error list.
     *
     * @return the updated error list with new validation errors.
     *
     * @throws PhoenixException if a database error occurs.
     */
    private BOFieldException validateFormula(final UserDefinedFieldType udfType,
            BOFieldException bfe) throws PhoenixException
    {
        // Formula checks run only when no field errors have been collected so far and the formula
        // changed.
        if (bfe == null && udfType.isFieldChanged(UserDefinedFieldTypeDef.ID_Formula))
        {
            final String sFormula = udfType.getFormula();
            if (sFormula != null && sFormula.trim().length() > 0)
            {
                // Stored under the same "UDF_<objectId>" form that findCircularReference uses as
                // the chain root and DataProvider uses as its lookup key. A reference to this type
                // therefore resolves to its unsaved data type.
                udfTypesByKey.put("UDF_" + udfType.getObjectId(), udfType);

                // Make sure there are no circular references in the formula
                String sUDFFields = findCircularReference(udfType);
                if (sUDFFields != null)
                {
                    String sError = "Found the circular reference: " + sUDFFields;
                    bfe = BOFieldException
                            .addFieldError(bfe, "Formula", sError);
                    return bfe;
                }

                // Create a Formula Object and perform a syntax check to make sure there are no nested
                // expressions with incompatible data types.
                final Formula parser = new Formula(sFormula);
                parser.setDataProvider(new DataProvider());
                try
                {
                    // The formula's result must match the UDF's own data type.
                    parser.setExpectedReturnType(BaseDataProvider
                            .convertUDFDataTypeToFieldType(udfType.getUDFDataType()));

                    // Check the syntax...this could throw a parse exception
                    parser.validate();
                }
                catch (final ParseException e)
                {
                    // A syntax or type error aborts validation with an exception instead of
                    // becoming a field error.
                    throw new PhoenixException("Invalid Formula: " + e.getMessage(), e);
                }

                // We don't need them anymore
                udfTypesByKey.clear();
            }
        }

        return bfe;
    }

    /**
     * Formulas in the UDF type system can reference each other recursively.
     * In order to avoid an infinite loop situation, verify that
     * one formula does not reference another formula over and over.
     *
     * @return null if no circular reference was found in the formula, otherwise
     *         retrieve the first circular reference found.
     *
     * @throws PhoenixException upon database error.
     */
    private String findCircularReference(final UserDefinedFieldType type)
            throws PhoenixException
    {
        final String s = "UDF_" + type.getObjectId();
        final Set<String> availableUDFs = new HashSet<String>();
        final Stack<String> udfToCheckStack = new Stack<String>();
        final Formula parser;

        String formula = type.getFormula();
        if (formula != null && formula.trim().length() > 0)
        {
            parser = new Formula(formula);

            // The saved formula's own variables seed the stack, and a direct self-reference is
            // caught here.
            String sResult = checkFormulaVariables(s, parser, udfToCheckStack);
            if (sResult != null)
            {
                // Found a circular reference on the original UDF/formula
                return sResult;
            }
        }
        else
        {
            // No formula, so no need to proceed
            return null;
        }

        // Loop through the formulas of the UDFs used within
        // the formula, and make sure they cross-reference themselves
        while (!udfToCheckStack.empty())
        {
            String sUDF = udfToCheckStack.pop();

            String sFieldName = sUDF;
            // Only the text before the first colon is the field name; the rest is the chain kept
            // for the error message.
            int index = sUDF.indexOf(':');
            if (index >= 0)
            {
                sFieldName = sUDF.substring(0, index);
            }

            // Associate the field name to the UDF Type Id
            String formulaUDFTypeId = engineUtils.getUDFTypeId(sFieldName);
            if (formulaUDFTypeId != null)
            {
                if (!availableUDFs.contains(sFieldName))
                {
                    // Load the UDF Type and get the formula
                    UserDefinedFieldType referencedType = ServerDAOFactory
                            .getInstance().getDAO(UserDefinedFieldType.class)
                            .load(transaction, "Formula,UDFTypeId,UDFDataType", ObjectId
                            .fromString(formulaUDFTypeId));

                    if (referencedType != null)
                    {
                        // Register the UDF as available
                        udfTypesByKey.put("UDF_" + referencedType.getObjectId(), referencedType);

                        String referencedFormula = referencedType
                                .getFormula();

                        // Under the sync service, referenced formulas are not expanded, so only
                        // the direct references of the saved formula are checked.
                        if (!isSyncService() && referencedFormula != null
                                && referencedFormula.trim().length() > 0)
                        {
                            String sResult = checkFormulaVariables(sUDF, new Formula(referencedFormula), udfToCheckStack);
                            if (sResult != null)
                            {
                                // Found one
                                return sResult;
                            }
                        }
                    }

                    // The field name is marked as visited whether or not it loaded or had a
                    // formula. Each referenced UDF is therefore expanded at most once, so cycles
                    // that never pass through the starting formula still end the loop.
                    availableUDFs.add(sFieldName);
                }
            }
        }

        return null;
    }

    /**
     * Loop through a formula and get all the variables used within
     * so we can further check UDF Types.
     *
     * @param sSuffix         the ':objectId' of the current UDF Type for cross-reference
     *                        checking.
     * @param parser          the formula to get the variables from.
     * @param udfToCheckStack a Stack of field names that need to be checked.
     *
     * @return the first circular reference found, null otherwise.
     *
     * @throws PhoenixException upon database error.
     */
    private String checkFormulaVariables(final String sSuffix,
            final Formula parser,
            final Stack<String> udfToCheckStack) throws PhoenixException
    {
        try
        {
            List<String> vars = parser.getVarList();
            for (final String sFieldName : vars)
            {
                // Each entry records the path that led to it as "variable:chain", with the newest
                // reference first.
                final String sNewFieldName = sFieldName + ':' + sSuffix;
                // A cycle is reported only when a variable matches the tail of the chain. Every
                // chain ends with the starting "UDF_<id>" key, so this catches references that
                // lead back to the formula being saved. Example: UDF_10 uses UDF_20, which is
                // pushed as "UDF_20:UDF_10". UDF_20 then uses UDF_10, and "UDF_20:UDF_10" ends
                // with "UDF_10", giving "UDF_10:UDF_20:UDF_10".
                if (sSuffix.endsWith(sFieldName))
                {
                    return sNewFieldName;
                }
                else if (!udfToCheckStack.contains(sFieldName))
                {
                    udfToCheckStack.push(sNewFieldName);
                }
            }
        }
        catch (final Exception e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }

        return null;
    }

    /**
     * Data Provider to validate the Formula.
     */
    protected class DataProvider extends BaseDataProvider
    {

        /**
         * Constructor
         */
        public DataProvider()
        {
            super();
        }

        /**
         * @see BaseDataProvider#getObjectType(String)
         */
        @Override
        public int getObjectType(String fieldName)
        {
            try
            {
                final UserDefinedFieldType udfType = udfTypesByKey.get(fieldName);
                if (udfType != null)
                {
                    return convertUDFDataTypeToFieldType(udfType.getUDFDataType());
                }

                // If field name is not registered to the list of UDFs, then
                // look it up in the row field types.
                return ValidFieldsForUDFFormula.getFieldType("Projwbs", fieldName);
            }
            catch (Exception e)
            {
                // Any lookup failure returns FieldType.UNKNOWN instead of an exception.
                return FieldType.UNKNOWN;
            }
        }
    }

}

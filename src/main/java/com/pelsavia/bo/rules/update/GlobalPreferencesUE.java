package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Update engine for the global preferences object. Values that depend on
 * FLD_PreferencesFromSettingsTable are also written as rows of the SETTINGS table.
 */
public class GlobalPreferencesUE extends UpdateEngineImpl {

    public GlobalPreferencesUE(PTransaction pTran)
    {
        super(pTran);
    };

    // Called to allow the UpdateEngine to include fields in the SQL.
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
        throws PhoenixException
    {
        // A change to either summarize field adds both to the SQL, so the pair is always saved
        // together.
        if (bo.isFieldChanged(GlobalPreferencesDef.ID_SummarizeByCalendar) ||
            bo.isFieldChanged(GlobalPreferencesDef.ID_SummarizeByFinancialPeriods)) {
            fieldSet.add(GlobalPreferencesDef.FLD_SummarizeByCalendar);
            fieldSet.add(GlobalPreferencesDef.FLD_SummarizeByFinancialPeriods);
        }
    }

    // Apply Bizrules to the given BO here.
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        GlobalPreferences globalPref = (GlobalPreferences)bo;

        // The check runs only when either summarize field changed, so objects saved with no change
        // to them are not checked again.
        if (bo.isFieldChanged(GlobalPreferencesDef.ID_SummarizeByCalendar) ||
            bo.isFieldChanged(GlobalPreferencesDef.ID_SummarizeByFinancialPeriods)) {
            boolean summarizeByCalendar       = globalPref.getSummarizeByCalendar();
            boolean summarizeByFinancialPeriods = globalPref.getSummarizeByFinancialPeriods();

            // business rules
            if (!summarizeByCalendar && !summarizeByFinancialPeriods) {
                // At least one summarize option must stay on. Turning both off fails the whole
                // update.
                throw new PhoenixException("One of the fields: " + GlobalPreferencesDef.FLD_SummarizeByCalendar + " or " +
                    GlobalPreferencesDef.FLD_SummarizeByFinancialPeriods + " must be set to true.");
            }
        }
        return null;
    }

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
    {
        // Save the GLOBALPREFERENCES changes to the GLOBALPREFERENCES table
        GlobalPreferences globalPref = (GlobalPreferences)bo;

        // determine what was changed, then determine what to save
        // in the SETTINGS table
        Set<String> settingsFields = new HashSet<String>(Arrays.asList(GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getDirectDependentFields(GlobalPreferencesDef.FLD_PreferencesFromSettingsTable)));
        // Only settings whose field changed are rewritten. Unchanged settings keep their existing
        // SETTINGS rows.
        for (String setting : settingsFields) {
            int fieldId = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getFieldId(setting);
            if (globalPref.isFieldChanged(fieldId)) {
                // remove old versions of the preference
                this.deleteSetting(setting);

                // add the new preference
                FieldDef fd = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.findField(setting);
                String sValue = "";
                // Every value is stored as text. A boolean is stored as the text of its YesNo
                // value; any SQL type not listed here is read as a string.
                switch (fd.getSQLType()) {
                case Types.INTEGER:
                    sValue = String.valueOf(globalPref.getInt(fieldId));
                    break;

                case Types.DOUBLE:
                    sValue = String.valueOf(globalPref.getDouble(fieldId));
                    break;

                case Types.BOOLEAN:
                    sValue = globalPref.getYesNo(fieldId).toString();
                    break;

                default:
                    sValue = globalPref.getString(fieldId);
                    break;
                }

                // The delete is queued before this insert, so each setting name ends up with a
                // single row in the Administrator_Settings namespace.
                this.insertSetting(setting, sValue);
            }
        }

        // save the changes to bo
        if (bo.isChanged())
        {
            // The SETTINGS statements are queued above, before the object's own row is updated, in
            // the same transaction.
            PrmRowSet prs = bo.getPrmRowSet();
            updateObjects(bo.getBODef(), prs, bo.getCurrentPrmRowSet());
            transaction.cacheBusinessObject(bo);
        }
    }

    // Deletes the stored value of the given setting.
    private void deleteSetting(String settingName) throws PhoenixException {
        // Both parameters are bound as VARCHAR. The namespace is fixed, so only rows for this one
        // setting are removed.
        int[] bindParamTypes = new int[] {Types.VARCHAR, Types.VARCHAR};
        Object[] bindParams = new Object[] {"Administrator_Settings", settingName};

        String sDelete = "delete from SETTINGS where NAMESPACE=? and SETTING_NAME=?";
        addParameterizedSQL(sDelete, bindParamTypes, bindParams);
    }

    // Inserts the given setting with its value.
    private void insertSetting(String settingName, String settingValue) throws PhoenixException {
        // The value is bound as VARCHAR whatever the field's own SQL type is.
        int[] bindParamTypes = new int[] {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR};
        Object[] bindParams = new Object[] {"Administrator_Settings", settingName, settingValue};

        String sInsert = "insert into SETTINGS (NAMESPACE, SETTING_NAME, SETTING_VALUE) values (?, ?, ?)";
        addParameterizedSQL(sInsert, bindParamTypes, bindParams);
    }

    /**
     * @see com.pelsavia.bo.base.UpdateEngineImpl#doPostCommit(com.pelsavia.bo.base.server.BusinessObject)
     */
    @Override
    public void doPostCommit(BusinessObject bo)
        throws PhoenixException
    {
        // Clear the cached global preferences
        this.transaction.getGlobalCache().clearGlobalPreferences();

        // The cache is cleared only after the commit, so later reads load the committed
        // preferences instead of stale cached ones.
        super.doPostCommit(bo);
    }
}

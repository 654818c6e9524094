/*
 * Computes global-preference fields from other tables instead of from the row being loaded.
 * dispatch hands each requested field name to GlobalPreferencesCalcDispatcher, and each calc_
 * method fills its columns in the PrmRowSet. BaselineUseAtCompletionValue and
 * BaselineUseBudgetedValuesWithPlannedDates are both derived from the EVCalculation column as it
 * stands, so the value calc_EVCalculation writes reaches them only if it ran first.
 * calc_PreferencesFromSettingsTable copies administrator settings into same-named columns and
 * fills defaults for the settings the table lacks.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.fieldcalc.GlobalPreferencesCalcDispatcher;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GlobalPreferencesCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(GlobalPreferencesDef.GLOBALPREFERENCES_DEF);
    }

    public GlobalPreferencesCE(LDBEngine engine)
    {
        super(engine, GlobalPreferencesDef.GLOBALPREFERENCES_DEF);
    }

    @Override
    public void dispatch(String sFieldName, PrmRowSet prs,
                                    Map<String, Integer> fieldColMap) throws
            IOException, PhoenixException, SQLException
    {
        GlobalPreferencesCalcDispatcher.calculateForField(this, sFieldName, prs,
                fieldColMap);
    }

    public void calc_NonlaborIsMaterial(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Stays false unless the lookup below finds a row, so every row gets N when no resource
        // column carries the unit-of-measure label.
        boolean bNonlaborIsMaterial = false;
        int colNonlaborIsMaterial = findColumnIdByFieldId(GlobalPreferencesDef.ID_NonlaborIsMaterial,fieldColMap);
        ResultSet rs1;
        {
            // Matches the resource table's user_text4 column by its upper-cased label, so a label
            // stored as Unit of Measure or unit of measure still matches.
            String sQuery = "SELECT user_col_id from usercol where usercol.table_name=? AND usercol.user_col_name=? AND UPPER(user_col_label)=?";
            PrmBindParam pbp[] = new PrmBindParam[]{new PrmBindParam(Types.VARCHAR, "rsrc"),new PrmBindParam(Types.VARCHAR, "user_text4"),new PrmBindParam(Types.VARCHAR, "UNIT OF MEASURE")};
            rs1 = ldbEngine.executeSelect(sQuery, pbp);
            rs1.beforeFirst();
            // Only whether a row exists matters; the returned user_col_id is never read.
            if (rs1.next())
                bNonlaborIsMaterial = true;
        }
        // The same Y or N is written to every row, because the flag does not depend on row data.
        prs.beforeFirst();
        while(prs.next())
        {
            prs.updateString(colNonlaborIsMaterial, bNonlaborIsMaterial ? "Y" : "N");
        }
    }

    public void calc_EVCalculation(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        int colEVCalculation = findColumnIdByFieldId(GlobalPreferencesDef.ID_EVCalculation, fieldColMap);
        {
            String sQuery = "select CONFIG_DATA from ADMIN_CONFIG where CONFIG_NAME=? and CONFIG_TYPE=? and FACTORY_VERSION=?";
            PrmBindParam pbp[] = new PrmBindParam[]{new PrmBindParam(Types.VARCHAR, "CS_ADMIN"), new PrmBindParam(Types.VARCHAR, "SETTINGS"), new PrmBindParam(Types.VARCHAR, "1.0.0")};
            ResultSet rs = ldbEngine.executeSelect(sQuery, pbp);
            String calculation = null;
            // Only the first row of the configuration query is read; a missing row, a null or
            // empty blob, or a blob without an EV node all leave calculation null.
            if (rs.first()) {
                String sBlob = rs.getString(1);
                if (sBlob != null && sBlob.length() != 0) {
                    BlobPropertyList bpl = new BlobPropertyList(sBlob, false);
                    BlobNode evNode = bpl.findNode("//EV");
                    if (evNode != null)
                        calculation = evNode.getAttribute("calculation");
                }
            }
            rs.close();
            // When no calculation was found, the rows are left as they were rather than cleared.
            if (calculation != null) {
                prs.beforeFirst();
                while (prs.next()) {
                    prs.updateString(colEVCalculation, calculation);
                }
            }
        }
    }

    public void calc_BaselineUseAtCompletionValue(PrmRowSet prs,
                                                  Map<String, Integer> fieldColMap)
            throws SQLException,
            PrmRowSetException {
        int colBaselineUseAtCompletionValue = findColumnIdByFieldId(
            GlobalPreferencesDef.ID_BaselineUseAtCompletionValue, fieldColMap);
        int colEVCalculation = findColumnIdByFieldId(GlobalPreferencesDef.ID_EVCalculation,
                                        fieldColMap);

        prs.beforeFirst();
        while (prs.next()) {
            String evCalculation = prs.getString(colEVCalculation);
            // equalsIgnoreCase returns false for null, so an empty EVCalculation column yields N,
            // while EV_AtCompl in any letter case yields Y.
            boolean bBaselineUseAtCompletionValue = "EV_AtCompl".
                    equalsIgnoreCase(evCalculation);
            prs.updateString(colBaselineUseAtCompletionValue,
                             bBaselineUseAtCompletionValue ? "Y" : "N");
        }
    }

    public void calc_BaselineUseBudgetedValuesWithPlannedDates(PrmRowSet prs,
            Map<String, Integer> fieldColMap) throws
            SQLException,
            PrmRowSetException {
        int colBaselineUseBudgetedValuesWithPlannedDates = findColumnIdByFieldId(
            GlobalPreferencesDef.ID_BaselineUseBudgetedValuesWithPlannedDates,
            fieldColMap);
        int colEVCalculation = findColumnIdByFieldId(GlobalPreferencesDef.ID_EVCalculation,
                                        fieldColMap);

        prs.beforeFirst();
        while (prs.next()) {
            String evCalculation = prs.getString(colEVCalculation);
            // Starts true so that a null or empty EVCalculation yields Y; any other value yields Y
            // only if it equals EV_Budg ignoring case, so EV_AtCompl gives N.
            boolean bBaselineUseBudgetedValuesWithPlannedDates = true;
            if (evCalculation != null && evCalculation.length() > 0)
                bBaselineUseBudgetedValuesWithPlannedDates =
                        "EV_Budg".
                        equalsIgnoreCase(evCalculation);
            prs.updateString(colBaselineUseBudgetedValuesWithPlannedDates,
                             bBaselineUseBudgetedValuesWithPlannedDates ? "Y" : "N");
        }
    }

    public void calc_PreferencesFromSettingsTable(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, IOException, PhoenixException
    {
        ResultSet rs;
        {
            String sQuery = "select SETTING_NAME, SETTING_VALUE from SETTINGS where NAMESPACE=? ";
            PrmBindParam pbp[] = new PrmBindParam[]{new PrmBindParam(Types.VARCHAR, "Administrator_Settings")};
            rs = ldbEngine.executeSelect(sQuery, pbp);
        }
        // Starts with every field that depends directly on FLD_PreferencesFromSettingsTable; each
        // name found in the settings table is removed below, so what remains after the loop are
        // the settings with no stored value.
        Set<String> settingsFields = new HashSet<String>(Arrays.asList(GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getDirectDependentFields(GlobalPreferencesDef.FLD_PreferencesFromSettingsTable)));

        // Only the first row is positioned and updated, so every setting lands on that one row.
        prs.first();
        rs.beforeFirst();
        while(rs.next())
        {
            String name = rs.getString(1);
            String value = rs.getString(2);
            // Removed before the column check, so a stored setting with no matching column still
            // counts as present and gets no default.
            settingsFields.remove(name);
            int index = prs.getColumnIndex(name);
            // A positive index means the row set has a column named after the setting; names
            // without such a column are skipped.
            if (index > 0)
            {
                // The column's SQL type picks the conversion. For example, the value 30 in an
                // INTEGER column is written with updateInt as 30, and text that Integer.parseInt
                // or Double.parseDouble cannot read throws NumberFormatException.
                int colType = prs.getMetaData().getColumnType(index);
                switch(colType)
                {
                    case Types.INTEGER:
                        prs.updateInt(index, Integer.parseInt(value));
                        break;
                    case Types.DOUBLE:
                        prs.updateDouble(index, Double.parseDouble(value));
                        break;
                    default:
                        prs.updateString(index,value);
                        break;
                }
            }
        }
        rs.close();
        // settings missing from the table fall back to the field's default value
        for (String setting : settingsFields)
        {
            // Defaults are written only for settings requested in fieldColMap.
            if (fieldColMap.containsKey(setting))
            {
                FieldDef fd = GlobalPreferencesDef.GLOBALPREFERENCES_DEF.findField(setting);
                String defValue = fd.getDefaultValue();
                // A field with no default keeps whatever its column held. Here the conversion
                // follows the FieldDef's SQL type, and the column is addressed by name, not by
                // index.
                if (defValue != null)
                {
                    switch(fd.getSQLType())
                    {
                        case Types.INTEGER:
                            prs.updateInt(setting, Integer.parseInt(defValue));
                            break;
                        case Types.DOUBLE:
                            prs.updateDouble(setting, Double.parseDouble(defValue));
                            break;
                        default:
                            prs.updateString(setting, defValue);
                            break;
                    }
                }
            }
        }
    }
}

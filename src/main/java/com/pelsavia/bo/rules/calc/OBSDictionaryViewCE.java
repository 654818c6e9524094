/*
 * Calculates field values for the OBS dictionary view object. dispatch hands each named field to
 * OBSDictionaryViewFieldCalc.applyCalc with this engine as context. The dictionary-columns field
 * is filled from a stored view preference. Its target column and the view-preference id column are
 * both resolved through the field column map, and the preference key is the namespace prefix
 * joined to the field name.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.bo.schema.fieldcalc.OBSDictionaryViewFieldCalc;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Class to calculate field values.
 */
public class OBSDictionaryViewCE extends AbstractViewPrefCE
{

    static
    {
        initFieldDefs(OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF);
    }

    /**
     * Prefix placed before a field name to form the preference key under which the value is
     * stored.
     */
    static final public String VIEW_PREF_NAMESPACE = "OBSDictionaryView.";

    static final public String DICTVIEW_VIEWTYPE = "OBS_DICTIONARY";

    public OBSDictionaryViewCE(LDBEngine engine)
    {
        super(engine, OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF);
    }

    /**
     * Dispatches the calculation of the named field.
     */
    @Override
    public void dispatch(String fieldName, PrmRowSet prs,
                         Map<String, Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        OBSDictionaryViewFieldCalc.applyCalc(this, fieldName, prs, fieldColMap);
    }

    @Override
    protected void applyViewPrefValues(PrmRowSet prs, 
        Map<String, String> columnValueMap)
        throws PrmRowSetException
    {

    }

    public void calc_OBSDictionaryColumns(PrmRowSet prs,
                                       Map<String, Integer> fieldColMap)
        throws PhoenixException, PrmRowSetException, IOException
    {
        // The field column map gives the target column for this field.
        int id = findColumnIdByFieldId(OBSDictionaryViewDef.ID_OBSDictionaryColumns, fieldColMap);
        String FLD_OBSDictionaryColumns =
            OBSDictionaryViewDef.FLD_OBSDictionaryColumns;

        calcViewPrefField(prs, fieldColMap, id, FLD_OBSDictionaryColumns);
    }

    /**
     * The view preference id field gives, through the field column map, the column used to find
     * the stored preference.
     */
    protected void calcViewPrefField(PrmRowSet prs, Map<String, Integer> fieldColMap,
                                  int id, String propertyName)
        throws PrmRowSetException, PhoenixException, IOException
    {
        // Resolved from ID_ViewPrefId whichever field is being filled, so every preference field
        // looks up its stored value through the same column.
        int viewPrefId = findColumnIdByFieldId(OBSDictionaryViewDef.ID_ViewPrefId, fieldColMap);
        
        // For the columns field the key is "OBSDictionaryView." followed by the value of
        // FLD_OBSDictionaryColumns.
        updateFieldFromViewPref(prs, fieldColMap, id, VIEW_PREF_NAMESPACE + propertyName,
                                 viewPrefId);
    }
}

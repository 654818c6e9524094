package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.DictionaryViewFieldCalc;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * DictionaryView CalculateEngine (CE) class is responsible for calculation and loading of the
 * DictionaryView BO fields.
 */
public class DictionaryViewCE extends AbstractViewPrefCE
{
    //Namespace prefix of the view preferences in TableViewPref.
    public static final String VIEW_PREF_NAMESPACE = "DictionaryView.";

    /** ViewType for Dictionary View.*/
    public static final String DICTVIEW_VIEWTYPE = "VT_DICTIONARY";
    
    /**
     * Static Initializer to register this CE's 'BODef's with the Common classes,
     * through the CalculateEngineImpl class.
     */
    static
    {
        // Runs once at class load so the def is registered before any instance exists.
        CalculateEngineImpl.initFieldDefs(DictionaryViewDef.DICTIONARYVIEW_DEF);
    }


    /** Constructor */
    public DictionaryViewCE(LDBEngine l_Engine)
    {
        super(l_Engine, DictionaryViewDef.DICTIONARYVIEW_DEF);
    }
    

    /**
     * @see CalculateEngineImpl#dispatch
     */
    @Override
    public void dispatch(String sFieldName, PrmRowSet l_MbRowSet, 
                         Map<String, Integer> l_FieldNameColumnMap)
    throws IOException, PhoenixException, SQLException
    {
        // Field calculation is routed through the generated field-calc class by field name.
        DictionaryViewFieldCalc.calculateField(this, sFieldName, l_MbRowSet, l_FieldNameColumnMap);
    }
    
    /**
     * @see AbstractViewPrefCE#applyViewPrefValues(PrmRowSet, Map)
     */
    @Override
    protected void applyViewPrefValues(PrmRowSet l_MbRowSet, Map<String, String> columnValueMap) throws PrmRowSetException
    {
        //Not used
    }

    
    /**
     * Calculates the value of ActivityCodeSelectedProjects field for the current row of l_MbRowSet
     * @param l_MbRowSet PrmRowSet containing the records to be calculated.
     * @param l_FieldNameColumnMap Mapping column name to indexes for this rowset.
     * 
     * @throws PrmRowSetException
     * @throws IOException
     * @throws PhoenixException
     */
    public void calc_ActivityCodeSelectedProjects(PrmRowSet l_MbRowSet, Map<String,Integer> l_FieldNameColumnMap)
      throws PhoenixException, PrmRowSetException, IOException
    {
       // The ActivityCodeSelectedProjects column in this row set.
       int iColActCodeSelProjs = findColumnIdByFieldId(DictionaryViewDef.ID_ActivityCodeSelectedProjects, l_FieldNameColumnMap);

       final String VP_COLNAME = DictionaryViewDef.FLD_ActivityCodeSelectedProjects;

       setViewPrefValue(l_MbRowSet, l_FieldNameColumnMap, iColActCodeSelProjs, VP_COLNAME);
    }
 
    /**
     * Retrieves the value of the view preference specified by 
     * fieldColumnIndex in the 'TableViewPref' table for the viewtype of the current record,
     * and applies it to 'fieldColumnIndex' in the current table row.
     * 
     * @param l_MbRowSet PrmRowSet containing the records to be calculated.
     * @param l_FieldNameColumnMap Mapping column name to indexes for this specific rowset.
     * @param fieldColumnIndex Column index of the field to be calculated.
     * @param fieldName field name to be calculated.
     * @throws PrmRowSetException 
     * @throws PhoenixException 
     * @throws IOException 
     * 
     */
    protected void setViewPrefValue(PrmRowSet l_MbRowSet, final Map<String,Integer> l_FieldNameColumnMap, 
                                    int fieldColumnIndex, String fieldName) 
    throws PrmRowSetException, PhoenixException, IOException 
    { 
        // The view preference id column identifies the record whose stored preference is read.
        int viewPrefIdIndex =  findColumnIdByFieldId(DictionaryViewDef.ID_ViewPrefId, l_FieldNameColumnMap);
        
        // Preferences are stored under a namespaced key, e.g. "DictionaryView." +
        // "ActivityCodeSelectedProjects"; changing the prefix would stop existing stored values
        // from being found.
        String viewPrefNamespace = VIEW_PREF_NAMESPACE + fieldName;
        updateFieldFromViewPref(l_MbRowSet, l_FieldNameColumnMap, fieldColumnIndex, 
                                viewPrefNamespace, viewPrefIdIndex);
    }

}

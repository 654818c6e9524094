/*
 * Computes the conditional indicator of user-defined field value rows in two passes over the row
 * set. The first pass handles project-type rows whose expression flag is Y. If the parsed
 * expressions name no min or max field, they are evaluated at once and a positive icon is written.
 * Otherwise the row is deferred by collecting its project and type ids. The second pass runs only
 * when something was deferred: it loads those projects through a Projwbs engine, with one
 * UDF_<type> column per collected type, and copies the matching UDF_<type>-IND value into each
 * row.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UDFCalculations;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.fieldcalc.UserDefinedFieldValueFieldCalc;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.indicators.IndicatorExpressionParser;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserDefinedFieldValueCE extends CalculateEngineImpl
{
    /**
     * Field ids looked up through findColumnIdByFieldId in calc_ConditionalIndicator, next to the
     * named ids from UserDefinedFieldValueDef.
     */
    private static final int INDICATOR_EXP_FLAG_COL      = 28;
    private static final int INDICATOR_EXP_COL           = 27;
    private static final int INDICATOR_COL               = 29;
    /**
     * Key column of the Projwbs result that each row's ForeignKeyId is matched against in the
     * second pass.
     */
    private static final String CONDITIONALTABLEPROJKEY  = "ProjectId";

    static
    {
        initFieldDefs(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
    }

    /**
     * Constructs a new <code>UserDefinedFieldValueCE</code> object.
     */
    public UserDefinedFieldValueCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    {
        UserDefinedFieldValueFieldCalc.applyCalc(this, field, toBeCalced, fieldColIdxMap);
    }

    /**
     * checks if the UDFIndicatorFieldList has any fields
     */
    private boolean hasIndicatorField(List<UDFIndicatorExpression> theListOfIndicatorExpressions)
    {
        // Returns true at the first expression that names a non-empty min field, or whose operator
        // ends in "btwn" and names a non-empty max field. The max field is ignored for other
        // operators, and an empty list gives false.
        Iterator<UDFIndicatorExpression> theIterator = theListOfIndicatorExpressions.iterator();
        while ( theIterator.hasNext() )
        {
            UDFIndicatorExpression theUDFIndicatorExpression = theIterator.next();
            String theMinFieldName = theUDFIndicatorExpression.getIndicatorMinField();
            if ( theMinFieldName != null && !"".equals(theMinFieldName) )
            {
                return true;
            }
            if ( theUDFIndicatorExpression.getIndicatorOperator().endsWith("btwn") )
            {
                String theMaxFieldName = theUDFIndicatorExpression.getIndicatorMaxField();
                if ( theMaxFieldName != null && !"".equals(theMaxFieldName) )
                {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * calculates the UDF Conditional Indicator
     */
    public void calc_ConditionalIndicator(  PrmRowSet toBeCalced,
                                                                         Map<String, Integer> fieldColIdxMap )
        throws SQLException, PrmRowSetException, PhoenixException, IOException
    {
        // the column numbers are getting from the UserDefinedFieldValue BO definition
        int indicatorIdx               = findColumnIdByFieldId(INDICATOR_COL, fieldColIdxMap);
        int typeIdIdx                  = findColumnIdByFieldId(UserDefinedFieldValueDef.ID_UDFTypeId, fieldColIdxMap);
        int indicatorExpIdx            = findColumnIdByFieldId(INDICATOR_EXP_COL, fieldColIdxMap);
        int indicatorExpFlgIdx         = findColumnIdByFieldId(INDICATOR_EXP_FLAG_COL, fieldColIdxMap);
        int boTypeIdx                  = findColumnIdByFieldId(UserDefinedFieldValueDef.ID_UDFBusinessObjectType, fieldColIdxMap);
        int projectIdIdx               = findColumnIdByFieldId(UserDefinedFieldValueDef.ID_ForeignKeyId, fieldColIdxMap);

        // These are raw sets of boxed ints, so duplicates collapse and each project and UDF type
        // is requested once, however many rows share it.
        Set fldProjIds = new HashSet();
        Set fldTypeIds = new HashSet();
        toBeCalced.beforeFirst();

        // Read once and shared by every DataProvider built in the loop.
        final HoursPerPeriod hrsPerPeriod = getHoursPerPeriod();
        while ( toBeCalced.next() )
        {
            try
            {
                // A missing or null flag counts as NO. A value that getYesNo rejects throws
                // InvalidYesNoException, which logs a warning and skips the rest of that row.
                YesNo indicatorExpFlg = YesNo.NO;
                String indicatorExpFlag = toBeCalced.getString(indicatorExpFlgIdx);
                if ( indicatorExpFlag != null && !toBeCalced.wasNull() )
                {
                    indicatorExpFlg = YesNo.getYesNo(indicatorExpFlag);
                }

                UDFBusinessObjectType boType = UDFBusinessObjectType.getUDFBusinessObjectType(toBeCalced.getString(boTypeIdx));
                String indicatorExpression = toBeCalced.getString(indicatorExpIdx);
                // wasNull reports on the expression column read just before, so that read must
                // stay directly above this test.
                if (!toBeCalced.wasNull() && (YesNo.YES == indicatorExpFlg) && ( UDFBusinessObjectType.PROJECT == boType) )
                {
                    IndicatorExpressionParser theParser = new IndicatorExpressionParser();
                    List theListOfIndicatorExpressions = theParser.parsefromString(indicatorExpression);
                    // Expressions that reference a min or max field are not evaluated here; the
                    // row is deferred to the project query below by recording its project and type
                    // ids.
                    if ( hasIndicatorField(theListOfIndicatorExpressions) )
                    {
                        fldProjIds.add(toBeCalced.getInt(projectIdIdx));
                        fldTypeIds.add(toBeCalced.getInt(typeIdIdx));
                    }
                    else
                    {
                        // Field definition with id -1 and type FORMATTEDDOUBLE that carries the
                        // parsed expressions into evaluateOneUDFIndicatorExpression.
                        FieldDef dummyField  = new FieldDef(-1,
                                                         UserDefinedFieldValueDef.FLD_UDFNumber,
                                                         null,
                                                         FieldType.FORMATTEDDOUBLE,
                                                         theListOfIndicatorExpressions,
                                                         null, null,
                                                         null);
                        DataProvider theDataProvider = new DataProvider(toBeCalced,
                                                                UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                                                                hrsPerPeriod);
                        int indicatorIcon = UDFCalculations.evaluateOneUDFIndicatorExpression(dummyField,toBeCalced,theDataProvider,false).getIndicatorIcon();
                        // Only a positive icon is written; otherwise the row keeps its current
                        // indicator value.
                        if ( indicatorIcon > 0 )
                        {
                            toBeCalced.updateInt(indicatorIdx,indicatorIcon);
                        }
                    }
                }
            }
            catch ( InvalidYesNoException ivne )
            {
                LogMgrRegistry.getLogger2(UserDefinedFieldValueCE.class).warn(ivne.getMessage(), ivne);
            }
        }

        // Both sets are filled together, so this holds exactly when at least one row was deferred.
        if ( !fldProjIds.isEmpty() && !fldTypeIds.isEmpty() )
        {
            // Select list for the Projwbs query. For example, type ids 7 and 9 give
            // "ProjectId,ProjectProjectId,UDF_7,UDF_9", in HashSet iteration order.
            StringBuilder sb = new StringBuilder("ProjectId,ProjectProjectId");

            Iterator it =  fldTypeIds.iterator();
            while ( it.hasNext() )
            {
                sb.append(",UDF_").append(it.next());
            }

            // Restricts the result to project rows whose ProjectId is one of the collected ids,
            // using SQLStatementUtil.getKeyORClause.
            StringBuilder wsb = new StringBuilder("ProjectFlag = 'Y' and ");
            wsb.append(SQLStatementUtil.getKeyORClause("ProjectId",fldProjIds));
            PrmRowSet res;
            try
            {
                // A separate LDB engine over the same transaction feeds a Projwbs calculate
                // engine. An IOException from it is rethrown as PhoenixException.
                res = BOEngineFactory.createCalculateEngine(BOEngineFactory.createLDBEngine(
                                                        ldbEngine.getPTransaction()),
                                                                        ProjwbsDef.PROJWBS_BO_NAME)
                        .getObjects(ProjwbsDef.PROJWBS_BO_NAME, sb.toString(), wsb.toString());
            }
            catch ( IOException ioe )
            {
                throw new PhoenixException(ioe.getMessage(), ioe);
            }


            PrmRowSetKeyColumn keyChecker = new PrmRowSetKeyColumn(res);
            keyChecker.setKeyColumn(CONDITIONALTABLEPROJKEY);

            // The second pass visits every row, including rows not deferred. Any row whose
            // ForeignKeyId matches a returned project and whose indicator column exists is
            // updated.
            toBeCalced.beforeFirst();
            while ( toBeCalced.next() )
            {
                int row = keyChecker.findRowByKey((toBeCalced.getInt(projectIdIdx)));
                // Only a row number within 1..res.size() is used to position res; any other result
                // leaves the row untouched.
                if ( row > 0 && row <= res.size() )
                {
                    res.absolute(row);
                    // For type id 7 this reads the "UDF_7-IND" column; a non-positive index skips
                    // the row.
                    int fldIndicatIdx = res.getColumnIndex("UDF_"+toBeCalced.getInt(typeIdIdx)+"-IND");
                    if ( fldIndicatIdx > 0 )
                    {
                        toBeCalced.updateObject(indicatorIdx,res.getObject(fldIndicatIdx));
                    }
                }
            }
        }
    }
}

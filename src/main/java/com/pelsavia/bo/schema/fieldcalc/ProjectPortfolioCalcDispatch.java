package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjectPortfolioCE;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

/**
 * Field calc dispatcher for projectportfolio
 */
public class ProjectPortfolioCalcDispatch
{
    /**
     * Calculates the value of the indicated field.
     * 
     * @param ce the calculation engine that computes the field
     * @param fieldName the name of the field to be calculated
     * @param prs the PrmRowSet currently under construction
     * @param fieldColMap a Map<String, Integer> from field name to column position
     * @throws PhoenixException
     */
    public static void dispatchField(ProjectPortfolioCE ce, String fieldName, PrmRowSet prs, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException
    {
        // Ids 9 to 14 and 16 from ProjectPortfolioDef each call one calc method. Id 15 has no
        // case, so it reaches the empty default like any other unlisted id.
        switch (ProjectPortfolioDef.PROJECTPORTFOLIO_DEF.getFieldId(fieldName))
        {
            // Each case computes only its own field. Requesting id 12, for example, does not also
            // run the calcs for ids 9 to 11.
            case ProjectPortfolioDef.ID_ProjectList :
            {
                ce.calc_ProjectList(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_ProjectIdList :
            {
                ce.calc_ProjectIdList(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_ProjectIdArray :
            {
                ce.calc_ProjectIdArray(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_ProjectFilter :
            {
                ce.calc_ProjectFilter(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_ReapplyProjectFilter :
            {
                ce.calc_ReapplyProjectFilter(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_ProjectUnstaffedStaffedData :
            {
                ce.calc_ProjectUnstaffedStaffedData(prs, fieldColMap);
                break;
            }
            case ProjectPortfolioDef.ID_HasScenarios :
            {
                ce.calc_HasScenarios(prs, fieldColMap);
                break;
            }
            default:
        }
    }
}

package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * ProjectProjectPortfolio 
 * 
 * Projects assigned to Portfolios
 */
public class ProjectProjectPortfolio 
   extends BusinessObject
   implements Serializable
{

    /**
     * Constructor: creates an empty <code>ProjectProjectPortfolio</code> object
     * 
     * @param sess
     * @throws PhoenixException
     */
    public ProjectProjectPortfolio(PSessionCommands sess) 
        throws PhoenixException 
    {
        // A null object ID builds an empty object with no existing record behind it.
        super(sess, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF, null);
    }

    /**
     * Constructor: creates a <code>ProjectProjectPortfolio</code> object with 
     * the specified objectID.
     * 
     * @param sess
     * @param objID
     * @throws PhoenixException
     */
    public ProjectProjectPortfolio(PSessionCommands sess, ObjectId objID) 
        throws PhoenixException 
    {
        // The field definition passed here fixes the column layout that the numeric setter indexes
        // refer to.
        super(sess, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF, objID);
    }

    /**
     * Utility method: adds known icon fields to fieldList, if they are not
     * present.
     *
     * @param fieldList field list or null
     * @return fieldList updated to include icon fields
     */
    public static String addIconFieldNames(String fieldList) 
        throws PhoenixException 
    {
        // Delegates to the shared helper with this class's definition, so icon fields are added
        // for this object type only.
        return addIconFieldNames(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF, 
                                 fieldList);
    }

    /** 
     * The identifier of the Portfolio that the Project is assigned.
     * 
     * @param portfolioId
     */
    public void setPortfolioId(String portfolioId) 
        throws PhoenixException 
    {
        // Index 0 is the portfolio ID column in the definition's field order; setters and getters
        // must stay aligned with that layout.
        setObjectId(ProjectProjectPortfolioDef.ID_PortfolioId, portfolioId);
    }

    /** 
     * The identifier of the WBS entry under which the Project is added.
     * 
     * @param wbsId
     */
    public void setWbsId(String wbsId) 
        throws PhoenixException 
    {
        // Index 1 is the WBS ID column; changing the field order in the definition would redirect
        // this write.
        setObjectId(ProjectProjectPortfolioDef.ID_WbsId, wbsId);
    }

    /**
     * The identifier of the Portfolio that the Project is assigned.
     * 
     * @return portfolioId
     */
    public String getPortfolioId() 
        throws PhoenixException 
    {
        // IDs are kept as integers and returned as strings, so callers always get text even for
        // numeric keys.
        return formatIntAsString(ProjectProjectPortfolioDef.FLD_PortfolioId);
    }

    /**
     * The identifier of the WBS entry under which the Project is added.
     * 
     * @return wbsId
     */
    public String getWbsId() 
        throws PhoenixException 
    {
        return formatIntAsString(ProjectProjectPortfolioDef.FLD_WbsId);
    }

    /**
     * The last update date.
     * 
     * @return lastUpdateDate
     */
    public String getLastUpdateDate() 
        throws PhoenixException 
    {
        // No setter exists for this field, so the last update date is read-only from this class.
        return formatDate(ProjectProjectPortfolioDef.FLD_LastUpdateDate);
    }
}

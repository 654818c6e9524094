/*
 * Wraps one resource portfolio record as a BusinessObject bound to
 * ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, built with no id or with a given ObjectId. Setters
 * take String values and write them by ID_ constant. The portfolio and user ids go through
 * setObjectId, the type is normalised through the PortfolioType enum, and the name, description
 * and two list fields go through setStringValue. Getters read by FLD_ constants and return
 * Strings, except the type getter, which reads by its ID_ constant and returns a localized
 * description. UserName, UpperPortfolioName and the audit fields have getters only.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;

import java.io.Serializable;

public class ResourcePortfolio extends BusinessObject implements Serializable {

    // ========================================================================
    // Constructors
    // ========================================================================

    public ResourcePortfolio(PSessionCommands sessionCommands)
            throws PhoenixException {
        super(sessionCommands, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, null);
    }

    public ResourcePortfolio(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException {
        // Binds the given ObjectId to the new object; the one-argument constructor passes null
        // instead.
        super(sessionCommands, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF,
                objID);
    }

    // ========================================================================
    // Methods
    // ========================================================================

    // --------------------------------------------------
    // Toplevel methods
    // --------------------------------------------------
    public static String addIconFieldNames(String sFieldNames)
            throws PhoenixException {
        // Calls the base class's addIconFieldNames with this type's definition, passing
        // sFieldNames through unchanged.
        return addIconFieldNames(ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF,
                sFieldNames);
    }

    // --------------------------------------------------
    // Set field methods
    // --------------------------------------------------

    public void setPortfolioId(String PortfolioId)
            throws PhoenixException {
        setObjectId(ResourcePortfolioDef.ID_PortfolioId, PortfolioId);
    }
    
    public void setUserId(String UserId)
             throws PhoenixException {
        // UserId is written as an object id and read back with formatIntAsString; getUserName
        // reads a different field that this setter does not fill within this class.
        setObjectId(ResourcePortfolioDef.ID_UserId, UserId);
     }

    public void setPortfolioName(String PortfolioName)
            throws PhoenixException {
        setStringValue(ResourcePortfolioDef.ID_PortfolioName, PortfolioName);
    }
   
    public void setPortfolioType(String portfolioType)
            throws PhoenixException {
        // The caller's text is resolved through PortfolioType.getPortfolioType, and the enum's
        // toString is what gets stored. If the lookup throws, setStringValue is never called and
        // the field keeps its old value.
        setStringValue(ResourcePortfolioDef.ID_PortfolioType,PortfolioType.getPortfolioType(portfolioType).toString());
     }
   
   
    public void setPortfolioDescription(String PortfolioDescription)
            throws PhoenixException {
        setStringValue(ResourcePortfolioDef.ID_PortfolioDescription, PortfolioDescription);
    }
  
    public void setResourceList(String ResourceList)
             throws PhoenixException {
         // ResourceList and ResourceProjectList are opaque strings here; this class neither splits
         // nor checks them before storing.
         setStringValue(ResourcePortfolioDef.ID_ResourceList, ResourceList);
     }

    
    public void setResourceProjectList(String ResourceProjectList)
             throws PhoenixException {
         setStringValue(ResourcePortfolioDef.ID_ResourceProjectList, ResourceProjectList);
     }


    // --------------------------------------------------
    // Get field methods
    // --------------------------------------------------

    public String getPortfolioId()
            throws PhoenixException {
        // The id comes back as text through formatIntAsString, matching the String that
        // setPortfolioId accepts.
        return formatIntAsString(ResourcePortfolioDef.FLD_PortfolioId);
    }
    
    

    public String getUserId()
            throws PhoenixException {
        return formatIntAsString(ResourcePortfolioDef.FLD_UserId);
    }
    
    public String getPortfolioName()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_PortfolioName);
    }

    public String getPortfolioType()
            throws PhoenixException {
        // Reads with formatDefault under the ID_ key the setter writes to, not under an FLD_
        // constant.
        String sType = formatDefault(ResourcePortfolioDef.ID_PortfolioType);
          PortfolioType type = PortfolioType.getPortfolioType(sType);
          // Returns the localizer's description for the resolved type rather than the stored enum
          // string. The text read here is display text, not the value setPortfolioType stored.
          return type.getDescription(sessionCommands.getStringLocalizer());
    }
    
    public String getPortfolioDescription()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_PortfolioDescription);
    }

    
    public String getUserName()
    throws PhoenixException {
// UserName has no setter in this class and is only read, from its own FLD_ field.
return getStringArray(ResourcePortfolioDef.FLD_UserName);
}

    public String getResourceList()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_ResourceList);
    }

    public String getResourceProjectList()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_ResourceProjectList);
    }
    
    public String getUpperPortfolioName()
            throws PhoenixException {
        // No setter writes UpperPortfolioName here, and setPortfolioName does not touch it within
        // this class.
        return getStringArray(ResourcePortfolioDef.FLD_UpperPortfolioName);
    }

    public String getCreateDate()
            throws PhoenixException {
        // The create and update dates and users have no setters in this class; these getters are
        // their only access.
        return formatDate(ResourcePortfolioDef.FLD_CreateDate);
    }

    public String getLastUpdateDate()
            throws PhoenixException {
        return formatDate(ResourcePortfolioDef.FLD_LastUpdateDate);
    }

    public String getCreateUser()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_CreateUser);
    }

    public String getLastUpdateUser()
            throws PhoenixException {
        return getStringArray(ResourcePortfolioDef.FLD_LastUpdateUser);
    }


}

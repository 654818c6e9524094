/*
 * Wraps a user business object, adding password setters and per-project baseline lookups on top of
 * BusinessObject's numbered field access. Passwords go through encryptPassword before being stored
 * in string fields. The three baseline setters and three getters each forward to private
 * setUserBaseline or getUserBaseline with a PRIMARY, SECONDARY or TERTIARY selector. Setters write
 * into an override map keyed by the project id string. Getters read that override map first and
 * then fall back to a separate loaded map field, so a value set on this object takes precedence
 * over what was loaded.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.util.HashMap;
import java.util.Map;

public class UserBase extends BusinessObject
{
    /**
     * Maximum hour of day.
     */
    protected final static int MAX_HOUR = 23;
    
    /**
     * Selectors for setUserBaseline and getUserBaseline; each picks one override map field
     * (294-296) and, for reads, one loaded map field (291-293).
     */
    private final static int PRIMARY    = 1;
    private final static int SECONDARY  = 2;
    private final static int TERTIARY   = 3;

    protected UserBase(
            Session             session,
            BusinessObjectDef   boDef)
    {
        super(session,
              boDef);
    }


    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected UserBase(
            Session       session,
            BusinessObjectDef   boDef,
            ObjectId  objId
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              objId);
    }


    /****************************************************************************
     * Constructor
     ****************************************************************************/
    protected UserBase(
            Session            session,
            BusinessObjectDef  boDef,
            PrmRowSet          rowSet,
            int                iIndex
    ) throws BusinessObjectException 
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }


    /****************************************************************************
     * setPassword()
     ****************************************************************************/
    protected void setPassword(
            String    sOldPassword,
            String    sNewPassword
    ) throws BusinessObjectException 
    {
        // We do not verify oldPassword here but encrypt it and send it to the server 
        setString(16, encryptPassword(sOldPassword));

        // Field 15 gets the encrypted new password and field 16 the encrypted old one, so every
        // call sets both fields.
        setString(15, encryptPassword(sNewPassword));
    }

    protected void setMailServerPassword(String sNewMailServerPassword)
        throws BusinessObjectException 
    {
        // The mail server password goes to field 14, encrypted the same way as the login password.
        setString(14,
                  encryptPassword(sNewMailServerPassword));
    }



    /**
     * The primary baseline may equal the project itself, since only the secondary and tertiary
     * cases in setUserBaseline reject that; a null baselineProjectId stores a null entry for the
     * project.
     */
    protected void setPrimaryBaselineProject(
            ObjectId    projectId,
            ObjectId    baselineProjectId
    ) throws BusinessObjectException 
    {
        setUserBaseline(PRIMARY, projectId, baselineProjectId);
        return;
    }

    protected void setSecondaryBaselineProject(
            ObjectId projectId,
            ObjectId baselineProjectId
    ) throws BusinessObjectException 
    {
        setUserBaseline(SECONDARY, projectId, baselineProjectId);
        return;
    }

    protected void setTertiaryBaselineProject(
            ObjectId projectId,
            ObjectId baselineProjectId
    ) throws BusinessObjectException 
    {
        setUserBaseline(TERTIARY, projectId, baselineProjectId);
        return;
    }

    /**
     * Gives the project's own id when no primary baseline is recorded; for example, project 42
     * with no entry yields an ObjectId of 42.
     */
    protected ObjectId getPrimaryBaselineProject(
            ObjectId projectId) throws BusinessObjectException 
    {
        return getUserBaseline(PRIMARY, projectId);
    }

    protected ObjectId getSecondaryBaselineProject(
            ObjectId projectId) throws BusinessObjectException 
    {
        return getUserBaseline(SECONDARY, projectId);
    }


    protected ObjectId getTertiaryBaselineProject(
            ObjectId projectId) throws BusinessObjectException 
    {
        return getUserBaseline(TERTIARY, projectId);
    }

    
    /****************************************************************************
     * setUserBaseline()
     ****************************************************************************/
    private void setUserBaseline(int            whichType,
                                 ObjectId projectId,
                                 ObjectId baseProjectId)
        throws BusinessObjectException 
    {
        Map<String, String>     data;
        Map<String, String>     tdata;
        int                 setterField = -1;

        if (projectId == null)
        {
            throw (new IllegalArgumentException(
                        "ProjectId cannot be null"));
        }

        // Fields 294-296 hold the primary, secondary and tertiary baseline overrides
        switch(whichType)
        {
        case PRIMARY:
            setterField = 294;
            break;
        case SECONDARY:
            setterField = 295;
            
            // A project cannot be its own secondary baseline.
            if (projectId.equals(baseProjectId))
            {
                throw (new InvalidValueException("The Secondary Baseline " +
                                                 "cannot be set to the same " +
                                                 "value as the project."));
            }
            
            break;
        case TERTIARY:
            setterField = 296;
            
            // A project cannot be its own tertiary baseline.
            if (projectId.equals(baseProjectId))
            {
                throw (new InvalidValueException("The Tertiary Baseline " +
                                                 "cannot be set to the same " +
                                                 "value as the project."));
            }
            break;
        // Not reached from the shown callers, which pass only the three selectors.
        default:
            break;
        }
                
        data = null;

        // If the override field is loaded, its existing map is reused, so entries for other
        // projects stay and only this project's key is replaced; otherwise a fresh map holds just
        // this entry.
        if (isFieldLoaded(setterField))
        {
            tdata = getMap(setterField);
            data = tdata;
        }
        
        if (data == null)
            data = new HashMap<String, String>();

        // Keys are project id strings. A null baseline is stored as a null value, which
        // getUserBaseline cannot tell apart from a missing key, so a read falls through to the
        // loaded map field.
        data.put(projectId.toString(),
                 baseProjectId == null ? null : baseProjectId.toString());

        // The whole map, not just the one entry, is written back to the override field.
        setMap(setterField, data);
        return;
    }

    
    /****************************************************************************
     * getUserBaseline()
     ****************************************************************************/
    private ObjectId getUserBaseline(
            int            whichType,
            ObjectId       projectId)
      throws BusinessObjectException 
    {
        int                 dataField = -1;
        int                 setterField = -1;
        String              baseline = null;

        if (projectId == null)
        {
            throw (new IllegalArgumentException(
                        "ProjectId cannot be null"));
        }
        
        // Selector pairs are 291/294 for primary, 292/295 for secondary and 293/296 for tertiary;
        // the override field (second number) is read before the loaded field (first number).
        switch (whichType)
        {
        case PRIMARY:
            dataField = 291;
            setterField = 294;            
            break;
        case SECONDARY:
            dataField = 292;
            setterField = 295;
            break;
        case TERTIARY:
            dataField = 293;
            setterField = 296;
            break;
        default:
            break;
        }

        // Try to get the baseline from the setter fields.
        // These fields only get built if the user overrides
        // one of the user projects / baselines. Therefore,
        // since this will not happen for most users, we
        // try to get the baseline projects out of the map fields.
        if (isFieldLoaded(setterField))
        {
            Map data = getMap(setterField);
            
            if (data != null)
                baseline = (String)data.get(projectId.toString());
        }

        // Baselines not found in the setter fields.
        // try to get them out of the getter field maps.
        if (baseline == null)
        {
            // The loaded map field is read without an isFieldLoaded check, and a null map leaves
            // baseline null.
            Map data = getMap(dataField);
            
            if (data != null)
                baseline = (String)data.get(projectId.toString());
        }

        // If the primary baseline is not set for this project, it is
        // considered to be the project itself (as opposed to the secondary and teriary
        // baselines, which are null).
        if (baseline == null)
        {    
            // A new ObjectId is built from the project's integer value instead of returning
            // projectId itself; secondary and tertiary give null here.
            if (whichType == PRIMARY)
                return new ObjectId(projectId.toInteger().intValue());
                          
            return null;
        }
        
        // The stored string is parsed back with ObjectId.fromString, so it must be in the form
        // that toString produced in setUserBaseline.
        return ObjectId.fromString(baseline);
    }
}

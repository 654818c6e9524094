/*
 * Wraps one user-engine record in the BusinessObject field model, binding every call to
 * UserEngineDef.USERENGINE_DEF. Setters write through the inherited setObjectId and setStringValue
 * with ID_ constants, and most getters read values back through format helpers with FLD_
 * constants, so each value crosses this class as a String. The create and last-update fields have
 * getters but no setters here.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DBEngineType;

import java.io.Serializable;

public class UserEngine extends  BusinessObject implements Serializable
{
    // Constructors
    public UserEngine( PSessionCommands sessionCommands ) throws PhoenixException
    {
        // Passes null in place of an object id, where the two-argument constructor passes the
        // caller's ObjectId instead.
        super( sessionCommands, UserEngineDef.USERENGINE_DEF, null);
    }

    public UserEngine(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, UserEngineDef.USERENGINE_DEF, objID);
    }
    
    public static String addIconFieldNames( String fieldNames ) throws PhoenixException
    {
        // Resolves to the inherited two-argument static overload and supplies this type's
        // definition, so callers pass only the field list.
        return addIconFieldNames( UserEngineDef.USERENGINE_DEF, fieldNames);
    }
    
    public void  setUserEngineId( String userEngineId ) throws PhoenixException
    {
        setObjectId( UserEngineDef.ID_UserEngineId, userEngineId );
    }
    
    public void  setUserId( String userId ) throws PhoenixException
    {
        setObjectId( UserEngineDef.ID_UserId, userId );
    }
    
    public void  setUserName( String userName ) throws PhoenixException
    {
        setStringValue( UserEngineDef.ID_UserName, userName );
    }
    
    public void  setDBEngineType( String dBEngineType ) throws PhoenixException
    {
        // The input is run through DBEngineType.getDBEngineType, and that constant's toString form
        // is stored rather than the raw argument.
        setStringValue( UserEngineDef.ID_DBEngineType, DBEngineType.getDBEngineType( dBEngineType ).toString() );
    }
    
    public String getUserEngineId() throws PhoenixException
    {
        return formatIntAsString( UserEngineDef.FLD_UserEngineId );
    }
    
    public String getUserId() throws PhoenixException
    {
        return formatIntAsString( UserEngineDef.FLD_UserId );
    }
    
    public String getUserName() throws PhoenixException
    {
        return formatString( UserEngineDef.FLD_UserName );
    }
    
    public String getDBEngineType() throws PhoenixException
    {
        // Reads the stored engine type by its ID_ constant through formatDefault and maps it back
        // to a DBEngineType. It returns that constant's description, localized through the
        // inherited sessionCommands, so the result can differ from the string given to
        // setDBEngineType.
        String sType = formatDefault( UserEngineDef.ID_DBEngineType );
        com.pelsavia.enm.DBEngineType type = com.pelsavia.enm.DBEngineType.getDBEngineType( sType );
        return type.getDescription( sessionCommands.getStringLocalizer() );
    }
    
    public String getCreateDate() throws PhoenixException
    {
        return formatDate( UserEngineDef.FLD_CreateDate );
    }
    
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate( UserEngineDef.FLD_LastUpdateDate );
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString( UserEngineDef.FLD_CreateUser);
    }
    
    public String getLastUpdateUser() throws PhoenixException
    {
        return formatString( UserEngineDef.FLD_LastUpdateUser );
    }
}

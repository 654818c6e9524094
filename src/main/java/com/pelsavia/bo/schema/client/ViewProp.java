/*
 * Wraps one saved view record on ViewPropDef.VIEWPROP_DEF, holding the view's name, type and data
 * and the user and project ids it carries. Each setter hands a String to a typed inherited setter,
 * and each getter returns the field formatted back as a String. The update, create and delete-date
 * fields have getters only, and setDeleteSessionId is the single delete-related setter.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ViewPropDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ViewProp extends BusinessObject implements Serializable
{
    public ViewProp( PSessionCommands sessionCommands ) throws PhoenixException
    {
        // Passes null where the two-argument constructor passes the caller's ObjectId.
        super( sessionCommands, ViewPropDef.VIEWPROP_DEF, null);
    }

    public ViewProp(PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
    {
        super(sessionCommands, ViewPropDef.VIEWPROP_DEF, objID);
    }
    
    public static String addIconFieldNames(String fieldNames) throws PhoenixException
    {
        // Delegates to the inherited static overload with this type's definition.
        return addIconFieldNames( ViewPropDef.VIEWPROP_DEF, fieldNames);
    }
    
    public void  setViewId( String viewId ) throws PhoenixException
    {
        setObjectId( ViewPropDef.ID_ViewId, viewId );
    }
    
    public void  setViewName( String viewName ) throws PhoenixException
    {
        setStringValue( ViewPropDef.ID_ViewName, viewName );
    }
    
    public void  setUserId( String userId ) throws PhoenixException
    {
        setObjectId( ViewPropDef.ID_UserId, userId );
    }
    
    public void  setProjectId( String projectId ) throws PhoenixException
    {
        setObjectId( ViewPropDef.ID_ProjectId, projectId );
    }
    
    public void  setViewType( String viewType ) throws PhoenixException
    {
        setStringValue( ViewPropDef.ID_ViewType, viewType );
    }
    
    public void  setViewData( String viewData ) throws PhoenixException
    {
        // View data is written with setLongString and read back with formatLongString, unlike the
        // shorter string fields, which use setStringValue and formatString.
        setLongString( ViewPropDef.ID_ViewData, viewData );
    }
    
    public void  setDeleteSessionId( String deleteSessionId ) throws PhoenixException
    {
        // Written with setIntValue rather than setObjectId, and getDeleteSessionId reads it back
        // with formatInt instead of formatIntAsString.
        setIntValue( ViewPropDef.ID_DeleteSessionId, deleteSessionId );
    }
    
    public String getViewId() throws PhoenixException
    {
        return formatIntAsString( ViewPropDef.FLD_ViewId );
    }
    
    public String getViewName() throws PhoenixException
    {
        return formatString( ViewPropDef.FLD_ViewName );
    }
    
    public String getUserId() throws PhoenixException
    {
        return formatIntAsString( ViewPropDef.FLD_UserId );
    }
    
    public String getProjectId() throws PhoenixException
    {
        return formatIntAsString( ViewPropDef.FLD_ProjectId );
    }
    
    public String getViewType() throws PhoenixException
    {
        return formatString( ViewPropDef.FLD_ViewType );
    }
    
    public String getViewData() throws PhoenixException
    {
        return formatLongString( ViewPropDef.FLD_ViewData );
    }
    
    public String getUpdateDate() throws PhoenixException
    {
        // This record's audit fields are UpdateDate and UpdateUser, not LastUpdateDate and
        // LastUpdateUser as in UserEngine and UserObs.
        return formatDate( ViewPropDef.FLD_UpdateDate );
    }
    
    public String getUpdateUser() throws PhoenixException
    {
        return formatString( ViewPropDef.FLD_UpdateUser);
    }
    
    public String getCreateDate() throws PhoenixException
    {
        return formatDate( ViewPropDef.FLD_CreateDate );
    }
    
    public String getCreateUser() throws PhoenixException
    {
        return formatString( ViewPropDef.FLD_CreateUser);
    }
    
    public String getDeleteSessionId() throws PhoenixException
    {
        return formatInt( ViewPropDef.FLD_DeleteSessionId );
    }
    
    public String getDeleteDate() throws PhoenixException
    {
        return formatDate( ViewPropDef.FLD_DeleteDate );
    }
    
}

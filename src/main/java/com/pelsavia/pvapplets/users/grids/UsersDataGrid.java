/*
 * Wraps a User business object as a leaf row of the users tree table. Values are read from and
 * written to the wrapped object by field name. The row is editable only when the edit privilege
 * flag was set on it. Its icon comes from the wrapped object and is decorated according to the
 * dirty and error flags.
 */
package com.pelsavia.pvapplets.users.grids;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.util.OverlayIcon;

import java.util.List;

import javax.swing.Icon;

/**
 * Class to hold User data.
 * 
 * 
 */
public class UsersDataGrid extends DataGrid
{
    private static final String GRID_EDITED_ICON = "yellow_flag.gif";
    private static final String ERROR_GRID_ICON = "red_flag.gif";


    @Override
    public Icon getIcon()
    {
        Icon flagIcon = null;
        Icon imageIcon = null;
        // Create image icon based on business object.
        imageIcon = ImageIconFactory.getInstance().getImageIcon(getBOIconName());
        // Each flag wraps the icon built so far: with both flags set, the error overlay wraps the
        // dirty overlay, which in turn wraps the business-object icon.
        if (isDirtyGrid()){
            flagIcon = ImageIconFactory.getInstance().getImageIcon(GRID_EDITED_ICON);
            imageIcon = new OverlayIcon(flagIcon, imageIcon);
        }
        if (isErrorGrid())
        {
            flagIcon = ImageIconFactory.getInstance().getImageIcon(ERROR_GRID_ICON);
            imageIcon = new OverlayIcon(flagIcon, imageIcon);
        }
        return imageIcon;
    }


    @Override
    public String getName()
    {
        return (String) getValue(UserDef.FLD_UserName);
    }


    @Override
    public Object getValue(final String field)
    {
        if (m_businessObject != null && m_businessObject.fieldExists(field))
        {
            return HTMLUtils.unEscapeHtml(m_businessObject.getFieldValue(field));
        }
        return null;
    }


    @Override
    public void setValue(final String field, final Object value)
    {
        try
        {
            // With no wrapped object the call does nothing; the value is cast to String, and a
            // PhoenixException from the object is swallowed.
            if (m_businessObject != null)
                m_businessObject.setValue(field, (String) value);
        }
        catch (PhoenixException ex)
        {
            // the value is left unchanged if it cannot be set
        }
    }


    @Override
    public UserGridType getGridType()
    {
        return UserGridType.USER_GRID;
    }


    @Override
    public boolean isUserGrid()
    {
        return getGridType().equals(UserGridType.USER_GRID);
    }


    /**
     * Returns the icon name for the wrapped business object.
     */
    public String getBOIconName()
    {
        try
        {
            // A PhoenixException becomes a RuntimeException, so getIcon can throw unchecked.
            return IconFactory.getInstance().getIcon(this.m_businessObject);
        }
        catch (PhoenixException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }


    @Override
    public List<DataGrid> loadChildrens()
    {
        // User rows are leaves, so loading children is rejected.
        throw new UnsupportedOperationException("Method Not Supported");
    }


    @Override
    public boolean isEditable()
    {
        // Follows the privilege flag, which UsersDataGrouper sets from the context and addUserNode
        // sets to true.
        return getCanEditPrivilage();
    }


}

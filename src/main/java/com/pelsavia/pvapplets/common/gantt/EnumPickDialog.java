package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.HashSet;
import java.util.Properties;

/**
 * Enumerated type pick dialog.
 * 
 */
public class EnumPickDialog extends PickDialog
{
    private static final long serialVersionUID = -3443295016232740277L;

    /**
     * Title name used for UDF fields.
     */
    public final static String UDF_TITLE = "an Indicator";

    /**
     * The title placeholder used for activity codes.
     */
    public final static String ACTIVITYCODE_TITLE = "an Activity Code";

    /**
     * the enum type this instance is used for.
     */
    protected String m_enumType;

    /**
     * Constructs a dialog to assign enumerated type.
     * 
     * @param parentComponent
     *            The Frame from which the dialog is displayed.
     */
    public EnumPickDialog (Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a dialog to assign enumerated type.
     * 
     * @param parentComponent
     *            The Dialog from which the dialog is displayed.
     */
    public EnumPickDialog (Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * method that initializes all elements of the dialog
     * 
     * @param forFieldType
     *            name of field for which values are chosen
     * @param displayValue
     *            name to be displayed in title
     * @param properties
     *            The property array to pass to the PickHandler
     * @param dataStore
     *            data store to load from
     * @param localizer
     *            Translation string holder.
     */
    public void init(String forFieldType, String displayValue,
                     Properties properties,
                     RemoteDataStore dataStore,
                     StringLocalizer localizer)
    {

        // These fields must be set before initTree and initGroupings run below, since both read
        // them.
        m_enumType = forFieldType;
        m_displayValue = displayValue;
        m_localizer = localizer;
        m_properties = properties;
        m_dataStore = dataStore;

        //Add in the name to the title.
        String field = forFieldType.split(":")[0];
        String title = "";
        if (m_displayValue != null && m_displayValue.length() > 0)
        {
            // A UDF field with a display value always shows the fixed UDF_TITLE instead of its own
            // name. Without a display value, the field prefix is shown.
            if ("UDF".equals(field))
            {
                title = EnumPickDialog.UDF_TITLE;
            }
            else
            {
                title = m_displayValue;
            }
        }
        else
        {
            title = field;
        }
        setTitle(title);

        // Order matters. The tree is configured first, then m_groups is filled, and only then is
        // the list generated and the GUI built.
        initTree("", m_dataStore);
        initGroupings();
        generateTreeList(m_supportMultipleSelection);

        initGUI();
    }

    /**
     * Sets up an empty flat list without search. Sub-classes can modify behavior of this
     * method to satisfy their requirements.
     */
    protected void initTree(String info, RemoteDataStore dataStore)
    {
        // No business objects are loaded here. Items come only from the enum groupings.
        m_staticBOS = new HashSet<>();

        m_typeIdField = "";
        m_idField = "";
        m_parentField = "";
        m_valueField = "";
        m_seqField = "";
        m_isFlatList = true;
        // Search is hidden because the enum list is static.
        m_displaySearch = false;
    }

    /**
     * Builds up a grouping of item groups for the tree setting m_groups to
     * include groups with static list of items.  The method does so based upon 
     * the type of value we are trying to set.
     */
    public void initGroupings()
    { 
        //Retrieve localized string name and value description for 
        //incoming type.
        String[] enumArr = EnumInfo.getEnumDescriptions(m_enumType, m_localizer);
        String[] enumValues = EnumInfo.getEnumValues(m_enumType);

        // Values and descriptions are matched by index. The values array must be at least as long
        // as the descriptions array.
        for (int i=0; i < enumArr.length; i++)
        {
            ItemGroup item = new MutableItemGroup(enumValues[i], enumArr[i]);
            m_groups.add(item);
        }
   }
}

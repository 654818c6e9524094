package com.pelsavia.pvapplets.common.widgets.treetable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.util.CalendarUtil;
import com.pelsavia.enm.ResourceHourStatus;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Builds group nodes from business objects or existing nodes under a root; setSession must be
 * called first because most methods use the session.
 */
public abstract class BOTreeTableGroupingHelper
{
    public final PSessionCommands getSession()
    {
        return m_session;
    }

    public final void setSession(PSessionCommands session)
    {
        m_session = session;
    }

    /**
     * Groups the specified BOs.
     * 
     * @param root
     *            The root node to which to add the group.
     * @param bos
     *            The BOs to group.
     * @param groupField
     *            The name of the field to group by.
     * @param fieldType
     *            The type of the field being grouped by.
     * @param boName
     *            The name of the BO to which the group field belongs.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected void groupObjects(
        BOTreeTableNode root,
        Set<? extends BusinessObject> bos,
        String groupField,
        int fieldType,
        String boName) throws PhoenixException
    {
        // The no-value label is looked up in the session's localized strings.
        groupObjects(
            root,
            bos,
            groupField,
            fieldType,
            boName,
            m_session.getStringLocalizer().getLocalString(
                "global.group.noValueLabel"));
    }

    /**
     * Groups the specified BOs.
     * 
     * @param root
     *            The root node to which to add the group.
     * @param bos
     *            The BOs to group.
     * @param groupField
     *            The name of the field to group by.
     * @param fieldType
     *            The type of the field being grouped by.
     * @param boName
     *            The name of the BO to which the group field belongs.
     * @param noValueGroupLabel
     *            Label for nodes that do not have a valid value.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected void groupObjects(
        BOTreeTableNode root,
        Set<? extends BusinessObject> bos,
        String groupField,
        int fieldType,
        String boName,
        String noValueGroupLabel) throws PhoenixException
    {
        // An empty set adds nothing to the root, not even the no-value group.
        if (!bos.isEmpty())
        {
            // TreeMap keeps groups sorted by group value, so all values for one field must be
            // mutually comparable and non-null.
            Map<Object, BOGroupTreeTableNode> groups = new TreeMap<Object, BOGroupTreeTableNode>();
            // Nodes without a value go to this group, created before the loop so it exists even if
            // no value is missing.
            BOGroupTreeTableNode noValueGroup = createGroupNode(
                groupField,
                null,
                noValueGroupLabel,
                0);

            groupObjects(
                bos,
                groupField,
                fieldType,
                boName,
                groups,
                noValueGroup);

            addGroupsToRoot(root, groups, fieldType);
            // Added last so the no-value group sits after all valued groups, and only if it has
            // children.
            addGroup(root, noValueGroup);
        }
    }

    /**
     * Adds the group nodes to the root node.
     * @param root Tree table root node
     * @param groups Map of group nodes
     * @param fieldType Field type used for grouping
     */
    protected void addGroupsToRoot(
        BOTreeTableNode root,
        Map<Object, ? extends BOGroupTreeTableNode> groups,
        int fieldType)
    {
        Collection<? extends BOGroupTreeTableNode> groupNodes = groups.values();

        // For this field type the groups are sorted by display text, not by the map's value order.
        if (fieldType == FieldType.OBJECTID)
        {
            List<BOGroupTreeTableNode> groupList = new ArrayList<BOGroupTreeTableNode>(
                groupNodes);
            Collections.sort(groupList, new BOGroupTreeTableNodeComparator());

            groupNodes = groupList;
        }

        for (BOGroupTreeTableNode group : groupNodes)
        {
            addGroup(root, group);
        }
    }

    /**
     * Adds the specified group to the specified node.
     * 
     * @param root
     *            The node to which to add the group.
     * @param group
     *            The group to add.
     */
    protected void addGroup(BOTreeTableNode root, BOGroupTreeTableNode group)
    {
        // Empty groups and null are skipped; the group is appended as the last child.
        if (group != null && group.getChildCount() > 0)
        {
            root.insertChild(
                group,
                root.getChildCount());
        }
    }

    /**
     * Groups the specified BOs into the specified groups.
     * 
     * @param bos
     *            The BOs to group.
     * @param groupField
     *            The name of the field to group by.
     * @param fieldType
     *            The type of the field being grouped by.
     * @param boName
     *            The name of the BO to which the group field belongs.
     * @param groups
     *            The map in which to store the group nodes.
     * @param noValueGroup
     *            The group to which to put all nodes without a value.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected void groupObjects(
        Set<? extends BusinessObject> bos,
        String groupField,
        int fieldType,
        String boName,
        Map<Object, BOGroupTreeTableNode> groups,
        BOGroupTreeTableNode noValueGroup) throws PhoenixException
    {
        // Looked up once before the loop, since it is the same for every BO.
        String localizedGroupField = getLocalizedFieldName(groupField, boName);

        for (BusinessObject bo : bos)
        {
            BOTreeTableNode node = createNode(bo);
            // The raw field value is normalized first, so values that differ only by time or blank
            // text share one group.
            Object groupValue = getGroupValue(
                bo.getRawValue(groupField),
                fieldType);

            String displayValue = getGroupDisplayValue(
                groupValue,
                groupField,
                localizedGroupField,
                fieldType);

            groupNode(
                node,
                groupField,
                groupValue,
                displayValue,
                groups,
                noValueGroup);
        }
    }

    /**
     * Gets the localized field name.
     * 
     * @param groupField
     *            The group field name
     * @param boName
     *            The BO name.
     * @return The localized field name.
     */
    protected String getLocalizedFieldName(String groupField, String boName)
    {
        // Key format "fld.<boName>.<groupField>"; for example, BO "Task" and field "Name" give
        // "fld.Task.Name".
        return m_session.getStringLocalizer().getLocalString(
            "fld." + boName + "." + groupField);
    }

    /**
     * Gets the group display value for display.
     * 
     * @param groupValue
     *            The group value.
     * @param groupField
     *            The group field name.
     * @param localizedGroupField
     *            The group field name, localized.
     * @param fieldType
     *            The field type.
     * 
     * @return The group display value for display.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected String getGroupDisplayValue(
        Object groupValue,
        String groupField,
        String localizedGroupField,
        int fieldType) throws PhoenixException
    {
        Object displayValue = getGroupValueForDisplay(
            groupValue,
            groupField,
            fieldType);

        return getGroupDisplayValue(localizedGroupField, displayValue);
    }

    /**
     * Gets the group display value for display.
     * 
     * @param localizedGroupField
     *            The group field name, localized.
     * @param displayValue
     *            The group display value.
     * @return Group display value.
     */
    protected String getGroupDisplayValue(
        String localizedGroupField,
        Object displayValue)
    {
        // Combines field name and value through the "global.group.bandLabel" pattern.
        return m_session.getStringLocalizer().getFormattedLocalString(
            "global.group.bandLabel",
            new Object[]
            {
                localizedGroupField, displayValue });
    }

    /**
     * Gets a friendly group value for display.
     * 
     * @param groupValue
     *            The group value.
     * @param groupField
     *            The field name used for grouping.
     * @param fieldType
     *            The field type.
     * 
     * @return A friendly version of the specified group value for display.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected Object getGroupValueForDisplay(
        Object groupValue,
        String groupField,
        int fieldType) throws PhoenixException
    {
        if (FieldType.isDateType(fieldType))
        {
            // Dates are formatted with formatter style 2.
            return m_session.getFormatter().dateToString(
                (Date) groupValue,
                2);
        }
        else if (fieldType == FieldType.ENUM)
        {
            // The enum is looked up by the group field name, so that name must match an enum known
            // to EnumInfo.
            EnumInfo enumInfo = EnumInfo.forName(groupField);

            return enumInfo.getDescription(
                (String) groupValue,
                m_session.getStringLocalizer());
        }
        else
        {
            return groupValue;
        }
    }

    /**
     * Gets the group value.
     * 
     * @param groupValue
     *            The group field value.
     * @param fieldType
     *            The group field type.
     * 
     * @return The group value.
     */
    protected Object getGroupValue(Object groupValue, int fieldType)
    {
        // Null passes through unchanged and later lands in the no-value group.
        if (groupValue != null)
        {
            if (fieldType == FieldType.DATE)
            {
                // Uses the default time zone, so the day a date falls on depends on it.
                Calendar cal = new GregorianCalendar();
                cal.setTime((Date) groupValue);

                // we normalize the date as we don't want to display the time
                // information in the group headers
                cal = CalendarUtil.clearTime(cal);

                return cal.getTime();
            }
            else if (fieldType == FieldType.STRING)
            {
                // Blank or all-space text becomes null so it joins the no-value group instead of a
                // group of its own.
                return groupValue.toString().trim().length() == 0 ? null
                    : groupValue;
            }
        }

        return groupValue;
    }

    /**
     * Creates a BOTreeTableNode for the specified BO.
     * 
     * @param bo
     *            The BO for which to create a node.
     * @return The BOTreeTableNode.
     */
    protected BOTreeTableNode createNode(BusinessObject bo)
    {
        BOTreeTableNodeImpl node = new BOTreeTableNodeImpl();
        node.setBusinessObject(bo);
        return node;
    }

    /**
     * Groups the node.
     * 
     * @param node
     *            The node to group.
     * @param groupField
     *            The name of the field by which we are grouping.
     * @param groupValue
     *            The group value of the node.
     * @param groupDisplayValue
     *            The group display value of the group.
     * @param groups
     *            The map of existing groups.
     * @param noValueGroup
     *            The node's group if there is no value.
     */
    protected void groupNode(
        BOTreeTableNode node,
        String groupField,
        Object groupValue,
        String groupDisplayValue,
        Map<Object, BOGroupTreeTableNode> groups,
        BOGroupTreeTableNode noValueGroup)
    {
        // The first node seen with a value creates its group, so that node's display value names
        // the group.
        BOGroupTreeTableNode group = null;

        if (groupValue == null)
        {
            group = noValueGroup;
            group.insertChild(node, group.getChildCount());
        }
        else
        {
            group = groups.get(groupValue);

            if (group == null)
            {
                group = createGroupNode(
                    groupField,
                    groupValue,
                    groupDisplayValue,
                    0);

                groups.put(groupValue, group);
            }

            group.insertChild(node, group.getChildCount());
        }
    }

    /**
     * Gets a new group node.
     * 
     * @param groupField
     *            The group field name.
     * @param groupValue
     *            The group value.
     * @param displayValue
     *            The group display value.
     * @param level
     *            The group's level in the tree.
     * @return The newly created group node.
     */
    protected BOGroupTreeTableNode createGroupNode(
        String groupField,
        Object groupValue,
        String displayValue,
        int level)
    {
        // Every group gets the level-0 color.
        return new BOGroupTreeTableNodeImpl(
            groupField,
            groupValue,
            displayValue,
            getGroupColor(level));
    }

    /**
     * Gets the group colors of all levels.
     * 
     * @return The group colors of all levels.
     */
    public final List<Color> getGroupColors()
    {
        return m_groupColors;
    }

    /**
     * Sets the group colors of all levels.
     * 
     * @param groupColors
     *            The group colors of all levels.
     */
    public final void setGroupColors(List<Color> groupColors)
    {
        m_groupColors = groupColors;
    }

    /**
     * Gets the group color for the specified group level.
     * 
     * @param level
     *            The group level for which to get the color.
     * @return The group color for the specified group level.
     */
    public Color getGroupColor(int level)
    {
        if (m_groupColors != null && m_groupColors.size() > 0)
        {
            // Colors repeat by level; with 3 colors, level 4 uses index 1.
            int colorIndex = level % m_groupColors.size();

            return m_groupColors.get(colorIndex);
        }

        // No color list, or an empty one, means groups get no color.
        return null;
    }

    /**
     * Groups the specified collection of nodes based on the specified group
     * field.
     * 
     * @param nodes
     *            The nodes to group.
     * @param groupField
     *            The field to use for grouping.
     * @param groupDisplayField
     *            The field to use to get the group display value.
     * @param fieldType
     *            The group field type.
     * @param localizedGroupField
     *            The localized group field name.
     * @param noValueGroupLabel
     *            The label to use for the group with no value.
     * @return The root group node.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected BOTreeTableNode groupNodes(
        Set<? extends BOTreeTableNode> nodes,
        String groupField,
        String groupDisplayField,
        int fieldType,
        String localizedGroupField,
        String noValueGroupLabel) throws PhoenixException
    {
        BOGroupTreeTableNode noValueGroup = createGroupNode(
            groupField,
            null,
            noValueGroupLabel,
            0);

        // A fresh map per call, so groups from earlier calls are not reused.
        Map<Object, BOGroupTreeTableNode> groups = new TreeMap<Object, BOGroupTreeTableNode>();

        return groupNodes(
            nodes,
            groups,
            noValueGroup,
            groupField,
            fieldType,
            groupDisplayField,
            localizedGroupField);
    }

    /**
     * Groups the specified collection of nodes based on the specified group
     * field.
     * 
     * @param nodes
     *            The nodes to group.
     * @param groups
     *            The map in which to store the group nodes.
     * @param noValueGroup
     *            The group to which to add nodes with no group value.
     * @param groupField
     *            The field to use for grouping.
     * @param fieldType
     *            The group field type.
     * @param groupDisplayField
     *            The field to use to get the group display value.
     * @param localizedGroupField
     *            The localized group field name.
     * @return The root group node.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected BOTreeTableNode groupNodes(
        Set<? extends BOTreeTableNode> nodes,
        Map<Object, BOGroupTreeTableNode> groups,
        BOGroupTreeTableNode noValueGroup,
        String groupField,
        int fieldType,
        String groupDisplayField,
        String localizedGroupField) throws PhoenixException
    {
        // A new root is made each call; for an empty node set it stays without children.
        BOTreeTableNode root = new BOTreeTableNodeImpl();

        if (!nodes.isEmpty())
        {
            for (BOTreeTableNode node : nodes)
            {
                Object groupValue = getNodeGroupValue(
                    node,
                    groupField,
                    fieldType);

                // Display text comes from a separate display field, which may differ from the
                // field used for the key.
                String groupDisplayValue = getGroupDisplayValue(
                    localizedGroupField,
                    getNodeGroupDisplayValue(node, groupDisplayField, fieldType));

                groupNode(
                    node,
                    groupField,
                    groupValue,
                    groupDisplayValue,
                    groups,
                    noValueGroup);
            }
        }

        addGroupsToRoot(root, groups, fieldType);
        addGroup(root, noValueGroup);

        return root;
    }

    /**
     * Gets the node's group value for the specified group field.
     * 
     * @param node
     *            The node.
     * @param groupField
     *            The group field name.
     * @param fieldType
     *            The group field type.
     * @return The group value for the node.
     */
    protected Object getNodeGroupValue(
        BOTreeTableNode node,
        String groupField,
        int fieldType)
    {
        // Uses the node's comparable value, so the key fits the TreeMap ordering.
        Object groupValue = node.getComparableValue(groupField);
        return getGroupValue(groupValue, fieldType);
    }

    /**
     * Gets the raw version of a node's groupValue. This should be used since the
     * group value is sometimes a special class that contains multiple values
     * (PVDateType is an example of this). This state is not meant to be used to
     * for group values.
     * 
     * @param groupValue : The group value to convert to its raw form.
     * @param fieldType : The group value's type
     * @return The raw group value
     */
    protected Object getRawGroupValue(Object groupValue, int fieldType)
    {
        if (FieldType.isDateType(fieldType))
        {
            // Assumes date-type values are PVDateType and enum values are EnumType; any other
            // class fails the cast.
            return ((PVDateType) groupValue).getDate();
        }
        else if (FieldType.ENUM == fieldType)
        {
            String rawEnumValue = ((EnumType) groupValue).getCurrentValue();

            // REACTIVE is folded into ACTIVE so both fall in one group.
            if (ResourceHourStatus.REACTIVE.toString().equals(rawEnumValue))
            {
                rawEnumValue = ResourceHourStatus.ACTIVE.toString();
            }

            return rawEnumValue;
        }

        return groupValue;
    }

    /**
     * Gets the BO group display value for the node.
     * 
     * @param node
     *            The node.
     * @param groupDisplayField
     *            The field to use to get the display value.
     * @param fieldType
     *            The group field type.
     * @return The BO group display value.
     * @throws PhoenixException
     *             If an error occurs.
     */
    protected Object getNodeGroupDisplayValue(
        BOTreeTableNode node,
        String groupDisplayField,
        int fieldType) throws PhoenixException
    {
        Object displayValue = node.getValue(groupDisplayField);

        // Null display values are returned as null without formatting.
        if (displayValue != null && FieldType.isDateType(fieldType))
        {
            return m_session.getFormatter().dateToString(
                ((PVDateType) displayValue).getDate(),
                2);
        }

        return displayValue;
    }

    protected PSessionCommands m_session;

    protected List<Color> m_groupColors;
}

/*
 * Supplies a Gantt table column that shows each row's user-defined field value, edited with a
 * string editor and drawn by a UDF renderer. getValue turns the column's field name into the
 * business object's field name. It then wraps the raw value, the indicator icon and the logical
 * type in a FieldValueInfo, together with the field definition.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.columnTypes.UDFType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.editors.StringEditor;
import com.pelsavia.pvapplets.gantt.renderers.UDFRenderer;

import ilog.views.gantt.IlvHierarchyNode;

public class UDFColumn extends CustomColumn
{

    public UDFColumn(
            StringLocalizer localizer,
            String displayName,
            String fieldName,
            int width,
            int fieldType, GanttContext context)
    {
        super(localizer, displayName, fieldName, width, fieldType, context);

        getColumn().setCellEditor(new StringEditor(m_context));

        getColumn().setCellRenderer(new UDFRenderer(m_context));
    }

    @Override
    public Object getValue(IlvHierarchyNode node)
    {
        Object value = null;
        try
        {
            GanttTreeNode ganttNode = (GanttTreeNode) node;
            // The cast passes through Object, so it compiles whatever getBO declares. A node whose
            // business object is not a UdfBO throws ClassCastException, and the catch below does
            // not handle it.
            UdfBO bo = (UdfBO) (Object) ganttNode.getBO();

            // the BO field name uses '_' where the column name has ':'
            String boField = m_fieldName.replace(':', '_');

            // The definition is looked up before the existence check, so the result carries it
            // even when the field is absent.
            FieldDef fDef = bo.getBODef().findField(boField);
            // A missing field still returns a FieldValueInfo, with a null payload rather than
            // null, so the column keeps its name and definition.
            if (bo.fieldExists(boField) == false)
            {
                return new FieldValueInfo(m_fieldName, null, fDef);
            }

            UDFType udfType =
                    new UDFType(
                            bo.getValue(boField),
                            bo.getIndicatorExpressionIcon(boField),
                            bo.getLogicalFieldType(boField));
            
            value = new FieldValueInfo(m_fieldName, udfType, fDef);
        }
        catch (PhoenixException e)
        {
            // On a PhoenixException from any of the lookups, the trace is printed and null is
            // returned in place of a FieldValueInfo.
            e.printStackTrace();
        }

        return value;
    }

}

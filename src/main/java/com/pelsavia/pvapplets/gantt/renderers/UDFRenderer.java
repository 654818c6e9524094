/*
 * Renders a user-defined-field cell value: its string value becomes the text, numeric logical
 * types are right-aligned and all others left-aligned, and the value's named icon, if any, is
 * placed on the inherited icon component. Both hooks ignore anything that is not a UDFType, but
 * only the text hook clears its output.
 */
package com.pelsavia.pvapplets.gantt.renderers;

import com.pelsavia.common.bo.FieldType;
import com.pelsavia.pvapplets.common.columnTypes.UDFType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import javax.swing.Icon;
import javax.swing.SwingConstants;

public class UDFRenderer extends NumberIndicatorRenderer
{
    private static final long serialVersionUID = -4948348192876392949L;

    public UDFRenderer(GanttContext context)
    {
        super(context);
    }

    @Override
    protected void setRenderedText(Object valueObject)
    {
        if (valueObject == null || !(valueObject instanceof UDFType)) {
            setText("");
            return;
        }
        UDFType udftype = (UDFType) valueObject;
        // The UDF value must already be a String; it is displayed as is, with alignment chosen
        // afterwards.
        String sValue = (String) udftype.getValue();
        setText(sValue);
        switch (udftype.getLogicalFieldType())
        {
            case FieldType.COST:
            case FieldType.UNIT:
            case FieldType.DURATION:
            case FieldType.DOUBLE:
            case FieldType.INT:
            case FieldType.LONG:
            case FieldType.FORMATTEDDOUBLE:
                setHorizontalAlignment(SwingConstants.RIGHT);
                break;
            default: // handle all other cases as default alignment (which is left)
                setHorizontalAlignment(SwingConstants.LEFT);
        }
    } //setRenderedText()

    @Override
    protected void setRenderedIcon(Object valueObject)
    {
        if (valueObject == null || !(valueObject instanceof UDFType)) return;

        UDFType udftype = (UDFType) valueObject;
        String sValue = (String) udftype.getValue();
        // Null values and the "-- -- --" placeholder get no icon, so the icon component keeps
        // whatever it already holds.
        if (sValue == null || "-- -- --".equals(sValue))
            return;

        String iconName = udftype.getIcon();
        Icon icon = null;
        // Blank or whitespace-only icon names skip the factory lookup.
        if( iconName != null && !iconName.trim().equals("") )
            icon = ImageIconFactory.getInstance().getImageIcon(iconName);
        if (icon != null)
            m_icon.setIcon(icon);
    } // setRenderedIcon()
}

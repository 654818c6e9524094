/*
 * Field node for enumerated values: entries given to addValue are kept in the order they arrive
 * and copied into a new array by getValues. A nested "value" element gets a ValueNode, and any
 * other name goes to FieldNodeHandler. Subclasses still supply the TypeDef.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions;

import com.pelsavia.database.tools.dbmt.xml.util.PropertyRoot;
import com.pelsavia.database.tools.dbmt.xml.util.actions.nodes.ValueNode;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * field holder that holds
 *   field result value
 *   field result valid values
 *   field tests
 *
 */
public abstract class EnumFieldHolder extends FieldNodeHandler implements PropertyRoot
{
    /**
     * A list keeps insertion order, so getValues returns entries in the order they were added,
     * duplicates included; with no entries it returns an empty array.
     */
    private final List<EnumDataEntry> m_values = new ArrayList<EnumDataEntry>();

    public EnumFieldHolder(AbstractFieldHolderNode<?> parent, String name, Attributes atrs)
    {
        super(parent, name, atrs);
    }

	public EnumDataEntry[] getValues()
	{
		EnumDataEntry[] values = new EnumDataEntry[m_values.size()];
		for(int i = 0; i < m_values.size(); i++)
		{
			values[i] = m_values.get(i);
		}

		return values;
	}
	
	public void addValue(EnumDataEntry value)
	{
		m_values.add(value);
	}
	
	public NodeHandler nextNode(String name, Attributes atrs)
	{
		if(name.equals("value"))
			return new ValueNode(this, atrs);
		return super.nextNode(name, atrs);
	}
}

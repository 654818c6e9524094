/*
 * Adapts one business object to a table row. getValue turns a field into a display value chosen by
 * the field's type and keeps it in a per-object values cache; setValue writes edits back as
 * strings and drops the cached value; getComparableValue gives raw values for sorting.
 * setBusinessObject sets the object and a fresh cache together, so changing the object never
 * leaves values cached for the old one.
 */
package com.pelsavia.pvapplets.common.widgets.table;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.util.BOFieldValuesCache;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;

import java.util.Date;

public class BOTableRowImpl implements BOTableRow
{

	protected BusinessObject m_businessObject;
	protected BOFieldValuesCache m_valuesCache;

	public BusinessObject getBusinessObject()
	{
		return m_businessObject;
	}

	public Comparable<?> getComparableValue(String fieldName)
	{
		// Returns null for no object, a blank name, a field the object lacks, or a
		// PhoenixException while reading.
		if(m_businessObject == null || fieldName == null || fieldName.trim().length() <= 0)
			return null;
		
		if(!m_businessObject.fieldExists(fieldName))
			return null;
		
		BusinessObjectDef boDef = m_businessObject.getBODef();
		int fieldType = boDef.safeGetFieldType(fieldName);	
		try {
				// Only BOOLEAN is read with getRawBoolean here, whereas getValue also reads YESNO
				// that way.
				if(fieldType == FieldType.BOOLEAN)
					return m_businessObject.getRawBoolean(fieldName);
				
				return (Comparable<?>) m_businessObject.getRawValue(fieldName);
				
		} catch(PhoenixException pe) {
			
		}
		
		return null;
	}

	public Object getValue(String fieldName)
	{
		if(m_businessObject != null) {
			try {
				Object value = getValuesCache().getValue(fieldName);
				// A cached null counts as a miss, so fields whose value is null are worked out
				// again on each read.
				if(value == null) {
					BusinessObjectDef boDef = m_businessObject.getBODef();
					int fieldType = boDef.safeGetFieldType(fieldName);
					
					boolean fieldExists = m_businessObject.fieldExists(fieldName);					
					// these field types are read as raw booleans
					if((fieldType == FieldType.BOOLEAN || fieldType == FieldType.YESNO) && fieldExists)
							value = m_businessObject.getRawBoolean(fieldName);
					else if((fieldType == FieldType.STRING || fieldType == FieldType.OBJECTID) && fieldExists)
						value = m_businessObject.getRawString(fieldName);
					else if(FieldType.isDateType(fieldType) && fieldExists)
						value = getDateType(fieldName);
					else if(fieldType == FieldType.ENUM) {
						// Enum fields get an EnumType even when the object lacks the field, then
						// with a null value and an empty description.
						String enumValue = fieldExists ? m_businessObject.getRawString(fieldName) : null;
						value = getEnumValue(fieldName, enumValue);
					} else {
						value = fieldExists ? m_businessObject.getValue(fieldName) : null;
					}	
					getValuesCache().setValue(fieldName, value);
				} 
				return value;
			} catch (PhoenixException e) {
				e.printStackTrace();
			}
		} 
		
		return null;
	}
	
	private PVDateType getDateType(String field) throws PhoenixException 
	{
			PVDateType dateType = new PVDateType(this.m_businessObject.getFormatter(), (Date)this.m_businessObject.getRawValue(field));			
			// The field definition is looked up with colons turned into underscores, so "a:b" is
			// found as "a_b"; the date is nullable unless that definition is marked not-null.
			FieldDef fieldDef = this.m_businessObject.getBODef().findField(field.replace(':', '_'));
			dateType.setNullable(!fieldDef.isNotNull());
			
			return dateType;			
		
	}

	public void setBusinessObject(BusinessObject bo)
	{
		m_businessObject = bo;
		m_valuesCache = new BOFieldValuesCache(m_businessObject);
	}
	
	public final BOFieldValuesCache getValuesCache()
	{
		return m_valuesCache;
	}
	
	protected EnumType getEnumValue(String fieldName, String enumValue) 
	{
		StringLocalizer localizer = getBusinessObject().getPSessionCommands().getStringLocalizer();
		BusinessObjectDef boDef = getBusinessObject().getBODef();
		FieldDef def = boDef.findField(fieldName);
		
		EnumInfo info;
		// The enum type comes from the field definition when one is found, otherwise the field
		// name itself is used as the enum name.
		if (def != null)
			info = EnumInfo.forName(def.getEnumType()); 
		else
			info = EnumInfo.forName(fieldName);
		
		try
		{
			// Called only for its effect before descriptions are read; any exception is printed
			// and the method goes on.
			info.getEnumValues(); 
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		String displayValue = "";
		if(enumValue != null)
			displayValue = info.getDescription(enumValue, localizer);
		
		// User-defined fields become RAGType and all others plain EnumType, both carrying the raw
		// value and its localized description.
		if(boDef.isFieldUDF(fieldName))//RAG field
			return new RAGType(info, enumValue, displayValue, localizer);
		else
			return new EnumType(info, enumValue, displayValue, localizer);	
	}
	
	
	public void setValue( Object value, String fieldName ) 
	{
		try
		{
			if(m_businessObject.fieldExists(fieldName))
			{
				Object o = m_businessObject.getValue(fieldName);				
				// An equal value returns early, leaving object and cache untouched: dates compare
				// by string form, search templates by equals against the raw value, and other
				// values by their string against the current value, which matches only when that
				// current value is a String; a null value returns without writing.
				if(value instanceof PVDateType)
				{
					if(value.toString().equals(o.toString()))
						return;

				}
				else if (value instanceof SearchTemplate)
				{
					SearchTemplate template = (SearchTemplate)value;
					SearchTemplate existing = (SearchTemplate)m_businessObject.getRawValue(fieldName);
					if(existing != null && template.equals(existing))
					{
						return;
					}
				}
				else if(value == null || value.toString().equals(o))
				{
					return;
				}
				
				// This is a new value.  Get rid of the old one.
				m_valuesCache.removeValue(fieldName);
			}
			
			// A field the object lacks skips the comparison and goes straight to the write.
			updateValue(value, fieldName);

		} 
		catch( Exception e ) 
		{
			// Any exception, including one from the write, is printed and swallowed, so the caller
			// gets no sign of a failed edit.
			e.printStackTrace();
		}
	}

	protected void updateValue(Object value, String fieldName) throws PhoenixException
	{
			String newValue;
			// Object-id values are written as their id, everything else as its toString form,
			// through the string setter.
			if(value instanceof ObjectIdType)
				newValue = ((ObjectIdType)value).getId();
			else
				newValue = value.toString();
			
			m_businessObject.setValue(fieldName, newValue);		
	}
	
	
}

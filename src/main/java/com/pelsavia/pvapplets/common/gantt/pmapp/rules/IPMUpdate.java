package com.pelsavia.pvapplets.common.gantt.pmapp.rules;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;

import java.util.List;

/**
 * Edit rules of a Gantt table: which cells may be edited, what they show, the values offered and
 * the fields that change with a field.
 */
public interface IPMUpdate
{
    boolean isFieldEditable(String fieldName, Object rowObject);

    String getDisplayValue(String fieldName, Object rowObject);

    Object getDefaultValue(String fieldName, Object rowObject);

    void validateBO(BusinessObject bo);

    List<String> getDependantFields(String keyField);

    String[] getEnumValues(String fieldName, Object rowObject, EnumType enumType);

    /** The texts shown for getEnumValues; by default the enum's own descriptions. */
    default String[] getEnumDescriptions(String fieldName, Object rowObject, EnumType enumType)
    {
        // These descriptions are the enum's full list; an implementation that narrows
        // getEnumValues may need to override this as well.
        return enumType.getEnumDescriptions();
    }
}

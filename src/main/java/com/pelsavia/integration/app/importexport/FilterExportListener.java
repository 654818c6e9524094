/*
 * Decides, for each business object the XML exporter is about to write, whether it is included and
 * which fields go out. Classes are dropped if they are in the excluded set, are the EPS class, or
 * have no BOHelper registered in BOHelperMap. Every remaining class is kept: it gets a fixed field
 * list from FIELDS_BY_CLASS if it has one, or otherwise its helper's writable fields.
 */
package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterEvent;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterParams;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Filters out data or changes the behavior of the XML file exporting.
 */
public class FilterExportListener implements XMLExporterListener
{
    /**
     * Class names to drop from the export; setExcludedBusinessObject must be called before the
     * first event, since the set is read with no null check.
     */
    private Set excludedBusinessObjects;

    // Define some fields for complicated (not writable fields) business objects.
    private static final String EPS_CLASS_NAME = "EPS";

    /**
     * Class name to a list of field names, used instead of the helper's writable fields for
     * classes listed here.
     */
    private static final Map FIELDS_BY_CLASS = new HashMap();

    static
    {
        FIELDS_BY_CLASS.put("ThresholdParameter", Arrays.asList(new String[] {
                "Name",
                "ObjectId",
                "Type" }));
    }

    public FilterExportListener()
    {
    }

    public void setExcludedBusinessObject(Set excludedBusinessObjects)
    {
        this.excludedBusinessObjects = excludedBusinessObjects;
    }

    /**
     * Checks run in order: excluded set, then EPS, then a missing helper; the first match sets
     * included to false and returns with no fields set.
     */
    public void businessObjectExporting(XMLExporterEvent event)
    {
        if (excludedBusinessObjects.contains(
                event.getParameters().getClassName()
        ))
        {
            event.getParameters().setIncluded(false);
        }
        else if (event.getParameters().getClassName().equals(EPS_CLASS_NAME))
        {
            event.getParameters().setIncluded(false);
        }
        else
        {
            XMLExporterParams params = event.getParameters();
            String className = params.getClassName();
            BOHelper helper = BOHelperMap.getBOHelper(className);
            if (helper == null)
            {
                event.getParameters().setIncluded(false);
            }
            else
            {
                // Select a set of fields to export.
                if(FIELDS_BY_CLASS.containsKey(className))
                {
                    // The stored value is a List of Strings, so it is copied to the array form
                    // that setFields takes.
                    String[] fields = (String[]) (
                        (Collection)FIELDS_BY_CLASS.get(className)
                        ).toArray(new String[0]);
                    params.setFields(fields);
                }
                else
                {
                    params.setFields(helper.getWritableFields());
                }
            }
        }
    }
}

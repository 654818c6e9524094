/*
 * Scrubbing rules for sample data: the constructor registers which tables are left out, which
 * columns are scrubbed and which are forced to Base64, and the overrides then empty license data,
 * strip CR/LF pairs from four data columns, and drop audit and job-related SETTINGS rows.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.RowElement;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;

public class SampleDataScrubber extends TableScrubber {

    public SampleDataScrubber() {
        // Each add registers the table for needsScrub and the table:column pair for
        // needsElementScrub, so clean below is reached for these columns.
        add("PREFER", "LICENSE_DATA");
        add("SETTINGS", "");
        // Spread data columns of these summary tables are always written as Base64.
        addForceBase64("TASKSUM", "SPREAD_DATA");
        addForceBase64("TRSRCSUM", "SPREAD_DATA");
        addExcluded("SETTINGS");
        addExcluded("BGPLOG");
        addExcluded("SPIDMAP");
        addExcluded("DLTACCT");
        addExcluded("DLTACTV");
        addExcluded("DLTOBS");
        addExcluded("DLTROLE");
        addExcluded("DLTRSRC");
        addExcluded("DLTRSRL");
        addExcluded("DLTUSER");
        addExcluded("PRMAUDIT");
        addExcluded("PRMQUEUE");
        addExcluded("USESSAUD");
        addExcluded("TEMPKEYS");
        addExcluded("TPROJMAP");
        addExcluded("USESSION");
        addExcluded("PKXREF");
        addExcluded("UPKLIST");
        // values whose CR/LF sequences are stripped in clean()

        add("GCHANGE", "GCHANGE_DATA");
        add("FILTPROP", "FILTER_DATA");
        add("PFOLIO", "PFOLIO_DATA");
        add("RPT", "RPT_DATA");

    }

    @Override
    public RowElement clean(RowElement elem) {
        // Names are compared case-insensitively, so "license_data" is emptied too.
        if (elem.getName().equalsIgnoreCase("LICENSE_DATA")) {
            elem.setEmpty();
        }

        if (elem.getName().equalsIgnoreCase("GCHANGE_DATA") || elem.getName().equalsIgnoreCase("FILTER_DATA")
                || elem.getName().equalsIgnoreCase("PFOLIO_DATA") || elem.getName().equalsIgnoreCase("RPT_DATA")) {
            // Only the two-character CR LF sequence is removed, so "a\r\nb" becomes "ab" while a
            // lone "\n" stays.
            String s = elem.getValue().replaceAll("\r\n", "");
            try {
                elem.setValue(s);
            } catch (Exception e) {
                // If setValue fails the error is logged and the element is returned with its value
                // unchanged.
                DBMTLogger.error(Channel.USER,
                        StringLocalizer.get("dbmt.error.sampledatascrubber", new String[] { e.getLocalizedMessage() }));
            }
        }
        return elem;
    }

    @Override
    public boolean keepRow(RowContainer rc) {
        if (rc.getName().equalsIgnoreCase("SETTINGS")) {
            RowElement re = rc.get("SETTING_NAME");
            if (re != null) {
                // Setting names are compared exactly and case-sensitively against JOBID and
                // HEARTBEATTIME.
                ArrayList<String> excluded_settings = new ArrayList<String>();
                excluded_settings.add("JOBID");
                excluded_settings.add("HEARTBEATTIME");
                // A SETTINGS row is dropped when its namespace starts with "database.audit" or its
                // name is listed; rows with no SETTING_NAME element are kept.
                if (rc.get("NAMESPACE").getValue().startsWith("database.audit")
                        || excluded_settings.contains(rc.get("SETTING_NAME").getValue())) {
                    return false;
                }
            }
        }

        return true;
    }

}

package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.enm.EnumType;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumerated type for specifying what action to take when importing objects.
 * <p>
 * The ImportOption class is a wrapper class for an integer enumerated type. ImportOption
 * contains the following public instances:<br/>
 * <ul>
 *   <li><b><code>NULL</code></b> - No value assigned</li>
 *   <li><b><code>DO_NOT_IMPORT</code></b> - Do Not Import</li>
 *   <li><b><code>KEEP_EXISTING</code></b> - Keep Existing</li>
 *   <li><b><code>UPDATE_EXISTING</code></b> - Update Existing</li>
 *   <li><b><code>CREATE_NEW</code></b> - Create New</li>
 * </ul>
 * </p>
 *
 * @see XMLImporter
 *
 */
public class ImportOption extends  EnumType
{
    /**
     * Entries are indexed by the option's integer type, so position 0 must stay "Do Not Import"
     * and so on; enumDescriptions must keep the same order and length.
     */
    private static final String[] enumNames = {
        "IO_DoNotImport",
        "IO_KeepExisting",
        "IO_UpdateExisting",
        "IO_CreateNew"
    };

    private static final String[] enumDescriptions = {
        "Do Not Import",
        "Keep Existing",
        "Update Existing",
        "Create New"
    };

    /**
     * An ImportOption with no value assigned for checking import option explicitly specified or not
     */
    public final static ImportOption NULL = new ImportOption(-1);

    /**
     * Do not Import Option
     */
    public final static ImportOption DO_NOT_IMPORT = new ImportOption(0);
    /**
     * Keep Existing ImportOption
     */
    public final static ImportOption KEEP_EXISTING = new ImportOption(1);
    /**
     * Update Existing ImportOption
     */
    public final static ImportOption UPDATE_EXISTING = new ImportOption(2);
    /**
     * Create New ImportOption
     */
    public final static ImportOption CREATE_NEW = new ImportOption(3);

    /**
     * Keys are lower case because getImportOption(String) lowercases its input. Each option is
     * reachable both by its value name and by its description, so "IO_KeepExisting" and "Keep
     * Existing" both give KEEP_EXISTING.
     */
    private static Map<String, ImportOption> lookupByName = new HashMap<String, ImportOption>();
    static {
        lookupByName.put("io_donotimport", DO_NOT_IMPORT);
        lookupByName.put("do not import", DO_NOT_IMPORT);
        lookupByName.put("io_keepexisting", KEEP_EXISTING);
        lookupByName.put("keep existing", KEEP_EXISTING);
        lookupByName.put("io_updateexisting", UPDATE_EXISTING);
        lookupByName.put("update existing", UPDATE_EXISTING);
        lookupByName.put("io_createnew", CREATE_NEW);
        lookupByName.put("create new", CREATE_NEW);
    }

    private ImportOption(int type)
    {
        // Only 0 to 3 are stored. For NULL (-1) the field is left as EnumType sets it, and
        // getValue and getDescription rely on it being negative for NULL.
        if(type >= 0 && type < enumNames.length)
        {
            this.index = type;
        }
    }

    @Override
    public String toString()
    {
        return getDescription();
    }

    @Override
    public String getValue()
    {
        // NULL has no value name, so this returns null instead of indexing the array with a
        // negative number.
        if (this.index >= 0)
            return enumNames[this.index];

        return null;
    }

    @Override
    public String getDescription()
    {
        // NULL gives an empty description, so toString on NULL prints an empty string.
        if (this.index >= 0)
            return enumDescriptions[this.index];

        return "";
    }

    /**
     * Matching ignores case. A null, empty or unknown string returns NULL, never null, so callers
     * compare against ImportOption.NULL.
     */
    public static ImportOption getImportOption(String sImportOption) {
        ImportOption type = null;
        if (sImportOption != null) {
            type = lookupByName.get(sImportOption.toLowerCase());
        }

        if (type == null) {
            type = NULL;
        }

        return type;
    }

    /**
     * Any number outside 0 to 3 returns NULL instead of throwing.
     */
    public static ImportOption getImportOption(int iImportOption)
    {
        ImportOption type = null;
        switch(iImportOption) {
        case 0:
            type = DO_NOT_IMPORT;
            break;
        case 1:
            type = KEEP_EXISTING;
            break;
        case 2:
            type = UPDATE_EXISTING;
            break;
        case 3:
            type = CREATE_NEW;
            break;
        }

        if (type == null) {
            type = NULL;
        }

        return type;
    }

    public static String[] getEnumValues()
    {
        // A copy is returned so callers cannot change the shared table that getValue reads.
        String[] fields = new String[enumNames.length];
        System.arraycopy(enumNames, 0, fields, 0, enumNames.length);
        return fields;
    }

    public static String[] getEnumDescriptions()
    {
        String[] fields = new String[enumDescriptions.length];
        System.arraycopy(enumDescriptions, 0, fields, 0, enumDescriptions.length);
        return fields;
    }
}

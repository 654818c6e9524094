package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.integration.client.bo.enm.EnumType;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum-like option type. Each constant's index selects its entry in valueNames and descriptions.
 */
public class ImportOption extends EnumType
{
  /**
   * Parallel to descriptions and to constants 0..3, so the order and length of both arrays must
   * stay in step with the constructor arguments.
   */
  private static final String[] valueNames = {
    "IO_DoNotImport",
    "IO_KeepExisting",
    "IO_UpdateExisting",
    "IO_CreateNew" };

  private static final String[] descriptions = {
    "Do Not Import",
    "Keep Existing",
    "Update Existing",
    "Create New" };

  /**
   * Built with -1, which the constructor does not store, so NULL keeps whatever index EnumType
   * starts with.
   */
  public static final ImportOption NULL = new ImportOption(-1);
  public static final ImportOption DO_NOT_IMPORT = new ImportOption(0);
  public static final ImportOption KEEP_EXISTING = new ImportOption(1);
  public static final ImportOption UPDATE_EXISTING = new ImportOption(2);
  public static final ImportOption CREATE_NEW = new ImportOption(3);

  /**
   * Keys are lower case because lookups lower-case the input. Each option is reachable by its
   * value name and by its description, so a new option needs both keys.
   */
  private static Map<String,ImportOption> optionsByName = new HashMap<String,ImportOption>();
  static
  {
    optionsByName.put("io_donotimport", DO_NOT_IMPORT);
    optionsByName.put("do not import", DO_NOT_IMPORT);
    optionsByName.put("io_keepexisting", KEEP_EXISTING);
    optionsByName.put("keep existing", KEEP_EXISTING);
    optionsByName.put("io_updateexisting", UPDATE_EXISTING);
    optionsByName.put("update existing", UPDATE_EXISTING);
    optionsByName.put("io_createnew", CREATE_NEW);
    optionsByName.put("create new", CREATE_NEW);
  }

  private ImportOption(int type)
  {
    // An out-of-range type leaves index unset rather than failing.
    if (type >= 0 && type < valueNames.length)
      index = type;
  }

  /**
   * Returns a string representation of the import option.
   * @return the value of {@link #getDescription()} for the instance.
   */
  @Override
  public String toString()
  {
    return this.getDescription();
  }

  /**
   * Returns the import option value for the instance.
   * @return the import option value for the instance.
   */
  @Override
  public String getValue()
  {
    // A negative index gives null here but "" from getDescription, so toString never returns null.
    if (index >= 0)
      return valueNames[index];
    else
      return null;
  }

  /**
   * Returns the description of the import option.
   * @return the description of the import option.
   */
  @Override
  public String getDescription()
  {
    if (index >= 0)
      return descriptions[index];
    else
      return "";
  }

  /**
   * Returns import option value for specified string value.
   * @param sImportOption the string value for the import option.
   * @return the ImportOption value for specified string value.
   * @see #getDescription
   * @see #getValue
   */
    public static ImportOption getImportOption(String sImportOption)
  {
    ImportOption type = null;

    // Matching ignores case: "IO_KEEPEXISTING" and "Keep Existing" both give KEEP_EXISTING.
    if (sImportOption != null)
      type = optionsByName.get(sImportOption.toLowerCase());

    // Null or unknown input gives NULL, never a null reference.
    if (type == null)
      type = NULL;

    return type;
  }

  /**
   * Returns import option value for specified integer value.
   * @param iImportOption the integer value for the import option.
   * @return the ImportOption value for specified integer value.
   * @see #getDescription
   * @see #getValue
   */
  public static ImportOption getImportOption(int iImportOption)
  {
    ImportOption type = null;
    // Cases must match the constructor indices; any other number, such as -1 or 4, gives NULL.
    switch (iImportOption)
    {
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

    if (type == null)
      type = NULL;

    return type;
  }

  /**
   * Returns an array of value strings.
   * @return an array of value strings.
   */
  public static String[] getEnumValues()
  {
    // Returns a fresh copy, so callers cannot alter the shared names.
    String[] fields = new String[ valueNames.length ];
    System.arraycopy( valueNames, 0, fields, 0, valueNames.length );
    return fields;
  }

  /**
   * Returns an array of description strings.
   * @return an array of description strings.
   */
  public static String[] getEnumDescriptions()
  {
    String[] fields = new String[ descriptions.length ];
    System.arraycopy( descriptions, 0, fields, 0, descriptions.length );
    return fields;
  }

}

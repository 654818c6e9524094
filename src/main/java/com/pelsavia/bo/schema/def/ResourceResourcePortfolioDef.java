/*
 * Defines, as one shared instance, the metadata for rows of table rsrfolio in database PMDB, each
 * pairing a portfolio ID with a resource ID. Two joins bring in names from the rfolio and rsrc
 * tables. The field, key and map setup follows the same pattern as ResourceResourceCodeDef, with
 * an empty integration name and no per-field attribute strings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class ResourceResourcePortfolioDef extends StaticBusinessObjectDef {

/**
 * Business Object: ResourceResourcePortfolio
 */
public static final String
  RESOURCERESOURCEPORTFOLIO_BO_NAME = "ResourceResourcePortfolio",
  RESOURCERESOURCEPORTFOLIO_SERVER_BO_NAME = "ResourceResourcePortfolio",
  RESOURCERESOURCEPORTFOLIO_INTEGRATION_BO_NAME = "";

/**
 * The rsrfolio prefix recurs in the two ID field expressions and on the left side of both join
 * conditions.
 */
private static final String
  tableName = "rsrfolio",
  dbName = "PMDB";

/**
 * IDs 0 to 5 match the order of the fieldDefs entries, so each ID is also its entry's index there.
 */
public static final int
  ID_PortfolioId = 0,
  ID_ResourceId = 1,
  ID_ResourceName = 2,
  ID_ResourceShortName = 3,
  ID_PortfolioName = 4,
  ID_ResourceType = 5;

public static final String
  FLD_PortfolioId = "PortfolioId",
  FLD_ResourceId = "ResourceId",
  FLD_ResourceName = "ResourceName",
  FLD_ResourceShortName = "ResourceShortName",
  FLD_PortfolioName = "PortfolioName",
  FLD_ResourceType = "ResourceType";

/**
 * The key is the pair of field IDs 0 and 1; keyFieldNames below lists the same two fields by name,
 * in the opposite order.
 */
private static final int[]
  primaryKeyIds = {ID_PortfolioId,ID_ResourceId},
  alternateKeyIds = {};

private static final String[]
  keyFieldNames = {FLD_ResourceId,FLD_PortfolioId};

private static final String
  extraKeyName = null;

/**
 * Both conditions use *=, the legacy outer-join operator, rather than the plain = used in
 * ResourceResourceCodeDef. The first index array maps field 0 (PortfolioId, =rsrfolio.rfolio_id)
 * to the ResourcePortfolio join and field 1 (ResourceId) to the Resource join.
 */
private static final JoinedObjectDef[]
  joinedObjects =
  {
    new JoinedObjectDef(
      "ResourcePortfolio",
      "rsrfolio.rfolio_id*=rfolio.rfolio_id",
      RESOURCERESOURCEPORTFOLIO_BO_NAME,
      new int[] {0},
      "ResourcePortfolio",
      new int[] {0},
      DeleteMethod.Nothing,
      false),
    new JoinedObjectDef(
      "Resource",
      "rsrfolio.rsrc_id*=rsrc.rsrc_id",
      RESOURCERESOURCEPORTFOLIO_BO_NAME,
      new int[] {1},
      "Resource",
      new int[] {0},
      DeleteMethod.Nothing,
      false),
  };

/**
 * PortfolioId and ResourceId read columns of rsrfolio. The other four fields read from rsrc and
 * rfolio, which are reached only through the two joins above. The last argument is null in every
 * entry here.
 */
private static final FieldDef[]
  fieldDefs =
  {
    new FieldDef(
      ID_PortfolioId,
      FLD_PortfolioId,
      "=rsrfolio.rfolio_id",
      "",
      "",
      4006,
      FieldAccess.None,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      true,
      null,null,null,
      null,      
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceId,
      FLD_ResourceId,
      "=rsrfolio.rsrc_id",
      "",
      "",
      4006,
      FieldAccess.None,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      true,
      true,
      null,null,null,
      null,      
      null,
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceName,
      FLD_ResourceName,
      "=rsrc.rsrc_name",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false,
      null,null,null,
      null,      
      FieldDef.parseNumber("100"),
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceShortName,
      FLD_ResourceShortName,
      "=rsrc.rsrc_short_name",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false,
      null,null,null,
      null,      
      FieldDef.parseNumber("20"),
      null,
      null,
      null),
    new FieldDef(
      ID_PortfolioName,
      FLD_PortfolioName,
      "=rfolio.rfolio_name",
      "",
      "",
      4010,
      FieldAccess.ReadOnly,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false,
      null,null,null,
      null,      
      FieldDef.parseNumber("40"),
      null,
      null,
      null),
    new FieldDef(
      ID_ResourceType,
      FLD_ResourceType,
      "=rsrc.rsrc_type",
      "",
      "",
      4011,
      FieldAccess.ReadOnly,
      null,
      null,
      FieldRollupType.NONE,
      null,
      null,
      1111,
      null,
      false,
      false,
      false,
      false,
      null,null,null,
      "ResourceType",      
      null,
      null,
      null,
      null)
  };

private static String[]
  searchIndices =
  {};
private static String
  searchDisplayField = null;
private static String[]
  searchStoredFields =
  {};

/**
 * Declared after fieldDefs so that the array exists when these maps are built during static
 * initialization.
 */
private static final Map<String, Integer>
  fieldIndexByName = fieldIndexByName(fieldDefs),
  fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

public static final ResourceResourcePortfolioDef RESOURCERESOURCEPORTFOLIO_DEF = new ResourceResourcePortfolioDef();

private ResourceResourcePortfolioDef() {
  // The seventh argument is false here, where ResourceResourceCodeDef passes true; the other
  // positional values match that class.
  super(
    RESOURCERESOURCEPORTFOLIO_BO_NAME,
    RESOURCERESOURCEPORTFOLIO_SERVER_BO_NAME,
    RESOURCERESOURCEPORTFOLIO_INTEGRATION_BO_NAME,
    tableName,
    dbName,
    false,
    false,
    primaryKeyIds,
    alternateKeyIds,
    -1,
    -1,
    fieldDefs,
    fieldIndexByName,
    fieldIndexByKey,
    joinedObjects,
    keyFieldNames,
    extraKeyName,
    false);
}

@Override
public String toString() {
  return "BusinessObjectDef[ResourceResourcePortfolio]";
}

@Override
public boolean canCreate()
  {
  return true;
  }


@Override
public String[] getSearchIndices() {
  return searchIndices;
}
@Override
public String getSearchDisplayField() {
  return searchDisplayField;
}
@Override
public String[] getSearchStoredFields() {
  return searchStoredFields;
}

}

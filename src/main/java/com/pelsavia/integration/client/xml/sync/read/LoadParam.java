/*
 * Collects the field names requested for one object type and splits them into the names to load,
 * plain fields, and composite fields. A static table maps, per object type, each composite field
 * name to a load name, where an empty load name means the field is not loaded directly. The split
 * methods all read the same accumulated field set, so fields should be added before those methods
 * are called.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class LoadParam
{
  /**
   * Shared by every instance and filled once in the static block; object types absent from it have
   * no composite fields.
   */
  private static Map<String, Map<String, String>> compositeFieldsByObject = new HashMap<String, Map<String, String>>();

  private String objectName;
  private Set<String> fieldNames = new HashSet<String>();
  private final InternalBOHelper<? extends BusinessObject> boHelper;

  static
  {
    compositeFieldsByObject.put( "Activity", parseCompositeFields( "Code-,UDF-" ) );
    compositeFieldsByObject.put( "ActivityExpense", parseCompositeFields( "UDF-" ) );
    compositeFieldsByObject.put( "Calendar", parseCompositeFields( "StandardWorkWeek-,HolidayOrExceptions-" ) );
    compositeFieldsByObject.put( "GlobalProfile", parseCompositeFields( "Privilege-" ) );
    compositeFieldsByObject.put( "Project", parseCompositeFields( "MemberProject-,Code-,UDF-" ) );
    compositeFieldsByObject.put( "ProjectPortfolio", parseCompositeFields( "MemberProject-" ) );
    compositeFieldsByObject.put( "ProjectProfile", parseCompositeFields( "Privilege-" ) );
    // A non-empty right side, as here, replaces the field with that name when loading; an empty
    // one, such as "Code-", drops the field from the load set.
    compositeFieldsByObject.put( "ProjectResource", parseCompositeFields( "ResourceRequest-ResourceRequest" ) );
    compositeFieldsByObject.put( "ResourceAssignment", parseCompositeFields( "ResourceRequest-ResourceRequest,UDF-" ) );
    compositeFieldsByObject.put( "ResourceCurve", parseCompositeFields( "Values-" ) );
    compositeFieldsByObject.put( "ResourceTeam", parseCompositeFields( "MemberResource-" ) );
    compositeFieldsByObject.put( "RoleTeam", parseCompositeFields( "MemberRole-" ) );
    compositeFieldsByObject.put( "Shift", parseCompositeFields( "ShiftPeriod-" ) );
    compositeFieldsByObject.put( "User", parseCompositeFields( "ResourceRequests-ResourceRequests" ) );
    compositeFieldsByObject.put( "WBS", parseCompositeFields( "UDF-" ) );
  }

  public LoadParam( String objectName )
  {
    this.objectName = objectName;
    
    // Fetched once here; getPlainFieldNames uses it to add the object's key fields.
    boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper( objectName );
  }

  public void addField( String field )
  {
    fieldNames.add( field );
  }

  /**
   * Example for Project with fields Name, Code and MemberProject: Code and MemberProject map to
   * empty names and are dropped, leaving only Name. Without a table entry, the live fieldNames set
   * itself is returned.
   */
  public Set<String> getLoadFieldNames()
  {
    Map<String, String> compositeFields = compositeFieldsByObject.get( objectName );
    if ( compositeFields != null )
    {
      Set<String> loadNames = new HashSet<String>();

      for( String field : fieldNames )
      {
        String apiFieldName = compositeFields.get( field );
        if ( apiFieldName == null )
          loadNames.add( field );
        else if ( apiFieldName.length() > 0 )
          loadNames.add( apiFieldName );
      }

      return loadNames;
    }

    return fieldNames;
  }

  public Set<String> getFieldNames()
  {
    return fieldNames;
  }

  /**
   * A plain field is one absent from the composite table. Key fields from the helper are always
   * added, so the result holds them even when no field was requested.
   */
  public Set<String> getPlainFieldNames()
  {
    Map<String, String> compositeFields = compositeFieldsByObject.get( objectName );
    Set<String> plainNames = new HashSet<String>();
    if ( compositeFields != null )
    {
      for( String field : fieldNames )
      {
        String apiFieldName = compositeFields.get( field );
        if ( apiFieldName == null )
          plainNames.add( field );
      }
    }
    else
    {
      plainNames.addAll( fieldNames );
    }

    for( String field : boHelper.getKeyFields() )
    {
      plainNames.add( field );
    }

    return plainNames;
  }

  /**
   * Returns null, not an empty set, for object types without a table entry, so callers must handle
   * both cases.
   */
  public Set<String> getCompositeFieldNames()
  {
    Map<String, String> compositeFields = compositeFieldsByObject.get( objectName );
    if ( compositeFields != null )
    {
      Set<String> compositeNames = new HashSet<String>();

      for( String field : fieldNames )
      {
        String apiFieldName = compositeFields.get( field );
        if ( apiFieldName != null )
          compositeNames.add( field );
      }

      return compositeNames;
    }

    return null;
  }

  /**
   * Each comma-separated token is split at its first hyphen, so every token must contain one. For
   * example, "ResourceRequest-ResourceRequest" maps ResourceRequest to ResourceRequest, and "UDF-"
   * maps UDF to an empty string.
   */
  private static Map<String, String> parseCompositeFields( String fieldNames )
  {
    Map<String, String> fieldMap = new HashMap<String, String>();

    StringTokenizer st = new StringTokenizer( fieldNames, "," );
    while ( st.hasMoreTokens() )
    {
      String fieldPair = st.nextToken();
      int index = fieldPair.indexOf( '-' );

      String xsdFieldName = fieldPair.substring( 0, index );
      String apiFieldName = index + 1 >= fieldPair.length() ? ""
                              : fieldPair.substring( index + 1 );
      fieldMap.put( xsdFieldName, apiFieldName );
    }

    return fieldMap;
  }
}

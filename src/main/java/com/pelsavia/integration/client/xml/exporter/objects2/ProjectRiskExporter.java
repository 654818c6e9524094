/*
 * Writes a ProjectRisk business object as a sequence of elements on a PrintStream, choosing a
 * writer per field kind: dates pass through formatDateTime into string elements, the two Expenses
 * fields go to writeDoubleElement, the unit fields to writeUnitElement and the ids to
 * writeObjectIdElement. writeBusinessObject emits only the names present in the requested set, in
 * the fixed order of its 35 blocks, which match the 35 entries of fieldNames one to one. The user
 * defined field name UDFTypesAssigned is held apart in udfFieldNames and reported by
 * getIgnoredFields rather than getSupportedFields, and writeBusinessObject has no block for it.
 * The second constructor also hands a map of UDF values, keyed by ObjectId, to the inherited
 * setUdfValues.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectRiskExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.ProjectRiskExporter {

  public ProjectRiskExporter(Session session,
                             SpacingCache sc) {
    super(session, sc);
  }

  /**
   * Accepts UDF values grouped per object: each ObjectId key maps to the list of UDFValue entries
   * for that object.
   */
  public ProjectRiskExporter( Session session, SpacingCache sc,
                             Map<ObjectId, List<UDFValue>> hmUDFValue) {
    // this(...) must stay the first statement, so the base exporter is fully built before
    // setUdfValues stores the map on the next line.
    this(session, sc);
    setUdfValues(hmUDFValue);
  }
  
  /**
   * bo must be a ProjectRisk; any other type fails the cast with a ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException {

    return ( (ProjectRisk)bo ).getObjectId();
  }

  @Override
  protected String getElementName() {
    return "ProjectRisk";
  }

  /**
   * Exceptions from the getters propagate unchanged; elements printed before the failure stay in
   * ps, so a failed call can leave a partly written object in the stream.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
                                     Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException {

    ProjectRisk projectrisk = ( ProjectRisk ) bo;

    // write out the BO in the correct order
    //
    {
      // Output order follows these blocks, not the Set: for fields {"WBSCode", "Description",
      // "CreateUser"} the elements come out as CreateUser, Description, WBSCode, and a name with
      // no block here, such as UDFTypesAssigned, produces nothing.
      if( fields.contains("CreateDate") ) {

        // Checking isNull first means a null date gives a nil element and never reaches
        // getCreateDate or formatDateTime.
        if( projectrisk.isNull( "CreateDate" ) ) {

          writeNilElement( ps, strPadding, "CreateDate", lineSeparator );
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateDate", formatDateTime(
                              projectrisk.getCreateDate() ), lineSeparator );
        }
      }

      if( fields.contains("CreateUser") ) {

        if( projectrisk.isNull( "CreateUser" ) ) {

          writeNilElement( ps, strPadding, "CreateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "CreateUser", projectrisk.getCreateUser(),
                              lineSeparator );
        }
      }

      // DateIdentified has no isNull branch: once requested, its value is always passed through
      // formatDateTime and written as a string element, unlike ImpactDate further down, which has
      // a nil case.
      if( fields.contains("DateIdentified") ) {

        writeStringElement( ps, strPadding,
                            "DateIdentified", formatDateTime(
                            projectrisk.getDateIdentified() ), lineSeparator );
      }

      if( fields.contains("Description") ) {

        if( projectrisk.isNull( "Description" ) ) {

          writeNilElement( ps, strPadding, "Description", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "Description", projectrisk.getDescription(),
                              lineSeparator );
        }
      }

      // The Exposure and Impact groups split by kind: the two Expenses fields are written as
      // doubles, while the Labor, Material and NonLabor Units fields go through writeUnitElement;
      // each of these eight fields writes a nil element when its value is null.
      if( fields.contains("ExposureExpenses") ) {

        if( projectrisk.isNull( "ExposureExpenses" ) ) {

          writeNilElement( ps, strPadding, "ExposureExpenses", lineSeparator);
        }
        else {

          writeDoubleElement( ps, strPadding,
                              "ExposureExpenses", projectrisk.getExposureExpenses(),
                              lineSeparator );
        }
      }

      if( fields.contains("ExposureLaborUnits") ) {

        if( projectrisk.isNull( "ExposureLaborUnits" ) ) {

          writeNilElement( ps, strPadding, "ExposureLaborUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ExposureLaborUnits", projectrisk.getExposureLaborUnits(),
                              lineSeparator );
        }
      }

      if( fields.contains("ExposureMaterialUnits") ) {

        if( projectrisk.isNull( "ExposureMaterialUnits" ) ) {

          writeNilElement( ps, strPadding, "ExposureMaterialUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ExposureMaterialUnits", projectrisk.getExposureMaterialUnits(),
                              lineSeparator );
        }
      }

      if( fields.contains("ExposureNonLaborUnits") ) {

        if( projectrisk.isNull( "ExposureNonLaborUnits" ) ) {

          writeNilElement( ps, strPadding, "ExposureNonLaborUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ExposureNonLaborUnits", projectrisk.getExposureNonLaborUnits(),
                              lineSeparator );
        }
      }

      if( fields.contains("ImpactDate") ) {

        if( projectrisk.isNull( "ImpactDate" ) ) {

          writeNilElement( ps, strPadding, "ImpactDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "ImpactDate", formatDateTime(
                              projectrisk.getImpactDate() ), lineSeparator );
        }
      }

      if( fields.contains("ImpactExpenses") ) {

        if( projectrisk.isNull( "ImpactExpenses" ) ) {

          writeNilElement( ps, strPadding, "ImpactExpenses", lineSeparator);
        }
        else {

          writeDoubleElement( ps, strPadding,
                              "ImpactExpenses", projectrisk.getImpactExpenses(),
                              lineSeparator );
        }
      }

      if( fields.contains("ImpactLaborUnits") ) {

        if( projectrisk.isNull( "ImpactLaborUnits" ) ) {

          writeNilElement( ps, strPadding, "ImpactLaborUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ImpactLaborUnits", projectrisk.getImpactLaborUnits(),
                              lineSeparator );
        }
      }

      if( fields.contains("ImpactMaterialUnits") ) {

        if( projectrisk.isNull( "ImpactMaterialUnits" ) ) {

          writeNilElement( ps, strPadding, "ImpactMaterialUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ImpactMaterialUnits", projectrisk.getImpactMaterialUnits(),
                              lineSeparator );
        }
      }

      if( fields.contains("ImpactNonLaborUnits") ) {

        if( projectrisk.isNull( "ImpactNonLaborUnits" ) ) {

          writeNilElement( ps, strPadding, "ImpactNonLaborUnits", lineSeparator);
        }
        else {

          writeUnitElement( ps, strPadding,
                              "ImpactNonLaborUnits", projectrisk.getImpactNonLaborUnits(),
                              lineSeparator );
        }
      }

      // ImpactProbability is written through writeIntElement2, whereas Priority and Status below
      // pass an intValue() to writeIntElement; the two helpers are not interchangeable here.
      if( fields.contains("ImpactProbability") ) {

        if( projectrisk.isNull( "ImpactProbability" ) ) {

          writeNilElement( ps, strPadding, "ImpactProbability", lineSeparator);
        }
        else {

          writeIntElement2( ps, strPadding,
                              "ImpactProbability", projectrisk.getImpactProbability(),
                              lineSeparator );
        }
      }

      // IsBaseline has no nil case: once requested, its boolean value is always written.
      if( fields.contains("IsBaseline") ) {

        writeBooleanElement( ps, strPadding,
                            "IsBaseline", projectrisk.getIsBaseline(),
                            lineSeparator );
      }

      if( fields.contains("LastUpdateDate") ) {

        if( projectrisk.isNull( "LastUpdateDate" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateDate", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateDate", formatDateTime(
                              projectrisk.getLastUpdateDate() ), lineSeparator );
        }
      }

      if( fields.contains("LastUpdateUser") ) {

        if( projectrisk.isNull( "LastUpdateUser" ) ) {

          writeNilElement( ps, strPadding, "LastUpdateUser", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "LastUpdateUser", projectrisk.getLastUpdateUser(),
                              lineSeparator );
        }
      }

      if( fields.contains("Name") ) {

        writeStringElement( ps, strPadding,
                            "Name", projectrisk.getName(),
                            lineSeparator );
      }

      if( fields.contains("OBSName") ) {

        if( projectrisk.isNull( "OBSName" ) ) {

          writeNilElement( ps, strPadding, "OBSName", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "OBSName", projectrisk.getOBSName(),
                              lineSeparator );
        }
      }

      // OBSObjectId and ProjectObjectId are written without an isNull check, while
      // ResourceObjectId, RiskTypeObjectId and WBSObjectId each take a nil branch when unset.
      if( fields.contains("OBSObjectId") ) {

        writeObjectIdElement( ps, strPadding,
                            "OBSObjectId", projectrisk.getOBSObjectId(),
                            lineSeparator );
      }

      if( fields.contains("ObjectId") ) {

        writeObjectIdElement( ps, strPadding,
                            "ObjectId", projectrisk.getObjectId(),
                            lineSeparator );
      }

      // getPriority() is unboxed with intValue() with no isNull branch before it, so Priority is
      // always written as an int element once requested; Status below follows the same path.
      if( fields.contains("Priority") ) {

        writeIntElement( ps, strPadding,
                            "Priority", projectrisk.getPriority().intValue(),
                            lineSeparator );
      }

      if( fields.contains("ProjectId") ) {

        if( projectrisk.isNull( "ProjectId" ) ) {

          writeNilElement( ps, strPadding, "ProjectId", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "ProjectId", projectrisk.getProjectId(),
                              lineSeparator );
        }
      }

      if( fields.contains("ProjectName") ) {

        if( projectrisk.isNull( "ProjectName" ) ) {

          writeNilElement( ps, strPadding, "ProjectName", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "ProjectName", projectrisk.getProjectName(),
                              lineSeparator );
        }
      }

      if( fields.contains("ProjectObjectId") ) {

        writeObjectIdElement( ps, strPadding,
                            "ProjectObjectId", projectrisk.getProjectObjectId(),
                            lineSeparator );
      }

      if( fields.contains("ResourceId") ) {

        if( projectrisk.isNull( "ResourceId" ) ) {

          writeNilElement( ps, strPadding, "ResourceId", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "ResourceId", projectrisk.getResourceId(),
                              lineSeparator );
        }
      }

      if( fields.contains("ResourceName") ) {

        if( projectrisk.isNull( "ResourceName" ) ) {

          writeNilElement( ps, strPadding, "ResourceName", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "ResourceName", projectrisk.getResourceName(),
                              lineSeparator );
        }
      }

      // Same nil-or-value pattern as the other optional ids, so a risk with no resource still
      // yields a ResourceObjectId element, as nil, when that name is requested.
      if( fields.contains("ResourceObjectId") ) {


          if( projectrisk.isNull( "ResourceObjectId" ) ) {
              writeNilElement( ps, strPadding, "ResourceObjectId", lineSeparator);
          } else {
              writeObjectIdElement( ps, strPadding,
                                    "ResourceObjectId", projectrisk.getResourceObjectId(),
                                    lineSeparator );
          }
      }

      if( fields.contains("RiskControlPlan") ) {

        if( projectrisk.isNull( "RiskControlPlan" ) ) {

          writeNilElement( ps, strPadding, "RiskControlPlan", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "RiskControlPlan", projectrisk.getRiskControlPlan(),
                              lineSeparator );
        }
      }

      if( fields.contains("RiskTypeObjectId") ) {

        if( projectrisk.isNull( "RiskTypeObjectId" ) ) {

          writeNilElement( ps, strPadding, "RiskTypeObjectId", lineSeparator);
        }
        else {

          writeObjectIdElement( ps, strPadding,
                              "RiskTypeObjectId", projectrisk.getRiskTypeObjectId(),
                              lineSeparator );
        }
      }

      if( fields.contains("Status") ) {

        writeIntElement( ps, strPadding,
                            "Status", projectrisk.getStatus().intValue(),
                            lineSeparator );
      }

      if( fields.contains("Type") ) {

        if( projectrisk.isNull( "Type" ) ) {

          writeNilElement( ps, strPadding, "Type", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "Type", projectrisk.getType(),
                              lineSeparator );
        }
      }

      if( fields.contains("WBSCode") ) {

        if( projectrisk.isNull( "WBSCode" ) ) {

          writeNilElement( ps, strPadding, "WBSCode", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "WBSCode", projectrisk.getWBSCode(),
                              lineSeparator );
        }
      }

      if( fields.contains("WBSName") ) {

        if( projectrisk.isNull( "WBSName" ) ) {

          writeNilElement( ps, strPadding, "WBSName", lineSeparator);
        }
        else {

          writeStringElement( ps, strPadding,
                              "WBSName", projectrisk.getWBSName(),
                              lineSeparator );
        }
      }

      // WBSObjectId closes the sequence; a field added to fieldNames also needs a block here,
      // placed where its element should appear, or it is reported as supported but never written.
      if( fields.contains("WBSObjectId") ) {


          if( projectrisk.isNull( "WBSObjectId" ) ) {
              writeNilElement( ps, strPadding, "WBSObjectId", lineSeparator);
          } else {
              writeObjectIdElement( ps, strPadding,
                                    "WBSObjectId", projectrisk.getWBSObjectId(),
                                    lineSeparator );
          }
      }
    }

  }

  /**
   * Holds the list of fields this class exports
   */
  private static final String[] fieldNames = {
      "CreateDate",
  "CreateUser",
  "DateIdentified",
  "Description",
  "ExposureExpenses",
  "ExposureLaborUnits",
  "ExposureMaterialUnits",
  "ExposureNonLaborUnits",
  "ImpactDate",
  "ImpactExpenses",
  "ImpactLaborUnits",
  "ImpactMaterialUnits",
  "ImpactNonLaborUnits",
  "ImpactProbability",
  "IsBaseline",
  "LastUpdateDate",
  "LastUpdateUser",
  "Name",
  "OBSName",
  "OBSObjectId",
  "ObjectId",
  "Priority",
  "ProjectId",
  "ProjectName",
  "ProjectObjectId",
  "ResourceId",
  "ResourceName",
  "ResourceObjectId",
  "RiskControlPlan",
  "RiskTypeObjectId",
  "Status",
  "Type",
  "WBSCode",
  "WBSName",
  "WBSObjectId",
      };

  /**
   * Return the set of fields this class exports
   *
   * @return a new set holding the exported field names
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException {

      // A new set on each call, so callers may change it freely without touching the static
      // fieldNames array; with the 35 names here it always has size 35.
      Set<String> hs = new HashSet<String>();

      for (int i=0; i<ProjectRiskExporter.fieldNames.length; i++) {
          hs.add(ProjectRiskExporter.fieldNames[i]);
      }
      return hs;
  }

  /**
   * Holds the list of user defined fields this class exports
   */
  private final String[] udfFieldNames = {
      "UDFTypesAssigned",
      };

  /**
   * Return the list of fields which do not reside in the object
   *
   * @return a copy of those field names
   */
  @Override
  protected String[] getIgnoredFields(){
      // Copies udfFieldNames into a new array, so a caller that overwrites entries of the result
      // cannot alter this exporter's list; the returned array holds the single name
      // UDFTypesAssigned.
      String[] fields = new String[this.udfFieldNames.length];
      System.arraycopy(this.udfFieldNames, 0, fields, 0, this.udfFieldNames.length);
      return fields;
  }

}

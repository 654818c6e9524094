/*
 * Reads and writes a project's primary, secondary and tertiary baselines, and also sets the
 * password-valued fields 14, 15 and 16. Each baseline level has a defaults map field (295 to 297)
 * and an overrides map field (298 to 300), both keyed by the project id string and holding the
 * baseline id string. Setters write only the overrides map. Getters check overrides, then
 * defaults, then fall back to the project itself for the primary level, or to null for the other
 * levels. The six level-specific methods simply pass a level constant to the two private workers.
 */
package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;

import java.util.HashMap;
import java.util.Map;

public class ProjectBaselines extends BusinessObject
{

  protected static final int OBJECT_TYPE_ID = 23;

  // Define the primary secondary, and tertiary baseline constants that will
  // be used in the generic set / get baseline project methods.
  private static final int PRIMARY_BASELINE = 1;
  private static final int SECONDARY_BASELINE = 2;
  private static final int TERTIARY_BASELINE = 3;

  protected ProjectBaselines(Session session, BusinessObjectDef definition)
  {
    super(session, definition);
  }

  protected ProjectBaselines(Session session, BusinessObjectDef definition,
    ObjectId id)
    throws BusinessObjectException
  {
    super(session, definition, id);
  }

  protected ProjectBaselines(Session session, BusinessObjectDef definition,
    PrmRowSet rowSet, int rowIndex)
    throws BusinessObjectException
  {
    super(session, definition, rowSet, rowIndex);
  }

  protected void setPassword(String oldPwd, String confirmPwd)
     throws BusinessObjectException
  {
    // oldPwd is written to field 16 and confirmPwd to field 15, each converted by toPasswordValue
    // first.
    setField(16, toPasswordValue(oldPwd));
    setField(15, toPasswordValue(confirmPwd));
  }

  protected void setMailServerPassword(String mailServerPwd)
     throws BusinessObjectException
  {
    // Stores the converted mail server password in field 14.
    setField(14, toPasswordValue(mailServerPwd));
  }

  protected void setPrimaryBaselineProject(ObjectId projectId,
    ObjectId baselineProjectId)
    throws BusinessObjectException
  {
    // The primary level is the only one that may be set to the project itself.
    setBaselineProject(PRIMARY_BASELINE, projectId, baselineProjectId);
  }

  protected void setSecondaryBaselineProject(ObjectId projectId,
    ObjectId baselineProjectId)
    throws BusinessObjectException
{
    setBaselineProject(SECONDARY_BASELINE, projectId, baselineProjectId);
  }

  protected void setTertiaryBaselineProject(ObjectId projectId,
    ObjectId baselineProjectId)
    throws BusinessObjectException
  {
    setBaselineProject(TERTIARY_BASELINE, projectId, baselineProjectId);
  }

  protected ObjectId getPrimaryBaselineProject(ObjectId projectId)
  throws BusinessObjectException
  {
    return getBaselineProject(PRIMARY_BASELINE, projectId);
  }

  protected ObjectId getSecondaryBaselineProject(ObjectId projectId)
    throws BusinessObjectException
  {
    return getBaselineProject(SECONDARY_BASELINE, projectId);
  }

  protected ObjectId getTertiaryBaselineProject(ObjectId projectId)
    throws BusinessObjectException
  {
    return getBaselineProject(TERTIARY_BASELINE, projectId);
  }

  /**
   * Records baselineProjectId as the override for projectId at the given level. A null baseline id
   * is stored as a null value, which getBaselineProject treats the same as no override, so it
   * falls back to the defaults map.
   */
  private void setBaselineProject(int which, ObjectId projectId,
    ObjectId baselineProjectId) throws BusinessObjectException
  {
    if (projectId == null)
    {
      throw new IllegalArgumentException("ProjectId cannot be null");
    }

    // Stays -1 only if which is not one of the three constants; the callers in this class always
    // pass one of them.
    int overridesFieldIndex = -1;
    switch (which)
    {

    case PRIMARY_BASELINE:
      overridesFieldIndex = 298;
      break;

    case SECONDARY_BASELINE:
      overridesFieldIndex = 299;

      // equals cannot throw here because projectId was checked above; a null baselineProjectId
      // passes this test.
      if (projectId.equals(baselineProjectId))
      {
        throw new InvalidValueException("The Secondary Baseline cannot be set "
          + "to the same value as the project.");
      }

      break;

    case TERTIARY_BASELINE:
      overridesFieldIndex = 300;

      if (projectId.equals(baselineProjectId))
      {
        throw new InvalidValueException("The Tertiary Baseline cannot be set "
          + "to the same value as the project.");
      }
      break;
    }

    // Store the baseline in the overrides map, starting from the loaded map
    // if there is one.

    Map baselinesMap = null;
    // If the overrides field is not loaded, or holds null, a new empty map is started.
    if (hasField(overridesFieldIndex))
    {
      baselinesMap = getMap(overridesFieldIndex);
    }

    if (baselinesMap == null)
    {
      baselinesMap = new HashMap();
    }

    baselinesMap.put(projectId.toString(), baselineProjectId == null
      ? null : baselineProjectId.toString());
    // The whole map is written back, so overrides for other projects are kept alongside this one.
    setMap(overridesFieldIndex, baselinesMap);
  }

  /**
   * Resolves the baseline for projectId in three steps. For example, with no secondary entry in
   * either map the result is null, whereas the primary level would return a new ObjectId equal to
   * projectId.
   */
  private ObjectId getBaselineProject(int which, ObjectId projectId)
  throws BusinessObjectException
  {
    if (projectId == null)
    {
      throw new IllegalArgumentException("ProjectId cannot be null");
    }

    int defaultsFieldIndex = -1;
    int overridesFieldIndex = -1;
    switch (which)
    {
    case PRIMARY_BASELINE:
      defaultsFieldIndex = 295;
      overridesFieldIndex = 298;
      break;

    case SECONDARY_BASELINE:
      defaultsFieldIndex = 296;
      overridesFieldIndex = 299;
      break;

    case TERTIARY_BASELINE:
      defaultsFieldIndex = 297;
      overridesFieldIndex = 300;
      break;
    }

    // Look in the overrides map first to see if the user has already overridden
    // the baseline.  If the user has, we want to return the value they set.
    // Otherwise, look in the default map.

    String baselineId = null;

    if (hasField(overridesFieldIndex))
    {
      Map resultsMap = getMap(overridesFieldIndex);
      if (resultsMap != null)
      {
        baselineId = (String) resultsMap.get(projectId.toString());
      }
    }

    if (baselineId == null)
    {
      Map resultsMap = getMap(defaultsFieldIndex);
      if (resultsMap != null)
      {
        baselineId = (String) resultsMap.get(projectId.toString());
      }
    }

    if (baselineId == null)
    {
      if (which == PRIMARY_BASELINE)
      {
        // For the primary baseline, the default is to return the original
        // project.
        return new ObjectId(projectId.toInteger().intValue());
      }
      return null;
    }

    // Parses the stored string back into an ObjectId.
    return ObjectId.fromString(baselineId);
  }
}

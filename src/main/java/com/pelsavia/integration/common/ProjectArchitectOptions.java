/*
 * Holds six settings passed together for a project-architect run: two object ids, three boolean
 * flags and an integer complexity value. Each is set through the constructor and can be replaced
 * through a matching setter. It does no validation or computation; every getter returns its stored
 * field as is.
 */
package com.pelsavia.integration.common;

import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Container class for Project Architect options
 *
 */
public class ProjectArchitectOptions implements Serializable
{  
  /**
   * Fields have package access, so classes in this package can read or change them directly
   * without going through the setters.
   */
  ObjectId m_mmObjectId;
  ObjectId m_wbsObjectId;
  boolean m_mergeToRoot;
  boolean m_useMMPricePerUnit;
  /**
   * Stored unchecked; no range is enforced on values passed to the constructor or to
   * setComplexityPercentage.
   */
  int m_complexity;
  boolean m_useMMResponsibleMgr;

  /**
   * Accepts null ids and any complexity value without checks.
   */
  public ProjectArchitectOptions(
    ObjectId mmObjectId,
    ObjectId wbsObjectId,
    boolean mergeToRoot,
    boolean useMMPricePerUnit,
    int complexity,
    boolean useMMResponsibleMgr)
  {
    m_mmObjectId = mmObjectId;
    m_wbsObjectId = wbsObjectId;
    m_mergeToRoot = mergeToRoot;
    m_useMMPricePerUnit = useMMPricePerUnit;
    m_complexity = complexity;
    m_useMMResponsibleMgr = useMMResponsibleMgr;
  }

  public void setMethodologyObjectId(ObjectId mmObjectId)
  {
    m_mmObjectId = mmObjectId;
  }

  public ObjectId getMethodologyObjectId()
  {
    return m_mmObjectId;
  }

  public void setWBSObjectId(ObjectId wbsObjectId)
  {
    m_wbsObjectId = wbsObjectId;
  }

  public ObjectId getWBSObjectId()
  {
    return m_wbsObjectId;
  }

  public void setMergeToRootFlag(boolean mergeToRoot)
  {
    m_mergeToRoot = mergeToRoot;
  }

  public boolean getMergeToRootFlag()
  {
    return m_mergeToRoot;
  }
  
  public void setUseMethodologyPricePerUnitFlag(boolean useMMPricePerUnit)
  {
    m_useMMPricePerUnit = useMMPricePerUnit;
  }
  
  public boolean getUseMethodologyPricePerUnitFlag()
  {
    return m_useMMPricePerUnit;
  }
  
  public void setMethodologyResonsibleManagerFlag(boolean useMMResponsibleMgr)
  {
    m_useMMResponsibleMgr = useMMResponsibleMgr;
  }
  
  public boolean getMethodologyResonsibleManagerFlag()
  {
    return m_useMMResponsibleMgr;
  }
  
  public void setComplexityPercentage(int complexity)
  {    
    m_complexity = complexity;
  }
  
  public int getComplexityPercentage()
  {    
    return m_complexity;
  }
}

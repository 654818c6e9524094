package com.pelsavia.database.tools.dbmti.actions;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WizardInteractorDataDef {
  /**
   * Create an empty interactor definition.
   * 
   * @param nameKey the key of the value in the locale to be used for
   *        the fancy name of the wizard.
   * @param descKey the key of the value in the locale which describes the
   *        purpose of the wizard.
   */
  public WizardInteractorDataDef(String nameKey, String descKey) {
    m_nameKey = nameKey;
    m_descKey = descKey;
  }
  
  public final String getNameKey() {
    return m_nameKey;
  }

  public final Map<String, InteractorPageDef> getDataDefMap()
  {
    // Returned live; callers fill pages through this map.
    return m_interactorDataDefMap;
  }
  
  public final void addFinishablePage(String pageId) {
    m_finishablePages.add(pageId);
  }
  
  public final void addPreviousPage(String pageId) {
    m_previousablePages.add(pageId);
  }
  
  public final boolean isCommitPage(String pageId) {
    return m_commitPages.contains(pageId);
  }
  
  public final void addCommitPage(String pageId) {
    m_commitPages.add(pageId);
  }

  /**
   * Tell if the given page represents an end to the wizard.
   * 
   * @param pageId the logical identifier of the page to check if its an end.
   * @return true if the given page is a place the wizard can terminate from.
   */
  public boolean canFinish(String pageId)
  {
    return m_finishablePages.contains(pageId);
  }
  
  public boolean canPrevious(String pageId)
  {
    return m_previousablePages.contains(pageId);
  }
  
  public boolean hasStart()
  {
    // A start is only valid once its page is present in the page map; a null or unknown start id
    // gives false.
    return m_first != null && m_interactorDataDefMap.containsKey(m_first);
  }
  
  public String getStart()
  {
    return m_first;
  }
  
  /**
   * Set the page id that represents the first page in the wizard.
   * 
   * @param first the page id of the first page.
   */
  public void setStart(String first)
  {
    m_first = first;
  }
  
  public final String getDescKey() {
    return m_descKey;
  }

  public final Map<String, NextOp> getForwardMap()
  {
    return m_forwardMap;
  }
  
  public void setForwardDependencies(Map<String, Set<String>> depMap) {
    // Merges into existing entries; a page already present has its set replaced, not combined.
    m_forwardDepenencies.putAll(depMap);
  }
  
  /**
   * Never returns null; a missing page gets a new empty set that is stored, so later additions to
   * it are kept.
   */
  public Set<String> getForwardDependencies(String pageId)
  {
    Set<String> pageDeps = m_forwardDepenencies.get(pageId);
    if (pageDeps == null) {
      pageDeps = new HashSet<String>();
      m_forwardDepenencies.put(pageId, pageDeps);
    }
    return pageDeps;
  }
  
  /**
   * Same lazy create-and-store rule as forward dependencies.
   */
  public Set<FieldTester> getForwardValidators(String pageId)
  {
    Set<FieldTester> validators = m_forwardValidators.get(pageId);
    if (validators == null) {
      validators = new HashSet<FieldTester>();
      m_forwardValidators.put(pageId, validators);
    }
    return validators;
  }
  
  /**
   * Check to see if the given field identifier is valid for the given page.
   * 
   * @param pageId the page identifier to test against.
   * @param fieldId the field to look for on the page.
   * @return true if the field is a valid field on the page.
   */
  public boolean doesFieldExists(String pageId, String fieldId)
  {
    InteractorPageDef pageDef = m_interactorDataDefMap.get(pageId);
    if (pageDef == null) {
      return false;
    }
    
    return pageDef.doesFieldExit(fieldId);
  }
  
  public void setPageNext(String pageId, WizardNavigationAction action) {
    m_nextActionMap.put(pageId, action);
  }
  
  /**
   * Pages without an explicit action default to NEXT.
   */
  public WizardNavigationAction getPageNext(String pageId) {
    WizardNavigationAction nextAction = m_nextActionMap.get(pageId);
    if (nextAction == null) {
      return WizardNavigationAction.NEXT;
    }
    return nextAction;
  }

  /**
   * locale key for the fancy name to use for the wizard.
   */
  private final String m_nameKey;
  
  private final Map<String, InteractorPageDef> m_interactorDataDefMap =
                                     new HashMap<String, InteractorPageDef>();
  
  private final String m_descKey;
  
  private final Map<String, NextOp> m_forwardMap = 
                                    new HashMap<String, NextOp>();
  
  private final Map<String, Set<FieldTester>> m_forwardValidators =
                                              new HashMap<String, Set<FieldTester>>();
  
  private final Map<String, Set<String>> m_forwardDepenencies =
                                         new HashMap<String, Set<String>>();
  
  private final Collection<String> m_finishablePages =
                                              new HashSet<String>();
  
  private final Collection<String> m_previousablePages =
                                              new HashSet<String>();
  
  private final Collection<String> m_commitPages =
                                              new HashSet<String>();

  private final Map<String, WizardNavigationAction> m_nextActionMap =
                                          new HashMap<String, WizardNavigationAction>();
  
  private String m_first;
}

package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WizardInteractorData {
  
  /**
   * One data holder is created per page known to the definition at this moment; pages added to the
   * definition later have no data here.
   */
  public WizardInteractorData(WizardInteractorDataDef def)
  {
    m_def = def;

    Map<String, InteractorPageDef> map = m_def.getDataDefMap();
    for (Map.Entry<String, InteractorPageDef> entry : map.entrySet())
    {
      m_dataMap.put(entry.getKey(), new InteractorData(entry.getValue()));
    }
  }

  public boolean isCommit(String pageId)
  {
    return m_def.isCommitPage(pageId);
  }

  public Iterable<InteractorData> getPages()
  {
    return m_dataMap.values();
  }

  public String getName()
  {
    // Both name and description are localized on each call from the definition's keys.
    return StringLocalizer.get(m_def.getNameKey());
  }

  public String getDesc() {
    return StringLocalizer.get(m_def.getDescKey());
  }

  /**
   * Get the data for the given page.
   * 
   * @param pageId the identifier of the page to get data for.
   * @return the data for the given page in the wizard.
   * @throws InvalidWizardPageData if the given page identifier is not in this
   *         wizard.
   */
  public InteractorData getPageData(String pageId)
  throws InvalidWizardPageData
  {
    InteractorData data = m_dataMap.get(pageId);
    if (data == null) {
      // Unknown page ids are an error rather than null, so the null check in getValue never
      // triggers.
      throw new InvalidWizardPageData(pageId);
    }
    return data;
  }
  
  public boolean hasStart()
  {
    return m_def.hasStart();
  }

  public String getStart()
  {
    return m_def.getStart();
  }

  public String getNextPage(String pageId) {
    // Pages with no forward rule return null, meaning no next page.
    NextOp nextOp = m_def.getForwardMap().get(pageId);
    if (nextOp == null) {
      return null;
    }
    // The next page may depend on the values entered, so this data is passed in.
    return nextOp.findNextPage(this);
  }

  public boolean canFinish(String pageId)
  {
    return m_def.canFinish(pageId);
  }

  public Iterable<String> getNextDependencies(String pageId)
  {
    return m_def.getForwardDependencies(pageId);
  }

  public Iterable<FieldTester> getNextValidators(String pageId)
  {
    return m_def.getForwardValidators(pageId);
  }

  /**
   * Get the interactor data for the given page and field.
   * 
   * @param pageId the page identifier to get values for.
   * @param fieldId the field identifier to get the value for.
   * @return the value identified by the field on the given page.
   * @throws InvalidWizardField if the field is not located on the page.
   * @throws InvalidWizardPageData if the interactor data is missing the page.
   */
  public String getValue(String pageId, String fieldId)
  throws InteractorDataError
  {
    InteractorData pageData = getPageData(pageId);
    if (pageData == null) {
      throw new InvalidWizardPageData(pageId);
    }

    try {
      return pageData.getValue(fieldId);
    }
    catch (InvalidDialogField idf) {
      // A missing field is rethrown with the page id added for context.
      throw new InvalidWizardField(pageId, fieldId);
    }
  }

  public boolean canPrevious(String pageId)
  {
    return m_def.canPrevious(pageId);
  }

  public WizardNavigationAction getPageNext(String pageId) {
    return m_def.getPageNext(pageId);
  }

  public Set<String> getPageIds()
  {
    // Live key view of the definition's page map.
    return m_def.getDataDefMap().keySet();
  }

  private final Map<String, InteractorData> m_dataMap =
                              new HashMap<String, InteractorData>();

  private final WizardInteractorDataDef m_def;
}

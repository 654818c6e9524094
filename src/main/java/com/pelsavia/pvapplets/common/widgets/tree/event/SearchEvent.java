package com.pelsavia.pvapplets.common.widgets.tree.event;

/**
 * Encapsulates the information needed to search view nodes.
 * 
 */
public class SearchEvent
{
  /**
   * Set only through the constructors, so an event never changes after it is built.
   */
  private String m_searchName;
  private String m_searchText;
  private boolean m_caseSensitive;
  private boolean m_matchAnywhere;
  
  /**
   * Constructor.
   * 
   * @param searchName name of search being used in this event.
   * @param searchText text on which search is being performed.
   */
  public SearchEvent(String searchName, String searchText)
  {
    // With this constructor the case-sensitive and match-anywhere flags keep their default of
    // false.
    m_searchName = searchName;
    m_searchText = searchText;
  }
 
  /**
   * Constructor.
   * 
   * @param searchName the name of the search being used in this event.
   * @param searchText the text for which search is being performed.
   * @param caseSensitive whether to match search term based on the same case.
   * @param matchAnywhere whether the search term can appear anywhere in the search
   * column.
   */
  public SearchEvent(String searchName, String searchText, boolean caseSensitive, boolean matchAnywhere)
  {
    m_searchName = searchName;
    m_searchText = searchText;
    m_caseSensitive = caseSensitive;
    m_matchAnywhere = matchAnywhere;
  }
  
  public final String getSearchName()
  {
    return m_searchName;
  }
  
  public final String getSearchText()
  {
    return m_searchText;
  }
  
  public final boolean isCaseSensitive()
  {
    return m_caseSensitive;
  }
  
  public final boolean isMatchAnywhere()
  {
    return m_matchAnywhere;
  }
}

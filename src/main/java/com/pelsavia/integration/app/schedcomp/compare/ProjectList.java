/*
 * Shows every project returned by the EPS hierarchy cache as a list of names, and maps the
 * selected index back to the loaded Project object. The display strings and the projects list are
 * filled in the same order, so index i in the list always names projects.get(i). It also serves as
 * a FindDialog search target: find starts from the current selection and scans one step past it in
 * the chosen direction. It selects and scrolls to the first matching name and does not wrap
 * around.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.StrUtil;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.List;

import javax.swing.JList;

/**
 * ProjectList is to provide a list of available
 * projects to user for comparison
 */

public class ProjectList
  extends JList
  implements FindDialog.SearchHandler
{
  /**
   * Fields asked of the loader for each project; only the name is shown, but the full objects are
   * kept for getSelectedValue.
   */
  String[] fieldNames = new String[]
    {
      "Id", "ObjectId", "Name"
    };

  /**
   * Projects in load order, parallel to the list's string data.
   */
  List projects;

  public ProjectList()
  {
    try
    {
      projects = EpsHierarchyCache.loadAllEps(fieldNames);

      // prepare data for list
      String[] projectNames = new String[projects.size()];
      for(int i=0; i<projectNames.length; i++)
      {
        projectNames[i] = ((Project)projects.get(i)).getName();
      }

      super.setListData(projectNames);
      // Selecting index 0 gives the list a selection from the start, so getSelectedValue returns
      // the first project unless the user picks another.
      setSelectedIndex(0);
    }
    catch (PrimaveraException e)
    {
      // On a load failure the error is only logged; the list stays empty and projects stays unset.
      AppContextHolder.getInstance().log(e);
    }
  }

  //
  // public methods
  //

  /**
   * Return selected object
   * 
   * @return - object selected by user. Returns null if user
   * has not selected any object.
   */
  public Object getSelectedValue()
  {
    if(getSelectedIndex()==-1)
    {
      return null;
    }

    // return project object
    int selectedIndex = getSelectedIndex();
    // An index past the loaded projects returns null instead of reading the list.
    if(selectedIndex<projects.size())
    {
      return projects.get(selectedIndex);
    }

    return null;
  }

  /**
   * Returns the displayed name string, while the overridden getSelectedValue returns the Project.
   */
  public String getSelectedName()
  {
    // call super
    return (String)super.getSelectedValue();
  }

  /*
    SearchHandler methods
  */

  public int find(String pattern,
                  boolean caseSensitive,
                  boolean wholeWord,
                  boolean forward)
  {
    int selectedIndex = getSelectedIndex();
    if(selectedIndex==-1)
    {
      // With no selection the search starts as if row 0 were selected, so forward scanning begins
      // at row 1 and backward scanning checks row 0.
      selectedIndex = 0;
    }

    // search in the requested direction
    if(forward)
    {
      return findForward(pattern, selectedIndex, caseSensitive, wholeWord);
    }

    return findBackward(pattern, selectedIndex, caseSensitive, wholeWord);
  }

  private int findForward(String pattern,
                          int startRow,
                          boolean caseSensitive,
                          boolean wholeWord)
  {
    // ignore case
    if(!caseSensitive)
    {
      pattern = pattern.toLowerCase();
    }

    String currentText;
    int rowCount = getModel().getSize();

    // start search from current row + 1.
    if(startRow<rowCount)
    {
      // Skipping the current row lets repeated finds move on to the next match; with 10 rows and
      // row 3 selected, rows 4 to 9 are checked, and then -1 is returned.
      startRow++;
    }

    // search forward
    for(int i=startRow; i<rowCount; i++)
    {
      currentText = getModel().getElementAt(i).toString();

      // Both the pattern and the text are lowercased for a case-insensitive match.
      if(!caseSensitive)
      {
        currentText = currentText.toLowerCase();
      }

      if (!wholeWord)
      {
        if (currentText.indexOf(pattern)!=-1)
        {
          setSelectedIndex(i);
          ensureIndexIsVisible(i);
          return i;
        }
      }
      else
      {
            // whole word search
            if (StrUtil.hasWordInText(currentText, pattern))
            {
                setSelectedIndex(i);
                ensureIndexIsVisible(i);
                return i;
            }
      }
    }

    return -1;
  }

  private int findBackward(String pattern,
                           int startRow,
                           boolean caseSensitive,
                           boolean wholeWord)
  {
    // ignore case
    if(!caseSensitive)
    {
      pattern = pattern.toLowerCase();
    }

    String currentText;

    // start search from current row - 1.
    if(startRow>0)
    {
      // At row 0 the start stays 0, so the first row is still checked; with row 3 selected, rows
      // 2, 1 and 0 are checked.
      startRow--;
    }

    // search backward
    for(int i=startRow; i>=0; i--)
    {
      currentText = getModel().getElementAt(i).toString();
      
      if(!caseSensitive)
      {
          currentText  = currentText.toLowerCase();
      }

      if(!wholeWord)
      {
          if(currentText.indexOf(pattern)!=-1)
          {
              setSelectedIndex(i);
              ensureIndexIsVisible(i);
              return i;
          }
      }
      else
      {
          if (StrUtil.hasWordInText(currentText, pattern))
          {
              setSelectedIndex(i);
              ensureIndexIsVisible(i);
              return i;
          }
      }
    }

    return -1;
  }
}

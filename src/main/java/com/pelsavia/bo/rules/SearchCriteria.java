/*
 * Converts resource search settings between a SearchTemplate object and the text blob kept in the
 * ResourceRequestData field. parseSearchCriteria reads the blob from the current row of a row set,
 * fills a template from attributes of the /SearchCriteria node and from the criteria under
 * FilterList/Item1, and stores the template in the given column. writeSearchCriteria does the
 * reverse from a business object's SearchCriteria value and stores the encoded text, or null when
 * there is no template. Both use the same attribute names, so what one writes the other can read
 * back, apart from template_id, table_name and operator, which only the writer sets.
 */
package com.pelsavia.bo.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.Criterion;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchCriteria
{
  public void parseSearchCriteria(
    PrmRowSet                prs,
    Map<String, Integer>     fieldColMap,
    int                      colSearchCriteria)
    throws PhoenixException, PrmRowSetException
  {
    String requestCriteria =
      (String)prs.getObject("ResourceRequestData");
    // Blank or missing text leaves the target column untouched.
    if (requestCriteria != null && requestCriteria.trim().length() > 0)
    {
      SearchTemplate      template = new SearchTemplate();
      BlobPropertyList    propertyList =
        new BlobPropertyList(requestCriteria, false);

      BlobNode rootNode = propertyList.findNode("/SearchCriteria");

      // Each flag is true only for the text "true" in any letter case; a missing attribute means
      // false.
      String attrValue = rootNode.getAttribute("show_over_alloc_rsrcs");
      template.setShowOverAllocRsrcs(
        attrValue != null && attrValue.equalsIgnoreCase("true"));

      attrValue = rootNode.getAttribute("show_labor_only");
      template.setShowLaborOnly(
        attrValue != null && attrValue.equalsIgnoreCase("true"));

      template.setRequestedUnits(rootNode.getAttribute("requested_units"));

      attrValue= rootNode.getAttribute("name");
      template.setName(attrValue);

      attrValue = rootNode.getAttribute("activity_dates");
      template.setActivityDates(
        attrValue != null && attrValue.equalsIgnoreCase("true"));

      // Explicit dates are read only when the search does not use activity dates, matching what
      // writeSearchCriteria stores.
      if (!template.isActivityDates()) {
        template.setStartDate(rootNode.getAttribute("start_date"));
        template.setFinishDate(rootNode.getAttribute("finish_date"));
      }

      attrValue = rootNode.getAttribute("sort_results");
      template.setSortResults(
        attrValue != null && attrValue.equalsIgnoreCase("true"));

      //get the resource filter list
      BlobNode criteriaNode =
        propertyList.findNode("/SearchCriteria/FilterList/Item1");
      if (criteriaNode != null)
      {
        // Item1 carries the match mode in its source_field: "bool_and" means every criterion must
        // match, and any other value, or none, means any one may.
        String match = criteriaNode.getAttribute("source_field");
        template.setMatchAll(
          (match != null && match.equalsIgnoreCase("bool_and")));

        List<BlobNode> children = criteriaNode.getChildren();
        if (children != null)
        {
          Iterator<BlobNode> iterator = children.iterator();
          while (iterator.hasNext())
          {
            BlobNode node = iterator.next();
            Criterion criterion = new Criterion();

            criterion.setColumnName(node.getAttribute("source_field"));
            criterion.setValue(node.getAttribute("arg1"));

            // arg2 holds a proficiency; when it is missing or not an integer, the criterion keeps
            // whatever proficiency it was created with.
            String prof = node.getAttribute("arg2");
            if (prof != null)
            {
              try
              {
                criterion.setProficiency(Integer.parseInt(prof));
              }
              catch (NumberFormatException nfe){}
            }

            template.addCriterion(criterion);
          }
        }
      }
      // The finished template replaces the value in column colSearchCriteria of the current row.
      prs.updateObject(colSearchCriteria, template);
    }
  }

  public void writeSearchCriteria(BusinessObject bo)
    throws PhoenixException

  {
    SearchTemplate template =
      (SearchTemplate)bo.getValue("SearchCriteria");
    // No template clears the stored text instead of writing an empty tree.
    if (template == null)
      bo.setValue("ResourceRequestData", null);
    else
    {
      BlobPropertyList propertyList = new BlobPropertyList();

      BlobNode rootNode = propertyList.getOrCreateNode("/SearchCriteria");

      rootNode.setAttribute("name", template.getName());
      rootNode.setAttribute("template_id",
        String.valueOf(template.getID()));

      rootNode.setAttribute("sort_results",
        String.valueOf(template.isSortResults()));

      rootNode.setAttribute("show_over_alloc_rsrcs",
        String.valueOf(template.isShowOverAllocRsrcs()));


      rootNode.setAttribute("show_labor_only",
        String.valueOf(template.isShowLaborOnly()));

      rootNode.setAttribute("requested_units",
        template.getRequestedUnits());

      rootNode.setAttribute("activity_dates",
        String.valueOf(template.isActivityDates()));

      if (!template.isActivityDates())
      {
        rootNode.setAttribute("start_date", template.getStartDate());
        rootNode.setAttribute("finish_date", template.getFinishDate());
      }

      //build the resource filter list
      BlobNode filterListNode = new BlobNode("0", "", "FilterList");
      rootNode.addChild(filterListNode);
      BlobNode criteriaNode = new BlobNode("0", "", "Item1");
      filterListNode.addChild(criteriaNode);
      criteriaNode.setAttribute("table_name", "rsrc");
      criteriaNode.setAttribute("source_field",
        template.isMatchAll() ? "bool_and" : "bool_or");

      Criterion[] criteria = template.criteriaToArray();
      if(criteria != null)
      {
        for (int i = 0; i < criteria.length; i++)
        {
          // Children are named Item1, Item2 and so on in array order; e.g. three criteria give
          // Item1 to Item3.
          BlobNode node = new BlobNode("0", "", "Item" + (i + 1));
          Criterion criterion = criteria[i];

          node.setAttribute("table_name", "rsrc");
          node.setAttribute("source_field", criterion.getColumnName());
          node.setAttribute("operator", "=");
          node.setAttribute("arg1", criterion.getValue());

          // A proficiency of 0 is left out, so parsing the result gives that criterion no arg2.
          if (criterion.getProficiency() != 0)
          {
            node.setAttribute("arg2",
              String.valueOf(criterion.getProficiency()));
          }
          criteriaNode.addChild(node);
        }
      }
      // Encodes the whole tree to text and stores it back in ResourceRequestData on the business
      // object.
      String requestCriteria = propertyList.getEncodedString();
      bo.setValue("ResourceRequestData", requestCriteria);
    }
  }

}

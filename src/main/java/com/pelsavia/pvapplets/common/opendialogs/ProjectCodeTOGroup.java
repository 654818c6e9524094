/*
 * Group item for the project-code grouping that puts its PortfolioTO's project code type id under
 * "ProjectCodeId", then lets the superclass add the remaining parameters.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.to.common.BaseTO;
import com.pelsavia.to.portfolios.PortfolioTO;

import java.util.Map;

/**
 * Item representation of a BaseTO item parented with Project codes tree model.
 * 
 */
public class ProjectCodeTOGroup extends BaseTOGroup
{
  private static final long serialVersionUID = -3141751029920318434L;
  
  public ProjectCodeTOGroup(BaseTO to)
  {
    super(to);  
  }

  
  protected void buildParameterMap(Map<String, String> paramterMap, OpenDialogContext context)
  {
    // m_to must really be a PortfolioTO, or this cast throws.
    String projectCodeTypeId = ((PortfolioTO)(Object)m_to).getProjectCodeTypeId();
    paramterMap.put("ProjectCodeId", projectCodeTypeId);
    super.buildParameterMap(paramterMap, context);
  }
}

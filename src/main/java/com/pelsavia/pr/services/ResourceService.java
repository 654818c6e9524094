package com.pelsavia.pr.services;

import com.pelsavia.pr.common.datarec.DrRsrcDetail;

import java.util.List;

/**
 * Service to retrieve list of subordinates of the given resource.
 */
public interface ResourceService extends Service {

  /**
   * Returns the list of subordinates.
   * 
   * @param userId the user id
   * @return a list of subordinates
   */
  public List getSubordinates(String userId);

  /**
   * Saves the detail record of a resource.
   */
  public void setResourceDetail(DrRsrcDetail drRsrcDetail);
  
  /**
   * Returns the available currency types as an untyped List.
   */
  public List getCurrencyType();
}

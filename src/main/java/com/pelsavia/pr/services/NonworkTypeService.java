/*
 * Declares one lookup returning all nonwork types, tagged as a Service.
 */
package com.pelsavia.pr.services;

import java.util.List;

public interface NonworkTypeService extends Service {

  public List loadNonworkTypes();

}

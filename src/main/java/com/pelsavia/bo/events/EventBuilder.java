/*
 * Declares the one call that turns a new row and an old row, each picked by index, plus an
 * EventOpcode into a BusinessEvent.
 */
package com.pelsavia.bo.events;

import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.EventOpcode;

public interface EventBuilder {
  public BusinessEvent createEvent (PrmRowSet newValues, int newValIndex,
                                    PrmRowSet oldValues,
                                    int oldValIndex,
                                    EventOpcode boActionType);
}

package com.pelsavia.jrupgrade;

import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.events.service.EventingService;

/**
 * Dummy implementation of EventingService. It always reports that
 * eventing is not enabled so that events are not generated.
 * 
 */
public class DummyEventingService implements EventingService {

	public void init() {
	}

	public void destroy() {
	}

	/**
	 * Always false, so no events are raised by any update made during the upgrade.
	 */
	public boolean isEventingEnabled(String boName, EventOpcode opcode) {
		return false;
	}

	public boolean getShowCosts() {
		return false;
	}

}

/*
 * Narrows every Projwbs filter load by adding conditions in front of the where clause, then hands
 * off to the generic load. A condition is skipped when the clause already mentions its column or
 * value, or when the caller's options opt out of it.
 */
package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.enm.StatusCode;

public class ClientProjwbsDAOImpl extends ClientDAOImpl<Projwbs> {

	public ClientProjwbsDAOImpl() {
		super(Projwbs.class);
	}

	@Override
	public Projwbs[] load(PSessionCommands commands, String fields, String whereclause, PRequestOptions options)
			throws PhoenixException {
		// Hides requested projects unless the clause already contains the requested status text.
		if (whereclause.indexOf(StatusCode.REQUESTED.toString()) == -1
				&& (options == null
						|| options.getOption(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS) == null))

			whereclause = "(StatusCode <> '" + StatusCode.REQUESTED.toString() + "') AND " + whereclause;

		// This prefix is added second, so it comes first: "X" becomes "(ProjectOriginalId IS NULL)
		// AND (StatusCode <> '...') AND X".
		if ((whereclause.indexOf("orig_proj_id") == -1) && (whereclause.indexOf("ProjectOriginalId") == -1)
				&& (options == null || options.getOption(PRequestOptionItem.PROJWBS_DONT_HIDE_BASELINE) == null))

			whereclause = "(ProjectOriginalId IS NULL) AND " + whereclause;

		return super.load(commands, fields, whereclause, options);
	}
}

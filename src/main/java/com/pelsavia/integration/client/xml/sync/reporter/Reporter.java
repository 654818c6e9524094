/*
 * Contract for collecting sync results and producing the response as text or as a DOM document,
 * with warning and error counts.
 */
package com.pelsavia.integration.client.xml.sync.reporter;

import com.pelsavia.integration.client.xml.sync.def.ControlObject;

import java.util.List;

import org.w3c.dom.Document;

public interface Reporter {

	void report(List<ControlObject> cobjList);

	void reportDeleteUnreferenced(List<ControlObject> cobjList);

	String generateStringResponse();

	Document generateDOMResponse();

	int getWarningCount();

	int getErrorCount();
}

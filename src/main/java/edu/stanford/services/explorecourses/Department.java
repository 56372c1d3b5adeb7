/*
 * Exposes a department element's code, read from its code child on each call.
 */
package edu.stanford.services.explorecourses;

import org.jdom2.Element;

public class Department {
	Element xml;

	Department(Element xml) {
		this.xml = xml;
	}

	public String getCode() {
		return xml.getChildText("code");
	}
}

/*
 * Gives read access to one attribute element: each getter returns the text of the named child
 * element, read again on every call, and null when that child is missing.
 */
package edu.stanford.services.explorecourses;

import org.jdom2.Element;

/**
 * Wraps one attribute element of a course or a section.
 */
public class Attribute {
	Element xml;

	Attribute(Element xml) {
		this.xml = xml;
	}

	public String getName() {
		return xml.getChildText("name");
	}

	public String getValue() {
		return xml.getChildText("value");
	}

	public String getDescription() {
		return xml.getChildText("description");
	}

	public String getCatalogPrint() {
		return xml.getChildText("catalogPrint");
	}

	public String getSchedulePrint() {
		return xml.getChildText("schedulePrint");
	}
}

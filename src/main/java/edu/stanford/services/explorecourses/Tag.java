/*
 * Wraps a tag element, reading organization and name from its children on each call; toString
 * renders them as Tag(organization::name).
 */
package edu.stanford.services.explorecourses;

import org.jdom2.Element;

public class Tag {
	Element xml;

	Tag(Element xml) {
		this.xml = xml;
	}

	public String getOrganization() {
		return xml.getChildText("organization");
	}

	public String getName() {
		return xml.getChildText("name");
	}

	public String toString() {
		return new StringBuilder(Tag.class.getSimpleName())
				.append("(").append(getOrganization()).append("::")
				.append(getName()).append(")").toString();
	}
}

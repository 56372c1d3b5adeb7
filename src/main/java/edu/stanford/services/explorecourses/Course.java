package edu.stanford.services.explorecourses;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.Element;

/**
 * Wraps one course element; like Section, every getter reads the XML again on each call.
 */
public class Course {
	Element xml;

	Course(Element xml) {
		this.xml = xml;
	}

	/**
	 * Builds a new set on each call. A missing "sections" element throws NullPointerException.
	 */
	public Set<Section> getSections() {
		Set<Section> sections = new HashSet<Section>();
		for (Iterator<Element> it = xml.getChild("sections").getChildren().iterator(); it.hasNext();) {
			sections.add(new Section(it.next()));
		}
		return sections;
	}

	public Set<Attribute> getAttributes() {
		Set<Attribute> attributes = new HashSet<Attribute>();
		// Attribute defines no equals, so every attribute element stays in the set, even identical
		// ones.
		for (Iterator<Element> it = xml.getChild("attributes").getChildren().iterator(); it.hasNext();) {
			attributes.add(new Attribute(it.next()));
		}
		return attributes;
	}

	/**
	 * The requirements the course satisfies, such as "GER:IHUM-1".
	 */
	public Set<String> getGeneralEducationRequirementsSatisfied() {
		Set<String> gers = new HashSet<String>();
		// Identical requirement texts collapse into one entry; a missing gers element throws
		// NullPointerException.
		for (Iterator<Element> it = xml.getChild("gers").getChildren().iterator(); it.hasNext();) {
			gers.add(it.next().getText());
		}
		return gers;
	}

	/**
	 * Renders as "Course(subject code: title)".
	 */
	public String toString() {
		// For example "Course(CS 106A: Programming Methodology)"; a missing child appears as
		// "null".
		return new StringBuilder(Course.class.getSimpleName())
				.append("(").append(xml.getChildText("subject")).append(" ")
				.append(xml.getChildText("code")).append(": ")
				.append(xml.getChildText("title")).append(")").toString();
	}

	public int hashCode() {
		return toString().hashCode();
	}
}

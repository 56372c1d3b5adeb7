package edu.stanford.services.explorecourses;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.Element;

public class School {
	Element xml;

	School(Element xml) {
		this.xml = xml;
	}

	/**
	 * Builds a new set on each call from the school's department elements.
	 */
	public Set<Department> getDepartments() {
		Set<Department> departments = new HashSet<Department>();
		// Reads direct department children by name; a school with none yields an empty set.
		for (Iterator<Element> it = xml.getChildren("department").iterator(); it.hasNext();) {
			departments.add(new Department(it.next()));
		}
		return departments;
	}
}

package edu.stanford.services.explorecourses;

import org.jdom2.Element;

/**
 * Wraps one meeting schedule element of a section.
 */
public class MeetingSchedule {
	/**
	 * Holds the element; no getter reads from it.
	 */
	Element xml;

	MeetingSchedule(Element xml) {
		this.xml = xml;
	}
}

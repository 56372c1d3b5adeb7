/*
 * Wraps one section element of a parsed XML course document and reads every property on demand
 * from its child elements, so nothing is cached and each call walks the element again. Integer
 * getters parse the child text, string getters return it as is, and schedules and attributes are
 * rebuilt as new sets of wrapper objects on each call.
 */
package edu.stanford.services.explorecourses;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.Element;

public class Section {
	Element xml;

	Section(Element xml) {
		this.xml = xml;
	}

	public int getClassId() {
		// getChildText gives null for a missing child, and Integer.parseInt then throws
		// NumberFormatException; text with surrounding spaces or non-digits fails the same way.
		return Integer.parseInt(xml.getChildText("classId"));
	}

	public String getTerm() {
		return xml.getChildText("term");
	}

	public int getTermId() {
		return Integer.parseInt(xml.getChildText("termId"));
	}

	public String getUnits() {
		return xml.getChildText("units");
	}

	public String getSectionNumber() {
		return xml.getChildText("sectionNumber");
	}

	public String getComponent() {
		return xml.getChildText("component");
	}

	public Set<MeetingSchedule> getMeetingSchedules() {
		Set<MeetingSchedule> schedules = new HashSet<MeetingSchedule>();
		// Throws NullPointerException if the section has no schedules child, while an empty
		// schedules element yields an empty set.
		for (@SuppressWarnings("unchecked")
		Iterator<Element> it = xml.getChild("schedules").getChildren()
				.iterator(); it.hasNext();) {
			Element schedule = it.next();
			schedules.add(new MeetingSchedule(schedule));
		}
		return schedules;
	}

	public Set<Attribute> getAttributes() {
		HashSet<Attribute> attributes = new HashSet<Attribute>();
		@SuppressWarnings("unchecked")
		Iterator<Element> it = xml.getChild("attributes").getChildren()
				.iterator();
		while (it.hasNext()) {
			Element attribute = it.next();
			attributes.add(new Attribute(attribute));
		}
		return attributes;
	}
	
    public int getMaxClassSize() {
        return Integer.parseInt(xml.getChildText("maxClassSize"));
    }

    public int getCurrentClassSize() {
        return Integer.parseInt(xml.getChildText("currentClassSize"));
    }
    
    public int getCurrentWaitlistSize() {
        return Integer.parseInt(xml.getChildText("currentWaitlistSize"));
    }
    
    public int getMaxWaitlistSize() {
        return Integer.parseInt(xml.getChildText("maxWaitlistSize"));
    }
    
    public String getNotes() {
        return xml.getChildText("notes");
    }
}

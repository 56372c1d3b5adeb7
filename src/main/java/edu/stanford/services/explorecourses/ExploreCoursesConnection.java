package edu.stanford.services.explorecourses;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Requests the catalog service's XML over HTTP and wraps it. The system property
 * "explorecourses.url" sets the service's base address.
 */
public class ExploreCoursesConnection {
	/**
	 * Read when the connection is built; paths are appended directly, so the base needs its
	 * trailing slash.
	 */
	String baseUrl = System.getProperty("explorecourses.url", "http://localhost:8089/");

	Element get(String relativeUrl) throws IOException, JDOMException {
		// Parses a fresh response on each call; I/O and XML errors propagate to the caller.
		return new SAXBuilder().build(new URL(baseUrl + relativeUrl)).getRootElement();
	}

	/**
	 * A null year asks for the catalog's current year.
	 */
	String yearParameter(AcademicYear year) {
		// For example "20132014" gives "&academicYear=20132014"; a null AcademicYear adds nothing.
		return year == null ? "" : "&academicYear=" + URLEncoder.encode(year.year, StandardCharsets.UTF_8);
	}

	public Set<School> getSchools(AcademicYear year) throws IOException, JDOMException {
		Set<School> schools = new HashSet<School>();
		for (Iterator<Element> it = get("schools?view=xml" + yearParameter(year)).getChildren().iterator(); it.hasNext();) {
			schools.add(new School(it.next()));
		}
		return schools;
	}

	/**
	 * Finds the courses whose subject and code, or title, match the query, narrowed by each filter.
	 */
	public Collection<Course> getCoursesByQuery(String query, AcademicYear year, SearchFilter... filters)
			throws IOException, JDOMException {
		StringBuilder url = new StringBuilder("search?view=xml&q=").append(URLEncoder.encode(query, StandardCharsets.UTF_8))
				.append(yearParameter(year));
		for (SearchFilter filter : filters) {
			// GER_DBHUM adds "&filter-GER%3ADB-Hum=on"; with no filters the request carries only q
			// and the year.
			url.append("&filter-").append(URLEncoder.encode(filter.requirement, StandardCharsets.UTF_8)).append("=on");
		}
		// A list keeps the service's order and every result.
		Collection<Course> courses = new ArrayList<Course>();
		for (Iterator<Element> it = get(url.toString()).getChildren().iterator(); it.hasNext();) {
			courses.add(new Course(it.next()));
		}
		return courses;
	}

	/**
	 * Every tag the catalog holds, as "organization::name".
	 */
	public Collection<String> getTags() throws IOException, JDOMException {
		Collection<String> tags = new ArrayList<String>();
		for (Iterator<Element> it = get("tags?view=xml").getChildren().iterator(); it.hasNext();) {
			Tag tag = new Tag(it.next());
			tags.add(tag.getOrganization() + "::" + tag.getName());
		}
		return tags;
	}
}

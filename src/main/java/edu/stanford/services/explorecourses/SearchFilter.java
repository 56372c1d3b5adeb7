package edu.stanford.services.explorecourses;

/**
 * Narrows a course search to the courses that satisfy a general education requirement.
 */
public enum SearchFilter {
	/**
	 * Sent URL-encoded as the name of a filter-<requirement>=on parameter.
	 */
	GER_DBHUM("GER:DB-Hum");

	String requirement;

	SearchFilter(String requirement) {
		this.requirement = requirement;
	}
}

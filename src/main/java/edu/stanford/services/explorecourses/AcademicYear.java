package edu.stanford.services.explorecourses;

/**
 * An academic year such as "20132014". A null year stands for the catalog's current year.
 */
public class AcademicYear {
	/**
	 * Stored as given; the connection URL-encodes it into the academicYear parameter.
	 */
	String year;

	public AcademicYear(String year) {
		this.year = year;
	}
}

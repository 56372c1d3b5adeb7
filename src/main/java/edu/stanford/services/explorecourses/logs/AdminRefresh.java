/*
 * Log event recording that an admin refreshed the search index for one course, passing its start
 * and end times to the LoggableEvent base. toString renders the stored fields as one readable
 * sentence.
 */
package edu.stanford.services.explorecourses.logs;

import com.loggerj.client.LoggableEvent;

public class AdminRefresh extends LoggableEvent {

    private static final long serialVersionUID = 1L;
    
    String subjectCodePrefix;
    String subjectCodeSuffix;
    int year;
    int courseId;

    public AdminRefresh(long startTime, long endTime, int year, int courseId,
            String subjectCodePrefix, String subjectCodeSuffix) {
        super(startTime, endTime);
        this.subjectCodePrefix = subjectCodePrefix;
        this.subjectCodeSuffix = subjectCodeSuffix;
        this.year = year;
        this.courseId = courseId;
    }
    
    public String toString() {
        // Prefix and suffix are joined with no space: prefix "CS", suffix "106A", courseId 12 and
        // year 2013 give "Admin refreshed search index for CS106A (courseId: 12) in the 2013
        // academic year".
        return new StringBuilder(
                "Admin refreshed search index for ").append(
                subjectCodePrefix).append(
                subjectCodeSuffix).append(
                " (courseId: ").append(courseId).append(") in the ").append(year).append(
                " academic year").toString();
    }
}

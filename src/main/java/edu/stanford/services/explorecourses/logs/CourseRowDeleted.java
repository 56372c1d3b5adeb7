/*
 * Log event for removing one course record as directed by a named file, stamped with a single time
 * instead of a span. toString builds a sentence naming the file, the course and its effective
 * date.
 */
package edu.stanford.services.explorecourses.logs;

import com.loggerj.client.LoggableEvent;

import java.util.Date;

public class CourseRowDeleted extends LoggableEvent {

    private static final long serialVersionUID = 1L;
    
    String filename;
    String subjectCodePrefix;
    String subjectCodeSuffix;
    int courseId;
    Date effectiveDate;

    public CourseRowDeleted(String filename, String subjectCodePrefix,
            String subjectCodeSuffix, int courseId, Date effectiveDate) {
        // Uses the single-time base constructor with the current clock, so the logged time is the
        // moment this object is built.
        super(System.currentTimeMillis());
        this.filename = filename;
        this.subjectCodePrefix = subjectCodePrefix;
        this.subjectCodeSuffix = subjectCodeSuffix;
        this.courseId = courseId;
        this.effectiveDate = effectiveDate;
    }
    
    public String toString() {
        // Unlike AdminRefresh, prefix and suffix are separated by a space here; effectiveDate is
        // printed through Date.toString, and a null date prints as "null".
        return new StringBuilder(
                "As per ").append(
                filename).append(
                ", we are removing a record for ").append(
                subjectCodePrefix).append(
                " ").append(
                subjectCodeSuffix).append(
                " (courseId: ").append(courseId).append(
                ") with effective date: ").append(effectiveDate).toString();
    }
}

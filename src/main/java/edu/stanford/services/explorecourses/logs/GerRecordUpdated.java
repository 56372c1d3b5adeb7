/*
 * Log event stamped with the current time at construction, noting that the GERs of one course were
 * updated; toString joins the subject code prefix and suffix with no separator, as in "Updated
 * GERs for: CS106A".
 */
package edu.stanford.services.explorecourses.logs;

import com.loggerj.client.LoggableEvent;

public class GerRecordUpdated extends LoggableEvent {

    private static final long serialVersionUID = 1L;
    
    String subjectCodePrefix;
    String subjectCodeSuffix;
    
    public GerRecordUpdated(String subjectCodePrefix,
            String subjectCodeSuffix) {
        super(System.currentTimeMillis());
        this.subjectCodePrefix = subjectCodePrefix;
        this.subjectCodeSuffix = subjectCodeSuffix;
    }
    
    public String toString() {
        return new StringBuilder(
                "Updated GERs for: ").append(
                subjectCodePrefix).append(
                subjectCodeSuffix).toString();
    }
}

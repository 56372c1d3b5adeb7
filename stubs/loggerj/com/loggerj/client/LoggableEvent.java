// Stand-in for the com.loggerj logging client's LoggableEvent, which no registry serves:
// only the members that the events in edu.stanford.services.explorecourses.logs call.
package com.loggerj.client;

import java.io.Serializable;

public class LoggableEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    long startTime;
    long endTime;

    /**
     * An event at one moment: it starts and ends at that time.
     */
    public LoggableEvent(long time) {
        this(time, time);
    }

    public LoggableEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}

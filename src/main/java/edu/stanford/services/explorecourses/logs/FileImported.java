/*
 * Log event summarizing one imported file with its row and byte counts and the time span of the
 * import; toString reports the duration in whole seconds.
 */
package edu.stanford.services.explorecourses.logs;

import com.loggerj.client.LoggableEvent;

public class FileImported extends LoggableEvent {

    private static final long serialVersionUID = 1L;
    
    String filename;
    int numRows;
    long numBytes;
    
    public FileImported(long startTime, long endTime, String filename,
            int numRows, long numBytes) {
        super(startTime, endTime);
        this.filename = filename;
        this.numRows = numRows;
        this.numBytes = numBytes;
    }
    
    public String toString() {
        // String.valueOf lets a null filename print as "null" instead of making the StringBuilder
        // constructor throw. The duration is milliseconds divided by 1000 in integer math plus
        // one, so 0 ms gives 1 second, 2500 ms gives 3 and exactly 2000 ms gives 3.
        return new StringBuilder(
                String.valueOf(filename)).append(
                " contained ").append(numRows).append(
                " records (").append(numBytes).append(
                " bytes), imported in ").append(
                (this.getEndTime() - this.getStartTime())/1000 + 1).append(
                " seconds.").toString();
    }
}

/*
 * Runs every public job of the library in turn and prints its results. One connection and one
 * academic year feed all the catalog calls: schools with their department codes, course searches
 * with and without a requirement filter, and for each course found its requirements, attributes
 * and sections. Tags are read last. A TeachingCourse is then built from an inline XML string, and
 * five log events from fixed values, so this part needs no network. Every catalog call needs the
 * service at explorecourses.url to answer, or it throws IOException or JDOMException out of main.
 */
package edu.stanford.services.explorecourses.example;

import edu.stanford.services.explorecourses.AcademicYear;
import edu.stanford.services.explorecourses.Attribute;
import edu.stanford.services.explorecourses.Course;
import edu.stanford.services.explorecourses.Department;
import edu.stanford.services.explorecourses.ExploreCoursesConnection;
import edu.stanford.services.explorecourses.School;
import edu.stanford.services.explorecourses.SearchFilter;
import edu.stanford.services.explorecourses.Section;
import edu.stanford.services.explorecourses.TeachingCourse;
import edu.stanford.services.explorecourses.logs.AdminRefresh;
import edu.stanford.services.explorecourses.logs.CourseRowDeleted;
import edu.stanford.services.explorecourses.logs.FileImported;
import edu.stanford.services.explorecourses.logs.GerRecordUpdated;
import edu.stanford.services.explorecourses.logs.SyllabusRecordUpdated;

import java.io.StringReader;
import java.util.Date;

import org.jdom2.input.SAXBuilder;

/**
 * The library's example: every job, through the public API, against the catalog at
 * explorecourses.url (the stand-in by default). The README gives the command that runs it.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        // This year goes to every catalog call below, where yearParameter turns it into
        // "&academicYear=20132014".
        AcademicYear year = new AcademicYear("20132014");
        // getSchools and getDepartments return HashSets, so schools and codes print in no fixed
        // order.
        for (School school : connection.getSchools(year)) {
            StringBuilder codes = new StringBuilder("School with departments:");
            for (Department department : school.getDepartments()) {
                codes.append(" ").append(department.getCode());
            }
            System.out.println(codes);
        }
        // The collection prints through Course.toString, giving entries like "Course(PHIL 1:
        // Introduction to Philosophy)" inside brackets.
        System.out.println("PHIL in 20132014: " + connection.getCoursesByQuery("PHIL", year));
        // The filter adds "&filter-GER%3ADB-Hum=on" to the request, since URLEncoder encodes the
        // colon as %3A.
        System.out.println("PHIL with GER:DB-Hum: " + connection.getCoursesByQuery("PHIL", year, SearchFilter.GER_DBHUM));
        for (String query : new String[] {"ENGLISH", "OB206"}) {
            for (Course course : connection.getCoursesByQuery(query, year)) {
                // getGeneralEducationRequirementsSatisfied, getAttributes and getSections each
                // throw NullPointerException when the course element lacks its gers, attributes or
                // sections child.
                System.out.println(course + " satisfies " + course.getGeneralEducationRequirementsSatisfied());
                for (Attribute attribute : course.getAttributes()) {
                    System.out.println("  attribute " + attribute.getName() + "=" + attribute.getValue() + " (" + attribute.getDescription() + ")");
                }
                for (Section section : course.getSections()) {
                    System.out.println(new StringBuilder("  section ").append(section.getTerm()).append(" ")
                            .append(section.getComponent()).append(", ").append(section.getUnits()).append(" units, ")
                            .append(section.getCurrentClassSize()).append(" of ").append(section.getMaxClassSize())
                            .append(" places taken, ").append(section.getAttributes().size()).append(" attributes, ")
                            .append(section.getMeetingSchedules().size()).append(" meeting schedules"));
                }
            }
        }
        System.out.println("Tags: " + connection.getTags());

        // "&amp;" is the XML escape, so the parsed title is "Art & Design".
        TeachingCourse teaching = new TeachingCourse(new SAXBuilder().build(new StringReader(
                "<course><title>Art &amp; Design</title><important>true</important>"
                + "<seasons><season>Autumn</season><season>Spring</season></seasons></course>")).getRootElement());
        System.out.println(teaching.getTitle() + ": " + teaching.getUrl() + ", important " + teaching.getImportant()
                + ", seasons " + teaching.getSeasons());

        // now is read once, so every event below shares one reference time, and offsets such as
        // now - 800 give earlier times from it.
        long now = System.currentTimeMillis();
        System.out.println(new AdminRefresh(now - 800, now, 20132014, 1101, "OB", "206"));
        System.out.println(new CourseRowDeleted("courses.csv", "PHIL", "150", 4150, new Date(now)));
        System.out.println(new FileImported(now - 2500, now, "courses.csv", 12, 4096));
        System.out.println(new GerRecordUpdated("ENGLISH", "115"));
        System.out.println(new SyllabusRecordUpdated("CS", "106A"));
    }
}

/*
 * Checks each job once. The school, search and section tests call the catalog service at
 * explorecourses.url, by default localhost port 8089, and fail with an exception when it doesn't
 * answer. The TeachingCourse and log-event tests build their objects from inline XML or fixed
 * values. The library hands back HashSets, whose order is not fixed, so the tests copy values into
 * TreeSets before comparing their text.
 */
package edu.stanford.services.explorecourses.test;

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
import java.util.Set;
import java.util.TreeSet;

import org.jdom2.input.SAXBuilder;
import org.junit.Assert;
import org.junit.Test;

/**
 * One test a job, against the stand-in catalog where the job needs it.
 */
public class JobTests {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own
     * connection.
     */
    ExploreCoursesConnection connection = new ExploreCoursesConnection();

    @Test
    public void testSchools() throws Exception {
        Set<String> schools = new TreeSet<String>();
        for (School school : connection.getSchools(new AcademicYear("20132014"))) {
            Set<String> codes = new TreeSet<String>();
            for (Department department : school.getDepartments()) {
                codes.add(department.getCode());
            }
            schools.add(codes.toString());
        }
        // Each inner set prints sorted, as "[ENGLISH, PHIL]". The outer TreeSet then sorts those
        // strings, so the expected text has one fixed order.
        Assert.assertEquals("[[CS], [ENGLISH, PHIL], [OB]]", schools.toString());
    }

    @Test
    public void testSearch() throws Exception {
        // getCoursesByQuery returns an ArrayList, so a single match prints as one bracketed
        // Course.toString.
        Assert.assertEquals("[Course(CS 106A: Programming Methodology)]",
                connection.getCoursesByQuery("CS", new AcademicYear("20112012")).toString());
        Assert.assertEquals("[Course(PHIL 1: Introduction to Philosophy)]",
                connection.getCoursesByQuery("PHIL", new AcademicYear("20132014"), SearchFilter.GER_DBHUM).toString());
        // A null year makes yearParameter return "", so the request carries no academicYear and
        // asks for the current year.
        Assert.assertTrue(connection.getCoursesByQuery("NOSUCH", null).isEmpty());
    }

    @Test
    public void testSections() throws Exception {
        // iterator().next() throws NoSuchElementException if the search finds nothing.
        Course course = connection.getCoursesByQuery("OB206", null).iterator().next();
        Set<String> sections = new TreeSet<String>();
        for (Section section : course.getSections()) {
            Set<String> attributes = new TreeSet<String>();
            for (Attribute attribute : section.getAttributes()) {
                attributes.add(attribute.getName());
            }
            // Each entry reads as class id, sorted attribute names, then meeting-schedule count,
            // e.g. "1101 [SEMINAR] 2".
            sections.add(section.getClassId() + " " + attributes + " " + section.getMeetingSchedules().size());
        }
        Assert.assertEquals("[1101 [SEMINAR] 2, 1102 [CASE, MBA] 1]", sections.toString());
    }

    /**
     * important and seasons go into the markup as raw text, so seasons must be a well-formed
     * fragment. An empty string gives an empty seasons element.
     */
    TeachingCourse teachingCourse(String important, String seasons) throws Exception {
        return new TeachingCourse(new SAXBuilder().build(new StringReader("<course><title>Art &amp; Design Now</title><important>"
                + important + "</important><seasons>" + seasons + "</seasons></course>")).getRootElement());
    }

    @Test
    public void testTeachingCourse() throws Exception {
        TeachingCourse course = teachingCourse("true", "<season>Autumn</season><season>Spring</season>");
        // The expected URL has the title "Art & Design Now" form-encoded, with spaces as + and &
        // as %26.
        Assert.assertEquals("search?view=catalog&filter-coursestatus-Active=on&page=0&catalog=&q=Art+%26+Design+Now&collapse=",
                course.getUrl());
        Assert.assertTrue(course.isAutumn() && course.isSpring());
        Assert.assertFalse(course.isWinter() || course.isSummer());
        Assert.assertTrue(course.getImportant());
        // The test expects only the exact text "true" to count as important, so "TRUE" must give
        // false.
        Assert.assertFalse(teachingCourse("TRUE", "").getImportant());
    }

    @Test
    public void testLogEvents() {
        Assert.assertEquals("Admin refreshed search index for CS106A (courseId: 7) in the 2013 academic year",
                new AdminRefresh(0, 1, 2013, 7, "CS", "106A").toString());
        // Both sides use new Date(0).toString(), so the check holds in any default time zone.
        Assert.assertEquals("As per f.csv, we are removing a record for CS 106A (courseId: 7) with effective date: " + new Date(0),
                new CourseRowDeleted("f.csv", "CS", "106A", 7, new Date(0)).toString());
        // The 2500 ms between 1000 and 3500 is expected to read as "3 seconds".
        Assert.assertEquals("f.csv contained 3 records (100 bytes), imported in 3 seconds.",
                new FileImported(1000, 3500, "f.csv", 3, 100).toString());
        Assert.assertEquals("Updated GERs for: CS106A", new GerRecordUpdated("CS", "106A").toString());
        Assert.assertEquals("Updated Syllabus for: CS106A", new SyllabusRecordUpdated("CS", "106A").toString());
    }
}

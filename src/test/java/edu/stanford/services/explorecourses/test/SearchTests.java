/*
 * JUnit tests that run live queries through ExploreCoursesConnection and check or print what comes
 * back, so their outcome depends on the remote service and the data it holds at the time. Each
 * test opens its own connection. testHashCode, testGers and testTags assert on counts, values or
 * string patterns, while the other tests only print course, attribute or tag details to standard
 * output and fail only if a call throws. Academic years are passed as eight-digit strings or as
 * null.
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

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.JDOMException;
import org.junit.Assert;
import org.junit.Test;

public class SearchTests {

    /**
     * Walks every school and each of its departments for the given year and runs one query per
     * department code with the SearchFilter.GER_DBHUM filter, printing each course found; it
     * asserts nothing.
     */
    @Test
    public void testTrivial() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        AcademicYear year = new AcademicYear("20132014");
        Set<School> schools = connection.getSchools(year);
        for (Iterator<School> it = schools.iterator(); it.hasNext();) {
            School school = it.next();
            Set<Department> departments = school.getDepartments();
            for (Iterator<Department> it2 = departments.iterator(); it2
                    .hasNext();) {
                Department department = it2.next();
                // One remote query per department, so run time grows with the total number of
                // departments across all schools.
                Collection<Course> courses = connection.getCoursesByQuery(department.getCode(), year, SearchFilter.GER_DBHUM);
                for (Iterator<Course> it3 = courses.iterator(); it3.hasNext();) {
                    Course course = it3.next();
                    System.out.println(course);
                }
            }
        }
    }

    /**
     * Checks that hash codes vary across courses: a "CS" query must return more than 10 courses,
     * and those must yield more than 3 distinct hashCode values, so a hashCode that returned a
     * constant would fail.
     */
    @Test
    public void testHashCode() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        Collection<Course> courses = connection.getCoursesByQuery("CS",
                null);
        // With 10 or fewer courses the test fails here, before any hash is computed.
        Assert.assertTrue(courses.size() > 10);
        // The HashSet keeps one entry per distinct value, so its size counts distinct hashes:
        // courses hashing to 5, 5 and 9 give a size of 2.
        Set<Integer> hashes = new HashSet<Integer>();
        for (Iterator<Course> it = courses.iterator(); it.hasNext();) {
            Course course = it.next();
            hashes.add(course.hashCode());
        }
        Assert.assertTrue(hashes.size() > 3);
    }

    /**
     * Prints name, value, description, catalog print and schedule print of every course-level
     * attribute for the "OB206" query, separated by single spaces.
     */
    @Test
    public void testCourseAttributes() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        Collection<Course> courses = connection.getCoursesByQuery("OB206",
                null);
        for (Iterator<Course> it = courses.iterator(); it.hasNext();) {
            Course course = it.next();
            Set<Attribute> attributes = course.getAttributes();
            for (Iterator<Attribute> it2 = attributes.iterator(); it2
                    .hasNext();) {
                Attribute attribute = it2.next();
                System.out.println(
                        new StringBuilder(
                                String.valueOf(attribute.getName())).append(
                                " ").append(
                                        attribute.getValue()).append(
                                                " ").append(
                                                        attribute.getDescription()).append(
                                                                " ").append(
                                                                        attribute.getCatalogPrint()).append(
                                                                                " ").append(
                                                                                        attribute.getSchedulePrint()).toString());
            }
        }
    }
    
    /**
     * Same printing as testCourseAttributes but one level down, over the attributes of each
     * section of each matching course.
     */
    @Test
    public void testSectionAttributes() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        Collection<Course> courses = connection.getCoursesByQuery("OB206",
                null);
        for (Iterator<Course> it = courses.iterator(); it.hasNext();) {
            Course course = it.next();
            Set<Section> sections = course.getSections();
            for (Iterator<Section> it2 = sections.iterator(); it2
                    .hasNext();) {
                Section section = it2.next();
                // Section.getAttributes throws NullPointerException when a section's XML lacks an
                // attributes child, which would fail this test.
                Set<Attribute> attributes = section.getAttributes();
                for (Iterator<Attribute> it3 = attributes.iterator(); it3
                        .hasNext();) {
                    Attribute attribute = it3
                            .next();
                    System.out.println(
                            new StringBuilder(
                                    String.valueOf(attribute.getName())).append(
                                    " ").append(
                                            attribute.getValue()).append(
                                                    " ").append(
                                                            attribute.getDescription()).append(
                                                                    " ").append(
                                                                            attribute.getCatalogPrint()).append(
                                                                                    " ").append(
                                                                                            attribute.getSchedulePrint()).toString());
                }
            }
        }
    }

    /**
     * Expects exactly one course for "IHUM57" in the "20112012" year, checks its first requirement
     * string, then prints every section attribute as the other tests do.
     */
    @Test
    public void testGers() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        Collection<Course> courses = connection.getCoursesByQuery("IHUM57", new AcademicYear("20112012"));
        Assert.assertEquals(1, courses.size());
        // Only the first element the iterator yields is compared, so the check relies on
        // "GER:IHUM-1" coming first; an empty requirements collection makes next() throw
        // NoSuchElementException.
        Assert.assertEquals("GER:IHUM-1", courses.iterator().next().getGeneralEducationRequirementsSatisfied().iterator().next());
        for (Iterator<Course> it = courses.iterator(); it.hasNext();) {
            Course course = it.next();
            Set<Section> sections = course.getSections();
            for (Iterator<Section> it2 = sections.iterator(); it2
                    .hasNext();) {
                Section section = it2
                        .next();
                // As in testSectionAttributes, a section without an attributes child makes this
                // call throw.
                Set<Attribute> attributes = section.getAttributes();
                for (Iterator<Attribute> it3 = attributes.iterator(); it3
                        .hasNext();) {
                    Attribute attribute = it3
                            .next();
                    System.out.println(
                            new StringBuilder(
                                    String.valueOf(attribute.getName())).append(
                                    " ").append(
                                            attribute.getValue()).append(
                                                    " ").append(
                                                            attribute.getDescription()).append(
                                                                    " ").append(
                                                                            attribute.getCatalogPrint()).append(
                                                                                    " ").append(
                                                                                            attribute.getSchedulePrint()).toString());
                }
            }
        }
    }

    
    @Test
    public void testTags() throws IOException, JDOMException {
        ExploreCoursesConnection connection = new ExploreCoursesConnection();
        Collection<String> tags = connection.getTags();
        // The service must return at least 50 tags: 49 fails and exactly 50 passes.
        if (tags.size() < 50) {
            Assert.fail("Expected lots more tags");
        }
        for (Iterator<String> it = tags.iterator(); it.hasNext();) {
            String tag = it.next();
            // String.matches must match the whole string, and ".+::.+" needs at least one
            // character on each side of "::". So "a::b" passes while "::b", "a::" and "ab" fail,
            // and "a::b::c" still passes because the dot also matches colons.
            if (!tag.matches(".+::.+")) {
                Assert.fail(new StringBuilder("Tag (").append(tag).append(") does not match expected pattern").toString());
            }
        }
    }

}

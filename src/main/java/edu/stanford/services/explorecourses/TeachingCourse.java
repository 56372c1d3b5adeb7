/*
 * Wraps a course element listed for a teacher, exposing its title, an importance flag and its
 * season names, each read fresh from the XML. getUrl turns the title into a relative catalog
 * search query, and the four season checks each rebuild the season set through getSeasons.
 */
package edu.stanford.services.explorecourses;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom2.Element;

public class TeachingCourse {
    
    Element xml;
    
    public TeachingCourse(Element xml) {
        this.xml = xml;
    }
    
    public String getTitle() {
        return xml.getChildText("title");
    }
    
    public String getUrl() {
        try {
            // The title is form-encoded as UTF-8, so a title of "Intro Java" becomes q=Intro+Java
            // in the returned query string.
            return new StringBuilder("search?view=catalog&filter-coursestatus-Active=on&page=0&catalog=&q=")
                    .append(URLEncoder.encode(getTitle(), "UTF-8")).append("&collapse=").toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Every Java platform must support UTF-8, so this branch is not expected to run; it is
            // rethrown as an Error rather than a checked exception.
            throw new Error(e);
        }
    }
    
    public boolean getImportant() {
        // Only the exact text "true" counts: "TRUE" or " true" give false, and a missing important
        // child throws NullPointerException.
        if (xml.getChildText("important").equals("true")) {
            return true;
        } else {
            return false;
        }
    }
    
    public Set<String> getSeasons() {
        Set<String> seasons = new HashSet<>();
        for (@SuppressWarnings("unchecked")
        Iterator<Element> it = xml.getChild("seasons").getChildren().iterator(); it.hasNext();) {
            Element season = it.next();
            // Each child's text is added as is, so repeated season names collapse to one entry and
            // the is* checks match case-sensitively.
            seasons.add(season.getText());
        }
        return seasons;
    }
    
    public boolean isAutumn() {
        return getSeasons().contains("Autumn");
    }
    
    public boolean isWinter() {
        return getSeasons().contains("Winter");
    }
    
    public boolean isSpring() {
        return getSeasons().contains("Spring");
    }
    
    public boolean isSummer() {
        return getSeasons().contains("Summer");
    }

}

/*
 * Read-only subject id and title. It is Serializable so a chosen subject can be passed on whole
 * through Java serialization.
 */
package net.selrozo.b2b2c.android.bean;

import java.io.Serializable;

/**
 * A complaint subject to choose from.
 */
public class ComplainSubject implements Serializable {
    private int subjectId;
    private String title;

    public int getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }
}

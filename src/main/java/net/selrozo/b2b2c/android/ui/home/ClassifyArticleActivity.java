/*
 * Shows an article page whose header title is read from the "classifyName" extra instead of
 * "title".
 */
package net.selrozo.b2b2c.android.ui.home;

/**
 * An article of a classify: its web page, under the classify's name.
 */
public class ClassifyArticleActivity extends HomeArticleActivity {
    @Override
    protected String titleExtra() {
        return "classifyName";
    }
}

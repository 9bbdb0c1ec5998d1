package net.selrozo.b2b2c.android.ui.home;

/**
 * A food-pairing article: its web page.
 */
public class DishDetailActivity extends HomeArticleActivity {
}

/*
 * A callback pair: update receives a progress value, and updateSuccess receives the finished
 * file's path.
 */
package net.selrozo.b2b2c.android.interfac;

public interface UpdatePb {
    void update(int progress);

    void updateSuccess(String filePath);
}

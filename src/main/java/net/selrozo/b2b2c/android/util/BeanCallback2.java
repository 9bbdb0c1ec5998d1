/*
 * Only the unreadable-body hook differs here, so an override of onError sees bad bodies as well as
 * transport failures.
 */
package net.selrozo.b2b2c.android.util;

/**
 * The envelope read as BeanCallback reads it, with fail also given the code; an unreadable body
 * reaches onError.
 */
public abstract class BeanCallback2<T> extends BeanCallback<T> {

    @Override
    void unreadable(Exception e, int id) {
        onError(null, e, id);
    }
}

/*
 * Base of all request options, which travel to the activities as a serializable intent extra. The
 * self-typed parameter lets each setter return the subclass.
 */
package com.lornevik.imageselect.options;

import java.io.Serializable;

/**
 * What all image-selector requests share: the four transition animations (enter, exit of the
 * caller, then enter of the caller, exit when closing) and a tag that comes back with the result
 * as "options_tag". T is the concrete options class, so the setters chain.
 */
public abstract class BaseImgOptions<T extends BaseImgOptions<T>> implements Serializable {
    /**
     * Held as given; execute needs at least two entries and finishWithAnim needs four.
     */
    private int[] transitionAnimRes;
    /**
     * Never null, because the setter turns null into "".
     */
    private String tag = "";

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast holds when a subclass names itself as T, as CropImgOptions does.
        return (T) this;
    }

    public T setTransitionAnimRes(int[] transitionAnimRes) {
        this.transitionAnimRes = transitionAnimRes;
        return self();
    }

    public T setTag(String tag) {
        this.tag = tag == null ? "" : tag;
        return self();
    }

    public int[] getTransitionAnimRes() {
        return transitionAnimRes;
    }

    public String getTag() {
        return tag;
    }
}

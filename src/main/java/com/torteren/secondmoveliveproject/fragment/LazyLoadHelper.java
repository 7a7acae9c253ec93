/*
 * Holds a fragment, a Callback and a tag; the constructor sets the tag to the fragment's simple
 * class name when the static DEBUG flag is on and to null otherwise.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class LazyLoadHelper {
   /**
    * Static and read only in the constructor, so changing it affects helpers built afterwards,
    * never the tag of an existing one.
    */
   public static boolean DEBUG = true;

    private List<Object> pendingItems;


    public Fragment fragment;

    public String tag;

    public boolean isEnabled;

    public Callback listener;

    public LazyLoadHelper(Fragment fragment, Callback listener) {
        this.fragment = fragment;
        this.listener = listener;
        String str;
        if (DEBUG) {
            str = fragment.getClass().getSimpleName();
        } else {
            str = null;
        }
        this.tag = str;
    }


    /**
     * Returns without work when pendingItems is null or empty.
     */
    public final void dispatchPending() {
        List<Object> list = this.pendingItems;
        if (list != null) {
            if (list.size() > 0) {
                // the items are only walked through, nothing is done with them
                for (Object item : this.pendingItems) {
                }
            }
        }
    }


    /**
     * Implemented by the owner to say whether loading may start, run the load and learn of
     * visibility changes; none of these methods is called in this class.
     */
    public interface Callback {
        boolean canLoad();

        void onLoad();

        void onVisibilityChanged(boolean bool);
    }


}

/*
 * Declares a title interface and a non-static inner bean that implements it together with the
 * select dialog's bean interface.
 */
package com.lornevik.tool;

import com.cyrevel.evaluation.trees.dialog.SelectDialog;

public class TEst {

    interface ThisInt {
        String getTitle();
    }

    /**
     * As a non-static inner class, each instance can only be created through an enclosing TEst
     * instance.
     */
    class ThisBean implements ThisInt, SelectDialog.Companion.SelectBeanInt {
        String title = "";
        boolean isSelect = false;
        int selectPos = 0;

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getSelectPos() {
            return 0;
        }

        @Override
        public boolean isSelect() {
            return false;
        }
    }
}

/*
 * A selectable school-year item that serves both selection interfaces from the same fields. It
 * keeps a selected flag and the year number. getCode returns the number as text, while
 * getItemTitle and getTitle both append the suffix 学年, so year 5 gives "5" and "5学年".
 */
package com.cyrevel.evaluation.trees.activity.health.Bean;

import com.cyrevel.evaluation.trees.bean.SelectBeanInt;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;

public class HealthYear implements SelectBeanInt, SelectDialog.Companion.SelectBeanInt {
    private boolean isSelect;
    /**
     * Package-private, so classes in this package can set it directly without calling
     * setSchoolYear.
     */
    int schoolYear;
    private int selectPos;

    public int getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(int schoolYear) {
        this.schoolYear = schoolYear;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String getItemTitle() {
        return String.format("%d", schoolYear)+"学年";
    }

    @Override
    public String getCode() {
        return String.format("%d", schoolYear);
    }

    @Override
    public String getTitle() {
        return String.format("%d", schoolYear)+"学年";
    }

    @Override
    public int getSelectPos() {
        return 0;
    }
}

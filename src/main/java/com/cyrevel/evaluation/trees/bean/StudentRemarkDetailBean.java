/*
 * Nested read-only report tree: honours hold disciplines, and disciplines hold dimension entries,
 * reached by calling getHonorInfoVoList, getDisciplineList and getDimensionInfoVoList in turn. A
 * list at any level stays null when it was never set, so code walking the tree has to check each
 * one.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.List;

/**
 * A student's evaluation report: per honour, per discipline, the dimensions with their scores.
 */
public class StudentRemarkDetailBean {
    private List<HonorInfoVoListBean> honorInfoVoList;

    public List<HonorInfoVoListBean> getHonorInfoVoList() {
        return honorInfoVoList;
    }

    public static class HonorInfoVoListBean {
        private List<DisciplineListBean> disciplineList;

        public List<DisciplineListBean> getDisciplineList() {
            return disciplineList;
        }

        public static class DisciplineListBean {
            private List<DimensionInfoVoListBean> dimensionInfoVoList;

            public List<DimensionInfoVoListBean> getDimensionInfoVoList() {
                return dimensionInfoVoList;
            }
        }
    }
}

/*
 * Contract exposing creation time, content, and a title selected by index.
 */
package com.cyrevel.evaluation.trees.bean;

public interface IRank {
    String getCreateTime();
    String getContent();
    String getTitle(int index);
}

/*
 * Holds eleven int constants numbered 0 through 10, one per name, with _all as 0 and the rest in
 * alphabetical order of their names.
 */
package com.cyrevel.evaluation.trees;

public class BR {
    public static final int _all = 0;
    public static final int check = 1;
    public static final int faceTime = 2;
    public static final int faceUrl = 3;
    public static final int isPraise = 4;
    public static final int itemBean = 5;
    public static final int lookNum = 6;
    public static final int replyNumStr = 7;
    public static final int replyTimeAndPraise = 8;
    public static final int score = 9;
    public static final int userBean = 10;
}

package com.cyrevel.evaluation.trees.bean;

import java.io.Serializable;

/**
 * One entry of an honour type list. No field is read by the app yet.
 */
public class HonourDetailBean implements Serializable {
}

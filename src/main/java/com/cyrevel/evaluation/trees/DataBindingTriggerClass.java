/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrevel.evaluation.trees;

public class DataBindingTriggerClass {

}

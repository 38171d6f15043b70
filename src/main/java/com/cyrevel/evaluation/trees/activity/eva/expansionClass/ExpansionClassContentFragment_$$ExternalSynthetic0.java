/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

public class ExpansionClassContentFragment_$$ExternalSynthetic0 {}

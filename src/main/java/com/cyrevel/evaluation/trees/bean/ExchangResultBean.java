package com.cyrevel.evaluation.trees.bean;

/**
 * Reply to a points-shop exchange. No field is read by the app yet.
 */
public class ExchangResultBean {
}

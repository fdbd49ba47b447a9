/*
 * Enum with the single constant REQUIRE, whose ordinal is 0.
 */
package com.norlabex.rabbit.model;

public enum LabelType {
    REQUIRE
}

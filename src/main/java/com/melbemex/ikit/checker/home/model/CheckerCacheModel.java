/*
 * Declares an empty type with no fields or methods.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerCacheModel {
}

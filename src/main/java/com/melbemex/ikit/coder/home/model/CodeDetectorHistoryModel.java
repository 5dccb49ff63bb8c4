/*
 * Declares a class with no fields or methods; only the default constructor exists.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeDetectorHistoryModel {
}

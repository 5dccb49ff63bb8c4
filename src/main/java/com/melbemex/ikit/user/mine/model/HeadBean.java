/*
 * Declares an empty model class with no fields or methods.
 */
package com.melbemex.ikit.user.mine.model;

public class HeadBean {
}

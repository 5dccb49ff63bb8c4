package com.melbemex.ikit.checker.home.model;

/**
 * The reply to creating an order or a verification record; no caller reads its fields.
 */
public class CheckerCreateResultModel {
}

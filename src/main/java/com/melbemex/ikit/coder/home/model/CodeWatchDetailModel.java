package com.melbemex.ikit.coder.home.model;

/**
 * The reply of the meter detail query; no caller reads its fields.
 */
public class CodeWatchDetailModel {
}

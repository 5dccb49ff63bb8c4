/*
 * An empty class with no fields or methods of its own.
 */
package com.melbemex.ikit.start.model;

public class TaskModel {
}

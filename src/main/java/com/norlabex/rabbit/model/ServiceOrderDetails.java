/*
 * Declares a serializable type with no fields, so instances carry no data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ServiceOrderDetails implements Serializable {
}

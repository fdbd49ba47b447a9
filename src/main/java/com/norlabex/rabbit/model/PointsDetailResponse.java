/*
 * An empty Serializable class with no fields or methods, so an instance holds nothing.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PointsDetailResponse implements Serializable {
}

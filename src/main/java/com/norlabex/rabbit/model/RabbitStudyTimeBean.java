/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class RabbitStudyTimeBean implements Serializable {
}

/*
 * Serializable marker type with no fields or methods; its instances hold no data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PublishDemand implements Serializable {
}

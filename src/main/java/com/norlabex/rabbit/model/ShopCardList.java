/*
 * A serializable class with no fields; its instances carry no data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopCardList implements Serializable {
}

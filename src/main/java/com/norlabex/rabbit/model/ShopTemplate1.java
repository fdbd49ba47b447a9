/*
 * A serializable class that declares no fields and so carries no data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class ShopTemplate1 implements Serializable {
}

/*
 * Serializable model type that declares no fields or methods of its own.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CollectListItem implements Serializable {
}

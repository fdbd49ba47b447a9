/*
 * Declares no fields or methods, so an instance carries no state beyond its type.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class CompanyLevel implements Serializable {
}

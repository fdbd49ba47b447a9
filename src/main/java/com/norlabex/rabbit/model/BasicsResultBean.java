/*
 * Gives BaseResponse a named subclass that adds no members of its own.
 */
package com.norlabex.rabbit.model;

import com.norlabex.rabbit.BaseResponse;

public class BasicsResultBean<T> extends BaseResponse<T> {
}

package com.norlabex.rabbit.interf;

/**
 * Implemented by fragments that want the back key first; return true when it was handled.
 */
public interface HandleBackInterface {

    boolean onBackPressed();
}

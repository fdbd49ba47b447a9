package com.norlabex.rabbit.model;

/**
 * A demand as demandInfo answers it: the same fields as the rows of the user's demand list.
 */
public class DemandInfo extends DetailsRequirementsInfo.DataBean {
}

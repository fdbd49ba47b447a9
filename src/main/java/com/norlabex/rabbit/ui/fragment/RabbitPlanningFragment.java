package com.norlabex.rabbit.ui.fragment;

/**
 * 商学院底部“策划”页：与策划站相同
 */
public class RabbitPlanningFragment extends RabbitPlanFragment {
}

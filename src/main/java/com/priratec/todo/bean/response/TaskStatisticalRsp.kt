/*
 * Carries counts of events, viewings and tasks as a response value, each split into completed,
 * open and all, and into overdue and not overdue, with one total per kind.
 */
package com.priratec.todo.bean.response

import java.math.BigDecimal

/**
 * Every field is a nullable BigDecimal that defaults to null, so callers can set only the counts
 * they have; openEvent_Overdue is declared last, so positional arguments must follow this declared
 * order rather than the grouping.
 */
data class TaskStatisticalRsp(
    val completedEvent_Overdue: BigDecimal? = null,
    val completedEvent_NoneOverdue: BigDecimal? = null,
    val openEvent_NoneOverdue: BigDecimal? = null,
    val allEvent_Overdue: BigDecimal? = null,
    val allEvent_NoneOverdue: BigDecimal? = null,
    val totalEvent: BigDecimal? = null,
    val completeViewing_Overdue: BigDecimal? = null,
    val completeViewing_NoneOverdue: BigDecimal? = null,
    val openViewing_Overdue: BigDecimal? = null,
    val openViewing_NoneOverdue: BigDecimal? = null,
    val allViewing_Overdue: BigDecimal? = null,
    val allViewing_NoneOverdue: BigDecimal? = null,
    val totalViewing: BigDecimal? = null,
    val completedTask_Overdue: BigDecimal? = null,
    val completedTask_NoneOverdue: BigDecimal? = null,
    val openTask_Overdue: BigDecimal? = null,
    val openTask_NoneOverdue: BigDecimal? = null,
    val allTask_Overdue: BigDecimal? = null,
    val allTask_NoneOverdue: BigDecimal? = null,
    val totalTask: BigDecimal? = null,
    val openEvent_Overdue: BigDecimal? = null,
)

/*
 * Query for schedule tasks by record, frequency and type, paged by number and size.
 */
package com.priratec.todo.bean.request

data class ScheduleTaskRequest(
    val recordId: String? = null,
    val frequency: String? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val type: String? = null,
)

/*
 * Names the records to delete and whether related records go with them.
 */
package com.priratec.todo.bean.request

data class DeleteScheduleTaskRequest(
    val isDeleteRelatedRecords: Boolean? = null,
    val recordsId: String? = null,

    )

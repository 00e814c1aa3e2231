package com.priratec.lead

import androidx.lifecycle.Observer
import com.priratec.common.base.ui.BaseActivity
import com.priratec.common.db.FilterRow
import com.priratec.common.utils.ToastUtil
import com.priratec.common.widget.SearchSourceDialog
import com.priratec.contact.bean.RelatedCompResp
import com.priratec.net.bean.base.BaseResp
import com.priratec.net.bean.base.DataState

/**
 * Класс для отображения диалого пользователю, для выбора связанных с Лидо сущностей, после запроса
 * Если запрос был успешен, то открывает диалог, передавая на вход массив из возможных для
 * выбора значений
 * Если запрос провалился, то показывает текст ошибки
 */
class RelatedCompObserver<T> constructor(private val activity: BaseActivity<*>) : Observer<BaseResp<Array<RelatedCompResp>>> {


    /**
     * Реализация работы активити при полуячении поступлении данных запроса
     */
    override fun onChanged(resp: BaseResp<Array<RelatedCompResp>>) {
        /**
         * Закрыть крутилку ожидания выполнения запроса
         */
        activity.dismissLoading()

        // This is an identity check against the success constant. Every other state is treated as
        // an error.
        if (resp.dataState === DataState.STATE_SUCCESS) {
            // Stays empty when data or dataobj is null, and the dialog then opens with no rows.
            val searchList =
                arrayListOf<FilterRow>()

            /**
             * Подготвка данных для отображения диалогового окнна
             **/
            resp.data?.dataobj?.let {


                /**
                 * Пребор результата запроса связаных компаний, для улобного отоборожении в списке
                 * на экране
                 * **/
                NewLeadAddInfoActivity.convertRelatedComps(activity,it).forEach {
                    // The id and name become the row fields, the description is empty, and the
                    // converted item is kept as the row data for the selection handler.
                    searchList.add(
                        FilterRow(
                            it.id!!,  it.name!!  ,  "",
                            it
                        )
                    )
                }
            }
            /**
             * Отображение диалога, для выбора значения
             **/
            SearchSourceDialog(searchList, FilterRowSelectionHandler(activity, searchList))
                .show(activity.supportFragmentManager, "showLookUpDialog")
        }
        /**
         * Показывает ошибку запроса пользователю
         **/
        else {
            // A null or blank message shows nothing, so the user only sees the loading indicator
            // close.
            resp.msg?.takeUnless { it.isBlank() }?.let {
                ToastUtil.showErrorUtil(
                    activity,
                    it
                )
            }
        }
    }
}

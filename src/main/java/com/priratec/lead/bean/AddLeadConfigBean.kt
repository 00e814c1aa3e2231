package com.priratec.lead.bean

import com.priratec.common.bean.CommercialFileBean
import com.priratec.common.db.DefaultFilterRow
import com.priratec.common.db.FilterRow
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.PickListData

/**
 * 新建线索配置Bean
 */
data class AddLeadConfigBean(
    var lable:String,//标题
    var fieId:String,//ID
    var isRequired:Boolean=false,//是否必填
    var isVisible:Boolean=true,//是否展示
    var field2:String="",//接口中字段
    var field3:String="",//接口中字段
    var typeC:String="",//接口中字段
    var isMeasure:Boolean=false,//计量
    var min:String="0",//滑动条最小值
    var max:String="0",//滑动条最大值
    var limit:Int=0,//地址选择器/标签选择器限制记录录入数量
    var multipleLimit:Int = 0


){
    var allPickListDate:List<PickListData>?=null//单选数据
    var multiplePickListDate:List<PickListData>? = null//多选数据
    var locatoinPickListDate:List<Location>? = null//地址选择数据
    var multipleCountDate:List<DefaultFilterRow>? = null//数量选择器多选数据
    var multipleTagPickListDate:List<FilterRow>? = null//标签选择器多选数据

    /**
     * Starts as an empty mutable list, so custom picker data is never null even before any
     * selection is made.
     */
    var customDate:List<String> = mutableListOf()//自定义选择器数据
    var radioData:List<DefaultFilterRow>? = null//单选框存储用户操作之后的数据
    var isChecked:Boolean = false//开关开启状态

    var filePathList:List<CommercialFileBean>? = null//上传文件列表
    var imageListPath:List<CommercialFileBean>? = null//上传图片列表

    /**
     * Text values start as empty strings but are nullable, so readers must handle both null and
     * empty as "no input".
     */
    var editTextValue:String? = ""//文本框
    var singleText:String? = ""//下拉框
    var countryText:String? = ""//国家选择器
    var phoneNumber:String? = ""//手机号
    var countryCode:String? = ""//手机号之前的国家区号
    var interPriceCode:String? = ""//带国家选择器金额之前的国家区号
    var interPriceText:String? = ""//带国家选择器金额
    var interPrice:String? = ""//带国家选择器金额
    var dateText:String? = ""//定制时间
    var searchText:String? = ""//搜索框
    var locationText:String? = ""//定制地址
    var radioText:String=""//单选框
    var defaultCustomText:String? = ""//自定义

    /**
     * Unlike the other text fields this starts as null, so null here means no date or time has
     * been picked yet.
     */
    var timeString:String? = null//日期 时间 日期+时间选择器
    var minText:String? = ""//滑动条最小值
    var maxText:String? = ""//滑动条最大值

    /**
     * Null until the slider is moved; min and max stay strings and default to "0", so they need
     * parsing before any numeric comparison.
     */
    var sliderText:Double? = null
    var setFieldDisable:Boolean = false//根据条件从序列改成手录
}

package com.priratec.lead.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 新建线索列表数据展示Bean
 */
class AddLeadItemTypeBean(
    override val itemType: Int,
    var bean:AddLeadConfigBean
) : MultiItemEntity {

    /**
     * Each item type needs a distinct value, since it picks the row layout; a duplicate would
     * render two kinds of field the same way.
     */
    companion object {
        const val LINE = 1//直线
        const val UPLOAD_IMAGE = 2//上传图片&&文件
        const val SELECT_MULTIPLE = 3//多选
        const val SWITCH = 4//开关
        const val SELECT = 5//单选
        const val RADIO = 6//单选框
        const val TEXT = 7//文本录入框
        const val DATE = 8//日期
        const val PHONE_NUMBER = 9//手机号
        const val LOCATIONS = 10//地址选择器/标签选择器
        const val SELECT_GROUP = 11//组名单选
        const val COUSTOM_TAG = 12//自定义
        const val LOOk_UP = 13//点击进入搜索页面
        const val TEXT_AREA = 14//文本录入框
        const val DATE_TIME = 15//日期+时间

        const val FILE = 16//文件

        const val INTER_PRICE = 17//国际金额带区号

        const val NUMBER_MONEY = 18//通用数字录入

        const val NUMBER = 19//通用数字录入

        //项目档案用到的类型定义
        const val PROFILE_RADIO = 101//项目档案详情页用到的单选框
        const val PROFILE_SELECT = 102//项目档案详情页用到的下拉框
        const val PROFILE_NUMBER_RANGE = 103//项目档案详情页用到的数字范围类型
        const val PROFILE_DATE = 104//项目档案详情页用到的EditTextInput+Pciker日期选择器
        const val PROFILE_SELECT_MULTIPLE = 105//项目档案详情页用到的多选标签
        const val PROFILE_FACILITIES = 106//项目档案详情页的设施分类列表
        const val PROFILE_LOCATION_LEVEL_MULTIPLE = 107//项目档案详情页的地址选择器

        const val PROFILE_LINE = 108//项目档案详情页的分割线

        const val PROFILE_SLIDER =109//项目档案详情页的滑动条

        const val PROFILE_SELECT_GROUP = 110//单选标签

        const val PROFILE_TEXT = 111//文本框

        const val PROFILE_SLIDER2 = 112//项目档案详情页的滑动条无计量

        /**
         * Differs from PROFILE_SLIDER2 in that its price values need checking against both the
         * lower and upper bound.
         */
        const val PROFILE_SLIDER3 = 113//项目档案详情页的滑动条价格,需要上下效验
    }


}

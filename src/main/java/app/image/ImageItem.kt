package app.image

import com.priratec.common.bean.ImageInfoResp

class ImageItem {
    // add or pic
    var itemType: ItemType? = null

    var imageInfo: ImageInfoResp? = null

    // 数据类型
    enum class ItemType {
        // 图片
        IMAGE,

        // "+"号
        ADD,

        // 展示所有的item
        SHOW
    }
}

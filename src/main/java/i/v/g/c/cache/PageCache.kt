package i.v.g.c.cache

import android.util.LruCache
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.LinkedTreeMap
import java.util.LinkedList

/**
 *
 * 加载到内存的页面缓存
 */
class PageCache {

    companion object {
        val instance: PageCache
            get() = SingletonHolder.pageCache
    }

    object SingletonHolder {
        val pageCache: PageCache = PageCache()
    }


    /**
     * recentKeys is trimmed to this many pages, and pages trimmed from it are removed from the
     * LruCache as well.
     */
    private val maxPages=5//最大页数
    private val cache: LruCache<Long, String>
    private val recentKeys: LinkedList<Long>? // 用于记录最近写入的页面

    //分配多少空间给程序
    init {
        // The LruCache limit is a budget of one twelfth of the heap, but sizeOf is not overridden,
        // so each entry counts as 1 and the limit acts as an entry count.
        val maxMemory=(Runtime.getRuntime().maxMemory()/12).toInt()
        cache = LruCache<Long, String>(maxMemory)
        recentKeys = LinkedList<Long>()
    }

    /**
     * 按最近写入的顺序返回缓存内容
     */
    fun snapshot():LinkedTreeMap<Long,String>{
        var map:LinkedTreeMap<Long,String> = LinkedTreeMap()
        try{
            synchronized(this) {
            if(recentKeys!=null && recentKeys.size>0){
                for (key in recentKeys){
                    // The keys are newest first, so the map keeps that order. A key evicted from
                    // the LruCache maps to null.
                    map.put(key ,cache.get(key));

                }
            }
            }

        }catch (e:Exception){
            ToastUtils.make().show("日志出错啦！请待会重试")
            e.printStackTrace()
        }
        return map
    }


    fun put2(page:Long, value:String){
        // Each call starts a new thread, so the insertion order is not guaranteed when calls
        // overlap; access to recentKeys is synchronized on this cache.
        Thread(Runnable {
            try {
                synchronized(this@PageCache) {
                // A page written again is moved to the front instead of being added twice.
                recentKeys!!.remove(page)
                if (recentKeys.size<maxPages){
                    recentKeys.addFirst(page)
                } else {
                    // 如果超出最大页数，移除最早加入的页面
                    cache.remove(recentKeys.removeLast())
                    recentKeys.addFirst(page)
                }

                cache.put(page, value)
                }
            } catch (e:Exception) {
                e.printStackTrace()
            }

        }).start()

    }


}

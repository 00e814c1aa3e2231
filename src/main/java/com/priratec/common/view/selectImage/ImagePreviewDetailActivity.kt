package com.priratec.common.view.selectImage

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.priratec.common.R
import com.priratec.common.databinding.ActivityImagePreviewBinding
import com.priratec.common.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Full-screen pager over a list of image addresses, opened at the tapped one. The top bar shows
 * "position/count"; with showSave the bottom bar offers to save the shown image to the app's
 * pictures folder.
 */
class ImagePreviewDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagePreviewBinding
    private var urls: List<String?> = emptyList()
    private val pages = HashMap<Int, ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        urls = intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf()
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        binding.tvRename.visibility = View.GONE
        binding.buttonRename.visibility = View.GONE
        binding.bottomToolbar.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_SAVE, false)) View.VISIBLE else View.GONE
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.load(urls[position])
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                pages[position] = image
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
                pages.remove(position)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPosition(position)
        })
        binding.viewPager.currentItem = position
        showPosition(position)
        binding.buttonBack.setOnClickListener { finish() }
        binding.buttonSave.setOnClickListener { saveCurrent() }
    }

    private fun showPosition(position: Int) {
        binding.tvPos.text = getString(R.string.core_image_position, position + 1, urls.size)
    }

    private fun saveCurrent() {
        val position = binding.viewPager.currentItem
        val bitmap = (pages[position]?.drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            ToastUtil.showErrorUtil(this, getString(R.string.core_image_not_loaded))
            return
        }
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        val file = File(dir, "preview_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, it) }
        ToastUtil.showSuccessUtil(this, getString(R.string.core_image_saved))
    }

    companion object {
        private const val EXTRA_URLS = "urls"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_SHOW_SAVE = "showSave"

        @JvmStatic
        fun launch(context: Context?, urls: List<String?>, position: Int, showSave: Boolean) {
            context ?: return
            val intent = Intent(context, ImagePreviewDetailActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_SHOW_SAVE, showSave)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
